/*
 * Holds typed references into the item_my_process_market row. LinearLayouts sit in slots 1 and 2
 * and are found by tag. Two parallel sets of fields follow: unsuffixed in slots 3 to 10, and
 * ending in 2 in slots 11 to 18. Each set has table, company, contact and description text views,
 * two params text views and two WrapLinearLayouts. The constructor maps the tree once. Because
 * there are no variables, a rebind only clears the dirty flag, and callers fill or show the views
 * themselves.
 */
package com.zensatro.feipeng.databinding;

import com.zensatro.feipeng.R;

public class ItemMyProcessMarketBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 have no id entry here, so mapBindings reaches purchaseLayout and processLayout
     * through their tags, which the constructor then clears. Within each set, the slot order is
     * table, company, contact, description, params, type layout, params, device layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.table_tv, 3);
        sViewsWithIds.put(R.id.company_name_tv, 4);
        sViewsWithIds.put(R.id.contact_people_tv, 5);
        sViewsWithIds.put(R.id.describe_tv, 6);
        sViewsWithIds.put(R.id.params1, 7);
        sViewsWithIds.put(R.id.item_type_layout, 8);
        sViewsWithIds.put(R.id.params2, 9);
        sViewsWithIds.put(R.id.item_device_layout, 10);
        sViewsWithIds.put(R.id.table_tv2, 11);
        sViewsWithIds.put(R.id.company_name_tv2, 12);
        sViewsWithIds.put(R.id.contact_people_tv2, 13);
        sViewsWithIds.put(R.id.describe_tv2, 14);
        sViewsWithIds.put(R.id.params12, 15);
        sViewsWithIds.put(R.id.item_type_layout2, 16);
        sViewsWithIds.put(R.id.params22, 17);
        sViewsWithIds.put(R.id.item_device_layout2, 18);
    }

    public final android.widget.TextView companyNameTv;

    public final android.widget.TextView companyNameTv2;

    public final android.widget.TextView contactPeopleTv;

    public final android.widget.TextView contactPeopleTv2;

    public final android.widget.TextView describeTv;

    public final android.widget.TextView describeTv2;

    /**
     * Device and type layouts in both sets share this project view type, so each of their slots
     * must hold that class for the casts to succeed.
     */
    public final com.zensatro.feipeng.view.WrapLinearLayout itemDeviceLayout;

    public final com.zensatro.feipeng.view.WrapLinearLayout itemDeviceLayout2;

    public final com.zensatro.feipeng.view.WrapLinearLayout itemTypeLayout;

    public final com.zensatro.feipeng.view.WrapLinearLayout itemTypeLayout2;

    public final android.widget.TextView params1;

    public final android.widget.TextView params12;

    public final android.widget.TextView params2;

    public final android.widget.TextView params22;

    /**
     * processLayout is slot 2 and has no id mapping; it is found only through its tag.
     */
    public final android.widget.LinearLayout processLayout;

    /**
     * purchaseLayout is slot 1 and, like processLayout, is located by tag rather than by id.
     */
    public final android.widget.LinearLayout purchaseLayout;

    public final android.widget.TextView tableTv;

    public final android.widget.TextView tableTv2;

    private final android.widget.LinearLayout mboundView0;

    public ItemMyProcessMarketBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Passes 0 tracked fields, matching the empty onFieldChange.
        super(bindingComponent, root, 0);
        // 19 slots, indices 0 to 18; item_device_layout2 holds the last one.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.companyNameTv = (android.widget.TextView) bindings[4];
        this.companyNameTv2 = (android.widget.TextView) bindings[12];
        this.contactPeopleTv = (android.widget.TextView) bindings[5];
        this.contactPeopleTv2 = (android.widget.TextView) bindings[13];
        this.describeTv = (android.widget.TextView) bindings[6];
        this.describeTv2 = (android.widget.TextView) bindings[14];
        // The four WrapLinearLayout casts rely on the layout using that class at slots 8, 10, 16
        // and 18.
        this.itemDeviceLayout = (com.zensatro.feipeng.view.WrapLinearLayout) bindings[10];
        this.itemDeviceLayout2 = (com.zensatro.feipeng.view.WrapLinearLayout) bindings[18];
        this.itemTypeLayout = (com.zensatro.feipeng.view.WrapLinearLayout) bindings[8];
        this.itemTypeLayout2 = (com.zensatro.feipeng.view.WrapLinearLayout) bindings[16];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout marker is cleared, so a repeated bind on this view throws.
        this.mboundView0.setTag(null);
        this.params1 = (android.widget.TextView) bindings[7];
        this.params12 = (android.widget.TextView) bindings[15];
        this.params2 = (android.widget.TextView) bindings[9];
        this.params22 = (android.widget.TextView) bindings[17];
        this.processLayout = (android.widget.LinearLayout) bindings[2];
        // Clears the tag that mapBindings used to find slot 2.
        this.processLayout.setTag(null);
        this.purchaseLayout = (android.widget.LinearLayout) bindings[1];
        // Same for slot 1: its binding tag is cleared now that the field holds the view.
        this.purchaseLayout.setTag(null);
        this.tableTv = (android.widget.TextView) bindings[3];
        this.tableTv2 = (android.widget.TextView) bindings[11];
        // Keeps the binding on the root under a keyed tag so it can be retrieved after the plain
        // tag is cleared.
        setRootTag(root);
        // Queues the first pass as soon as the fields are assigned.
        invalidateAll();
    }
    /**
     * -1 marks the binding pending from creation; afterwards only 0x1 or 0 appear.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole binding because there are no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, so a freshly built binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there is nothing observed that could request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flag atomically under the lock. There are no expressions to
            // evaluate, so nothing else happens in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ItemMyProcessMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyProcessMarketBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses the parent for inflation and attaches only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ItemMyProcessMarketBinding>inflate(inflater, com.zensatro.feipeng.R.layout.item_my_process_market, root, attachToRoot, bindingComponent);
    }
    public static ItemMyProcessMarketBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyProcessMarketBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and then validates through bind.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.item_my_process_market, null, false), bindingComponent);
    }
    public static ItemMyProcessMarketBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyProcessMarketBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; anything else, including a
        // root bound earlier, throws with the tag found.
        if (!"layout/item_my_process_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyProcessMarketBinding(bindingComponent, view);
    }
}
