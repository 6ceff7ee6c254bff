/*
 * Lists account rows in a RecyclerView and draws every row with one of three layouts chosen by the
 * value passed to setType. Type 1 shows an account with a coloured status label, type 2 shows a
 * request with accept and reject buttons, and any other value shows the account with its type name
 * in parentheses. Tapping a row opens PersonInfoActivity for that account. The accept and reject
 * buttons call checkConnectAccount, which posts the decision and, on success, removes the item
 * from the shared list and redraws.
 */
package com.zensatro.feipeng.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.PersonInfoActivity;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.ConnectAccountBean;
import com.zensatro.feipeng.databinding.ItemConnectAccountBinding;
import com.zensatro.feipeng.databinding.ItemConnectAlreadyBinding;
import com.zensatro.feipeng.databinding.ItemConnectApplyBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ConnectAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    /**
     * The single view type for every row, because getItemViewType returns it regardless of
     * position. Set it before the list is shown, since holders that already exist keep the layout
     * of the type in force when they were created.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    private List<ConnectAccountBean.ListBean> mDatas;

    /**
     * The list is kept by reference: the caller and checkConnectAccount both read and remove from
     * the same instance.
     */
    public ConnectAccountAdapter(Context mContext, List<ConnectAccountBean.ListBean> mSendList) {
        this.mContext=mContext;
        this.mDatas=mSendList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;

        // 1 maps to item_connect_account with MyViewHolder2, and 2 maps to item_connect_apply with
        // MyViewHolder3. Any other value, including the field's default of 0, maps to
        // item_connect_already with MyViewHolder1.
        if (viewType==1){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_connect_account,parent,false);
            holder=new MyViewHolder2(view);
        }else if (viewType==2){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_connect_apply,parent,false);
            holder=new MyViewHolder3(view);
        }else {
            view= LayoutInflater.from(mContext).inflate(R.layout.item_connect_already,parent,false);
            holder=new MyViewHolder1(view);
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder myHolder, final int position) {
        // Binding is dispatched by holder class rather than by type, so each row fills only the
        // views that its own binding class has.
        if (myHolder instanceof MyViewHolder1){
            final MyViewHolder1 holder= (MyViewHolder1) myHolder;
            // Glide shows the default avatar both while loading and when the load fails;
            // dontAnimate turns off the transition so recycled avatars swap without fading.
            Glide.with(mContext).load(mDatas.get(position).photo)
                    .placeholder(R.drawable.icon_mrtx_130)
                    .error(R.drawable.icon_mrtx_130)
                    .dontAnimate()
                    .into(holder.binding.headImageIv);
            // The nickname is preferred, with a fallback to the user name when nick is null or
            // empty. For example, nick "" with userName abc displays abc.
            holder.binding.itemNameTv.setText(TextUtils.isEmpty(mDatas.get(position).nick)?mDatas.get(position).userName:mDatas.get(position).nick);
            holder.binding.itemTypeNameTv.setText("("+mDatas.get(position).typeName+")");
            holder.binding.itemPhoneTv.setText(mDatas.get(position).userName);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read from the holder at tap time rather than captured at
                    // bind time, so after removals a tap still resolves to the row now shown. The
                    // last argument is 139 here, while the other two layouts pass 0.
                    PersonInfoActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).userId,mDatas.get(holder.getLayoutPosition()).id,mDatas.get(holder.getLayoutPosition()).typeName,139);
                }
            });
        }else if (myHolder instanceof MyViewHolder2){
            final MyViewHolder2 holder= (MyViewHolder2) myHolder;
            Glide.with(mContext).load(mDatas.get(position).photo)
                    .placeholder(R.drawable.icon_mrtx_130)
                    .error(R.drawable.icon_mrtx_130)
                    .dontAnimate()
                    .into(holder.binding.headImageIv);
            holder.binding.itemNameTv.setText(TextUtils.isEmpty(mDatas.get(position).nick)?mDatas.get(position).userName:mDatas.get(position).nick);
            holder.binding.itemPhoneTv.setText(mDatas.get(position).userName);
            // Statuses 0 to 3 each set text, colour and background together, and only status 2
            // uses red with the refuse background. Any other value leaves whatever label the
            // recycled view showed before.
            if (mDatas.get(position).status==0){
                holder.binding.itemStatusTv.setText("申请中");
                holder.binding.itemStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_74BDFF));
                holder.binding.itemStatusTv.setBackgroundResource(R.drawable.consent_status_background);
            }else if (mDatas.get(position).status==1){
                holder.binding.itemStatusTv.setText("已通过");
                holder.binding.itemStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_74BDFF));
                holder.binding.itemStatusTv.setBackgroundResource(R.drawable.consent_status_background);
            }else if (mDatas.get(position).status==2){
                holder.binding.itemStatusTv.setText("对方拒绝");
                holder.binding.itemStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                holder.binding.itemStatusTv.setBackgroundResource(R.drawable.refuse_status_background);
            }else if (mDatas.get(position).status==3){
                holder.binding.itemStatusTv.setText("已取消");
                holder.binding.itemStatusTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_74BDFF));
                holder.binding.itemStatusTv.setBackgroundResource(R.drawable.consent_status_background);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonInfoActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).userId,mDatas.get(holder.getLayoutPosition()).id,mDatas.get(holder.getLayoutPosition()).typeName,0);
                }
            });

        }else if (myHolder instanceof MyViewHolder3){
            final MyViewHolder3 holder= (MyViewHolder3) myHolder;
            Glide.with(mContext).load(mDatas.get(position).photo)
                    .placeholder(R.drawable.icon_mrtx_130)
                    .error(R.drawable.icon_mrtx_130)
                    .dontAnimate()
                    .into(holder.binding.headImageIv);
            holder.binding.itemNameTv.setText(TextUtils.isEmpty(mDatas.get(position).nick)?mDatas.get(position).userName:mDatas.get(position).nick);
            holder.binding.itemTypeNameTv.setText("("+mDatas.get(position).typeName+")");
            holder.binding.itemPhoneTv.setText(mDatas.get(position).userName);
            // Accept sends status 1 and reject sends status 2, both for the account id at the
            // holder's current position.
            holder.binding.itemYeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkConnectAccount(""+mDatas.get(holder.getLayoutPosition()).id,1,holder.getLayoutPosition());
                }
            });
            holder.binding.itemNoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkConnectAccount(""+mDatas.get(holder.getLayoutPosition()).id,2,holder.getLayoutPosition());
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonInfoActivity.actionStart(mContext, mDatas.get(holder.getLayoutPosition()).userId,mDatas.get(holder.getLayoutPosition()).id,mDatas.get(holder.getLayoutPosition()).typeName,0);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Holder for the request layout with accept and reject buttons, created when type is 2.
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder{
        ItemConnectApplyBinding binding;
        public MyViewHolder3(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holder for the status-label layout, created when type is 1.
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder{
        ItemConnectAccountBinding binding;
        public MyViewHolder2(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holder for the default layout, created for any type other than 1 or 2.
     */
    class MyViewHolder1 extends RecyclerView.ViewHolder{
        ItemConnectAlreadyBinding binding;
        public MyViewHolder1(View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Posts the accept or reject decision for one account. mContext must be an Activity because it
     * is cast for the request. If the reply's status is 1, the account that was at position when
     * the request was sent is removed if it is still listed; otherwise the server message is
     * shown as a toast.
     */
    private void checkConnectAccount(String memberNextId, final int status, final int position) {
        // The item is fetched before the request, so removal on success targets this object rather
        // than an index that may have shifted while the request was pending.
        final ConnectAccountBean.ListBean item=mDatas.get(position);
        Map<String,Object> params=new HashMap<>();
        // The stored token goes with the call, and Status carries 1 or 2 depending on which button
        // was pressed.
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("Status",status);
        params.put("memberNextId",memberNextId);
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity, such as the application context.
        OkHttpUtils.doPost((Activity) mContext, "/common/APIUserCenter/PostUpdateNextUser", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // The reply is parsed into BaseBean only to read its status flag and message.
                BaseBean bean=new Gson().fromJson(json,BaseBean.class);
                if (1==bean.status){
                    mDatas.remove(item);
                    // A full refresh is used because the removed item's index is not tracked, and
                    // every row after it must rebind to its new position.
                    notifyDataSetChanged();
                    ToastUtils.toast("操作成功!");
                }else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // A network failure is ignored: the list stays unchanged and no message is shown.
            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

}
