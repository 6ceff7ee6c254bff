/*
 * Ties the activity_group_contact_list layout to typed fields for the back arrow, the contacts
 * ListView, the dialog TextView and the SideBar. mapBindings fills five slots in one pass over the
 * tree, and the constructor casts each into its field, so the slot numbers in the id map and the
 * casts must agree. No variables or includes exist, so binding only clears a dirty flag. The
 * static helpers check the root's layout tag before constructing.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_group_contact_list: the root and 4 view slots, no variables.
 */
public class ActivityGroupContactListBinding extends ViewDataBinding {

    /**
     * No included layouts, so only the id map drives mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.contacts_list_view, 2);
        sViewsWithIds.put(R.id.dialog, 3);
        sViewsWithIds.put(R.id.side_bar, 4);
    }
    // views
    public final android.widget.ListView contactsListView;
    public final android.widget.TextView dialog;
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.SideBar sideBar;

    /**
     * Starts as -1, all bits dirty, until invalidateAll sets the one flag used.
     */
    private long mDirtyFlags = -1L;
    public ActivityGroupContactListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id views.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contactsListView = (android.widget.ListView) bindings[2];
        this.dialog = (android.widget.TextView) bindings[3];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.sideBar = (com.zensatro.feipeng.view.SideBar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single flag and asks for a rebind; there is no include to forward to.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole job, because no views take bound values.
            mDirtyFlags = 0;
        }
    }
    public static ActivityGroupContactListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupContactListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGroupContactListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_group_contact_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityGroupContactListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupContactListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_group_contact_list, null, false), bindingComponent);
    }
    public static ActivityGroupContactListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupContactListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_group_contact_list_0 is accepted; any other throws
        // with the tag it found.
        if (!"layout/activity_group_contact_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupContactListBinding(bindingComponent, view);
    }
}
