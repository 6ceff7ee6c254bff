/*
 * Shows order rows in item_all_order and sends taps to the order screens. onCreateViewHolder
 * inflates the row, and MyViewHolder binds its views through ButterKnife. onBindViewHolder picks
 * the labels of buttons 3 and 4 from the order status, getIsChectet and orderType, then fills the
 * product, price and count views. The click handlers choose what to open by reading the button's
 * current label, so the labels set during binding must match the strings the handlers compare
 * exactly. setData swaps the list and redraws every row.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ContractInfoActivity;
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.PaymentActivity;
import com.zensatro.feipeng.activity.TuiKuanActivity;
import com.zensatro.feipeng.bean.OrderlistBean;

import java.util.List;

public class WaitFaHuoAdapter extends RecyclerView.Adapter<WaitFaHuoAdapter.MyViewHolder> {

    private Context mContext;
    private List<OrderlistBean.ListBean.OrderListBean> list;
    private MyOnClickListener myOnClickListener;
    /**
     * Passed on to OrderDetalActivity; for 待发货 orders a value of 0 labels button 4 申请退款 and any
     * other value labels it 查看详情.
     */
    private int orderType;


    public WaitFaHuoAdapter(Context mContext, List<OrderlistBean.ListBean.OrderListBean> orderListBeen, int orderType) {
        this.mContext = mContext;
        this.list = orderListBeen;
        this.orderType = orderType;
    }

    /**
     * After notifyDataSetChanged every visible row rebinds; handlers call list.get(position) at
     * tap time, so they read the current list.
     */
    public void setData(List<OrderlistBean.ListBean.OrderListBean> mDataList) {
        this.list = mDataList;
        notifyDataSetChanged();
    }


    @Override
    public WaitFaHuoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_order, parent, false);
        WaitFaHuoAdapter.MyViewHolder viewHolder = new WaitFaHuoAdapter.MyViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

        // The first matching branch wins: 待付款 with getIsChectet() false shows 取消订单 and 付款; 待发货
        // with it false hides button 3; 申请售后 or 已完成 offer 退款退货 whatever getIsChectet returns;
        // anything else, such as 待付款 with it true, falls to 订单详情. Each branch sets button 4's text
        // and button 3's visibility, so recycled rows keep nothing from earlier orders.
        if (list != null && list.size() > 0 && list.get(position).getOrderStatus().equals("待付款") && !list.get(position).getIsChectet()) {
            viewHolder.tvAllOrderBtn3.setText("取消订单");
            viewHolder.tvAllOrderBtn4.setText("付款");
            viewHolder.tvAllOrderBtn3.setVisibility(View.VISIBLE);
        } else if (list != null && list.size() > 0 && list.get(position).getOrderStatus().equals("待发货") && !list.get(position).getIsChectet()) {
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setText(orderType == 0 ? "申请退款" : "查看详情");
        } else if (list != null && list.size() > 0 && (list.get(position).getOrderStatus().equals("申请售后")
                || list.get(position).getOrderStatus().equals("已完成"))) {
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setText("退款退货");
        } else {
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setText("订单详情");
        }
        // Reset on every bind so that the contract handler's label check below always passes.
        viewHolder.tvAllOrderBtn2.setVisibility(View.VISIBLE);
        viewHolder.tvAllOrderBtn2.setText("查看合同");
        viewHolder.tvAllOrderState.setText(list.get(position).getProductName());
        viewHolder.tvAllOrderTotalPrice.setText("¥" + list.get(position).getMarketPrice());
        viewHolder.tvAllOrderDes3.setText("数量" + list.get(position).getQuantity());
        // The time view gets the order status text; the state view above shows the product name.
        viewHolder.tvAllOrderTime.setText("" + list.get(position).getOrderStatus());
        // Final so the handlers can capture it; String.valueOf turns a total of 120.5 into
        // "120.5".
        final double toutleMoney = list.get(position).getProductTotalAmount();
        viewHolder.tvAllOrderPrice.setText("¥" + toutleMoney);
        //点击事件
        viewHolder.tvAllOrderBtn2.setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param view The view that was clicked.
             */
            @Override
            public void onClick(View view) {
                if (viewHolder.tvAllOrderBtn2.getText().equals("查看合同")) {
                    ContractInfoActivity.actionStart(mContext, list.get(position).getOrderId(), list.get(position).getQuantity(), 0);
                }
            }
        });

        viewHolder.tvAllOrderBtn4.setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {

                // A label that matches none of these strings makes the tap do nothing; 订单详情 and
                // 查看详情 open OrderDetalActivity with the same arguments.
                if (viewHolder.tvAllOrderBtn4.getText().equals("付款")) {
                    PaymentActivity.actionStart(mContext, String.valueOf(list.get(position).getOrderId()), String.valueOf(toutleMoney));
                }
                if (viewHolder.tvAllOrderBtn4.getText().equals("订单详情")) {
                    OrderDetalActivity.actionStart(mContext, String.valueOf(list.get(position).getOrderId()),
                            list.get(position).getOrderStatus(),
                            String.valueOf(toutleMoney), String.valueOf(list.get(position).getOrderItemId()),
                            String.valueOf(list.get(position).getQuantity()), orderType);
                }
                if (viewHolder.tvAllOrderBtn4.getText().equals("退款退货")) {
                    // Both refund paths pass the same order id, item id and quantity, and differ
                    // only in the last argument: "2" here, "1" for 申请退款.
                    TuiKuanActivity.actionStart(mContext, String.valueOf(list.get(position).getOrderId()), String.valueOf(list.get(position).getOrderItemId()),
                            String.valueOf(list.get(position).getQuantity()), String.valueOf("2"));
                }

                if (viewHolder.tvAllOrderBtn4.getText().equals("申请退款")) {
                    TuiKuanActivity.actionStart(mContext, String.valueOf(list.get(position).getOrderId()), String.valueOf(list.get(position).getOrderItemId()),
                            String.valueOf(list.get(position).getQuantity()), String.valueOf("1"));
                }

                if (viewHolder.tvAllOrderBtn4.getText().equals("查看详情")) {
                    OrderDetalActivity.actionStart(mContext, String.valueOf(list.get(position).getOrderId()),
                            list.get(position).getOrderStatus(),
                            String.valueOf(toutleMoney), String.valueOf(list.get(position).getOrderItemId()),
                            String.valueOf(list.get(position).getQuantity()), orderType);
                }
            }
        });
        // InvoiceType 0 gives the plain total label; any other value, such as 1, gives the label
        // that includes VAT (含增值税).
        if (list.get(position).getInvoiceType() == 0) {
            viewHolder.totalPriceTv.setText("总金额：");
        } else {
            viewHolder.totalPriceTv.setText("总金额(含增值税)：");
        }

        // A tap anywhere on the row opens the same detail screen as the 订单详情 button, whatever the
        // status.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetalActivity.actionStart(mContext, String.valueOf(list.get(position).getOrderId()),
                        list.get(position).getOrderStatus(),
                        String.valueOf(toutleMoney), String.valueOf(list.get(position).getOrderItemId()),
                        String.valueOf(list.get(position).getQuantity()), orderType);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls list.size() directly, so the constructor and setData need a non-null list.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_all_order_state)
        TextView tvAllOrderState;

        @BindView(R.id.tv_all_order_time)
        TextView tvAllOrderTime;

        @BindView(R.id.tv_all_order_total_num)
        TextView tvAllOrderTotalNum;
        @BindView(R.id.tv_all_order_total_price)
        TextView tvAllOrderTotalPrice;
        @BindView(R.id.tv_all_order_des3)
        TextView tvAllOrderDes3;
        @BindView(R.id.detail_container)
        LinearLayout detailContainer;
        @BindView(R.id.ll_all_order_content)
        LinearLayout llAllOrderContent;
        @BindView(R.id.tv_all_order_count)
        TextView tvAllOrderCount;
        @BindView(R.id.tv_all_order_price)
        TextView tvAllOrderPrice;
        @BindView(R.id.tv_all_order_btn2)
        TextView tvAllOrderBtn2;
        @BindView(R.id.tv_all_order_btn3)
        TextView tvAllOrderBtn3;
        @BindView(R.id.tv_all_order_btn4)
        TextView tvAllOrderBtn4;
        @BindView(R.id.all_total_price_tv)
        TextView totalPriceTv;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through WaitFaHuoAdapter$MyViewHolder_ViewBinding, which
            // assigns them directly, so they cannot be private.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {
        void sendGoodsClick(String orderId, TextView waitGoodsBack_tv, TextView outTradeNo_tv, int pos);
    }


}
