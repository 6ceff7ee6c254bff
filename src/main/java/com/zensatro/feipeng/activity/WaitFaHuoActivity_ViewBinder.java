/*
 * Supplies ButterKnife with a WaitFaHuoActivity_ViewBinding for the given activity and source,
 * returned as its Unbinder.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitFaHuoActivity_ViewBinder implements ViewBinder<WaitFaHuoActivity> {
  @Override public Unbinder bind(Finder finder, WaitFaHuoActivity target, Object source) {
    return new WaitFaHuoActivity_ViewBinding<>(target, finder, source);
  }
}
