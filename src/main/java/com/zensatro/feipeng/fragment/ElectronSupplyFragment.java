/*
 * Shows a paged, sortable, filterable product list fetched by POST from the marketplace
 * product-list endpoint. onCreateView wires up the list, the sort buttons, swipe refresh and the
 * scroll listener, then loads page 1. Every load after that goes through getData, which builds the
 * request from the sort field, the category ids and the text fields of a filter popup that is
 * inflated once and kept in filterBinding. Sort taps, swipe refresh and the popup's confirm button
 * all reset to page 1 through resetRefresh, while scrolling to the end appends the next page. A
 * request counter lets only the newest response change the list, and the classification picker
 * returns its choice through onActivityResult with request code 105.
 */
package com.zensatro.feipeng.fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.zensatro.feipeng.activity.SelectionClassifyActivity;
import com.zensatro.feipeng.adapter.ElectronSupplyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.FragmentElectronSupplyBinding;
import com.zensatro.feipeng.databinding.PopupElectronicSupplyFilterBinding;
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

public class ElectronSupplyFragment extends BaseFragment implements View.OnClickListener {

    FragmentElectronSupplyBinding binding;
    private ElectronSupplyAdapter mAdapter;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing it with a new list would leave the adapter showing the
     * old one.
     */
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    /**
     * Sort key sent as "sort". It is empty for the default order, otherwise one of the price or
     * distance keys toggled in onClick.
     */
    private String mSort = "";
    /**
     * Classification picked in the filter popup. 0 means none was picked, and then
     * mInitialClassifyId from the arguments is used instead.
     */
    private long mClassifyId;
    private long mInitialClassifyId;
    private int mSaleType;
    /**
     * One-based page number sent as "page". The scroll listener raises it and resetRefresh sets it
     * back to 1.
     */
    private int mStart = 1;
    /**
     * Cleared when a response holds any count other than 15 items, which stops further paging
     * until resetRefresh.
     */
    private boolean mHasMore = true;
    /**
     * True while the newest request is in flight, so the scroll listener does not send a second
     * page request.
     */
    private boolean mLoading;
    /**
     * Incremented for each request. Callbacks whose captured id differs from it are ignored, so a
     * slow older response cannot overwrite the list after a sort or filter change.
     */
    private int mRequestId;
    /**
     * Filter popup layout, inflated once so the values typed into it survive between openings of
     * the popup and stay readable by getData while it is closed.
     */
    private View contentView;
    PopupElectronicSupplyFilterBinding filterBinding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_electron_supply, container, false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new ElectronSupplyAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);

        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        // Inflated with a null parent because a popup window hosts it rather than this fragment's
        // layout.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_electronic_supply_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);

        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);
        binding.supplyFiltrateLayout.setOnClickListener(this);

        // The fragment relies on its creator setting arguments; keys absent from the bundle read
        // as 0 or null. The keyword is copied into the popup field so getData sends it as "title".
        Bundle bundle = getArguments();
        mInitialClassifyId = bundle.getLong("key_class_id");
        String code = bundle.getString("key_code");
        mSaleType = bundle.getInt("key_type");
        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
        // A product code in the arguments hides the filter bar and prefills the model field, so
        // every request is limited by "productCode".
        if (!TextUtils.isEmpty(code)) {
            binding.filtrateLayout.setVisibility(View.GONE);
            filterBinding.modelEt.setText(code);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }

        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Loads the next page only when scrolling stops on the last item, more pages
                    // may exist, the first page is not empty and no request is pending. The page
                    // number is raised before the request is sent.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1 && mHasMore && mList.size() != 0 && !mLoading) {
                        mStart += 1;
                        getData(false);
                    }
                }
            }
        });

        // The first load uses isRefresh false. The list is empty at this point, so appending gives
        // the same result as replacing.
        getData(false);

        return binding.getRoot();
    }

    /**
     * Highlights the chosen sort button and resets the other three to the normal color; callers
     * pass the selected view first.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2, TextView normal3) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supply_default_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.supplyDefaultTv, binding.supplyPlyTv, binding.supplyDistanceTv, binding.supplyFiltrateTv);
                break;
            case R.id.supply_ply_tv:
                // Repeated taps alternate the two price keys: the first tap gives Price1, the
                // second Price2, the third Price1 again. Coming from the distance or default sort
                // always starts at Price1.
                if ("Price1".equals(mSort)) {
                    mSort = "Price2";
                } else {
                    mSort = "Price1";
                }
                resetRefresh();
                setBtnStyle(binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyDistanceTv, binding.supplyFiltrateTv);
                break;
            case R.id.supply_distance_tv:
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.supplyDistanceTv, binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyFiltrateTv);
                break;
            // This layout only opens the popup; filters take effect when the popup's confirm
            // button triggers resetRefresh.
            case R.id.supply_filtrate_layout:
                showPopupWindow(view);
                break;
            default:
                break;
        }
    }

    private void showPopupWindow(View view) {
        // A new window is built on each open around the same contentView, so the listeners below
        // are attached again for each new window.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Confirming closes the popup and reloads from page 1 with whatever the fields now hold.
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                resetRefresh();
            }
        });

        // Clearing only empties the fields; the list is not reloaded until the popup is confirmed.
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
            }
        });

        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the classification picker for this fragment with request code 105, which
                // onActivityResult checks; the second argument depends on whether the sale type is
                // 4.
                SelectionClassifyActivity.actionStart(ElectronSupplyFragment.this,
                                                      mSaleType == 4 ? "2" : "453", 105);
            }
        });

        popupWindow.showAsDropDown(view);
    }

    /**
     * mInitialClassifyId is kept, so after clearing, requests fall back to the category passed in
     * the arguments.
     */
    private void clearFilter() {
        mClassifyId = 0L;
        filterBinding.keyWordEt.setText("");
        filterBinding.modelEt.setText("");
        filterBinding.manufacturersEt.setText("");
        filterBinding.classifyTv.setText("");
        filterBinding.priceMinEt.setText("");
        filterBinding.priceMaxEt.setText("");
        filterBinding.minQuantityEt.setText("");
        filterBinding.stockEt.setText("");
    }

    /**
     * isRefresh decides whether the response replaces the list or is appended to it. Page, sort
     * and filters are read from the fields at call time.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // With no category from either source the request sends a category type ("2" for sale type
        // 4, else "3"). Otherwise it sends the picked id, falling back to the initial one.
        if (mClassifyId == 0L && mInitialClassifyId == 0L) {
            params.put("categoryType", mSaleType == 4 ? "2" : "3");
        } else {
            params.put("categoryId", mClassifyId == 0L ? mInitialClassifyId : mClassifyId);
        }
        params.put("saleType", mSaleType);
        params.put("kind", "2");
        params.put("page", (mStart));
        params.put("saleLimitCount", filterBinding.minQuantityEt.getText().toString().trim());
        params.put("stock", filterBinding.stockEt.getText().toString().trim());
        // The price range is sent only if either bound is filled, as "min,max" with a missing
        // bound written as 0. For example, min 10 and an empty max give "10,0".
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())) {
            params.put("marketPrice", (TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ? "0" : filterBinding.priceMinEt.getText().toString().trim()) + ","
                    + (TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ? "0" : filterBinding.priceMaxEt.getText().toString().trim()));
        }
        params.put("date", "");
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        params.put("productCode", filterBinding.modelEt.getText().toString().trim());
        params.put("manufacturer", filterBinding.manufacturersEt.getText().toString().trim());
        params.put("sort", mSort);
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));

        // Captures this call's id before sending. A later getData raises mRequestId, and this
        // call's callbacks then return without changing anything.
        final int requestId = ++mRequestId;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (requestId != mRequestId) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                Gson gson = new Gson();
                ProductListBean bean = gson.fromJson(json, ProductListBean.class);
                if (1 == bean.status) {
                    // A full page is 15 items. For example, 15 results leave paging on, while 9
                    // results mark the last page.
                    if (bean.list.productModels.size() != 15) {
                        mHasMore = false;
                    }
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();

                    // The total-stock label is shown only while some filter or category is set.
                    binding.repertoryLine.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setText("总库存：" + bean.list.totalstock + "个");
                } else {
                    // A non-success status on a page load undoes the scroll listener's increment.
                    // For example, page 3 goes back to 2, so the next scroll asks for the same
                    // page again.
                    if (!isRefresh && mStart > 1) {
                        mStart--;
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
                // A failure of the latest request empties the whole list, including pages loaded before.
                binding.swipeRefreshLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.repertoryLine.setVisibility(View.GONE);
                binding.repertoryTv.setVisibility(View.GONE);
            }
        });
    }

    private boolean verifyFilter() {
        return !TextUtils.isEmpty(filterBinding.keyWordEt.getText().toString().trim()) ||
                mClassifyId != 0L || mInitialClassifyId != 0L ||
                !TextUtils.isEmpty(filterBinding.modelEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.manufacturersEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.minQuantityEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.stockEt.getText().toString().trim());
    }

    /**
     * Restarts paging at page 1. The old items stay on screen until the response arrives and
     * getData(true) clears them.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker started with code 105 updates the category. The
        // chosen name is shown in the popup, and the id is used from the next request on.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            mClassifyId = data.getLongExtra("key_id", 0L);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        }
    }
}
