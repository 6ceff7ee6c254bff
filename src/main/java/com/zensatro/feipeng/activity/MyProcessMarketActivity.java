/*
 * Shows the user's own processing entries as a paged list with two tabs, and lets the user start a
 * new entry. It follows the same refresh and paging pattern as the metal market list: onResume,
 * tab clicks and pull-to-refresh reset to page 1, and scrolling to the end fetches the next page.
 * The add button checks certification on the server and caches the result before deciding where to
 * go.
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
import com.zensatro.feipeng.adapter.MyProcessMarketAdapter;
import com.zensatro.feipeng.bean.MyProcessListBean;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.databinding.ActivityMyProcessMarketBinding;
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
 * 我的加工中心
 */
public class MyProcessMarketActivity extends BaseActivity implements View.OnClickListener {

    private List<MyProcessListBean.ListBean.HandlingBean> mList;
    private MyProcessMarketAdapter mAdapter;
    ActivityMyProcessMarketBinding binding;
    /**
     * Type sent to the server: the first tab uses 2 and the second uses 1; it is read from
     * "key_type" with a default of 2.
     */
    private int mType = 2;
    private int mStart = 1;
    private boolean mHasMore = true;
    private boolean mLoading;
    /**
     * Raised by each resetRefresh; callbacks that captured an older value return without touching
     * state.
     */
    private int mGeneration;

    public static void actionStart(Context context, int type) {
        Intent it = new Intent(context, MyProcessMarketActivity.class);
        it.putExtra("key_type", type);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_process_market);

        binding.includeTitleBar.title.setText("我的采购中心");
        //初始化titlebar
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
                judgeIsAttestation();
            }
        });
        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);

        // Read after the listeners are set up but before onResume, where setBtnStyle highlights
        // the matching tab.
        mType = getIntent().getIntExtra("key_type", 2);
        mList = new ArrayList<>();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyProcessMarketAdapter(this, mList);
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
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            mStart++;
                            getData(false);
                        }
                    }
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        resetRefresh();
        // Runs on every resume, so the highlight always follows mType, including the value taken
        // from the intent.
        setBtnStyle(mType);
    }

    /**
     * Fetches personal-center data, caches three of its fields in ShareUtil and opens
     * SelectProcessTypeActivity only when IsAttestation is 7; otherwise it shows the popup, and a
     * network failure does nothing.
     */
    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));

        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostPersonalCenter", params
                , new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                        if (1 == bean.status) {

                            // The values are stored as strings with + "" so they can be read back
                            // as strings, as MyMetalMarketActivity does when it compares
                            // "is_attestation" with "7".
                            ShareUtil.setValue("businessType", bean.list.BusinessType + "");
                            ShareUtil.setValue("is_attestation", bean.list.IsAttestation + "");
                            ShareUtil.setValue("is_group_purchase", bean.list.IsGroupPurchase + "");
                            if (bean.list.IsAttestation == 7) {
                                SelectProcessTypeActivity.actionStart(MyProcessMarketActivity.this);
                            } else {
                                DialogUtils.showPopupWindow(MyProcessMarketActivity.this);
                            }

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
     * Maps type 2 to the first tab and type 1 to the second; any other value changes nothing.
     */
    private void setBtnStyle(int i) {
        if (i == 2) {
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.supplyInfoLine.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
        } else if (i == 1) {
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine.setVisibility(View.VISIBLE);
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);
        }
    }


    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("type", mType);
        params.put("page", mStart);
        // The requested page is captured so that a failure rolls mStart back only if it still
        // points at this page; e.g. a failed request for page 3 returns mStart to 2.
        final int page = mStart;
        final int generation = mGeneration;
        mLoading = true;

        OkHttpUtils.doPost(this, "/common/APILogin/PostUserHandlingList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyProcessListBean bean = new Gson().fromJson(json, MyProcessListBean.class);
                if (1 == bean.status) {
                    // Ten rows are taken as a full page; any other count stops further scroll
                    // loading.
                    if (bean.list.handling.size() != 10) {
                        mHasMore = false;
                    }
                    // The list is cleared only after a successful refresh, so a failed one keeps
                    // the old rows on screen.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.handling);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh && mStart == page) {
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
                binding.swipeRefreshLayout.setRefreshing(false);
                if (!isRefresh && mStart == page) {
                    mStart--;
                }
            }
        });
    }

    /**
     * Starts over at page 1 with paging enabled; mGeneration is raised before the request so that
     * the request carries the new value.
     */
    public void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        mGeneration++;
        getData(true);
    }


    /**
     * Either tab sets mType and its highlight; every click then reloads page 1, even on the tab
     * that is already selected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supply_info_tv:
                mType = 2;
                setBtnStyle(2);
                break;
            case R.id.ask_buy_info_tv:
                mType = 1;
                setBtnStyle(1);
                break;
        }
        resetRefresh();

    }
}
