/*
 * Wraps an inflated des_btn_layout view tree with a single generate_tv text view under a
 * LinearLayout root. Every factory ends in the constructor, which maps both views in one walk,
 * clears the root tag and marks the binding dirty. There are no includes, variables or observed
 * fields, so executeBindings only clears the flag, and pending state depends on this binding
 * alone.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds des_btn_layout: the root and 1 view slot, no variables.
 */
public class DesBtnLayoutBinding extends ViewDataBinding {

    /**
     * null because this layout includes no other layout, so mapBindings only stores plain views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // generate_tv goes to slot 1; slot 0 is the root, so the array needs 2 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generate_tv, 1);
    }
    // views
    public final android.widget.TextView generateTv;
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set makes the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public DesBtnLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers root plus generate_tv; a larger layout change would need this and the
        // map updated together.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.generateTv = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With its plain tag cleared, the root can no longer pass bind a second time.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues an initial pass, although that pass only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // With no nested binding, invalidation touches only this flag before scheduling a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The answer depends on mDirtyFlags alone, since nothing is nested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the work: there are no expressions and no include.
            mDirtyFlags = 0;
        }
    }
    public static DesBtnLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DesBtnLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping des_btn_layout to this class.
        return (DesBtnLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.des_btn_layout, root, attachToRoot, bindingComponent);
    }
    public static DesBtnLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DesBtnLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and lets bind verify the root tag.
        return bind(inflater.inflate(R.layout.des_btn_layout, null, false), bindingComponent);
    }
    public static DesBtnLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DesBtnLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws with the tag value in the message.
        if (!"layout/des_btn_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DesBtnLayoutBinding(bindingComponent, view);
    }
}
