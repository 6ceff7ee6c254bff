/*
 * Wraps the item_metal_ask_buy row in an object whose final fields point at its six TextViews:
 * name, size, number, company, price and distance. inflate and bind check the root tag, then the
 * constructor maps the tree into a seven-slot array and assigns each field from it. Only the root
 * is found by tag; every other view is found by id. No data variables exist, so the dirty-flag
 * methods only record a pending pass.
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

public class ItemMetalAskBuyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Every view except the root is found through this table, at slots 1 to 6; slot 0 is the root,
     * matched by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goods_name_tv, 1);
        sViewsWithIds.put(R.id.size_tv, 2);
        sViewsWithIds.put(R.id.num_tv, 3);
        sViewsWithIds.put(R.id.company_name_tv, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.distance_tv, 6);
    }

    public final TextView companyNameTv;
    public final TextView distanceTv;
    public final TextView goodsNameTv;
    private final LinearLayout mboundView0;
    public final TextView numTv;
    public final TextView priceTv;
    public final TextView sizeTv;

    /**
     * -1 sets all bits, so the binding is dirty until the first pass; invalidateAll in the
     * constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemMetalAskBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven entries, indices 0 to 6, with 6 being distance_tv's slot.
        final Object[] bindings = mapBindings(
            bindingComponent,
            root,
            7,
            sIncludes,
            sViewsWithIds);
        this.companyNameTv = (TextView) bindings[4];
        this.distanceTv = (TextView) bindings[6];
        this.goodsNameTv = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the root is captured, the tag used to find it is no longer needed and is removed.
        this.mboundView0.setTag(null);
        this.numTv = (TextView) bindings[3];
        this.priceTv = (TextView) bindings[5];
        this.sizeTv = (TextView) bindings[2];
        // Records this binding on the root so the view can later yield the same binding.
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
    public static ItemMetalAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_metal_ask_buy, optionally attaching it to root, and the
        // cast gives the typed binding.
        return (ItemMetalAskBuyBinding)DataBindingUtil.<ItemMetalAskBuyBinding>inflate(inflater, R.layout.item_metal_ask_buy, root, attachToRoot, bindingComponent);
    }
    public static ItemMetalAskBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalAskBuyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so nothing is attached; bind verifies the tag.
        return bind(inflater.inflate(R.layout.item_metal_ask_buy, null, false), bindingComponent);
    }
    public static ItemMetalAskBuyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalAskBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, including a null tag, throws with that tag in the message; a
        // null view fails at getTag.
        if (!"layout/item_metal_ask_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMetalAskBuyBinding(bindingComponent, view);
    }
}
