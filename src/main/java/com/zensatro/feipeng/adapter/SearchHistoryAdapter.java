/*
 * Lists saved search keywords in a RecyclerView, one TextView row each, and reports taps through a
 * single MyOnItemClickListener set after construction. Binding and clicking turn a row into a list
 * index with the same reversal, so the index the listener receives always matches the keyword the
 * row shows.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensatro.feipeng.R;

import java.util.List;

/**
 * 搜索历史: one row per search keyword, the newest first. The list comes in stored order, oldest
 * first (DBHelper.getHistoryList), so row r shows the list's item size-1-r, and a tap hands that
 * list index to the listener.
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; when the caller changes this list it must notify the adapter,
     * or the rows and indices go stale.
     */
    private List<String> mDatas;
    private MyOnItemClickListener mOnItemClickListener;

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    public void setMyOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface MyOnItemClickListener {
        void OnItemClick(int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // With three keywords, row 0 shows index 2 (the newest) and row 2 shows index 0.
        holder.tv.setText(mDatas.get(mDatas.size() - 1 - position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // Uses the holder's position at click time, not the bound position, since a
                    // holder is rebound as rows change; row 1 of 3 reports index 1.
                    mOnItemClickListener.OnItemClick(mDatas.size() - 1 - holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_search_history_tv);
        }
    }
}
