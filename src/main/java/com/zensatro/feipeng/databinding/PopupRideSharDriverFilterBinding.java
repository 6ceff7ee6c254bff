/*
 * Binds the popup_ride_shar_driver_filter layout by finding its views once and exposing them as
 * public final fields: an EditText, several TextViews, two Buttons and a LinearLayout. No
 * variables or expressions are involved, so the binding never sets view content. The factories
 * inflate or accept a root, and the constructor maps a 12-slot array from tags and ids and casts
 * each slot into its field. A lock-guarded dirty flag is the only mutable state: invalidateAll
 * sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class PopupRideSharDriverFilterBinding extends ViewDataBinding {

    public final TextView carTypeTv;
    public final Button clearBtn;
    public final TextView endAddressTv;
    public final TextView endTimeTv;
    public final EditText keyWordEt;
    public final LinearLayout shadeLayout;
    public final TextView startAddressTv;
    public final TextView startTimeTv;
    public final Button succeedBtn;
    public final TextView waySiteTv;
    /**
     * Begins as -1 (all bits set), so pending work shows at once. It is set to 1 in the
     * constructor and to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;
    /**
     * Slots 0 and 1 come from binding tags, not ids, so they have no sViewsWithIds entries.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the remaining slots 2 to 11 by id. For example, way_site_tv goes to 5 and
     * car_type_tv to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.start_address_tv, 3);
        sViewsWithIds.put(R.id.end_address_tv, 4);
        sViewsWithIds.put(R.id.way_site_tv, 5);
        sViewsWithIds.put(R.id.start_time_tv, 6);
        sViewsWithIds.put(R.id.end_time_tv, 7);
        sViewsWithIds.put(R.id.car_type_tv, 8);
        sViewsWithIds.put(R.id.clear_btn, 9);
        sViewsWithIds.put(R.id.succeed_btn, 10);
        sViewsWithIds.put(R.id.shade_layout, 11);
    }

    public PopupRideSharDriverFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The count of observed local fields is 0, so nothing will call onFieldChange with real
        // work.
        super(bindingComponent, root, 0);
        // 12 is the top slot (11, shade_layout) plus one. Every slot in sViewsWithIds must stay
        // below it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast has to fit the layout's view type. If slot 8 were not a TextView, a
        // ClassCastException would occur here.
        this.carTypeTv = (TextView) bindings[8];
        this.clearBtn = (Button) bindings[9];
        this.endAddressTv = (TextView) bindings[4];
        this.endTimeTv = (TextView) bindings[7];
        this.keyWordEt = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that identified the view during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.shadeLayout = (LinearLayout) bindings[11];
        this.startAddressTv = (TextView) bindings[3];
        this.startTimeTv = (TextView) bindings[6];
        this.succeedBtn = (Button) bindings[10];
        this.waySiteTv = (TextView) bindings[5];
        // Attaches this binding to the root so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Java does not guarantee atomic long writes without synchronization, and this lock also
        // pairs with the read-and-clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, which covers the span from construction to the first
            // scheduled rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this binding has no variables to accept.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings becomes false. There is nothing
        // else to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupRideSharDriverFilterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRideSharDriverFilterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil. root may supply layout parameters even when
        // the view is not attached.
        return (PopupRideSharDriverFilterBinding) DataBindingUtil.<PopupRideSharDriverFilterBinding>inflate(inflater, com.zensatro.feipeng.R.layout.popup_ride_shar_driver_filter, root, attachToRoot, bindingComponent);
    }

    public static PopupRideSharDriverFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRideSharDriverFilterBinding inflate(LayoutInflater inflater,
                                                           DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, so its root layout attributes wait for a parent.
        // bind checks its tag before the binding is built.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.popup_ride_shar_driver_filter, null, false), bindingComponent);
    }

    public static PopupRideSharDriverFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRideSharDriverFilterBinding bind(View view,
                                                        DataBindingComponent bindingComponent) {
        // Any other tag, including null, makes equals false and throws a RuntimeException showing
        // the tag that was found.
        if (!"layout/popup_ride_shar_driver_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRideSharDriverFilterBinding(bindingComponent, view);
    }
}
