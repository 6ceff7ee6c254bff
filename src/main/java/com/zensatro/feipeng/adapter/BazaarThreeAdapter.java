/*
 * Shows categories as tiles with a name and an icon, which Glide loads from the server base URL
 * joined with the item's icon path, falling back to a default drawable if the load fails. A click
 * opens a screen chosen by mIndex and passes the clicked item's Id. The host calls setIndex to say
 * which section the list serves.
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
import com.zensatro.feipeng.activity.ElectronOddmentsActivity;
import com.zensatro.feipeng.activity.MetalOddmentsActivity;
import com.zensatro.feipeng.activity.PurchaseMaterialActivity;
import com.zensatro.feipeng.bean.CategoryBean;
import com.zensatro.feipeng.util.Constant;

import java.util.List;

public class BazaarThreeAdapter extends RecyclerView.Adapter<BazaarThreeAdapter.MyViewHolder> {

    private Context mContext;
    private List<CategoryBean.ListBean.CategoryInfoModelsBean> mDatas;
    /**
     * Read at click time. 0 opens MetalOddmentsActivity, 1 and 3 open ElectronOddmentsActivity
     * with an extra argument of 5 and 4 respectively, and 2 opens PurchaseMaterialActivity. Any
     * other value makes a click do nothing. Defaults to 0.
     */
    private int mIndex;

    public BazaarThreeAdapter(Context context, List<CategoryBean.ListBean.CategoryInfoModelsBean> mList) {
        mContext = context;
        mDatas = mList;
    }

    public void setIndex(int index) {
        mIndex = index;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_bazaar_three,parent,false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up by the holder's layout position when the click happens,
                // not by the position captured at bind time, so the Id matches the row as it is
                // currently laid out.
                switch (mIndex) {
                    case 0:
                        MetalOddmentsActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).Id);
                        break;
                    case 1:
                        ElectronOddmentsActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).Id,5);
                        break;
                    case 2:
                        PurchaseMaterialActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).Id);
                        break;
                    case 3:
                        ElectronOddmentsActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).Id,4);
                        break;
                }
            }
        });
        holder.tv.setText(mDatas.get(position).Name);
        // Icon is appended to Constant.BASE_URL() as it is, with no separator added, so any slash
        // between them has to come from one of the two values.
        Glide.with(mContext).load(Constant.BASE_URL() + mDatas.get(position).Icon)
                .error(R.drawable.icon_morenye_390_200)
                .into(holder.iv);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.item_bazaar_tv);
            iv = (ImageView) itemView.findViewById(R.id.item_bazaar_iv);
        }
    }
}
