/*
 * Wraps an inflated transparent_title_bar_layout in a data binding with public fields for its back
 * and add ImageViews and its title TextView, and no variables. Its views sit in the same slots as
 * in the plain title bar: the constructor fills a four-slot array through mapBindings, casts slots
 * 1 to 3 to those fields, keeps the root LinearLayout in slot 0 and schedules one rebind. That
 * rebind, executeBindings, only clears the dirty flag, since there is nothing to set on the views.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds transparent_title_bar_layout: the root and 3 view slots, no variables.
 */
public class TransparentTitleBarLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids of back, title and add map to slots 1, 2 and 3; the root takes slot 0, which
        // gives the count of 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.add, 3);
    }
    // views
    public final android.widget.ImageView add;
    public final android.widget.ImageView back;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView title;

    /**
     * Dirty bits: all set at first, 0x1 after invalidateAll, 0 after executeBindings; any nonzero
     * value means a binding pass is still due.
     */
    private long mDirtyFlags = -1L;
    public TransparentTitleBarLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.add = (android.widget.ImageView) bindings[3];
        this.back = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Sets the flag and requests the rebind, so the binding reports pending work until that
        // pass runs.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static TransparentTitleBarLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TransparentTitleBarLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (TransparentTitleBarLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.transparent_title_bar_layout, root, attachToRoot, bindingComponent);
    }
    public static TransparentTitleBarLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TransparentTitleBarLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.transparent_title_bar_layout, null, false), bindingComponent);
    }
    public static TransparentTitleBarLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TransparentTitleBarLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the tag layout/transparent_title_bar_layout_0 is accepted; any
        // other tag, or none, throws a RuntimeException.
        if (!"layout/transparent_title_bar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TransparentTitleBarLayoutBinding(bindingComponent, view);
    }
}
