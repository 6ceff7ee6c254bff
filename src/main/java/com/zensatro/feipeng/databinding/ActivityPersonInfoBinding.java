/*
 * Turns an inflated activity_person_info view tree into typed fields. A static table maps view ids
 * to slot numbers, and the constructor fills a six-slot array through mapBindings and casts each
 * slot to its field, with the root LinearLayout in slot 0. The layout has nothing to push into its
 * views, so the dirty-flag cycle only records that a rebind was requested: invalidateAll sets a
 * bit, hasPendingBindings reads it and executeBindings clears it. Every static inflate and bind
 * overload ends in the constructor, after the root's tag has been checked.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_person_info: the root and 5 view slots, no variables.
 */
public class ActivityPersonInfoBinding extends ViewDataBinding {

    /**
     * Null because this layout nests no include, so mapBindings has no child layouts to build.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the view's index in the bindings array; these take 1 to 5, and 0 stays
        // free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.info_tv, 2);
        sViewsWithIds.put(R.id.seller_tv, 3);
        sViewsWithIds.put(R.id.buyer_tv, 4);
        sViewsWithIds.put(R.id.person_info_content, 5);
    }
    // views
    public final android.widget.ImageView backIv;
    public final android.widget.TextView buyerTv;
    public final android.widget.TextView infoTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.FrameLayout personInfoContent;
    public final android.widget.TextView sellerTv;

    /**
     * Starts with every bit set so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    public ActivityPersonInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is root slot 0 plus the five id slots 1 to 5, so it must exceed the highest index in
        // sViewsWithIds or the casts below read past the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backIv = (android.widget.ImageView) bindings[1];
        this.buyerTv = (android.widget.TextView) bindings[4];
        this.infoTv = (android.widget.TextView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root, so a later bind on this same view no longer passes
        // the tag check.
        this.mboundView0.setTag(null);
        this.personInfoContent = (android.widget.FrameLayout) bindings[5];
        this.sellerTv = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set before requestRebind so that the rebind pass it schedules finds work
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so every call returns false and no state changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind only resets the flags, which turns hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityPersonInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and with attachToRoot false, then passes the detached root to
        // bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_person_info, null, false), bindingComponent);
    }
    public static ActivityPersonInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag. A null tag or any other tag throws, and the
        // message reports the tag that was found.
        if (!"layout/activity_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonInfoBinding(bindingComponent, view);
    }
}
