/*
 * Binds the activity_new_address form layout, which has a title bar include, two EditTexts, two
 * TextViews, a CheckBox and a TextView used as affirmBtn. mapBindings fills an 8-slot array from
 * the static tables, and the constructor casts each slot into a final field before requesting the
 * first rebind. There are no variables, so the binding keeps one dirty bit, and executeBindings
 * clears it and runs the title bar binding. The static inflate overloads and bind create
 * instances, and bind first checks the root tag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_new_address: the root and 7 view slots, 1 include, no variables.
 */
public class ActivityNewAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 = root at 0, include at 1, and six ids in slots 2 through 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Slots follow table order: name_et 2, phone_et 3, address_tv 4, details_tv 5, default_cb
        // 6, affirm_btn 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_et, 2);
        sViewsWithIds.put(R.id.phone_et, 3);
        sViewsWithIds.put(R.id.address_tv, 4);
        sViewsWithIds.put(R.id.details_tv, 5);
        sViewsWithIds.put(R.id.default_cb, 6);
        sViewsWithIds.put(R.id.affirm_btn, 7);
    }
    // views
    public final android.widget.TextView addressTv;
    public final android.widget.TextView affirmBtn;
    public final android.widget.CheckBox defaultCb;
    public final android.widget.TextView detailsTv;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText nameEt;
    public final android.widget.EditText phoneEt;

    /**
     * Every bit set marks the new binding dirty until the constructor's invalidateAll replaces the
     * value with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityNewAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // defaultCb is read from slot 6 as a CheckBox, so R.id.default_cb must be a CheckBox or a
        // subclass of it, or the cast fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addressTv = (android.widget.TextView) bindings[4];
        this.affirmBtn = (android.widget.TextView) bindings[7];
        this.defaultCb = (android.widget.CheckBox) bindings[6];
        this.detailsTv = (android.widget.TextView) bindings[5];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag after the walk; setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        this.nameEt = (android.widget.EditText) bindings[2];
        this.phoneEt = (android.widget.EditText) bindings[3];
        setRootTag(root);
        // Ensures an initial pass is scheduled for the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwards the reset so the nested title bar is rebound too.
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
        // Either level being dirty means a pass is still due.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false because this layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock before the child pass, so later invalidations are not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityNewAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil mapping activity_new_address to this class.
        return (ActivityNewAddressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_new_address, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root's layout parameters are not resolved against a container; bind
        // then validates the result.
        return bind(inflater.inflate(R.layout.activity_new_address, null, false), bindingComponent);
    }
    public static ActivityNewAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Refuses a view lacking the tag layout/activity_new_address_0, and a null tag also fails
        // equals and throws.
        if (!"layout/activity_new_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewAddressBinding(bindingComponent, view);
    }
}
