/*
 * Shows a list of category names in which one row, the one at index mCurrent, is drawn in the
 * highlight color with its indicator visible, while every other row uses the plain color with its
 * indicator hidden. A click stores that row as the new current index and rebinds all rows so the
 * highlight moves. It then passes the row view and its layout position to the registered
 * MyOnItemClickListener. The listener must be set before rows are bound, because rows bound while
 * it is null get no click handler.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.CategoryBean;

import java.util.List;

public class BazaarSecondAdapter extends RecyclerView.Adapter<BazaarSecondAdapter.MyViewHolder> {

    private MyOnItemClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row, starting at 0 so the first row is selected until setmCurrent
     * or a click changes it. A value outside the list range highlights no row.
     */
    private int mCurrent = 0;
    private Context mContext;
    private List<CategoryBean.ListBean> mDatas;

    public BazaarSecondAdapter(Context context, List<CategoryBean.ListBean> mSendList) {
        mContext = context;
        mDatas = mSendList;
    }

    /**
     * Only stores the index. The caller must notify the adapter before rows already on screen are
     * redrawn with the new highlight.
     */
    public void setmCurrent(int mCurrent) {
        this.mCurrent = mCurrent;
    }

    public void setmOnItemClickListener(MyOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_bazaar_second, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv.setText(mDatas.get(position).Name);
        // Both branches set the color and the visibility because holders are recycled. A holder
        // that last showed the highlighted row keeps that look unless it is reset here.
        if (mCurrent == position) {
            holder.tv.setTextColor(ContextCompat.getColor(mContext,R.color.text_4D91F4));
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.tv.setTextColor(ContextCompat.getColor(mContext,R.color.text_333333));
            holder.indicator.setVisibility(View.INVISIBLE);
        }
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every visible row, which clears the old
                    // highlight and draws the new one.
                    mCurrent = position;
                    notifyDataSetChanged();
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        View indicator;
        LinearLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_second_tv);
            indicator = itemView.findViewById(R.id.item_second_view);
            layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }

    public interface MyOnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
