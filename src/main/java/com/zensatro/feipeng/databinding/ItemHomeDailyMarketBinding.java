/*
 * Gives an inflated item_home_daily_market row four TextView fields for the goods name and three
 * prices, so callers set text on them directly instead of looking views up each time. Every
 * factory path ends in the constructor. It pulls the tagged views out of the root by slot index,
 * stores them, and marks the binding dirty. There are no variables and no observed fields, so the
 * dirty flag goes from pending to clear and nothing more. invalidateAll sets it and schedules a
 * pass, executeBindings resets it, and callers set the text themselves.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_home_daily_market: the root and 4 view slots, no variables.
 */
public class ItemHomeDailyMarketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 belongs to the root,
     * so the numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goods_name_tv, 1);
        sViewsWithIds.put(R.id.new_material_price_tv, 2);
        sViewsWithIds.put(R.id.oddments_price_tv, 3);
        sViewsWithIds.put(R.id.scrap_material_price_tv, 4);
    }
    // views
    public final android.widget.TextView goodsNameTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView newMaterialPriceTv;
    public final android.widget.TextView oddmentsPriceTv;
    public final android.widget.TextView scrapMaterialPriceTv;

    /**
     * All bits set at first, so hasPendingBindings reports true even before the constructor runs
     * invalidateAll. That call narrows the flag to 1, and executeBindings later clears it to 0.
     */
    private long mDirtyFlags = -1L;
    public ItemHomeDailyMarketBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four mapped ids. For example, goods_name_tv fills
        // bindings[1] and scrap_material_price_tv fills bindings[4]. If a slot holds a view of
        // another type, the casts below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.goodsNameTv = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain layout tag that bind matched on, so the marker does not stay on the
        // root.
        this.mboundView0.setTag(null);
        this.newMaterialPriceTv = (android.widget.TextView) bindings[2];
        this.oddmentsPriceTv = (android.widget.TextView) bindings[3];
        this.scrapMaterialPriceTv = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Hands the work to a later pass through executeBindings rather than running it during
        // this call.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemHomeDailyMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeDailyMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemHomeDailyMarketBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_home_daily_market, root, attachToRoot, bindingComponent);
    }
    public static ItemHomeDailyMarketBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeDailyMarketBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the tag check runs
        // on this path too.
        return bind(inflater.inflate(R.layout.item_home_daily_market, null, false), bindingComponent);
    }
    public static ItemHomeDailyMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHomeDailyMarketBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a view with a null tag fails with a RuntimeException
        // ending in "null" rather than a NullPointerException.
        if (!"layout/item_home_daily_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeDailyMarketBinding(bindingComponent, view);
    }
}
