/*
 * Wraps an inflated billing screen so callers reach its views through typed public fields instead
 * of repeated view lookups. The static inflate methods either inflate the billing layout or hand a
 * view to bind, which checks the root's tag before the constructor runs. The constructor walks the
 * view tree once, filling a slot array from which each field is cast. The layout declares no
 * variables or observed fields, so the dirty-flag methods only track whether a rebind was
 * requested.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityBillingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns; slots 0–2 are
     * left for the three untagged LinearLayouts, which are found by their binding tags instead of
     * by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.affirm, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.plain_invoice_sv, 6);
        sViewsWithIds.put(R.id.company_name_et, 7);
        sViewsWithIds.put(R.id.goods_name_tv, 8);
        sViewsWithIds.put(R.id.value_added_tax_invoice_sv, 9);
        sViewsWithIds.put(R.id.company_name_et2, 10);
        sViewsWithIds.put(R.id.duty_paragraph_et, 11);
        sViewsWithIds.put(R.id.deposit_bank_et, 12);
        sViewsWithIds.put(R.id.bank_account_et, 13);
        sViewsWithIds.put(R.id.phone_et, 14);
        sViewsWithIds.put(R.id.company_address_et, 15);
        sViewsWithIds.put(R.id.goods_name_tv2, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView affirm;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.EditText bankAccountEt;
    @NonNull
    public final android.widget.EditText companyAddressEt;
    @NonNull
    public final android.widget.EditText companyNameEt;
    @NonNull
    public final android.widget.EditText companyNameEt2;
    @NonNull
    public final android.widget.EditText depositBankEt;
    @NonNull
    public final android.widget.EditText dutyParagraphEt;
    @NonNull
    public final android.widget.EditText goodsNameTv;
    @NonNull
    public final android.widget.EditText goodsNameTv2;
    @NonNull
    public final android.widget.EditText phoneEt;
    @NonNull
    public final android.widget.ScrollView plainInvoiceSv;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.ScrollView valueAddedTaxInvoiceSv;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from the moment it is
     * created until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBillingBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is one more than the highest slot used (16), so every index cast below lies inside
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.affirm = (android.widget.TextView) bindings[4];
        this.back = (android.widget.ImageView) bindings[3];
        this.bankAccountEt = (android.widget.EditText) bindings[13];
        this.companyAddressEt = (android.widget.EditText) bindings[15];
        this.companyNameEt = (android.widget.EditText) bindings[7];
        this.companyNameEt2 = (android.widget.EditText) bindings[10];
        this.depositBankEt = (android.widget.EditText) bindings[12];
        this.dutyParagraphEt = (android.widget.EditText) bindings[11];
        this.goodsNameTv = (android.widget.EditText) bindings[8];
        this.goodsNameTv2 = (android.widget.EditText) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that the layout placed on this LinearLayout to locate it means the view
        // no longer carries a binding marker after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.phoneEt = (android.widget.EditText) bindings[14];
        this.plainInvoiceSv = (android.widget.ScrollView) bindings[6];
        this.title = (android.widget.TextView) bindings[5];
        this.valueAddedTaxInvoiceSv = (android.widget.ScrollView) bindings[9];
        // Tags the root with this binding, so a later lookup on the same root view can find it;
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this layout uses, meaning "everything invalid"; there are no
            // per-variable bits to set.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag, including the initial -1, means executeBindings has not yet run
            // since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables are declared, so every id is rejected and false is returned, telling
        // the caller the variable was not applied.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0 to super), so no change
        // notification can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets hasPendingBindings report false
            // afterwards; with no expressions there is nothing further to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view and attachToRoot are forwarded to DataBindingUtil, which inflates the
        // layout and builds this binding in one call.
        return (ActivityBillingBinding) android.databinding.DataBindingUtil.<ActivityBillingBinding>inflate(inflater, R.layout.activity_billing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attachment yields a detached view, which bind then
        // checks and wraps.
        return bind(inflater.inflate(R.layout.activity_billing, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBillingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBillingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag is checked against the string for the default layout variant; a view from any
        // other layout, or one with no tag, fails here before any cast could go wrong.
        if (!"layout/activity_billing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBillingBinding(bindingComponent, view);
    }
}
