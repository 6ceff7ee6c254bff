/*
 * Builds the view binding for the activity_access_odd_ask_des layout. Its constructor maps the
 * inflated tree into a 10-slot array: slots 0 and 1 are the outer and inner LinearLayouts, and
 * slots 2 to 9 are eight included sub-layouts, each kept as its own binding. The layout declares
 * no variables. The only state is mDirtyFlags, which holds one bit per include (0x1 to 0x80) plus
 * 0x100 for a full refresh. invalidateAll and onFieldChange set these bits, and executeBindings
 * clears them and then runs every include's bindings. The static inflate and bind helpers all end
 * in the constructor, but only after the root view's tag has been checked.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zensatro.feipeng.R;

public class ActivityAccessOddAskDesBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 10 covers bindings-array slots 0 to 9. The root (slot 0) holds the title bar in
        // slot 2 and the button layout in slot 9.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 9},
                new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // The six includes inside the inner layout (slot 1) fill slots 3 to 8. The same layout can
        // appear more than once, so des_edit_1_layout backs slots 3, 4 and 6.
        sIncludes.setIncludes(1, new String[]{"des_edit_1_layout", "des_edit_1_layout", "des_select_2_layout", "des_edit_1_layout", "des_select_1_layout", "des_other_layout"},
                new int[]{3, 4, 5, 6, 7, 8},
                new int[]{R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_2_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // No extra views are looked up by id, so only the root, the inner layout and the includes
        // listed above fill the bindings array.
        sViewsWithIds = null;
    }

    public final DesEdit1LayoutBinding inc1Ly;
    public final DesEdit1LayoutBinding inc2Ly;
    public final DesSelect2LayoutBinding inc3Ly;
    public final DesEdit1LayoutBinding inc4Ly;
    public final DesSelect1LayoutBinding inc5Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then replaces this with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccessOddAskDesBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the number of observed local fields, one per included binding. It matches
        // onFieldChange cases 0 to 7.
        super(bindingComponent, root, 8);
        // The 10 must equal the size of sIncludes. Each cast below reads the slot that setIncludes
        // assigned.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.inc1Ly = (DesEdit1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesEdit1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesSelect2LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesEdit1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        // The button layout sits in slot 9 and the other layout in slot 8, following their places
        // in setIncludes rather than this field order.
        this.incGenLy = (DesBtnLayoutBinding) bindings[9];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[8];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used while mapping, so that only the root keeps a binding tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so that it can be found again from the view.
        setRootTag(root);
        // Must come after every include field is assigned, because invalidateAll calls into each
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the bit just above the eight per-include bits (0x1 to 0x80), so it forces a
            // full refresh whatever changed.
            mDirtyFlags = 0x100L;
        }
        // The children are invalidated too, so that each of them refreshes fully on the next
        // executeBindings.
        includeTitleBar.invalidateAll();
        inc1Ly.invalidateAll();
        inc2Ly.invalidateAll();
        inc3Ly.invalidateAll();
        inc4Ly.invalidateAll();
        inc5Ly.invalidateAll();
        incOtherLy.invalidateAll();
        incGenLy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flags under the lock first, then asks each include in turn. The first
            // include with pending work returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (inc1Ly.hasPendingBindings()) {
            return true;
        }
        if (inc2Ly.hasPendingBindings()) {
            return true;
        }
        if (inc3Ly.hasPendingBindings()) {
            return true;
        }
        if (inc4Ly.hasPendingBindings()) {
            return true;
        }
        if (inc5Ly.hasPendingBindings()) {
            return true;
        }
        if (incOtherLy.hasPendingBindings()) {
            return true;
        }
        if (incGenLy.hasPendingBindings()) {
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
        // localFieldId is the order in which the includes were registered, not the field order.
        // For example, case 2 is the title bar and sets 0x4, as the flag mapping at the end of the
        // class lists.
        switch (localFieldId) {
            case 0:
                return onChangeInc1Ly((DesEdit1LayoutBinding) object, fieldId);
            case 1:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 3:
                return onChangeInc3Ly((DesSelect2LayoutBinding) object, fieldId);
            case 4:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 5:
                return onChangeInc5Ly((DesSelect1LayoutBinding) object, fieldId);
            case 6:
                return onChangeInc2Ly((DesEdit1LayoutBinding) object, fieldId);
            case 7:
                return onChangeInc4Ly((DesEdit1LayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInc1Ly(DesEdit1LayoutBinding Inc1Ly, int fieldId) {
        // Only field id 0 marks a change and asks for a rebind. Any other id returns false and
        // leaves the flags untouched.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncGenLy(DesBtnLayoutBinding IncGenLy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc3Ly(DesSelect2LayoutBinding Inc3Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncOtherLy(DesOtherLayoutBinding IncOtherLy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc5Ly(DesSelect1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc2Ly(DesEdit1LayoutBinding Inc2Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc4Ly(DesEdit1LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under one lock, so a change that arrives while bindings run
        // sets bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in a fixed order: title bar, 1 to 5, other, then
        // button.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(inc1Ly);
        executeBindingsOn(inc2Ly);
        executeBindingsOn(inc3Ly);
        executeBindingsOn(inc4Ly);
        executeBindingsOn(inc5Ly);
        executeBindingsOn(incOtherLy);
        executeBindingsOn(incGenLy);
    }

    public static ActivityAccessOddAskDesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessOddAskDesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the view to the root when
        // attachToRoot is true.
        return (ActivityAccessOddAskDesBinding) DataBindingUtil.<ActivityAccessOddAskDesBinding>inflate(inflater,
                R.layout.activity_access_odd_ask_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccessOddAskDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessOddAskDesBinding inflate(LayoutInflater inflater,
                                                         DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then sends the view through bind so that its
        // tag is checked.
        return bind(inflater.inflate(R.layout.activity_access_odd_ask_des, null, false), bindingComponent);
    }

    public static ActivityAccessOddAskDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessOddAskDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is on the left, so a view with a null tag simply fails the check. Any view
        // not inflated from this layout ends in a RuntimeException that shows its tag.
        if ("layout/activity_access_odd_ask_des_0".equals(view.getTag())) {
            return new ActivityAccessOddAskDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): inc1Ly
        flag 1 (0x2L): incGenLy
        flag 2 (0x4L): includeTitleBar
        flag 3 (0x8L): inc3Ly
        flag 4 (0x10L): incOtherLy
        flag 5 (0x20L): inc5Ly
        flag 6 (0x40L): inc2Ly
        flag 7 (0x80L): inc4Ly
    flag mapping end*/
}
