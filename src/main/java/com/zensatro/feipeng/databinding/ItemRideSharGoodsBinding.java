/*
 * Exposes an item_ride_shar_goods row's time, start and end addresses, distance and two parameter
 * TextViews as public final fields. Callers write to these fields directly. Construction goes
 * through bind, which checks the root tag, or through DataBindingUtil's inflate with a parent. It
 * then maps the six views by slot index, records the binding on the root and schedules a pass.
 * Because there are no variables or observed fields, that pass has no views to update and only
 * clears the dirty flag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_ride_shar_goods: the root and 6 view slots, no variables.
 */
public class ItemRideSharGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * time_tv is slot 1, then the addresses at 2 and 3, distance_tv at 4, and params1 and params2
     * at 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time_tv, 1);
        sViewsWithIds.put(R.id.start_address_tv, 2);
        sViewsWithIds.put(R.id.end_address_tv, 3);
        sViewsWithIds.put(R.id.distance_tv, 4);
        sViewsWithIds.put(R.id.params1, 5);
        sViewsWithIds.put(R.id.params2, 6);
    }
    // views
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView endAddressTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView params1;
    public final android.widget.TextView params2;
    public final android.widget.TextView startAddressTv;
    public final android.widget.TextView timeTv;

    /**
     * Every bit set initially. invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = -1L;
    public ItemRideSharGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, so params2 is read from bindings[6], the highest index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.distanceTv = (android.widget.TextView) bindings[4];
        this.endAddressTv = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once the view has been captured.
        this.mboundView0.setTag(null);
        this.params1 = (android.widget.TextView) bindings[5];
        this.params2 = (android.widget.TextView) bindings[6];
        this.startAddressTv = (android.widget.TextView) bindings[2];
        this.timeTv = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a pass once all fields are in place.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 inside the lock, then releases it before requesting the rebind.
     */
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, so this reports no change for any field id.
     */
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
    public static ItemRideSharGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates into the given parent through DataBindingUtil, which returns the binding it creates
     * for item_ride_shar_goods.
     */
    public static ItemRideSharGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemRideSharGoodsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_ride_shar_goods, root, attachToRoot, bindingComponent);
    }
    public static ItemRideSharGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRideSharGoodsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_ride_shar_goods, null, false), bindingComponent);
    }
    /**
     * Uses DataBindingUtil's default component when the caller supplies none.
     */
    public static ItemRideSharGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemRideSharGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag throws a RuntimeException rather than building a binding.
        if (!"layout/item_ride_shar_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRideSharGoodsBinding(bindingComponent, view);
    }
}
