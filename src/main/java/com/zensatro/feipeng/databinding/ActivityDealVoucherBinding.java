/*
 * Binds the views of the activity_deal_voucher layout to typed fields: a back image, affirm and
 * title labels, two order labels, a message input and a photos RecyclerView, all under a root
 * LinearLayout. The constructor looks every view up once and then marks the binding dirty. The
 * inflate overloads without a parent reach the constructor through bind. The binding has no layout
 * variables and observes no fields, so a rebind only clears the dirty flag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityDealVoucherBinding extends ViewDataBinding {
    /**
     * No other layouts are included here, so the view lookup gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the
        // tagged root, so the id-only views fill slots 1 to 7; for example R.id.back lands in
        // bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.affirm, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.order_number_tv, 4);
        sViewsWithIds.put(R.id.order_money_tv, 5);
        sViewsWithIds.put(R.id.message_et, 6);
        sViewsWithIds.put(R.id.photos_recycler_view, 7);
    }

    public final TextView affirm;
    public final ImageView back;
    public final EditText messageEt;
    public final TextView orderMoneyTv;
    public final TextView orderNumberTv;
    public final RecyclerView photosRecyclerView;
    public final TextView title;
    /**
     * Every bit is set at first. This binding uses only bit 0x1, which invalidateAll sets and
     * executeBindings clears.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public ActivityDealVoucherBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of observed fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // 8 is the slot count: the root plus the seven ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.affirm = (TextView) bindings[2];
        this.back = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that the lookup used to find the root view.
        this.mboundView0.setTag(null);
        this.messageEt = (EditText) bindings[6];
        this.orderMoneyTv = (TextView) bindings[5];
        this.orderNumberTv = (TextView) bindings[4];
        this.photosRecyclerView = (RecyclerView) bindings[7];
        this.title = (TextView) bindings[3];
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so a flag read never races
        // the reset.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected with false.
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
            // Reads and resets the flags under the lock. No bound expressions follow, so the only
            // effect is that hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDealVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDealVoucherBinding>inflate(inflater, com.zensatro.feipeng.R.layout.activity_deal_voucher, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDealVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against a parent. The result then goes through the tag check in bind.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.activity_deal_voucher, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDealVoucherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealVoucherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a root inflated from activity_deal_voucher. Any other view, including one
        // whose tag was already cleared, throws a RuntimeException instead of casting unrelated
        // views.
        if (!"layout/activity_deal_voucher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDealVoucherBinding(bindingComponent, view);
    }
}
