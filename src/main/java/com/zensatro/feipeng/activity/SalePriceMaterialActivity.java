/*
 * Hosts a supply list and an ask-to-buy list as two fragments in one container, and switches tabs
 * by showing one fragment and hiding the other in a single transaction. The class id and the
 * optional filter strings from the launch intent are copied into one Bundle, which becomes the
 * arguments of both fragments before they are added. A non-empty "key_kind" hides the add button
 * and the classify rows, and kind "2" opens on the ask-to-buy tab. mFlag records the visible tab
 * and is passed on by the add button when it opens the release screen. Fragments are looked up by
 * tag first, so restored instances are reused.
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

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityMetalOddmentsBinding;
import com.zensatro.feipeng.fragment.SalePriceAskBuyFragment;
import com.zensatro.feipeng.fragment.SalePriceSupplyFragment;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

/**
 * 供应信息/求购信息界面
 */
public class SalePriceMaterialActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves both as the intent extra key and as the fragment argument key, so the fragments read
     * the class id under the same name.
     */
    private static final String KEY_CLASS_ID = "key_class_id";
    /**
     * TAG_SUPPLY and TAG_ASK_BUY must match the tags used in transaction.add, or findFragmentByTag
     * cannot recover the fragments after recreation.
     */
    private static final String TAG_SUPPLY = "tag_supply";
    private static final String TAG_ASK_BUY = "tag_ask_buy";
    ActivityMetalOddmentsBinding binding;
    private SalePriceSupplyFragment supplyFragment;
    private SalePriceAskBuyFragment askBuyFragment;
    /**
     * Shared by onCreate and onClick to begin transactions; onCreate assigns it again from the
     * same call before using it.
     */
    private FragmentManager manager = getSupportFragmentManager();
    /**
     * Falls back to 0 when the launch intent carries no class id.
     */
    private long mClassifyId;
    // 1 - 求购信息   2 - 供应信息
    private int mFlag = 2;

    /**
     * Short launch path: the string extras stay null, so strKind is empty and the screen opens on
     * the supply tab with the add button and classify rows visible.
     */
    public static void actionStart(Context context, long classifyId) {
        Intent it = new Intent(context, SalePriceMaterialActivity.class);
        it.putExtra(KEY_CLASS_ID, classifyId);
        context.startActivity(it);
    }

    /**
     * Filter launch path: kind "2" opens the ask-to-buy tab, and any non-empty kind hides the add
     * button and the classify controls.
     */
    public static void actionStart(Context context, long classID, String kind, String isRule,
                                   String isCut, String thickness, String width, String length) {
        Intent it = new Intent(context, SalePriceMaterialActivity.class);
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
        mClassifyId = getIntent().getLongExtra(KEY_CLASS_ID, 0L);
        binding.includeTitleBar.title.setText(getString(R.string.sale_price_material));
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
                // Requires login first. Releasing also needs "is_attestation" stored as "7",
                // otherwise a popup is shown. mFlag passes the current tab, 1 for ask-to-buy and 2
                // for supply.
                if (ToolsUtils.isLogin(SalePriceMaterialActivity.this)) {
                    if ("7".equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                        MetalMarketReleaseActivity.actionStart(SalePriceMaterialActivity.this,
                                2, mFlag, null, 0);
                    } else {
                        DialogUtils.showPopupWindow(SalePriceMaterialActivity.this);
                    }
                }

            }
        });
        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);

        // Fragments restored by the FragmentManager are reused instead of being added again.
        supplyFragment = (SalePriceSupplyFragment) manager.findFragmentByTag(TAG_SUPPLY);
        if (supplyFragment == null) {
            supplyFragment = new SalePriceSupplyFragment();
        }
        askBuyFragment = (SalePriceAskBuyFragment) manager.findFragmentByTag(TAG_ASK_BUY);
        if (askBuyFragment == null) {
            askBuyFragment = new SalePriceAskBuyFragment();
        }

        // One Bundle is shared by both fragments, so both receive the same class id and filter
        // strings.
        Bundle bundle = new Bundle();
        String strKind = getIntent().getStringExtra("key_kind");
        String strRule = getIntent().getStringExtra("key_is_rule");
        String strCut = getIntent().getStringExtra("key_is_cut");
        String strThickness = getIntent().getStringExtra("key_thickness");
        String strWidth = getIntent().getStringExtra("key_width");
        String strLength = getIntent().getStringExtra("key_length");
        bundle.putString("key_kind", strKind);
        bundle.putLong(KEY_CLASS_ID, mClassifyId);
        bundle.putString("key_is_rule", strRule);
        bundle.putString("key_is_cut", strCut);
        bundle.putString("key_thickness", strThickness);
        bundle.putString("key_width", strWidth);
        bundle.putString("key_length", strLength);
        // Restored fragments are already added and keep the arguments they were created with, so
        // only new instances get the bundle.
        if (!supplyFragment.isAdded()) {
            supplyFragment.setArguments(bundle);
        }
        if (!askBuyFragment.isAdded()) {
            askBuyFragment.setArguments(bundle);
        }

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Any non-empty kind hides these controls, not only "2"; for example, kind "1" hides them
        // and still opens the supply tab.
        if (!TextUtils.isEmpty(strKind)) {
            binding.includeTitleBar.add.setVisibility(View.INVISIBLE);
            binding.includeTitleBar.add.setClickable(false);
            binding.lineLayout.setVisibility(View.GONE);
            binding.classifyLine.setVisibility(View.GONE);
            binding.classifyLayout.setVisibility(View.GONE);
        }
        // Kind "2" sets mFlag to 1 and shows ask-to-buy. Kind "1", null or an empty value sets
        // mFlag to 2 and shows supply.
        if (!TextUtils.isEmpty(strKind) && strKind.equals("2")) {
            // 求购界面跳转
            mFlag = 1;
            setBtnStyle(false);
            // The add is skipped for a fragment that is already added, because adding the same
            // instance twice throws.
            if (!askBuyFragment.isAdded()) {
                transaction.add(R.id.metal_material_content, askBuyFragment, TAG_ASK_BUY);
            }
            transaction.show(askBuyFragment).hide(supplyFragment);
        } else {
            mFlag = 2;
            setBtnStyle(true);
            if (!supplyFragment.isAdded()) {
                transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
            }
            transaction.show(supplyFragment).hide(askBuyFragment);
        }
        transaction.commit();
    }

    /**
     * true colours the supply label with text_74BDFF and shows its underline, and greys out the
     * ask-to-buy label; false does the reverse. It is called with every change to mFlag so the
     * highlight matches the visible fragment.
     */
    private void setBtnStyle(boolean isSupplyTab) {
        if (isSupplyTab) {
            // 供应信息
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.supplyInfoLine.setVisibility(View.VISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.askBuyInfoLine.setVisibility(View.INVISIBLE);
        } else {
            // 求购信息
            binding.supplyInfoTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.supplyInfoLine.setVisibility(View.INVISIBLE);
            binding.askBuyInfoTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.askBuyInfoLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each tab tap adds its fragment the first time only, then toggles show and hide. Tapping
        // the active tab repeats the same show and hide with no visible change.
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.supply_info_tv:
                mFlag = 2;
                setBtnStyle(true);
                if (!supplyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
                }
                transaction.show(supplyFragment).hide(askBuyFragment);
                break;
            case R.id.ask_buy_info_tv:
                mFlag = 1;
                setBtnStyle(false);
                if (!askBuyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, askBuyFragment, TAG_ASK_BUY);
                }
                transaction.show(askBuyFragment).hide(supplyFragment);
                break;
        }
        // An id other than the two tab labels commits an empty transaction.
        transaction.commit();
    }
}
