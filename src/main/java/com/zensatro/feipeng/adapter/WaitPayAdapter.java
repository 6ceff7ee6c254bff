/*
 * RecyclerView adapter that shows one card per order and chooses each card's action buttons from
 * the order's status, its isChectet flag, the buyer/seller orderType, whether it is an offline
 * payment and its payment type. The click handlers choose what to do by comparing a button's
 * current text, so the labels set in onBindViewHolder also decide which screen or request a tap
 * triggers. The cancel button opens a confirmation dialog; on confirmation quxiaoOrder posts to
 * the server, and on success it sets isChectet on the shared list entry, so every later bind of
 * that row shows only the details button. setData swaps in a new list and redraws all rows.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ContractInfoActivity;
import com.zensatro.feipeng.activity.DealVoucherActivity;
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.PaymentActivity;
import com.zensatro.feipeng.activity.WaitPayActivity;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderlistBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 待付款
 */
public class WaitPayAdapter extends RecyclerView.Adapter<WaitPayAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Shared with callers by reference: setData stores the given list, and quxiaoOrder changes its
     * entries in place.
     */
    private List<OrderlistBean.ListBean.OrderListBean> orderListBeen;
    private int orderType;//0买家订单  1卖家订单
    /**
     * Passed to OkHttpUtils.doPost as the request's first argument; kept apart from mContext,
     * which is used for views, dialogs and starting activities.
     */
    private WaitPayActivity waitPayActivity;

    public WaitPayAdapter(WaitPayActivity waitPayActivity, Context mContext, List<OrderlistBean.ListBean.OrderListBean> orderListBeen, int orderType) {

        this.mContext = mContext;
        this.orderListBeen = orderListBeen;
        this.waitPayActivity = waitPayActivity;
        this.orderType = orderType;
    }

    /**
     * Stores the caller's list itself rather than a copy and rebinds every row; it must not be
     * null, because getItemCount reads its size.
     */
    public void setData(List<OrderlistBean.ListBean.OrderListBean> mDataList) {
        this.orderListBeen = mDataList;
        this.notifyDataSetChanged();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself; parent
        // only supplies layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int position) {

        // Cancel and payment actions appear only for orders whose status is exactly "待付款" and
        // which have not been marked isChectet. Any other order, or one already closed in this
        // session, falls to the else branch and shows only the details button. Example: a seller
        // order awaiting payment gets a visible cancel button and a hidden btn4.
        if (orderListBeen != null && orderListBeen.size() > 0
                && orderListBeen.get(position).getOrderStatus().equals("待付款") && !orderListBeen.get(position).getIsChectet()) {
            if (orderType == 0) {
                // 买家订单
                viewHolder.tvAllOrderBtn3.setText("取消订单");
                if (orderListBeen.get(viewHolder.getLayoutPosition()).isLowerLine()) {
                    viewHolder.tvAllOrderBtn4.setText("待平台审核");
                } else {
                    // Online buyer orders get a payment label when paymentType is not 2, and the
                    // upload-voucher label when it is 2; these exact strings are matched by the
                    // btn4 click handler below.
                    viewHolder.tvAllOrderBtn4.setText(orderListBeen.get(viewHolder.getLayoutPosition()).getPaymentType() == 2 ? "上传付款凭证" : "付款");
                }
                viewHolder.tvAllOrderBtn3.setVisibility(View.VISIBLE);
            } else if (orderType == 1) {
                viewHolder.tvAllOrderBtn3.setText("取消订单");
                viewHolder.tvAllOrderBtn4.setVisibility(View.GONE);
                viewHolder.tvAllOrderBtn3.setVisibility(View.VISIBLE);
            }

        } else {
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setVisibility(View.VISIBLE);
            viewHolder.tvAllOrderBtn4.setText("订单详情");
        }

        // The contract button is relabelled on every bind, so its click check below always passes
        // for rows bound here.
        viewHolder.tvAllOrderBtn2.setVisibility(View.VISIBLE);
        viewHolder.tvAllOrderBtn2.setText("查看合同");

        // Despite the field names, the state view shows the product name and the time view shows
        // the order status.
        viewHolder.tvAllOrderState.setText(orderListBeen.get(position).getProductName());
        viewHolder.tvAllOrderTotalPrice.setText("¥" + orderListBeen.get(position).getMarketPrice());
        viewHolder.tvAllOrderDes3.setText("数量" + orderListBeen.get(position).getQuantity());
        viewHolder.tvAllOrderTime.setText("" + orderListBeen.get(position).getOrderStatus());
        // Read once per bind and captured by the payment and details handlers; as a double it
        // prints with a decimal point, e.g. 1200.0 shows as "¥1200.0".
        double toutleMoney = orderListBeen.get(position).getProductTotalAmount();
        viewHolder.tvAllOrderPrice.setText("¥" + toutleMoney);

        viewHolder.tvAllOrderBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //查看合同
                if (viewHolder.tvAllOrderBtn2.getText().equals("查看合同")) {
                    ContractInfoActivity.actionStart(mContext, orderListBeen.get(position).getOrderId(), orderListBeen.get(position).getQuantity(), 0);
                }

            }
        });

        viewHolder.tvAllOrderBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String showText = "";
                // Only offline-payment buyer orders get the longer warning that asks the buyer to
                // contact support if they have already paid.
                if (orderListBeen.get(position).isLowerLine() && orderType == 0) {
                    // 线下付款的买家订单取消提示

                    showText = "是否要取消此订单？（如果您已付款，请联系客服处理）";
                } else {

                    showText = "是否要取消此订单？";
                }
                // The negative button has no listener, so "否" only dismisses the dialog; "是" sends
                // the close request with the stored token, passing btn4 as the button to relabel
                // and btn3 as the one to hide.
                new AlertDialog.Builder(mContext)
                        .setMessage(showText)
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int position1) {
                                quxiaoOrder("" + orderListBeen.get(position).getOrderId(), ShareUtil.getStringValue("token"), viewHolder.tvAllOrderBtn4, viewHolder.tvAllOrderBtn3, position);
                            }
                        })
                        .show();
            }
        });

        viewHolder.tvAllOrderBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //付款
                if (viewHolder.tvAllOrderBtn4.getText().equals("付款")) {
                    PaymentActivity.actionStart(mContext, String.valueOf(orderListBeen.get(position).getOrderId()), String.valueOf(toutleMoney), 130);
                }

                //上传付款凭证
                if (viewHolder.tvAllOrderBtn4.getText().equals("上传付款凭证")) {
                    DealVoucherActivity.actionStart(mContext, String.valueOf(orderListBeen.get(position).getOrderId()), String.valueOf(orderListBeen.get(position).getProductTotalAmount()), 134);
                }
                //订单详情
                if (viewHolder.tvAllOrderBtn4.getText().equals("订单详情")) {
                    OrderDetalActivity.actionStart(mContext, String.valueOf(orderListBeen.get(position).getOrderId()), orderListBeen.get(position).getOrderStatus(), String.valueOf(toutleMoney), String.valueOf(orderListBeen.get(position).getOrderItemId()), String.valueOf(orderListBeen.get(position).getQuantity()), orderType);
                }
            }
        });

        // invoiceType 0 gets the plain total label; any other value gets the label that says the
        // total includes VAT.
        if (orderListBeen.get(position).getInvoiceType() == 0) {
            viewHolder.totalPriceTv.setText("总金额：");
        } else {
            viewHolder.totalPriceTv.setText("总金额(含增值税)：");
        }
        //详情
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderDetalActivity.actionStart(mContext, String.valueOf(orderListBeen.get(position).getOrderId()), orderListBeen.get(position).getOrderStatus(), String.valueOf(toutleMoney), String.valueOf(orderListBeen.get(position).getOrderItemId()), String.valueOf(orderListBeen.get(position).getQuantity()), orderType);
            }
        });
    }


    /**
     * Closes an order on the server through the buyer or seller endpoint, chosen by orderType.
     * Only status 1 changes the row; a refusal shows the server's msg.
     */
    private void quxiaoOrder(String orderid, String token, final TextView detailBtn, final TextView cancelBtn, final int position) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", orderid);
        parmas.put("token", token);


        // orderType 0 uses the buyer close endpoint; any other value uses the seller one.
        OkHttpUtils.doPost(waitPayActivity, orderType == 0 ? "/common/APIUserCenter/PostCloseOrder" : "/common/APIUserCenter/PostSellerCloseOrder", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // The response is parsed as a BaseBean, and only status 1 counts as success; any
                // other status shows the server's msg and leaves the row as it is.
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status != 1) {
                    ToastUtils.toast(bean.msg);
                    return;
                }
                // Setting isChectet makes later binds of this row take the details-only branch;
                // hiding the cancel button and relabelling btn4 change the views at once, and
                // notifyDataSetChanged then rebinds every row from the updated list.
                orderListBeen.get(position).setIsChectet(true);
                cancelBtn.setVisibility(View.GONE);
                detailBtn.setText("订单详情");
                notifyDataSetChanged();

            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }


    @Override
    public int getItemCount() {

        // Sizes the list directly, so orderListBeen must be set to a non-null list before the
        // RecyclerView asks for items.
        return orderListBeen.size();
    }


    /**
     * The fields are package-private because the generated binding class assigns them directly;
     * ButterKnife.bind in the constructor fills them all from itemView.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }
}
