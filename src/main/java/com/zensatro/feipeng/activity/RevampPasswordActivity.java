/*
 * Changes the signed-in user's password. onClick checks that the old, new and confirmation fields
 * are filled in, that the new and confirmation passwords are 6 to 20 characters, and that they
 * match. Only then does revampPassWord post the three passwords with the token stored under
 * "token". A status of 1 saves the returned token in place of the old one and closes the screen;
 * any other status shows the server's message.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.LoginBean;
import com.zensatro.feipeng.databinding.ActivityRevampPasswordBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RevampPasswordActivity extends BaseActivity implements View.OnClickListener {
    ActivityRevampPasswordBinding binding;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, RevampPasswordActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_revamp_password);
        binding.includeTitleBar.title.setText(getString(R.string.revamp_password));
        binding.includeTitleBar.back.setOnClickListener(this);
        binding.affirmBtn.setOnClickListener(this);
    }

    /**
     * 修改密码
     */
    private void revampPassWord() {
        Map<String, Object> params = new HashMap<>();
        // All three passwords are sent trimmed, the same text onClick checked.
        params.put("password", binding.oldPasswordEt.getText().toString().trim());
        params.put("Password1", binding.newPasswordEt.getText().toString().trim());
        params.put("password2", binding.affirmPasswordEt.getText().toString().trim());
        // The current token comes from ShareUtil under the same key that a successful change
        // overwrites below.
        params.put("token",ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostUpdatePassword", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                // The new token is stored before finish so that later requests use it. On failure
                // the fields stay filled so the user can correct them.
                if (bean.status == 1) {
                    ToastUtils.toast("修改成功");
                    ShareUtil.setValue("token", bean.list.token);
                    finish();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.affirm_btn:
                // The old password is only checked for being non-empty, while the length rule
                // below applies to the new and confirmation passwords alone.
                if (TextUtil.isEmpty(binding.oldPasswordEt.getText().toString().trim(), "旧密码不能为空"))
                    break;
                if (TextUtil.isEmpty(binding.newPasswordEt.getText().toString().trim(), "新密码不能为空"))
                    break;
                if (TextUtil.isEmpty(binding.affirmPasswordEt.getText().toString().trim(), "确认密码不能为空"))
                    break;
                int passlength = binding.newPasswordEt.getText().toString().trim().length();
                int pass2length = binding.affirmPasswordEt.getText().toString().trim().length();
                // Lengths from 6 to 20 pass. For example, a 5-character new password fails the <=
                // 5 test, and so does a 21-character one on the >= 21 test.
                if (passlength <= 5 || passlength >= 21 || pass2length <= 5 || pass2length >= 21) {
                    ToastUtils.toast(getString(R.string.register_password_tips));
                    break;
                }
                // The trimmed texts must be equal. On a mismatch only a toast is shown and no
                // request is sent.
                if (binding.newPasswordEt.getText().toString().trim().equals( binding.affirmPasswordEt.getText().toString().trim())) {
                    revampPassWord();
                } else {
                    ToastUtils.toast("两次密码输入不一致");
                }
                break;
            default:
                break;
        }
    }

}
