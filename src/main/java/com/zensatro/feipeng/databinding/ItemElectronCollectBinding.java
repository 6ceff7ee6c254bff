/*
 * Gives typed access to the views of the item_electron_collect row. The row holds two parallel
 * sets of TextViews: one set has a stock field, the other set's names end in 2 and have a quantity
 * field. It also holds LinearLayouts named supply and ask-buy and a RelativeLayout divider.
 * inflate and bind verify the root tag, then the constructor maps the tree into a sixteen-slot
 * array and fills every field from it. The row has no data variables, so the dirty-flag methods
 * only record whether a pass is pending and write nothing to the views.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ItemElectronCollectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for slots 5 to 15. Slots 0 to 4 hold the root and four inner layouts, which
     * are located by their tags instead, so none of them appear here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_top, 5);
        sViewsWithIds.put(R.id.goods_name_tv, 6);
        sViewsWithIds.put(R.id.model_tv, 7);
        sViewsWithIds.put(R.id.stock_tv, 8);
        sViewsWithIds.put(R.id.price_tv, 9);
        sViewsWithIds.put(R.id.distance_tv, 10);
        sViewsWithIds.put(R.id.goods_name_tv2, 11);
        sViewsWithIds.put(R.id.model_tv2, 12);
        sViewsWithIds.put(R.id.quantity_tv2, 13);
        sViewsWithIds.put(R.id.price_tv2, 14);
        sViewsWithIds.put(R.id.distance_tv2, 15);
    }

    public final LinearLayout askBuyLayout;
    public final TextView distanceTv;
    public final TextView distanceTv2;

    public final RelativeLayout dividerTop;
    public final TextView goodsNameTv;
    public final TextView goodsNameTv2;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView4;
    public final TextView modelTv;
    public final TextView modelTv2;
    public final TextView priceTv;
    public final TextView priceTv2;
    public final TextView quantityTv2;
    public final TextView stockTv;
    public final LinearLayout supplyLayout;

    /**
     * -1 sets every bit, so the row is dirty from the start; invalidateAll later keeps only bit 1
     * and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemElectronCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots, indices 0 to 15, matching slot 15 given to distance_tv2, the highest one
        // used.
        final Object[] bindings = mapBindings(
            bindingComponent,
            root,
            16,
            sIncludes,
            sViewsWithIds);
        this.askBuyLayout = (LinearLayout) bindings[3];
        // Its lookup tag is cleared once the view is captured, leaving the view's tag free.
        this.askBuyLayout.setTag(null);
        this.distanceTv = (TextView) bindings[10];
        this.distanceTv2 = (TextView) bindings[15];
        // Fetched by the divider_top id at slot 5; if that view in the layout is not a
        // RelativeLayout, this cast throws ClassCastException during construction.
        this.dividerTop = (RelativeLayout) bindings[5];
        this.goodsNameTv = (TextView) bindings[6];
        this.goodsNameTv2 = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.modelTv = (TextView) bindings[7];
        this.modelTv2 = (TextView) bindings[12];
        this.priceTv = (TextView) bindings[9];
        this.priceTv2 = (TextView) bindings[14];
        this.quantityTv2 = (TextView) bindings[13];
        this.stockTv = (TextView) bindings[8];
        this.supplyLayout = (LinearLayout) bindings[1];
        this.supplyLayout.setTag(null);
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
    public static ItemElectronCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates under root and attaches only when
        // attachToRoot is true.
        return (ItemElectronCollectBinding)DataBindingUtil.<ItemElectronCollectBinding>inflate(inflater, R.layout.item_electron_collect, root, attachToRoot, bindingComponent);
    }
    public static ItemElectronCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the inflated root stays detached, and the layout params from its XML
        // are not applied; bind then validates it.
        return bind(inflater.inflate(R.layout.item_electron_collect, null, false), bindingComponent);
    }
    public static ItemElectronCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of item_electron_collect has this tag. Any other view, including one whose
        // tag is null, throws, and the message shows the tag found.
        if (!"layout/item_electron_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemElectronCollectBinding(bindingComponent, view);
    }
}
