/*
 * Lets the user complain about one product. The product id comes in through the intent, and the
 * confirm button sends the message only when it is not empty. The post carries the token, type
 * "1", the message and the product id, and the screen closes only when the server answers with
 * status 1.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.databinding.ActivityReportBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 投诉商品
 */
public class ReportActivity extends BaseActivity {
    ActivityReportBinding binding;

    /**
     * id is read back as productId when the complaint is sent, defaulting to 0.
     */
    public static void actionStart(Context c, long id) {
        Intent it = new Intent(c, ReportActivity.class);
        it.putExtra("key_id", id);
        c.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        binding.includeTitleBar.title.setText(getString(R.string.complaints));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtil.isEmpty returns true for blank text, so sendMySuggest runs only when
                // there is a message.
                if (!TextUtil.isEmpty(binding.messageEt.getText().toString().trim(), "请输入您投诉商品的描述！")) {
                    sendMySuggest();
                }
            }
        });
    }

    private void sendMySuggest() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", ShareUtil.getStringValue("token"));
        map.put("message", binding.messageEt.getText().toString().trim());
        map.put("type", "1"); //投诉
        // The product id is read from the launching intent on every send.
        map.put("productId", getIntent().getLongExtra("key_id", 0));
        OkHttpUtils.doPost(this, "/common/APIuserCenter/PostMessage", map, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                // Any other status leaves the screen open with the server message so the user can
                // try again.
                if (1 == baseBean.status) {
                    ToastUtils.toast("发送成功！");
                    finish();
                } else {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }
}
