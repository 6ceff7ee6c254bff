/*
 * Binds WaitTuiKuanActivity's back button, title, list and refresh layout by id when constructed,
 * and forwards back-button clicks to its onClick. Unlike its sibling bindings, it passes the
 * clicked view. Any lookup throws with its quoted description if the id is missing or of another
 * type. unbind clears the fields, removes the listener via the saved viewIbBack and drops the
 * target, and throws if called again.
 */
package com.zensatro.feipeng.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.view.EmptyRecyclerView;

/**
 * Fills WaitTuiKuanActivity's view fields from activity_waitpay and routes the back button to its
 * onClick; unbind clears them again.
 */
public class WaitTuiKuanActivity_ViewBinding<T extends WaitTuiKuanActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  private View viewIbBack;

  public WaitTuiKuanActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The text mentions both the field and the method, since both bindings rely on this one
    // lookup.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // Debounced, so two taps in quick succession reach onClick once; p0 is the tapped back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.waitpayListView = finder.findRequiredViewAsType(source, R.id.waitpay_listView, "field 'waitpayListView'", EmptyRecyclerView.class);
    target.swipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ibBack = null;
    target.tvTitle = null;
    target.waitpayListView = null;
    target.swipeRefreshLayout = null;

    // The listener captures target, so it is removed to avoid keeping the activity alive through
    // the view.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;

    this.target = null;
  }
}
