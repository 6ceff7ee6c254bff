/*
 * Ties the activity_release_metal_supply layout to typed view fields. The constructor has the base
 * ViewDataBinding walk the inflated tree into a 53-slot array, guided by the include table and the
 * id table from the static block, and casts every slot into a public final field. No variables are
 * declared, so the only watched state is the included title bar binding, observed as local field
 * 0. Its changes set bit 0 of mDirtyFlags and invalidateAll sets bit 1. executeBindings takes and
 * clears those flags under the object lock and then only runs the title bar's bindings. The bind
 * methods verify the root's layout tag before constructing, and the inflate methods inflate the
 * layout first.
 */
package com.zensatro.feipeng.databinding;

import com.zensatro.feipeng.R;

public class ActivityReleaseMetalSupplyBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes title_bar_layout, whose binding is placed in slot 2; 53 is
        // the total slot count and must equal the size given to mapBindings below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(0,
                new String[]{"title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.title_bar_layout});
        // Each entry tells mapBindings which slot receives the view with that id; slots run from 3
        // (scrollView) to 52 (affirm_btn), so 52 is the highest index and the array needs 53
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.select_address_tv, 4);
        sViewsWithIds.put(R.id.select_detail_address_tv, 5);
        sViewsWithIds.put(R.id.classify_tv, 6);
        sViewsWithIds.put(R.id.rule_layout, 7);
        sViewsWithIds.put(R.id.rule_rb, 8);
        sViewsWithIds.put(R.id.no_rule_rb, 9);
        sViewsWithIds.put(R.id.rule_line, 10);
        sViewsWithIds.put(R.id.can_cut_layout, 11);
        sViewsWithIds.put(R.id.can_cut_rb, 12);
        sViewsWithIds.put(R.id.no_cut_rb, 13);
        sViewsWithIds.put(R.id.can_cut_line, 14);
        sViewsWithIds.put(R.id.thickness_et, 15);
        sViewsWithIds.put(R.id.breadth_tips_tv, 16);
        sViewsWithIds.put(R.id.breadth_et, 17);
        sViewsWithIds.put(R.id.breadth_tv, 18);
        sViewsWithIds.put(R.id.length_tips_tv, 19);
        sViewsWithIds.put(R.id.length_et, 20);
        sViewsWithIds.put(R.id.length_tv, 21);
        sViewsWithIds.put(R.id.surface_treatment_layout, 22);
        sViewsWithIds.put(R.id.surface_treatment_tv, 23);
        sViewsWithIds.put(R.id.surface_treatment_line, 24);
        sViewsWithIds.put(R.id.describe_et, 25);
        sViewsWithIds.put(R.id.write_describe_tv, 26);
        sViewsWithIds.put(R.id.old_photos_title, 27);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 28);
        sViewsWithIds.put(R.id.new_photos_title, 29);
        sViewsWithIds.put(R.id.post_image_tips, 30);
        sViewsWithIds.put(R.id.photos_recycler_view, 31);
        sViewsWithIds.put(R.id.invoice_layout, 32);
        sViewsWithIds.put(R.id.invoice_tips, 33);
        sViewsWithIds.put(R.id.invoice_rb, 34);
        sViewsWithIds.put(R.id.no_invoice_rb, 35);
        sViewsWithIds.put(R.id.invoice_line, 36);
        sViewsWithIds.put(R.id.price_tv, 37);
        sViewsWithIds.put(R.id.price_et, 38);
        sViewsWithIds.put(R.id.reference_price_tv, 39);
        sViewsWithIds.put(R.id.repertory_tv, 40);
        sViewsWithIds.put(R.id.repertory_et, 41);
        sViewsWithIds.put(R.id.min_quantity_layout, 42);
        sViewsWithIds.put(R.id.min_quantity_tv, 43);
        sViewsWithIds.put(R.id.min_quantity_et, 44);
        sViewsWithIds.put(R.id.min_quantity_line, 45);
        sViewsWithIds.put(R.id.end_date_layout, 46);
        sViewsWithIds.put(R.id.end_date_tv, 47);
        sViewsWithIds.put(R.id.end_date_line, 48);
        sViewsWithIds.put(R.id.name_et, 49);
        sViewsWithIds.put(R.id.phone_layout, 50);
        sViewsWithIds.put(R.id.phone_et, 51);
        sViewsWithIds.put(R.id.affirm_btn, 52);
    }

    // views
    public final android.widget.Button affirmBtn;
    public final android.widget.EditText breadthEt;
    public final android.widget.TextView breadthTipsTv;
    public final android.widget.TextView breadthTv;
    public final android.widget.LinearLayout canCutLayout;
    public final android.view.View canCutLine;
    public final android.widget.RadioButton canCutRb;
    public final android.widget.TextView classifyTv;
    public final android.widget.EditText describeEt;
    public final android.widget.LinearLayout endDateLayout;
    public final android.view.View endDateLine;
    public final android.widget.TextView endDateTv;
    /**
     * Included title bar binding from slot 2, watched as local field 0, which is why onFieldChange
     * handles localFieldId 0.
     */
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.LinearLayout invoiceLayout;
    public final android.view.View invoiceLine;
    public final android.widget.RadioButton invoiceRb;
    public final android.widget.TextView invoiceTips;
    public final android.widget.EditText lengthEt;
    public final android.widget.TextView lengthTipsTv;
    public final android.widget.TextView lengthTv;
    /**
     * Root LinearLayout (slot 0) and an inner LinearLayout (slot 1); neither has an id entry, so
     * mapBindings locates them through their view tags, and the constructor clears those tags
     * afterwards.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.EditText minQuantityEt;
    public final android.widget.LinearLayout minQuantityLayout;
    public final android.view.View minQuantityLine;
    public final android.widget.TextView minQuantityTv;
    public final android.widget.EditText nameEt;
    public final android.widget.TextView newPhotosTitle;
    public final android.widget.RadioButton noCutRb;
    public final android.widget.RadioButton noInvoiceRb;
    public final android.widget.RadioButton noRuleRb;
    public final android.support.v7.widget.RecyclerView oldPhotosRecyclerView;
    public final android.widget.TextView oldPhotosTitle;
    public final android.widget.EditText phoneEt;
    public final android.widget.LinearLayout phoneLayout;
    public final android.support.v7.widget.RecyclerView photosRecyclerView;
    public final android.widget.TextView postImageTips;
    public final android.widget.EditText priceEt;
    public final android.widget.TextView priceTv;
    public final android.widget.TextView referencePriceTv;
    public final android.widget.EditText repertoryEt;
    public final android.widget.TextView repertoryTv;
    public final android.widget.LinearLayout ruleLayout;
    public final android.view.View ruleLine;
    public final android.widget.RadioButton ruleRb;
    public final android.widget.ScrollView scrollView;
    public final android.widget.TextView selectAddressTv;
    public final android.widget.TextView selectDetailAddressTv;
    public final android.widget.LinearLayout surfaceTreatmentLayout;
    public final android.view.View surfaceTreatmentLine;
    public final android.widget.TextView surfaceTreatmentTv;
    public final android.widget.EditText thicknessEt;
    public final android.widget.TextView writeDescribeTv;

    /**
     * Bit 0 (0x1) records a title bar change and bit 1 (0x2) a full invalidation. Starting at -1
     * sets every bit, but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityReleaseMetalSupplyBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 is the number of observed local fields the base class reserves; only id 0, the
        // title bar, is used.
        super(bindingComponent, root, 1);
        // Each cast below assumes the view in that slot has the declared widget type; if the
        // layout changes a widget's class, for example turning scrollView into another container,
        // construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds);
        this.affirmBtn = (android.widget.Button) bindings[52];
        this.breadthEt = (android.widget.EditText) bindings[17];
        this.breadthTipsTv = (android.widget.TextView) bindings[16];
        this.breadthTv = (android.widget.TextView) bindings[18];
        this.canCutLayout = (android.widget.LinearLayout) bindings[11];
        this.canCutLine = (android.view.View) bindings[14];
        this.canCutRb = (android.widget.RadioButton) bindings[12];
        this.classifyTv = (android.widget.TextView) bindings[6];
        this.describeEt = (android.widget.EditText) bindings[25];
        this.endDateLayout = (android.widget.LinearLayout) bindings[46];
        this.endDateLine = (android.view.View) bindings[48];
        this.endDateTv = (android.widget.TextView) bindings[47];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Makes this binding the title bar's container, so rebind requests from the title bar go
        // through this binding.
        setContainedBinding(this.includeTitleBar);
        this.invoiceLayout = (android.widget.LinearLayout) bindings[32];
        this.invoiceLine = (android.view.View) bindings[36];
        this.invoiceRb = (android.widget.RadioButton) bindings[34];
        this.invoiceTips = (android.widget.TextView) bindings[33];
        this.lengthEt = (android.widget.EditText) bindings[20];
        this.lengthTipsTv = (android.widget.TextView) bindings[19];
        this.lengthTv = (android.widget.TextView) bindings[21];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag, already checked by bind, and the inner layout's tag were only
        // needed while mapBindings located the views, so both are reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minQuantityEt = (android.widget.EditText) bindings[44];
        this.minQuantityLayout = (android.widget.LinearLayout) bindings[42];
        this.minQuantityLine = (android.view.View) bindings[45];
        this.minQuantityTv = (android.widget.TextView) bindings[43];
        this.nameEt = (android.widget.EditText) bindings[49];
        this.newPhotosTitle = (android.widget.TextView) bindings[29];
        this.noCutRb = (android.widget.RadioButton) bindings[13];
        this.noInvoiceRb = (android.widget.RadioButton) bindings[35];
        this.noRuleRb = (android.widget.RadioButton) bindings[9];
        this.oldPhotosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[28];
        this.oldPhotosTitle = (android.widget.TextView) bindings[27];
        this.phoneEt = (android.widget.EditText) bindings[51];
        this.phoneLayout = (android.widget.LinearLayout) bindings[50];
        this.photosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[31];
        this.postImageTips = (android.widget.TextView) bindings[30];
        this.priceEt = (android.widget.EditText) bindings[38];
        this.priceTv = (android.widget.TextView) bindings[37];
        this.referencePriceTv = (android.widget.TextView) bindings[39];
        this.repertoryEt = (android.widget.EditText) bindings[41];
        this.repertoryTv = (android.widget.TextView) bindings[40];
        this.ruleLayout = (android.widget.LinearLayout) bindings[7];
        this.ruleLine = (android.view.View) bindings[10];
        this.ruleRb = (android.widget.RadioButton) bindings[8];
        this.scrollView = (android.widget.ScrollView) bindings[3];
        this.selectAddressTv = (android.widget.TextView) bindings[4];
        this.selectDetailAddressTv = (android.widget.TextView) bindings[5];
        this.surfaceTreatmentLayout = (android.widget.LinearLayout) bindings[22];
        this.surfaceTreatmentLine = (android.view.View) bindings[24];
        this.surfaceTreatmentTv = (android.widget.TextView) bindings[23];
        this.thicknessEt = (android.widget.EditText) bindings[15];
        this.writeDescribeTv = (android.widget.TextView) bindings[26];
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it for
        // that view later.
        setRootTag(root);
        // Starts with every flag dirty and schedules the first executeBindings, so the title bar
        // gets bound even with no further changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops any pending bit 0, which loses nothing because
            // executeBindings runs the title bar whatever bits are set.
            mDirtyFlags = 0x2L;
        }
        // The title bar tracks its own dirty flags, so a full refresh has to invalidate it
        // separately before the rebind is scheduled.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means work is pending; only when this binding is clean, and after the
            // lock is released, is the title bar asked about its own pending work.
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
        // No variables exist in this layout, so each variableId is refused with false and the
        // value is discarded.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id returns false, so no rebind is
        // requested for it.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change to the whole title bar. For example, with the flags
            // at 0x0 this makes them 0x1, and returning true makes the base class schedule a
            // rebind. Other field ids are ignored and return false.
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
        // Snapshot and reset happen in one locked step; a change that arrives while bindings run
        // sets bits again and causes another pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this layout reads the flags, so running the included title bar's bindings is
        // the whole of the work.
        executeBindingsOn(includeTitleBar);
    }

    public static ActivityReleaseMetalSupplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent; DataBindingUtil then inflates under root,
        // attaching only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseMetalSupplyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityReleaseMetalSupplyBinding>inflate(inflater, R.layout.activity_release_metal_supply, root, attachToRoot, bindingComponent);
    }

    public static ActivityReleaseMetalSupplyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseMetalSupplyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then hands the result to bind, which checks
        // the root tag.
        return bind(inflater.inflate(R.layout.activity_release_metal_supply, null, false), bindingComponent);
    }

    public static ActivityReleaseMetalSupplyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseMetalSupplyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's root marker, such as a view inflated
        // from another layout; an untagged view yields a message ending in null.
        if (!"layout/activity_release_metal_supply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseMetalSupplyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
