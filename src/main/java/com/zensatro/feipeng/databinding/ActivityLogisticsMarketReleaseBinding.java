/*
 * Binds the activity_logistics_market_release layout to typed public fields, so callers reach its
 * form views without looking them up by id. A static table maps each view id to a slot in a
 * 40-entry array. The constructor fills the fields from that array and links the included title
 * bar's own binding. The layout declares no variables, so a rebind only forwards to the title bar
 * binding, and a bit field records whether that is still due. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag before building one.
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

public class ActivityLogisticsMarketReleaseBinding extends ViewDataBinding {
    /**
     * Records that the view in slot 0 includes title_bar_layout, whose binding is placed in slot
     * 2.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 3 through 39; slots 0 and 1 are the two outer LinearLayouts and
     * slot 2 is the include, so none of them appear here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button affirmBtn;
    public final EditText describeEt;
    public final TextView distanceTv;
    public final TextView endAddressTv;
    public final TextView endDetailTv;
    public final EditText goodsNameEt;
    public final LinearLayout goodsNameLayout;
    public final View goodsNameLine;
    public final EditText goodsVolumeEt;
    public final LinearLayout goodsVolumeLayout;
    public final View goodsVolumeLine;
    public final EditText goodsWeightEt;
    public final LinearLayout goodsWeightLayout;
    public final View goodsWeightLine;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Pending-work bits: 1 is set when the title bar reports a change, 2 by invalidateAll; the
     * constructor's -1 sets every bit, and executeBindings clears them all to 0.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView newPhotosTitle;
    public final RecyclerView oldPhotosRecyclerView;
    public final TextView oldPhotosTitle;
    public final TextView packingWayTv;
    public final EditText peopleTv;
    public final EditText phoneEt;
    public final RecyclerView photosRecyclerView;
    public final EditText plateNumberEt;
    public final LinearLayout plateNumberLayout;
    public final View plateNumberLine;
    public final TextView postImageTips;
    public final LinearLayout postTypeLayout;
    public final LinearLayout postTypeLine;
    public final TextView priceTv;
    public final TextView selectCarType;
    public final TextView selectPackingTv;
    public final TextView selectPostType;
    public final TextView selectTimeTv;
    public final TextView startAddressTv;
    public final TextView startDetailTv;
    public final TextView timeTv;
    public final TextView totalTv;
    public final TextView writeDescribeTv;

    static {
        // 40 is one past the highest slot, 39, and must equal the count passed to mapBindings in
        // the constructor.
        sIncludes = new IncludedLayouts(40);
        // Arguments are the containing view's slot (0), the include's layout name, the slot its
        // binding goes to (2), and that layout's resource.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_type_layout, 3);
        sViewsWithIds.put(R.id.select_post_type, 4);
        sViewsWithIds.put(R.id.post_type_line, 5);
        sViewsWithIds.put(R.id.select_car_type, 6);
        sViewsWithIds.put(R.id.plate_number_layout, 7);
        sViewsWithIds.put(R.id.plate_number_et, 8);
        sViewsWithIds.put(R.id.plate_number_line, 9);
        sViewsWithIds.put(R.id.time_tv, 10);
        sViewsWithIds.put(R.id.select_time_tv, 11);
        sViewsWithIds.put(R.id.goods_name_layout, 12);
        sViewsWithIds.put(R.id.goods_name_et, 13);
        sViewsWithIds.put(R.id.goods_name_line, 14);
        sViewsWithIds.put(R.id.goods_weight_layout, 15);
        sViewsWithIds.put(R.id.goods_weight_et, 16);
        sViewsWithIds.put(R.id.goods_weight_line, 17);
        sViewsWithIds.put(R.id.goods_volume_layout, 18);
        sViewsWithIds.put(R.id.goods_volume_et, 19);
        sViewsWithIds.put(R.id.goods_volume_line, 20);
        sViewsWithIds.put(R.id.packing_way_tv, 21);
        sViewsWithIds.put(R.id.select_packing_tv, 22);
        sViewsWithIds.put(R.id.start_address_tv, 23);
        sViewsWithIds.put(R.id.start_detail_tv, 24);
        sViewsWithIds.put(R.id.end_address_tv, 25);
        sViewsWithIds.put(R.id.end_detail_tv, 26);
        sViewsWithIds.put(R.id.describe_et, 27);
        sViewsWithIds.put(R.id.write_describe_tv, 28);
        sViewsWithIds.put(R.id.old_photos_title, 29);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 30);
        sViewsWithIds.put(R.id.new_photos_title, 31);
        sViewsWithIds.put(R.id.post_image_tips, 32);
        sViewsWithIds.put(R.id.photos_recycler_view, 33);
        sViewsWithIds.put(R.id.price_tv, 34);
        sViewsWithIds.put(R.id.distance_tv, 35);
        sViewsWithIds.put(R.id.total_tv, 36);
        sViewsWithIds.put(R.id.people_tv, 37);
        sViewsWithIds.put(R.id.phone_et, 38);
        sViewsWithIds.put(R.id.affirm_btn, 39);
    }

    public ActivityLogisticsMarketReleaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; the title bar is the only one, and
        // onFieldChange receives it as local field id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // mapBindings walks the view tree once and puts each found view or include binding into
        // its slot; for example, R.id.affirm_btn maps to 39, so bindings[39] becomes affirmBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // Each cast assumes the layout holds that view type at that slot; if the layout changes
        // type there, construction fails with ClassCastException.
        this.affirmBtn = (Button) bindings[39];
        this.describeEt = (EditText) bindings[27];
        this.distanceTv = (TextView) bindings[35];
        this.endAddressTv = (TextView) bindings[25];
        this.endDetailTv = (TextView) bindings[26];
        this.goodsNameEt = (EditText) bindings[13];
        this.goodsNameLayout = (LinearLayout) bindings[12];
        this.goodsNameLine = (View) bindings[14];
        this.goodsVolumeEt = (EditText) bindings[19];
        this.goodsVolumeLayout = (LinearLayout) bindings[18];
        this.goodsVolumeLine = (View) bindings[20];
        this.goodsWeightEt = (EditText) bindings[16];
        this.goodsWeightLayout = (LinearLayout) bindings[15];
        this.goodsWeightLine = (View) bindings[17];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Makes this binding the title bar binding's container; includeTitleBar has to be assigned
        // before invalidateAll below calls into it.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.newPhotosTitle = (TextView) bindings[31];
        this.oldPhotosRecyclerView = (RecyclerView) bindings[30];
        this.oldPhotosTitle = (TextView) bindings[29];
        this.packingWayTv = (TextView) bindings[21];
        this.peopleTv = (EditText) bindings[37];
        this.phoneEt = (EditText) bindings[38];
        this.photosRecyclerView = (RecyclerView) bindings[33];
        this.plateNumberEt = (EditText) bindings[8];
        this.plateNumberLayout = (LinearLayout) bindings[7];
        this.plateNumberLine = (View) bindings[9];
        this.postImageTips = (TextView) bindings[32];
        this.postTypeLayout = (LinearLayout) bindings[3];
        this.postTypeLine = (LinearLayout) bindings[5];
        this.priceTv = (TextView) bindings[34];
        this.selectCarType = (TextView) bindings[6];
        this.selectPackingTv = (TextView) bindings[22];
        this.selectPostType = (TextView) bindings[4];
        this.selectTimeTv = (TextView) bindings[11];
        this.startAddressTv = (TextView) bindings[23];
        this.startDetailTv = (TextView) bindings[24];
        this.timeTv = (TextView) bindings[10];
        this.totalTv = (TextView) bindings[36];
        this.writeDescribeTv = (TextView) bindings[28];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        // Marks all work pending and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        // The flags are set under the lock and before requestRebind, so the scheduled pass sees
        // them.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Cascades to the included binding, so its views are redone in the same pass.
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding has nonzero flags or the title bar binding still has work;
     * only this binding's own check is held under the lock.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the title bar binding; any other id returns false, which requests no
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 and returns true so a rebind follows; any other field
     * id is ignored.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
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

    protected void executeBindings() {
        // Reads and zeroes the flags under the lock, so changes that arrive during the pass mark
        // work for the next one.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // This layout binds nothing itself, so the pass consists only of running the title bar
        // binding's pending bindings.
        executeBindingsOn(this.includeTitleBar);
    }

    /**
     * Uses the default binding component.
     */
    public static ActivityLogisticsMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true, and
     * builds the binding from the root's tag.
     */
    public static ActivityLogisticsMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLogisticsMarketReleaseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistics_market_release, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticsMarketReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the new root to bind for the tag
     * check.
     */
    public static ActivityLogisticsMarketReleaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_logistics_market_release, null, false), bindingComponent);
    }

    public static ActivityLogisticsMarketReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticsMarketReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying exactly this layout tag is accepted; a null tag or another layout's
        // tag throws a RuntimeException that names the tag.
        if ("layout/activity_logistics_market_release_0".equals(view.getTag())) {
            return new ActivityLogisticsMarketReleaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
