/*
 * Exposes the views of the item_purchase_collect layout, whose root holds two layouts: one with a
 * first group of item views and one with a parallel group whose names end in 2. The constructor
 * walks the tree once through mapBindings, places each id view at its slot from sViewsWithIds,
 * clears the marker tags on the three tagged layouts, and queues a rebind. There are no variables,
 * so callers fill the views and toggle the two groups themselves, and executeBindings only resets
 * the dirty flags. The inflate and bind overloads all reach the constructor.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.RotateTextView;

public class ItemPurchaseCollectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 3 to 18. Slots 0, 1 and 2 (the root, supplyLayout and
     * askBuyLayout) come from tags, not ids.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_top, 3);
        sViewsWithIds.put(R.id.goods_name_tv, 4);
        sViewsWithIds.put(R.id.type_tv, 5);
        sViewsWithIds.put(R.id.size_tv, 6);
        sViewsWithIds.put(R.id.weight_tv, 7);
        sViewsWithIds.put(R.id.time_tv, 8);
        sViewsWithIds.put(R.id.percentage_rtv, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
        sViewsWithIds.put(R.id.distance_tv, 11);
        sViewsWithIds.put(R.id.goods_name_tv2, 12);
        sViewsWithIds.put(R.id.size_tv2, 13);
        sViewsWithIds.put(R.id.weight_tv2, 14);
        sViewsWithIds.put(R.id.time_tv2, 15);
        sViewsWithIds.put(R.id.company_name_tv2, 16);
        sViewsWithIds.put(R.id.price_tv2, 17);
        sViewsWithIds.put(R.id.distance_tv2, 18);
    }
    // views
    public final android.widget.LinearLayout askBuyLayout;
    public final android.widget.TextView companyNameTv2;
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView distanceTv2;
    public final RelativeLayout dividerTop;
    public final android.widget.TextView goodsNameTv;
    public final android.widget.TextView goodsNameTv2;
    private final android.widget.LinearLayout mboundView0;
    public final RotateTextView percentageRtv;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView priceTv2;
    public final android.widget.TextView sizeTv;
    public final android.widget.TextView sizeTv2;
    public final android.widget.LinearLayout supplyLayout;
    public final android.widget.TextView timeTv;
    public final android.widget.TextView timeTv2;
    public final android.widget.TextView typeTv;
    public final android.widget.TextView weightTv;
    public final android.widget.TextView weightTv2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemPurchaseCollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 19 must exceed the top slot, 18. For example, R.id.goods_name_tv maps to 4
        // and becomes goodsNameTv, while R.id.goods_name_tv2 maps to 12 and becomes goodsNameTv2,
        // so the two groups never share a slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.askBuyLayout = (android.widget.LinearLayout) bindings[2];
        // Each tag-located layout has its marker tag cleared right after the cast; the same is
        // done for the root and for supplyLayout below.
        this.askBuyLayout.setTag(null);
        this.companyNameTv2 = (android.widget.TextView) bindings[16];
        this.distanceTv = (android.widget.TextView) bindings[11];
        this.distanceTv2 = (android.widget.TextView) bindings[18];
        this.dividerTop = (RelativeLayout) bindings[3];
        this.goodsNameTv = (android.widget.TextView) bindings[4];
        this.goodsNameTv2 = (android.widget.TextView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 9 is cast to RotateTextView, so the view with id percentage_rtv in the layout must
        // be of that type or the cast throws.
        this.percentageRtv = (RotateTextView) bindings[9];
        this.priceTv = (android.widget.TextView) bindings[10];
        this.priceTv2 = (android.widget.TextView) bindings[17];
        this.sizeTv = (android.widget.TextView) bindings[6];
        this.sizeTv2 = (android.widget.TextView) bindings[13];
        this.supplyLayout = (android.widget.LinearLayout) bindings[1];
        this.supplyLayout.setTag(null);
        this.timeTv = (android.widget.TextView) bindings[8];
        this.timeTv2 = (android.widget.TextView) bindings[15];
        this.typeTv = (android.widget.TextView) bindings[5];
        this.weightTv = (android.widget.TextView) bindings[7];
        this.weightTv2 = (android.widget.TextView) bindings[14];
        setRootTag(root);
        // Queues the first binding pass, leaving hasPendingBindings true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised so a concurrent executeBindings cannot lose this dirty mark.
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
    public static ItemPurchaseCollectBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with this layout resource and the caller's parent and attach
     * choice.
     */
    public static ItemPurchaseCollectBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemPurchaseCollectBinding>inflate(inflater, R.layout.item_purchase_collect, root, attachToRoot, bindingComponent);
    }
    public static ItemPurchaseCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPurchaseCollectBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind so the root tag is verified.
        return bind(inflater.inflate(R.layout.item_purchase_collect, null, false), bindingComponent);
    }
    public static ItemPurchaseCollectBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemPurchaseCollectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root is tagged "layout/item_purchase_collect_0"; a
        // null tag also fails, because equals is called on the literal.
        if (!"layout/item_purchase_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPurchaseCollectBinding(bindingComponent, view);
    }
}
