/*
 * Binds the item_my_logistics_market layout to typed view fields, so row code can reach its views
 * without findViewById. A static factory either inflates the layout or checks the tag on an
 * existing root. The constructor then walks the tree once with mapBindings and casts each slot of
 * the result to a field. The dirty-flag methods let the base class schedule and run rebinds. The
 * layout declares no variables, so a rebind sets no view values and only clears the pending flag,
 * and the caller writes all content into the public fields.
 */
package com.zensatro.feipeng.databinding;

import com.zensatro.feipeng.R;

public class ItemMyLogisticsMarketBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 2 to 12 come from
     * here. Slot 0 (the root) and slot 1 (goodsLayout) have no entry and are found through their
     * tags instead. Any number changed here must match the index used in the constructor's cast.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_time, 2);
        sViewsWithIds.put(R.id.start_address_tv, 3);
        sViewsWithIds.put(R.id.end_address_tv, 4);
        sViewsWithIds.put(R.id.car_type_tv, 5);
        sViewsWithIds.put(R.id.way_city_tv, 6);
        sViewsWithIds.put(R.id.cart_layout, 7);
        sViewsWithIds.put(R.id.start_address_tv2, 8);
        sViewsWithIds.put(R.id.end_address_tv2, 9);
        sViewsWithIds.put(R.id.params12, 10);
        sViewsWithIds.put(R.id.params22, 11);
        sViewsWithIds.put(R.id.time_tv2, 12);
    }

    public final android.widget.TextView carTypeTv;

    public final android.widget.LinearLayout cartLayout;

    public final android.widget.TextView endAddressTv;

    public final android.widget.TextView endAddressTv2;

    public final android.widget.LinearLayout goodsLayout;

    public final android.widget.TextView params12;

    public final android.widget.TextView params22;

    public final android.widget.TextView startAddressTv;

    public final android.widget.TextView startAddressTv2;

    public final android.widget.TextView startTime;

    public final android.widget.TextView timeTv2;

    public final android.widget.TextView wayCityTv;

    /**
     * The root LinearLayout is kept private; callers reach it through the base class's root view
     * accessor.
     */
    private final android.widget.LinearLayout mboundView0;

    public ItemMyLogisticsMarketBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 tells the base class that no observable fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 13 is the array size: the highest slot used is 12, so slots 0 to 12 fit. If a view is
        // absent from the inflated tree, its slot stays null and the cast still succeeds, leaving
        // that field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.carTypeTv = (android.widget.TextView) bindings[5];
        this.cartLayout = (android.widget.LinearLayout) bindings[7];
        this.endAddressTv = (android.widget.TextView) bindings[4];
        this.endAddressTv2 = (android.widget.TextView) bindings[9];
        this.goodsLayout = (android.widget.LinearLayout) bindings[1];
        // Slot 1 was found by its tag. Clearing the tag leaves the plain view tag null, so the
        // view no longer carries the binding marker.
        this.goodsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mboundView0 is the root, so its layout marker is cleared as well. A later bind on this
        // same view then fails the tag check instead of building a second binding.
        this.mboundView0.setTag(null);
        this.params12 = (android.widget.TextView) bindings[10];
        this.params22 = (android.widget.TextView) bindings[11];
        this.startAddressTv = (android.widget.TextView) bindings[3];
        this.startAddressTv2 = (android.widget.TextView) bindings[8];
        this.startTime = (android.widget.TextView) bindings[2];
        this.timeTv2 = (android.widget.TextView) bindings[12];
        this.wayCityTv = (android.widget.TextView) bindings[6];
        // Stores this binding on the root under a keyed tag, which is separate from the plain tag
        // cleared above, so DataBindingUtil can find the binding from the view later.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass runs without the caller
        // asking for it.
        invalidateAll();
    }
    /**
     * The field initializer sets -1 before the constructor body runs, so the binding counts as
     * pending from the start. invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; with no variables there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass through the base class instead of running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, means a pass is still owed. The lock
            // is the same one taken by invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout exposes no variables, so every id is rejected and false tells the caller
        // nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and zeroed under one lock. A concurrent invalidateAll either lands
            // before and is consumed here, or lands after and leaves the flag set for another
            // pass. No views are written because there are no bound expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyLogisticsMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil for the whole app, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyLogisticsMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent and, when attachToRoot is true, adds the
        // result to that parent before building the binding.
        return android.databinding.DataBindingUtil.<ItemMyLogisticsMarketBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_my_logistics_market, root, attachToRoot, bindingComponent);
    }
    public static ItemMyLogisticsMarketBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyLogisticsMarketBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied. The result then goes
        // through bind for the tag check.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_my_logistics_market, null, false), bindingComponent);
    }
    public static ItemMyLogisticsMarketBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyLogisticsMarketBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker. A view from another layout, or one whose
        // tag an earlier binding already cleared, throws an exception that reports the tag
        // actually found, for example null.
        if (!"layout/item_my_logistics_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyLogisticsMarketBinding(bindingComponent, view);
    }
}
