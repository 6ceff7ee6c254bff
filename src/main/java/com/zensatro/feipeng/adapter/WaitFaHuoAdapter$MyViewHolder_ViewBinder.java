/*
 * Gives ButterKnife a binding for WaitFaHuoAdapter.MyViewHolder by building the matching
 * _ViewBinding from the finder and source.
 */
package com.zensatro.feipeng.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitFaHuoAdapter$MyViewHolder_ViewBinder implements ViewBinder<WaitFaHuoAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WaitFaHuoAdapter.MyViewHolder target, Object source) {
    return new WaitFaHuoAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
