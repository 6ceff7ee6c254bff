/*
 * Shows processing-provider records, with the same structure as the demand list but a different
 * layout and different labels. Each bind fills contact, company and description text, sets fixed
 * headings, and rebuilds two rows of tag views from the record's two type lists. Distance shows
 * only if a stored latitude or longitude exists. A row click opens ProcessDetailActivity with
 * HandId.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.bean.ProcessListBean;
import com.zensatro.feipeng.databinding.ItemProcessProvideBinding;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class ProcessProvideAdapter extends RecyclerView.Adapter<ProcessProvideAdapter.MyViewHolder>{

    /**
     * The caller's list is shared by reference, so changes made by the caller need a notify call.
     * Each record must have non-null HandlingType1 and HandlingType2.
     */
    private List<ProcessListBean.ListBean.HandlingModelBean> mDatas;
    private Context mContext;

    /**
     * Horizontal padding in pixels for tag views, set once from 5dp in the constructor. It stays 0
     * until then.
     */
    private int padding = 0;

    public ProcessProvideAdapter(Context context,List<ProcessListBean.ListBean.HandlingModelBean> mList) {
        mContext = context;
        mDatas = mList;
        padding = ToolsUtils.dip2px(mContext,5);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        // Every row uses item_process_provide, since this adapter has no view types.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_process_provide,parent,false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The record is captured in the click listener at bind time. Rebinding the holder installs
        // a fresh listener for the new record.
        final ProcessListBean.ListBean.HandlingModelBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProcessDetailActivity.actionStart(mContext,bean.HandId);
            }
        });
        holder.binding.distanceTv.setText(bean.stance+"km");
        holder.binding.contactPeopleTv.setText("联系人: "+bean.SaleContact);
        // Company is shown without a prefix here, while contact and description get label
        // prefixes.
        holder.binding.companyNameTv.setText(bean.Company);
        holder.binding.describeTv.setText("公司描述: "+bean.Description);
        // The heading and both parameter labels are set on every bind, so the layout's text for
        // them is always replaced.
        holder.binding.tableTv.setText("加工工厂");
        holder.binding.params1.setText("行业类型：");
        holder.binding.params2.setText("加工工艺：");
        // Clearing first stops recycled holders from keeping the previous record's tags.
        holder.binding.itemTypeLayout.removeAllViews();
        // Each HandlingType1 entry becomes a bordered 12sp tag plus a one-space spacer. For
        // example, two entries give four children.
        for (int i = 0;i < bean.HandlingType1.size(); i++){
            TextView tv = new TextView(mContext);
            tv.setText(bean.HandlingType1.get(i).typeName);
            tv.setTextSize(COMPLEX_UNIT_SP, 12);
            // Padding is horizontal only, so tags stay as tall as their text.
            tv.setPadding(padding,0,padding,0);
            tv.setBackgroundResource(R.drawable.table_background);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.binding.itemTypeLayout.addView(tv);


            TextView textView = new TextView(mContext);
            textView.setText(" ");
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.binding.itemTypeLayout.addView(textView);
        }

        // The second row is rebuilt in the same way from HandlingType2. An empty list leaves the
        // row with no children.
        holder.binding.itemDeviceLayout.removeAllViews();
        for (int i = 0;i < bean.HandlingType2.size(); i++){
            TextView tv = new TextView(mContext);
            tv.setText(bean.HandlingType2.get(i).typeName);
            tv.setTextSize(COMPLEX_UNIT_SP, 12);
            tv.setPadding(padding,0,padding,0);
            tv.setBackgroundResource(R.drawable.table_background);
            tv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.binding.itemDeviceLayout.addView(tv);


            // The spacer has no background, so it shows as a gap between bordered tags.
            TextView textView = new TextView(mContext);
            textView.setText(" ");
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder.binding.itemDeviceLayout.addView(textView);
        }

        /*距离的显示与否*/
        if(TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) &&
                TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))){
            // Hidden only when both stored coordinates are empty. Setting VISIBLE in the other
            // branch restores a label that a recycled holder may have hidden.
            holder.binding.distanceTv.setVisibility(View.GONE);
        }else{
            holder.binding.distanceTv.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so an empty list shows nothing.
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        ItemProcessProvideBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches to the view inflated in onCreateViewHolder, so the
            // binding type must match item_process_provide.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
