/*
 * Feeds a list widget with collection type names, showing each string as a text row in an
 * item_layout_fragment_collection view. setData swaps in a new list and triggers a redraw. Until
 * setData is called the list is null and getCount reports 0 rows. getView reuses recycled views
 * through a ViewHolder stored in the view's tag and toggles divider visibility by position.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;

import java.util.List;

/**
 * 我的收藏的类型的 Adapter
 */

public class CollectionAdapter extends BaseAdapter {

    private Context              mContext;
    private LayoutInflater mInfalter;
    private List<String>   mDataList;

    public CollectionAdapter(Context context) {
        this.mContext = context;
        mInfalter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget can be attached before any data arrives.
        return null == mDataList ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a given string can get a different id after setData
        // changes the list.
        return position;
    }

    public void setData(List<String> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mVHolder;
        if (null == convertView) {
            // The ViewHolder is stored as the view's tag, so recycled views skip the findViewById
            // lookups.
            convertView = mInfalter.inflate(R.layout.item_layout_fragment_collection, null);
            mVHolder = new ViewHolder(convertView);
            convertView.setTag(mVHolder);
        } else {
            mVHolder = (ViewHolder) convertView.getTag();
        }
        mVHolder.mType.setText(mDataList.get(position));
        // 第一项只显示顶部分割线，最后一项只显示底部分割线
        if (position == 0) {
            // With a one-item list, position 0 is also the last index, but this first test wins,
            // so only the top divider shows.
            mVHolder.mTopDivider.setVisibility(View.VISIBLE);
            mVHolder.mBottomDivider.setVisibility(View.GONE);
        } else if (position == mDataList.size() - 1) {
            mVHolder.mTopDivider.setVisibility(View.GONE);
            mVHolder.mBottomDivider.setVisibility(View.VISIBLE);
        } else {
            mVHolder.mTopDivider.setVisibility(View.GONE);
            mVHolder.mBottomDivider.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the row's three child views. The top divider is looked up as a RelativeLayout, while
     * the bottom divider is used as a plain View.
     */
    class ViewHolder {
        private TextView       mType;

        private RelativeLayout mTopDivider;
        private View           mBottomDivider;

        public ViewHolder(View view) {
            mType = (TextView) view.findViewById(R.id.id_type);
            mTopDivider = (RelativeLayout) view.findViewById(R.id.id_divider_top);
            mBottomDivider = view.findViewById(R.id.id_divider_bottom);
        }
    }
}
