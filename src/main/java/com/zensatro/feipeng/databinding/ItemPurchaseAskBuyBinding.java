/*
 * Wraps the item_purchase_ask_buy layout: a root LinearLayout holding seven text views. The
 * constructor resolves them once through mapBindings, stores them in final fields, and queues a
 * rebind. Data is set on the views directly by callers, since setVariable accepts nothing and
 * executeBindings only clears the dirty flags. The inflate and bind overloads all reach the
 * constructor.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;

import com.zensatro.feipeng.R;

public class ItemPurchaseAskBuyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each view id. Only slot 0, the root, is missing, because it is found through
     * its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.goods_name_tv, 1);
        sViewsWithIds.put(R.id.size_tv, 2);
        sViewsWithIds.put(R.id.weight_tv, 3);
        sViewsWithIds.put(R.id.time_tv, 4);
        sViewsWithIds.put(R.id.company_name_tv, 5);
        sViewsWithIds.put(R.id.price_tv, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
    }
    // views
    public final android.widget.TextView companyNameTv;
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView goodsNameTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView sizeTv;
    public final android.widget.TextView timeTv;
    public final android.widget.TextView weightTv;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPurchaseAskBuyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length 8 covers slots 0 to 7. For example, R.id.price_tv maps to 6, so bindings[6]
        // becomes priceTv, and R.id.goods_name_tv at slot 1 becomes goodsNameTv.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.companyNameTv = (android.widget.TextView) bindings[5];
        this.distanceTv = (android.widget.TextView) bindings[7];
        this.goodsNameTv = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's binding marker tag once it has been mapped.
        this.mboundView0.setTag(null);
        this.priceTv = (android.widget.TextView) bindings[6];
        this.sizeTv = (android.widget.TextView) bindings[2];
        this.timeTv = (android.widget.TextView) bindings[4];
        this.weightTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Queues the initial binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guards the flags shared by invalidateAll, hasPendingBindings and executeBindings.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ItemPurchaseAskBuyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands this layout resource to DataBindingUtil along with the caller's parent and attach
     * flag.
     */
    public static ItemPurchaseAskBuyBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemPurchaseAskBuyBinding>inflate(inflater, R.layout.item_purchase_ask_buy, root, attachToRoot, bindingComponent);
    }
    public static ItemPurchaseAskBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPurchaseAskBuyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.item_purchase_ask_buy, null, false), bindingComponent);
    }
    public static ItemPurchaseAskBuyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPurchaseAskBuyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_purchase_ask_buy_0" is accepted; anything else,
        // including no tag, throws a RuntimeException naming the tag.
        if (!"layout/item_purchase_ask_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPurchaseAskBuyBinding(bindingComponent, view);
    }
}
