/*
 * Holds the views of the popup_purchase_supply_filter layout in public final fields: text inputs,
 * text views, two buttons and a LinearLayout. It binds no variables and never writes to those
 * views. The inflate and bind factories lead to the constructor, which asks mapBindings for a
 * 21-slot array. It fills slots 0 and 1 from binding tags and the rest from sViewsWithIds, then
 * casts each slot into a field. The only state it keeps is a dirty flag, guarded by the instance
 * lock, which invalidateAll sets and executeBindings clears.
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
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class PopupPurchaseSupplyFilterBinding extends ViewDataBinding {

    public final EditText allWeightEt;
    public final TextView classifyTv;
    public final Button clearBtn;
    public final TextView disposeTv;
    public final EditText keyWordEt;
    public final EditText lenghtMaxEt;
    public final EditText lenghtMinEt;
    public final EditText minQuantityEt;
    public final EditText priceMaxEt;
    public final EditText priceMinEt;
    public final LinearLayout shadeLayout;
    public final Button succeedBtn;
    public final EditText surplusWeightEt;
    public final EditText thicknessMaxEt;
    public final EditText thicknessMinEt;
    public final TextView timeEndTv;
    public final TextView timeStartTv;
    public final EditText widthMaxEt;
    public final EditText widthMinEt;
    /**
     * -1 sets all 64 bits, so a fresh binding already counts as pending. invalidateAll later
     * replaces this with 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Slots 0 and 1 are tagged LinearLayouts with no id entry. Their tags are cleared once they
     * are mapped.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its array slot, starting at 2. For example, surplus_weight_et goes to 15 and
     * shade_layout to 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.classify_tv, 3);
        sViewsWithIds.put(R.id.dispose_tv, 4);
        sViewsWithIds.put(R.id.thickness_min_et, 5);
        sViewsWithIds.put(R.id.thickness_max_et, 6);
        sViewsWithIds.put(R.id.width_min_et, 7);
        sViewsWithIds.put(R.id.width_max_et, 8);
        sViewsWithIds.put(R.id.lenght_min_et, 9);
        sViewsWithIds.put(R.id.lenght_max_et, 10);
        sViewsWithIds.put(R.id.price_min_et, 11);
        sViewsWithIds.put(R.id.price_max_et, 12);
        sViewsWithIds.put(R.id.min_quantity_et, 13);
        sViewsWithIds.put(R.id.all_weight_et, 14);
        sViewsWithIds.put(R.id.surplus_weight_et, 15);
        sViewsWithIds.put(R.id.time_start_tv, 16);
        sViewsWithIds.put(R.id.time_end_tv, 17);
        sViewsWithIds.put(R.id.clear_btn, 18);
        sViewsWithIds.put(R.id.succeed_btn, 19);
        sViewsWithIds.put(R.id.shade_layout, 20);
    }

    public PopupPurchaseSupplyFilterBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed fields to the superclass, so there is nothing for onFieldChange to
        // react to.
        super(bindingComponent, root, 0);
        // The length 21 is the last slot (20) plus one. Adding a view means giving it a slot below
        // this count or raising the count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        // If a cast disagrees with the layout, for example if slot 14 were not an EditText,
        // construction fails with a ClassCastException.
        this.allWeightEt = (EditText) bindings[14];
        this.classifyTv = (TextView) bindings[3];
        this.clearBtn = (Button) bindings[18];
        this.disposeTv = (TextView) bindings[4];
        this.keyWordEt = (EditText) bindings[2];
        this.lenghtMaxEt = (EditText) bindings[10];
        this.lenghtMinEt = (EditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag that located the view, once it has served that purpose.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.minQuantityEt = (EditText) bindings[13];
        this.priceMaxEt = (EditText) bindings[12];
        this.priceMinEt = (EditText) bindings[11];
        this.shadeLayout = (LinearLayout) bindings[20];
        this.succeedBtn = (Button) bindings[19];
        this.surplusWeightEt = (EditText) bindings[15];
        this.thicknessMaxEt = (EditText) bindings[6];
        this.thicknessMinEt = (EditText) bindings[5];
        this.timeEndTv = (TextView) bindings[17];
        this.timeStartTv = (TextView) bindings[16];
        this.widthMaxEt = (EditText) bindings[8];
        this.widthMinEt = (EditText) bindings[7];
        // Records this binding on the root so it can later be retrieved from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. That rebind only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking guards the long flag, whose writes Java does not promise are atomic, against the
        // clear in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the flag is consulted. It stays nonzero from construction until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are known, so all are rejected and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every change, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags together under the lock. With no expressions to evaluate, the
        // views are left as inflated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupPurchaseSupplyFilterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When attachToRoot is true, the view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupPurchaseSupplyFilterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        // DataBindingUtil performs the inflation and builds this binding from the resulting view.
        return (PopupPurchaseSupplyFilterBinding) DataBindingUtil.<PopupPurchaseSupplyFilterBinding>inflate(inflater, com.zensatro.feipeng.R.layout.popup_purchase_supply_filter, root, attachToRoot, bindingComponent);
    }

    public static PopupPurchaseSupplyFilterBinding inflate(LayoutInflater inflater) {
        // Shortcut that uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupPurchaseSupplyFilterBinding inflate(LayoutInflater inflater,
                                                           DataBindingComponent bindingComponent) {
        // Uses a null parent and no attachment, so the root's layout attributes are only applied
        // once it is placed in a parent. bind then validates the tag.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.popup_purchase_supply_filter, null, false), bindingComponent);
    }

    public static PopupPurchaseSupplyFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupPurchaseSupplyFilterBinding bind(View view,
                                                        DataBindingComponent bindingComponent) {
        // Requires this exact root tag. A null tag or another layout's tag fails the check and
        // throws a RuntimeException that reports the tag found.
        if (!"layout/popup_purchase_supply_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupPurchaseSupplyFilterBinding(bindingComponent, view);
    }
}
