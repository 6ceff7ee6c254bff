/*
 * Collects a free-text suggestion and posts it, trimmed, to the user-center message endpoint with
 * type "2". The confirm button sends only when TextUtil.isEmpty, given the prompt text, reports
 * the field as not empty. A live counter shows the typed length against 200. A success status
 * shows a toast and closes the screen; any other status shows the server's message and keeps the
 * input.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.databinding.ActivityMySuggestBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MySuggestActivity extends BaseActivity {

    ActivityMySuggestBinding binding;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, MySuggestActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_suggest);
        binding.includeTitleBar.title.setText(getString(R.string.my_suggest));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty and is not sent.
                if (!TextUtil.isEmpty(binding.messageEt.getText().toString().trim(), "请输入您的建议")) {
                    sendMySuggest();
                }
            }
        });
        binding.messageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so typing "hi " shows "3 / 200".
                binding.textNumTv.setText(s.toString().length() + " / 200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void sendMySuggest() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // The text is read and trimmed again at send time, so the message sent is the same text
        // that passed the check.
        params.put("message", binding.messageEt.getText().toString().trim());
        params.put("type", "2");
        OkHttpUtils.doPost(this, "/common/APIuserCenter/PostMessage", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // Only status 1 counts as success; every other status keeps the screen open and
                // shows bean.msg.
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("发送成功！");
                    finish();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // This callback does nothing, so after a network failure the screen stays open with
            // the text intact and confirm can be pressed again.
            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }
}
