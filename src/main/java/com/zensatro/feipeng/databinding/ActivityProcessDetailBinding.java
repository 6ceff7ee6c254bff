/*
 * Wraps the activity_process_detail layout, whether freshly inflated or already inflated, in an
 * object that exposes its views as typed public final fields and keeps them in step with an
 * embedded title-bar binding. The static tables tell mapBindings which slot of a 46-entry array
 * each view or include lands in, and the constructor casts those slots into the fields. Change
 * tracking lives in mDirtyFlags, guarded by synchronized(this). invalidateAll and
 * onChangeIncludeTitleBar set bits, hasPendingBindings reads them, and executeBindings clears them
 * and runs the included binding. bind accepts a view only if its tag names this layout.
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
import com.zensatro.feipeng.view.WrapLinearLayout;

public class ActivityProcessDetailBinding extends android.databinding.ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 46 is the slot count and must match the count passed to mapBindings in the
        // constructor. Slots 0 and 1 hold the two LinearLayouts without ids, slot 2 holds the
        // include, and slots 3 to 45 hold the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        // Index 0 is the parent view's slot. The include's layout name, target slot 2 and layout
        // resource are given as parallel arrays with one entry each.
        sIncludes.setIncludes(0, 
            new String[] {"transparent_title_bar_layout"},
            new int[] {2},
            new int[] {com.zensatro.feipeng.R.layout.transparent_title_bar_layout});
        // Maps each view id to the array slot whose cast fills the matching field below, so these
        // numbers must agree with the constructor's indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.convenientBanner, 3);
        sViewsWithIds.put(R.id.banner_default_iv, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.status_tv, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
        sViewsWithIds.put(R.id.type1_tv, 8);
        sViewsWithIds.put(R.id.type_layout, 9);
        sViewsWithIds.put(R.id.type2_tv, 10);
        sViewsWithIds.put(R.id.craft_layout, 11);
        sViewsWithIds.put(R.id.describe_tv, 12);
        sViewsWithIds.put(R.id.business_license_tv, 13);
        sViewsWithIds.put(R.id.business_license_line, 14);
        sViewsWithIds.put(R.id.purchase_quantity_layout, 15);
        sViewsWithIds.put(R.id.purchase_quantity_tv, 16);
        sViewsWithIds.put(R.id.purchase_quantity_line, 17);
        sViewsWithIds.put(R.id.contact_people_tv, 18);
        sViewsWithIds.put(R.id.phone_layout, 19);
        sViewsWithIds.put(R.id.contact_phone_tv, 20);
        sViewsWithIds.put(R.id.phone_line, 21);
        sViewsWithIds.put(R.id.address_tv, 22);
        sViewsWithIds.put(R.id.post_time_tv, 23);
        sViewsWithIds.put(R.id.end_time_ll, 24);
        sViewsWithIds.put(R.id.end_time_tv, 25);
        sViewsWithIds.put(R.id.end_time_line, 26);
        sViewsWithIds.put(R.id.process_layout, 27);
        sViewsWithIds.put(R.id.process_share_tv, 28);
        sViewsWithIds.put(R.id.process_collect_tv, 29);
        sViewsWithIds.put(R.id.process_chat_btn, 30);
        sViewsWithIds.put(R.id.my_process_layout, 31);
        sViewsWithIds.put(R.id.my_process_share_tv, 32);
        sViewsWithIds.put(R.id.my_process_sold_out_tv, 33);
        sViewsWithIds.put(R.id.my_process_delete_tv, 34);
        sViewsWithIds.put(R.id.my_process_edit_btn, 35);
        sViewsWithIds.put(R.id.purchasing_info_layout, 36);
        sViewsWithIds.put(R.id.purchasing_info_share_tv, 37);
        sViewsWithIds.put(R.id.purchasing_info_collect_tv, 38);
        sViewsWithIds.put(R.id.purchasing_info_chat_tv, 39);
        sViewsWithIds.put(R.id.purchasing_info_supply_btn, 40);
        sViewsWithIds.put(R.id.my_purchasing_info_layout, 41);
        sViewsWithIds.put(R.id.my_purchasing_info_share_tv, 42);
        sViewsWithIds.put(R.id.my_purchasing_info_sold_out_tv, 43);
        sViewsWithIds.put(R.id.my_purchasing_info_delete_tv, 44);
        sViewsWithIds.put(R.id.my_purchasing_info_edit_btn, 45);
    }
    // views
    public final TextView addressTv;
    public final ImageView bannerDefaultIv;
    public final View businessLicenseLine;
    public final TextView businessLicenseTv;
    public final TextView contactPeopleTv;
    public final TextView contactPhoneTv;
    public final ConvenientBanner convenientBanner;
    public final WrapLinearLayout craftLayout;
    public final TextView describeTv;
    public final TextView distanceTv;
    public final View endTimeLine;
    public final LinearLayout endTimeLl;
    public final TextView endTimeTv;
    /**
     * Nested binding for the included title bar. It is registered as a contained binding, so its
     * changes and its rebinding run through this object.
     */
    public final TransparentTitleBarLayoutBinding includeTitleBar;
    public final TextView myProcessDeleteTv;
    public final Button myProcessEditBtn;
    public final LinearLayout myProcessLayout;
    public final TextView myProcessShareTv;
    public final TextView myProcessSoldOutTv;
    public final TextView myPurchasingInfoDeleteTv;
    public final Button myPurchasingInfoEditBtn;
    public final LinearLayout myPurchasingInfoLayout;
    public final TextView myPurchasingInfoShareTv;
    public final TextView myPurchasingInfoSoldOutTv;
    public final TextView nameTv;
    public final LinearLayout phoneLayout;
    public final View phoneLine;
    public final TextView postTimeTv;
    public final Button processChatBtn;
    public final TextView processCollectTv;
    public final LinearLayout processLayout;
    public final TextView processShareTv;
    public final LinearLayout purchaseQuantityLayout;
    public final View purchaseQuantityLine;
    public final TextView purchaseQuantityTv;
    public final TextView purchasingInfoChatTv;
    public final TextView purchasingInfoCollectTv;
    public final LinearLayout purchasingInfoLayout;
    public final TextView purchasingInfoShareTv;
    public final Button purchasingInfoSupplyBtn;
    public final TextView statusTv;
    public final TextView type1Tv;
    public final TextView type2Tv;
    public final WrapLinearLayout typeLayout;
    /**
     * The root LinearLayout (slot 0) and a second LinearLayout (slot 1) have no ids and are held
     * so their binding tags can be cleared.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivityProcessDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, id 0, which is the included title bar handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns 46 slots filled according to sIncludes and
        // sViewsWithIds. Each cast below assumes the view at that slot has that type; if the
        // layout changes a view's type without changing its cast, a ClassCastException is thrown
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[22];
        this.bannerDefaultIv = (ImageView) bindings[4];
        this.businessLicenseLine = (View) bindings[14];
        this.businessLicenseTv = (TextView) bindings[13];
        this.contactPeopleTv = (TextView) bindings[18];
        this.contactPhoneTv = (TextView) bindings[20];
        this.convenientBanner = (ConvenientBanner) bindings[3];
        this.craftLayout = (WrapLinearLayout) bindings[11];
        this.describeTv = (TextView) bindings[12];
        this.distanceTv = (TextView) bindings[7];
        this.endTimeLine = (View) bindings[26];
        this.endTimeLl = (LinearLayout) bindings[24];
        this.endTimeTv = (TextView) bindings[25];
        this.includeTitleBar = (TransparentTitleBarLayoutBinding) bindings[2];
        // Registering the include lets this binding receive its change notifications as local
        // field 0 and run its bindings from executeBindings.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag removes the marker used to locate this view during mapping; setRootTag
        // below then stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myProcessDeleteTv = (TextView) bindings[34];
        this.myProcessEditBtn = (Button) bindings[35];
        this.myProcessLayout = (LinearLayout) bindings[31];
        this.myProcessShareTv = (TextView) bindings[32];
        this.myProcessSoldOutTv = (TextView) bindings[33];
        this.myPurchasingInfoDeleteTv = (TextView) bindings[44];
        this.myPurchasingInfoEditBtn = (Button) bindings[45];
        this.myPurchasingInfoLayout = (LinearLayout) bindings[41];
        this.myPurchasingInfoShareTv = (TextView) bindings[42];
        this.myPurchasingInfoSoldOutTv = (TextView) bindings[43];
        this.nameTv = (TextView) bindings[5];
        this.phoneLayout = (LinearLayout) bindings[19];
        this.phoneLine = (View) bindings[21];
        this.postTimeTv = (TextView) bindings[23];
        this.processChatBtn = (Button) bindings[30];
        this.processCollectTv = (TextView) bindings[29];
        this.processLayout = (LinearLayout) bindings[27];
        this.processShareTv = (TextView) bindings[28];
        this.purchaseQuantityLayout = (LinearLayout) bindings[15];
        this.purchaseQuantityLine = (View) bindings[17];
        this.purchaseQuantityTv = (TextView) bindings[16];
        this.purchasingInfoChatTv = (TextView) bindings[39];
        this.purchasingInfoCollectTv = (TextView) bindings[38];
        this.purchasingInfoLayout = (LinearLayout) bindings[36];
        this.purchasingInfoShareTv = (TextView) bindings[37];
        this.purchasingInfoSupplyBtn = (Button) bindings[40];
        this.statusTv = (TextView) bindings[6];
        this.type1Tv = (TextView) bindings[8];
        this.type2Tv = (TextView) bindings[10];
        this.typeLayout = (WrapLinearLayout) bindings[9];
        setRootTag(root);
        // Schedules the first pass, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-layout flag in the mapping below. Assigning rather than
                // or-ing replaces whatever bits were set, including the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it is invalidated separately before requestRebind
        // schedules a pass on this binding.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding or the include has flags set, so a clean
        // parent with a dirty title bar still reports true.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is refused and false is returned; setting a
     * variable here has no effect.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included title bar, is observed; any other id falls through to
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((TransparentTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(TransparentTitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change to the whole include. It sets flag 0x1 and returns true so
            // a rebind is requested, while any other field id returns false.
            case 0: {
                synchronized(this) {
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
        // The flags are copied and zeroed under the same lock the setters use, so a change
        // arriving afterwards sets fresh bits rather than being wiped by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the pass consists only of running the
        // included title bar's bindings.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Uses the default binding component.
     */
    public static ActivityProcessDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil so the view is attached to root when attachToRoot is true.
     * With false, root only supplies layout parameters.
     */
    public static ActivityProcessDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProcessDetailBinding>inflate(inflater, com.zensatro.feipeng.R.layout.activity_process_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityProcessDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the result is detached and its tag is
     * checked like that of any other view.
     */
    public static ActivityProcessDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.activity_process_detail, null, false), bindingComponent);
    }
    public static ActivityProcessDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of this layout carries the tag layout/activity_process_detail_0. A view from
        // another layout, or a root without that tag, fails here with a RuntimeException that
        // shows the tag found.
        if (!"layout/activity_process_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
