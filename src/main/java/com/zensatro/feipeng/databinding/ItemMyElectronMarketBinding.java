/*
 * Binds the item_my_electron_market row layout to typed fields and binds no data variables. The
 * constructor has mapBindings fill eleven slots: 0 is the root, 1 and 2 are two nested sections
 * with no entry in the id map, and 3 to 10 are text views found by id. Every factory ends in that
 * constructor, and bind checks the root's layout tag first. A lock-guarded dirty flag tracks
 * pending rebinds, and executeBindings clears it without writing any view.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemMyElectronMarketBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Covers slots 3 to 10 only; slots 1 and 2 are absent. mapBindings fills those two from
     * binding tags on the views themselves, and 11 covers slots 0 to 10.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * The section in slot 1.
     */
    public final LinearLayout askBuyLayout;
    public final TextView goodsNameTv;
    public final TextView goodsNameTv2;
    /**
     * Root row in slot 0, held only to clear its tag.
     */
    private final LinearLayout rootLayout;
    public final TextView modelTv;
    public final TextView modelTv2;
    public final TextView priceTv;
    public final TextView priceTv2;
    public final TextView quantityTv2;
    public final TextView stockTv;
    /**
     * The section in slot 2.
     */
    public final LinearLayout supplyLayout;

    /**
     * Starts at -1 so every bit is dirty and a rebind is pending from construction. Read and
     * written only under the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_name_tv, 3);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.model_tv, 4);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.stock_tv, 5);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.price_tv, 6);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_name_tv2, 7);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.model_tv2, 8);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.quantity_tv2, 9);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.price_tv2, 10);
    }

    public ItemMyElectronMarketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Casts below assume each slot holds the stated view type. A layout with different types
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.askBuyLayout = (LinearLayout) bindings[2];
        // This section was matched by its own tag rather than by id, so the tag is cleared once it
        // has served that purpose.
        this.askBuyLayout.setTag(null);
        this.goodsNameTv = (TextView) bindings[3];
        this.goodsNameTv2 = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag makes a second bind on the same view fail the tag check.
        this.rootLayout.setTag(null);
        this.modelTv = (TextView) bindings[4];
        this.modelTv2 = (TextView) bindings[8];
        this.priceTv = (TextView) bindings[6];
        this.priceTv2 = (TextView) bindings[10];
        this.quantityTv2 = (TextView) bindings[9];
        this.stockTv = (TextView) bindings[5];
        this.supplyLayout = (LinearLayout) bindings[1];
        // Same tag clearing as askBuyLayout, for the other tag-matched section in slot 2.
        this.supplyLayout.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One set bit marks the binding dirty before the rebind is scheduled.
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
        boolean variableSet = true;
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags as one locked step, so hasPendingBindings turns false. The
        // captured value goes unused since no view depends on data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyElectronMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyElectronMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyElectronMarketBinding)DataBindingUtil.<ItemMyElectronMarketBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_my_electron_market, root, attachToRoot, bindingComponent);
    }
    public static ItemMyElectronMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyElectronMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to check the tag before the
        // fields are cast.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_my_electron_market, null, false), bindingComponent);
    }
    public static ItemMyElectronMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyElectronMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this exact layout tag, including one already bound or with a null tag,
        // throws before construction.
        if (!"layout/item_my_electron_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyElectronMarketBinding(bindingComponent, view);
    }
}
