/*
 * Shows a paged list of products fetched from a server endpoint, with sort tabs above the list and
 * a popup for filter criteria. onCreateView builds the list, its adapter and the popup's bound
 * layout, and fills the keyword and a thickness range from the fragment arguments. Sort taps, the
 * popup's confirm button and refreshData all go back to page 1 and call getData(true); scrolling
 * to the end raises mStart and calls getData(false). getData reads every filter from the popup
 * binding and the stored ids, posts them, and applies a response only if it belongs to the newest
 * request. The popup layout is inflated once and reused, so filter values persist between openings
 * until clearFilter empties them.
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
import com.zensatro.feipeng.activity.SelectionClassifyActivity;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.adapter.PurchaseSupplyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.FragmentMetalSupplyBinding;
import com.zensatro.feipeng.databinding.PopupPurchaseSupplyFilterBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;
import com.zensatro.feipeng.view.SupportPopupWindow;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 采购 供货Fragment
 */
public class PurchaseSupplyFragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnRefreshDataListener {

    /**
     * Bound once to contentView; its text fields are the filter state that getData and
     * verifyFilter read on every call.
     */
    PopupPurchaseSupplyFilterBinding filterBinding;

    FragmentMetalSupplyBinding binding;
    /**
     * Category picked in the popup (request code 105); 0 means none, and a nonzero value takes
     * priority over mInitialClassifyId.
     */
    private long mClassifyId;
    /**
     * Value picked with request code 111; getData sends it only while disposeTv shows text.
     */
    private int mAttValueId;
    /**
     * Read from the "key_class_id" argument (0 when absent); used when no popup category is set,
     * and clearFilter never resets it.
     */
    private long mInitialClassifyId;
    /**
     * Same list instance the adapter displays, so every change here must be followed by a notify
     * call on mAdapter.
     */
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    private View contentView;
    private PurchaseSupplyAdapter mAdapter;
    /**
     * Empty for the default order; otherwise one of "Thickness1", "Thickness2", "Stance1" or
     * "Stance2", set by the sort tabs.
     */
    private String mSort = "";
    /**
     * Page number sent as "page", starting at 1.
     */
    private int mStart = 1;
    /**
     * Turned false once a successful page does not hold exactly 15 items; only resetRefresh and
     * refreshData set it back.
     */
    private boolean mHasMore = true;
    /**
     * True from the moment a request is sent until the newest request answers; it keeps the scroll
     * listener from starting a second page load.
     */
    private boolean mLoading;
    /**
     * Raised for every request; each callback compares it with the value it captured so that late
     * answers to older requests are dropped.
     */
    private int mRequestSeq;
    /**
     * Start date text chosen in the popup; the end date picker refuses to open while it is empty.
     */
    private String mStartTime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_metal_supply, container, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList = new ArrayList<>();
        mAdapter = new PurchaseSupplyAdapter(activity, mList);
        binding.recyclerView.setAdapter(mAdapter);

        View mEmptyView = binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        // Inflated with no parent and kept for the fragment's lifetime; each showPopupWindow call
        // wraps this same view, so entered values survive dismissal.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_purchase_supply_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);

