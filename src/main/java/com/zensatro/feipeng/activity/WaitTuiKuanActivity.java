/*
 * Shows the refund and return requests as a paged, pull-to-refresh list, posting to the
 * refund-apply endpoint with a fixed type of 0 and the "key_type" extra as orderType. Paging
 * follows one scheme: a sequence number drops stale responses, load-more raises the page before
 * each request and lowers it on failure, and a full page of 10 rows means more may follow. The
 * activity registers itself as the adapter's click listener, so onDeliverGoodsClick opens a dialog
 * for an express company and a tracking number. Confirming calls sendGood for that row's refund
 * id, and a successful post calls refushData, which reloads page 1 and replaces the list.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.WaitFuKuanAdapter;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderRefundBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.EmptyRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class WaitTuiKuanActivity extends BaseActivity implements WaitFuKuanAdapter.MyOnClickListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.waitpay_listView)
    EmptyRecyclerView waitpayListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WaitFuKuanAdapter waitFuKuanAdapter;

    public static void startAction(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WaitTuiKuanActivity.class);
        context.startActivity(intent);
    }

    /**
     * The type is passed to the adapter and sent as orderType; unlike the title, both depend on
     * it.
     */
    public static void startAction(Context context, int type) {
        Intent intent = new Intent();
        intent.setClass(context, WaitTuiKuanActivity.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }
    private int page=1;
    /**
     * Set to false when a response does not hold exactly 10 rows; only a successful refresh sets
     * it back to true.
     */
    private boolean mHasMore=true;
    /**
     * While a request is in flight, no load-more starts; a pull-to-refresh can still start one,
     * which makes the earlier one stale.
     */
    private boolean mLoading=false;
    /**
     * Raised by one for each request so callbacks of superseded requests can be told apart and
     * ignored.
     */
    private int mRequestSeq=0;
    private List<OrderRefundBean.ListBean> mDataList=new ArrayList<>();//加载更多用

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
        // The title stays the same whatever key_type holds.
        tvTitle.setText("退款/退货");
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        //触发执行上拉刷新回调
                        if (mHasMore&&!mLoading&&mDataList.size()!=0){
                            // The page is raised before the request; both callbacks lower it again
                            // if the load-more fails, and an empty list never starts load-more.
                            WaitTuiKuanActivity.this.page=WaitTuiKuanActivity.this.page+1;
                            getWaitPayData(false);
                        }
                    }
                }
            }
        });
        waitFuKuanAdapter=new WaitFuKuanAdapter(this,mDataList,getIntent().getIntExtra("key_type",0));
        waitpayListView.setAdapter(waitFuKuanAdapter);
        // Row actions come back to this activity through onDeliverGoodsClick.
        waitFuKuanAdapter.setMyOnClickListener(this);
        //添加EmptyView
        View mEmptyView = findViewById(R.id.empty_view);
        waitpayListView.setEmptyView(mEmptyView);
    }

    /**
     * Page 1 is requested; page and mHasMore are reset only once it succeeds, so a failed refresh
     * keeps the page count of the rows still shown.
     */
    public void refushData() {
        getWaitPayData(true);
    }

    private void getWaitPayData(final boolean isRefresh) {
        Map<String,Object> params=new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("type", 0);
        // A refresh asks for page 1 but leaves the page field alone until the response succeeds.
        params.put("page", isRefresh?1:page);//页数
        params.put("orderType", getIntent().getIntExtra("key_type",0));

        // The number captured here must still equal mRequestSeq when the callback runs, or the
        // result is dropped.
        final int requestSeq=++mRequestSeq;
        mLoading=true;
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostRefundApplyList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A superseded response leaves mLoading and the spinner to the newer request.
                if (requestSeq!=mRequestSeq){
                    return;
                }
                mLoading=false;
                swipeRefreshLayout.setRefreshing(false);
                OrderRefundBean orderlistBean=new Gson().fromJson(json,OrderRefundBean.class);
                // Only a status of 1 counts as success; other statuses and a null parse result
                // fall to the else branch.
                if (orderlistBean!=null&&orderlistBean.status==1){
                    if (isRefresh){
                        page=1;
                        mHasMore=true;
                    }
                    // Fewer or more than 10 rows end paging: 4 rows means the last page was
                    // reached.
                    if (orderlistBean.list.size()!=10){
                        mHasMore=false;
                    }
                    // Rows are cleared only after a successful refresh, so a failed refresh leaves
                    // them on screen.
                    if (isRefresh){
                        mDataList.clear();
                    }

                    mDataList.addAll(orderlistBean.list);

                    waitFuKuanAdapter.notifyDataSetChanged();
                }else if (!isRefresh&&page>1){
                    page-=1;
                }

            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq!=mRequestSeq){
                    return;
                }
                mLoading=false;
                swipeRefreshLayout.setRefreshing(false);
                // A network failure on load-more lowers the page the same way; page 1 is never
                // lowered.
                if (!isRefresh&&page>1){
                    page-=1;
                }
                // The list is unchanged here; the call only redraws the rows already shown.
                waitFuKuanAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        // The first load asks for page 1, because page starts at 1, without a refresh's reset of
        // mHasMore.
        getWaitPayData(false);
    }

    @OnClick({R.id.ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * The dialog cannot be cancelled, so the back key and outside taps don't close it; only the
     * close icon, cancel, or a confirm with both fields filled does. Each call replaces
     * inputNameEt, inputCodeEt and mDialog, so sendGood reads the dialog opened last.
     */
    private void showPopupWindow(final int position) {
        AlertDialog.Builder builder =new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_buyer_deliver_goods, null);

        ImageView cloneIv = (ImageView) contentView.findViewById(R.id.close);
        inputNameEt = (EditText) contentView.findViewById(R.id.input_name);
        inputCodeEt = (EditText) contentView.findViewById(R.id.input_number);
        TextView affirmTv = (TextView) contentView.findViewById(R.id.affirm_btn);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_btn);

        builder.setView(contentView);
        builder.setCancelable(false);
        mDialog = builder.show();

        cloneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are checked in order; when TextUtil.isEmpty reports a field empty,
                // the dialog stays open and nothing is sent.
                if (TextUtil.isEmpty(inputNameEt.getText().toString().trim(), "请输入物流公司")) {
                    return;
                }

                if (TextUtil.isEmpty(inputCodeEt.getText().toString().trim(), "物流单号不能为空")) {
                    return;
                }
                mDialog.dismiss();
                // The row is read from mDataList at confirm time, using the position captured when
                // the dialog opened.
                sendGood(mDataList.get(position).RefundId);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Company name and tracking number are read again, trimmed, from the fields of the last opened
     * dialog, which is already dismissed by this point.
     */
    private void sendGood(long refundId) {
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("token",ShareUtil.getStringValue("token"));//用户令牌
        parmas.put("refundId",refundId);//退款ID
        parmas.put("expressCompanyName",inputNameEt.getText().toString().trim());//快递公司名称
        parmas.put("shipOrderNumber",inputCodeEt.getText().toString().trim());//物流单号

        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostUserConfirmRefundGood", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // Status 1 reloads the list from page 1 so the row shows its new state; any other
                // status shows the server's msg.
                if (bean.status == 1) {
                    refushData();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * Shared between showPopupWindow, which assigns them, and sendGood, which reads them.
     */
    private EditText inputNameEt;
    private EditText inputCodeEt;
    private Dialog mDialog;
    @Override
    public void onDeliverGoodsClick(int position) {
        showPopupWindow(position);
    }

}
