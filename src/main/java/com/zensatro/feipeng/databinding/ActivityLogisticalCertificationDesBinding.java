/*
 * Binds a screen built almost entirely from included layouts: a title bar and a bottom button
 * layout sit on the root, and ten form-row layouts of the edit, select and other kinds sit inside
 * an inner LinearLayout. The constructor lets mapBindings build a 14-slot array, in which slots 2
 * to 13 hold the child bindings of the includes, and stores each one as a contained binding. Every
 * lifecycle call fans out to all twelve children in a fixed order. invalidateAll marks this
 * binding and each child dirty, hasPendingBindings asks this binding and then each child, and
 * executeBindings clears its own flags and then runs each child's pass. A change reported by a
 * child with field id 0 sets that child's own bit in mDirtyFlags.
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

public class ActivityLogisticalCertificationDesBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final DesEdit2LayoutBinding inc01Ly;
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
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private long mDirtyFlags;

    static {
        // 14 slots: slot 0 is the root, slot 1 is the inner LinearLayout, and slots 2 to 13 are
        // the includes.
        sIncludes = new IncludedLayouts(14);
        // Lists the ten includes inside the view at slot 1, with their slot numbers 3 to 12 in
        // layout order and their layout resources. The three arrays are matched by position, so
        // the second entry, des_edit_2_layout, lands in slot 4, which the constructor reads as
        // inc01Ly.
        sIncludes.setIncludes(1, new String[]{"des_edit_1_layout", "des_edit_2_layout", "des_select_2_layout", "des_select_2_layout", "des_select_2_layout", "des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, new int[]{R.layout.des_edit_1_layout, R.layout.des_edit_2_layout, R.layout.des_select_2_layout, R.layout.des_select_2_layout, R.layout.des_select_2_layout, R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // These includes sit on the root itself: the title bar in slot 2 and the button layout in
        // slot 13. That is why incGenLy reads slot 13 even though it is listed after the other
        // includes.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 13}, new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // No plain views with ids are captured; only the includes and the two LinearLayouts at
        // slots 0 and 1 are kept.
        sViewsWithIds = null;
    }

    public ActivityLogisticalCertificationDesBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the number of local field ids, one per included binding, matching cases 0 to 11 in
        // onFieldChange.
        super(bindingComponent, root, 12);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.inc01Ly = (DesEdit2LayoutBinding) bindings[4];
        // Makes this binding the container of the child, so the child's rebinds are driven from
        // this binding's pass, as the fan-out in executeBindings does.
        setContainedBinding(this.inc01Ly);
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
        this.inc8Ly = (DesSelect1LayoutBinding) bindings[11];
        setContainedBinding(this.inc8Ly);
        this.incGenLy = (DesBtnLayoutBinding) bindings[13];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[12];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs only after every include field has been assigned, because invalidateAll calls
        // invalidateAll on each child and would fail on a field that is still unset.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4096 is bit 12, one above the twelve per-child bits 1 through 2048 that the onChange
            // methods set. Assigning it rather than OR-ing it drops any pending per-child bits,
            // since the full pass covers all of them.
            this.mDirtyFlags = 4096;
        }
        // The children must be invalidated too, because this binding writes nothing itself and all
        // content lives in the children's views.
        this.includeTitleBar.invalidateAll();
        this.inc1Ly.invalidateAll();
        this.inc01Ly.invalidateAll();
        this.inc2Ly.invalidateAll();
        this.inc3Ly.invalidateAll();
        this.inc4Ly.invalidateAll();
        this.inc5Ly.invalidateAll();
        this.inc6Ly.invalidateAll();
        this.inc7Ly.invalidateAll();
        this.inc8Ly.invalidateAll();
        this.incOtherLy.invalidateAll();
        this.incGenLy.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. The check stops at the first child with pending work and asks
        // the children in the same order that executeBindings runs them.
        if (this.includeTitleBar.hasPendingBindings() || this.inc1Ly.hasPendingBindings() || this.inc01Ly.hasPendingBindings() || this.inc2Ly.hasPendingBindings() || this.inc3Ly.hasPendingBindings() || this.inc4Ly.hasPendingBindings() || this.inc5Ly.hasPendingBindings() || this.inc6Ly.hasPendingBindings() || this.inc7Ly.hasPendingBindings() || this.inc8Ly.hasPendingBindings() || this.incOtherLy.hasPendingBindings() || this.incGenLy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables of its own, so every id is refused with false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which child reported the change. Ids 0 to 11 follow this table
        // rather than field or layout order; for example, id 4 is inc3Ly and sets bit 16. Any
        // other id returns false.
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
                return onChangeInc7Ly((DesSelect1LayoutBinding) object, fieldId);
            case 11:
                return onChangeInc4Ly((DesSelect2LayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInc1Ly(DesEdit1LayoutBinding Inc1Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 counts here. It sets bit 1 (flags of 0 become 1) and returns
                    // true so the change is treated as needing a rebind. Any other field id
                    // returns false and leaves the flags unchanged.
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

    private boolean onChangeInc4Ly(DesSelect2LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // 2048 (bit 11) is the highest per-child bit; together with the 4096 from
                    // invalidateAll, the flags use bits 0 to 12.
                    this.mDirtyFlags |= 2048;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags under the lock before the children run means a change reported
            // during their passes sets a bit again and shows up in the next hasPendingBindings.
            this.mDirtyFlags = 0;
        }
        // Children run in layout order: the title bar, then the form rows by slot from inc1Ly
        // (slot 3) to inc8Ly (slot 11), then the other layout, then the button layout.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.inc1Ly);
        executeBindingsOn(this.inc01Ly);
        executeBindingsOn(this.inc2Ly);
        executeBindingsOn(this.inc3Ly);
        executeBindingsOn(this.inc4Ly);
        executeBindingsOn(this.inc5Ly);
        executeBindingsOn(this.inc6Ly);
        executeBindingsOn(this.inc7Ly);
        executeBindingsOn(this.inc8Ly);
        executeBindingsOn(this.incOtherLy);
        executeBindingsOn(this.incGenLy);
    }

    public static ActivityLogisticalCertificationDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalCertificationDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLogisticalCertificationDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_logistical_certification_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityLogisticalCertificationDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalCertificationDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then relies on the
        // tag check in bind.
        return bind(inflater.inflate(R.layout.activity_logistical_certification_des, null, false), bindingComponent);
    }

    public static ActivityLogisticalCertificationDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLogisticalCertificationDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root inflated from activity_logistical_certification_des. Any other view
        // throws, and the message shows the tag that was found.
        if ("layout/activity_logistical_certification_des_0".equals(view.getTag())) {
            return new ActivityLogisticalCertificationDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
