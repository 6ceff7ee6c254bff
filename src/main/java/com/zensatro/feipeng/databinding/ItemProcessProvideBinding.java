/*
 * Gives code typed access to the twelve-slot view tree of the item_process_provide layout, with
 * the same view ids and slots as the item_process_need binding in this document. The constructor
 * resolves views once through mapBindings and sViewsWithIds, stores them in final fields, and
 * queues a rebind through invalidateAll. No variables or observables exist, so executeBindings
 * only resets the shared dirty flags. Callers get instances from the inflate or bind overloads,
 * all of which funnel into that constructor.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.WrapLinearLayout;

public class ItemProcessProvideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index for mapBindings. Ids cover slots 2 to 11; slots 0 and 1 come from
     * tagged layouts instead.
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

    public ItemProcessProvideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 12 slots; each id view lands at its mapped slot. For example,
        // R.id.item_device_layout maps to 11, so bindings[11] is cast to WrapLinearLayout and
        // stored as itemDeviceLayout. A mismatched view type here would fail the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.companyNameTv = (android.widget.TextView) bindings[4];
        this.contactPeopleTv = (android.widget.TextView) bindings[5];
        this.describeTv = (android.widget.TextView) bindings[7];
        this.distanceTv = (android.widget.TextView) bindings[6];
        this.dividerTop = (RelativeLayout) bindings[2];
        this.itemDeviceLayout = (WrapLinearLayout) bindings[11];
        this.itemTypeLayout = (WrapLinearLayout) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the marker tags from the two untagged-by-id layouts keeps them from being
        // treated as binding targets again.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.params1 = (android.widget.TextView) bindings[8];
        this.params2 = (android.widget.TextView) bindings[10];
        this.tableTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Queues the first binding pass so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronised because the flags may be set from one thread while executeBindings reads
        // them on another.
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
    public static ItemProcessProvideBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil with this layout resource, passing the parent and attach choice
     * through unchanged.
     */
    public static ItemProcessProvideBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemProcessProvideBinding>inflate(inflater, R.layout.item_process_provide, root, attachToRoot, bindingComponent);
    }
    public static ItemProcessProvideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProcessProvideBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached (null parent, no attach), then binds through the tag-checked path.
        return bind(inflater.inflate(R.layout.item_process_provide, null, false), bindingComponent);
    }
    public static ItemProcessProvideBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemProcessProvideBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not "layout/item_process_provide_0" with a
        // RuntimeException that includes the actual tag, including a null one.
        if (!"layout/item_process_provide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemProcessProvideBinding(bindingComponent, view);
    }
}
