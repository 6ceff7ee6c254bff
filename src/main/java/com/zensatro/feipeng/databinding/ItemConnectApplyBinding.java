/*
 * Gives callers typed access to the child views of an inflated item_connect_apply tree: an image
 * and five text views. The inflate and bind factories create or accept the view, verify its layout
 * tag and run the constructor, which casts each mapped slot into its public field. No data is
 * bound, so the dirty flags only mark whether a pass is pending, and executeBindings clears them.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_connect_apply: the root and 6 view slots, no variables.
 */
public class ItemConnectApplyBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps six view ids to slot indices 1 through 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image_iv, 1);
        sViewsWithIds.put(R.id.item_name_tv, 2);
        sViewsWithIds.put(R.id.item_type_name_tv, 3);
        sViewsWithIds.put(R.id.item_phone_tv, 4);
        sViewsWithIds.put(R.id.item_ye_tv, 5);
        sViewsWithIds.put(R.id.item_no_tv, 6);
    }
    // views
    public final android.widget.ImageView headImageIv;
    public final android.widget.TextView itemNameTv;
    public final android.widget.TextView itemNoTv;
    public final android.widget.TextView itemPhoneTv;
    public final android.widget.TextView itemTypeNameTv;
    public final android.widget.TextView itemYeTv;
    /**
     * The root LinearLayout from slot 0; private and without an id entry.
     */
    private final android.widget.LinearLayout mboundView0;

    /**
     * Initialized with all bits set, so a pass is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ItemConnectApplyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root plus six mapped views. For example, R.id.item_no_tv maps to 6, so
        // bindings[6] is cast to TextView and kept as itemNoTv, while item_ye_tv lands in slot 5
        // as itemYeTv. A mismatched view type raises ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.headImageIv = (android.widget.ImageView) bindings[1];
        this.itemNameTv = (android.widget.TextView) bindings[2];
        this.itemNoTv = (android.widget.TextView) bindings[6];
        this.itemPhoneTv = (android.widget.TextView) bindings[4];
        this.itemTypeNameTv = (android.widget.TextView) bindings[3];
        this.itemYeTv = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the mapping step has read it.
        this.mboundView0.setTag(null);
        // Links this binding to the root so the library can look it up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks one dirty bit under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags while holding the same lock as the writers.
     */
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
     * Accepts no variables; false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * super received 0 observed fields, so any change report returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags and sets nothing on the views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemConnectApplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConnectApplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and creates the binding, which is cast to this class.
        return (ItemConnectApplyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_connect_apply, root, attachToRoot, bindingComponent);
    }
    public static ItemConnectApplyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConnectApplyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, so the root's XML layout attributes are not applied; the view
        // then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_connect_apply, null, false), bindingComponent);
    }
    public static ItemConnectApplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemConnectApplyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this layout's marker; a null or foreign tag throws a RuntimeException
        // that includes the tag seen.
        if (!"layout/item_connect_apply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemConnectApplyBinding(bindingComponent, view);
    }
}
