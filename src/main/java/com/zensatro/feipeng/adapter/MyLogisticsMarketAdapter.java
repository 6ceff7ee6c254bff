/*
 * Lists logistics posts in a RecyclerView through data binding and picks one of two layouts per
 * row, depending on whether the goods field is empty. Tapping a row opens
 * RideSharingDetailActivity with the item's id and a mode derived from the hosting
 * MyLogisticsMarketActivity, so the adapter must be created with that activity as its context.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.MyLogisticsMarketActivity;
import com.zensatro.feipeng.activity.RideSharingDetailActivity;
import com.zensatro.feipeng.bean.LogisticsListBean;
import com.zensatro.feipeng.databinding.ItemMyLogisticsMarketBinding;

import java.util.List;

public class MyLogisticsMarketAdapter extends RecyclerView.Adapter<MyLogisticsMarketAdapter.MyViewHolder> {

    private Context mContext;
    private List<LogisticsListBean.ListBean.CartModelBean> mDatas;

    public MyLogisticsMarketAdapter(Context context, List<LogisticsListBean.ListBean.CartModelBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_logistics_market, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the click listener below captures this row's bean.
        final LogisticsListBean.ListBean.CartModelBean bean = mDatas.get(position);//当前实体类
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is cast at click time, so any other Context throws ClassCastException
                // here; a getmType() of 1 passes 2, and any other value passes 1.
                RideSharingDetailActivity.actionStart(mContext, bean.id, ((MyLogisticsMarketActivity) mContext).getmType() == 1 ? 2 : 1);
            }
        });
        //设置Ui
        if (TextUtils.isEmpty(bean.goods)) {//我的拼车
            // A null or empty goods string selects this branch, which hides cartLayout and shows
            // goodsLayout; both visibilities are set on every bind because holders are recycled.
            holder.binding.cartLayout.setVisibility(View.GONE);
            holder.binding.goodsLayout.setVisibility(View.VISIBLE);

            //设置Ui数据
            holder.binding.startTime.setText("出发时间: " + bean.leavingDate);
            holder.binding.startAddressTv.setText(bean.leavingPlace);
            holder.binding.endAddressTv.setText(bean.arrivePlace);
            holder.binding.carTypeTv.setText("车型: " + bean.cartType);
            // WayCity is wrapped in text, so 3 reads 途径3站.
            holder.binding.wayCityTv.setText("途径" + bean.WayCity + "站");

        } else {//我的拼货
            holder.binding.goodsLayout.setVisibility(View.GONE);
            holder.binding.cartLayout.setVisibility(View.VISIBLE);

            //设置Ui数据
            holder.binding.timeTv2.setText("用车时间: " + bean.arriveDate);
            holder.binding.startAddressTv2.setText(bean.leavingPlace);
            holder.binding.endAddressTv2.setText(bean.arrivePlace);
            // Volume and PackTypeName share one line, and goods and Weight share the next, with a
            // full-width space between each pair.
            holder.binding.params12.setText("体积: " + bean.Volume + "立方米　包装方式: " + bean.PackTypeName);
            holder.binding.params22.setText("货物: " + bean.goods + "　重量: " + bean.Weight + "kg");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemMyLogisticsMarketBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
