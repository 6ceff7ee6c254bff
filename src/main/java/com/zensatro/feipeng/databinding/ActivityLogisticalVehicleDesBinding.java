/*
 * Binds the activity_logistical_vehicle_des layout: the root LinearLayout holds a title bar
 * include and a button include, and a nested LinearLayout holds one edit include, three select
 * includes and one "other" include. The constructor maps all nine slots, registers each include as
 * a contained binding, then calls invalidateAll, which marks this binding and all seven includes
 * dirty and asks for a rebind. Change notices for an include arrive through onFieldChange, which
 * sets that include's bit in mDirtyFlags. executeBindings clears the bits under the lock and then
 * rebinds the includes in a fixed order.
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

public class ActivityLogisticalVehicleDesBinding extends ViewDataBinding {
    /**
     * Slot table for mapBindings: the root view (slot 0) owns includes at slots 2 and 8, and the
     * nested view (slot 1) owns includes at slots 3 to 7, giving nine slots, the same count passed
     * to mapBindings.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DesEdit1LayoutBinding inc1Ly;
    public final DesSelect1LayoutBinding inc2Ly;
    public final DesSelect1LayoutBinding inc3Ly;
    public final DesSelect1LayoutBinding inc4Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Bits: 1 inc1Ly, 2 incGenLy, 4 includeTitleBar, 8 inc3Ly, 16 incOtherLy, 32 inc2Ly, 64
     * inc4Ly, 128 full invalidation; access is guarded by synchronized (this).
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 8}, new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        sIncludes.setIncludes(1, new String[]{"des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"}, new int[]{3, 4, 5, 6, 7}, new int[]{R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // Null because every view this class needs sits in an include or is one of the two bound
        // LinearLayouts.
        sViewsWithIds = null;
    }

    public ActivityLogisticalVehicleDesBinding(DataBindingComponent bindingComponent, View root) {
        // Seven observed local fields, one per include, matching cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7);
        // All bits set, so the binding reports pending work until the first executeBindings clears
        // it.
        this.mDirtyFlags = -1;
        // Returns an array indexed by slot; the includes' binding objects land at 2 to 8 and the
        // two LinearLayouts at 0 and 1.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.inc1Ly = (DesEdit1LayoutBinding) bindings[3];
        // Ties the include to this binding so the include's rebind requests go through this one.
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesSelect1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesSelect1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesSelect1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.incGenLy = (DesBtnLayoutBinding) bindings[8];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[7];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the string tag mapBindings matched on; setRootTag below then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the first pass covers every include even if nothing changes afterwards.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 128 sits above all seven include bits and stands for
            // "everything", so earlier per-include bits are not needed.
            this.mDirtyFlags = 128;
        }
        // Each include is invalidated on its own, so its pending state is reported by its own
        // hasPendingBindings.
        this.includeTitleBar.invalidateAll();
        this.inc1Ly.invalidateAll();
        this.inc2Ly.invalidateAll();
        this.inc3Ly.invalidateAll();
        this.inc4Ly.invalidateAll();
        this.incOtherLy.invalidateAll();
        this.incGenLy.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass cost one pass.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are read first; a nonzero value returns true without asking any include.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Included layouts are checked outside the lock
        if (this.includeTitleBar.hasPendingBindings()) {
            return true;
        } else if (this.inc1Ly.hasPendingBindings()) {
            return true;
        } else if (this.inc2Ly.hasPendingBindings()) {
            return true;
        } else if (this.inc3Ly.hasPendingBindings()) {
            return true;
        } else if (this.inc4Ly.hasPendingBindings()) {
            return true;
        } else if (this.incOtherLy.hasPendingBindings()) {
            return true;
        } else if (this.incGenLy.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected and callers get false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId does not follow slot or bit order: for example id 5 is inc2Ly and sets bit
        // 32, while inc2Ly lives in slot 4.
        switch (localFieldId) {
            case 0:
                return onChangeInc1Ly((DesEdit1LayoutBinding) object, fieldId);
            case 1:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 3:
                return onChangeInc3Ly((DesSelect1LayoutBinding) object, fieldId);
            case 4:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 5:
                return onChangeInc2Ly((DesSelect1LayoutBinding) object, fieldId);
            case 6:
                return onChangeInc4Ly((DesSelect1LayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInc1Ly(DesEdit1LayoutBinding Inc1Ly, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false, so the notice is ignored
        // and no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // OR keeps bits already set by other includes until executeBindings clears them
            // together.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeIncGenLy(DesBtnLayoutBinding IncGenLy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeInc3Ly(DesSelect1LayoutBinding Inc3Ly, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIncOtherLy(DesOtherLayoutBinding IncOtherLy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeInc2Ly(DesSelect1LayoutBinding Inc2Ly, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeInc4Ly(DesSelect1LayoutBinding Inc4Ly, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and clear happen under the lock, so a change that arrives while the
            // includes rebind sets a fresh bit and is handled by a later pass.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Same order as invalidateAll: title bar, inc1Ly to inc4Ly, other, then the button
        // include.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.inc1Ly);
        executeBindingsOn(this.inc2Ly);
        executeBindingsOn(this.inc3Ly);
        executeBindingsOn(this.inc4Ly);
        executeBindingsOn(this.incOtherLy);
        executeBindingsOn(this.incGenLy);
    }

    public static ActivityLogisticalVehicleDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalVehicleDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding through its layout-to-class lookup; the cast assumes
        // this layout maps to this class.
        return (ActivityLogisticalVehicleDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistical_vehicle_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticalVehicleDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalVehicleDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent LayoutParams, then binds through the
        // tag check below.
        return bind(inflater.inflate(R.layout.activity_logistical_vehicle_des, null, false), bindingComponent);
    }

    public static ActivityLogisticalVehicleDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalVehicleDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's root tag; any other view, including one with a null
        // tag, throws and the message shows the tag it found.
        if ("layout/activity_logistical_vehicle_des_0".equals(view.getTag())) {
            return new ActivityLogisticalVehicleDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
