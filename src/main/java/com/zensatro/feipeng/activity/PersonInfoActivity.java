/*
 * Shows a person's details in three switchable panes, basic info, seller and buyer, each hosted as
 * a fragment in one container. initView reads the user id, relation id, type name and request code
 * from the Intent. It gives the user id, relation id and request code to every fragment as
 * arguments and adds only the info pane at first. Each tab adds its pane on first use, shows it,
 * hides the other two and has setBtnStyle repaint the tabs. The seller and buyer tabs are blocked
 * with a toast when the request code is 0 or the type name is 上级.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityPersonInfoBinding;
import com.zensatro.feipeng.fragment.PIBuyerFragment;
import com.zensatro.feipeng.fragment.PISellerFragment;
import com.zensatro.feipeng.fragment.PersonInfoFragment;
import com.zensatro.feipeng.util.ToastUtils;

/**
 * @description 基本信息的详情界面
 */

public class PersonInfoActivity extends BaseActivity {
    /**
     * Read from the user_id extra; 0 when it is absent.
     */
    private long mUserId;
    /**
     * Read from the key_id extra; 0 when it is absent.
     */
    private long mRelevanceId;
    /**
     * Compared with 上级 to block the seller and buyer tabs; null when the extra is absent, which
     * the equals call tolerates.
     */
    private String mTypeName;
    /**
     * The caller's request code; 0 blocks both the seller and buyer tabs.
     */
    private int mFlag;
    ActivityPersonInfoBinding binding;

    // 请求码  0没有查看权限
    public static void actionStart(Context context, long userId, long relevanceId, String typeName, int requestCode) {
        // The context must be an Activity or the cast fails. requestCode is also stored as
        // key_flag, so the caller's request code decides which tabs are reachable.
        Intent it = new Intent(context, PersonInfoActivity.class);
        it.putExtra("user_id", userId);
        it.putExtra("key_id", relevanceId);
        it.putExtra("key_name", typeName);
        it.putExtra("key_flag", requestCode);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_person_info);
        // initView uses binding, so it must run after setContentView has assigned it.
        initView();
    }

    @Override
    public void initView() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUserId = getIntent().getLongExtra("user_id", 0);
        mRelevanceId = getIntent().getLongExtra("key_id", 0);
        mTypeName = getIntent().getStringExtra("key_name");
        mFlag = getIntent().getIntExtra("key_flag", 0);
        final FragmentManager manager = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager has restored any fragment it had,
        // so looking it up by tag reuses it instead of adding a duplicate to the container.
        final PersonInfoFragment personInfoFragment = manager.findFragmentByTag("person_info") != null
                ? (PersonInfoFragment) manager.findFragmentByTag("person_info") : new PersonInfoFragment();
        final PISellerFragment plSellerFragment = manager.findFragmentByTag("pi_seller") != null
                ? (PISellerFragment) manager.findFragmentByTag("pi_seller") : new PISellerFragment();
        final PIBuyerFragment plBuyerFragment = manager.findFragmentByTag("pi_buyer") != null
                ? (PIBuyerFragment) manager.findFragmentByTag("pi_buyer") : new PIBuyerFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("user_id", mUserId);
        bundle.putLong("key_id", mRelevanceId);
        bundle.putInt("key_flag", mFlag);
        // Arguments are only set on fragments that are not yet attached, because an attached or
        // restored fragment already holds its arguments, and they can't be replaced once it is
        // active.
        if (!personInfoFragment.isAdded()) {
            personInfoFragment.setArguments(bundle);
        }
        if (!plSellerFragment.isAdded()) {
            plSellerFragment.setArguments(bundle);
        }
        if (!plBuyerFragment.isAdded()) {
            plBuyerFragment.setArguments(bundle);
        }

        // Only the info pane is added up front; the seller and buyer panes are added the first
        // time their tab passes its checks.
        if (!personInfoFragment.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.person_info_content, personInfoFragment, "person_info");
            transaction.commit();
        }

        binding.infoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBtnStyle(0);
                FragmentTransaction transaction = manager.beginTransaction();
                if (!personInfoFragment.isAdded()) {
                    transaction.add(R.id.person_info_content, personInfoFragment, "person_info");
                }
                transaction.show(personInfoFragment).hide(plSellerFragment).hide(plBuyerFragment);
                transaction.commit();
            }
        });

        binding.sellerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code is checked before the type name, so a code of 0 always shows
                // the first toast.
                if (mFlag == 0) {
                    ToastUtils.toast("暂无查看权限");
                } else if ("上级".equals(mTypeName)) {
                    ToastUtils.toast("下级暂无查看权限");
                } else {
                    setBtnStyle(1);
                    FragmentTransaction transaction = manager.beginTransaction();
                    if (!plSellerFragment.isAdded()) {
                        transaction.add(R.id.person_info_content, plSellerFragment, "pi_seller");
                    }
                    transaction.show(plSellerFragment).hide(personInfoFragment).hide(plBuyerFragment);
                    transaction.commit();
                }
            }
        });

        binding.buyerTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFlag == 0) {
                    ToastUtils.toast("暂无查看权限");
                } else if ("上级".equals(mTypeName)) {
                    ToastUtils.toast("下级暂无查看权限");
                } else {
                    setBtnStyle(2);
                    FragmentTransaction transaction = manager.beginTransaction();
                    if (!plBuyerFragment.isAdded()) {
                        transaction.add(R.id.person_info_content, plBuyerFragment, "pi_buyer");
                    }
                    transaction.show(plBuyerFragment).hide(personInfoFragment).hide(plSellerFragment);
                    transaction.commit();
                }
            }
        });
    }


    /**
     * Highlights the tab at index 0 (info), 1 (seller) or 2 (buyer) with white text and its
     * selected background, and resets the other two to text_333333 and their normal backgrounds.
     * Any other index leaves the tabs unchanged. The middle tab uses a flat colour fill when
     * selected, not a drawable.
     */
    private void setBtnStyle(int index) {
        if (index == 0) {
            binding.infoTv.setTextColor(getResources().getColor(R.color.white));
            binding.infoTv.setBackgroundResource(R.drawable.chat_left_btn_background);
            binding.sellerTv.setTextColor(getResources().getColor(R.color.text_333333));
            binding.sellerTv.setBackgroundResource(0);
            binding.buyerTv.setTextColor(getResources().getColor(R.color.text_333333));
            binding.buyerTv.setBackgroundResource(R.drawable.chat_right_normal_btn_background);

        } else if (index == 1) {

            binding.sellerTv.setTextColor(getResources().getColor(R.color.white));
            binding.sellerTv.setBackgroundColor(getResources().getColor(R.color.text_74BDFF));
            binding.infoTv.setTextColor(getResources().getColor(R.color.text_333333));
            binding.infoTv.setBackgroundResource(R.drawable.chat_left_normal_btn_background);
            binding.buyerTv.setTextColor(getResources().getColor(R.color.text_333333));
            binding.buyerTv.setBackgroundResource(R.drawable.chat_right_normal_btn_background);
        } else if (index == 2) {
            binding.buyerTv.setTextColor(getResources().getColor(R.color.white));
            binding.buyerTv.setBackgroundResource(R.drawable.chat_right_btn_background);
            binding.sellerTv.setTextColor(getResources().getColor(R.color.text_333333));
            binding.sellerTv.setBackgroundColor(0);
            binding.infoTv.setTextColor(getResources().getColor(R.color.text_333333));
            binding.infoTv.setBackgroundResource(R.drawable.chat_left_normal_btn_background);
        }
    }
}
