/*
 * Gives callers typed access to the child views of an inflated item_headlines2 tree: a Fresco
 * SimpleDraweeView and two text views. The inflate and bind factories produce or accept the view,
 * check its layout tag and run the constructor, which casts each mapped slot into its field.
 * Nothing is bound to data, so the dirty flags only record a pending pass, and executeBindings
 * resets them.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.R;

/**
 * Binds item_headlines2: the root and 3 view slots, no variables.
 */
public class ItemHeadlines2Binding extends ViewDataBinding {

    /**
     * Null because no other binding layout is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three ids get slot indices 1 to 3, and slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.time_tv, 3);
    }
    // views
    public final com.facebook.drawee.view.SimpleDraweeView image;
    /**
     * The root LinearLayout in slot 0; private and not mapped by id.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView timeTv;
    public final android.widget.TextView titleTv;

    /**
     * All bits set at start, so a pass counts as pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ItemHeadlines2Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 covers the root and three views. R.id.image maps to 1, so bindings[1] must be
        // a SimpleDraweeView, or the cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping has consumed it.
        this.mboundView0.setTag(null);
        this.timeTv = (android.widget.TextView) bindings[3];
        this.titleTv = (android.widget.TextView) bindings[2];
        // Ties this binding to the root so the library can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets one dirty bit under the lock and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Checks the flags under the lock shared with invalidateAll and executeBindings.
     */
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
     * Returns false for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returns false for any input, as super was given 0 observed fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags without touching any view.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public static ItemHeadlines2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeadlines2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and creates the binding, and the result is cast to this class.
        return (ItemHeadlines2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_headlines2, root, attachToRoot, bindingComponent);
    }
    public static ItemHeadlines2Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeadlines2Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root's XML layout attributes are not
        // applied; bind then verifies the tag.
        return bind(inflater.inflate(R.layout.item_headlines2, null, false), bindingComponent);
    }
    public static ItemHeadlines2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHeadlines2Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, null included, throws a RuntimeException that
        // reports the tag found.
        if (!"layout/item_headlines2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeadlines2Binding(bindingComponent, view);
    }
}
