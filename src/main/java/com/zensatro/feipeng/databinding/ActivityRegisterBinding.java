/*
 * Exposes the views of an activity_register tree as typed fields: eleven plain views plus a nested
 * binding for the included title_bar_layout. The static tables place the include at slot 1 and the
 * plain views at slots 2 to 12, and the constructor casts the thirteen-slot array from mapBindings
 * into those fields. The bind cycle holds no data: mDirtyFlags goes from set to cleared, and each
 * step is also forwarded to the title bar binding. Static inflate and bind overloads reach the
 * constructor only after the root tag has been verified.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_register: the root and 12 view slots, 1 include, no variables.
 */
public class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Describes the included title bar so that mapBindings builds its binding in place of a raw
     * view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Capacity 13, which matches the slot count handed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, contains one include tagged title_bar_layout, and that include is
        // bound into slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Ids map to slots 2 to 12 in the order company_tv through next_step_btn; the slot number
        // alone decides which field a view reaches.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.company_tv, 2);
        sViewsWithIds.put(R.id.person_tv, 3);
        sViewsWithIds.put(R.id.company_name_et, 4);
        sViewsWithIds.put(R.id.user_name_et, 5);
        sViewsWithIds.put(R.id.phone_et, 6);
        sViewsWithIds.put(R.id.code_et, 7);
        sViewsWithIds.put(R.id.send_code_tv, 8);
        sViewsWithIds.put(R.id.password_et, 9);
        sViewsWithIds.put(R.id.password2_et, 10);
        sViewsWithIds.put(R.id.protocol_tv, 11);
        sViewsWithIds.put(R.id.next_step_btn, 12);
    }
    // views
    public final android.widget.EditText codeEt;
    public final android.widget.EditText companyNameEt;
    public final android.widget.TextView companyTv;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button nextStepBtn;
    public final android.widget.EditText password2Et;
    public final android.widget.EditText passwordEt;
    public final android.widget.TextView personTv;
    public final android.widget.EditText phoneEt;
    public final android.widget.TextView protocolTv;
    public final android.widget.TextView sendCodeTv;
    public final android.widget.EditText userNameEt;

    /**
     * -1L keeps the binding pending from its creation until the first executeBindings, and
     * invalidateAll resets it to 1 in the meantime.
     */
    private long mDirtyFlags = -1L;
    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots: root 0, include 1, and eleven id slots 2 to 12; next_step_btn, at index 12,
        // needs all thirteen.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.codeEt = (android.widget.EditText) bindings[7];
        this.companyNameEt = (android.widget.EditText) bindings[4];
        this.companyTv = (android.widget.TextView) bindings[2];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so the same view cannot pass bind's tag
        // check a second time.
        this.mboundView0.setTag(null);
        // The cast must agree with the widget type in the layout; a mismatch throws
        // ClassCastException here, during construction.
        this.nextStepBtn = (android.widget.Button) bindings[12];
        this.password2Et = (android.widget.EditText) bindings[10];
        this.passwordEt = (android.widget.EditText) bindings[9];
        this.personTv = (android.widget.TextView) bindings[3];
        this.phoneEt = (android.widget.EditText) bindings[6];
        this.protocolTv = (android.widget.TextView) bindings[11];
        this.sendCodeTv = (android.widget.TextView) bindings[8];
        this.userNameEt = (android.widget.EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarded before requestRebind so that the scheduled pass also refreshes the title bar.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Under the same lock as the writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only after this binding's flags read zero; either source of pending work gives
        // true.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, because the layout offers none to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the super call passed a count of zero.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's own pass, after this binding's flags have been cleared.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The root is inflated with no parent and then tag-checked by bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this tag is accepted. A null or different tag raises a RuntimeException that quotes
        // the tag.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
