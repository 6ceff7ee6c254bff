/*
 * Exposes the views of the popup_ride_shar_goods_filter layout as public final fields: EditTexts,
 * TextViews, two Buttons and a LinearLayout. Callers use these fields directly, because the
 * binding has no variables and sets no view values. Each factory ends in the constructor, which
 * fills a 13-slot array through mapBindings, using tags for slots 0 and 1 and sViewsWithIds for
 * the rest, and then casts the slots into fields. A single dirty flag, guarded by the instance
 * lock, links invalidateAll, executeBindings and hasPendingBindings.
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

public class PopupRideSharGoodsFilterBinding extends ViewDataBinding {

    public final Button clearBtn;
    public final TextView endAddressTv;
    public final TextView endTimeTv;
    public final EditText keyWordEt;
    public final TextView packingWayTv;
    public final LinearLayout shadeLayout;
    public final TextView startAddressTv;
    public final TextView startTimeTv;
    public final Button succeedBtn;
    public final EditText volumeEt;
    public final EditText weightEt;
    /**
     * -1 leaves every bit set, so the binding counts as pending as soon as it is created.
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 and slot 1 are tagged LinearLayouts. Their tags are cleared after mapping.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 through 12. For example, weight_et goes to 7, volume_et to 8 and
     * packing_way_tv to 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.key_word_et, 2);
        sViewsWithIds.put(R.id.start_address_tv, 3);
        sViewsWithIds.put(R.id.end_address_tv, 4);
        sViewsWithIds.put(R.id.start_time_tv, 5);
        sViewsWithIds.put(R.id.end_time_tv, 6);
        sViewsWithIds.put(R.id.weight_et, 7);
        sViewsWithIds.put(R.id.volume_et, 8);
        sViewsWithIds.put(R.id.packing_way_tv, 9);
        sViewsWithIds.put(R.id.clear_btn, 10);
        sViewsWithIds.put(R.id.succeed_btn, 11);
        sViewsWithIds.put(R.id.shade_layout, 12);
    }

    public PopupRideSharGoodsFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The array size 13 is slot 12 (shade_layout) plus one. Any added slot must be smaller
        // than this count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // A type mismatch between a cast and the layout surfaces here as a ClassCastException. For
        // example, slot 10 must be a Button.
        this.clearBtn = (Button) bindings[10];
        this.endAddressTv = (TextView) bindings[4];
        this.endTimeTv = (TextView) bindings[6];
        this.keyWordEt = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the binding tag once it has located the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.packingWayTv = (TextView) bindings[9];
        this.shadeLayout = (LinearLayout) bindings[12];
        this.startAddressTv = (TextView) bindings[3];
        this.startTimeTv = (TextView) bindings[5];
        this.succeedBtn = (Button) bindings[11];
        this.volumeEt = (EditText) bindings[8];
        this.weightEt = (EditText) bindings[7];
        // Stores this binding on the root view so it can be recovered from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronization makes the long write atomic and orders it against the clear in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true until executeBindings has zeroed the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable is recognised, so false comes back for every id.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing happen under one lock. After that there are no expressions, so no
        // view changes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupRideSharGoodsFilterBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The new view joins root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRideSharGoodsFilterBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot,
                                                          DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding for its root.
        return (PopupRideSharGoodsFilterBinding) DataBindingUtil.<PopupRideSharGoodsFilterBinding>inflate(inflater, com.zensatro.feipeng.R.layout.popup_ride_shar_goods_filter, root, attachToRoot, bindingComponent);
    }

    public static PopupRideSharGoodsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRideSharGoodsFilterBinding inflate(LayoutInflater inflater,
                                                          DataBindingComponent bindingComponent) {
        // Inflation has no parent, so the root's layout attributes are not applied yet. bind
        // verifies the tag.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.popup_ride_shar_goods_filter, null, false), bindingComponent);
    }

    public static PopupRideSharGoodsFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupRideSharGoodsFilterBinding bind(View view,
                                                       DataBindingComponent bindingComponent) {
        // The tag must equal this string exactly. A null or foreign tag throws a RuntimeException
        // that reports the tag that was found.
        if (!"layout/popup_ride_shar_goods_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupRideSharGoodsFilterBinding(bindingComponent, view);
    }
}
