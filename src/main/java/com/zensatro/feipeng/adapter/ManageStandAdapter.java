/*
 * Builds the editable list of route stops from ProcessTypeBean entries. The entry at index i is
 * shown on row i as its stop name, skipping entry 0, and the last row becomes an add-stop button.
 * Tapping the address field and long-pressing a row are both passed to the OnItemClickListener
 * with the holder's layout position. A listener set after rows are bound reaches only rows bound
 * later.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.databinding.ItemManageStandBinding;

import java.util.List;

public class ManageStandAdapter extends RecyclerView.Adapter<ManageStandAdapter.MyViewHolder>{
	
	private Context mContext;
	private List<ProcessTypeBean.ListBean.HandlingType1Bean> mDatas;

	public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
		this.mOnItemClickListener = mOnItemClickListener;
	}

	private OnItemClickListener mOnItemClickListener;

	public ManageStandAdapter(Context context, List<ProcessTypeBean.ListBean.HandlingType1Bean> mList) {
		this.mContext = context;
		this.mDatas = mList;
	}

	@Override
	public ManageStandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View holder = LayoutInflater.from(mContext).inflate(R.layout.item_manage_stand, parent, false);
		return new MyViewHolder(holder);
	}

	@Override
	public void onBindViewHolder(final ManageStandAdapter.MyViewHolder holder, final int position) {

		if (mOnItemClickListener != null){
			// setOnClickListener makes the field clickable, but the setClickable call made later
			// in this bind decides the final state. So only the add-stop row's field actually
			// answers taps.
			holder.binding.selectAddressTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.binding.selectAddressTv,position);

				}
			});

			// Returning true consumes the long press so no plain click follows it; this fires for
			// every row, including the add-stop row.
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					int position = holder.getLayoutPosition();
					mOnItemClickListener.onItemLongClick(holder.itemView,position);
					return true;
				}
			});
		}

		// 每个条目显示的站点取自下一个条目的typeName,列表长度多1
		if (position==mDatas.size()-1){
			//倒数第一个显示为新增站点
			holder.binding.standNumTv.setText("新增站点");
			holder.binding.selectAddressTv.setText("");
			// setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
			// size first; without this the arrow would draw with zero size.
			Drawable rightDrawable = mContext.getResources().getDrawable(R.drawable.right_arrow_20);
			rightDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
			// 在右侧显示箭头
			holder.binding.selectAddressTv.setCompoundDrawables(null,null,rightDrawable,null);
			holder.binding.selectAddressTv.setClickable(true);
		}else {
			// For entries [A, B, C], the rows read "第1站" B, "第2站" C, then the add-stop row; one
			// entry gives only the add-stop row, and an empty list shows nothing.
			holder.binding.standNumTv.setText("第"+(position+1)+"站");
			holder.binding.selectAddressTv.setText(mDatas.get(position+1).typeName);
			holder.binding.selectAddressTv.setCompoundDrawables(null,null,null,null);
			holder.binding.selectAddressTv.setClickable(false);
		}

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
