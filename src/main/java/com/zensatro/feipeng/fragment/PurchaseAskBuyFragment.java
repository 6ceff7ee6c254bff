/*
 * Shows a paged, sortable and filterable product list: sort taps, the filter popup's confirm
 * button and refreshData reset to page 1 and call getData, while scrolling to the end at rest asks
 * for the next page. getData builds POST parameters from the sort key, category ids, popup fields
 * and stored coordinates, and each response either replaces (refresh) or extends the shared mList
 * that the adapter draws. A request sequence number lets only the latest response change state,
 * and mLoading and mHasMore gate further paging. The filter popup's views are inflated once and
 * kept, so their values persist across openings and feed every request.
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
import com.zensatro.feipeng.adapter.PurchaseAskBuyAdapter;
import com.zensatro.feipeng.bean.ProductListBean;
import com.zensatro.feipeng.databinding.FragmentMetalAskBuyBinding;
import com.zensatro.feipeng.databinding.PopupPurchaseAskBuyFilterBinding;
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
 * Registered as the BaseFragment refresh listener, so refreshData is the entry point that callback
 * uses.
 */
public class PurchaseAskBuyFragment extends BaseFragment implements View.OnClickListener,BaseFragment.OnRefreshDataListener{
    FragmentMetalAskBuyBinding binding;
    PopupPurchaseAskBuyFilterBinding filterBinding;


    /**
     * Sort key sent as "sort"; empty means default order, otherwise a Thickness or Stance key
     * ending in 1 or 2.
     */
    private String mSort="";
    /**
     * One-based page number; it is raised before a next-page request and lowered again if the
     * server reports failure.
     */
    private int mStart=1;
    /**
     * Cleared when a page holds other than 15 items and set again by any reset to page 1.
     */
    private boolean mHasMore=true;
    /**
     * Set while a request is in flight so the scroll listener cannot start a second page load.
     */
    private boolean mLoading;
    /**
     * Incremented by every getData call; a callback whose captured number no longer matches is
     * dropped.
     */
    private int mRequestSeq;
    private List<ProductListBean.ListBean.ProductModelsBean> mList;//商品集合
    private String mIsRule;
    private String mIsCut;
    /**
     * Category passed in the arguments; 0 means none, and it is used only while no category has
     * been picked in the popup.
     */
    private long mInitialClassifyId;//过来时候的分类Id
    /**
     * Category picked in the popup through onActivityResult; 0 means none picked.
     */
    private long mClassifyId;
    private PurchaseAskBuyAdapter mAdapter;

