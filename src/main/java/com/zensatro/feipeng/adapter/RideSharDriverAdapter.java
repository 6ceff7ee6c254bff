/*
 * Shows carpool vehicle offers in a RecyclerView, one row per LogisticsMarketListBean cart model
 * from the list the caller passes in. onCreateViewHolder inflates item_ride_shar_driver and binds
 * it with data binding. onBindViewHolder fills the departure time, route, vehicle type, distance
 * and number of stops. A click opens RideSharingDetailActivity with the entry id and mode 1, while
 * the goods list opens the same activity with mode 2. The field holding the list is
 * package-visible and refers to the caller's list.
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
import com.zensatro.feipeng.databinding.ItemRideSharDriverBinding;
import com.zensatro.feipeng.util.ShareUtil;

import java.util.List;

/**
 * desc: 拼车 车源列表
 */
public class RideSharDriverAdapter extends RecyclerView.Adapter<RideSharDriverAdapter.MyViewHolder> {

    private Context mContext;
    List<LogisticsMarketListBean.ListBean.CartModelBean> mDatas;

    public RideSharDriverAdapter(Context context, List<LogisticsMarketListBean.ListBean.CartModelBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public RideSharDriverAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ride_shar_driver, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Captured at bind time; the click listener below opens whichever entry was last bound to
        // this holder.
        final LogisticsMarketListBean.ListBean.CartModelBean bean = mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 opens the detail screen as a vehicle entry.
                RideSharingDetailActivity.actionStart(mContext, bean.id, 1);
            }
        });

        //出发时间
        holder.binding.startTime.setText("出发时间: " + bean.leavingDate);
        //始发地
        holder.binding.startAddressTv.setText(bean.leavingPlace);
        //终点
        holder.binding.endAddressTv.setText(bean.arrivePlace);
        //车型
        holder.binding.carTypeTv.setText("车型: " + bean.cartType);
        //距离
        holder.binding.distanceTv.setText(bean.stance + "km");
        //途经中转站
        holder.binding.wayCityTv.setText("途径" + bean.WayCity + "站");

        // Shown unless both stored latitude and longitude are null or empty; visibility is set on
        // every bind because holders are recycled.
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
        ItemRideSharDriverBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
