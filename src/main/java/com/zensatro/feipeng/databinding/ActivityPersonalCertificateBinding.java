/*
 * Ties the views of the personal certificate layout to typed fields, including a nested binding
 * for the title bar. The constructor has mapBindings fill a 17-slot array from the view tree and
 * then casts each slot into its field. mDirtyFlags records what needs rebinding, and it is read
 * and written under the object's lock. Because the layout declares no variables, executeBindings
 * only clears the flags and rebinds the included title bar. The static inflate and bind methods
 * are the entry points; both end in the constructor.
 */
package com.zensatro.feipeng.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

public class ActivityPersonalCertificateBinding extends ViewDataBinding {
  /**
   * Slot 0, the root, includes title_bar_layout, and that include's binding lands in slot 2.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are 17 slots. Slots 0 and 1 hold the two LinearLayouts found by tag, slot 2 holds the
    // include, and slots 3–16 hold views found by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar_layout"},
      new int[] {2},
      new int[] {R.layout.title_bar_layout});
    // Maps each view id to its slot in the bindings array. The constructor's casts must use these
    // same indexes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_refuse_reason, 3);
    sViewsWithIds.put(R.id.check_refuse_reason_line, 4);
    sViewsWithIds.put(R.id.company_name_et, 5);
    sViewsWithIds.put(R.id.name_tv, 6);
    sViewsWithIds.put(R.id.phone_tv, 7);
    sViewsWithIds.put(R.id.region_tv, 8);
    sViewsWithIds.put(R.id.address_et, 9);
    sViewsWithIds.put(R.id.industry_tv, 10);
    sViewsWithIds.put(R.id.service_tv, 11);
    sViewsWithIds.put(R.id.rv_positive_photo, 12);
    sViewsWithIds.put(R.id.rv_side_photo, 13);
    sViewsWithIds.put(R.id.photo_positive, 14);
    sViewsWithIds.put(R.id.photo_side, 15);
    sViewsWithIds.put(R.id.affirm_login_btn, 16);
  }
  /**
   * Bit 0 (0x1) marks a title bar change and bit 1 (0x2) marks a full invalidation. The initial -1
   * sets every bit until invalidateAll overwrites it.
   */
  private long mDirtyFlags = -1L;
  // views
  public final EditText addressEt;
  public final Button affirmLoginBtn;
  public final TextView checkRefuseReason;
  public final View checkRefuseReasonLine;
  public final EditText companyNameEt;
  public final TitleBarLayoutBinding includeTitleBar;
  public final TextView industryTv;
  private final LinearLayout firstLayout;
  private final LinearLayout secondLayout;
  public final EditText nameTv;
  public final EditText phoneTv;
  public final ImageView photoPositive;
  public final ImageView photoSide;
  public final TextView regionTv;
  public final RecyclerView rvPositivePhoto;
  public final RecyclerView rvSidePhoto;
  public final TextView serviceTv;

  public ActivityPersonalCertificateBinding(DataBindingComponent bindingComponent, View root) {
    // The final 1 is the number of observed local fields, and only localFieldId 0 is handled in
    // onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
    this.addressEt = (EditText) bindings[9];
    this.affirmLoginBtn = (Button) bindings[16];
    this.checkRefuseReason = (TextView) bindings[3];
    this.checkRefuseReasonLine = (View) bindings[4];
    this.companyNameEt = (EditText) bindings[5];
    this.includeTitleBar = (TitleBarLayoutBinding) bindings[2];
    // Registers the included binding as a child so it is tracked together with this one.
    setContainedBinding(this.includeTitleBar);
    this.industryTv = (TextView) bindings[10];
    this.firstLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate this layout.
    this.firstLayout.setTag(null);
    this.secondLayout = (LinearLayout) bindings[1];
    this.secondLayout.setTag(null);
    this.nameTv = (EditText) bindings[6];
    this.phoneTv = (EditText) bindings[7];
    this.photoPositive = (ImageView) bindings[14];
    this.photoSide = (ImageView) bindings[15];
    this.regionTv = (TextView) bindings[8];
    this.rvPositivePhoto = (RecyclerView) bindings[12];
    this.rvSidePhoto = (RecyclerView) bindings[13];
    this.serviceTv = (TextView) bindings[11];
    // Stores this binding on the root view so DataBindingUtil can later find it from the view.
    setRootTag(root);
    // Schedules the first binding pass as soon as the binding is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, so the initial -1 becomes just 0x2.
        mDirtyFlags = 0x2L;
    }
    includeTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending bindings are reported if any own bit is set or the include still has work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitleBar((TitleBarLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitleBar(TitleBarLayoutBinding IncludeTitleBar, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change to the whole object. Setting bit 0 and returning true asks
      // for a rebind.
      case 0: {
        synchronized(this) {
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
    // Takes a snapshot and clears the flags under the lock, so changes that arrive during the pass
    // set fresh bits for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // There are no expressions of its own, so the snapshot goes unused and only the include is
    // rebound.
    executeBindingsOn(includeTitleBar);
  }
  /**
   * These overloads take a parent and go through DataBindingUtil with the default component.
   */
  public static ActivityPersonalCertificateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPersonalCertificateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityPersonalCertificateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_personal_certificate, root, attachToRoot, bindingComponent);
  }
  public static ActivityPersonalCertificateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates without a parent, then checks and binds the result.
   */
  public static ActivityPersonalCertificateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_personal_certificate, null, false), bindingComponent);
  }
  public static ActivityPersonalCertificateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPersonalCertificateBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only the root of this layout carries this tag. Any other view, or a null tag, fails with the
    // tag in the message.
    if (!"layout/activity_personal_certificate_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPersonalCertificateBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): includeTitleBar
      flag 1 (0x2L): null
    flag mapping end*/
}
