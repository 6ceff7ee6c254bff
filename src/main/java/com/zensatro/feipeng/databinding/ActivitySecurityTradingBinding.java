/*
 * Binds the activity_security_trading layout. Seven views are found once: a Button, an ImageView,
 * a TextView, an EditText and the included title bar are exposed, while the root and the layout in
 * slot 1 stay private. No variables are accepted, and executeBindings only clears the dirty flags
 * and runs the included TitleBarLayoutBinding. Flag bit 0x1 marks a title bar change and 0x2 a
 * full invalidation, and both are set under synchronized(this).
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivitySecurityTradingBinding extends ViewDataBinding {
    /**
     * Seven slots: the root at 0, a layout at 1, the title bar include at 2, and views found by id
     * at 3 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    public final Button affirmBtn;
    public final ImageView explain;
    public final TitleBarLayoutBinding includeTitleBar;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    public final TextView securityDetailsTv;
    public final EditText securityTradingNumberEt;
    /**
     * Starts at -1, marking every bit, so hasPendingBindings returns true from the start.
     */
    private long mDirtyFlags = -1;

    public ActivitySecurityTradingBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field, the title bar, which onFieldChange knows as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.affirmBtn = (Button) bindings[6];
        this.explain = (ImageView) bindings[4];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Its tag is cleared after lookup; this layout is not in the id map and is reachable only
        // through this private field.
        this.mboundView1.setTag(null);
        this.securityDetailsTv = (TextView) bindings[3];
        this.securityTradingNumberEt = (EditText) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the include as well makes the next pass rebind both levels.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then the include's; either one pending means true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id gets false, so nothing can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only field id 0 reaches here; it sets 0x1 and returns true to request a
                    // rebind.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under one lock, so no update is lost between the two
            // steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    public static ActivitySecurityTradingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityTradingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, the root takes the parent's layout params and is attached immediately
        // when attachToRoot is true.
        return (ActivitySecurityTradingBinding) DataBindingUtil.<ActivitySecurityTradingBinding>inflate(inflater, R.layout.activity_security_trading, root, attachToRoot, bindingComponent);
    }

    public static ActivitySecurityTradingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityTradingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_security_trading, null, false), bindingComponent);
    }

    public static ActivitySecurityTradingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySecurityTradingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws a RuntimeException before any view is cast.
        if (!"layout/activity_security_trading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecurityTradingBinding(bindingComponent, view);
    }

    static {
        // The include sits inside the root (slot 0) and lands in slot 2, matching the
        // constructor's cast.
        sIncludes.setIncludes(0,
                new String[]{"title_bar_layout"},
                new int[]{2},
                new int[]{R.layout.title_bar_layout});
        // Slots 3 to 6 must match the bindings indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.security_details_tv, 3);
        sViewsWithIds.put(R.id.explain, 4);
        sViewsWithIds.put(R.id.security_trading_number_et, 5);
        sViewsWithIds.put(R.id.affirm_btn, 6);
    }
}
