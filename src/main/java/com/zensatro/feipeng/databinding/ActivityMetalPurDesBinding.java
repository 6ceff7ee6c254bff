/*
 * Binds one activity layout: a root linear layout holding a title bar and a button layout, with an
 * inner linear layout that stacks ten select or edit rows and an "other" block, each exposed as
 * its own child binding. The static include table tells mapBindings which slot each included
 * layout fills, and the constructor casts those slots into the public fields, registers each one
 * as contained, and then starts the first pass with invalidateAll. Dirty state lives in one long
 * bit mask guarded by this object's lock. onFieldChange sets one bit per child, and
 * executeBindings clears the mask and then runs every child binding in a fixed order.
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

public class ActivityMetalPurDesBinding extends ViewDataBinding {
    /**
     * Describes which included layouts sit under which parent slot; mapBindings reads it to create
     * the child bindings, so its slot numbers must match the casts in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DesSelect1LayoutBinding inc10Ly;
    public final DesSelect1LayoutBinding inc1Ly;
    public final DesEdit1LayoutBinding inc2Ly;
    public final DesSelect1LayoutBinding inc3Ly;
    public final DesSelect1LayoutBinding inc4Ly;
    public final DesSelect1LayoutBinding inc5Ly;
    public final DesEdit1LayoutBinding inc6Ly;
    public final DesSelect1LayoutBinding inc7Ly;
    public final DesSelect1LayoutBinding inc8Ly;
    public final DesSelect1LayoutBinding inc9Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // Fifteen slots cover the two linear layouts (slots 0 and 1) and the thirteen included
        // layouts (slots 2 to 14); this count must equal the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1, the inner linear layout, hosts eleven includes in order at slots 3 to 13. The
        // three arrays are parallel, so the Nth name, slot and layout id describe the same
        // include; for example, the second entry puts des_edit_1_layout in slot 4, which becomes
        // inc2Ly.
        sIncludes.setIncludes(1, new String[]{"des_select_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13}, new int[]{R.layout.des_select_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // The root, slot 0, hosts only the title bar at slot 2 and the button layout at slot 14,
        // so those two sit outside the inner linear layout.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 14}, new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // Null because no view is looked up by id alone; every non-root view this binding reaches
        // is an include.
        sViewsWithIds = null;
    }

    public ActivityMetalPurDesBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 13, is the number of locally observed fields, matching the
        // localFieldId cases 0 to 12 handled in onFieldChange.
        super(bindingComponent, root, 13);
        // Returns an array indexed by the slot numbers from sIncludes, with the child bindings for
        // the included layouts already created in their slots.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // Field names do not follow slot order: inc10Ly is slot 12, incOtherLy is slot 13 and
        // incGenLy is slot 14, so a layout change must update these indexes together with
        // sIncludes.
        this.inc10Ly = (DesSelect1LayoutBinding) bindings[12];
        // Registers the child with this binding as its container; every child field below gets the
        // same call right after its cast.
        setContainedBinding(this.inc10Ly);
        this.inc1Ly = (DesSelect1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesEdit1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesSelect1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesSelect1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (DesEdit1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (DesSelect1LayoutBinding) bindings[9];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (DesSelect1LayoutBinding) bindings[10];
        setContainedBinding(this.inc8Ly);
        this.inc9Ly = (DesSelect1LayoutBinding) bindings[11];
        setContainedBinding(this.inc9Ly);
        this.incGenLy = (DesBtnLayoutBinding) bindings[14];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[13];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag only marks the view for the binding step, so it is cleared once the view is
        // mapped; the inner layout at slot 1 gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so each child has its bindings run
        // at least once.
        invalidateAll();
    }

    /**
     * Sets only bit 8192 (1 << 13), the bit just above the thirteen child-change bits 1 through
     * 4096, as a full-refresh marker. It then invalidates every child so each one rebinds too, and
     * schedules a rebind of this binding.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8192;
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
        this.inc10Ly.invalidateAll();
        this.incOtherLy.invalidateAll();
        this.incGenLy.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding's mask is nonzero or if any of the thirteen children
     * reports pending work; the lock covers only the mask read, and the child checks run outside
     * it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeTitleBar.hasPendingBindings() || this.inc1Ly.hasPendingBindings() || this.inc2Ly.hasPendingBindings() || this.inc3Ly.hasPendingBindings() || this.inc4Ly.hasPendingBindings() || this.inc5Ly.hasPendingBindings() || this.inc6Ly.hasPendingBindings() || this.inc7Ly.hasPendingBindings() || this.inc8Ly.hasPendingBindings() || this.inc9Ly.hasPendingBindings() || this.inc10Ly.hasPendingBindings() || this.incOtherLy.hasPendingBindings() || this.incGenLy.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * No binding variables exist for this layout, so every variableId is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Routes a change notice by localFieldId to the handler for the matching child, using its own
     * numbering; for example, id 8 goes to inc10Ly and sets bit 256. Ids outside 0 to 12 return
     * false, meaning nothing was marked.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInc1Ly((DesSelect1LayoutBinding) object, fieldId);
            case 1:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2:
                return onChangeInc9Ly((DesSelect1LayoutBinding) object, fieldId);
            case 3:
                return onChangeInc6Ly((DesEdit1LayoutBinding) object, fieldId);
            case 4:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 5:
                return onChangeInc3Ly((DesSelect1LayoutBinding) object, fieldId);
            case 6:
                return onChangeInc8Ly((DesSelect1LayoutBinding) object, fieldId);
            case 7:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 8:
                return onChangeInc10Ly((DesSelect1LayoutBinding) object, fieldId);
            case 9:
                return onChangeInc5Ly((DesSelect1LayoutBinding) object, fieldId);
            case 10:
                return onChangeInc2Ly((DesEdit1LayoutBinding) object, fieldId);
            case 11:
                return onChangeInc7Ly((DesSelect1LayoutBinding) object, fieldId);
            case 12:
                return onChangeInc4Ly((DesSelect1LayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks this child dirty, setting bit 1 under the lock and returning true; any
     * other fieldId is ignored and returns false. The other onChange methods follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeInc1Ly(DesSelect1LayoutBinding Inc1Ly, int fieldId) {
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

    private boolean onChangeInc6Ly(DesEdit1LayoutBinding Inc6Ly, int fieldId) {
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

    private boolean onChangeInc3Ly(DesSelect1LayoutBinding Inc3Ly, int fieldId) {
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

    private boolean onChangeInc10Ly(DesSelect1LayoutBinding Inc10Ly, int fieldId) {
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

    private boolean onChangeInc5Ly(DesSelect1LayoutBinding Inc5Ly, int fieldId) {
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

    private boolean onChangeInc2Ly(DesEdit1LayoutBinding Inc2Ly, int fieldId) {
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

    /**
     * Bit 4096 is the highest child bit; the next bit, 8192, is the one invalidateAll uses.
     */
    private boolean onChangeInc4Ly(DesSelect1LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Takes and clears the mask in one locked step, so a change that arrives while the children
     * run sets a fresh bit for a later pass. It then runs each child's pending bindings in order:
     * title bar, inc1Ly to inc10Ly, the other block, then the button layout.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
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
        executeBindingsOn(this.inc10Ly);
        executeBindingsOn(this.incOtherLy);
        executeBindingsOn(this.incGenLy);
    }

    /**
     * Fills in the default binding component and delegates to the four-argument overload.
     */
    public static ActivityMetalPurDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is true,
     * and the result is cast to this type.
     */
    public static ActivityMetalPurDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMetalPurDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_metal_pur_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityMetalPurDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and never attaches, then goes through bind, which checks the root
     * tag.
     */
    public static ActivityMetalPurDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_metal_pur_des, null, false), bindingComponent);
    }

    public static ActivityMetalPurDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's root tag; any other view, including one
     * with a null tag, throws a RuntimeException that shows the tag found.
     */
    public static ActivityMetalPurDesBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_metal_pur_des_0".equals(view.getTag())) {
            return new ActivityMetalPurDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
