/*
 * Lists processing types in a RecyclerView, one HandlingType1Bean name per row, and handles a tap
 * in one of two ways. If a MyOnItemClickListener has been set, the tap is passed on as a position
 * and nothing else happens. Otherwise the adapter acts as a picker: it returns the name, id and
 * freight to the host Activity as RESULT_OK and finishes it. That fallback requires the Context to
 * be an Activity.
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
import com.zensatro.feipeng.bean.ProcessTypeBean;

import java.util.List;

/**
 * desc: 加工类型
 */
public class SelectTypeAdapter extends RecyclerView.Adapter<SelectTypeAdapter.MyViewHolder> {

    private Context mContext;
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mDatas;
    /**
     * Optional; while it stays null, taps end the host Activity with a result.
     */
    private MyOnItemClickListener myOnItemClickListener;

    public SelectTypeAdapter(Context context, List<ProcessTypeBean.ListBean.HandlingType1Bean> mList) {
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
        holder.tv.setText(mDatas.get(position).typeName);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked when the tap happens, so one set after binding still
                // takes effect.
                if (myOnItemClickListener != null) {
                    myOnItemClickListener.OnItemClick(holder.getLayoutPosition());
                } else {
                    // The result Intent carries key_name, key_id and key_price, the last filled
                    // from Freight.
                    Intent it = new Intent();
                    it.putExtra("key_name", mDatas.get(holder.getLayoutPosition()).typeName);
                    it.putExtra("key_id", mDatas.get(holder.getLayoutPosition()).id);
                    it.putExtra("key_price", mDatas.get(holder.getLayoutPosition()).Freight);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, it);
                    ((Activity) mContext).finish();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * A null argument brings back the finish-with-result behaviour.
     */
    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_second_tv);
        }
    }

    public interface MyOnItemClickListener {
        /**
         * Receives the layout position of the tapped row.
         */
        void OnItemClick(int position);
    }

}
