/*
 * Binds the activity_logistical_driver_des layout, whose root LinearLayout holds title_bar_layout
 * and des_btn_layout and whose inner LinearLayout holds eleven edit, select and other rows, each
 * wrapped in its own child binding. The layout has no variables, so the work here is bookkeeping.
 * A long of dirty bits keeps one bit per child plus one for a full refresh; invalidateAll and the
 * onChange handlers update it under the object's lock, and executeBindings clears it.
 * Invalidation, pending checks and execution each walk all thirteen children in a fixed order, so
 * every pass fans out to each included layout.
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

public class ActivityLogisticalDriverDesBinding extends ViewDataBinding {
    /**
     * Maps each include slot to its parent view index, its slot in the mapped array and its layout
     * resource; the static block builds it for an array of 15 entries.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no plain view with an id is exposed; every field beyond the two bound
     * LinearLayouts is an included binding.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each child binding is cast from its slot in the mapped view array and registered as a
     * contained binding, so it takes part in every invalidate, pending check and execute pass
     * below.
     */
    public final DesEdit2LayoutBinding inc01Ly;
    public final DesSelect2LayoutBinding inc07Ly;
    public final DesEdit1LayoutBinding inc1Ly;
    public final DesSelect2LayoutBinding inc2Ly;
    public final DesSelect2LayoutBinding inc3Ly;
    public final DesSelect2LayoutBinding inc4Ly;
    public final DesEdit1LayoutBinding inc5Ly;
    public final DesEdit1LayoutBinding inc6Ly;
    public final DesSelect1LayoutBinding inc7Ly;
    public final DesSelect1LayoutBinding inc8Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Bits 0 to 12 (values 1 through 4096) each record a change in one child binding, and bit 13
     * (8192) means refresh everything; it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * Root (index 0) and inner (index 1) containers that host the includes; they are kept only so
     * their tags can be cleared.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivityLogisticalDriverDesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the number of observed local fields, one per included binding, matching the
        // localFieldId cases 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13);
        // Starts with every bit set, so the binding counts as pending until invalidateAll at the
        // end replaces the value with 8192.
        this.mDirtyFlags = -1L;
        // Walks the view tree from root into an array of 15 slots, filling includes at the indices
        // set in sIncludes: 2 and 14 under the root, 3 to 13 under the inner layout.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.inc01Ly = (DesEdit2LayoutBinding) bindings[4];
        // Registers the child with this binding so rebind requests from it are routed through this
        // one and run inside its executeBindings.
        setContainedBinding(this.inc01Ly);
        this.inc07Ly = (DesSelect2LayoutBinding) bindings[11];
        setContainedBinding(this.inc07Ly);
        this.inc1Ly = (DesEdit1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesSelect2LayoutBinding) bindings[5];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesSelect2LayoutBinding) bindings[6];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesSelect2LayoutBinding) bindings[7];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesEdit1LayoutBinding) bindings[8];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (DesEdit1LayoutBinding) bindings[9];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (DesSelect1LayoutBinding) bindings[10];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (DesSelect1LayoutBinding) bindings[12];
        setContainedBinding(this.inc8Ly);
        this.incGenLy = (DesBtnLayoutBinding) bindings[14];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[13];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked on the root, and the inner container's tag,
        // before the root is re-tagged.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last because it touches every child field, so all of them have to be assigned
        // first.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: the full-refresh bit replaces any per-child bits, since a
            // full pass covers them all.
            this.mDirtyFlags = 8192;
        }
        // Each child is invalidated too, so its own flags are set and its views refresh when this
        // binding executes.
        this.includeTitleBar.invalidateAll();
        this.inc1Ly.invalidateAll();
        this.inc01Ly.invalidateAll();
        this.inc2Ly.invalidateAll();
        this.inc3Ly.invalidateAll();
        this.inc4Ly.invalidateAll();
        this.inc5Ly.invalidateAll();
        this.inc6Ly.invalidateAll();
        this.inc7Ly.invalidateAll();
        this.inc07Ly.invalidateAll();
        this.inc8Ly.invalidateAll();
        this.incOtherLy.invalidateAll();
        this.incGenLy.invalidateAll();
        // Schedules the rebind pass, after the lock is released and all children are marked.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero own flag answers at once; for example, a change in inc5Ly leaves 256 here
            // and returns true without asking the children.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Otherwise asks each child in the same order as executeBindings, stopping at the first
        // one that has work pending.
        if (this.includeTitleBar.hasPendingBindings() || this.inc1Ly.hasPendingBindings() || this.inc01Ly.hasPendingBindings() || this.inc2Ly.hasPendingBindings() || this.inc3Ly.hasPendingBindings() || this.inc4Ly.hasPendingBindings() || this.inc5Ly.hasPendingBindings() || this.inc6Ly.hasPendingBindings() || this.inc7Ly.hasPendingBindings() || this.inc07Ly.hasPendingBindings() || this.inc8Ly.hasPendingBindings() || this.incOtherLy.hasPendingBindings() || this.incGenLy.hasPendingBindings()) {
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
     * Dispatches by local field id, which follows its own order (0 is inc1Ly, 1 is incGenLy, 3 is
     * the title bar and so on) rather than the field order; unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInc1Ly((DesEdit1LayoutBinding) object, fieldId);
            case 1:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2:
                return onChangeInc6Ly((DesEdit1LayoutBinding) object, fieldId);
            case 3:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 4:
                return onChangeInc3Ly((DesSelect2LayoutBinding) object, fieldId);
            case 5:
                return onChangeInc8Ly((DesSelect1LayoutBinding) object, fieldId);
            case 6:
                return onChangeInc01Ly((DesEdit2LayoutBinding) object, fieldId);
            case 7:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 8:
                return onChangeInc5Ly((DesEdit1LayoutBinding) object, fieldId);
            case 9:
                return onChangeInc2Ly((DesSelect2LayoutBinding) object, fieldId);
            case 10:
                return onChangeInc07Ly((DesSelect2LayoutBinding) object, fieldId);
            case 11:
                return onChangeInc7Ly((DesSelect1LayoutBinding) object, fieldId);
            case 12:
                return onChangeInc4Ly((DesSelect2LayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each onChange handler reacts only to field id 0 by OR-ing in its child's bit; returning true
     * makes the base class request a rebind, while any other field id returns false and triggers
     * nothing.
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

    private boolean onChangeIncGenLy(DesBtnLayoutBinding IncGenLy, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // incGenLy owns bit 1: a change there with field id 0 turns flags of 0 into 2.
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc6Ly(DesEdit1LayoutBinding Inc6Ly, int fieldId) {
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

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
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

    private boolean onChangeInc3Ly(DesSelect2LayoutBinding Inc3Ly, int fieldId) {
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

    private boolean onChangeInc8Ly(DesSelect1LayoutBinding Inc8Ly, int fieldId) {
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

    private boolean onChangeInc01Ly(DesEdit2LayoutBinding Inc01Ly, int fieldId) {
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

    private boolean onChangeInc5Ly(DesEdit1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Worked case: flags of 0 plus a change in inc5Ly give 0 | 256 = 256, a later
                    // inc4Ly change gives 256 | 4096 = 4352, and one executeBindings pass clears
                    // both.
                    this.mDirtyFlags |= 256;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc2Ly(DesSelect2LayoutBinding Inc2Ly, int fieldId) {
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

    private boolean onChangeInc07Ly(DesSelect2LayoutBinding Inc07Ly, int fieldId) {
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

    private boolean onChangeInc7Ly(DesSelect1LayoutBinding Inc7Ly, int fieldId) {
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

    private boolean onChangeInc4Ly(DesSelect2LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Highest per-child bit (value 4096, bit 12); 8192 is set only by
                    // invalidateAll.
                    this.mDirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs on the rebind pass: takes and clears the flags under the lock, then executes every
     * child whichever bits were set.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing before the children run means a change that arrives while they execute sets
            // a new bit rather than being wiped.
            this.mDirtyFlags = 0;
        }
        // The title bar goes first and incGenLy last, the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.inc1Ly);
        executeBindingsOn(this.inc01Ly);
        executeBindingsOn(this.inc2Ly);
        executeBindingsOn(this.inc3Ly);
        executeBindingsOn(this.inc4Ly);
        executeBindingsOn(this.inc5Ly);
        executeBindingsOn(this.inc6Ly);
        executeBindingsOn(this.inc7Ly);
        executeBindingsOn(this.inc07Ly);
        executeBindingsOn(this.inc8Ly);
        executeBindingsOn(this.incOtherLy);
        executeBindingsOn(this.incGenLy);
    }

    /**
     * Uses the app-wide default binding component.
     */
    public static ActivityLogisticalDriverDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which builds this binding from the layout id and may
     * attach the view to root.
     */
    public static ActivityLogisticalDriverDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLogisticalDriverDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistical_driver_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticalDriverDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalDriverDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_logistical_driver_des, null, false), bindingComponent);
    }

    public static ActivityLogisticalDriverDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalDriverDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with a
        // null tag, is rejected.
        if ("layout/activity_logistical_driver_des_0".equals(view.getTag())) {
            return new ActivityLogisticalDriverDesBinding(bindingComponent, view);
        }
        // The message includes the tag that was found, to show which view was passed.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Size 15 matches the mapBindings array length; each setIncludes call lists, for one
        // parent index, the include names, their slots in that array and their layout resources.
        IncludedLayouts includedLayouts = new IncludedLayouts(15);
        sIncludes = includedLayouts;
        // Under the root (index 0): the title bar at slot 2 and des_btn_layout at slot 14.
        includedLayouts.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 14}, new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // Under the inner container (index 1): eleven includes at slots 3 to 13, each layout
        // matching the binding class cast from that slot in the constructor.
        sIncludes.setIncludes(1, new String[]{"des_edit_1_layout", "des_edit_2_layout", "des_select_2_layout", "des_select_2_layout", "des_select_2_layout", "des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_2_layout", "des_select_1_layout", "des_other_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.des_edit_1_layout, R.layout.des_edit_2_layout, R.layout.des_select_2_layout, R.layout.des_select_2_layout, R.layout.des_select_2_layout, R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_2_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        sViewsWithIds = null;
    }
}
