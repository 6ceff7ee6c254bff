/*
 * Answers ButterKnife's bind call for WaitTuiKuanActivity by returning a new
 * WaitTuiKuanActivity_ViewBinding, built from the target, finder and source, as the Unbinder.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitTuiKuanActivity_ViewBinder implements ViewBinder<WaitTuiKuanActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitTuiKuanActivity target, Object source) {
    return new WaitTuiKuanActivity_ViewBinding<>(target, finder, source);
  }
}
