/*
 * Shows each first-level category's Name in a row; tapping a row passes that category's
 * CategoryInfoModels to SelectionClassifySendActivity.actionStart together with the context and
 * the number 104. The data list is held by reference, so the caller must notify the adapter when
 * it changes.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SelectionClassifySendActivity;
import com.zensatro.feipeng.bean.CategoryBean;

import java.util.List;

/**
 * desc: 一级分类列表. A tap opens the category's second level (SelectionClassifySendActivity)
 * under request code 104, whose pick SelectionClassifyActivity hands back to its caller.
 */
public class SelectClassifyAdapter extends RecyclerView.Adapter<SelectClassifyAdapter.MyViewHolder> {

    private Context mContext;
    private List<CategoryBean.ListBean> mDatas;

    public SelectClassifyAdapter(Context context, List<CategoryBean.ListBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_select_type, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The listener is set again on every bind and looks the category up by the holder's
        // position when tapped, so a recycled holder always opens the row it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionClassifySendActivity.actionStart(mContext,
                        mDatas.get(holder.getLayoutPosition()).CategoryInfoModels, 104);
            }
        });
        // Name goes straight to the view; a null Name shows an empty row.
        holder.tv.setText(mDatas.get(position).Name);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_second_tv);
        }
    }
}
