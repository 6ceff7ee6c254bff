/*
 * Shows the user's own market listings under a supply/purchase tab and three product-state
 * filters, with pull-to-refresh and paging when the list is scrolled to its end. The sale type
 * from the launching intent picks the title and is sent with every request. Tab and filter clicks,
 * the refresh gesture and every onResume all go through resetRefresh, which resets paging, raises
 * a generation counter and calls getData(true). Scrolling to the end calls getData(false) for the
 * next page. Replies are parsed with Gson into the one list the adapter shares, and a reply tagged
 * with an older generation is dropped.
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
import com.zensatro.feipeng.adapter.MyElectronMarketAdapter;
import com.zensatro.feipeng.bean.MyMetalMarketBean;
import com.zensatro.feipeng.databinding.ActivityMyElectronMarketBinding;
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
 * Description:我的电子市场
 */

public class MyElectronMarketActivity extends BaseActivity implements View.OnClickListener {

    ActivityMyElectronMarketBinding binding;
    private MyElectronMarketAdapter mAdapter;//供需
    private List<MyMetalMarketBean.ListBean.ArticleModelsBean> mList;
    /**
     * Sent as isProductState; the three filter buttons set it to 1, 2 or 3.
     */
    private int mProductStateId = 1;//产品状态ID
    /**
     * Page number sent to the server, starting at 1; load-more raises it before the request and a
     * failure lowers it again.
     */
    private int mStart = 1;//起始页
    /**
     * Sent as kind; the supply tab sets 2 and the purchase tab sets 1.
     */
    private int mKind = 2;//类型(1:采购 2:供应)
    /**
     * Overwritten in onCreate from the key_type extra; 4 selects the electronic market title and
     * any other value selects the fittings title.
     */
    private int mSaleType = 4;//4:电子市场，其他为配件耗材
    /**
     * Cleared once a page comes back with other than 10 items; resetRefresh sets it back to true.
     */
    private boolean mHasMore = true;
    /**
     * True while a request is pending, so the scroll listener cannot start a second page load on
     * top of it.
     */
    private boolean mLoading;
    /**
     * Raised by every resetRefresh; each request remembers the value it started with and ignores
     * its reply if the counter has moved on, so a slow reply for an old tab or filter cannot land
     * in the new list.
     */
    private int mGeneration;

    /**
     * Passes saleType under key_type, the same key onCreate reads back, where a missing extra
     * falls back to 4.
     */
    public static void actionStart(Context context, int saleType) {
        Intent it = new Intent(context, MyElectronMarketActivity.class);
        it.putExtra("key_type", saleType);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_electron_market);
        mSaleType = getIntent().getIntExtra("key_type", 4);
        binding.includeTitleBar.title.setText(mSaleType == 4 ? "我的电子市场" : "我的配件耗材");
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
                // The release screen opens only when the stored is_attestation value equals the
                // string "7" (default "0"); otherwise a popup is shown instead.
                if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                    ElectronMarketReleaseActivity.actionStart(MyElectronMarketActivity.this,
                            mSaleType, mKind, null, 0);
                } else {
                    DialogUtils.showPopupWindow(MyElectronMarketActivity.this);
                }
            }
        });
        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);
        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);

        // The adapter is given this same list instance, so clear, addAll and notifyDataSetChanged
        // are all a later update needs.
        mList = new ArrayList<>();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(MyElectronMarketActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MyElectronMarketAdapter(MyElectronMarketActivity.this, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        // 为RecyclerView添加下滑监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling stops with the last item visible; the non-empty
                // check keeps an empty first page from asking for page 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见view的位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // 上拉加载
                    if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading && mList != null && mList.size() != 0) {
                            // The page is raised before the request; getData lowers it again on
                            // failure so the next scroll retries the same page.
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
        // onCreate requests no data, so both the first load and a reload each time the screen
        // comes back into view start here.
        resetRefresh();
    }

    /**
     * Highlights the tab matching i (1 supply, 2 purchase) and greys the other one; any other
     * value changes nothing.
     */
    private void setBtnStyle(int i) {
        if (i == 1) {
            //供应
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.supplyInfoLine.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
        } else if (i == 2) {
            //采购
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine.setVisibility(View.VISIBLE);
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Highlights the chosen filter and resets the other two to the normal colour.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
    }

    /**
     * @param isRefresh 是否刷新数据
     */
    private void getData(final boolean isRefresh) {
        // Builds the request from the current kind, sale type, filter and page; isRefresh decides
        // whether the reply replaces the list or is appended to it.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("kind", mKind);
        params.put("saleType", mSaleType);
        params.put("isProductState", mProductStateId);
        params.put("page", mStart);
        // Snapshot of the generation for the callbacks, which check it before touching mLoading,
        // the refresh spinner or the list.
        final int generation = mGeneration;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostMarketplaceRelease", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String t) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                MyMetalMarketBean bean = new Gson().fromJson(t, MyMetalMarketBean.class);
                if (1 == bean.status) {
                    //解决每页请求不满10条
                    if (bean.list.articleModels.size() != 10) {
                        // Any page size other than 10 ends paging. With 23 items, pages 1 and 2
                        // bring 10 each and page 3 brings 3, so paging stops there; with exactly
                        // 20, a third request returns 0 and stops it.
                        mHasMore = false;
                    }
                    // The list is cleared only once the new page has arrived, so the old rows stay
                    // on screen while a refresh is pending.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.articleModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Rolls back the page raised by the scroll listener; a refresh at page 1 is
                    // left alone.
                    if (!isRefresh && mStart > 1) {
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
                if (!isRefresh && mStart > 1) {
                    mStart--;
                }
            }
        });
    }

    /**
     * 重置刷新
     */
    private void resetRefresh() {
        // Paging is reset and the generation raised before the request, so any reply still pending
        // from an earlier request is discarded.
        mStart = 1;
        mHasMore = true;
        mGeneration++;
        getData(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supply_info_tv://供应
                mKind = 2;
                setBtnStyle(1);
                break;
            case R.id.ask_buy_info_tv://采购
                mKind = 1;
                setBtnStyle(2);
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
        // Every click, including a tap on the tab or filter that is already active, reloads from
        // page 1.
        resetRefresh();
    }
}
