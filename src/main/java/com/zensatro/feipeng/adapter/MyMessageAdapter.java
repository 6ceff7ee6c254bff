package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.MessageListActivity;
import com.zensatro.feipeng.activity.MyMessageActivity;
import com.zensatro.feipeng.bean.MyMessageListBean;
import com.zensatro.feipeng.databinding.ItemMyMessageBinding;
import com.zensatro.feipeng.util.ImageLoadUtil;

import java.util.List;

/**
 * Lists message categories with icon, name, time, latest title and an unread badge. Tapping a row
 * opens that category's message list.
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyMessageListBean.ListBean> mDatas;

    public MyMessageAdapter(Context context, List<MyMessageListBean.ListBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_my_message, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext must be a MyMessageActivity or this cast throws. The entry is looked up
                // at click time by layout position, and 131 is passed through unchanged.
                MessageListActivity.actionStart(((MyMessageActivity) mContext), mDatas.get(holder.getLayoutPosition()).Id,
                        mDatas.get(holder.getLayoutPosition()).Name, 131);
            }
        });

        ImageLoadUtil.loadImageIcon(mContext, mDatas.get(holder.getLayoutPosition()).Icon, holder.binding.imageIv);
        holder.binding.titleTv.setText(mDatas.get(holder.getLayoutPosition()).Name);
        holder.binding.timeTv.setText(mDatas.get(holder.getLayoutPosition()).AddDate);
        holder.binding.contentTv.setText(mDatas.get(holder.getLayoutPosition()).Title);

        // The badge shows only for a count above zero. Counts over 99 are capped, e.g. 150 shows
        // "99+" and 7 shows "7". Both branches set visibility because holders are recycled.
        if (mDatas.get(holder.getLayoutPosition()).IsReadCount > 0) {
            holder.binding.unreadMsgNumber.setVisibility(View.VISIBLE);
            holder.binding.unreadMsgNumber.setText(mDatas.get(holder.getLayoutPosition()).IsReadCount > 99 ? "99+" : "" + mDatas.get(holder.getLayoutPosition()).IsReadCount);
        } else {
            holder.binding.unreadMsgNumber.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //自定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemMyMessageBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // This needs item_my_message to be a data-binding layout.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
