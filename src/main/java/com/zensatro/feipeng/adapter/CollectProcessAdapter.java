/*
 * Lists saved processing posts, either processing factories (Kind 1) or purchase needs (Kind 2),
 * in one data-bound layout whose labels change with Kind instead of swapping blocks. Distance and
 * contact are filled in for every row. Two tag rows are then rebuilt from HandlingType1 and
 * HandlingType2, each entry becoming a small bordered TextView followed by a one-space spacer.
 * Tapping a row opens ProcessDetailActivity with the post's HandId. The tag padding is converted
 * from 5 dp to pixels once, in the constructor.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.bean.CollectProcessBean;
import com.zensatro.feipeng.databinding.ItemProcessNeedBinding;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

public class CollectProcessAdapter extends RecyclerView.Adapter<CollectProcessAdapter.MyViewHolder> {


    private Context mContext;
    private List<CollectProcessBean.ListBean> mDatas;
    private int padding = 0;

    public CollectProcessAdapter(Context context, List<CollectProcessBean.ListBean> mList) {
        mContext = context;
        mDatas = mList;
        // Converted once here, because every tag in every bind uses the same pixel padding.
        padding = ToolsUtils.dip2px(mContext,5);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_process_need, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CollectProcessBean.ListBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcessDetailActivity.actionStart(mContext, bean.HandId);
            }
        });
        if (position == 0) {
            holder.binding.dividerTop.setVisibility(View.VISIBLE);
        } else {
            holder.binding.dividerTop.setVisibility(View.GONE);
        }

        // Set before the Kind check because every kind shows distance and contact the same way.
        holder.binding.distanceTv.setText(bean.stance + "km");
        holder.binding.contactPeopleTv.setText("联系人: " + bean.SaleContact);

        // Only Kind 1 and Kind 2 write the company, description, table label and both parameter
        // labels. Any other Kind leaves those five fields as the recycled holder or the layout
        // last had them.
        if (bean.Kind == 2) {
            //需求
            holder.binding.companyNameTv.setText("客户行业: " + bean.Company);
            holder.binding.describeTv.setText("任务发布: " + bean.Description);
            holder.binding.tableTv.setText("采购信息");
            holder.binding.params1.setText("需求类型：");
            holder.binding.params2.setText("需求工艺：");
        } else if (bean.Kind == 1) {
            //加工
            holder.binding.companyNameTv.setText(bean.Company);
            holder.binding.describeTv.setText("公司描述: " + bean.Description);
            holder.binding.tableTv.setText("加工工厂");
            holder.binding.params1.setText("行业类型：");
            holder.binding.params2.setText("加工工艺：");
        }
        // Cleared before rebuilding so a recycled holder does not keep the previous post's tags.
        // For example, two HandlingType1 entries give four children (tag, spacer, tag, spacer),
        // and an empty list leaves the row empty.
        holder.binding.itemTypeLayout.removeAllViews();
        // HandlingType1 must not be null, since size() is called on it directly.
        for (int i = 0; i < bean.HandlingType1.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setText(bean.HandlingType1.get(i).typeName);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setPadding(padding, 0, padding, 0);
            tv.setBackgroundResource(R.drawable.table_background);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.binding.itemTypeLayout.addView(tv);

            TextView tv2 = new TextView(mContext);
            tv2.setText(" ");
            tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.binding.itemTypeLayout.addView(tv2);
        }
        // Second tag row, built the same way from HandlingType2, which likewise must not be null.
        holder.binding.itemDeviceLayout.removeAllViews();
        for (int i = 0; i < bean.HandlingType2.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setText(bean.HandlingType2.get(i).typeName);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setPadding(padding, 0, padding, 0);
            tv.setBackgroundResource(R.drawable.table_background);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.binding.itemDeviceLayout.addView(tv);

            TextView tv2 = new TextView(mContext);
            tv2.setText(" ");
            tv2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder.binding.itemDeviceLayout.addView(tv2);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ItemProcessNeedBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
