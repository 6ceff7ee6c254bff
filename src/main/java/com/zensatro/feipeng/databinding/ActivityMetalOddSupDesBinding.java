/*
 * Binds the activity_metal_odd_sup_des layout by mapping the inflated view tree into fifteen slots
 * and keeping the thirteen included sub-layout bindings as public fields. A change reported by any
 * include sets one bit in mDirtyFlags through onFieldChange. invalidateAll marks the whole tree
 * dirty and passes the invalidation on to every include. A rebind pass in executeBindings takes
 * and clears the flags under the lock, then runs each include's bindings in a fixed order.
 * Instances come only from the static inflate and bind factories, which reject a root whose tag
 * does not name this layout.
 */
package com.zensatro.feipeng.databinding;

import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityMetalOddSupDesBinding extends android.databinding.ViewDataBinding {
    /**
     * Records which child layouts are included where: each setIncludes call names a parent slot,
     * then the tag names, slots and layout resources of its includes, all indexing the same array
     * that mapBindings fills.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A slot count of 15 covers indices 0 to 14: the two LinearLayouts at 0 and 1, plus
        // thirteen includes at 2 through 14.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        // These includes sit directly under the outer LinearLayout in slot 0; the title bar lands
        // in slot 2 and the button layout in slot 14.
        sIncludes.setIncludes(0,
                new String[] {"title_bar_layout", "des_btn_layout"},
                new int[] {2, 14},
                new int[] {R.layout.title_bar_layout, R.layout.des_btn_layout});
        // Includes inside the inner LinearLayout in slot 1 take slots 3 to 13 in order, with
        // names, slots and resources matched by position. For example the sixth name,
        // des_edit_1_layout, pairs with slot 8, which the constructor assigns to inc6Ly.
        sIncludes.setIncludes(1,
                new String[] {"des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"},
                new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
                new int[] {R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // This is null because every view kept here is reached through a binding tag or an
        // include, and none by plain id lookup.
        sViewsWithIds = null;
    }
    // views
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc10Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc1Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc2Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc3Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc4Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc5Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc6Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc7Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc8Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc9Ly;
    public final com.zensatro.feipeng.databinding.DesBtnLayoutBinding incGenLy;
    public final com.zensatro.feipeng.databinding.DesOtherLayoutBinding incOtherLy;
    public final com.zensatro.feipeng.databinding.TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Holds the pending changes as a bit set: bits 0 to 12 are one per include and bit 13 (0x2000)
     * means a full rebind. The starting value of -1 sets every bit until the constructor's
     * invalidateAll replaces it. All reads and writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1;
    public ActivityMetalOddSupDesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the count of observable local fields, one per include, matching the localFieldId
        // cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13);
        // mapBindings walks the root's view tree and puts each tagged view or include binding into
        // its slot, so every cast below depends on the slot plan in sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.inc10Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[12];
        // Marks this binding as the include's container, so a rebind requested by the include is
        // routed through this binding.
        setContainedBinding(this.inc10Ly);
        this.inc1Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[9];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[10];
        setContainedBinding(this.inc8Ly);
        this.inc9Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[11];
        setContainedBinding(this.inc9Ly);
        this.incGenLy = (com.zensatro.feipeng.databinding.DesBtnLayoutBinding) bindings[14];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (com.zensatro.feipeng.databinding.DesOtherLayoutBinding) bindings[13];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (com.zensatro.feipeng.databinding.TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag was needed only for mapBindings to locate this view, so it is cleared
        // once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that later lookups from the root return this
        // instance.
        setRootTag(root);
        // Queues the first binding pass; without it the includes would stay unbound until some
        // change arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        includeTitleBar.invalidateAll();
        inc1Ly.invalidateAll();
        inc2Ly.invalidateAll();
        inc3Ly.invalidateAll();
        inc4Ly.invalidateAll();
        inc5Ly.invalidateAll();
        inc6Ly.invalidateAll();
        inc7Ly.invalidateAll();
        inc8Ly.invalidateAll();
        inc9Ly.invalidateAll();
        inc10Ly.invalidateAll();
        incOtherLy.invalidateAll();
        incGenLy.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (inc1Ly.hasPendingBindings()) {
            return true;
        }
        if (inc2Ly.hasPendingBindings()) {
            return true;
        }
        if (inc3Ly.hasPendingBindings()) {
            return true;
        }
        if (inc4Ly.hasPendingBindings()) {
            return true;
        }
        if (inc5Ly.hasPendingBindings()) {
            return true;
        }
        if (inc6Ly.hasPendingBindings()) {
            return true;
        }
        if (inc7Ly.hasPendingBindings()) {
            return true;
        }
        if (inc8Ly.hasPendingBindings()) {
            return true;
        }
        if (inc9Ly.hasPendingBindings()) {
            return true;
        }
        if (inc10Ly.hasPendingBindings()) {
            return true;
        }
        if (incOtherLy.hasPendingBindings()) {
            return true;
        }
        if (incGenLy.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Returns false for every variable id, so this binding takes no layout variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Routes a change from the include registered under localFieldId to its handler; for example,
     * id 4 goes to the title bar and sets bit 0x10. Ids outside 0 to 12 return false, meaning no
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInc1Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncGenLy((com.zensatro.feipeng.databinding.DesBtnLayoutBinding) object, fieldId);
            case 2 :
                return onChangeInc9Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 3 :
                return onChangeInc6Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 4 :
                return onChangeIncludeTitleBar((com.zensatro.feipeng.databinding.TitleBarLayoutBinding) object, fieldId);
            case 5 :
                return onChangeInc3Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 6 :
                return onChangeInc8Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 7 :
                return onChangeIncOtherLy((com.zensatro.feipeng.databinding.DesOtherLayoutBinding) object, fieldId);
            case 8 :
                return onChangeInc10Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 9 :
                return onChangeInc5Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 10 :
                return onChangeInc2Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 11 :
                return onChangeInc7Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 12 :
                return onChangeInc4Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts: it sets this include's bit and returns true, which signals that a
     * rebind is needed, while any other field id is ignored. Each handler below follows the same
     * pattern with its own bit from the flag mapping.
     */
    private boolean onChangeInc1Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc1Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncGenLy(com.zensatro.feipeng.databinding.DesBtnLayoutBinding IncGenLy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc9Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc9Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc6Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc6Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.zensatro.feipeng.databinding.TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc3Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc3Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc8Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc8Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncOtherLy(com.zensatro.feipeng.databinding.DesOtherLayoutBinding IncOtherLy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc10Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc10Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc5Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc2Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc2Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc7Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc7Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc4Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the flags and clears them in one locked step, so a change reported during the pass
     * sets a fresh bit that stays for a later pass instead of being lost. Each include then runs
     * its own pending bindings, from the title bar first to the button layout last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(inc1Ly);
        executeBindingsOn(inc2Ly);
        executeBindingsOn(inc3Ly);
        executeBindingsOn(inc4Ly);
        executeBindingsOn(inc5Ly);
        executeBindingsOn(inc6Ly);
        executeBindingsOn(inc7Ly);
        executeBindingsOn(inc8Ly);
        executeBindingsOn(inc9Ly);
        executeBindingsOn(inc10Ly);
        executeBindingsOn(incOtherLy);
        executeBindingsOn(incGenLy);
    }
    /* flag mapping
        flag 0 (0x1L): inc1Ly
        flag 1 (0x2L): incGenLy
        flag 2 (0x4L): inc9Ly
        flag 3 (0x8L): inc6Ly
        flag 4 (0x10L): includeTitleBar
        flag 5 (0x20L): inc3Ly
        flag 6 (0x40L): inc8Ly
        flag 7 (0x80L): incOtherLy
        flag 8 (0x100L): inc10Ly
        flag 9 (0x200L): inc5Ly
        flag 10 (0x400L): inc2Ly
        flag 11 (0x800L): inc7Ly
        flag 12 (0x1000L): inc4Ly
        flag 13 (0x2000L): null
    flag mapping end*/
    public static ActivityMetalOddSupDesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMetalOddSupDesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true, and returns the binding created for it.
        return android.databinding.DataBindingUtil.<ActivityMetalOddSupDesBinding>inflate(inflater, R.layout.activity_metal_odd_sup_des, root, attachToRoot, bindingComponent);
    }
    public static ActivityMetalOddSupDesBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMetalOddSupDesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is attached nowhere, then goes through bind for the
        // tag check.
        return bind(inflater.inflate(R.layout.activity_metal_odd_sup_des, null, false), bindingComponent);
    }
    public static ActivityMetalOddSupDesBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMetalOddSupDesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A null tag or another layout's tag makes equals
        // return false and throws, so a view from a different layout is never cast into this
        // binding.
        if (!"layout/activity_metal_odd_sup_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMetalOddSupDesBinding(bindingComponent, view);
    }
}
