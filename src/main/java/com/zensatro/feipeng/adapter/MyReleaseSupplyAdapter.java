/*
 * Shows a list of product records in a RecyclerView using one of three item layouts. The layout is
 * picked by a single view type that applies to the whole adapter, not to each row. The constructor
 * stores the caller's list, the type, an id that is passed on to the detail screen, and a small
 * padding value. onCreateViewHolder inflates the layout for the current type and wraps it in a
 * binding-backed holder. onBindViewHolder branches on the holder's class to fill the text fields
 * and attach a click that opens SupplyDetailActivity.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.ItemElectronSupplyBinding;
import com.zensatro.feipeng.databinding.ItemMetalSupplyBinding;
import com.zensatro.feipeng.databinding.ItemPurchaseSupplyBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

public class MyReleaseSupplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The caller's list is kept by reference. Its size sets the row count, and rows read it by
     * index, so the caller must notify the adapter after changing it.
     */
    private List<ProductListBean.ListBean.ProductModelsBean> mDatas;
    private Context mContext;
    /**
     * Type 1 selects the metal layout, 3 the purchase layout, and 4 or 5 the electron layout. Any
     * other value falls back to the metal holder.
     */
    private int mViewType = 1;
    /**
     * Passed unchanged as the second id argument to SupplyDetailActivity.actionStart on every row
     * click, whatever the layout.
     */
    private long mId;
    /**
     * Padding in pixels for the two tag views of metal rows, converted from 2dp once in the
     * constructor.
     */
    private int mPadding = 0;

    public MyReleaseSupplyAdapter(Context context,List<ProductListBean.ListBean.ProductModelsBean> mList,int viewType,long id) {
        mContext = context;
        mPadding = ToolsUtils.dip2px(mContext,2);
        mDatas = mList;
        mViewType = viewType;
        mId = id;
    }

    /**
     * getItemViewType returns this value for every position. Rows that already exist keep their
     * old holders until the adapter is notified and RecyclerView recreates them.
     */
    public void setViewType(int viewType){
        mViewType = viewType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // This first inflation supplies the view only for the fallback branch. The three matched
        // branches inflate their own layout in its place.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_metal_supply,parent,false);
        // The choice is made on mViewType rather than on the viewType argument, though both carry
        // the same value because getItemViewType returns mViewType.
        if (mViewType == 1){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_metal_supply,parent,false);
            holder = new MetalOddViewHolder(view);
        }else if(mViewType == 4 || mViewType == 5){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_electron_supply,parent,false);
            holder = new ElectronOddViewHolder(view);
        }else if(mViewType == 3){
            view = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_supply,parent,false);
            holder = new PurchaseViewHolder(view);
        }else{
            holder = new MetalOddViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        // Dispatch goes by holder class, so each row is filled by the branch that matches the
        // layout its holder was inflated from.
        if(myHolder instanceof MetalOddViewHolder){
            final MetalOddViewHolder holder = (MetalOddViewHolder)myHolder;
            // The bean read at bind time fills the text. The click handler looks the record up
            // again by getLayoutPosition, so it opens whichever record the row shows when tapped.
            final ProductListBean.ListBean.ProductModelsBean bean =  mDatas.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SupplyDetailActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).ProductId,mId,1,true);
                }
            });
            // Holders are recycled, so old tags are cleared first. Without this, each rebind would
            // append two more tags.
            holder.binding.itemTableLayout.removeAllViews();
            // Always builds exactly two tags, IsRules then IsCuts, each followed by a one-space
            // TextView as a gap. The layout ends with four children.
            for (int i = 0;i < 2; i++){
                TextView tv = new TextView(mContext);
                if(i == 0){
                    tv.setText(bean.IsRules);
                }else{
                    tv.setText(bean.IsCuts);
                }
                tv.setPadding(mPadding,mPadding,mPadding,mPadding);
                tv.setBackgroundResource(R.drawable.table_background);
                tv.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder.binding.itemTableLayout.addView(tv);

                TextView textView = new TextView(mContext);
                textView.setText(" ");
                textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                holder.binding.itemTableLayout.addView(textView);
            }

            holder.binding.goodsNameTv.setText(bean.ProductName);
            // Raw values are concatenated with mm units. For example, Thickness 1.5, Width 100 and
            // Length 200 give 1.5mm, 100mm and 200mm in that order.
            holder.binding.sizeTv.setText("厚:"+bean.Thickness+"mm　宽:"+bean.Width+"mm　长:"+bean.Length+"mm");
            holder.binding.numTv.setText(bean.SaleLimitCount+"kg起订　|　库存"+bean.Stock+"kg");
            // BusinessType 1 shows the individual-user label; every other value, including 0,
            // shows the enterprise label.
            holder.binding.companyNameTv.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
            // The price goes through BigDecimalUtil.toPriceFormat and gets a currency sign prefix
            // and a per-kg suffix.
            holder.binding.priceTv.setText("￥"+BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");
            holder.binding.distanceTv.setText(bean.Stance+"km");
            holder.binding.percentageRtv.setText("省"+ToolsUtils.toDoubleMax2Decimal(bean.Percentage)+"%");

            if(TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))){
                holder.binding.distanceTv.setVisibility(View.GONE);
            }else{
                holder.binding.distanceTv.setVisibility(View.VISIBLE);
            }
            holder.binding.distanceTv.setVisibility(View.GONE);

        }else if(myHolder instanceof ElectronOddViewHolder){
            final ElectronOddViewHolder holder = (ElectronOddViewHolder)myHolder;
            // Same pattern as the metal branch: the bean fills the text, and the click re-reads
            // the list by layout position.
            final ProductListBean.ListBean.ProductModelsBean bean =  mDatas.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SupplyDetailActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).ProductId,mId,1,true);
                }
            });
            // Electron rows show CategoryName as the title and use per-piece units in the stock
            // and price lines, while metal and purchase rows show ProductName and per-kg units.
            holder.binding.goodsNameTv.setText(bean.CategoryName);
            holder.binding.modelTv.setText("型号: "+bean.ProductCode+"　|　规格: "+bean.Manufacturer);
            holder.binding.stockTv.setText("库存: "+bean.Stock +"个　起订量: "+bean.SaleLimitCount+"个");
            holder.binding.priceTv.setText("￥"+BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/个");
            holder.binding.distanceTv.setText(bean.Stance+"km");
            holder.binding.distanceTv.setVisibility(View.GONE);

        }else if(myHolder instanceof PurchaseViewHolder){
            final PurchaseViewHolder holder = (PurchaseViewHolder)myHolder;
            final ProductListBean.ListBean.ProductModelsBean bean =  mDatas.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SupplyDetailActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).ProductId,mId,1,true);
                }
            });
            holder.binding.goodsNameTv.setText(bean.ProductName);
            // AttributeModel and its AttributevaluesModel are dereferenced directly, so both must
            // be non-null for purchase rows or binding throws a NullPointerException.
            holder.binding.typeTv.setText("表面处理: "+bean.AttributeModel.AttributevaluesModel.Name);
            holder.binding.sizeTv.setText("厚:"+bean.Thickness+"mm　宽:"+bean.Width+"mm　长:"+bean.Length+"mm");
            holder.binding.weightTv.setText("剩余重量: "+bean.Stock+"kg | 起订量: "+bean.SaleLimitCount+"kg");
            // EndDate is inserted as it stands, with no date formatting.
            holder.binding.timeTv.setText("截止时间: "+bean.EndDate);
            holder.binding.priceTv.setText("￥"+BigDecimalUtil.toPriceFormat(bean.MarketPrice)+"元/kg");
            holder.binding.distanceTv.setText(bean.Stance+"km");
            holder.binding.percentageRtv.setText("省"+ToolsUtils.toDoubleMax2Decimal(bean.Percentage)+"%");

            if(TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))){
                holder.binding.distanceTv.setVisibility(View.GONE);
            }else{
                holder.binding.distanceTv.setVisibility(View.VISIBLE);
            }
            holder.binding.distanceTv.setVisibility(View.GONE);


        }


    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, which is why one adapter never mixes
        // layouts.
        return mViewType;
    }


    /*金属现货*/
    class MetalOddViewHolder extends RecyclerView.ViewHolder{

        /**
         * Generated binding for item_metal_supply. It holds the table layout and text views filled
         * in the metal branch.
         */
        ItemMetalSupplyBinding binding;

        public MetalOddViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches to the view already inflated in onCreateViewHolder, so
            // the binding class must match that layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }


    /*电子元器件*/
    class ElectronOddViewHolder extends RecyclerView.ViewHolder{

        ItemElectronSupplyBinding binding;

        public ElectronOddViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /*求购金属*/
    class PurchaseViewHolder extends RecyclerView.ViewHolder{

        ItemPurchaseSupplyBinding binding;

        public PurchaseViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
