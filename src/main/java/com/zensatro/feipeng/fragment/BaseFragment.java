/*
 * Shared base for fragments that need a three-level province, city and county picker in a bottom
 * popup, plus a location fix through the AMap client. showChooseCityMenu puts a fresh picker
 * layout into the popup built in onCreate, shows it, and starts a chain of POST requests: the
 * province reply loads the first province's cities, and on a session's first pass the city reply
 * loads the first city's counties. Selecting a province or city row re-queries the levels below
 * it. The finish button writes the chosen names into the caller's TextView and a county or city id
 * into one of three id fields chosen by a flag. Each location result is cached through ShareUtil
 * and then calls the registered refresh listener.
 */
package com.zensatro.feipeng.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.BaseActivity;
import com.zensatro.feipeng.bean.CityBean;
import com.zensatro.feipeng.bean.CountyBean;
import com.zensatro.feipeng.bean.CountyBean2;
import com.zensatro.feipeng.bean.ProvinceBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.LoopListener;
import com.zensatro.feipeng.view.LoopView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

public abstract class BaseFragment extends Fragment implements AMapLocationListener {


    /**
     * Ids written by the finish button for flag 1, 2 and 3 respectively. Each holds a county id,
     * or a city id when no county list is loaded, and stays 0 until a pick is finished for that
     * flag.
     */
    public long mCountryId = 0;
    public long mCountryId2 = 0;
    public long mCountryId3 = 0;
    /**
     * Targets of the current picker session, set by showChooseCityMenu and written by the finish
     * listener; mDetailTV may be null.
     */
    private TextView mAddressTV;
    private TextView mDetailTV;
    public  PopupWindow mPopupWindow; //选择城市控件
    public View mViewPopMenuContent;
    protected BaseActivity activity;
    /**
     * Latest successful reply for each level. Each is reset to null when its level is re-queried.
     * City and county beans are assigned only for non-empty lists, so the finish listener treats
     * null as "nothing to read at this level".
     */
    public ProvinceBean mGetProvinceReponseBean;
    public CityBean mGetCityResponseBean;
    public CountyBean mGetCountyResponseBean;
    // 声明AMapLocationClient类对象
    protected AMapLocationClient mlocationClient;
    // 声明AMapLocationClientOption对象
    protected AMapLocationClientOption mLocationOption;

