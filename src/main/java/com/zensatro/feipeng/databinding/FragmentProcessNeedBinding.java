/*
 * Binds the fragment_process_need layout's filter row, address tip, refresh layout, list and empty
 * text to typed fields, ten in all besides the root. Every factory path builds the binding through
 * the constructor, which calls mapBindings once for eleven slots and assigns each field from the
 * slot its id was given in the static table. Nothing is data-bound; mDirtyFlags moves from -1 to 1
 * on construction and to 0 after the scheduled pass, and hasPendingBindings reports whether that
 * pass is still owed.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_process_need: the root and 10 view slots, no variables.
 */
public class FragmentProcessNeedBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry sends one view id to a slot; numbering runs 1 to 10 in entry order, and the
     * constructor must read the same numbers, e.g. recycler_view from 9 and swipe_refresh_layout
     * from 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filtrate_layout, 1);
        sViewsWithIds.put(R.id.need_default_tv, 2);
        sViewsWithIds.put(R.id.need_distance_tv, 3);
        sViewsWithIds.put(R.id.need_filtrate_layout, 4);
        sViewsWithIds.put(R.id.need_filtrate_tv, 5);
        sViewsWithIds.put(R.id.address_tips_line, 6);
        sViewsWithIds.put(R.id.address_tips_layout, 7);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.empty_view, 10);
    }
    // views
    public final android.widget.TextView addressTipsLayout;
    public final android.view.View addressTipsLine;
    public final android.widget.TextView emptyView;
    public final android.widget.LinearLayout filtrateLayout;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView needDefaultTv;
    public final android.widget.TextView needDistanceTv;
    public final android.widget.LinearLayout needFiltrateLayout;
    public final android.widget.TextView needFiltrateTv;
    public final com.zensatro.feipeng.view.EmptyRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    private long mDirtyFlags = -1L;
    public FragmentProcessNeedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root at 0 plus the ten ids; if a layout view's type differs from its cast,
        // such as address_tips_layout not being a TextView, a ClassCastException is thrown here.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.addressTipsLayout = (android.widget.TextView) bindings[7];
        // addressTipsLine is kept as a plain View, so only View methods are available on it.
        this.addressTipsLine = (android.view.View) bindings[6];
        this.emptyView = (android.widget.TextView) bindings[10];
        this.filtrateLayout = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.needDefaultTv = (android.widget.TextView) bindings[2];
        this.needDistanceTv = (android.widget.TextView) bindings[3];
        this.needFiltrateLayout = (android.widget.LinearLayout) bindings[4];
        this.needFiltrateTv = (android.widget.TextView) bindings[5];
        this.recyclerView = (com.zensatro.feipeng.view.EmptyRecyclerView) bindings[9];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[8];
        // Tags the root with this binding, after its layout tag was cleared above.
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of the pass; no view receives a value from here.
            mDirtyFlags = 0;
        }
    }
    public static FragmentProcessNeedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProcessNeedBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The library reads the layout's tag to pick the binding class, so the result is cast back
        // to this type.
        return (FragmentProcessNeedBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_process_need, root, attachToRoot, bindingComponent);
    }
    public static FragmentProcessNeedBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProcessNeedBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root gets no layout params from a container and is not attached;
        // bind then checks its tag.
        return bind(inflater.inflate(R.layout.fragment_process_need, null, false), bindingComponent);
    }
    public static FragmentProcessNeedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProcessNeedBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's marker, untagged views included; the
        // message shows the tag found.
        if (!"layout/fragment_process_need_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProcessNeedBinding(bindingComponent, view);
    }
}
