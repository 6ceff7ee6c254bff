/*
 * Binds the item_metal_collect row to typed fields. The row has two sets of TextViews: the
 * unsuffixed set includes a RotateTextView for percentage, and the set suffixed 2 lacks it. It
 * also has a WrapLinearLayout table, a RelativeLayout divider and LinearLayouts named supply and
 * ask-buy. inflate and bind check the root tag, then the constructor maps the tree into an
 * eighteen-slot array and fills every field from it. No data variables exist, so the dirty-flag
 * methods only say whether a pass is pending and write nothing.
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
import com.zensatro.feipeng.view.RotateTextView;
import com.zensatro.feipeng.view.WrapLinearLayout;

public class ItemMetalCollectBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slots 3 to 17 to views found by id; slots 0 to 2 are the root and the supply and
     * ask-buy layouts, found by their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_top, 3);
        sViewsWithIds.put(R.id.goods_name_tv, 4);
        sViewsWithIds.put(R.id.item_table_layout, 5);
        sViewsWithIds.put(R.id.size_tv, 6);
        sViewsWithIds.put(R.id.num_tv, 7);
        sViewsWithIds.put(R.id.company_name_tv, 8);
        sViewsWithIds.put(R.id.percentage_rtv, 9);
        sViewsWithIds.put(R.id.price_tv, 10);
        sViewsWithIds.put(R.id.distance_tv, 11);
        sViewsWithIds.put(R.id.goods_name_tv2, 12);
        sViewsWithIds.put(R.id.size_tv2, 13);
        sViewsWithIds.put(R.id.num_tv2, 14);
        sViewsWithIds.put(R.id.company_name_tv2, 15);
        sViewsWithIds.put(R.id.price_tv2, 16);
        sViewsWithIds.put(R.id.distance_tv2, 17);
    }

    public final LinearLayout askBuyLayout;
    public final TextView companyNameTv;
    public final TextView companyNameTv2;
    public final TextView distanceTv;
    public final TextView distanceTv2;

    public final RelativeLayout dividerTop;
    public final TextView goodsNameTv;
    public final TextView goodsNameTv2;
    public final WrapLinearLayout itemTableLayout;
    private final LinearLayout mboundView0;
    public final TextView numTv;
    public final TextView numTv2;
    public final RotateTextView percentageRtv;
    public final TextView priceTv;
    public final TextView priceTv2;
    public final TextView sizeTv;
    public final TextView sizeTv2;
    public final LinearLayout supplyLayout;

    /**
     * Every bit is set at creation, so the binding is dirty until the constructor's invalidateAll
     * sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemMetalCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eighteen slots, indices 0 to 17, with slot 17 being distance_tv2, the highest mapped.
        final Object[] bindings = mapBindings(
            bindingComponent,
            root,
            18,
            sIncludes,
            sViewsWithIds);
        this.askBuyLayout = (LinearLayout) bindings[2];
        this.askBuyLayout.setTag(null);
        this.companyNameTv = (TextView) bindings[8];
        this.companyNameTv2 = (TextView) bindings[15];
        this.distanceTv = (TextView) bindings[11];
        this.distanceTv2 = (TextView) bindings[17];
        this.dividerTop = (RelativeLayout) bindings[3];
        this.goodsNameTv = (TextView) bindings[4];
        this.goodsNameTv2 = (TextView) bindings[12];
        // The view at item_table_layout must be a WrapLinearLayout in the XML, or this cast throws
        // ClassCastException while the binding is built.
        this.itemTableLayout = (WrapLinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.numTv = (TextView) bindings[7];
        this.numTv2 = (TextView) bindings[14];
        // Likewise, percentage_rtv must inflate as a RotateTextView for this cast to succeed.
        this.percentageRtv = (RotateTextView) bindings[9];
        this.priceTv = (TextView) bindings[10];
        this.priceTv2 = (TextView) bindings[16];
        this.sizeTv = (TextView) bindings[6];
        this.sizeTv2 = (TextView) bindings[13];
        this.supplyLayout = (LinearLayout) bindings[1];
        this.supplyLayout.setTag(null);
        // Lets the root view return this binding later without mapping again.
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
    public static ItemMetalCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_metal_collect under root, attaching only if asked, and
        // returns its binding.
        return (ItemMetalCollectBinding)DataBindingUtil.<ItemMetalCollectBinding>inflate(inflater, R.layout.item_metal_collect, root, attachToRoot, bindingComponent);
    }
    public static ItemMetalCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With a null parent the root is left detached and its XML layout params are not applied;
        // bind then checks it.
        return bind(inflater.inflate(R.layout.item_metal_collect, null, false), bindingComponent);
    }
    public static ItemMetalCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view not carrying this root tag throws, whether its tag belongs to another layout or
        // is null, and the message shows what was found.
        if (!"layout/item_metal_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMetalCollectBinding(bindingComponent, view);
    }
}
