/*
 * Binds a TuiKuanActivity's views to its fields and sends clicks on back and bt_tijiao to its
 * onClick(View), then undoes both on unbind. The constructor looks up every id as a required view
 * and casts it to the field's type. It keeps the two clickable views so that their listeners can
 * be removed later. unbind works only once.
 */
package com.zensatro.feipeng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;

public class TuiKuanActivity_ViewBinding<T extends TuiKuanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener set on the back view.
   */
  private View backView;

  private View btTijiaoView;

  public TuiKuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Clicks go through ButterKnife's debouncing listener to target.onClick with the clicked view.
    // Both buttons share one handler, which must tell them apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.etShenqing = finder.findRequiredViewAsType(source, R.id.et_shenqing, "field 'etShenqing'", TextView.class);
    target.etTuikuan = finder.findRequiredViewAsType(source, R.id.et_tuikuan, "field 'etTuikuan'", EditText.class);
    target.etLianxiren = finder.findRequiredViewAsType(source, R.id.et_lianxiren, "field 'etLianxiren'", EditText.class);
    target.etLianxirenphone = finder.findRequiredViewAsType(source, R.id.et_lianxirenphone, "field 'etLianxirenphone'", EditText.class);
    target.etTuikuanReson = finder.findRequiredViewAsType(source, R.id.et_tuikuan_reson, "field 'etTuikuanReson'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = finder.castView(view, R.id.bt_tijiao, "field 'btTijiao'", Button.class);
    btTijiaoView = view;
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
    // A null target means unbind already ran, because the first call ends by clearing target, so
    // any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.etShenqing = null;
    target.etTuikuan = null;
    target.etLianxiren = null;
    target.etLianxirenphone = null;
    target.etTuikuanReson = null;
    target.btTijiao = null;

    // The listeners are removed as well as the fields, because the anonymous listeners capture
    // target and would otherwise keep it reachable from these views.
    backView.setOnClickListener(null);
    backView = null;
    btTijiaoView.setOnClickListener(null);
    btTijiaoView = null;

    this.target = null;
  }
}
