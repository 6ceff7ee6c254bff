/*
 * Lets ButterKnife bind a MyOrderAdapter holder by creating the binding object that looks up the
 * holder's views and later clears them.
 */
package com.zensatro.feipeng.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyOrderAdapter$MyViewHolder_ViewBinder implements ViewBinder<MyOrderAdapter.MyViewHolder> {
  @Override public Unbinder bind(Finder finder, MyOrderAdapter.MyViewHolder target, Object source) {
    return new MyOrderAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
