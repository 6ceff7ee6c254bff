/*
 * Shows a paged list fetched from /common/APIlogin/PostJournalism with code "xinshou" and appends
 * each page to a RecyclerView. Pages are numbered from 1 in mStart. Scrolling to the last item
 * loads the next page, and pull-to-refresh clears the list and starts again from page 1. mLoading,
 * mHasMore and mRequestId together block a scroll load while one is pending and cause replies to
 * superseded requests to be ignored, so a refresh during a load cannot append a stale page.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.GreenhandAdapter;
import com.zensatro.feipeng.bean.HeadlineListBean;
import com.zensatro.feipeng.databinding.ActivityGreenhandBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Description 新手上路
 */
public class GreenhandActivity extends BaseActivity {

    ActivityGreenhandBinding binding;

    private GreenhandAdapter mAdapter;
    /**
     * The same list object is given to the adapter, so it is only changed in place (addAll,
     * clear), each time followed by notifyDataSetChanged.
     */
    private List<HeadlineListBean.ListBean> mList;
    private int mStart = 1;
    /**
     * Cleared when a page comes back with a count other than 10 or with no list, which stops
     * scroll loading until a refresh sets it again.
     */
    private boolean mHasMore = true;
    /**
     * True while the latest page request is pending.
     */
    private boolean mLoading;
    /**
     * Id of the latest page request; replies of older requests are ignored.
     */
    private int mRequestId;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, GreenhandActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_greenhand);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.greenhandRecyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new GreenhandAdapter(this, mList);
        binding.greenhandRecyclerView.setAdapter(mAdapter);

        binding.includeTitleBar.title.setText(getString(R.string.greenhand));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.greenhandRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // True when the last adapter item is visible; for example, with 20 items
                    // loaded, position 19 on screen asks for page 3.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // The empty-list check stops a scroll load before the first page has
                        // arrived or right after a refresh has cleared the list.
                        if (mHasMore == false || mList.size() == 0 || mLoading) return;
                        // The page number is raised before the request and lowered again if it
                        // fails, so the next scroll load asks for the same page.
                        mStart++;
                        getData();
                    }
                }
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });
        getData();
    }

    /**
     * 获取头条列表
     */
    private void getData() {
        mLoading = true;
        // Each call takes a new id, so a refresh started while a load is pending makes that load's
        // reply be dropped.
        final int requestId = ++mRequestId;
        Map<String, Object> params = new HashMap<>();
        params.put("page", mStart);
        params.put("code", "xinshou");
        params.put("types", "1");
        OkHttpUtils.doPost(this, "/common/APIlogin/PostJournalism", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestId != mRequestId) return;
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                HeadlineListBean bean = new Gson().fromJson(json, HeadlineListBean.class);
                if (1 == bean.status) {
                    if (bean.list != null) {
                        // Full pages hold 10 items, so a shorter page, for example one with 7
                        // items, is taken as the last one.
                        if (bean.list.size() != 10) {
                            mHasMore = false;
                        }
                        mList.addAll(bean.list);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toast(getString(R.string.no_more_data));
                        mHasMore = false;
                    }
                } else {
                    // A page the server refused is undone so that the next scroll asks for it
                    // again; the page number never drops below 1.
                    if (mStart > 1) mStart--;
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestId != mRequestId) return;
                mLoading = false;
                if (mStart > 1) mStart--;
                // Also needed after a failed refresh, otherwise the refresh spinner would stay on.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Clears the list before asking for page 1, so it stays empty until the reply arrives; the new
     * request id makes any pending page reply be ignored.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }
}
