/*
 * Shows a paged list of orders requested with orserStatusId 3 and lets the user confirm shipping
 * for a row through a dialog. Pull-to-refresh asks for page 1, and settling the scroll on the last
 * row asks for the next page; both go through getWaitPayData. That method shares page, mHasMore,
 * mLoading and mRequestSeq with the scroll listener and with its own callbacks. A row click from
 * the adapter opens a dialog; the company is picked in SelectionTypeActivity and returned through
 * onActivityResult, and confirming posts the shipment and updates that row locally.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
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
import com.zensatro.feipeng.adapter.WaitFaHuoAdapter;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderlistBean;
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

/**
 * Implementing the adapter's MyOnClickListener lets the adapter call sendGoodsClick with a row's
 * order id, two of its button views and its position.
 */
public class WaitFaHuoActivity extends BaseActivity implements WaitFaHuoAdapter.MyOnClickListener {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.waitpay_listView)
    EmptyRecyclerView waitpayListView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private WaitFaHuoAdapter waitFaHuoAdapter;
    public static void startAction(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WaitFaHuoActivity.class);
        context.startActivity(intent);
    }
    /**
     * initView and every list request read the type back as key_type; the no-argument overload
     * leaves it at the default of 0.
     */
    public static void startAction(Context context,int type){
        Intent intent = new Intent();
        intent.setClass(context, WaitFaHuoActivity.class);
        intent.putExtra("key_type",type);
        context.startActivity(intent);
    }

    /**
     * Page number of the last page requested. The scroll listener raises it before a next-page
     * request, and the callback lowers it again when that request fails or is refused.
     */
    private int page = 1;  //定义当前页面
    /**
     * Cleared when a page comes back with anything other than exactly 10 rows, and set again only
     * by a successful refresh. While it is false, scrolling loads nothing.
     */
    private boolean mHasMore = true; //是否有下一页
    /**
     * Set before each request and cleared only by the newest request's callback. It stops the
     * scroll listener from starting a second page load, but it does not block a pull refresh.
     */
    private boolean mLoading = false;
    /**
     * Each request takes the next number, and a callback whose number is no longer the latest
     * returns at once. Example: a page-2 load takes 4, and a pull refresh then takes 5. The page-2
     * reply is dropped, and only the refresh result is applied.
     */
    private int mRequestSeq = 0;
    private List<OrderlistBean.ListBean.OrderListBean> mDataList = new ArrayList<>();  //创建一个数据集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waitpay);
        // Views are bound before initView, because initView uses tvTitle, waitpayListView and
        // swipeRefreshLayout. initView runs before initData so that the adapter exists when the
        // first reply calls notifyDataSetChanged.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("待发货");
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
                    // With 10 rows the last visible position is 9, and 9 >= 10 - 1, so the next
                    // page is requested. An empty list gives -1 >= -1, which is why the non-empty
                    // check below is needed.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {       //判断是否滑动到最后一个item
                        if (mHasMore && !mLoading) {   //判断是否有下一页
                            if (mDataList.size() != 0) {  //判断数据集合中的数据是否不为0
                                // page is raised before the request is sent. If that load fails,
                                // the callback lowers page back to 1, so the next scroll asks for
                                // page 2 again.
                                page += 1;  //滑动到底 并且有下一页 并且数据集合中有数据的时候 才可以进行下一页请求
                                getWaitPayData(false);
                            }
                        }
                    }
                }
            }
        });
        //设置RecyclerView的Adapter
        waitFaHuoAdapter = new WaitFaHuoAdapter(this, mDataList, getIntent().getIntExtra("key_type", 0));
        waitFaHuoAdapter.setMyOnClickListener(this);
        waitpayListView.setAdapter(waitFaHuoAdapter);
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
     * 获取待发货订单的接口
     */

    private void getWaitPayData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("orderType", getIntent().getIntExtra("key_type", 0));
        params.put("orserStatusId", 3);
        params.put("page", isRefresh ? 1 : page);
        // The sequence number is taken and mLoading is set before posting, so a scroll that
        // settles while this request is pending starts nothing.
        final int requestSeq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostOrderList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A stale reply returns before it touches mLoading or the spinner, so both stay as
                // they are until the newest request answers.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                swipeRefreshLayout.setRefreshing(false);  //请求数据完成 下拉刷新隐藏
                OrderlistBean orderlistBean = new Gson().fromJson(json, OrderlistBean.class);
                // Only status 1 is accepted. A null parse result or any other status falls to the
                // rollback branch below.
                if (orderlistBean != null && orderlistBean.getStatus() == 1) { //请求成功
                    // page and mHasMore are reset before the size check, so a refresh that returns
                    // fewer than 10 rows still ends paging.
                    if (isRefresh) {
                        //下拉刷新成功 从第1页开始 并且有下一页
                        page = 1;
                        mHasMore = true;
                    }
                    // A full page is exactly 10 rows. For example, 7 rows sets mHasMore to false,
                    // and a later page of 0 rows also ends paging and adds nothing.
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
                    waitFaHuoAdapter.notifyDataSetChanged();
                } else if (!isRefresh && page > 1) {
                    // Undoes the scroll listener's increment, so the same page is asked for on the
                    // next scroll; page never drops below 1.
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
                // Same rollback as for a refused reply. A failed refresh changes neither page nor
                // the rows shown.
                if (!isRefresh && page > 1) {
                    page -= 1;
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load goes out as a next-page request with page still at 1, so its rows are
        // appended to the empty list.
        getWaitPayData(false);
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        finish();
    }

    @Override
    public void sendGoodsClick(String orderId, TextView tvAllOrderBtn4, TextView tvAllOrderBtn3, int position) {
        showPopupWindow(orderId,tvAllOrderBtn4,tvAllOrderBtn3,position);
    }

    /**
     * These hold the views of the dialog opened most recently, because onActivityResult and
     * sendGood read them after showPopupWindow returns. Opening another dialog replaces all three.
     */
    private Dialog dialog;
    private TextView selectTv;
    private EditText inputEt;

    private void showPopupWindow(final String orderId,final TextView tvAllOrderBtn4,final TextView tvAllOrderBtn3,final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_deliver_goods,null);
        ImageView cloneIv = (ImageView) contentView.findViewById(R.id.close);
        selectTv = (TextView) contentView.findViewById(R.id.select_company);
        inputEt = (EditText) contentView.findViewById(R.id.input_number);
        TextView affirmTv = (TextView) contentView.findViewById(R.id.affirm_btn);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_btn);
        //设置builder的样式
        builder.setView(contentView);
        // Because it is not cancelable, back and outside taps leave it open. Only the close,
        // cancel or confirm buttons, or onActivityResult, dismiss it.
        builder.setCancelable(false);
        dialog = builder.show();
        cloneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //选择物流公司
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到选择物流公司的页面进行选择物流公司
                SelectionTypeActivity.actionStart(WaitFaHuoActivity.this,orderId,127);
            }
        });
        //确认
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If either check returns true, the dialog stays open and nothing is sent. Both
                // values are trimmed, the same way sendGood reads them.
                if (TextUtil.isEmpty(selectTv.getText().toString().trim(),"请选择物流公司") || TextUtil.isEmpty(inputEt.getText().toString().trim(),"物流单号不能为空")){
                    return;
                }
                // The dialog is dismissed first, but sendGood still reads the company and tracking
                // number from selectTv and inputEt afterwards.
                dialog.dismiss();
                sendGood(orderId,ShareUtil.getStringValue("token"),tvAllOrderBtn4,tvAllOrderBtn3,position);
            }
        });
        //取消
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With data, the picked company name is written into the open dialog. RESULT_OK without
        // data instead closes any open dialog and reloads page 1.
        if (requestCode == 127 && resultCode == Activity.RESULT_OK){
            if (data != null){
                selectTv.setText(data.getStringExtra("key_name"));

            }else{
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
                refushData();
            }
        }
    }

    /**
     * 送货的接口
     */
    private void sendGood(String orderid,String token,final TextView textView,final TextView textView1,final int position) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId",orderid);
        parmas.put("companyNames",selectTv.getText().toString().trim());
        parmas.put("shipOrderNumbers",inputEt.getText().toString().trim());
        parmas.put("token",token);
        // Contacts and ContactsTel are always sent empty, and ShippingType is fixed at "2".
        parmas.put("Contacts","");
        parmas.put("ContactsTel","");
        parmas.put("ShippingType","2");
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostConfirmSendGood", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // position must still point at the same order when the response arrives. On
                // status 1 the row is marked and its buttons changed here, not reloaded from the
                // server; a refusal shows the server's msg.
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    mDataList.get(position).setIsChectet(true);
                    textView1.setVisibility(View.GONE);
                    textView.setText("订单详情");
                    waitFaHuoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }
}
