/*
 * Shows a row of account images from a list of AccountInfo and tracks which row was tapped last.
 * Each image is loaded with Glide. On a tap, the row's bound position goes into mCurrent,
 * notifyDataSetChanged asks for every row to be rebound, and then the listener gets the holder's
 * current layout position. onBindViewHolder attaches click handling only when a listener is
 * already set, so setmOnItemClickListener has to be called before rows are bound.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.AccountInfo;

import java.util.List;

public class HeadAdapter extends RecyclerView.Adapter<HeadAdapter.MyViewHolder>{
	
	private Context mContext;
	private List<AccountInfo> mDatas;
	/**
	 * Position of the last tapped row, starting at 0; both setmCurrent and each tap overwrite it.
	 */
	private int mCurrent = 0;
	private HeadAdapter.MyOnItemClickListener mOnItemClickListener;

	
	public HeadAdapter(Context context, List<AccountInfo> mSendList) {
		this.mContext = context;
		this.mDatas = mSendList;
	}

	public void setmCurrent(int mCurrent) {
		this.mCurrent = mCurrent;
	}

	public void setmOnItemClickListener(MyOnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	public interface MyOnItemClickListener{
		void onItemClick(View view,int position);
	}
	
	@Override
	public HeadAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View holder = LayoutInflater.from(mContext).inflate(R.layout.item_head_list, null);
		return new MyViewHolder(holder);
	}

	@Override
	public void onBindViewHolder(final HeadAdapter.MyViewHolder holder, final int position) {
		if (mOnItemClickListener != null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					mCurrent = position;
					notifyDataSetChanged();
					int position = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView,position);
				}
			});
		}
		// If loading img fails, the icon_mrtx_90 drawable is shown instead.
		Glide.with(mContext)
				.load(mDatas.get(position).img)
				.error(R.drawable.icon_mrtx_90)
				.into(holder.image);
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}
	public class MyViewHolder extends RecyclerView.ViewHolder {

		ImageView image;

		public MyViewHolder(View itemView) {
			super(itemView);
			image = (ImageView) itemView.findViewById(R.id.iv_head);
		}

	}


}
