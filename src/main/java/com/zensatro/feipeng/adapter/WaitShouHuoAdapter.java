/*
 * Shows orders as RecyclerView rows, choosing each row's action buttons from the order's status
 * and opening the matching screen on a tap. onCreateViewHolder inflates item_all_order, and
 * MyViewHolder binds its views through ButterKnife. onBindViewHolder then fills the texts and
 * attaches click listeners that read the order at the bound position. The list is held by
 * reference and shared with the caller: setData swaps it, and confirming receipt goes through
 * getQueRen, which removes the order from that list on success and redraws all rows. The button
 * labels double as the keys the listeners test.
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
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.PaymentActivity;
import com.zensatro.feipeng.activity.TuiKuanActivity;
import com.zensatro.feipeng.activity.WaitShouHuoActivity;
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

public class WaitShouHuoAdapter extends RecyclerView.Adapter<WaitShouHuoAdapter.MyViewHolder> {

    /**
     * The orders shown, one per row. This is the caller's list object itself, not a copy, so
     * removals in getQueRen change it for the caller too.
     */
    private List<OrderlistBean.ListBean.OrderListBean> list;
    private Context mContext;
    /**
     * Supplied by the owner. onBindViewHolder offers the return and receipt buttons only when it
     * is 0, and it is passed on to the order detail screen.
     */
    private int orderType;

    public WaitShouHuoAdapter(Context context, List<OrderlistBean.ListBean.OrderListBean> orderListBeen,int orderType) {
        this.mContext = context;
        this.list = orderListBeen;
        this.orderType=orderType;
    }

    /**
     * Replaces the list reference and redraws every row. The new list must not be null, since
     * getItemCount calls size() on it.
     */
    public void setData(List<OrderlistBean.ListBean.OrderListBean> mDataList) {
        this.list=mDataList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false, so the row takes its layout params from parent while RecyclerView
        // adds it to the list itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_order, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder viewHolder, final int i) {

        // Branches are tried in order and the first match sets the buttons; every row's
        // orderStatus must be non-null, since equals is called on it. Example: status 待收货 with
        // getIsChectet false and orderType 0 gives 申请退货 and 确认收货. The same order with orderType 1
        // matches no branch and falls to the default, showing only 订单详情.
        if (list!=null && list.size()>0 && list.get(i).getOrderStatus().equals("待付款") && !list.get(i).getIsChectet()){
            viewHolder.tvAllOrderBtn3.setText("取消订单");
            viewHolder.tvAllOrderBtn4.setText("付款");
            viewHolder.tvAllOrderBtn3.setVisibility(View.VISIBLE);
        }
        else if (list!=null && list.size()>0 && list.get(i).getOrderStatus().equals("待发货")){
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setText("申请退款");
        }
        else if (list!=null && list.size()>0 && list.get(i).getOrderStatus().equals("待收货") && !list.get(i).getIsChectet() && orderType==0){
            viewHolder.tvAllOrderBtn3.setVisibility(View.VISIBLE);
            viewHolder.tvAllOrderBtn3.setText("申请退货");
            viewHolder.tvAllOrderBtn4.setText("确认收货");
        }
        else if (list!=null && list.size()>0 && (list.get(i).getOrderStatus().equals("申请售后") || list.get(i).getOrderStatus().equals("已完成"))){
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setText("退款退货");
        }

        else{
            viewHolder.tvAllOrderBtn3.setVisibility(View.GONE);
            viewHolder.tvAllOrderBtn4.setVisibility(View.VISIBLE);
            viewHolder.tvAllOrderBtn4.setText("订单详情");
        }
        // The contract button is shown on every row whatever the status, so the branches above
        // need not set it.
        viewHolder.tvAllOrderBtn2.setVisibility(View.VISIBLE);
        viewHolder.tvAllOrderBtn2.setText("查看合同");
        viewHolder.tvAllOrderState.setText(list.get(i).getProductName());
        viewHolder.tvAllOrderTotalPrice.setText("¥" + list.get(i).getMarketPrice());
        viewHolder.tvAllOrderDes3.setText("数量" + list.get(i).getQuantity());
        viewHolder.tvAllOrderTime.setText("" + list.get(i).getOrderStatus());
        // Read once per bind and reused by the payment and detail listeners. Concatenating a
        // double prints Java's default form, so a total of 1200 shows as ¥1200.0.
        final double toutleMoney = list.get(i).getProductTotalAmount();
        viewHolder.tvAllOrderPrice.setText("¥" + toutleMoney );
        // Every listener closes over the bind-time position i. After getQueRen removes an order,
        // notifyDataSetChanged rebinds all rows, which replaces the listeners with ones holding
        // the current positions.
        viewHolder.tvAllOrderBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.tvAllOrderBtn2.getText().equals("查看合同")){
                    ContractInfoActivity.actionStart(mContext,list.get(i).getOrderId(),list.get(i).getQuantity(),0);
                }
            }
        });

        viewHolder.tvAllOrderBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Btn3 acts only when labelled 申请退货; it then opens the refund screen with the type
                // string "2".
                if (viewHolder.tvAllOrderBtn3.getText().equals("申请退货")){
                    TuiKuanActivity.actionStart(mContext, String.valueOf(list.get(i).getOrderId()), String.valueOf(list.get(i).getOrderItemId()),String.valueOf(list.get(i).getQuantity()),String.valueOf("2"));
                }
            }
        });


        viewHolder.tvAllOrderBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label set by the branch above picks the action. The labels are distinct, so
                // at most one of these checks matches on each tap.
                if (viewHolder.tvAllOrderBtn4.getText().equals("付款")){
                    PaymentActivity.actionStart(mContext,String.valueOf(list.get(i).getOrderId()),String.valueOf(toutleMoney));
                }
                if (viewHolder.tvAllOrderBtn4.getText().equals("订单详情")){
                    OrderDetalActivity.actionStart(mContext, String.valueOf(list.get(i).getOrderId()),list.get(i).getOrderStatus(),String.valueOf(toutleMoney),
                            String.valueOf(list.get(i).getOrderItemId()),String.valueOf(list.get(i).getQuantity()),orderType);
                }
                // 退款退货 and 申请退款 open the same screen with the same ids and differ only in the type
                // string, "2" or "1".
                if (viewHolder.tvAllOrderBtn4.getText().equals("退款退货")){
                    TuiKuanActivity.actionStart(mContext, String.valueOf(list.get(i).getOrderId()), String.valueOf(list.get(i).getOrderItemId()),String.valueOf(list.get(i).getQuantity()),String.valueOf("2"));
                }
                if (viewHolder.tvAllOrderBtn4.getText().equals("申请退款")){
                    TuiKuanActivity.actionStart(mContext, String.valueOf(list.get(i).getOrderId()), String.valueOf(list.get(i).getOrderItemId()),String.valueOf(list.get(i).getQuantity()),String.valueOf("1"));
                }
                if (viewHolder.tvAllOrderBtn4.getText().equals("确认收货")){
                    // Receipt is confirmed only through the positive button. The negative button
                    // has no listener, so it just closes the dialog.
                    new AlertDialog.Builder(mContext).setTitle("确认收货").setMessage("您确认验货合格？确认收货后将无法退货！").setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Passes the position i captured at bind time; getQueRen reads the
                            // order there before the request goes out.
                            getQueRen(String.valueOf(list.get(i).getOrderId()),viewHolder.tvAllOrderBtn4,viewHolder.tvAllOrderBtn3,i);
                        }
                    }).show();

                }
            }
        });

        // Invoice type 0 gets the plain total label; any other value gets the label noting that
        // VAT is included.
        if (list.get(i).getInvoiceType()==0){
            viewHolder.totalPriceTv.setText("总金额："); //合计
        }else{
            viewHolder.totalPriceTv.setText("总金额(含增值税)："); //合计
        }



        // Tapping anywhere on the row opens the order details with the same arguments as the 订单详情
        // button, whatever the status.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                OrderDetalActivity.actionStart(mContext, String.valueOf(list.get(i).getOrderId()),list.get(i).getOrderStatus(),String.valueOf(toutleMoney),
                        String.valueOf(list.get(i).getOrderItemId()),String.valueOf(list.get(i).getQuantity()),orderType);
            }
        });

    }

    /**
     * Posts the finish-order request with the stored token. mContext must be a
     * WaitShouHuoActivity, or the cast throws ClassCastException. On status 1 the order that was at
     * position i when the request was sent is removed from the shared list if it is still listed,
     * and all rows are redrawn. A refusal shows the server's msg; on failure nothing changes.
     */
    public void getQueRen(String orderId,final TextView tvAllOrderBtn4,final TextView tvAllOrderBtn3,final int i ){
        // Taken before the request because removing by index after the reply could drop a
        // different order if the list changed while the request was in flight.
        final OrderlistBean.ListBean.OrderListBean item=list.get(i);
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", orderId);
        parmas.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost((WaitShouHuoActivity) mContext, "/common/APIUserCenter/PostFinishOrder", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // The reply is parsed as a BaseBean, and only its status and msg are read.
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    list.remove(item);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }
            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }
    /**
     * RecyclerView binds positions 0 to size minus 1, so the list must be non-null here.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are left package-private so the binding class in the same package can assign them.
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
        public MyViewHolder(final View itemView) {
            super(itemView);
            // Fills the fields below from itemView through the ViewBinding class; any id missing
            // from item_all_order makes this fail when the holder is created.
            ButterKnife.bind(this, itemView);


        }
    }
}
