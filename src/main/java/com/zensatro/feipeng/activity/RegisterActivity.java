/*
 * Collects the first half of a registration and checks it on the device before handing it on.
 * setType switches between company and person, which decides whether a company name is required.
 * The send-code button posts the phone number and, on success, starts a 120-second countdown that
 * keeps it locked. nextStep validates the fields and opens the next screen with request code 101,
 * and onActivityResult closes this screen when that one returns RESULT_OK. onDestroy cancels a
 * countdown that is still running.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.databinding.ActivityRegisterBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * First registration screen: company or person, names, phone with its SMS code and the password
 * twice. The checked entries go on to RegisterNextStepActivity, which submits the registration.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    ActivityRegisterBinding binding;

    /**
     * 0 company, 1 person; passed on as RegisterNextStepActivity's key_type.
     */
    private int mType = 0;

    /**
     * Null until a code is first sent. The button stays locked while a countdown runs, so only one
     * timer is active at a time.
     */
    private CountDownTimer mTimer;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, RegisterActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        binding.includeTitleBar.title.setText("注册");
        binding.includeTitleBar.back.setOnClickListener(this);
        binding.companyTv.setOnClickListener(this);
        binding.personTv.setOnClickListener(this);
        binding.sendCodeTv.setOnClickListener(this);
        binding.protocolTv.setOnClickListener(this);
        binding.nextStepBtn.setOnClickListener(this);
        // Starts as a company, so the company-name field is shown and required.
        setType(0);
    }

    /**
     * Only a company has a company name, so the field shows for type 0 alone.
     */
    private void setType(int type) {
        mType = type;
        // For type 1, personTv gets the highlight colour and companyTv the normal one.
        TextView select = 0 == type ? binding.companyTv : binding.personTv;
        TextView normal = 0 == type ? binding.personTv : binding.companyTv;
        select.setTextColor(getResources().getColor(R.color.text_4D91F4));
        normal.setTextColor(getResources().getColor(R.color.text_333333));
        // Hiding the field does not clear it; nextStep sends an empty company name for a person.
        binding.companyNameEt.setVisibility(0 == type ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        Map<String, Object> params = new HashMap<>();
        // Trimmed the same way as in nextStep, so both see the same number.
        params.put("phone", binding.phoneEt.getText().toString().trim());
        // type "1" asks for a registration code ("2", in RetrievePasswordActivity, a reset code).
        params.put("type", "1");
        OkHttpUtils.doPost(this, "/common/APILogin/PostSendCode", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (bean.status == 1) {
                    countDown();
                } else {
                    ToastUtils.toast(bean.msg);
                    // A refused request unlocks the button at once so the number can be corrected
                    // and the code sent again.
                    binding.sendCodeTv.setClickable(true);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                binding.sendCodeTv.setClickable(true);
            }
        });
    }

    /**
     * 倒计时验证码显示
     */
    private void countDown() {
        binding.sendCodeTv.setBackgroundResource(R.color.text_999999);
        // Counts 120,000 ms in 1,000 ms ticks; the label is millisUntilFinished / 1000 rounded
        // down, so 45,300 ms left shows 45秒.
        mTimer = new CountDownTimer(1000 * 120, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.sendCodeTv.setText(String.format("%d%s", millisUntilFinished / 1000, "秒"));
            }

            @Override
            public void onFinish() {
                // Only here, or on a failed send, does the button become clickable again.
                binding.sendCodeTv.setBackgroundResource(R.color.white);
                binding.sendCodeTv.setText("获取验证码");
                binding.sendCodeTv.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.company_tv:
                setType(0);
                break;
            case R.id.person_tv:
                setType(1);
                break;
            case R.id.send_code_tv:
                // An empty phone number ends this case before the button is locked, so nothing
                // stays disabled.
                if (TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "手机号不能为空"))
                    break;
                // Locked until the reply fails or the countdown ends, so repeated taps send once.
                binding.sendCodeTv.setClickable(false);
                sendCode();
                break;
            case R.id.protocol_tv:
                RegisterProtocolActivity.actionStart(this);
                break;
            case R.id.next_step_btn:
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the form in order and stops at the first problem; the server checks the phone and the
     * code when RegisterNextStepActivity submits.
     */
    private void nextStep() {
        // Every field is trimmed, so " abc123 " counts as the 6-character "abc123" in the checks
        // below.
        String companyName = binding.companyNameEt.getText().toString().trim();
        String userName = binding.userNameEt.getText().toString().trim();
        String phone = binding.phoneEt.getText().toString().trim();
        String code = binding.codeEt.getText().toString().trim();
        String password = binding.passwordEt.getText().toString().trim();
        String password2 = binding.password2Et.getText().toString().trim();
        // The company name is checked only for type 0.
        if (0 == mType && TextUtil.isEmpty(companyName, "公司名称不能为空"))
            return;
        if (TextUtil.isEmpty(userName, "姓名不能为空"))
            return;
        if (TextUtil.isEmpty(phone, "手机号不能为空"))
            return;
        if (TextUtil.isEmpty(code, "验证码不能为空"))
            return;
        if (TextUtil.isEmpty(password, "密码不能为空"))
            return;
        if (TextUtil.isEmpty(password2, "确认密码不能为空"))
            return;
        // Both passwords must be 6 to 20 characters, as in RetrievePasswordActivity.
        if (password.length() <= 5 || password.length() >= 21 || password2.length() <= 5 || password2.length() >= 21) {
            // For example, a 5-character password fails here even when both entries match.
            ToastUtils.toast(getString(R.string.register_password_tips));
            return;
        }
        if (!password.equals(password2)) {
            ToastUtils.toast("两次密码输入不一致");
            return;
        }
        // A person sends an empty company name whatever the hidden field holds; 101 is the request
        // code onActivityResult waits for.
        RegisterNextStepActivity.actionStart(this, mType, 0 == mType ? companyName : "", userName, phone, code, password, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK comes back once the new user has registered and sent the certification, so
        // this screen is done.
        if (101 == requestCode && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A running countdown is stopped so its ticks no longer touch this screen's views after it
        // is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
