/*
 * Binds the process-type selection layout to typed fields and embeds a title bar binding whose
 * refreshes run through this one. The include table puts the title bar in slot 1, and the id table
 * puts two text views in slots 2 and 3, giving 4 slots in all. mDirtyFlags, guarded by this
 * object's lock, gets 1 when the title bar reports a change and 2 on invalidateAll.
 * executeBindings clears the flags and runs the title bar's bindings, since this layout has none
 * of its own.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivitySelectProcessTypeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarLayoutBinding includeTitleBar;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView processTv;
    public final TextView purchasingInfoTv;

    static {
        // The 4 slots are: 0 for the root, 1 for the included title bar, and 2 and 3 for the id
        // lookups. The count must match mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The root, slot 0, holds one include tagged title_bar_layout. Its binding is built from
        // R.layout.title_bar_layout and stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.purchasing_info_tv, 2);
        sViewsWithIds.put(R.id.process_tv, 3);
    }

    public ActivitySelectProcessTypeBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 1 reserves observed local field 0 for the title bar.
        super(dataBindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds);
        TitleBarLayoutBinding titleBarLayoutBinding = (TitleBarLayoutBinding) mapBindings[1];
        this.includeTitleBar = titleBarLayoutBinding;
        // The title bar's rebind requests now go through this binding as its container.
        setContainedBinding(titleBarLayoutBinding);
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        this.processTv = (TextView) mapBindings[3];
        this.purchasingInfoTv = (TextView) mapBindings[2];
        setRootTag(view);
        // Replaces the initial -1 with the refresh bit and queues the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If this binding's own flags are clear, the answer comes from the title bar, so child
            // work alone still reports pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includeTitleBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops any earlier title bar bit, because a full refresh covers it.
            this.mDirtyFlags = 2L;
        }
        // The child must be invalidated as well, because a pass here only forwards to it.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is tracked.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding titleBarLayoutBinding, int fieldId) {
        // Only field id 0 sets the 1 bit and returns true. Other ids change nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected because the layout declares none.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are taken and reset under the lock, so changes that arrive during the pass
            // set bits for the next one.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includeTitleBar);
    }

    public static ActivitySelectProcessTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectProcessTypeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ActivitySelectProcessTypeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_process_type, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivitySelectProcessTypeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectProcessTypeBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the root.
        return bind(layoutInflater.inflate(R.layout.activity_select_process_type, null, false), dataBindingComponent);
    }

    public static ActivitySelectProcessTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectProcessTypeBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted. Otherwise a RuntimeException reports the
        // tag that was found.
        if ("layout/activity_select_process_type_0".equals(view.getTag())) {
            return new ActivitySelectProcessTypeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
