/*
 * Binds an activity_refund_details tree to typed fields, and nests a separate binding for the
 * included title_bar_layout. The static tables give the include slot 1 and the five plain views
 * slots 2 to 6, and the constructor casts each slot of the seven-slot array from mapBindings.
 * Every bind-cycle method forwards to the included binding: invalidateAll invalidates it,
 * hasPendingBindings asks it, and executeBindings runs its pass. Without this forwarding the title
 * bar could stay stale while this binding reported nothing pending.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_refund_details: the root and 6 view slots, 1 include, no variables.
 */
public class ActivityRefundDetailsBinding extends ViewDataBinding {

    /**
     * Holds the include declaration that mapBindings uses to build the title bar binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7, the same as the total slot count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // One include under slot 0 (the root), tagged title_bar_layout: it fills slot 1 with a
        // binding object for R.layout.title_bar_layout, not with a plain view.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_tv, 2);
        sViewsWithIds.put(R.id.price_tv, 3);
        sViewsWithIds.put(R.id.pay_tv, 4);
        sViewsWithIds.put(R.id.reason_tv, 5);
        sViewsWithIds.put(R.id.list_view, 6);
    }
    // views
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.ListView listView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView numberTv;
    public final android.widget.TextView payTv;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView reasonTv;

    private long mDirtyFlags = -1L;
    public ActivityRefundDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is root 0 plus include 1 plus ids 2 to 6; a smaller count would leave list_view, at
        // index 6, outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Slot 1 holds a binding object because the include declaration above sets it up that way,
        // so this cast needs no view lookup.
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.listView = (android.widget.ListView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag once mapping is done, which makes a repeated bind on this
        // view fail the tag check.
        this.mboundView0.setTag(null);
        this.numberTv = (android.widget.TextView) bindings[2];
        this.payTv = (android.widget.TextView) bindings[4];
        this.priceTv = (android.widget.TextView) bindings[3];
        this.reasonTv = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the pass that requestRebind schedules
        // covers the title bar too.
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
        // Reached only when this binding's own flags are clear; a pending title bar still makes
        // the whole binding report true.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist on this layout, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero fields were registered through the super call, so there is never a change to
        // accept.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending pass after this binding's own flags are reset.
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityRefundDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundDetailsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityRefundDetailsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_refund_details, root, attachToRoot, bindingComponent);
    }
    public static ActivityRefundDetailsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundDetailsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, and lets bind verify the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_refund_details, null, false), bindingComponent);
    }
    public static ActivityRefundDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRefundDetailsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag; otherwise a RuntimeException is thrown that includes
        // the tag found, even when that tag is null.
        if (!"layout/activity_refund_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRefundDetailsBinding(bindingComponent, view);
    }
}
