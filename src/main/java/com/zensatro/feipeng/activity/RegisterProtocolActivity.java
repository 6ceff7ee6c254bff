/*
 * Shows the registration agreement screen. onCreate requests the agreement from PostManagement
 * with agreementType "0", and a successful reply's HTML body is shown in the WebView. A
 * non-success status shows the server message instead.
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
import com.zensatro.feipeng.databinding.ActivityRegisterProtocolBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

public class RegisterProtocolActivity extends BaseActivity
{
    /**
     * Starts the screen with a plain startActivity, so no result comes back to the caller and any
     * Context works.
     */
    public static void actionStart(Context context)
    {
        Intent it = new Intent(context, RegisterProtocolActivity.class);
        context.startActivity(it);
    }

    ActivityRegisterProtocolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_protocol);
        binding.includeTitleBar.title.setText(getString(R.string.register_protocol));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        getData();
    }

    private void getData()
    {
        HashMap<String, Object> params = new HashMap<>();
        // The agreement type is sent as the string "0", not as an int.
        params.put("agreementType", "0");
        OkHttpUtils.doPost(this, "/common/APILogin/PostManagement", params, new OkHttpUtils._CallBack()
        {
            @Override
            public void onSuccess(String result)
            {
                ProtocolBean protocolBean = new Gson().fromJson(result, ProtocolBean.class);
                // A status of 1 means list holds the agreement HTML. Any other status only shows
                // msg, and the WebView stays empty.
                if (1 == protocolBean.status)
                {
                    // list holds HTML. The UTF-8 encoding argument lets non-ASCII text render,
                    // and loading it this way keeps '#' and '%' as literal characters.
                    binding.webView.loadDataWithBaseURL(null, protocolBean.list, "text/html", "UTF-8", null);
                } else
                {
                    ToastUtils.toast(protocolBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e)
            {

            }
        });
    }
}
