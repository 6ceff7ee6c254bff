/*
 * Keeps typed references to the views of the item_tailored_taxi layout (a LinearLayout root, a
 * divider view and six TextViews) so callers can fill them directly. A static inflate or bind
 * method builds an instance. Its constructor has mapBindings place the view for each id listed in
 * sViewsWithIds into a numbered slot, then casts each slot into its field. mDirtyFlags only
 * records whether a rebind is pending, and rebinding writes nothing to the views.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_tailored_taxi: the root and 7 view slots, no variables.
 */
public class ItemTailoredTaxiBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slot indices in the array that mapBindings returns. The
        // highest index is 7, and slot 0 is kept for the root, so the array length passed below is
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 1);
        sViewsWithIds.put(R.id.post_time_tv, 2);
        sViewsWithIds.put(R.id.cart_name_tv, 3);
        sViewsWithIds.put(R.id.dead_weight_tv, 4);
        sViewsWithIds.put(R.id.stance_tv, 5);
        sViewsWithIds.put(R.id.contact_name_tv, 6);
        sViewsWithIds.put(R.id.contact_phone_tv, 7);
    }
    // views
    public final android.widget.TextView cartNameTv;
    public final android.widget.TextView contactNameTv;
    public final android.widget.TextView contactPhoneTv;
    public final android.widget.TextView deadWeightTv;
    public final android.view.View dividerTop;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView postTimeTv;
    public final android.widget.TextView stanceTv;

    /**
     * Starts at -1, which is nonzero, so hasPendingBindings already reports true. invalidateAll
     * then sets it to 1, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    public ItemTailoredTaxiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each index matches the one given for that id in sViewsWithIds. If the view under that id
        // is some other widget type, the cast throws ClassCastException.
        this.cartNameTv = (android.widget.TextView) bindings[3];
        this.contactNameTv = (android.widget.TextView) bindings[6];
        this.contactPhoneTv = (android.widget.TextView) bindings[7];
        this.deadWeightTv = (android.widget.TextView) bindings[4];
        this.dividerTop = (android.view.View) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // If this slot-0 view is the one handed to bind, its layout tag is now gone. Calling bind
        // on it a second time would then fail the tag check and throw.
        this.mboundView0.setTag(null);
        this.postTimeTv = (android.widget.TextView) bindings[2];
        this.stanceTv = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view so the binding library can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // There are no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag. No view is written, so what the views show comes only
            // from code that sets them through the public fields.
            mDirtyFlags = 0;
        }
    }
    public static ItemTailoredTaxiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTailoredTaxiBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemTailoredTaxiBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_tailored_taxi, root, attachToRoot, bindingComponent);
    }
    public static ItemTailoredTaxiBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTailoredTaxiBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout_ attributes get no
        // parent LayoutParams. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.item_tailored_taxi, null, false), bindingComponent);
    }
    public static ItemTailoredTaxiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemTailoredTaxiBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly this tag. Any other tag, including null, throws and reports
        // the tag found, and a null view fails on getTag.
        if (!"layout/item_tailored_taxi_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTailoredTaxiBinding(bindingComponent, view);
    }
}
