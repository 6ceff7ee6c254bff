/*
 * Hosts two list fragments for non-ferrous metal offcuts, one for supply posts and one for
 * purchase requests, switched by two tabs into a single container. The launch extras (a class id,
 * a keyword or a full set of filter values) are copied into one argument bundle that both
 * fragments share. onCreate adds only the fragment for the starting tab, and onClick adds the
 * other on first use and then toggles them with show and hide. mFlag follows the visible tab and
 * is passed on when the publish button opens the release screen after a verification check.
 * Fragments are looked up by tag, so a recreated activity reuses the ones the FragmentManager
 * restored.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.databinding.ActivityMetalOddmentsBinding;
import com.zensatro.feipeng.fragment.MetalAskBuyFragment;
import com.zensatro.feipeng.fragment.MetalSupplyFragment;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 描述：有色金属边角料
 */

public class MetalOddmentsActivity extends BaseActivity implements View.OnClickListener {
    ActivityMetalOddmentsBinding binding;
    private MetalSupplyFragment supplyFragment;//供应
    private MetalAskBuyFragment askBuyFragment;//求购
    private FragmentManager manager;
    /**
     * Also passed as the third argument of MetalMarketReleaseActivity.actionStart, so publishing
     * targets whichever tab is visible.
     */
    private int mFlag = 2;//flag =1:求购  flag = 2:供应
    private long mClassifyId;//种类id

    private static final String KEY_CLASS_ID = "key_class_id";
    /**
     * The tags let onCreate find fragments restored after recreation instead of adding a second
     * copy.
     */
    private static final String TAG_SUPPLY = "tag_metal_supply";
    private static final String TAG_ASK_BUY = "tag_metal_ask_buy";

    public static void actionStart(Context context, long classID) {
        Intent it = new Intent(context, MetalOddmentsActivity.class);
        it.putExtra(KEY_CLASS_ID, classID);
        context.startActivity(it);
    }

    /**
     * Keyword launch: no class id is sent, so onCreate reads 0.
     */
    public static void actionStart(Context context, String keyword) {
        Intent it = new Intent(context, MetalOddmentsActivity.class);
        it.putExtra("key_key_word", keyword);
        context.startActivity(it);
    }

