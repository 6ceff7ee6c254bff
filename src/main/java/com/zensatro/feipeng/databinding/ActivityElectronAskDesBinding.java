/*
 * Binds the activity_electron_ask_des screen, which is built from nine included layouts: a title
 * bar, two edit rows, four select rows, an "other" section and a button row, each exposed as its
 * own binding. The constructor links each included binding to this one. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to all nine, so one call on this
 * binding covers the whole screen. onFieldChange maps the nine local field ids to one bit each in
 * mDirtyFlags, and invalidateAll uses a tenth bit.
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

import com.zensatro.feipeng.BR;
import com.zensatro.feipeng.R;

public class ActivityElectronAskDesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 slots: the root in slot 0, the inner LinearLayout in slot 1, and the included layouts
        // in slots 2 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The two includes under the root (slot 0) are the title bar in slot 2 and the button row
        // in slot 10. The tag, slot and layout arrays line up by position.
        sIncludes.setIncludes(0, new String[] {"title_bar_layout", "des_btn_layout"}, new int[] {2, 10}, new int[] {R.layout.title_bar_layout, R.layout.des_btn_layout});
        // The seven includes under the inner LinearLayout (slot 1) fill slots 3 to 9: edit rows in
        // 3 and 4, select rows in 5 to 8, and the other section in 9. Each name lines up with its
        // slot and layout resource.
        sIncludes.setIncludes(1, new String[] {"des_edit_1_layout", "des_edit_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_select_1_layout", "des_other_layout"}, new int[] {3, 4, 5, 6, 7, 8, 9}, new int[] {R.layout.des_edit_1_layout, R.layout.des_edit_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_select_1_layout, R.layout.des_other_layout});
        // Every bound view is either a tagged layout or an include, so no id-only map is needed.
        sViewsWithIds = null;
    }

    public final DesEdit1LayoutBinding inc1Ly;
    public final DesEdit1LayoutBinding inc2Ly;
    public final DesSelect1LayoutBinding inc3Ly;
    public final DesSelect1LayoutBinding inc4Ly;
    public final DesSelect1LayoutBinding inc5Ly;
    public final DesSelect1LayoutBinding inc6Ly;
    public final DesBtnLayoutBinding incGenLy;
    public final DesOtherLayoutBinding incOtherLy;
    public final TitleBarLayoutBinding includeTitleBar;
    /**
     * Bits 0x1 to 0x100 each belong to one include, and 0x200 marks a full refresh. The initial -1
     * sets them all.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;

    public ActivityElectronAskDesBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the count of local field ids, 0 to 8, that onFieldChange dispatches.
        super(bindingComponent, root, 9);
        // 11 matches the slot count given to sIncludes.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.inc1Ly = (DesEdit1LayoutBinding) bindings[3];
        // Registers each included binding as contained in this one before the next include is
        // read.
        setContainedBinding(this.inc1Ly);
        this.inc2Ly = (DesEdit1LayoutBinding) bindings[4];
        setContainedBinding(this.inc2Ly);
        this.inc3Ly = (DesSelect1LayoutBinding) bindings[5];
        setContainedBinding(this.inc3Ly);
        this.inc4Ly = (DesSelect1LayoutBinding) bindings[6];
        setContainedBinding(this.inc4Ly);
        this.inc5Ly = (DesSelect1LayoutBinding) bindings[7];
        setContainedBinding(this.inc5Ly);
        this.inc6Ly = (DesSelect1LayoutBinding) bindings[8];
        setContainedBinding(this.inc6Ly);
        // Field order differs from slot order here: the button row comes from slot 10 and the
        // other section from slot 9.
        this.incGenLy = (DesBtnLayoutBinding) bindings[10];
        setContainedBinding(this.incGenLy);
        this.incOtherLy = (DesOtherLayoutBinding) bindings[9];
        setContainedBinding(this.incOtherLy);
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x200 sits just above the nine include bits. It is assigned rather than OR-ed,
                // so any pending include bits are replaced by the full-refresh bit.
                mDirtyFlags = 0x200L;
        }
        // Each included binding is invalidated as well, so its own views are rebuilt in the same
        // pass and not only this binding's flags.
        includeTitleBar.invalidateAll();
        inc1Ly.invalidateAll();
        inc2Ly.invalidateAll();
        inc3Ly.invalidateAll();
        inc4Ly.invalidateAll();
        inc5Ly.invalidateAll();
        inc6Ly.invalidateAll();
        incOtherLy.invalidateAll();
        incGenLy.invalidateAll();
        // One rebind request is made after all nine children are invalidated.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The method returns on the first dirty source found. The includes are asked only when
        // this binding's own flags are clear, in the same order that invalidateAll uses.
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id selects the bit 1 << id. For example, id 4 goes to inc3Ly and ORs in
        // 0x10. Ids outside 0 to 8 fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeInc1Ly((DesEdit1LayoutBinding) object, fieldId);
            case 1 :
                return onChangeIncGenLy((DesBtnLayoutBinding) object, fieldId);
            case 2 :
                return onChangeInc6Ly((DesSelect1LayoutBinding) object, fieldId);
            case 3 :
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
            case 4 :
                return onChangeInc3Ly((DesSelect1LayoutBinding) object, fieldId);
            case 5 :
                return onChangeIncOtherLy((DesOtherLayoutBinding) object, fieldId);
            case 6 :
                return onChangeInc5Ly((DesSelect1LayoutBinding) object, fieldId);
            case 7 :
                return onChangeInc2Ly((DesEdit1LayoutBinding) object, fieldId);
            case 8 :
                return onChangeInc4Ly((DesSelect1LayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all field id marks this include dirty and returns true. Any other field id
     * leaves the flags unchanged.
     */
    private boolean onChangeInc1Ly(DesEdit1LayoutBinding Inc1Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncGenLy(DesBtnLayoutBinding IncGenLy, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc6Ly(DesSelect1LayoutBinding Inc6Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 3 gives bit 0x8, so a title bar change never touches the bits of the edit or select
     * rows.
     */
    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc3Ly(DesSelect1LayoutBinding Inc3Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncOtherLy(DesOtherLayoutBinding IncOtherLy, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc5Ly(DesSelect1LayoutBinding Inc5Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInc2Ly(DesEdit1LayoutBinding Inc2Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Id 8 uses the highest include bit, 0x100. The next bit, 0x200, is left to invalidateAll.
     */
    private boolean onChangeInc4Ly(DesSelect1LayoutBinding Inc4Ly, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are cleared before the children run, so a change raised during the pass
            // still marks the binding dirty.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, in a fixed order: title bar,
        // edit rows, select rows, other section, then button row.
        executeBindingsOn(includeTitleBar);
        executeBindingsOn(inc1Ly);
        executeBindingsOn(inc2Ly);
        executeBindingsOn(inc3Ly);
        executeBindingsOn(inc4Ly);
        executeBindingsOn(inc5Ly);
        executeBindingsOn(inc6Ly);
        executeBindingsOn(incOtherLy);
        executeBindingsOn(incGenLy);
    }

    public static ActivityElectronAskDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityElectronAskDesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // This overload casts the result of DataBindingUtil.inflate explicitly instead of using a
        // type argument.
        return (ActivityElectronAskDesBinding)DataBindingUtil.inflate(inflater, R.layout.activity_electron_ask_des, root, attachToRoot, bindingComponent);
    }
    public static ActivityElectronAskDesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityElectronAskDesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.activity_electron_ask_des, null, false), bindingComponent);
    }
    public static ActivityElectronAskDesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityElectronAskDesBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not tagged as the activity_electron_ask_des root throws a RuntimeException before
        // any include lookup starts.
        if (!"layout/activity_electron_ask_des_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityElectronAskDesBinding(bindingComponent, view);
    }
}
