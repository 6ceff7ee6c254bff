/*
 * Binds the activity_electron_market_release layout to typed fields so callers reach its widgets
 * without lookups by id. A static table pairs each view id with a slot index. The constructor lets
 * the data binding library walk the inflated tree once, fill a 39-slot array from those indices,
 * and cast each slot into a final field. The included title bar has its own nested binding, which
 * this class invalidates, checks for pending work and rebinds along with itself. The layout
 * declares no variables, so the only change this binding observes is the title bar's, recorded as
 * one bit in mDirtyFlags.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;

public class ActivityElectronMarketReleaseBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds 39 slots. Slots 0 and 1 are the two containers without ids, slot 2 is the included
     * title bar, and slots 3 to 38 are the id'd views from the table below. The count must match
     * the 39 passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(39);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at slot 0 holds one include, title_bar_layout, whose binding goes
        // to slot 2. The three arrays are parallel, so entries at the same position describe the
        // same include.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_layout"},
            new int[] {2},
            new int[] {com.zensatro.feipeng.R.layout.title_bar_layout});
        // Maps each R.id to the slot the constructor reads. For example, supply_rb maps to 4, so
        // bindings[4] becomes supplyRb. Changing an index here without changing the matching cast
        // breaks the cast or hands a field the wrong widget.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.supply_ask_layout, 3);
        sViewsWithIds.put(R.id.supply_rb, 4);
        sViewsWithIds.put(R.id.ask_buy_rb, 5);
        sViewsWithIds.put(R.id.supply_ask_line, 6);
        sViewsWithIds.put(R.id.classify_tv, 7);
        sViewsWithIds.put(R.id.brand_et, 8);
        sViewsWithIds.put(R.id.part_number_et, 9);
        sViewsWithIds.put(R.id.model_et, 10);
        sViewsWithIds.put(R.id.manufacturers_et, 11);
        sViewsWithIds.put(R.id.describe_et, 12);
        sViewsWithIds.put(R.id.write_describe_tv, 13);
        sViewsWithIds.put(R.id.old_photos_title, 14);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 15);
        sViewsWithIds.put(R.id.new_photos_title, 16);
        sViewsWithIds.put(R.id.post_image_tips, 17);
        sViewsWithIds.put(R.id.photos_recycler_view, 18);
        sViewsWithIds.put(R.id.invoice_layout, 19);
        sViewsWithIds.put(R.id.invoice_tips, 20);
        sViewsWithIds.put(R.id.invoice_rb, 21);
        sViewsWithIds.put(R.id.no_invoice_rb, 22);
        sViewsWithIds.put(R.id.invoice_line, 23);
        sViewsWithIds.put(R.id.price_tv, 24);
        sViewsWithIds.put(R.id.price_et, 25);
        sViewsWithIds.put(R.id.repertory_tv, 26);
        sViewsWithIds.put(R.id.repertory_et, 27);
        sViewsWithIds.put(R.id.min_quantity_layout, 28);
        sViewsWithIds.put(R.id.min_quantity_tv, 29);
        sViewsWithIds.put(R.id.min_quantity_et, 30);
        sViewsWithIds.put(R.id.min_quantity_line, 31);
        sViewsWithIds.put(R.id.select_address_layout, 32);
        sViewsWithIds.put(R.id.details_layout, 33);
        sViewsWithIds.put(R.id.name_tv, 34);
        sViewsWithIds.put(R.id.phone_tv, 35);
        sViewsWithIds.put(R.id.address_tv, 36);
        sViewsWithIds.put(R.id.select_address_tv, 37);
        sViewsWithIds.put(R.id.affirm_btn, 38);
    }
    // views
    public final android.widget.TextView addressTv;
    public final android.widget.Button affirmBtn;
    public final android.widget.RadioButton askBuyRb;
    public final android.widget.EditText brandEt;
    public final android.widget.TextView classifyTv;
    public final android.widget.EditText describeEt;
    public final android.widget.LinearLayout detailsLayout;
    /**
     * Nested binding for the included title bar. A change it reports sets bit 0 of mDirtyFlags,
     * and executeBindings rebinds it on every pass.
     */
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.LinearLayout invoiceLayout;
    public final android.view.View invoiceLine;
    public final android.widget.RadioButton invoiceRb;
    public final android.widget.TextView invoiceTips;
    public final android.widget.EditText manufacturersEt;
    /**
     * The containers at slots 0 and 1 have no id, so they are found by tag and kept private. The
     * constructor clears their tags.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.EditText minQuantityEt;
    public final android.widget.LinearLayout minQuantityLayout;
    public final android.view.View minQuantityLine;
    public final android.widget.TextView minQuantityTv;
    public final android.widget.EditText modelEt;
    public final android.widget.TextView nameTv;
    public final android.widget.TextView newPhotosTitle;
    public final android.widget.RadioButton noInvoiceRb;
    public final android.support.v7.widget.RecyclerView oldPhotosRecyclerView;
    public final android.widget.TextView oldPhotosTitle;
    public final android.widget.EditText partNumberEt;
    public final android.widget.TextView phoneTv;
    public final android.support.v7.widget.RecyclerView photosRecyclerView;
    public final android.widget.TextView postImageTips;
    public final android.widget.EditText priceEt;
    public final android.widget.TextView priceTv;
    public final android.widget.EditText repertoryEt;
    public final android.widget.TextView repertoryTv;
    public final android.widget.LinearLayout selectAddressLayout;
    public final android.widget.TextView selectAddressTv;
    public final android.widget.LinearLayout supplyAskLayout;
    public final android.widget.LinearLayout supplyAskLine;
    public final android.widget.RadioButton supplyRb;
    public final android.widget.TextView writeDescribeTv;

    public ActivityElectronMarketReleaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields: only the title bar, under local id 0,
        // which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Walks the root once and returns views and included bindings at their slot indices.
        // bindings[2] is already a TitleBarLayoutBinding, not a plain view.
        final Object[] bindings = mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.addressTv = (android.widget.TextView) bindings[36];
        this.affirmBtn = (android.widget.Button) bindings[38];
        this.askBuyRb = (android.widget.RadioButton) bindings[5];
        this.brandEt = (android.widget.EditText) bindings[8];
        this.classifyTv = (android.widget.TextView) bindings[7];
        this.describeEt = (android.widget.EditText) bindings[12];
        this.detailsLayout = (android.widget.LinearLayout) bindings[33];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Registers the title bar as a child binding, so its changes come back through
        // onFieldChange with local id 0.
        setContainedBinding(this.includeTitleBar);
        this.invoiceLayout = (android.widget.LinearLayout) bindings[19];
        this.invoiceLine = (android.view.View) bindings[23];
        this.invoiceRb = (android.widget.RadioButton) bindings[21];
        this.invoiceTips = (android.widget.TextView) bindings[20];
        this.manufacturersEt = (android.widget.EditText) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that was used to locate this container, now that the container is held in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minQuantityEt = (android.widget.EditText) bindings[30];
        this.minQuantityLayout = (android.widget.LinearLayout) bindings[28];
        this.minQuantityLine = (android.view.View) bindings[31];
        this.minQuantityTv = (android.widget.TextView) bindings[29];
        this.modelEt = (android.widget.EditText) bindings[10];
        this.nameTv = (android.widget.TextView) bindings[34];
        this.newPhotosTitle = (android.widget.TextView) bindings[16];
        this.noInvoiceRb = (android.widget.RadioButton) bindings[22];
        this.oldPhotosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[15];
        this.oldPhotosTitle = (android.widget.TextView) bindings[14];
        this.partNumberEt = (android.widget.EditText) bindings[9];
        this.phoneTv = (android.widget.TextView) bindings[35];
        this.photosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[18];
        this.postImageTips = (android.widget.TextView) bindings[17];
        this.priceEt = (android.widget.EditText) bindings[25];
        this.priceTv = (android.widget.TextView) bindings[24];
        this.repertoryEt = (android.widget.EditText) bindings[27];
        this.repertoryTv = (android.widget.TextView) bindings[26];
        this.selectAddressLayout = (android.widget.LinearLayout) bindings[32];
        this.selectAddressTv = (android.widget.TextView) bindings[37];
        this.supplyAskLayout = (android.widget.LinearLayout) bindings[3];
        this.supplyAskLine = (android.widget.LinearLayout) bindings[6];
        this.supplyRb = (android.widget.RadioButton) bindings[4];
        this.writeDescribeTv = (android.widget.TextView) bindings[13];
        // Stores this binding on the root view, so the library can find it again from that view.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // rebind, including the title bar's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), the full-rebind flag, and drops any pending title-bar
                // bit. The title bar is invalidated separately because its state lives in its own
                // binding.
                mDirtyFlags = 0x2L;
        }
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
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * When the title bar reports field 0 as changed, sets bit 0 and returns true so the library
     * schedules a rebind. Any other field id is ignored.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives while binding sets
        // fresh bits for the next pass. No view here carries an expression, so the only work is
        // rebinding the title bar.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    public static ActivityElectronMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityElectronMarketReleaseBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityElectronMarketReleaseBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_electron_market_release, root, attachToRoot, bindingComponent);
    }

    public static ActivityElectronMarketReleaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityElectronMarketReleaseBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_electron_market_release, null, false), bindingComponent);
    }

    public static ActivityElectronMarketReleaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityElectronMarketReleaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view that carries this layout's root tag. A view from any other layout
        // throws a RuntimeException that names the tag it found.
        if (!"layout/activity_electron_market_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityElectronMarketReleaseBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
        flag mapping end*/
}
