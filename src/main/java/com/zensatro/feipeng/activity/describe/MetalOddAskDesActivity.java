/*
 * Builds a one-sentence purchase description for metal material from fill-in-the-blank rows and
 * returns it to the activity that started this screen. initView groups the included row views into
 * parallel arrays, sets the fixed labels and hints, and wires the radio buttons and the generate
 * button. There are six single-value rows and three min-to-max range rows (thickness, width,
 * length). The radio listeners write a fixed word into a row's read-only field. genDesContent
 * joins the filled rows in array order and hands the string back with RESULT_OK.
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
import com.zensatro.feipeng.databinding.ActivityMetalOddAskDesBinding;

public class MetalOddAskDesActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initView runs; every view lookup in this class goes through it.
     */
    ActivityMetalOddAskDesBinding binding;
    /**
     * Input fields of the six single-value rows (inc1, inc5 to inc9), index-aligned with tips1 and
     * tips2. Index 0 is typed freely, while indexes 1 to 5 are filled only by the radio listeners.
     */
    private EditText[] edits;
    /**
     * Lower-bound fields of the range rows inc2 to inc4; edits2 holds the upper bounds at the same
     * indexes.
     */
    private EditText[] edits1;
    private EditText[] edits2;
    /**
     * Text placed before (tips1) and after (tips2) the value of the single-value row at the same
     * index in edits.
     */
    private TextView[] tips1;
    private TextView[] tips2;
    /**
     * For range row j: tipsv1 precedes the lower bound, tipsv2 sits between the bounds, and tipsv3
     * follows the upper bound.
     */
    private TextView[] tipsv1;
    private TextView[] tipsv2;
    private TextView[] tipsv3;

    /**
     * Casts context to Activity, so passing any other Context throws ClassCastException. The
     * caller receives the description in onActivityResult under requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, MetalOddAskDesActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_metal_odd_ask_des);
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
        // Array order decides sentence order. genDesContent walks edits by index and inserts the
        // range rows just before index 1, giving purpose, then the ranges, then the surface rows.
        edits = new EditText[]{binding.inc1Ly.etContent1, binding.inc5Ly.etContent1, binding.inc6Ly.etContent1, binding.inc7Ly.etContent1,
                binding.inc8Ly.etContent1, binding.inc9Ly.etContent1};
        tips1 = new TextView[]{binding.inc1Ly.tvTips1, binding.inc5Ly.tvTips1, binding.inc6Ly.tvTips1, binding.inc7Ly.tvTips1,
                binding.inc8Ly.tvTips1, binding.inc9Ly.tvTips1};
        tips2 = new TextView[]{binding.inc1Ly.tvTips2, binding.inc5Ly.tvTips2, binding.inc6Ly.tvTips2, binding.inc7Ly.tvTips2,
                binding.inc8Ly.tvTips2, binding.inc9Ly.tvTips2};
        edits1 = new EditText[]{binding.inc2Ly.etContent1, binding.inc3Ly.etContent1, binding.inc4Ly.etContent1};
        edits2 = new EditText[]{binding.inc2Ly.etContent2, binding.inc3Ly.etContent2, binding.inc4Ly.etContent2};
        tipsv1 = new TextView[]{binding.inc2Ly.tvTips1, binding.inc3Ly.tvTips1, binding.inc4Ly.tvTips1};
        tipsv2 = new TextView[]{binding.inc2Ly.tvTips2, binding.inc3Ly.tvTips2, binding.inc4Ly.tvTips2};
        tipsv3 = new TextView[]{binding.inc2Ly.tvTips3, binding.inc3Ly.tvTips3, binding.inc4Ly.tvTips3};
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genDesContent();
            }
        });
        // The listeners and labels are set before any user input. setGenerateTvStyle reads the
        // button text that the layout supplied.
        setRBListener();
        setDesContent();
        setGenerateTvStyle();
    }

    /**
     * Each of rows inc5 to inc9 has two buttons writing into the same field. When one button turns
     * on as the other turns off, both callbacks write the same word, so the field ends up correct
     * whichever callback runs last.
     */
    private void setRBListener() {
        binding.inc5Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(isChecked ?
                        "可以" : "不可以");
            }
        });
        binding.inc6Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc6Ly.etContent1.setText(isChecked ?
                        "有" : "没有");
            }
        });
        binding.inc7Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked ?
                        "需要" : "不需要");
            }
        });
        binding.inc8Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked ?
                        "准许" : "不准许");
            }
        });
        binding.inc9Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc9Ly.etContent1.setText(isChecked ?
                        "是" : "不是");
            }
        });
        binding.inc5Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(isChecked ?
                        "不可以" : "可以");
            }
        });
        binding.inc6Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc6Ly.etContent1.setText(isChecked ?
                        "没有" : "有");
            }
        });
        binding.inc7Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked ?
                        "不需要" : "需要");
            }
        });
        binding.inc8Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked ?
                        "不准许" : "准许");
            }
        });
        binding.inc9Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc9Ly.etContent1.setText(isChecked ?
                        "不是" : "是");
            }
        });
    }

    /**
     * Besides the labels, rows inc5 to inc9 get non-focusable fields so their text comes only from
     * the radio buttons.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("求购此材料是用于生产");
        binding.inc1Ly.etContent1.setHint("请填写所需内容");
        binding.inc1Ly.tvTips2.setText("的物料");
        binding.inc2Ly.tvTips1.setText("要求材料的实际厚度");
        binding.inc2Ly.etContent1.setHint("数值");
        binding.inc2Ly.tvTips2.setText("mm到");
        binding.inc2Ly.etContent2.setHint("数值");
        binding.inc2Ly.tvTips3.setText("mm之间");
        binding.inc3Ly.tvTips1.setText("要求材料的实际宽度");
        binding.inc3Ly.etContent1.setHint("数值");
        binding.inc3Ly.tvTips2.setText("mm到");
        binding.inc3Ly.etContent2.setHint("数值");
        binding.inc3Ly.tvTips3.setText("mm之间");
        binding.inc4Ly.tvTips1.setText("要求材料的实际长度");
        binding.inc4Ly.etContent1.setHint("数值");
        binding.inc4Ly.tvTips2.setText("mm到");
        binding.inc4Ly.etContent2.setHint("数值");
        binding.inc4Ly.tvTips3.setText("mm之间");
        binding.inc5Ly.tvTips1.setText("材料表面");
        binding.inc5Ly.etContent1.setFocusable(false);
        binding.inc5Ly.tvTips2.setText("轻微生锈");
        binding.inc5Ly.radio1Rb.setText("可以");
        binding.inc5Ly.radio2Rb.setText("不可以");
        binding.inc6Ly.tvTips1.setText("材料表面");
        binding.inc6Ly.etContent1.setFocusable(false);
        binding.inc6Ly.tvTips2.setText("发丝方向要求");
        binding.inc6Ly.radio1Rb.setText("有");
        binding.inc6Ly.radio2Rb.setText("没有");
        binding.inc7Ly.tvTips1.setText("材料表面");
        binding.inc7Ly.etContent1.setFocusable(false);
        binding.inc7Ly.tvTips2.setText("贴膜处理");
        binding.inc7Ly.radio1Rb.setText("需要");
        binding.inc7Ly.radio2Rb.setText("不需要");
        binding.inc8Ly.tvTips1.setText("材料表面");
        binding.inc8Ly.etContent1.setFocusable(false);
        binding.inc8Ly.tvTips2.setText("有划伤");
        binding.inc8Ly.radio1Rb.setText("准许");
        binding.inc8Ly.radio2Rb.setText("不准许");
        binding.inc9Ly.etContent1.setFocusable(false);
        binding.inc9Ly.tvTips2.setText("做外观件使用");
        binding.inc9Ly.radio1Rb.setText("是");
        binding.inc9Ly.radio2Rb.setText("不是");
        // Row inc9 has no prefix. Its label is emptied as well as hidden, so genDesContent adds
        // nothing before that row's value.
        binding.inc9Ly.tvTips1.setVisibility(View.GONE);
        binding.inc9Ly.tvTips1.setText("");
    }

    /**
     * Shrinks characters 8 through 18 of the button's own text to 70% size. setSpan throws
     * IndexOutOfBoundsException if that text is shorter than 19 characters.
     */
    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    /**
     * Each filled row becomes prefix + value + suffix followed by a full-width comma. For example,
     * a purpose value X plus thickness 1 to 2 gives tips1[0]+X+tips2[0], then
     * tipsv1[0]+1+tipsv2[0]+2+tipsv3[0], each ending in a comma. The last comma then becomes a
     * full stop unless the "other" text is appended.
     */
    private void genDesContent() {
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            // The range rows are emitted once, when the loop reaches index 1. This requires edits
            // to hold at least two entries, or the range rows are never added.
            if (i == 1) {
                for (int j = 0; j < edits1.length; j++) {
                    // A range row counts only when both bounds are non-blank after trimming. A row
                    // with just one bound filled is left out entirely.
                    if (!TextUtils.isEmpty(edits1[j].getText().toString().trim()) && !TextUtils.isEmpty(edits2[j].getText().toString().trim())) {
                        content = content + tipsv1[j].getText().toString().trim() + edits1[j].getText().toString().trim() +
                                tipsv2[j].getText().toString().trim() + edits2[j].getText().toString().trim() + tipsv3[j].getText().toString().trim() + "，";
                    }
                }
            }
            // Radio rows stay empty until a button has been toggled, so untouched surface
            // questions are skipped.
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                content = content + tips1[i].getText().toString().trim() + edits[i].getText().toString().trim() +
                        tips2[i].getText().toString().trim() + "，";
            }
        }
        // Extra text goes after the last comma and ends the sentence itself. Otherwise the
        // trailing comma is swapped for a full stop.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            content = content + binding.incOtherLy.etOther.getText().toString().trim() + "。";
        } else {
            // The guard avoids substring(0, -1) when no row was filled. In that case an empty
            // string is returned.
            if (!TextUtils.isEmpty(content)) {
                content = content.substring(0, content.length() - 1) + "。";
            }
        }
        Log.e("DesContent", content);
        Intent data = new Intent();
        // The caller reads the description under the key "key_data".
        data.putExtra("key_data", content);
        setResult(Activity.RESULT_OK, data);
        // setResult runs before finish so the caller gets RESULT_OK with the data. The back button
        // finishes without setting a result.
        this.finish();
    }
}
