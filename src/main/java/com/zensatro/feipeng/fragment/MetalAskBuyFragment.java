/*
 * Shows a paged, filterable list of metal purchase requests loaded from the marketplace
 * product-list endpoint. onCreateView builds the list and a reusable filter popup, seeds the popup
 * fields from the fragment arguments, and wires the sort buttons and the scroll pager. Every query
 * goes through getData, which builds a POST map from the sort key, the popup fields, the category
 * ids and the stored coordinates. Full reloads reset the page to 1 first (resetRefresh,
 * refreshData). Paging increments the page on an idle scroll at the bottom. A request counter lets
 * only the newest callback change state, and picker results return through onActivityResult under
 * request codes 105 and 111.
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
import com.zensatro.feipeng.adapter.MetalAskBuyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.FragmentMetalAskBuyBinding;
import com.zensatro.feipeng.databinding.PopupMetalAskBuyFilterBinding;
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

/**
 * Description:金属求购列表
 */
public class MetalAskBuyFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {

    FragmentMetalAskBuyBinding binding;
    /**
     * Bound to contentView, which is inflated once, so typed filter values survive between popup
     * openings.
     */
    PopupMetalAskBuyFilterBinding filterBinding;
    /**
     * getData only clears and appends to this list, then notifies the adapter it was handed to, so
     * the reference must stay the same.
     */
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    private MetalAskBuyAdapter mAdapter;
    private View contentView;
    /**
     * 0 means no category was picked in the popup; getData then falls back to mInitialClassifyId.
     */
    private long mClassifyId;
    private int mAttValueId;//处理方式ID
    /**
     * "" is the default order; the sort buttons toggle it between Thickness1/Thickness2 or
     * Stance1/Stance2.
     */
    private String mSort = "";
    /**
     * 1-based page number sent as "page"; the scroll pager increments it before requesting.
     */
    private int mStart = 1;
    /**
     * Cleared once a page arrives with a count other than 15, which stops further scroll paging
     * until a full reload.
     */
    private boolean mHasMore = true;
    /**
     * Set on every send and cleared only by the newest request's callback; it blocks the scroll
     * pager from stacking page requests.
     */
    private boolean mLoadingMore;//列表请求进行中
    /**
     * Each getData call takes the next value, so a response whose captured number no longer
     * matches is from a superseded request.
     */
    private int mRequestSeq;//最新请求序号，只处理最新请求的结果
    private long mInitialClassifyId;//初始分类id
    /**
     * Sent as IsRule and IsCut exactly as read from the arguments, even when absent.
     */
    private String mIsRule;//规格形状
    private String mIsCut;//加工方式

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_metal_ask_buy, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new MetalAskBuyAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);
        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_metal_ask_buy_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);
        binding.askBuyDefaultTv.setOnClickListener(this);
        binding.askBuyPlyTv.setOnClickListener(this);
        binding.askBuyDistanceTv.setOnClickListener(this);
        binding.askBuyFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        // Arguments must be set before the view is created; a missing bundle would throw here.
        Bundle bundle = getArguments();
        mInitialClassifyId = bundle.getLong("key_class_id");
        String strKind = bundle.getString("key_kind");
        mIsRule = bundle.getString("key_is_rule");
        mIsCut = bundle.getString("key_is_cut");
        // Seeds a ±0.5 thickness window; e.g. "3" gives min "2.5" and max "3.5". BigDecimal keeps
        // the text free of binary rounding digits, and a non-numeric value is caught, leaving both
        // fields empty.
        try {
            if (!TextUtils.isEmpty(bundle.getString("key_thickness"))) {
                double thickness = Double.parseDouble(bundle.getString("key_thickness"));
                filterBinding.thicknessMinEt.setText(BigDecimal.valueOf(thickness).subtract(BigDecimal.valueOf(0.5)).toPlainString());
                filterBinding.thicknessMaxEt.setText(BigDecimal.valueOf(thickness).add(BigDecimal.valueOf(0.5)).toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
        // Any non-empty kind argument hides the sort and filter bar.
        if (!TextUtils.isEmpty(strKind)) {
            binding.filtrateLayout.setVisibility(View.GONE);
        }
        // Registers this fragment so BaseFragment can trigger refreshData.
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
                // With 15 items loaded, the last visible position 14 is at least 15 - 1, so page 2
                // is requested. The non-empty check keeps an empty list from paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    if (lastPosition >= layoutManager.getItemCount() - 1 && mHasMore) {
                        if (mList.size() != 0 && !mLoadingMore) {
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
     * Highlights the first view and greys the other three; the filter label is always passed as a
     * grey one.
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2, TextView normal3) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View v) {
        // Each sort change reloads from page 1. Tapping the same sort again flips its direction.
        // Switching from another sort starts at the "1" variant.
        switch (v.getId()) {
            case R.id.ask_buy_default_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.askBuyDefaultTv, binding.askBuyPlyTv, binding.askBuyDistanceTv, binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_ply_tv:
                if ("Thickness1".equals(mSort)) {
                    mSort = "Thickness2";
                } else {
                    mSort = "Thickness1";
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
                showPopupWindow(v);
                break;
            case R.id.address_tips_layout:
                // Opens the system location settings from the missing-location tip.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * A new popup wraps the same contentView each time, so the listeners are reassigned to dismiss
     * the current popup instance.
     */
    private void showPopupWindow(View view) {
        // 一个自定义的布局，作为显示的内容
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Pans the window instead of resizing it when the keyboard opens over the filter fields.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Dismisses, then reloads from page 1 with whatever the fields hold now.
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                resetRefresh();
            }
        });
        // Only empties the fields; the popup stays open and nothing reloads until confirm.
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });
        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 105 is matched in onActivityResult to store the chosen category.
                SelectionClassifyActivity.actionStart(MetalAskBuyFragment.this, "1", 105);
            }
        });
        filterBinding.disposeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 111 returns the chosen processing-type id.
                SelectionTypeActivity.actionStart(MetalAskBuyFragment.this, 111);
            }
        });
        // 设置好参数之后再show
        popupWindow.showAsDropDown(view);
    }

    /**
     * Leaves mInitialClassifyId and mSort untouched, so the category from the arguments still
     * applies after clearing.
     */
    private void clearFilter() {
        mClassifyId = 0;
        mAttValueId = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.classifyTv.setText("");
        filterBinding.disposeTv.setText("");
        filterBinding.thicknessMinEt.setText("");
        filterBinding.thicknessMaxEt.setText("");
        filterBinding.widthMinEt.setText("");
        filterBinding.widthMaxEt.setText("");
        filterBinding.lenghtMinEt.setText("");
        filterBinding.lenghtMaxEt.setText("");
        filterBinding.priceMinEt.setText("");
        filterBinding.priceMaxEt.setText("");
        filterBinding.quantityEt.setText("");
    }

    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // Example: initial id 7 with no popup pick sends categoryId 7; a popup pick of 12 sends
        // 12; with both 0 only categoryType "1" is sent.
        if (mClassifyId == 0 && mInitialClassifyId == 0) {
            params.put("categoryType", "1");
        } else {
            params.put("categoryId", mClassifyId == 0 ? mInitialClassifyId : mClassifyId);
        }
        params.put("IsRule", mIsRule);
        params.put("IsCut", mIsCut);
        params.put("saleType", "1");
        params.put("kind", "1");
        params.put("page", mStart);
        // Stock is always sent, as an empty string when the field is blank.
        params.put("stock", filterBinding.quantityEt.getText().toString().trim());
        // Ranges go out as "min,max", with a blank side sent as "0"; min empty and max 5 gives
        // "0,5". When both sides are blank the key is omitted.
        if (!TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())) {
            params.put("thickness", (TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) ? "0" : filterBinding.thicknessMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ? "0" : filterBinding.thicknessMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())) {
            params.put("width", (TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) ? "0" : filterBinding.widthMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ? "0" : filterBinding.widthMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())) {
            params.put("length", (TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) ? "0" : filterBinding.lenghtMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ? "0" : filterBinding.lenghtMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())) {
            params.put("marketPrice", (TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ? "0" : filterBinding.priceMinEt.getText().toString().trim()) + "," +
                    (TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ? "0" : filterBinding.priceMaxEt.getText().toString().trim()));
        }
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        // The id is sent only while the label shows a choice; clearFilter empties both together.
        if (!TextUtils.isEmpty(filterBinding.disposeTv.getText().toString().trim())) {
            params.put("attValueId", mAttValueId);
        }
        params.put("sort", mSort);
        // Coordinates come from shared storage and may be empty; the success handler uses the same
        // values to toggle the location tip.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));

        // The counter is captured before sending. For example, a sort tap while page 3 loads makes
        // the page-3 response stale, and it is dropped.
        final int seq = ++mRequestSeq;
        mLoadingMore = true;
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String data) {
                // A stale response returns early without touching mLoadingMore, because the newer
                // request owns that flag.
                if (seq != mRequestSeq) {
                    return;
                }
                mLoadingMore = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // The tip is shown only when both latitude and longitude are empty.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }
                ProductListBean bean = new Gson().fromJson(data, ProductListBean.class);
                if (1 == bean.status) {
                    // 15 is the expected page size. An exactly full last page keeps paging on, so
                    // one more request runs and returns a short page.
                    if (bean.list.productModels.size() != 15) {
                        mHasMore = false;
                    }
                    // A refresh clears only inside the success branch, so the old rows stay
                    // visible until new data arrives.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();
                    // The total-stock line appears when any filter is set, including a category
                    // passed in the arguments.
                    binding.repertoryLine.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setText("总库存：" + bean.list.totalstock + "kg");
                } else {
                    // Undoes the scroll increment, so a failed page 3 goes back to 2 and the next
                    // scroll asks for 3 again.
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
                // A failure of the latest request empties the whole list and hides the stock line,
                // whichever page was asked for.
                mLoadingMore = false;
                // Unlike the error-status branch, this leaves the page counter and mHasMore
                // unchanged.
                binding.swipeRefreshLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.repertoryLine.setVisibility(View.GONE);
                binding.repertoryTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * True when any popup field, picked id or initial category is set; the sort key is not
     * counted.
     */
    private boolean verifyFilter() {
        return !TextUtils.isEmpty(filterBinding.keyWordEt.getText().toString().trim()) || mClassifyId != 0 || mInitialClassifyId != 0 || mAttValueId != 0 ||
                !TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.quantityEt.getText().toString().trim());
    }

    /**
     * Restoring mHasMore lets scroll paging resume after an earlier short page had stopped it.
     */
    private void resetRefresh() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are read only on RESULT_OK. A missing key_id reads as 0, which getData treats as
        // no choice. The new choice applies only after the popup's confirm reloads.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            mClassifyId = data.getLongExtra("key_id", 0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            mAttValueId = data.getIntExtra("key_id", 0);
            filterBinding.disposeTv.setText(data.getStringExtra("key_name"));
        }
    }

    /**
     * Same reset as resetRefresh, called through the listener registered with BaseFragment.
     */
    @Override
    public void refreshData() {
        mStart = 1;
        mHasMore = true;
        getData(true);
    }
}
