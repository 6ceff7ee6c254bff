/*
 * Shows the user's logistics listings under three tabs with pull-to-refresh and scroll-to-end
 * paging, switching both the endpoint and the adapter by tab. Tab 0 loads a car list through
 * getRideData into mCartList and MyCartMarketAdapter. Tabs 2 and 1 load through getData, with the
 * type and product-state filter, into mList and MyLogisticsMarketAdapter. resetRefresh runs on
 * every handled click, the refresh gesture and every onResume; it resets paging, raises a
 * generation counter and calls the loader for the current tab. Whichever loader gets a good first
 * page installs its own adapter on the RecyclerView, and replies from an older generation are
 * ignored.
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
import com.zensatro.feipeng.adapter.MyCartMarketAdapter;
import com.zensatro.feipeng.adapter.MyLogisticsMarketAdapter;
import com.zensatro.feipeng.bean.CartInfoListBean;
import com.zensatro.feipeng.bean.LogisticsListBean;
import com.zensatro.feipeng.databinding.ActivityMyLogisticsMarketBinding;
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
 * Description:我的物流市场
 */

public class MyLogisticsMarketActivity extends BaseActivity implements View.OnClickListener {

    ActivityMyLogisticsMarketBinding binding;
    private MyLogisticsMarketAdapter mAdapter;
    /**
     * Backs mCartList and is used only while mType is 0.
     */
    private MyCartMarketAdapter mCartAdapter;
    /**
     * Rows for tabs 2 and 1, filled by getData.
     */
    private List<LogisticsListBean.ListBean.CartModelBean> mList;
    /**
     * Rows for tab 0, filled by getRideData.
     */
    private List<CartInfoListBean.ListBean.CartModelBean> mCartList;
    /**
     * Selected tab: 0 supply (car list endpoint), 2 purchase, 1 rent. It chooses the loader, the
     * adapter, the screen the add button opens and whether the filter row is shown.
     */
    private int mType = 0;//供应0、采购2、租1
    /**
     * Page number for whichever loader is active; raised by load-more and lowered again when that
     * load fails.
     */
    private int mStart = 1;
    /**
     * Sent as isProductState by getData only; getRideData does not send it.
     */
    private int mProductStateId = 1;//产品状态ID
    private boolean mHasMore = true;
    /**
     * True while either loader has a request pending; it blocks the scroll listener from starting
     * another page.
     */
    private boolean mLoading;
    /**
     * Raised by resetRefresh and shared by both loaders, so switching tabs mid-request also drops
     * the old tab's reply.
     */
    private int mGeneration;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, MyLogisticsMarketActivity.class);
        context.startActivity(it);
    }

    /**
     * Lets other code read the selected tab value.
     */
    public int getmType() {
        return mType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_logistics_market);
        binding.includeTitleBar.title.setText(getString(R.string.my_logistics_market));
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
                // The add button opens a different screen per tab, each only when the stored
                // is_attestation value equals "7"; otherwise a popup is shown.
                if (mType == 0) {
                    if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                        // Tab 0 opens the register screen with 0.
                        LogisticalRegisterActivity.actionStart(MyLogisticsMarketActivity.this, 0);
                    } else {
                        DialogUtils.showPopupWindow(MyLogisticsMarketActivity.this);
                    }
                } else if (mType == 2) {
                    if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                        // Tabs 2 and 1 open the same release screen and pass the tab value
                        // through.
                        LogisticsMarketReleaseActivity.actionStart(MyLogisticsMarketActivity.this,mType, null, 0);
                    } else {
                        DialogUtils.showPopupWindow(MyLogisticsMarketActivity.this);
                    }

                } else if (mType == 1) {
                    if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                        LogisticsMarketReleaseActivity.actionStart(MyLogisticsMarketActivity.this,mType, null, 0);
                    } else {
                        DialogUtils.showPopupWindow(MyLogisticsMarketActivity.this);
                    }

                }
            }
        });
        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv2.setOnClickListener(this);
        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(MyLogisticsMarketActivity.this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mCartList = new ArrayList<>();
        // Neither adapter is attached here; the first successful page-1 reply attaches the one
        // that belongs to its tab.
        mAdapter = new MyLogisticsMarketAdapter(MyLogisticsMarketActivity.this, mList);
        mCartAdapter = new MyCartMarketAdapter(MyLogisticsMarketActivity.this, mCartList);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });
        // 为RecyclerView添加下滑监听
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个可见view的位置
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // 上拉加载，车源使用mCartList
                    if (lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
                        // Checks the size of the list for the current tab, since only that list
                        // backs the adapter on screen.
                        int currentSize = mType == 0 ? mCartList.size() : mList.size();
                        if (mHasMore && !mLoading && currentSize != 0) {
                            // The page is raised before the request; the loader lowers it again on
                            // failure.
                            mStart++;
                            // Same tab rule as resetRefresh: tab 0 pages through getRideData, any
                            // other tab through getData.
                            if (mType == 0) {
                                getRideData(false);
                            } else {
                                getData(false);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load and a reload on each return to the screen both come from here.
        resetRefresh();
    }

    /**
     * Highlights one of three tabs (1 supply, 2 purchase, 3 rent) and greys the others. The filter
     * row (dataLayout, dataLine) is hidden for supply and shown for the other two, matching
     * getData being the only loader that sends the filter.
     */
    private void setBtnStyle(int i) {
        if (i == 1) {
            binding.dataLayout.setVisibility(View.GONE);
            binding.dataLine.setVisibility(View.GONE);
            //供应
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.supplyInfoLine.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);

            binding.askBuyInfoTv2.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine2.setVisibility(View.INVISIBLE);

        } else if (i == 2) {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.dataLine.setVisibility(View.VISIBLE);
            //采购
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine.setVisibility(View.VISIBLE);
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);

            binding.askBuyInfoTv2.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine2.setVisibility(View.INVISIBLE);

        } else if (i == 3) {
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.dataLine.setVisibility(View.VISIBLE);
            //租
            binding.askBuyInfoTv2.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine2.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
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
        // Loads one page for tab 2 or 1; isRefresh decides whether the reply replaces mList or is
        // appended to it.
        Map<String, Object> params = new HashMap<>();
        params.put("isProductState", mProductStateId);
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("type", mType);
        params.put("page", mStart);
        // Snapshot of the generation so the callbacks can ignore a reply once the tab or filter
        // has changed.
        final int generation = mGeneration;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APILogin/PostCartrideList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String t) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                LogisticsListBean bean = new Gson().fromJson(t, LogisticsListBean.class);
                if (1 == bean.status) {
                    //解决每页请求不满10条
                    if (bean.list.cartModel.size() != 10) {
                        // Any page size other than 10 ends paging; a third page with 4 items, for
                        // example, sets this flag and the scroll listener stops asking.
                        mHasMore = false;
                    }
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.cartModel);
                    // On page 1 this loader's adapter replaces whatever the other tab left
                    // installed, and the empty view is registered again with it; later pages only
                    // notify.
                    if (mStart == 1) {
                        binding.recyclerView.setAdapter(mAdapter);
                        View mEmptyView = findViewById(R.id.empty_view);
                        binding.recyclerView.setEmptyView(mEmptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Undoes the page raised by the scroll listener so the same page is asked for
                    // next time.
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
                binding.swipeRefreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    mStart--;
                }
            }
        });
    }

    /**
     * Loads one page of tab 0, sending only the token and the page under the key Page. It mirrors
     * getData's generation check, page-size rule and adapter swap, but works on mCartList.
     */
    private void getRideData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("Page", mStart);
        final int generation = mGeneration;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APILogin/PostCartInfoList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String t) {
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                CartInfoListBean bean = new Gson().fromJson(t, CartInfoListBean.class);
                if (1 == bean.status) {
                    //解决每页请求不满10条
                    if (bean.list.cartModel.size() != 10) {
                        mHasMore = false;
                    }
                    if (isRefresh) {
                        mCartList.clear();
                    }
                    mCartList.addAll(bean.list.cartModel);
                    // Installs the car adapter on page 1, so returning to tab 0 from another tab
                    // shows this list again.
                    if (mStart == 1) {
                        binding.recyclerView.setAdapter(mCartAdapter);
                        View mEmptyView = findViewById(R.id.empty_view);
                        binding.recyclerView.setEmptyView(mEmptyView);
                    }
                    mCartAdapter.notifyDataSetChanged();
                } else {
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
                binding.swipeRefreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    mStart--;
                }
            }
        });
    }

    /**
     * 重置刷新
     */
    private void resetRefresh() {
        // Paging is reset and the generation raised before the load, so a reply still pending from
        // the previous tab or filter is discarded.
        mStart = 1;
        mHasMore = true;
        mGeneration++;
        //判断车源
        if (mType == 0) {
            getRideData(true);
        } else {
            getData(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.supply_info_tv://供应
                mType = 0;
                setBtnStyle(1);
                break;
            case R.id.ask_buy_info_tv://采购
                mType = 2;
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
            case R.id.ask_buy_info_tv2://租
                mType = 1;
                setBtnStyle(3);
                break;
        }
        // Every handled click reloads page 1 of the current tab; tapping rent, for example, sets
        // mType to 1, which leads to getData(true).
        resetRefresh();
    }
}
