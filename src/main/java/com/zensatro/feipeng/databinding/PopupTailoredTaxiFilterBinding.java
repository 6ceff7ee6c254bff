/*
 * Holds direct references to the views of the popup_tailored_taxi_filter layout, so callers reach
 * its two text inputs, two text views, two buttons and shade layout without lookups. The static
 * inflate and bind methods create the binding, and bind checks the view's layout tag before
 * calling the constructor, which maps the view tree once. The layout has no variables, so a rebind
 * only resets a dirty flag.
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

public class PopupTailoredTaxiFilterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are the two LinearLayouts
     * without ids, kept as private fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.cart_type_tv, 3);
        sViewsWithIds.put(R.id.dead_weight_et, 4);
        sViewsWithIds.put(R.id.select_address_tv, 5);
        sViewsWithIds.put(R.id.clear_btn, 6);
        sViewsWithIds.put(R.id.succeed_btn, 7);
        sViewsWithIds.put(R.id.shade_layout, 8);
    }
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single flag 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public PopupTailoredTaxiFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root's tree once and fills 9 slots, indices 0 through 8, which covers the
        // highest index put in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.cartTypeTv = (TextView) bindings[3];
        this.clearBtn = (Button) bindings[6];
        this.deadWeightEt = (EditText) bindings[4];
        this.keyWordEt = (EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These LinearLayouts have no ids, so they are reached only through their mapped slots;
        // their tags are cleared once mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.selectAddressTv = (TextView) bindings[5];
        this.shadeLayout = (LinearLayout) bindings[8];
        this.succeedBtn = (Button) bindings[7];
        // Stores this binding on the root so later lookups on that view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, although executeBindings has no
        // expressions to apply.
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
            // Any set bit means a rebind is still owed; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // The layout declares no variables, so every id is rejected with false.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock as invalidateAll, so an invalidate from
        // another thread is not lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public final TextView cartTypeTv;
    public final Button clearBtn;
    public final EditText deadWeightEt;
    public final EditText keyWordEt;
    public final TextView selectAddressTv;
    public final LinearLayout shadeLayout;
    public final Button succeedBtn;
    public static PopupTailoredTaxiFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the given parent to DataBindingUtil; attachToRoot decides whether the inflated view
     * is added to root.
     */
    public static PopupTailoredTaxiFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupTailoredTaxiFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.zensatro.feipeng.R.layout.popup_tailored_taxi_filter, root, attachToRoot, bindingComponent);
    }
    public static PopupTailoredTaxiFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then binds the resulting view.
     */
    public static PopupTailoredTaxiFilterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.popup_tailored_taxi_filter, null, false), bindingComponent);
    }
    public static PopupTailoredTaxiFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupTailoredTaxiFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; for example, a view from another
        // layout, or one with no tag at all, throws a RuntimeException.
        if (!"layout/popup_tailored_taxi_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupTailoredTaxiFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
