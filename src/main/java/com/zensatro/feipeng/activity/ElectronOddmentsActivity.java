/*
 * Hosts two list fragments for one market section, supply listings and buy requests, in a shared
 * container and switches between them with two tabs. The key_type extra picks the title, with 4
 * giving the leftover-electronics title and any other value the accessories title. It is passed to
 * both fragments along with class id, kind, product code and keyword. mKind records the visible
 * tab, 2 for supply and 1 for buy requests, and is handed to the release screen when a logged-in
 * user taps add and passes the attestation check. A non-empty key_kind extra locks the screen to
 * one list by hiding the add button and tab bars.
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
import com.zensatro.feipeng.fragment.ElectronAskBuyFragment;
import com.zensatro.feipeng.fragment.ElectronSupplyFragment;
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
 * 电子余料
 */
public class ElectronOddmentsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the classification id; the keyword overload leaves it unset, so it
     * reads as 0.
     */
    private static final String KEY_CLASS_ID = "key_class_id";
    /**
     * Fragment tags let onCreate find fragments the manager restored after recreation instead of
     * adding duplicates.
     */
    private static final String TAG_SUPPLY = "tag_supply";
    private static final String TAG_ASK_BUY = "tag_ask_buy";

    ActivityMetalOddmentsBinding binding;

    /**
     * Reassigned in onCreate before any transaction is begun.
     */
    private FragmentManager manager = getSupportFragmentManager();
    private ElectronSupplyFragment supplyFragment;
    private ElectronAskBuyFragment askBuyFragment;

    private long mClassifyId;

    /**
     * Tab code sent to the release screen: 2 while supply is shown, 1 while buy requests are
     * shown.
     */
    private int mKind = 2;

    /**
     * Sale type from the key_type extra; defaults to 4 when the extra is absent.
     */
    private int mSaleType = 4;


    public static void actionStart(Context context, long classifyId, int type) {
        Intent intent = new Intent(context, ElectronOddmentsActivity.class);
        intent.putExtra(KEY_CLASS_ID, classifyId);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, String keyword, int type) {
        Intent intent = new Intent(context, ElectronOddmentsActivity.class);
        intent.putExtra("key_key_word", keyword);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, long classID, String kind, int type, String productCode) {
        Intent intent = new Intent(context, ElectronOddmentsActivity.class);
        intent.putExtra(KEY_CLASS_ID, classID);
        intent.putExtra("key_kind", kind);
        intent.putExtra("key_type", type);
        intent.putExtra("key_code", productCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_metal_oddments);
        mClassifyId = getIntent().getLongExtra(KEY_CLASS_ID, 0);
        mSaleType = getIntent().getIntExtra("key_type", 4);
        binding.includeTitleBar.title.setText(mSaleType == 4 ? "电子余料" : "配件耗材");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ToolsUtils.isLogin gates the attestation request; when it returns false nothing
                // further happens here.
                if (ToolsUtils.isLogin(ElectronOddmentsActivity.this)) {
                    judgeIsAttestation();
                }
            }
        });

        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);

        supplyFragment = new ElectronSupplyFragment();
        askBuyFragment = new ElectronAskBuyFragment();
        // One bundle is shared as the arguments of both fragments, so both lists see the same
        // filters.
        Bundle bundle = new Bundle();
        String strKind = getIntent().getStringExtra("key_kind");
        String strCode = getIntent().getStringExtra("key_code");
        String strKeyword = getIntent().getStringExtra("key_key_word");
        bundle.putString("key_kind", strKind);
        bundle.putLong("key_class_id", mClassifyId);
        bundle.putString("key_code", strCode);
        bundle.putInt("key_type", mSaleType);
        bundle.putString("key_key_word", strKeyword);
        supplyFragment.setArguments(bundle);
        askBuyFragment.setArguments(bundle);
        // Restored fragments replace the freshly built ones, which keeps their state and avoids a
        // second add under the same tag.
        manager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the fragments; reuse them.
        if (manager.findFragmentByTag(TAG_SUPPLY) != null) {
            supplyFragment = (ElectronSupplyFragment) manager.findFragmentByTag(TAG_SUPPLY);
        }
        if (manager.findFragmentByTag(TAG_ASK_BUY) != null) {
            askBuyFragment = (ElectronAskBuyFragment) manager.findFragmentByTag(TAG_ASK_BUY);
        }
        FragmentTransaction transaction = manager.beginTransaction();
        //指定了种类时隐藏发布按钮和分类栏
        if (!TextUtils.isEmpty(strKind)) {
            binding.includeTitleBar.add.setVisibility(View.INVISIBLE);
            binding.includeTitleBar.add.setClickable(false);
            binding.lineLayout.setVisibility(View.GONE);
            binding.classifyLine.setVisibility(View.GONE);
            binding.classifyLayout.setVisibility(View.GONE);
        }
        // Only a kind of "2" opens on buy requests with mKind 1; any other kind, or none, opens on
        // supply with mKind 2.
        if (!TextUtils.isEmpty(strKind) && strKind.equals("2")) {
            mKind = 1;
            setBtnStyle(false);
            // A fragment is added only once, and later switches just show one and hide the other.
            if (!askBuyFragment.isAdded()) {
                transaction.add(R.id.metal_material_content, askBuyFragment, TAG_ASK_BUY);
            }
            transaction.show(askBuyFragment).hide(supplyFragment);
        } else {
            mKind = 2;
            setBtnStyle(true);
            if (!supplyFragment.isAdded()) {
                transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
            }
            transaction.show(supplyFragment).hide(askBuyFragment);
        }
        transaction.commit();
    }

    /**
     * 判断是否通过认证
     */
    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(ElectronOddmentsActivity.this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                // The response carries the user's attestation, business type and group-purchase
                // flags under list.
                PersonCenterBean personCenterBean = new Gson().fromJson(response, PersonCenterBean.class);
                if (1 == personCenterBean.status) {
                    //保存是否提交过认证信息
                    ShareUtil.setValue("is_attestation", personCenterBean.list.IsAttestation + "");
                    ShareUtil.setValue("businessType", personCenterBean.list.BusinessType + "");
                    ShareUtil.setValue("is_group_purchase", personCenterBean.list.IsGroupPurchase + "");
                    // Only an IsAttestation of exactly 7 opens the release screen with the current
                    // sale type and tab kind; every other value shows the popup from DialogUtils
                    // instead.
                    if (personCenterBean.list.IsAttestation == 7) {
                        ElectronMarketReleaseActivity.actionStart(ElectronOddmentsActivity.this,mSaleType, mKind, null, 0);
                    } else {
                        DialogUtils.showPopupWindow(ElectronOddmentsActivity.this);
                    }
                } else {
                    ToastUtils.toast(personCenterBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * true highlights the supply tab's text and underline and dims buy requests; false does the
     * reverse.
     */
    private void setBtnStyle(boolean flag) {
        if (flag) {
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
    public void onClick(View v) {
        // A new transaction is begun on every click and committed at the end, even when the
        // clicked view matches neither tab.
        FragmentTransaction transaction = manager.beginTransaction();

        switch (v.getId()) {
            case R.id.supply_info_tv:
                // Updating mKind here keeps the add button's release screen in step with the tab
                // the user is viewing.
                mKind = 2;
                setBtnStyle(true);
                if (!supplyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
                }

                transaction.show(supplyFragment).hide(askBuyFragment);
                break;
            case R.id.ask_buy_info_tv:
                mKind = 1;
                setBtnStyle(false);
                if (!askBuyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, askBuyFragment, TAG_ASK_BUY);
                }
                transaction.show(askBuyFragment).hide(supplyFragment);
                break;

            default:
                break;
        }
        transaction.commit();
    }
}