    //有色金属边角料模糊查询
    public static void actionStart(Context context, long classID,
                                   String kind, String isRule, String isCut, String thickness,
                                   String width, String length) {
        // Filter launch: every value is a string and goes unchanged into the fragments' arguments.
        Intent it = new Intent(context, MetalOddmentsActivity.class);
        it.putExtra(KEY_CLASS_ID, classID);
        it.putExtra("key_kind", kind);


        it.putExtra("key_is_rule", isRule);
        it.putExtra("key_is_cut", isCut);
        it.putExtra("key_thickness", thickness);
        it.putExtra("key_width", width);
        it.putExtra("key_length", length);
        context.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_metal_oddments);
        mClassifyId = getIntent().getLongExtra(KEY_CLASS_ID, 0);
        binding.includeTitleBar.title.setText(getString(R.string.more_than_metal_material));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Publishing needs a login first, then the verification check in judgeIsAttestation.
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolsUtils.isLogin(MetalOddmentsActivity.this)) {
                    judgeIsAttestation();
                }
            }
        });
        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);

        // After a configuration change the FragmentManager has already re-attached these; only
        // missing ones are created.
        supplyFragment = (MetalSupplyFragment) getSupportFragmentManager().findFragmentByTag(TAG_SUPPLY);
        askBuyFragment = (MetalAskBuyFragment) getSupportFragmentManager().findFragmentByTag(TAG_ASK_BUY);
        if (supplyFragment == null) {
            supplyFragment = new MetalSupplyFragment();
        }
        if (askBuyFragment == null) {
            askBuyFragment = new MetalAskBuyFragment();
        }
        // Extras that the chosen actionStart overload did not send are null here and go into the
        // bundle as null.
        Bundle bundle = new Bundle();

        //种类
        String strKind = getIntent().getStringExtra("key_kind");
        //是否规则
        String strRule = getIntent().getStringExtra("key_is_rule");
        //是否切割
        String strCut = getIntent().getStringExtra("key_is_cut");
        //其他规格项
        String strThickness = getIntent().getStringExtra("key_thickness");
        String strWidth = getIntent().getStringExtra("key_width");
        String strLength = getIntent().getStringExtra("key_length");
        //关键词
        String strKeyword = getIntent().getStringExtra("key_key_word");
        bundle.putString("key_kind", strKind);
        bundle.putLong("key_class_id", mClassifyId);
        bundle.putString("key_is_rule", strRule);
        bundle.putString("key_is_cut", strCut);
        bundle.putString("key_thickness", strThickness);
        bundle.putString("key_width", strWidth);
        bundle.putString("key_length", strLength);
        bundle.putString("key_key_word", strKeyword);
        // Only fragments not yet attached receive the bundle; restored ones keep the arguments
        // they were saved with.
        if (!supplyFragment.isAdded()) {
            supplyFragment.setArguments(bundle);
        }
        if (!askBuyFragment.isAdded()) {
            askBuyFragment.setArguments(bundle);
        }

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // strKind有值时，隐藏右上方的发布入口以及切换和分类布局
        if (!TextUtils.isEmpty(strKind)) {
            // With a kind filter the screen is locked to one list: the publish button and the tab
            // and classify bars are hidden, so onClick cannot be reached to switch tabs.
            binding.includeTitleBar.add.setVisibility(View.INVISIBLE);
            binding.includeTitleBar.add.setClickable(false);
            binding.lineLayout.setVisibility(View.GONE);
            binding.classifyLine.setVisibility(View.GONE);
            binding.classifyLayout.setVisibility(View.GONE);
        }
        // Kind "2" opens on purchase requests, and any other value or none opens on supply; a
        // filter launch with kind "1" sets mFlag to 2 and adds only the supply fragment.
        if (!TextUtils.isEmpty(strKind) && strKind.equals("2")) {
            mFlag = 1;
            setBtnStyle(false);
            if (!askBuyFragment.isAdded()) {
                transaction.add(R.id.metal_material_content, askBuyFragment, TAG_ASK_BUY);
            }
        } else {
            mFlag = 2;
            setBtnStyle(true);
            if (!supplyFragment.isAdded()) {
                transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
            }
        }
        // After recreation both fragments may be attached with one hidden; the visible one decides
        // mFlag and the tab style, overriding the choice above.
        if (supplyFragment.isAdded() && supplyFragment.isHidden()) {
            mFlag = 1;
            setBtnStyle(false);
        } else if (askBuyFragment.isAdded() && askBuyFragment.isHidden()) {
            mFlag = 2;
            setBtnStyle(true);
        }
        // One commit covers whichever add happened above; when both fragments were restored the
        // transaction is empty.
        transaction.commit();
    }

    /**
     * 是否认证
     */
    private void judgeIsAttestation() {
        // The verification status is fetched fresh on every publish tap and cached through
        // ShareUtil as strings.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                if (1 == bean.status) {
                    ShareUtil.setValue("is_attestation", bean.list.IsAttestation + "");
                    ShareUtil.setValue("businessType", bean.list.BusinessType + "");
                    ShareUtil.setValue("is_group_purchase", bean.list.IsGroupPurchase + "");
                    // Only status 7 opens the release screen, with type 1 and the current mFlag;
                    // any other status shows the DialogUtils popup instead.
                    if (bean.list.IsAttestation == 7) {
                        MetalMarketReleaseActivity.actionStart(MetalOddmentsActivity.this, 1, mFlag, null, 0);
                    } else {
                        DialogUtils.showPopupWindow(MetalOddmentsActivity.this);
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // A network failure does nothing visible; the user can tap publish again.
            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

    //设置按钮样式
    private void setBtnStyle(boolean isFirst) {
        // true highlights the supply tab and its underline, false the purchase tab, so exactly one
        // underline is visible.
        if (isFirst) {
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.supplyInfoLine.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
        } else {
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // The target fragment is added on first use, then shown while the other is hidden, so each
        // keeps its view and state. Example: opened without a kind, tapping purchase adds
        // askBuyFragment, shows it, hides supplyFragment and sets mFlag to 1.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.supply_info_tv://供应
                mFlag = 2;
                setBtnStyle(true);
                if (!supplyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
                }
                transaction
                        .show(supplyFragment)
                        .hide(askBuyFragment);
                break;
            case R.id.ask_buy_info_tv://求购
                mFlag = 1;
                setBtnStyle(false);
                if (!askBuyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, askBuyFragment, TAG_ASK_BUY);
                }
                transaction
                        .show(askBuyFragment)
                        .hide(supplyFragment);
                break;
        }
        transaction.commit();
    }
}
