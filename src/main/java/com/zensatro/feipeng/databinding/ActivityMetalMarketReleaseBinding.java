/*
 * Gives typed access to the metal market release form's views: an included title bar, a
 * ScrollView, and radio buttons, text fields, labels, divider lines, two photo lists and a confirm
 * button covering sale type, supply or ask, rule, cut, dimensions, surface treatment, description,
 * invoice, price, stock, minimum quantity, end date and address. The static tables give each view
 * a slot; the constructor maps the tree once into a 61-slot array and casts each slot into a final
 * field. No variables are bound, so the dirty flags only drive rebinding of the title bar, and the
 * title bar's changes come back through onFieldChange.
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
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityMetalMarketReleaseBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slots 3 to 60; slots 0 and 1 are the two LinearLayouts without ids and
     * slot 2 is the include, so none of them appear here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView addressTv;
    public final Button affirmBtn;
    public final RadioButton askBuyRb;
    public final EditText breadthEt;
    public final TextView breadthTipsTv;
    public final TextView breadthTv;
    public final LinearLayout canCutLayout;
    public final View canCutLine;
    public final RadioButton canCutRb;
    public final TextView classifyTv;
    public final EditText describeEt;
    public final LinearLayout detailsLayout;
    public final LinearLayout endDateLayout;
    public final View endDateLine;
    public final TextView endDateTv;
    public final TitleBarLayoutBinding includeTitleBar;
    public final LinearLayout invoiceLayout;
    public final View invoiceLine;
    public final RadioButton invoiceRb;
    public final TextView invoiceTips;
    public final EditText lengthEt;
    public final TextView lengthTipsTv;
    public final TextView lengthTv;
    /**
     * Bit 0x1 is set by a title bar change and bit 0x2 by invalidateAll; the -1 start is replaced
     * by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root; in this code it is used only in the constructor, to clear its tag.
     */
    private final LinearLayout mboundView0;
    /**
     * Slot 1 is a second LinearLayout with no id; like slot 0, its tag is cleared after mapping.
     */
    private final LinearLayout mboundView1;
    public final EditText minQuantityEt;
    public final LinearLayout minQuantityLayout;
    public final View minQuantityLine;
    public final TextView minQuantityTv;
    public final TextView nameTv;
    public final TextView newPhotosTitle;
    public final RadioButton noCutRb;
    public final RadioButton noInvoiceRb;
    public final RadioButton noRuleRb;
    public final RecyclerView oldPhotosRecyclerView;
    public final TextView oldPhotosTitle;
    public final TextView phoneTv;
    public final RecyclerView photosRecyclerView;
    public final TextView postImageTips;
    public final EditText priceEt;
    public final TextView priceTv;
    public final TextView referencePriceTv;
    public final EditText repertoryEt;
    public final TextView repertoryTv;
    public final LinearLayout ruleLayout;
    public final View ruleLine;
    public final RadioButton ruleRb;
    public final LinearLayout saleTypeLayout;
    public final View saleTypeLine;
    public final ScrollView scrollView;
    public final LinearLayout selectAddressLayout;
    public final TextView selectAddressTv;
    public final TextView selectCategory;
    public final LinearLayout supplyAskLayout;
    /**
     * Unlike the other divider fields, which are plain View, this one is cast to LinearLayout, so
     * the layout must keep that element a LinearLayout or the constructor throws
     * ClassCastException.
     */
    public final LinearLayout supplyAskLine;
    public final RadioButton supplyRb;
    public final LinearLayout surfaceTreatmentLayout;
    public final View surfaceTreatmentLine;
    public final TextView surfaceTreatmentTv;
    public final EditText thicknessEt;
    public final TextView writeDescribeTv;

    static {
        // 61 is the highest slot (60, for affirm_btn) plus one; adding a view with an id means
        // raising this count and the count passed to mapBindings together.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(61);
        sIncludes = includedLayouts;
        // The title bar include is looked up under slot 0, the root, and stored in slot 2, after
        // the two LinearLayouts.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots run from 3 for scrollView to 60 for affirm_btn. The constructor reads each field
        // from the matching slot, so renumbering only one side breaks the casts.
        sparseIntArray.put(R.id.scrollView, 3);
        sparseIntArray.put(R.id.sale_type_layout, 4);
        sparseIntArray.put(R.id.select_category, 5);
        sparseIntArray.put(R.id.sale_type_line, 6);
        sparseIntArray.put(R.id.supply_ask_layout, 7);
        sparseIntArray.put(R.id.supply_rb, 8);
        sparseIntArray.put(R.id.ask_buy_rb, 9);
        sparseIntArray.put(R.id.supply_ask_line, 10);
        sparseIntArray.put(R.id.classify_tv, 11);
        sparseIntArray.put(R.id.rule_layout, 12);
        sparseIntArray.put(R.id.rule_rb, 13);
        sparseIntArray.put(R.id.no_rule_rb, 14);
        sparseIntArray.put(R.id.rule_line, 15);
        sparseIntArray.put(R.id.can_cut_layout, 16);
        sparseIntArray.put(R.id.can_cut_rb, 17);
        sparseIntArray.put(R.id.no_cut_rb, 18);
        sparseIntArray.put(R.id.can_cut_line, 19);
        sparseIntArray.put(R.id.thickness_et, 20);
        sparseIntArray.put(R.id.breadth_tips_tv, 21);
        sparseIntArray.put(R.id.breadth_et, 22);
        sparseIntArray.put(R.id.breadth_tv, 23);
        sparseIntArray.put(R.id.length_tips_tv, 24);
        sparseIntArray.put(R.id.length_et, 25);
        sparseIntArray.put(R.id.length_tv, 26);
        sparseIntArray.put(R.id.surface_treatment_layout, 27);
        sparseIntArray.put(R.id.surface_treatment_tv, 28);
        sparseIntArray.put(R.id.surface_treatment_line, 29);
        sparseIntArray.put(R.id.describe_et, 30);
        sparseIntArray.put(R.id.write_describe_tv, 31);
        sparseIntArray.put(R.id.old_photos_title, 32);
        sparseIntArray.put(R.id.old_photos_recycler_view, 33);
        sparseIntArray.put(R.id.new_photos_title, 34);
        sparseIntArray.put(R.id.post_image_tips, 35);
        sparseIntArray.put(R.id.photos_recycler_view, 36);
        sparseIntArray.put(R.id.invoice_layout, 37);
        sparseIntArray.put(R.id.invoice_tips, 38);
        sparseIntArray.put(R.id.invoice_rb, 39);
        sparseIntArray.put(R.id.no_invoice_rb, 40);
        sparseIntArray.put(R.id.invoice_line, 41);
        sparseIntArray.put(R.id.price_tv, 42);
        sparseIntArray.put(R.id.price_et, 43);
        sparseIntArray.put(R.id.reference_price_tv, 44);
        sparseIntArray.put(R.id.repertory_tv, 45);
        sparseIntArray.put(R.id.repertory_et, 46);
        sparseIntArray.put(R.id.min_quantity_layout, 47);
        sparseIntArray.put(R.id.min_quantity_tv, 48);
        sparseIntArray.put(R.id.min_quantity_et, 49);
        sparseIntArray.put(R.id.min_quantity_line, 50);
        sparseIntArray.put(R.id.end_date_layout, 51);
        sparseIntArray.put(R.id.end_date_tv, 52);
        sparseIntArray.put(R.id.end_date_line, 53);
        sparseIntArray.put(R.id.select_address_layout, 54);
        sparseIntArray.put(R.id.details_layout, 55);
        sparseIntArray.put(R.id.name_tv, 56);
        sparseIntArray.put(R.id.phone_tv, 57);
        sparseIntArray.put(R.id.address_tv, 58);
        sparseIntArray.put(R.id.select_address_tv, 59);
        sparseIntArray.put(R.id.affirm_btn, 60);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 replaces any pending 0x1 bit rather than adding to it. The title bar
                // is then invalidated on its own, and a rebind is scheduled.
                mDirtyFlags = 2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set; otherwise it depends on whether the title bar has
            // pending work of its own.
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
        // No variable ids belong to this layout, so every call returns false and stores nothing.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed field, the contained title bar binding, matching
            // the count of 1 given to super.
            case 0 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding includeTitleBar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 reported by the title bar sets bit 0x1 and returns true; any other id
            // returns false and leaves the flags unchanged.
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
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that lands while
            // bindings run sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run here, so executing this binding also updates the
        // include.
        executeBindingsOn(includeTitleBar);
    }
    public ActivityMetalMarketReleaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one local field id, which the title bar uses.
        super(bindingComponent, root, 1);
        // One traversal from root fills all 61 slots. Each cast below relies on its view sitting
        // at the slot given in the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[58];
        this.affirmBtn = (Button) bindings[60];
        this.askBuyRb = (RadioButton) bindings[9];
        this.breadthEt = (EditText) bindings[22];
        this.breadthTipsTv = (TextView) bindings[21];
        this.breadthTv = (TextView) bindings[23];
        this.canCutLayout = (LinearLayout) bindings[16];
        this.canCutLine = (View) bindings[19];
        this.canCutRb = (RadioButton) bindings[17];
        this.classifyTv = (TextView) bindings[11];
        this.describeEt = (EditText) bindings[30];
        this.detailsLayout = (LinearLayout) bindings[55];
        this.endDateLayout = (LinearLayout) bindings[51];
        this.endDateLine = (View) bindings[53];
        this.endDateTv = (TextView) bindings[52];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Registering the include lets its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includeTitleBar);
        this.invoiceLayout = (LinearLayout) bindings[37];
        this.invoiceLine = (View) bindings[41];
        this.invoiceRb = (RadioButton) bindings[39];
        this.invoiceTips = (TextView) bindings[38];
        this.lengthEt = (EditText) bindings[25];
        this.lengthTipsTv = (TextView) bindings[24];
        this.lengthTv = (TextView) bindings[26];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both LinearLayouts without ids have their plain tag cleared once mapping has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minQuantityEt = (EditText) bindings[49];
        this.minQuantityLayout = (LinearLayout) bindings[47];
        this.minQuantityLine = (View) bindings[50];
        this.minQuantityTv = (TextView) bindings[48];
        this.nameTv = (TextView) bindings[56];
        this.newPhotosTitle = (TextView) bindings[34];
        this.noCutRb = (RadioButton) bindings[18];
        this.noInvoiceRb = (RadioButton) bindings[40];
        this.noRuleRb = (RadioButton) bindings[14];
        this.oldPhotosRecyclerView = (RecyclerView) bindings[33];
        this.oldPhotosTitle = (TextView) bindings[32];
        this.phoneTv = (TextView) bindings[57];
        this.photosRecyclerView = (RecyclerView) bindings[36];
        this.postImageTips = (TextView) bindings[35];
        this.priceEt = (EditText) bindings[43];
        this.priceTv = (TextView) bindings[42];
        this.referencePriceTv = (TextView) bindings[44];
        this.repertoryEt = (EditText) bindings[46];
        this.repertoryTv = (TextView) bindings[45];
        this.ruleLayout = (LinearLayout) bindings[12];
        this.ruleLine = (View) bindings[15];
        this.ruleRb = (RadioButton) bindings[13];
        this.saleTypeLayout = (LinearLayout) bindings[4];
        this.saleTypeLine = (View) bindings[6];
        this.scrollView = (ScrollView) bindings[3];
        this.selectAddressLayout = (LinearLayout) bindings[54];
        this.selectAddressTv = (TextView) bindings[59];
        this.selectCategory = (TextView) bindings[5];
        this.supplyAskLayout = (LinearLayout) bindings[7];
        this.supplyAskLine = (LinearLayout) bindings[10];
        this.supplyRb = (RadioButton) bindings[8];
        this.surfaceTreatmentLayout = (LinearLayout) bindings[27];
        this.surfaceTreatmentLine = (View) bindings[29];
        this.surfaceTreatmentTv = (TextView) bindings[28];
        this.thicknessEt = (EditText) bindings[20];
        this.writeDescribeTv = (TextView) bindings[31];
        // Stores this binding on root so it can be found again from the view.
        setRootTag(root);
        // Full invalidation here means the first pass after construction runs executeBindings and
        // so binds the title bar.
        invalidateAll();
    }

    /**
     * Overloads without a DataBindingComponent use the default one from DataBindingUtil.
     */
    public static ActivityMetalMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMetalMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_metal_market_release under root and returns
        // the matching binding. With attachToRoot false, root only supplies layout params.
        return (ActivityMetalMarketReleaseBinding) DataBindingUtil.<ActivityMetalMarketReleaseBinding>inflate(inflater,
                R.layout.activity_metal_market_release, root, attachToRoot, bindingComponent);
    }

    public static ActivityMetalMarketReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMetalMarketReleaseBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflation without a parent goes through bind, which checks the root's tag before
        // constructing.
        return bind(inflater.inflate(R.layout.activity_metal_market_release, null, false), bindingComponent);
    }

    public static ActivityMetalMarketReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMetalMarketReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; a view from another layout, or
        // one with no tag, fails with a RuntimeException quoting the tag found.
        if (!"layout/activity_metal_market_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMetalMarketReleaseBinding(bindingComponent, view);
    }
}
