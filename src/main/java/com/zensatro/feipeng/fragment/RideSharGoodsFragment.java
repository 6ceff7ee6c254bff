/*
 * Shows a paged list of ride-share cargo listings that the user can sort and filter, loaded from
 * the server page by page. getData collects the sort key, the filter popup's fields, the stored
 * GPS values and the current page into a POST body. It then either replaces the list (refresh) or
 * appends to it (load more). Sorting, confirming the filter and refreshData all go through
 * resetRefresh, while scrolling to the bottom loads the next page. mRequestSeq makes sure only the
 * latest request's reply updates mList, mLoading and the page counter.
 */
package com.zensatro.feipeng.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.adapter.RideSharGoodsAdapter;
import com.zensatro.feipeng.bean.LogisticsMarketListBean;
import com.zensatro.feipeng.databinding.FragmentTailoredTaxiBinding;
import com.zensatro.feipeng.databinding.PopupRideSharGoodsFilterBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.SupportPopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 顺风车Fragment
 */
public class RideSharGoodsFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {
    FragmentTailoredTaxiBinding binding;
    PopupRideSharGoodsFilterBinding filterBinding;
    private RideSharGoodsAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is cleared or appended to in place, and the adapter is
     * then notified, so it must not be replaced after onCreateView.
     */
    private List<LogisticsMarketListBean.ListBean.CartModelBean> mList;
    private View contentView;
    private String mStartTime;
    /**
     * Sort key sent as "sort": empty after the distance tab is tapped, and toggled between
     * "Stance1" and "Stance2" by the time tab.
     */
    private String mSort = "";
    /**
     * Packing type id chosen in SelectionTypeActivity; 0 means no choice, and then "packType" is
     * left out of the request.
     */
    private int mPackType = 0;

