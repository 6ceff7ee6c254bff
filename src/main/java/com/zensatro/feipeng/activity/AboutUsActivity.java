/*
 * Shows an about page. On creation the activity sets its title bar and wires the back button to
 * finish. It then posts agreement type "2" to the about-us endpoint and renders the returned HTML
 * in a WebView. A status of 1 means success; any other status shows the server message as a toast.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.ProtocolBean;
import com.zensatro.feipeng.databinding.ActivityAboutUsBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {
    ActivityAboutUsBinding binding;

    /**
     * Opens the screen with a plain intent that carries no extras.
     */
    public static void actionStart(Context ctx) {
        Intent it = new Intent(ctx, AboutUsActivity.class);
        ctx.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        binding.includeTitleBar.title.setText("关于我们");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    /**
     * The reply is parsed with Gson into ProtocolBean and written into the binding, which onCreate
     * inflates before calling this method.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("agreementType", "2");
        OkHttpUtils.doPost(this, "/common/APILogin/PostAboutUs", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                ProtocolBean bean = new Gson().fromJson(result, ProtocolBean.class);
                if (1 == bean.status) {
                    // The HTML text arrives in the list field; loaded this way, '#' and '%' stay
                    // literal characters.
                    binding.webView.loadDataWithBaseURL(null, bean.list, "text/html", "UTF-8", null);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // Network failures are ignored, so the WebView stays empty.
            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }
}
