/*
 * Binds the views of a LogisticalRegisterActivity by resource id into its fields, sends clicks
 * from six of those views to the activity's onClick, and undoes all of it in unbind. The
 * constructor looks up each view through the Finder on the given source and casts it to the
 * field's type. For each clickable view it also keeps the View in a private field, so unbind can
 * later remove its listener. unbind is meant to run once after construction: it nulls every bound
 * field, removes the six listeners and clears target, so a second call throws.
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

public class LogisticalRegisterActivity_ViewBinding<T extends LogisticalRegisterActivity> implements Unbinder {
  /**
   * Stays non-null until unbind; unbind treats null here as a sign that bindings were already
   * cleared.
   */
  protected T target;

  /**
   * The six private View fields hold only the views that got a click listener, so unbind can reach
   * them without going through the activity; they are set in the constructor and nulled in unbind.
   */
  private View view2131297164;

  private View view2131297629;

  private View view2131296367;

  private View view2131297711;

  private View view2131297530;

  private View view2131297604;

  public LogisticalRegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null when the id is missing from the layout;
    // the description string names both the field and the method for that error message.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against ImageView, so a layout that uses another widget type
    // under this id fails here instead of at first use.
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131297164 = view;
    // Each listener is a DebouncingOnClickListener, which drops a click that arrives while a
    // previous click is still pending, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners forward to the same target.onClick, which must tell the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so they need no private
    // View field.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = finder.findRequiredView(source, R.id.textView5, "field 'textView5' and method 'onClick'");
    target.textView5 = finder.castView(view, R.id.textView5, "field 'textView5'", TextView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4' and method 'onClick'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'", TextView.class);
    view2131297629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputCarLenth = finder.findRequiredViewAsType(source, R.id.input_car_lenth, "field 'inputCarLenth'", EditText.class);
    target.inputCarWeight = finder.findRequiredViewAsType(source, R.id.input_car_weight, "field 'inputCarWeight'", EditText.class);
    target.inputCarNumber = finder.findRequiredViewAsType(source, R.id.input_car_number, "field 'inputCarNumber'", EditText.class);
    target.recyclerViewCarPhoto = finder.findRequiredViewAsType(source, R.id.recycler_view_car_photo, "field 'recyclerViewCarPhoto'", RecyclerView.class);
    target.carDescribe = finder.findRequiredViewAsType(source, R.id.car_describe, "field 'carDescribe'", EditText.class);
    view = finder.findRequiredView(source, R.id.affirm_login_btn, "field 'affirmLoginBtn' and method 'onClick'");
    target.affirmLoginBtn = finder.castView(view, R.id.affirm_login_btn, "field 'affirmLoginBtn'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoPositive = finder.findRequiredViewAsType(source, R.id.photo_positive, "field 'photoPositive'", ImageView.class);
    target.photoSide = finder.findRequiredViewAsType(source, R.id.photo_side, "field 'photoSide'", ImageView.class);
    target.oldPhotosTitle = finder.findRequiredViewAsType(source, R.id.old_photos_title, "field 'oldPhotosTitle'", TextView.class);
    target.oldPhotosRecyclerView = finder.findRequiredViewAsType(source, R.id.old_photos_recycler_view, "field 'oldPhotosRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.write_describe_tv, "field 'writeDescribeTv' and method 'onClick'");
    target.writeDescribeTv = finder.castView(view, R.id.write_describe_tv, "field 'writeDescribeTv'", TextView.class);
    view2131297711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectAddressTv = finder.findRequiredViewAsType(source, R.id.select_address_tv, "field 'selectAddressTv'", TextView.class);
    target.detailsLayout = finder.findRequiredViewAsType(source, R.id.details_layout, "field 'detailsLayout'", LinearLayout.class);
    target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.phoneTv = finder.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.addressTv = finder.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // This view is bound only for its click; the activity has no field for it, so unbind reaches
    // it only through view2131297604.
    view = finder.findRequiredView(source, R.id.select_address_layout, "method 'onClick'");
    view2131297604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind call, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view, including the ones without listeners.
    target.back = null;
    target.title = null;
    target.textView5 = null;
    target.textView4 = null;
    target.inputCarLenth = null;
    target.inputCarWeight = null;
    target.inputCarNumber = null;
    target.recyclerViewCarPhoto = null;
    target.carDescribe = null;
    target.affirmLoginBtn = null;
    target.photoPositive = null;
    target.photoSide = null;
    target.oldPhotosTitle = null;
    target.oldPhotosRecyclerView = null;
    target.writeDescribeTv = null;
    target.selectAddressTv = null;
    target.detailsLayout = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.addressTv = null;

    // Each listener is removed before its field is cleared, because every anonymous listener holds
    // target and would otherwise keep the activity reachable from the view.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131297629.setOnClickListener(null);
    view2131297629 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297711.setOnClickListener(null);
    view2131297711 = null;
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;

    // Cleared last, so the guard above fires on any later call.
    this.target = null;
  }
}
