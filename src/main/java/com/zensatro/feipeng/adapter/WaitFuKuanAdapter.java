/*
 * Fills the shared order-row layout with refund applications, picking a state text and an optional
 * fourth button from each row's RefundStatus and RefundMode and the adapter's orderType. Button 3
 * and the row itself both open RefundDetailsActivity with the refund id. Button 4 either hands the
 * row position to MyOnClickListener, or shows an AlertDialog and then posts the seller's
 * confirmation and asks the hosting WaitTuiKuanActivity to reload. The button's text is the only
 * link between the bind step and the click step.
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

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.RefundDetailsActivity;
import com.zensatro.feipeng.activity.WaitTuiKuanActivity;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderRefundBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 退款/退货: the refund applications of the buyer (orderType 0) or to the seller (1). Each row
 * shows its progress (RefundDetailsActivity); the buyer of a return sends the goods back (the
 * activity asks for the courier and number), the seller confirms the refund or the goods back.
 * The context is the WaitTuiKuanActivity, which reloads after a confirmation.
 */
public class WaitFuKuanAdapter extends RecyclerView.Adapter<WaitFuKuanAdapter.MyViewHolder> {

    /** RefundMode of a return; RefundStatus while the buyer is to send the goods back, while the seller is to confirm. */
    private static final int MODE_RETURN = 2;
    private static final int STATUS_SEND_BACK = 1;
    private static final int STATUS_SELLER = 2;

    private Context mContext;
    private List<OrderRefundBean.ListBean> mDatas;
    /**
     * 0 for the buyer's side, any other value for the seller's; it decides which side gets the
     * action button.
     */
    private int mOrderType;
    /**
     * Optional; when unset, 填写物流 taps do nothing.
     */
    private MyOnClickListener myOnClickListener;

    public WaitFuKuanAdapter(Context context, List<OrderRefundBean.ListBean> list, int orderType) {
        mContext = context;
        mDatas = list;
        mOrderType = orderType;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final OrderRefundBean.ListBean bean = mDatas.get(position);
        // Stays null when the side viewing the row has nothing to do, which hides button 4 below.
        String btn4 = null;
        String state;
        // Example: RefundStatus 2, RefundMode 2 and orderType 1 give 待卖家收货 and the button 确认收货;
        // the same row with orderType 0 shows no button. Any status other than 1 or 2 reads 退款成功.
        if (bean.RefundStatus == STATUS_SEND_BACK) {
            state = "待寄回商品";
            if (mOrderType == 0) {
                btn4 = "填写物流";
            }
        } else if (bean.RefundStatus == STATUS_SELLER) {
            state = bean.RefundMode == MODE_RETURN ? "待卖家收货" : "待卖家退款";
            if (mOrderType != 0) {
                btn4 = bean.RefundMode == MODE_RETURN ? "确认收货" : "确认退款";
            }
        } else {
            state = "退款成功";
        }
        // The order-list layout is reused, so the view names do not match what they show here: the
        // state view holds the product name and the time view holds the mode and state.
        holder.tvAllOrderState.setText(bean.ProductName);
        holder.tvAllOrderTime.setText((bean.RefundMode == MODE_RETURN ? "退款退货 " : "仅退款 ") + state);
        holder.tvAllOrderTotalPrice.setText("¥" + bean.ProductPrice);
        holder.tvAllOrderDes3.setText("数量" + bean.ProductQuantity);
        holder.totalPriceTv.setText("退款金额：");
        holder.tvAllOrderPrice.setText("¥" + bean.RefundAmount);
        // Every visibility and text is set on each bind because holders are recycled between rows
        // with different states.
        holder.tvAllOrderBtn2.setVisibility(View.GONE);
        holder.tvAllOrderBtn3.setVisibility(View.VISIBLE);
        holder.tvAllOrderBtn3.setText("查看进度");
        holder.tvAllOrderBtn4.setVisibility(btn4 == null ? View.GONE : View.VISIBLE);
        holder.tvAllOrderBtn4.setText(btn4);

        holder.tvAllOrderBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDetailsActivity.startAction(mContext, bean.RefundId, mOrderType);
            }
        });
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RefundDetailsActivity.startAction(mContext, bean.RefundId, mOrderType);
            }
        });
        // The click decides by the button's current text, so these labels must stay identical to
        // those set above.
        holder.tvAllOrderBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CharSequence label = holder.tvAllOrderBtn4.getText();
                if ("填写物流".equals(label)) {
                    if (myOnClickListener != null) {
                        // Passes the holder's position at click time, which can differ from the
                        // bind-time position after the list changes.
                        myOnClickListener.onDeliverGoodsClick(holder.getAdapterPosition());
                    }
                } else if ("确认收货".equals(label) || "确认退款".equals(label)) {
                    confirmRefund(bean.RefundId, "确认收货".equals(label)
                            ? "确认已收到退回的商品？确认后将退款给买家。" : "确认退款给买家？");
                }
            }
        });
    }

    /**
     * The seller's confirmation: posts {token, refundId} and reloads the list.
     */
    private void confirmRefund(final long refundId, String message) {
        // Nothing is sent unless the user presses 确定; 取消 just closes the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, Object> params = new HashMap<>();
                        // The token is read when the user confirms, not when the row was bound.
                        params.put("token", ShareUtil.getStringValue("token"));
                        params.put("refundId", refundId);
                        // The context is cast to WaitTuiKuanActivity both for the request and for
                        // the reload, so the adapter must be built with that activity.
                        OkHttpUtils.doPost((WaitTuiKuanActivity) mContext, "/common/APIUserCenter/PostUserConfirmRefundGood", params, new OkHttpUtils._CallBack() {
                            @Override
                            public void onSuccess(String json) {
                                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                                // Status 1 means done, and the whole list is reloaded through the
                                // activity; otherwise the server's msg is toasted and the rows
                                // stay as they are.
                                if (bean.status == 1) {
                                    ((WaitTuiKuanActivity) mContext).refushData();
                                } else {
                                    ToastUtils.toast(bean.msg);
                                }
                            }

                            // A network failure gives no message and leaves the list unchanged.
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
         * Each view is looked up once per holder, and the casts require these ids to be TextViews,
         * or a LinearLayout for item_layout.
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
     * Raised by the buyer's 填写物流 on a return.
     */
    public interface MyOnClickListener {
        void onDeliverGoodsClick(int position);
    }
}
