/*
 * Connects ButterKnife to the activity: bind returns a FactoryRegisterActivity_ViewBinding built
 * from the target, finder and source.
 */
package com.zensatro.feipeng.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FactoryRegisterActivity_ViewBinder implements ViewBinder<FactoryRegisterActivity> {
  @Override
  public Unbinder bind(Finder finder, FactoryRegisterActivity target, Object source) {
    return new FactoryRegisterActivity_ViewBinding<>(target, finder, source);
  }
}
