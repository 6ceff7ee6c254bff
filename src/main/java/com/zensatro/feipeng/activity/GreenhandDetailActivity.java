/*
 * Shows a fixed detail screen with a title bar whose back button closes it; it reads no intent
 * extras and loads no data.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityGreenhandDetailBinding;

/**
 * Description 新手上路详情
 */
public class GreenhandDetailActivity extends BaseActivity {

    ActivityGreenhandDetailBinding binding;

    /**
     * The intent carries no extras, so every call opens the same screen.
     */
    public static void actionStart(Context context) {
        Intent it = new Intent(context, GreenhandDetailActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_greenhand_detail);

        binding.includeTitleBar.title.setText("新手上路详情");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
