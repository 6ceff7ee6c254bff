/*
 * Connects the views of the contract confirmation layout to typed fields and keeps the included
 * title bar's binding in step with this one. A caller gets an instance from one of the inflate or
 * bind factories, and each factory ends in the constructor. The constructor looks up all 47 slots
 * in a single pass over the view tree, casts each slot into its field, and marks everything dirty.
 * After that, mDirtyFlags records pending work under the instance lock: title bar changes and
 * invalidateAll set bits, and executeBindings clears them before passing the rebind on to the
 * title bar.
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

public class ActivityConfirmContractBinding extends ViewDataBinding {
    /**
     * Describes the one included layout, title_bar_layout, placed in slot 1 under the root slot 0,
     * so that mapBindings builds it as a nested binding and not as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id in the layout to its slot in the bindings array (2 to 46); a view whose id
     * is missing here would not be found by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so any dirty check made before the constructor's invalidateAll
     * still sees work pending; every read and write of it happens under this instance's lock.
     */
    private long mDirtyFlags = -1L;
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
    /**
     * Nested binding for the shared title bar; its pending state and rebinds are passed on from
     * this binding's own methods.
     */
    public final TitleBarLayoutBinding includeTitleBar;
    public final TextView isCutsTv;
    public final TextView isRulesTv;
    public final EditText lengthEt;
    public final LinearLayout lengthLl;
    /**
     * Root LinearLayout, held only so its layout tag can be cleared during construction.
     */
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
    public final Button refuseBtn;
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

    /**
     * The 1 passed to super is the count of observed fields, and local field id 0 stands for
     * includeTitleBar in onFieldChange.
     */
    public ActivityConfirmContractBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot numbers come from sIncludes and sViewsWithIds; for example, R.id.affirm_btn is
        // mapped to 45, so bindings[45] holds the affirm button cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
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
        // Registers the title bar as a child binding so that lifecycle and rebinding of this
        // binding reach it too.
        setContainedBinding(this.includeTitleBar);
        this.isCutsTv = (TextView) bindings[28];
        this.isRulesTv = (TextView) bindings[27];
        this.lengthEt = (EditText) bindings[34];
        this.lengthLl = (LinearLayout) bindings[33];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag string that bind checked, so the root no longer carries it once
        // the binding is set up.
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
        this.refuseBtn = (Button) bindings[46];
        this.spAddressEt = (EditText) bindings[13];
        this.spCompanyNameEt = (EditText) bindings[12];
        this.spNameEt = (EditText) bindings[14];
        this.spPhoneEt = (EditText) bindings[15];
        this.spRemarkEt = (EditText) bindings[43];
        this.taxCostEt = (EditText) bindings[40];
        this.thicknessEt = (EditText) bindings[30];
        this.thicknessLl = (LinearLayout) bindings[29];
        this.widthEt = (EditText) bindings[32];
        this.widthLl = (LinearLayout) bindings[31];
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1 as the full-invalidate flag and invalidates the title bar as well, so both are
     * rebound on the next pass that requestRebind schedules.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.includeTitleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding's flags are not zero or the title bar still has
     * bindings pending; the flag check holds the lock, and the child check runs after the lock is
     * released.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No layout variables are declared, so every variable id is rejected by returning false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0, the included title bar, is observed; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeIncludeTitleBar((TitleBarLayoutBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * A change to field 0 of the title bar sets bit 0. For example, flags of 2 after invalidateAll
     * become 3; other field ids are ignored and report false.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Copies and zeroes the flags inside one lock so that a change arriving during the rebind sets
     * fresh bits for the next pass and is not lost.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // This layout binds no expressions of its own, so the only work left is running the title
        // bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.includeTitleBar);
    }

    /**
     * Uses the app's default binding component; the overload below passes the parent and attach
     * flag to DataBindingUtil.inflate.
     */
    public static ActivityConfirmContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfirmContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConfirmContractBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_contract, root, attachToRoot, bindingComponent);
    }

    public static ActivityConfirmContractBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and never attaches, then goes through bind so the root tag is
     * checked before construction.
     */
    public static ActivityConfirmContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_confirm_contract, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityConfirmContractBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfirmContractBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag string; any other view, including one whose tag is
        // null, throws RuntimeException instead of being bound.
        if (!"layout/activity_confirm_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityConfirmContractBinding(bindingComponent, view);
        }
    }

    static {
        // Holds 47 entries, matching the slot count passed to mapBindings: the root at 0, the
        // title bar at 1, and the id-mapped views at 2 to 46.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basic_information_tv, 2);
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
        sViewsWithIds.put(R.id.refuse_btn, 46);
    }
}
