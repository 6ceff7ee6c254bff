/*
 * Binds the activity_ride_sharing_detail layout. It looks up 33 views once, by tag and by resource
 * id, and exposes most of them as final public fields, while the root and the layout in slot 1
 * stay private. No variables are accepted, so the only binding work is forwarding to the included
 * TransparentTitleBarLayoutBinding. One dirty-flag word, guarded by synchronized(this), records a
 * title bar change (bit 0x1) or a full invalidation (bit 0x2). invalidateAll sets the flags and
 * requests a rebind, and executeBindings clears them before running the included binding.
 * Instances come from the static inflate and bind factories.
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

public class ActivityRideSharingDetailBinding extends ViewDataBinding {
    /**
     * One slot per bound view, 33 in all, matching the count passed to mapBindings; the static
     * block registers the title bar include in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(33);
    /**
     * Maps view resource ids to slot numbers 3 to 32; it is filled once in the static block and
     * read by mapBindings in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressTv;
    public final ImageView bannerDefaultIv;
    public final TextView content1Tv;
    public final TextView content2Tv;
    public final TextView content3Tv;
    public final TextView content4Tv;
    public final ConvenientBanner convenientBanner;
    public final TextView describeTv;
    public final TextView distanceTv;
    public final TextView endAddressTv;
    public final TextView freightTv;
    /**
     * Binding of the included title bar layout, held in slot 2; its changes reach this class
     * through onFieldChange as local field id 0.
     */
    public final TransparentTitleBarLayoutBinding includeTitleBar;
    public final TextView journeyTv;
    /**
     * The root (slot 0) and the layout in slot 1 are not in the id map, so this class reaches them
     * only through these private fields.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView myRideSharingDeleteTv;
    public final Button myRideSharingEditBtn;
    public final LinearLayout myRideSharingLayout;
    public final TextView myRideSharingShareTv;
    public final TextView myRideSharingSoldOutTv;
    public final TextView noPriceTv;
    public final TextView packTv;
    public final TextView peopleTv;
    public final TextView phoneTv;
    public final TextView postTimeTv;
    public final TextView priceTv;
    public final Button rideSharingChatBtn;
    public final TextView rideSharingCollectTv;
    public final LinearLayout rideSharingLayout;
    public final TextView rideSharingShareTv;
    public final TextView startAddressTv;
    public final ImageView waySiteIv;
    public final TextView weightTv;
    /**
     * Starts at -1 so every bit is set and a new binding counts as pending; bit 0x1 marks a title
     * bar change and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityRideSharingDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the only one is includeTitleBar, which
        // onFieldChange handles as local field id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the views by slot; each cast below must match the
        // view type at that slot, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[22];
        this.bannerDefaultIv = (ImageView) bindings[4];
        this.content1Tv = (TextView) bindings[8];
        this.content2Tv = (TextView) bindings[10];
        this.content3Tv = (TextView) bindings[13];
        this.content4Tv = (TextView) bindings[12];
        this.convenientBanner = (ConvenientBanner) bindings[3];
        this.describeTv = (TextView) bindings[15];
        this.distanceTv = (TextView) bindings[6];
        this.endAddressTv = (TextView) bindings[7];
        this.freightTv = (TextView) bindings[19];
        this.includeTitleBar = (TransparentTitleBarLayoutBinding) bindings[2];
        // Makes this binding the parent of the included one, so the title bar's rebinds are driven
        // from this binding's executeBindings.
        setContainedBinding(this.includeTitleBar);
        this.journeyTv = (TextView) bindings[18];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so other code is free to use
        // setTag on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myRideSharingDeleteTv = (TextView) bindings[31];
        this.myRideSharingEditBtn = (Button) bindings[32];
        this.myRideSharingLayout = (LinearLayout) bindings[28];
        this.myRideSharingShareTv = (TextView) bindings[29];
        this.myRideSharingSoldOutTv = (TextView) bindings[30];
        this.noPriceTv = (TextView) bindings[16];
        this.packTv = (TextView) bindings[11];
        this.peopleTv = (TextView) bindings[20];
        this.phoneTv = (TextView) bindings[21];
        this.postTimeTv = (TextView) bindings[23];
        this.priceTv = (TextView) bindings[17];
        this.rideSharingChatBtn = (Button) bindings[27];
        this.rideSharingCollectTv = (TextView) bindings[26];
        this.rideSharingLayout = (LinearLayout) bindings[24];
        this.rideSharingShareTv = (TextView) bindings[25];
        this.startAddressTv = (TextView) bindings[5];
        this.waySiteIv = (ImageView) bindings[14];
        this.weightTv = (TextView) bindings[9];
        // Attaches this binding to the root view so the binding can later be found from the view.
        setRootTag(root);
        // Construction ends with a rebind scheduled rather than already performed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TransparentTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1 and returns true, which tells the base class to schedule a rebind;
     * other field ids return false and change nothing.
     */
    private boolean onChangeIncludeTitleBar(TransparentTitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    /**
     * Inflates with a parent through DataBindingUtil, so the parent's layout params apply and the
     * root can be attached at once when attachToRoot is true.
     */
    public static ActivityRideSharingDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRideSharingDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRideSharingDetailBinding) DataBindingUtil.<ActivityRideSharingDetailBinding>inflate(inflater, R.layout.activity_ride_sharing_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityRideSharingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root stays detached; bind then
     * checks it and wraps it.
     */
    public static ActivityRideSharingDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ride_sharing_detail, null, false), bindingComponent);
    }

    public static ActivityRideSharingDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A view whose tag is not this layout's root marker, including a null tag, throws a
     * RuntimeException that names the tag; a match builds the binding on that view.
     */
    public static ActivityRideSharingDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_ride_sharing_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRideSharingDetailBinding(bindingComponent, view);
    }

    static {
        // Registers one include inside slot 0, the root: the transparent title bar layout goes to
        // slot 2, which the constructor casts to TransparentTitleBarLayoutBinding.
        sIncludes.setIncludes(0,
                new String[]{"transparent_title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.transparent_title_bar_layout});
        // Each id maps to the slot the constructor reads, so changing a number here means changing
        // the matching index there; for example, content4_tv is slot 12 and is read as
        // bindings[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.convenientBanner, 3);
        sViewsWithIds.put(R.id.banner_default_iv, 4);
        sViewsWithIds.put(R.id.start_address_tv, 5);
        sViewsWithIds.put(R.id.distance_tv, 6);
        sViewsWithIds.put(R.id.end_address_tv, 7);
        sViewsWithIds.put(R.id.content1_tv, 8);
        sViewsWithIds.put(R.id.weight_tv, 9);
        sViewsWithIds.put(R.id.content2_tv, 10);
        sViewsWithIds.put(R.id.pack_tv, 11);
        sViewsWithIds.put(R.id.content4_tv, 12);
        sViewsWithIds.put(R.id.content3_tv, 13);
        sViewsWithIds.put(R.id.way_site_iv, 14);
        sViewsWithIds.put(R.id.describe_tv, 15);
        sViewsWithIds.put(R.id.no_price_tv, 16);
        sViewsWithIds.put(R.id.price_tv, 17);
        sViewsWithIds.put(R.id.journey_tv, 18);
        sViewsWithIds.put(R.id.freight_tv, 19);
        sViewsWithIds.put(R.id.people_tv, 20);
        sViewsWithIds.put(R.id.phone_tv, 21);
        sViewsWithIds.put(R.id.address_tv, 22);
        sViewsWithIds.put(R.id.post_time_tv, 23);
        sViewsWithIds.put(R.id.ride_sharing_layout, 24);
        sViewsWithIds.put(R.id.ride_sharing_share_tv, 25);
        sViewsWithIds.put(R.id.ride_sharing_collect_tv, 26);
        sViewsWithIds.put(R.id.ride_sharing_chat_btn, 27);
        sViewsWithIds.put(R.id.my_ride_sharing_layout, 28);
        sViewsWithIds.put(R.id.my_ride_sharing_share_tv, 29);
        sViewsWithIds.put(R.id.my_ride_sharing_sold_out_tv, 30);
        sViewsWithIds.put(R.id.my_ride_sharing_delete_tv, 31);
        sViewsWithIds.put(R.id.my_ride_sharing_edit_btn, 32);
    }
}
