/*
 * Shows the current user's own market listings as a paged list that can be switched among three
 * sale types and three sort orders. Tab clicks, sort clicks, pull-to-refresh and every onResume
 * all go through resetRefresh, which restarts from page 1. Scrolling to the final row while idle
 * asks getData for the next page. getData posts the filters and page number, and its callback
 * ignores answers from an earlier generation, then replaces or appends rows in the list it shares
 * with the adapter. mLoading, mHasMore and mStart together decide when a scroll may request
 * another page.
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
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.MyMetalOddmentsAdapter;
import com.zensatro.feipeng.bean.MyMetalMarketBean;
import com.zensatro.feipeng.databinding.ActivityMyMetalMarketBinding;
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

/**
 * 我的金属超市
 */
public class MyMetalMarketActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Same list instance handed to the adapter in onCreate; getData mutates it in place and then
     * notifies the adapter, so reassigning it would leave the adapter showing a stale list.
     */
    private List<MyMetalMarketBean.ListBean.ArticleModelsBean> mList;
    private MyMetalOddmentsAdapter mAdapter;
    ActivityMyMetalMarketBinding binding;
    /**
     * Sort mode sent as isProductState, set to 1, 2 or 3 by the three sort buttons.
     */
    private int mProductStateId = 1;
    /**
     * 1-based page of the latest request; raised before a load-more request and lowered again when
     * that request fails.
     */
    private int mStart = 1;
    private int mSaleType = 1;//我的供应1、我的求购2、我的拼团3
    /**
     * Cleared when a page comes back with a count other than 10, e.g. a page of 7 rows, which
     * stops scroll loading until resetRefresh sets it back.
     */
    private boolean mHasMore = true;
    /**
     * Only the scroll listener checks this, so a refresh can start while another request is still
     * running.
     */
    private boolean mLoading;
    /**
     * Raised by each resetRefresh; every request captures it, and a callback whose captured value
     * no longer matches returns without touching state, so a page fetched under old filters is
     * never added after a newer refresh.
     */
    private int mGeneration;

    /**
     * Passes the sale type in "key_type", which onCreate reads with a default of 1.
     */
    public static void actionStart(Context context, int type) {
        Intent it = new Intent(context, MyMetalMarketActivity.class);
        it.putExtra("key_type", type);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_my_metal_market);
        mSaleType = getIntent().getIntExtra("key_type", 1);

        binding.includeTitleBar.title.setText(getString(R.string.my_metal_market));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //添加 发布
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the release screen for the current sale type only when the stored
                // "is_attestation" string equals "7" (default "0"); any other value shows the
                // popup instead.
                if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                    MetalMarketReleaseActivity.actionStart(MyMetalMarketActivity.this, mSaleType, 2, null, 0);
                } else {
                    DialogUtils.showPopupWindow(MyMetalMarketActivity.this);
                }
            }
        });


        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);
        binding.groupPurchaseTv.setOnClickListener(this);
        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);
        // Created before the adapter so that both hold the same instance.
        mList = new ArrayList<>();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyMetalOddmentsAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);


        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // True once the final row is visible, e.g. with 10 rows the last visible index
                    // is 9, which is at least 10 - 1.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // The size check keeps an empty list from paging; mStart is raised first
                        // so that getData requests the next page.
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            mStart++;
                            getData(false);
                        }
                    }
                }
            }
        });

        // Only highlights the tab; the first load comes from onResume, which runs after onCreate.
        setBtnStyle(mSaleType);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page 1 each time the screen returns to the front, so a listing added on the
        // release screen shows up when the user comes back.
        resetRefresh();
    }

    /**
     * Highlights the tab for sale type 1, 2 or 3 in blue with its underline; any other value
     * leaves the styles unchanged.
     */
    private void setBtnStyle(int i) {
        if (i == 1) {
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.supplyInfoLine.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
            binding.groupPurchaseTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.groupPurchaseTvLine.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine.setVisibility(View.VISIBLE);
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);
            binding.groupPurchaseTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.groupPurchaseTvLine.setVisibility(View.INVISIBLE);
        }else if (i == 3){
            binding.groupPurchaseTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.groupPurchaseTvLine.setVisibility(View.VISIBLE);
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * With isRefresh the result replaces the list; otherwise it is appended after the existing
     * rows.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("kind", "");
        params.put("saleType", mSaleType);//我的供应1，我的求购2
        params.put("isProductState", mProductStateId);//排序状态
        params.put("page", mStart);
        // Captured before the call so the callback can tell whether a resetRefresh happened while
        // the request was out.
        final int generation = mGeneration;
        mLoading = true;

        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostMarketplaceRelease", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyMetalMarketBean bean = new Gson().fromJson(json, MyMetalMarketBean.class);
                if (1 == bean.status) {
                    // A page size of 10 is assumed: any other count, including 0, is treated as
                    // the last page.
                    if (bean.list.articleModels.size() != 10) {
                        mHasMore = false;
                    }
                    // The old rows are cleared only on success, so a failed refresh keeps what was
                    // already shown.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.articleModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rolls back a failed load-more so the next scroll retries the same page; a
                    // refresh keeps mStart at 1.
                    if (!isRefresh) {
                        mStart--;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                if (!isRefresh) {
                    mStart--;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * mGeneration is raised before getData so that the new request captures the new value and
     * callbacks from earlier requests are discarded.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        mGeneration++;
        getData(true);
    }

    /**
     * Sort-bar highlight: the first view turns blue and the other two turn text_333333.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
    }

    /**
     * Each branch changes one filter and its highlight; every click, including one on the tab that
     * is already selected, then reloads from page 1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supply_info_tv:
                mSaleType = 1;
                setBtnStyle(1);
                break;
            case R.id.ask_buy_info_tv:
                mSaleType = 2;
                setBtnStyle(2);
                break;
            case R.id.group_purchase_tv:
                mSaleType = 3;
                setBtnStyle(3);
                break;
            case R.id.supply_default_tv:
                mProductStateId = 1;
                setBtnStyle(binding.supplyDefaultTv, binding.supplyPlyTv, binding.supplyDistanceTv);
                break;
            case R.id.supply_ply_tv:
                mProductStateId = 2;
                setBtnStyle(binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyDistanceTv);
                break;
            case R.id.supply_distance_tv:
                mProductStateId = 3;
                setBtnStyle(binding.supplyDistanceTv, binding.supplyPlyTv, binding.supplyDefaultTv);
                break;
        }
        resetRefresh();
    }
}
