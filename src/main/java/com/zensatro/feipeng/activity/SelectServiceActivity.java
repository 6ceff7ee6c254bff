/*
 * Shows a checklist of services loaded from the server and returns the user's picks to the
 * activity that launched it. onCreate binds mList to a SelectTypeMoreAdapter and calls getData,
 * which copies each service into mList and refreshes the adapter. On confirm, getSelectItem joins
 * the selected ids and names into comma-separated strings, which are returned under "key_id" and
 * "key_name" with RESULT_OK.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.SelectTypeMoreAdapter;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.bean.ServiceListBean;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

// 选择服务
public class SelectServiceActivity extends BaseActivity {

    ActivitySelectTypeBinding binding;

    private SelectTypeMoreAdapter mAdapter;

    /**
     * The adapter shares this list, so the rows getData appends appear only after
     * notifyDataSetChanged.
     */
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mList;

    /**
     * The context is cast to Activity, so it must be one. from is the request code the caller's
     * onActivityResult will see.
     */
    public static void actionStart(Context context, int from) {
        Intent it = new Intent(context, SelectServiceActivity.class);
        ((Activity)context).startActivityForResult(it, from);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);
        binding.includeTitleBar.title.setText("选择服务");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.affirmBtn.setVisibility(View.VISIBLE);
        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                // Each getSelectItem call redoes the join over the same selection, so both extras
                // come from matching strings.
                it.putExtra("key_id", getSelectItem()[0]);
                it.putExtra("key_name", getSelectItem()[1]);
                setResult(Activity.RESULT_OK, it);
                finish();
            }
        });

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectTypeMoreAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);

        getData(); // 获取数据
    }

    /**
     * 获取数据
     */
    private void getData() {

        OkHttpUtils.doPost(this, "/common/APILogin/PostServicesMap", null,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ServiceListBean bean = new Gson().fromJson(json, ServiceListBean.class);
                        // Only status 1 fills the list, and other statuses show the server's msg.
                        // Name/Id pairs are copied into typeName/id, the fields the shared
                        // adapter's bean type carries.
                        if (1 == bean.status) {
                            for (int i = 0; i < bean.list.size(); i++) {
                                ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                                typeBean.typeName = bean.list.get(i).Name;
                                typeBean.id = bean.list.get(i).Id;
                                mList.add(typeBean);
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    // A network failure is ignored, so the list stays empty and no message is
                    // shown.
                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * Joins the selected items in selection order. Ids 2 and 5 named X and Y give "2,5," and
     * "X,Y,", which are trimmed to "2,5" and "X,Y". An empty selection returns "" for both.
     */
    public String[] getSelectItem() {

        String ids = "";
        String str = "";

        for (int i = 0; i < mAdapter.getmSelectList().size(); i++) {
            ProcessTypeBean.ListBean.HandlingType1Bean bean = (ProcessTypeBean.ListBean.HandlingType1Bean) mAdapter.getmSelectList().get(i);
            ids = ids + bean.id + ",";
            str = str + bean.typeName + ",";
        }
        Log.e("gdsgdfgdfg", ids + "---------ids");
        // With an empty string the trim is skipped, so substring never gets an end index of -1.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (str.length() > 1) {
            str = str.substring(0, str.length() - 1);
        }
        // 组织数组（id和值）
        String[] strArray = {ids, str};

        return strArray;
    }
}