    /**
     * Popup layout inflated once in onCreateView and reused by every popup, which is why typed
     * filter values survive closing it.
     */
    private View contentView;
    /**
     * Start date text picked in the popup; null before any pick and empty after clearFilter.
     */
    private String mStartTime;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_metal_ask_buy,container,false);

        LinearLayoutManager layoutManager=new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        mList=new ArrayList<>();
        mAdapter=new PurchaseAskBuyAdapter(activity,mList);
        binding.recyclerView.setAdapter(mAdapter);
        // The recycler view is given this view to show while the adapter holds no rows.
        View mEmptyView=binding.getRoot().findViewById(R.id.empty_view);
        binding.recyclerView.setEmptyView(mEmptyView);

        // The popup layout is inflated without a parent because it becomes the content of a popup
        // window, not part of this fragment's view tree.
        contentView= LayoutInflater.from(activity).inflate(R.layout.popup_purchase_ask_buy_filter,null);
        filterBinding= DataBindingUtil.bind(contentView);


        binding.askBuyDefaultTv.setOnClickListener(this);
        binding.askBuyPlyTv.setOnClickListener(this);
        binding.askBuyDistanceTv.setOnClickListener(this);
        binding.askBuyFiltrateLayout.setOnClickListener(this);
        // The address tip opens the system location settings, see onClick.
        binding.addressTipsLayout.setOnClickListener(this);

        // Arguments are read straight away, so the fragment expects to be created with a Bundle.
        Bundle bundle=getArguments();
        mInitialClassifyId=bundle.getLong("key_class_id");
        String strKind=bundle.getString("key_kind");
        mIsRule=bundle.getString("key_is_rule");
        mIsCut=bundle.getString("key_is_cut");
        filterBinding.keyWordEt.setText(bundle.getString("key_key_word"));
        try{
            // A passed thickness becomes a range of plus and minus 0.5; decimal arithmetic keeps
            // 1.2 as "0.7" and "1.7". A value that does not parse is caught and leaves both fields
            // empty.
            if (!TextUtils.isEmpty(bundle.getString("key_thickness"))){
                double thickness=Double.parseDouble(bundle.getString("key_thickness"));
                filterBinding.thicknessMinEt.setText(BigDecimal.valueOf(thickness).subtract(BigDecimal.valueOf(0.5)).toPlainString());
                filterBinding.thicknessMaxEt.setText(BigDecimal.valueOf(thickness).add(BigDecimal.valueOf(0.5)).toPlainString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // A non-empty kind argument hides filtrateLayout, so this screen then offers no sort or
        // filter controls.
        if (!TextUtils.isEmpty(strKind)){
            binding.filtrateLayout.setVisibility(View.GONE);
        }

        setmOnRefreshData(this);


        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh does not call getData itself; the spinner is stopped only inside
                // getData's callbacks.
                startLocation();
            }
        });


        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                    // State 0 is the idle state, so paging is checked once when a fling or drag
                    // stops, not on every scroll step.
                    if (newState==0){
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        if (lastVisiblePosition >= layoutManager.getItemCount() - 1) {
                            // The non-empty check keeps paging from running before the first page
                            // has arrived; without mLoading a second stop at the bottom would skip
                            // a page.
                            if (mHasMore && !mLoading && mList.size() != 0) {
                                mStart++;
                                getData(false);
                            }
                        }
                    }

            }
        });



        // onCreateView never calls getData directly; the first load comes from refreshData, the
        // refresh gesture, or a sort or filter action.
        initLocation();
        return binding.getRoot();
    }

    /**
     * Highlights the tapped sort label and greys the other three; the filter label is always
     * passed as a normal one.
     */
    private void setBtnStyle(TextView select,TextView normal1,TextView normal2,TextView normal3) {
        select.setTextColor(getResources().getColor(R.color.text_74BDFF));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ask_buy_default_tv://默认
                mSort="";
                resetRefresh();
                setBtnStyle(binding.askBuyDefaultTv,binding.askBuyPlyTv,binding.askBuyDistanceTv,binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_ply_tv://厚度
                // Tapping the thickness label again flips between Thickness1 and Thickness2;
                // coming from any other sort it starts at Thickness1. The distance label below
                // works the same way.
                if("Thickness1".equals(mSort)){
                    mSort="Thickness2";
                }else {
                    mSort="Thickness1";
                }
                resetRefresh();
                setBtnStyle(binding.askBuyPlyTv,binding.askBuyDefaultTv,binding.askBuyDistanceTv,binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_distance_tv://距离   接口传的为Stance
                if("Stance1".equals(mSort)){
                    mSort="Stance2";
                }else {
                    mSort="Stance1";
                }
                resetRefresh();
                setBtnStyle(binding.askBuyDistanceTv,binding.askBuyPlyTv,binding.askBuyDefaultTv,binding.askBuyFiltrateTv);
                break;
            case R.id.ask_buy_filtrate_layout://筛选
                showPopupWindow(view);
                break;
            case R.id.address_tips_layout:
                Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    //显示筛选列表
    private void showPopupWindow(View view){
        // A new window is built on each opening but wraps the same contentView; the final true
        // makes it focusable so its text fields can take input.
        final SupportPopupWindow popupWindow=new SupportPopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);//设置外面可点
        // Listeners are set again on every opening so that they dismiss the window just created
        // rather than an earlier one.
        filterBinding.shadeLayout.setOnClickListener(new View.OnClickListener() {  // 阴影区域点击事件
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        filterBinding.succeedBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                // Confirming reloads from page 1 with whatever the popup fields now hold.
                resetRefresh();
            }
        });
        filterBinding.clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only empties the fields and category state; nothing reloads until the
                // confirm button is pressed.
                clearFilter();
            }
        });


        filterBinding.classifyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 105 must match the check in onActivityResult, which stores the
                // picked category.
                SelectionClassifyActivity.actionStart(PurchaseAskBuyFragment.this,"1",105);
            }
        });

        //时间范围设置（索引从0开始）
        filterBinding.timeStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date; Calendar.MONTH is zero-based, as
                // DatePickerDialog expects.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR)-0;
                int month = c.get(Calendar.MONTH)-0;
                int day = c.get(Calendar.DAY_OF_MONTH)-0;
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // The month index gets 1 added for display with no zero padding, so index
                        // 2 on day 5 is written as year-3-5.
                        mStartTime=String.format("%d-%d-%d",year,monthOfYear+1,dayOfMonth);
                        filterBinding.timeStartTv.setText(mStartTime);
                        // A new start date empties the end date, so the range must be picked again
                        // in order.
                        filterBinding.timeEndTv.setText("");
                    }
                }, year, month, day).show();
            }
        });
        filterBinding.timeEndTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end picker opens only when TextUtil.isEmpty reports a start date; otherwise
                // its message asks the user to choose the start first.
                if (!TextUtil.isEmpty(mStartTime,"请先选择起始时间")){
                    //时间范围设置（索引从0开始）
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR) - 0;
                    int month = c.get(Calendar.MONTH) - 0;
                    int day = c.get(Calendar.DAY_OF_MONTH) - 0;
                    new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                            String endTime=String.format("%d-%d-%d",year,monthOfYear+1,dayOfMonth);
                            // The end date is kept only when ToolsUtils.verifyDate accepts the
                            // pair; otherwise a toast says the end may not come before the start.
                            if (ToolsUtils.verifyDate(mStartTime,endTime)){
                                filterBinding.timeEndTv.setText(endTime);
                            }else {
                                ToastUtils.toast("截止时间不能小于起始时间");
                            }

                        }
                    }, year, month, day).show();
                }
            }
        });


        //设置PopupWindow显示的位置(一定要设置不然没显示)
        popupWindow.showAsDropDown(view);
    }

    //清空所有的筛选条件
    private void clearFilter(){
        // Resetting mClassifyId to 0 makes getData fall back to the initial category id, or to
        // categoryType when that is 0 too.
        mStartTime="";
        mClassifyId=0;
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
        filterBinding.weightEt.setText("");
        filterBinding.timeStartTv.setText("");
        filterBinding.timeEndTv.setText("");
    }




    /**
     * isRefresh decides whether the response replaces the list or is appended after the pages
     * already shown.
     */
    private void getData(final boolean isRefresh){
        // The sequence number is captured in the callbacks; any earlier request still in flight
        // will find it changed and do nothing.
        final int seq=++mRequestSeq;
        mLoading=true;
        Map<String,Object> params=new HashMap<>();
        // With no category at all categoryType "1" is sent; otherwise the popup pick wins, so
        // initial 7 with pick 0 sends 7, and pick 12 sends 12.
        if (mClassifyId==0&&mInitialClassifyId==0){
            params.put("categoryType","1");
        }else {
            params.put("categoryId",mClassifyId==0?mInitialClassifyId:mClassifyId);
        }
        params.put("IsRule",mIsRule);
        params.put("IsCut",mIsCut);
        params.put("saleType","3");
        params.put("kind","1");
        params.put("page",mStart);//页码
        // Stock and title are always sent, even when empty.
        params.put("stock",filterBinding.weightEt.getText().toString().trim());
        // Each range goes out as "min,max" with a blank side sent as "0", so min 2 and empty max
        // give "2,0"; it is left out only when both sides are blank. Dates use the same form.
        if (!TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())){
            params.put("thickness",(TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())?"0":filterBinding.thicknessMinEt.getText().toString().trim())+","
                    +(TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())?"0":filterBinding.thicknessMaxEt.getText().toString().trim()));

        }
        if (!TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())){
            params.put("width",(TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())?"0":filterBinding.widthMinEt.getText().toString().trim())+","
                    +(TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())?"0":filterBinding.widthMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())){
            params.put("length",(TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())?"0":filterBinding.lenghtMinEt.getText().toString().trim())+","
                    +(TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())?"0":filterBinding.lenghtMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())){
            params.put("marketPrice",(TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())?"0":filterBinding.priceMinEt.getText().toString().trim())+","
                    +(TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())?"0":filterBinding.priceMaxEt.getText().toString().trim()));
        }
        if (!TextUtils.isEmpty(filterBinding.timeStartTv.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.timeEndTv.getText().toString().trim())){
            params.put("date",(TextUtils.isEmpty(filterBinding.timeStartTv.getText().toString().trim())?"0":filterBinding.timeStartTv.getText().toString().trim())+","
                    +(TextUtils.isEmpty(filterBinding.timeEndTv.getText().toString().trim())?"0":filterBinding.timeEndTv.getText().toString().trim()));
        }

        params.put("title",filterBinding.keyWordEt.getText().toString().trim());
        params.put("sort",mSort);
        // Coordinates come from values stored under latitude and longitude; they are sent even
        // when empty.
        params.put("gpsWVal", ShareUtil.getStringValue("latitude"));
        params.put("gpsJVal",ShareUtil.getStringValue("longitude"));

        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostProductList", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // Dropping a stale response here also leaves mLoading and the spinner to the newer
                // request's callback.
                if (seq!=mRequestSeq){
                    return;
                }
                mLoading=false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // The location tip is shown only when both stored coordinates are empty.
                if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude"))&&TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))){
                    binding.addressTipsLayout.setVisibility(View.VISIBLE);
                    binding.addressTipsLine.setVisibility(View.VISIBLE);
                }else {
                    binding.addressTipsLayout.setVisibility(View.GONE);
                    binding.addressTipsLine.setVisibility(View.GONE);
                }


                ProductListBean bean=new Gson().fromJson(json,ProductListBean.class);
                if (1==bean.status){
                    // Pages are taken to hold 15 items, so any other count ends paging; a last
                    // page of exactly 15 costs one further request that comes back shorter.
                    if (bean.list.productModels.size()!=15){
                        mHasMore=false;
                    }
                    // A refresh clears before adding, so the list ends up holding only page 1.
                    if (isRefresh){
                        mList.clear();
                    }
                    mList.addAll(bean.list.productModels);
                    mAdapter.notifyDataSetChanged();
                    // The total stock line is shown only while verifyFilter reports some active
                    // filter or category.
                    binding.repertoryLine.setVisibility(verifyFilter()?View.VISIBLE:View.GONE);
                    binding.repertoryTv.setVisibility(verifyFilter()?View.VISIBLE:View.GONE);
                    binding.repertoryTv.setText("总库存："+bean.list.totalstock+"kg");
                }else {
                    // The page number goes back so the next scroll retries the same page, e.g. a
                    // failed page 3 returns mStart to 2 and the next scroll asks for 3 again.
                    if (!isRefresh&&mStart>1){
                        mStart--;
                    }
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                if (seq!=mRequestSeq){
                    return;
                }
                mLoading=false;
                binding.swipeRefreshLayout.setRefreshing(false);
                // A failure of the latest request empties the list instead of keeping the pages
                // already shown.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                binding.repertoryLine.setVisibility(View.GONE);
                binding.repertoryTv.setVisibility(View.GONE);


            }
        });
    }


    //验证当前状态是否进行了筛选（全部为空就是没筛选过，否则是筛选过）
    private boolean verifyFilter(){
        // Any non-empty field or non-zero category counts as filtered, so a screen opened with a
        // category is always filtered; the sort key is not considered.
        return !TextUtils.isEmpty(filterBinding.keyWordEt.getText().toString().trim())||mClassifyId!=0||mInitialClassifyId!=0||
                !TextUtils.isEmpty(filterBinding.thicknessMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.thicknessMaxEt.getText().toString().trim())||
                !TextUtils.isEmpty(filterBinding.widthMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.widthMaxEt.getText().toString().trim())||
                !TextUtils.isEmpty(filterBinding.lenghtMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.lenghtMaxEt.getText().toString().trim())||
                !TextUtils.isEmpty(filterBinding.priceMinEt.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.priceMaxEt.getText().toString().trim())||
                !TextUtils.isEmpty(filterBinding.weightEt.getText().toString().trim())||
                !TextUtils.isEmpty(filterBinding.timeStartTv.getText().toString().trim())||!TextUtils.isEmpty(filterBinding.timeEndTv.getText().toString().trim());

    }


    //重置分页并重新加载
    private void resetRefresh(){
        // mHasMore must be set again because a short page cleared it; getData(true) then replaces
        // the list with page 1.
        mStart=1;
        mHasMore=true;
        getData(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==105&&resultCode==Activity.RESULT_OK){
            // A missing id extra reads as 0, which leaves the category to the initial id; the list
            // reloads only on confirm.
            mClassifyId=data.getLongExtra("key_id",0);
            filterBinding.classifyTv.setText(data.getStringExtra("key_name"));
        }
    }

    @Override
    public void refreshData() {
        // Same steps as resetRefresh: back to page 1 with paging re-enabled, then a replacing
        // load.
        mStart=1;
        mHasMore=true;
        getData(true);
    }
}
