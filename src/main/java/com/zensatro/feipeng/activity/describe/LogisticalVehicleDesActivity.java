/*
 * Builds a four-row description the same way as the driver form and returns it to the starting
 * activity as one sentence under "key_data". The first row takes typed text. The other three are
 * answered by paired radio buttons, whose listeners write the chosen text into non-focusable
 * fields. Tapping the generate text joins the filled rows with their labels and finishes with
 * RESULT_OK.
 */
package com.zensatro.feipeng.activity.describe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.BaseActivity;
import com.zensatro.feipeng.databinding.ActivityLogisticalVehicleDesBinding;

public class LogisticalVehicleDesActivity extends BaseActivity {
    ActivityLogisticalVehicleDesBinding binding;
    /**
     * Parallel arrays indexed by row. Their order is the clause order of the output, and
     * genDesContent reads all three with one index, so they must stay the same length.
     */
    private EditText[] edits;
    private TextView[] tips1, tips2;

    /**
     * The context is cast to Activity, so it must be one. The sentence comes back in
     * onActivityResult for the given requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, LogisticalVehicleDesActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistical_vehicle_des);
        initView();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.title.setText("快速填写描述");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Four rows. There is no two-field row here, so every row goes through the arrays.
        edits = new EditText[]{binding.inc1Ly.etContent1, binding.inc2Ly.etContent1, binding.inc3Ly.etContent1, binding.inc4Ly.etContent1};
        tips1 = new TextView[]{binding.inc1Ly.tvTips1, binding.inc2Ly.tvTips1, binding.inc3Ly.tvTips1, binding.inc4Ly.tvTips1};
        tips2 = new TextView[]{binding.inc1Ly.tvTips2, binding.inc2Ly.tvTips2, binding.inc3Ly.tvTips2, binding.inc4Ly.tvTips2};
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });
        setRBListener();
        setDesContent();
        setGenerateTvStyle();
    }

    /**
     * Each radio2 listener inverts its radio1 counterpart's mapping. When the choice switches,
     * both callbacks write the same text, so the field ends the same whichever fires last.
     */
    private void setRBListener() {
        binding.inc2Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc2Ly.etContent1.setText(isChecked ? "可以" : "不可以");
            }
        });
        binding.inc3Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(isChecked ? "要" : "不要");
            }
        });
        binding.inc4Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(isChecked ? "要" : "不要");
            }
        });
        binding.inc2Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc2Ly.etContent1.setText(!isChecked ? "可以" : "不可以");
            }
        });
        binding.inc3Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(!isChecked ? "要" : "不要");
            }
        });
        binding.inc4Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(!isChecked ? "要" : "不要");
            }
        });
    }

    /**
     * Row 1 keeps its field editable for typed text. Rows 2 to 4 are locked and filled only by the
     * radio listeners. An empty tips1 makes the clause start with the chosen answer.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("本次运输的货物为");
        binding.inc1Ly.etContent1.setHint("");
        binding.inc1Ly.tvTips2.setText("产品");

        binding.inc2Ly.tvTips1.setText("货物");
        binding.inc2Ly.etContent1.setFocusable(false);
        binding.inc2Ly.tvTips2.setText("堆叠放置");
        binding.inc2Ly.radio1Rb.setText("可以");
        binding.inc2Ly.radio2Rb.setText("不可以");

        binding.inc3Ly.tvTips1.setText("");
        binding.inc3Ly.etContent1.setFocusable(false);
        binding.inc3Ly.tvTips2.setText("为货物购买保险");
        binding.inc3Ly.radio1Rb.setText("要");
        binding.inc3Ly.radio2Rb.setText("不要");

        binding.inc4Ly.tvTips1.setText("");
        binding.inc4Ly.etContent1.setFocusable(false);
        binding.inc4Ly.tvTips2.setText("提供运输发票");
        binding.inc4Ly.radio1Rb.setText("要");
        binding.inc4Ly.radio2Rb.setText("不要");
    }

    /**
     * Shrinks characters 8 to 18 of the generate text to 70% size. setSpan throws
     * IndexOutOfBoundsException if the layout text has fewer than 19 characters.
     */
    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    /**
     * Appends tips1 + value + tips2 + a full-width comma for each row whose trimmed value is
     * non-empty. For example, choosing 要 in row 3 adds 要为货物购买保险，.
     */
    private void genDesContent() {
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim()))
                content += tips1[i].getText().toString().trim() + edits[i].getText().toString().trim() + tips2[i].getText().toString().trim() + "，";
        }
        // Other text closes the sentence with a full stop after the last comma. Otherwise the
        // trailing comma becomes the full stop. If every row is empty and there is no other text,
        // an empty string is returned.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim()))
            content += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        else if (!TextUtils.isEmpty(content))
            content = content.substring(0, content.length() - 1) + "。";
        Log.e("DesContent", content);
        Intent data = new Intent();
        data.putExtra("key_data", content);
        // The result is set before finish. Leaving through the back button returns no result.
        setResult(RESULT_OK, data);
        finish();
    }
}
