/*
 * Answers ButterKnife's bind call for WaitShouHuoActivity by returning a new
 * WaitShouHuoActivity_ViewBinding, built from the target, finder and source, as the Unbinder.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitShouHuoActivity_ViewBinder implements ViewBinder<WaitShouHuoActivity> {
  @Override
  public Unbinder bind(Finder finder, WaitShouHuoActivity target, Object source) {
    return new WaitShouHuoActivity_ViewBinding<>(target, finder, source);
  }
}
