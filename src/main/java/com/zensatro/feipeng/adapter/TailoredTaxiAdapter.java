/*
 * Fills item_tailored_taxi rows from a list of CartModelBean entries, using the data-binding
 * object each holder takes from its row view. onBindViewHolder writes the bean's fields into the
 * labels and makes a row tap open TaxiDetailActivity with the bean's CartId. It also reads the
 * stored latitude and longitude through ShareUtil to decide whether the distance label shows.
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
import com.zensatro.feipeng.activity.TaxiDetailActivity;
import com.zensatro.feipeng.bean.CartListBean;
import com.zensatro.feipeng.databinding.ItemTailoredTaxiBinding;
import com.zensatro.feipeng.util.PhoneUtils;
import com.zensatro.feipeng.util.ShareUtil;

import java.util.List;

public class TailoredTaxiAdapter extends RecyclerView.Adapter<TailoredTaxiAdapter.MyViewHolder> {
    private Context mContext;
    private List<CartListBean.ListBean.CartModelBean> mData;


    public TailoredTaxiAdapter(Context mContext, List<CartListBean.ListBean.CartModelBean> mList) {
        this.mContext = mContext;
        this.mData = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tailored_taxi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // bean is final so the listener below can capture it; each bind replaces the listener the
        // recycled holder had for its previous row.
        final CartListBean.ListBean.CartModelBean bean = mData.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaxiDetailActivity.actionStart(mContext, bean.CartId, 1);
            }
        });

        // Only row 0 whose CartName equals the fixed marker string shows the top divider; every
        // other row hides it, which also resets recycled holders.
        if ("-67!%^()00001".equals(bean.CartName) && position == 0) {
            holder.binding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dividerTop.setVisibility(View.GONE);
        }

        // The same marker picks the date prefix: 收藏时间 for marked rows, 发布时间 for the rest.
        holder.binding.postTimeTv.setText("-67!%^()00001".equals(bean.CartName) ? "收藏时间：" + bean.AddedDate : "发布时间：" + bean.AddedDate);
        holder.binding.cartNameTv.setText(bean.TypeName);
        holder.binding.deadWeightTv.setText("载重：" + bean.DeadWeight + "t");
        holder.binding.stanceTv.setText(bean.Stance + "km");
        holder.binding.contactNameTv.setText("联系人：" + bean.Name);
        holder.binding.contactPhoneTv.setText("联系电话：" + PhoneUtils.toPhone(bean.Phone));

        // The distance label hides only when both values are empty; with latitude set and
        // longitude empty it still shows.
        if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
            holder.binding.stanceTv.setVisibility(View.GONE);
        } else {
            holder.binding.stanceTv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemTailoredTaxiBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
