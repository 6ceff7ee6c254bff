/*
 * Binds the daily market screen's layout to typed fields for back and add icons, three material
 * labels, a content frame and a LineChart from MPAndroidChart. It has no include and observes
 * nothing, so the binding holds no changeable state beyond one dirty bit. A binding pass only
 * clears that bit and never touches a view; callers drive the chart and labels through the public
 * fields.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.zensatro.feipeng.R;

public class ActivityDailyMarketBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView add;
    @NonNull
    public final ImageView back;
    @NonNull
    public final LineChart chart1;
    @NonNull
    public final TextView cloutMaterialTv;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final TextView freshMaterialTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView oldMaterialTv;
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 through 7 are filled by id; slot 0 is the root, so mapBindings is asked for 8
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.fresh_material_tv, 2);
        sViewsWithIds.put(R.id.old_material_tv, 3);
        sViewsWithIds.put(R.id.clout_material_tv, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.chart1, 7);
    }

    public ActivityDailyMarketBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, because there is no nested binding or observable to watch.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.add = (ImageView) bindings[5];
        this.back = (ImageView) bindings[1];
        this.chart1 = (LineChart) bindings[7];
        this.cloutMaterialTv = (TextView) bindings[4];
        this.contentLayout = (FrameLayout) bindings[6];
        this.freshMaterialTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.oldMaterialTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit value 1 is the only flag this binding uses; setting it marks a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Always false, since no local field was registered to call back here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock. Nothing else follows, so a pass leaves every view
     * as it was.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDailyMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDailyMarketBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityDailyMarketBinding) DataBindingUtil.inflate(inflater, R.layout.activity_daily_market, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDailyMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDailyMarketBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_daily_market, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDailyMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDailyMarketBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_daily_market_0".equals(view.getTag())) {
            return new ActivityDailyMarketBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
