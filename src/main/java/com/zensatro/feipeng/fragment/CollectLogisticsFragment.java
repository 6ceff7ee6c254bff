/*
 * Shows the user's saved logistics entries as a paged list, loading pages of ten from
 * PostCartrideStore. onCreateView builds the view once. initView wires the adapter,
 * pull-to-refresh and an end-of-list scroll trigger, and both of those call requestData.
 * requestData posts the page number with the stored token and coordinates, and its callback
 * replaces or appends rows in mList, the list the adapter reads. The fields mStart, mHasMore,
 * mLoading and mGeneration are shared by the scroll listener, resetRefresh and the callbacks.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.CollectCartRideAdapter;
import com.zensatro.feipeng.bean.CollectLogisticsBean;
import com.zensatro.feipeng.databinding.FragmentCollectionBinding;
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
 * 收藏物流
 */
public class CollectLogisticsFragment extends BaseFragment {

    /**
     * Kept across view recreations: onCreateView reuses it instead of inflating again, so the
     * list, the adapter and the paging state survive.
     */
    FragmentCollectionBinding binding;
    private List<CollectLogisticsBean.ListBean> mList;
    private CollectCartRideAdapter mAdapter;

    //分页，开始页码
    private int mStart = 1;
    //是否有更多数据
    private boolean mHasMore = true;
    //是否正在请求
    private boolean mLoading = false;
    //刷新次数，旧请求的回调不再处理
    private int mGeneration;


    public static CollectLogisticsFragment newInstance() {

        CollectLogisticsFragment
                mFragment = new CollectLogisticsFragment();

        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates and starts loading page 1. Later calls return the same root,
        // first detaching it from its previous parent, because a view can belong to only one
        // parent.
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false);
            initView();
            // The first load takes the paging path (isRefresh false) with mStart at 1. Nothing
            // needs clearing because mList is still empty.
            requestData(false);
        } else {
            ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
            if (parent != null) {
                parent.removeView(binding.getRoot());
            }
        }
        return binding.getRoot();
    }

    /**
     * 初始化RecyclerView
     */
    private void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The adapter holds this same list object, so rows change only through clear/addAll on
        // mList followed by notifyDataSetChanged. Assigning a new list to mList would leave the
        // adapter showing the old one.
        mAdapter = new CollectCartRideAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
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
                    // Fires when scrolling stops with the last row visible. With 10 rows,
                    // lastVisiblePosition 9 >= 10 - 1, so page mStart + 1 is requested.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // mLoading blocks a second request while one is in flight. The size check
                        // keeps an empty list, such as after a failed first load, from paging past
                        // page 1.
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            mStart++;
                            requestData(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * 重置刷新
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        // Bumping the generation before the request makes every earlier request's callback return
        // early, so a slow next-page response cannot append onto the refreshed list.
        mGeneration++;
        requestData(true);
    }

    /**
     * 请求服务器
     */
    private void requestData(final boolean isRefresh) {

        mLoading = true;
        Map<String, Object> parms = new HashMap<>();
        parms.put("token", ShareUtil.getStringValue("token"));
        parms.put("page", mStart);
        parms.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        parms.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        // Captured for this request and compared with the live mGeneration in both callbacks.
        final int generation = mGeneration;
        OkHttpUtils.doPost(activity, "/common/APIUsercenter/PostCartrideStore", parms, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (generation != mGeneration) {
                    return;
                }
                // The spinner and mLoading are cleared only for the current generation. A dropped
                // stale callback leaves them to the newer request, which already set mLoading.
                binding.swipeRefreshLayout.setRefreshing(false);
                mLoading = false;
                CollectLogisticsBean bean = new Gson().fromJson(json, CollectLogisticsBean.class);

                if (1 == bean.status) {

                    // A full page of 10 means more may follow, while a shorter or missing list
                    // ends paging; for example, 7 items on page 3 set mHasMore false. When the
                    // total is an exact multiple of 10, one extra request is needed to find the
                    // end.
                    if (bean.list == null || bean.list.size() != 10) {
                        mHasMore = false;
                    }
                    //加载数据
                    if (isRefresh) {
                        // A refresh clears the old rows only after the new page arrives, so they
                        // stay visible while the request runs.
                        mList.clear();
                    }
                    if (bean.list != null) {
                        mList.addAll(bean.list);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A rejected next-page request undoes its mStart++, so the next scroll asks
                    // for the same page again. Page 1 and refreshes stay at 1.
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
                // Failure stops the spinner and steps a next-page request back to its page; the
                // list and mHasMore stay as they were.
                binding.swipeRefreshLayout.setRefreshing(false);
                mLoading = false;
                if (!isRefresh && mStart > 1) {
                    mStart--;
                }
            }
        });

    }

}
