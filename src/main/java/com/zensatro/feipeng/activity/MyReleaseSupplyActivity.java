/*
 * Shows a paged list of the user's supply listings, loaded from the marketplace product-list
 * endpoint 15 rows at a time. onCreate maps the incoming sale type to a category type, wires up
 * the list and requests page 1. Scrolling to the bottom raises mStart and calls getData, and
 * pull-to-refresh goes through resetRefresh. getData is the only method here that posts: it sets
 * mLoading, records mGeneration, and its callbacks drop any reply whose generation has since
 * changed, so a refresh discards replies to earlier requests. mList is shared with the adapter, so
 * it is changed in place and then followed by notifyDataSetChanged.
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
import com.zensatro.feipeng.adapter.MyReleaseSupplyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.ActivityMyReleaseSupplyBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyReleaseSupplyActivity extends BaseActivity {

    /**
     * Page number sent to the server, starting at 1; it is raised before a next-page request and
     * stepped back when that request fails.
     */
    private int mStart = 1;
    private int mSaleType = 1;
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    private MyReleaseSupplyAdapter mAdapter;
    /**
     * Cleared once a page returns a count other than 15; only resetRefresh sets it back to true.
     */
    private boolean mHasMore = true;
    /**
     * True while a request is out, which stops the scroll listener from firing a second page
     * request in the meantime.
     */
    private boolean mLoading;
    /**
     * Raised only by resetRefresh; each request remembers the value it started under, so replies
     * that began before a refresh are dropped.
     */
    private int mGeneration;
    ActivityMyReleaseSupplyBinding binding;
    private int mCategoryType = 1;
    private long mId;

    /**
     * The sale type and id go in as extras; the id is handed to the adapter unchanged.
     */
    public static void actionStart(Context context, int type, long mBuyerId) {
        Intent it = new Intent(context, MyReleaseSupplyActivity.class);
        it.putExtra("key_type", type);
        it.putExtra("key_id", mBuyerId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_release_supply);
        mSaleType = getIntent().getIntExtra("key_type", 1);
        mId = getIntent().getLongExtra("key_id", 0);
        // Sale types 1 and 3 map to category 1, type 4 to category 2 and type 5 to category 3; any
        // other value, such as 2, keeps the field's initial 1.
        if (mSaleType == 1 || mSaleType == 3) {
            mCategoryType = 1;
        } else if (mSaleType == 4) {
            mCategoryType = 2;
        } else if (mSaleType == 5) {
            mCategoryType = 3;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The adapter holds this same list instance, so later loads must change mList in place
        // rather than replace it.
        mAdapter = new MyReleaseSupplyAdapter(this, mList, mSaleType, mId);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        binding.includeTitleBar.title.setText("我发布的供应");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                        // An empty list never starts paging; this includes the state after a
                        // failed first page, which leaves mHasMore true, and only a refresh
                        // reloads it.
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            // The page is raised before the call so that getData sends the new
                            // number; the callbacks lower it again if the load fails.
                            ++mStart;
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
        Map<String, Object> params = new HashMap<>();
        params.put("categoryType", mCategoryType);
        params.put("saleType", mSaleType);
        params.put("kind", 2);
        params.put("page", mStart);
        params.put("token", ShareUtil.getStringValue("token"));
        // Captured before the post so the callbacks compare against the generation this request
        // belonged to.
        final int generation = mGeneration;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A refresh started after this request raised mGeneration, so this reply is stale
                // and is ignored without touching the list or the spinner.
                if (generation != mGeneration) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                ProductListBean bean = new Gson().fromJson(json, ProductListBean.class);
                if (1 == bean.status) {
                    // A page of exactly 15 rows means another page may exist; any other count, for
                    // example 7, ends paging.
                    if (bean.list.productModels.size() != 15) {
                        mHasMore = false;
                    }
                    // The list is cleared here rather than in resetRefresh, so the old rows stay
                    // on screen until the new first page arrives.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-success status rolls the page back the same way a network failure
                    // does, never below 1, so the next scroll asks for the same page again.
                    if (mStart > 1) {
                        --mStart;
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
                // A failed later page keeps the rows already loaded and steps the page back so the
                // next scroll asks for it again; a failed first page empties the list.
                if (mStart > 1) {
                    --mStart;
                } else {
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void resetRefresh() {
        // Order matters: the page reset, the flag reset and the generation bump must come before
        // getData, because getData captures mGeneration for its callbacks.
        mStart = 1;
        mHasMore = true;
        mGeneration++;
        getData(true);
    }
}
