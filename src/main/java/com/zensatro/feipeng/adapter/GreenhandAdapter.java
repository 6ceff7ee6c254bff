/*
 * Inflates item_greenhand per row and fills it through its generated data binding: IconUrl loaded
 * via ImageLoadUtil, then title and addDate as text. Every row gets the same tap action, starting
 * GreenhandDetailActivity with only the context and no data from the row. The list is held by
 * reference, and its size is the row count.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.GreenhandDetailActivity;
import com.zensatro.feipeng.bean.HeadlineListBean;
import com.zensatro.feipeng.databinding.ItemGreenhandBinding;
import com.zensatro.feipeng.util.ImageLoadUtil;

import java.util.List;

/**
 * Lists the beginner's guide articles with icon, title and date. Tapping a row opens the guide
 * detail screen.
 */
public class GreenhandAdapter extends RecyclerView.Adapter<GreenhandAdapter.MyViewHolder> {

    private Context mContext;
    private List<HeadlineListBean.ListBean> mDatas;

    public GreenhandAdapter(Context context, List<HeadlineListBean.ListBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_greenhand, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Read fresh on each bind, so a recycled holder shows the bean now at this position.
        HeadlineListBean.ListBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the context is passed, so every row opens the detail screen the same way.
                GreenhandDetailActivity.actionStart(mContext);
            }
        });
        // Runs on every bind, so a recycled holder's image is replaced by the new row's icon.
        ImageLoadUtil.loadImage(mContext, bean.IconUrl, holder.binding.imageIv);
        holder.binding.titleTv.setText(bean.title);
        holder.binding.timeTv.setText(bean.addDate);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; the list must not be null.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ItemGreenhandBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the binding class generated for item_greenhand to the
            // inflated root, giving typed imageIv, titleTv and timeTv without findViewById.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
