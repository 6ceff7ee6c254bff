/*
 * Holds typed references to the views of the item_msg_violate row layout, with no data variables
 * to bind. The constructor asks mapBindings for six slots, with the root at 0 and five id'd
 * children at 1 to 5, and casts each one into a field. Inflate overloads either inflate through
 * DataBindingUtil or inflate bare and pass through bind, which checks the root's layout tag first.
 * A lock-guarded dirty flag records a pending rebind, which executeBindings clears without writing
 * to any view.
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

public class ItemMsgViolateBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5; slot 0 is the root. That is why mapBindings is asked for 6
     * entries.
     */
    private static final SparseIntArray sViewsWithIds;

    public final TextView goodsNameTv;
    public final TextView goodsNumberTv;
    public final ImageView imageIv;
    public final LinearLayout itemLayout;
    /**
     * The root layout in slot 0, kept only to clear its tag.
     */
    private final LinearLayout rootLayout;
    public final TextView timeTv;

    /**
     * An initial value of -1 marks everything dirty, so hasPendingBindings is true right after
     * construction. Access is synchronized on this.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zensatro.feipeng.R.id.time_tv, 1);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.item_layout, 2);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.image_iv, 3);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_name_tv, 4);
        sViewsWithIds.put(com.zensatro.feipeng.R.id.goods_number_tv, 5);
    }

    public ItemMsgViolateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below assumes the layout declares the matching view type under the mapped id.
        // Otherwise construction throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.goodsNameTv = (TextView) bindings[4];
        this.goodsNumberTv = (TextView) bindings[5];
        this.imageIv = (ImageView) bindings[3];
        this.itemLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is cleared once mapping is done. Passing this view to bind again fails
        // the tag check.
        this.rootLayout.setTag(null);
        this.timeTv = (TextView) bindings[1];
        // Links the binding to its root view so the library can retrieve it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough to mark the binding dirty before scheduling the rebind.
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
        // Swaps the flags to 0 inside the lock so pending state clears in one step. The captured
        // value goes unused because no view is bound to data.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMsgViolateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgViolateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMsgViolateBinding)DataBindingUtil.<ItemMsgViolateBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_msg_violate, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgViolateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgViolateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attach false, then lets bind verify the layout
        // tag before construction.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_msg_violate, null, false), bindingComponent);
    }
    public static ItemMsgViolateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgViolateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes; any other tag, or null, throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_msg_violate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgViolateBinding(bindingComponent, view);
    }
}
