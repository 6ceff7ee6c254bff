/*
 * Binds the activity_logistics_match layout: an included title bar, a SwipeRefreshLayout and a
 * RecyclerView, exposed as typed fields. The static tables give each view a slot in a four-entry
 * array that the constructor reads. Because the layout has no variables, a binding pass only
 * forwards to the title bar binding, and the dirty bits track whether that is pending. The static
 * inflate and bind factories produce instances and refuse roots whose tag belongs to another
 * layout.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensatro.feipeng.R;

public class ActivityLogisticsMatchBinding extends ViewDataBinding {
    /**
     * Four slots: 0 is the root LinearLayout, 1 the title bar include, 2 and 3 the views with ids.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Starts with every bit set; invalidateAll narrows this to bit 2 and executeBindings clears it
     * to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        // The root in slot 0 includes title_bar_layout, and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityLogisticsMatchBinding(DataBindingComponent bindingComponent, View root) {
        // 1 counts the observed local fields; the title bar binding is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The slot count 4 must match the IncludedLayouts size above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout; setRootTag below stores
        // this binding on root.
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Runs after includeTitleBar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    /**
     * Sets bit 2, cascades to the title bar binding, then schedules a pass that will see the flag.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding's own flags are nonzero or the title bar binding still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No layout variables exist, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 1 and asks for a rebind; other field ids return false.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Zeroes the flags under the lock first, so changes made during the pass are kept for the next
     * one, then runs the title bar's bindings.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityLogisticsMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMatchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLogisticsMatchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistics_match, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticsMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMatchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_logistics_match, null, false), bindingComponent);
    }

    public static ActivityLogisticsMatchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, including null, throws a RuntimeException that names the tag
        // it found.
        if ("layout/activity_logistics_match_0".equals(view.getTag())) {
            return new ActivityLogisticsMatchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
