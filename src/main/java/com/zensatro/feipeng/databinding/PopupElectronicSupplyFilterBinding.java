/*
 * Provides typed fields for the views of the popup_electronic_supply_filter layout. These are
 * seven EditTexts for filter values, a classifyTv TextView, clear and succeed Buttons, and a
 * shadeLayout LinearLayout, under a LinearLayout root. A static inflate overload or bind
 * constructs it. The constructor has mapBindings fill a twelve-slot array from sViewsWithIds and
 * casts each slot to its field. No variables are bound, so rebinding only clears mDirtyFlags and
 * the views carry whatever the caller puts in them.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds popup_electronic_supply_filter: the root and 11 view slots, no variables.
 */
public class PopupElectronicSupplyFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven ids take slots 1 to 11 and slot 0 is the root, so mapBindings is asked for 12
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.key_word_et, 1);
        sViewsWithIds.put(R.id.classify_tv, 2);
        sViewsWithIds.put(R.id.model_et, 3);
        sViewsWithIds.put(R.id.manufacturers_et, 4);
        sViewsWithIds.put(R.id.price_min_et, 5);
        sViewsWithIds.put(R.id.price_max_et, 6);
        sViewsWithIds.put(R.id.min_quantity_et, 7);
        // stockEt takes slot 8, which moves clear, succeed and shade to slots 9, 10 and 11. The
        // casts below must use these same indices.
        sViewsWithIds.put(R.id.stock_et, 8);
        sViewsWithIds.put(R.id.clear_btn, 9);
        sViewsWithIds.put(R.id.succeed_btn, 10);
        sViewsWithIds.put(R.id.shade_layout, 11);
    }
    // views
    public final android.widget.TextView classifyTv;
    public final android.widget.Button clearBtn;
    public final android.widget.EditText keyWordEt;
    public final android.widget.EditText manufacturersEt;
    /**
     * The root LinearLayout stays private. The public fields are the only way to reach the other
     * views.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.EditText minQuantityEt;
    public final android.widget.EditText modelEt;
    public final android.widget.EditText priceMaxEt;
    public final android.widget.EditText priceMinEt;
    public final android.widget.LinearLayout shadeLayout;
    /**
     * stockEt is an EditText, so if the view under this id is another widget, the cast at slot 8
     * throws ClassCastException.
     */
    public final android.widget.EditText stockEt;
    public final android.widget.Button succeedBtn;

    /**
     * Nonzero means a rebind is pending. It is -1 at first, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public PopupElectronicSupplyFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and stores each matched view in the slot set for its id.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.classifyTv = (android.widget.TextView) bindings[2];
        this.clearBtn = (android.widget.Button) bindings[9];
        this.keyWordEt = (android.widget.EditText) bindings[1];
        this.manufacturersEt = (android.widget.EditText) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // When slot 0 is the root given to bind, clearing its tag makes any repeated bind on that
        // view throw.
        this.mboundView0.setTag(null);
        this.minQuantityEt = (android.widget.EditText) bindings[7];
        this.modelEt = (android.widget.EditText) bindings[3];
        this.priceMaxEt = (android.widget.EditText) bindings[6];
        this.priceMinEt = (android.widget.EditText) bindings[5];
        // shadeLayout is the last slot, 11, matching the highest index in sViewsWithIds.
        this.shadeLayout = (android.widget.LinearLayout) bindings[11];
        this.stockEt = (android.widget.EditText) bindings[8];
        this.succeedBtn = (android.widget.Button) bindings[10];
        setRootTag(root);
        // Runs last, once all fields are assigned, and leaves a rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reports pending, including the starting -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag. None of the filter views is written during the rebind.
            mDirtyFlags = 0;
        }
    }
    public static PopupElectronicSupplyFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupElectronicSupplyFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PopupElectronicSupplyFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_electronic_supply_filter, root, attachToRoot, bindingComponent);
    }
    public static PopupElectronicSupplyFilterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupElectronicSupplyFilterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the view with no parent and unattached, then sends it through bind's tag check.
        return bind(inflater.inflate(R.layout.popup_electronic_supply_filter, null, false), bindingComponent);
    }
    public static PopupElectronicSupplyFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupElectronicSupplyFilterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal this string. A mismatched or cleared tag throws a RuntimeException
        // naming the tag found, and a null view fails on getTag.
        if (!"layout/popup_electronic_supply_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupElectronicSupplyFilterBinding(bindingComponent, view);
    }
}
