/*
 * Binds the views of the activity_deliver_goods layout: a back image, affirm and title labels, a
 * ScrollView and four EditText inputs, all under two LinearLayouts. The constructor finds each
 * view once and then marks the binding dirty. There are no variables or observed fields, so a
 * rebind pass only clears that flag. Callers reach the constructor through bind, either directly
 * or through the inflate overloads.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityDeliverGoodsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 and 1 go to the two tagged LinearLayouts, so the id-only views start at slot 2.
        // For example, R.id.back maps to bindings[2] and R.id.phone_et maps to bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.affirm, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.plain_invoice_sv, 5);
        sViewsWithIds.put(R.id.company_name_et, 6);
        sViewsWithIds.put(R.id.logistics_number_tv, 7);
        sViewsWithIds.put(R.id.people_tv, 8);
        sViewsWithIds.put(R.id.phone_et, 9);
    }

    public final TextView affirm;
    public final ImageView back;
    public final EditText companyNameEt;
    public final EditText logisticsNumberTv;
    public final EditText peopleTv;
    public final EditText phoneEt;
    public final ScrollView plainInvoiceSv;
    public final TextView title;
    /**
     * Every bit is set at first. Only bit 0x1 is used: invalidateAll sets it and executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivityDeliverGoodsBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 says no fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 10 slots: the two tagged layouts plus the eight ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.affirm = (TextView) bindings[3];
        this.back = (ImageView) bindings[2];
        this.companyNameEt = (EditText) bindings[6];
        this.logisticsNumberTv = (EditText) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both tagged layouts lose their lookup tags once they are bound.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.peopleTv = (EditText) bindings[8];
        this.phoneEt = (EditText) bindings[9];
        this.plainInvoiceSv = (ScrollView) bindings[5];
        this.title = (TextView) bindings[4];
        // Attaches this binding to the root view so that it can be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the flag read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind pass instead of running executeBindings right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs after construction or after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. With no expressions to apply, the pass
            // ends here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, DataBindingUtil inflates the layout and returns its
        // binding in one call.
        return DataBindingUtil.<ActivityDeliverGoodsBinding>inflate(inflater, com.zensatro.feipeng.R.layout.activity_deliver_goods, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeliverGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then sends the root through bind and its tag check.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.activity_deliver_goods, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDeliverGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDeliverGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as activity_deliver_goods is accepted. Any other view throws a
        // RuntimeException before any cast.
        if (!"layout/activity_deliver_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeliverGoodsBinding(bindingComponent, view);
    }
}
