/*
 * Ties the activity_release_electron_supply layout to typed view fields. The constructor has the
 * base ViewDataBinding walk the inflated tree into a 35-slot array, using the include table and id
 * table built in the static block, then casts each slot into a public final field. The layout
 * binds no variables, so the only tracked state is the included title bar binding, which is
 * observed as local field 0. A title bar change sets bit 0 of mDirtyFlags and invalidateAll sets
 * bit 1. executeBindings clears the flags under the object lock and then runs only the title bar's
 * bindings.
 */
package com.zensatro.feipeng.databinding;

import com.zensatro.feipeng.R;

public class ActivityReleaseElectronSupplyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Records that the view in slot 0, the root, includes title_bar_layout and that its
        // binding goes to slot 2; the 35 is the total slot count and has to match the size passed
        // to mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0,
                new String[]{"title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.title_bar_layout});
        // Maps each view id to the slot mapBindings should fill with that view; affirm_btn at 34
        // is the highest slot, which is why 35 slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_name_et, 3);
        sViewsWithIds.put(R.id.address_tv, 4);
        sViewsWithIds.put(R.id.select_detail_address_tv, 5);
        sViewsWithIds.put(R.id.classify_tv, 6);
        sViewsWithIds.put(R.id.brand_et, 7);
        sViewsWithIds.put(R.id.part_number_et, 8);
        sViewsWithIds.put(R.id.model_et, 9);
        sViewsWithIds.put(R.id.manufacturers_et, 10);
        sViewsWithIds.put(R.id.describe_et, 11);
        sViewsWithIds.put(R.id.write_describe_tv, 12);
        sViewsWithIds.put(R.id.old_photos_title, 13);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 14);
        sViewsWithIds.put(R.id.new_photos_title, 15);
        sViewsWithIds.put(R.id.post_image_tips, 16);
        sViewsWithIds.put(R.id.photos_recycler_view, 17);
        sViewsWithIds.put(R.id.invoice_layout, 18);
        sViewsWithIds.put(R.id.invoice_tips, 19);
        sViewsWithIds.put(R.id.invoice_rb, 20);
        sViewsWithIds.put(R.id.no_invoice_rb, 21);
        sViewsWithIds.put(R.id.invoice_line, 22);
        sViewsWithIds.put(R.id.price_tv, 23);
        sViewsWithIds.put(R.id.price_et, 24);
        sViewsWithIds.put(R.id.repertory_tv, 25);
        sViewsWithIds.put(R.id.repertory_et, 26);
        sViewsWithIds.put(R.id.min_quantity_layout, 27);
        sViewsWithIds.put(R.id.min_quantity_tv, 28);
        sViewsWithIds.put(R.id.min_quantity_et, 29);
        sViewsWithIds.put(R.id.min_quantity_line, 30);
        sViewsWithIds.put(R.id.name_et, 31);
        sViewsWithIds.put(R.id.phone_layout, 32);
        sViewsWithIds.put(R.id.phone_et, 33);
        sViewsWithIds.put(R.id.affirm_btn, 34);
    }

    // views
    public final android.widget.TextView addressTv;
    public final android.widget.Button affirmBtn;
    public final android.widget.EditText brandEt;
    public final android.widget.TextView classifyTv;
    public final android.widget.EditText describeEt;
    public final android.widget.EditText goodsNameEt;
    /**
     * Binding of the included title bar, stored in slot 2 and observed as local field 0, so its
     * changes reach onFieldChange with localFieldId 0.
     */
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.LinearLayout invoiceLayout;
    public final android.view.View invoiceLine;
    public final android.widget.RadioButton invoiceRb;
    public final android.widget.TextView invoiceTips;
    public final android.widget.EditText manufacturersEt;
    /**
     * The root LinearLayout (slot 0) and an inner LinearLayout (slot 1) have no entry in the id
     * table, so mapBindings finds them by their view tags, which the constructor clears after
     * mapping.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.EditText minQuantityEt;
    public final android.widget.LinearLayout minQuantityLayout;
    public final android.view.View minQuantityLine;
    public final android.widget.TextView minQuantityTv;
    public final android.widget.EditText modelEt;
    public final android.widget.EditText nameEt;
    public final android.widget.TextView newPhotosTitle;
    public final android.widget.RadioButton noInvoiceRb;
    public final android.support.v7.widget.RecyclerView oldPhotosRecyclerView;
    public final android.widget.TextView oldPhotosTitle;
    public final android.widget.EditText partNumberEt;
    public final android.widget.EditText phoneEt;
    public final android.widget.LinearLayout phoneLayout;
    public final android.support.v7.widget.RecyclerView photosRecyclerView;
    public final android.widget.TextView postImageTips;
    public final android.widget.EditText priceEt;
    public final android.widget.TextView priceTv;
    public final android.widget.EditText repertoryEt;
    public final android.widget.TextView repertoryTv;
    public final android.widget.TextView selectDetailAddressTv;
    public final android.widget.TextView writeDescribeTv;

    /**
     * Bit 0 (0x1) marks a title bar change and bit 1 (0x2) a full invalidation; the initial -1
     * sets every bit, but the constructor's invalidateAll replaces it with 0x2 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityReleaseElectronSupplyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 tells the base class to reserve one observed local field, used here only for the
        // title bar binding at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.addressTv = (android.widget.TextView) bindings[4];
        this.affirmBtn = (android.widget.Button) bindings[34];
        this.brandEt = (android.widget.EditText) bindings[7];
        this.classifyTv = (android.widget.TextView) bindings[6];
        this.describeEt = (android.widget.EditText) bindings[11];
        this.goodsNameEt = (android.widget.EditText) bindings[3];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Registers this binding as the title bar's container, so rebinds that the title bar
        // requests are routed through this binding.
        setContainedBinding(this.includeTitleBar);
        this.invoiceLayout = (android.widget.LinearLayout) bindings[18];
        this.invoiceLine = (android.view.View) bindings[22];
        this.invoiceRb = (android.widget.RadioButton) bindings[20];
        this.invoiceTips = (android.widget.TextView) bindings[19];
        this.manufacturersEt = (android.widget.EditText) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag that bind checked, and the inner layout's tag, only served to locate
        // these views during mapBindings, so they are cleared once the fields are set.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minQuantityEt = (android.widget.EditText) bindings[29];
        this.minQuantityLayout = (android.widget.LinearLayout) bindings[27];
        this.minQuantityLine = (android.view.View) bindings[30];
        this.minQuantityTv = (android.widget.TextView) bindings[28];
        this.modelEt = (android.widget.EditText) bindings[9];
        this.nameEt = (android.widget.EditText) bindings[31];
        this.newPhotosTitle = (android.widget.TextView) bindings[15];
        this.noInvoiceRb = (android.widget.RadioButton) bindings[21];
        this.oldPhotosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.oldPhotosTitle = (android.widget.TextView) bindings[13];
        this.partNumberEt = (android.widget.EditText) bindings[8];
        this.phoneEt = (android.widget.EditText) bindings[33];
        this.phoneLayout = (android.widget.LinearLayout) bindings[32];
        this.photosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[17];
        this.postImageTips = (android.widget.TextView) bindings[16];
        this.priceEt = (android.widget.EditText) bindings[24];
        this.priceTv = (android.widget.TextView) bindings[23];
        this.repertoryEt = (android.widget.EditText) bindings[26];
        this.repertoryTv = (android.widget.TextView) bindings[25];
        this.selectDetailAddressTv = (android.widget.TextView) bindings[5];
        this.writeDescribeTv = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the title bar is
        // bound even if nothing else changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending bit 0 is dropped; executeBindings runs the title
            // bar whichever bits are set, so nothing is lost. The title bar keeps its own flags
            // and is invalidated on the next line.
            mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit, or, checked after the lock is released,
            // if the title bar still has work of its own.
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
        // The layout declares no variables, so every variableId is rejected and false is returned,
        // with the value ignored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar binding, is observed; any other id returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole title bar changed; setting bit 0 and returning true makes
            // the base class request a rebind, while any other field id is ignored.
            case 0: {
                synchronized (this) {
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
        // Copies and clears the flags in one locked step, so a change arriving while bindings run
        // sets bits again and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expression in this layout reads the flags, so executing the included title bar's
        // bindings is the only work done.
        executeBindingsOn(includeTitleBar);
    }

    public static ActivityReleaseElectronSupplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseElectronSupplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReleaseElectronSupplyBinding>inflate(inflater, R.layout.activity_release_electron_supply, root, attachToRoot, bindingComponent);
    }

    public static ActivityReleaseElectronSupplyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseElectronSupplyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes straight to bind, which
        // checks the root tag.
        return bind(inflater.inflate(R.layout.activity_release_electron_supply, null, false), bindingComponent);
    }

    public static ActivityReleaseElectronSupplyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseElectronSupplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root marker, such as a view from another
        // layout; an untagged view gives the message ending in null.
        if (!"layout/activity_release_electron_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseElectronSupplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
