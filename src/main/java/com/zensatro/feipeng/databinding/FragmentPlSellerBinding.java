/*
 * Gives typed access to the TabLayout and ViewPager of the fragment_pl_seller layout, using the
 * same two view ids and slot numbers as FragmentPlBuyerBinding but its own layout and tag. Each
 * inflate or bind path constructs the binding, which maps the root, tab layout and pager into
 * slots 0 to 2. The binding holds no data, so its one dirty bit only records whether a pass is
 * still pending.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_pl_seller: the root and 2 view slots, no variables.
 */
public class FragmentPlSellerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only these two ids get slots; a view without an entry here gets no field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_tablayout, 1);
        sViewsWithIds.put(R.id.id_viewpager, 2);
    }
    // views
    public final android.support.design.widget.TabLayout idTablayout;
    public final android.support.v4.view.ViewPager idViewpager;
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentPlSellerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the root plus two ids; the casts that follow rely on the slot numbers above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.idTablayout = (android.support.design.widget.TabLayout) bindings[1];
        this.idViewpager = (android.support.v4.view.ViewPager) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so it no longer carries the layout marker that bind compares
        // against.
        this.mboundView0.setTag(null);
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
            // Nonzero means invalidateAll has run, or construction has just begun, since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: there is no variable to set, whatever the id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never true, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static FragmentPlSellerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlSellerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Unlike the inflater-only overloads, this one lets the parent supply layout params and
        // can attach the view to it.
        return (FragmentPlSellerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pl_seller, root, attachToRoot, bindingComponent);
    }
    public static FragmentPlSellerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlSellerBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_pl_seller, null, false), bindingComponent);
    }
    public static FragmentPlSellerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPlSellerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag gives the RuntimeException rather than a
        // NullPointerException.
        if (!"layout/fragment_pl_seller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPlSellerBinding(bindingComponent, view);
    }
}
