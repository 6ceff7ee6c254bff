/*
 * Wraps an inflated activity_quick_post tree so that its grid and two linear layouts can be
 * reached as typed fields. The id-to-slot table feeds mapBindings in the constructor, which
 * returns a four-slot array that is cast field by field, with the root in slot 0. No values flow
 * into the views, so the bind cycle only moves mDirtyFlags between set and cleared. Static inflate
 * and bind overloads create instances, and each one reaches the constructor only through a
 * tag-checked root.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_quick_post: the root and 3 view slots, no variables.
 */
public class ActivityQuickPostBinding extends ViewDataBinding {

    /**
     * No included layouts, so this is passed to mapBindings as null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout1, the grid and layout2 to slots 1, 2 and 3. The slot numbers, not the order
        // of the puts, decide which field each view lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 1);
        sViewsWithIds.put(R.id.home_classify_grid_view, 2);
        sViewsWithIds.put(R.id.layout2, 3);
    }
    // views
    public final android.widget.GridView homeClassifyGridView;
    public final android.widget.LinearLayout layout1;
    public final android.widget.LinearLayout layout2;
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1L marks the binding pending before its first pass; the invalidateAll in the constructor
     * then sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public ActivityQuickPostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus indices 1 to 3 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.homeClassifyGridView = (android.widget.GridView) bindings[2];
        this.layout1 = (android.widget.LinearLayout) bindings[1];
        this.layout2 = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once it has been read, so a second bind on this view fails
        // its tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock, which is also held by hasPendingBindings and
                // executeBindings, so none of them sees a half-updated flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true after invalidateAll or construction, and stays true until
            // executeBindings resets the value to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares nothing to set, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed: the super call registered zero local fields, so no change can be
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    public static ActivityQuickPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuickPostBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityQuickPostBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_quick_post, root, attachToRoot, bindingComponent);
    }
    public static ActivityQuickPostBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuickPostBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Uses a null parent, so the root comes back detached; bind then checks its tag before
        // wrapping it.
        return bind(inflater.inflate(R.layout.activity_quick_post, null, false), bindingComponent);
    }
    public static ActivityQuickPostBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQuickPostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this string, null included, raises a RuntimeException that names the
        // tag found.
        if (!"layout/activity_quick_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQuickPostBinding(bindingComponent, view);
    }
}
