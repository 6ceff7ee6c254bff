/*
 * Lists article entries in a RecyclerView through data binding; each row holds two alternative
 * layouts, and Kind decides which one is shown and filled. Tapping a row opens
 * SupplyDetailActivity with the ProductId of the item at the row's current position.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.bean.MyMetalMarketBean;
import com.zensatro.feipeng.databinding.ItemMyElectronMarketBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;

import java.util.List;

public class MyElectronMarketAdapter extends RecyclerView.Adapter<MyElectronMarketAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyMetalMarketBean.ListBean.ArticleModelsBean> mDatas;

    public MyElectronMarketAdapter(Context context, List<MyMetalMarketBean.ListBean.ArticleModelsBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_electron_market, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        MyMetalMarketBean.ListBean.ArticleModelsBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time by layout position rather than taken
                // from the bind, so the tap uses whatever item the row shows now.
                SupplyDetailActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).ProductId, 2);
            }
        });
        // Each branch sets both layouts' visibility because holders are recycled; a Kind other
        // than 1 or 2 touches neither, so such a row keeps the layout and text of its previous
        // bind.
        if (bean.Kind == 1) {//求购
            holder.binding.supplyLayout.setVisibility(View.GONE);
            holder.binding.askBuyLayout.setVisibility(View.VISIBLE);

            //设置Ui
            holder.binding.goodsNameTv2.setText(bean.CategoryName);
            holder.binding.modelTv2.setText("型号: " + bean.ProductCode + "　|　规格: " + bean.Manufacturer);
            holder.binding.quantityTv2.setText("求购量: " + bean.Stock + "个");
            // MarketPrice goes through BigDecimalUtil.toPriceFormat and is wrapped as a per-unit
            // price.
            holder.binding.priceTv2.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个");
        } else if (bean.Kind == 2) {//供应
            holder.binding.askBuyLayout.setVisibility(View.GONE);
            holder.binding.supplyLayout.setVisibility(View.VISIBLE);

            holder.binding.goodsNameTv.setText(bean.CategoryName);
            holder.binding.modelTv.setText("型号: " + bean.ProductCode + "　|　规格: " + bean.Manufacturer);
            // The supply variant puts Stock and SaleLimitCount on one line, where the ask-buy
            // variant shows only Stock.
            holder.binding.stockTv.setText("库存: " + bean.Stock + "个　起订量: " + bean.SaleLimitCount + "个");
            holder.binding.priceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/个");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemMyElectronMarketBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
