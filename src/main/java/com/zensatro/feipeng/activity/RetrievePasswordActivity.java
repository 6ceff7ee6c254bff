/*
 * Resets a forgotten password by phone verification code. The send-code button checks that the
 * phone is filled in, disables itself and posts the phone with type "2". If the server accepts,
 * countDown shows a 120-second countdown and re-enables the button only when it ends. If the
 * server rejects the request or the call fails, the button is re-enabled at once. The confirm
 * button checks all four fields, then findPassWord posts them; on success it stores the returned
 * token and closes the screen, and onDestroy cancels any running countdown.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.LoginBean;
import com.zensatro.feipeng.databinding.ActivityRetrievePasswordBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener {
    ActivityRetrievePasswordBinding binding;
    /**
     * Set each time countDown runs and read by onDestroy; it stays null if no code request has
     * succeeded yet.
     */
    private CountDownTimer countDownTimer;

    /**
     * Opens this screen with a plain intent that carries no extras.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, RetrievePasswordActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_retrieve_password);
        binding.includeTitleBar.title.setText(getString(R.string.retrieve_password));
        binding.includeTitleBar.back.setOnClickListener(this);
        binding.retrievePasswordSendCode.setOnClickListener(this);
        binding.affirmLoginBtn.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops pending ticks from writing to the views of a screen that is
        // already gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * 找回密码
     */
    private void findPassWord() {
        // Every value is trimmed, matching the trimmed text that onClick validated before calling
        // this method.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("password", binding.passwordEt.getText().toString().trim());
        params.put("password2", binding.password2Et.getText().toString().trim());
        params.put("code", binding.codeEt.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APILogin/PostFindPassword", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                LoginBean bean = new Gson().fromJson(json, LoginBean.class);
                // Status 1 means success: the returned token replaces the one stored under "token"
                // before the screen closes. Any other status shows the server's msg and leaves the
                // fields as typed.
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

    /**
     * 获取验证码
     */
    private void sendCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("type", "2");
        OkHttpUtils.doPost(this, "/common/APILogin/PostSendCode", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // On success the button stays unclickable and the countdown takes over. On
                // rejection, or in onFail, it is made clickable right away so the user can retry.
                if (bean.status == 1) {
                    countDown();
                } else {
                    ToastUtils.toast(bean.msg);
                    binding.retrievePasswordSendCode.setClickable(true);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                binding.retrievePasswordSendCode.setClickable(true);
            }
        });
    }

    /**
     * 倒计时验证码显示
     */
    private void countDown() {
        binding.retrievePasswordSendCode.setBackgroundResource(R.color.text_999999);
        // 120 000 ms in total, with a tick every 1 000 ms.
        countDownTimer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 119 400 ms left shows "119秒".
                binding.retrievePasswordSendCode.setText(String.format("%d%s", millisUntilFinished / 1000, "秒"));
            }

            @Override
            public void onFinish() {
                binding.retrievePasswordSendCode.setBackgroundResource(R.color.white);
                binding.retrievePasswordSendCode.setText("获取验证码");
                binding.retrievePasswordSendCode.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.affirm_login_btn:
                // Each check trims the text first, so surrounding spaces are ignored. The first
                // failing field shows its message, and the break stops the handler without a
                // request.
                if (TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "手机号不能为空"))
                    break;
                if (TextUtil.isEmpty(binding.codeEt.getText().toString().trim(), "验证码不能为空"))
                    break;
                if (TextUtil.isEmpty(binding.passwordEt.getText().toString().trim(), "密码不能为空"))
                    break;
                if (TextUtil.isEmpty(binding.password2Et.getText().toString().trim(), "确认密码不能为空"))
                    break;
                int passlength = binding.passwordEt.getText().toString().trim().length();
                int pass2length = binding.password2Et.getText().toString().trim().length();
                // Both passwords must be 6 to 20 characters after trimming. For example, 5 fails
                // the <= 5 test, 21 fails the >= 21 test, and 6 or 20 pass.
                if (passlength <= 5 || passlength >= 21 || pass2length <= 5 || pass2length >= 21) {
                    ToastUtils.toast(getString(R.string.register_password_tips));
                    break;
                }
                // The strings are compared only after the length check passes, so a mismatch is
                // reported only for two passwords of valid length.
                if (binding.passwordEt.getText().toString().trim().equals(binding.password2Et.getText().toString().trim())) {
                    findPassWord();
                } else {
                    ToastUtils.toast("两次密码输入不一致");
                }
                break;
            case R.id.retrieve_password_send_code:
                if (TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "手机号不能为空"))
                    break;
                // The button is disabled before the request so repeated taps can't send several
                // codes. It becomes clickable again only through sendCode's failure paths or the
                // countdown's onFinish.
                binding.retrievePasswordSendCode.setClickable(false);
                sendCode();
                break;
            default:
                break;
        }
    }

}
