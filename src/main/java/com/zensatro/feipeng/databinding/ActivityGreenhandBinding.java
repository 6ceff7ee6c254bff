/*
 * Gives typed access to a refreshable list screen: a swipe-refresh container, a RecyclerView and
 * an included title bar, all inside one root LinearLayout. The constructor fills fields from a
 * 4-slot array, links the title bar as a child binding, and marks itself dirty. A title bar change
 * sets bit 0x1 and invalidateAll sets 0x2. executeBindings clears both bits under the lock and
 * only runs the title bar's own bindings.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityGreenhandBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 4 slots: 0 is the root LinearLayout, 1 the included title bar, 2 the swipe-refresh
        // layout and 3 the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0 and its binding fills slot 1, so it is placed before the
        // id-mapped views.
        sIncludes.setIncludes(0, new String[] {"title_bar_layout"}, new int[] {1}, new int[] {R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.greenhand_recycler_view, 3);
    }
    // views
    public final android.support.v7.widget.RecyclerView greenhandRecyclerView;
    public final com.zensatro.feipeng.databinding.TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The constructor's invalidateAll replaces this -1 with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ActivityGreenhandBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // One observed local field, the title bar, which arrives as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.greenhandRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.includeTitleBar = (com.zensatro.feipeng.databinding.TitleBarLayoutBinding) bindings[1];
        // Links the include so that executeBindingsOn and hasPendingBindings cover it.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Runs last, because it calls into includeTitleBar, which must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment that also drops any 0x1 bit, since the include is invalidated
                // directly afterwards.
                mDirtyFlags = 0x2L;
        }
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
        // A dirty include counts as pending work for this binding too.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Accepts no variable id; every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.zensatro.feipeng.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.zensatro.feipeng.databinding.TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and asks for a rebind; other ids return false.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock keeps any bit set by another thread for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar is the only thing bound here.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityGreenhandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGreenhandBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGreenhandBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_greenhand, root, attachToRoot, bindingComponent);
    }
    public static ActivityGreenhandBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGreenhandBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_greenhand, null, false), bindingComponent);
    }
    public static ActivityGreenhandBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGreenhandBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the tag is absent or belongs to another layout.
        if (!"layout/activity_greenhand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGreenhandBinding(bindingComponent, view);
    }
}
