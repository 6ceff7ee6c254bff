/*
 * Lists second-level categories in a RecyclerView as a picker that hands its choice back to the
 * screen that started it. Each row shows one CategoryInfoModelsBean name. Tapping a row puts the
 * name, id and three reference prices into an Intent, sets it as RESULT_OK on the host Activity
 * and finishes that Activity. The Context passed in must therefore be an Activity.
 */
package com.zensatro.feipeng.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.CategoryBean;

import java.util.List;

/**
 * desc: 二级分类列表
 */
public class SelectClassifySendAdapter extends RecyclerView.Adapter<SelectClassifySendAdapter.MyViewHolder> {

    private Context mContext;
    private List<CategoryBean.ListBean.CategoryInfoModelsBean> mDatas;

    public SelectClassifySendAdapter(Context context, List<CategoryBean.ListBean.CategoryInfoModelsBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_select_type, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The position is read from the holder when the click happens, not at bind time, so the
        // picked item matches the row as laid out now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                // Extra keys key_name, key_id and key_price1 to key_price3 are what the caller
                // reads back from the result Intent.
                it.putExtra("key_name", mDatas.get(holder.getLayoutPosition()).Name);
                it.putExtra("key_id", mDatas.get(holder.getLayoutPosition()).Id);
                it.putExtra("key_price1", mDatas.get(holder.getLayoutPosition()).UsedReferencePrice1);
                it.putExtra("key_price2", mDatas.get(holder.getLayoutPosition()).UsedReferencePrice2);
                it.putExtra("key_price3", mDatas.get(holder.getLayoutPosition()).UsedReferencePrice3);
                ((Activity) mContext).setResult(Activity.RESULT_OK, it);
                ((Activity) mContext).finish();
            }
        });
        // Only the name is shown; the prices travel in the result alone.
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
