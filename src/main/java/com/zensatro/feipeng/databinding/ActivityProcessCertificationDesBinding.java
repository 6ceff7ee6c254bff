/*
 * Binds the activity_process_certification_des layout by mapping a root LinearLayout, an inner
 * LinearLayout and 22 included sub-layouts into typed child bindings, then keeps those children in
 * step. The children are a title bar, twenty edit, select or other rows, and a button bar. The
 * constructor resolves all views once through mapBindings and the static include table, links each
 * child to this binding, then calls invalidateAll. A child change reported through onFieldChange
 * ORs one bit into mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings walk all
 * children in one fixed order, and the inflate and bind factories check the root tag before
 * constructing.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zensatro.feipeng.BR;

/**
 * Holds no variables of its own, since setVariable accepts none. All shown data lives in the child
 * bindings exposed as public final fields, which callers reach directly.
 */
public class ActivityProcessCertificationDesBinding extends ViewDataBinding {

    /**
     * Records which layouts are included under which parent view slot. It is built once for all
     * instances and passed to mapBindings on every construction.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 24 equals the slot count passed to mapBindings, so every slot index used below,
        // from 0 to 23, must stay under it.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // These are the includes placed directly under the root at slot 0. The title bar lands in
        // slot 2 and the button layout in slot 23, so both sit outside the inner container at slot
        // 1.
        sIncludes.setIncludes(0,
            new String[] {"title_bar_layout", "des_btn_layout"},
            new int[] {2, 23},
            new int[] { com.zensatro.feipeng.R.layout.title_bar_layout,
                            com.zensatro.feipeng.R.layout.des_btn_layout});
        // The three arrays are parallel: the n-th name, slot and layout id describe one include.
        // For example, the fourth entry puts des_select_1_layout in slot 6, which is why inc4Ly is
        // cast to DesSelect1LayoutBinding. Changing the layout at any slot means changing that
        // field's type and its cast in the constructor to match.
        sIncludes.setIncludes(1,
            new String[] {"des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_2_layout", "des_select_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_select_2_layout", "des_other_layout"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
            new int[] { com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_2_layout,
                            com.zensatro.feipeng.R.layout.des_select_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_edit_1_layout,
                            com.zensatro.feipeng.R.layout.des_select_2_layout,
                            com.zensatro.feipeng.R.layout.des_other_layout});
        // No views are looked up by plain id, so mapBindings fills only the tagged containers and
        // the include slots.
        sViewsWithIds = null;
    }
    // one dirty bit per included binding (bits 0-21), bit 22 marks a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Takes slot 15, between inc12Ly at 14 and inc13Ly at 16. Its local field id is 15 and its
     * dirty bit is 0x8000 (1 << 15).
     */
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc012Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc10Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc11Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc12Ly;
    /**
     * Uses des_select_2_layout, as does inc18Ly; those two are the only select-2 rows, at slots 16
     * and 21.
     */
    public final com.zensatro.feipeng.databinding.DesSelect2LayoutBinding inc13Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc14Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc15Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc16Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc17Ly;
    public final com.zensatro.feipeng.databinding.DesSelect2LayoutBinding inc18Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc1Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc2Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc3Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc4Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc5Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc6Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc7Ly;
    public final com.zensatro.feipeng.databinding.DesEdit1LayoutBinding inc8Ly;
    public final com.zensatro.feipeng.databinding.DesSelect1LayoutBinding inc9Ly;
    /**
     * The button layout at slot 23 is included directly under the root rather than inside the
     * inner container, and it comes last in every walk over the children.
     */
    public final com.zensatro.feipeng.databinding.DesBtnLayoutBinding incGenLy;
    /**
     * The last include inside the inner container, at slot 22.
     */
    public final com.zensatro.feipeng.databinding.DesOtherLayoutBinding incOtherLy;
    /**
     * The title bar at slot 2, under the root; it comes first in every walk over the children.
     */
    public final com.zensatro.feipeng.databinding.TitleBarLayoutBinding includeTitleBar;
    /**
     * The root container at slot 0; in the shown code it is used only to clear its tag in the
     * constructor.
     */
    private final android.widget.LinearLayout mboundView0;
    /**
     * The inner container at slot 1, which holds the twenty form includes registered at index 1 of
     * sIncludes.
     */
    private final android.widget.LinearLayout mboundView1;

