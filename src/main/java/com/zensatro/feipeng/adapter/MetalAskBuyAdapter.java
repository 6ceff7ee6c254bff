/*
 * Shows metal buy requests in a RecyclerView, with one layout per product model. Each bind
 * captures the row's bean, fills name, dimensions, requested quantity, user type, price and
 * distance, and sets a click that opens the supply detail with mode 1. The distance line is hidden
 * when no stored location exists.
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
import com.zensatro.feipeng.databinding.ItemMetalAskBuyBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ShareUtil;

import java.util.List;

/**
 * 金属求购
 *
 */

public class MetalAskBuyAdapter extends RecyclerView.Adapter<MetalAskBuyAdapter.MyViewHolder> {
	private Context mContext;
	private List<ProductListBean.ListBean.ProductModelsBean> mDatas;

	public MetalAskBuyAdapter(Context context, List<ProductListBean.ListBean.ProductModelsBean> mList) {
		mContext = context;
		mDatas = mList;
	}

	@Override
	public MetalAskBuyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_metal_ask_buy,parent,false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MetalAskBuyAdapter.MyViewHolder holder, int position) {
		// The bean is captured as final, so the click handler opens the product that was bound
		// here, even if the list changes later.
		final ProductListBean.ListBean.ProductModelsBean bean = mDatas.get(position);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
			}
		});

		holder.binding.goodsNameTv.setText(bean.ProductName);
		holder.binding.sizeTv.setText("厚:" + bean.Thickness + "mm　宽:" + bean.Width + "mm　长:" + bean.Length + "mm");
		holder.binding.numTv.setText("求购量：" + bean.Stock + "kg");
		// Only BusinessType 1 shows "个人用户". Every other value, including 0, shows "企业用户".
		holder.binding.companyNameTv.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
		holder.binding.priceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg");
		holder.binding.distanceTv.setText(bean.Stance + "km");
		// The line is hidden only when both stored latitude and longitude are empty. Visibility is
		// set in both branches because recycled holders keep whatever the previous row set.
		if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) &&
				TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
			holder.binding.distanceTv.setVisibility(View.GONE);
		} else {
			holder.binding.distanceTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		ItemMetalAskBuyBinding binding;
		public MyViewHolder(View itemView) {
			super(itemView);

			binding = DataBindingUtil.bind(itemView);
		}
	}
}
