/*
 * Binds the activity_reason layout: a root LinearLayout that includes the title bar in slot 1 and
 * exposes the TextView with id reason_tv in slot 2. The constructor maps the three slots,
 * registers the title bar binding as a child and invalidates. mDirtyFlags, guarded by the instance
 * lock, uses bit 0 for title bar changes and bit 1 for a full refresh. executeBindings only clears
 * the flags and runs the title bar's pending bindings, and the static inflate and bind factories
 * build instances after checking the root tag.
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

public class ActivityReasonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TitleBarLayoutBinding includeTitleBar;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView reasonTv;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // reason_tv is not an include, so it is found by id and placed in slot 2 of the 3-slot
        // array.
        sViewsWithIds.put(R.id.reason_tv, 2);
    }

    public ActivityReasonBinding(DataBindingComponent bindingComponent, View root) {
        // One observable local field, the title bar, handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Exposed for callers to set directly; no code in this class writes to it.
        this.reasonTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the full-refresh bit, just above the title bar's bit 0; assigning
            // it drops any pending bit.
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if the title bar has work, even when this binding's own flags are 0.
        if (!this.includeTitleBar.hasPendingBindings()) {
            return false;
        }
        return true;
    }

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
     * fieldId 0 from the title bar sets bit 0 and returns true; any other fieldId is ignored.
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
     * Clearing the flags first, under the lock, means a change arriving during the title bar's
     * pass sets a fresh bit for the next pass.
     */
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReasonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityReasonBinding) DataBindingUtil.inflate(inflater, R.layout.activity_reason, root, attachToRoot, bindingComponent);
    }

    public static ActivityReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReasonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attachment; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_reason, null, false), bindingComponent);
    }

    public static ActivityReasonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A root tag other than layout/activity_reason_0, null included, throws a RuntimeException
     * naming the tag found.
     */
    public static ActivityReasonBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_reason_0".equals(view.getTag())) {
            return new ActivityReasonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
