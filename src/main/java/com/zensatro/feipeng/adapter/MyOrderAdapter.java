/*
 * Shows one order per RecyclerView row, filled from an order list bean, and opens the order detail
 * screen when the row or its detail button is tapped. ButterKnife fills the holder's view fields
 * when the holder is built. onBindViewHolder then writes the product name, unit price, quantity,
 * status and total, plus a total label chosen by invoice type. setData swaps in a new list and
 * redraws every row, and the order type given to the constructor is passed unchanged to every
 * detail screen opened from here.
 */
package com.zensatro.feipeng.adapter;

import android.annotation.SuppressLint;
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
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.bean.OrderlistBean;

import java.util.List;

/**
 *
 * 全部订单
 */

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {


    private Context mContext;
    private List<OrderlistBean.ListBean.OrderListBean> mDatas;
    /**
     * Fixed at construction and forwarded to the detail screen on each tap.
     */
    private int mOrderType;

    public MyOrderAdapter(Context context, List<OrderlistBean.ListBean.OrderListBean> list, int orderType) {
        this.mContext = context;
        this.mDatas = list;
        mOrderType = orderType;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_all_order, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Every bind resets all three buttons, so a recycled holder always shows only the detail
        // button, labelled 订单详情.
        holder.tvAllOrderBtn2.setVisibility(View.GONE);
        holder.tvAllOrderBtn3.setVisibility(View.GONE);
        holder.tvAllOrderBtn4.setVisibility(View.VISIBLE);
        holder.tvAllOrderBtn4.setText("订单详情");

        holder.tvAllOrderState.setText(mDatas.get(position).getProductName());
        holder.tvAllOrderTotalPrice.setText("¥"+mDatas.get(position).getMarketPrice());
        holder.tvAllOrderDes3.setText("数量"+mDatas.get(position).getQuantity());

        // The order status goes into the time text view and becomes text by appending an empty
        // string.
        holder.tvAllOrderTime.setText(mDatas.get(position).getOrderStatus()+"" );

        // The total is converted to double before concatenation, so a whole amount such as 150
        // prints as ¥150.0.
        double toutleMoney = (double) mDatas.get(position).getProductTotalAmount();
        holder.tvAllOrderPrice.setText("¥"+toutleMoney );

        holder.tvAllOrderBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the order at the holder's position at tap time and passes three values:
                // its id as a string, the adapter's order type and the constant 1.
                OrderDetalActivity.actionStart(mContext, String.valueOf(mDatas.get(holder.getLayoutPosition()).getOrderId()),mOrderType,1);
            }
        });

        int invoiceType = mDatas.get(position).getInvoiceType();
        // Only 0 gets the plain total label; every other invoice type, including unexpected
        // values, gets the label that says VAT is included.
        if(invoiceType==0){
            holder.totalPriceTv.setText("总金额：");
        }else {
            holder.totalPriceTv.setText("总金额(含增值税)：");
        }




        // The whole row opens the same detail screen, with the same arguments, as the detail
        // button.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetalActivity.actionStart(mContext, String.valueOf(mDatas.get(holder.getLayoutPosition()).getOrderId()),mOrderType,1);
            }
        });
    }


    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an item's id changes whenever the list is reordered or
        // replaced.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setData(List<OrderlistBean.ListBean.OrderListBean> mDataList) {
        // The list is replaced by reference, and notifyDataSetChanged rebinds every visible row
        // against it.
        this.mDatas = mDataList;
        notifyDataSetChanged();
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
            // Binds once per holder; the annotated fields are usable from here until the generated
            // binding is cleared.
            ButterKnife.bind(this, itemView);
        }
    }
}
