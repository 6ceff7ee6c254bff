/*
 * Gives typed access to the views of the factory registration layout: address fields, company name
 * and description inputs, two photo lists, text labels and a confirm button, plus an included
 * title bar. The inflate and bind methods build an instance from an inflated root. The constructor
 * casts each entry of a 24-slot array into its field, registers the title bar as a child binding
 * and schedules a first rebind. mDirtyFlags is guarded by the object lock. Title bar changes set
 * bit 0x1 and invalidateAll sets 0x2. executeBindings clears the flags and only delegates to the
 * title bar, because no view value here is bound from an expression.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityFactoryRegisterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 slots: 0 and 1 hold the two LinearLayouts, 2 holds the title bar binding, and 3 to 23
        // hold the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The title bar include hangs under the view at slot 0 and fills slot 2; changing its
        // position in the layout means updating both numbers.
        sIncludes.setIncludes(0, new String[] {"title_bar_layout"}, new int[] {2}, new int[] {R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each put ties an id to a slot; for example, et_commpanyName maps to 11, so the
        // constructor reads bindings[11] as an EditText.
        sViewsWithIds.put(R.id.check_refuse_reason, 3);
        sViewsWithIds.put(R.id.check_refuse_reason_line, 4);
        sViewsWithIds.put(R.id.select_address_layout, 5);
        sViewsWithIds.put(R.id.details_layout, 6);
        sViewsWithIds.put(R.id.name_tv, 7);
        sViewsWithIds.put(R.id.phone_tv, 8);
        sViewsWithIds.put(R.id.address_tv, 9);
        sViewsWithIds.put(R.id.select_address_tv, 10);
        sViewsWithIds.put(R.id.et_commpanyName, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.textView10, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.old_photos_title, 17);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 18);
        sViewsWithIds.put(R.id.new_photos_title, 19);
        sViewsWithIds.put(R.id.recycler_view, 20);
        sViewsWithIds.put(R.id.company_describe, 21);
        sViewsWithIds.put(R.id.write_describe_tv, 22);
        sViewsWithIds.put(R.id.affirm_login_btn, 23);
    }
    // views
    public final android.widget.TextView addressTv;
    public final android.widget.Button affirmLoginBtn;
    public final android.widget.TextView checkRefuseReason;
    public final android.view.View checkRefuseReasonLine;
    public final android.widget.EditText companyDescribe;
    public final android.widget.LinearLayout detailsLayout;
    public final android.widget.EditText etCommpanyName;
    public final com.zensatro.feipeng.databinding.TitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView nameTv;
    public final android.widget.TextView newPhotosTitle;
    public final android.support.v7.widget.RecyclerView oldPhotosRecyclerView;
    public final android.widget.TextView oldPhotosTitle;
    public final android.widget.TextView phoneTv;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout selectAddressLayout;
    public final android.widget.TextView selectAddressTv;
    public final android.widget.TextView textView10;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView textView8;
    public final android.widget.TextView writeDescribeTv;

    /**
     * The -1 start is overwritten to 0x2 by the invalidateAll call at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    public ActivityFactoryRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // One observed local field: the included title bar, handled as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // Returns an array of length 24 whose slots follow the maps above; the field assignments
        // depend on that exact order.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.addressTv = (android.widget.TextView) bindings[9];
        this.affirmLoginBtn = (android.widget.Button) bindings[23];
        this.checkRefuseReason = (android.widget.TextView) bindings[3];
        this.checkRefuseReasonLine = (android.view.View) bindings[4];
        this.companyDescribe = (android.widget.EditText) bindings[21];
        this.detailsLayout = (android.widget.LinearLayout) bindings[6];
        this.etCommpanyName = (android.widget.EditText) bindings[11];
        this.includeTitleBar = (com.zensatro.feipeng.databinding.TitleBarLayoutBinding) bindings[2];
        // Without this, the title bar's bindings would not run when this binding executes.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so bind cannot succeed a second time on this same
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameTv = (android.widget.TextView) bindings[7];
        this.newPhotosTitle = (android.widget.TextView) bindings[19];
        this.oldPhotosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[18];
        this.oldPhotosTitle = (android.widget.TextView) bindings[17];
        this.phoneTv = (android.widget.TextView) bindings[8];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[20];
        this.selectAddressLayout = (android.widget.LinearLayout) bindings[5];
        this.selectAddressTv = (android.widget.TextView) bindings[10];
        // textView10 comes from slot 14 and textView2 from slot 15; the digits in these names do
        // not match slot numbers, so check sViewsWithIds when editing.
        this.textView10 = (android.widget.TextView) bindings[14];
        this.textView2 = (android.widget.TextView) bindings[15];
        this.textView4 = (android.widget.TextView) bindings[13];
        this.textView5 = (android.widget.TextView) bindings[12];
        this.textView8 = (android.widget.TextView) bindings[16];
        this.writeDescribeTv = (android.widget.TextView) bindings[22];
        setRootTag(root);
        // Called after every field is set, because invalidateAll dereferences includeTitleBar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, which drops any 0x1 bit; invalidating the include on
                // the next line covers that case.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        // Only schedules executeBindings; it does not run it synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here as well.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // No variable ids are accepted, so every call reports false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because slot 0 of the observed fields is the
                // TitleBarLayoutBinding registered by setContainedBinding.
                return onChangeIncludeTitleBar((com.zensatro.feipeng.databinding.TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.zensatro.feipeng.databinding.TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // A field id 0 change sets bit 0x1 and returns true so a rebind is requested; any
            // other id is ignored.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a change arriving mid-rebind is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Delegates all binding work to the title bar.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityFactoryRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFactoryRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil with the factory registration layout id, which
        // makes the cast valid.
        return (ActivityFactoryRegisterBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_factory_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityFactoryRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFactoryRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A null parent with no attachment gives a detached root, which bind then validates by
        // tag.
        return bind(inflater.inflate(R.layout.activity_factory_register, null, false), bindingComponent);
    }
    public static ActivityFactoryRegisterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFactoryRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws before a binding can be built on the wrong layout.
        if (!"layout/activity_factory_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFactoryRegisterBinding(bindingComponent, view);
    }
}
