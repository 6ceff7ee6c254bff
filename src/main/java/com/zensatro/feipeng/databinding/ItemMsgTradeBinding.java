/*
 * Wraps the item_msg_trade row layout in typed view references and binds no data variables.
 * Construction runs mapBindings over the root into a seven-slot array: slot 0 is the root and
 * slots 1 to 6 are the children listed by id. The static inflate and bind methods funnel into that
 * constructor, and bind first checks the root's layout tag. A single lock-guarded dirty flag
 * tracks pending rebinds, which invalidateAll raises and executeBindings consumes without updating
 * any view.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemMsgTradeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each child id a fixed slot index, starting at 1 because the root takes slot 0. The
     * largest index, 6, is why the constructor asks mapBindings for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView goodsNameTv;
    public final TextView goodsNumberTv;
    public final ImageView imageIv;
    public final LinearLayout itemLayout;
    /**
     * The root row view occupies slot 0 and is only used to clear its tag.
     */
    private final LinearLayout rootLayout;
    public final TextView timeTv;
    public final TextView titleTv;

    /**
     * Set to -1 (all bits) so a fresh binding already counts as pending. It is read and written
     * only under the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatro.feipeng.R.id.time_tv, 1);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.item_layout, 2);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.title_tv, 3);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.image_iv, 4);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_name_tv, 5);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_number_tv, 6);
    }

    public ItemMsgTradeBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observable local fields, so the library never calls onFieldChange with a real
        // field.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.goodsNameTv = (TextView) bindings[5];
        this.goodsNumberTv = (TextView) bindings[6];
        this.imageIv = (ImageView) bindings[4];
        this.itemLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag after mapping. A later bind on this same view then sees a null
        // tag and throws.
        this.rootLayout.setTag(null);
        this.timeTv = (TextView) bindings[1];
        this.titleTv = (TextView) bindings[3];
        // Stores this binding on the root view for library lookups by view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the single bit 1, which is enough to make hasPendingBindings
            // true.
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
        // Takes and zeroes the flags under one lock so pending state clears atomically. No setter
        // calls follow because no expressions are bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMsgTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgTradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgTradeBinding)DataBindingUtil.<ItemMsgTradeBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_msg_trade, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgTradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgTradeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root keeps no parent layout params, then routes
        // through bind for the tag check.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_msg_trade, null, false), bindingComponent);
    }
    public static ItemMsgTradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgTradeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the casts in the constructor: a view from another layout, or a null tag, throws
        // here instead of failing partway through field assignment.
        if (!"layout/item_msg_trade_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgTradeBinding(bindingComponent, view);
    }
}
