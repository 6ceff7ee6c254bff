/*
 * Lets ButterKnife bind an OrderDetalActivity by constructing an OrderDetalActivity_ViewBinding,
 * which does every lookup and is returned as the Unbinder.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderDetalActivity_ViewBinder implements ViewBinder<OrderDetalActivity> {
  @Override
  public Unbinder bind(Finder finder, OrderDetalActivity target, Object source) {
    return new OrderDetalActivity_ViewBinding<>(target, finder, source);
  }
}
