/*
 * Keeps a paged list of orders requested with orserStatusId 2. Page 1 loads on start and on
 * pull-to-refresh, and the next page loads when scrolling settles on the last row. getWaitPayData,
 * the scroll listener and the request callbacks share page, mHasMore, mLoading and mRequestSeq. A
 * next-page load raises page first, and the callback lowers it again on failure. A reply that is
 * not from the newest request is ignored. Rows are cleared or appended in place in mDataList and
 * then shown with notifyDataSetChanged. A RESULT_OK for request code 130 or 134 reloads page 1.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.WaitPayAdapter;
import com.zensatro.feipeng.bean.OrderlistBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.view.EmptyRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * Describe:待付款页面
 */
public class WaitPayActivity extends BaseActivity {


    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.waitpay_listView)
    EmptyRecyclerView waitpayListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WaitPayAdapter waitPayAdapter;

    public static void startAction(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WaitPayActivity.class);
        context.startActivity(intent);
    }
    /**
     * The type is read back as key_type by initView and by every request; it defaults to 0.
     */
    public static void startAction(Context context,int type){
        Intent intent = new Intent();
        intent.setClass(context, WaitPayActivity.class);
        intent.putExtra("key_type",type);
        context.startActivity(intent);
    }
    private int page = 1;  //定义当前页面
    /**
     * Cleared by any page whose size is not exactly 10 and set again only by a successful refresh.
     * While it is false, scrolling loads nothing.
     */
    private boolean mHasMore = true; //是否有下一页
    /**
     * Set when a request is sent and cleared only by the newest request's callback. While it is
     * set, scrolling starts no page load.
     */
    private boolean mLoading = false;
    /**
     * Each request takes the next number, so a reply from a request that was overtaken, for
     * example by a pull refresh, returns without changing anything.
     */
    private int mRequestSeq = 0;
    private List<OrderlistBean.ListBean.OrderListBean> mDataList = new ArrayList<>();  //创建一个数据集合
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitpay);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("待付款");
        //给RecyclerView设置一个线性布局管理器
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        waitpayListView.setLayoutManager(linearLayoutManager);

        //给SwipeRefreshLayout设置监听事件
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //设置下拉刷新的监听事件
                refushData();
            }
        });


        //给RecyclerView设置一个滑动的监听
        waitpayListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见item的位置
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // With 10 rows, 9 >= 10 - 1 triggers the next page. An empty list gives -1 >=
                    // -1, which the non-empty check below filters out.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {       //判断是否滑动到最后一个item
                        if (mHasMore && !mLoading) {   //判断是否有下一页
                            if (mDataList.size() != 0) {  //判断数据集合中的数据是否不为0
                                page += 1;  //滑动到底 并且有下一页 并且数据集合中有数据的时候 才可以进行下一页请求
                                getWaitPayData(false);
                            }
                        }
                    }
                }
            }
        });
        //设置RecyclerView的Adapter
        waitPayAdapter = new WaitPayAdapter(this, this, mDataList, getIntent().getIntExtra("key_type", 0));
        waitpayListView.setAdapter(waitPayAdapter);
        //设置RecyclerView的EmptyView
        View mEmptyView = findViewById(R.id.empty_view);
        waitpayListView.setEmptyView(mEmptyView);
    }

    /**
     * Page 1 is requested; page and mHasMore are reset only once it succeeds, so paging works
     * again after an earlier short page had stopped it, and a failed refresh keeps the page count
     * of the rows still shown.
     */
    private void refushData() {
        //因为是下拉刷新 所以请求数据后清空之前的数据
        getWaitPayData(true);
    }

    /**
     * 获取待付款订单的接口
     */

    private void getWaitPayData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("orderType", getIntent().getIntExtra("key_type", 0));
        params.put("orserStatusId", 2);
        params.put("page", isRefresh ? 1 : page);
        // Captures page as it was when the request was sent. A rollback only happens if page still
        // has this value, so a page that changed in the meantime is not lowered. Example: page 3
        // is requested and fails while page is still 3, so page becomes 2.
        final int requestPage = page;
        final int requestSeq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostOrderList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                swipeRefreshLayout.setRefreshing(false);  //请求数据完成 下拉刷新隐藏
                OrderlistBean orderlistBean = new Gson().fromJson(json, OrderlistBean.class);
                // Only status 1 is accepted. A null parse result or any other status falls to the
                // rollback branch below.
                if (orderlistBean != null && orderlistBean.getStatus() == 1) { //请求成功
                    // The reset comes before the size check, so a refresh that returns fewer than
                    // 10 rows still ends paging.
                    if (isRefresh) {
                        //下拉刷新成功 从第1页开始 并且有下一页
                        page = 1;
                        mHasMore = true;
                    }
                    // For example, 7 rows or 0 rows sets mHasMore to false, and those rows are
                    // still appended.
                    if (orderlistBean.getList().getOrderList().size() != 10) {
                        //如果返回的不是十条 则mHasMore 改为false  此时没有下一页
                        mHasMore = false;      //更改请求标识为没有下一页
                    }
                    if (isRefresh) {
                        //因为如果是  下拉刷新  则mDataList里的数据需要被清空
                        mDataList.clear();
                    }
                    //把返回的数据都添加到mDataList中
                    mDataList.addAll(orderlistBean.getList().getOrderList());
                    //刷新数据
                    waitPayAdapter.notifyDataSetChanged();
                } else if (!isRefresh && page == requestPage && page > 1) {
                    // Undoes the scroll listener's increment, so the same page is asked for on the
                    // next scroll.
                    page -= 1;
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                //请求失败 swipeRefreshLayout隐藏
                swipeRefreshLayout.setRefreshing(false);
                // A failed refresh skips this rollback, so it leaves page and the rows shown
                // unchanged.
                if (!isRefresh && page == requestPage && page > 1) {
                    page -= 1;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load is sent as a next-page request with page still at 1, so its rows are
        // appended to the empty list.
        getWaitPayData(false);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        finish();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For either request code with RESULT_OK, page 1 is reloaded; the returned intent is not
        // read.
        if ((requestCode == 130 || requestCode == 134) && resultCode == Activity.RESULT_OK){
            refushData();
        }
    }
}
