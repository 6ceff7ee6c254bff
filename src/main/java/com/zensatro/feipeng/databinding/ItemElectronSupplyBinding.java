/*
 * Exposes the item_electron_supply row as final view fields: an inner LinearLayout and TextViews
 * for name, model, stock, price and distance. inflate and bind both end in the constructor after
 * the root tag is checked. The constructor maps the tree into a seven-slot array and assigns each
 * field once. No data variables are declared, so the dirty-flag methods only say whether a binding
 * pass is pending and leave the views as inflated.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ItemElectronSupplyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ties view ids to array slots 2 through 6. Slots 0 and 1, the root and an inner LinearLayout,
     * are located by layout tags instead of ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goods_name_tv, 2);
        sViewsWithIds.put(R.id.model_tv, 3);
        sViewsWithIds.put(R.id.stock_tv, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.distance_tv, 6);
    }

    public final TextView distanceTv;
    public final TextView goodsNameTv;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView modelTv;
    public final TextView priceTv;
    public final TextView stockTv;

    /**
     * All bits set at creation marks the binding dirty before any call; the constructor's
     * invalidateAll then leaves just 1.
     */
    private long mDirtyFlags = -1L;

    public ItemElectronSupplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0 to 6; the top slot, 6, belongs to distance_tv.
        final Object[] bindings = mapBindings(
            bindingComponent,
            root,
            7,
            sIncludes,
            sViewsWithIds);
        this.distanceTv = (TextView) bindings[6];
        this.goodsNameTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag after mapping frees it, since it was only needed to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.modelTv = (TextView) bindings[3];
        this.priceTv = (TextView) bindings[5];
        this.stockTv = (TextView) bindings[4];
        // Attaches this binding to the root view so the same object can later be obtained from the
        // view.
        setRootTag(root);
        // invalidate flag to trigger initial binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemElectronSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Shorter overloads supply the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and returns the typed binding for the root.
        return (ItemElectronSupplyBinding)DataBindingUtil.<ItemElectronSupplyBinding>inflate(inflater, R.layout.item_electron_supply, root, attachToRoot, bindingComponent);
    }
    public static ItemElectronSupplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronSupplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.item_electron_supply, null, false), bindingComponent);
    }
    public static ItemElectronSupplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronSupplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything but this layout's root tag, null included, throws a RuntimeException naming the
        // tag that was found.
        if (!"layout/item_electron_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemElectronSupplyBinding(bindingComponent, view);
    }
}
