/*
 * Base activity that reports sessions to Umeng analytics, offers a rotating progress dialog, and
 * provides a bottom popup for choosing province, city and county. showChooseCityMenu inflates
 * three LoopView pickers into the popup created in onCreate and starts a chain of posts: provinces
 * first, then the first province's cities, then counties for a city. Each level clears the beans
 * below it and hides their pickers until its reply arrives, and picker selections restart the
 * chain from that level. Finish writes the chosen county id, or the city id when no counties
 * loaded, into mCountryId or mCountryId2 and fills the caller's TextView.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.CityBean;
import com.zensatro.feipeng.bean.CountyBean;
import com.zensatro.feipeng.bean.CountyBean2;
import com.zensatro.feipeng.bean.ProvinceBean;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.LoopListener;
import com.zensatro.feipeng.view.LoopView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Description: Activity基类
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Id of the city whose counties were last requested. queryCounties sets it before posting, so
     * it follows picker moves even if the user later cancels.
     */
    private long cityId;
    public long getCityId() {
        return cityId;
    }

    //当前省份列表
    public ProvinceBean mGetProvinceReponseBean;
    //当前城市列表
    public CityBean mGetCityResponseBean;
    //当前区县列表
    public CountyBean mGetCountyResponseBean;
    //所选中区域ID
    public long mCountryId = 0;
    /**
     * Target of Finish when the menu was opened with flag false. Like mCountryId, it may hold a
     * county id or, when no counties loaded, a city id.
     */
    public long mCountryId2 = 0;
    /**
     * Created once in onCreate and reused; each showChooseCityMenu replaces its content view.
     */
    public PopupWindow mPopupWindow;
    private TextView mAddressTV;//地址
    private TextView mDetailTV;//具体地址
    public LoopView mPickViewProvince, mPickViewCity, mPickViewCounty;
    public View mViewPopMenuContent;
    /**
     * Set by the last showChooseCityMenu call; selects which id field Finish writes.
     */
    private boolean mFlag = true;
    /**
     * False until the first current county reply after opening. While false, a city reply requests
     * counties for its first city; once true, city and county replies instead reset their picker
     * to the top.
     */
    private boolean isInitScroll = false;
    // Identifies the latest county request; older replies are ignored.
    private int mCountyRequestSeq = 0;

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    /**
     * initPopMenu runs here so that mPopupWindow exists before a subclass can call
     * showChooseCityMenu; subclasses must call super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
        initPopMenu();
    }

    protected void onResume() {
        super.onResume();
        // Pairs with onPause so that Umeng analytics can time each visible session of this
        // activity.
        MobclickAgent.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Empty hooks that subclasses may override; nothing in this class calls them.
     */
    public void initView() {

    }

    public void initData() {

    }

    /**
     * @param tvAddress 显示所选地址
     * @param tvDetail  具体地址，选择后清空
     * @param flag      true 写入mCountryId，false 写入mCountryId2
     */
    protected void showChooseCityMenu(TextView tvAddress, TextView tvDetail, boolean flag) {
        // Both flags start false on each opening, so the first city reply chains straight into a
        // county request, and Finish works until a picker is touched.
        isInitScroll = false;
        isScroll = false;
        mAddressTV = tvAddress;
        mDetailTV = tvDetail;
        mFlag = flag;
        // A fresh layout is inflated every time, and the picker fields are repointed to its new
        // views, so the listeners below belong to this opening only.
        mViewPopMenuContent = LayoutInflater.from(this).inflate(R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);
        View btnCancel = (View) mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);
        View btnFinish = (View) mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);
        mPickViewProvince = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_province);
        mPickViewProvince.setTextSize(18);
        mPickViewProvince.setNotLoop();
        mPickViewCity = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_city);
        mPickViewCity.setTextSize(18);
        mPickViewCity.setNotLoop();
        mPickViewCounty = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_county);
        mPickViewCounty.setTextSize(18);
        mPickViewCounty.setNotLoop();
        // All three pickers stay hidden until their list arrives, so old names never show while
        // loading.
        mPickViewProvince.setVisibility(View.INVISIBLE);
        mPickViewCity.setVisibility(View.INVISIBLE);
        mPickViewCounty.setVisibility(View.INVISIBLE);
        //loopView选择区域代码
        mPickViewProvince.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // Ignores indices outside the loaded province list, and does nothing before the
                // province reply has been stored.
                if (mGetProvinceReponseBean != null && item < mGetProvinceReponseBean.list.size() && item >= 0) {
                    Log.e("qweq", "----mPickViewProvince");
                    queryCites(mGetProvinceReponseBean.list.get(item).ProvinceId);
                }
            }
        });
        mPickViewCity.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (mGetProvinceReponseBean != null && mGetCityResponseBean != null) {
                    Log.e("qweq", "----mPickViewCity");
                    // The province id comes from the province picker's current index rather than a
                    // stored value, so both lists must still match what is shown; out-of-range
                    // indices return without a request.
                    int provinceIndex = mPickViewProvince.getSelectedItem();
                    if (provinceIndex < 0 || provinceIndex >= mGetProvinceReponseBean.list.size()
                            || item < 0 || item >= mGetCityResponseBean.list.size()) {
                        return;
                    }
                    long provinceId = mGetProvinceReponseBean.list.get(provinceIndex).ProvinceId;
                    long cityId = mGetCityResponseBean.list.get(item).CityId;
                    queryCounties(provinceId, cityId);
                }
            }
        });
        mPickViewProvince.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on province or city marks a reload in progress. Finish is ignored until
                // a county reply or failure, or a city failure or empty city list, clears the flag.
                isScroll = true;
                // Returning false leaves the gesture to the LoopView itself, so scrolling still
                // works.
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

        // Unlike the other two pickers, touching the county picker leaves isScroll alone; it has
        // no selection listener and starts no request.
        mPickViewCounty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // The popup appears before any data, with hidden pickers, and fills in as replies arrive.
        showPopMenu();
        queryProvinces();
    }

    /**
     * Public, so subclasses can read or reset it; while true, the Finish button does nothing.
     */
    public boolean isScroll;

    protected View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };

    protected View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.e("qweq",isScroll+"----isScroll----"+mPickViewCounty.getOverScrollMode());
            // While isScroll is true, the tap is ignored and the popup stays open.
            if (!isScroll) {
                // Indices are read from the pickers and used directly against the stored lists, so
                // each list must be the one currently displayed.
                int provinceIndex = mPickViewProvince.getSelectedItem();
                int cityIndex = mPickViewCity.getSelectedItem();
                int countyIndex = mPickViewCounty.getSelectedItem();
                String provinceName = "";
                String cityName = "";
                String countyName = "";
                // A missing level leaves an empty name. With no county list the text ends in a
                // trailing space, for example "A B " for province A and city B.
                if (mGetProvinceReponseBean != null) {
                    provinceName = mGetProvinceReponseBean.list.get(provinceIndex).ProvincName;
                }
                if (mGetCityResponseBean != null) {
                    cityName = mGetCityResponseBean.list.get(cityIndex).CityName;
                }
                if (mGetCountyResponseBean != null) {
                    countyName = mGetCountyResponseBean.list.get(countyIndex).CountyName;
                }

                // The county id is used when counties loaded; otherwise the city id goes into the
                // same field, so callers cannot tell the level from the value alone. With neither
                // list, no id or text changes, but the detail view is still cleared and the popup
                // closed.
                if (mGetCountyResponseBean != null) {
                    if (mFlag) {
                        mCountryId = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                    } else {
                        mCountryId2 = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                    }
                    mAddressTV.setText(String.format("%s %s %s", provinceName, cityName, countyName));
                } else if (mGetCityResponseBean != null) {
                    if (mFlag) {
                        mCountryId = mGetCityResponseBean.list.get(cityIndex).CityId;
                    } else {
                        mCountryId2 = mGetCityResponseBean.list.get(cityIndex).CityId;
                    }
                    mAddressTV.setText(String.format("%s %s %s", provinceName, cityName, countyName));
                }
                // mDetailTV may be null, in which case only the address text is updated.
                if (mDetailTV != null) {
                    mDetailTV.setText("");
                }
                closePopWin();
            }
        }
    };

    protected void initPopMenu() {
        // Full width and content height. The background drawable, together with outside touch and
        // focus, lets a tap outside or the back key dismiss it.
        mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        int bgColor = ContextCompat.getColor(this, R.color.text_f5f5f5);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(bgColor));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

    /**
     * Returns true only when a showing popup was dismissed; the dismiss listener then restores the
     * window alpha.
     */
    public boolean closePopWin() {
        boolean closed = false;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            closed = true;
        }
        return closed;
    }

    protected void showPopMenu() {
        // Skips when the popup is already showing, so reopening the menu while visible swaps the
        // content without dimming again.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            // Anchored to the bottom of the decor view; the rest of the window is dimmed to 70%
            // opacity until dismissal.
            mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            backgroundAlpha(0.7f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    /**
     * 背景透明度
     *
     * @param bgAlpha
     */
    protected void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not of the popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /***
     * 查询省份
     */
    protected void queryProvinces() {
        // All three beans are cleared first, so Finish finds no data while the reload runs.
        mGetProvinceReponseBean = null;
        mGetCityResponseBean = null;
        mGetCountyResponseBean = null;
        OkHttpUtils.doPost(this, "/common/APIlogin/PostProvince", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                ProvinceBean bean = new Gson().fromJson(result, ProvinceBean.class);
                // Needs status 1 and a list. Any other status shows the server message, while a
                // network failure does nothing and leaves the province picker hidden.
                if (bean.status == 1 && bean.list != null) {
                    mPickViewProvince.setVisibility(View.INVISIBLE);
                    mGetProvinceReponseBean = bean;
                    ArrayList<String> valueNames = new ArrayList<>();
                    for (ProvinceBean.ListBean provinceInfo : bean.list) {
                        valueNames.add(provinceInfo.ProvincName);
                    }
                    if (valueNames.size() > 0) {
                        mPickViewProvince.setVisibility(View.VISIBLE);
                        mPickViewProvince.setArrayList(valueNames);
                        // Once isInitScroll is set, a reload scrolls back to the first entry,
                        // matching the first province whose cities load next.
                        if (isInitScroll) {
                            mPickViewProvince.setTotalScrollY(0);
                            mPickViewProvince.smoothScroll();
                        }
                        // Cities are always requested for the first province, wherever the picker
                        // had been.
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

    /***加载城市**/
    protected void queryCites(long provinceId) {
        mGetCityResponseBean = null;
        mGetCountyResponseBean = null;
        // Raising the county sequence here invalidates any county reply still in flight for the
        // previous province or city.
        mCountyRequestSeq++;
        mPickViewCity.setVisibility(View.INVISIBLE);
        mPickViewCounty.setVisibility(View.INVISIBLE);
        Map<String, Object> params = new HashMap<>();
        params.put("provinceid", provinceId);
        OkHttpUtils.doPost(this, "/common/APIlogin/PostCity", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                CityBean bean = new Gson().fromJson(result, CityBean.class);
                if (bean.status == 1 && bean.list != null) {
                    mPickViewCity.setVisibility(View.INVISIBLE);
                    // An empty list is not stored, so the city bean stays null and Finish writes
                    // no city-level id.
                    if (!bean.list.isEmpty()) mGetCityResponseBean = bean;
                    ArrayList<String> valueNames = new ArrayList<>();
                    for (CityBean.ListBean itemInfo : bean.list) {
                        valueNames.add(itemInfo.CityName);
                    }
                    if (valueNames.size() > 0) {
                        mPickViewCity.setVisibility(View.VISIBLE);
                        mPickViewCity.setArrayList(valueNames);
                        // On the first load of an opening, counties for the first city are fetched
                        // here. Once isInitScroll is true, this reply requests no counties; only
                        // the city picker's listener does.
                        if (isInitScroll) {
                            mPickViewCity.setTotalScrollY(0);
                            mPickViewCity.smoothScroll();
                        } else {
                            queryCounties(provinceId, bean.list.get(0).CityId);
                        }
                    } else {
                        // With no cities, no county reply will clear isScroll, so it is cleared
                        // here.
                        isScroll = false;
                    }
                } else {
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

    /***加载区县****/
    protected void queryCounties(long provinceId, long cityId) {
        mGetCountyResponseBean = null;
        // Sequence example: queryCites raises the counter from 3 to 4, and this call makes it 5
        // and captures 5. If the user picks another city before the reply, a new call makes it 6,
        // and the reply tagged 5 is discarded.
        final int requestSeq = ++mCountyRequestSeq;
        mPickViewCounty.setVisibility(View.INVISIBLE);
        // cityId is recorded before the reply, so getCityId reflects the latest request even if
        // that request fails.
        setCityId(cityId);
        Map<String, Object> params = new HashMap<>();
        params.put("provinceid", provinceId);
        params.put("cityid", cityId);
        OkHttpUtils.doPost(this, "/common/APIlogin/PostCounty", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                // Stale replies return before clearing isScroll, so Finish stays blocked until the
                // latest county reply or a failure arrives.
                if (requestSeq != mCountyRequestSeq) {
                    return;
                }
                // Set for every current county reply, including an error status. As a result, the
                // isInitScroll check below is always true.
                isInitScroll = true;
                // The catch parses the same text again with CountyBean2, whose list is one object,
                // and wraps it in a one-entry CountyBean so that Finish can index it like an array
                // reply.
                try {
                    CountyBean bean = new Gson().fromJson(result, CountyBean.class);
                    if (bean.status == 1 && bean.list != null) {
                        mPickViewCounty.setVisibility(View.INVISIBLE);
                        // An empty list leaves the county bean null, so Finish stores the city id
                        // instead.
                        if (!bean.list.isEmpty()) mGetCountyResponseBean = bean;
                        ArrayList<String> valueNames = new ArrayList<>();
                        for (CountyBean.ListBean itemInfo : bean.list) {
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
                    } else {
                        ToastUtils.toast(bean.msg);
                    }
                }catch (JsonSyntaxException e){
                    // 只有一个区县时接口返回单个对象而不是数组
                    e.printStackTrace();
                    CountyBean2 bean = new Gson().fromJson(result, CountyBean2.class);
                    if (bean.status == 1 && bean.list != null) {
                        mPickViewCounty.setVisibility(View.INVISIBLE);
                        CountyBean countyBean = new CountyBean();
                        CountyBean.ListBean listBean = new CountyBean.ListBean();
                        listBean.CountyId = bean.list.CountyId;
                        listBean.CountyName = bean.list.CountyName;
                        countyBean.list = new ArrayList<>();
                        countyBean.list.add(listBean);
                        mGetCountyResponseBean = countyBean;
                        ArrayList<String> valueNames = new ArrayList<>();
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
                // Cleared after both the array path and the single-object path, which re-enables
                // Finish.
                isScroll = false;
            }

            @Override
            public void onFail(Request request, IOException e) {
                // Failures are not checked against the sequence, so even an outdated failure
                // re-enables Finish.
                isScroll = false;
            }
        });
    }

    private Dialog mProgressDlg;

    /**
     * Each call builds a new dialog and keeps only the latest one in mProgressDlg, which
     * closeRotateProgressDialog dismisses and forgets.
     */
    public void showRotateProgressDialog(String tip, boolean isCancelable) {
        mProgressDlg = DialogUtils.getRotateProgressDialog(this, tip);
        mProgressDlg.setCancelable(isCancelable);
        mProgressDlg.show();
    }

    public void closeRotateProgressDialog() {
        // Does nothing when no dialog is held; nulling the field makes a second call do nothing.
        if (mProgressDlg != null) {
            mProgressDlg.dismiss();
            mProgressDlg = null;
        }
    }
}
