/*
 * Binds the activity_manage_stand layout: an included title bar, a RecyclerView and a confirm
 * Button, exposed as typed fields. A four-slot array filled by mapBindings supplies each field,
 * and the title bar binding is linked in as a contained child. No layout variables exist, so each
 * binding pass only runs the title bar binding, with dirty bits recording whether that is still
 * pending. Instances are created through the static inflate and bind factories, which check the
 * root's layout tag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zensatro.feipeng.R;

public class ActivityManageStandBinding extends ViewDataBinding {
    /**
     * Slots: 0 is the root LinearLayout, 1 the title bar include, 2 the RecyclerView and 3 the
     * button.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;
    public final Button affirmBtn;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * All bits set initially; invalidateAll replaces this with 2, title bar changes add 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    public final RecyclerView standRecyclerView;

    static {
        // The include lives under slot 0 and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stand_recycler_view, 2);
        // R.id.affirm_btn maps to slot 3, which the constructor reads into affirmBtn.
        sViewsWithIds.put(R.id.affirm_btn, 3);
    }

    public ActivityManageStandBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the title bar binding, which arrives in onFieldChange as id 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Each cast relies on the layout's view type at that slot and throws ClassCastException if
        // it differs.
        this.affirmBtn = (Button) bindings[3];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.standRecyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // Must follow the includeTitleBar assignment, because invalidateAll invalidates the title
        // bar binding too.
        invalidateAll();
    }

    /**
     * The flag is set under the lock before requestRebind, so the scheduled pass finds the work.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding's own bits are set or the title bar binding still has work.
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
     * The layout declares no variables, so every id is refused.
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
     * Only fieldId 0 sets bit 1 and returns true to schedule a rebind; other ids change nothing.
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
     * Zeroes the flags before running the title bar's bindings, so changes made during the pass
     * wait for the next one.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityManageStandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManageStandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityManageStandBinding) DataBindingUtil.inflate(inflater, R.layout.activity_manage_stand, root, attachToRoot, bindingComponent);
    }

    public static ActivityManageStandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManageStandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_manage_stand, null, false), bindingComponent);
    }

    public static ActivityManageStandBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityManageStandBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException that names the tag found.
        if ("layout/activity_manage_stand_0".equals(view.getTag())) {
            return new ActivityManageStandBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
