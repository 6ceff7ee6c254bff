/*
 * Shows a paged, pull-to-refresh list of CartModelBean entries loaded by POST from
 * /common/APILogin/PostCartList into one list that the adapter also holds. Tapping a sort label,
 * confirming the filter popup, or a refreshData call resets to page 1 and calls getData(true),
 * which replaces the list. Scrolling to the last item while more pages remain calls
 * getData(false), which appends the next page. The popup's fields are read when each request is
 * built, and two of them are filled from activities launched for a result with codes 112 and 116.
 * A request sequence number lets only the newest request's response change any state.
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
import com.zensatro.feipeng.activity.SelectLocationActivity;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.adapter.TailoredTaxiAdapter;
import com.zensatro.feipeng.bean.CartListBean;
import com.zensatro.feipeng.databinding.FragmentTailoredTaxiBinding;
import com.zensatro.feipeng.databinding.PopupTailoredTaxiFilterBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.SupportPopupWindow;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class TailoredTaxiFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {
    FragmentTailoredTaxiBinding binding;
    PopupTailoredTaxiFilterBinding filterBinding;
    private View contentView;
    /**
     * Sort value sent as the sort parameter. Each sort label flips it between its own pair of
     * values, and switching from the other label starts at this label's first value.
     */
    private String mSort = "Stance1";
    /**
     * Type id from the 112 result. 0 means no filter and leaves cartType out of the request.
     */
    private int mCartType = 0;
    /**
     * Page number sent as page, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int mStart = 1;
    /**
     * Cleared once a page returns anything other than 10 items, which stops load-more until the
     * next reset.
     */
    private boolean mHasMore = true;
    /**
     * True while the newest request is outstanding, which blocks a second load-more for the same
     * page.
     */
    private boolean mLoading;
    /**
     * Incremented for each request. A callback whose captured number differs is stale and returns
     * without touching any state.
     */
    private int mRequestSeq;
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    /**
     * Region id from the 116 result. 0 leaves regionId out of the request.
     */
    private long mAddressId = 0;
    private TailoredTaxiAdapter mAdapter;
    /**
     * The same instance the adapter holds, so it is cleared and appended in place and the adapter
     * is then notified.
     */
    private List<CartListBean.ListBean.CartModelBean> mList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tailored_taxi, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new TailoredTaxiAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);

        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        // The popup content is inflated once here and reused by every showPopupWindow call, so
        // filter text survives closing the popup until clearFilter runs.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_tailored_taxi_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle. Its key_key_word string pre-fills the keyword filter.
        filterBinding.keyWordEt.setText(getArguments().getString("key_key_word"));
        binding.taxiDistanceTv.setText("距离");
        binding.taxiTimeTv.setText("时间");
        binding.taxiDistanceTv.setOnClickListener(this);
        binding.taxiTimeTv.setOnClickListener(this);
        binding.taxiFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);
        // Registers this fragment's refreshData with BaseFragment as its refresh callback.
        setmOnRefreshData(this);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh goes through startLocation rather than calling getData. The
                // spinner is switched off only inside getData's callbacks.
                startLocation();
            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The load-more check runs only once scrolling stops. For example, with 10 items
                // and last visible position 9, 9 >= 10 - 1 holds, so page 2 is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                        // A non-empty list is required, so paging never starts before a first page
                        // has arrived. mLoading stops a duplicate request while one is in flight.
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
     * Colours the chosen label and resets the other two to the normal colour.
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
                // The address tip banner opens the system location settings screen.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
            case R.id.taxi_distance_tv:
                // Each tap flips between the two distance values. Coming from a time sort, it
                // starts at Stance1.
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.taxiDistanceTv, binding.taxiTimeTv, binding.taxiFiltrateTv);
                break;
            case R.id.taxi_time_tv:
                if ("Date1".equals(mSort)) {
                    mSort = "Date2";
                } else {
                    mSort = "Date1";
                }
                resetRefresh();
                setBtnStyle(binding.taxiTimeTv, binding.taxiDistanceTv, binding.taxiFiltrateTv);
                break;
            case R.id.taxi_filtrate_layout:
                showPopupWindow(view);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These codes match those passed to SelectionTypeActivity and SelectLocationActivity in
        // showPopupWindow. A result only updates filter state and labels; nothing reloads until
        // the filter is confirmed.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            // A missing extra defaults to 0, which is the same as no type filter.
            mCartType = data.getIntExtra("key_id", 0);
            filterBinding.cartTypeTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 116 && resultCode == Activity.RESULT_OK) {
            mLatitude = data.getDoubleExtra("key_latitude", 0);
            mLongitude = data.getDoubleExtra("key_longitude", 0);
            mAddressId = data.getLongExtra("key_address", 0);
            filterBinding.selectAddressTv.setText(data.getStringExtra("key_name"));
        }
    }

    private void showPopupWindow(View view) {
        // A new window is created on each open, but it always wraps the same contentView. It is
        // focusable so its text fields can take input.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A background together with outside-touchable lets a touch outside the window dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        // Listeners are reassigned on every open so that they dismiss the current popupWindow
        // instance, not an earlier one.
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming closes the popup and reloads page 1 with the current field values.
                popupWindow.dismiss();
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only resets fields and ids. The list is not reloaded until the filter
                // is confirmed.
                clearFilter();
            }
        });
        filterBinding.cartTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionTypeActivity.actionStart(TailoredTaxiFragment.this, 112);
            }
        });
        filterBinding.selectAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectLocationActivity.actionStart(TailoredTaxiFragment.this, 116);
            }
        });

        popupWindow.showAsDropDown(view);
    }

    /**
     * After this, getData leaves cartType and regionId out and sends deadWeight and title as empty
     * strings.
     */
    private void clearFilter() {
        mCartType = 0;
        mLatitude = 0;
        mLongitude = 0;
        mAddressId = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.cartTypeTv.setText("");
        filterBinding.deadWeightEt.setText("");
        filterBinding.selectAddressTv.setText("");
    }

    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        if (mCartType != 0) {
            params.put("cartType", mCartType);   //车型
        }
        // deadWeight and title are always sent, as empty strings when their fields are blank.
        params.put("deadWeight", filterBinding.deadWeightEt.getText().toString().trim()); //吨数
        // Coordinates come from the values stored through ShareUtil, not from the address picked
        // in the filter.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());  //按标题搜索
        params.put("sort", mSort);
        params.put("page", mStart);
        if (mAddressId != 0) {
            params.put("regionId", mAddressId);
        }
        // Captures this request's number. If a refresh starts while a load-more is in flight, the
        // older response becomes stale: seq 2 for page 2 is dropped once seq 3 for page 1 exists.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APILogin/PostCartList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);

                // The location tip is shown only when both stored coordinates are empty.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }

                CartListBean bean = new Gson().fromJson(json, CartListBean.class);
                if (1 == bean.status) {
                    // A short page ends paging: with 7 items mHasMore becomes false. Exactly 10
                    // keeps it true, so a final full page costs one more request that comes back
                    // short.
                    if (bean.list.cartModel.size() != 10) {
                        mHasMore = false;
                    }
                    // A refresh replaces the list contents, while load-more appends to them.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.cartModel);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // On a non-1 status the list is left unchanged and the page count goes back.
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
                // Undoes the increment made before load-more so the same page is asked for next
                // time. Page 1 is never lowered.
                if (!isRefresh && mStart > 1) {
                    mStart--;
                }
            }
        });
    }

    /**
     * Used by both sort labels and the filter confirm button. It goes back to page 1, re-enables
     * paging and replaces the list on success.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void refreshData() {
        // Does the same reset as resetRefresh, reached through the OnRefreshDataListener callback
        // registered in onCreateView.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }
}
