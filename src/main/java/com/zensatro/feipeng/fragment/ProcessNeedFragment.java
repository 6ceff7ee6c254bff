/*
 * Lists processing demands in a paged RecyclerView with sorting, a pop-up filter panel and a hint
 * when no location is stored. The sort buttons, the filter's confirm button and refreshData all
 * restart at page 1 and replace the list, while stopping a scroll on the last item appends the
 * next page. getData builds each request from the sort, type, device, region, keyword and address
 * state that the filter panel also edits. A request counter makes only the newest call update the
 * list. Type and device choices come back from SelectProcessActivity through onActivityResult, and
 * picking a new type clears the device.
 */
package com.zensatro.feipeng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SelectProcessActivity;
import com.zensatro.feipeng.adapter.ProcessNeedAdapter;
import com.zensatro.feipeng.bean.ProcessListBean;
import com.zensatro.feipeng.databinding.FragmentProcessNeedBinding;
import com.zensatro.feipeng.databinding.PopupProcessNeedFilterBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.SupportPopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class ProcessNeedFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {

    FragmentProcessNeedBinding binding;
    PopupProcessNeedFilterBinding filterBinding;
    private ProcessNeedAdapter mAdapter;
    /**
     * The same list object is handed to the adapter, so it is only cleared and appended in place,
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<ProcessListBean.ListBean.HandlingModelBean> mList;
    private View contentView;
    private String mSort = "";//排序方式 Stance1 / Stance2
    private String mHandlingType1 = "";// 加工类型编号
    private String mHandlingType2 = "";// 加工设备编号
    private double mGpsWVal;
    private double mGpsJVal;
    /**
     * 1-based page number sent as "page"; raised before a scroll load and lowered again if that
     * load fails.
     */
    private int mStart = 1;
    /**
     * Set to false once a page comes back with other than 10 items, and set to true only by
     * resetRefresh or refreshData.
     */
    private boolean mHasMore = true;
    /**
     * Blocks a second scroll load while one is in flight; cleared only by the response of the
     * newest request.
     */
    private boolean mLoading;
    /**
     * Each getData call takes the next value; a response whose captured value no longer matches is
     * ignored.
     */
    private int mRequestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_process_need, container, false);

        mList = new ArrayList<>();
        mAdapter = new ProcessNeedAdapter(activity, mList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        //筛选区域
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_process_need_filter, null);
        filterBinding = (PopupProcessNeedFilterBinding) DataBindingUtil.bind(contentView);
        filterBinding.type1Tv.setText("需求类型");
        filterBinding.type2Tv.setText("需求工艺");

        binding.needDefaultTv.setOnClickListener(this);
        binding.needDistanceTv.setOnClickListener(this);
        binding.needFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        Bundle bundle = getArguments();
        String strKind = bundle.getString("key_kind");
        String strType = bundle.getString("key_type");
        String strCraft = bundle.getString("key_craft");
        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
        // When the caller passes both a kind and a type, the filter bar is hidden and the list is
        // fixed to that type and craft.
        if (!TextUtils.isEmpty(strKind) && !TextUtils.isEmpty(strType)) {
            binding.filtrateLayout.setVisibility(View.GONE);
            mHandlingType1 = strType;
            mHandlingType2 = strCraft;
        }
        setmOnRefreshData(this);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh goes through startLocation instead of calling getData
                // directly, so the location can be refreshed first.
                startLocation();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 只有在闲置时加载数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 找到当前list加载最后的view的位置,
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // For example, with 20 items loaded and item 19 visible when scrolling stops,
                    // 19 >= 19 holds, so mStart goes from 2 to 3 and that page is appended.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1 && mHasMore) {
                        // The empty-list check keeps scrolling on an empty screen from asking for
                        // page 2, and mLoading stops a second request for the same page.
                        if (mList.size() != 0 && !mLoading) {
                            mStart++;
                            getData(false);
                        }
                    }
                }
            }

        });

        // No request is made here directly; loading is left to initLocation and to refreshData,
        // which is registered above.
        initLocation();
        return binding.getRoot();
    }

    private void setBtnStyle(TextView select, TextView normal1, TextView normal2) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.need_default_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.needDefaultTv, binding.needDistanceTv, binding.needFiltrateTv);
                break;
            case R.id.need_distance_tv:
                // Repeated taps alternate between "Stance1" and "Stance2"; arriving from the
                // default sort or any other value always starts at "Stance1".
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.needDistanceTv, binding.needDefaultTv, binding.needFiltrateTv);
                break;
            case R.id.need_filtrate_layout:
                showPopupWindow(view);
                break;
            case R.id.address_tips_layout:
                // 转到手机设置界面，用户设置GPS
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    private void showPopupWindow(View view) {
        // A new popup is built on each opening but shares contentView, so the listeners below are
        // set again each time and dismiss this instance.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //解决被键盘遮挡问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // The popup is dismissed before the reload, so the list refreshes with whatever
                // filters the panel holds at that moment.
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
            }
        });
        filterBinding.processTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 108 returns the chosen type id and name through onActivityResult.
                SelectProcessActivity.actionStart(ProcessNeedFragment.this, null, 108);
            }
        });
        filterBinding.processDeviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device picker is opened with the chosen type id, so it only opens once a
                // type has been selected.
                if (!TextUtil.isEmpty(mHandlingType1, "请先选择需求类型")) {
                    SelectProcessActivity.actionStart(ProcessNeedFragment.this, mHandlingType1, 109);
                }
            }
        });
        filterBinding.addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.hideInput(activity, filterBinding.addressTv);//隐藏软键盘
                showChooseCityMenu(filterBinding.addressTv, null, 1);
            }
        });
        filterBinding.detailAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // 在控件下面显示
        popupWindow.showAsDropDown(view);
    }

    /**
     * Only resets filter state and fields, not the sort and not the list; the visible results
     * change when the confirm button calls resetRefresh.
     */
    private void clearFilter() {
        mCountryId = 0;
        mHandlingType1 = "";
        mHandlingType2 = "";
        mGpsWVal = 0;
        mGpsJVal = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.processTypeTv.setText("");
        filterBinding.processDeviceTv.setText("");
        filterBinding.addressTv.setText("");
        filterBinding.detailAddressTv.setText("");
    }

    /**
     * isRefresh true replaces the list with the response, and false appends the response as the
     * next page.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("page", mStart);
        // 定位到的经纬度
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("handlingType1", mHandlingType1);
        params.put("handlingType2", mHandlingType2);
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        params.put("sort", mSort);
        // The region is sent only when one is chosen; 0 means no region filter.
        if (mCountryId != 0) {      // 根据用户选择 筛选
            params.put("regionId", mCountryId);
        }
        params.put("address", filterBinding.detailAddressTv.getText().toString().trim());
        // For example, a scroll load takes seq 5, then a sort tap takes 6; when 5's response
        // arrives it is dropped, so an old page is never appended to the re-sorted list.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APILogin/PostHandlingList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // 没有定位信息时显示提示
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }

                ProcessListBean bean = new Gson().fromJson(json, ProcessListBean.class);
                if (1 == bean.status) {
                    // Pages hold 10 items, so any other count, such as 7, marks the last page and
                    // stops further scroll loads.
                    if (bean.list.handlingModel.size() != 10) {
                        mHasMore = false;
                    }
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.handlingModel);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // For example, if loading page 3 fails, mStart goes back to 2, so the next
                    // scroll asks for page 3 again; refreshes stay at page 1.
                    if (!isRefresh && mStart > 1) {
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
                if (!isRefresh && mStart > 1) {
                    mStart--;
                }

            }
        });
    }

    /**
     * The paging state is reset before the request so that a page counter left from earlier
     * scrolling is not sent with the refresh.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new type makes the old device choice invalid, so the device id and its label are
        // cleared together.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            mHandlingType1 = data.getStringExtra("key_id");
            filterBinding.processTypeTv.setText(data.getStringExtra("key_name"));
            mHandlingType2 = "";
            filterBinding.processDeviceTv.setText("");
        } else if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            mHandlingType2 = data.getStringExtra("key_id");
            filterBinding.processDeviceTv.setText(data.getStringExtra("key_name"));
        }else if (requestCode == 116 && resultCode == Activity.RESULT_OK){
            mGpsWVal = data.getDoubleExtra("key_latitude", 0.0);
            mGpsJVal = data.getDoubleExtra("key_longitude", 0.0);
            filterBinding.detailAddressTv.setText(data.getStringExtra("key_name"));
        }

    }

    @Override
    public void refreshData() {
        // Same reset as resetRefresh; this is the entry point used by the refresh listener
        // registered in onCreateView.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }
}
