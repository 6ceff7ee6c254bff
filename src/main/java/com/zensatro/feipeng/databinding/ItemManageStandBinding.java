/*
 * Holds the stand-number and address TextViews of an item_manage_stand row as public final fields,
 * filled once when the binding is built. The inflate overloads either let DataBindingUtil build
 * the binding against a parent or inflate the view alone and pass it to bind. bind checks the
 * root's layout tag before constructing. The binding has no variables to bind, so its rebind cycle
 * only sets and clears a single dirty bit.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_manage_stand: the root and 2 view slots, no variables.
 */
public class ItemManageStandBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * stand_num_tv goes to slot 1 and select_address_tv to slot 2. Slot 0 is kept for the
     * LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stand_num_tv, 1);
        sViewsWithIds.put(R.id.select_address_tv, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView selectAddressTv;
    public final android.widget.TextView standNumTv;

    /**
     * Non-zero from the start, so the binding counts as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;
    public ItemManageStandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at index 0 and the two mapped TextViews at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked, once the root is captured.
        this.mboundView0.setTag(null);
        this.selectAddressTv = (android.widget.TextView) bindings[2];
        this.standNumTv = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit to 1 under the lock, then asks for a rebind. The constructor calls
     * this, so a new binding starts pending.
     */
    @Override
    public void invalidateAll() {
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

    /**
     * Accepts no variable id. Every call returns false, so any value a caller passes is ignored.
     */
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
    public static ItemManageStandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemManageStandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemManageStandBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_manage_stand, root, attachToRoot, bindingComponent);
    }
    public static ItemManageStandBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemManageStandBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_manage_stand, null, false), bindingComponent);
    }
    public static ItemManageStandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemManageStandBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one with no tag, fails here with a
        // RuntimeException.
        if (!"layout/item_manage_stand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemManageStandBinding(bindingComponent, view);
    }
}
