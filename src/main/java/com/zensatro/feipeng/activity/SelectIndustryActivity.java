/*
 * Shows industry names fetched from the server as a selectable list and returns the picked ones to
 * the caller. getData fills mList with one type bean per name and refreshes SelectTypeMoreAdapter.
 * The confirm button reads the adapter's selected list through getSelectItem and returns
 * comma-joined ids under "key_id" and names under "key_name" with RESULT_OK.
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
import com.zensatro.feipeng.bean.ProcessNameBean;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 选择行业
 */
public class SelectIndustryActivity extends BaseActivity {
    ActivitySelectTypeBinding binding;
    private SelectTypeMoreAdapter mAdapter;
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mList;

    /**
     * The context is cast to Activity, so it must be one; the result arrives under requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, SelectIndustryActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);
        binding.includeTitleBar.title.setText("选择行业");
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
                // getSelectItem is computed twice, once for each extra; with nothing selected,
                // both extras are empty strings.
                it.putExtra("key_id", getSelectItem()[0]);
                it.putExtra("key_name", getSelectItem()[1]);
                setResult(RESULT_OK, it);
                finish();
            }
        });
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectTypeMoreAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        // The request is sent with no parameters.
        OkHttpUtils.doPost(this, "/common/APILogin/PostHanlingName", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                ProcessNameBean bean = new Gson().fromJson(result, ProcessNameBean.class);
                if (1 == bean.status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        // Each name is wrapped in the type bean the adapter expects, keeping the
                        // server Id as its id.
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).HandName;
                        typeBean.id = bean.list.get(i).Id;
                        // Entries are appended to mList, and this screen calls getData only from
                        // onCreate.
                        mList.add(typeBean);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * Joins the selected beans in selection-list order; e.g. ids 3 and 7 with names X and Y give
     * "3,7" and "X,Y" after the trailing comma is cut. Returns ids first, then names.
     */
    public String[] getSelectItem() {
        String ids = "";
        String str = "";
        for (int i = 0; i < mAdapter.getmSelectList().size(); i++) {
            ProcessTypeBean.ListBean.HandlingType1Bean bean = (ProcessTypeBean.ListBean.HandlingType1Bean) mAdapter.getmSelectList().get(i);
            ids += bean.id + ",";
            str += bean.typeName + ",";
        }
        Log.e("gdsgdfgdfg", ids + "---------ids");
        // A string longer than one character loses its trailing comma; an empty selection leaves
        // both strings empty.
        if (ids.length() > 1) {
            ids = ids.substring(0, ids.length() - 1);
        }
        if (str.length() > 1) {
            str = str.substring(0, str.length() - 1);
        }
        return new String[]{ids, str};

    }
}
