/*
 * Connects an OrderActivity to its views in one pass of the constructor and undoes that in unbind.
 * For each of the six clickable views, the constructor finds the view with the Finder, casts it
 * into the activity's field, keeps the raw View in a private field and sets a debouncing listener
 * that forwards to target.onClick. The list, refresh layout and title are only found and cast.
 * unbind uses the kept views to remove the listeners and nulls target last, so a second unbind
 * throws.
 */
package com.zensatro.feipeng.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;

/**
 * Fills OrderActivity's view fields from activity_order and routes the back button and the five
 * status tabs to its onClick; unbind clears them again.
 */
public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set to null at the end of unbind, which is how a
   * repeated unbind is caught.
   */
  protected T target;

  /**
   * Each view* field keeps the View a listener was set on, so unbind can still reach it after the
   * activity's own fields are nulled.
   */
  private View viewIbBack;

  private View viewTvAllOrderAll;

  private View viewTvAllOrderWaitShipments;

  private View viewTvAllOrderWaitGet;

  private View viewTvAllOrderGeted;

  private View viewTvAllOrderWaitPay;

  /**
   * findRequiredView throws when an id is absent from source, so a layout that lacks any of these
   * nine ids fails here rather than leaving a null field.
   */
  public OrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each clickable view, so it is copied into its view* field before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    viewIbBack = view;
    // DebouncingOnClickListener drops further clicks until a reset it posts has run, so a quick
    // double tap reaches onClick once; all six listeners pass the clicked View to the same
    // onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_all, "field 'tvAllOrderAll' and method 'onClick'");
    target.tvAllOrderAll = finder.castView(view, R.id.tv_all_order_all, "field 'tvAllOrderAll'", TextView.class);
    viewTvAllOrderAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_wait_shipments, "field 'tvAllOrderWaitShipments' and method 'onClick'");
    target.tvAllOrderWaitShipments = finder.castView(view, R.id.tv_all_order_wait_shipments, "field 'tvAllOrderWaitShipments'", TextView.class);
    viewTvAllOrderWaitShipments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_wait_get, "field 'tvAllOrderWaitGet' and method 'onClick'");
    target.tvAllOrderWaitGet = finder.castView(view, R.id.tv_all_order_wait_get, "field 'tvAllOrderWaitGet'", TextView.class);
    viewTvAllOrderWaitGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_geted, "field 'tvAllOrderGeted' and method 'onClick'");
    target.tvAllOrderGeted = finder.castView(view, R.id.tv_all_order_geted, "field 'tvAllOrderGeted'", TextView.class);
    viewTvAllOrderGeted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all_order_wait_pay, "field 'tvAllOrderWaitPay' and method 'onClick'");
    target.tvAllOrderWaitPay = finder.castView(view, R.id.tv_all_order_wait_pay, "field 'tvAllOrderWaitPay'", TextView.class);
    viewTvAllOrderWaitPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views take no clicks, so they are only found and cast, with no view* field kept
    // for them.
    target.lvAllOrderList = finder.findRequiredViewAsType(source, R.id.lv_all_order_list, "field 'lvAllOrderList'", ListView.class);
    target.splOrderList = finder.findRequiredViewAsType(source, R.id.spl_order_list, "field 'splOrderList'", SwipeRefreshLayout.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity holds none of these views, so activity code that runs later must not
    // use them.
    target.ibBack = null;
    target.tvAllOrderAll = null;
    target.tvAllOrderWaitShipments = null;
    target.tvAllOrderWaitGet = null;
    target.tvAllOrderGeted = null;
    target.tvAllOrderWaitPay = null;
    target.lvAllOrderList = null;
    target.splOrderList = null;
    target.tvTitle = null;

    // Listeners are removed through the kept views, because the activity fields above are already
    // null; this also drops each listener's reference to the activity.
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewTvAllOrderAll.setOnClickListener(null);
    viewTvAllOrderAll = null;
    viewTvAllOrderWaitShipments.setOnClickListener(null);
    viewTvAllOrderWaitShipments = null;
    viewTvAllOrderWaitGet.setOnClickListener(null);
    viewTvAllOrderWaitGet = null;
    viewTvAllOrderGeted.setOnClickListener(null);
    viewTvAllOrderGeted = null;
    viewTvAllOrderWaitPay.setOnClickListener(null);
    viewTvAllOrderWaitPay = null;

    this.target = null;
  }
}
