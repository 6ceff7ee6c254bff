/*
 * Gives code typed access to the views of the location-selection layout through one walk of the
 * view tree. Ids fill slots 2 to 6, and the two tagged LinearLayouts fill slots 0 and 1. The
 * constructor casts all 7 slots into fields, clears the tags used to find them and queues a
 * rebind. The binding declares no variables and observes nothing, so a rebind only clears the
 * single dirty bit.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivitySelectLocationBinding extends ViewDataBinding {
    /**
     * Null because no other bound layout is embedded.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView affirm;
    public final ImageView back;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView startAddressTv;
    public final TextView startDetailTv;
    public final TextView title;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 0 and 1 go to the root and inner LinearLayouts, which are found by tag, so the id
        // table starts at 2. That gives the 7 slots passed to mapBindings.
        sparseIntArray.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.affirm, 4);
        sViewsWithIds.put(R.id.start_address_tv, 5);
        sViewsWithIds.put(R.id.start_detail_tv, 6);
    }

    public ActivitySelectLocationBinding(DataBindingComponent dataBindingComponent, View view) {
        // No observed local fields, so no field change can mark this binding dirty.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds);
        this.affirm = (TextView) mapBindings[4];
        this.back = (ImageView) mapBindings[2];
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        // Both layouts' lookup tags are cleared once the fields hold them.
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[1];
        this.mboundView1 = linearLayout2;
        linearLayout2.setTag(null);
        this.startAddressTv = (TextView) mapBindings[5];
        this.startDetailTv = (TextView) mapBindings[6];
        this.title = (TextView) mapBindings[3];
        // Stores this binding on the root's tag and then replaces the initial -1 with the single
        // refresh bit.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only while the refresh bit set by invalidateAll is still uncleared.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since none are observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass, because no view takes its value from data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivitySelectLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ActivitySelectLocationBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_location, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivitySelectLocationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocationBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the root.
        return bind(layoutInflater.inflate(R.layout.activity_select_location, null, false), dataBindingComponent);
    }

    public static ActivitySelectLocationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectLocationBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, or none, throws with the
        // tag in the message.
        if ("layout/activity_select_location_0".equals(view.getTag())) {
            return new ActivitySelectLocationBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
