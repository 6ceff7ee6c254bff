/*
 * Gives callers typed fields for the seven id-bearing views of the activity_group_detail layout,
 * so they need no repeated view lookups. Every inflate and bind overload ends in the constructor.
 * The constructor maps the view tree once, clears the root's layout tag, stores the binding on the
 * root and marks it dirty. After that the usual cycle runs: invalidateAll sets mDirtyFlags and
 * requests a rebind, hasPendingBindings reports whether the flags are nonzero, and executeBindings
 * clears them. No expressions are evaluated between those steps.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_group_detail: the root and 7 view slots, no variables.
 */
public class ActivityGroupDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 belongs to
        // the root, so these ids fill slots 1 through 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_group_name, 2);
        sViewsWithIds.put(R.id.group_people_list, 3);
        sViewsWithIds.put(R.id.add_user_iv, 4);
        sViewsWithIds.put(R.id.contact_list_layout, 5);
        sViewsWithIds.put(R.id.number_people_tv, 6);
        sViewsWithIds.put(R.id.affirm_btn, 7);
    }
    // views
    public final android.widget.ImageView addUserIv;
    public final android.widget.TextView affirmBtn;
    public final android.widget.LinearLayout contactListLayout;
    public final android.support.v7.widget.RecyclerView groupPeopleList;
    public final android.widget.ImageView ivBack;
    /**
     * The root LinearLayout is kept private, because callers already reach it through the
     * binding's root view.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView numberPeopleTv;
    public final android.widget.TextView tvGroupName;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x1. Any nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public ActivityGroupDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0);
        // The size 8 covers slot 0 plus the seven mapped ids. For example, R.id.affirm_btn maps to
        // 7, so bindings[7] becomes affirmBtn. If the view at an id has a different type, its cast
        // below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addUserIv = (android.widget.ImageView) bindings[4];
        this.affirmBtn = (android.widget.TextView) bindings[7];
        this.contactListLayout = (android.widget.LinearLayout) bindings[5];
        this.groupPeopleList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that identified the root during mapping. As a result, a later bind
        // on this same view fails its tag check.
        this.mboundView0.setTag(null);
        this.numberPeopleTv = (android.widget.TextView) bindings[6];
        this.tvGroupName = (android.widget.TextView) bindings[2];
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Marks the binding dirty so the scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written only under this object's lock, the same lock that
        // hasPendingBindings and executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused and false is returned.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only resets the flags, because no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    public static ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, honouring attachToRoot, and
        // returns the binding it builds for this layout.
        return (ActivityGroupDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the new root through bind for
        // the tag check.
        return bind(inflater.inflate(R.layout.activity_group_detail, null, false), bindingComponent);
    }
    public static ActivityGroupDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A null tag, or a view whose tag was
        // already cleared by an earlier bind, throws here.
        if (!"layout/activity_group_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupDetailBinding(bindingComponent, view);
    }
}
