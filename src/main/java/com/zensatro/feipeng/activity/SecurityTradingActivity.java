/*
 * Guaranteed-trade screen with two actions. A trade number typed into the box opens
 * EnsureGoodsActivity, and the add button, after the login check, asks the server for the user's
 * profile before allowing a release. judgeIsAttestation posts the stored token, saves the business
 * type and the attestation and group-purchase flags to shared preferences, then opens the release
 * screen only when attestation is 7; otherwise it shows a popup. The explanation image is sized to
 * the screen width at a 629:361 ratio.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.databinding.ActivitySecurityTradingBinding;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 保障交易界面
 */
public class SecurityTradingActivity extends BaseActivity {
    ActivitySecurityTradingBinding binding;

    public static void actionStart(Context context) {
        Intent it = new Intent(context, SecurityTradingActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_trading);
        binding.includeTitleBar.title.setText(getString(R.string.security_trading));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.includeTitleBar.add.setVisibility(View.VISIBLE);
        binding.includeTitleBar.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ToolsUtils.isLogin(SecurityTradingActivity.this)) {
                    judgeIsAttestation();
                }
            }
        });

        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EnsureGoodsActivity opens only when TextUtil.isEmpty returns false for the
                // trimmed text; the prompt text is passed along with that check.
                if (!TextUtil.isEmpty(binding.securityTradingNumberEt.getText().toString().trim()
                        , "请输入保障交易号")) {
                    EnsureGoodsActivity.actionStart(SecurityTradingActivity.this, binding.securityTradingNumberEt.getText().toString().trim(), 1);
                }
            }
        });

        int displayWidth = ToolsUtils.getDisplayWidth(this) - ToolsUtils.dip2px(this, 0);
        // Keeps the image at 629:361. For example, a width of 1080 px gives 1080 / 629 × 361 ≈
        // 619.8, which the cast truncates to 619 px.
        int imgHeight = (int) (displayWidth / 629.0 * 361);
        binding.explain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imgHeight));
    }

    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        // The profile values are stored as strings, so the "7" comparison on "is_attestation" in
        // SalePriceMaterialActivity reads the value saved here.
        OkHttpUtils.doPost(SecurityTradingActivity.this, "/common/APIUsercenter/PostPersonalCenter"
                , params, new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                        // Only status 1 updates the stored flags and decides the navigation; any
                        // other status just shows the server's message.
                        if (1 == bean.status) {
                            ShareUtil.setValue("businessType", bean.list.BusinessType + "");
                            ShareUtil.setValue("is_attestation", bean.list.IsAttestation + "");
                            ShareUtil.setValue("is_group_purchase", bean.list.IsGroupPurchase + "");
                            if (bean.list.IsAttestation == 7) {
                                SecurityTradingReleaseActivity.actionStart(SecurityTradingActivity.this, 0);
                            } else {
                                DialogUtils.showPopupWindow(SecurityTradingActivity.this);
                            }
                        } else {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {
                    }
                });
    }

}
