/*
 * Lists guaranteed-trade records, one layout per row, each showing a product name and its trade
 * code. A row click opens EnsureGoodsActivity with that code and the fixed mode value 2. A copy
 * control puts the code on the system clipboard. Holders get their views through data binding, and
 * every lookup reads the caller's list by position.
 */
package com.zensatro.feipeng.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.EnsureGoodsActivity;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.MyMetalMarketBean;
import com.zensatro.feipeng.databinding.ItemMySecurityTradingBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MySecurityTradingAdapter extends RecyclerView.Adapter<MySecurityTradingAdapter.MyViewHolder>{

    /**
     * The caller's list is held by reference. Its size is the row count, and both click handlers
     * read it at tap time.
     */
    private List<MyMetalMarketBean.ListBean.ArticleModelsBean> mDatas;
    private Context mContext;

    public MySecurityTradingAdapter(Context context,  List<MyMetalMarketBean.ListBean.ArticleModelsBean> mList) {
        mContext = context;
        mDatas = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_security_trading,parent,false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Listeners are set again on each bind, replacing those from the holder's previous row.
        // getLayoutPosition resolves the record when tapped rather than when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trade code, not an id, identifies the record for the next screen, and 2 is
                // always passed as its second argument.
                EnsureGoodsActivity.actionStart(mContext,mDatas.get(holder.getLayoutPosition()).ProductCode,2);
            }
        });
        holder.binding.itemNameTv.setText(mDatas.get(position).ProductName);
        // The code shown here is the same value that the row click passes on and the copy button
        // copies.
        holder.binding.itemNumberTv.setText("保障交易号: "+mDatas.get(position).ProductCode);
        holder.binding.itemCopyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard is fetched from the adapter's context on each tap.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null and the text is the ProductCode of the row currently
                // shown. A toast confirms the copy.
                cmb.setPrimaryClip(ClipData.newPlainText(null, mDatas.get(holder.getLayoutPosition()).ProductCode));
                ToastUtils.toast("已复制到粘贴板");
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the list, so an empty list shows no rows.
        return mDatas.size();
    }


    /*删除我的发布*/
    private void deleteGood(long id, final int position){
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("token",ShareUtil.getStringValue("token"));
        params.put("ids",id);

        OkHttpUtils.doPost((Activity)mContext, "/common/APIUsercenter/PostDelete",params,new OkHttpUtils._CallBack(){
            @Override
            public void onSuccess(String jsonString) {
                BaseBean bean = new Gson().fromJson(jsonString,BaseBean.class);
                if(1 == (bean.status)){
                    ToastUtils.toast("删除成功");
                    mDatas.remove(position);
                    notifyDataSetChanged();

                }else{
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });

    }


    class MyViewHolder extends RecyclerView.ViewHolder{

        ItemMySecurityTradingBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }


}
