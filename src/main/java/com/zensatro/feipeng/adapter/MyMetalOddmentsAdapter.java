/*
 * Binds a list of metal listings into RecyclerView rows. Each row shows one of four sub-layouts
 * inside a single item layout, chosen by the bean's SaleType and kind values. onCreateViewHolder
 * inflates the shared item layout, and the holder attaches its data binding. onBindViewHolder then
 * hides three sub-layouts, shows the chosen one and fills its text views from the bean. Rows with
 * SaleType 1 or 2 and kind 2 also get a small tag row, built at bind time from two labelled
 * TextViews, and tapping any row opens the supply detail screen for that row's ProductId.
 */
package com.zensatro.feipeng.adapter;

import android.annotation.SuppressLint;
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
import com.zensatro.feipeng.bean.MyMetalMarketBean;
import com.zensatro.feipeng.databinding.ItemMyMetalOddmentsBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

public class MyMetalOddmentsAdapter extends RecyclerView.Adapter<MyMetalOddmentsAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * Held by reference and read on every bind, count and click, so changes to the caller's list
     * show only once the adapter is notified of them.
     */
    private List<MyMetalMarketBean.ListBean.ArticleModelsBean> mDatas;

    private int padding = 0;

    public MyMetalOddmentsAdapter(Context context, List<MyMetalMarketBean.ListBean.ArticleModelsBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
        // Five dp is converted once to pixels for the current screen density and reused as the
        // left and right padding of each tag TextView.
        padding = ToolsUtils.dip2px(mContext,5);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the item layout's own size parameters take effect.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_metal_oddments, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final MyMetalMarketBean.ListBean.ArticleModelsBean bean = mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks up the item at the holder's layout position when the tap happens, not the
                // position it was bound at, so the tap follows whatever row the holder shows then;
                // the constant 2 is passed unchanged to the detail screen.
                SupplyDetailActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).ProductId,2);
            }
        });

        // Each branch hides three layouts and shows one, because a recycled holder keeps the
        // previous row's visibility. If SaleType is not 1, 2 or 3, or the kind value is not 1 or 2,
        // nothing is set and the row keeps whatever the holder showed last.
        if(bean.SaleType == 1 || bean.SaleType == 2){
            // This test reads the lowercase kind field, while the SaleType 3 branch below reads
            // Kind; Java treats these as two separate fields of the bean.
            if(mDatas.get(position).kind == 1){
                holder.binding.supplyLayout.setVisibility(View.GONE);
                holder.binding.purchaseSupplyLayout.setVisibility(View.GONE);
                holder.binding.purchaseAskBuyLayout.setVisibility(View.GONE);
                holder.binding.askBuyLayout.setVisibility(View.VISIBLE);

                holder.binding.goodsNameTv2.setText(bean.ProductName);
                // Dimensions are concatenated as they come, so a negative value prints as a
                // negative number here, unlike the SaleType 3 rows, which replace it with a
                // placeholder.
                holder.binding.sizeTv2.setText("厚:"+bean.Thickness+"mm　宽:"+bean.Width+"mm　长:"+bean.Length+"mm");
                holder.binding.numTv2.setText("求购量："+bean.Stock+"kg");
                holder.binding.timeTv2.setText(bean.AddedDate);
                holder.binding.priceTv2.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");


            }else if(mDatas.get(position).kind == 2){
                holder.binding.purchaseSupplyLayout.setVisibility(View.GONE);
                holder.binding.purchaseAskBuyLayout.setVisibility(View.GONE);
                holder.binding.askBuyLayout.setVisibility(View.GONE);
                holder.binding.supplyLayout.setVisibility(View.VISIBLE);

                // Clearing first is needed because the holder may be recycled; without it, each
                // rebind would append four more views after the tags left from the previous row.
                holder.binding.itemTableLayout.removeAllViews();
                // The two passes add four children in this order: the IsRules tag, a spacer, the
                // IsCuts tag and a second spacer.
                for(int i=0;i<2;i++){
                    TextView tv = new TextView(mContext);
                    if(i==0){
                        tv.setText(bean.IsRules);
                    }else {
                        tv.setText(bean.IsCuts);
                    }
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                    tv.setPadding(padding,0,padding,0);
                    tv.setBackgroundResource(R.drawable.table_background);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tv.setLayoutParams(layoutParams);
                    holder.binding.itemTableLayout.addView(tv);

                    // A one-space TextView with no background serves as the gap between
                    // neighbouring tags.
                    TextView textViewBlank = new TextView(mContext);
                    textViewBlank.setText(" ");
                    LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textViewBlank.setLayoutParams(layoutParams1);
                    holder.binding.itemTableLayout.addView(textViewBlank);
                }

                holder.binding.goodsNameTv.setText(bean.ProductName);
                holder.binding.sizeTv.setText("厚:"+bean.Thickness+"mm　宽:"+bean.Width+"mm　长:"+bean.Length+"mm");
                holder.binding.numTv.setText(bean.SaleLimitCount+"kg起订　|　库存"+bean.Stock+"kg");
                holder.binding.timeTv.setText(bean.AddedDate);
                holder.binding.priceTv.setText("￥"+ BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");

            }
        }else if(bean.SaleType == 3){
            if(bean.Kind == 1){
                holder.binding.purchaseSupplyLayout.setVisibility(View.GONE);
                holder.binding.supplyLayout.setVisibility(View.GONE);
                holder.binding.askBuyLayout.setVisibility(View.GONE);
                holder.binding.purchaseAskBuyLayout.setVisibility(View.VISIBLE);

                holder.binding.goodsNameTv4.setText(bean.ProductName);
                holder.binding.sizeTv4.setText("厚:"+(bean.Thickness < 0 ? "其它" : (bean.Thickness + "mm"))+"　宽:"+(bean.Width < 0 ? "其它" : (bean.Width + "mm"))+"　长:"+(bean.Length < 0 ? "其它" : (bean.Length + "mm")));
                holder.binding.weightTv4.setText("重量: "+bean.Stock+"kg");
                holder.binding.timeTv4.setText("有效期: "+bean.EndDate);
                holder.binding.postTimeTv4.setText(bean.AddedDate);
                holder.binding.priceTv4.setText("￥"+BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");


            }else if(bean.Kind == 2){
                //供货布局
                holder.binding.supplyLayout.setVisibility(View.GONE);
                holder.binding.purchaseAskBuyLayout.setVisibility(View.GONE);
                holder.binding.askBuyLayout.setVisibility(View.GONE);
                holder.binding.purchaseSupplyLayout.setVisibility(View.VISIBLE);


                holder.binding.goodsNameTv3.setText(bean.ProductName);
                // The name is read through AttributeModel and then AttributevaluesModel, so both
                // must be set on beans that reach this branch (SaleType 3 with Kind 2).
                holder.binding.typeTv3.setText("表面处理: "+bean.AttributeModel.AttributevaluesModel.Name);
                holder.binding.sizeTv3.setText("厚:"+(bean.Thickness < 0 ? "其它" : (bean.Thickness + "mm"))+"　宽:"+(bean.Width < 0 ? "其它" : (bean.Width + "mm"))+"　长:"+(bean.Length < 0 ? "其它" : (bean.Length + "mm")));
                holder.binding.weightTv3.setText("剩余重量: "+bean.Stock+"kg | "+"起订量: "+bean.SaleLimitCount+"kg");
                holder.binding.timeTv3.setText("截止时间: "+bean.EndDate);
                holder.binding.priceTv3.setText("￥"+BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");


            }

        }

    }

    @Override
    public int getItemCount() {
        // The count is read from the current list on each call, so it always matches the list that
        // binding and clicks index into.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        ItemMyMetalOddmentsBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the generated binding for the inflated item layout, and
            // its fields are the views that onBindViewHolder writes to.
            binding = DataBindingUtil.bind(itemView);
        }


    }

}
