/*
 * Gives typed access to the views of the item_electron_ask_buy row: one inner LinearLayout and
 * five TextViews for name, model, quantity, price and distance. Callers go through inflate or
 * bind. Both check the root tag and then run the constructor, which maps the view tree once into
 * an array and copies each entry into a final field. The layout declares no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only track whether a binding pass is due
 * and never write to the views.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ItemElectronAskBuyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 2 to 6 are found by id; slots 0
     * and 1, the root and an inner layout, are found by their layout tags and so are absent here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.goods_name_tv, 2);
        sViewsWithIds.put(R.id.model_tv, 3);
        sViewsWithIds.put(R.id.quantity_tv, 4);
        sViewsWithIds.put(R.id.price_tv, 5);
        sViewsWithIds.put(R.id.distance_tv, 6);
    }

    public final TextView distanceTv;
    public final TextView goodsNameTv;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView modelTv;
    public final TextView priceTv;
    public final TextView quantityTv;

    /**
     * Starts at -1 (all bits set), so the binding counts as dirty before the constructor's
     * invalidateAll narrows it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemElectronAskBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 7 covers indices 0 to 6; 6 is the highest slot in sViewsWithIds, given to
        // distance_tv.
        final Object[] bindings = mapBindings(
            bindingComponent,
            root,
            7,
            sIncludes,
            sViewsWithIds);
        this.distanceTv = (TextView) bindings[6];
        this.goodsNameTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only served to find this view while mapping, so it is cleared once the field
        // holds the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.modelTv = (TextView) bindings[3];
        this.priceTv = (TextView) bindings[5];
        this.quantityTv = (TextView) bindings[4];
        // Stores this binding on the root view so it can be found again from the view without
        // mapping a second time.
        setRootTag(root);
        // invalidate flag to trigger initial binding
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Uses the default binding component when the caller supplies none.
     */
    public static ItemElectronAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronAskBuyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, attaching it only if attachToRoot is
        // true, and returns its binding; the cast narrows the generic result.
        return (ItemElectronAskBuyBinding)DataBindingUtil.<ItemElectronAskBuyBinding>inflate(inflater, R.layout.item_electron_ask_buy, root, attachToRoot, bindingComponent);
    }
    public static ItemElectronAskBuyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronAskBuyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is never attached, then sends the view through bind
        // for the tag check.
        return bind(inflater.inflate(R.layout.item_electron_ask_buy, null, false), bindingComponent);
    }
    public static ItemElectronAskBuyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemElectronAskBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from another layout, or one with a
        // null tag, fails equals and throws with the tag it had; a null view throws
        // NullPointerException at getTag.
        if (!"layout/item_electron_ask_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemElectronAskBuyBinding(bindingComponent, view);
    }
}
