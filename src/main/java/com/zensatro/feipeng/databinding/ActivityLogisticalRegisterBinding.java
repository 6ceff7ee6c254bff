/*
 * Binds the activity_logistical_register layout, exposing the title bar include as a child binding
 * and 23 other id-bearing views (text views, inputs, image views, recycler views and a button) as
 * plain final fields for the caller to drive directly. No variables or expressions exist here, so
 * the dirty flags track only the title bar: bit 0 for its changes and bit 1 for a full refresh.
 * The constructor finds the views once through the static include and id tables, and each rebind
 * pass just executes the title bar's binding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityLogisticalRegisterBinding extends ViewDataBinding {
    /**
     * Holds only the title bar include, at slot 2 under the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the 26-entry array; the static block fills it, and it is
     * how every plain view field is found.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressTv;
    public final Button affirmLoginBtn;
    public final EditText carDescribe;
    public final LinearLayout detailsLayout;
    public final TitleBarLayoutBinding includeTitleBar;
    public final EditText inputCarLenth;
    public final EditText inputCarNumber;
    public final EditText inputCarWeight;
    /**
     * Bit 0 (value 1) marks a title bar change and bit 1 (value 2) a full refresh; it is guarded
     * by synchronized (this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView nameTv;
    public final TextView newPhotosTitle;
    public final RecyclerView oldPhotosRecyclerView;
    public final TextView oldPhotosTitle;
    public final TextView phoneTv;
    public final ImageView photoPositive;
    public final ImageView photoSide;
    public final RecyclerView recyclerViewCarPhoto;
    public final RecyclerView rvPositivePhoto;
    public final RecyclerView rvSidePhoto;
    public final LinearLayout selectAddressLayout;
    public final TextView selectAddressTv;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView writeDescribeTv;

    public ActivityLogisticalRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, the title bar binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll at the end of the constructor replaces the value
        // with 2.
        this.mDirtyFlags = -1;
        // 26 slots: root 0, inner container 1, title bar 2, then the id-mapped views 3 to 25.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        // Plain views are cast straight from their slots, whose indices follow sViewsWithIds; for
        // example, R.id.address_tv was put at 7.
        this.addressTv = (TextView) bindings[7];
        this.affirmLoginBtn = (Button) bindings[25];
        this.carDescribe = (EditText) bindings[23];
        this.detailsLayout = (LinearLayout) bindings[4];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Only the title bar is a contained binding; the other fields are ordinary views with no
        // binding of their own.
        setContainedBinding(this.includeTitleBar);
        this.inputCarLenth = (EditText) bindings[11];
        this.inputCarNumber = (EditText) bindings[13];
        this.inputCarWeight = (EditText) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag the bind check read, before setRootTag attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTv = (TextView) bindings[5];
        this.newPhotosTitle = (TextView) bindings[21];
        this.oldPhotosRecyclerView = (RecyclerView) bindings[20];
        this.oldPhotosTitle = (TextView) bindings[19];
        this.phoneTv = (TextView) bindings[6];
        this.photoPositive = (ImageView) bindings[17];
        this.photoSide = (ImageView) bindings[18];
        this.recyclerViewCarPhoto = (RecyclerView) bindings[22];
        this.rvPositivePhoto = (RecyclerView) bindings[15];
        this.rvSidePhoto = (RecyclerView) bindings[16];
        this.selectAddressLayout = (LinearLayout) bindings[3];
        this.selectAddressTv = (TextView) bindings[8];
        this.textView4 = (TextView) bindings[10];
        this.textView5 = (TextView) bindings[9];
        this.textView6 = (TextView) bindings[14];
        this.writeDescribeTv = (TextView) bindings[24];
        setRootTag(root);
        // Runs last so the title bar field is already assigned when it is invalidated.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-refresh bit only, replacing any pending title-bar bit.
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // When its own flags are 0, the result depends on whether the title bar has work pending.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the title bar; any other id returns false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        // Only field id 0 sets bit 0 and returns true, which makes the base class request a
        // rebind; for example, flags of 0 become 1.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears the flags under the lock, then executes the title bar; the plain views have nothing
     * bound, so this pass leaves them alone.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    /**
     * The default-component overloads forward to the ones that take an explicit component.
     */
    public static ActivityLogisticalRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLogisticalRegisterBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistical_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticalRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with a null parent and routes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_logistical_register, null, false), bindingComponent);
    }

    public static ActivityLogisticalRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws with the tag that
        // was found.
        if ("layout/activity_logistical_register_0".equals(view.getTag())) {
            return new ActivityLogisticalRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Size 26 must equal the count passed to mapBindings.
        IncludedLayouts includedLayouts = new IncludedLayouts(26);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        // Ids are put in slot order 3 to 25; textView5 comes before textView4, so the field names
        // do not follow slot order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_address_layout, 3);
        sViewsWithIds.put(R.id.details_layout, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.phone_tv, 6);
        sViewsWithIds.put(R.id.address_tv, 7);
        sViewsWithIds.put(R.id.select_address_tv, 8);
        sViewsWithIds.put(R.id.textView5, 9);
        sViewsWithIds.put(R.id.textView4, 10);
        sViewsWithIds.put(R.id.input_car_lenth, 11);
        sViewsWithIds.put(R.id.input_car_weight, 12);
        sViewsWithIds.put(R.id.input_car_number, 13);
        sViewsWithIds.put(R.id.textView6, 14);
        sViewsWithIds.put(R.id.rv_positive_photo, 15);
        sViewsWithIds.put(R.id.rv_side_photo, 16);
        sViewsWithIds.put(R.id.photo_positive, 17);
        sViewsWithIds.put(R.id.photo_side, 18);
        sViewsWithIds.put(R.id.old_photos_title, 19);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 20);
        sViewsWithIds.put(R.id.new_photos_title, 21);
        sViewsWithIds.put(R.id.recycler_view_car_photo, 22);
        sViewsWithIds.put(R.id.car_describe, 23);
        sViewsWithIds.put(R.id.write_describe_tv, 24);
        sViewsWithIds.put(R.id.affirm_login_btn, 25);
    }
}
