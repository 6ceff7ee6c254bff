/*
 * Binds the activity_metal_oddments layout by mapping ten view slots: the title bar include, plus
 * two TextViews, line and layout containers and a FrameLayout found by resource id. Only the title
 * bar is observed, so one dirty bit tracks its changes and a second marks a full rebind.
 * executeBindings clears both bits and forwards the pass to the title bar. Construction goes
 * through the static inflate and bind factories, which check the root's layout tag first.
 */
package com.zensatro.feipeng.databinding;

import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityMetalOddmentsBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the root LinearLayout at 0, the title bar include at 1, and the
        // id-mapped views at 2 to 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"title_bar_layout"},
                new int[] {1},
                new int[] {R.layout.title_bar_layout});
        // Views without binding tags are found by resource id, and each id maps to the slot the
        // constructor reads; for example, metal_material_content goes to slot 9 and becomes
        // metalMaterialContent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.classify_line, 2);
        sViewsWithIds.put(R.id.classify_layout, 3);
        sViewsWithIds.put(R.id.supply_info_tv, 4);
        sViewsWithIds.put(R.id.ask_buy_info_tv, 5);
        sViewsWithIds.put(R.id.line_layout, 6);
        sViewsWithIds.put(R.id.supply_info_line, 7);
        sViewsWithIds.put(R.id.ask_buy_info_line, 8);
        sViewsWithIds.put(R.id.metal_material_content, 9);
    }
    // views
    public final android.view.View askBuyInfoLine;
    public final android.widget.TextView askBuyInfoTv;
    public final android.widget.LinearLayout classifyLayout;
    public final android.widget.LinearLayout classifyLine;
    public final com.zensatro.feipeng.databinding.TitleBarLayoutBinding includeTitleBar;
    public final android.widget.LinearLayout lineLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout metalMaterialContent;
    public final android.view.View supplyInfoLine;
    public final android.widget.TextView supplyInfoTv;
    /**
     * Bit 0 (0x1) marks a title bar change and bit 1 (0x2) a full rebind. The value -1 keeps every
     * bit set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;
    public ActivityMetalOddmentsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one observable local field, the title bar, which is localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.askBuyInfoLine = (android.view.View) bindings[8];
        this.askBuyInfoTv = (android.widget.TextView) bindings[5];
        this.classifyLayout = (android.widget.LinearLayout) bindings[3];
        this.classifyLine = (android.widget.LinearLayout) bindings[2];
        this.includeTitleBar = (com.zensatro.feipeng.databinding.TitleBarLayoutBinding) bindings[1];
        // Only the include is registered as contained, because the plain views have no binding of
        // their own to route rebind requests.
        setContainedBinding(this.includeTitleBar);
        this.lineLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.metalMaterialContent = (android.widget.FrameLayout) bindings[9];
        this.supplyInfoLine = (android.view.View) bindings[7];
        this.supplyInfoTv = (android.widget.TextView) bindings[4];
        // Stores this binding on the root; invalidateAll then queues the first binding pass.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Sets only the full-rebind bit, invalidates the title bar, and requests a pass rather than
     * running it now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }
    /**
     * Returns true while this binding has any dirty bit or the title bar has pending work.
     */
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
        return false;
    }
    /**
     * Every variable id returns false, so no variables are accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only localFieldId 0, the title bar, is handled: its field id 0 sets bit 0x1 and returns
     * true. Any other combination returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.zensatro.feipeng.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.zensatro.feipeng.databinding.TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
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

    /**
     * Takes and clears the flags under the lock, then lets the title bar run its pending bindings,
     * which is the only work this pass does.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityMetalOddmentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMetalOddmentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only if attachToRoot is
        // true.
        return android.databinding.DataBindingUtil.<ActivityMetalOddmentsBinding>inflate(inflater, R.layout.activity_metal_oddments, root, attachToRoot, bindingComponent);
    }
    public static ActivityMetalOddmentsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMetalOddmentsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_metal_oddments, null, false), bindingComponent);
    }
    public static ActivityMetalOddmentsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMetalOddmentsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails the equals test and throws before the view tree is mapped
        // or cast.
        if (!"layout/activity_metal_oddments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMetalOddmentsBinding(bindingComponent, view);
    }
}
