/*
 * Offers two publishing choices for the processing market. One opens ProcessMarketReleaseActivity
 * with null and 0. The other opens FactoryRegisterActivity with request code 140, and when that
 * returns RESULT_OK, its data is passed on as this activity's result and this screen closes as
 * well.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivitySelectProcessTypeBinding;

/**
 * 加工市场选择发布的类型
 */
public class SelectProcessTypeActivity extends BaseActivity {

    ActivitySelectProcessTypeBinding binding;

    /**
     * This uses startActivity, not startActivityForResult, so the result set later in
     * onActivityResult does not reach a callback in the launcher.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, SelectProcessTypeActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_process_type);
        binding.includeTitleBar.title.setText("选择发布的类型");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.purchasingInfoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProcessMarketReleaseActivity.actionStart(SelectProcessTypeActivity.this, null, 0);
            }
        });

        binding.processTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FactoryRegisterActivity.actionStart(SelectProcessTypeActivity.this, 140);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled registration leaves the chooser open so the user can pick again.
        if (requestCode == 140 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
