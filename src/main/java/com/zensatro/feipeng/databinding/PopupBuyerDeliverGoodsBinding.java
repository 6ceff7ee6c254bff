/*
 * Binds the views of the popup_buyer_deliver_goods layout (a close ImageView, two EditTexts and
 * two TextView buttons under a LinearLayout root) to public fields. The static factories lead to
 * the constructor, which fills a six-slot array through mapBindings using sViewsWithIds, then
 * casts the slots into fields. No variables or observables are bound, so executeBindings only
 * clears mDirtyFlags, and callers fill and read the views themselves.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds popup_buyer_deliver_goods: the root and 5 view slots, no variables.
 */
public class PopupBuyerDeliverGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a fixed slot from 1 to 5. With slot 0 for the root, the array needs 6
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.input_name, 2);
        sViewsWithIds.put(R.id.input_number, 3);
        sViewsWithIds.put(R.id.affirm_btn, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
    }
    // views
    public final android.widget.TextView affirmBtn;
    public final android.widget.TextView cancelBtn;
    public final android.widget.ImageView close;
    /**
     * inputName and inputNumber are the two EditTexts. Text typed into the popup is read from
     * these fields.
     */
    public final android.widget.EditText inputName;
    public final android.widget.EditText inputNumber;
    private final android.widget.LinearLayout mboundView0;

    /**
     * Begins at -1 so a rebind already counts as pending. invalidateAll resets it to 1 and
     * executeBindings to 0.
     */
    private long mDirtyFlags = -1L;
    public PopupBuyerDeliverGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The returned array holds one view per slot, in the index order set in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.affirmBtn = (android.widget.TextView) bindings[4];
        this.cancelBtn = (android.widget.TextView) bindings[5];
        this.close = (android.widget.ImageView) bindings[1];
        this.inputName = (android.widget.EditText) bindings[2];
        this.inputNumber = (android.widget.EditText) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that bind checked when this slot-0 view is the root. A repeated bind on
        // that view would then throw.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used here, so any invalidation simply marks the whole binding
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The starting -1 and the value 1 both count as pending. Only 0 means nothing is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id by returning false, since the binding declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the rebind does. No view property is set here.
            mDirtyFlags = 0;
        }
    }
    public static PopupBuyerDeliverGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupBuyerDeliverGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopupBuyerDeliverGoodsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_buyer_deliver_goods, root, attachToRoot, bindingComponent);
    }
    public static PopupBuyerDeliverGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupBuyerDeliverGoodsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no LayoutParams. bind then
        // validates the tag.
        return bind(inflater.inflate(R.layout.popup_buyer_deliver_goods, null, false), bindingComponent);
    }
    public static PopupBuyerDeliverGoodsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupBuyerDeliverGoodsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was cleared, fails this check and throws
        // with the tag it found.
        if (!"layout/popup_buyer_deliver_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupBuyerDeliverGoodsBinding(bindingComponent, view);
    }
}
