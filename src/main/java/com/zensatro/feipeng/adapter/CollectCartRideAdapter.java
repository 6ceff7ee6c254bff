/*
 * Lists saved ride-sharing posts through a data-bound item layout that holds two alternative
 * blocks: one for supply offers and one for requests. Each bind shows exactly one block, chosen by
 * the post's Kind, and fills it with route, time, distance and cargo text. The top divider is
 * shown only above the first row. Tapping a row opens RideSharingDetailActivity with the post's
 * cartrideId and a type code derived from Kind.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.RideSharingDetailActivity;
import com.zensatro.feipeng.bean.CollectLogisticsBean;
import com.zensatro.feipeng.databinding.ItemCartRideCollectBinding;

import java.util.List;

public class CollectCartRideAdapter extends RecyclerView.Adapter<CollectCartRideAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself, so any change the owner makes to it must be followed by a
     * notify call on this adapter.
     */
    List<CollectLogisticsBean.ListBean> mDatas;

    public CollectCartRideAdapter(Context context, List<CollectLogisticsBean.ListBean> mList) {
        mContext = context;
        mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_cart_ride_collect, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final CollectLogisticsBean.ListBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kind is mapped for the detail screen: Kind 2 becomes 1, and every other Kind,
                // for example 1, becomes 2.
                RideSharingDetailActivity.actionStart(mContext, bean.cartrideId, bean.Kind == 2 ? 1 : 2);
            }
        });
        // The divider is set in both branches because a recycled holder that was last row 0 would
        // otherwise keep showing it further down the list.
        if (position == 0) {
            holder.binding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dividerTop.setVisibility(View.GONE);
        }
        // Any Kind other than 2 falls into the else branch, so an unexpected Kind is rendered as a
        // request.
        if(bean.Kind==2){
            //供应
            holder.binding.supplyLayout.setVisibility(View.VISIBLE);
            holder.binding.askBuyLayout.setVisibility(View.GONE);
            holder.binding.startTime.setText("出发时间: "+bean.leavingDate);
            holder.binding.startAddressTv.setText(bean.leavingPlace);
            holder.binding.endAddressTv.setText(bean.arrivePlace);

            holder.binding.carTypeTv.setText("车型: "+bean.cartType);
            // Fields are joined by plain string concatenation. A null stance therefore shows as
            // "nullkm".
            holder.binding.distanceTv.setText(bean.stance+"km");
            holder.binding.wayCityTv.setText("途径"+bean.WayCity+"站");
        }else{
            //求购
            holder.binding.askBuyLayout.setVisibility(View.VISIBLE);
            holder.binding.supplyLayout.setVisibility(View.GONE);
            holder.binding.timeTv2.setText("用车时间: "+bean.arriveDate);
            holder.binding.startAddressTv2.setText(bean.leavingPlace);
            holder.binding.endAddressTv2.setText(bean.arrivePlace);
            holder.binding.distanceTv2.setText(bean.stance+"km");
            holder.binding.params1.setText("体积: "+bean.Volume+"立方米　包装方式: "+bean.PackTypeName);
            holder.binding.params2.setText("货物: "+bean.goods+"　重量: "+bean.Weight+"kg");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemCartRideCollectBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
