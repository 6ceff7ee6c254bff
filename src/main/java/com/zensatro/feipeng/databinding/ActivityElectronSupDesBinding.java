/*
 * Binds the activity_electron_sup_des layout, which is built almost entirely from included
 * layouts, to nine nested binding fields. The root container at slot 0 includes a title bar at
 * slot 2 and a button layout at slot 10. The inner container at slot 1 includes seven rows at
 * slots 3 to 9, and several of these reuse the same layout. Each nested binding is registered as a
 * child, so invalidation, pending-work checks and rebinding all fan out to the nine children in
 * one fixed order. A change reported by any child sets that child's own bit in mDirtyFlags, and
 * the layout declares no variables.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class ActivityElectronSupDesBinding extends android.databinding.ViewDataBinding {
    /**
     * Eleven slots: two containers and nine includes. The count must match the 11 passed to
     * mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The i-th name, slot and layout resource in these parallel arrays describe one include
        // inside the view at slot 0.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout", "des_btn_layout"},
            new int[] {2, 10},
            new int[] {com.zensatro.feipeng.R.layout.title_bar_layout, com.zensatro.feipeng.R.layout.des_btn_layout});
        // Lists the includes inside the view at slot 1 in layout order. Slots 3 and 6 both use
        // des_edit_1_layout, and slots 5, 7 and 8 all use des_select_1_layout, which is why
        // several fields share a binding type.
        sIncludes.setIncludes(1, 
            new String[] {"des_edit_1_layout", "des_edit_3_layout", "des_select_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {com.zensatro.feipeng.R.layout.des_edit_1_layout, com.zensatro.feipeng.R.layout.des_edit_3_layout, com.zensatro.feipeng.R.layout.des_select_1_layout, com.zensatro.feipeng.R.layout.des_edit_1_layout, com.zensatro.feipeng.R.layout.des_select_1_layout, com.zensatro.feipeng.R.layout.des_select_1_layout, com.zensatro.feipeng.R.layout.des_other_layout});
        // No view here has an id of its own, so only the tagged containers and the includes are
        // mapped.
        sViewsWithIds = null;
    }
    // views
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc1Ly;
    public final com.zensatro.feipeng.databinding.DesEdit3LayoutBinding inc2Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc3Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc4Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc5Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc6Ly;
    public final com.zensatro.feipeng.databinding.DesBtnLayoutBinding incGenLy;
    public final com.zensatro.feipeng.databinding.DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public ActivityElectronSupDesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 is the number of observed local fields, one per child. Local ids 0 to 8 follow the
        // order in onFieldChange, not field or slot order.
        super(bindingComponent, root, 9);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the layout named at the same slot in sIncludes. Registering each
        // child right after its cast lets its changes reach onFieldChange.
        this.inc1Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (com.zensatro.feipeng.databinding.DesEdit3LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        // incGenLy reads slot 10 and incOtherLy slot 9, so these two are read out of slot order.
        this.incGenLy = (com.zensatro.feipeng.databinding.DesBtnLayoutBinding) bindings[10];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (com.zensatro.feipeng.databinding.DesOtherLayoutBinding) bindings[9];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 9 (0x200) is the full-rebind flag here, because bits 0 to 8 belong to the
                // nine children. This assignment also drops any pending child bits.
                mDirtyFlags = 0x200L;
        }
        // Invalidates every child, so a full rebind also refreshes every included layout.
        includeTitleBar.invalidateAll();
        inc1Ly.invalidateAll();
        inc2Ly.invalidateAll();
        inc3Ly.invalidateAll();
        inc4Ly.invalidateAll();
        inc5Ly.invalidateAll();
        inc6Ly.invalidateAll();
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
        if (incOtherLy.hasPendingBindings()) {
            return true;
        }
        if (incGenLy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInc1Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncGenLy((com.zensatro.feipeng.databinding.DesBtnLayoutBinding) object, fieldId);
            case 2 :
                return onChangeInc6Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeInc3Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 5 :
                return onChangeIncOtherLy((com.zensatro.feipeng.databinding.DesOtherLayoutBinding) object, fieldId);
            case 6 :
                return onChangeInc5Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 7 :
                return onChangeInc2Ly((com.zensatro.feipeng.databinding.DesEdit3LayoutBinding) object, fieldId);
            case 8 :
                return onChangeInc4Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler below follows one pattern. Field 0 of the child sets that child's bit
     * and returns true to request a rebind; any other field returns false. Here inc1Ly sets 0x1.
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
    private boolean onChangeInc6Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc6Ly, int fieldId) {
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
    /**
     * The title bar uses bit 0x8, which is local id 3, not bit 0 as in a layout where it is the
     * only child.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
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
    private boolean onChangeInc3Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc3Ly, int fieldId) {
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
    private boolean onChangeIncOtherLy(com.zensatro.feipeng.databinding.DesOtherLayoutBinding IncOtherLy, int fieldId) {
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
    private boolean onChangeInc5Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc5Ly, int fieldId) {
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
    private boolean onChangeInc2Ly(com.zensatro.feipeng.databinding.DesEdit3LayoutBinding Inc2Ly, int fieldId) {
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
    /**
     * inc4Ly has the highest child bit, 0x100. The next bit, 0x200, is the full-rebind flag that
     * invalidateAll sets.
     */
    private boolean onChangeInc4Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc4Ly, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then hands every child to the library
        // regardless of which bits were set. For example, a change only in inc5Ly (0x40) still
        // passes all nine children to executeBindingsOn.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Children are bound in the same order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(inc1Ly);
        executeBindingsOn(inc2Ly);
        executeBindingsOn(inc3Ly);
        executeBindingsOn(inc4Ly);
        executeBindingsOn(inc5Ly);
        executeBindingsOn(inc6Ly);
        executeBindingsOn(incOtherLy);
        executeBindingsOn(incGenLy);
    }

    public static ActivityElectronSupDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityElectronSupDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityElectronSupDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_electron_sup_des,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityElectronSupDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityElectronSupDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_electron_sup_des, null, false), bindingComponent);
    }

    public static ActivityElectronSupDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityElectronSupDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag is this layout's root tag. Any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/activity_electron_sup_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityElectronSupDesBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inc1Ly
        flag 1 (0x2L): incGenLy
        flag 2 (0x4L): inc6Ly
        flag 3 (0x8L): includeTitleBar
        flag 4 (0x10L): inc3Ly
        flag 5 (0x20L): incOtherLy
        flag 6 (0x40L): inc5Ly
        flag 7 (0x80L): inc2Ly
        flag 8 (0x100L): inc4Ly
        flag 9 (0x200L): null
        flag mapping end*/
}
