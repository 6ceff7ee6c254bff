/*
 * Wraps an item_purchase_supply row with fields for its goods name, type, size, weight, time,
 * price and distance TextViews, plus a RotateTextView for the percentage. Callers set their
 * contents directly. The factories either hand inflation to DataBindingUtil or inflate the layout
 * with no parent and pass the view to bind, which checks the root tag before constructing. The
 * constructor takes the nine slots from mapBindings, casts each one into its field, and marks the
 * binding dirty. With no variables, the later pass only resets that mark.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_purchase_supply: the root and 8 view slots, no variables.
 */
public class ItemPurchaseSupplyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8, from goods_name_tv to percentage_rtv. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_name_tv, 1);
        sViewsWithIds.put(R.id.type_tv, 2);
        sViewsWithIds.put(R.id.size_tv, 3);
        sViewsWithIds.put(R.id.weight_tv, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.price_tv, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
        sViewsWithIds.put(R.id.percentage_rtv, 8);
    }
    // views
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView goodsNameTv;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.RotateTextView percentageRtv;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView sizeTv;
    public final android.widget.TextView timeTv;
    public final android.widget.TextView typeTv;
    public final android.widget.TextView weightTv;

    /**
     * Non-zero at first, so the binding reports pending work until a pass clears it.
     */
    private long mDirtyFlags = -1L;
    public ItemPurchaseSupplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: root plus eight mapped views. For example, price_tv is bindings[6] and
        // distance_tv is bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.distanceTv = (android.widget.TextView) bindings[7];
        this.goodsNameTv = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once bind has checked it.
        this.mboundView0.setTag(null);
        // Slot 8 is cast to the custom RotateTextView. A plain TextView at that id would throw
        // ClassCastException here.
        this.percentageRtv = (com.zensatro.feipeng.view.RotateTextView) bindings[8];
        this.priceTv = (android.widget.TextView) bindings[6];
        this.sizeTv = (android.widget.TextView) bindings[3];
        this.timeTv = (android.widget.TextView) bindings[5];
        this.typeTv = (android.widget.TextView) bindings[2];
        this.weightTv = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Lock-protected write of 1 to the flag, then a request for a deferred pass. The constructor
     * relies on this to start pending.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Updates no view and only resets the flag. Content reaches the nine views through the public
     * fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Passes DataBindingUtil's default component to the four-argument overload.
     */
    public static ItemPurchaseSupplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPurchaseSupplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemPurchaseSupplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_purchase_supply, root, attachToRoot, bindingComponent);
    }
    public static ItemPurchaseSupplyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment, so this path also passes through bind's tag check.
     */
    public static ItemPurchaseSupplyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_purchase_supply, null, false), bindingComponent);
    }
    public static ItemPurchaseSupplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPurchaseSupplyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException instead of building a
        // mismatched binding.
        if (!"layout/item_purchase_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPurchaseSupplyBinding(bindingComponent, view);
    }
}
