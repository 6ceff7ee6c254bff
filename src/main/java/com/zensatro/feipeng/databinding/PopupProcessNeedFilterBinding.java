/*
 * Collects typed references to the views of popup_process_need_filter: two EditTexts, six
 * TextViews, two Buttons and a LinearLayout. The constructor resolves all of them through one
 * mapBindings call and casts each array slot into a final field. The static factories route into
 * it, with bind first checking the root tag. No variables are declared, so the dirty-flag cycle
 * never changes a view.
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

public class PopupProcessNeedFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.type1_tv, 3);
        sViewsWithIds.put(R.id.process_type_tv, 4);
        sViewsWithIds.put(R.id.type2_tv, 5);
        sViewsWithIds.put(R.id.process_device_tv, 6);
        sViewsWithIds.put(R.id.address_tv, 7);
        sViewsWithIds.put(R.id.detail_address_tv, 8);
        sViewsWithIds.put(R.id.detail_address_tv2, 9);
        sViewsWithIds.put(R.id.clear_btn, 10);
        sViewsWithIds.put(R.id.succeed_btn, 11);
        sViewsWithIds.put(R.id.shade_layout, 12);
    }
    // views
    @NonNull
    public final TextView addressTv;
    @NonNull
    public final Button clearBtn;
    /**
     * Declared as EditText, unlike detailAddressTv2, so the view with id detail_address_tv must be
     * an EditText or the cast in the constructor throws.
     */
    @NonNull
    public final EditText detailAddressTv;
    @NonNull
    public final TextView detailAddressTv2;
    @NonNull
    public final EditText keyWordEt;
    @NonNull
    public final TextView processDeviceTv;
    @NonNull
    public final TextView processTypeTv;
    @NonNull
    public final LinearLayout shadeLayout;
    @NonNull
    public final Button succeedBtn;
    @NonNull
    public final TextView type1Tv;
    @NonNull
    public final TextView type2Tv;

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * The initial -1 keeps hasPendingBindings true until the first executeBindings resets it.
     */
    private long mDirtyFlags = -1L;


    public PopupProcessNeedFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.type1_tv sits at slot 3 and is read back below as type1Tv; each cast
        // depends on the view type of that id in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.addressTv = (TextView) bindings[7];
        this.clearBtn = (Button) bindings[10];
        this.detailAddressTv = (EditText) bindings[8];
        this.detailAddressTv2 = (TextView) bindings[9];
        this.keyWordEt = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clearing the tag on the slot 1 layout frees the tag that it carried when mapBindings
        // found it.
        this.mboundView1.setTag(null);
        this.processDeviceTv = (TextView) bindings[6];
        this.processTypeTv = (TextView) bindings[4];
        this.shadeLayout = (LinearLayout) bindings[12];
        this.succeedBtn = (Button) bindings[11];
        this.type1Tv = (TextView) bindings[3];
        this.type2Tv = (TextView) bindings[5];
        setRootTag(root);
        // Sets the flag to 1 and schedules executeBindings, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // No variableId is recognised, so every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are swapped out under the lock and nothing else follows, since no view
            // depends on a variable.
            mDirtyFlags = 0;
        }
    }
    public static PopupProcessNeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupProcessNeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding type mapped for this layout;
        // the cast assumes that mapping.
        return (PopupProcessNeedFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_process_need_filter, root, attachToRoot, bindingComponent);
    }
    public static PopupProcessNeedFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupProcessNeedFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the view without a parent and then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.popup_process_need_filter, null, false), bindingComponent);
    }
    public static PopupProcessNeedFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupProcessNeedFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying the layout tag passes; a view this class already bound has a
        // null tag and fails.
        if (!"layout/popup_process_need_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupProcessNeedFilterBinding(bindingComponent, view);
    }
}
