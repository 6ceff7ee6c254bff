/*
 * Opens one of four settings screens or logs out. onCreate sets the title and a click listener on
 * the back button, each row and the logout button. onClick tells them apart by id. Logout calls
 * ToolsUtils.logout, opens the login screen and closes this one.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivitySettingBinding;
import com.zensatro.feipeng.util.ToolsUtils;

/**
 * 账户设置: about us, feedback, linked accounts, the password, and logging out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    ActivitySettingBinding binding;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, SettingActivity.class);
        context.startActivity(it);
    }

    /**
     * Every view registered here needs a case in onClick; an id without one falls to default and
     * does nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        binding.includeTitleBar.title.setText("账户设置");
        binding.includeTitleBar.back.setOnClickListener(this);
        binding.aboutUsTv.setOnClickListener(this);
        binding.mySuggestTv.setOnClickListener(this);
        binding.connectAccountTv.setOnClickListener(this);
        binding.revampPasswordTv.setOnClickListener(this);
        binding.logoutBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Matches the back button of the included title bar as well as this layout's own rows.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.about_us_tv:
                AboutUsActivity.actionStart(this);
                break;
            case R.id.my_suggest_tv:
                MySuggestActivity.actionStart(this);
                break;
            case R.id.connect_account_tv:
                ConnectAccountActivity.actionStart(this);
                break;
            case R.id.revamp_password_tv:
                RevampPasswordActivity.actionStart(this);
                break;
            case R.id.logout_btn:
                // The session keys go at once; the login screen then leads back to the home screen.
                ToolsUtils.logout();
                LoginActivity.actionStart(this, 0);
                // Removes this screen from the back stack, so leaving the login screen does not
                // land on it.
                finish();
                break;
            default:
                break;
        }
    }
}
