/*
 * Lists the current user's orders for one order type and status, paging them the same way as
 * MyOrderFragment but sending the saved token instead of a user id, and it also lets the user
 * confirm that an order has shipped. The adapter calls sendGoodsClick, which opens a dialog.
 * Choosing a logistics company starts SelectionTypeActivity with request code 127, and
 * onActivityResult writes the returned name into that dialog. Confirming checks both fields and
 * calls sendGood, which posts the shipment and updates that row in place. selectTv, inputEt and
 * dialog hold the most recently opened dialog, and sendGood and onActivityResult read them.
 */
package com.zensatro.feipeng.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.adapter.OrderAdapter;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderlistBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.DividerItemDecoration;
import com.zensatro.feipeng.view.EmptyRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class OrderFragment extends BaseFragment implements OrderAdapter.MyOnClickListener {

    public static final String BUNDLE_TITLE = "title";
    public static final String BUNDLE_TYPE = "type";
    /**
     * Sent as orserStatusId; it comes from the title argument and is 0 when the argument is
     * absent.
     */
    private int mTitle;
    /**
     * The 1-based page asked for by normal loads; a refresh always asks for page 1 and sets this
     * back to 1 only when it succeeds.
     */
    private int page = 1;
    private EmptyRecyclerView mListView;
    private OrderAdapter mAdapter;
    private List<OrderlistBean.ListBean.OrderListBean> mDataList;
    private boolean mHasMore = true;
    private boolean mLoading = false;
    /**
     * Each request captures the incremented value, and a callback whose value no longer matches is
     * dropped, so an older reply cannot overwrite a newer list.
     */
    private int mRequestSeq = 0;
    /**
     * Sent as orderType and passed to OrderAdapter; the one-argument newInstance leaves it at 0.
     */
    private int mType;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Set each time showPopupWindow opens a dialog, so the click handlers and onActivityResult can
     * dismiss the dialog currently shown.
     */
    private Dialog dialog;
    /**
     * Shared with sendGood and onActivityResult: sendGood reads the company name from here and the
     * tracking number from inputEt, not from its own parameters.
     */
    private TextView selectTv;
    private EditText inputEt;

    /**
     * Stores only the title, so mType falls back to 0 in onCreateView.
     */
    public static OrderFragment newInstance(int title) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TITLE, title);
        OrderFragment mFragment = new OrderFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    public static OrderFragment newInstance(int title, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TITLE, title);
        bundle.putInt(BUNDLE_TYPE, type);
        OrderFragment mFragment = new OrderFragment();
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
        }
        View contentView = inflater.inflate(R.layout.order_list, null);
        initView(contentView);
        initData();
        return contentView;
    }

    private void initView(View contentView) {
        refreshLayout = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refushData();
            }
        });
        mDataList = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                0, 5, Color.parseColor("#EEEEEE"));
        mListView = (EmptyRecyclerView) contentView.findViewById(R.id.id_listView);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(itemDecoration);
        // Moves to the next page only when scrolling stops with the last row visible, rows are
        // present, mHasMore is set and no request is in flight. The page number goes up first, and
        // the callbacks undo the increment if the load fails.
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading && mDataList.size() != 0) {
                            page++;
                            getOrderListData(false);
                        }
                    }
                }
            }
        });
        // OrderAdapter receives this fragment both as its first argument and as the listener whose
        // sendGoodsClick it calls.
        mAdapter = new OrderAdapter(this, mDataList, mType);
        mAdapter.setMyOnClickListener(this);
        mListView.setAdapter(mAdapter);
        View mEmptyView = contentView.findViewById(R.id.empty_view);
        mListView.setEmptyView(mEmptyView);
    }

    private void initData() {
        getOrderListData(false);
    }

    /**
     * Page 1 is requested; page and mHasMore are reset only once it succeeds, so a failed refresh
     * keeps the page count of the rows still shown.
     */
    private void refushData() {
        getOrderListData(true);
    }

    /**
     * Sends the token, type, status id and current page (1 on a refresh). A refresh replaces the
     * list and a normal load appends to it.
     */
    public void getOrderListData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("orderType", mType);//0 采购订单 1销售订单
        params.put("orserStatusId", mTitle);
        params.put("page", isRefresh ? 1 : page);
        final int requestSeq = ++mRequestSeq;
        // Only the callback of the newest request clears this, so a request that has been
        // superseded leaves it true until the newer one answers.
        mLoading = true;
        OkHttpUtils.doPost(getActivity(), "/common/APIUsercenter/PostOrderList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                refreshLayout.setRefreshing(false);
                OrderlistBean orderlistBean = new Gson().fromJson(json, OrderlistBean.class);
                if (null != orderlistBean && orderlistBean.getStatus() == 1) {
                    if (isRefresh) {
                        page = 1;
                        mHasMore = true;
                    }
                    // Pages hold 10 rows: a reply with 10 rows keeps mHasMore, while any other
                    // count, for example 3, ends paging until a refresh succeeds.
                    if (orderlistBean.getList().getOrderList().size() != 10)
                        mHasMore = false;
                    if (isRefresh) {
                        mDataList.clear();
                    }
                    mDataList.addAll(orderlistBean.getList().getOrderList());
                    mAdapter.notifyDataSetChanged();
                } else if (!isRefresh && page > 1) {
                    page -= 1;
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                refreshLayout.setRefreshing(false);
                // The same rollback happens on a network failure; for example, a failed load of
                // page 3 sets page back to 2.
                if (!isRefresh && page > 1) {
                    page -= 1;
                }
            }
        });
    }


    /**
     * Called by OrderAdapter with the order id, the row's two buttons and the row position, all of
     * which sendGood later updates.
     */
    @Override
    public void sendGoodsClick(final String orderId, final TextView tvAllOrderBtn4, final TextView tvAllOrderBtn3, final int position) {
        showPopupWindow(orderId, tvAllOrderBtn4, tvAllOrderBtn3, position);
    }

    private void showPopupWindow(final String orderId, final TextView tvAllOrderBtn4, final TextView tvAllOrderBtn3, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_deliver_goods, null);
        ImageView cloneIv = (ImageView) contentView.findViewById(R.id.close);
        selectTv = (TextView) contentView.findViewById(R.id.select_company);
        inputEt = (EditText) contentView.findViewById(R.id.input_number);
        TextView affirmTv = (TextView) contentView.findViewById(R.id.affirm_btn);
        TextView cancelTv = (TextView) contentView.findViewById(R.id.cancel_btn);
        builder.setView(contentView);
        // The dialog cannot be dismissed with the back key or an outside touch, so close, cancel
        // and a successful confirm are the only ways it closes here.
        builder.setCancelable(false);

        dialog = builder.show();

        cloneIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        selectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the picker with request code 127; the chosen name comes back through
                // onActivityResult into selectTv while this dialog stays open.
                SelectionTypeActivity.actionStart(OrderFragment.this, orderId, 127);
            }
        });
        affirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String companyName = selectTv.getText().toString().trim();
                String trackerNo = inputEt.getText().toString().trim();
                // Goes on only when TextUtil.isEmpty returns false for the company name and then
                // for the tracking number; the dialog is closed before the request is sent.
                if (!TextUtil.isEmpty(companyName, "请选择物流公司")) {
                    if (!TextUtil.isEmpty(trackerNo, "物流单号不能为空")) {
                        dialog.dismiss();
                        sendGood(orderId, ShareUtil.getStringValue("token"), tvAllOrderBtn4, tvAllOrderBtn3, position);
                    }
                }
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void sendGood(String orderid, String token, final TextView textView, final TextView textView1, final int position) {
        // The company and tracking number are read again from the dialog fields, so those fields
        // must still be the views the user filled in.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", orderid);
        parmas.put("companyNames", selectTv.getText().toString().trim());
        parmas.put("shipOrderNumbers", inputEt.getText().toString().trim());
        parmas.put("token", token);
        parmas.put("Contacts", "");
        parmas.put("ContactsTel", "");
        parmas.put("ShippingType", "2");
        OkHttpUtils.doPost(activity, "/common/APIUserCenter/PostConfirmSendGood", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // Status 1 updates the row at position and its buttons locally, without
                // reloading; position must still be a valid index into mDataList. A refusal shows
                // the server's msg and leaves the row.
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    mDataList.get(position).setIsChectet(true);
                    textView1.setVisibility(View.GONE);
                    textView.setText("订单详情");
                    mAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 127 is the company picker started from showPopupWindow. A result with data
        // fills in the company name, and an OK result without data closes the dialog and reloads
        // page 1.
        if (requestCode == 127 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectTv.setText(data.getStringExtra("key_name"));
            }else {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                refushData();
            }

        } else if ((requestCode == 130 || requestCode == 134) && resultCode == Activity.RESULT_OK) {
           refushData();
        }
    }
}
