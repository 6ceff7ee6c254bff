/*
 * Exposes two pairs of a text view and a plain view, plus a FrameLayout, from the
 * fragment_ride_sharing layout as typed fields. Calls to inflate or bind reach the constructor,
 * which maps six slots once and casts each to its field type. As there is nothing to bind, the
 * rebind cycle reduces to setting mDirtyFlags to 1 and clearing it.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_ride_sharing: the root and 5 view slots, no variables.
 */
public class FragmentRideSharingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Text views take odd slots and their line views the following even ones, 1 and 2, then 3 and
     * 4; the frame layout takes 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driver_find_goods_tv, 1);
        sViewsWithIds.put(R.id.driver_find_goods_line, 2);
        sViewsWithIds.put(R.id.for_the_driver_tv, 3);
        sViewsWithIds.put(R.id.for_the_driver_line, 4);
        sViewsWithIds.put(R.id.ride_sharing_content, 5);
    }
    // views
    public final android.view.View driverFindGoodsLine;
    public final android.widget.TextView driverFindGoodsTv;
    public final android.view.View forTheDriverLine;
    public final android.widget.TextView forTheDriverTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout rideSharingContent;

    /**
     * Starts at -1 so a pending pass is reported before invalidateAll sets the single bit.
     */
    private long mDirtyFlags = -1L;
    public FragmentRideSharingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids; the two line views are cast to plain View and the
        // content to FrameLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.driverFindGoodsLine = (android.view.View) bindings[2];
        this.driverFindGoodsTv = (android.widget.TextView) bindings[1];
        this.forTheDriverLine = (android.view.View) bindings[4];
        this.forTheDriverTv = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rideSharingContent = (android.widget.FrameLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Only schedules the pass; executeBindings runs later from the base class.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, as the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so this returns false whatever changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Leaves every view as callers set it; only the pending flag drops to 0.
            mDirtyFlags = 0;
        }
    }
    public static FragmentRideSharingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRideSharingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library resolves the binding class from the layout, and the cast narrows it to this
        // one.
        return (FragmentRideSharingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_ride_sharing, root, attachToRoot, bindingComponent);
    }
    public static FragmentRideSharingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRideSharingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is not attached and bind checks its tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.fragment_ride_sharing, null, false), bindingComponent);
    }
    public static FragmentRideSharingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRideSharingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than "layout/fragment_ride_sharing_0", or none, throws RuntimeException
        // before any slot is read.
        if (!"layout/fragment_ride_sharing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRideSharingBinding(bindingComponent, view);
    }
}
