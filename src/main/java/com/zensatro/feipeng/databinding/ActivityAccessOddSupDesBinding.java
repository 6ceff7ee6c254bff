/*
 * Builds the view binding for the activity_access_odd_sup_des layout. Its constructor maps the
 * tree into 13 slots: slots 0 and 1 are the outer and inner LinearLayouts, the title bar is slot
 * 2, eight field includes fill slots 3 to 10, the other layout is slot 11 and the button layout is
 * slot 12. Each include is stored as a contained binding and observed under a local field id from
 * 0 to 10. A change to any include sets that include's bit in mDirtyFlags (0x1 to 0x400), and
 * invalidateAll sets 0x800. executeBindings takes and clears the flags, then runs every include's
 * bindings in layout order. The layout declares no variables, so setVariable takes none.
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

public class ActivityAccessOddSupDesBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 13 covers slots 0 to 12. The root (slot 0) holds the title bar in slot 2 and
        // the button layout in slot 12, the last slot.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 12},
                new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // Nine includes inside the inner layout (slot 1) fill slots 3 to 11. des_select_1_layout
        // backs five of them (slots 5, 7, 8, 9 and 10), and des_edit_3_layout backs slots 3 and 4.
        sIncludes.setIncludes(1, new String[]{"des_edit_3_layout", "des_edit_3_layout", "des_select_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11},
                new int[]{R.layout.des_edit_3_layout, R.layout.des_edit_3_layout, R.layout.des_select_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // No extra views are looked up by id. Only the two LinearLayouts and the includes fill the
        // array.
        sViewsWithIds = null;
    }

    public final DesEdit3LayoutBinding inc1Ly;
    public final DesEdit3LayoutBinding inc2Ly;
    public final DesSelect1LayoutBinding inc3Ly;
    public final DesEdit1LayoutBinding inc4Ly;
    public final DesSelect1LayoutBinding inc5Ly;
    public final DesSelect1LayoutBinding inc6Ly;
    public final DesSelect1LayoutBinding inc7Ly;
    public final DesSelect1LayoutBinding inc8Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;

    public ActivityAccessOddSupDesBinding(DataBindingComponent bindingComponent, View root) {
        // 11 observed local fields, one per include. This is the number of cases, 0 to 10, in
        // onFieldChange.
        super(bindingComponent, root, 11);
        // Must equal the sIncludes size of 13, because the casts below read slots up to 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.inc1Ly = (DesEdit3LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesEdit3LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesSelect1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesEdit1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        // Slots 7 to 10 all hold DesSelect1LayoutBinding. Only the slot number tells inc5Ly to
        // inc8Ly apart, so reordering setIncludes would silently swap them.
        this.inc6Ly = (DesSelect1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (DesSelect1LayoutBinding) bindings[9];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (DesSelect1LayoutBinding) bindings[10];
        setContainedBinding(this.inc8Ly);
        // The button binding comes from the last slot, 12, and the other layout from slot 11, even
        // though their fields are assigned in the reverse order.
        this.incGenLy = (DesBtnLayoutBinding) bindings[12];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[11];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Both LinearLayouts lose their mapping tag. Only the root keeps one, through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // Runs last, because it calls invalidateAll on all eleven includes, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 lies just past the eleven per-include bits (0x1 to 0x400). Any nonzero value
            // makes hasPendingBindings report true.
            mDirtyFlags = 0x800L;
        }
        // Each child is invalidated as well, so all eleven refresh fully on the next pass.
        includeTitleBar.invalidateAll();
        inc1Ly.invalidateAll();
        inc2Ly.invalidateAll();
        inc3Ly.invalidateAll();
        inc4Ly.invalidateAll();
        inc5Ly.invalidateAll();
        inc6Ly.invalidateAll();
        inc7Ly.invalidateAll();
        inc8Ly.invalidateAll();
        incOtherLy.invalidateAll();
        incGenLy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A zero value in its own flags is not enough to return false. Each of the eleven
            // includes is still asked, and the first one with pending work ends the search with
            // true.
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
        if (inc6Ly.hasPendingBindings()) {
            return true;
        }
        if (inc7Ly.hasPendingBindings()) {
            return true;
        }
        if (inc8Ly.hasPendingBindings()) {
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
        // No variable ids exist for this layout, so the result is false for any input.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers follow registration order, not inc numbering. For example, a change to
        // inc6Ly arrives as local field 2, reaches onChangeInc6Ly and sets 0x4, while the title
        // bar arrives as local field 3 and sets 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeInc1Ly((DesEdit3LayoutBinding) object, fieldId);
            case 1:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2:
                return onChangeInc6Ly((DesSelect1LayoutBinding) object, fieldId);
            case 3:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 4:
                return onChangeInc3Ly((DesSelect1LayoutBinding) object, fieldId);
            case 5:
                return onChangeInc8Ly((DesSelect1LayoutBinding) object, fieldId);
            case 6:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 7:
                return onChangeInc5Ly((DesSelect1LayoutBinding) object, fieldId);
            case 8:
                return onChangeInc2Ly((DesEdit3LayoutBinding) object, fieldId);
            case 9:
                return onChangeInc7Ly((DesSelect1LayoutBinding) object, fieldId);
            case 10:
                return onChangeInc4Ly((DesEdit1LayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInc1Ly(DesEdit3LayoutBinding Inc1Ly, int fieldId) {
        // Reacts only to field id 0 by setting bit 0x1 and returning true, which asks for a
        // rebind. Other ids report no change.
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

    private boolean onChangeInc6Ly(DesSelect1LayoutBinding Inc6Ly, int fieldId) {
        // Field id 0 ORs in 0x4. If the flags were 0, they become 0x4 and hasPendingBindings turns
        // true until the next executeBindings.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc3Ly(DesSelect1LayoutBinding Inc3Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc8Ly(DesSelect1LayoutBinding Inc8Ly, int fieldId) {
        // Sets 0x20 for inc8Ly, which is the local field 5 case in onFieldChange.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIncOtherLy(DesOtherLayoutBinding IncOtherLy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc5Ly(DesSelect1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc2Ly(DesEdit3LayoutBinding Inc2Ly, int fieldId) {
        // Sets 0x100 for inc2Ly. This is the highest bit below 0x400 and lies outside the 0x800
        // full-refresh bit.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc7Ly(DesSelect1LayoutBinding Inc7Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeInc4Ly(DesEdit1LayoutBinding Inc4Ly, int fieldId) {
        // Sets 0x400, the top per-include bit, for local field 10.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot taken below is not used later in this method. Resetting to 0 under the lock
        // is what lets a change raised while the bindings run set bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the includes' bindings in layout order: title bar, 1 to 8, other, then button.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(inc1Ly);
        executeBindingsOn(inc2Ly);
        executeBindingsOn(inc3Ly);
        executeBindingsOn(inc4Ly);
        executeBindingsOn(inc5Ly);
        executeBindingsOn(inc6Ly);
        executeBindingsOn(inc7Ly);
        executeBindingsOn(inc8Ly);
        executeBindingsOn(incOtherLy);
        executeBindingsOn(incGenLy);
    }

    public static ActivityAccessOddSupDesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessOddSupDesBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                         boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this binding, attaching the view to root
        // when attachToRoot is true.
        return (ActivityAccessOddSupDesBinding) DataBindingUtil.<ActivityAccessOddSupDesBinding>inflate(inflater,
                R.layout.activity_access_odd_sup_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccessOddSupDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessOddSupDesBinding inflate(LayoutInflater inflater,
                                                         DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then relies on bind to verify the tag.
        return bind(inflater.inflate(R.layout.activity_access_odd_sup_des, null, false), bindingComponent);
    }

    public static ActivityAccessOddSupDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccessOddSupDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag passes. A null tag or a tag from another layout
        // throws a RuntimeException that names the tag it found.
        if ("layout/activity_access_odd_sup_des_0".equals(view.getTag())) {
            return new ActivityAccessOddSupDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    /* flag mapping
        flag 0 (0x1L): inc1Ly
        flag 1 (0x2L): incGenLy
        flag 2 (0x4L): inc6Ly
        flag 3 (0x8L): includeTitleBar
        flag 4 (0x10L): inc3Ly
        flag 5 (0x20L): inc8Ly
        flag 6 (0x40L): incOtherLy
        flag 7 (0x80L): inc5Ly
        flag 8 (0x100L): inc2Ly
        flag 9 (0x200L): inc7Ly
        flag 10 (0x400L): inc4Ly
    flag mapping end*/
}
