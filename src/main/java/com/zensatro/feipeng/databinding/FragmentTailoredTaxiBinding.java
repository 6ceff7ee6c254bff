/*
 * Binds the distance, time and filter controls, the address tip, refresh layout, list and empty
 * text of the fragment_tailored_taxi layout to typed fields. All inflate and bind overloads end in
 * the constructor, which maps ten slots once and casts each slot to its field. No variable or
 * observable field exists, so invalidateAll, requestRebind and executeBindings only set and clear
 * mDirtyFlags, and hasPendingBindings reads that flag under the same lock.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_tailored_taxi: the root and 9 view slots, no variables.
 */
public class FragmentTailoredTaxiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 9 in entry order; taxi_distance_tv is 1 and empty_view is 9, and the
     * constructor reads exactly those indexes.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.taxi_distance_tv, 1);
        sViewsWithIds.put(R.id.taxi_time_tv, 2);
        sViewsWithIds.put(R.id.taxi_filtrate_layout, 3);
        sViewsWithIds.put(R.id.taxi_filtrate_tv, 4);
        sViewsWithIds.put(R.id.address_tips_line, 5);
        sViewsWithIds.put(R.id.address_tips_layout, 6);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.empty_view, 9);
    }
    // views
    public final android.widget.TextView addressTipsLayout;
    public final android.view.View addressTipsLine;
    public final android.widget.TextView emptyView;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView taxiDistanceTv;
    public final android.widget.LinearLayout taxiFiltrateLayout;
    public final android.widget.TextView taxiFiltrateTv;
    public final android.widget.TextView taxiTimeTv;

    /**
     * Every read and write of the flags happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public FragmentTailoredTaxiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus nine ids; a view whose layout type differs from its field type
        // throws ClassCastException in the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addressTipsLayout = (android.widget.TextView) bindings[6];
        this.addressTipsLine = (android.view.View) bindings[5];
        this.emptyView = (android.widget.TextView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root once mapping is done.
        this.mboundView0.setTag(null);
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[8];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[7];
        this.taxiDistanceTv = (android.widget.TextView) bindings[1];
        this.taxiFiltrateLayout = (android.widget.LinearLayout) bindings[3];
        this.taxiFiltrateTv = (android.widget.TextView) bindings[4];
        this.taxiTimeTv = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Nonzero flags mean a binding pass has been requested but has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false; this binding accepts no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the pass does, after which hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static FragmentTailoredTaxiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTailoredTaxiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands the layout to the library, which builds the binding matching its tag; the cast
        // returns it as this type.
        return (FragmentTailoredTaxiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_tailored_taxi, root, attachToRoot, bindingComponent);
    }
    public static FragmentTailoredTaxiBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTailoredTaxiBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Null parent: the view gets no container layout params and is not attached; bind checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_tailored_taxi, null, false), bindingComponent);
    }
    public static FragmentTailoredTaxiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTailoredTaxiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the tag is absent or names another layout; e.g. a null tag
        // yields "view tag isn't correct on view:null".
        if (!"layout/fragment_tailored_taxi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTailoredTaxiBinding(bindingComponent, view);
    }
}
