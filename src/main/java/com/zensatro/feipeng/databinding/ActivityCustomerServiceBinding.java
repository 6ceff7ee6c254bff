/*
 * Binds the customer service screen's layout to typed fields: a swipe refresh container, an
 * EmptyRecyclerView, an empty view and an included title bar. The constructor resolves five slots
 * in one hierarchy walk. Dirty tracking works the same way as in the other bindings here, with bit
 * value 1 for title bar changes and bit value 2 for a full invalidation. setVariable accepts
 * nothing, so each pass only executes the nested title bar binding.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.EmptyRecyclerView;

public class ActivityCustomerServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View emptyView;
    @NonNull
    public final TitleBarLayoutBinding includeTitleBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    public final EmptyRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    private long mDirtyFlags = -1L;

    static {
        // The title bar include hangs off the root at slot 0 and its binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is not an include; it is reached through its binding tag rather than through
        // sViewsWithIds.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    /**
     * Slot 1 is read twice: emptyView and mboundView1 hold the same object, once as a View and
     * once as a FrameLayout. Both setTag(null) calls clear the tag of that same view.
     */
    public ActivityCustomerServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (View) bindings[1];
        this.emptyView.setTag(null);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[4];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-invalidation bit (value 2), invalidates the nested title bar, then schedules a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the -1 start value before the first
            // invalidation.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the title bar marks bit value 1 and triggers a rebind; any other id
     * returns false.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding includeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCustomerServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_service, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_customer_service, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerServiceBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The tag check ties this factory to activity_customer_service; a root from another layout
        // throws with its actual tag in the message.
        if ("layout/activity_customer_service_0".equals(view.getTag())) {
            return new ActivityCustomerServiceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
