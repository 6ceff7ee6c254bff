/*
 * Wraps the activity_process_market layout in an object that exposes its views as typed public
 * final fields and forwards rebinding to an embedded title-bar binding. Static tables place the
 * include in slot 1 and eight views with ids in slots 2 to 9 of a 10-slot array, which the
 * constructor casts into fields. mDirtyFlags, locked on this, is set by invalidateAll and
 * onChangeIncludeTitleBar and cleared by executeBindings, which then runs the include.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityProcessMarketBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 for the root LinearLayout, 1 for the title bar include, and 2 to
        // 9 for the views with ids. This count must equal the one given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The title_bar_layout include sits under the root in slot 0, and its binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {1},
            new int[] {com.zensatro.feipeng.R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify_line, 2);
        sViewsWithIds.put(R.id.classify_layout, 3);
        sViewsWithIds.put(R.id.supply_info_tv, 4);
        sViewsWithIds.put(R.id.ask_buy_info_tv, 5);
        sViewsWithIds.put(R.id.line_layout, 6);
        sViewsWithIds.put(R.id.supply_info_line, 7);
        sViewsWithIds.put(R.id.ask_buy_info_line, 8);
        sViewsWithIds.put(R.id.process_market_content, 9);
    }
    // views
    public final View askBuyInfoLine;
    public final TextView askBuyInfoTv;
    public final LinearLayout classifyLayout;
    public final LinearLayout classifyLine;
    public final TitleBarLayoutBinding includeTitleBar;
    public final LinearLayout lineLayout;
    private final LinearLayout mboundView0;
    public final FrameLayout processMarketContent;
    public final View supplyInfoLine;
    public final TextView supplyInfoTv;

    public ActivityProcessMarketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Fills the ten slots in one walk of the tree. The casts below depend on each slot's view
        // having the stated type, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.askBuyInfoLine = (View) bindings[8];
        this.askBuyInfoTv = (TextView) bindings[5];
        this.classifyLayout = (LinearLayout) bindings[3];
        this.classifyLine = (LinearLayout) bindings[2];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        // Registers the include as local field 0, the single observer reserved by the 1 passed to
        // super.
        setContainedBinding(this.includeTitleBar);
        this.lineLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is kept without an id. Clearing its tag removes the mapping marker before
        // setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.processMarketContent = (FrameLayout) bindings[9];
        this.supplyInfoLine = (View) bindings[7];
        this.supplyInfoTv = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 marks the whole layout dirty and overwrites the all-ones initial
                // value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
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
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, so any other id returns false.
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include sets flag 0x1 and requests a rebind; other field ids
            // return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means this binding's own flags read as clear once the pass
            // starts, while later changes set new bits.
            mDirtyFlags = 0;
        }
        // No expressions are bound here, so executing the included title bar is the whole pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static ActivityProcessMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the view is not
        // added to it.
        return android.databinding.DataBindingUtil.<ActivityProcessMarketBinding>inflate(inflater, com.zensatro.feipeng.R.layout.activity_process_market, root, attachToRoot, bindingComponent);
    }
    public static ActivityProcessMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated detached, then bind verifies its tag before
        // wrapping it.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.activity_process_market, null, false), bindingComponent);
    }
    public static ActivityProcessMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not layout/activity_process_market_0, such as the root of the detail
        // layout, is rejected with a RuntimeException that shows the tag found.
        if (!"layout/activity_process_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessMarketBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
