/*
 * Shows a paged list of logistics entries that match the route, date and vehicle type passed in
 * the intent, using the driver adapter when key_type is 1 and the goods adapter otherwise, both
 * over the same mList. getData posts the filters, the stored coordinates and the page number
 * mStart, and appends each returned page to mList. When scrolling stops at the last item the next
 * page is requested; pull-to-refresh clears the list and goes back to page 1. mRequestId drops
 * responses from requests that a newer one has replaced, and mLoading and mHasMore prevent
 * overlapping or pointless page loads.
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
import com.zensatro.feipeng.adapter.RideSharDriverAdapter;
import com.zensatro.feipeng.adapter.RideSharGoodsAdapter;
import com.zensatro.feipeng.bean.LogisticsMarketListBean;
import com.zensatro.feipeng.databinding.ActivityLogisticsMatchBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class LogisticsMatchActivity extends BaseActivity {

    ActivityLogisticsMatchBinding binding;
    /**
     * Pages start at 1; a failed page is rolled back so the next scroll requests it again.
     */
    private int mStart = 1;
    /**
     * Cleared when a page returns other than 10 items or no list, and set again by resetRefresh.
     */
    private boolean mHasMore = true;
    private boolean mLoading;
    /**
     * Incremented for each request; a callback whose captured id no longer matches returns without
     * touching any state, so a refresh during a pending page load ignores the stale page.
     */
    private int mRequestId;
    /**
     * Shared by both adapters, so whichever one is attached shows the appended pages after
     * notifyDataSetChanged.
     */
    private List<LogisticsMarketListBean.ListBean.CartModelBean> mList;
    private RideSharDriverAdapter mAdapter;
    private RideSharGoodsAdapter mGoodsAdapter;

    /**
     * @param context      上下文
     * @param type         1. 司机 2.货主
     * @param strData      日期
     * @param mCartTypeId  车辆类型
     * @param leavingPlace 出发地
     * @param mArriveId    目的地
     */
    public static void actionStart(Context context, final int type, final String strData, final int mCartTypeId, final long leavingPlace, long mArriveId) {
        Intent it = new Intent(context, LogisticsMatchActivity.class);
        it.putExtra("key_type", type);
        it.putExtra("key_data", strData);
        it.putExtra("key_class_id", mCartTypeId);
        it.putExtra("key_start_address", leavingPlace);
        it.putExtra("key_end_address", mArriveId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_match);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // Both adapters are built up front; only one is attached, when the first page arrives.
        mAdapter = new RideSharDriverAdapter(this, mList);
        mGoodsAdapter = new RideSharGoodsAdapter(this, mList);
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitleBar.title.setText(getString(R.string.matching_logistics_information));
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
                // Checked only when scrolling stops; with 10 items at positions 0 to 9, a last
                // visible position of 9 is at least 10 - 1, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading) {
                            // Skipped when the list is empty, so scrolling a blank screen does not
                            // load a next page.
                            if (mList.size() == 0) {//解决界面空白时出现上拉加载
                                return;
                            }
                            mStart++;
                            getData();
                        }
                    }
                }
            }
        });
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // The query type is the opposite of the screen type: key_type 2 sends 1, and any other
        // value sends 2.
        params.put("type", getIntent().getIntExtra("key_type", 0) == 2 ? 1 : 2);//查询类型
        params.put("sort", "");//排序类型
        params.put("leavingPlace", getIntent().getLongExtra("key_start_address", 0));//出发地区域编码
        params.put("arrivePlace",  getIntent().getLongExtra("key_end_address", 0));
        params.put("cartType", getIntent().getIntExtra("key_class_id", 0));//车辆类型
        // Builds a two-slot value where only the slot for the screen type carries key_data: for
        // key_data D, key_type 1 gives "D,0", key_type 2 gives "0,D", and any other type gives
        // "0,0".
        params.put("date", (getIntent().getIntExtra("key_type", 0) == 1 ? getIntent().getStringExtra("key_data") : "0")
                + "," + (getIntent().getIntExtra("key_type", 0) == 2 ? getIntent().getStringExtra("key_data") : "0"));
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));//经纬度
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("page", mStart);//页码
        // Captured before the call so the callback can compare it with the latest id.
        final int requestId = ++mRequestId;
        mLoading = true;
        OkHttpUtils.doPost(LogisticsMatchActivity.this, "/common/APILogin/PostCartrideInfoList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestId != mRequestId) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                LogisticsMarketListBean bean = new Gson().fromJson(json, LogisticsMarketListBean.class);
                if (1 == bean.status) {
                    if (bean.list != null) {
                        // A full page holds 10 items; any other size, 0 included, ends paging, so
                        // a page of 7 sets mHasMore to false.
                        if (bean.list.cartModel.size() != 10) {
                            mHasMore = false;
                        }
                        mList.addAll(bean.list.cartModel);

                        if (getIntent().getIntExtra("key_type", 0) == 1) {
                            // The adapter is set on page 1 and only notified afterwards; a refresh
                            // returns to page 1 and sets it again.
                            if (mStart == 1) {
                                binding.recyclerView.setAdapter(mAdapter);
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (mStart == 1) {
                                binding.recyclerView.setAdapter(mGoodsAdapter);
                            } else {
                                mGoodsAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtils.toast(getString(R.string.no_more_data));
                        mHasMore = false;
                    }
                } else {
                    // On an error status the page counter steps back so the same page is requested
                    // next time; page 1 is never decremented.
                    if (mStart > 1) {
                        mStart--;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestId != mRequestId) {
                    return;
                }
                mLoading = false;
                // A network failure rolls the page back the same way and leaves the list
                // unchanged.
                if (mStart > 1) {
                    mStart--;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Clears the list and notifies the current adapter before the request so old rows disappear at
     * once; getData then increments mRequestId, so any page response still in flight is dropped.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        mList.clear();
        if (getIntent().getIntExtra("key_type", 0) == 1) {
            mAdapter.notifyDataSetChanged();
        } else {
            mGoodsAdapter.notifyDataSetChanged();
        }
        getData();
    }
}
