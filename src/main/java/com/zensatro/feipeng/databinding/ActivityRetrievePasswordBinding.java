/*
 * Wraps an inflated activity_retrieve_password view tree and gives typed access to its phone, code
 * and two password fields, its send-code and confirm text views, and a nested
 * TitleBarLayoutBinding for the included title bar. Every static inflate and bind factory ends in
 * the constructor. The constructor resolves all views in one tree walk, clears the root tag and
 * marks the binding dirty. There are no variables and no observed fields, so a rebind only resets
 * the dirty flag and forwards the pass to the title bar binding; nothing here writes to the views.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_retrieve_password: the root and 7 view slots, 1 include, no variables.
 */
public class ActivityRetrievePasswordBinding extends ViewDataBinding {

    /**
     * Records that the root in slot 0 contains title_bar_layout in slot 1, so mapBindings builds a
     * TitleBarLayoutBinding there instead of storing a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The argument is the total slot count: root 0, include 1 and the six id-mapped views in
        // slots 2 to 7 make 8, the same size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Maps each view id to the array slot mapBindings fills; the constructor reads the same
        // indexes back, so a slot number and its cast must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone_et, 2);
        sViewsWithIds.put(R.id.code_et, 3);
        sViewsWithIds.put(R.id.retrieve_password_send_code, 4);
        sViewsWithIds.put(R.id.password_et, 5);
        sViewsWithIds.put(R.id.password2_et, 6);
        sViewsWithIds.put(R.id.affirm_login_btn, 7);
    }
    // views
    public final android.widget.TextView affirmLoginBtn;
    public final android.widget.EditText codeEt;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText password2Et;
    public final android.widget.EditText passwordEt;
    public final android.widget.EditText phoneEt;
    public final android.widget.TextView retrievePasswordSendCode;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityRetrievePasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk over root fills an 8-entry array indexed by slot, with the root at 0 and the
        // include's binding at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.affirmLoginBtn = (android.widget.TextView) bindings[7];
        this.codeEt = (android.widget.EditText) bindings[3];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; bind checks that tag, so calling bind
        // a second time on the same root view throws.
        this.mboundView0.setTag(null);
        this.password2Et = (android.widget.EditText) bindings[6];
        this.passwordEt = (android.widget.EditText) bindings[5];
        this.phoneEt = (android.widget.EditText) bindings[2];
        this.retrievePasswordSendCode = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which also reaches the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately or
        // its views would not rebind with this one.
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
        // Pending work in the title bar counts as pending here because executeBindings forwards to
        // it.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused and false tells the caller it was not
        // handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 local fields, so no observable change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of this layout's own work; it has no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
        // Runs the title bar binding's pending pass inside this one.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityRetrievePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetrievePasswordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and picks the binding by layout id, so
        // the cast holds only for activity_retrieve_password.
        return (ActivityRetrievePasswordBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_retrieve_password, root, attachToRoot, bindingComponent);
    }
    public static ActivityRetrievePasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetrievePasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then sends the new root through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_retrieve_password, null, false), bindingComponent);
    }
    public static ActivityRetrievePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRetrievePasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from this layout or already bound; a null or different tag
        // throws RuntimeException with that tag in the message.
        if (!"layout/activity_retrieve_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRetrievePasswordBinding(bindingComponent, view);
    }
}