        binding.supplyDefaultTv.setOnClickListener(this);
        binding.supplyPlyTv.setOnClickListener(this);
        binding.supplyDistanceTv.setOnClickListener(this);
        binding.supplyFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        // getArguments is used without a null check, so the fragment must be created with an
        // arguments bundle.
        Bundle bundle = getArguments();
        mInitialClassifyId = bundle.getLong("key_class_id");
        String strKind = bundle.getString("key_kind");

        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
        // A "key_thickness" of "3" becomes BigDecimal 3.0, giving min "2.5" and max "3.5";
        // BigDecimal avoids double rounding noise. Text that is not a number throws, is caught,
        // and leaves both fields empty.
        try {
            if (!TextUtils.isEmpty(bundle.getString("key_thickness"))) {
                double thickness = Double.parseDouble(bundle.getString("key_thickness"));
                filterBinding.thicknessMinEt.setText(BigDecimal.valueOf(thickness).subtract(BigDecimal.valueOf(0.5)).toPlainString());
                filterBinding.thicknessMaxEt.setText(BigDecimal.valueOf(thickness).add(BigDecimal.valueOf(0.5)).toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any non-empty "key_kind" hides the whole sort and filter bar.
        if (!TextUtils.isEmpty(strKind)) {
            binding.filtrateLayout.setVisibility(View.GONE);
        }

        // Hands refreshData to the base class through setmOnRefreshData.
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
                // Loads the next page only when scrolling stops at the last item, more pages are
                // expected, the list is not empty and no request is pending. The page number is
                // raised before the request, so getData sends the new page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= layoutManager.getItemCount() - 1
                            && mHasMore && mList.size() != 0 && !mLoading) {
                        mStart++;
                        getData(false);
                    }
                }
            }
        });

        initLocation();

        return binding.getRoot();
    }

    /**
     * 设置按钮效果
     */
    private void setBtnStyle(TextView select, TextView normal1, TextView normal2, TextView normal3) {
        // Colours the chosen tab and greys the other three; callers always pass the filter tab
        // among the unselected ones.
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supply_default_tv:
                // Default order sends an empty sort value.
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.supplyDefaultTv,
                        binding.supplyPlyTv,
                        binding.supplyDistanceTv,
                        binding.supplyFiltrateTv);
                break;
            case R.id.supply_ply_tv:
                // Repeated taps alternate Thickness1 and Thickness2; coming from any other sort
                // always starts at Thickness1.
                if ("Thickness1".equals(mSort)) {
                    mSort = "Thickness2";
                } else {
                    mSort = "Thickness1";
                }
                resetRefresh();
                setBtnStyle(binding.supplyPlyTv,
                        binding.supplyDefaultTv,
                        binding.supplyDistanceTv,
                        binding.supplyFiltrateTv);
                break;
            case R.id.supply_distance_tv:
                // Same toggle as thickness: Stance1, then Stance2, then back to Stance1.
                if ("Stance1".equals(mSort)) {
                    mSort = "Stance2";
                } else {
                    mSort = "Stance1";
                }
                // Each sort change restarts at page 1 and replaces the list.
                resetRefresh();
                setBtnStyle(binding.supplyDistanceTv,
                        binding.supplyPlyTv,
                        binding.supplyDefaultTv,
                        binding.supplyFiltrateTv);
                break;
            case R.id.supply_filtrate_layout:
                // Opening the filter sends no request; data reloads only when the popup's confirm
                // button is pressed.
                showPopupWindow(view);
                break;
            case R.id.address_tips_layout:
                // Opens the system location settings screen.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    private void showPopupWindow(final View view) {
        // A new window is made on every opening, so the listeners below are set again each time to
        // refer to this window rather than an earlier one.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, -1, -1, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The background drawable together with setOutsideTouchable lets a touch outside the
        // content close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // Tapping the shade closes the popup without a request; edited values stay in the fields
        // and apply on the next load.
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Confirm closes the popup and reloads from page 1 with the current filter values.
        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                resetRefresh();
            }
        });

        // Clear only empties the fields and ids; it sends no request and leaves the popup open.
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearFilter();
            }
        });

        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 105 is matched in onActivityResult to store the chosen category.
                SelectionClassifyActivity.actionStart(PurchaseSupplyFragment.this, "1", 105);
            }
        });

        filterBinding.disposeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 111 is matched in onActivityResult to store mAttValueId.
                SelectionTypeActivity.actionStart(PurchaseSupplyFragment.this, 111);
            }
        });

        filterBinding.timeStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1, and no zero padding is added:
                        // month index 2 and day 5 end in "-3-5". The end date is cleared so it
                        // must be picked again against the new start.
                        mStartTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                        filterBinding.timeStartTv.setText(mStartTime);
                        filterBinding.timeEndTv.setText("");
                    }
                }, year, month, day).show();
            }
        });

        filterBinding.timeEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker opens only when TextUtil.isEmpty reports mStartTime as set; the
                // string is the prompt passed to it.
                if (!TextUtil.isEmpty(mStartTime, "请先选择起始时间")) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    int month = c.get(Calendar.MONTH);
                    int day = c.get(Calendar.DAY_OF_MONTH);

                    new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            String endTime = String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth);
                            // The end date is kept only if ToolsUtils.verifyDate accepts it
                            // against the start; otherwise a toast is shown and the previous end
                            // text stays.
                            if (ToolsUtils.verifyDate(mStartTime, endTime)) {
                                filterBinding.timeEndTv.setText(endTime);
                            } else {
                                ToastUtils.toast("截止时间不能小于起始时间");
                            }

                        }
                    }, year, month, day).show();
                }
            }
        });

        // The popup is anchored below the filter tab that was tapped.
        popupWindow.showAsDropDown(view);

    }

    private void clearFilter() {
        // Resets the ids and start date together with every field; mInitialClassifyId and mSort
        // are left as they are.
        mStartTime = "";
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
        filterBinding.minQuantityEt.setText("");
        filterBinding.allWeightEt.setText("");

        filterBinding.surplusWeightEt.setText("");
        filterBinding.timeStartTv.setText("");
        filterBinding.timeEndTv.setText("");
    }

    /**
     * 获取 产品数据
     *
     * @param isRefresh 是否为刷新
     */
    private void getData(final boolean isRefresh) {
        Map<String, Object> params = new HashMap<>();
        // With both ids 0, categoryType "1" is sent instead of a category. Otherwise the popup
        // pick wins: initial 7 with popup 0 sends 7, popup 12 sends 12.
        if (mClassifyId == 0 && mInitialClassifyId == 0) {
            params.put("categoryType", "1");
        } else {
            params.put("categoryId", mClassifyId == 0 ? mInitialClassifyId : mClassifyId);
        }
        params.put("saleType", "3");
        params.put("kind", "2");
        params.put("page", mStart);
        // These three are sent even when empty, unlike the range filters below.
        params.put("saleLimitCount", filterBinding.minQuantityEt.getText().toString().trim());
        params.put("stock", filterBinding.surplusWeightEt.getText().toString().trim());
        params.put("totalStock", filterBinding.allWeightEt.getText().toString().trim());

        // Each range is sent as "min,max" only if at least one side is filled, with a blank side
        // sent as "0": an empty min and max "5" give "0,5".
        if (!TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())) {
            params.put("thickness", (TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) ? "0" : filterBinding.thicknessMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ? "0" : filterBinding.thicknessMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())) {
            params.put("width", (TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) ? "0" : filterBinding.widthMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ? "0" : filterBinding.widthMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) || !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())) {
            params.put("length", (TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) ? "0" : filterBinding.lenghtMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ? "0" : filterBinding.lenghtMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim() )|| !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim() )) {
            params.put("marketPrice", (TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ? "0" : filterBinding.priceMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ? "0" : filterBinding.priceMaxEt.getText().toString().trim()));
        }

        // The date range follows the same "start,end" rule, using the text the pickers wrote.
        if (!TextUtils.isEmpty(filterBinding.timeStartTv.getText().toString().trim() )|| !TextUtils.isEmpty(filterBinding.timeEndTv.getText().toString().trim() )) {
            params.put("date", (TextUtils.isEmpty(filterBinding.timeStartTv.getText().toString().trim()) ? "0" : filterBinding.timeStartTv.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.timeEndTv.getText().toString().trim()) ? "0" : filterBinding.timeEndTv.getText().toString().trim()));
        }

        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        // clearFilter empties disposeTv, so a cleared type is not sent even though mAttValueId was
        // also reset.
        if (!TextUtils.isEmpty(filterBinding.disposeTv.getText().toString().trim())) {
            params.put("attValueId", mAttValueId);
        }
        params.put("sort", mSort);
        // Coordinates are read from ShareUtil on every request, so a later location update applies
        // to the next page.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        // The sequence number is captured before the call so both callbacks can tell whether a
        // newer request has started since.
        final int seq = ++mRequestSeq;
        mLoading = true;
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A stale answer returns before touching mLoading, because the newer request still
                // owns that flag.
                if (seq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);

                // The location hint shows only when both stored coordinates are empty.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude"))
                        && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }

                ProductListBean bean = new Gson().fromJson(json, ProductListBean.class);
                // Status 1 is success. Any other status shows the server message, leaves the list
                // untouched and steps a load-more page back.
                if (1 == bean.status) {
                    // A full page is assumed to hold 15 items: a page of 15 keeps paging on, while
                    // 9 ends it.
                    if (bean.list.productModels.size() != 15) {
                        mHasMore = false;
                    }
                    // A refresh replaces the list, a next-page load appends to it.
                    if (isRefresh) {
                        mList.clear();
                    }
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();

                    // The total stock line shows only when at least one filter or category is
                    // active.
                    binding.repertoryLine.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setVisibility(verifyFilter() ? View.VISIBLE : View.GONE);
                    binding.repertoryTv.setText("总库存：" + bean.list.totalstock + "kg");
                } else {
                    // Stepping the page back makes the next scroll to the end ask for the same
                    // page again.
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
                // A failure of the latest request empties the list, even when loading a later
                // page, and hides the total stock line.
                binding.swipeRefreshLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();

                binding.repertoryLine.setVisibility(View.GONE);
                binding.repertoryTv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * True when any filter text, date or id is set; mInitialClassifyId counts too, so a fragment
     * opened with a category always passes, while the sort order is not considered.
     */
    private boolean verifyFilter() {
        return !TextUtils.isEmpty(filterBinding.keyWordEt.getText().toString().trim()) ||
                mClassifyId != 0 || mInitialClassifyId != 0 || mAttValueId != 0 ||
                !TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.minQuantityEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.allWeightEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.surplusWeightEt.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.timeStartTv.getText().toString().trim()) ||
                !TextUtils.isEmpty(filterBinding.timeEndTv.getText().toString().trim());
    }

    /**
     * 重置刷新数据
     */
    private void resetRefresh() {
        // Paging state must be reset before getData, since it reads mStart when building the
        // request.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker keeps the previous choice; the value
        // takes effect on the next request, not here. A missing "key_id" reads as 0, meaning no
        // selection.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            mClassifyId = data.getLongExtra("key_id", 0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            mAttValueId = data.getIntExtra("key_id", 0);
            filterBinding.disposeTv.setText(data.getStringExtra("key_name"));
        }
    }

    @Override
    public void refreshData() {
        // Same steps as resetRefresh: back to page 1, paging re-enabled, list replaced.
        mStart = 1;
        mHasMore = true;
        getData(true);
    }
}
