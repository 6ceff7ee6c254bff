/*
 * Each bind works out the labels of the row's third and fourth buttons from status, side and
 * flags. It then attaches listeners that read a label back and choose the action from its text, so
 * the label is the only link between what is shown and what a tap does. An action opens another
 * screen (contract, payment, voucher, refund, reason, detail), posts to the server after a dialog
 * in confirm, or passes the ship step to the optional MyOnClickListener. A successful post marks
 * the bean with setIsChectet(true) and redraws the whole list.
 */
package com.zensatro.feipeng.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ConfirmContractActivity;
import com.zensatro.feipeng.activity.ContractInfoActivity;
import com.zensatro.feipeng.activity.DealVoucherActivity;
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.PaymentActivity;
import com.zensatro.feipeng.activity.ReasonActivity;
import com.zensatro.feipeng.activity.TuiKuanActivity;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderlistBean;
import com.zensatro.feipeng.fragment.OrderFragment;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 我的订单: the rows of one status tab. The buttons follow the order's status and the side
 * (mType 0 buyer, 1 seller); the screens they open report back to the fragment (130 pay or
 * contract confirmed, 134 voucher, 127 shipped), which reloads the list. The click handlers
 * dispatch on the button's label.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {

    /**
     * Provides the Activity for inflating, dialogs and posts, and is the caller handed to the
     * screens started with a result code.
     */
    private OrderFragment mFragment;
    private List<OrderlistBean.ListBean.OrderListBean> mDatas;
    private int mType;
    /**
     * Optional; while it is null, tapping 发货 does nothing.
     */
    private MyOnClickListener myOnClickListener;

    public OrderAdapter(OrderFragment fragment, List<OrderlistBean.ListBean.OrderListBean> list, int type) {
        mFragment = fragment;
        mDatas = list;
        mType = type;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.item_all_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OrderlistBean.ListBean.OrderListBean bean = mDatas.get(position);
        String status = bean.getOrderStatus();
        // A btn3 left null hides the third button; btn4 starts as 订单详情, so the fourth button
        // always has an action unless a branch below picks another label.
        String btn3 = null;
        String btn4 = "订单详情";
        // A row acted on here (closed, received, shipped) offers only its details until reloaded.
        if (!bean.getIsChectet()) {
            if (mType == 0) {
                if ("待确认".equals(status)) {
                    btn3 = "取消订单";
                } else if ("待付款".equals(status)) {
                    btn3 = "取消订单";
                    // Example: an offline order (isLowerLine true) shows 待平台审核, which matches no
                    // branch in the btn4 listener, so a tap does nothing. Otherwise paymentType 2
                    // gives 上传付款凭证 and any other value gives 付款.
                    btn4 = bean.isLowerLine() ? "待平台审核" : bean.getPaymentType() == 2 ? "上传付款凭证" : "付款";
                } else if ("待发货".equals(status)) {
                    btn4 = "申请退款";
                } else if ("待收货".equals(status)) {
                    btn3 = "申请退货";
                    btn4 = "确认收货";
                } else if ("已完成".equals(status)) {
                    btn4 = "退款退货";
                } else if ("已关闭".equals(status) && !TextUtils.isEmpty(bean.getRefuseReason())) {
                    btn4 = "查看原因";
                }
            } else {
                // Seller side: statuses not listed, such as 待收货 or 已完成, keep only 订单详情.
                if ("待审核".equals(status)) {
                    btn4 = "确认合同";
                } else if ("待付款".equals(status)) {
                    btn3 = "取消订单";
                } else if ("待发货".equals(status)) {
                    btn4 = "发货";
                }
            }
        }
        // Visibility and text are set on every bind because holders are recycled; otherwise a row
        // reused from one with other buttons would keep them.
        holder.tvAllOrderBtn2.setVisibility(View.VISIBLE);
        holder.tvAllOrderBtn2.setText("查看合同");
        holder.tvAllOrderBtn3.setVisibility(btn3 == null ? View.GONE : View.VISIBLE);
        holder.tvAllOrderBtn3.setText(btn3);
        holder.tvAllOrderBtn4.setVisibility(View.VISIBLE);
        holder.tvAllOrderBtn4.setText(btn4);

        // The product name goes into the state view and the status text into the time view.
        holder.tvAllOrderState.setText(bean.getProductName());
        holder.tvAllOrderTotalPrice.setText("¥" + bean.getMarketPrice());
        holder.tvAllOrderDes3.setText("数量" + bean.getQuantity());
        holder.tvAllOrderTime.setText("" + status);
        // Final so the listeners capture it; payment, voucher and detail get it via
        // String.valueOf, e.g. 1200.5 becomes "1200.5".
        final double toutleMoney = bean.getProductTotalAmount();
        holder.tvAllOrderPrice.setText("¥" + toutleMoney);
        // invoiceType 0 shows the plain total label; any other value shows the label with 含增值税.
        holder.totalPriceTv.setText(bean.getInvoiceType() == 0 ? "总金额：" : "总金额(含增值税)：");

        holder.tvAllOrderBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContractInfoActivity.actionStart(mFragment, bean.getOrderId(), bean.getQuantity(), 0);
            }
        });
        holder.tvAllOrderBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read when the tap happens, not taken from the bind-time btn3, so
                // the action follows the text the button shows now.
                CharSequence label = holder.tvAllOrderBtn3.getText();
                if ("取消订单".equals(label)) {
                    // Offline buyer orders get the longer warning; the seller side posts to its
                    // own close endpoint.
                    confirm(bean.isLowerLine() && mType == 0 ? "是否要取消此订单？（如果您已付款，请联系客服处理）" : "是否要取消此订单？",
                            mType == 0 ? "/common/APIUserCenter/PostCloseOrder" : "/common/APIUserCenter/PostSellerCloseOrder", bean);
                } else if ("申请退货".equals(label)) {
                    // A return from 待收货 uses the same refund screen as 退款退货, with type "2"; 申请退款
                    // passes "1".
                    refund(bean, "2");
                }
            }
        });
        holder.tvAllOrderBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id as text, shared by payment, voucher and the ship callback.
                String orderId = String.valueOf(bean.getOrderId());
                CharSequence label = holder.tvAllOrderBtn4.getText();
                if ("付款".equals(label)) {
                    PaymentActivity.actionStart(mFragment, orderId, String.valueOf(toutleMoney), 130);
                } else if ("上传付款凭证".equals(label)) {
                    DealVoucherActivity.actionStart(mFragment, orderId, String.valueOf(toutleMoney), 134);
                } else if ("申请退款".equals(label)) {
                    refund(bean, "1");
                } else if ("退款退货".equals(label)) {
                    refund(bean, "2");
                } else if ("确认收货".equals(label)) {
                    confirm("您确认验货合格？确认收货后将无法退货！", "/common/APIUserCenter/PostFinishOrder", bean);
                } else if ("查看原因".equals(label)) {
                    ReasonActivity.actionStart(mFragment.getActivity(), bean.getRefuseReason());
                } else if ("确认合同".equals(label)) {
                    ConfirmContractActivity.actionStart(mFragment, bean.getOrderId(), bean.getQuantity(), 130);
                } else if ("发货".equals(label)) {
                    if (myOnClickListener != null) {
                        // getAdapterPosition gives the row's current position, which stays correct
                        // after rows above it change; it is -1 if the row is no longer in the
                        // adapter.
                        myOnClickListener.sendGoodsClick(orderId, holder.tvAllOrderBtn4, holder.tvAllOrderBtn3, holder.getAdapterPosition());
                    }
                } else if ("订单详情".equals(label)) {
                    detail(bean, toutleMoney);
                }
            }
        });
        // A tap anywhere on the row opens the same detail screen as 订单详情.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail(bean, toutleMoney);
            }
        });
    }

    private void detail(OrderlistBean.ListBean.OrderListBean bean, double money) {
        // Ids, amount and quantity are passed as strings; mType tells the detail screen which side
        // is viewing.
        OrderDetalActivity.actionStart(mFragment.getActivity(), String.valueOf(bean.getOrderId()), bean.getOrderStatus(),
                String.valueOf(money), String.valueOf(bean.getOrderItemId()), String.valueOf(bean.getQuantity()), mType);
    }

    private void refund(OrderlistBean.ListBean.OrderListBean bean, String type) {
        // type is "1" for 申请退款 and "2" for both 申请退货 and 退款退货.
        TuiKuanActivity.actionStart(mFragment.getActivity(), String.valueOf(bean.getOrderId()),
                String.valueOf(bean.getOrderItemId()), String.valueOf(bean.getQuantity()), type);
    }

    /**
     * Asks first, then posts {orderId, token}; on success the row offers only its details.
     */
    private void confirm(String message, final String url, final OrderlistBean.ListBean.OrderListBean bean) {
        // "否" only dismisses the dialog; nothing is posted.
        new AlertDialog.Builder(mFragment.getActivity())
                .setMessage(message)
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Map<String, Object> params = new HashMap<>();
                        // orderId is sent as text, with the token read from ShareUtil under
                        // "token".
                        params.put("orderId", String.valueOf(bean.getOrderId()));
                        params.put("token", ShareUtil.getStringValue("token"));
                        OkHttpUtils.doPost(mFragment.getActivity(), url, params, new OkHttpUtils._CallBack() {
                            @Override
                            public void onSuccess(String json) {
                                BaseBean result = new Gson().fromJson(json, BaseBean.class);
                                // Any status other than 1 shows the server's msg and leaves the
                                // row as it was.
                                if (result.status == 1) {
                                    // The mark makes the next bind skip every status branch;
                                    // notifyDataSetChanged rebinds all rows, not just this one.
                                    bean.setIsChectet(true);
                                    notifyDataSetChanged();
                                } else {
                                    ToastUtils.toast(result.msg);
                                }
                            }

                            @Override
                            public void onFail(Request request, IOException e) {
                            }
                        });
                    }
                })
                .show();
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; the list must not be null.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAllOrderState;
        TextView tvAllOrderTime;
        TextView tvAllOrderTotalPrice;
        TextView tvAllOrderDes3;
        TextView tvAllOrderPrice;
        TextView tvAllOrderBtn2;
        TextView tvAllOrderBtn3;
        TextView tvAllOrderBtn4;
        TextView totalPriceTv;
        LinearLayout itemLayout;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            tvAllOrderState = (TextView) itemView.findViewById(R.id.tv_all_order_state);
            tvAllOrderTime = (TextView) itemView.findViewById(R.id.tv_all_order_time);
            tvAllOrderTotalPrice = (TextView) itemView.findViewById(R.id.tv_all_order_total_price);
            tvAllOrderDes3 = (TextView) itemView.findViewById(R.id.tv_all_order_des3);
            tvAllOrderPrice = (TextView) itemView.findViewById(R.id.tv_all_order_price);
            tvAllOrderBtn2 = (TextView) itemView.findViewById(R.id.tv_all_order_btn2);
            tvAllOrderBtn3 = (TextView) itemView.findViewById(R.id.tv_all_order_btn3);
            tvAllOrderBtn4 = (TextView) itemView.findViewById(R.id.tv_all_order_btn4);
            totalPriceTv = (TextView) itemView.findViewById(R.id.all_total_price_tv);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    /**
     * Raised by a seller's 发货: the fragment asks for the courier and the tracking number.
     */
    public interface MyOnClickListener {
        /**
         * Gets the order id, the row's fourth and third buttons and its current adapter position,
         * so the handler can reach that row.
         */
        void sendGoodsClick(String orderId, TextView tvAllOrderBtn4, TextView tvAllOrderBtn3, int position);
    }
}
