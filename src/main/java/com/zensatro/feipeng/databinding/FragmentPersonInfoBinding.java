/*
 * Holds typed references to six text views of the fragment_person_info layout, relieve_btn among
 * them, so callers can set text and listeners without finding views by id. Inflate and bind calls
 * all end in the constructor, which maps the tree once into seven slots and assigns each field by
 * its index. There is no data to bind: mDirtyFlags goes from -1 to 1 on construction and to 0
 * after the first pending-bindings pass, and every method touching it locks on this.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds fragment_person_info: the root and 6 view slots, no variables.
 */
public class FragmentPersonInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the entries, 1 through 6, with 0 for the root; each field
     * reads the slot its id gets here, e.g. contact_address_tv is 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_type_tv, 1);
        sViewsWithIds.put(R.id.real_name_tv, 2);
        sViewsWithIds.put(R.id.contact_phone_tv, 3);
        sViewsWithIds.put(R.id.location_tv, 4);
        sViewsWithIds.put(R.id.contact_address_tv, 5);
        sViewsWithIds.put(R.id.relieve_btn, 6);
    }
    // views
    public final android.widget.TextView accountTypeTv;
    public final android.widget.TextView contactAddressTv;
    public final android.widget.TextView contactPhoneTv;
    public final android.widget.TextView locationTv;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView realNameTv;
    public final android.widget.TextView relieveBtn;

    /**
     * Guarded by this in every method that reads or writes it.
     */
    private long mDirtyFlags = -1L;
    public FragmentPersonInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids; relieve_btn is cast to TextView too, so the layout
        // must declare it as one.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.accountTypeTv = (android.widget.TextView) bindings[1];
        this.contactAddressTv = (android.widget.TextView) bindings[5];
        this.contactPhoneTv = (android.widget.TextView) bindings[3];
        this.locationTv = (android.widget.TextView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.realNameTv = (android.widget.TextView) bindings[2];
        this.relieveBtn = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass; executeBindings then clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; callers checking the result see false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags reset; the text views keep whatever callers set on them.
            mDirtyFlags = 0;
        }
    }
    public static FragmentPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentPersonInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_person_info, root, attachToRoot, bindingComponent);
    }
    public static FragmentPersonInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The new root goes through bind, so its tag is checked before the constructor runs.
        return bind(inflater.inflate(R.layout.fragment_person_info, null, false), bindingComponent);
    }
    public static FragmentPersonInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found, e.g. "view tag isn't correct on view:null"
        // for an untagged view.
        if (!"layout/fragment_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonInfoBinding(bindingComponent, view);
    }
}
