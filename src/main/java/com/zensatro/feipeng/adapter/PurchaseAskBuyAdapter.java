/*
 * Shows ask-to-buy product entries in a RecyclerView, one row per ProductListBean product model
 * from the list the caller passes in. onCreateViewHolder inflates item_purchase_ask_buy and binds
 * it with data binding. onBindViewHolder copies one bean's fields into that binding and sets a
 * click that opens SupplyDetailActivity with the product id and mode 1. The adapter keeps the
 * caller's list reference rather than a copy, so edits to that list reach the screen only after
 * the caller notifies the adapter.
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
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.ItemPurchaseAskBuyBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ShareUtil;

import java.util.List;

/**
 * desc: 询货 物品列表
 */
public class PurchaseAskBuyAdapter extends RecyclerView.Adapter<PurchaseAskBuyAdapter.MyViewHolder> {

    private Context mContext;
    private List<ProductListBean.ListBean.ProductModelsBean> mDatas;

    public PurchaseAskBuyAdapter(Context context, List<ProductListBean.ListBean.ProductModelsBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public PurchaseAskBuyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_ask_buy, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bean is captured when the row is bound, so a click opens the product last bound to
        // this holder; rebinding a recycled holder replaces the listener.
        final ProductListBean.ListBean.ProductModelsBean bean = mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
            }
        });

        holder.binding.goodsNameTv.setText(bean.ProductName);  //名称
        holder.binding.sizeTv.setText("厚:" + (bean.Thickness < 0 ? "其它" : bean.Thickness + "mm") +
                "　宽:" + (bean.Width < 0 ? "其它" : bean.Width + "mm") +
                "　长:" + (bean.Length < 0 ? "其它" : bean.Length + "mm")); //尺寸
        holder.binding.weightTv.setText("重量: " + bean.Stock + "kg"); //重量
        holder.binding.timeTv.setText("有效期: " + bean.EndDate);  //有效期
        // Only BusinessType 1 gets the individual-user label; every other value, including 0, gets
        // the enterprise label.
        holder.binding.companyNameTv.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
        holder.binding.priceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg"); //价格

        holder.binding.distanceTv.setText(bean.Stance + "km"); //距离

        // The distance is hidden only when the stored latitude and longitude are both null or
        // empty; if either is present it stays visible. Visibility is set on every bind because a
        // recycled holder keeps the previous row's state.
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
        ItemPurchaseAskBuyBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
