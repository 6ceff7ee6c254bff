/*
 * Exposes the views of the activity_contract layout as typed fields and drives the binding of its
 * included title bar. The static block fills the include table, with the title bar in slot 1, and
 * an id table that places the other views in slots 2 to 45. The constructor has mapBindings fill a
 * 46-slot array and casts each slot to its field. Dirty bits set by invalidateAll or by the title
 * bar's change callback are cleared in executeBindings, which then runs the title bar's pending
 * bindings. No view of this layout itself is written from data.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityContractBinding extends ViewDataBinding {
    /**
     * Holds the single include, title_bar_layout, which sits under the root and is stored at slot
     * 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 45; every cast in the constructor depends on these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button affirmBtn;
    public final ScrollView basicInformationSc;
    public final TextView basicInformationTv;
    public final View basicInformationView;
    public final ScrollView commodityInformationSc;
    public final TextView commodityInformationTv;
    public final View commodityInformationView;
    public final TextView contractExplainTv;
    public final LinearLayout formLl;
    public final EditText fpAddressEt;
    public final EditText fpCompanyNameEt;
    public final EditText fpNameEt;
    public final EditText fpPhoneEt;
    public final EditText fpRemarkEt;
    public final EditText goodsCodeEt;
    public final LinearLayout goodsCodeLl;
    public final EditText goodsNameEt;
    public final EditText goodsPriceEt;
    public final EditText goodsSpecEt;
    public final LinearLayout goodsSpecLl;
    public final TitleBarLayoutBinding includeTitleBar;
    public final TextView isCutsTv;
    public final TextView isRulesTv;
    public final EditText lengthEt;
    public final LinearLayout lengthLl;
    /**
     * Bit 0 records a change reported by the title bar and bit 1 a full invalidation; it is read
     * and cleared only under this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final EditText numberEt;
    public final EditText orderTotalPriceEt;
    public final EditText platformAccountsEt;
    public final EditText platformAddressEt;
    public final EditText platformBankEt;
    public final EditText platformCompanyNameEt;
    public final EditText platformCreditCodeEt;
    public final EditText platformCustomerServiceEt;
    public final EditText platformServiceCostEt;
    public final EditText platformTelEt;
    public final EditText spAddressEt;
    public final EditText spCompanyNameEt;
    public final EditText spNameEt;
    public final EditText spPhoneEt;
    public final EditText spRemarkEt;
    public final EditText taxCostEt;
    public final EditText thicknessEt;
    public final LinearLayout thicknessLl;
    public final EditText widthEt;
    public final LinearLayout widthLl;

    public ActivityContractBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: index 0 is the included title bar that onFieldChange handles.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        // 46 slots: 0 is the root, 1 is the include and 2 to 45 are the views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that id in the layout; a mismatch fails with a
        // ClassCastException when the binding is built.
        this.affirmBtn = (Button) bindings[45];
        this.basicInformationSc = (ScrollView) bindings[6];
        this.basicInformationTv = (TextView) bindings[2];
        this.basicInformationView = (View) bindings[4];
        this.commodityInformationSc = (ScrollView) bindings[23];
        this.commodityInformationTv = (TextView) bindings[3];
        this.commodityInformationView = (View) bindings[5];
        this.contractExplainTv = (TextView) bindings[44];
        this.formLl = (LinearLayout) bindings[26];
        this.fpAddressEt = (EditText) bindings[8];
        this.fpCompanyNameEt = (EditText) bindings[7];
        this.fpNameEt = (EditText) bindings[9];
        this.fpPhoneEt = (EditText) bindings[10];
        this.fpRemarkEt = (EditText) bindings[11];
        this.goodsCodeEt = (EditText) bindings[36];
        this.goodsCodeLl = (LinearLayout) bindings[35];
        this.goodsNameEt = (EditText) bindings[24];
        this.goodsPriceEt = (EditText) bindings[39];
        this.goodsSpecEt = (EditText) bindings[38];
        this.goodsSpecLl = (LinearLayout) bindings[37];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        // Makes this binding the container of the included title bar binding, whose bindings
        // executeBindings runs.
        setContainedBinding(this.includeTitleBar);
        this.isCutsTv = (TextView) bindings[28];
        this.isRulesTv = (TextView) bindings[27];
        this.lengthEt = (EditText) bindings[34];
        this.lengthLl = (LinearLayout) bindings[33];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root; clearing its tag removes the layout marker string that bind matched.
        this.mboundView0.setTag((Object) null);
        this.numberEt = (EditText) bindings[25];
        this.orderTotalPriceEt = (EditText) bindings[42];
        this.platformAccountsEt = (EditText) bindings[21];
        this.platformAddressEt = (EditText) bindings[18];
        this.platformBankEt = (EditText) bindings[20];
        this.platformCompanyNameEt = (EditText) bindings[16];
        this.platformCreditCodeEt = (EditText) bindings[17];
        this.platformCustomerServiceEt = (EditText) bindings[22];
        this.platformServiceCostEt = (EditText) bindings[41];
        this.platformTelEt = (EditText) bindings[19];
        this.spAddressEt = (EditText) bindings[13];
        this.spCompanyNameEt = (EditText) bindings[12];
        this.spNameEt = (EditText) bindings[14];
        this.spPhoneEt = (EditText) bindings[15];
        // spRemarkEt is in slot 43, apart from the other sp fields in slots 12 to 15, so the slots
        // do not follow the field names.
        this.spRemarkEt = (EditText) bindings[43];
        this.taxCostEt = (EditText) bindings[40];
        this.thicknessEt = (EditText) bindings[30];
        this.thicknessLl = (LinearLayout) bindings[29];
        this.widthEt = (EditText) bindings[32];
        this.widthLl = (LinearLayout) bindings[31];
        // Tags the root view with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 and invalidates the title bar as well, so both layouts rebind, then requests a
     * pass. The lock keeps this write from interleaving with executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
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
     * The layout has no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the title bar, matching the count of 1 passed to the base class; other
     * indexes are not observed.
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
     * Field id 0 is the whole-object change: it sets bit 0 and returns true so a rebind is
     * scheduled. Any other field id returns false and changes nothing.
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

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets a
     * fresh bit for the next pass; then the included title bar's bindings run.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked and returns the
        // binding made for the root view.
        return (ActivityContractBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contract, root, attachToRoot, bindingComponent);
    }

    public static ActivityContractBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_contract, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityContractBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContractBinding bind(View view, DataBindingComponent bindingComponent) {
        // The layout root carries this tag from the data binding build; any other tag throws a
        // RuntimeException that includes it.
        if ("layout/activity_contract_0".equals(view.getTag())) {
            return new ActivityContractBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // The table is sized for all 46 slots, and only index 0, the root, has an include.
        IncludedLayouts includedLayouts = new IncludedLayouts(46);
        sIncludes = includedLayouts;
        // The include goes into slot 1, which the constructor casts to TitleBarLayoutBinding.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids map to slots 2 to 45 in ascending order; for example, R.id.affirm_btn gets 45, the
        // last slot, which is read as a Button. Adding a view needs a new slot here, a larger
        // count in mapBindings and a matching cast.
        sparseIntArray.put(R.id.basic_information_tv, 2);
        sViewsWithIds.put(R.id.commodity_information_tv, 3);
        sViewsWithIds.put(R.id.basic_information_view, 4);
        sViewsWithIds.put(R.id.commodity_information_view, 5);
        sViewsWithIds.put(R.id.basic_information_sc, 6);
        sViewsWithIds.put(R.id.fp_company_name_et, 7);
        sViewsWithIds.put(R.id.fp_address_et, 8);
        sViewsWithIds.put(R.id.fp_name_et, 9);
        sViewsWithIds.put(R.id.fp_phone_et, 10);
        sViewsWithIds.put(R.id.fp_remark_et, 11);
        sViewsWithIds.put(R.id.sp_company_name_et, 12);
        sViewsWithIds.put(R.id.sp_address_et, 13);
        sViewsWithIds.put(R.id.sp_name_et, 14);
        sViewsWithIds.put(R.id.sp_phone_et, 15);
        sViewsWithIds.put(R.id.platform_company_name_et, 16);
        sViewsWithIds.put(R.id.platform_credit_code_et, 17);
        sViewsWithIds.put(R.id.platform_address_et, 18);
        sViewsWithIds.put(R.id.platform_tel_et, 19);
        sViewsWithIds.put(R.id.platform_bank_et, 20);
        sViewsWithIds.put(R.id.platform_accounts_et, 21);
        sViewsWithIds.put(R.id.platform_customer_service_et, 22);
        sViewsWithIds.put(R.id.commodity_information_sc, 23);
        sViewsWithIds.put(R.id.goods_name_et, 24);
        sViewsWithIds.put(R.id.number_et, 25);
        sViewsWithIds.put(R.id.form_ll, 26);
        sViewsWithIds.put(R.id.is_rules_tv, 27);
        sViewsWithIds.put(R.id.is_cuts_tv, 28);
        sViewsWithIds.put(R.id.thickness_ll, 29);
        sViewsWithIds.put(R.id.thickness_et, 30);
        sViewsWithIds.put(R.id.width_ll, 31);
        sViewsWithIds.put(R.id.width_et, 32);
        sViewsWithIds.put(R.id.length_ll, 33);
        sViewsWithIds.put(R.id.length_et, 34);
        sViewsWithIds.put(R.id.goods_code_ll, 35);
        sViewsWithIds.put(R.id.goods_code_et, 36);
        sViewsWithIds.put(R.id.goods_spec_ll, 37);
        sViewsWithIds.put(R.id.goods_spec_et, 38);
        sViewsWithIds.put(R.id.goods_price_et, 39);
        sViewsWithIds.put(R.id.tax_cost_et, 40);
        sViewsWithIds.put(R.id.platform_service_cost_et, 41);
        sViewsWithIds.put(R.id.order_total_price_et, 42);
        sViewsWithIds.put(R.id.sp_remark_et, 43);
        sViewsWithIds.put(R.id.contract_explain_tv, 44);
        sViewsWithIds.put(R.id.affirm_btn, 45);
    }
}
