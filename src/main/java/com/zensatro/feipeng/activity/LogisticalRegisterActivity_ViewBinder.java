/*
 * Lets ButterKnife bind LogisticalRegisterActivity's views through a
 * LogisticalRegisterActivity_ViewBinding, which it returns as the Unbinder.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LogisticalRegisterActivity_ViewBinder implements ViewBinder<LogisticalRegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, LogisticalRegisterActivity target, Object source) {
    return new LogisticalRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
