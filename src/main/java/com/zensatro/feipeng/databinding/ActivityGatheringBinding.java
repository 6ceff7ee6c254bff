/*
 * Gives typed access to the views of the gathering layout: a title text, a back image, a confirm
 * text, a scroll view and three bank detail EditTexts. It has no included layouts and observes
 * nothing. The constructor maps nine views, clears the tags on the two LinearLayouts, and marks
 * itself dirty with bit 0x1. executeBindings only resets mDirtyFlags, so that bit is the only
 * pending state hasPendingBindings can report.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityGatheringBinding extends ViewDataBinding {

    /**
     * Null because this layout has no includes, so mapBindings receives no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the two LinearLayouts; ids fill slots 2 to 8, for example
        // bank_account_et in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.affirm, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.plain_invoice_sv, 5);
        sViewsWithIds.put(R.id.bank_name_et, 6);
        sViewsWithIds.put(R.id.bank_account_name_et, 7);
        sViewsWithIds.put(R.id.bank_account_et, 8);
    }
    // views
    public final android.widget.TextView affirm;
    public final android.widget.ImageView back;
    public final android.widget.EditText bankAccountEt;
    public final android.widget.EditText bankAccountNameEt;
    public final android.widget.EditText bankNameEt;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.ScrollView plainInvoiceSv;
    public final android.widget.TextView title;

    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ActivityGatheringBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // Zero observed local fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        // Array length 9 covers slots 0 to 8 from the map above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.affirm = (android.widget.TextView) bindings[2];
        this.back = (android.widget.ImageView) bindings[4];
        this.bankAccountEt = (android.widget.EditText) bindings[8];
        this.bankAccountNameEt = (android.widget.EditText) bindings[7];
        this.bankNameEt = (android.widget.EditText) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so bind cannot succeed a second time on this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.plainInvoiceSv = (android.widget.ScrollView) bindings[5];
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Runs after all fields are set, then schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no child binding, so only this binding's own flags decide the result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // No variable id is accepted; every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock; there are no views to update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static ActivityGatheringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGatheringBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The gathering layout id fixes which binding class DataBindingUtil returns, which keeps
        // the cast valid.
        return (ActivityGatheringBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_gathering, root, attachToRoot, bindingComponent);
    }
    public static ActivityGatheringBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGatheringBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout detached and sends the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_gathering, null, false), bindingComponent);
    }
    public static ActivityGatheringBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGatheringBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws here.
        if (!"layout/activity_gathering_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGatheringBinding(bindingComponent, view);
    }
}
