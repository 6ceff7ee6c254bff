/*
 * Binds the fragment_contact_list tree and exposes a SwipeRefreshLayout, a ListView, a SideBar
 * from this app's view package and a TextView as public final fields. The static inflate and bind
 * methods all lead to the constructor. The constructor reads the views from one tree walk, clears
 * the root's layout tag and marks the binding dirty. A single long flag, read and written under
 * the instance lock, records a pending rebind. With no variables or observables to apply,
 * executeBindings only clears it.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_contact_list: the root and 4 view slots, no variables.
 */
public class FragmentContactListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four ids take slots 1 to 4 in this order, and the root takes slot 0, so mapBindings
        // is given a size of 5.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.contacts_list_view, 2);
        sViewsWithIds.put(R.id.side_bar, 3);
        sViewsWithIds.put(R.id.dialog, 4);
    }
    // views
    public final android.widget.ListView contactsListView;
    public final android.widget.TextView dialog;
    private final android.widget.LinearLayout mboundView0;
    public final com.zensatro.feipeng.view.SideBar sideBar;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    private long mDirtyFlags = -1L;
    public FragmentContactListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree under root fills the array; each field below reads the slot its id
        // was given, such as dialog from slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contactsListView = (android.widget.ListView) bindings[2];
        this.dialog = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Casts slot 3 to the app's own SideBar class; a different view class there throws
        // ClassCastException during construction.
        this.sideBar = (com.zensatro.feipeng.view.SideBar) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the binding starts with a pending rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock used by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag; with no expressions, nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    public static FragmentContactListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through the library's inflate, which picks the binding class by layout id, and
        // casts the result.
        return (FragmentContactListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_contact_list, root, attachToRoot, bindingComponent);
    }
    public static FragmentContactListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then checks and binds the result through bind.
        return bind(inflater.inflate(R.layout.fragment_contact_list, null, false), bindingComponent);
    }
    public static FragmentContactListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentContactListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_contact_list_0".equals(view.getTag())) {
            // Only a root tagged "layout/fragment_contact_list_0" is accepted; any other tag
            // throws a RuntimeException that includes the tag found.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactListBinding(bindingComponent, view);
    }
}
