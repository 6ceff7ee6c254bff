/*
 * Binds the views of the fragment_metal_ask_buy layout to typed fields, so callers can reach them
 * without looking them up by id. It declares no variables, so it never applies data to those
 * views. A static id-to-slot table feeds mapBindings, and the constructor casts each filled slot
 * to its field. The inflate and bind factories are the only ways to create an instance. The
 * dirty-flag methods share mDirtyFlags under the object lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentMetalAskBuyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Slots 0 and 1 have no
     * entry here, so the entries start at 2 and end at 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filtrate_layout, 2);
        sViewsWithIds.put(R.id.ask_buy_default_tv, 3);
        sViewsWithIds.put(R.id.ask_buy_ply_tv, 4);
        sViewsWithIds.put(R.id.ask_buy_distance_tv, 5);
        sViewsWithIds.put(R.id.ask_buy_filtrate_layout, 6);
        sViewsWithIds.put(R.id.ask_buy_filtrate_tv, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.repertory_line, 10);
        sViewsWithIds.put(R.id.repertory_tv, 11);
        sViewsWithIds.put(R.id.address_tips_line, 12);
        sViewsWithIds.put(R.id.address_tips_layout, 13);
    }
    /**
     * Starts with every bit set (-1L), so a rebind is pending from the moment the object exists.
     * invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout addressTipsLayout;
    public final android.view.View addressTipsLine;
    public final android.widget.TextView askBuyDefaultTv;
    public final android.widget.TextView askBuyDistanceTv;
    public final android.widget.LinearLayout askBuyFiltrateLayout;
    public final android.widget.TextView askBuyFiltrateTv;
    public final android.widget.TextView askBuyPlyTv;
    public final android.view.View emptyView;
    public final android.widget.LinearLayout filtrateLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.view.View repertoryLine;
    public final android.widget.TextView repertoryTv;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public FragmentMetalAskBuyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // A count of 14 covers slots 0 through 13, and 13 is the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addressTipsLayout = (android.widget.LinearLayout) bindings[13];
        this.addressTipsLine = (android.view.View) bindings[12];
        this.askBuyDefaultTv = (android.widget.TextView) bindings[3];
        this.askBuyDistanceTv = (android.widget.TextView) bindings[5];
        this.askBuyFiltrateLayout = (android.widget.LinearLayout) bindings[6];
        this.askBuyFiltrateTv = (android.widget.TextView) bindings[7];
        this.askBuyPlyTv = (android.widget.TextView) bindings[4];
        // emptyView and mboundView1 both read slot 1, so they are the same FrameLayout object. It
        // is exposed publicly as a plain View and kept privately as a FrameLayout.
        this.emptyView = (android.view.View) bindings[1];
        this.emptyView.setTag(null);
        this.filtrateLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The plain tags on slots 0 and 1 are cleared once mapping has read them. Views found
        // through sViewsWithIds keep their tags untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[9];
        this.repertoryLine = (android.view.View) bindings[10];
        this.repertoryTv = (android.widget.TextView) bindings[11];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        // Records this binding on root, so it can later be looked up from the view.
        setRootTag(root);
        // Ends construction with a pending rebind, so the first executeBindings pass runs even
        // though no variables exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings reading and resetting
        // the same field.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: -1 before the constructor's invalidateAll, 0x1
            // after it, and 0 once executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to super, so there is no observed field whose
        // change this could handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under one lock. An invalidateAll that lands after
            // this point sets them to 0x1 again, and hasPendingBindings then reports true.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMetalAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component currently registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMetalAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, adds it to root only when attachToRoot is true, and
        // returns the binding for the inflated view.
        return DataBindingUtil.<FragmentMetalAskBuyBinding>inflate(inflater, R.layout.fragment_metal_ask_buy, root, attachToRoot, bindingComponent);
    }
    public static FragmentMetalAskBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMetalAskBuyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the result through bind and
        // its tag check.
        return bind(inflater.inflate(R.layout.fragment_metal_ask_buy, null, false), bindingComponent);
    }
    public static FragmentMetalAskBuyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMetalAskBuyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's marker string is accepted. A null tag or
        // another layout's marker throws, and the message shows the tag that was found.
        if (!"layout/fragment_metal_ask_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMetalAskBuyBinding(bindingComponent, view);
    }
}
