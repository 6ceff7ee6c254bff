/*
 * Wraps the inflated activity_my_electron_market layout so callers reach its views through typed
 * fields instead of looking them up. The static factories inflate a layout or accept a view, and
 * bind checks the root tag before construction. The constructor has mapBindings fill a slot array,
 * and every field is cast from it. The included title bar is the only live binding: its change
 * notices set a bit in mDirtyFlags, and invalidation, pending checks and executeBindings all pass
 * through to it, while this class binds no values of its own.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.EmptyRecyclerView;

public class ActivityMyElectronMarketBinding extends ViewDataBinding {
    /**
     * The root view in slot 0 contains the title_bar_layout include, whose binding lands in slot
     * 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 to 11; slots 0 and 1 are filled by mapBindings from view tags
     * rather than ids.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View askBuyInfoLine;
    public final TextView askBuyInfoTv;
    public final View emptyView;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Bit 1 marks a change reported by the title bar and bit 2 marks a full invalidation; the
     * starting value of -1 sets every bit until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final EmptyRecyclerView recyclerView;
    public final TextView supplyDefaultTv;
    public final TextView supplyDistanceTv;
    public final View supplyInfoLine;
    public final TextView supplyInfoTv;
    public final TextView supplyPlyTv;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.supply_info_tv, 3);
        sViewsWithIds.put(R.id.ask_buy_info_tv, 4);
        sViewsWithIds.put(R.id.supply_info_line, 5);
        sViewsWithIds.put(R.id.ask_buy_info_line, 6);
        sViewsWithIds.put(R.id.supply_default_tv, 7);
        sViewsWithIds.put(R.id.supply_ply_tv, 8);
        sViewsWithIds.put(R.id.supply_distance_tv, 9);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
    }

    public ActivityMyElectronMarketBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument registers one observed field, the title bar, which later reaches
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // Produces 12 slots: 0 the root LinearLayout, 1 the FrameLayout, 2 the title bar binding,
        // 3 to 11 the id-mapped views; each cast below must match the view type in the layout or
        // construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);

        this.askBuyInfoLine = (View) bindings[6];
        this.askBuyInfoTv = (TextView) bindings[4];
        // emptyView and mboundView1 both read slot 1, so they hold the same FrameLayout.
        this.emptyView = (View) bindings[1];
        this.emptyView.setTag(null);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Ties the title bar binding to this one so its rebinds run as part of this binding's
        // pass.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[11];
        this.supplyDefaultTv = (TextView) bindings[7];
        this.supplyDistanceTv = (TextView) bindings[9];
        this.supplyInfoLine = (View) bindings[5];
        this.supplyInfoTv = (TextView) bindings[3];
        this.supplyPlyTv = (TextView) bindings[8];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any earlier bits and leaves only the invalidation
            // bit, 2.
            this.mDirtyFlags = 2;
        }
        // Invalidation cascades into the include before the rebind is scheduled, so one pass
        // refreshes both.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included title bar has any.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, so any other id yields false and schedules
            // nothing.
            case 0 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Only field id 0 of the title bar marks this binding dirty; with flags at 2
                    // after construction, a notice here makes them 3, and returning true asks for
                    // a rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default :
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared under the lock, so a notice arriving later sets a fresh
            // bit for the next pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityMyElectronMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyElectronMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyElectronMarketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_electron_market, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyElectronMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyElectronMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag check
        // still applies.
        return bind(inflater.inflate(R.layout.activity_my_electron_market, null, false), bindingComponent);
    }

    public static ActivityMyElectronMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyElectronMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or a tag from another layout, fails equals and leads to the
        // RuntimeException.
        if ("layout/activity_my_electron_market_0".equals(view.getTag())) {
            return new ActivityMyElectronMarketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
