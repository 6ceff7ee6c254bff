/*
 * Shows one category of messages as a paged list that loads more as the user scrolls and reloads
 * on pull-to-refresh. getData posts the category id and a page number, appends each successful
 * page to mList and notes when the last page has arrived. The scroll listener advances the page,
 * and resetRefresh starts over from page 1. mRequestSeq ties each response to the current request,
 * so a late answer to a replaced request is dropped. Both back paths finish with RESULT_OK.
 */
package com.zensatro.feipeng.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.MessageListAdapter;
import com.zensatro.feipeng.bean.MessageListBean;
import com.zensatro.feipeng.databinding.ActivityMessageListBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MessageListActivity extends BaseActivity {
    ActivityMessageListBinding binding;
    private MessageListAdapter mAdapter;
    private List<MessageListBean.ListBean> mList;
    private long mId;
    /**
     * One-based page number of the most recent request.
     */
    private int mStart = 1;
    /**
     * Cleared once a page comes back with fewer than 10 items.
     */
    private boolean mHasMore = true;
    /**
     * True while the current request is in flight; it blocks a second page load.
     */
    private boolean mLoading;
    /**
     * Raised by every request; a callback whose captured number differs from it is stale.
     */
    private int mRequestSeq;

    //开启自身
    public static void actionStart(MyMessageActivity context, long id, String title, int requestCode) {
        // Accepts only MyMessageActivity, which receives the RESULT_OK this screen sets on every
        // exit.
        Intent it = new Intent(context, MessageListActivity.class);
        it.putExtra("key_id", id);
        it.putExtra("key_title", title);
        context.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
        binding.includeTitleBar.title.setText(getIntent().getStringExtra("key_title"));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        mId = getIntent().getLongExtra("key_id", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.headlineRecyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        // The adapter gets the layout type that isCategory derives from mId, so mId must be read
        // before this line.
        mAdapter = new MessageListAdapter(this, mList, isCategory());
        binding.headlineRecyclerView.setAdapter(mAdapter);

        binding.headlineRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取可见的最后一个view
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // 获取数据的总量
                    int itemCount = layoutManager.getItemCount();
                    // The next page loads only when scrolling stops with the last item visible; an
                    // empty list never pages, so an empty or failed first load cannot be retried
                    // by scrolling.
                    if (lastVisiblePosition >= itemCount - 1) {
                        if (mHasMore && mList.size() != 0 && !mLoading) {
                            mStart++;
                            getData();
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
        getData();
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("CategoreId", mId);
        params.put("page", mStart);
        params.put("num", "10");
        // Example: a refresh during a page-3 load raises the number from 3 to 4. The page-3 answer
        // then sees 3 != 4 and returns without appending to the cleared list or touching mLoading,
        // which the newer request will clear.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APILogin/PostMessageList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                MessageListBean bean = new Gson().fromJson(json, MessageListBean.class);
                if (1 == bean.status) {
                    // A full page of 10 means more may follow, while 7 items marks the end; a
                    // total that is an exact multiple of 10 costs one extra request returning a
                    // short or empty page.
                    if (bean.list.size() != 10) {
                        mHasMore = false;
                    }
                    mList.addAll(bean.list);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A rejected page is rolled back so the next scroll asks for the same page
                    // again; page 1 is never lowered.
                    if (mStart > 1) {
                        mStart--;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // Same rollback on network failure: a failure on page 3 leaves mStart at 2, so the
                // next scroll retries page 3.
                if (mStart > 1) {
                    mStart--;
                }
            }
        });
    }

    //重置刷新
    private void resetRefresh() {
        // The page and the more-data flag are reset before clearing so the scroll guard accepts
        // the fresh first page.
        mStart = 1;
        mHasMore = true;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    /**
     * 根据消息分类id返回适配器类型
     */
    private int isCategory() {
        // Maps category ids to adapter types: 2→1, 3→2, 4→3, 1→4, 5→5; any other id, including the
        // default 0, gets 1.
        int index = 1;
        if (mId == 2) {
            index = 1;
        } else if (mId == 3) {
            index = 2;
        } else if (mId == 4) {
            index = 3;
        } else if (mId == 1) {
            index = 4;
        } else if (mId == 5) {
            index = 5;
        }
        return index;
    }

    @Override
    public void onBackPressed() {
        // Hardware back also reports RESULT_OK, matching the title-bar back button.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
