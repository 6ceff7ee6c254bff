/*
 * Builds typed access to an activity_register_next_step tree: four plain text views and a nested
 * binding for the included title_bar_layout. mapBindings fills six slots, with the root at 0, the
 * include at 1 and the ids at 2 to 5, and the constructor casts each slot into its field. The
 * layout holds no data to bind, so a bind pass only clears mDirtyFlags and then runs the title
 * bar's pass. invalidateAll and hasPendingBindings reach into the title bar in the same way, which
 * keeps the pair in step.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_register_next_step: the root and 5 view slots, 1 include, no variables.
 */
public class ActivityRegisterNextStepBinding extends ViewDataBinding {

    /**
     * Lists the single include, so its slot receives a binding object and not a view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 6 entries, one for every slot that mapBindings produces.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include tagged title_bar_layout sits inside slot 0 and is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // position_tv, occupation_tv, interest_tv and affirm_register_btn get slots 2, 3, 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position_tv, 2);
        sViewsWithIds.put(R.id.occupation_tv, 3);
        sViewsWithIds.put(R.id.interest_tv, 4);
        sViewsWithIds.put(R.id.affirm_register_btn, 5);
    }
    // views
    public final android.widget.TextView affirmRegisterBtn;
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.TextView interestTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView occupationTv;
    public final android.widget.TextView positionTv;

    /**
     * All bits set marks the binding pending from the start; the constructor's invalidateAll then
     * leaves it at 1.
     */
    private long mDirtyFlags = -1L;
    public ActivityRegisterNextStepBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 equals root 0, include 1 and id slots 2 to 5; affirm_register_btn, at slot 5, needs a
        // length of at least 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Cast to TextView, so the layout must declare this view as a TextView or one of its
        // subclasses.
        this.affirmRegisterBtn = (android.widget.TextView) bindings[5];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.interestTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag after mapping, so a second bind attempt on this view fails
        // the tag check.
        this.mboundView0.setTag(null);
        this.occupationTv = (android.widget.TextView) bindings[3];
        this.positionTv = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidated ahead of requestRebind so the scheduled pass also includes the title bar.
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
        // Reached when this binding's flags are clear; pending work in the title bar alone still
        // returns true.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared here, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the super call passed zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title bar runs its pass after this binding has cleared its own flags.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityRegisterNextStepBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterNextStepBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRegisterNextStepBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_register_next_step, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterNextStepBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterNextStepBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then passes the result through bind's
        // tag check.
        return bind(inflater.inflate(R.layout.activity_register_next_step, null, false), bindingComponent);
    }
    public static ActivityRegisterNextStepBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterNextStepBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that quotes the found tag whenever the root's tag is not
        // exactly this string, null included.
        if (!"layout/activity_register_next_step_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterNextStepBinding(bindingComponent, view);
    }
}
