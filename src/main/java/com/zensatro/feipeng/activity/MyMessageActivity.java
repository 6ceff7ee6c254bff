/*
 * Shows the user's message categories in one list. The list is loaded once in onCreate and loaded
 * again when a screen started for result with request code 131 returns RESULT_OK. getData posts
 * the saved token. On status 1 it replaces the shared list's contents with the reply and notifies
 * the adapter; any other status only shows the server message as a toast.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.MyMessageAdapter;
import com.zensatro.feipeng.bean.MyMessageListBean;
import com.zensatro.feipeng.databinding.ActivityMyMessageBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 我的消息
 */

public class MyMessageActivity extends BaseActivity {

    ActivityMyMessageBinding binding;
    private List<MyMessageListBean.ListBean> mList;
    private MyMessageAdapter mAdapter;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, MyMessageActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        binding.includeTitleBar.title.setText("消息");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView must run before getData, because the callback writes into mList and mAdapter,
        // which initView creates.
        initView();
        getData();
    }

    @Override
    public void initView() {
        super.initView();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(MyMessageActivity.this);
        binding.headlineRecyclerView.setLayoutManager(layoutManager);
        // The adapter is given this same list, so clearing it, refilling it and notifying the
        // adapter is all an update needs.
        mList = new ArrayList<>();
        mAdapter = new MyMessageAdapter(MyMessageActivity.this, mList);
        binding.headlineRecyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostMessageCategores", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String t) {
                MyMessageListBean bean = new Gson().fromJson(t, MyMessageListBean.class);
                if (1 == bean.status) {
                    // Clearing before adding makes each reload replace the categories instead of
                    // appending duplicates.
                    mList.clear();
                    mList.addAll(bean.list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 131 reloads; any other result leaves the list
        // as it is.
        if (requestCode == 131 && resultCode == RESULT_OK) {
            getData();
        }
    }
}
