/*
 * Binds the activity_search layout. mapBindings finds 12 views once, and the constructor keeps
 * them as final fields: a TabLayout, a ViewPager, an EditText, two RecyclerViews, a
 * WrapLinearLayout and the included title bar binding. No variables are accepted, so a rebind only
 * forwards to the included TitleBarLayoutBinding. Dirty state lives in one long guarded by
 * synchronized(this), with bit 0x1 for a title bar change and 0x2 for invalidateAll. The static
 * block fills the include table and the id map during class initialization, before any instance is
 * built.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.WrapLinearLayout;

public class ActivitySearchBinding extends ViewDataBinding {
    /**
     * Twelve slots: the root at 0, the title bar include at 1, and views found by id at 2 to 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds;
    public final TextView clearHistoryTv;
    public final ImageView guidanceIv;
    public final RecyclerView historyRecyclerView;
    public final RecyclerView hotRecyclerView;
    public final WrapLinearLayout hotSearchLayout;
    /**
     * Included title bar binding in slot 1; onFieldChange receives its changes as local field id
     * 0.
     */
    public final TitleBarLayoutBinding includeTitleBar;
    private final LinearLayout mboundView0;
    public final EditText searchEt;
    public final LinearLayout searchHistoryLayout;
    public final LinearLayout searchHotLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    /**
     * Starts at -1, which sets all bits, so a fresh binding already has pending work before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below must match the view type at each slot; for example, slot 7 is read as a
        // WrapLinearLayout, not a plain LinearLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clearHistoryTv = (TextView) bindings[11];
        this.guidanceIv = (ImageView) bindings[2];
        this.historyRecyclerView = (RecyclerView) bindings[10];
        this.hotRecyclerView = (RecyclerView) bindings[8];
        this.hotSearchLayout = (WrapLinearLayout) bindings[7];
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[1];
        // Links the included binding to this one so that its rebinds go through this binding's
        // executeBindings.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchEt = (EditText) bindings[5];
        this.searchHistoryLayout = (LinearLayout) bindings[9];
        this.searchHotLayout = (LinearLayout) bindings[6];
        this.tabLayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment of 0x2 replaces any earlier bits; the title bar is then invalidated
            // through its own flags.
            mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Always returns false, so this binding accepts no variable id.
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
                    // Bit 0x1 records the title bar change; returning true lets the base class
                    // schedule the rebind.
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
        // Reading and clearing happen under the same lock, so bits that another thread sets after
        // this point survive for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchBinding) DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null parent with attachToRoot false inflates the root detached; bind then validates it.
     */
    public static ActivitySearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }

    public static ActivitySearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails here with a RuntimeException that includes the tag.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }

    static {
        // The include sits inside the root (slot 0) and is placed in slot 1, which the constructor
        // reads as bindings[1].
        sIncludes.setIncludes(0,
                new String[]{"title_bar_layout"},
                new int[]{1},
                new int[]{R.layout.title_bar_layout});
        // The slot numbers 2 to 11 here must agree with the bindings indexes the constructor
        // reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidance_iv, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.search_et, 5);
        sViewsWithIds.put(R.id.search_hot_layout, 6);
        sViewsWithIds.put(R.id.hot_search_layout, 7);
        sViewsWithIds.put(R.id.hot_recycler_view, 8);
        sViewsWithIds.put(R.id.search_history_layout, 9);
        sViewsWithIds.put(R.id.history_recycler_view, 10);
        sViewsWithIds.put(R.id.clear_history_tv, 11);
    }
}
