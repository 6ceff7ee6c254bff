/*
 * Gives typed access to the views of the process market release screen so screen code can reach
 * each one without looking it up by id. The static tables tell mapBindings which slot of the
 * bindings array each view goes to: the included title bar at 2, the views with ids at 3 to 22,
 * and the two root layouts at 0 and 1. The constructor casts each slot to its field, registers the
 * title bar as a contained binding and schedules a first rebind. The bits in mDirtyFlags, read and
 * written under this object's lock, mark whether the title bar changed or a full refresh is due,
 * and executeBindings clears them and passes the work on to the title bar binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityProcessMarketReleaseBinding extends ViewDataBinding {
    /**
     * 23 is the total number of slots and must equal the count passed to mapBindings, so adding a
     * view means raising both.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
        23);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The title bar layout is included inside the view at slot 0, and its binding is stored at
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {2},
            new int[] {R.layout.title_bar_layout});
        // Keys are view resource ids and values are slots in the bindings array, so each value
        // must be unique and below 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_address_layout, 3);
        sViewsWithIds.put(R.id.details_layout, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.phone_tv, 6);
        sViewsWithIds.put(R.id.address_tv, 7);
        sViewsWithIds.put(R.id.select_address_tv, 8);
        sViewsWithIds.put(R.id.company_name_tv, 9);
        sViewsWithIds.put(R.id.select_process_type_tv, 10);
        sViewsWithIds.put(R.id.process_craft_tv, 11);
        sViewsWithIds.put(R.id.describe_et, 12);
        sViewsWithIds.put(R.id.write_describe_tv, 13);
        sViewsWithIds.put(R.id.old_photos_title, 14);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 15);
        sViewsWithIds.put(R.id.new_photos_title, 16);
        sViewsWithIds.put(R.id.post_image_tips, 17);
        sViewsWithIds.put(R.id.photos_recycler_view, 18);
        sViewsWithIds.put(R.id.purchase_quantity_et, 19);
        sViewsWithIds.put(R.id.end_date_layout, 20);
        sViewsWithIds.put(R.id.end_date_tv, 21);
        sViewsWithIds.put(R.id.affirm_btn, 22);
    }
    public final TextView addressTv;
    public final Button affirmBtn;
    public final TextView companyNameTv;
    public final EditText describeEt;
    public final LinearLayout detailsLayout;
    public final LinearLayout endDateLayout;
    public final TextView endDateTv;
    /**
     * This is a child binding, so its pending work is counted in hasPendingBindings and run from
     * executeBindings.
     */
    public final TitleBarLayoutBinding includeTitleBar;

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView nameTv;
    public final TextView newPhotosTitle;
    public final RecyclerView oldPhotosRecyclerView;
    public final TextView oldPhotosTitle;
    public final TextView phoneTv;
    public final RecyclerView photosRecyclerView;
    public final TextView postImageTips;
    public final TextView processCraftTv;
    public final EditText purchaseQuantityEt;
    public final LinearLayout selectAddressLayout;
    public final TextView selectAddressTv;
    public final TextView selectProcessTypeTv;
    public final TextView writeDescribeTv;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityProcessMarketReleaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, which here is only the title bar, and it
        // matches case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[7];
        this.affirmBtn = (Button) bindings[22];
        this.companyNameTv = (TextView) bindings[9];
        this.describeEt = (EditText) bindings[12];
        this.detailsLayout = (LinearLayout) bindings[4];
        this.endDateLayout = (LinearLayout) bindings[20];
        this.endDateTv = (TextView) bindings[21];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Links the title bar binding to this one so that changes to it reach onFieldChange as
        // local field 0.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTv = (TextView) bindings[5];
        this.newPhotosTitle = (TextView) bindings[16];
        this.oldPhotosRecyclerView = (RecyclerView) bindings[15];
        this.oldPhotosTitle = (TextView) bindings[14];
        this.phoneTv = (TextView) bindings[6];
        this.photosRecyclerView = (RecyclerView) bindings[18];
        this.postImageTips = (TextView) bindings[17];
        this.processCraftTv = (TextView) bindings[11];
        this.purchaseQuantityEt = (EditText) bindings[19];
        this.selectAddressLayout = (LinearLayout) bindings[3];
        this.selectAddressTv = (TextView) bindings[8];
        this.selectProcessTypeTv = (TextView) bindings[10];
        this.writeDescribeTv = (TextView) bindings[13];
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full refresh and 0x1 is kept for title bar changes. The child is
                // then invalidated as well, so both parts are redrawn on the next pass.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are read under the lock. The child's state is checked
            // after the lock is released.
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
        // This layout declares no variables, so any variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar, the only field registered through the
                // constructor.
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // A change to field 0 of the title bar sets bit 0x1, and returning true tells the
            // caller that a rebind is needed.
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default :
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step, so a change that arrives during binding
        // sets fresh bits and is not cleared by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any bindings still pending on the included title bar.
        executeBindingsOn(includeTitleBar);
    }

    public static ActivityProcessMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProcessMarketReleaseBinding)DataBindingUtil.<ActivityProcessMarketReleaseBinding>inflate(inflater, R.layout.activity_process_market_release, root, attachToRoot, bindingComponent);
    }
    public static ActivityProcessMarketReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessMarketReleaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check below also
        // applies to this path.
        return bind(inflater.inflate(R.layout.activity_process_market_release, null, false), bindingComponent);
    }
    public static ActivityProcessMarketReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProcessMarketReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root inflated from this layout carries this tag. A view from any other layout
        // fails here, and its actual tag is shown in the message.
        if (!"layout/activity_process_market_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProcessMarketReleaseBinding(bindingComponent, view);
    }
}
