/*
 * Shows a paged list of news items fetched from the backend. The page number in mStart is posted
 * with each request, and results are appended to mList, the list the adapter draws from. Scrolling
 * to the last row asks for the next page, while pull-to-refresh resets to page 1 and replaces the
 * list. mRequestId tags each request so only the newest response is applied, mLoading blocks
 * overlapping scroll loads, and mHasMore turns off when a page does not hold exactly 10 items.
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
import com.zensatro.feipeng.adapter.HeadlinesMoreAdapter;
import com.zensatro.feipeng.bean.HeadlineListBean;
import com.zensatro.feipeng.databinding.ActivityHeadlineBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class HeadlineActivity extends BaseActivity {
    ActivityHeadlineBinding binding;
    /**
     * Pages are numbered from 1; resetRefresh sets it back to 1.
     */
    private int mStart=1;
    private boolean mHasMore=true;
    private boolean mLoading;
    /**
     * Raised for each request; a callback whose captured id no longer matches is ignored.
     */
    private int mRequestId;
    private List<HeadlineListBean.ListBean> mList;
    private HeadlinesMoreAdapter mAdapter;


    public static void actionStart(Context context){
        Intent it = new Intent(context, HeadlineActivity.class);
        context. startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_headline);
        binding.includeTitleBar.title.setText("行业资讯");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        final LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList=new ArrayList<>();
        mAdapter=new HeadlinesMoreAdapter(this,mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView=findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition =layoutManager.findLastVisibleItemPosition();
                    // True once the last row is on screen, e.g. with 20 rows when position 19 is
                    // visible.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // The empty-list check stops a scroll on an empty screen from asking for
                        // page 2.
                        if (mHasMore&&mList.size()!=0&&!mLoading){
                            // The page is advanced before the request; failure paths step it back
                            // so the same page is tried again.
                            mStart++;
                            getData(false);
                        }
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
        getData(false);


    }

    private void getData(final boolean isRefresh) {
        // A refresh started during a scroll load raises the id, so the older scroll response is
        // dropped.
        final int requestId=++mRequestId;
        mLoading=true;
        Map<String,Object> params=new HashMap();
        params.put("page",mStart);
        params.put("code","News");
        params.put("types","0");
        OkHttpUtils.doPost(this, "/common/APIlogin/PostJournalism", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                if(requestId!=mRequestId){
                    return;
                }
                mLoading=false;
                binding.swipeRefreshLayout.setRefreshing(false);
                HeadlineListBean headlineListBean= new Gson().fromJson(result,HeadlineListBean.class);
                if(1==headlineListBean.status){
                    // A page size of 10 is assumed: a page of 7 items, or an empty one, ends
                    // paging until the next refresh.
                    if(headlineListBean.list.size()!=10){
                        mHasMore=false;
                    }
                    // Old rows are cleared only when refreshed data arrives, so the list stays
                    // visible while it loads.
                    if(isRefresh){
                        mList.clear();
                    }
                    mList.addAll(headlineListBean.list);
                    mAdapter.notifyDataSetChanged();
                }else {
                    // E.g. a failed load of page 3 resets mStart to 2, so the next scroll requests
                    // page 3 again; refreshes and page 1 are left alone.
                    if(!isRefresh&&mStart>1){
                        mStart--;
                    }
                    ToastUtils.toast(headlineListBean.msg);
                }
            }
            @Override
            public void onFail(Request request, IOException e) {
                if(requestId!=mRequestId){
                    return;
                }
                mLoading=false;
                if(!isRefresh&&mStart>1){
                    mStart--;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * mHasMore is restored so scroll paging works again after the first page returns.
     */
    private void resetRefresh(){
        mStart=1;
        mHasMore=true;
        getData(true);
    }
}
