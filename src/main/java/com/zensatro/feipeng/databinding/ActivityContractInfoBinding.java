/*
 * Binds the contract information screen's layout to typed view references. A static table maps
 * view ids to array slots. The constructor walks the inflated hierarchy once through mapBindings
 * and casts each slot into a public final field, and the included title bar is kept as a nested
 * binding. setVariable accepts nothing, so the binding work is tracking dirty bits in mDirtyFlags
 * and forwarding execution to the title bar binding. Instances come from the static inflate or
 * bind factories, which require a root whose tag names this layout.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityContractInfoBinding extends ViewDataBinding {
    /**
     * Describes the one include in this layout: the title bar sits inside slot 0 (the root) and
     * its binding lands in slot 1. It must stay in step with the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. The
     * constructor reads views back by these slot numbers, so changing a number here without
     * changing the matching cast there puts the wrong view, or a wrong type, into a field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView basicInformationSc;
    @NonNull
    public final TextView basicInformationTv;
    @NonNull
    public final View basicInformationView;
    @NonNull
    public final ScrollView commodityInformationSc;
    @NonNull
    public final TextView commodityInformationTv;
    @NonNull
    public final View commodityInformationView;
    @NonNull
    public final EditText contractCodeEt;
    @NonNull
    public final LinearLayout contractCodeLl;
    @NonNull
    public final TextView contractExplainTv;
    @NonNull
    public final LinearLayout formLl;
    @NonNull
    public final EditText fpAddressEt;
    @NonNull
    public final EditText fpCompanyNameEt;
    @NonNull
    public final LinearLayout fpItem1;
    @NonNull
    public final LinearLayout fpItem2;
    @NonNull
    public final LinearLayout fpItem3;
    @NonNull
    public final LinearLayout fpItem4;
    @NonNull
    public final EditText fpNameEt;
    @NonNull
    public final EditText fpPhoneEt;
    @NonNull
    public final EditText fpRemarkEt;
    @NonNull
    public final EditText goodsCodeEt;
    @NonNull
    public final LinearLayout goodsCodeLl;
    @NonNull
    public final EditText goodsNameEt;
    @NonNull
    public final EditText goodsPriceEt;
    @NonNull
    public final EditText goodsSpecEt;
    @NonNull
    public final LinearLayout goodsSpecLl;
    /**
     * Nested binding for the included title bar rather than a plain view. It is registered as a
     * contained binding, is observed as local field 0, and is invalidated and executed together
     * with this binding.
     */
    @NonNull
    public final TitleBarLayoutBinding includeTitleBar;
    @NonNull
    public final TextView isCutsTv;
    @NonNull
    public final TextView isRulesTv;
    @NonNull
    public final EditText lengthEt;
    @NonNull
    public final LinearLayout lengthLl;
    /**
     * Root LinearLayout at slot 0. It is kept private because it is only needed to clear its tag
     * during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText numberEt;
    @NonNull
    public final EditText orderCodeEt;
    @NonNull
    public final LinearLayout orderCodeLl;
    @NonNull
    public final EditText orderTotalPriceEt;
    @NonNull
    public final LinearLayout pfItem1;
    @NonNull
    public final LinearLayout pfItem2;
    @NonNull
    public final LinearLayout pfItem3;
    @NonNull
    public final LinearLayout pfItem4;
    @NonNull
    public final LinearLayout pfItem5;
    @NonNull
    public final LinearLayout pfItem6;
    @NonNull
    public final LinearLayout pfItem7;
    @NonNull
    public final EditText platformAccountsEt;
    @NonNull
    public final EditText platformAddressEt;
    @NonNull
    public final EditText platformBankEt;
    @NonNull
    public final EditText platformCompanyNameEt;
    @NonNull
    public final EditText platformCreditCodeEt;
    @NonNull
    public final EditText platformCustomerServiceEt;
    @NonNull
    public final EditText platformServiceCostEt;
    @NonNull
    public final EditText platformTelEt;
    @NonNull
    public final EditText spAddressEt;
    @NonNull
    public final EditText spCompanyNameEt;
    @NonNull
    public final LinearLayout spItem1;
    @NonNull
    public final LinearLayout spItem2;
    @NonNull
    public final LinearLayout spItem3;
    @NonNull
    public final LinearLayout spItem4;
    @NonNull
    public final EditText spNameEt;
    @NonNull
    public final EditText spPhoneEt;
    @NonNull
    public final EditText spRemarkEt;
    @NonNull
    public final EditText taxCostEt;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final EditText thicknessEt;
    @NonNull
    public final LinearLayout thicknessLl;
    @NonNull
    public final EditText timeEt;
    @NonNull
    public final LinearLayout timeLl;
    @NonNull
    public final EditText widthEt;
    @NonNull
    public final LinearLayout widthLl;
    /**
     * Bit set of pending work. Bit value 1 marks a change reported by the title bar binding and
     * bit value 2 marks a full invalidation. Starting at -1 (all bits set) makes
     * hasPendingBindings report true before the first pass; the constructor's invalidateAll then
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // 67 is the total slot count: root 0, include 1, and ids 2 through 66.
        sIncludes = new ViewDataBinding.IncludedLayouts(67);
        // Include index 0 names the parent slot (the root), the string is the include's layout
        // tag, 1 is the slot that receives the nested binding, and the last array gives the layout
        // resource to bind it with.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 through 66 follow one per id; each number is used exactly once so that no two
        // fields share a view.
        sViewsWithIds.put(R.id.contract_code_ll, 2);
        sViewsWithIds.put(R.id.contract_code_et, 3);
        sViewsWithIds.put(R.id.order_code_ll, 4);
        sViewsWithIds.put(R.id.order_code_et, 5);
        sViewsWithIds.put(R.id.time_ll, 6);
        sViewsWithIds.put(R.id.time_et, 7);
        sViewsWithIds.put(R.id.basic_information_tv, 8);
        sViewsWithIds.put(R.id.commodity_information_tv, 9);
        sViewsWithIds.put(R.id.basic_information_view, 10);
        sViewsWithIds.put(R.id.commodity_information_view, 11);
        sViewsWithIds.put(R.id.basic_information_sc, 12);
        sViewsWithIds.put(R.id.fp_item_1, 13);
        sViewsWithIds.put(R.id.fp_company_name_et, 14);
        sViewsWithIds.put(R.id.fp_item_2, 15);
        sViewsWithIds.put(R.id.fp_address_et, 16);
        sViewsWithIds.put(R.id.fp_item_3, 17);
        sViewsWithIds.put(R.id.fp_name_et, 18);
        sViewsWithIds.put(R.id.fp_item_4, 19);
        sViewsWithIds.put(R.id.textView11, 20);
        sViewsWithIds.put(R.id.fp_phone_et, 21);
        sViewsWithIds.put(R.id.fp_remark_et, 22);
        sViewsWithIds.put(R.id.sp_item_1, 23);
        sViewsWithIds.put(R.id.sp_company_name_et, 24);
        sViewsWithIds.put(R.id.sp_item_2, 25);
        sViewsWithIds.put(R.id.sp_address_et, 26);
        sViewsWithIds.put(R.id.sp_item_3, 27);
        sViewsWithIds.put(R.id.sp_name_et, 28);
        sViewsWithIds.put(R.id.sp_item_4, 29);
        sViewsWithIds.put(R.id.sp_phone_et, 30);
        sViewsWithIds.put(R.id.sp_remark_et, 31);
        sViewsWithIds.put(R.id.pf_item_1, 32);
        sViewsWithIds.put(R.id.platform_company_name_et, 33);
        sViewsWithIds.put(R.id.pf_item_2, 34);
        sViewsWithIds.put(R.id.platform_credit_code_et, 35);
        sViewsWithIds.put(R.id.pf_item_3, 36);
        sViewsWithIds.put(R.id.platform_address_et, 37);
        sViewsWithIds.put(R.id.pf_item_4, 38);
        sViewsWithIds.put(R.id.platform_tel_et, 39);
        sViewsWithIds.put(R.id.pf_item_5, 40);
        sViewsWithIds.put(R.id.platform_bank_et, 41);
        sViewsWithIds.put(R.id.pf_item_6, 42);
        sViewsWithIds.put(R.id.platform_accounts_et, 43);
        sViewsWithIds.put(R.id.pf_item_7, 44);
        sViewsWithIds.put(R.id.platform_customer_service_et, 45);
        sViewsWithIds.put(R.id.commodity_information_sc, 46);
        sViewsWithIds.put(R.id.goods_name_et, 47);
        sViewsWithIds.put(R.id.number_et, 48);
        sViewsWithIds.put(R.id.form_ll, 49);
        sViewsWithIds.put(R.id.is_rules_tv, 50);
        sViewsWithIds.put(R.id.is_cuts_tv, 51);
        sViewsWithIds.put(R.id.thickness_ll, 52);
        sViewsWithIds.put(R.id.thickness_et, 53);
        sViewsWithIds.put(R.id.width_ll, 54);
        sViewsWithIds.put(R.id.width_et, 55);
        sViewsWithIds.put(R.id.length_ll, 56);
        sViewsWithIds.put(R.id.length_et, 57);
        sViewsWithIds.put(R.id.goods_code_ll, 58);
        sViewsWithIds.put(R.id.goods_code_et, 59);
        sViewsWithIds.put(R.id.goods_spec_ll, 60);
        sViewsWithIds.put(R.id.goods_spec_et, 61);
        sViewsWithIds.put(R.id.goods_price_et, 62);
        sViewsWithIds.put(R.id.tax_cost_et, 63);
        sViewsWithIds.put(R.id.platform_service_cost_et, 64);
        sViewsWithIds.put(R.id.order_total_price_et, 65);
        sViewsWithIds.put(R.id.contract_explain_tv, 66);
    }

    /**
     * Builds the binding over an already inflated root. It collects every slot in one tree walk,
     * assigns the fields, registers the nested title bar binding, attaches itself to the root and
     * then schedules the first binding pass.
     */
    public ActivityContractInfoBinding(DataBindingComponent bindingComponent, View root) {
        // The final argument 1 is the number of observed local fields; here that is the single
        // included title bar binding, which uses local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Walks the hierarchy under root and fills 67 slots, using sViewsWithIds for views found
        // by id and sIncludes to bind the title bar layout into slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds);
        this.basicInformationSc = (ScrollView) bindings[12];
        this.basicInformationTv = (TextView) bindings[8];
        this.basicInformationView = (View) bindings[10];
        this.commodityInformationSc = (ScrollView) bindings[46];
        this.commodityInformationTv = (TextView) bindings[9];
        this.commodityInformationView = (View) bindings[11];
        this.contractCodeEt = (EditText) bindings[3];
        this.contractCodeLl = (LinearLayout) bindings[2];
        this.contractExplainTv = (TextView) bindings[66];
        this.formLl = (LinearLayout) bindings[49];
        this.fpAddressEt = (EditText) bindings[16];
        this.fpCompanyNameEt = (EditText) bindings[14];
        this.fpItem1 = (LinearLayout) bindings[13];
        this.fpItem2 = (LinearLayout) bindings[15];
        this.fpItem3 = (LinearLayout) bindings[17];
        this.fpItem4 = (LinearLayout) bindings[19];
        this.fpNameEt = (EditText) bindings[18];
        this.fpPhoneEt = (EditText) bindings[21];
        this.fpRemarkEt = (EditText) bindings[22];
        this.goodsCodeEt = (EditText) bindings[59];
        this.goodsCodeLl = (LinearLayout) bindings[58];
        this.goodsNameEt = (EditText) bindings[47];
        this.goodsPriceEt = (EditText) bindings[62];
        this.goodsSpecEt = (EditText) bindings[61];
        this.goodsSpecLl = (LinearLayout) bindings[60];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        // Makes the title bar binding a child of this one, so that its changes reach onFieldChange
        // and it shares this binding's lifecycle.
        setContainedBinding(this.includeTitleBar);
        this.isCutsTv = (TextView) bindings[51];
        this.isRulesTv = (TextView) bindings[50];
        this.lengthEt = (EditText) bindings[57];
        this.lengthLl = (LinearLayout) bindings[56];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, because the root is then tagged
        // with this binding object instead.
        this.mboundView0.setTag(null);
        this.numberEt = (EditText) bindings[48];
        this.orderCodeEt = (EditText) bindings[5];
        this.orderCodeLl = (LinearLayout) bindings[4];
        this.orderTotalPriceEt = (EditText) bindings[65];
        this.pfItem1 = (LinearLayout) bindings[32];
        this.pfItem2 = (LinearLayout) bindings[34];
        this.pfItem3 = (LinearLayout) bindings[36];
        this.pfItem4 = (LinearLayout) bindings[38];
        this.pfItem5 = (LinearLayout) bindings[40];
        this.pfItem6 = (LinearLayout) bindings[42];
        this.pfItem7 = (LinearLayout) bindings[44];
        this.platformAccountsEt = (EditText) bindings[43];
        this.platformAddressEt = (EditText) bindings[37];
        this.platformBankEt = (EditText) bindings[41];
        this.platformCompanyNameEt = (EditText) bindings[33];
        this.platformCreditCodeEt = (EditText) bindings[35];
        this.platformCustomerServiceEt = (EditText) bindings[45];
        this.platformServiceCostEt = (EditText) bindings[64];
        this.platformTelEt = (EditText) bindings[39];
        this.spAddressEt = (EditText) bindings[26];
        this.spCompanyNameEt = (EditText) bindings[24];
        this.spItem1 = (LinearLayout) bindings[23];
        this.spItem2 = (LinearLayout) bindings[25];
        this.spItem3 = (LinearLayout) bindings[27];
        this.spItem4 = (LinearLayout) bindings[29];
        this.spNameEt = (EditText) bindings[28];
        this.spPhoneEt = (EditText) bindings[30];
        this.spRemarkEt = (EditText) bindings[31];
        this.taxCostEt = (EditText) bindings[63];
        this.textView11 = (TextView) bindings[20];
        this.thicknessEt = (EditText) bindings[53];
        this.thicknessLl = (LinearLayout) bindings[52];
        this.timeEt = (EditText) bindings[7];
        this.timeLl = (LinearLayout) bindings[6];
        this.widthEt = (EditText) bindings[55];
        this.widthLl = (LinearLayout) bindings[54];
        // Stores this binding on the root view so the data binding library can find it later from
        // the view.
        setRootTag(root);
        // Called last so that every field is assigned before a rebind can run.
        invalidateAll();
    }

    /**
     * Marks the whole binding dirty and then invalidates the nested title bar, so both sides will
     * rerun. The flag is overwritten with 2 rather than OR-ed, which drops a pending title bar
     * bit; executeBindings runs the title bar either way. requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, or failing that if the nested title
     * bar still has unapplied bindings. The flag is read under the lock because observer callbacks
     * update it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No variable id is recognised, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * Routes a change notification by local field id. Only id 0, the title bar binding, is
     * observed; any other id reports that nothing changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 on the nested binding sets dirty bit value 1 and returns true so a rebind is
     * requested. Any other field id is ignored and returns false.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding includeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits atomically under the lock, so a change that arrives during
     * the pass sets fresh bits for the next pass instead of being lost. Its only work is to run
     * the title bar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    /**
     * Inflates through DataBindingUtil, which binds the result itself; attachToRoot follows the
     * usual LayoutInflater meaning.
     */
    @NonNull
    public static ActivityContractInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityContractInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contract_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContractInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the returned root directly through
     * bind.
     */
    @NonNull
    public static ActivityContractInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contract_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityContractInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker string. A view inflated from any
     * other layout, or one with no tag, fails the check, and a RuntimeException quoting that tag
     * is thrown.
     */
    @NonNull
    public static ActivityContractInfoBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_contract_info_0".equals(view.getTag())) {
            return new ActivityContractInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
