/*
 * Shows a list of addresses in a RecyclerView, highlights the default one, and can switch into a
 * selection mode where each row gets a checkbox. Rows are inflated in onCreateViewHolder and
 * filled in onBindViewHolder, which also wires the optional item-click callback and the checkbox
 * handlers. Checked addresses collect in one list that lives across binds, and callers read it
 * back through getmDeleteList. setmSelect only flips a flag, so rows change only when they are
 * next bound.
 */
package com.zensatro.feipeng.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.AddressListBean;

import java.util.ArrayList;
import java.util.List;

public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.MyViewHolder> {

    private Context mContext;
    private List<AddressListBean.ListBean> mDatas;
    private boolean mSelect;//是否删除
    /**
     * Holds the ListBean items currently checked; the getter returns this same list object, so
     * callers see later changes to it.
     */
    private List mDeleteList;//返回删除的list
    private OnItemClickListener mOnItemClickListener;//条目点击接口

    public List getmDeleteList() {
        return mDeleteList;
    }

    /**
     * Only stores the flag; visible rows show or hide their checkboxes after the adapter rebinds
     * them, for example after notifyDataSetChanged.
     */
    public void setmSelect(boolean mSelect) {
        this.mSelect = mSelect;
    }

    public void setmOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list itself, so item lookups and the count follow any later change to
     * that list.
     */
    public MyAddressAdapter(Context context, List<AddressListBean.ListBean> data) {
        this.mContext = context;
        this.mDatas = data;
        mDeleteList = new ArrayList();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_my_address, parent, false);
        return new MyViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A do-nothing listener is installed first; when a callback is registered, the block below
        // replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.nameTv.setText(mDatas.get(position).ShipTo);
        holder.phoneTv.setText(mDatas.get(position).Phone);
        holder.addressTv.setText(mDatas.get(position).RegionName + "　" + mDatas.get(position).Address);
        //显示默认地址
        if (mDatas.get(position).IsDefault) {
            holder.defaultIv.setVisibility(View.VISIBLE);
            holder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.text_74BDFF));
            holder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.phoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.addressTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Every color is set in both branches because holders are recycled, so a row that last
            // showed the default highlight has to be reset here.
            holder.defaultIv.setVisibility(View.GONE);
            holder.layout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            holder.nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
            holder.phoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
            holder.addressTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
        }

        //如果设置了回调，则设置每个Item的点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind argument,
                    // which can be stale once items move without a rebind.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

        if (mSelect) {
            holder.selectCb.setVisibility(View.VISIBLE);
            // The check mark is restored from mDeleteList through List.contains, because a
            // recycled checkbox would otherwise keep the state of the row it showed before.
            holder.selectCb.setChecked(mDeleteList.contains(mDatas.get(position)));
            holder.selectCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cb = (CheckBox) v;
                    // A CheckBox toggles before its click listener runs, so isChecked here is the
                    // new state: checked adds the row's item, unchecked removes it.
                    if (cb.isChecked()) {
                        mDeleteList.add(mDatas.get(holder.getAdapterPosition()));
                    } else {
                        mDeleteList.remove(mDatas.get(holder.getAdapterPosition()));
                    }
                }
            });
        } else {
            holder.selectCb.setVisibility(View.GONE);
            // Binding any row while selection mode is off empties the whole list, so items checked
            // earlier are dropped once rows are rebound with mSelect false.
            mDeleteList.clear();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //自定义ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        CheckBox selectCb;//是否删除
        ImageView defaultIv;//是否是默认地址图标
        TextView nameTv;
        TextView phoneTv;
        TextView addressTv;
        LinearLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
            nameTv = (TextView) itemView.findViewById(R.id.item_name_tv);
            phoneTv = (TextView) itemView.findViewById(R.id.item_phone_tv);
            addressTv = (TextView) itemView.findViewById(R.id.item_address_tv);
            selectCb = (CheckBox) itemView.findViewById(R.id.item_select_cb);
            defaultIv = (ImageView) itemView.findViewById(R.id.details_iv);
        }
    }

    //条目监听回调接口
    public interface OnItemClickListener {
        /**
         * position is the holder's layout position at the moment of the click.
         */
        void onItemClick(View view, int position);
    }
}
