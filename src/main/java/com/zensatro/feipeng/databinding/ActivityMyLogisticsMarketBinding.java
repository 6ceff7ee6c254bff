/*
 * Gives typed access to the views of the activity_my_logistics_market layout, which has two
 * ask-buy tabs, a data row with its divider, a swipe-refresh list and an included title bar. A
 * view reaches the constructor through bind, after its root tag is checked, or through an inflate
 * overload. mapBindings then fills a 16-slot array, and each public field is cast from that array.
 * Only the title bar carries bindings. Its change notices set a bit in mDirtyFlags, and
 * invalidateAll, hasPendingBindings and executeBindings forward to it, so this class sets no view
 * values itself.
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

public class ActivityMyLogisticsMarketBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final View askBuyInfoLine;
    public final View askBuyInfoLine2;
    public final TextView askBuyInfoTv;
    public final TextView askBuyInfoTv2;
    public final LinearLayout dataLayout;
    public final View dataLine;
    public final View emptyView;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Starts with all bits set; invalidateAll narrows it to 2, and a title bar change adds bit 1.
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
        // View slot 0, the root, hosts the title_bar_layout include, and that include's binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        // Ids map to slots 3 through 15, with the second ask-buy tab and line at 5 and 8 and the
        // data row at 9 and 13; slots 0 and 1 come from view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.supply_info_tv, 3);
        sViewsWithIds.put(R.id.ask_buy_info_tv, 4);
        sViewsWithIds.put(R.id.ask_buy_info_tv2, 5);
        sViewsWithIds.put(R.id.supply_info_line, 6);
        sViewsWithIds.put(R.id.ask_buy_info_line, 7);
        sViewsWithIds.put(R.id.ask_buy_info_line2, 8);
        sViewsWithIds.put(R.id.data_layout, 9);
        sViewsWithIds.put(R.id.supply_default_tv, 10);
        sViewsWithIds.put(R.id.supply_ply_tv, 11);
        sViewsWithIds.put(R.id.supply_distance_tv, 12);
        sViewsWithIds.put(R.id.data_line, 13);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
    }

    public ActivityMyLogisticsMarketBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed field, the title bar, known to onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        // The 16 slots are 0 root LinearLayout, 1 FrameLayout, 2 title bar binding and 3 to 15 the
        // id-mapped views; each cast below must match the layout's view type or a
        // ClassCastException is thrown here.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);

        this.askBuyInfoLine = (View) bindings[7];
        this.askBuyInfoLine2 = (View) bindings[8];
        this.askBuyInfoTv = (TextView) bindings[4];
        this.askBuyInfoTv2 = (TextView) bindings[5];
        this.dataLayout = (LinearLayout) bindings[9];
        this.dataLine = (View) bindings[13];
        // emptyView and mboundView1 are the same FrameLayout from slot 1, so both setTag calls act
        // on one view.
        this.emptyView = (View) bindings[1];
        this.emptyView.setTag(null);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Registers the include as a child binding so its pending work runs inside this binding's
        // executeBindings.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[15];
        this.supplyDefaultTv = (TextView) bindings[10];
        this.supplyDistanceTv = (TextView) bindings[12];
        this.supplyInfoLine = (View) bindings[6];
        this.supplyInfoTv = (TextView) bindings[3];
        this.supplyPlyTv = (TextView) bindings[11];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[14];
        // Attaches this binding to the root view, which lets the library find it from that view
        // again.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than merges: whatever bits were set, the value becomes exactly 2.
            this.mDirtyFlags = 2;
        }
        // The include is invalidated first so the single requested rebind covers it too.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending work; only a zero value falls through to ask the title
            // bar.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so every call returns false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the title bar, is observed; other ids are ignored and return false.
        switch (localFieldId) {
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
                    // Field id 0 of the title bar sets bit 1, turning a fresh 2 into 3; returning
                    // true tells the base class to schedule a rebind, and other field ids change
                    // nothing.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default :
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // The snapshot and reset happen under the lock so a concurrent notice is not lost but
            // lands in the next pass; the remaining work is the title bar's own bindings.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityMyLogisticsMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyLogisticsMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyLogisticsMarketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_logistics_market, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyLogisticsMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyLogisticsMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs bind, so the tag check guards this path
        // as well.
        return bind(inflater.inflate(R.layout.activity_my_logistics_market, null, false), bindingComponent);
    }

    public static ActivityMyLogisticsMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyLogisticsMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a missing or foreign tag makes equals
        // false and the RuntimeException is thrown with that tag.
        if ("layout/activity_my_logistics_market_0".equals(view.getTag())) {
            return new ActivityMyLogisticsMarketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
