/*
 * Hosts two fragments, a TailoredTaxiFragment and a RideSharingFragment, in one container,
 * switches between them from two title tabs and recolors the selected tab. Both fragments receive
 * the optional search keyword from the launching intent. Once the user is logged in, the add
 * button posts the token to the personal-center endpoint and caches business type, attestation and
 * group-purchase values in ShareUtil. It then opens the registration or the release screen
 * depending on mFlag, or shows a popup when attestation is not 7. Tab clicks and setFlag both
 * change mFlag, so the add action depends on whichever set it last.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.databinding.ActivityLogisticsMarketBinding;
import com.zensatro.feipeng.fragment.RideSharingFragment;
import com.zensatro.feipeng.fragment.TailoredTaxiFragment;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class LogisticsMarketActivity extends BaseActivity implements View.OnClickListener {

    ActivityLogisticsMarketBinding binding;
    private TailoredTaxiFragment supplyFragment;
    private RideSharingFragment askBuyFragment;
    /**
     * Assigned again in onCreate; onClick uses it for every tab switch.
     */
    private FragmentManager manager = getSupportFragmentManager();
    //记录入口
    private int mFlag = 0;

    /**
     * 设置当前入口
     *
     * @param mFlag flag
     */
    public void setFlag(int mFlag) {
        // judgeIsAttestation reads 0 as registration, 1 as posting a shared order and 2 as finding
        // one; any other value makes the add button do nothing after a successful response.
        this.mFlag = mFlag;
    }

    /**
     * Starts the screen without a keyword, so both fragments get a null key_key_word argument.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, LogisticsMarketActivity.class);
        context.startActivity(it);
    }

    /**
     * @param context    上下文
     * @param strKeyword 搜索关键字
     */
    public static void actionStart(Context context, String strKeyword) {
        Intent it = new Intent(context, LogisticsMarketActivity.class);
        // Both fragments read this keyword from their arguments under the same key.
        it.putExtra("key_key_word", strKeyword);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_market);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleTailoredTaxiTv.setOnClickListener(this);
        binding.titleRideSharingTv.setOnClickListener(this);

        supplyFragment = new TailoredTaxiFragment();
        askBuyFragment = new RideSharingFragment();

        // The same Bundle object is passed to both fragments as their arguments.
        Bundle bundle = new Bundle();
        String strKeyword = getIntent().getStringExtra("key_key_word");
        bundle.putString("key_key_word", strKeyword);
        supplyFragment.setArguments(bundle);
        askBuyFragment.setArguments(bundle);

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (ToolsUtils.isLogin(LogisticsMarketActivity.this)) {
                    judgeIsAttestation();//判断是否认证
                }
            }
        });

        //默认第一条
        manager = getSupportFragmentManager();
        // After a recreation the FragmentManager has restored the fragments under their tags, so
        // the fresh instances are replaced and no second add is committed; the tab color follows
        // whether askBuy is hidden. If askBuy was never added, the fresh instance is kept and is
        // added on its first tab click.
        if (savedInstanceState != null && manager.findFragmentByTag("supply") != null) {
            supplyFragment = (TailoredTaxiFragment) manager.findFragmentByTag("supply");
            if (manager.findFragmentByTag("askBuy") != null) {
                askBuyFragment = (RideSharingFragment) manager.findFragmentByTag("askBuy");
                setBtnStyle(askBuyFragment.isHidden());
            }
            return;
        }
        // On a first start only the supply fragment is added; the other one is added later in
        // onClick.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.logistics_market_content, supplyFragment, "supply");
        transaction.commit();
    }

    /**
     * 判断是否认证
     */
    private void judgeIsAttestation() {

        // Only the stored token is sent; a status other than 1 shows the response msg as a toast,
        // and a failed request does nothing.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(LogisticsMarketActivity.this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                PersonCenterBean bean = new Gson().fromJson(response, PersonCenterBean.class);
                if (1 == bean.status) {
                    // Values are stored as strings by concatenation with "", so IsAttestation 7
                    // becomes "7"; the mFlag 2 branch reads is_attestation back through ShareUtil
                    // with default "0" and compares it with "7" instead of using the bean.
                    ShareUtil.setValue("businessType", bean.list.BusinessType + "");
                    ShareUtil.setValue("is_attestation", bean.list.IsAttestation + "");
                    ShareUtil.setValue("is_group_purchase", bean.list.IsGroupPurchase + "");
                    //判断进入认证界面时还是进入发布界面(0 认证，1 拼单发单，2拼单找单)
                    if (mFlag == 0) {//注册认证
                        if (bean.list.IsAttestation == 7) {
                            LogisticalRegisterActivity.actionStart(LogisticsMarketActivity.this, 0);
                        } else {
                            DialogUtils.showPopupWindow(LogisticsMarketActivity.this);
                        }
                    } else if (mFlag == 1) {//拼单发单
                        if (bean.list.IsAttestation == 7) {
                            // The release screen receives askBuyFragment's current type, whichever
                            // tab is showing.
                            LogisticsMarketReleaseActivity.actionStart(LogisticsMarketActivity.this, askBuyFragment.getmType(), null, 0);
                        } else {
                            DialogUtils.showPopupWindow(LogisticsMarketActivity.this);
                        }
                    } else if (mFlag == 2) {//拼单找单
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            LogisticsMarketReleaseActivity.
                                    actionStart(LogisticsMarketActivity.this, askBuyFragment.getmType(), null, 0);
                        } else {
                            DialogUtils.showPopupWindow(LogisticsMarketActivity.this);
                        }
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
     * true gives the tailored-taxi tab the highlight color and the ride-sharing tab the plain one;
     * false swaps them.
     */
    private void setBtnStyle(boolean isFirst) {
        if (isFirst) {
            binding.titleTailoredTaxiTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.titleRideSharingTv.setTextColor(getResources().getColor(R.color.text_333333));
        } else {
            binding.titleRideSharingTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.titleTailoredTaxiTv.setTextColor(getResources().getColor(R.color.text_333333));
        }
    }

    @Override
    public void onClick(View v) {
        // One transaction per click; it is committed even when the id matches neither case, and is
        // then empty.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.title_tailored_taxi_tv://拼车
                mFlag = 0;
                setBtnStyle(true);
                transaction.show(supplyFragment).hide(askBuyFragment);
                break;
            case R.id.title_ride_sharing_tv://拼货
                // Selecting this tab sets mFlag to whatever the fragment's getmType returns, so
                // the add button's branch follows that fragment's mode.
                mFlag = askBuyFragment.getmType();
                setBtnStyle(false);
                // Added only on first selection, because adding the same fragment instance a
                // second time throws.
                if (!askBuyFragment.isAdded()) {
                    transaction.add(R.id.logistics_market_content, askBuyFragment, "askBuy");
                }
                transaction.show(askBuyFragment).hide(supplyFragment);
                break;
        }
        transaction.commit();
    }
}
