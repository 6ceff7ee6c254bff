/*
 * Gives typed access to the views of the item_metal_supply row layout and binds no data to them.
 * The constructor walks the inflated hierarchy once through mapBindings and keeps nine views, the
 * root plus eight children found by id, in fields that callers fill in directly. Every inflate and
 * bind factory ends in that constructor, and bind first checks the root's layout tag. One
 * dirty-flag long, guarded by the instance lock, records whether a rebind is pending:
 * invalidateAll sets it and executeBindings clears it without touching any view.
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

import com.zensatro.feipeng.view.RotateTextView;
import com.zensatro.feipeng.view.WrapLinearLayout;

public class ItemMetalSupplyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings returns. Slot 0 is kept
     * for the root, so ids start at 1, and the constructor's count of 9 covers slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView companyNameTv;
    public final TextView distanceTv;
    public final TextView goodsNameTv;
    public final WrapLinearLayout itemTableLayout;
    /**
     * The root row sits in slot 0 and is used here only to clear its tag.
     */
    private final LinearLayout rootLayout;
    public final TextView numTv;
    public final RotateTextView percentageRtv;
    public final TextView priceTv;
    public final TextView sizeTv;

    /**
     * Starts with every bit set (-1), so a binding counts as pending even before invalidateAll
     * runs. All reads and writes hold the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_name_tv, 1);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.item_table_layout, 2);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.size_tv, 3);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.num_tv, 4);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.company_name_tv, 5);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.percentage_rtv, 6);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.price_tv, 7);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.distance_tv, 8);
    }

    public ItemMetalSupplyBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 is the number of observable local fields, which matches onFieldChange
        // never reacting to anything.
        super(bindingComponent, root, 0);
        // The casts below depend on the layout having these exact view types at these ids. A
        // mismatch throws ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.companyNameTv = (TextView) bindings[5];
        this.distanceTv = (TextView) bindings[8];
        this.goodsNameTv = (TextView) bindings[1];
        this.itemTableLayout = (WrapLinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. Calling bind again on this same view therefore
        // fails that check and throws.
        this.rootLayout.setTag(null);
        this.numTv = (TextView) bindings[4];
        this.percentageRtv = (RotateTextView) bindings[6];
        this.priceTv = (TextView) bindings[7];
        this.sizeTv = (TextView) bindings[3];
        // Attaches this binding to the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending, and 1 is enough because only one flag
            // bit is in use.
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
        // Reading and zeroing the flags happen together under the lock, so hasPendingBindings
        // turns false once this runs. The captured value is not used, because no view depends on
        // data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMetalSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalSupplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and builds this binding
        // type for it.
        return (ItemMetalSupplyBinding)DataBindingUtil.<ItemMetalSupplyBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_metal_supply, root, attachToRoot, bindingComponent);
    }
    public static ItemMetalSupplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalSupplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so no parent-based layout params apply,
        // then validates the tag through bind.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_metal_supply, null, false), bindingComponent);
    }
    public static ItemMetalSupplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMetalSupplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one already bound, before its children are cast
        // into these fields. A null tag also fails the check and throws.
        if (!"layout/item_metal_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMetalSupplyBinding(bindingComponent, view);
    }
}
