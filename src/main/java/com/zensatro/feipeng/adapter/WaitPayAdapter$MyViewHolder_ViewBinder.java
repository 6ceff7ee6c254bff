/*
 * ButterKnife factory for a WaitPayAdapter.MyViewHolder: it passes the target, finder and source
 * to a new view binding and returns that binding as the Unbinder.
 */
package com.zensatro.feipeng.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitPayAdapter$MyViewHolder_ViewBinder implements ViewBinder<WaitPayAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WaitPayAdapter.MyViewHolder target, Object source) {
    return new WaitPayAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
