/*
 * Shows metal supply offers in a RecyclerView. Each bind rebuilds a small tag strip from IsRules
 * and IsCuts, then fills name, dimensions, minimum order and stock, user type, price, distance and
 * savings percentage. Tapping a row opens the supply detail with mode 1, and the distance line
 * follows the same stored-location rule as the buy-request list.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.ItemMetalSupplyBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

/**
 * 金属供应
 *
 */

public class MetalSupplyAdapter extends RecyclerView.Adapter<MetalSupplyAdapter.MyViewHolder> {
	/**
	 * The tag padding is converted once in the constructor from 5 dp to pixels with
	 * ToolsUtils.dip2px, then reused for every tag.
	 */
	private int padding = 0;
	private Context mContext;
	private List<ProductListBean.ListBean.ProductModelsBean> mDatas;

	public MetalSupplyAdapter(Context context, List<ProductListBean.ListBean.ProductModelsBean> mList) {
		mContext = context;
		padding = ToolsUtils.dip2px(mContext, 5);
		mDatas = mList;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_metal_supply,parent,false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		final ProductListBean.ListBean.ProductModelsBean bean = mDatas.get(position);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SupplyDetailActivity.actionStart(mContext, bean.ProductId, 1);
			}
		});

		// Holders are recycled, so without clearing, each bind would append four more children to
		// the tags left by the previous row.
		holder.binding.itemTableLayout.removeAllViews();
		// The loop makes two passes, IsRules on k=0 and IsCuts on k=1. Each tag is followed by a
		// TextView holding a single space as a gap, so the strip always ends up with four
		// children.
		for (int k = 0; k < 2; k++) {
			TextView textView = new TextView(mContext);
			// The tag is added even when IsRules or IsCuts is empty, in which case it shows only
			// its padded background.
			if (0 == k) textView.setText(bean.IsRules);
			else textView.setText(bean.IsCuts);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textView.setPadding(padding, 0, padding, 0);
            textView.setBackgroundResource(R.drawable.table_background);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			holder.binding.itemTableLayout.addView(textView);
			TextView textSpace = new TextView(mContext);
			textSpace.setText(" ");
			textSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			holder.binding.itemTableLayout.addView(textSpace);
		}

		holder.binding.goodsNameTv.setText(bean.ProductName);
		holder.binding.sizeTv.setText("厚:" + bean.Thickness + "mm　宽:" + bean.Width + "mm　长:" + bean.Length + "mm");
		holder.binding.numTv.setText(bean.SaleLimitCount + "kg起订　|　库存" + bean.Stock + "kg");
		holder.binding.companyNameTv.setText(bean.BusinessType == 1 ? "个人用户" : "企业用户");
		holder.binding.priceTv.setText("￥" + BigDecimalUtil.toPriceFormat(bean.MarketPrice) + "元/kg");
		holder.binding.distanceTv.setText(bean.Stance + "km");
		holder.binding.percentageRtv.setText("省" + ToolsUtils.toDoubleMax2Decimal(bean.Percentage) + "%");
		// The line is hidden only when both stored coordinates are empty. Visibility is set again
		// on every bind so that a recycled holder does not keep the previous row's state.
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
		ItemMetalSupplyBinding binding;
		public MyViewHolder(View itemView) {
			super(itemView);

			binding = DataBindingUtil.bind(itemView);
		}
	}

}
