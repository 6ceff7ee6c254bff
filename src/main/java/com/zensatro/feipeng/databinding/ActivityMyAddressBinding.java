/*
 * Binds an activity layout holding a back icon, a title, an edit text, a swipe-to-refresh list, an
 * empty-state view and a confirm button, exposing each one as a public field for direct use. It
 * has no variables and no observed fields, so its dirty mask only records the initial
 * invalidateAll, and executeBindings changes no view.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.EmptyRecyclerView;

public class ActivityMyAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 2 to 7 so mapBindings can place those views; slots 0 and 1 are the
     * views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button affirmBtn;
    public final ImageView back;
    public final TextView edit;
    public final View emptyView;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    public final EmptyRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView title;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.affirm_btn, 7);
    }

    public ActivityMyAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields, which is why onFieldChange never has anything to mark.
        super(bindingComponent, root, 0);
        // Eight slots: the root, the frame layout, and the six id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.affirmBtn = (Button) bindings[7];
        this.back = (ImageView) bindings[2];
        this.edit = (TextView) bindings[4];
        // emptyView and mboundView1 both read slot 1, so they are the same frame layout seen as a
        // plain View and as a FrameLayout.
        this.emptyView = (View) bindings[1];
        this.emptyView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.title = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 1 is the only flag this binding uses, and setting it just forces one rebind pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the mask is the whole pass, since no expression is bound to any view here.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityMyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyAddressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_address, null, false), bindingComponent);
    }

    public static ActivityMyAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged as this layout's root is accepted; otherwise, including for a null tag, a
     * RuntimeException names the tag found.
     */
    public static ActivityMyAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_my_address_0".equals(view.getTag())) {
            return new ActivityMyAddressBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
