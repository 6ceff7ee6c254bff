/*
 * Builds the ButterKnife binding for a TuiKuanActivity from the given source; the returned
 * Unbinder releases those views and listeners.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TuiKuanActivity_ViewBinder implements ViewBinder<TuiKuanActivity> {
  @Override public Unbinder bind(Finder finder, TuiKuanActivity target, Object source) {
    return new TuiKuanActivity_ViewBinding<>(target, finder, source);
  }
}
