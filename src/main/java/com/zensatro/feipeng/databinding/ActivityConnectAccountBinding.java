/*
 * Binds the views of the activity_connect_account layout to typed fields, so callers reach them
 * without looking them up by id, and drives the binding of an included title bar. The static block
 * records which views are found by id and where the include sits. The constructor passes both
 * tables to mapBindings, which fills a 17-slot array, and casts each slot to its field. Dirty bits
 * in mDirtyFlags are set by invalidateAll or by a change the title bar reports, and
 * executeBindings clears them and then runs the title bar's pending bindings. The static bind and
 * inflate methods only build an instance for a view tagged as this layout's root.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.EmptyRecyclerView;

public class ActivityConnectAccountBinding extends ViewDataBinding {
    /**
     * Describes the one include, title_bar_layout, which sits under the root at slot 0 and is
     * stored in slot 2; the static block fills it.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 3 to 16 so mapBindings can place those views; each slot
     * number must match the cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final View alreadyRelevanceLine;
    public final LinearLayout alreadyRelevanceLl;
    public final TextView alreadyRelevanceTv;
    public final View applyRelevanceLine;
    public final LinearLayout applyRelevanceLl;
    public final TextView applyRelevanceTv;
    public final View emptyView;
    public final TitleBarLayoutBinding includeTitleBar;
    public final ImageView messageIsreadIv1;
    public final ImageView messageIsreadIv2;
    public final ImageView messageIsreadIv3;
    public final View middleRelevanceLine;
    public final LinearLayout middleRelevanceLl;
    public final TextView middleRelevanceTv;
    public final EmptyRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bit 0 is set when the title bar binding reports a change and bit 1 by invalidateAll; zero
     * means nothing to rebind. It is read and written only under this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;

    public ActivityConnectAccountBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class to track one observable local field, index 0, which
        // onFieldChange treats as the included title bar.
        super(bindingComponent, root, 1);
        // -1 sets every bit; invalidateAll at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, slot 2 the include and slots 3 to 16 come from the id table.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.alreadyRelevanceLine = (View) bindings[12];
        this.alreadyRelevanceLl = (LinearLayout) bindings[3];
        this.alreadyRelevanceTv = (TextView) bindings[4];
        this.applyRelevanceLine = (View) bindings[14];
        this.applyRelevanceLl = (LinearLayout) bindings[9];
        this.applyRelevanceTv = (TextView) bindings[10];
        // Slot 1 is read twice: emptyView here and mboundView1 below refer to the same view, so
        // both setTag calls clear the same tag.
        this.emptyView = (View) bindings[1];
        this.emptyView.setTag((Object) null);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Links the included title bar binding to this one as its container; executeBindings later
        // runs its bindings through executeBindingsOn.
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.messageIsreadIv1 = (ImageView) bindings[5];
        this.messageIsreadIv2 = (ImageView) bindings[8];
        this.messageIsreadIv3 = (ImageView) bindings[11];
        this.middleRelevanceLine = (View) bindings[13];
        this.middleRelevanceLl = (LinearLayout) bindings[6];
        this.middleRelevanceTv = (TextView) bindings[7];
        this.recyclerView = (EmptyRecyclerView) bindings[16];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[15];
        // Tags the root view with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 1, passes the invalidation to the title bar so its views are redone as well, then
     * schedules a rebind. The flag write is locked so it cannot interleave with executeBindings
     * reading and clearing the flags.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Only local field 0, the title bar binding, is observed; any other index reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 is the whole-object change: it sets dirty bit 0 and returns true so the base
     * class schedules a rebind. Any other field id is ignored.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * The flags are copied and zeroed under the lock, so a change reported during the pass sets a
     * new bit and triggers another rebind instead of being lost. Only the title bar's bindings
     * run; no view of this layout is written from data.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.includeTitleBar);
    }

    public static ActivityConnectAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root if asked and returns the
        // binding created for its root view.
        return (ActivityConnectAccountBinding) DataBindingUtil.inflate(inflater, R.layout.activity_connect_account, root, attachToRoot, bindingComponent);
    }

    public static ActivityConnectAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectAccountBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root through bind.
        return bind(inflater.inflate(R.layout.activity_connect_account, (ViewGroup) null, false), bindingComponent);
    }

    public static ActivityConnectAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConnectAccountBinding bind(View view, DataBindingComponent bindingComponent) {
        // The data binding build tags the layout root with this string; a view from any other
        // layout fails here with a RuntimeException that names its tag.
        if ("layout/activity_connect_account_0".equals(view.getTag())) {
            return new ActivityConnectAccountBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(18);
        sIncludes = includedLayouts;
        // The include at index 0 sits directly under the root and is placed in slot 2, which the
        // constructor casts to TitleBarLayoutBinding.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.already_relevance_ll, 3);
        sViewsWithIds.put(R.id.already_relevance_tv, 4);
        sViewsWithIds.put(R.id.message_isread_iv1, 5);
        sViewsWithIds.put(R.id.middle_relevance_ll, 6);
        sViewsWithIds.put(R.id.middle_relevance_tv, 7);
        sViewsWithIds.put(R.id.message_isread_iv2, 8);
        sViewsWithIds.put(R.id.apply_relevance_ll, 9);
        sViewsWithIds.put(R.id.apply_relevance_tv, 10);
        sViewsWithIds.put(R.id.message_isread_iv3, 11);
        sViewsWithIds.put(R.id.already_relevance_line, 12);
        sViewsWithIds.put(R.id.middle_relevance_line, 13);
        sViewsWithIds.put(R.id.apply_relevance_line, 14);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
}
