/*
 * Gives typed access to the views of the fragment_metal_supply layout and binds no data, since it
 * declares no variables. mapBindings uses the static id table to fill a 14-slot array, and the
 * constructor turns each slot into a final field. Instances come from the inflate and bind
 * factories, and bind requires the layout's marker tag. mDirtyFlags is the one piece of shared
 * mutable state: invalidateAll and executeBindings write it, and hasPendingBindings reads it, each
 * under the object lock.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentMetalSupplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Associates each id with a slot in the array that mapBindings fills. Indices 2 to 13 appear
     * here, while slots 0 and 1 are reached without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.filtrate_layout, 2);
        sViewsWithIds.put(R.id.supply_default_tv, 3);
        sViewsWithIds.put(R.id.supply_ply_tv, 4);
        sViewsWithIds.put(R.id.supply_distance_tv, 5);
        sViewsWithIds.put(R.id.supply_filtrate_layout, 6);
        sViewsWithIds.put(R.id.supply_filtrate_tv, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.repertory_line, 10);
        sViewsWithIds.put(R.id.repertory_tv, 11);
        sViewsWithIds.put(R.id.address_tips_line, 12);
        sViewsWithIds.put(R.id.address_tips_layout, 13);
    }
    /**
     * Beginning at -1L means hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout addressTipsLayout;
    public final android.view.View addressTipsLine;
    public final android.view.View emptyView;
    public final android.widget.LinearLayout filtrateLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.FrameLayout mboundView1;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.view.View repertoryLine;
    public final android.widget.TextView repertoryTv;
    public final android.widget.TextView supplyDefaultTv;
    public final android.widget.TextView supplyDistanceTv;
    public final android.widget.LinearLayout supplyFiltrateLayout;
    public final android.widget.TextView supplyFiltrateTv;
    public final android.widget.TextView supplyPlyTv;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public FragmentMetalSupplyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // The size argument 14 is one more than the largest slot listed, 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addressTipsLayout = (android.widget.LinearLayout) bindings[13];
        this.addressTipsLine = (android.view.View) bindings[12];
        // emptyView and mboundView1 both come from slot 1, so they point at one FrameLayout typed
        // two ways.
        this.emptyView = (android.view.View) bindings[1];
        this.emptyView.setTag(null);
        this.filtrateLayout = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags of slots 0 and 1 after mapping. Views with ids keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[9];
        this.repertoryLine = (android.view.View) bindings[10];
        this.repertoryTv = (android.widget.TextView) bindings[11];
        this.supplyDefaultTv = (android.widget.TextView) bindings[3];
        this.supplyDistanceTv = (android.widget.TextView) bindings[5];
        this.supplyFiltrateLayout = (android.widget.LinearLayout) bindings[6];
        this.supplyFiltrateTv = (android.widget.TextView) bindings[7];
        this.supplyPlyTv = (android.widget.TextView) bindings[4];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        // Stores this binding on root so it can be retrieved from the view later.
        setRootTag(root);
        // Leaves a rebind scheduled once construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the object lock with hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means nonzero: -1 at first, 0x1 after invalidateAll, and 0 after
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any variableId returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to super, there is nothing observed to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked block lets a later invalidateAll set 0x1
            // again without being overwritten by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMetalSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMetalSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout, add it to root only if attachToRoot is true,
        // and create the binding.
        return DataBindingUtil.<FragmentMetalSupplyBinding>inflate(inflater, R.layout.fragment_metal_supply, root, attachToRoot, bindingComponent);
    }
    public static FragmentMetalSupplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMetalSupplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the tag before
        // constructing.
        return bind(inflater.inflate(R.layout.fragment_metal_supply, null, false), bindingComponent);
    }
    public static FragmentMetalSupplyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMetalSupplyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A tag that is missing, or that belongs to a different layout, throws a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_metal_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMetalSupplyBinding(bindingComponent, view);
    }
}
