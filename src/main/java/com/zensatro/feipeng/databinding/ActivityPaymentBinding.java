/*
 * Binds the activity_payment layout: the title bar include, a TextView, three CheckBoxes, a
 * divider View, a LinearLayout and a TextView used as affirmBtn. The constructor takes them from a
 * 9-slot array filled by one mapBindings pass, stores them in final fields and marks the binding
 * dirty. With no variables, executeBindings only resets the single dirty bit and runs the included
 * title bar binding, and hasPendingBindings checks both levels. Instances come from the inflate
 * overloads or bind, which requires this layout's root tag.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds activity_payment: the root and 8 view slots, 1 include, no variables.
 */
public class ActivityPaymentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root at 0, include at 1, and the seven ids below at 2 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        // Slot order, for example linebelow_pay_ll at 6, sets which array index each field is cast
        // from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totul_money, 2);
        sViewsWithIds.put(R.id.alipay_cb, 3);
        sViewsWithIds.put(R.id.wechat_pay_cb, 4);
        sViewsWithIds.put(R.id.linebelow_pay_line, 5);
        sViewsWithIds.put(R.id.linebelow_pay_ll, 6);
        sViewsWithIds.put(R.id.linebelow_pay_cb, 7);
        sViewsWithIds.put(R.id.affirm_btn, 8);
    }
    // views
    public final android.widget.TextView affirmBtn;
    public final android.widget.CheckBox alipayCb;
    public final TitleBarLayoutBinding includeTitleBar;
    public final android.widget.CheckBox linebelowPayCb;
    public final android.view.View linebelowPayLine;
    public final android.widget.LinearLayout linebelowPayLl;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView totulMoney;
    public final android.widget.CheckBox wechatPayCb;

    /**
     * Starts fully dirty; the constructor's invalidateAll then keeps only bit 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityPaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // linebelowPayLl is read from slot 6 as a LinearLayout, and linebelowPayLine from slot 5
        // as a plain View, so those ids must name views of those kinds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.affirmBtn = (android.widget.TextView) bindings[8];
        this.alipayCb = (android.widget.CheckBox) bindings[3];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        this.linebelowPayCb = (android.widget.CheckBox) bindings[7];
        this.linebelowPayLine = (android.view.View) bindings[5];
        this.linebelowPayLl = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's marker tag is cleared and then replaced by the binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        this.totulMoney = (android.widget.TextView) bindings[2];
        this.wechatPayCb = (android.widget.CheckBox) bindings[4];
        setRootTag(root);
        // Schedules the first binding pass, which reaches the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated alongside this one.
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
        // Pending work in the include makes the whole binding pending.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before the child pass means an invalidation during it is still seen
            // afterwards.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }
    public static ActivityPaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding registered for activity_payment, and the cast expects
        // this class.
        return (ActivityPaymentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }
    public static ActivityPaymentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the root to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_payment, null, false), bindingComponent);
    }
    public static ActivityPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only layout/activity_payment_0 is accepted; any other tag, null included, throws with
        // that tag in the message.
        if (!"layout/activity_payment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaymentBinding(bindingComponent, view);
    }
}
