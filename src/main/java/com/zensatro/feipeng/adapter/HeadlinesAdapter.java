/*
 * Lists article summaries from the home data, each row showing an image, title and date through
 * data binding. Tapping a row opens the headline detail screen with that article's Id. The adapter
 * keeps the caller's list itself, so the row count always follows that list's current size.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.HeadlineDetailActivity;
import com.zensatro.feipeng.bean.HomeBean;
import com.zensatro.feipeng.databinding.ItemHeadlines2Binding;

import java.util.List;

public class HeadlinesAdapter extends RecyclerView.Adapter<HeadlinesAdapter.MyViewHolder>{
	
	private Context mContext;
	private List<HomeBean.ListBean.ArticleModelsBean> mDatas;
	
	public HeadlinesAdapter(Context context, List<HomeBean.ListBean.ArticleModelsBean> articleModels) {
		this.mContext = context;
		this.mDatas = articleModels;
	}

	@Override
	public HeadlinesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View holder = LayoutInflater.from(mContext).inflate(R.layout.item_headlines2, parent, false);
		return new MyViewHolder(holder);
	}

	@Override
	public void onBindViewHolder(final HeadlinesAdapter.MyViewHolder holder, final int position) {
		// The bean is captured when the row is bound, so a tap opens the article bound here. The
		// click listener is replaced on every bind because holders are reused for other rows.
		final HomeBean.ListBean.ArticleModelsBean bean = mDatas.get(position);
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                HeadlineDetailActivity.actionStart(mContext, bean.Id,"行业资讯详情");
            }
        });
		holder.binding.image.setImageURI(bean.IconUrl);
		holder.binding.titleTv.setText(bean.title);
		holder.binding.timeTv.setText(bean.addDate);
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}
	class MyViewHolder extends RecyclerView.ViewHolder {

		ItemHeadlines2Binding binding;

		public MyViewHolder(View itemView) {
			super(itemView);
			// Binds the view that onCreateViewHolder already inflated, giving typed access to
			// image, titleTv and timeTv.
			binding = DataBindingUtil.bind(itemView);
		}

	}


}
