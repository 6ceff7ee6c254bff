/*
 * Gives typed access to the views of the popup_buy_now layout: a LinearLayout root, two
 * ImageViews, five TextViews, one EditText and one Button. A static inflate overload or bind
 * creates it. The constructor maps the nine listed ids into a ten-slot array, with slot 0 for the
 * root, and casts each slot into its field. No variables are bound, so callers read and set the
 * views themselves, and mDirtyFlags merely records whether executeBindings is still due.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds popup_buy_now: the root and 9 view slots, no variables.
 */
public class PopupBuyNowBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings is told of no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. The indices run from 1 to 9 and slot 0 is the root, which
        // is why mapBindings receives a length of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.repertory, 5);
        sViewsWithIds.put(R.id.sub, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.add, 8);
        sViewsWithIds.put(R.id.affirm_btn, 9);
    }
    // views
    public final android.widget.TextView add;
    public final android.widget.Button affirmBtn;
    public final android.widget.ImageView close;
    public final android.widget.ImageView image;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView name;
    /**
     * number is the only EditText here, so input typed into the popup is read from this field. If
     * the view with that id is another widget, the cast at slot 7 throws ClassCastException.
     */
    public final android.widget.EditText number;
    public final android.widget.TextView price;
    public final android.widget.TextView repertory;
    public final android.widget.TextView sub;

    /**
     * Any nonzero value means a rebind is pending. It begins at -1, becomes 1 in invalidateAll and
     * 0 in executeBindings.
     */
    private long mDirtyFlags = -1L;
    public PopupBuyNowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.add = (android.widget.TextView) bindings[8];
        this.affirmBtn = (android.widget.Button) bindings[9];
        this.close = (android.widget.ImageView) bindings[1];
        this.image = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot-0 view. If that view is the root given to bind, a second bind
        // on it fails the tag check.
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[3];
        this.number = (android.widget.EditText) bindings[7];
        this.price = (android.widget.TextView) bindings[4];
        this.repertory = (android.widget.TextView) bindings[5];
        this.sub = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Leaves the binding marked dirty from the start, so hasPendingBindings stays true until
        // executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, since no variable has a flag of its own.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. The base class decides when executeBindings actually
        // runs.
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
        // No variable is accepted, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static PopupBuyNowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupBuyNowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates by layout id through DataBindingUtil, which creates the binding. The cast
        // assumes that layout yields this class.
        return (PopupBuyNowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_buy_now, root, attachToRoot, bindingComponent);
    }
    public static PopupBuyNowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupBuyNowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The view is built with no parent and not attached, and is then checked and wrapped by
        // bind.
        return bind(inflater.inflate(R.layout.popup_buy_now, null, false), bindingComponent);
    }
    public static PopupBuyNowBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupBuyNowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this exact string is accepted. Otherwise a RuntimeException
        // reports the tag that was found.
        if (!"layout/popup_buy_now_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupBuyNowBinding(bindingComponent, view);
    }
}
