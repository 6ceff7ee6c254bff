/*
 * Wraps an inflated activity_setting view tree and exposes its about, suggestion, change-password
 * and linked-account text views, a logout Button and a nested TitleBarLayoutBinding for the
 * included title bar. Each static factory reaches the constructor, directly or through
 * DataBindingUtil. The constructor maps the views in one walk, clears the root tag and invalidates
 * itself. Because no variables or observables exist, a rebind only resets this binding's dirty
 * flag and runs the title bar binding's pass.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_setting: the root and 6 view slots, 1 include, no variables.
 */
public class ActivitySettingBinding extends ViewDataBinding {

    /**
     * The title bar layout is included under root slot 0 at slot 1, so that slot holds a
     * TitleBarLayoutBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total: root 0, include 1 and the five id-mapped views at 2 to 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Slot order follows the put calls, not field order: connect_account_tv is last at 6
        // although its field is declared second.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.about_us_tv, 2);
        sViewsWithIds.put(R.id.my_suggest_tv, 3);
        sViewsWithIds.put(R.id.revamp_password_tv, 4);
        sViewsWithIds.put(R.id.logout_btn, 5);
        sViewsWithIds.put(R.id.connect_account_tv, 6);
    }
    // views
    public final android.widget.TextView aboutUsTv;
    public final android.widget.TextView connectAccountTv;
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.Button logoutBtn;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView mySuggestTv;
    public final android.widget.TextView revampPasswordTv;

    /**
     * Begins with all bits set, so hasPendingBindings answers true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The walk fills seven entries; slot 5 must be a Button for the logoutBtn cast to succeed.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutUsTv = (android.widget.TextView) bindings[2];
        this.connectAccountTv = (android.widget.TextView) bindings[6];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.logoutBtn = (android.widget.Button) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After the tag is cleared, passing this root to bind again throws.
        this.mboundView0.setTag(null);
        this.mySuggestTv = (android.widget.TextView) bindings[3];
        this.revampPasswordTv = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Starts the first binding pass, which covers the title bar too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding tracks its own dirtiness, so it needs its own invalidate call.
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
        // Work still pending in the title bar keeps this binding pending.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock pairs with invalidateAll so setting and clearing the flag do not
            // interleave.
            mDirtyFlags = 0;
        }
        // Delegates the actual view updates to the title bar binding.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for this layout id, which the cast
        // assumes is this one.
        return (ActivitySettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and returns the result of bind's tag check.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }
    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's, including null, throws RuntimeException.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
}
