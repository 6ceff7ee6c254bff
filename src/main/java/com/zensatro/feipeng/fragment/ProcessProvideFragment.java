/*
 * Shows a paged, filterable list of processing offers and refreshes it after filter, sort or
 * paging changes. getData posts the current page number, sort key, filter fields and stored
 * coordinates to the server, and appends or replaces rows in mList, which the adapter draws.
 * mStart, mHasMore, mLoading and mRequestId are shared between the scroll listener, the click
 * handlers and the network callbacks to pace paging and drop stale replies. The filter popup's
 * fields are read straight from filterBinding at request time, so a filter edit takes effect only
 * on the next request.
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
import com.zensatro.feipeng.adapter.ProcessProvideAdapter;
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

public class ProcessProvideFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {

    FragmentProcessNeedBinding binding;
    /**
     * Bound once to contentView in onCreateView and reused by every popup shown, so filter text
     * and labels survive between openings.
     */
    PopupProcessNeedFilterBinding filterBinding;
    private View contentView;

    /**
     * Backing list owned by mAdapter; it is changed in place, then notifyDataSetChanged is called,
     * so it must not be replaced by a new list.
     */
    private List<ProcessListBean.ListBean.HandlingModelBean> mList;
    private ProcessProvideAdapter mAdapter;

    /**
     * Empty for default order; the distance button toggles it between "Stance1" and "Stance2".
     */
    private String mSort = "";
    /**
     * Id of the chosen industry type; mHandlingType2 holds the craft chosen under it and is
     * cleared whenever this changes.
     */
    private String mHandlingType1 = "";
    private String mHandlingType2 = "";
    private double mGpsWVal;//地址纬度
    private double mGpsJVal;//地址经度
    /**
     * One-based page number sent as "page"; raised before a load-more request and lowered again if
     * that request fails or is rejected.
     */
    private int mStart = 1;
    private boolean mHasMore = true;   //判断有否有更多
    /**
     * True while the newest request is pending; it blocks the scroll listener from starting a
     * second load-more.
     */
    private boolean mLoading = false;
    /**
     * Incremented by each getData call; a callback whose captured id no longer matches knows a
     * newer request replaced it and returns early.
     */
    private int mRequestId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_process_need, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new ProcessProvideAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);

        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_process_need_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);

        filterBinding.type1Tv.setText("行业类型");
        filterBinding.type2Tv.setText("加工工艺");

        binding.needDefaultTv.setOnClickListener(this);
        binding.needDistanceTv.setOnClickListener(this);
        binding.needFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        // getArguments must be non-null here, or the getString calls throw.
        Bundle bundle = getArguments();
        String strKind = bundle.getString("key_kind");
        String strType = bundle.getString("key_type");
        String strCraft = bundle.getString("key_craft");
        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));

        // When both kind and type arrive from the caller, the filter bar is hidden and the list
        // stays fixed to that type and craft; strKind is only used for this check.
        if (!TextUtils.isEmpty(strKind) && !TextUtils.isEmpty(strType)) {
            binding.filtrateLayout.setVisibility(View.GONE);
            mHandlingType1 = strType;
            mHandlingType2 = strCraft;
        }

        // Registers this fragment with BaseFragment as the OnRefreshDataListener whose refreshData
        // reloads page 1.
        setmOnRefreshData(this);

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startLocation();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only once scrolling stops, so a fling triggers at most one check.
                // Example: with 10 rows, last visible position 9 is at least 10 - 1, so page 2 is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // An empty list never pages, so the empty view cannot start load-more
                        // requests.
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            mStart = mStart + 1;
                            getData(false);

                        }
                    }
                }
            }
        });

        initLocation();
        return binding.getRoot();
    }


    /**
     * Highlights the tapped sort button and resets the other two to the normal color.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.need_default_tv:   //默认
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.needDefaultTv, binding.needDistanceTv, binding.needFiltrateTv);
                break;
            case R.id.need_distance_tv:  //离我最近
                // From default or "Stance2" this picks "Stance1"; a second tap picks "Stance2".
                // Each tap reloads from page 1.
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.needDistanceTv, binding.needDefaultTv, binding.needFiltrateTv);
                break;
            case R.id.need_filtrate_layout: //筛选
                showPopupWindow(view);
                break;
            // The address tip opens the system location settings so the user can enable a location
            // source.
            case R.id.address_tips_layout:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    private void showPopupWindow(View view) {
        // A new window wraps the same contentView on each call; the listeners below are set again
        // each time so they close over this window.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A background drawable is set so that, with outside touch enabled, touches outside the
        // window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Confirming closes the popup and reloads page 1 with the fields as they now stand.
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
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
                SelectProcessActivity.actionStart(ProcessProvideFragment.this, null, 108);
            }
        });
        filterBinding.processDeviceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A craft can be chosen only under an industry type; with none chosen,
                // TextUtil.isEmpty gets the prompt text to show and the picker stays closed.
                if (!TextUtil.isEmpty(mHandlingType1, "请先选择行业类型")) {
                    SelectProcessActivity.actionStart(ProcessProvideFragment.this, mHandlingType1, 109);
                }
            }
        });
        filterBinding.addressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.hideInput(activity, filterBinding.addressTv);
                showChooseCityMenu(filterBinding.addressTv, null, 1);
            }
        });
        popupWindow.showAsDropDown(view);
    }


    /**
     * Only clears the filter state and its fields; the list keeps its rows until the user confirms
     * with succeedBtn.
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

    private void getData(final boolean isRefresh) {
        // The id is captured before posting so each callback can compare it with the latest value.
        final int requestId = ++mRequestId;
        mLoading = true;
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", mStart);
        // Coordinates come from shared storage, not from mGpsWVal and mGpsJVal.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("handlingType1", mHandlingType1);
        params.put("handlingType2", mHandlingType2);
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        params.put("sort", mSort);
        params.put("regionId", mCountryId);
        params.put("address", filterBinding.detailAddressTv.getText().toString().trim());

        OkHttpUtils.doPost(activity, "/common/APILogin/PostHandlingList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestId != mRequestId) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);

                // The location tip is shown only when both stored coordinates are empty.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) &&
                        TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }

                ProcessListBean bean = new Gson().fromJson(json, ProcessListBean.class);
                // A status of 1 means success. Any other status shows the server message, steps a
                // load-more page back and leaves the list untouched.
                if (1 == bean.status) {
                    // Any page size other than 10 ends paging. Example: page 3 returning 7 rows
                    // sets mHasMore false, so scrolling to the end asks for no page 4.
                    if (bean.list.handlingModel.size() != 10) {
                        //没有更多数据
                        mHasMore = false;
                    }
                    // A refresh replaces the rows and a load-more appends them; mHasMore is not
                    // set back here, since resetRefresh and refreshData do that before calling.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.handlingModel);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Stepping back only after a load-more lets the next scroll ask for the same
                    // page again; a refresh always stays on page 1.
                    if (!isRefresh) {
                        mStart = mStart - 1;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestId != mRequestId) {
                    return;
                }
                mLoading = false;
                // Same step-back as for a rejected reply, so a failed page is retried rather than
                // skipped.
                if (!isRefresh) {
                    mStart = mStart - 1;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Starts over at page 1 with paging turned back on, for sort and filter changes.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new industry type also clears the craft, because crafts are chosen under a type (the
        // picker at 199 is opened with mHandlingType1). Results without RESULT_OK are ignored.
        if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            mHandlingType1 = data.getStringExtra("key_id");
            filterBinding.processTypeTv.setText(data.getStringExtra("key_name"));

            mHandlingType2 = "";
            filterBinding.processDeviceTv.setText("");
        } else if (requestCode == 109 && resultCode == Activity.RESULT_OK) {
            mHandlingType2 = data.getStringExtra("key_id");
            filterBinding.processDeviceTv.setText(data.getStringExtra("key_name"));
        }
    }

    @Override
    public void refreshData() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

}
