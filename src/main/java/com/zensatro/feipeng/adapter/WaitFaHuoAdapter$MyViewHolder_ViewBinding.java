/*
 * Looks up each @BindView field of WaitFaHuoAdapter.MyViewHolder in the row view, then clears them
 * on unbind. The constructor sets every field through finder.findRequiredViewAsType, which fails
 * when a view with that id is missing or has another type. The quoted string names the field for
 * that failure message. unbind nulls the same fields and then the stored target, so each binding
 * can be cleared once.
 */
package com.zensatro.feipeng.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;

public class WaitFaHuoAdapter$MyViewHolder_ViewBinding<T extends WaitFaHuoAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public WaitFaHuoAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Ids and types must match both the @BindView annotations and the item_all_order layout; a new
    // holder field needs a line here and a matching null in unbind.
    target.tvAllOrderState = finder.findRequiredViewAsType(source, R.id.tv_all_order_state, "field 'tvAllOrderState'", TextView.class);
    target.tvAllOrderTime = finder.findRequiredViewAsType(source, R.id.tv_all_order_time, "field 'tvAllOrderTime'", TextView.class);
    target.tvAllOrderTotalNum = finder.findRequiredViewAsType(source, R.id.tv_all_order_total_num, "field 'tvAllOrderTotalNum'", TextView.class);
    target.tvAllOrderTotalPrice = finder.findRequiredViewAsType(source, R.id.tv_all_order_total_price, "field 'tvAllOrderTotalPrice'", TextView.class);
    target.tvAllOrderDes3 = finder.findRequiredViewAsType(source, R.id.tv_all_order_des3, "field 'tvAllOrderDes3'", TextView.class);
    target.detailContainer = finder.findRequiredViewAsType(source, R.id.detail_container, "field 'detailContainer'", LinearLayout.class);
    target.llAllOrderContent = finder.findRequiredViewAsType(source, R.id.ll_all_order_content, "field 'llAllOrderContent'", LinearLayout.class);
    target.tvAllOrderCount = finder.findRequiredViewAsType(source, R.id.tv_all_order_count, "field 'tvAllOrderCount'", TextView.class);
    target.tvAllOrderPrice = finder.findRequiredViewAsType(source, R.id.tv_all_order_price, "field 'tvAllOrderPrice'", TextView.class);
    target.tvAllOrderBtn2 = finder.findRequiredViewAsType(source, R.id.tv_all_order_btn2, "field 'tvAllOrderBtn2'", TextView.class);
    target.tvAllOrderBtn3 = finder.findRequiredViewAsType(source, R.id.tv_all_order_btn3, "field 'tvAllOrderBtn3'", TextView.class);
    target.tvAllOrderBtn4 = finder.findRequiredViewAsType(source, R.id.tv_all_order_btn4, "field 'tvAllOrderBtn4'", TextView.class);
    target.totalPriceTv = finder.findRequiredViewAsType(source, R.id.all_total_price_tv, "field 'totalPriceTv'", TextView.class);
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllOrderState = null;
    target.tvAllOrderTime = null;
    target.tvAllOrderTotalNum = null;
    target.tvAllOrderTotalPrice = null;
    target.tvAllOrderDes3 = null;
    target.detailContainer = null;
    target.llAllOrderContent = null;
    target.tvAllOrderCount = null;
    target.tvAllOrderPrice = null;
    target.tvAllOrderBtn2 = null;
    target.tvAllOrderBtn3 = null;
    target.tvAllOrderBtn4 = null;
    target.totalPriceTv = null;
    target.itemLayout = null;

    // Clearing target last is what the null check above tests on any later call.
    this.target = null;
  }
}
