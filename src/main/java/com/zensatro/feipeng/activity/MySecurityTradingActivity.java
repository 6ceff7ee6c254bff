/*
 * Lists the user's own security-trading posts, fetched from the user-center release endpoint 10
 * per page, and offers an add button for making a new post. Scrolling to the end advances mStart
 * and calls getData. Pull-to-refresh and a successful return from the release screen both go
 * through resetRefresh. Every getData call takes a new mRequestSeq number, and its callbacks
 * ignore any reply that is not from the newest request, so a later page load or refresh replaces
 * earlier ones. After a failed or rejected load, the page counter is rebuilt from the number of
 * rows the list already holds.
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
import com.zensatro.feipeng.adapter.MySecurityTradingAdapter;
import com.zensatro.feipeng.bean.MyMetalMarketBean;
import com.zensatro.feipeng.databinding.ActivityMySecurityTradingBinding;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MySecurityTradingActivity extends BaseActivity {

    /**
     * This is the same instance the adapter shows; it is updated in place and followed by
     * notifyDataSetChanged.
     */
    private List<MyMetalMarketBean.ListBean.ArticleModelsBean> mList;
    private int mStart = 1;
    private MySecurityTradingAdapter mAdapter;
    /**
     * Cleared by any page that is not exactly 10 rows; only resetRefresh sets it back.
     */
    private boolean mHasMore = true;
    private boolean mLoading;
    /**
     * Raised by every getData call; only the reply that matches the current value is applied.
     */
    private int mRequestSeq;
    ActivityMySecurityTradingBinding binding;


    public static void actionStart(Context context) {
        Intent it = new Intent(context, MySecurityTradingActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_security_trading);
        binding.includeTitleBar.title.setText(getString(R.string.my_security_trading));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The post screen opens only when the stored is_attestation value equals "7"; an
                // unset value reads as "0" and shows the popup instead.
                if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                    // Request code 118 is matched in onActivityResult, which reloads the list
                    // after a post.
                    SecurityTradingReleaseActivity.actionStart(MySecurityTradingActivity.this,118);
                } else {
                    DialogUtils.showPopupWindow(MySecurityTradingActivity.this);
                }

            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new MySecurityTradingAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // load the next page once the last item is visible
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // An empty list never starts paging, which includes the state after a
                        // failed first page; pull-to-refresh is then the way to reload.
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            ++mStart;
                            getData(false);
                        }
                    }
                }
            }
        });
        getData(false);
    }

    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // kind is sent as the string "3", and saleType and isProductState as empty strings, while
        // page is sent as an int.
        params.put("kind", "3");
        params.put("saleType", "");
        params.put("isProductState", "");
        params.put("page", mStart);
        // The pre-increment means this request owns the newest number, so any reply still pending
        // from an older call is ignored from now on.
        final int requestSeq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostMarketplaceRelease", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyMetalMarketBean bean = new Gson().fromJson(json, MyMetalMarketBean.class);
                if (1 == bean.status) {
                    // Exactly 10 rows means more pages may follow; a short page, such as 4 rows,
                    // ends paging.
                    if (bean.list.articleModels.size() != 10) {
                        mHasMore = false;
                    }
                    // The list is cleared only when the refresh reply arrives, so the old rows
                    // stay visible while it loads.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.articleModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rounds the row count up to whole pages of 10: 25 rows give (25+9)/10 = 3, 20
                    // rows give 2, and an empty list gives 0, which is raised to 1.
                    mStart = Math.max(1, (mList.size() + 9) / 10);
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                // On failure the rows already shown are kept, the refresh spinner is stopped and the
                // page counter is set back to the last page held in the list (10 items per page).
                binding.swipeRefreshLayout.setRefreshing(false);
                mStart = Math.max(1, (mList.size() + 9) / 10);
            }
        });
    }

    private void resetRefresh() {
        // No counter is raised here; the increment inside getData makes this refresh replace any
        // page request still in flight.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the screen started with code 118 reloads the list from
        // page 1.
        if (requestCode == 118 && resultCode == RESULT_OK) {
            resetRefresh();
        }
    }
}
