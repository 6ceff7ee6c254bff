/*
 * Maps an activity_report tree onto typed fields: a message EditText, a confirm TextView and a
 * nested binding for the included title_bar_layout. The constructor takes a four-slot array from
 * mapBindings, with the root at 0, the include at 1 and the ids at 2 and 3, and casts each slot
 * into its field. The layout has nothing to push into its views, so the bind cycle only sets and
 * clears mDirtyFlags, and every step of it is repeated on the title bar binding.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_report: the root and 3 view slots, 1 include, no variables.
 */
public class ActivityReportBinding extends ViewDataBinding {

    /**
     * Carries the single include entry that turns slot 1 into a title bar binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four entries, matching the slot total passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Inside root slot 0, the include tagged title_bar_layout is placed at slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // message_et takes slot 2 and affirm_btn takes slot 3.
        sViewsWithIds.put(R.id.message_et, 2);
        sViewsWithIds.put(R.id.affirm_btn, 3);
    }
    // views
    public final android.widget.TextView affirmBtn;
    public final TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText messageEt;

    /**
     * Initialised to all bits so that hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1L;
    public ActivityReportBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots cover the root, the include and ids 2 and 3; affirm_btn, at slot 3, needs that
        // length.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.affirmBtn = (android.widget.TextView) bindings[3];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping is done, so bind rejects this view if it is
        // wrapped a second time.
        this.mboundView0.setTag(null);
        this.messageEt = (android.widget.EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The title bar is invalidated before requestRebind so that both bindings refresh in the
        // same pass.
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
        // Checked only once this binding's flags are zero; pending work in the title bar still
        // counts.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables belong to this layout, so false is returned whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observable fields, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pass once this binding's flags have been reset to 0.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
    }
    public static ActivityReportBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then hands the root to bind for its
        // tag check.
        return bind(inflater.inflate(R.layout.activity_report, null, false), bindingComponent);
    }
    public static ActivityReportBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityReportBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; a null or other tag throws a RuntimeException
        // showing what was found.
        if (!"layout/activity_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportBinding(bindingComponent, view);
    }
}
