/*
 * Exposes the views of the item_my_metal_oddments row as typed fields, in four blocks whose names
 * share a suffix: none, 2, 3 and 4. Each block begins with a LinearLayout field (supplyLayout,
 * askBuyLayout, purchaseSupplyLayout, purchaseAskBuyLayout) followed by its text views, and the
 * slot numbers run through the blocks in that order. Nothing is bound from variables, so rebinding
 * just clears the dirty flag, and the caller writes every value.
 */
package com.zensatro.feipeng.databinding;

import com.zensatro.feipeng.R;

public class ItemMyMetalOddmentsBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots by block: 1 to 7 for the first, 8 to 13 for the second, 14 to 20 for the third and 21
     * to 27 for the fourth. Every child slot is listed, so only the root is found through its tag.
     * The second block has six entries, while the others have seven.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.supply_layout, 1);
        sViewsWithIds.put(R.id.goods_name_tv, 2);
        sViewsWithIds.put(R.id.item_table_layout, 3);
        sViewsWithIds.put(R.id.size_tv, 4);
        sViewsWithIds.put(R.id.num_tv, 5);
        sViewsWithIds.put(R.id.time_tv, 6);
        sViewsWithIds.put(R.id.price_tv, 7);
        sViewsWithIds.put(R.id.ask_buy_layout, 8);
        sViewsWithIds.put(R.id.goods_name_tv2, 9);
        sViewsWithIds.put(R.id.size_tv2, 10);
        sViewsWithIds.put(R.id.num_tv2, 11);
        sViewsWithIds.put(R.id.time_tv2, 12);
        sViewsWithIds.put(R.id.price_tv2, 13);
        sViewsWithIds.put(R.id.purchase_supply_layout, 14);
        sViewsWithIds.put(R.id.goods_name_tv3, 15);
        sViewsWithIds.put(R.id.type_tv3, 16);
        sViewsWithIds.put(R.id.size_tv3, 17);
        sViewsWithIds.put(R.id.weight_tv3, 18);
        sViewsWithIds.put(R.id.time_tv3, 19);
        sViewsWithIds.put(R.id.price_tv3, 20);
        sViewsWithIds.put(R.id.purchase_ask_buy_layout, 21);
        sViewsWithIds.put(R.id.goods_name_tv4, 22);
        sViewsWithIds.put(R.id.size_tv4, 23);
        sViewsWithIds.put(R.id.weight_tv4, 24);
        sViewsWithIds.put(R.id.time_tv4, 25);
        sViewsWithIds.put(R.id.post_time_tv4, 26);
        sViewsWithIds.put(R.id.price_tv4, 27);
    }

    public final android.widget.LinearLayout askBuyLayout;

    public final android.widget.TextView goodsNameTv;

    public final android.widget.TextView goodsNameTv2;

    public final android.widget.TextView goodsNameTv3;

    public final android.widget.TextView goodsNameTv4;

    /**
     * This field has a project view type, so the view at slot 3 must be that exact class, or the
     * constructor's cast throws ClassCastException.
     */
    public final com.zensatro.feipeng.view.WrapLinearLayout itemTableLayout;

    public final android.widget.TextView numTv;

    public final android.widget.TextView numTv2;

    public final android.widget.TextView postTimeTv4;

    public final android.widget.TextView priceTv;

    public final android.widget.TextView priceTv2;

    public final android.widget.TextView priceTv3;

    public final android.widget.TextView priceTv4;

    public final android.widget.LinearLayout purchaseAskBuyLayout;

    public final android.widget.LinearLayout purchaseSupplyLayout;

    public final android.widget.TextView sizeTv;

    public final android.widget.TextView sizeTv2;

    public final android.widget.TextView sizeTv3;

    public final android.widget.TextView sizeTv4;

    public final android.widget.LinearLayout supplyLayout;

    public final android.widget.TextView timeTv;

    public final android.widget.TextView timeTv2;

    public final android.widget.TextView timeTv3;

    public final android.widget.TextView timeTv4;

    public final android.widget.TextView typeTv3;

    public final android.widget.TextView weightTv3;

    public final android.widget.TextView weightTv4;

    /**
     * The private root is slot 0; it has no id entry and is reached through its layout tag.
     */
    private final android.widget.LinearLayout mboundView0;

    public ItemMyMetalOddmentsBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The third argument is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0);
        // 28 slots, indices 0 through 27; the last is price_tv4. A new id above 27 would need this
        // count raised to stay inside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        // Fields are assigned in name order rather than slot order, so check each index against
        // sViewsWithIds when editing. For example, askBuyLayout is slot 8 while goodsNameTv is
        // slot 2.
        this.askBuyLayout = (android.widget.LinearLayout) bindings[8];
        this.goodsNameTv = (android.widget.TextView) bindings[2];
        this.goodsNameTv2 = (android.widget.TextView) bindings[9];
        this.goodsNameTv3 = (android.widget.TextView) bindings[15];
        this.goodsNameTv4 = (android.widget.TextView) bindings[22];
        // This is the only cast here to a type other than TextView or LinearLayout, which ties
        // slot 3 to that view class.
        this.itemTableLayout = (com.zensatro.feipeng.view.WrapLinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout marker prevents bind from succeeding on this view a second
        // time.
        this.mboundView0.setTag(null);
        this.numTv = (android.widget.TextView) bindings[5];
        this.numTv2 = (android.widget.TextView) bindings[11];
        this.postTimeTv4 = (android.widget.TextView) bindings[26];
        this.priceTv = (android.widget.TextView) bindings[7];
        this.priceTv2 = (android.widget.TextView) bindings[13];
        this.priceTv3 = (android.widget.TextView) bindings[20];
        this.priceTv4 = (android.widget.TextView) bindings[27];
        this.purchaseAskBuyLayout = (android.widget.LinearLayout) bindings[21];
        this.purchaseSupplyLayout = (android.widget.LinearLayout) bindings[14];
        this.sizeTv = (android.widget.TextView) bindings[4];
        this.sizeTv2 = (android.widget.TextView) bindings[10];
        this.sizeTv3 = (android.widget.TextView) bindings[17];
        this.sizeTv4 = (android.widget.TextView) bindings[23];
        this.supplyLayout = (android.widget.LinearLayout) bindings[1];
        this.timeTv = (android.widget.TextView) bindings[6];
        this.timeTv2 = (android.widget.TextView) bindings[12];
        this.timeTv3 = (android.widget.TextView) bindings[19];
        this.timeTv4 = (android.widget.TextView) bindings[25];
        this.typeTv3 = (android.widget.TextView) bindings[16];
        this.weightTv3 = (android.widget.TextView) bindings[18];
        this.weightTv4 = (android.widget.TextView) bindings[24];
        // Stores the binding under a keyed tag, separate from the plain tag just cleared, so it
        // can be looked up from the root.
        setRootTag(root);
        // Marks the binding dirty and queues the first pass.
        invalidateAll();
    }
    /**
     * Holds -1 until invalidateAll replaces it with 0x1; executeBindings later drops it to 0.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later through the base class, not during this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the flag, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; false means nothing was stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing in one locked step keeps a concurrent invalidateAll from being
            // lost. Any call after this point leaves the flag set for the next pass. No view is
            // touched here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyMetalOddmentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMetalOddmentsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates item_my_metal_oddments with the given parent for layout params and attaches it
        // only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemMyMetalOddmentsBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_my_metal_oddments, root, attachToRoot, bindingComponent);
    }
    public static ItemMyMetalOddmentsBinding inflate(android.view.LayoutInflater inflater) {
        // Same default-component fallback for the overload without a parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMetalOddmentsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches; bind then checks the root marker before
        // construction.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_my_metal_oddments, null, false), bindingComponent);
    }
    public static ItemMyMetalOddmentsBinding bind(android.view.View view) {
        // Uses the default component for an already inflated view.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyMetalOddmentsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, including a root already
        // bound and therefore tagged null, and reports the tag it found.
        if (!"layout/item_my_metal_oddments_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyMetalOddmentsBinding(bindingComponent, view);
    }
}