    /**
     * Expects the root of a view inflated from activity_process_certification_des; the bind
     * factory checks that root's tag before calling here.
     */
    public ActivityProcessCertificationDesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 is the number of local field ids, one per child binding, matching cases 0 to 21 in
        // onFieldChange.
        super(bindingComponent, root, 22);
        // mapBindings walks the view tree once and returns 24 slots: the containers at 0 and 1,
        // and child bindings at 2 to 23 as laid out in sIncludes. Each cast below must match the
        // layout registered at that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.inc012Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[15];
        // Registers the child as contained in this binding, so its rebind requests are routed
        // through this one. Every child gets the same call right after it is assigned.
        setContainedBinding(this.inc012Ly);
        this.inc10Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[12];
        setContainedBinding(this.inc10Ly);
        this.inc11Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[13];
        setContainedBinding(this.inc11Ly);
        this.inc12Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[14];
        setContainedBinding(this.inc12Ly);
        this.inc13Ly = (com.zensatro.feipeng.databinding.DesSelect2LayoutBinding) bindings[16];
        setContainedBinding(this.inc13Ly);
        this.inc14Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[17];
        setContainedBinding(this.inc14Ly);
        this.inc15Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[18];
        setContainedBinding(this.inc15Ly);
        this.inc16Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[19];
        setContainedBinding(this.inc16Ly);
        this.inc17Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[20];
        setContainedBinding(this.inc17Ly);
        this.inc18Ly = (com.zensatro.feipeng.databinding.DesSelect2LayoutBinding) bindings[21];
        setContainedBinding(this.inc18Ly);
        this.inc1Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[9];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) bindings[10];
        setContainedBinding(this.inc8Ly);
        this.inc9Ly = (com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) bindings[11];
        setContainedBinding(this.inc9Ly);
        this.incGenLy = (com.zensatro.feipeng.databinding.DesBtnLayoutBinding) bindings[23];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (com.zensatro.feipeng.databinding.DesOtherLayoutBinding) bindings[22];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (com.zensatro.feipeng.databinding.TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from this container. Both containers are cleared
        // before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so the view can later be mapped back to it.
        setRootTag(root);
        // Must run last, after every child field is assigned, because invalidateAll calls into
        // each child; calling it earlier would hit null fields.
        invalidateAll();
    }

    /**
     * Marks this binding and every child dirty, then schedules a single rebind; the constructor
     * relies on this to trigger the first pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any per-child bits are dropped and only bit 22
                // (0x400000 = 1 << 22) remains, standing for a full rebind.
                mDirtyFlags = 0x400000L;
        }
        // Each child is invalidated before requestRebind, so the scheduled pass finds work pending
        // in all of them. The order matches executeBindings.
        includeTitleBar.invalidateAll();
        inc1Ly.invalidateAll();
        inc2Ly.invalidateAll();
        inc3Ly.invalidateAll();
        inc4Ly.invalidateAll();
        inc5Ly.invalidateAll();
        inc6Ly.invalidateAll();
        inc7Ly.invalidateAll();
        inc8Ly.invalidateAll();
        inc9Ly.invalidateAll();
        inc10Ly.invalidateAll();
        inc11Ly.invalidateAll();
        inc12Ly.invalidateAll();
        inc012Ly.invalidateAll();
        inc13Ly.invalidateAll();
        inc14Ly.invalidateAll();
        inc15Ly.invalidateAll();
        inc16Ly.invalidateAll();
        inc17Ly.invalidateAll();
        inc18Ly.invalidateAll();
        incOtherLy.invalidateAll();
        incGenLy.invalidateAll();
        // Schedules executeBindings through the library rather than running it inline here.
        requestRebind();
    }

    /**
     * Reports work pending in this binding or in any of its 22 children.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that onFieldChange and invalidateAll use to write
        // them, so bits set from another thread are seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in the fixed walk order; the first child with pending work ends the
        // scan with true.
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
        if (inc9Ly.hasPendingBindings()) {
            return true;
        }
        if (inc10Ly.hasPendingBindings()) {
            return true;
        }
        if (inc11Ly.hasPendingBindings()) {
            return true;
        }
        if (inc12Ly.hasPendingBindings()) {
            return true;
        }
        if (inc012Ly.hasPendingBindings()) {
            return true;
        }
        if (inc13Ly.hasPendingBindings()) {
            return true;
        }
        if (inc14Ly.hasPendingBindings()) {
            return true;
        }
        if (inc15Ly.hasPendingBindings()) {
            return true;
        }
        if (inc16Ly.hasPendingBindings()) {
            return true;
        }
        if (inc17Ly.hasPendingBindings()) {
            return true;
        }
        if (inc18Ly.hasPendingBindings()) {
            return true;
        }
        if (incOtherLy.hasPendingBindings()) {
            return true;
        }
        if (incGenLy.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding's own flags are zero and each of the 22 children reported
        // nothing pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId, because this binding accepts no variables; setting
        // one on it changes nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to the child it stands for and that child's handler. The ids do
        // not follow field order: id 0 is inc11Ly and id 21 is inc4Ly. Each handler ORs bit 1 <<
        // id; for example, id 15 (inc012Ly) sets 0x8000. Any id outside 0 to 21 falls through and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInc11Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 1 :
                return onChangeInc1Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 2 :
                return onChangeIncGenLy((com.zensatro.feipeng.databinding.DesBtnLayoutBinding) object, fieldId);
            case 3 :
                return onChangeInc9Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 4 :
                return onChangeInc14Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 5 :
                return onChangeInc6Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 6 :
                return onChangeIncludeTitleBar((com.zensatro.feipeng.databinding.TitleBarLayoutBinding) object, fieldId);
            case 7 :
                return onChangeInc3Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 8 :
                return onChangeInc12Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 9 :
                return onChangeInc17Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 10 :
                return onChangeInc8Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 11 :
                return onChangeIncOtherLy((com.zensatro.feipeng.databinding.DesOtherLayoutBinding) object, fieldId);
            case 12 :
                return onChangeInc18Ly((com.zensatro.feipeng.databinding.DesSelect2LayoutBinding) object, fieldId);
            case 13 :
                return onChangeInc10Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 14 :
                return onChangeInc5Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 15 :
                return onChangeInc012Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
            case 16 :
                return onChangeInc15Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 17 :
                return onChangeInc2Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 18 :
                return onChangeInc13Ly((com.zensatro.feipeng.databinding.DesSelect2LayoutBinding) object, fieldId);
            case 19 :
                return onChangeInc16Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 20 :
                return onChangeInc7Ly((com.zensatro.feipeng.databinding.DesEdit1LayoutBinding) object, fieldId);
            case 21 :
                return onChangeInc4Ly((com.zensatro.feipeng.databinding.DesSelect1LayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the id reported when a child changed as a whole. Any other fieldId
     * returns false and leaves the flags untouched, while true tells the caller the change was
     * recorded. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeInc11Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc11Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc1Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc1Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the button layout: local id 2, bit 0x4 (1 << 2).
     */
    private boolean onChangeIncGenLy(com.zensatro.feipeng.databinding.DesBtnLayoutBinding IncGenLy, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc9Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc9Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc14Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc14Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc6Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc6Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the title bar: local id 6, bit 0x40 (1 << 6).
     */
    private boolean onChangeIncludeTitleBar(com.zensatro.feipeng.databinding.TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc3Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc3Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc12Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc12Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc17Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc17Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc8Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc8Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the other-row layout: local id 11, bit 0x800 (1 << 11).
     */
    private boolean onChangeIncOtherLy(com.zensatro.feipeng.databinding.DesOtherLayoutBinding IncOtherLy, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc18Ly(com.zensatro.feipeng.databinding.DesSelect2LayoutBinding Inc18Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc10Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc10Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc5Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles inc012Ly despite its name: local id 15, bit 0x8000.
     */
    private boolean onChangeInc012Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc012Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc15Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc15Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc2Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc2Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc13Ly(com.zensatro.feipeng.databinding.DesSelect2LayoutBinding Inc13Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc16Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc16Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc7Ly(com.zensatro.feipeng.databinding.DesEdit1LayoutBinding Inc7Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles inc4Ly: local id 21, bit 0x200000 (1 << 21). This is the highest per-child bit, one
     * place below the full-rebind bit 0x400000 set by invalidateAll.
     */
    private boolean onChangeInc4Ly(com.zensatro.feipeng.databinding.DesSelect1LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the pending work of every child. This binding has no expressions of its own, so the
     * pass consists only of the calls below.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A child change that arrives while the
        // children run then sets fresh bits, which hasPendingBindings reports for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the children in the same order used by invalidateAll and hasPendingBindings.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(inc1Ly);
        executeBindingsOn(inc2Ly);
        executeBindingsOn(inc3Ly);
        executeBindingsOn(inc4Ly);
        executeBindingsOn(inc5Ly);
        executeBindingsOn(inc6Ly);
        executeBindingsOn(inc7Ly);
        executeBindingsOn(inc8Ly);
        executeBindingsOn(inc9Ly);
        executeBindingsOn(inc10Ly);
        executeBindingsOn(inc11Ly);
        executeBindingsOn(inc12Ly);
        executeBindingsOn(inc012Ly);
        executeBindingsOn(inc13Ly);
        executeBindingsOn(inc14Ly);
        executeBindingsOn(inc15Ly);
        executeBindingsOn(inc16Ly);
        executeBindingsOn(inc17Ly);
        executeBindingsOn(inc18Ly);
        executeBindingsOn(incOtherLy);
        executeBindingsOn(incGenLy);
    }
    /**
     * Factory method for creating a DataBindingComponent bound version of the layout corresponding to the given root view.
     */
    public static ActivityProcessCertificationDesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Factory method for creating a DataBindingComponent bound version of the layout corresponding to the given root view.
     */
    public static ActivityProcessCertificationDesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with root as parent, attaching the view when
        // attachToRoot is true, and returns the binding created for this layout id. The cast
        // relies on that id mapping to this class.
        return (ActivityProcessCertificationDesBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.zensatro.feipeng.R.layout.activity_process_certification_des, root, attachToRoot, bindingComponent);
    }
    /**
     * Factory method for creating a DataBindingComponent bound version of the layout corresponding to the given root view.
     */
    public static ActivityProcessCertificationDesBinding inflate(android.view.LayoutInflater inflater) {
        // Parentless variant that delegates using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Factory method for creating a DataBindingComponent bound version of the layout corresponding to the given root view.
     */
    public static ActivityProcessCertificationDesBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root's layout_ attributes are
        // not resolved against any parent and the caller must add the view itself. bind then
        // checks the tag and constructs the binding.
        return bind(inflater.inflate(com.zensatro.feipeng.R.layout.activity_process_certification_des, null, false), bindingComponent);
    }
    /**
     * Factory method for creating a DataBindingComponent bound version of the layout corresponding to the given root view.
     */
    public static ActivityProcessCertificationDesBinding bind(android.view.View view) {
        // Delegates using the default component held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Factory method for creating a DataBindingComponent bound version of the layout corresponding to the given root view.
     */
    public static ActivityProcessCertificationDesBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag the layout gives its root view. Any other value, including
        // null (for which equals returns false), fails here before the constructor could cast
        // wrong views. The message includes the tag found, e.g. "null" for an untagged view.
        if (!"layout/activity_process_certification_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each successful call builds a new binding and maps the whole view tree again.
        return new ActivityProcessCertificationDesBinding(bindingComponent, view);
    }
}
