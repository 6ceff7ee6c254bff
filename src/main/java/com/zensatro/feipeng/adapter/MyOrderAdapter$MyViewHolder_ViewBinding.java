/*
 * Fills each view field of a MyOrderAdapter holder by looking its id up in the source view, then
 * clears those fields again on unbind. The constructor does all the lookups at once, so a layout
 * missing any of these ids fails as soon as the holder is created. unbind nulls the same fields
 * and can succeed only once per binding object.
 */
package com.zensatro.feipeng.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zensatro.feipeng.R;

public class MyOrderAdapter$MyViewHolder_ViewBinding<T extends MyOrderAdapter.MyViewHolder> implements Unbinder {
  /**
   * Kept until unbind; a null value afterwards marks the bindings as already cleared.
   */
  protected T target;

  public MyOrderAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class, and
    // the quoted field name is used in that failure message.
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
    // The lookup order does not matter, since each field depends only on its own id.
    target.itemLayout = finder.findRequiredViewAsType(source, R.id.item_layout, "field 'itemLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws instead of silently doing nothing, because the first call nulls target
    // at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the holder from keeping references to the row's views.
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

    this.target = null;
  }
}
