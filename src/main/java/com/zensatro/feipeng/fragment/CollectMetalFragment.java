/*
 * Shows the user's saved products of one sale type as a paged list, loading pages of ten from
 * PostProductStore. newInstance stores the sale type in the arguments, and it is read on first
 * inflation. The type picks the adapter class in initView and again when page 1 arrives, and it is
 * also sent with each request. Pull-to-refresh and an end-of-list scroll trigger both go through
 * requestData, whose callback fills mList, the one list every adapter here is built on. The fields
 * mStart, mHasMore, mLoading and mGeneration are shared by the scroll listener, resetRefresh and
 * the callbacks.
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
import com.zensatro.feipeng.adapter.CollectElectronAdapter;
import com.zensatro.feipeng.adapter.CollectMetalAdapter;
import com.zensatro.feipeng.adapter.CollectPurchaseAdapter;
import com.zensatro.feipeng.bean.CollectMetalBean;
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
 * 废料，电子废料收藏
 */
public class CollectMetalFragment extends BaseFragment {

    /**
     * Kept across view recreations: onCreateView reuses it rather than inflating again, so the
     * list, the adapters and the paging state survive.
     */
    FragmentCollectionBinding binding;
    private List<CollectMetalBean.ListBean> mList;
    /**
     * Held as a field so the callback can attach it again after installing a new adapter on page
     * 1.
     */
    private View mEmptyView;

    /**
     * Bundle key written by newInstance and read in onCreateView only when the view is first
     * inflated.
     */
    public static final String BUNDLE_SALE_TYPE = "sale_type";
    /**
     * The adapter matching mSaleType is the only one created. The callback repeats the same type
     * tests to pick which adapter to replace or notify.
     */
    private CollectMetalAdapter mMetalAdapter;
    private CollectPurchaseAdapter mPurchaseAdapter;
    private CollectElectronAdapter mElectronAdapter;

    //类型 1:废料，3:采购，4、5:电子废料
    private int mSaleType;
    //分页，开始页码
    private int mStart = 1;
    //是否有更多数据
    private boolean mHasMore = true;
    //是否正在请求
    private boolean mLoading = false;
    //刷新次数，旧请求的回调不再处理
    private int mGeneration;


    public static CollectMetalFragment newInstance(int saleType) {

        Bundle args = new Bundle();
        args.putInt(BUNDLE_SALE_TYPE, saleType);
        CollectMetalFragment
                mFragment = new CollectMetalFragment();
        mFragment.setArguments(args);

        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, reads the type and loads page 1. Later calls return the same
        // root after detaching it from its old parent, because a view can have only one parent.
        if (binding == null || binding.getRoot() == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_collection, container, false);
            Bundle bundle = getArguments();
            if (bundle != null) {
                // Falls back to type 1 when the bundle lacks the key.
                mSaleType = bundle.getInt(BUNDLE_SALE_TYPE, 1);
            }
            initView();
            // The first load takes the paging path with mStart at 1. mList is empty, so nothing
            // needs clearing.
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
        // All three adapters are constructed over this one list object, so changes made to it in
        // the callback reach whichever adapter is set.
        mList = new ArrayList<>();

        //根据类型加载列表adapter
        if (mSaleType == 1) {
            //废料
            mMetalAdapter = new CollectMetalAdapter(activity, mList);
            binding.recyclerView.setAdapter(mMetalAdapter);
        } else if (mSaleType == 4 || mSaleType == 5) {
            //电子废料
            mElectronAdapter = new CollectElectronAdapter(activity, mList);
            binding.recyclerView.setAdapter(mElectronAdapter);
        } else if (mSaleType == 3) {
            //采购
            mPurchaseAdapter = new CollectPurchaseAdapter(activity, mList);
            binding.recyclerView.setAdapter(mPurchaseAdapter);
        }

        mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        // Re-applied in the callback each time a new adapter replaces this one.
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
                        // Fires once scrolling stops with the last row visible; with 10 rows,
                        // position 9 >= 10 - 1 requests the next page. The guards stop duplicate
                        // requests, paging after the end, and paging from an empty list.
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
        // Bumping the generation first makes every older request's callback return early, so a
        // late next-page response cannot append onto the refreshed list.
        mGeneration++;
        requestData(true);
    }

    /**
     * 请求服务器
     */
    private void requestData(final boolean isRefresh) {

        Map<String, Object> parms = new HashMap<>();
        parms.put("token", ShareUtil.getStringValue("token"));
        parms.put("page", mStart);
        parms.put("saleType", mSaleType);
        parms.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        parms.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        // Snapshot compared with the live mGeneration in both callbacks.
        final int generation = mGeneration;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APIUsercenter/PostProductStore", parms, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (generation != mGeneration) {
                    return;
                }
                // Cleared only for the current generation. A stale callback returns early and
                // leaves these to the newer request.
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                CollectMetalBean bean = new Gson().fromJson(json, CollectMetalBean.class);

                if (1 == bean.status) {
                    // With status 1, a null list is treated as the end. A toast is shown and
                    // mHasMore is set false, while the current rows are left as they are.
                    if (bean.list != null) {
                        // A full page of 10 may have a successor, and anything shorter ends
                        // paging. For example, 4 items on page 2 set mHasMore false.
                        if (bean.list.size() != 10) {
                            mHasMore = false;
                        }
                        //加载数据
                        if (isRefresh) {
                            // Refresh clears the old rows only once the new page has arrived, so
                            // they remain visible during the request.
                            mList.clear();
                        }
                        mList.addAll(bean.list);
                        if (mSaleType == 1) {
                            // On page 1, whether from the first load or a refresh, a new adapter
                            // over the same mList is installed and the empty view is attached
                            // again before notifying. Later pages only notify the existing
                            // adapter.
                            if (mStart == 1) {
                                mMetalAdapter = new CollectMetalAdapter(activity, mList);
                                binding.recyclerView.setAdapter(mMetalAdapter);
                                binding.recyclerView.setEmptyView(mEmptyView);
                            }
                            mMetalAdapter.notifyDataSetChanged();
                        } else if (mSaleType == 4 || mSaleType == 5) {
                            if (mStart == 1) {
                                mElectronAdapter = new CollectElectronAdapter(activity, mList);
                                binding.recyclerView.setAdapter(mElectronAdapter);
                                binding.recyclerView.setEmptyView(mEmptyView);
                            }
                            mElectronAdapter.notifyDataSetChanged();
                        } else if (mSaleType == 3) {
                            if (mStart == 1) {
                                mPurchaseAdapter = new CollectPurchaseAdapter(activity, mList);
                                binding.recyclerView.setAdapter(mPurchaseAdapter);
                                binding.recyclerView.setEmptyView(mEmptyView);
                            }
                            mPurchaseAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.toast(getString(R.string.no_more_data));
                        mHasMore = false;
                    }
                } else {
                    // A rejected next-page request undoes its mStart++, so the next scroll retries
                    // that page. Page 1 and refreshes stay at 1.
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
                // Failure stops the spinner and steps a next-page request back so that page is
                // asked for again; the list and mHasMore stay as they were.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (!isRefresh && mStart > 1) {
                    mStart--;
                }
            }
        });

    }

}
