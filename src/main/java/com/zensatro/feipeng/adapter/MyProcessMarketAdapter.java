/*
 * Binds a list of processing entries into RecyclerView rows, each showing either a purchase
 * sub-layout or a processing sub-layout according to the bean's Type: 2 selects purchase and 1
 * selects processing. Both branches fill the contact, company and description texts, set the
 * section title and two parameter labels, and rebuild two tag rows. One tag row comes from
 * HandlingType1 and the other from HandlingType2, each made of TextViews created at bind time.
 * Tapping a row opens the process detail screen for the entry's Id.
 */
package com.zensatro.feipeng.adapter;

import android.annotation.SuppressLint;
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
import com.zensatro.feipeng.bean.MyProcessListBean;
import com.zensatro.feipeng.databinding.ItemMyProcessMarketBinding;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.List;

public class MyProcessMarketAdapter extends RecyclerView.Adapter<MyProcessMarketAdapter.MyViewHolder> {


    private Context mContext;
    /**
     * Held by reference and read on every bind, count and click.
     */
    private List<MyProcessListBean.ListBean.HandlingBean> mDatas;

    private int padding = 0;

    public MyProcessMarketAdapter(Context context, List<MyProcessListBean.ListBean.HandlingBean> mList) {
        this.mContext = context;
        this.mDatas = mList;
        // Five dp is converted once to pixels and reused as the horizontal padding of every tag in
        // both tag rows.
        padding = ToolsUtils.dip2px(mContext,5);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_process_market, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final MyProcessListBean.ListBean.HandlingBean bean = mDatas.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the holder's current layout position when tapped, so the tap
                // follows the row the holder shows at that moment.
                ProcessDetailActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).Id);
            }
        });



        // Any Type other than 1 or 2 sets nothing, so a recycled holder keeps the previous row's
        // visibility, texts and tags.
        if(bean.Type == 2){   //加工：1->加工，2->采购
            //采购布局
            holder.binding.purchaseLayout.setVisibility(View.VISIBLE);
            // Each branch sets both sub-layouts, because a recycled holder may still have the
            // other one visible.
            holder.binding.processLayout.setVisibility(View.GONE);

            // Purchase rows label the contact, industry and task text; the processing branch below
            // uses different labels for the same bean fields.
            holder.binding.contactPeopleTv.setText("联系人: "+bean.SaleContact);
            holder.binding.companyNameTv.setText("客户行业: "+bean.Company);
            holder.binding.describeTv.setText("任务发布: "+bean.Description);
            holder.binding.tableTv.setText("采购信息");
            holder.binding.params1.setText("需求类型：");
            holder.binding.params2.setText("需求工艺：");
            // Cleared before adding, so rebinding a recycled holder does not stack new tags after
            // the old ones.
            holder.binding.itemTypeLayout.removeAllViews();

            // size() is read directly, so HandlingType1 must be a non-null list, and an empty one
            // leaves the row empty. Each entry adds two children, its tag and a spacer, so three
            // entries give six views.
            for(int i=0;i<bean.HandlingType1.size();i++){
                TextView tv = new TextView(mContext);
                tv.setText(bean.HandlingType1.get(i).typeName);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tv.setPadding(padding,0,padding,0);
                tv.setBackgroundResource(R.drawable.table_background);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                holder.binding.itemTypeLayout.addView(tv);

                // A one-space TextView with no background keeps neighbouring tags apart.
                TextView textViewBlank = new TextView(mContext);
                textViewBlank.setText(" ");
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textViewBlank.setLayoutParams(layoutParams1);
                holder.binding.itemTypeLayout.addView(textViewBlank);
            }


            // The second tag row is cleared for the same reason as the first.
            holder.binding.itemDeviceLayout.removeAllViews();

            // Builds the tags the same way as the loop above, driven by HandlingType2 into the
            // second row.
            for(int i=0;i<bean.HandlingType2.size();i++){
                TextView tv = new TextView(mContext);
                tv.setText(bean.HandlingType2.get(i).typeName);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tv.setPadding(padding,0,padding,0);
                tv.setBackgroundResource(R.drawable.table_background);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                holder.binding.itemDeviceLayout.addView(tv);

                TextView textViewBlank = new TextView(mContext);
                textViewBlank.setText(" ");
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textViewBlank.setLayoutParams(layoutParams1);
                holder.binding.itemDeviceLayout.addView(textViewBlank);
            }

        }else if(bean.Type == 1){
            //加工布局
            holder.binding.purchaseLayout.setVisibility(View.GONE);
            // Mirrors the purchase branch, showing the processing sub-layout and hiding the
            // purchase one.
            holder.binding.processLayout.setVisibility(View.VISIBLE);

            holder.binding.contactPeopleTv2.setText("联系人: "+bean.SaleContact);
            // Company is shown here without a label, unlike the purchase branch, which prefixes
            // it.
            holder.binding.companyNameTv2.setText(bean.Company);
            holder.binding.describeTv2.setText("公司描述: "+bean.Description);
            holder.binding.tableTv2.setText("加工工厂");
            holder.binding.params12.setText("行业类型：");
            holder.binding.params22.setText("加工工艺：");
            // Clears the processing layout's own tag containers, which are separate views from the
            // purchase layout's.
            holder.binding.itemTypeLayout2.removeAllViews();

            // Repeats the purchase branch's tag building, this time into the processing layout's
            // containers.
            for(int i=0;i<bean.HandlingType1.size();i++){
                TextView tv = new TextView(mContext);
                tv.setText(bean.HandlingType1.get(i).typeName);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tv.setPadding(padding,0,padding,0);
                tv.setBackgroundResource(R.drawable.table_background);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                holder.binding.itemTypeLayout2.addView(tv);

                TextView textViewBlank = new TextView(mContext);
                textViewBlank.setText(" ");
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textViewBlank.setLayoutParams(layoutParams1);
                holder.binding.itemTypeLayout2.addView(textViewBlank);
            }


            // Cleared for the same reason as the other tag rows, so recycled tags do not pile up.
            holder.binding.itemDeviceLayout2.removeAllViews();

            for(int i=0;i<bean.HandlingType2.size();i++){
                TextView tv = new TextView(mContext);
                tv.setText(bean.HandlingType2.get(i).typeName);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                tv.setPadding(padding,0,padding,0);
                tv.setBackgroundResource(R.drawable.table_background);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(layoutParams);
                holder.binding.itemDeviceLayout2.addView(tv);

                TextView textViewBlank = new TextView(mContext);
                textViewBlank.setText(" ");
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                textViewBlank.setLayoutParams(layoutParams1);
                holder.binding.itemDeviceLayout2.addView(textViewBlank);
            }

        }

    }

    @Override
    public int getItemCount() {
        // Counts the current list, so it matches the list that binding and clicks index into.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {


        ItemMyProcessMarketBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the generated binding for the inflated item layout, and
            // onBindViewHolder reaches every view through it.
            binding = DataBindingUtil.bind(itemView);
        }


    }

}
