/*
 * Links the views of the popup_connect_account_layout layout to fields: one EditText for input and
 * two TextViews used as buttons, under a LinearLayout root. The static inflate and bind methods
 * construct it. mapBindings fills a four-slot array by the ids in sViewsWithIds, and the
 * constructor casts each slot. There are no variables, so the rebind cycle only moves mDirtyFlags
 * between pending and cleared.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds popup_connect_account_layout: the root and 3 view slots, no variables.
 */
public class PopupConnectAccountLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The input field takes slot 1, cancel slot 2 and affirm slot 3. Together with slot 0 for
        // the root this gives the length 4 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.input_content_et, 1);
        sViewsWithIds.put(R.id.cancel_btn, 2);
        sViewsWithIds.put(R.id.affirm_btn, 3);
    }
    // views
    public final android.widget.TextView affirmBtn;
    public final android.widget.TextView cancelBtn;
    public final android.widget.EditText inputContentEt;
    private final android.widget.LinearLayout mboundView0;

    /**
     * A nonzero value means pending. It is -1 at start, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public PopupConnectAccountLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // affirmBtn sits in slot 3 and cancelBtn in slot 2. Swapping these indices would swap the
        // two buttons.
        this.affirmBtn = (android.widget.TextView) bindings[3];
        this.cancelBtn = (android.widget.TextView) bindings[2];
        this.inputContentEt = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag from slot 0. If that is the root given to bind, binding it a second time
        // fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, since the binding has no variables.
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
        // Every variable id is refused, because there is nothing to hold it.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    public static PopupConnectAccountLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupConnectAccountLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopupConnectAccountLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_connect_account_layout, root, attachToRoot, bindingComponent);
    }
    public static PopupConnectAccountLayoutBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupConnectAccountLayoutBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then passes the view through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.popup_connect_account_layout, null, false), bindingComponent);
    }
    public static PopupConnectAccountLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupConnectAccountLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must match this string exactly. A mismatch throws a RuntimeException naming the
        // tag found, and a null view throws on getTag.
        if (!"layout/popup_connect_account_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupConnectAccountLayoutBinding(bindingComponent, view);
    }
}
