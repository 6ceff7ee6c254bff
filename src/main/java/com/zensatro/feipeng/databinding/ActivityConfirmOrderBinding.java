/*
 * Connects the views of the order confirmation layout to typed fields and forwards rebinding to
 * its included title bar. Each factory ends in the constructor, which runs one mapBindings pass
 * over 17 slots, casts the views into fields, and then invalidates everything. mDirtyFlags,
 * guarded by the instance lock, collects invalidation and title bar changes until executeBindings
 * takes and clears them and runs the title bar's bindings.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityConfirmOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 through 16, from select_address_layout at 2 to affirm_btn at 16.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set so the binding counts as dirty before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;
    public final TextView addressTv;
    public final Button affirmBtn;
    public final LinearLayout detailsLayout;
    public final TextView goodsNameTv;
    public final TextView goodsNumTv;
    public final TextView goodsPriceTv;
    /**
     * Included title bar binding in slot 1, observed as local field 0.
     */
    public final TitleBarLayoutBinding includeTitleBar;
    public final CheckBox isInvoice;
    public final FrameLayout isInvoiceLayout;
    private final LinearLayout mboundView0;
    public final TextView nameTv;
    public final Button notInvoice;
    public final TextView phoneTv;
    public final TextView priceDescribeTv;
    public final LinearLayout selectAddressLayout;
    public final TextView selectAddressTv;
    public final TextView totalPriceTv;

    public ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // For example, R.id.is_invoice maps to slot 14, so bindings[14] is cast to the CheckBox
        // isInvoice.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[6];
        this.affirmBtn = (Button) bindings[16];
        this.detailsLayout = (LinearLayout) bindings[3];
        this.goodsNameTv = (TextView) bindings[8];
        this.goodsNumTv = (TextView) bindings[10];
        this.goodsPriceTv = (TextView) bindings[9];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        // Registers the title bar as a child binding so it takes part in this binding's rebinds.
        setContainedBinding(this.includeTitleBar);
        this.isInvoice = (CheckBox) bindings[14];
        this.isInvoiceLayout = (FrameLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag string from the root after bind has checked it.
        this.mboundView0.setTag((Object) null);
        this.nameTv = (TextView) bindings[4];
        this.notInvoice = (Button) bindings[15];
        this.phoneTv = (TextView) bindings[5];
        this.priceDescribeTv = (TextView) bindings[11];
        this.selectAddressLayout = (LinearLayout) bindings[2];
        this.selectAddressTv = (TextView) bindings[7];
        this.totalPriceTv = (TextView) bindings[12];
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Bit 1 means a full invalidate, and the title bar is invalidated too, so one rebind pass
     * refreshes both.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.includeTitleBar.invalidateAll();
        this.requestRebind();
    }

    /**
     * True while this binding's flags are not zero or while the title bar reports work pending.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The layout declares no variables, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the title bar; other ids are not observed and report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeIncludeTitleBar((TitleBarLayoutBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Field 0 of the title bar sets bit 0 under the lock, turning flags of 2 into 3, for example;
     * other fields leave the flags unchanged.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        boolean changed;
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                changed = true;
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Swaps the flags out for zero in one locked step, then only rebinds the title bar, since no
     * expressions of this layout's own are bound.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityConfirmOrderBinding)DataBindingUtil.inflate(inflater, R.layout.activity_confirm_order, root, attachToRoot, bindingComponent);
    }

    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A parentless inflate goes through bind, so a layout whose root lacks the expected tag fails
     * early.
     */
    public static ActivityConfirmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_confirm_order, (ViewGroup)null, false), bindingComponent);
    }

    public static ActivityConfirmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any tag other than the order layout's tag string, null included, throws RuntimeException.
     */
    public static ActivityConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_confirm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Places title_bar_layout in slot 1 under the root slot 0, so mapBindings creates a nested
        // binding for it.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_address_layout, 2);
        sViewsWithIds.put(R.id.details_layout, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.phone_tv, 5);
        sViewsWithIds.put(R.id.address_tv, 6);
        sViewsWithIds.put(R.id.select_address_tv, 7);
        sViewsWithIds.put(R.id.goods_name_tv, 8);
        sViewsWithIds.put(R.id.goods_price_tv, 9);
        sViewsWithIds.put(R.id.goods_num_tv, 10);
        sViewsWithIds.put(R.id.price_describe_tv, 11);
        sViewsWithIds.put(R.id.total_price_tv, 12);
        sViewsWithIds.put(R.id.is_invoice_layout, 13);
        sViewsWithIds.put(R.id.is_invoice, 14);
        sViewsWithIds.put(R.id.not_invoice, 15);
        sViewsWithIds.put(R.id.affirm_btn, 16);
    }
}
