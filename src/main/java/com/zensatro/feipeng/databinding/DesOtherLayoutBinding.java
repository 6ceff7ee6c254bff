/*
 * Inflates or attaches to the des_other_layout view tree and gives callers a direct reference to
 * its single EditText. Each static inflate or bind path ends in the constructor, which finds the
 * views in one pass, clears the root's layout tag and marks the binding dirty. The only mutable
 * state is a dirty-flag long that invalidateAll sets and executeBindings clears, both under the
 * instance lock. With no variables or observables, a rebind does nothing beyond clearing that
 * flag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds des_other_layout: the root and 1 view slot, no variables.
 */
public class DesOtherLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Gives the EditText's id slot 1 in the array mapBindings fills; slot 0 holds the root, so
        // the array needs 2 entries, the size passed in the constructor.
        sViewsWithIds.put(R.id.et_other, 1);
    }
    // views
    public final android.widget.EditText etOther;
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public DesOtherLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.etOther = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root after it has been found, so a later bind call on this
        // same view fails its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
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
        // Returns false for every id, because this layout declares no variables to accept.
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
    public static DesOtherLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DesOtherLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DesOtherLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.des_other_layout, root, attachToRoot, bindingComponent);
    }
    public static DesOtherLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DesOtherLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.des_other_layout, null, false), bindingComponent);
    }
    public static DesOtherLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DesOtherLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the tag "layout/des_other_layout_0" is accepted; any other view, or
        // one this class has already bound, causes a RuntimeException that names the tag it found.
        if (!"layout/des_other_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DesOtherLayoutBinding(bindingComponent, view);
    }
}
