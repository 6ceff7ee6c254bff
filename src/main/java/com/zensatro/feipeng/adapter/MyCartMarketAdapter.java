/*
 * Lists CartModelBean entries in a RecyclerView through data binding, filling each row with the
 * labelled post time, type, load, contact name and phone, and opening TaxiDetailActivity for the
 * tapped row.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.TaxiDetailActivity;
import com.zensatro.feipeng.bean.CartInfoListBean;
import com.zensatro.feipeng.databinding.ItemMyCartMarketBinding;
import com.zensatro.feipeng.util.PhoneUtils;

import java.util.List;

public class MyCartMarketAdapter extends RecyclerView.Adapter<MyCartMarketAdapter.MyViewHolder> {

    private Context mContext;
    private List<CartInfoListBean.ListBean.CartModelBean> mDatas;

    public MyCartMarketAdapter(Context context, List<CartInfoListBean.ListBean.CartModelBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_cart_market, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The bean is final so the click listener captures the item bound here; when the holder is
        // recycled and rebound, it gets a new listener with the new bean.
        final CartInfoListBean.ListBean.CartModelBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's CartId and the fixed value 2 as the third argument.
                TaxiDetailActivity.actionStart(mContext, bean.CartId, 2);
            }
        });
        holder.binding.postTimeTv.setText("发布时间：" + bean.AddedDate);
        holder.binding.cartNameTv.setText(bean.TypeName);
        // DeadWeight is shown with a trailing t, so a value of 5 reads 载重：5t.
        holder.binding.deadWeightTv.setText("载重：" + bean.DeadWeight + "t");
        holder.binding.contactNameTv.setText("联系人：" + bean.Name);
        // The raw phone is passed through PhoneUtils.toPhone before display.
        holder.binding.contactPhoneTv.setText("联系电话：" + PhoneUtils.toPhone(bean.Phone));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemMyCartMarketBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the already inflated row, so
            // its fields reach the layout's views without findViewById.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
