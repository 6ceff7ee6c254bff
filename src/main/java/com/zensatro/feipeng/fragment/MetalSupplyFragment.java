/*
 * Shows a paged, sortable and filterable list of supply products that is fetched by POST from a
 * marketplace endpoint and drawn in a RecyclerView. onCreateView builds the list and one reusable
 * filter popup, fills the filters in from the fragment arguments and calls initLocation.
 * Pull-to-refresh calls startLocation, while the refreshData callback, the sort tabs and the
 * popup's done button reset to page 1 and reload. Scrolling to the end appends the next page. Each
 * request reads its filters straight from the popup views and from the sort, category and process
 * fields, and a sequence number lets only the latest response change the UI.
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
import com.zensatro.feipeng.activity.SelectionTypeActivity;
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

public class MetalSupplyFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {

    FragmentMetalSupplyBinding binding;//是否需要考虑销毁呢  ？
    /**
     * Bound to contentView, which is inflated once and reused by every popup, so values typed into
     * the filter stay there between popups and are read by every later request.
     */
    PopupMetalSupplyFilterBinding filterBinding;
    /**
     * 分页请求
     */
    private String mSort = "";
    /**
     * One-based page number sent as "page"; it is raised before a next-page request and lowered
     * again when the server reports a failure.
     */
    private int mStart = 1;
    /**
     * Cleared when a page does not hold exactly 15 items, which stops further next-page loads
     * until a reset sets it back to true.
     */
    private boolean mHasMore = true;
    /**
     * True while the latest request is pending; it keeps the scroll listener from sending a second
     * next-page request.
     */
    private boolean mLoading;
    /**
     * Raised for each request; a callback whose captured number differs from it belongs to an
     * older request and is ignored.
     */
    private int mRequestSeq;
    private MetalSupplyAdapter mAdapter;
    /**
     * The same list instance is held by the adapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ProductListBean.ListBean.ProductModelsBean> mList;

    private View contentView;

    /**
     * Category picked in the popup; 0 means none, and getData then falls back to
     * mInitialClassifyId.
     */
    private long mClassifyId;//分类iid
    /**
     * Category passed in the arguments; it is never reset by clearFilter, so it keeps filtering
     * after the popup is cleared.
     */
    private long mInitialClassifyId;
    /**
     * Process attribute picked in the popup; it is sent only while disposeTv shows text.
     */
    private int mAttValueId;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_metal_supply, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new MetalSupplyAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);

        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        /** 筛选布局*/
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_metal_supply_filter, null);
        // The popup layout is bound once here, not in showPopupWindow, so filter state lives as
        // long as this view.
        filterBinding= DataBindingUtil.bind(contentView);

        filterBinding.ruleAllRb.setChecked(true);//默认状态  全部
        filterBinding.cutAllRb.setChecked(true);//默认状态  全部

        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);
        binding.supplyFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);
        /** 页面传值*/
        Bundle bundle = getArguments();
        // getArguments is read without a null check, so this fragment must be created with an
        // arguments bundle.
        mInitialClassifyId=bundle.getLong("key_class_id");
        String rule = bundle.getString("key_is_rule");
        String cut = bundle.getString("key_is_cut");

        try {
            if (!TextUtils.isEmpty(bundle.getString("key_thickness"))) {
                // A thickness argument becomes a range of plus and minus 0.5; for "3" the fields
                // get "2.5" and "3.5". BigDecimal keeps the text free of binary-fraction digits,
                // and a value that does not parse is only logged.
                double thickness = Double.parseDouble(bundle.getString("key_thickness"));//厚度

                filterBinding.thicknessMinEt.setText(BigDecimal.valueOf(thickness).subtract(BigDecimal.valueOf(0.5)).toPlainString());
                filterBinding.thicknessMaxEt.setText(BigDecimal.valueOf(thickness).add(BigDecimal.valueOf(0.5)).toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
        // Any non-empty rule argument hides the filter bar, even a value other than "1" or "0",
        // which leaves the "all" choice checked.
        if (!TextUtils.isEmpty(rule)) {
            binding.filtrateLayout.setVisibility(View.GONE);
            if ("1".equals(rule)) {
                filterBinding.ruleTrueRb.setChecked(true);
            } else if ("0".equals(rule))
                filterBinding.ruleFalseRb.setChecked(true);
        }

        if (!TextUtils.isEmpty(cut)) {
            if ("1".equals(cut)) {
                filterBinding.cutTrueRb.setChecked(true);
            } else if ("0".equals(cut))
                filterBinding.cutFalseRb.setChecked(true);
        }

        /** 下拉刷新接口回调*/
        setmOnRefreshData(this);
        /** 定位操作*/
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh only calls startLocation here; the list reload comes through
                // refreshData.
                startLocation();
            }
        });
        /** 上滑加载更多接口处理*/
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The layout manager is captured from onCreateView, so this listener uses the
                    // same manager the list was given.
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // Load the next page only when scrolling has stopped on the last item, more
                    // pages remain, the first page has already filled the list and no request is
                    // pending. The page number is raised before the request is sent.
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1 && mHasMore == true&&mList.size()!=0&&!mLoading) {
                        mStart++;
                        getData(false);
                    }
                }
            }

        });
        initLocation();//定位操作
        return binding.getRoot();
    }

    /**
     * Colours the first view as selected and the other three as normal; callers pass the four tab
     * views in an order that puts the tapped one first.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2, TextView normal3) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.supply_default_tv://默认
                mSort = "";
                setBtnStyle(binding.supplyDefaultTv, binding.supplyPlyTv, binding.supplyDistanceTv, binding.supplyFiltrateTv);
                resetRefresh();
                break;
            case R.id.supply_ply_tv://厚度
                // Repeated taps alternate Thickness1 and Thickness2; a tap coming from any other
                // sort, such as Stance2, starts at Thickness1. Distance sorting below follows the
                // same pattern.
                if ("Thickness1".equals(mSort))
                    mSort = "Thickness2";
                else mSort = "Thickness1";
                setBtnStyle(binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyDistanceTv, binding.supplyFiltrateTv);
                resetRefresh();
                break;
            case R.id.supply_distance_tv://距离
                if ("Stance1".equals(mSort))
                    mSort = "Stance2";
                else mSort = "Stance1";
                setBtnStyle(binding.supplyDistanceTv, binding.supplyPlyTv, binding.supplyDefaultTv, binding.supplyFiltrateTv);
                resetRefresh();
                break;
            case R.id.supply_filtrate_layout://筛选
                // Opening the filter does not change the sort or reload; data is requested only
                // when the done button is pressed.
                showPopupWindow(view);
                break;
            case R.id.address_tips_layout:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    /** 筛选页面  popupWindow*/
    private void showPopupWindow(View view) {
        // A new popup wraps the same contentView each time, so the listeners below are set again
        // to dismiss the popup now being shown.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the shade closes without reloading, but any edits remain in the views
                // and take effect with the next request of any kind.
                popupWindow.dismiss();
            }
        });
        //  完成
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                resetRefresh();//完成请求数据
            }
        });

        //清空
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
            }
        });
        //品种
        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request codes 105 and 111 used here are the ones onActivityResult checks.
                SelectionClassifyActivity.actionStart(MetalSupplyFragment.this,"1",105);
            }
        });
        //处理工艺
        filterBinding.disposeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionTypeActivity.actionStart(MetalSupplyFragment.this,111);
            }
        });
        popupWindow.showAsDropDown(view);
    }

    /**
     * 点击清空按钮执行
     */
    private void clearFilter() {
        // Clears only the popup's own choices and does not reload; the result appears after the
        // done button triggers resetRefresh.
        mClassifyId = 0;
        mAttValueId = 0;
        //筛选条件清空
        filterBinding.keyWordEt.setText("");
        filterBinding.classifyTv.setText("");
        filterBinding.disposeTv.setText("");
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
     * isRefresh true replaces the list with the returned page, and false appends it. Each filter
     * is rebuilt from the current view contents on every call, so a next-page request uses the
     * same filters as page 1 only if the popup was not edited in between.
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // A picked category wins over the one from the arguments; only when both are 0 is the
        // wider "categoryType" sent in place of "categoryId".
        if (mClassifyId == 0&& mInitialClassifyId==0) {
            params.put("categoryType", "1");
        } else {
            params.put("categoryId", mClassifyId == 0 ? mInitialClassifyId : mClassifyId);
        }
        params.put("saleType", "1");
        params.put("kind", "2");
        params.put("page", mStart);
        // Rule and cut are sent only when a choice other than "all" is checked, as "1" for the
        // true button and "0" otherwise.
        if (!filterBinding.ruleAllRb.isChecked()) {
            params.put("IsRule", filterBinding.ruleTrueRb.isChecked()?"1":"0");
        }
        if (!filterBinding.cutAllRb.isChecked()) {
            params.put("IsCut", filterBinding.cutTrueRb.isChecked()?"1":"0");
        }
        // Minimum quantity, stock, keyword, date and sort are always sent, as empty strings when
        // unset.
        params.put("saleLimitCount",filterBinding.minQuantityEt.getText().toString().trim());
        params.put("stock",filterBinding.stockEt.getText().toString().trim());
        /** 厚度*/
        if (!TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())){
            // Each range is sent as "min,max" when either side has text, with an empty side sent
            // as "0"; min "2" with max empty gives "2,0", and min empty with max "5" gives "0,5".
            // Width, length and price below use the same form.
            params.put("thickness", (TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())? "0":filterBinding.thicknessMinEt.getText().toString().trim())+","+(TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())? "0":filterBinding.thicknessMaxEt.getText().toString().trim()));
        }
        /** 宽度*/
        if (!TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())){
            params.put("width",(TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())? "0":filterBinding.widthMinEt.getText().toString().trim())+","+(TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())? "0":filterBinding.widthMaxEt.getText().toString().trim()));
        }
        /** 长度*/
        if (!TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())){
            params.put("length",(TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())? "0":filterBinding.lenghtMinEt.getText().toString().trim())+","+(TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())? "0":filterBinding.lenghtMaxEt.getText().toString().trim()));
        }
        /** 价格*/
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())){
            params.put("marketPrice",(TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())? "0":filterBinding.priceMinEt.getText().toString().trim())+","+(TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())? "0":filterBinding.priceMaxEt.getText().toString().trim()));
        }
        params.put("date","");
        params.put("title",filterBinding.keyWordEt.getText().toString().trim());

        if (!TextUtils.isEmpty(filterBinding.disposeTv.getText().toString().trim())){
            params.put("attValueId",mAttValueId);
        }
        params.put("sort", mSort);
        // Coordinates come from stored preferences, so the request uses whatever location was last
        // saved there, or empty values.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));

        // The number is taken before sending, so a reset started while a next-page request is
        // pending makes that older response be dropped.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // The location hint shows only when both stored coordinates are empty; tapping it
                // opens the system location settings.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }
                ProductListBean bean = new Gson().fromJson(json, ProductListBean.class);
                if (1 == bean.status) {
                    // The page size is taken to be 15: 15 items keeps paging on, and 7 ends it.
                    if (bean.list.productModels.size() != 15) {
                        mHasMore = false;
                    }
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();

                        // The total-stock line is shown only while some filter, including an
                        // argument category, is active.
                        binding.repertoryLine.setVisibility(verifyFilter()==false?View.GONE:View.VISIBLE);
                        binding.repertoryTv.setVisibility(verifyFilter()==false?View.GONE:View.VISIBLE);
                        binding.repertoryTv.setText("总库存："+bean.list.totalstock+"kg");

                } else {
                    // Undoes the page increase from the scroll listener so the next scroll asks
                    // for the same page again; a refresh stays at page 1.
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
                // On a failure of the latest request the list is emptied and the stock line
                // hidden, rather than keeping stale rows.
                binding.swipeRefreshLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.repertoryLine.setVisibility(View.GONE);
                binding.repertoryTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 筛选验证   查看是否为过滤状态
     *
     * @return
     */
    private boolean verifyFilter() {
        // True when any filter field has text, any id is non-zero or a radio group is off "all";
        // it mirrors the fields getData sends.
        return !TextUtils.isEmpty(filterBinding.keyWordEt.getText().toString().trim()) ||
                mClassifyId != 0 || mInitialClassifyId!=0 || mAttValueId!=0 || !filterBinding.ruleAllRb.isChecked() ||
                !filterBinding.cutAllRb.isChecked() || !TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.minQuantityEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.stockEt.getText().toString().trim());
    }

    /**
     * Sets page 1 and re-enables paging before the request so the response replaces the list and
     * paging starts over.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing extra reads as 0, which getData treats as no picked category and falls back to
        // the argument category.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {//品种
            mClassifyId = data.getLongExtra("key_id", 0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {//处理工艺
            // The id is stored together with the label, because getData sends attValueId only
            // while disposeTv shows text.
            mAttValueId = data.getIntExtra("key_id", 0);
            filterBinding.disposeTv.setText(data.getStringExtra("key_name"));
        }
    }

    @Override
    public void refreshData() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

}
