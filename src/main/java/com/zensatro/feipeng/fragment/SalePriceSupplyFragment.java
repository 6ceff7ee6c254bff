/*
 * Shows a paged list of products for sale, fetched by POST from a marketplace endpoint, with sort
 * tabs and a filter popup. onCreateView wires the list, inflates the popup's filter views once and
 * pre-fills them from the fragment arguments. getData reads the sort field and every filter view
 * on each call, so filter values persist between popup openings and feed every later page. Paging
 * state (mStart, mHasMore, mLoading) is shared by the scroll listener, getData and its callbacks,
 * and mRequestSeq lets only the newest response update it. resetRefresh and refreshData restart
 * from page 1 with an emptied list.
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
import com.zensatro.feipeng.activity.SelectionClassifyActivity;
import com.zensatro.feipeng.adapter.MetalSupplyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.FragmentMetalSupplyBinding;
import com.zensatro.feipeng.databinding.PopupMetalSupplyFilterBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.SupportPopupWindow;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class SalePriceSupplyFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {
    FragmentMetalSupplyBinding binding;
    private View contentView;
    PopupMetalSupplyFilterBinding filterBinding;
    private MetalSupplyAdapter mAdapter;
    /**
     * Backing list handed to the adapter; it is only cleared or appended in place, so the adapter
     * always sees the same instance after notifyDataSetChanged.
     */
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    // 列表排序规则标识
    private String mSort = "";
    /**
     * One-based page number sent as "page"; the scroll listener advances it before a load, and
     * failures roll it back.
     */
    private int mStart = 1;
    /**
     * Set false once a page comes back short or empty, which stops further scroll loads until a
     * reset sets it true again.
     */
    private boolean mHasMore = true;
    /**
     * True while the newest request is in flight, so the scroll listener cannot start a second
     * load of the next page.
     */
    private boolean mLoading;
    /**
     * Incremented per request; each callback compares its captured value against this one so
     * responses from superseded requests are dropped.
     */
    private int mRequestSeq;
    /**
     * Classify chosen in the filter popup, with 0 meaning none chosen; it takes priority over
     * mInitialClassifyId in getData.
     */
    private long mClassifyId;
    /**
     * Classify id from the arguments, used only when the popup has no selection.
     */
    private long mInitialClassifyId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_metal_supply, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mList = new ArrayList<>();
        mAdapter = new MetalSupplyAdapter(activity, mList);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);

        // 筛选弹窗布局初始化
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_metal_supply_filter, null);
        // The popup content is bound once here and reused by every popup shown later, which is why
        // filter inputs keep their values.
        filterBinding = DataBindingUtil.bind(contentView);
        filterBinding.ruleAllRb.setChecked(true);
        filterBinding.cutAllRb.setChecked(true);

        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);
        binding.supplyFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        // 接收参数
        Bundle bundle = getArguments();
        // getArguments is dereferenced without a check, so the fragment expects to be created with
        // an arguments bundle.
        mInitialClassifyId = bundle.getLong("key_class_id");
        String rule = bundle.getString("key_is_rule");
        String cut = bundle.getString("key_is_cut");

        try {
            if (!TextUtils.isEmpty(bundle.getString("key_thickness"))) {
                double thickness = Double.parseDouble(bundle.getString("key_thickness"));
                // Turns one thickness into a range of plus or minus 0.5; for "3" the fields become
                // "2.5" and "3.5". BigDecimal avoids binary rounding noise in the text.
                filterBinding.thicknessMinEt.setText(BigDecimal.valueOf(thickness).subtract(BigDecimal.valueOf(0.5)).toPlainString());
                filterBinding.thicknessMaxEt.setText(BigDecimal.valueOf(thickness).add(BigDecimal.valueOf(0.5)).toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(rule)) {
            // When a rule value is passed in, the filtrate bar is hidden, so the rule choice stays
            // fixed to the argument.
            binding.filtrateLayout.setVisibility(View.GONE);
            if ("1".equals(rule)) {
                filterBinding.ruleTrueRb.setChecked(true);
            } else if ("0".equals(rule)) {
                filterBinding.ruleFalseRb.setChecked(true);
            }
        }

        if (!TextUtils.isEmpty(cut)) {
            if ("1".equals(cut)) {
                filterBinding.cutTrueRb.setChecked(true);
            } else if ("0".equals(cut)) {
                filterBinding.cutFalseRb.setChecked(true);
            }
        }

        // Registers this fragment as the refresh listener, so refreshData below is the callback it
        // receives.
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
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Loads the next page only when scrolling stops with the last item visible;
                    // the empty-list check keeps an empty result from paging forward.
                    if (lastVisibleItem >= layoutManager.getItemCount() - 1) {
                        if (mHasMore && !mLoading && mList.size() != 0) {
                            mStart++;
                            getData();
                        }
                    }
                }
            }
        });
        initLocation();
        return binding.getRoot();
    }

    /**
     * Highlights the tapped tab and resets the other three, the filter label included, to the
     * normal color.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2, TextView normal3) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        // Each sort tab resets paging and reloads; the filter tab only opens the popup and the
        // tips bar opens location settings.
        switch (view.getId()) {
            case R.id.supply_default_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.supplyDefaultTv, binding.supplyPlyTv, binding.supplyDistanceTv, binding.supplyFiltrateTv);
                break;

            case R.id.supply_ply_tv:
                // Tapping the thickness tab toggles between "Thickness1" and "Thickness2"; coming
                // from any other sort it starts at "Thickness1".
                if ("Thickness1".equals(mSort)) {
                    mSort = "Thickness2";
                } else {
                    mSort = "Thickness1";
                }
                resetRefresh();
                setBtnStyle(binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyDistanceTv, binding.supplyFiltrateTv);
                break;

            case R.id.supply_distance_tv:
                // Same toggle for distance: "Stance1", then "Stance2", then back to "Stance1".
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.supplyDistanceTv, binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyFiltrateTv);
                break;

            case R.id.supply_filtrate_layout:
                showPopupWindow(view);
                break;

            case R.id.address_tips_layout:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    /**
     * A new popup is created on each tap, but it wraps the shared contentView, so the click
     * listeners are reassigned each time to point at the current popup.
     */
    private void showPopupWindow(View view) {
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
                // Applying the filter dismisses the popup and reloads from page 1 with whatever
                // the inputs now hold.
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only resets the inputs and classify; the list is not reloaded until the
                // filter is applied or a tab is tapped.
                clearFilter();
            }
        });

        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 105 must match the check in onActivityResult for the chosen
                // classify to be stored.
                SelectionClassifyActivity.actionStart(SalePriceSupplyFragment.this, "1", 105);
            }
        });
        popupWindow.showAsDropDown(view);
    }

    /**
     * Puts both radio groups back on "all", which makes getData leave out IsRule and IsCut.
     */
    private void clearFilter() {
        mClassifyId = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.classifyTv.setText("");
        filterBinding.ruleAllRb.setChecked(true);
        filterBinding.cutAllRb.setChecked(true);
        filterBinding.thicknessMinEt.setText("");
        filterBinding.thicknessMaxEt.setText("");
        filterBinding.widthMinEt.setText("");
        filterBinding.widthMaxEt.setText("");
        filterBinding.lenghtMinEt.setText("");
        filterBinding.lenghtMaxEt.setText("");
        filterBinding.priceMinEt.setText("");
        filterBinding.priceMaxEt.setText("");
        filterBinding.minQuantityEt.setText("");
        filterBinding.stockEt.setText("");
    }

    /**
     * Builds the request from the current sort and filter state; for example mClassifyId 0 with
     * mInitialClassifyId 12 sends categoryId 12, and both 0 send categoryType "1".
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        // 未选分类时按分类类型查询，否则优先使用筛选中选择的分类
        if (mClassifyId == 0 && mInitialClassifyId == 0) {
            params.put("categoryType", "1");
        } else {
            params.put("categoryId", mClassifyId == 0 ? mInitialClassifyId : mClassifyId);
        }
        params.put("saleType", "2");
        params.put("kind", "2");
        params.put("page", mStart);
        // IsRule and IsCut are sent only when a specific option is selected; the "all" option
        // omits the key.
        if (!filterBinding.ruleAllRb.isChecked()) {
            params.put("IsRule", filterBinding.ruleTrueRb.isChecked() ? "1" : "0");
        }

        if (!filterBinding.cutAllRb.isChecked()) {
            params.put("IsCut", filterBinding.cutTrueRb.isChecked() ? "1" : "0");
        }

        // 最小起订量
        params.put("saleLimitCount", filterBinding.minQuantityEt.getText().toString().trim());
        params.put("stock", filterBinding.stockEt.getText().toString().trim());

        // A range is sent as "min,max" when either end is filled, with an empty end replaced by
        // "0"; min empty and max "10" gives "0,10", and both empty omits the key.
        if (!TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())) {
            params.put("thickness", (TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) ?
                    "0" : filterBinding.thicknessMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ?
                            "0" : filterBinding.thicknessMaxEt.getText().toString().trim()));
        }

        if (!TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())) {
            params.put("width", (TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) ?
                    "0" : filterBinding.widthMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ?
                            "0" : filterBinding.widthMaxEt.getText().toString().trim()));
        }

        if (!TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())) {
            params.put("length", (TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) ?
                    "0" : filterBinding.lenghtMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ?
                            "0" : filterBinding.lenghtMaxEt.getText().toString().trim()));
        }

        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())) {
            params.put("marketPrice", (TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ?
                    "0" : filterBinding.priceMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ?
                            "0" : filterBinding.priceMaxEt.getText().toString().trim()));
        }

        params.put("date", "");
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        params.put("sort", mSort);
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));

        // The sequence and the loading flag are set before posting so a later reset or scroll sees
        // this request as current.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                // The spinner is stopped on every current response, before the status is checked.
                binding.swipeRefreshLayout.setRefreshing(false);
                // The location tip is shown only when both stored coordinates are empty.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude"))
                        && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }
                ProductListBean bean = new Gson().fromJson(json, ProductListBean.class);
                // On status 1 the page is appended; a null list or null productModels marks the
                // end of data instead.
                if (1 == bean.status) {
                    if (bean.list != null && bean.list.productModels != null) {
                        // 不足一页（15条）时视为没有更多数据
                        if (bean.list.productModels.size() != 15) {
                            mHasMore = false;
                        }
                        mList.addAll(bean.list.productModels);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.toast(getString(R.string.no_more_data));
                        mHasMore = false;
                    }
                } else {
                    // A non-success status undoes the page advance from the scroll listener, so
                    // the same page is requested again; page 1 is never decremented.
                    if (mStart > 1) {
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
                // Same rollback on network failure, so scrolling to the end retries the failed
                // page.
                if (mStart > 1) {
                    mStart--;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Clears the list before fetching so the new first page replaces, rather than appends to, the
     * old results.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check, relying on the classify screen returning an intent
        // with RESULT_OK; a missing id yields 0, which falls back to the initial classify.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            mClassifyId = data.getLongExtra("key_id", 0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        }
    }

    @Override
    public void refreshData() {
        mStart = 1;
        mHasMore = true;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }
}
