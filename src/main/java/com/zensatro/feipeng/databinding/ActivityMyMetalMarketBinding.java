/*
 * Binds the activity_my_metal_market layout to typed fields. The constructor walks the inflated
 * tree once through mapBindings, which uses the static include and id tables to place each view or
 * nested binding at a fixed array index, and then copies those slots into final fields. No
 * variables or observables are bound, so the dirty flag only tracks one full-refresh bit. A rebind
 * therefore does nothing but push executeBindings into the included title bar binding. The static
 * inflate and bind helpers are the entry points, and bind rejects any view whose tag is not this
 * layout's root tag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_my_metal_market: the root and 13 view slots, 1 include, no variables.
 */
public class ActivityMyMetalMarketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 14 entries are slot 0 for the root, slot 1 for the title bar include and slots 2 to
        // 13 for the id table below; this count must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each put maps a view id to its array slot, and the slots run from 2 to 13 with no gaps,
        // so every index from 0 to 13 has a source.
        sViewsWithIds.put(R.id.supply_info_tv, 2);
        sViewsWithIds.put(R.id.supply_info_line, 3);
        sViewsWithIds.put(R.id.ask_buy_info_tv, 4);
        sViewsWithIds.put(R.id.ask_buy_info_line, 5);
        sViewsWithIds.put(R.id.group_purchase_tv, 6);
        sViewsWithIds.put(R.id.group_purchase_tv_line, 7);
        sViewsWithIds.put(R.id.supply_default_tv, 8);
        sViewsWithIds.put(R.id.supply_ply_tv, 9);
        sViewsWithIds.put(R.id.supply_distance_tv, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.empty_view, 13);
    }
    // views
    public final android.view.View askBuyInfoLine;
    public final android.widget.TextView askBuyInfoTv;
    public final android.widget.TextView emptyView;
    public final android.widget.TextView groupPurchaseTv;
    public final android.view.View groupPurchaseTvLine;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.widget.TextView supplyDefaultTv;
    public final android.widget.TextView supplyDistanceTv;
    public final android.view.View supplyInfoLine;
    public final android.widget.TextView supplyInfoTv;
    public final android.widget.TextView supplyPlyTv;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * -1L has every bit set, so the binding reads as dirty even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityMyMetalMarketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Indexes mean what the tables above say: R.id.empty_view maps to 13, so bindings[13] is
        // cast to TextView, and a view of another type at that id would fail the cast here.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.askBuyInfoLine = (android.view.View) bindings[5];
        this.askBuyInfoTv = (android.widget.TextView) bindings[4];
        this.emptyView = (android.widget.TextView) bindings[13];
        this.groupPurchaseTv = (android.widget.TextView) bindings[6];
        this.groupPurchaseTvLine = (android.view.View) bindings[7];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag once mapping is done; setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[12];
        this.supplyDefaultTv = (android.widget.TextView) bindings[8];
        this.supplyDistanceTv = (android.widget.TextView) bindings[10];
        this.supplyInfoLine = (android.view.View) bindings[3];
        this.supplyInfoTv = (android.widget.TextView) bindings[2];
        this.supplyPlyTv = (android.widget.TextView) bindings[9];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[11];
        setRootTag(root);
        // Leaves the binding dirty and schedules the first rebind, so the include is bound even if
        // nothing else is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's monitor, the same lock that
        // hasPendingBindings and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Passes the invalidation into the include so its views are refreshed on the same pass.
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
        // This binding's own flag can be clear while the title bar still has pending work, so both
        // are checked before reporting false.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every variableId is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the child runs, so an invalidateAll that arrives during the
        // child pass sets it again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    /**
     * This overload and the other default-component overloads fill in DataBindingUtil's default
     * component.
     */
    public static ActivityMyMetalMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyMetalMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil returns the binding registered for this layout; the cast
        // holds only if that binding is this class.
        return (ActivityMyMetalMarketBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_metal_market, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyMetalMarketBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyMetalMarketBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout_ attributes are not
        // resolved against a container, and then lets bind do the tag check.
        return bind(inflater.inflate(R.layout.activity_my_metal_market, null, false), bindingComponent);
    }
    public static ActivityMyMetalMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyMetalMarketBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag, or a view from another layout, fails equals: a tag of
        // layout/activity_my_suggest_0 throws with that tag in the message.
        if (!"layout/activity_my_metal_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMetalMarketBinding(bindingComponent, view);
    }
}
