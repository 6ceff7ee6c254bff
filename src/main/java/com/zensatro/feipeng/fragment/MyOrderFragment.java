/*
 * Shows a paged list of orders for one order type, status index and user, loaded from the
 * PostOrderList endpoint. newInstance packs these three values into arguments, and onCreateView
 * reads them, builds the list in initView and asks for the first page. Scrolling to the bottom
 * asks for the next page, and pull-to-refresh asks for page 1 again. The scroll listener and the
 * network callbacks share mPage, mHasMore, mLoading and mRequestSeq, and each callback ignores any
 * reply that does not come from the latest request.
 */
package com.zensatro.feipeng.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.MyOrderAdapter;
import com.zensatro.feipeng.bean.OrderlistBean;
import com.zensatro.feipeng.databinding.FragmentMyOrderBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.view.DividerItemDecoration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyOrderFragment extends BaseFragment {

    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_USER_ID = "user_id";
    /**
     * Sent as orserStatusId; PIBuyerFragment and PISellerFragment pass their tab index, 0 to 6.
     */
    private int mTitle;
    /**
     * Sent as orderType and passed to MyOrderAdapter; the buyer pager passes 0 and the seller
     * pager passes 1.
     */
    private int mType;
    /**
     * 1-based page number sent to the server. A successful pull-to-refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Becomes false once a page comes back with a row count other than 10, which stops scroll
     * loads until a refresh succeeds.
     */
    private boolean mHasMore = true;
    /**
     * True from sending a request until its own callback runs, so the scroll listener cannot start
     * a second page load in the meantime.
     */
    private boolean mLoading;
    /**
     * Incremented for each request; each callback compares the value it captured with this one, so
     * only the newest request changes the list or the paging state.
     */
    private int mRequestSeq;
    private long mUserId;
    private MyOrderAdapter mAdapter;
    private List<OrderlistBean.ListBean.OrderListBean> mDataList;
    FragmentMyOrderBinding binding;

    public static MyOrderFragment newInstance(int title, int type, long userId) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TITLE, title);
        bundle.putInt(BUNDLE_TYPE, type);
        bundle.putLong(BUNDLE_USER_ID, userId);
        MyOrderFragment mFragment = new MyOrderFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTitle = bundle.getInt(BUNDLE_TITLE, 0);
            mType = bundle.getInt(BUNDLE_TYPE, 0);
            mUserId = bundle.getLong(BUNDLE_USER_ID, 0);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_order, container, false);
        initView();
        // Paging is reset each time the view is created because initView has just made a new,
        // empty list; the request below also increments mRequestSeq, so replies to requests from
        // an earlier view are dropped.
        mPage = 1;
        mHasMore = true;
        getOrderListData(false);
        return binding.getRoot();
    }

    private void initView() {
        mDataList = new ArrayList<>();
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                0, 5, Color.parseColor("#EEEEEE"));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the last row visible, rows are
                // already shown, more may exist and nothing is in flight. The page number goes up
                // before the request, and the callbacks roll it back if the load fails.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading && mDataList.size() != 0) {
                            mPage++;
                            getOrderListData(false);
                        }
                    }
                }
            }
        });
        mAdapter = new MyOrderAdapter(activity, mDataList, mType);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
    }

    private void refreshData() {
        getOrderListData(true);
    }

    public void getOrderListData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", mType);//0 采购订单 1销售订单
        params.put("orserStatusId", mTitle);
        params.put("page", isRefresh ? 1 : mPage);
        params.put("userId", mUserId);
        final int requestSeq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(getActivity(), "/common/APIUsercenter/PostOrderList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A newer request was sent after this one, so this reply is ignored, and mLoading
                // stays true until the newer request answers.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                OrderlistBean orderlistBean = new Gson().fromJson(json, OrderlistBean.class);
                if (null != orderlistBean && orderlistBean.getStatus() == 1) {
                    if (isRefresh) {
                        mPage = 1;
                        mHasMore = true;
                    }
                    // A full page is 10 rows: a reply with 10 rows keeps mHasMore, while a reply
                    // with, say, 7 rows clears it. When the last page has exactly 10 rows, one
                    // more load returns an empty page before loading stops.
                    if (orderlistBean.getList().getOrderList().size() != 10)
                        mHasMore = false;
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(orderlistBean.getList().getOrderList());
                    mAdapter.notifyDataSetChanged();
                } else if (!isRefresh && mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                if (!isRefresh && mPage > 1) {
                    mPage--;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void showPopupWindow(final String orderId, final TextView tvAllOrderBtn4, final TextView tvAllOrderBtn3, final int position) {
    }

    private void sendGood(String orderid, String token, final TextView textView, final TextView textView1, final int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
