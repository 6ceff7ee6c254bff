/*
 * Wraps an inflated activity_revamp_password view tree, exposing its old, new and confirm password
 * fields, the confirm text view and a nested TitleBarLayoutBinding for the included title bar. The
 * inflate and bind factories all reach the constructor. The constructor maps the views by slot in
 * a single walk, drops the root tag and invalidates itself. With no variables and no observed
 * fields, each rebind clears this binding's dirty flag and drives the title bar binding's pass;
 * the password fields are left for other code to read and fill.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_revamp_password: the root and 5 view slots, 1 include, no variables.
 */
public class ActivityRevampPasswordBinding extends ViewDataBinding {

    /**
     * Declares the one include: title_bar_layout inside root slot 0, placed at slot 1, which
     * mapBindings fills with a TitleBarLayoutBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Total slots: root 0, include 1, and old, new, confirm password and confirm button at 2
        // to 5, which gives 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Id-to-slot map used during the tree walk; the indexes must match the bindings[] reads in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.old_password_et, 2);
        sViewsWithIds.put(R.id.new_password_et, 3);
        sViewsWithIds.put(R.id.affirm_password_et, 4);
        sViewsWithIds.put(R.id.affirm_btn, 5);
    }
    // views
    public final android.widget.TextView affirmBtn;
    public final android.widget.EditText affirmPasswordEt;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText newPasswordEt;
    public final android.widget.EditText oldPasswordEt;

    /**
     * All bits set at creation, so hasPendingBindings is true until the first executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityRevampPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 6-slot array; a slot read with the wrong cast fails with ClassCastException here
        // at construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.affirmBtn = (android.widget.TextView) bindings[5];
        this.affirmPasswordEt = (android.widget.EditText) bindings[4];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // With the root's plain tag cleared, a later bind on this same view fails the tag check.
        this.mboundView0.setTag(null);
        this.newPasswordEt = (android.widget.EditText) bindings[3];
        this.oldPasswordEt = (android.widget.EditText) bindings[2];
        setRootTag(root);
        // Schedules the initial pass for both this binding and the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the nested binding too, because its dirty state is separate from
        // mDirtyFlags.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is still pending while the title bar has work, even when this binding's own
        // flag is 0.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so any variable id returns false.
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
            // Reset under the lock so a concurrent invalidateAll is either seen before the reset
            // or recorded again after it.
            mDirtyFlags = 0;
        }
        // Forwards the pass so the title bar is rebound together with this screen.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityRevampPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRevampPasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which looks up the binding class by layout id;
        // the cast depends on that lookup.
        return (ActivityRevampPasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_revamp_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityRevampPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRevampPasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so the result is unattached; bind then verifies the root tag.
        return bind(inflater.inflate(R.layout.activity_revamp_password, null, false), bindingComponent);
    }
    public static ActivityRevampPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRevampPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag passes; any other tag, null included, throws with
        // the tag in the message.
        if (!"layout/activity_revamp_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRevampPasswordBinding(bindingComponent, view);
    }
}
