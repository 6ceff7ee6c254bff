/*
 * Loads products from the marketplace list endpoint page by page, with sort buttons, a filter
 * popup and pull-to-refresh. The fragment arguments fix the starting category and sale type, and
 * may prefill a model code and a keyword in the filter. Every load goes through getData, which
 * builds the request from the filter fields, mSort and the page mStart. resetRefresh restarts at
 * page 1 and replaces the list, while scrolling to the end requests the next page and appends it.
 * mRequestSeq lets only the newest response take effect, and mLoading blocks further page requests
 * until that response arrives.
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
import com.zensatro.feipeng.adapter.ElectronAskBuyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.FragmentElectronAskBuyBinding;
import com.zensatro.feipeng.databinding.PopupElectronicAskBuyFilterBinding;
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

/**
 * 电子元器件-求购
 */
public class ElectronAskBuyFragment extends BaseFragment implements View.OnClickListener {

    FragmentElectronAskBuyBinding binding;
    PopupElectronicAskBuyFilterBinding filterBinding;
    /**
     * Category taken from the arguments; it is used whenever no category has been picked in the
     * filter.
     */
    private long mInitialClassifyId;
    /**
     * Sale type from the arguments; it is sent with every request and picks the category root used
     * when no category is set.
     */
    private int mSaleType;
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    private ElectronAskBuyAdapter mAdapter;
    private View contentView;
    /**
     * Category picked in the filter popup; 0 means none is picked, and any other value takes
     * precedence over mInitialClassifyId.
     */
    private long mClassifyId;
    /**
     * Empty for the default order; the price and distance buttons toggle it between two values
     * each.
     */
    private String mSort = "";
    /**
     * Page number sent to the server, starting at 1.
     */
    private int mStart = 1;
    /**
     * Cleared when a page does not come back with exactly 15 items, which stops further scroll
     * loads until the next reset.
     */
    private boolean mHasMore = true;
    /**
     * True while a page request is pending.
     */
    private boolean mLoading;
    /**
     * Incremented for each request; only the latest request's response is applied.
     */
    private int mRequestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_electron_ask_buy, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new ElectronAskBuyAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);
        // The popup content is inflated once and kept, so the filter fields keep their text
        // between openings, and getData reads them even while the popup is closed.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_electronic_ask_buy_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);
        binding.askBuyDefaultTv.setOnClickListener(this);
        binding.askBuyPlyTv.setOnClickListener(this);
        binding.askBuyDistanceTv.setOnClickListener(this);
        binding.askBuyFiltrateLayout.setOnClickListener(this);
        Bundle bundle = getArguments();
        // getArguments must not be null; a missing id reads as 0, which makes getData send a
        // categoryType in place of a categoryId.
        mInitialClassifyId = bundle.getLong("key_class_id");
        mSaleType = bundle.getInt("key_type");
        String code = bundle.getString("key_code");
        // When a model code is passed in, the filter bar is hidden and the code fills the model
        // field, so each request is filtered by it.
        if (!TextUtils.isEmpty(code)) {
            binding.filtrateLayout.setVisibility(View.GONE);
            filterBinding.modelEt.setText(code);
        }
        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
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
                    // A page is requested only when scrolling stops with the last item visible,
                    // more pages are expected, the list is not empty and no request is pending.
                    // With 15 items and the last visible at 14, 14 >= 14 holds and page 2 is
                    // requested.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1 && mHasMore && mList.size() != 0 && !mLoading) {
                        // The page is advanced before the request; a response with a failed status
                        // rolls it back.
                        mStart++;
                        getData(false);
                    }
                }
            }
        });
        // The first load appends to the empty list, which has the same result as a refresh.
        getData(false);
        return binding.getRoot();
    }

    private void setBtnStyle(TextView select, TextView normal1, TextView normal2, TextView normal3) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_buy_default_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.askBuyDefaultTv, binding.askBuyPlyTv, binding.askBuyDistanceTv, binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_ply_tv:
                // A second tap on the same button flips between "Price1" and "Price2"; coming from
                // any other sort it starts at "Price1".
                if ("Price1".equals(mSort)) {
                    mSort = "Price2";
                } else {
                    mSort = "Price1";
                }
                resetRefresh();
                setBtnStyle(binding.askBuyPlyTv, binding.askBuyDefaultTv, binding.askBuyDistanceTv, binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_distance_tv:
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.askBuyDistanceTv, binding.askBuyPlyTv, binding.askBuyDefaultTv, binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_filtrate_layout:
                showPopupWindow(view);
                break;
        }
    }

    private void showPopupWindow(View view) {
        // A new popup is built around the same content view each time, so the listeners below are
        // set again to refer to this popup.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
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
                // Applying the filter reloads from page 1 and replaces the list.
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only empties the fields; nothing reloads until the apply button is
                // pressed.
                clearFilter();
            }
        });
        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category picker's result comes back through onActivityResult with request
                // code 105.
                SelectionClassifyActivity.actionStart(ElectronAskBuyFragment.this, mSaleType == 4 ? "2" : "453", 105);
            }
        });
        popupWindow.showAsDropDown(view);
    }

    private void clearFilter() {
        // mInitialClassifyId is left as it is, so a category given in the arguments still applies
        // after the filter is cleared.
        mClassifyId = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.modelEt.setText("");
        filterBinding.manufacturersEt.setText("");
        filterBinding.classifyTv.setText("");
        filterBinding.priceMinEt.setText("");
        filterBinding.priceMaxEt.setText("");
        filterBinding.minQuantityEt.setText("");
    }

    private void getData(boolean isRefresh) {
        // Each request takes a new number. If a refresh starts while page 3 is loading, that load
        // holds 3 and the refresh 4, so the late page-3 response is dropped.
        final int seq = ++mRequestSeq;
        mLoading = true;
        Map<String, Object> params = new HashMap<>();
        // Category precedence: the picked category, then the argument category, and only when both
        // are 0 a categoryType chosen by the sale type.
        if (mClassifyId == 0 && mInitialClassifyId == 0) {
            params.put("categoryType", mSaleType == 4 ? "2" : "3");
        } else {
            params.put("categoryId", mClassifyId == 0 ? mInitialClassifyId : mClassifyId);
        }
        params.put("saleType", mSaleType);
        params.put("kind", "1");
        params.put("page", mStart);
        params.put("stock", filterBinding.minQuantityEt.getText().toString().trim());
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())) {
            // Sent as "min,max", with an empty side sent as "0": a minimum of 10 and no maximum
            // gives "10,0".
            params.put("marketPrice", (TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ? "0" : filterBinding.priceMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ? "0" : filterBinding.priceMaxEt.getText().toString().trim()));
        }
        params.put("date", "");
        params.put("productCode", filterBinding.modelEt.getText().toString().trim());
        params.put("manufacturer", filterBinding.manufacturersEt.getText().toString().trim());
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        params.put("sort", mSort);
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                // Stale responses return before mLoading is cleared; the flag stays set until the
                // newest request answers.
                if (seq != mRequestSeq)
                    return;
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                ProductListBean bean = new Gson().fromJson(result, ProductListBean.class);
                if (1 == bean.status) {
                    // Any count other than 15 ends paging. A full last page leaves mHasMore set,
                    // so one more page is requested on the next scroll to the end.
                    if (bean.list.productModels.size() != 15)
                        mHasMore = false;
                    if (isRefresh)
                        mList.clear();
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();
                    // The total stock line shows only while some filter or category is set.
                    binding.repertoryLine.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setText("总库存：" + bean.list.totalstock + "个");
                } else {
                    // Rolling back the page lets the next scroll to the end request the same page
                    // again.
                    if (!isRefresh && mStart > 1) {
                        mStart--;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (seq != mRequestSeq)
                    return;
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // A failure of the latest request empties the list, including pages already loaded.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.repertoryLine.setVisibility(View.GONE);
                binding.repertoryTv.setVisibility(View.GONE);
            }
        });
    }

    private boolean verifyFilter() {
        // True when any text filter or either category is set; filterBinding must already be
        // bound.
        return !TextUtils.isEmpty(filterBinding.keyWordEt.getText().toString().trim()) || mClassifyId != 0 || mInitialClassifyId != 0 || !TextUtils.isEmpty(filterBinding.modelEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.manufacturersEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.minQuantityEt.getText().toString().trim());
    }

    private void resetRefresh() {
        // The page and mHasMore are reset before the request, so the scroll listener can page
        // again after the replacement list arrives.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // A missing id reads as 0, which means no category. The new category is used on the
            // next load, which the popup's apply button starts.
            mClassifyId = data.getLongExtra("key_id", 0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        }
    }
}
