/*
 * Lists processing types from the server as a multi-select list and returns the picks to the
 * activity or fragment that launched it. The launcher passes a parent id and a source code. The
 * parent id picks the endpoint and is sent as parentId, and the source code picks which list in
 * the response is read. Each entry is copied into mList as a HandlingType1Bean for a
 * SelectTypeMoreAdapter. On confirm, getSelectItem joins the selected ids and names into
 * comma-separated strings that are returned under "key_id" and "key_name" with RESULT_OK.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.SelectTypeMoreAdapter;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

// 选择注册 类型
public class SelectProcessActivity extends BaseActivity {

    ActivitySelectTypeBinding binding;

    private SelectTypeMoreAdapter mAdapter;

    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mList;
    /**
     * The launchers pass the same value as the request code, so it matches the caller's request.
     * The value 109 switches getData to the HandlingType2 list.
     */
    private int mFrom;  // 界面来源
    /**
     * May be null, which sends getData to PostHandlingScreen instead of PostHandlingScreen2.
     */
    private String mIds; // 标签id

    /**
     * The context is cast to Activity, so it must be one. The result comes back to that activity
     * under request code from.
     */
    public static void actionStart(Context context, String ids, int from) {
        Intent it = new Intent(context, SelectProcessActivity.class);
        it.putExtra("key_from", from);
        it.putExtra("key_id", ids);
        ((Activity)context).startActivityForResult(it, from);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult instead
     * of its host activity's.
     */
    public static void actionStart(Fragment fragment, String ids, int from) {
        Intent it = new Intent(fragment.getActivity(), SelectProcessActivity.class);
        it.putExtra("key_from", from);
        it.putExtra("key_id", ids);
        fragment.startActivityForResult(it, from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);

        // Defaults to 0 when the extra is absent, which takes the HandlingType1 branch.
        mFrom = getIntent().getIntExtra("key_from", 0);
        mIds = getIntent().getStringExtra("key_id");

        binding.includeTitleBar.title.setText(getString(R.string.selection_type));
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

        HashMap<String, Object> params = new HashMap<>();
        params.put("parentId", mIds);
        // Example: when ids is null, the post goes to PostHandlingScreen with parentId mapped to
        // null. When ids is "12", it goes to PostHandlingScreen2 with parentId "12".
        OkHttpUtils.doPost(this, mIds == null ? "/common/APILogin/PostHandlingScreen" : "/common/APILogin/PostHandlingScreen2", params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // 两个url  返回形式不一样
                        ProcessTypeBean bean = new Gson().fromJson(json, ProcessTypeBean.class);
                        if (1 == bean.status) {

                            // The branch depends on mFrom and not on the endpoint chosen above.
                            // Both lists are copied into the same bean type, so one adapter shows
                            // either shape.
                            if(mFrom == 109){ // 另一种 json数据格式
                                for (int i = 0; i < bean.list.HandlingType2.size(); i++) {
                                    ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                                    typeBean.typeName = bean.list.HandlingType2.get(i).typeName;
                                    typeBean.id = bean.list.HandlingType2.get(i).id;
                                    mList.add(typeBean);
                                }
                            }else {
                                for (int i = 0; i < bean.list.HandlingType1.size(); i++) {
                                    ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                                    typeBean.typeName = bean.list.HandlingType1.get(i).typeName;
                                    typeBean.id = bean.list.HandlingType1.get(i).id;
                                    mList.add(typeBean);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            // Any status other than 1 shows the server's msg and adds no rows.
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    // Failures are ignored, leaving the list empty and showing no message.
                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * Joins the adapter's selected items in order. Ids 4 and 9 give "4,9,", which is trimmed to
     * "4,9". An empty selection returns two empty strings.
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
