/*
 * Shows one material category as two tabs, supply and ask-buy, each backed by its own fragment in
 * one shared container. onCreate turns the launch extras into one argument bundle given to both
 * fragments. It adds only the first visible tab's fragment and reuses fragments the
 * FragmentManager restored by tag. onClick adds the other fragment on first use and swaps
 * show/hide. mFlag tracks the visible tab (2 supply, 1 ask-buy), and judgeIsAttestation passes it
 * to the release screen once the server confirms the user's certification status.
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
import com.zensatro.feipeng.fragment.PurchaseAskBuyFragment;
import com.zensatro.feipeng.fragment.PurchaseSupplyFragment;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PurchaseMaterialActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Reassigned in onCreate before any click can arrive; onClick begins each tab-switch
     * transaction on it.
     */
    private FragmentManager manager = getSupportFragmentManager();

    /**
     * Either the instance restored under TAG_SUPPLY or a new one; it is added to the container on
     * first display, not at creation.
     */
    private PurchaseSupplyFragment supplyFragment;

    private PurchaseAskBuyFragment askBuyFragment;

    ActivityMetalOddmentsBinding binding;

    /**
     * The same key is used for the Intent extra and for the fragment argument, so fragments read
     * the id under the name the launchers write.
     */
    private static final String KEY_CLASS_ID = "key_class_id";
    /**
     * The tags let onCreate find fragments that the FragmentManager recreated after the activity
     * was destroyed, instead of stacking duplicates in the container.
     */
    private static final String TAG_SUPPLY = "tag_purchase_supply";
    private static final String TAG_ASK_BUY = "tag_purchase_ask_buy";

    /**
     * Stays 0 when the activity is launched through the keyword overload, because getLongExtra
     * falls back to 0.
     */
    private long mClassifyId;//分类主键


    public static void actionStart(Context context, long classifyId) {
        Intent it = new Intent(context, PurchaseMaterialActivity.class);
        it.putExtra(KEY_CLASS_ID, classifyId);
        context.startActivity(it);
    }


    /**
     * Only the keyword is sent, so every filter extra reaches the fragments as null and the class
     * id as 0.
     */
    public static void actionStart(Context context, String keyword) {
        Intent it = new Intent(context, PurchaseMaterialActivity.class);
        it.putExtra("key_key_word", keyword);
        context.startActivity(it);
    }

    /**
     * A non-empty kind hides the add button and the classify bars in onCreate, and kind "2" opens
     * on the ask-buy tab.
     */
    public static void actionStart(Context context, long classID, String kind, String isRule, String isCut, String thickness, String width, String length) {
        Intent it = new Intent(context, PurchaseMaterialActivity.class);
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

        binding.includeTitleBar.title.setText(getString(R.string.group_purchase_material));

        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The add button leads to the certification check only for logged-in users; otherwise the
        // tap does nothing here.
        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolsUtils.isLogin(PurchaseMaterialActivity.this)) {
                    judgeIsAttestation();
                }
            }
        });

        binding.supplyInfoTv.setOnClickListener(this);
        binding.askBuyInfoTv.setOnClickListener(this);

        // After recreation these return the fragments the system restored, so only genuinely
        // missing ones are created.
        supplyFragment = (PurchaseSupplyFragment) getSupportFragmentManager().findFragmentByTag(TAG_SUPPLY);
        askBuyFragment = (PurchaseAskBuyFragment) getSupportFragmentManager().findFragmentByTag(TAG_ASK_BUY);
        if (supplyFragment == null) {
            supplyFragment = new PurchaseSupplyFragment();
        }
        if (askBuyFragment == null) {
            askBuyFragment = new PurchaseAskBuyFragment();
        }


        // One bundle is shared by both fragments; extras that were never put are stored as null
        // strings.
        Bundle bundle = new Bundle();
        String strKind = getIntent().getStringExtra("key_kind");
        String strRule = getIntent().getStringExtra("key_is_rule");
        String strCut = getIntent().getStringExtra("key_is_cut");
        String strThickness = getIntent().getStringExtra("key_thickness");
        String strWidth = getIntent().getStringExtra("key_width");
        String strLength = getIntent().getStringExtra("key_length");
        String strKeyword = getIntent().getStringExtra("key_key_word");

        bundle.putString("key_kind", strKind);
        bundle.putLong(KEY_CLASS_ID, mClassifyId);
        bundle.putString("key_is_rule", strRule);
        bundle.putString("key_is_cut", strCut);
        bundle.putString("key_thickness", strThickness);
        bundle.putString("key_width", strWidth);
        bundle.putString("key_length", strLength);
        bundle.putString("key_key_word", strKeyword);


        // Only fragments not yet added get new arguments, so restored fragments keep the arguments
        // they were saved with.
        if (!supplyFragment.isAdded()) {
            supplyFragment.setArguments(bundle);
        }
        if (!askBuyFragment.isAdded()) {
            askBuyFragment.setArguments(bundle);
        }

        manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // Launches that carry a kind are filtered views, so the add button is hidden and made
        // unclickable and the classify rows are removed.
        if (!TextUtils.isEmpty(strKind)) {
            binding.includeTitleBar.add.setVisibility(View.INVISIBLE);
            binding.includeTitleBar.add.setClickable(false);

            binding.lineLayout.setVisibility(View.GONE);
            binding.classifyLine.setVisibility(View.GONE);
            binding.classifyLayout.setVisibility(View.GONE);
        }


        // Only "2" selects ask-buy (mFlag 1). Null, empty or any other value selects supply (mFlag
        // 2). The other fragment is added later, on its first tab click. Restored fragments keep
        // the tab that was on show.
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
        // This check overrides the kind-based choice for restored fragments. Example: supply was
        // added and hidden before recreation, so ask-buy was on screen and mFlag becomes 1 even
        // with no kind.
        if (supplyFragment.isAdded() && supplyFragment.isHidden()) {
            mFlag = 1;
            setBtnStyle(false);
        } else if (askBuyFragment.isAdded() && askBuyFragment.isHidden()) {
            mFlag = 2;
            setBtnStyle(true);
        }

        // A single commit applies whichever add was queued; the transaction may also be empty.
        transaction.commit();
    }


    /**
     * Posts the stored token and caches the profile's business type, certification and
     * group-purchase values as strings. IsAttestation 7 opens the release screen, with mFlag read
     * when the response arrives. Any other value shows the popup. A status other than 1 toasts the
     * server message, and network failures are ignored.
     */
    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(PurchaseMaterialActivity.this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                if (1 == bean.status) {
                    // The cached "is_attestation" string is what QuickPostActivity compares with
                    // "7" without making its own request.
                    ShareUtil.setValue("businessType", "" + bean.list.BusinessType);
                    ShareUtil.setValue("is_attestation", "" + bean.list.IsAttestation);
                    ShareUtil.setValue("is_group_purchase", "" + bean.list.IsGroupPurchase);
                    if (7 == bean.list.IsAttestation) {
                        MetalMarketReleaseActivity.actionStart(PurchaseMaterialActivity.this, 3, mFlag, null, 0);
                    } else {
                        DialogUtils.showPopupWindow(PurchaseMaterialActivity.this);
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
     * true highlights the supply tab and false the ask-buy tab: the active label turns blue and
     * its underline shows, while the other turns grey and its underline is hidden but keeps its
     * space.
     */
    private void setBtnStyle(boolean isFirst) {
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

    /**
     * Starts at 2, matching the supply tab that onCreate shows when no kind "2" is given.
     */
    private int mFlag = 2; // 这个是用来保存 求购 还是 供应 的标识

    @Override
    public void onClick(View view) {
        FragmentTransaction transaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.supply_info_tv:
                mFlag = 2;
                setBtnStyle(true);
                // The fragment for the tapped tab is added only the first time it is shown; later
                // taps just toggle visibility.
                if (!supplyFragment.isAdded()) {
                    transaction.add(R.id.metal_material_content, supplyFragment, TAG_SUPPLY);
                }
                // show and hide are queued in the same transaction as any add, so the swap appears
                // as a single change on commit.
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
        transaction.commit();

    }
}
