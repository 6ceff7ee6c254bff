/*
 * Wraps the inflated supply-detail layout so callers reach its views through typed public fields
 * instead of repeated lookups. The two static tables tell the data binding library's mapBindings
 * which slot of a 63-slot array each id-bearing view and the included title bar go into, and the
 * constructor casts each slot into its field. The class declares no variables of its own, so its
 * dirty-flag bookkeeping only keeps the included title-bar binding in step: invalidating, pending
 * checks and executing all pass through to that child. Instances come from the static inflate and
 * bind factories.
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
import com.zensatro.feipeng.view.RotateTextView;

public class ActivitySupplyDetailBinding extends ViewDataBinding {

    /**
     * Describes the single include in this layout: the title-bar layout sits under the view in
     * slot 0, and its binding is stored in slot 2 of the 63-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot. Slots 3 to 62 are filled by id, while slots 0 and 1 (the two
     * LinearLayouts) and slot 2 (the include) are found through their binding tags. For example,
     * R.id.release_supply_btn maps to 62, the last slot, and the constructor reads bindings[62]
     * into releaseSupplyBtn.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    public final LinearLayout addressLayout;
    public final View addressLine;
    public final TextView addressTv;
    public final Button affirmBtn;
    public final Button askAffirmBtn;
    public final LinearLayout askBuyLayout;
    public final TextView askChatTv;
    public final TextView askCollectTv;
    public final TextView askShareTv;
    public final ImageView bannerDefaultIv;
    public final TextView categoryTv;
    public final TextView chatTv;
    public final TextView collectTv;
    public final LinearLayout companyNameLayout;
    public final View companyNameLine;
    public final TextView companyNameTv;
    public final TextView contactPeopleTv;
    public final TextView contactPhoneTv;
    public final ConvenientBanner convenientBanner;
    public final TextView describeTv;
    public final TextView distanceTv;
    public final TextView endDate;
    public final LinearLayout endDateLayout;
    public final View endDateLine;
    public final TextView endDateTv;
    public final LinearLayout goodsNameLayout;
    public final TextView goodsNameTv;
    /**
     * Holds the binding of the included title bar, not a view; this binding observes changes to it
     * as local field 0.
     */
    public final TransparentTitleBarLayoutBinding includeTitleBar;
    public final TextView invoiceTips;
    public final TextView invoiceTv;
    public final TextView minQuantity;
    public final TextView minQuantityTv;
    public final LinearLayout myAskBuyLayout;
    public final TextView myAskDeleteTv;
    public final Button myAskEditBtn;
    public final TextView myAskShareTv;
    public final TextView myAskSoldOutTv;
    public final TextView myDeleteTv;
    public final Button myEditBtn;
    public final TextView myShareTv;
    public final TextView mySoldOutTv;
    public final LinearLayout mySupplyLayout;
    public final TextView params1Tv;
    public final TextView params2Tv;
    public final RotateTextView percentageRtv;
    public final LinearLayout phoneLayout;
    public final TextView postTimeTv;
    public final TextView priceTv;
    public final Button releaseSupplyBtn;
    public final TextView shareTv;
    public final TextView sizeTv;
    public final TextView stock;
    public final LinearLayout stockLayout;
    public final View stockLine;
    public final TextView stockTv;
    public final LinearLayout suggestPriceLayout;
    public final View suggestPriceLine;
    public final TextView suggestPriceTv;
    public final LinearLayout supplyLayout;
    public final TextView supplyPriceTv;
    public final LinearLayout tableLayout;

    static {
        // This size must equal the slot count passed to mapBindings, because both index the same
        // array.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        sIncludes.setIncludes(0,
                new String[]{"transparent_title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.transparent_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.convenientBanner, 3);
        sViewsWithIds.put(R.id.banner_default_iv, 4);
        sViewsWithIds.put(R.id.goods_name_layout, 5);
        sViewsWithIds.put(R.id.goods_name_tv, 6);
        sViewsWithIds.put(R.id.distance_tv, 7);
        sViewsWithIds.put(R.id.table_layout, 8);
        sViewsWithIds.put(R.id.params1_tv, 9);
        sViewsWithIds.put(R.id.params2_tv, 10);
        sViewsWithIds.put(R.id.category_tv, 11);
        sViewsWithIds.put(R.id.size_tv, 12);
        sViewsWithIds.put(R.id.describe_tv, 13);
        sViewsWithIds.put(R.id.price_tv, 14);
        sViewsWithIds.put(R.id.supply_price_tv, 15);
        sViewsWithIds.put(R.id.percentage_rtv, 16);
        sViewsWithIds.put(R.id.suggest_price_layout, 17);
        sViewsWithIds.put(R.id.suggest_price_tv, 18);
        sViewsWithIds.put(R.id.suggest_price_line, 19);
        sViewsWithIds.put(R.id.invoice_tips, 20);
        sViewsWithIds.put(R.id.invoice_tv, 21);
        sViewsWithIds.put(R.id.stock_layout, 22);
        sViewsWithIds.put(R.id.stock, 23);
        sViewsWithIds.put(R.id.stock_tv, 24);
        sViewsWithIds.put(R.id.stock_line, 25);
        sViewsWithIds.put(R.id.min_quantity, 26);
        sViewsWithIds.put(R.id.min_quantity_tv, 27);
        sViewsWithIds.put(R.id.end_date_layout, 28);
        sViewsWithIds.put(R.id.end_date, 29);
        sViewsWithIds.put(R.id.end_date_tv, 30);
        sViewsWithIds.put(R.id.end_date_line, 31);
        sViewsWithIds.put(R.id.company_name_layout, 32);
        sViewsWithIds.put(R.id.company_name_tv, 33);
        sViewsWithIds.put(R.id.company_name_line, 34);
        sViewsWithIds.put(R.id.contact_people_tv, 35);
        sViewsWithIds.put(R.id.phone_layout, 36);
        sViewsWithIds.put(R.id.contact_phone_tv, 37);
        sViewsWithIds.put(R.id.address_layout, 38);
        sViewsWithIds.put(R.id.address_tv, 39);
        sViewsWithIds.put(R.id.address_line, 40);
        sViewsWithIds.put(R.id.post_time_tv, 41);
        sViewsWithIds.put(R.id.ask_buy_layout, 42);
        sViewsWithIds.put(R.id.ask_share_tv, 43);
        sViewsWithIds.put(R.id.ask_collect_tv, 44);
        sViewsWithIds.put(R.id.ask_chat_tv, 45);
        sViewsWithIds.put(R.id.ask_affirm_btn, 46);
        sViewsWithIds.put(R.id.my_ask_buy_layout, 47);
        sViewsWithIds.put(R.id.my_ask_share_tv, 48);
        sViewsWithIds.put(R.id.my_ask_sold_out_tv, 49);
        sViewsWithIds.put(R.id.my_ask_delete_tv, 50);
        sViewsWithIds.put(R.id.my_ask_edit_btn, 51);
        sViewsWithIds.put(R.id.supply_layout, 52);
        sViewsWithIds.put(R.id.share_tv, 53);
        sViewsWithIds.put(R.id.collect_tv, 54);
        sViewsWithIds.put(R.id.chat_tv, 55);
        sViewsWithIds.put(R.id.affirm_btn, 56);
        sViewsWithIds.put(R.id.my_supply_layout, 57);
        sViewsWithIds.put(R.id.my_share_tv, 58);
        sViewsWithIds.put(R.id.my_sold_out_tv, 59);
        sViewsWithIds.put(R.id.my_delete_tv, 60);
        sViewsWithIds.put(R.id.my_edit_btn, 61);
        sViewsWithIds.put(R.id.release_supply_btn, 62);
    }

    /**
     * The two tagged LinearLayouts in slots 0 and 1 are held privately, only so that their binding
     * tags can be cleared.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Bit 0 marks a change reported by the title-bar binding and bit 1 marks a full invalidation.
     * The initial -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivitySupplyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class that this binding watches one local field, the title-bar
        // include, which is dispatched as id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array in which each slot holds the view or
        // include binding that sIncludes and sViewsWithIds assign to it.
        final Object[] bindings = mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds);
        this.addressLayout = (LinearLayout) bindings[38];
        this.addressLine = (View) bindings[40];
        this.addressTv = (TextView) bindings[39];
        this.affirmBtn = (Button) bindings[56];
        this.askAffirmBtn = (Button) bindings[46];
        this.askBuyLayout = (LinearLayout) bindings[42];
        this.askChatTv = (TextView) bindings[45];
        this.askCollectTv = (TextView) bindings[44];
        this.askShareTv = (TextView) bindings[43];
        this.bannerDefaultIv = (ImageView) bindings[4];
        this.categoryTv = (TextView) bindings[11];
        this.chatTv = (TextView) bindings[55];
        this.collectTv = (TextView) bindings[54];
        this.companyNameLayout = (LinearLayout) bindings[32];
        this.companyNameLine = (View) bindings[34];
        this.companyNameTv = (TextView) bindings[33];
        this.contactPeopleTv = (TextView) bindings[35];
        this.contactPhoneTv = (TextView) bindings[37];
        this.convenientBanner = (ConvenientBanner) bindings[3];
        this.describeTv = (TextView) bindings[13];
        this.distanceTv = (TextView) bindings[7];
        this.endDate = (TextView) bindings[29];
        this.endDateLayout = (LinearLayout) bindings[28];
        this.endDateLine = (View) bindings[31];
        this.endDateTv = (TextView) bindings[30];
        this.goodsNameLayout = (LinearLayout) bindings[5];
        this.goodsNameTv = (TextView) bindings[6];
        this.includeTitleBar = (TransparentTitleBarLayoutBinding) bindings[2];
        // Registers the title bar as a child binding so that it is tracked and executed along with
        // this one.
        setContainedBinding(this.includeTitleBar);
        this.invoiceTips = (TextView) bindings[20];
        this.invoiceTv = (TextView) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the layout carried for mapping, now that the view sits in its slot; slot
        // 1 below is handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minQuantity = (TextView) bindings[26];
        this.minQuantityTv = (TextView) bindings[27];
        this.myAskBuyLayout = (LinearLayout) bindings[47];
        this.myAskDeleteTv = (TextView) bindings[50];
        this.myAskEditBtn = (Button) bindings[51];
        this.myAskShareTv = (TextView) bindings[48];
        this.myAskSoldOutTv = (TextView) bindings[49];
        this.myDeleteTv = (TextView) bindings[60];
        this.myEditBtn = (Button) bindings[61];
        this.myShareTv = (TextView) bindings[58];
        this.mySoldOutTv = (TextView) bindings[59];
        this.mySupplyLayout = (LinearLayout) bindings[57];
        this.params1Tv = (TextView) bindings[9];
        this.params2Tv = (TextView) bindings[10];
        this.percentageRtv = (RotateTextView) bindings[16];
        this.phoneLayout = (LinearLayout) bindings[36];
        this.postTimeTv = (TextView) bindings[41];
        this.priceTv = (TextView) bindings[14];
        this.releaseSupplyBtn = (Button) bindings[62];
        this.shareTv = (TextView) bindings[53];
        this.sizeTv = (TextView) bindings[12];
        this.stock = (TextView) bindings[23];
        this.stockLayout = (LinearLayout) bindings[22];
        this.stockLine = (View) bindings[25];
        this.stockTv = (TextView) bindings[24];
        this.suggestPriceLayout = (LinearLayout) bindings[17];
        this.suggestPriceLine = (View) bindings[19];
        this.suggestPriceTv = (TextView) bindings[18];
        this.supplyLayout = (LinearLayout) bindings[52];
        this.supplyPriceTv = (TextView) bindings[15];
        this.tableLayout = (LinearLayout) bindings[8];
        // Tags the root with this binding so that DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass, which also reaches the
        // title bar.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, which drops bit 0 because a full pass covers it. It
     * then invalidates the child and asks the base class to schedule executeBindings.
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
     * Reports pending work if this binding has any flag set or the title bar has pending work of
     * its own. The lock guards the flags against writes from onChangeIncludeTitleBar.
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
     * The layout declares no variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The base class calls this when an observed local field changes. Only id 0, the title bar, is
     * handled, and a true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((TransparentTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the library's "everything changed" id. It sets bit 0 and returns true; any
     * other field id is ignored and returns false.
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
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next one. The only work done afterwards is running the title bar's
     * pending bindings.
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

    /**
     * Uses the library's default binding component and delegates to the overload below.
     */
    public static ActivitySupplyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which builds this class from the layout id and honours root
     * and attachToRoot.
     */
    public static ActivitySupplyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySupplyDetailBinding)DataBindingUtil.<ActivitySupplyDetailBinding>inflate(inflater, R.layout.activity_supply_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySupplyDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent, so layout params on the layout's root element are not applied,
     * and then binds the result.
     */
    public static ActivitySupplyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_supply_detail, null, false), bindingComponent);
    }
    public static ActivitySupplyDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root inflated from this layout carries this tag. Any other view, for example a plain
     * view whose tag is null, fails fast with a RuntimeException that names the tag it found.
     */
    public static ActivitySupplyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_supply_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySupplyDetailBinding(bindingComponent, view);
    }
}
