/*
 * Wraps the inflated ensure-goods layout so callers reach its views through typed fields instead
 * of lookups by id. The static inflate and bind methods create an instance. The constructor
 * resolves every view from one index-keyed array, links the included transparent title bar as a
 * child binding, then marks itself dirty. Dirty state lives in mDirtyFlags and is read and cleared
 * under the object lock. A title bar change sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings clears both bits and only forwards work to the title bar binding, because this
 * binding has no view values of its own to bind.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityEnsureGoodsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The array has 14 slots: 0 and 1 are the two LinearLayouts, 2 is the included title bar
        // binding, and 3 to 13 are the views with ids registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Registers the title bar layout as an include under the view at slot 0, with its binding
        // placed in slot 2.
        sIncludes.setIncludes(0, new String[] {"transparent_title_bar_layout"}, new int[] {2}, new int[] {R.layout.transparent_title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot its view fills in the bindings array; for example,
        // convenientBanner ends up in bindings[3].
        sViewsWithIds.put(R.id.convenientBanner, 3);
        sViewsWithIds.put(R.id.banner_default_iv, 4);
        sViewsWithIds.put(R.id.goods_name_tv, 5);
        sViewsWithIds.put(R.id.goods_describe_tv, 6);
        sViewsWithIds.put(R.id.goods_price_tv, 7);
        sViewsWithIds.put(R.id.service_price_tv, 8);
        sViewsWithIds.put(R.id.total_price_tv, 9);
        sViewsWithIds.put(R.id.contact_people_tv, 10);
        sViewsWithIds.put(R.id.contact_phone_tv, 11);
        sViewsWithIds.put(R.id.post_time_tv, 12);
        sViewsWithIds.put(R.id.affirm_btn, 13);
    }
    // views
    public final android.widget.Button affirmBtn;
    public final android.widget.ImageView bannerDefaultIv;
    public final android.widget.TextView contactPeopleTv;
    public final android.widget.TextView contactPhoneTv;
    public final com.bigkoo.convenientbanner.ConvenientBanner convenientBanner;
    public final android.widget.TextView goodsDescribeTv;
    public final android.widget.TextView goodsNameTv;
    public final android.widget.TextView goodsPriceTv;
    public final com.zensatro.feipeng.databinding.TransparentTitleBarLayoutBinding includeTitleBar;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView postTimeTv;
    public final android.widget.TextView servicePriceTv;
    public final android.widget.TextView totalPriceTv;

    /**
     * Starts as -1 with every bit set, but the constructor's call to invalidateAll overwrites it
     * with 0x2 before any rebind can run.
     */
    private long mDirtyFlags = -1L;
    public ActivityEnsureGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {

        // The 1 reserves one observed local field; slot 0 is the included title bar, which reports
        // through onFieldChange.
        super(bindingComponent, root, 1);
        // The indices used below must match sViewsWithIds and sIncludes; a mismatch makes the
        // casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.affirmBtn = (android.widget.Button) bindings[13];
        this.bannerDefaultIv = (android.widget.ImageView) bindings[4];
        this.contactPeopleTv = (android.widget.TextView) bindings[10];
        this.contactPhoneTv = (android.widget.TextView) bindings[11];
        this.convenientBanner = (com.bigkoo.convenientbanner.ConvenientBanner) bindings[3];
        this.goodsDescribeTv = (android.widget.TextView) bindings[6];
        this.goodsNameTv = (android.widget.TextView) bindings[5];
        this.goodsPriceTv = (android.widget.TextView) bindings[7];
        this.includeTitleBar = (com.zensatro.feipeng.databinding.TransparentTitleBarLayoutBinding) bindings[2];
        // Registers the include as a child binding so that executeBindingsOn can later run its
        // pending work.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind on the same view no longer finds the
        // expected tag and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.postTimeTv = (android.widget.TextView) bindings[12];
        this.servicePriceTv = (android.widget.TextView) bindings[8];
        this.totalPriceTv = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Runs last, so that requestRebind sees every field assigned, including the
        // includeTitleBar that invalidateAll touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is replaced; the
                // title bar itself is invalidated on the next line.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include keeps its own dirty state, so this returns true even when this binding's
        // flags are zero.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Accepts no variable id; every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed, so every other id falls through to false.
                return onChangeIncludeTitleBar((com.zensatro.feipeng.databinding.TransparentTitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(com.zensatro.feipeng.databinding.TransparentTitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the include marks this binding dirty; other ids return false and
            // set no bit.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags in one locked step, so a bit set by another thread after
            // this point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work: runs the title bar's pending bindings.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
    public static ActivityEnsureGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnsureGoodsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast succeeds because the layout id passed here is the ensure-goods layout.
        return (ActivityEnsureGoodsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_ensure_goods, root, attachToRoot, bindingComponent);
    }
    public static ActivityEnsureGoodsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnsureGoodsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_ensure_goods, null, false), bindingComponent);
    }
    public static ActivityEnsureGoodsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEnsureGoodsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag differs, including a null tag, which prints as "null" in the
        // message.
        if (!"layout/activity_ensure_goods_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEnsureGoodsBinding(bindingComponent, view);
    }
}
