/*
 * Shows a paged, pull-to-refresh list of orders fetched from the order-list endpoint, filtered by
 * the "key_type" extra and a fixed status id of 4. onCreate binds the views, then initView wires
 * the refresh listener, the scroll listener that starts load-more and the adapter over mDataList,
 * and initData asks for the first page. Every request goes through getWaitPayData, which tags it
 * with a sequence number so only the newest response may change page, mHasMore, mLoading or the
 * list. Rows are added to or cleared from the list given to the adapter, followed by
 * notifyDataSetChanged.
 */
package com.zensatro.feipeng.activity;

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
import com.zensatro.feipeng.adapter.WaitShouHuoAdapter;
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

public class WaitShouHuoActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.waitpay_listView)
    EmptyRecyclerView waitpayListView;
    WaitShouHuoAdapter waitShouHuoAdapter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Without the extra, every getIntExtra("key_type", 0) in this class reads 0.
     */
    public static void startAction(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WaitShouHuoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The type picks the title, is handed to the adapter and is sent as orderType.
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, WaitShouHuoActivity.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }
    /**
     * Page number sent to the server, starting at 1. A successful refresh resets it to 1, and
     * load-more adds 1 before each request.
     */
    private int page=1;
    /**
     * Set to false once a response does not hold exactly 10 orders, which stops further load-more.
     * Only a successful refresh sets it back to true.
     */
    private boolean mHasMore=true;
    /**
     * True from the start of a request until its callback runs; while set, the scroll listener
     * starts no load-more, though a pull-to-refresh can still start a new request.
     */
    private boolean mLoading=false;
    /**
     * Raised by one for each request; a callback whose captured number no longer matches this
     * value is ignored.
     */
    private int mRequestSeq=0;
    private List<OrderlistBean.ListBean.OrderListBean> mDataList=new ArrayList<>();//加载更多用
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
        // A key_type of 0, or no extra, gives the first title; any other value gives the second.
        tvTitle.setText((getIntent().getIntExtra("key_type",0)==0)?"待收货":"已发货");

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        waitpayListView.setLayoutManager(linearLayoutManager);//这里用线性显示 类似于listview


        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refushData();
            }
        });

        waitpayListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView,newState );
                // Checked only when scrolling stops: with 10 rows, a last visible index of 9 is at
                // least 10 - 1, so the end of the list counts as reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        //触发执行上拉刷新回调
                        if (mHasMore&&!mLoading&&mDataList.size()!=0){
                            // The page is raised before the request and lowered again by the
                            // callbacks if it fails, so the next scroll retries the same page; an
                            // empty list never starts load-more.
                            WaitShouHuoActivity.this.page=WaitShouHuoActivity.this.page+1;
                            getWaitPayData(false);
                        }
                    }
                }
            }
        });
        waitShouHuoAdapter=new WaitShouHuoAdapter(this,mDataList,getIntent().getIntExtra("key_type",0));
        waitpayListView.setAdapter(waitShouHuoAdapter);
        //添加EmptyView
        View mEmptyView = findViewById(R.id.empty_view);
        waitpayListView.setEmptyView(mEmptyView);
    }

    private void refushData() {
        getWaitPayData(true);
    }

    private void getWaitPayData(final boolean isRefresh) {
        Map<String,Object> params=new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("orderType", getIntent().getIntExtra("key_type",0));
        params.put("orserStatusId", 4);
        // A refresh asks for page 1 without touching the page field, which is set to 1 only after
        // the refresh succeeds.
        params.put("page", isRefresh?1:page);//页数
        // Captured so the callback can tell whether a newer request, such as a refresh during
        // load-more, started after this one.
        final int requestSeq=++mRequestSeq;
        mLoading=true;
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostOrderList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A superseded response leaves mLoading and the refresh spinner to the newer
                // request.
                if (requestSeq!=mRequestSeq){
                    return;
                }
                mLoading=false;
                swipeRefreshLayout.setRefreshing(false);
                OrderlistBean orderlistBean=new Gson().fromJson(json,OrderlistBean.class);
                // Only a status of 1 counts as success; any other status, or a null parse result,
                // falls to the else branch.
                if (orderlistBean!=null&&orderlistBean.getStatus()==1){
                    if (isRefresh){
                        page=1;
                        mHasMore=true;
                    }
                    // A page of anything other than 10 rows ends paging: 7 rows means no more. A
                    // last page of exactly 10 rows costs one more request, which returns 0 rows.
                    if (orderlistBean.getList().getOrderList().size()!=10){
                        mHasMore=false;
                    }
                    // The list is cleared only after a successful refresh, so a failed refresh
                    // keeps the rows already shown.
                    if (isRefresh){
                        mDataList.clear();
                    }

                    mDataList.addAll(orderlistBean.getList().getOrderList());

                    waitShouHuoAdapter.notifyDataSetChanged();
                } else if (!isRefresh&&page>1){
                    page=page-1;
                }

            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq!=mRequestSeq){
                    return;
                }
                mLoading=false;
                swipeRefreshLayout.setRefreshing(false);
                // A network failure on load-more undoes the increment in the same way; page 1 is
                // never lowered.
                if (!isRefresh&&page>1){
                    page=page-1;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load asks for page 1 because the page field starts at 1, but unlike a refresh
        // it neither clears the list nor resets mHasMore.
        getWaitPayData(false);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        finish();
    }
}
