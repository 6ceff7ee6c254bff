/*
 * Gives callers typed access to the child views of an inflated item_cart_ride_collect tree, so
 * they need no repeated view lookups. The static inflate and bind factories produce or accept the
 * view, check its layout tag and run the constructor. The constructor maps every id listed in
 * sViewsWithIds to a slot of one array and casts each slot into its field. Nothing is bound to
 * data, so the dirty-flag methods only track whether a pass is pending, and executeBindings just
 * clears that state.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_cart_ride_collect: the root and 15 view slots, no variables.
 */
public class ItemCartRideCollectBinding extends ViewDataBinding {

    /**
     * Null because the layout brings in no other binding layouts through include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view resource id with its index in the array that mapBindings
        // returns. Index 0 is kept for the root, so the mapped indices run from 1 to 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_top, 1);
        sViewsWithIds.put(R.id.supply_layout, 2);
        sViewsWithIds.put(R.id.start_time, 3);
        sViewsWithIds.put(R.id.start_address_tv, 4);
        sViewsWithIds.put(R.id.end_address_tv, 5);
        sViewsWithIds.put(R.id.car_type_tv, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
        sViewsWithIds.put(R.id.way_city_tv, 8);
        sViewsWithIds.put(R.id.ask_buy_layout, 9);
        sViewsWithIds.put(R.id.time_tv2, 10);
        sViewsWithIds.put(R.id.start_address_tv2, 11);
        sViewsWithIds.put(R.id.end_address_tv2, 12);
        sViewsWithIds.put(R.id.distance_tv2, 13);
        sViewsWithIds.put(R.id.params1, 14);
        sViewsWithIds.put(R.id.params2, 15);
    }
    // views
    public final android.widget.LinearLayout askBuyLayout;
    public final android.widget.TextView carTypeTv;
    public final android.widget.TextView distanceTv;
    public final android.widget.TextView distanceTv2;
    public final android.view.View dividerTop;
    public final android.widget.TextView endAddressTv;
    public final android.widget.TextView endAddressTv2;
    /**
     * The root LinearLayout, kept private in slot 0; it has no entry in sViewsWithIds.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView params1;
    public final android.widget.TextView params2;
    public final android.widget.TextView startAddressTv;
    public final android.widget.TextView startAddressTv2;
    public final android.widget.TextView startTime;
    public final android.widget.LinearLayout supplyLayout;
    public final android.widget.TextView timeTv2;
    public final android.widget.TextView wayCityTv;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public ItemCartRideCollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 16 is the root plus the 15 mapped ids. For example, R.id.distance_tv maps to 7,
        // so bindings[7] is cast to TextView and kept as distanceTv. A view whose real type
        // differs from its field's type raises ClassCastException at its cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.askBuyLayout = (android.widget.LinearLayout) bindings[9];
        this.carTypeTv = (android.widget.TextView) bindings[6];
        this.distanceTv = (android.widget.TextView) bindings[7];
        this.distanceTv2 = (android.widget.TextView) bindings[13];
        this.dividerTop = (android.view.View) bindings[1];
        this.endAddressTv = (android.widget.TextView) bindings[5];
        this.endAddressTv2 = (android.widget.TextView) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.params1 = (android.widget.TextView) bindings[14];
        this.params2 = (android.widget.TextView) bindings[15];
        this.startAddressTv = (android.widget.TextView) bindings[4];
        this.startAddressTv2 = (android.widget.TextView) bindings[11];
        this.startTime = (android.widget.TextView) bindings[3];
        this.supplyLayout = (android.widget.LinearLayout) bindings[2];
        this.timeTv2 = (android.widget.TextView) bindings[10];
        this.wayCityTv = (android.widget.TextView) bindings[8];
        // Stores this binding on the root so the data binding library can find it later from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, which for this layout only resets
        // the flags.
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the instance lock, then asks the base class to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings take, so it sees
     * their latest write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every variable id, which tells the caller that nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The constructor passed 0 observed fields to super, and this returns false for any input, so
     * no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing into the views; it only clears the flags so hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemCartRideCollectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and creates the binding, which is then cast;
     * attachToRoot decides whether the new view is added to root.
     */
    public static ItemCartRideCollectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCartRideCollectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_cart_ride_collect, root, attachToRoot, bindingComponent);
    }
    public static ItemCartRideCollectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the inflater does not apply the root's
     * layout attributes from XML. The view then goes through the tag check in bind.
     */
    public static ItemCartRideCollectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_cart_ride_collect, null, false), bindingComponent);
    }
    public static ItemCartRideCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemCartRideCollectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string. A view from another layout, or one with
        // a null tag, fails, and the RuntimeException names the tag it found.
        if (!"layout/item_cart_ride_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartRideCollectBinding(bindingComponent, view);
    }
}
