/*
 * Shows a single reason string, passed in the Intent, under a fixed title with a back button that
 * closes the screen.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityReasonBinding;

public class ReasonActivity extends BaseActivity {

    ActivityReasonBinding binding;


    /**
     * The reason travels as the "key_data" extra that onCreate reads.
     */
    public static void actionStart(Context context, String reason) {
        Intent it = new Intent(context, ReasonActivity.class);
        it.putExtra("key_data", reason);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reason);

        binding.includeTitleBar.title.setText("原因");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // If no extra was given, getStringExtra returns null and string concatenation shows the
        // label followed by "null".
        binding.reasonTv.setText("原因: " + getIntent().getStringExtra("key_data"));
    }
}
