/*
 * Gives typed access to the activity_login layout's phone and password fields, a confirm button,
 * two text links and the nested binding of an included title bar. Construction maps seven slots.
 * Slot 1 holds the include's own TitleBarLayoutBinding, and slots 2 to 6 come from the id map.
 * Calls to invalidateAll, hasPendingBindings and executeBindings all reach the title bar as well.
 * This binding's part of a pass only resets mDirtyFlags, because it has no variables or observed
 * fields.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_login: the root and 6 view slots, 1 include, no variables.
 */
public class ActivityLoginBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root, the include at 1, and five ids at 2 to 6. The include is a child
        // of the root and uses R.layout.title_bar_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids follow the include's slot. For example, R.id.affirm_login_btn maps to 4, so
        // bindings[4] becomes affirmLoginBtn and must be a Button.
        sViewsWithIds.put(R.id.phone_et, 2);
        sViewsWithIds.put(R.id.password_et, 3);
        sViewsWithIds.put(R.id.affirm_login_btn, 4);
        sViewsWithIds.put(R.id.register_tv, 5);
        sViewsWithIds.put(R.id.retrieve_password_tv, 6);
    }
    // views
    public final android.widget.Button affirmLoginBtn;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText passwordEt;
    public final android.widget.EditText phoneEt;
    public final android.widget.TextView registerTv;
    public final android.widget.TextView retrievePasswordTv;

    /**
     * All bits are set until the constructor's invalidateAll sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are tracked, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.affirmLoginBtn = (android.widget.Button) bindings[4];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once mapping is done the layout tag is cleared, so bind rejects this view afterwards.
        this.mboundView0.setTag(null);
        this.passwordEt = (android.widget.EditText) bindings[3];
        this.phoneEt = (android.widget.EditText) bindings[2];
        this.registerTv = (android.widget.TextView) bindings[5];
        this.retrievePasswordTv = (android.widget.TextView) bindings[6];
        // Records this binding on the root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarding keeps the title bar in the same rebind as this binding.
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
        // A dirty title bar alone is enough to report pending work.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, because the layout declares none.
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
        // The child's pending bindings run inside this pass, after the parent's flags reach zero.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A parentless, unattached inflate, followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's freshly inflated root passes. A null or already-cleared tag throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
