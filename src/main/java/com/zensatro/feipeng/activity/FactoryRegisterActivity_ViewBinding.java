/*
 * Binds the views of a factory registration screen onto public fields of the target activity and
 * sends clicks on seven of them to its single onClick(View) method. The constructor finds each
 * view in source through Butter Knife's Finder, which throws if a required id is missing or has
 * the wrong type, so the layout must contain every id used here. Clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind may run only once; afterwards
 * target and all these fields are null.
 */
package com.zensatro.feipeng.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;

/**
 * Generic over the activity type, so the same lookups also bind subclasses of
 * FactoryRegisterActivity.
 */
public class FactoryRegisterActivity_ViewBinding<T extends FactoryRegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value marks the bindings as
   * already released.
   */
  protected T target;

  /**
   * These private View fields hold the clicked views only so that unbind can remove their
   * listeners; the select address layout has no target field and is reachable only through its
   * field here.
   */
  private View backView;

  private View textView4View;

  private View textView10View;

  private View textView8View;

  private View affirmLoginBtnView;

  private View writeDescribeTvView;

  private View selectAddressLayoutView;

  public FactoryRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is found once as a plain
    // View, cast for the target field, then stored and given the listener.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every listener calls the same target.onClick, so the activity must tell clicks apart by the
    // view it receives, for example by its id; the debouncing base class drops clicks that arrive
    // in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textView5 = finder.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4' and method 'onClick'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'", TextView.class);
    textView4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView10, "field 'textView10' and method 'onClick'");
    target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'", TextView.class);
    textView10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView8, "field 'textView8' and method 'onClick'");
    target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'", TextView.class);
    textView8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.affirm_login_btn, "field 'affirmLoginBtn' and method 'onClick'");
    target.affirmLoginBtn = finder.castView(view, R.id.affirm_login_btn, "field 'affirmLoginBtn'", Button.class);
    affirmLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etCommpanyName = finder.findRequiredViewAsType(source, R.id.et_commpanyName, "field 'etCommpanyName'", EditText.class);
    target.textView2 = finder.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.companyDescribe = finder.findRequiredViewAsType(source, R.id.company_describe, "field 'companyDescribe'", EditText.class);
    target.oldPhotosTitle = finder.findRequiredViewAsType(source, R.id.old_photos_title, "field 'oldPhotosTitle'", TextView.class);
    target.oldPhotosRecyclerView = finder.findRequiredViewAsType(source, R.id.old_photos_recycler_view, "field 'oldPhotosRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.write_describe_tv, "field 'writeDescribeTv' and method 'onClick'");
    target.writeDescribeTv = finder.castView(view, R.id.write_describe_tv, "field 'writeDescribeTv'", TextView.class);
    writeDescribeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkRefuseReason = finder.findRequiredViewAsType(source, R.id.check_refuse_reason, "field 'checkRefuseReason'", TextView.class);
    // Looked up without a cast, so checkRefuseReasonLine is bound as a plain View of whatever
    // class the layout uses.
    target.checkRefuseReasonLine = finder.findRequiredView(source, R.id.check_refuse_reason_line, "field 'checkRefuseReasonLine'");
    target.selectAddressTv = finder.findRequiredViewAsType(source, R.id.select_address_tv, "field 'selectAddressTv'", TextView.class);
    target.detailsLayout = finder.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The description names only the method, because this layout is bound for its click and is not
    // stored on the target.
    view = finder.findRequiredView(source, R.id.select_address_layout, "method 'onClick'");
    selectAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because this.target is nulled only at the very end, after every
    // field has been cleared through it.
    T target = this.target;
    // A second call throws here instead of reaching the view fields that the first call already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields drops its references to the view hierarchy, so the activity
    // must not use these fields after unbind.
    target.back = null;
    target.title = null;
    target.textView5 = null;
    target.textView4 = null;
    target.textView10 = null;
    target.textView8 = null;
    target.affirmLoginBtn = null;
    target.recyclerView = null;
    target.etCommpanyName = null;
    target.textView2 = null;
    target.companyDescribe = null;
    target.oldPhotosTitle = null;
    target.oldPhotosRecyclerView = null;
    target.writeDescribeTv = null;
    target.checkRefuseReason = null;
    target.checkRefuseReasonLine = null;
    target.selectAddressTv = null;
    target.detailsLayout = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;

    // Each view gets a null listener before its field is cleared, which drops the view's reference
    // to the anonymous listener and, through it, to target.
    backView.setOnClickListener(null);
    backView = null;
    textView4View.setOnClickListener(null);
    textView4View = null;
    textView10View.setOnClickListener(null);
    textView10View = null;
    textView8View.setOnClickListener(null);
    textView8View = null;
    affirmLoginBtnView.setOnClickListener(null);
    affirmLoginBtnView = null;
    writeDescribeTvView.setOnClickListener(null);
    writeDescribeTvView = null;
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;

    this.target = null;
  }
}
