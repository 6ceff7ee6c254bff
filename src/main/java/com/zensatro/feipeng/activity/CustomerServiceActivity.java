/*
 * Lists customer service contacts. onCreate sets up the RecyclerView with an adapter over mList
 * and an empty view. getData then posts with no parameters, and on status 1 it appends the
 * returned entries, notifies the adapter and writes each entry into the local contact database.
 * Pull-to-refresh goes through resetRefresh, which resets the paging fields and calls getData with
 * isRefresh true, so the list is cleared before the new entries are added.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.CustomerServiceAdapter;
import com.zensatro.feipeng.bean.CustomerServiceBean;
import com.zensatro.feipeng.databinding.ActivityCustomerServiceBinding;
import com.zensatro.feipeng.db.DBHelper;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 客服
 */

public class CustomerServiceActivity extends BaseActivity {

    ActivityCustomerServiceBinding binding;

    /**
     * Paging state: mStart is reset to 1 on refresh, and mHasMore is cleared when a response does
     * not hold exactly 10 entries.
     */
    private int mStart = 1;
    private boolean mHasMore = true;
    /**
     * mList is the same list instance handed to the adapter, so it is changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<CustomerServiceBean.ListBean> mList;
    private CustomerServiceAdapter mAdapter;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, CustomerServiceActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);

        binding.includeTitleBar.title.setText("客服列表");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new CustomerServiceAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });

        getData(false);
    }

    /**
     * 获取数据
     */
    private void getData(boolean isRefresh) {
        OkHttpUtils.doPost(this, "/common/APILogin/PostCustomerService", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // The refresh spinner is stopped first in both the success and the failure
                // callbacks, so it never keeps spinning after a response.
                binding.swipeRefreshLayout.setRefreshing(false);
                CustomerServiceBean bean = new Gson().fromJson(json, CustomerServiceBean.class);
                if (1 == bean.status) {
                    // A response with any count other than 10 entries marks that there are no
                    // further pages. For example, 7 entries set mHasMore to false, while 10 leave
                    // it true.
                    if (bean.list.size() != 10) {
                        mHasMore = false;
                    }
                    // A refresh clears the list before appending, so entries are replaced rather
                    // than duplicated; the first load passes false and only appends.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list);
                    mAdapter.notifyDataSetChanged();

                    // Each entry is stored as a contact with the fixed value A, its EasemobUserId,
                    // its image and name, and an empty last argument. The writable database is
                    // opened on every iteration.
                    for (int i = 0; i < bean.list.size(); i++) {
                        DBHelper.insertContact(BaseApplication.createDB.getWritableDatabase(),
                                "A", bean.list.get(i).EasemobUserId,
                                bean.list.get(i).img, bean.list.get(i).Name, "");
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 刷新
     */
    private void resetRefresh() {
        // Resets the paging fields before reloading, so a refresh starts again from the first-page
        // state.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

}
