/*
 * Exposes a swipe-refresh container, a list, an empty-state text view and the nested binding of an
 * included title bar from the activity_headline layout. Construction maps the tree into five
 * slots, and the include at slot 1 becomes its own TitleBarLayoutBinding. Each lifecycle call is
 * forwarded to that child. invalidateAll dirties both bindings, hasPendingBindings is true if
 * either is dirty, and executeBindings clears this binding's flags before running the child's
 * pass. So the parent never reports idle while the title bar still has work.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_headline: the root and 4 view slots, 1 include, no variables.
 */
public class ActivityHeadlineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the include at 1, and three ids at 2 to 4. setIncludes(0,
        // ...) records that the title_bar_layout include sits under the root, goes into slot 1 and
        // uses R.layout.title_bar_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }
    // views
    public final android.widget.TextView emptyView;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    private long mDirtyFlags = -1L;
    public ActivityHeadlineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns the array with slot 1 already holding the child binding, so the include needs no
        // separate bind call.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[4];
        // Slot 1 holds a binding object, not a View, which is why it is cast to
        // TitleBarLayoutBinding.
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag, so a later bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Forwarding the call means the title bar also rebinds, not only this binding.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are clear, but the include can still be dirty, and that keeps
        // the answer true.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so every change is
        // ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityHeadlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeadlineBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityHeadlineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_headline, root, attachToRoot, bindingComponent);
    }
    public static ActivityHeadlineBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeadlineBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates as a standalone view, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_headline, null, false), bindingComponent);
    }
    public static ActivityHeadlineBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHeadlineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation. Any other view, a null tag, or
        // a view already bound throws a RuntimeException.
        if (!"layout/activity_headline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHeadlineBinding(bindingComponent, view);
    }
}
