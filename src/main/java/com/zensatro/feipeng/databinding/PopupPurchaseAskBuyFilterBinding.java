/*
 * Looks up the views of the popup_purchase_ask_buy_filter layout once and keeps them in public
 * final fields, so callers can read and wire them directly. The binding declares no variables and
 * sets no view values itself. The static factories either inflate the layout or take an already
 * inflated root. They then pass it to the constructor, which maps views into an array by id and
 * casts each slot into its field. A dirty flag, guarded by the binding's own lock, is set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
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

public class PopupPurchaseAskBuyFilterBinding extends ViewDataBinding {

    public final TextView classifyTv;
    public final Button clearBtn;
    public final EditText keyWordEt;
    public final EditText lenghtMaxEt;
    public final EditText lenghtMinEt;
    public final EditText priceMaxEt;
    public final EditText priceMinEt;
    public final LinearLayout shadeLayout;
    public final Button succeedBtn;
    public final EditText thicknessMaxEt;
    public final EditText thicknessMinEt;
    public final TextView timeEndTv;
    public final TextView timeStartTv;
    public final EditText weightEt;
    public final EditText widthMaxEt;
    public final EditText widthMinEt;
    /**
     * Starts at -1, with every bit set, so the binding reports pending work from the moment it
     * exists. The constructor narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    /**
     * Slots 0 and 1 are LinearLayouts found by their binding tags rather than by id, which is why
     * neither appears in sViewsWithIds.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    /**
     * Null, so mapBindings has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The numbering starts at 2 because slots
     * 0 and 1 belong to the tagged layouts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.classify_tv, 3);
        sViewsWithIds.put(R.id.thickness_min_et, 4);
        sViewsWithIds.put(R.id.thickness_max_et, 5);
        sViewsWithIds.put(R.id.width_min_et, 6);
        sViewsWithIds.put(R.id.width_max_et, 7);
        sViewsWithIds.put(R.id.lenght_min_et, 8);
        sViewsWithIds.put(R.id.lenght_max_et, 9);
        sViewsWithIds.put(R.id.price_min_et, 10);
        sViewsWithIds.put(R.id.price_max_et, 11);
        sViewsWithIds.put(R.id.weight_et, 12);
        sViewsWithIds.put(R.id.time_start_tv, 13);
        sViewsWithIds.put(R.id.time_end_tv, 14);
        sViewsWithIds.put(R.id.clear_btn, 15);
        sViewsWithIds.put(R.id.succeed_btn, 16);
        sViewsWithIds.put(R.id.shade_layout, 17);
    }

    public PopupPurchaseAskBuyFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of observed local fields, which agrees with onFieldChange never
        // reacting.
        super(bindingComponent, root, 0);
        // 18 is one past the highest slot (17, shade_layout), and any new slot must stay below
        // this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // Each cast must match the view type in the layout, or a ClassCastException is thrown
        // here. For example, slot 15 holds clear_btn and is cast to Button.
        this.classifyTv = (TextView) bindings[3];
        this.clearBtn = (Button) bindings[15];
        this.keyWordEt = (EditText) bindings[2];
        this.lenghtMaxEt = (EditText) bindings[9];
        this.lenghtMinEt = (EditText) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag used to locate the view, so the marker does not stay on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceMaxEt = (EditText) bindings[11];
        this.priceMinEt = (EditText) bindings[10];
        this.shadeLayout = (LinearLayout) bindings[17];
        this.succeedBtn = (Button) bindings[16];
        this.thicknessMaxEt = (EditText) bindings[5];
        this.thicknessMinEt = (EditText) bindings[4];
        this.timeEndTv = (TextView) bindings[14];
        this.timeStartTv = (TextView) bindings[13];
        this.weightEt = (EditText) bindings[12];
        this.widthMaxEt = (EditText) bindings[7];
        this.widthMinEt = (EditText) bindings[6];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock is needed because Java does not guarantee that a write to a long is atomic
            // without it. It also pairs with the read-and-clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts, so this is true from construction until the scheduled
            // rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The binding holds no variables, so every id is refused with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, which makes hasPendingBindings false. No view
        // is changed.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupPurchaseAskBuyFilterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    public static PopupPurchaseAskBuyFilterBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot,
                                                           DataBindingComponent bindingComponent) {
        // Here root can supply layout parameters even when attachToRoot is false.
        return (PopupPurchaseAskBuyFilterBinding)DataBindingUtil.<PopupPurchaseAskBuyFilterBinding>inflate(inflater, com.zensatro.feipeng.R.layout.popup_purchase_ask_buy_filter, root, attachToRoot, bindingComponent);
    }
    
    public static PopupPurchaseAskBuyFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    public static PopupPurchaseAskBuyFilterBinding inflate(LayoutInflater inflater,
                                                           DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout attributes are not applied until it is
        // added somewhere. The view then passes through bind's tag check.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.popup_purchase_ask_buy_filter, null, false), bindingComponent);
    }
    
    public static PopupPurchaseAskBuyFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    public static PopupPurchaseAskBuyFilterBinding bind(View view,
                                                        DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails this equals test and gets a
        // RuntimeException that names the tag it found.
        if (!"layout/popup_purchase_ask_buy_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupPurchaseAskBuyFilterBinding(bindingComponent, view);
    }
}
