/*
 * Shows a paged list of ride-share entries fetched by POST from
 * "/common/APILogin/PostCartrideInfoList", with sort tabs and a popup of filters. getData builds
 * each request from the sort key, the filter fields and popup views, the stored GPS coordinates
 * and the page counter mStart. It parses each reply with Gson and appends it to mList, which the
 * adapter shares. A refresh (sort tap, popup confirm or the refreshData callback) resets paging to
 * page 1, and scrolling to the bottom fetches the next page. A request counter drops replies that
 * arrive after a newer request was sent, and mLoading blocks overlapping load-more calls.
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
import com.zensatro.feipeng.adapter.RideSharDriverAdapter;
import com.zensatro.feipeng.bean.LogisticsMarketListBean;
import com.zensatro.feipeng.databinding.FragmentTailoredTaxiBinding;
import com.zensatro.feipeng.databinding.PopupRideSharDriverFilterBinding;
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

public class RideSharDriverFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {

    FragmentTailoredTaxiBinding binding;
    PopupRideSharDriverFilterBinding filterBinding;

    private RideSharDriverAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so getData changes it in place and then
     * calls notifyDataSetChanged; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<LogisticsMarketListBean.ListBean.CartModelBean> mList;

    private View contentView;

    /**
     * Server sort key: empty for the distance tab, or "Stance1"/"Stance2" alternated by the time
     * tab; it is sent on every request, even when empty.
     */
    private String mSort = "";

    /**
     * Car type id picked in SelectionTypeActivity; 0 means no filter, so cartType is left out of
     * the request.
     */
    private int mCartType = 0;
    /**
     * Start date as picked, written "year-month-day" without padding; it gates the end-date
     * picker, but getData reads both dates from the popup text views instead.
     */
    private String mStartTime;

    //分页
    private int mStart = 1;
    /**
     * Set false when a successful page holds other than 10 items, and set back only by a refresh;
     * while false, scrolling to the bottom requests nothing.
     */
    private boolean mHasMore = true;
    /**
     * True while a request is out; only the load-more path checks it, so refreshes can still
     * overlap and mRequestSeq sorts them out.
     */
    private boolean mLoading = false;
    /**
     * Incremented per request; each callback compares its captured value and returns early if a
     * newer request has started, so a stale reply neither changes the list nor clears mLoading.
     */
    private int mRequestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tailored_taxi, container, false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);

        mList = new ArrayList<>();
        mAdapter = new RideSharDriverAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);

        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        // The filter view is inflated once with no parent and reused by every popup shown, so the
        // filter texts survive between openings.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_ride_shar_driver_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);
        // Seeds the keyword field from the fragment arguments, which must be non-null here.
        filterBinding.keyWordEt.setText(getArguments().getString("key_key_word"));

        binding.taxiDistanceTv.setOnClickListener(this);
        binding.taxiTimeTv.setOnClickListener(this);
        binding.taxiFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        // Registers this fragment as the refresh callback, whose refreshData loads page 1; the
        // pull-to-refresh gesture calls startLocation instead of loading directly.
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
                // Checks only when scrolling settles, so one fling triggers at most one load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见view的位置
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();

                    //最后一个可见view的位置大于或等于adapter中item总个数-1，即为滚动到底部了
                    if (lastItemPosition >= layoutManager.getItemCount() - 1 && mHasMore && mList.size() != 0 && !mLoading) {
                        // The page is advanced before the request; getData steps it back on
                        // failure or a non-success status, so if page 3 fails mStart returns to 2
                        // and the next bottom scroll asks for page 3 again.
                        mStart++;
                        getData(false);
                    }
                }
            }
        });

        //开启定位
        initLocation();

        return binding.getRoot();
    }

    /**
     * Highlights the chosen tab text and resets the other two to the normal color; the filter tab
     * is only ever greyed here, never selected.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_tips_layout:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
            case R.id.taxi_distance_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.taxiDistanceTv, binding.taxiTimeTv, binding.taxiFiltrateTv);
                break;
            case R.id.taxi_time_tv:
                // Toggles direction: coming from the distance tab (""), the first tap gives
                // Stance1, the next Stance2, then Stance1 again.
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                // Each tab tap reloads from page 1 at once, keeping the current filters.
                resetRefresh();
                setBtnStyle(binding.taxiTimeTv, binding.taxiDistanceTv, binding.taxiFiltrateTv);
                break;
            case R.id.taxi_filtrate_layout:
                // Opening the popup does not reload; the list changes only when its confirm button
                // is pressed.
                showPopupWindow(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 112 is the request code passed to SelectionTypeActivity.actionStart below; data is read
        // only when the result is RESULT_OK.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            // A missing key_id falls back to 0, which drops the car type filter.
            mCartType = data.getIntExtra("key_id", 0);
            filterBinding.carTypeTv.setText(data.getStringExtra("key_name"));
        }
    }

    /**
     * 显示筛选条件popupWindow
     *
     * @param view
     */
    private void showPopupWindow(View view) {
        // The last argument makes the popup focusable so the keyword field can take typed input;
        // the window fills the screen and reuses the single contentView.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //需要设置一下此参数，点返回键使其消失并且点击Outside，PopupWindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Listeners are set again on each opening, replacing those from the previous popup so each
        // one refers to the current window.
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        //完成
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                // Confirming dismisses first, then reloads page 1 with whatever the filter views
                // hold now.
                resetRefresh();
            }
        });

        //清除筛选条件
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only empties the fields; the popup stays open and nothing reloads until
                // confirm is pressed.
                clearFilter();
            }
        });

        //出发地
        filterBinding.startAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.hideInput(activity, filterBinding.startAddressTv);

                // Each address field passes its own text view and its own index, 1, 2 or 3 here.
                showChooseCityMenu(filterBinding.startAddressTv, null, 1);
            }
        });

        //目的地
        filterBinding.endAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.hideInput(activity, filterBinding.endAddressTv);

                showChooseCityMenu(filterBinding.endAddressTv, null, 2);
            }
        });

        //途经地址
        filterBinding.waySiteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolsUtils.hideInput(activity, filterBinding.waySiteTv);

                showChooseCityMenu(filterBinding.waySiteTv, null, 3);
            }
        });

        //车辆类型
        filterBinding.carTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the car type picker; its answer comes back in onActivityResult under code
                // 112.
                SelectionTypeActivity.actionStart(RideSharDriverFragment.this, 112);
            }
        });

        //出发时间
        filterBinding.startTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so a picked third month arrives as 2 and is
                        // written as 3; no part is zero padded.
                        mStartTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        filterBinding.startTimeTv.setText(mStartTime);
                        // A new start date clears the end date, so the end has to be picked again
                        // against the new start.
                        filterBinding.endTimeTv.setText("");
                    }
                }, year, month, day);
                dialog.show();
            }
        });

        //结束时间
        filterBinding.endTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker opens only once a start date is chosen, checked through
                // TextUtil.isEmpty with a prompt text.
                if (!TextUtil.isEmpty(mStartTime, "请先选择起始时间")) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);

                    DatePickerDialog dialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String endTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                            // An end date that ToolsUtils.verifyDate rejects against mStartTime
                            // shows a toast and keeps the previous end text.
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

        // The popup is anchored below the filter layout that was clicked.
        popupWindow.showAsDropDown(view);
    }

    /**
     * 清空筛选条件
     */
    private void clearFilter() {
        // Also resets the place ids and the car type so getData leaves those parameters out; the
        // empty mStartTime blocks the end picker until a new start date is picked.
        mStartTime = "";
        mCountryId = 0;
        mCountryId2 = 0;
        mCountryId3 = 0;

        mCartType = 0;

        filterBinding.keyWordEt.setText("");
        filterBinding.startAddressTv.setText("");
        filterBinding.endAddressTv.setText("");
        filterBinding.startTimeTv.setText("");
        filterBinding.endTimeTv.setText("");
        filterBinding.waySiteTv.setText("");
        filterBinding.carTypeTv.setText("");
    }

    /**
     * 获取拼车信息列表
     */
    private void getData(final boolean isRefresh) {
        // type "2", sort, title, GPS coordinates and page are always sent; places, way site, car
        // type and date only when set.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "2");
        params.put("sort", mSort);

        if (mCountryId != 0) {
            params.put("leavingPlace", mCountryId);
        }
        if (mCountryId2 != 0) {
            params.put("arrivePlace", mCountryId2);
        }
        if (mCountryId3 != 0) {
            // Sends only the last space-separated word of the way-site text, so "A B C" gives
            // catyName "C".
            String[] cityArr = filterBinding.waySiteTv.getText().toString().trim().split(" ");
            if (cityArr != null && cityArr.length > 0) {
                String catyName = cityArr[cityArr.length - 1];
                params.put("catyName", catyName);
            }
        }

        if (mCartType != 0) {
            params.put("cartType", mCartType);
        }

        if (!TextUtils.isEmpty(filterBinding.startTimeTv.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.endTimeTv.getText().toString().trim())) {
            // Sends "start,end" with "0" for an empty side, so a start date alone gives "start,0"
            // and an end date alone gives "0,end".
            String dateStr = (TextUtils.isEmpty(filterBinding.startTimeTv.getText().toString().trim()) ? "0" : filterBinding.startTimeTv.getText().toString().trim())
                    + "," + (TextUtils.isEmpty(filterBinding.endTimeTv.getText().toString().trim()) ? "0" : filterBinding.endTimeTv.getText().toString().trim());
            params.put("date", dateStr);
        }

        params.put("title", filterBinding.keyWordEt.getText().toString().trim());

        // The coordinates come from stored values and may be empty; they are sent either way.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));

        params.put("page", mStart);

        // Captures this request's number and marks loading before posting, so only this request's
        // callbacks can clear the flag.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APILogin/PostCartrideInfoList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                // Stops the spinner on every current reply, including non-success status.
                binding.swipeRefreshLayout.setRefreshing(false);

                // The location hint shows only when both stored coordinates are empty, and is
                // updated on every current reply.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude"))
                        && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }

                LogisticsMarketListBean bean = new Gson().fromJson(json, LogisticsMarketListBean.class);
                // A status of 1 means success; any other value shows the message, steps a load-more
                // page back and leaves the list unchanged.
                if (1 == bean.status) {
                    // The page size is 10. With 23 items the pages return 10, 10 and 3, and the
                    // short third page stops paging. With exactly 20, an empty third page is
                    // fetched before paging stops.
                    if (bean.list.cartModel.size() != 10) {
                        mHasMore = false;
                    }

                    if (isRefresh) {
                        // The list is cleared only after a successful reply, so a failed refresh
                        // keeps the old entries on screen.
                        mList.clear();
                    }
                    mList.addAll(bean.list.cartModel);
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (!isRefresh) {
                        // Undoes the increment made by the scroll listener, so the same page is
                        // asked for again.
                        mStart--;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                // A stale failure returns before touching mStart, leaving the page counter to the
                // newer request.
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                // Failures show nothing to the user; they only stop the spinner and, for
                // load-more, step the page back.
                binding.swipeRefreshLayout.setRefreshing(false);
                if (!isRefresh) {
                    mStart--;
                }
            }
        });
    }

    /**
     * 刷新数据
     */
    private void resetRefresh() {
        // Resets paging so bottom scrolling works again after a short last page; the list itself
        // is cleared only when the reply succeeds.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void refreshData() {
        // Same steps as resetRefresh; called through the OnRefreshDataListener registered in
        // onCreateView.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

}
