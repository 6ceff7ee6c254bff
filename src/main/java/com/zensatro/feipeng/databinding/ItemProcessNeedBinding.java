/*
 * Holds typed references to the views of the item_process_need layout and hooks them into the
 * Android Data Binding lifecycle without binding any data. The constructor lets mapBindings walk
 * the inflated tree once, places each view at the slot that sViewsWithIds gives its id, and then
 * casts those slots into the fields. Every inflate and bind overload ends in that constructor. The
 * constructor calls invalidateAll, so a rebind is queued, and executeBindings later only clears
 * the dirty flags.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.WrapLinearLayout;

public class ItemProcessNeedBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the array that mapBindings returns. Slots 0 and 1 are
     * absent because they are the root and an inner layout, which are picked up through their view
     * tags; the constructor then clears those tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_top, 2);
        sViewsWithIds.put(R.id.table_tv, 3);
        sViewsWithIds.put(R.id.company_name_tv, 4);
        sViewsWithIds.put(R.id.contact_people_tv, 5);
        sViewsWithIds.put(R.id.distance_tv, 6);
        sViewsWithIds.put(R.id.describe_tv, 7);
        sViewsWithIds.put(R.id.params1, 8);
        sViewsWithIds.put(R.id.item_type_layout, 9);
        sViewsWithIds.put(R.id.params2, 10);
        sViewsWithIds.put(R.id.item_device_layout, 11);
    }
    // views
    public final android.widget.TextView companyNameTv;
    public final android.widget.TextView contactPeopleTv;
    public final android.widget.TextView describeTv;
    public final android.widget.TextView distanceTv;
    public final RelativeLayout dividerTop;
    public final WrapLinearLayout itemDeviceLayout;
    public final WrapLinearLayout itemTypeLayout;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView params1;
    public final android.widget.TextView params2;
    public final android.widget.TextView tableTv;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProcessNeedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 is the array length and must exceed the largest slot, 11. For example,
        // R.id.distance_tv maps to 6, so the view with that id lands in bindings[6] and becomes
        // distanceTv.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.companyNameTv = (android.widget.TextView) bindings[4];
        this.contactPeopleTv = (android.widget.TextView) bindings[5];
        this.describeTv = (android.widget.TextView) bindings[7];
        this.distanceTv = (android.widget.TextView) bindings[6];
        this.dividerTop = (RelativeLayout) bindings[2];
        this.itemDeviceLayout = (WrapLinearLayout) bindings[11];
        this.itemTypeLayout = (WrapLinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this layout for mapBindings; mboundView1 gets the same
        // treatment below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.params1 = (android.widget.TextView) bindings[8];
        this.params2 = (android.widget.TextView) bindings[10];
        this.tableTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule its first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    public static ItemProcessNeedBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProcessNeedBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemProcessNeedBinding>inflate(inflater, R.layout.item_process_need, root, attachToRoot, bindingComponent);
    }
    public static ItemProcessNeedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then goes through bind so that the root tag check still runs.
     */
    public static ItemProcessNeedBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_process_need, null, false), bindingComponent);
    }
    public static ItemProcessNeedBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root carries the tag "layout/item_process_need_0", so a
     * view from another layout never reaches the casts; a missing tag fails as well.
     */
    public static ItemProcessNeedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_process_need_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProcessNeedBinding(bindingComponent, view);
    }
}
