/*
 * Lists headline entries from a HeadlineListBean page and reuses the item_headlines2 row layout.
 * Each row shows an icon, title and date, and a tap opens the headline detail screen for the
 * entry's Id. Row count is read from the list passed to the constructor.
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
import com.zensatro.feipeng.bean.HeadlineListBean;
import com.zensatro.feipeng.databinding.ItemHeadlines2Binding;

import java.util.List;

public class HeadlinesMoreAdapter extends RecyclerView.Adapter<HeadlinesMoreAdapter.MyViewHolder>{
	
	private Context mContext;
	private List<HeadlineListBean.ListBean> mDatas;
	
	public HeadlinesMoreAdapter(Context context, List<HeadlineListBean.ListBean> mList) {
		this.mContext = context;
		this.mDatas = mList;
	}
	
	@Override
	public HeadlinesMoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View holder = LayoutInflater.from(mContext).inflate(R.layout.item_headlines2, parent, false);
		return new MyViewHolder(holder);
	}

	@Override
	public void onBindViewHolder(final HeadlinesMoreAdapter.MyViewHolder holder, final int position) {
		// Capturing the bean in a final local makes each click handler open the entry it was bound
		// with, even after the holder is recycled and rebound.
		final HeadlineListBean.ListBean bean = mDatas.get(position);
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
			// DataBindingUtil.bind wraps the inflated row so its fields are reached through the
			// binding, not findViewById.
			binding = DataBindingUtil.bind(itemView);
		}

	}


}
