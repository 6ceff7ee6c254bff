package com.zensatro.feipeng.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.hyphenate.chat.EMClient;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityHomeBinding;
import com.zensatro.feipeng.fragment.BazaarFragment;
import com.zensatro.feipeng.fragment.HomeChatFragment;
import com.zensatro.feipeng.fragment.HomeFragment;
import com.zensatro.feipeng.fragment.MyFragment;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

/**
 * The launcher and main screen: a bottom bar of tabs, each showing its fragment in
 * home_frame_layout.
 */
public class HomeActivity extends BaseActivity {
    ActivityHomeBinding binding;

    private HomeFragment mHomeFragment;
    private BazaarFragment mBazaarFragment;
    private HomeChatFragment mHomeChatFragment;
    private MyFragment mMyFragment;
    /**
     * The fragment on show. A tab's fragment is added the first time it is chosen and afterwards
     * shown and hidden, so it keeps its state (and gets onHiddenChanged) between tab changes.
     */
    private Fragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        FragmentManager manager = getSupportFragmentManager();
        mHomeFragment = manager.findFragmentByTag("home") != null
                ? (HomeFragment) manager.findFragmentByTag("home") : new HomeFragment();
        mBazaarFragment = manager.findFragmentByTag("bazaar") != null
                ? (BazaarFragment) manager.findFragmentByTag("bazaar") : new BazaarFragment();
        mHomeChatFragment = manager.findFragmentByTag("chat") != null
                ? (HomeChatFragment) manager.findFragmentByTag("chat") : new HomeChatFragment();
        mMyFragment = manager.findFragmentByTag("my") != null
                ? (MyFragment) manager.findFragmentByTag("my") : new MyFragment();
        for (Fragment fragment : new Fragment[]{mHomeFragment, mBazaarFragment, mHomeChatFragment, mMyFragment}) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                mCurrentFragment = fragment;
            }
        }
        binding.radioGroupNavigation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_home:
                        showFragment(mHomeFragment, "home");
                        break;
                    case R.id.radio_bazaar:
                        showFragment(mBazaarFragment, "bazaar");
                        break;
                    case R.id.radio_chat:
                        showFragment(mHomeChatFragment, "chat");
                        break;
                    case R.id.radio_my:
                        // Its first show adds it, which calls no onHiddenChanged, so the login
                        // is offered here; later shows offer it in onHiddenChanged.
                        if (!mMyFragment.isAdded()) {
                            ToolsUtils.isLogin(HomeActivity.this);
                        }
                        showFragment(mMyFragment, "my");
                        break;
                    default:
                        break;
                }
            }
        });
        // key_from 2: back from a group chat that was left or dissolved (GroupDetailActivity), so
        // the chat tab opens. Any other start opens the home tab.
        if (2 == getIntent().getIntExtra("key_from", 0)) {
            binding.radioChat.setChecked(true);
        } else {
            binding.radioHome.setChecked(true);
        }
        //快速发布
        binding.postIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickPostActivity.actionStart(HomeActivity.this);
            }
        });
        showGuidance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadLabel();
    }

    /**
     * The chat tab's badge: the unread messages of all the user's conversations, hidden at none.
     */
    private void updateUnreadLabel() {
        int count = EMClient.getInstance().chatManager().getUnreadMessageCount();
        if (count > 0) {
            binding.unreadMsgNumber.setText(String.valueOf(count));
            binding.unreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            binding.unreadMsgNumber.setVisibility(View.INVISIBLE);
        }
    }

    private void showFragment(Fragment fragment, String tag) {
        if (fragment == mCurrentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.home_frame_layout, fragment, tag);
        }
        transaction.commit();
        mCurrentFragment = fragment;
    }

    /**
     * 首页指导图，只显示一次
     */
    private void showGuidance() {
        String mValue = ShareUtil.getStringValue("guidance_home", "true");
        if ("true".equals(mValue)) {
            binding.guidanceIv.setVisibility(View.VISIBLE);
            binding.guidanceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil.setValue("guidance_home", "false");
                    binding.guidanceIv.setVisibility(View.GONE);
                }
            });
        } else {
            binding.guidanceIv.setVisibility(View.GONE);
        }
    }
}
