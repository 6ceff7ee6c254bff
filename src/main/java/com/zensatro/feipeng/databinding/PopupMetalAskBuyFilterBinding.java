/*
 * Holds typed references to the views of the popup_metal_ask_buy_filter layout. The constructor
 * finds them once through mapBindings and casts each one into a final field. Every static inflate
 * and bind method ends in that constructor. No variables are declared, so the rebind cycle of
 * invalidateAll, hasPendingBindings and executeBindings only sets and clears a dirty flag and
 * never writes to a view.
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
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class PopupMetalAskBuyFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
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
        sViewsWithIds.put(R.id.quantity_et, 13);
        sViewsWithIds.put(R.id.clear_btn, 14);
        sViewsWithIds.put(R.id.succeed_btn, 15);
        sViewsWithIds.put(R.id.shade_layout, 16);
    }
    // views
    @NonNull
    public final TextView classifyTv;
    @NonNull
    public final Button clearBtn;
    @NonNull
    public final TextView disposeTv;
    @NonNull
    public final EditText keyWordEt;
    @NonNull
    public final EditText lenghtMaxEt;
    @NonNull
    public final EditText lenghtMinEt;
    @NonNull
    public final EditText priceMaxEt;
    @NonNull
    public final EditText priceMinEt;
    @NonNull
    public final EditText quantityEt;
    @NonNull
    public final LinearLayout shadeLayout;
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
     * Starts with every bit set, so hasPendingBindings is true from field initialisation on;
     * invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;


    public PopupMetalAskBuyFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Places each listed view at its mapped slot; for example R.id.key_word_et goes to slot 2
        // and is read below as keyWordEt. A view of another type than its field makes the cast
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.classifyTv = (TextView) bindings[3];
        this.clearBtn = (Button) bindings[14];
        this.disposeTv = (TextView) bindings[4];
        this.keyWordEt = (EditText) bindings[2];
        this.lenghtMaxEt = (EditText) bindings[10];
        this.lenghtMinEt = (EditText) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root passed in, and clearing its tag removes the layout marker, so calling
        // bind again on this same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.priceMaxEt = (EditText) bindings[12];
        this.priceMinEt = (EditText) bindings[11];
        this.quantityEt = (EditText) bindings[13];
        this.shadeLayout = (LinearLayout) bindings[16];
        this.succeedBtn = (Button) bindings[15];
        this.thicknessMaxEt = (EditText) bindings[6];
        this.thicknessMinEt = (EditText) bindings[5];
        this.widthMaxEt = (EditText) bindings[8];
        this.widthMinEt = (EditText) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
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

    /**
     * No variables exist for this layout, so every variableId is rejected with false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step; with no expressions to apply, the pass
        // ends with hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PopupMetalAskBuyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMetalAskBuyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopupMetalAskBuyFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_metal_ask_buy_filter, root, attachToRoot, bindingComponent);
    }
    public static PopupMetalAskBuyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMetalAskBuyFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root's layout attributes are not
        // turned into LayoutParams until a caller adds it to a parent.
        return bind(inflater.inflate(R.layout.popup_metal_ask_buy_filter, null, false), bindingComponent);
    }
    public static PopupMetalAskBuyFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupMetalAskBuyFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not carrying this tag throws, including one whose tag an earlier binding
        // cleared; the message shows its actual tag, or "null" if it has none.
        if (!"layout/popup_metal_ask_buy_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupMetalAskBuyFilterBinding(bindingComponent, view);
    }
}
