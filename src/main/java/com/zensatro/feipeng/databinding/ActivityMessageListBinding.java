/*
 * Holds direct references to the message list screen's views, so callers reach them without
 * lookups by id: a LinearLayout root, an included title bar, a SwipeRefreshLayout and a
 * RecyclerView. The static tables tell mapBindings which slot each view fills, and the constructor
 * casts those slots into the fields and marks everything dirty. No variables are bound, so a
 * rebind only forwards to the title bar's own binding, whose changes set a dirty bit here.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensatro.feipeng.R;

public class ActivityMessageListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView headlineRecyclerView;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Bit 0x1 marks a title bar change and bit 0x2 a full invalidation; the -1 start sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public final SwipeRefreshLayout swipeRefreshLayout;

    static {
        // Four slots: 0 is the root, 1 the include, and 2 and 3 the views found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The title bar include is looked up under slot 0 and stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{1}, new int[]{R.layout.title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipe_refresh_layout, 2);
        sparseIntArray.put(R.id.headline_recycler_view, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // The included binding is invalidated too, so both levels rebind on the next pass.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; otherwise a change only inside the title bar still
            // reports true.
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
        // The layout declares no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title bar binding registered through setContainedBinding.
            case 0 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding includeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only fieldId 0 from the title bar marks this binding dirty; other ids
                        // return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change arriving during binding sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is running the title bar's pending bindings.
        executeBindingsOn(includeTitleBar);
    }
    public ActivityMessageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below depend on each view sitting at the slot given in the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headlineRecyclerView = (RecyclerView) bindings[3];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout tag once mapping has read it.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Marks the binding fully dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityMessageListBinding) DataBindingUtil.<ActivityMessageListBinding>inflate(inflater,
                R.layout.activity_message_list, root, attachToRoot, bindingComponent);
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_message_list, null, false), bindingComponent);
    }

    public static ActivityMessageListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMessageListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other tag, including null,
        // raises a RuntimeException that shows the tag found.
        if (!"layout/activity_message_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageListBinding(bindingComponent, view);
    }
}
