/*
 * Shows supply product entries for purchasing in a RecyclerView, one row per ProductListBean
 * product model from the list the caller passes in. onCreateViewHolder inflates
 * item_purchase_supply and binds it with data binding. onBindViewHolder writes the name, surface
 * treatment, size, stock, minimum order, end time, price, distance and savings percentage into
 * that binding. A click on a row opens SupplyDetailActivity with the product id and mode 1. The
 * caller's list is kept by reference.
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
import com.zensatro.feipeng.databinding.ItemPurchaseSupplyBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

/**
 * desc: 采购供应 物品列表
 */
public class PurchaseSupplyAdapter extends RecyclerView.Adapter<PurchaseSupplyAdapter.MyViewHolder> {

    private Context mContext;
    private List<ProductListBean.ListBean.ProductModelsBean> mDatas;
    private int padding = 0;

    public PurchaseSupplyAdapter(Context context, List<ProductListBean.ListBean.ProductModelsBean> mList) {
        this.mContext = context;
        // Converts 2 dp to pixels once, through ToolsUtils.dip2px, when the adapter is created.
        this.padding = ToolsUtils.dip2px(mContext, 2);
        this.mDatas = mList;
    }

    @Override
    public PurchaseSupplyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_supply, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The bean is captured at bind time, so the click always refers to the product last bound
        // to this holder.
        final ProductListBean.ListBean.ProductModelsBean bean = mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
            }
        });

        holder.binding.goodsNameTv.setText(bean.ProductName);  //名称
        // Requires AttributeModel and its AttributevaluesModel to be non-null; a missing one
        // throws NullPointerException while the row binds.
        holder.binding.typeTv.setText("表面处理: " + bean.AttributeModel.AttributevaluesModel.Name); //表面处理
        holder.binding.sizeTv.setText("厚:" + (bean.Thickness < 0 ? "其它" : bean.Thickness + "mm") +
                "　宽:" + (bean.Width < 0 ? "其它" : bean.Width + "mm") +
                "　长:" + (bean.Length < 0 ? "其它" : bean.Length + "mm")); //尺寸
        // Remaining stock and minimum order share one line, e.g. Stock 500 and SaleLimitCount 50
        // give "剩余重量: 500kg | 起订量: 50kg".
        holder.binding.weightTv.setText("剩余重量: " + bean.Stock + "kg | 起订量: " + bean.SaleLimitCount + "kg"); //剩余重量、起订量
        holder.binding.timeTv.setText("截止时间: " + bean.EndDate);  //截止时间
        holder.binding.priceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg"); //价格
        holder.binding.distanceTv.setText(bean.Stance + "km"); //距离
        holder.binding.percentageRtv.setText("省" + ToolsUtils.toDoubleMax2Decimal(bean.Percentage) + "%");//占比

        // Hidden only when both stored coordinates are null or empty, and reset on every bind so a
        // recycled row does not keep the last row's visibility.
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
        ItemPurchaseSupplyBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
