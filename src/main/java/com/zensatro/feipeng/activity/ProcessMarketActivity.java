/*
 * Purchasing centre screen that hosts two fragments behind two tabs: ProcessNeedFragment under tag
 * "supply" and ProcessProvideFragment under tag "ask_buy". The launch extras are copied into one
 * Bundle that becomes the arguments of both fragments. onCreate reuses fragments restored by tag,
 * or adds the first fragment chosen by key_kind. Tab clicks add a fragment if it is missing, then
 * show it and hide the other. The title add button checks login, then asks the server for the
 * attestation status before opening the process-type screen or a popup.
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
import com.zensatro.feipeng.databinding.ActivityProcessMarketBinding;
import com.zensatro.feipeng.fragment.ProcessNeedFragment;
import com.zensatro.feipeng.fragment.ProcessProvideFragment;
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
 * 采购市场
 */
public class ProcessMarketActivity extends BaseActivity implements View.OnClickListener {
    ActivityProcessMarketBinding binding;

    /**
     * Set when the field is initialised and assigned again in onCreate; onClick uses it for every
     * tab transaction.
     */
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * ProcessNeedFragment lives under tag "supply" and ProcessProvideFragment under "ask_buy".
     */
    private ProcessNeedFragment supplyFragment;
    private ProcessProvideFragment askBuyFragment;

    public static void actionStart(Context con) {
        Intent it = new Intent(con, ProcessMarketActivity.class);
        con.startActivity(it);
    }

    /**
     * Opens with a search keyword and kind; with no key_type extra, the tabs and add button stay
     * visible.
     */
    public static void actionStart(Context con, String key_word, String classify_key) {
        Intent it = new Intent(con, ProcessMarketActivity.class);
        it.putExtra("key_key_word", key_word);
        it.putExtra("key_kind", classify_key);
        con.startActivity(it);
    }

    /**
     * key_type and key_craft are passed to the fragments under the same keys, which they read.
     */
    public static void actionStart(Context con, String kind_key, String is_rule_key, String is_cut_key) {
        // Both kind and type present hide the tabs and the add button in onCreate.
        Intent it = new Intent(con, ProcessMarketActivity.class);
        it.putExtra("key_kind", kind_key);
        it.putExtra("key_type", is_rule_key);
        it.putExtra("key_craft", is_cut_key);
        con.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process_market);
        binding.includeTitleBar.title.setText("采购中心");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // judgeIsAttestation runs only when ToolsUtils.isLogin returns true.
                if (ToolsUtils.isLogin(ProcessMarketActivity.this)) {
                    judgeIsAttestation();
                }
            }
        });

        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);

        // After recreation, the fragment manager holds the earlier fragments under these tags, so
        // they are reused instead of being added twice.
        supplyFragment = (ProcessNeedFragment) getSupportFragmentManager().findFragmentByTag("supply");
        askBuyFragment = (ProcessProvideFragment) getSupportFragmentManager().findFragmentByTag("ask_buy");
        if (supplyFragment == null) {
            supplyFragment = new ProcessNeedFragment();
        }
        if (askBuyFragment == null) {
            askBuyFragment = new ProcessProvideFragment();
        }

        // One Bundle is shared by both fragments; any extra missing from the intent is stored as
        // null.
        Bundle bundle = new Bundle();

        String strKind = getIntent().getStringExtra("key_kind");
        String strType = getIntent().getStringExtra("key_type");
        String strCraft = getIntent().getStringExtra("key_craft");
        String strKeyword = getIntent().getStringExtra("key_key_word");

        bundle.putString("key_kind", strKind);
        bundle.putString("key_type", strType);
        bundle.putString("key_craft", strCraft);
        bundle.putString("key_key_word", strKeyword);
        // Arguments are set only on fragments not yet added, so restored fragments keep their
        // saved arguments.
        if (!supplyFragment.isAdded()) {
            supplyFragment.setArguments(bundle);
        }
        if (!askBuyFragment.isAdded()) {
            askBuyFragment.setArguments(bundle);
        }
        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // A kind plus type launch hides the add button, the tab row and the classify views,
        // leaving only the first fragment.
        if (!TextUtils.isEmpty(strKind) && !TextUtils.isEmpty(strType)) {
            binding.includeTitleBar.add.setVisibility(View.INVISIBLE);
            binding.includeTitleBar.add.setClickable(false);
            binding.lineLayout.setVisibility(View.GONE);
            binding.classifyLine.setVisibility(View.GONE);
            binding.classifyLayout.setVisibility(View.GONE);
        }

        if (supplyFragment.isAdded() || askBuyFragment.isAdded()) {
            // On restore, the tab style follows visibility: supply is highlighted unless ask_buy
            // is added and not hidden, for example setBtnStyle(false) when ask_buy is showing.
            setBtnStyle(!askBuyFragment.isAdded() || askBuyFragment.isHidden());
        } else if (!TextUtils.isEmpty(strKind) && strKind.equals("1")) {
            setBtnStyle(false);
            transaction.add(R.id.process_market_content, askBuyFragment, "ask_buy");
        } else {
            setBtnStyle(true);
            transaction.add(R.id.process_market_content, supplyFragment, "supply");
        }
        // On restore nothing is added, so this commits an empty transaction.
        transaction.commit();
    }

    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // Saves the server's business type, attestation and group-purchase values as strings
        // before branching on the attestation.
        OkHttpUtils.doPost(this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {

                PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                if (1 == bean.status) {
                    ShareUtil.setValue("businessType", bean.list.BusinessType + "");
                    ShareUtil.setValue("is_attestation", bean.list.IsAttestation + "");
                    ShareUtil.setValue("is_group_purchase", bean.list.IsGroupPurchase + "");
                    // Only attestation 7 opens the process-type screen; every other value shows
                    // the popup.
                    if (bean.list.IsAttestation == 7) {
                        SelectProcessTypeActivity.actionStart(ProcessMarketActivity.this);
                    } else {
                        DialogUtils.showPopupWindow(ProcessMarketActivity.this);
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
     * 设置按钮的切换样式
     *
     * @param isFirst true 代表第一个按钮 false 代表第二个按钮
     */
    private void setBtnStyle(boolean isFirst) {
        // true highlights the supply tab and underline and greys out ask-buy; false does the
        // reverse.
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
        // A new transaction on each click; a fragment is added only the first time its tab is
        // used.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.supply_info_tv:
                setBtnStyle(true);
                if (!supplyFragment.isAdded()) {
                    transaction.add(R.id.process_market_content, supplyFragment, "supply");
                }
                // Show and hide keep both fragments alive, so each tab keeps its state when
                // switched back.
                transaction.show(supplyFragment).hide(askBuyFragment);
                break;
            case R.id.ask_buy_info_tv:
                setBtnStyle(false);
                if (!askBuyFragment.isAdded()) {
                    transaction.add(R.id.process_market_content, askBuyFragment, "ask_buy");
                }
                transaction.show(askBuyFragment).hide(supplyFragment);
                break;
        }
        transaction.commit();
    }
}