    public LoopView mPickViewProvince; //省
    public LoopView mPickViewCity; //市
    public LoopView mPickViewCounty; //区县

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initPopMenu, which reads a color through activity; the cast requires
        // every host activity to be a BaseActivity.
        activity = (BaseActivity) getActivity();
        initPopMenu();
    }
    /**
     * Resolves through getActivity(), so it works only while the fragment is attached.
     */
    public String getStrinRes(@StringRes int resId){
        return getActivity().getResources().getString(resId);
    }

    @Override
    public void onDestroy() {
        // The client exists only after initLocation has run, so it may still be null here.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
    }


    /**
     * Each call inflates a new picker layout into the shared popup, replacing the previous
     * session's pickers and listeners. Resetting isInitScroll makes the first load chain down to
     * counties again. flag picks the id field the finish button writes; for example, flag 3 writes
     * mCountryId3. Other values write no id field but still update the address text.
     */
    protected void showChooseCityMenu(TextView tvAddress, TextView tvDetail,int flag) {
        isInitScroll = false;
        isScroll = false;
        mAddressTV = tvAddress;
        mDetailTV = tvDetail;
        mFlag =flag;
        mViewPopMenuContent = LayoutInflater.from(activity).inflate(R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);
        View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);
        View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);
        mPickViewProvince = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_province);
        mPickViewProvince.setTextSize(18);    //set text size
        mPickViewProvince.setNotLoop(); //不循环
        mPickViewCity = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_city);
        mPickViewCity.setTextSize(18);    //set text size
        mPickViewCity.setNotLoop(); //不循环
        mPickViewCounty = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_county);
        mPickViewCounty.setTextSize(18);    //set text size
        mPickViewCounty.setNotLoop(); //不循环
        // Pickers stay hidden until their query returns a non-empty list.
        mPickViewProvince.setVisibility(View.INVISIBLE);
        mPickViewCity.setVisibility(View.INVISIBLE);
        mPickViewCounty.setVisibility(View.INVISIBLE);
        mPickViewProvince.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Ignores a selection that arrives before provinces load or that falls outside the
                // list.
                if(mGetProvinceReponseBean == null|| item >= mGetProvinceReponseBean.list.size() || item < 0){
                    return;
                }
                queryCites(mGetProvinceReponseBean.list.get(item).ProvinceId);
            }
        });
        mPickViewCity.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if(mGetProvinceReponseBean ==null || mGetCityResponseBean == null || item < 0 || item >= mGetCityResponseBean.list.size()){
                    return;
                }
                // The loaded cities belong to whichever province is currently selected, so the
                // province id is read from the province picker rather than stored with the city
                // reply.
                int provinceIndex = mPickViewProvince.getSelectedItem();
                long provinceId = mGetProvinceReponseBean.list.get(provinceIndex).ProvinceId;
                long cityId = mGetCityResponseBean.list.get(item).CityId;
                queryCounties(provinceId, cityId);
            }
        });
        /**
         * 触摸时标记为滑动中，区县数据加载完成前不响应"完成"
         * */
        mPickViewProvince.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed, so the picker still scrolls
                // normally.
                isScroll = true;
                return false;
            }
        });
        mPickViewCity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isScroll = true;

                return false;
            }
        });
        // The popup appears before any data arrives; each picker becomes visible when its own
        // request succeeds.
        showPopMenu();
        queryProvinces();
    }

    /**
     * 初始化弹出菜单
     */
    protected void initPopMenu() {
        // Built once per fragment in onCreate; showChooseCityMenu only swaps its content view.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int bgColor = ContextCompat.getColor(activity, R.color.text_f5f5f5);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }


    /**
     * 选择地址 取消
     */
    protected View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };
    /**
     * Returns true only if this call dismissed a popup that was showing; returns false if the
     * popup is null or already hidden.
     */
    public boolean closePopWin() {
        boolean isClosed = false;
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            isClosed = true;
        }
        return isClosed;
    }
    /**
     * 显示菜单，以动画效果启动
     */
    protected void showPopMenu() {
        // Skipped when the popup is already showing, so the window is not dimmed twice. The dim to
        // 0.7 is undone to 1.0 by the dismiss listener registered here.
        if (null != mPopupWindow && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7f);
            //添加pop窗口关闭事件
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1.0f);
                }
            });
        }
    }
    /**
     * 设置添加屏幕的背景透明度
     * bgAlpha            屏幕透明度0.0-1.0 1表示完全不透明
     */
    protected void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole host activity window, not just this fragment's views.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    /**
     * 选择地址 完成
     */
    protected View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored while a picker is being dragged; a county response or failure, or a city
            // failure or empty city list, clears the flag.
            if(!isScroll){
                // Indices are read even for levels whose bean is null; those levels are skipped
                // below.
                int provinceIndex = mPickViewProvince.getSelectedItem();
                int cityIndex = mPickViewCity.getSelectedItem();
                int countyIndex = mPickViewCounty.getSelectedItem();

                String provinceName = "";
                String cityName = "";
                String countryName = "";
                if(mGetProvinceReponseBean != null) {
                    provinceName = mGetProvinceReponseBean.list.get(provinceIndex).ProvincName;
                }
                if(mGetCityResponseBean != null) {
                    cityName = mGetCityResponseBean.list.get(cityIndex).CityName;
                }
                if(mGetCountyResponseBean != null) {
                    countryName = mGetCountyResponseBean.list.get(countyIndex).CountyName;
                }
                // A loaded county list takes priority and stores the county id. If the city's
                // county reply was empty, the city id is stored instead. With neither list loaded,
                // the address text stays unchanged, but the detail field is still cleared and the
                // popup closed.
                if (mGetCountyResponseBean != null) {
                    if(mFlag==1){
                        mCountryId = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                    }else if(mFlag==2){
                        mCountryId2 = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                    }else if(mFlag==3){
                        mCountryId3 = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                    }
                    mAddressTV.setText(String.format("%s %s %s",provinceName,cityName,countryName));
                }else if(mGetCityResponseBean != null){
                    if(mFlag==1){
                        mCountryId = mGetCityResponseBean.list.get(cityIndex).CityId;
                    }else if(mFlag==2){
                        mCountryId2 = mGetCityResponseBean.list.get(cityIndex).CityId;
                    }else if(mFlag==3){
                        mCountryId3 = mGetCityResponseBean.list.get(cityIndex).CityId;
                    }
                    mAddressTV.setText(String.format("%s %s %s",provinceName,cityName,countryName));
                }
                if(mDetailTV != null) {
                    mDetailTV.setText("");
                }
                closePopWin();
            }
        }
    };


    /**
     * Chooses which id field the current session writes; defaults to 1.
     */
    private int mFlag = 1;
    /**
     * True from a touch on the province or city picker until the lower levels finish loading;
     * while true, the finish button does nothing.
     */
    public boolean isScroll;
    /**
     * False at the start of each session and set by the first accepted county reply. After that,
     * loads scroll their picker back to the top, and city replies stop requesting counties
     * themselves.
     */
    private boolean isInitScroll = false;
    // Identifies the latest county request; older replies are ignored.
    private int mCountyRequestSeq = 0;

    /**
     * get all provinces while enter
     */
    protected void queryProvinces() {
        // Clearing all three beans first means a finish press during loading stores nothing from
        // the previous session.
        mGetProvinceReponseBean = null;
        mGetCityResponseBean = null;
        mGetCountyResponseBean = null;
        OkHttpUtils.doPost(activity, "/common/APIlogin/PostProvince", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String responseBody) {
                ProvinceBean bean = new Gson().fromJson(responseBody, ProvinceBean.class);
                // Success requires status 1 and a non-null list; any other reply shows the server
                // message.
                if (bean.status == 1 && bean.list != null) {
                    mPickViewProvince.setVisibility(View.INVISIBLE);
                    mGetProvinceReponseBean = bean;
                    ArrayList<String> valueNames = new ArrayList<String>();
                    for(ProvinceBean.ListBean provinceInfo :  bean.list) {
                        valueNames.add(provinceInfo.ProvincName);
                    }
                    if (valueNames.size() > 0) {
                        mPickViewProvince.setVisibility(View.VISIBLE);
                        mPickViewProvince.setArrayList(valueNames);
                        if (isInitScroll) {
                            mPickViewProvince.setTotalScrollY(0);
                            mPickViewProvince.smoothScroll();
                        }
                        // Loads cities for the first province, which is the picker's top row.
                        queryCites(mGetProvinceReponseBean.list.get(0).ProvinceId);
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }


    /**
     * get all cities
     * @param provinceId provinice Id
     */
    protected void queryCites(long provinceId){
        mGetCityResponseBean = null;
        mGetCountyResponseBean = null;
        // Raising the sequence here makes any county request still running for the previous
        // province stale, so its reply cannot fill counties for the wrong city.
        mCountyRequestSeq++;
        mPickViewCity.setVisibility(View.INVISIBLE);
        mPickViewCounty.setVisibility(View.INVISIBLE);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("provinceid", provinceId);

        OkHttpUtils.doPost(activity, "/common/APIlogin/PostCity", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String responseBody) {
                CityBean bean = new Gson().fromJson(responseBody, CityBean.class);
                if(bean.status == 1 && bean.list != null){
                    mPickViewCity.setVisibility(View.INVISIBLE);
                    // An empty city list leaves the bean null, so the finish listener neither
                    // indexes it nor falls back to a city id.
                    if (!bean.list.isEmpty()) mGetCityResponseBean = bean;
                    ArrayList<String> valueNames = new ArrayList<String>();
                    for(CityBean.ListBean itemInfo :  bean.list){
                        valueNames.add(itemInfo.CityName);
                    }
                    if (valueNames.size() > 0){
                        mPickViewCity.setVisibility(View.VISIBLE);
                        mPickViewCity.setArrayList(valueNames);
                        if (isInitScroll) {
                            mPickViewCity.setTotalScrollY(0);
                            mPickViewCity.smoothScroll();
                        }else{
                            // On a session's first pass, the counties of the first city are
                            // fetched directly.
                            queryCounties(provinceId, bean.list.get(0).CityId);
                        }
                    }else{
                        // With no cities, no county request will follow, so the finish lock is
                        // released here.
                        isScroll = false;
                    }
                }else{
                    isScroll = false;
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                isScroll = false;
            }
        });
    }
    /**
     * get all counties
     * @param provinceId ProvinceId
     * @param cityId CityId
     */
    protected void queryCounties(long provinceId, long cityId){
        mGetCountyResponseBean = null;
        // For example, the first city reply calls this and raises the sequence from 5 to 6. If the
        // user then picks another province, queryCites raises it to 7, and the reply to request 6
        // is dropped.
        final int requestSeq = ++mCountyRequestSeq;
        mPickViewCounty.setVisibility(View.INVISIBLE);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("provinceid", provinceId);
        params.put("cityid", cityId);
        OkHttpUtils.doPost(activity, "/common/APIlogin/PostCounty", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String responseBody) {
                // A stale reply neither touches the pickers nor clears isScroll; the newer request
                // handles both.
                if (requestSeq != mCountyRequestSeq) {
                    return;
                }
                isInitScroll = true;
                try{
                    CountyBean bean = new Gson().fromJson(responseBody, CountyBean.class);
                    if(bean.status == 1 && bean.list != null){
                        mPickViewCounty.setVisibility(View.INVISIBLE);
                        if (!bean.list.isEmpty()) mGetCountyResponseBean = bean;
                        ArrayList<String> valueNames = new ArrayList<String>();
                        for(CountyBean.ListBean itemInfo :  bean.list){
                            valueNames.add(itemInfo.CountyName);
                        }
                        if (valueNames.size() > 0) {
                            mPickViewCounty.setVisibility(View.VISIBLE);
                            mPickViewCounty.setArrayList(valueNames);
                            if (isInitScroll) {
                                mPickViewCounty.setTotalScrollY(0);
                                mPickViewCounty.smoothScroll();
                            }
                        }
                    }else{
                        ToastUtils.toast(bean.msg);
                    }
                }catch (JsonSyntaxException e){
                    // list 为单个对象而非数组时按 CountyBean2 解析
                    e.printStackTrace();
                    CountyBean2 bean = new Gson().fromJson(responseBody, CountyBean2.class);
                    if (bean.status == 1 && bean.list != null) {

                        mPickViewCounty.setVisibility(View.INVISIBLE);

                        // The single county is wrapped in a one-element CountyBean so the finish
                        // listener can index it like a normal reply.
                        CountyBean countyBean = new CountyBean();
                        CountyBean.ListBean listBean = new CountyBean.ListBean();
                        listBean.CountyId = bean.list.CountyId;
                        listBean.CountyName = bean.list.CountyName;
                        countyBean.list = new ArrayList<>();
                        countyBean.list.add(listBean);
                        mGetCountyResponseBean = countyBean;

                        ArrayList<String> valueNames = new ArrayList<String>();
                        valueNames.add(bean.list.CountyName);
                        if (valueNames.size() > 0) {
                            mPickViewCounty.setVisibility(View.VISIBLE);
                            mPickViewCounty.setArrayList(valueNames);
                            if (isInitScroll) {
                                mPickViewCounty.setTotalScrollY(0);
                                mPickViewCounty.smoothScroll();
                            }
                        }
                    } else {
                        ToastUtils.toast(bean.msg);
                    }
                }
                // Reached after either parse path succeeds, unlocking the finish button once
                // counties are shown.
                isScroll = false;
            }


            @Override
            public void onFail(Request request, IOException e) {
                isScroll = false;
            }
        });
    }

    /**
     * 初始化AMap。
     */
    protected void initLocation() {
        // The client is created and configured once, with this fragment as its listener; later
        // calls only restart it.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(activity);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation(); //启动定位
        } else {
            mlocationClient.startLocation(); //启动定位
        }

    }

    public void startLocation() {
        // Locates only when both coordinates are missing from ShareUtil. If either one is stored,
        // the refresh listener runs at once without locating.
        if (TextUtils.isEmpty(ShareUtil.getStringValue("latitude")) && TextUtils.isEmpty(ShareUtil.getStringValue("longitude"))) {
            initLocation();
        } else {
            mOnRefreshData.refreshData();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        //这里写要更新的信息
        if (amapLocation != null) {
            // Error code 0 is the success case: the coordinates are stored as strings under
            // latitude and longitude. The client is stopped after the first result, whether it
            // succeeded or failed.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                ShareUtil.setValue("latitude", amapLocation.getLatitude() + "");
                ShareUtil.setValue("longitude", amapLocation.getLongitude() + "");
                mlocationClient.stopLocation();
                String sucText = "定位成功," +

                        amapLocation.getLatitude() + " = " + amapLocation.getLongitude();
                Log.e("AmapSuc", sucText);
            } else {
                mlocationClient.stopLocation();
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                String errText = "定位失败," + amapLocation.getErrorCode() + " : " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
        // Runs for success, failure and a null location alike. mOnRefreshData is used without a
        // null check, so a listener must be registered through setmOnRefreshData before
        // startLocation.
        mOnRefreshData.refreshData();
    }

    public OnRefreshDataListener mOnRefreshData;

    /**
     * 刷新数据 监听接口
     */
    public interface OnRefreshDataListener {
        void refreshData();
    }

    public void setmOnRefreshData(OnRefreshDataListener mOnRefreshData) {
        this.mOnRefreshData = mOnRefreshData;
    }
}
