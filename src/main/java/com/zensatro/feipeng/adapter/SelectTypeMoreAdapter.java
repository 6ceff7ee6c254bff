/*
 * Lists processing types in a RecyclerView with a checkbox per row so that several can be chosen.
 * Checked beans are kept in mSelectList, and each bind restores a row's checkbox from that list.
 * Tapping anywhere on the row toggles its checkbox, and the checkbox listener adds or removes the
 * bean. Callers read the picks through getmSelectList.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.ProcessTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 加工类型
 */
public class SelectTypeMoreAdapter extends RecyclerView.Adapter<SelectTypeMoreAdapter.MyViewHolder> {

    private Context mContext;
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mDatas;
    /**
     * Holds the checked beans in the order they were checked. Membership is tested with the bean's
     * equals.
     */
    private List mSelectList;

    /**
     * Returns the live list rather than a copy, so later checks and unchecks show up in what the
     * caller holds.
     */
    public List getmSelectList() {
        return mSelectList;
    }

    public SelectTypeMoreAdapter(Context context, List<ProcessTypeBean.ListBean.HandlingType1Bean> mList) {
        this.mContext = context;
        this.mDatas = mList;
        mSelectList = new ArrayList();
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
                // Toggling the checkbox fires its change listener, so a row tap and a direct
                // checkbox tap update mSelectList the same way.
                holder.cb.setChecked(!holder.cb.isChecked());
            }
        });

        holder.cb.setVisibility(View.VISIBLE);
        // The old listener is removed first so that restoring the state of a recycled holder does
        // not add or remove the bean of the row it showed before.
        holder.cb.setOnCheckedChangeListener(null);
        // A row is checked exactly when its bean is already in mSelectList.
        holder.cb.setChecked(mSelectList.contains(mDatas.get(position)));
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener fires only on a real state change, so one check adds a bean once
                // and one uncheck removes one occurrence.
                if (isChecked) {
                    mSelectList.add(mDatas.get(holder.getLayoutPosition()));
                } else {
                    mSelectList.remove(mDatas.get(holder.getLayoutPosition()));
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
        CheckBox cb;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.item_second_tv);
            cb = itemView.findViewById(R.id.item_select_cb);
        }
    }

}
