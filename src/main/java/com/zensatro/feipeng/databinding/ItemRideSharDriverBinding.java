/*
 * Holds the start time, start address, end address, car type, distance and way-city TextViews of
 * an item_ride_shar_driver row in public final fields. Callers fill these fields with trip
 * details. Every route reaches the constructor, either through bind after the root tag check or
 * through DataBindingUtil's inflate with a parent. The constructor maps the six views by slot,
 * stores them, records the binding on the root and schedules a pass. No variable is bound, so that
 * pass only clears the dirty flag set at construction.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_ride_shar_driver: the root and 6 view slots, no variables.
 */
public class ItemRideSharDriverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order follows the put calls: start_time 1, start_address_tv 2, end_address_tv 3,
     * car_type_tv 4, distance_tv 5, way_city_tv 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_time, 1);
        sViewsWithIds.put(R.id.start_address_tv, 2);
        sViewsWithIds.put(R.id.end_address_tv, 3);
        sViewsWithIds.put(R.id.car_type_tv, 4);
        sViewsWithIds.put(R.id.distance_tv, 5);
        sViewsWithIds.put(R.id.way_city_tv, 6);
    }
    // views
    public final android.widget.TextView carTypeTv;
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView endAddressTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView startAddressTv;
    public final android.widget.TextView startTime;
    public final android.widget.TextView wayCityTv;

    /**
     * Non-zero at declaration, so the binding reads as pending until the first pass resets it.
     */
    private long mDirtyFlags = -1L;
    public ItemRideSharDriverBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields registered, so the base class has nothing to watch for this
        // binding.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six mapped ids. For example, carTypeTv comes from bindings[4]
        // and wayCityTv from bindings[6].
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.carTypeTv = (android.widget.TextView) bindings[4];
        this.distanceTv = (android.widget.TextView) bindings[5];
        this.endAddressTv = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Strips the layout tag from the root after bind has matched it.
        this.mboundView0.setTag(null);
        this.startAddressTv = (android.widget.TextView) bindings[2];
        this.startTime = (android.widget.TextView) bindings[1];
        this.wayCityTv = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Placed after every field is set and the root is tagged, so the deferred pass runs on a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Lock-guarded check. The result is true after construction or invalidateAll and false once
     * executeBindings has set the flag to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is recognized, so every call returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemRideSharDriverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil does the inflation into the parent and builds the binding. The result is
     * cast to this class for item_ride_shar_driver.
     */
    public static ItemRideSharDriverBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRideSharDriverBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_ride_shar_driver, root, attachToRoot, bindingComponent);
    }
    public static ItemRideSharDriverBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRideSharDriverBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ride_shar_driver, null, false), bindingComponent);
    }
    public static ItemRideSharDriverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Checks the root tag before constructing, then wraps the view.
     */
    public static ItemRideSharDriverBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with another layout's tag, or none, throws a RuntimeException here.
        if (!"layout/item_ride_shar_driver_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRideSharDriverBinding(bindingComponent, view);
    }
}
