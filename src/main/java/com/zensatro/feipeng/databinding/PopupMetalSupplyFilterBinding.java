/*
 * Gives typed access to the views of popup_metal_supply_filter, which include two groups of three
 * RadioButtons alongside the EditTexts, TextViews and Buttons. Every static factory leads to the
 * constructor, which asks mapBindings for a 24-slot array and casts each slot into a final field.
 * The class has no variables or observed fields, so invalidateAll only raises a dirty flag that
 * executeBindings clears without updating any view.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class PopupMetalSupplyFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.classify_tv, 3);
        sViewsWithIds.put(R.id.dispose_tv, 4);
        sViewsWithIds.put(R.id.rule_all_rb, 5);
        sViewsWithIds.put(R.id.rule_true_rb, 6);
        sViewsWithIds.put(R.id.rule_false_rb, 7);
        sViewsWithIds.put(R.id.cut_all_rb, 8);
        sViewsWithIds.put(R.id.cut_true_rb, 9);
        sViewsWithIds.put(R.id.cut_false_rb, 10);
        sViewsWithIds.put(R.id.thickness_min_et, 11);
        sViewsWithIds.put(R.id.thickness_max_et, 12);
        sViewsWithIds.put(R.id.width_min_et, 13);
        sViewsWithIds.put(R.id.width_max_et, 14);
        sViewsWithIds.put(R.id.lenght_min_et, 15);
        sViewsWithIds.put(R.id.lenght_max_et, 16);
        sViewsWithIds.put(R.id.price_min_et, 17);
        sViewsWithIds.put(R.id.price_max_et, 18);
        sViewsWithIds.put(R.id.min_quantity_et, 19);
        sViewsWithIds.put(R.id.stock_et, 20);
        sViewsWithIds.put(R.id.clear_btn, 21);
        sViewsWithIds.put(R.id.succeed_btn, 22);
        sViewsWithIds.put(R.id.shade_layout, 23);
    }
    // views
    @NonNull
    public final TextView classifyTv;
    @NonNull
    public final Button clearBtn;
    @NonNull
    public final RadioButton cutAllRb;
    @NonNull
    public final RadioButton cutFalseRb;
    @NonNull
    public final RadioButton cutTrueRb;
    @NonNull
    public final TextView disposeTv;
    @NonNull
    public final EditText keyWordEt;
    @NonNull
    public final EditText lenghtMaxEt;
    @NonNull
    public final EditText lenghtMinEt;
    @NonNull
    public final EditText minQuantityEt;
    @NonNull
    public final EditText priceMaxEt;
    @NonNull
    public final EditText priceMinEt;
    @NonNull
    public final RadioButton ruleAllRb;
    @NonNull
    public final RadioButton ruleFalseRb;
    @NonNull
    public final RadioButton ruleTrueRb;
    @NonNull
    public final LinearLayout shadeLayout;
    @NonNull
    public final EditText stockEt;
    @NonNull
    public final Button succeedBtn;
    @NonNull
    public final EditText thicknessMaxEt;
    @NonNull
    public final EditText thicknessMinEt;
    @NonNull
    public final EditText widthMaxEt;
    @NonNull
    public final EditText widthMinEt;

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * -1L sets all 64 bits, so a pending-bindings check made before the constructor's
     * invalidateAll already answers true.
     */
    private long mDirtyFlags = -1L;


    public PopupMetalSupplyFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 24 must exceed the highest slot in sViewsWithIds. A listed view that the
        // layout lacks leaves its slot null, and the matching final field then holds null.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.classifyTv = (TextView) bindings[3];
        this.clearBtn = (Button) bindings[21];
        this.cutAllRb = (RadioButton) bindings[8];
        this.cutFalseRb = (RadioButton) bindings[10];
        this.cutTrueRb = (RadioButton) bindings[9];
        this.disposeTv = (TextView) bindings[4];
        this.keyWordEt = (EditText) bindings[2];
        this.lenghtMaxEt = (EditText) bindings[16];
        this.lenghtMinEt = (EditText) bindings[15];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Slot 1 is a LinearLayout that has no entry in sViewsWithIds; its tag is reset to null
        // once it has been picked up.
        this.mboundView1.setTag(null);
        this.minQuantityEt = (EditText) bindings[19];
        this.priceMaxEt = (EditText) bindings[18];
        this.priceMinEt = (EditText) bindings[17];
        this.ruleAllRb = (RadioButton) bindings[5];
        this.ruleFalseRb = (RadioButton) bindings[7];
        this.ruleTrueRb = (RadioButton) bindings[6];
        this.shadeLayout = (LinearLayout) bindings[23];
        this.stockEt = (EditText) bindings[20];
        this.succeedBtn = (Button) bindings[22];
        this.thicknessMaxEt = (EditText) bindings[12];
        this.thicknessMinEt = (EditText) bindings[11];
        this.widthMaxEt = (EditText) bindings[14];
        this.widthMinEt = (EditText) bindings[13];
        // Records this binding on the root view so it can be recovered from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this class uses, and any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // The variable argument is ignored; false tells the caller that no variable with that
            // id exists here.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever schedules a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a concurrent invalidateAll land either
            // before the copy or after the reset, never in between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PopupMetalSupplyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMetalSupplyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only if DataBindingUtil maps popup_metal_supply_filter to this class;
        // root and attachToRoot behave as in LayoutInflater.inflate.
        return (PopupMetalSupplyFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_metal_supply_filter, root, attachToRoot, bindingComponent);
    }
    public static PopupMetalSupplyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMetalSupplyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is built detached and then passes through bind, so it must carry the root tag
        // that bind checks.
        return bind(inflater.inflate(R.layout.popup_metal_supply_filter, null, false), bindingComponent);
    }
    public static PopupMetalSupplyFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMetalSupplyFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check stops a view from another layout, or a root already bound once, from being
        // cast into this binding's fields.
        if (!"layout/popup_metal_supply_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupMetalSupplyFilterBinding(bindingComponent, view);
    }
}
