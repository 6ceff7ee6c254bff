/*
 * Shows carpool cargo requests in a RecyclerView, one row per LogisticsMarketListBean cart model
 * from the list the caller passes in. onCreateViewHolder inflates item_ride_shar_goods and binds
 * it with data binding. onBindViewHolder fills the time, route, distance, volume, packing, goods
 * and weight. A click opens RideSharingDetailActivity with the entry id and mode 2, which sets
 * this list apart from the vehicle list's mode 1. The caller's list is kept by reference.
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
import com.zensatro.feipeng.activity.RideSharingDetailActivity;
import com.zensatro.feipeng.bean.LogisticsMarketListBean;
import com.zensatro.feipeng.databinding.ItemRideSharGoodsBinding;
import com.zensatro.feipeng.util.ShareUtil;

import java.util.List;

/**
 * desc: 拼车 货源列表
 */
public class RideSharGoodsAdapter extends RecyclerView.Adapter<RideSharGoodsAdapter.MyViewHolder> {

    private Context mContext;
    private List<LogisticsMarketListBean.ListBean.CartModelBean> mDatas;

    public RideSharGoodsAdapter(Context context, List<LogisticsMarketListBean.ListBean.CartModelBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public RideSharGoodsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ride_shar_goods, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final LogisticsMarketListBean.ListBean.CartModelBean bean = mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 2 opens the detail screen as a cargo entry. The bean is the one captured
                // when this holder was last bound.
                RideSharingDetailActivity.actionStart(mContext, bean.id, 2);
            }
        });

        // The time shown is arriveDate, not leavingDate as in the vehicle list.
        holder.binding.timeTv.setText("用车时间: " + bean.arriveDate);  //时间
        holder.binding.startAddressTv.setText(bean.leavingPlace); //起点
        holder.binding.endAddressTv.setText(bean.arrivePlace);  //终点
        holder.binding.distanceTv.setText(bean.stance + "km");  //距离
        holder.binding.params1.setText("体积: " + bean.Volume + "立方米　包装方式: " + bean.PackTypeName); //体积-包装方式
        holder.binding.params2.setText("货物: " + bean.goods + "　重量: " + bean.Weight + "kg"); //货物-重量

        // The distance stays visible when either coordinate is stored and is hidden only when both
        // are null or empty; this is reset on every bind.
        if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
            //未开启定位，默认本地没有纬度、经度
            holder.binding.distanceTv.setVisibility(View.GONE);
        } else {
            //已开启定位
            holder.binding.distanceTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRideSharGoodsBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
