/*
 * Binds a user's collected metal listings into a RecyclerView, with one item_purchase_collect row
 * per CollectMetalBean.ListBean in the list passed to the constructor. Each row contains both a
 * supply layout and an ask-buy layout. onBindViewHolder shows one of them and hides the other
 * according to the bean's Kind, so one view type serves both kinds. The adapter keeps the caller's
 * list reference, so the caller changes that list and notifies the adapter itself. Tapping any row
 * opens SupplyDetailActivity for that product.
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
import com.zensatro.feipeng.databinding.ItemPurchaseCollectBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

public class CollectPurchaseAdapter extends RecyclerView.Adapter<CollectPurchaseAdapter.MyViewHolder> {

    private Context mContext;

    private int padding=0;

    private List<CollectMetalBean.ListBean> mDatas;

    public CollectPurchaseAdapter(Context mContext, List<CollectMetalBean.ListBean> mList) {
        this.mContext=mContext;
        // Converts 5 dp to pixels for the current screen density and stores the result in padding.
        this.padding= ToolsUtils.dip2px(mContext,5);
        this.mDatas=mList;
    }

    @Override
    public CollectPurchaseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(mContext).inflate(R.layout.item_purchase_collect,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectPurchaseAdapter.MyViewHolder holder, int position) {
        // The bean is captured as final at bind time, so the click listener opens the product this
        // holder showed when it was last bound.
        final CollectMetalBean.ListBean bean=mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
            }
        });

        // Both branches are needed because holders are recycled: a view that once showed row 0
        // would otherwise keep its top divider at any later position.
        if (position==0){
            holder.binding.dividerTop.setVisibility(View.VISIBLE);
        }else {
            holder.binding.dividerTop.setVisibility(View.GONE);
        }
        // Kind 2 selects the supply layout, and every other Kind, including unexpected values,
        // falls through to the ask-buy layout.
        if (bean.Kind==2){
            holder.binding.supplyLayout.setVisibility(View.VISIBLE);
            holder.binding.askBuyLayout.setVisibility(View.GONE);
            holder.binding.goodsNameTv.setText(bean.ProductName);
            // The surface-treatment text is cleared when either model is missing, so a recycled
            // row never shows the previous item's value.
            if (bean.AttributeModel!=null&&bean.AttributeModel!=null&&bean.AttributeModel.AttributevaluesModel!=null&&bean.AttributeModel.AttributevaluesModel!=null){
                holder.binding.typeTv.setText("表面处理: "+bean.AttributeModel.AttributevaluesModel.Name);
            }else {
                holder.binding.typeTv.setText("");
            }
            holder.binding.sizeTv.setText("厚:"+bean.Thickness+"mm　宽:"+bean.Width+"mm　长:"+bean.Length+"mm");
            holder.binding.weightTv.setText("剩余重量: "+bean.Stock+"kg | 起订量: "+bean.SaleLimitCount+"kg");
            holder.binding.timeTv.setText("截止时间: "+bean.EndDate);
            holder.binding.priceTv.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");
            holder.binding.distanceTv.setText(bean.Stance+"km");
            holder.binding.percentageRtv.setText("省"+ToolsUtils.toDoubleMax2Decimal(bean.Percentage)+"%");
        }else {
            holder.binding.supplyLayout.setVisibility(View.GONE);
            holder.binding.askBuyLayout.setVisibility(View.VISIBLE);
            holder.binding.goodsNameTv2.setText(bean.ProductName);
            holder.binding.sizeTv2.setText("厚:"+bean.Thickness+"mm　宽:"+bean.Width+"mm　长:"+bean.Length+"mm");
            holder.binding.weightTv2.setText("重量: "+bean.Stock+"kg");
            holder.binding.timeTv2.setText("有效期: "+bean.EndDate);
            // BusinessType 1 is labelled as a personal user, and any other value, not just one
            // specific code, is labelled as an enterprise user.
            holder.binding.companyNameTv2.setText(bean.BusinessType==1?"个人用户":"企业用户");
            holder.binding.priceTv2.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");
            holder.binding.distanceTv2.setText(bean.Stance+"km");
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        ItemPurchaseCollectBinding binding;
        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding to the inflated row once, so
            // later binds reuse its view references instead of looking them up again.
            binding= DataBindingUtil.bind(itemView);
        }
    }

}
