/*
 * Gives typed access to the views of a company certification form, including a nested binding for
 * an included title bar. The inflate methods produce the layout and bind checks the root's tag
 * before the constructor maps 22 slots into fields. The title bar's binding is the one observed
 * object: it is registered in the constructor, its change reports set a dirty bit here, and
 * invalidation, pending checks and executeBindings all pass through to it. So the parent and child
 * always need a rebind together, and one executeBindings pass covers both.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.zensatro.feipeng.R;

public class ActivityCompanyCertificationBinding extends ViewDataBinding {

    /**
     * Sized 22 to match the slot count given to mapBindings below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares one include inside the view at slot 0: the element tagged "title_bar_layout"
        // becomes a nested binding stored at slot 2, inflated from the title bar layout.
        sIncludes.setIncludes(0, new String[]{"title_bar_layout"}, new int[]{2}, new int[]{R.layout.title_bar_layout});
        // View ids take slots 3–21, after the two untagged LinearLayouts (0, 1) and the included
        // title bar (2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_refuse_reason, 3);
        sViewsWithIds.put(R.id.check_refuse_reason_line, 4);
        sViewsWithIds.put(R.id.company_et, 5);
        sViewsWithIds.put(R.id.name_et, 6);
        sViewsWithIds.put(R.id.phone_et, 7);
        sViewsWithIds.put(R.id.region_tv, 8);
        sViewsWithIds.put(R.id.address_et, 9);
        sViewsWithIds.put(R.id.industry_tv, 10);
        sViewsWithIds.put(R.id.service_tv, 11);
        sViewsWithIds.put(R.id.business_license_tv, 12);
        sViewsWithIds.put(R.id.old_photos_title, 13);
        sViewsWithIds.put(R.id.old_photos_recycler_view, 14);
        sViewsWithIds.put(R.id.new_photos_title, 15);
        sViewsWithIds.put(R.id.photos_recycler_view, 16);
        sViewsWithIds.put(R.id.rv_positive_photo, 17);
        sViewsWithIds.put(R.id.rv_side_photo, 18);
        sViewsWithIds.put(R.id.photo_positive, 19);
        sViewsWithIds.put(R.id.photo_side, 20);
        sViewsWithIds.put(R.id.affirm_login_btn, 21);
    }

    @NonNull
    public final android.widget.EditText addressEt;
    @NonNull
    public final android.widget.Button affirmLoginBtn;
    @NonNull
    public final android.widget.TextView businessLicenseTv;
    @NonNull
    public final android.widget.TextView checkRefuseReason;
    @NonNull
    public final View checkRefuseReasonLine;
    @NonNull
    public final android.widget.EditText companyEt;
    /**
     * Nested binding for the title bar, not a plain View; the parent forwards invalidation and
     * execution to it.
     */
    @NonNull
    public final TitleBarLayoutBinding includeTitleBar;
    @NonNull
    public final android.widget.TextView industryTv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.EditText nameEt;
    @NonNull
    public final android.widget.TextView newPhotosTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView oldPhotosRecyclerView;
    @NonNull
    public final android.widget.TextView oldPhotosTitle;
    @NonNull
    public final android.widget.EditText phoneEt;
    @NonNull
    public final android.widget.ImageView photoPositive;
    @NonNull
    public final android.widget.ImageView photoSide;
    @NonNull
    public final android.support.v7.widget.RecyclerView photosRecyclerView;
    @NonNull
    public final android.widget.TextView regionTv;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPositivePhoto;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSidePhoto;
    @NonNull
    public final android.widget.TextView serviceTv;
    /**
     * All bits set at start, so both the title-bar bit 0x1 and the full-invalidation bit 0x2 read
     * as dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityCompanyCertificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which setContainedBinding below fills
        // with the title bar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.addressEt = (android.widget.EditText) bindings[9];
        this.affirmLoginBtn = (android.widget.Button) bindings[21];
        this.businessLicenseTv = (android.widget.TextView) bindings[12];
        this.checkRefuseReason = (android.widget.TextView) bindings[3];
        this.checkRefuseReasonLine = (View) bindings[4];
        this.companyEt = (android.widget.EditText) bindings[5];
        // Slot 2 holds the nested binding object built from the included layout, not a view, so it
        // is cast to the binding type.
        this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
        // Registering the child makes its change notifications arrive at onFieldChange with
        // localFieldId 0 and ties its lifecycle to this binding; skipping it would leave title bar
        // changes unseen here.
        setContainedBinding(this.includeTitleBar);
        this.industryTv = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nameEt = (android.widget.EditText) bindings[6];
        this.newPhotosTitle = (android.widget.TextView) bindings[15];
        this.oldPhotosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[14];
        this.oldPhotosTitle = (android.widget.TextView) bindings[13];
        this.phoneEt = (android.widget.EditText) bindings[7];
        this.photoPositive = (android.widget.ImageView) bindings[19];
        this.photoSide = (android.widget.ImageView) bindings[20];
        this.photosRecyclerView = (android.support.v7.widget.RecyclerView) bindings[16];
        this.regionTv = (android.widget.TextView) bindings[8];
        this.rvPositivePhoto = (android.support.v7.widget.RecyclerView) bindings[17];
        this.rvSidePhoto = (android.support.v7.widget.RecyclerView) bindings[18];
        this.serviceTv = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Runs after all fields are set, because invalidateAll calls into includeTitleBar and
        // would fail if it were still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit just above the one local field's bit 0x1; setting it alone marks a
            // full rebind without claiming the child changed.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated along with the parent, so a single requestRebind leads to both
        // being refreshed.
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here even when this binding's own flags
        // are clear.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 is registered (the title bar), so any other id falls through to
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
        switch (fieldId) {
            // A report with fieldId 0 sets bit 0x1 and returns true so a rebind is scheduled; any
            // other fieldId is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so when this call returns the title
        // bar has no pending bindings left.
        executeBindingsOn(includeTitleBar);
    }

    @NonNull
    public static ActivityCompanyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the certification layout under the given root and returns the
        // binding it builds.
        return (ActivityCompanyCertificationBinding) DataBindingUtil.<ActivityCompanyCertificationBinding>inflate(inflater, R.layout.activity_company_certification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCompanyCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then goes through bind so the same tag check applies.
        return bind(inflater.inflate(R.layout.activity_company_certification, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCompanyCertificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanyCertificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root whose tag matches the default variant of this layout is accepted; any other
        // layout's root raises a RuntimeException that shows the tag it found.
        if (!"layout/activity_company_certification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyCertificationBinding(bindingComponent, view);
    }
}
