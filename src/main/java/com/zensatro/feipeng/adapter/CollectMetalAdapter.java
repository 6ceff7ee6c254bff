/*
 * Lists saved metal-stock products in a data-bound layout with separate supply and request blocks,
 * one chosen per row by Kind. Supply rows also get a tag row built in code, made of two small
 * bordered TextViews holding IsRules and IsCuts, each followed by a spacer. Supply rows also show
 * size, quantity, seller type, price, distance and a saving percentage. Request rows show size,
 * wanted quantity, seller type, price and distance. Tapping a row opens SupplyDetailActivity with
 * the ProductId. The tag padding is converted from dp to pixels once, in the constructor.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.bean.CollectMetalBean;
import com.zensatro.feipeng.databinding.ItemMetalCollectBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

public class CollectMetalAdapter extends RecyclerView.Adapter<CollectMetalAdapter.MyViewHolder> {

    private Context mContext;
    private List<CollectMetalBean.ListBean> mDatas;
    /**
     * Horizontal padding of each tag in pixels: 5 dp converted by ToolsUtils.dip2px, then reused
     * by every bind.
     */
    private int padding = 0;

    public CollectMetalAdapter(Context context, List<CollectMetalBean.ListBean> mList) {
        mContext = context;
        padding = ToolsUtils.dip2px(mContext, 5);
        mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_metal_collect, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CollectMetalBean.ListBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
            }
        });
        if (position == 0) {
            holder.binding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dividerTop.setVisibility(View.GONE);
        }
        if (bean.Kind == 2) {
            //供应
            holder.binding.supplyLayout.setVisibility(View.VISIBLE);
            holder.binding.askBuyLayout.setVisibility(View.GONE);
            // Cleared first because the holder may be recycled. Without this, each rebind would
            // append another set of tags to the old ones.
            holder.binding.itemTableLayout.removeAllViews();
            // Runs exactly twice and adds four children in order: the IsRules tag, a spacer, the
            // IsCuts tag, a spacer. Each spacer is a one-space TextView that makes the gap after a
            // tag.
            for (int i = 0; i < 2; i++) {
                TextView tv = new TextView(mContext);
                if (i == 0) {
                    tv.setText(bean.IsRules);
                } else {
                    tv.setText(bean.IsCuts);
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setPadding(padding, 0, padding, 0);
                tv.setBackgroundResource(R.drawable.table_background);
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.binding.itemTableLayout.addView(tv);

                TextView tv2 = new TextView(mContext);
                tv2.setText(" ");
                tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder.binding.itemTableLayout.addView(tv2);
            }
            holder.binding.goodsNameTv.setText(bean.ProductName);
            holder.binding.sizeTv.setText("厚:" + bean.Thickness + "mm　宽:" + bean.Width + "mm　长:" + bean.Length + "mm");
            holder.binding.numTv.setText(bean.SaleLimitCount + "kg起订　|　库存" + bean.Stock + "kg");
            // BusinessType 1 shows the personal-user label. Any other value, including 0, shows
            // the company-user label.
            holder.binding.companyNameTv.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
            holder.binding.priceTv.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");
            holder.binding.distanceTv.setText(bean.Stance + "km");
            holder.binding.percentageRtv.setText("省" + ToolsUtils.toDoubleMax2Decimal(bean.Percentage) + "%");
        } else {
            //求购
            holder.binding.supplyLayout.setVisibility(View.GONE);
            holder.binding.askBuyLayout.setVisibility(View.VISIBLE);
            holder.binding.goodsNameTv2.setText(bean.ProductName);
            holder.binding.sizeTv2.setText("厚:" + bean.Thickness + "mm　宽:" + bean.Width + "mm　长:" + bean.Length + "mm");
            // Request rows reuse the Stock field as the wanted quantity, in kilograms.
            holder.binding.numTv2.setText("求购量："+bean.Stock+"kg");
            holder.binding.companyNameTv2.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
            holder.binding.priceTv2.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");
            holder.binding.distanceTv2.setText(bean.Stance + "km");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemMetalCollectBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
