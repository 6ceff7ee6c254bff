/*
 * Gives code typed access to the views of the contact-selection layout, found in a single pass
 * over the view tree. The static id table assigns each view a slot, and the constructor casts
 * those slots into fields. invalidateAll and executeBindings only set and clear one dirty bit,
 * because the layout has no variables, includes or observed fields to evaluate.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.widget.EaseTitleBar;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.SideBar;

public class ActivitySelectContactBinding extends ViewDataBinding {
    /**
     * Stays null because this layout embeds no other bound layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ListView contactsListView;
    public final TextView dialog;
    public final ImageView ivBack;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final EditText searchEt;
    public final RecyclerView selectRecyclerView;
    public final SideBar sideBar;
    public final EaseTitleBar titleBar;
    public final TextView tvAffirm;

    static {
        // Ids map to slots 1 to 8. Slot 0 is the root LinearLayout, found by its tag rather than
        // an id, which gives the 9 slots passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_affirm, 3);
        sViewsWithIds.put(R.id.select_recycler_view, 4);
        sViewsWithIds.put(R.id.search_et, 5);
        sViewsWithIds.put(R.id.contacts_list_view, 6);
        sViewsWithIds.put(R.id.dialog, 7);
        sViewsWithIds.put(R.id.side_bar, 8);
    }

    public ActivitySelectContactBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 0 means no local fields are observed, which is why onFieldChange always returns
        // false.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Walks the tree once and returns the views indexed by the slot numbers above; the casts
        // below rely on each slot's view type.
        Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds);
        this.contactsListView = (ListView) mapBindings[6];
        this.dialog = (TextView) mapBindings[7];
        this.ivBack = (ImageView) mapBindings[2];
        LinearLayout linearLayout = (LinearLayout) mapBindings[0];
        this.mboundView0 = linearLayout;
        // Clears the tag that mapBindings used to find the root, now that a field holds it.
        linearLayout.setTag(null);
        this.searchEt = (EditText) mapBindings[5];
        this.selectRecyclerView = (RecyclerView) mapBindings[4];
        this.sideBar = (SideBar) mapBindings[8];
        this.titleBar = (EaseTitleBar) mapBindings[1];
        this.tvAffirm = (TextView) mapBindings[3];
        // Stores this binding on the root's tag so DataBindingUtil can find it for that view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, pending work is simply a nonzero flag word.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only bit this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags under the lock is all a pass does, since no view takes its value
            // from data.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static ActivitySelectContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectContactBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, DataBindingComponent dataBindingComponent) {
        return (ActivitySelectContactBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_select_contact, viewGroup, attachToRoot, dataBindingComponent);
    }

    public static ActivitySelectContactBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectContactBinding inflate(LayoutInflater layoutInflater, DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attaching, then checks and binds the new root.
        return bind(layoutInflater.inflate(R.layout.activity_select_contact, null, false), dataBindingComponent);
    }

    public static ActivitySelectContactBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelectContactBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this layout is accepted. Any other tag, including none, throws
        // with the tag in the message.
        if ("layout/activity_select_contact_0".equals(view.getTag())) {
            return new ActivitySelectContactBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
