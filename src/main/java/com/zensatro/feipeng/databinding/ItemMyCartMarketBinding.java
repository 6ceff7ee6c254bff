/*
 * Exposes the views of the item_my_cart_market row layout as typed fields, with no data variables
 * to bind. The constructor calls mapBindings for six slots, the root at 0 and five id'd text views
 * at 1 to 5, and casts each into its field. The static inflate and bind entry points converge on
 * that constructor after a layout-tag check on the root. Rebind state is a single lock-guarded
 * flag that invalidateAll raises and executeBindings clears without changing any view.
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

public class ItemMyCartMarketBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Assigns each child id a slot from 1 to 5, with 0 reserved for the root. So 6 is the slot
     * count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView cartNameTv;
    public final TextView contactNameTv;
    public final TextView contactPhoneTv;
    public final TextView deadWeightTv;
    /**
     * Root row in slot 0, held only so its tag can be cleared.
     */
    private final LinearLayout rootLayout;
    public final TextView postTimeTv;

    /**
     * Begins at -1, all bits dirty, so the binding reads as pending until executeBindings runs.
     * Guarded by the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatro.feipeng.R.id.cart_name_tv, 1);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.dead_weight_tv, 2);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.contact_name_tv, 3);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.contact_phone_tv, 4);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.post_time_tv, 5);
    }

    public ItemMyCartMarketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below require these ids to be the declared view types. A differing layout
        // makes construction throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cartNameTv = (TextView) bindings[1];
        this.contactNameTv = (TextView) bindings[3];
        this.contactPhoneTv = (TextView) bindings[4];
        this.deadWeightTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the layout tag means a second bind on this view finds null and throws.
        this.rootLayout.setTag(null);
        this.postTimeTv = (TextView) bindings[5];
        // Records this binding on the root view so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the lone dirty bit before asking for a rebind, so hasPendingBindings returns
            // true until the next pass.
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
        // The lock makes reading and zeroing one step, so pending state clears exactly once per
        // pass. Nothing else happens because no view takes data from expressions.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyCartMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCartMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyCartMarketBinding)DataBindingUtil.<ItemMyCartMarketBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_my_cart_market, root, attachToRoot, bindingComponent);
    }
    public static ItemMyCartMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCartMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach false, so no parent layout params are applied, then
        // passes the view to bind for the tag check.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_my_cart_market, null, false), bindingComponent);
    }
    public static ItemMyCartMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyCartMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Stops the wrong layout, or an already bound view whose tag was cleared, before any cast.
        // Null fails equals as well and throws.
        if (!"layout/item_my_cart_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyCartMarketBinding(bindingComponent, view);
    }
}
