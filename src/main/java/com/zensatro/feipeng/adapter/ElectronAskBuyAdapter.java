/*
 * Shows product request rows in a RecyclerView, with one item_electron_ask_buy row per
 * ProductModelsBean in the caller's list, which is kept by reference. Each bind fills the row's
 * text from the bean: name, model and spec line, requested quantity in pieces, price per piece and
 * distance. It also sets a click that opens SupplyDetailActivity for that product.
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
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.ItemElectronAskBuyBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;

import java.util.List;

public class ElectronAskBuyAdapter extends RecyclerView.Adapter<ElectronAskBuyAdapter.MyViewHolder> {

    private Context mContext;

    private List<ProductListBean.ListBean.ProductModelsBean> mDatas;

    public ElectronAskBuyAdapter(Context mContext, List<ProductListBean.ListBean.ProductModelsBean> mList) {
        this.mContext=mContext;
        this.mDatas=mList;
    }

    @Override
    public ElectronAskBuyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_electron_ask_buy,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ElectronAskBuyAdapter.MyViewHolder holder, int position) {
        // The final bean lets the listener open the product bound here, and each rebind replaces
        // the listener, so taps always follow the item currently shown.
        final ProductListBean.ListBean.ProductModelsBean bean=mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
            }
        });
        holder.binding.goodsNameTv.setText(bean.CategoryName);
        holder.binding.modelTv.setText("型号: "+bean.ProductCode+"　|　规格: "+bean.Manufacturer);
        holder.binding.quantityTv.setText("求购量: "+bean.Stock+"个");
        // The price is formatted by BigDecimalUtil and shown per piece, and the distance that
        // follows is shown in kilometres.
        holder.binding.priceTv.setText("￥"+BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/个");
        holder.binding.distanceTv.setText(bean.Stance+"km");
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Bound once in the constructor, so each bind reuses the generated view references.
         */
        ItemElectronAskBuyBinding binding;
        public MyViewHolder(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }
    }

}
