/*
 * Wraps an inflated popup_update_layout in a data binding that holds only its root LinearLayout
 * and has no variables, so binding it never changes a view. The static inflate overloads either
 * hand the layout to DataBindingUtil or inflate it without a parent and pass it to bind, which
 * checks the root's layout tag before building the binding. The dirty flag is set on creation and
 * cleared by the first executeBindings, and clearing it is all a rebind does here.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds popup_update_layout: the root and 0 view slots, no variables.
 */
public class PopupUpdateLayoutBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views with ids, so mapBindings fills only slot 0, with
     * the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings clears it to 0, after which hasPendingBindings reports false.
     */
    private long mDirtyFlags = -1L;
    public PopupUpdateLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused.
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
    public static PopupUpdateLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupUpdateLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopupUpdateLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_update_layout, root, attachToRoot, bindingComponent);
    }
    public static PopupUpdateLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupUpdateLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then throws a RuntimeException if the
        // root lacks the tag layout/popup_update_layout_0.
        return bind(inflater.inflate(R.layout.popup_update_layout, null, false), bindingComponent);
    }
    public static PopupUpdateLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupUpdateLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/popup_update_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupUpdateLayoutBinding(bindingComponent, view);
    }
}
