/*
 * Supplies ButterKnife with a WaitPayActivity_ViewBinding for the given activity and source,
 * returned as its Unbinder.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitPayActivity_ViewBinder implements ViewBinder<WaitPayActivity> {
  @Override public Unbinder bind(Finder finder, WaitPayActivity target, Object source) {
    return new WaitPayActivity_ViewBinding<>(target, finder, source);
  }
}
