/*
 * Shows industrial-zone categories for the category string passed by the launcher, and passes on
 * the result of a screen opened with request code 104. getData posts the category and, on status
 * 1, replaces mList's contents with the response list before refreshing the SelectClassifyAdapter
 * bound to it. No confirm button is wired here, so onActivityResult is the only place this
 * activity sets a result.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.SelectClassifyAdapter;
import com.zensatro.feipeng.bean.CategoryBean;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SelectionClassifyActivity extends BaseActivity {

    ActivitySelectTypeBinding binding;

    private SelectClassifyAdapter mAdapter;

    private List<CategoryBean.ListBean> mList;
    /**
     * Both launchers store the category under this key, and getData reads it back from the intent.
     */
    private static final String KEY_CATEGORY = "key_category";

    /**
     * The context is cast to Activity, so it must be one. The forwarded result reaches it under
     * request code from.
     */
    public static void actionStart(Context context, String category, int from) {
        Intent it = new Intent(context, SelectionClassifyActivity.class);
        it.putExtra(KEY_CATEGORY,category);
        ((Activity)context).startActivityForResult(it, from);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult.
     */
    public static void actionStart(Fragment fragment, String category, int from) {
        Intent it = new Intent(fragment.getActivity(), SelectionClassifyActivity.class);
        it.putExtra(KEY_CATEGORY,category);
        fragment.startActivityForResult(it, from);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);
        binding.includeTitleBar.title.setText(getString(R.string.selection_type));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectClassifyAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);
        getData(); // 获取数据
    }

    /**
     * 获取数据
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // If the extra is absent, the value stored under "category" is null.
        params.put("category", getIntent().getStringExtra(KEY_CATEGORY));
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostIndustrialZoneCategory", params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        CategoryBean bean =new Gson().fromJson(json, CategoryBean.class);
                        if(1 == bean.status){
                            // Clearing first means a second successful response replaces the rows
                            // instead of adding duplicates.
                            mList.clear();
                            mList.addAll(bean.list);
                            mAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    // Failures are ignored, leaving the list as it was with no message.
                    @Override
                    public void onFail(Request request, IOException e) {
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result under code 104 is passed on, with its data unchanged. This screen then
        // closes, so the result goes on to the caller.
        if(requestCode == 104 && resultCode == RESULT_OK){
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
