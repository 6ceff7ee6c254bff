/*
 * Lists the user's saved addresses page by page and lets them add, edit, delete or pick one. Pages
 * are requested with the token and the page number in mStart. Stopping a scroll at the bottom
 * loads the next page while more are expected. Pull-to-refresh, a successful delete, or an OK
 * return from the editor (code 101) restart from page 1 with a clearing reload. An edit toggle
 * switches the bottom button between adding and deleting the rows the adapter has collected in its
 * delete list. With request code 0 a tapped row opens the editor; with any other code it is
 * returned to the caller.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.MyAddressAdapter;
import com.zensatro.feipeng.bean.AddressListBean;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.databinding.ActivityMyAddressBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyAddressActivity extends BaseActivity implements MyAddressAdapter.OnItemClickListener {

    ActivityMyAddressBinding binding;

    private static final String KEY_CODE = "key_request_code";

    /**
     * The request code travels both as an extra and as the startActivityForResult code. The
     * context is cast, so it has to be an Activity.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, MyAddressActivity.class);
        it.putExtra(KEY_CODE, requestCode);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * 0, which is also the default when the extra is absent, means browse mode where taps open the
     * editor. Any other value means pick mode, where taps return the address.
     */
    private int mRequestCode;

    private boolean mIsLoading;

    private List<AddressListBean.ListBean> mList;

    /**
     * The 1-based page number sent as page. It is raised before a load-more and stepped back when
     * that page fails.
     */
    private int mStart = 1;

    /**
     * Cleared when a page does not hold exactly 10 items, which stops scroll loading until
     * resetRefresh sets it again.
     */
    private boolean mHasMore = true;

    private boolean mLoading;
    /**
     * Incremented for each list request; callbacks whose captured number no longer matches are
     * ignored. For example, a refresh sent as request 3 while request 2 is still pending makes
     * request 2's reply be dropped.
     */
    private int mRequestSeq;

    private MyAddressAdapter myAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_address);

        mRequestCode = getIntent().getIntExtra(KEY_CODE, 0);

        binding.title.setText("我的地址");

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        mList = new ArrayList<>();
        myAddressAdapter = new MyAddressAdapter(this, mList);
        binding.recyclerView.setAdapter(myAddressAdapter);
        View mEmptyView = findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        myAddressAdapter.setmOnItemClickListener(this);

        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text decides its action: adding opens the editor with no id
                // and code 101, otherwise the selected rows are deleted.
                if (binding.affirmBtn.getText().toString().equals("新增地址")) {
                    NewAddressActivity.actionStart(MyAddressActivity.this, null, 101);
                } else {
                    deleteSelectItem();
                }
            }
        });
        binding.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Entering edit mode turns on selection in the adapter and detaches the item
                // listener, so taps mark rows for deletion instead of opening or returning them.
                // Finishing restores both.
                if (binding.edit.getText().toString().equals("编辑")) {
                    binding.edit.setText("完成");
                    myAddressAdapter.setmSelect(true);
                    binding.affirmBtn.setText("删除");
                    myAddressAdapter.setmOnItemClickListener(null);
                    binding.affirmBtn.setTextColor(ContextCompat.getColor(MyAddressActivity.this, R.color.white));
                    binding.affirmBtn.setBackgroundResource(R.drawable.affirm_btn_select_background);

                }else {
                    binding.edit.setText("编辑");
                    myAddressAdapter.setmSelect(false);
                    myAddressAdapter.setmOnItemClickListener(MyAddressActivity.this);
                    binding.affirmBtn.setText("新增地址");
                    binding.affirmBtn.setTextColor(ContextCompat.getColor(MyAddressActivity.this, R.color.text_74BDFF));
                    binding.affirmBtn.setBackgroundColor(ContextCompat.getColor(MyAddressActivity.this, R.color.white));
                }
                myAddressAdapter.notifyDataSetChanged();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Load-more fires only when scrolling stops with the last item visible, more
                    // pages are expected, no request is running and the list is not empty.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            mStart++;
                            getAddressList(false);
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

        // The first load asks for page 1 without clearing, since the list starts empty.
        getAddressList(false);
    }


    private void getAddressList(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("page", mStart);
        final int requestSeq = ++mRequestSeq;
        // Set before sending so the scroll listener cannot start a second page while this one is
        // pending.
        mLoading = true;

        OkHttpUtils.doPost(this,
                "/common/APILogin/PostUserAddress",
                params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        mLoading = false;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        AddressListBean bean = new Gson().fromJson(json, AddressListBean.class);
                        if (bean.status == 1) {
                            // The page size is assumed to be 10. A page of 7 or 0 items marks the
                            // end, while exactly 10 allows another load even if the next page
                            // comes back empty.
                            if (bean.list.size() != 10) {
                                mHasMore = false;
                            }
                            // A refresh clears the rows and the pending delete selections before
                            // adding page 1, so no selection refers to a removed row.
                            if (isRefresh) {
                                mList.clear();
                                myAddressAdapter.getmDeleteList().clear();
                            }
                            mList.addAll(bean.list);
                            myAddressAdapter.notifyDataSetChanged();
                        } else {
                            // When a later page is refused, the page number steps back so the next
                            // scroll asks for the same page again.
                            if (mStart != 1) {
                                mStart--;
                            }
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        mLoading = false;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // A failed first page empties the list and its selections. A failed later
                        // page steps the counter back and keeps the rows.
                        if (mStart == 1) {
                            mList.clear();
                            myAddressAdapter.getmDeleteList().clear();
                            myAddressAdapter.notifyDataSetChanged();
                        } else {
                            mStart--;
                        }
                    }
                });

    }

    /**
     * Sends a comma-separated id list. Success reloads from page 1, another status toasts the
     * server message, and a network failure is ignored.
     */
    private void deleteAddress(String addressIds) {


        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("addressIds", addressIds);

        OkHttpUtils.doPost(this,
                "/common/APILogin/PostDelectUserAddress",
                params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (bean.status == 1){
                            resetRefresh();
                        }else {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });

    }


    public void deleteSelectItem() {
        if (mList.size() == 0) {
            ToastUtils.toast("我的地址列表为空");
        } else if (myAddressAdapter.getmDeleteList().size() == 0) {
            ToastUtils.toast("请选择需要删除的地址");
        } else {
            // Joins the selected ids, each followed by a comma, then drops the final comma. For
            // example, ids 5 and 9 give "5,9," and then "5,9"; the earlier size checks mean at
            // least one id is present.
            String ids = "";
            for (int i = 0;i<myAddressAdapter.getmDeleteList().size();i++){
              AddressListBean.ListBean bean = (AddressListBean.ListBean) myAddressAdapter.getmDeleteList().get(i);
                ids= ids+bean.AddressId+",";
            }
            Log.e("gdsgdfgdfg",ids+"---------ids");
            deleteAddress(ids.substring(0,ids.length()-1));
        }
    }

    private void resetRefresh() {
        // Resets paging so the clearing reload starts from page 1 and allows scroll loading again.
        mStart = 1;
        mHasMore = true;
        getAddressList(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            resetRefresh();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mRequestCode == 0) {
            NewAddressActivity.actionStart(this, "" + mList.get(position).AddressId, 101);
        } else {
            // Pick mode returns the row's recipient name, phone, region, detailed address,
            // latitude, longitude, address id and region id as extras with RESULT_OK, then closes.
            Intent it = new Intent();
            it.putExtra("key_name", mList.get(position).ShipTo);
            it.putExtra("key_phone", mList.get(position).Phone);
            it.putExtra("key_address", mList.get(position).RegionName);
            it.putExtra("key_details_address", mList.get(position).Address);
            it.putExtra("key_latitude", mList.get(position).GpsWVal);
            it.putExtra("key_longitude", mList.get(position).GpsJVal);
            it.putExtra("key_address_id", mList.get(position).AddressId);
            it.putExtra("key_region_id", mList.get(position).RegionId);
            setResult(Activity.RESULT_OK, it);
            finish();
        }
    }
}