    /**
     * One-based page number sent as "page"; it is raised before a load-more and lowered again if
     * that load fails.
     */
    private int mStart = 1;
    /**
     * Cleared when a page comes back with other than 10 items, which stops further scroll loads
     * until resetRefresh sets it back.
     */
    private boolean mHasMore = true;
    private boolean mLoading = false;
    /**
     * Incremented for every request; a callback whose captured seq no longer matches belongs to an
     * older request and is ignored.
     */
    private int mRequestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tailored_taxi, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new RideSharGoodsAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        //筛选布局
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_ride_shar_goods_filter, null);
        // The popup content is inflated and bound once here, so filter values survive between
        // popup openings and getData can read them at any time.
        filterBinding = DataBindingUtil.bind(contentView);
        // Prefills the keyword filter from the "key_key_word" argument, which RideSharingFragment
        // passes in.
        filterBinding.keyWordEt.setText(getArguments().getString("key_key_word"));

        binding.taxiDistanceTv.setOnClickListener(this);
        binding.taxiTimeTv.setOnClickListener(this);
        binding.taxiFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);
        // Registers this fragment as the base class's refresh listener; refreshData below restarts
        // the list from page 1.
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
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Load more only when scrolling stops with the last item visible.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // The empty-list check stops a scroll from paging past an empty result,
                        // and mLoading stops a second request while one is in flight.
                        if (mHasMore && mList.size() != 0 && !mLoading) {
                            mStart++;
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
     * Highlights the selected tab text and resets the other two to the normal colour.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_tips_layout:
                Intent intent = new Intent(Settings.
                        ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
            case R.id.taxi_distance_tv:
                // Empty sort is the distance order; each sort change restarts from page 1 with the
                // list cleared.
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.taxiDistanceTv, binding.taxiTimeTv, binding.taxiFiltrateTv);
                break;
            case R.id.taxi_time_tv://时间
                // Repeated taps flip the order: first tap gives "Stance1", second "Stance2", third
                // "Stance1" again.
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.taxiTimeTv, binding.taxiDistanceTv, binding.taxiFiltrateTv);
                break;
            case R.id.taxi_filtrate_layout:
                showPopupWindow(v);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 113 is the request code given to SelectionTypeActivity.actionStart below; the chosen id
        // is kept for the request and the name is shown in the popup.
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            mPackType = data.getIntExtra("key_id", 0);
            filterBinding.packingWayTv.setText(data.getStringExtra("key_name"));
        }
    }

    //筛选
    private void showPopupWindow(View v) {
        // A new window is built on each open, but it always wraps the same contentView, so the
        // click listeners below are set again each time and act on the current window.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Confirming applies every filter at once by reloading from page 1; clearFilter
                // alone does not reload.
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });
        filterBinding.startAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.hideInput(activity, filterBinding.startAddressTv);
                // The last argument tells the city menu which field is being picked: 1 for the
                // departure field, 2 for the destination field.
                showChooseCityMenu(filterBinding.startAddressTv, null, 1);
            }
        });
        filterBinding.endAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolsUtils.hideInput(activity, filterBinding.endAddressTv);
                showChooseCityMenu(filterBinding.endAddressTv, null, 2);
            }
        });
        filterBinding.packingWayTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectionTypeActivity.actionStart(RideSharGoodsFragment.this, 113);
            }
        });

        //开始时间
        filterBinding.startTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months are zero-based, hence +1; fields are not zero-padded.
                        // Picking a new start also clears the end date, so it must be chosen again
                        // against the new start.
                        mStartTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        filterBinding.startTimeTv.setText(mStartTime);
                        filterBinding.endTimeTv.setText("");
                    }
                }, year, month, day);
                dialog.show();
            }
        });

        //结束时间
        filterBinding.endTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end date can only be picked once a start date exists; otherwise TextUtil
                // shows the given prompt.
                if (!TextUtil.isEmpty(mStartTime, "请先选择起始时间")) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String endTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                            // An end date that verifyDate rejects against the start date is not
                            // shown, and a toast is raised instead.
                            if (ToolsUtils.verifyDate(mStartTime, endTime)) {
                                filterBinding.endTimeTv.setText(endTime);
                            } else {
                                ToastUtils.toast("截止时间不能小于起始时间");
                            }
                        }
                    }, year, month, day);
                    dialog.show();
                }
            }
        });
        popupWindow.showAsDropDown(v);
    }

    //清除筛选
    private void clearFilter() {
        // Resets the inherited place ids as well as the fields, so the next request leaves out
        // leavingPlace, arrivePlace and packType.
        mStartTime = "";
        mCountryId = 0;
        mCountryId2 = 0;
        mPackType = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.startAddressTv.setText("");
        filterBinding.endAddressTv.setText("");
        filterBinding.startTimeTv.setText("");
        filterBinding.endTimeTv.setText("");
        filterBinding.weightEt.setText("");
        filterBinding.volumeEt.setText("");
        filterBinding.packingWayTv.setText("");
    }

    /**
     * isRefresh true replaces mList with the reply; false appends the reply as the page mStart.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("sort", mSort);
        //出发地
        if (mCountryId != 0) {
            params.put("leavingPlace", mCountryId);
        }
        //目的地
        if (mCountryId2 != 0) {
            params.put("arrivePlace", mCountryId2);
        }
        params.put("cartType", "");

        // "date" is sent only if either date is set, as "start,end" with "0" for a missing side;
        // with only a start date it becomes "<start>,0".
        if (!TextUtils.isEmpty(filterBinding.startTimeTv.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.endTimeTv.getText().toString().trim())) {
            //开始时间-结束时间
            params.put("date", (TextUtils.isEmpty(filterBinding.startTimeTv.getText().toString().trim()) ?
                    "0" : filterBinding.startTimeTv.getText().toString().trim())
                    + "," + (TextUtils.isEmpty(filterBinding.endTimeTv.getText().toString().trim()) ? "0" :
                    filterBinding.endTimeTv.getText().toString().trim()));
        }
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        // Coordinates come from the stored "latitude" and "longitude" values, which may be empty.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("page", mStart);
        params.put("weight", filterBinding.weightEt.getText().toString().trim());
        params.put("volume", filterBinding.volumeEt.getText().toString().trim());
        if (mPackType != 0) {
            params.put("packType", mPackType);
        }
        // The request number is captured before sending, so each callback can tell whether a newer
        // request has since started.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APILogin/PostCartrideInfoList", params,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // A stale reply is dropped without clearing mLoading or the refresh
                        // spinner; the newest request's callback does that.
                        if (seq != mRequestSeq) {
                            return;
                        }
                        mLoading = false;
                        binding.swipeRefreshLayout.setRefreshing(false);
                        // When both stored coordinates are empty, the tip row is shown; tapping it
                        // opens the system location settings.
                        if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude"))
                                && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                            binding.addressTipsLayout.setVisibility(View.VISIBLE);
                            binding.addressTipsLine.setVisibility(View.VISIBLE);
                        } else {
                            binding.addressTipsLayout.setVisibility(View.GONE);
                            binding.addressTipsLine.setVisibility(View.GONE);
                        }
                        LogisticsMarketListBean bean = new Gson().fromJson(json, LogisticsMarketListBean.class);
                        if (1 == bean.status) {
                            // A page shorter or longer than 10 items is taken as the last one, for
                            // example 7 items returned ends paging.
                            if (bean.list.cartModel.size() != 10) {
                                mHasMore = false;
                            }
                            if (isRefresh) {
                                mList.clear();
                            }
                            mList.addAll(bean.list.cartModel);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On an error status during load more, the page counter steps back, so
                            // the next scroll asks for the same page again.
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
                        // A failed load more is rolled back the same way; a failed refresh leaves
                        // mStart at 1.
                        if (!isRefresh && mStart > 1) {
                            mStart--;
                        }
                    }
                });
    }

    /**
     * Restarts paging: back to page 1, paging allowed again, and the reply replaces the list.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void refreshData() {
        resetRefresh();
    }
}
