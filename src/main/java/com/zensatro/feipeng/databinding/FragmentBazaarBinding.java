/*
 * Binds the fragment_bazaar tree and exposes four TextViews and two support-library RecyclerViews
 * as public final fields under a LinearLayout root. The static inflate overloads either go through
 * the library's inflate or inflate without a parent and then call bind. bind checks the root's
 * layout tag before constructing the binding. The constructor fills the fields from one walk of
 * the tree and then invalidates. The dirty flag is the only state that changes, and it is guarded
 * by the instance lock.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_bazaar: the root and 6 view slots, no variables.
 */
public class FragmentBazaarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6; with the root at slot 0, the bindings array has 7 entries.
        sViewsWithIds.put(R.id.bazaar_metal_material, 1);
        sViewsWithIds.put(R.id.bazaar_special_metal, 2);
        sViewsWithIds.put(R.id.bazaar_metal_together_buy, 3);
        sViewsWithIds.put(R.id.bazaar_electronic_excess_stock, 4);
        sViewsWithIds.put(R.id.bazaar_second_level, 5);
        sViewsWithIds.put(R.id.bazaar_three_level, 6);
    }
    // views
    public final android.widget.TextView bazaarElectronicExcessStock;
    public final android.widget.TextView bazaarMetalMaterial;
    public final android.widget.TextView bazaarMetalTogetherBuy;
    public final android.support.v7.widget.RecyclerView bazaarSecondLevel;
    public final android.widget.TextView bazaarSpecialMetal;
    public final android.support.v7.widget.RecyclerView bazaarThreeLevel;
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentBazaarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills slots 0 to 6 in one pass over the tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bazaarElectronicExcessStock = (android.widget.TextView) bindings[4];
        this.bazaarMetalMaterial = (android.widget.TextView) bindings[1];
        this.bazaarMetalTogetherBuy = (android.widget.TextView) bindings[3];
        // The RecyclerViews come from slots 5 and 6 and are cast to the support-library class, so
        // the layout must declare that class or the cast throws.
        this.bazaarSecondLevel = (android.support.v7.widget.RecyclerView) bindings[5];
        this.bazaarSpecialMetal = (android.widget.TextView) bindings[2];
        this.bazaarThreeLevel = (android.support.v7.widget.RecyclerView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag now that it has been read, so binding this view a second
        // time fails in bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it here, so the
        // views are not touched synchronously.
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
        // Always false: the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static FragmentBazaarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the library's default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBazaarBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentBazaarBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_bazaar, root, attachToRoot, bindingComponent);
    }
    public static FragmentBazaarBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBazaarBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with attach set to false gives a detached root, which bind then checks by
        // tag.
        return bind(inflater.inflate(R.layout.fragment_bazaar, null, false), bindingComponent);
    }
    public static FragmentBazaarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentBazaarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not "layout/fragment_bazaar_0".
        if (!"layout/fragment_bazaar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBazaarBinding(bindingComponent, view);
    }
}
