/*
 * Gives typed access to the views of the activity_contacts_detail layout. The static block maps
 * nine view ids to slots 1 to 9, and the constructor has mapBindings fill a 10-slot array, then
 * casts each slot to its field. The layout has no variables, includes or observed fields, so a
 * binding pass only clears mDirtyFlags and never writes to the views. The static inflate and bind
 * methods create the instance.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityContactsDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings finds every view other than the root through
     * sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * It is created here so that it exists before the static block at the end of the class fills
     * it, because Java runs static initializers in textual order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button affirmBtn;
    public final ImageView ivBack;
    public final CircleImageView ivHead;
    /**
     * Only bit 0 is used: invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView titleTv;
    public final TextView tvAccountType;
    public final TextView tvAddress;
    public final TextView tvContactsName;
    public final TextView tvContactsPhone;
    public final TextView tvRegion;

    public ActivityContactsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the root LinearLayout; slots 1 to 9 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.affirmBtn = (Button) bindings[9];
        this.ivBack = (ImageView) bindings[1];
        this.ivHead = (CircleImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the slot 0 view, so the layout marker string that bind compared is no
        // longer on it.
        this.mboundView0.setTag((Object) null);
        this.titleTv = (TextView) bindings[2];
        this.tvAccountType = (TextView) bindings[5];
        this.tvAddress = (TextView) bindings[8];
        this.tvContactsName = (TextView) bindings[4];
        this.tvContactsPhone = (TextView) bindings[6];
        this.tvRegion = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the only dirty bit and schedules a rebind; the lock keeps this write from interleaving
     * with executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True while bit 0 is set, that is, between invalidateAll and the next binding pass.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags; with no variables there is nothing to write to the views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityContactsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityContactsDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contacts_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityContactsDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contacts_detail, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityContactsDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityContactsDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as this layout's root raises a RuntimeException that shows the tag
        // found.
        if ("layout/activity_contacts_detail_0".equals(view.getTag())) {
            return new ActivityContactsDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Slot numbers here must match the casts in the constructor; for example, R.id.iv_head
        // goes to slot 3, which is cast to CircleImageView.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tv_contacts_name, 4);
        sViewsWithIds.put(R.id.tv_account_type, 5);
        sViewsWithIds.put(R.id.tv_contacts_phone, 6);
        sViewsWithIds.put(R.id.tv_region, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.affirm_btn, 9);
    }
}
