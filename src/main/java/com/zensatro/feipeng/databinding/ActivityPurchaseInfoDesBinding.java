/*
 * Binds the activity_purchase_info_des layout. The root LinearLayout holds a title bar include and
 * a button include, and an inner LinearLayout holds fifteen field includes of edit, select and
 * other kinds. The constructor maps the inflated tree into nineteen slots, registers each
 * include's binding as a child, then invalidates everything so a first binding pass is scheduled.
 * mDirtyFlags is read and written only under the instance lock; it carries one bit per child
 * change plus a full-refresh bit. executeBindings clears it and pushes the pass down to every
 * child, and hasPendingBindings asks the same children. The static inflate and bind factories
 * build instances after checking the root view's tag.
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

public class ActivityPurchaseInfoDesBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which layouts are included under which parent slot, which binding slot
     * each lands in, and its layout resource. The size 19 must equal the slot count passed to
     * mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no plain view is exposed by id; every public field here is an include binding.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot numbers come from sIncludes, not from the names: includeTitleBar 2, inc1Ly to inc5Ly 3
     * to 7, inc05Ly 8, inc6Ly to inc13Ly 9 to 16, incOtherLy 17, incGenLy 18.
     */
    public final DesEdit1LayoutBinding inc05Ly;
    public final DesSelect1LayoutBinding inc10Ly;
    public final DesSelect1LayoutBinding inc11Ly;
    public final DesSelect2LayoutBinding inc12Ly;
    public final DesSelect2LayoutBinding inc13Ly;
    public final DesSelect1LayoutBinding inc1Ly;
    public final DesEdit1LayoutBinding inc2Ly;
    public final DesEdit1LayoutBinding inc3Ly;
    public final DesEdit1LayoutBinding inc4Ly;
    public final DesEdit1LayoutBinding inc5Ly;
    public final DesSelect1LayoutBinding inc6Ly;
    public final DesSelect1LayoutBinding inc7Ly;
    public final DesSelect2LayoutBinding inc8Ly;
    public final DesSelect2LayoutBinding inc9Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Bits 0 to 16 each mark a change reported by one child, as 1 << localFieldId from
     * onFieldChange. Bit 17 (131072) is set by invalidateAll to force a full pass, and 0 means
     * nothing is pending. Every access sits inside synchronized(this), so a bit set while
     * executeBindings reads and clears the value is not lost.
     */
    private long mDirtyFlags;
    /**
     * Slot 0 is the root LinearLayout, the parent of the title bar and button includes; slot 1
     * below is the inner LinearLayout holding the fifteen field includes.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    static {
        // 19 slots: 0 and 1 for the two LinearLayouts, 2 to 18 for the seventeen includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 0's children are title_bar_layout in slot 2 and des_btn_layout in slot 18. Names,
        // slots and resource ids are parallel arrays, so they must keep the same length and order.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout", "des_btn_layout"}, new int[]{2, 18}, new int[]{R.layout.title_bar_layout, R.layout.des_btn_layout});
        // Slot 1's fifteen children fill slots 3 to 17 in array order. For example, the sixth
        // entry, des_edit_1_layout, lands in slot 8, which the constructor casts to
        // DesEdit1LayoutBinding as inc05Ly.
        sIncludes.setIncludes(1, new String[]{"des_select_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_2_layout", "des_select_2_layout", "des_select_1_layout", "des_select_1_layout", "des_select_2_layout", "des_select_2_layout", "des_other_layout"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.des_select_1_layout, R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_2_layout, R.layout.des_select_2_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_2_layout, R.layout.des_select_2_layout, R.layout.des_other_layout});
        sViewsWithIds = null;
    }

    public ActivityPurchaseInfoDesBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the number of observable local fields, matching the localFieldId cases 0 to 16 in
        // onFieldChange.
        super(bindingComponent, root, 17);
        // All bits set for now; invalidateAll at the end of the constructor replaces this with the
        // single full-refresh bit.
        this.mDirtyFlags = -1L;
        // Walks the inflated tree from root and returns the 19-slot array, with each tagged view
        // or include binding at its index. If the layout and the cast types below drift apart, a
        // cast throws ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 19, ActivityPurchaseInfoDesBinding.sIncludes, ActivityPurchaseInfoDesBinding.sViewsWithIds);
        this.inc05Ly = (DesEdit1LayoutBinding) bindings[8];
        // Registers the include as a child of this binding, so its rebinding is driven from this
        // parent's pass.
        setContainedBinding(this.inc05Ly);
        this.inc10Ly = (DesSelect1LayoutBinding) bindings[13];
        setContainedBinding(this.inc10Ly);
        this.inc11Ly = (DesSelect1LayoutBinding) bindings[14];
        setContainedBinding(this.inc11Ly);
        this.inc12Ly = (DesSelect2LayoutBinding) bindings[15];
        setContainedBinding(this.inc12Ly);
        this.inc13Ly = (DesSelect2LayoutBinding) bindings[16];
        setContainedBinding(this.inc13Ly);
        this.inc1Ly = (DesSelect1LayoutBinding) bindings[3];
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesEdit1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesEdit1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesEdit1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesEdit1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (DesSelect1LayoutBinding) bindings[9];
        setContainedBinding(this.inc6Ly);
        this.inc7Ly = (DesSelect1LayoutBinding) bindings[10];
        setContainedBinding(this.inc7Ly);
        this.inc8Ly = (DesSelect2LayoutBinding) bindings[11];
        setContainedBinding(this.inc8Ly);
        this.inc9Ly = (DesSelect2LayoutBinding) bindings[12];
        setContainedBinding(this.inc9Ly);
        this.incGenLy = (DesBtnLayoutBinding) bindings[18];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[17];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout-assigned tag string now that mapping is done; the root's link to this
        // binding is recorded separately by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so only the full-refresh bit remains and any pending per-child bits
     * are dropped. Each include is then invalidated in turn, and requestRebind schedules
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 131072;
        }
        this.includeTitleBar.invalidateAll();
        this.inc1Ly.invalidateAll();
        this.inc2Ly.invalidateAll();
        this.inc3Ly.invalidateAll();
        this.inc4Ly.invalidateAll();
        this.inc5Ly.invalidateAll();
        this.inc05Ly.invalidateAll();
        this.inc6Ly.invalidateAll();
        this.inc7Ly.invalidateAll();
        this.inc8Ly.invalidateAll();
        this.inc9Ly.invalidateAll();
        this.inc10Ly.invalidateAll();
        this.inc11Ly.invalidateAll();
        this.inc12Ly.invalidateAll();
        this.inc13Ly.invalidateAll();
        this.incOtherLy.invalidateAll();
        this.incGenLy.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has any dirty bit or any of the seventeen includes reports pending
     * work. The children are asked in order, and the first one that is pending ends the check.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.includeTitleBar.hasPendingBindings() && !this.inc1Ly.hasPendingBindings() && !this.inc2Ly.hasPendingBindings() && !this.inc3Ly.hasPendingBindings() && !this.inc4Ly.hasPendingBindings() && !this.inc5Ly.hasPendingBindings() && !this.inc05Ly.hasPendingBindings() && !this.inc6Ly.hasPendingBindings() && !this.inc7Ly.hasPendingBindings() && !this.inc8Ly.hasPendingBindings() && !this.inc9Ly.hasPendingBindings() && !this.inc10Ly.hasPendingBindings() && !this.inc11Ly.hasPendingBindings() && !this.inc12Ly.hasPendingBindings() && !this.inc13Ly.hasPendingBindings() && !this.incOtherLy.hasPendingBindings() && !this.incGenLy.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    /**
     * No variable is accepted: every variableId returns false, so setting one has no effect on
     * this binding.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Routes a change from an observed child by its local id. Each id maps to one include, in an
     * order unrelated to the slot order, and ids outside 0 to 16 return false. Example:
     * localFieldId 16 with fieldId 0 reaches onChangeInc4Ly and sets bit 65536 (1 << 16).
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInc05Ly((DesEdit1LayoutBinding) object, fieldId);
            case 1:
                return onChangeInc11Ly((DesSelect1LayoutBinding) object, fieldId);
            case 2:
                return onChangeInc1Ly((DesSelect1LayoutBinding) object, fieldId);
            case 3:
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 4:
                return onChangeInc9Ly((DesSelect2LayoutBinding) object, fieldId);
            case 5:
                return onChangeInc6Ly((DesSelect1LayoutBinding) object, fieldId);
            case 6:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 7:
                return onChangeInc3Ly((DesEdit1LayoutBinding) object, fieldId);
            case 8:
                return onChangeInc12Ly((DesSelect2LayoutBinding) object, fieldId);
            case 9:
                return onChangeInc8Ly((DesSelect2LayoutBinding) object, fieldId);
            case 10:
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 11:
                return onChangeInc10Ly((DesSelect1LayoutBinding) object, fieldId);
            case 12:
                return onChangeInc5Ly((DesEdit1LayoutBinding) object, fieldId);
            case 13:
                return onChangeInc2Ly((DesEdit1LayoutBinding) object, fieldId);
            case 14:
                return onChangeInc13Ly((DesSelect2LayoutBinding) object, fieldId);
            case 15:
                return onChangeInc7Ly((DesSelect1LayoutBinding) object, fieldId);
            case 16:
                return onChangeInc4Ly((DesEdit1LayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * All the onChange handlers share one rule: only fieldId 0 sets that include's bit and returns
     * true, while any other fieldId returns false and leaves the flags unchanged. Here local id 0
     * gives bit value 1.
     */
    private boolean onChangeInc05Ly(DesEdit1LayoutBinding Inc05Ly, int fieldId) {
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

    private boolean onChangeInc11Ly(DesSelect1LayoutBinding Inc11Ly, int fieldId) {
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

    private boolean onChangeInc1Ly(DesSelect1LayoutBinding Inc1Ly, int fieldId) {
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

    private boolean onChangeIncGenLy(DesBtnLayoutBinding IncGenLy, int fieldId) {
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
     * Local id 4 gives bit value 16 (1 << 4).
     */
    private boolean onChangeInc9Ly(DesSelect2LayoutBinding Inc9Ly, int fieldId) {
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

    private boolean onChangeInc6Ly(DesSelect1LayoutBinding Inc6Ly, int fieldId) {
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

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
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

    private boolean onChangeInc3Ly(DesEdit1LayoutBinding Inc3Ly, int fieldId) {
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

    private boolean onChangeInc12Ly(DesSelect2LayoutBinding Inc12Ly, int fieldId) {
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

    private boolean onChangeInc8Ly(DesSelect2LayoutBinding Inc8Ly, int fieldId) {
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

    /**
     * Local id 10 gives bit value 1024 (1 << 10).
     */
    private boolean onChangeIncOtherLy(DesOtherLayoutBinding IncOtherLy, int fieldId) {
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

    private boolean onChangeInc10Ly(DesSelect1LayoutBinding Inc10Ly, int fieldId) {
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

    private boolean onChangeInc5Ly(DesEdit1LayoutBinding Inc5Ly, int fieldId) {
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

    private boolean onChangeInc2Ly(DesEdit1LayoutBinding Inc2Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8192;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeInc13Ly(DesSelect2LayoutBinding Inc13Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16384;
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
                    this.mDirtyFlags |= 32768;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Highest per-child bit, 65536; the next bit, 131072, is reserved for invalidateAll.
     */
    private boolean onChangeInc4Ly(DesEdit1LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 65536;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Reads and clears the flags in one locked step, so a change arriving during the pass sets a
     * fresh bit for the next pass. It then runs each include's pending bindings in the same order
     * invalidateAll used.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's pending bindings; the title bar goes first and the
        // button include last.
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.inc1Ly);
        executeBindingsOn(this.inc2Ly);
        executeBindingsOn(this.inc3Ly);
        executeBindingsOn(this.inc4Ly);
        executeBindingsOn(this.inc5Ly);
        executeBindingsOn(this.inc05Ly);
        executeBindingsOn(this.inc6Ly);
        executeBindingsOn(this.inc7Ly);
        executeBindingsOn(this.inc8Ly);
        executeBindingsOn(this.inc9Ly);
        executeBindingsOn(this.inc10Ly);
        executeBindingsOn(this.inc11Ly);
        executeBindingsOn(this.inc12Ly);
        executeBindingsOn(this.inc13Ly);
        executeBindingsOn(this.incOtherLy);
        executeBindingsOn(this.incGenLy);
    }

    /**
     * Inflates under an optional parent using the app-wide default DataBindingComponent.
     */
    public static ActivityPurchaseInfoDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseInfoDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout under root, attaching only when attachToRoot
        // is true, and returns the binding for it cast to this type.
        return (ActivityPurchaseInfoDesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_purchase_info_des, root, attachToRoot, bindingComponent);
    }

    public static ActivityPurchaseInfoDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then goes through bind so the root tag check
     * applies.
     */
    public static ActivityPurchaseInfoDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_purchase_info_des, null, false), bindingComponent);
    }

    public static ActivityPurchaseInfoDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/activity_purchase_info_des_0. Any other tag, including
     * null (equals on the literal returns false), throws a RuntimeException naming the tag found.
     */
    public static ActivityPurchaseInfoDesBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_purchase_info_des_0".equals(view.getTag())) {
            return new ActivityPurchaseInfoDesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
