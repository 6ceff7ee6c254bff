/*
 * Exposes the activity_my_message layout, a headline RecyclerView under an included title bar,
 * through typed fields. The factories inflate the layout or take an existing view, and bind
 * rejects roots without this layout's tag. The constructor maps three slots and casts each field
 * from them. Dirty tracking only relays the title bar: its changes and invalidations go into
 * mDirtyFlags, and executeBindings forwards to it.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensatro.feipeng.R;

public class ActivityMyMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView headlineRecyclerView;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Begins fully set; invalidateAll leaves just bit 2, and a title bar change adds bit 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    static {
        // The root in slot 0 holds the title_bar_layout include, bound into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        sViewsWithIds = new SparseIntArray();
        // The headline list takes slot 2 by its id; slot 0, the root, is found by tag.
        sViewsWithIds.put(R.id.headline_recycler_view, 2);
    }

    public ActivityMyMessageBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field is declared, the title bar, reported to onFieldChange as local id 0.
        super(bindingComponent, root, 1);
        // Three slots result: 0 the root LinearLayout, 1 the title bar binding, 2 the
        // RecyclerView; a type mismatch in the layout fails at the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.headlineRecyclerView = (RecyclerView) bindings[2];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        // Makes the include a child binding so its rebinds run within this binding's pass.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags outright with 2, the invalidation bit.
            this.mDirtyFlags = 2;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever the title bar is, even with its own flags at 0.
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as unknown with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    // Title bar field 0 raises bit 1, so flags of 2 become 3, and true requests a
                    // rebind.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default :
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing under the lock keeps a notice that arrives mid-pass for the next
            // pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyMessageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind so the tag is still checked.
        return bind(inflater.inflate(R.layout.activity_my_message, null, false), bindingComponent);
    }

    public static ActivityMyMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched root tag fails this check and leads to the RuntimeException.
        if ("layout/activity_my_message_0".equals(view.getTag())) {
            return new ActivityMyMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
