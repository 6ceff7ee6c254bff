/*
 * Gives typed access to the taxi-detail layout's views after a single walk of the view tree. The
 * static tables place the title-bar include in slot 2 and 21 id-bearing views in slots 3 to 23 of
 * a 24-slot array, and the constructor casts each slot into a public field. No variables are
 * declared, so the dirty flags only track the included title bar, and invalidateAll,
 * hasPendingBindings and executeBindings each forward to it. The static inflate and bind methods
 * create instances.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zensatro.feipeng.R;

public class ActivityTaxiDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    public final TextView addressTv;
    public final ImageView bannerDefaultIv;
    public final TextView carLengthTv;
    public final TextView carNumberTv;
    public final TextView cartTypeTv;
    public final TextView contactsNameTv;
    public final TextView contactsPhoneTv;
    public final ConvenientBanner convenientBanner;
    public final TextView deadWeightTv;
    public final TextView describeTv;
    public final TransparentTitleBarLayoutBinding includeTitleBar;
    public final TextView myTaxiDeleteTv;
    public final Button myTaxiEditBtn;
    public final LinearLayout myTaxiLayout;
    public final TextView myTaxiShareTv;
    public final TextView myTaxiSoldOutTv;
    public final TextView postTimeTv;
    public final TextView stanceTv;
    public final Button taxiChatBtn;
    public final TextView taxiCollectTv;
    public final LinearLayout taxiLayout;
    public final TextView taxiShareTv;

    static {
        // The 24 slots are laid out as follows: 0 and 1 are the tagged LinearLayouts, 2 is the
        // include, and 3 to 23 are the id-mapped views. This count must equal the one passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[]{"transparent_title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.transparent_title_bar_layout});
        // For example, R.id.taxi_chat_btn maps to 18, so the constructor reads bindings[18] into
        // taxiChatBtn. The numbers here and the constructor's casts must agree, or a field
        // receives the wrong view or the cast throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.convenientBanner, 3);
        sViewsWithIds.put(R.id.banner_default_iv, 4);
        sViewsWithIds.put(R.id.cart_type_tv, 5);
        sViewsWithIds.put(R.id.stance_tv, 6);
        sViewsWithIds.put(R.id.dead_weight_tv, 7);
        sViewsWithIds.put(R.id.car_length_tv, 8);
        sViewsWithIds.put(R.id.car_number_tv, 9);
        sViewsWithIds.put(R.id.describe_tv, 10);
        sViewsWithIds.put(R.id.contacts_name_tv, 11);
        sViewsWithIds.put(R.id.contacts_phone_tv, 12);
        sViewsWithIds.put(R.id.address_tv, 13);
        sViewsWithIds.put(R.id.post_time_tv, 14);
        sViewsWithIds.put(R.id.taxi_layout, 15);
        sViewsWithIds.put(R.id.taxi_share_tv, 16);
        sViewsWithIds.put(R.id.taxi_collect_tv, 17);
        sViewsWithIds.put(R.id.taxi_chat_btn, 18);
        sViewsWithIds.put(R.id.my_taxi_layout, 19);
        sViewsWithIds.put(R.id.my_taxi_share_tv, 20);
        sViewsWithIds.put(R.id.my_taxi_sold_out_tv, 21);
        sViewsWithIds.put(R.id.my_taxi_delete_tv, 22);
        sViewsWithIds.put(R.id.my_taxi_edit_btn, 23);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Bit 0 means the title bar changed and bit 1 means a full invalidation. The initial -1 is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityTaxiDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the title-bar include, which is dispatched as id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[13];
        this.bannerDefaultIv = (ImageView) bindings[4];
        this.carLengthTv = (TextView) bindings[8];
        this.carNumberTv = (TextView) bindings[9];
        this.cartTypeTv = (TextView) bindings[5];
        this.contactsNameTv = (TextView) bindings[11];
        this.contactsPhoneTv = (TextView) bindings[12];
        this.convenientBanner = (ConvenientBanner) bindings[3];
        this.deadWeightTv = (TextView) bindings[7];
        this.describeTv = (TextView) bindings[10];
        this.includeTitleBar = (TransparentTitleBarLayoutBinding) bindings[2];
        // Links the title-bar binding to this one so that its updates run as part of this
        // binding's passes.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the mapping tag from each LinearLayout now that its slot is filled.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myTaxiDeleteTv = (TextView) bindings[22];
        this.myTaxiEditBtn = (Button) bindings[23];
        this.myTaxiLayout = (LinearLayout) bindings[19];
        this.myTaxiShareTv = (TextView) bindings[20];
        this.myTaxiSoldOutTv = (TextView) bindings[21];
        this.postTimeTv = (TextView) bindings[14];
        this.stanceTv = (TextView) bindings[6];
        this.taxiChatBtn = (Button) bindings[18];
        this.taxiCollectTv = (TextView) bindings[17];
        this.taxiLayout = (LinearLayout) bindings[15];
        this.taxiShareTv = (TextView) bindings[16];
        // Tags the root so that DataBindingUtil can recover this binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Keeps only the full-invalidation bit, invalidates the title bar as well, and then schedules
     * a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while either this binding's flags or the title bar's own state show unfinished
     * work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variables exist in this layout, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((TransparentTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the "everything changed" id, marks bit 0 and requests a rebind.
     */
    private boolean onChangeIncludeTitleBar(TransparentTitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock so that later changes start a new pass, then runs
     * only the title bar's bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    public static ActivityTaxiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTaxiDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityTaxiDetailBinding)DataBindingUtil.<ActivityTaxiDetailBinding>inflate(inflater, R.layout.activity_taxi_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityTaxiDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The null parent means layout params on the layout's root element are not applied.
     */
    public static ActivityTaxiDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_taxi_detail, null, false), bindingComponent);
    }
    public static ActivityTaxiDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view not inflated from this layout, reporting the tag it actually found.
     */
    public static ActivityTaxiDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_taxi_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTaxiDetailBinding(bindingComponent, view);
    }
}
