/*
 * Shows a paged list of products fetched by POST from the marketplace product-list endpoint, with
 * sort buttons, a filter popup and a banner that leads to the location settings. The fragment
 * arguments set the starting category, the IsRule and IsCut flags and an optional thickness
 * window. getData builds every request from the fields and the popup's inputs. A page shorter than
 * 15 items ends paging. The sort buttons, the popup's confirm button and refreshData all clear the
 * list and reload from page 1. A request counter makes sure only the newest response changes the
 * list.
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

public class SalePriceAskBuyFragment extends BaseFragment implements View.OnClickListener,
        BaseFragment.OnRefreshDataListener {

    FragmentMetalAskBuyBinding binding;
    /**
     * Bound to a popup view that is inflated once in onCreateView, so the filter inputs keep their
     * text between openings and getData reads them even while the popup is closed.
     */
    PopupMetalAskBuyFilterBinding filterBinding;
    private View contentView;
    private List<ProductListBean.ListBean.ProductModelsBean> mList;
    private MetalAskBuyAdapter mAdapter;
    /**
     * Category picked in the filter popup, where 0 means none picked; getData then falls back to
     * mInitialClassifyId, and if both are 0 it sends categoryType 1 instead of a categoryId.
     */
    private long mClassifyId;
    private long mInitialClassifyId;
    /**
     * Sent as "sort": the empty string is the default order, and the ply and distance buttons
     * toggle between their "1" and "2" values.
     */
    private String mSort = "";
    private String mIsRule;
    private String mIsCut;
    /**
     * Page number starting at 1. It is raised before a load-more request and lowered again when
     * that request fails or returns a non-1 status, so the next scroll asks for the same page.
     */
    private int mStart = 1;
    /**
     * Turned off when a page has a size other than 15 or comes with no product list, which stops
     * scroll-triggered loads until a reset.
     */
    private boolean mHasMore = true;
    /**
     * True from sending a request until the newest request answers; it only blocks load-more on
     * scroll, not resets.
     */
    private boolean mLoading;
    /**
     * Raised once per request. Each callback compares it with its own captured value, so if a
     * reset sends request 4 while request 3 is pending, the answer to 3 is ignored.
     */
    private int mRequestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_metal_ask_buy, container, false);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mList = new ArrayList<>();
        mAdapter = new MetalAskBuyAdapter(activity, mList);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_metal_ask_buy_filter, null);
        filterBinding = DataBindingUtil.bind(contentView);

        binding.askBuyDefaultTv.setOnClickListener(this);
        binding.askBuyPlyTv.setOnClickListener(this);
        binding.askBuyDistanceTv.setOnClickListener(this);
        binding.askBuyFiltrateLayout.setOnClickListener(this);
        binding.addressTipsLayout.setOnClickListener(this);

        // The arguments are read without a null check, so the fragment must be created with a
        // Bundle; an absent key_class_id reads as 0.
        Bundle bundle = getArguments();
        mInitialClassifyId = bundle.getLong("key_class_id");
        String strKind = bundle.getString("key_kind");
        mIsRule = bundle.getString("key_is_rule");
        mIsCut = bundle.getString("key_is_cut");
        try {
            if (!TextUtils.isEmpty(bundle.getString("key_thickness"))) {
                // Prefills a window of plus or minus 0.5 around the given thickness, e.g. "1.2"
                // gives "0.7" and "1.7". BigDecimal avoids double rounding noise, and a value that
                // does not parse is caught, which leaves both fields empty.
                double thickness = Double.parseDouble(bundle.getString("key_thickness"));
                filterBinding.thicknessMinEt.setText(BigDecimal.valueOf(thickness).subtract(BigDecimal.valueOf(0.5)).toPlainString());
                filterBinding.thicknessMaxEt.setText(BigDecimal.valueOf(thickness).add(BigDecimal.valueOf(0.5)).toPlainString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When a kind is passed, the whole sort and filter bar is hidden, so only the
        // argument-driven parameters apply.
        if (!TextUtils.isEmpty(strKind)) {
            binding.filtrateLayout.setVisibility(View.GONE);
        }

        // Registers this fragment as the OnRefreshDataListener with the inherited setter, which
        // makes refreshData below reachable from BaseFragment.
        setmOnRefreshData(this);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh calls the inherited startLocation rather than getData directly;
                // the spinner is stopped in getData's callbacks.
                startLocation();
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    // Loads the next page only when scrolling stops with the last item visible,
                    // e.g. 15 items with position 14 visible; the size check keeps an empty list
                    // from paging before page 1 has arrived.
                    if (lastVisibleItem >= totalItemCount - 1 && mHasMore && mList.size() != 0 && !mLoading) {
                        mStart += 1;
                        getData();
                    }
                }
            }
        });
        initLocation();
        return binding.getRoot();
    }

    /**
     * 设置按钮选中时样式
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
            case R.id.ask_buy_default_tv:
                mSort = "";
                resetRefresh();
                setBtnStyle(binding.askBuyDefaultTv, binding.askBuyPlyTv, binding.askBuyDistanceTv, binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_ply_tv:
                // Repeated taps flip between Thickness1 and Thickness2. Coming from any other sort
                // always starts at Thickness1, and the distance case below works the same way with
                // Stance values.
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
                showPopupWindow(view);
                break;
            case R.id.address_tips_layout:
                // Opens the system location settings. The banner that triggers this is shown by
                // getData when no coordinates are stored.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);//开启GPS设置
                startActivity(intent);
                break;
        }
    }

    private void showPopupWindow(View view) {
        // A new window is built on each opening around the same content view, and the listeners
        // below are set again so they dismiss the current window. The true flag makes it focusable
        // so the edit texts can take input.
        final SupportPopupWindow popupWindow = new SupportPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Older Android versions apply outside-touch dismissal only when the window has a
        // background drawable, so an empty one is set.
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
                // Confirming reloads from page 1 with whatever the popup inputs hold at this
                // moment.
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only empties the inputs; the list is not reloaded until the confirm
                // button is pressed.
                clearFilter();
            }
        });
        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 105 is the value onActivityResult checks for before it takes the
                // chosen category.
                SelectionClassifyActivity.actionStart(SalePriceAskBuyFragment.this, "1", 105);
            }
        });
        popupWindow.showAsDropDown(view);
    }


    private void clearFilter() {
        // Resetting to 0 makes getData use the category from the arguments again. The thickness
        // window prefilled from the arguments is cleared along with the other fields.
        mClassifyId = 0;
        filterBinding.keyWordEt.setText("");
        filterBinding.classifyTv.setText("");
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

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        if (mClassifyId == 0 && mInitialClassifyId == 0) {
            params.put("categoryType", "1");
        } else {
            params.put("categoryId", mClassifyId == 0 ? mInitialClassifyId : mClassifyId);
        }
        params.put("IsRule", mIsRule);
        params.put("IsCut", mIsCut);
        params.put("saleType", "2");
        params.put("kind", "1");
        params.put("page", mStart);
        // Stock and title are sent even when empty, unlike the range fields below.
        params.put("stock", filterBinding.quantityEt.getText().toString().trim());
        // A range is sent only if at least one bound is filled, as "min,max" with a missing bound
        // replaced by "0", e.g. an empty min and max 5 give "0,5".
        if (!TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())) {
            params.put("thickness", (TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim()) ? "0" : filterBinding.thicknessMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim()) ? "0" : filterBinding.thicknessMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())) {
            params.put("width", (TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim()) ? "0" : filterBinding.widthMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim()) ? "0" : filterBinding.widthMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())) {
            params.put("length", (TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim()) ? "0" : filterBinding.lenghtMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim()) ? "0" : filterBinding.lenghtMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())
                || !TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())) {
            params.put("marketPrice", (TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim()) ? "0" : filterBinding.priceMinEt.getText().toString().trim()) + "," + (TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim()) ? "0" : filterBinding.priceMaxEt.getText().toString().trim()));
        }
        params.put("title", filterBinding.keyWordEt.getText().toString().trim());
        params.put("sort", mSort);
        // Coordinates come from the values saved under latitude and longitude and are sent as
        // strings, possibly empty.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal", ShareUtil.getStringValue("longitude"));
        mLoading = true;
        final int requestSeq = ++mRequestSeq;
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // A stale answer returns before mLoading is cleared, so mLoading stays true until
                // the newest request answers.
                if (requestSeq != mRequestSeq) {
                    return;
                }
                mLoading = false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // The location banner shows only when both coordinates are empty, and it is
                // re-checked after every current response.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude"))
                        && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                } else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }
                ProductListBean bean = new Gson().fromJson(json, ProductListBean.class);
                // Only status 1 counts as success. On any other status the server message is
                // shown, the list stays as it was and the page count goes back.
                if (1 == bean.status) {
                    if (bean.list != null && bean.list.productModels != null) {
                        // The page size is taken to be 15, so any other count marks the last page;
                        // a full last page leads to one more request, which ends paging through
                        // the branch below.
                        if (bean.list.productModels.size() != 15) {
                            mHasMore = false;
                        }
                        mList.addAll(bean.list.productModels);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // A success with no product list is treated as the end of the data.
                        ToastUtils.toast(getString(R.string.no_more_data));
                        mHasMore = false;
                    }
                } else {
                    if (mStart > 1) {
                        mStart -= 1;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (requestSeq != mRequestSeq) {
                    return;
                }
                // A network failure shows no message; it only undoes the page step and stops the
                // refresh spinner, and the list is left as it was.
                mLoading = false;
                if (mStart > 1) {
                    mStart -= 1;
                }
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * 重置页数和列表，重新获取数据
     */
    private void resetRefresh() {
        // mLoading is not checked here, so a reset during a pending load sends a new request and
        // the counter makes the old answer be ignored.
        mStart = 1;
        mHasMore = true;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // A result without key_id gives 0, so getData falls back to the category from the
            // arguments.
            mClassifyId = data.getLongExtra("key_id", 0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        }
    }

    @Override
    public void refreshData() {
        // Takes the same steps as resetRefresh: back to page 1, paging on again, list emptied,
        // then a new request.
        mStart = 1;
        mHasMore = true;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }
}
