/*
 * Wraps an inflated des_edit_3_layout view tree: three EditTexts interleaved with four tip text
 * views under a LinearLayout root. The inflate and bind factories all reach the constructor, which
 * builds a slot array in one tree walk, assigns the typed fields from it, clears the root tag and
 * invalidates itself. With no includes, variables or observed fields, each binding pass only
 * resets the dirty flag, so the tips and inputs are set and read by the calling code.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds des_edit_3_layout: the root and 7 view slots, no variables.
 */
public class DesEdit3LayoutBinding extends ViewDataBinding {

    /**
     * No included layout, so every slot receives a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Tips sit in odd slots 1, 3, 5, 7 and inputs in even slots 2, 4, 6; the highest slot 7
        // plus root 0 gives an array of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tips_1, 1);
        sViewsWithIds.put(R.id.et_content_1, 2);
        sViewsWithIds.put(R.id.tv_tips_2, 3);
        sViewsWithIds.put(R.id.et_content_2, 4);
        sViewsWithIds.put(R.id.tv_tips_3, 5);
        sViewsWithIds.put(R.id.et_content_3, 6);
        sViewsWithIds.put(R.id.tv_tips_4, 7);
    }
    // views
    public final android.widget.EditText etContent1;
    public final android.widget.EditText etContent2;
    public final android.widget.EditText etContent3;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvTips1;
    public final android.widget.TextView tvTips2;
    public final android.widget.TextView tvTips3;
    public final android.widget.TextView tvTips4;

    /**
     * -1 means every bit set: pending until executeBindings stores 0.
     */
    private long mDirtyFlags = -1L;
    public DesEdit3LayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds 8 entries; moving a view in the map without updating its index below would put
        // the wrong view in a field or fail the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etContent1 = (android.widget.EditText) bindings[2];
        this.etContent2 = (android.widget.EditText) bindings[4];
        this.etContent3 = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The cleared tag makes a repeated bind on this root throw.
        this.mboundView0.setTag(null);
        this.tvTips1 = (android.widget.TextView) bindings[1];
        this.tvTips2 = (android.widget.TextView) bindings[3];
        this.tvTips3 = (android.widget.TextView) bindings[5];
        this.tvTips4 = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Schedules the initial pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // No included binding, so only this flag is set before requesting a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The flag alone decides whether work is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    public static DesEdit3LayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DesEdit3LayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast depends on DataBindingUtil mapping des_edit_3_layout to this class.
        return (DesEdit3LayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.des_edit_3_layout, root, attachToRoot, bindingComponent);
    }
    public static DesEdit3LayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DesEdit3LayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.des_edit_3_layout, null, false), bindingComponent);
    }
    public static DesEdit3LayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DesEdit3LayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, null included, throws RuntimeException with the tag in
        // the message.
        if (!"layout/des_edit_3_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DesEdit3LayoutBinding(bindingComponent, view);
    }
}
