/*
 * Exposes the views of the fragment_my layout as typed final fields, with no data variables to
 * bind. The static table assigns view ids to slots 4 through 32, and slots 0 to 3 hold
 * LinearLayouts without id entries. mapBindings fills a 33-slot array from that table, and the
 * constructor casts each slot to its field. Instances are created through the inflate and bind
 * factories, and bind requires the fragment_my marker tag. mDirtyFlags is read and written only
 * under the object lock, by invalidateAll, hasPendingBindings and executeBindings.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class FragmentMyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slots 4 to 32 only, so slots 0 to 3 are reached without an id entry. The order of puts
     * mirrors the slot numbers, not any order the fields are declared in.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_iv, 4);
        sViewsWithIds.put(R.id.message_fl, 5);
        sViewsWithIds.put(R.id.message_iv, 6);
        sViewsWithIds.put(R.id.unread_msg_number, 7);
        sViewsWithIds.put(R.id.profile_image, 8);
        sViewsWithIds.put(R.id.company_name_tv, 9);
        sViewsWithIds.put(R.id.attestation_tv, 10);
        sViewsWithIds.put(R.id.image_waitpay, 11);
        sViewsWithIds.put(R.id.indicator_pay, 12);
        sViewsWithIds.put(R.id.image_waitfahuo, 13);
        sViewsWithIds.put(R.id.indicator_delivery, 14);
        sViewsWithIds.put(R.id.image_shouhuo, 15);
        sViewsWithIds.put(R.id.indicator_receiving, 16);
        sViewsWithIds.put(R.id.image_tuihuo, 17);
        sViewsWithIds.put(R.id.indicator_refund, 18);
        sViewsWithIds.put(R.id.my_order, 19);
        sViewsWithIds.put(R.id.image_waitpay2, 20);
        sViewsWithIds.put(R.id.indicator_pay2, 21);
        sViewsWithIds.put(R.id.image_waitfahuo2, 22);
        sViewsWithIds.put(R.id.indicator_delivery2, 23);
        sViewsWithIds.put(R.id.image_shouhuo2, 24);
        sViewsWithIds.put(R.id.indicator_receiving2, 25);
        sViewsWithIds.put(R.id.image_tuihuo2, 26);
        // imageView2 takes slot 27, between image_tuihuo2 at 26 and indicator_refund2 at 28, which
        // moves the second-row refund indicator one slot past the pattern of the first row.
        sViewsWithIds.put(R.id.imageView2, 27);
        sViewsWithIds.put(R.id.indicator_refund2, 28);
        sViewsWithIds.put(R.id.my_order2, 29);
        sViewsWithIds.put(R.id.my_info_publish_gridview, 30);
        sViewsWithIds.put(R.id.my_auth_gridview, 31);
        sViewsWithIds.put(R.id.my_rests_gridview, 32);
    }
    /**
     * Initially -1L, every bit set, so the object reports pending bindings before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    public final android.widget.TextView attestationTv;
    public final android.widget.TextView companyNameTv;
    public final android.widget.LinearLayout imageShouhuo;
    public final android.widget.LinearLayout imageShouhuo2;
    public final android.widget.LinearLayout imageTuihuo;
    public final android.widget.LinearLayout imageTuihuo2;
    /**
     * The only ImageView in the order rows, read from slot 27.
     */
    public final android.widget.ImageView imageView2;
    public final android.widget.LinearLayout imageWaitfahuo;
    public final android.widget.LinearLayout imageWaitfahuo2;
    public final android.widget.LinearLayout imageWaitpay;
    public final android.widget.LinearLayout imageWaitpay2;
    public final android.widget.TextView indicatorDelivery;
    public final android.widget.TextView indicatorDelivery2;
    public final android.widget.TextView indicatorPay;
    public final android.widget.TextView indicatorPay2;
    public final android.widget.TextView indicatorReceiving;
    public final android.widget.TextView indicatorReceiving2;
    public final android.widget.TextView indicatorRefund;
    public final android.widget.TextView indicatorRefund2;
    /**
     * Slots 0 to 3, all LinearLayouts held privately. Each has its tag cleared in the constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.LinearLayout mboundView3;
    public final android.widget.FrameLayout messageFl;
    public final android.widget.ImageView messageIv;
    /**
     * Three MyGridView fields fill slots 30, 31 and 32, the last three entries of the id table.
     */
    public final com.zensatro.feipeng.view.MyGridView myAuthGridview;
    public final com.zensatro.feipeng.view.MyGridView myInfoPublishGridview;
    public final android.widget.LinearLayout myOrder;
    public final android.widget.LinearLayout myOrder2;
    public final com.zensatro.feipeng.view.MyGridView myRestsGridview;
    /**
     * The profile picture view is a CircleImageView from the de.hdodenhof circleimageview library,
     * taken from slot 8.
     */
    public final de.hdodenhof.circleimageview.CircleImageView profileImage;
    public final android.widget.ImageView settingIv;
    public final android.widget.TextView unreadMsgNumber;

    public FragmentMyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // 33 is one more than the highest slot, 32, so every index from 0 to 32 exists in the
        // returned array.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        // Each cast must match the view's class in the layout. A mismatch throws
        // ClassCastException here, during construction.
        this.attestationTv = (android.widget.TextView) bindings[10];
        this.companyNameTv = (android.widget.TextView) bindings[9];
        this.imageShouhuo = (android.widget.LinearLayout) bindings[15];
        this.imageShouhuo2 = (android.widget.LinearLayout) bindings[24];
        this.imageTuihuo = (android.widget.LinearLayout) bindings[17];
        this.imageTuihuo2 = (android.widget.LinearLayout) bindings[26];
        this.imageView2 = (android.widget.ImageView) bindings[27];
        // The first order row uses slots 11 to 18, pairing each LinearLayout with the TextView in
        // the next slot: waitpay 11 with pay 12, waitfahuo 13 with delivery 14, shouhuo 15 with
        // receiving 16 and tuihuo 17 with refund 18.
        this.imageWaitfahuo = (android.widget.LinearLayout) bindings[13];
        // The second row repeats the pattern at slots 20 to 28, except that imageView2 sits at 27,
        // so tuihuo2 at 26 is followed by refund2 at 28.
        this.imageWaitfahuo2 = (android.widget.LinearLayout) bindings[22];
        this.imageWaitpay = (android.widget.LinearLayout) bindings[11];
        this.imageWaitpay2 = (android.widget.LinearLayout) bindings[20];
        this.indicatorDelivery = (android.widget.TextView) bindings[14];
        this.indicatorDelivery2 = (android.widget.TextView) bindings[23];
        this.indicatorPay = (android.widget.TextView) bindings[12];
        this.indicatorPay2 = (android.widget.TextView) bindings[21];
        this.indicatorReceiving = (android.widget.TextView) bindings[16];
        this.indicatorReceiving2 = (android.widget.TextView) bindings[25];
        this.indicatorRefund = (android.widget.TextView) bindings[18];
        this.indicatorRefund2 = (android.widget.TextView) bindings[28];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags of all four id-less LinearLayouts, slots 0 to 3, are cleared once mapping has
        // used them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.messageFl = (android.widget.FrameLayout) bindings[5];
        this.messageIv = (android.widget.ImageView) bindings[6];
        this.myAuthGridview = (com.zensatro.feipeng.view.MyGridView) bindings[31];
        this.myInfoPublishGridview = (com.zensatro.feipeng.view.MyGridView) bindings[30];
        this.myOrder = (android.widget.LinearLayout) bindings[19];
        this.myOrder2 = (android.widget.LinearLayout) bindings[29];
        this.myRestsGridview = (com.zensatro.feipeng.view.MyGridView) bindings[32];
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[8];
        this.settingIv = (android.widget.ImageView) bindings[4];
        this.unreadMsgNumber = (android.widget.TextView) bindings[7];
        // Attaches this binding to root so it can be found from the view later.
        setRootTag(root);
        // Schedules the initial rebind, after which hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The write happens under the same lock that executeBindings uses to read and
                // reset the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending: -1 before construction finishes, 0x1 after
            // invalidateAll, and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every variableId is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means an invalidateAll that follows sets 0x1
            // again and is not erased by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_my, attaching it to root only when attachToRoot is
        // true, and returns the binding.
        return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_my, null, false), bindingComponent);
    }
    public static FragmentMyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with the fragment_my marker. A null tag or another layout's
        // tag throws, and the message includes the tag found.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }
}
