/*
 * Shows one card per material type with three price lines in yuan per kilogram. It highlights the
 * spare-material price and opens the daily market screen for the card's category on tap.
 * onBindViewHolder writes the plain text first, and setTextView then rebuilds that same text with
 * color and size spans. The spans therefore depend on the label lengths written just before.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.DailyMarketActivity;
import com.zensatro.feipeng.bean.HomeBean;
import com.zensatro.feipeng.databinding.ItemHomeDailyMarketBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;

import java.util.List;

public class HomeDailyMarketAdapter extends RecyclerView.Adapter<HomeDailyMarketAdapter.MyViewHolder>{
	
	private Context mContext;
	private List<HomeBean.ListBean.TypeExtendModelBean> mDatas;

	public HomeDailyMarketAdapter(Context context, List<HomeBean.ListBean.TypeExtendModelBean> typeExtendModel) {
		this.mContext = context;
		this.mDatas = typeExtendModel;
	}

	@Override
	public HomeDailyMarketAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View holder = LayoutInflater.from(mContext).inflate(R.layout.item_home_daily_market, parent, false);
		return new MyViewHolder(holder);
	}

	@Override
	public void onBindViewHolder(final HomeDailyMarketAdapter.MyViewHolder holder, final int position) {
        final HomeBean.ListBean.TypeExtendModelBean bean = mDatas.get(position);
        holder.binding.goodsNameTv.setText(bean.TypeName);
        // Each line is a fixed label, a full-width space, the price formatted by
        // BigDecimalUtil.toPriceFormat, and the unit suffix.
        holder.binding.newMaterialPriceTv.setText("新料到厂价(含税)　"+
                BigDecimalUtil.toPriceFormat(bean.NewReferencePrice)
                +"元/kg");
        holder.binding.oddmentsPriceTv.setText("可用余料(不含税)　"+
                BigDecimalUtil.toPriceFormat(bean.WastePrice)
                +"元/kg");
        holder.binding.scrapMaterialPriceTv.setText("废　　料(不含税)　"+
                BigDecimalUtil.toPriceFormat(bean.UsedReferencePrice)
                +"元/kg");
        // Start index 10 is the length of the label before the price: four characters, a
        // five-character parenthesis and one full-width space. If the price formatted as 12.50,
        // the text would be 19 characters long and the span 10 to 19 would cover "12.50元/kg".
        // Changing that label's length means changing this start index too.
        setTextView(holder.binding.oddmentsPriceTv,10,holder.binding.oddmentsPriceTv.getText().toString().length());


		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The item is looked up by the holder's layout position at tap time, not by the
				// position captured at bind time.
				DailyMarketActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).categroyId);
			}
		});

	}
    /**
     * Replaces the text of textView with a copy that is red-toned (text_dc0e2d) and 1.1 times
     * larger over the range from start up to, but not including, end. The end must not exceed the
     * text's length, or setSpan throws.
     */
    private void setTextView(TextView textView, int start, int end) {

        //设置字体颜色和大小
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textView.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.text_dc0e2d));
        spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // EXCLUSIVE_EXCLUSIVE keeps the spans from stretching over text later inserted at either
        // edge.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.1f);
        spannableStringBuilder.setSpan(relativeSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

    }
	@Override
	public int getItemCount() {
		return mDatas.size();
	}
	class MyViewHolder extends RecyclerView.ViewHolder {

		ItemHomeDailyMarketBinding binding;
		public MyViewHolder(View itemView) {
			super(itemView);

			binding = DataBindingUtil.bind(itemView);
		}

	}


}
