/*
 * Data-binding class for a screen whose root LinearLayout holds a title bar, an inner LinearLayout
 * of ten included form sections, and a button section. The constructor maps the inflated view tree
 * into a 14-slot array, keeps each of the twelve included bindings as a contained child, and then
 * calls invalidateAll to schedule the first pass. When a child reports a change on its field 0,
 * the matching onChange method sets one bit in mDirtyFlags. executeBindings clears those bits and
 * has every child run its own bindings, since this class declares no variables. The static inflate
 * and bind overloads build instances, and bind first checks the root view's tag.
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

public class ActivityMetalOddAskDesBinding extends ViewDataBinding {
    /**
     * Describes which array slots hold included layouts and under which parent: slot 0, the root,
     * holds slots 2 and 13, and slot 1, the inner LinearLayout, holds slots 3 to 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DesEdit1LayoutBinding inc1Ly;
    public final DesEdit2LayoutBinding inc2Ly;
    public final DesEdit2LayoutBinding inc3Ly;
    public final DesEdit2LayoutBinding inc4Ly;
    public final DesSelect1LayoutBinding inc5Ly;
    public final DesSelect1LayoutBinding inc6Ly;
    public final DesSelect1LayoutBinding inc7Ly;
    public final DesSelect1LayoutBinding inc8Ly;
    public final DesSelect1LayoutBinding inc9Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll replaces
     * the value. Bits 1 to 2048 each belong to one child, and 4096 is the full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // 14 slots in all: 0 is the root, 1 is the inner LinearLayout, and 2 to 13 are the twelve
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 13}, new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // Layout names, slot indices and layout ids line up by position: slot 3 is des_edit_1,
        // slots 4 to 6 are des_edit_2, slots 7 to 11 are des_select_1, and slot 12 is des_other.
        sIncludes.setIncludes(1, new String[]{"des_edit_1_layout", "des_edit_2_layout", "des_edit_2_layout", "des_edit_2_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.des_edit_1_layout, R.layout.des_edit_2_layout, R.layout.des_edit_2_layout, R.layout.des_edit_2_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        sViewsWithIds = null;
    }

    public ActivityMetalOddAskDesBinding(DataBindingComponent component, View root) {
        // 12 is the number of locally observed fields, one per child binding, and matches the
        // localFieldId range 0 to 11 handled in onFieldChange.
        super(component, root, 12);
        // Walks the view tree and fills the array by slot index, creating the included bindings at
        // the positions sIncludes lists.
        Object[] bindings = mapBindings(component, root, 14, sIncludes, sViewsWithIds);
        this.inc1Ly = (DesEdit1LayoutBinding) bindings[3];
        // Registers the child as contained, so it is tied to this binding's lifecycle and rebinds.
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesEdit2LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesEdit2LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesEdit2LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (DesSelect1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (DesSelect1LayoutBinding) bindings[9];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (DesSelect1LayoutBinding) bindings[10];
        setContainedBinding(this.inc8Ly);
        this.inc9Ly = (DesSelect1LayoutBinding) bindings[11];
        setContainedBinding(this.inc9Ly);
        // The button section sits in slot 13 directly under the root, while incOtherLy in slot 12
        // is the last entry inside the inner LinearLayout.
        this.incGenLy = (DesBtnLayoutBinding) bindings[13];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[12];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag is no longer
        // read as a layout marker.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks the root so the instance can later be found from its view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Checks its own flags under the lock first and returns early if any bit is set, then asks
     * each child in turn and stops at the first one with pending work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings() || this.inc1Ly.hasPendingBindings() || this.inc2Ly.hasPendingBindings() || this.inc3Ly.hasPendingBindings() || this.inc4Ly.hasPendingBindings() || this.inc5Ly.hasPendingBindings() || this.inc6Ly.hasPendingBindings() || this.inc7Ly.hasPendingBindings() || this.inc8Ly.hasPendingBindings() || this.inc9Ly.hasPendingBindings() || this.incOtherLy.hasPendingBindings() || this.incGenLy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any partial bits set earlier are replaced by the
            // single full-refresh bit.
            this.mDirtyFlags = 4096;
        }
        this.includeTitleBar.invalidateAll();
        this.inc1Ly.invalidateAll();
        this.inc2Ly.invalidateAll();
        this.inc3Ly.invalidateAll();
        this.inc4Ly.invalidateAll();
        this.inc5Ly.invalidateAll();
        this.inc6Ly.invalidateAll();
        this.inc7Ly.invalidateAll();
        this.inc8Ly.invalidateAll();
        this.inc9Ly.invalidateAll();
        this.incOtherLy.invalidateAll();
        this.incGenLy.invalidateAll();
        // Schedules executeBindings; the children were invalidated just before, so they also
        // rebind on that pass.
        requestRebind();
    }

    /**
     * Maps each observer slot to its child. The slot numbers do not follow declaration order, for
     * example 1 is incGenLy and 4 is the title bar. Slot k sets bit 1<<k, and an unknown slot
     * returns false so no rebind is requested.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInc1Ly((DesEdit1LayoutBinding) object, fieldId);
            case 1:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2:
                return onChangeInc9Ly((DesSelect1LayoutBinding) object, fieldId);
            case 3:
                return onChangeInc6Ly((DesSelect1LayoutBinding) object, fieldId);
            case 4:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 5:
                return onChangeInc3Ly((DesEdit2LayoutBinding) object, fieldId);
            case 6:
                return onChangeInc8Ly((DesSelect1LayoutBinding) object, fieldId);
            case 7:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 8:
                return onChangeInc5Ly((DesSelect1LayoutBinding) object, fieldId);
            case 9:
                return onChangeInc2Ly((DesEdit2LayoutBinding) object, fieldId);
            case 10:
                return onChangeInc7Ly((DesSelect1LayoutBinding) object, fieldId);
            case 11:
                return onChangeInc4Ly((DesEdit2LayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 of the child counts as a change. For example, field 0 on inc1Ly ORs in 1 and
     * returns true, which leads to a rebind. Any other id returns false and leaves the flags
     * unchanged.
     */
    private boolean onChangeInc1Ly(DesEdit1LayoutBinding Inc1Ly, int fieldId) {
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
     * Same pattern for slot 1: field 0 sets bit 2.
     */
    private boolean onChangeIncGenLy(DesBtnLayoutBinding IncGenLy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc9Ly(DesSelect1LayoutBinding Inc9Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc6Ly(DesSelect1LayoutBinding Inc6Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 4: field 0 sets bit 16.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc3Ly(DesEdit2LayoutBinding Inc3Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc8Ly(DesSelect1LayoutBinding Inc8Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeIncOtherLy(DesOtherLayoutBinding IncOtherLy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc5Ly(DesSelect1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 9: field 0 sets bit 512.
     */
    private boolean onChangeInc2Ly(DesEdit2LayoutBinding Inc2Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc7Ly(DesSelect1LayoutBinding Inc7Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 11, the last one: field 0 sets bit 2048, the bit just below the full-refresh bit 4096.
     */
    private boolean onChangeInc4Ly(DesEdit2LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * No binding variables are declared in this layout, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them under the lock, so a change that arrives
     * during this pass sets fresh bits for the next pass and is not lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in a fixed order, title bar first and button section
        // last, no matter which bit triggered the pass.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.inc1Ly);
        executeBindingsOn(this.inc2Ly);
        executeBindingsOn(this.inc3Ly);
        executeBindingsOn(this.inc4Ly);
        executeBindingsOn(this.inc5Ly);
        executeBindingsOn(this.inc6Ly);
        executeBindingsOn(this.inc7Ly);
        executeBindingsOn(this.inc8Ly);
        executeBindingsOn(this.inc9Ly);
        executeBindingsOn(this.incOtherLy);
        executeBindingsOn(this.incGenLy);
    }

    public static ActivityMetalOddAskDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMetalOddAskDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout resource and creates this
        // binding, with optional attachment to the given parent.
        return (ActivityMetalOddAskDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_metal_odd_ask_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityMetalOddAskDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMetalOddAskDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout params come from a container, and then passes
        // through bind, where the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_metal_odd_ask_des, null, false), bindingComponent);
    }

    public static ActivityMetalOddAskDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMetalOddAskDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match the marker that data binding gives this layout's root. A null or
        // different tag fails equals and throws a RuntimeException whose message shows the actual
        // tag, for example "view:null".
        if ("layout/activity_metal_odd_ask_des_0".equals(view.getTag())) {
            return new ActivityMetalOddAskDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
