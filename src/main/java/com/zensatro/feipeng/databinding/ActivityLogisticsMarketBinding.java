/*
 * Binds the activity_logistics_market layout, which has no includes, variables or observed fields.
 * The constructor maps the root LinearLayout and five views with ids into fields, and the public
 * ones are left for the caller to wire up. invalidateAll and executeBindings only set and clear a
 * single dirty bit, since nothing in the layout is bound to data.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityLogisticsMarketBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView add;
    public final ImageView back;
    public final FrameLayout logisticsMarketContent;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView titleRideSharingTv;
    public final TextView titleTailoredTaxiTv;

    static {
        // Maps each view id to its slot in the mapBindings array; slot 0 is the root, so the array
        // has six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title_tailored_taxi_tv, 2);
        sViewsWithIds.put(R.id.title_ride_sharing_tv, 3);
        sViewsWithIds.put(R.id.add, 4);
        sViewsWithIds.put(R.id.logistics_market_content, 5);
    }

    public ActivityLogisticsMarketBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, so no field change notice ever reaches onFieldChange with a valid
        // id.
        super(bindingComponent, root, 0);
        // All bits set, so the binding reports pending work until the first executeBindings clears
        // it.
        this.mDirtyFlags = -1;
        // Six slots: the root plus the five ids registered in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.add = (ImageView) bindings[4];
        this.back = (ImageView) bindings[1];
        this.logisticsMarketContent = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carried a binding tag; setRootTag below replaces it with this binding.
        this.mboundView0.setTag(null);
        this.titleRideSharingTv = (TextView) bindings[3];
        this.titleTailoredTaxiTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough: with no variables or includes, dirty means only "not yet run
            // since invalidation".
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            // Returns false once executeBindings has cleared the bit and stays false until
            // invalidateAll runs again.
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notice is ignored.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the bit is the whole pass; no view is updated here.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityLogisticsMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLogisticsMarketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistics_market, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticsMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_logistics_market, null, false), bindingComponent);
    }

    public static ActivityLogisticsMarketBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views without this layout's root tag, including a null tag, throw instead of being
        // bound.
        if ("layout/activity_logistics_market_0".equals(view.getTag())) {
            return new ActivityLogisticsMarketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
