/*
 * Binds the activity_my_process_market layout. A single mapBindings pass over the view tree fills
 * a 9-slot array, and the constructor casts each slot into a final field: the title bar include, a
 * swipe refresh container, an EmptyRecyclerView and the text views and divider views around them.
 * No data variables exist, so invalidateAll, hasPendingBindings and executeBindings only keep one
 * dirty bit and forward work to the title bar binding. Instances come from the static inflate
 * helpers or from bind, which checks the root tag first.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_my_process_market: the root and 8 view slots, 1 include, no variables.
 */
public class ActivityMyProcessMarketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 = root slot 0 + include slot 1 + seven id slots numbered 2 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Ids missing from this table are not placed in any slot and get no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.supply_info_tv, 2);
        sViewsWithIds.put(R.id.supply_info_line, 3);
        sViewsWithIds.put(R.id.ask_buy_info_tv, 4);
        sViewsWithIds.put(R.id.ask_buy_info_line, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.empty_view, 8);
    }
    // views
    public final android.view.View askBuyInfoLine;
    public final android.widget.TextView askBuyInfoTv;
    public final android.widget.TextView emptyView;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.view.View supplyInfoLine;
    public final android.widget.TextView supplyInfoTv;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with the
     * single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityMyProcessMarketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: R.id.recycler_view was mapped to 7, so bindings[7] becomes recyclerView; if the
        // ids or slots change, the table and these casts must change together.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.askBuyInfoLine = (android.view.View) bindings[5];
        this.askBuyInfoTv = (android.widget.TextView) bindings[4];
        this.emptyView = (android.widget.TextView) bindings[8];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is no longer needed after mapping, and setRootTag stores this
        // binding for later lookup from the root.
        this.mboundView0.setTag(null);
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[7];
        this.supplyInfoLine = (android.view.View) bindings[3];
        this.supplyInfoTv = (android.widget.TextView) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used because there are no variables whose changes would need
                // separate bits.
                mDirtyFlags = 0x1L;
        }
        // The title bar binding keeps its own dirty state, so it is invalidated here as well.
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
        // Pending work inside the include counts as pending for this binding too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids belong to this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock first, then bind the include outside it, so the child pass
            // never runs while holding this monitor.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityMyProcessMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProcessMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The result comes from DataBindingUtil's lookup for activity_my_process_market and is
        // then narrowed to this class.
        return (ActivityMyProcessMarketBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_process_market, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyProcessMarketBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProcessMarketBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the inflated root is detached, and bind then verifies its tag and
        // builds the binding.
        return bind(inflater.inflate(R.layout.activity_my_process_market, null, false), bindingComponent);
    }
    public static ActivityMyProcessMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProcessMarketBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the tag layout/activity_my_process_market_0 is accepted; any other tag, including
        // null, throws a RuntimeException that shows the tag found.
        if (!"layout/activity_my_process_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyProcessMarketBinding(bindingComponent, view);
    }
}
