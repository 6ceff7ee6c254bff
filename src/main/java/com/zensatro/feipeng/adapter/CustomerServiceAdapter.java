/*
 * Inflates item_customer_service for each row and fills it from the bean at that position: name as
 * text and img loaded by Glide into the avatar. Each bind attaches a new click listener that
 * starts ChatActivity with that bean's EasemobUserId, img and Name. The list is held by reference,
 * so the owner changes it and notifies the adapter, and the row count is the list's size at each
 * call.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ChatActivity;
import com.zensatro.feipeng.bean.CustomerServiceBean;

import java.util.List;

/**
 * 客服列表: one row per service staff member, avatar and name; a tap opens the chat with them. The
 * staff carry no app user id, so the chat gets 0 for it.
 */
public class CustomerServiceAdapter extends RecyclerView.Adapter<CustomerServiceAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Not copied; later changes the owner makes to the list appear after the owner notifies the
     * adapter.
     */
    private List<CustomerServiceBean.ListBean> mDatas;

    public CustomerServiceAdapter(Context context, List<CustomerServiceBean.ListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_service, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so the listener below captures this row's bean; a recycled holder gets a new
        // listener when it is bound again, so taps never reach the previous row.
        final CustomerServiceBean.ListBean bean = mDatas.get(position);
        holder.name.setText(bean.Name);
        // If the image fails to load, the default avatar is shown instead.
        Glide.with(mContext)
                .load(bean.img)
                .error(R.drawable.icon_mrtx_90)
                .into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bean captured at bind time, so the chat opens with whoever was shown
                // when the row was bound.
                ChatActivity.actionStart(mContext, bean.EasemobUserId, bean.img, bean.Name, 0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; the list must not be null, or this call throws.
        return mDatas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView name;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The views are found once per holder, and every bind reuses them.
            image = (ImageView) itemView.findViewById(R.id.iv_head);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
