/*
 * Factory that ButterKnife's Finder-based binding calls for a MyViewHolder; it builds the matching
 * ViewBinding, which finds the views and serves as the Unbinder.
 */
package com.zensatro.feipeng.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitShouHuoAdapter$MyViewHolder_ViewBinder implements ViewBinder<WaitShouHuoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WaitShouHuoAdapter.MyViewHolder target, Object source) {
    return new WaitShouHuoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
