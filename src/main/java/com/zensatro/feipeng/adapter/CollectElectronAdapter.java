/*
 * Lists saved electronic-component products with a data-bound layout that has a supply block and a
 * request block. Only one block is visible per row, chosen by Kind. Rows show name, model code,
 * manufacturer, stock or wanted quantity, and a price formatted by BigDecimalUtil.toPriceFormat.
 * Tapping a row opens SupplyDetailActivity for the product's ProductId with the constant 1.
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
import com.zensatro.feipeng.bean.CollectMetalBean;
import com.zensatro.feipeng.databinding.ItemElectronCollectBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;

import java.util.List;

public class CollectElectronAdapter extends RecyclerView.Adapter<CollectElectronAdapter.MyViewHolder> {

    private Context mContext;
    private List<CollectMetalBean.ListBean> mDatas;

    public CollectElectronAdapter(Context context, List<CollectMetalBean.ListBean> mList) {
        mContext = context;
        mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_electron_collect, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // bean is final so the click listener captures this row's item. Rebinding a recycled
        // holder installs a new listener holding the new item.
        final CollectMetalBean.ListBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
            }
        });
        // Set in both branches so that a recycled holder that was once row 0 does not carry the
        // divider to another row.
        if (position == 0) {
            holder.binding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dividerTop.setVisibility(View.GONE);
        }
        // Each branch sets the visibility of both blocks, so a recycled holder never shows both.
        // Any Kind other than 2 is shown as a request.
        if (bean.Kind == 2) {
            //供应
            holder.binding.supplyLayout.setVisibility(View.VISIBLE);
            holder.binding.askBuyLayout.setVisibility(View.GONE);
            holder.binding.goodsNameTv.setText(bean.ProductName);
            holder.binding.modelTv.setText("型号: " + bean.ProductCode + "　|　规格: " + bean.Manufacturer);
            holder.binding.stockTv.setText("库存: "+bean.Stock+"个　起订量: "+bean.SaleLimitCount+"个");
            holder.binding.priceTv.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/个");
        } else {
            //求购
            holder.binding.supplyLayout.setVisibility(View.GONE);
            holder.binding.askBuyLayout.setVisibility(View.VISIBLE);
            holder.binding.goodsNameTv2.setText(bean.ProductName);
            holder.binding.modelTv2.setText("型号: " + bean.ProductCode + "　|　规格: " + bean.Manufacturer);
            // Request rows reuse the Stock field as the wanted quantity.
            holder.binding.quantityTv2.setText("求购量: "+bean.Stock+"个");
            holder.binding.priceTv2.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/个");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemElectronCollectBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
