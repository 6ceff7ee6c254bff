/*
 * Shows the stops of a ride-sharing trip read-only, one row per WayCityListBean, each with its
 * stop number and region name. It reuses the item_manage_stand layout without the add-stop row, so
 * row count equals list size. An OnItemClickListener set through setmOnItemClickListener gets long
 * presses on any row, with the holder's layout position.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.RideSharingDetailBean;
import com.zensatro.feipeng.databinding.ItemManageStandBinding;

import java.util.List;

public class ManageStandDetailsAdapter extends RecyclerView.Adapter<ManageStandDetailsAdapter.MyViewHolder>{
	
	private Context mContext;
	private List<RideSharingDetailBean.ListBean.WayCityListBean> mDatas;
	private OnItemClickListener mOnItemClickListener;


	public ManageStandDetailsAdapter(Context context, List<RideSharingDetailBean.ListBean.WayCityListBean> mList) {
		this.mContext = context;
		this.mDatas = mList;
	}

	public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	@Override
	public ManageStandDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View holder = LayoutInflater.from(mContext).inflate(R.layout.item_manage_stand, parent, false);
		return new MyViewHolder(holder);
	}

	@Override
	public void onBindViewHolder(final ManageStandDetailsAdapter.MyViewHolder holder, final int position) {

		// The click handler is attached to the address field, but setClickable(false) later in
		// this bind turns taps off, so in practice only long presses reach the listener.
		if (mOnItemClickListener != null){
			holder.binding.selectAddressTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.binding.selectAddressTv,position);

				}
			});

			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					int position = holder.getLayoutPosition();
					mOnItemClickListener.onItemLongClick(holder.itemView,position);
					return true;
				}
			});
		}

		// Stop numbers count from 1, so position 0 reads "第1站".
		holder.binding.standNumTv.setText("第"+(position+1)+"站");
		holder.binding.selectAddressTv.setText(mDatas.get(position).RegionName);
		holder.binding.selectAddressTv.setCompoundDrawables(null,null,null,null);
		// Clearing the drawable and clickable state on every bind also resets the arrow and
		// clickability a reused holder may have had.
		holder.binding.selectAddressTv.setClickable(false);

	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}
	public interface OnItemClickListener{
		void onItemClick(View view,int position);
		void onItemLongClick(View view,int position);
	}
	class MyViewHolder extends RecyclerView.ViewHolder {

		ItemManageStandBinding binding;

		public MyViewHolder(View itemView) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
		}

	}


}
