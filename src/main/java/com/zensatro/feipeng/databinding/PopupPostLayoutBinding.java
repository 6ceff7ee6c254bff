/*
 * Exposes the views of popup_post_layout as typed final fields: a tips TextView, a close
 * ImageView, the affirmBtn and cancelBtn TextViews and a plain View. The constructor resolves them
 * once through mapBindings, and the static inflate and bind methods lead there. With no variables,
 * a rebind only clears the dirty flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class PopupPostLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tips, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.affirm_btn, 3);
        sViewsWithIds.put(R.id.div_line, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
    }
    // views
    @NonNull
    public final TextView affirmBtn;
    @NonNull
    public final TextView cancelBtn;
    @NonNull
    public final ImageView close;
    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divLine;
    @NonNull
    public final TextView tips;

    private final LinearLayout mboundView0;
    /**
     * Keeps all bits set until invalidateAll stores 1, so the binding reports pending work from
     * the start.
     */
    private long mDirtyFlags = -1L;


    public PopupPostLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.affirmBtn = (TextView) bindings[3];
        this.cancelBtn = (TextView) bindings[5];
        this.close = (ImageView) bindings[2];
        this.divLine = (View) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag here, so calling bind on this view a second time throws.
        this.mboundView0.setTag(null);
        this.tips = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released, so the lock is held only for the flag
        // write.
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
            // Always false, because this layout defines no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Nothing is bound, so clearing the flags is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PopupPostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupPostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PopupPostLayoutBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.popup_post_layout, root, attachToRoot, bindingComponent);
    }
    public static PopupPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupPostLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Built with a null parent, so the root's layout attributes are not turned into
        // LayoutParams here.
        return bind(inflater.inflate(R.layout.popup_post_layout, null, false), bindingComponent);
    }
    public static PopupPostLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupPostLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; a missing tag prints as "null" in the
        // message.
        if (!"layout/popup_post_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupPostLayoutBinding(bindingComponent, view);
    }
}
