/*
 * Builds a Chinese description of leftover metal material from ten labelled fill-in rows and a
 * free-text field, and returns it to the caller as an activity result. actionStart launches the
 * screen for a result. initView gathers each row's input field and its two labels into three
 * parallel arrays, sets the label texts, and ties each yes/no radio pair to its row's field.
 * Tapping the generate button makes genDesContent join the filled rows into one sentence, return
 * it under "key_data" and close the screen.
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
import com.zensatro.feipeng.databinding.ActivityMetalOddSupDesBinding;

//金属边角料
public class MetalOddSupDesActivity extends BaseActivity {

    /**
     * The context is cast to Activity, so calling this with any other Context throws
     * ClassCastException. The result reaches the caller's onActivityResult under the given
     * requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, MetalOddSupDesActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    ActivityMetalOddSupDesBinding binding;
    /**
     * Index i of edits, tips1 and tips2 all belong to row inc(i+1)Ly, so the order of the array
     * literals sets the order of clauses in the generated sentence.
     */
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_metal_odd_sup_des);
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
        // These arrays are filled before the generate button gets its listener, so genDesContent
        // never sees them null.
        edits = new EditText[]{binding.inc1Ly.etContent1, binding.inc2Ly.etContent1, binding.inc3Ly.etContent1, binding.inc4Ly.etContent1, binding.inc5Ly.etContent1
                , binding.inc6Ly.etContent1, binding.inc7Ly.etContent1, binding.inc8Ly.etContent1, binding.inc9Ly.etContent1, binding.inc10Ly.etContent1};
        tips1 = new TextView[]{binding.inc1Ly.tvTips1, binding.inc2Ly.tvTips1, binding.inc3Ly.tvTips1, binding.inc4Ly.tvTips1, binding.inc5Ly.tvTips1
                , binding.inc6Ly.tvTips1, binding.inc7Ly.tvTips1, binding.inc8Ly.tvTips1, binding.inc9Ly.tvTips1, binding.inc10Ly.tvTips1};
        tips2 = new TextView[]{binding.inc1Ly.tvTips2, binding.inc2Ly.tvTips2, binding.inc3Ly.tvTips2, binding.inc4Ly.tvTips2, binding.inc5Ly.tvTips2
                , binding.inc6Ly.tvTips2, binding.inc7Ly.tvTips2, binding.inc8Ly.tvTips2, binding.inc9Ly.tvTips2, binding.inc10Ly.tvTips2};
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
     * Rows 3, 4, 5, 7, 8, 9 and 10 have a radio pair; rows 1, 2 and 6 get no listener and are
     * typed by hand. Both buttons of a row write the same field, with radio2 inverting its flag.
     * Whichever event fires last therefore sets the text, and both outcomes agree: checking radio2
     * on row 3 gives true, so the field shows "不是", and radio1 turning unchecked gives false,
     * which also writes "不是".
     */
    private void setRBListener() {
        binding.inc3Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("rbbtn", isChecked + ":rb1=" + (isChecked ? "是" : "不是"));
                binding.inc3Ly.etContent1.setText(isChecked ? "是" : "不是");
            }
        });
        binding.inc4Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(isChecked ? "是" : "不是");
            }
        });
        binding.inc5Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(isChecked ? "一致" : "不一致");
            }
        });
        binding.inc7Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });
        binding.inc8Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });
        binding.inc9Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc9Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });
        binding.inc10Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc10Ly.etContent1.setText(isChecked ? "可以" : "不可以");
            }
        });
        // Inverted from the radio1 listeners: a checked radio2 writes the negative word.
        binding.inc3Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("rbbtn", !isChecked + ":rb2=" + (!isChecked ? "是" : "不是"));
                binding.inc3Ly.etContent1.setText(!isChecked ? "是" : "不是");
            }
        });
        binding.inc4Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(!isChecked ? "是" : "不是");
            }
        });
        binding.inc5Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(!isChecked ? "一致" : "不一致");
            }
        });
        binding.inc7Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });
        binding.inc8Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });
        binding.inc9Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc9Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });
        binding.inc10Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc10Ly.etContent1.setText(!isChecked ? "可以" : "不可以");
            }
        });
    }

    /**
     * Sets each row's lead-in label, hint or button captions and trailing label, so that a row
     * reads as one clause. For example, row 2 with "1.5" reads "材料的实际厚度是1.5mm".
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("此材料是生产");
        binding.inc1Ly.etContent1.setHint("请填写所需内容");
        binding.inc1Ly.tvTips2.setText("剩余的物料");

        binding.inc2Ly.tvTips1.setText("材料的实际厚度是");
        binding.inc2Ly.etContent1.setHint("请填写数值");
        binding.inc2Ly.tvTips2.setText("mm");


        binding.inc3Ly.tvTips1.setText("材料的宽度规格");
        // Radio rows are made non-focusable, so the field takes its text from the buttons rather
        // than the keyboard. An untouched pair leaves the field empty, and genDesContent then
        // skips that row.
        binding.inc3Ly.etContent1.setFocusable(false);
        binding.inc3Ly.tvTips2.setText("完全统一");
        binding.inc3Ly.radio1Rb.setText("是");
        binding.inc3Ly.radio2Rb.setText("不是");

        binding.inc4Ly.tvTips1.setText("材料的长度规格");
        binding.inc4Ly.etContent1.setFocusable(false);
        binding.inc4Ly.tvTips2.setText("完全统一");
        binding.inc4Ly.radio1Rb.setText("是");
        binding.inc4Ly.radio2Rb.setText("不是");

        binding.inc5Ly.tvTips1.setText("表面的发丝方向");
        binding.inc5Ly.etContent1.setFocusable(false);
        binding.inc5Ly.tvTips2.setText("的");
        binding.inc5Ly.radio1Rb.setText("一致");
        binding.inc5Ly.radio2Rb.setText("不一致");


        binding.inc6Ly.tvTips1.setText("表面实际的颜色为");
        binding.inc6Ly.etContent1.setHint("请填写具体颜色");
        // Row 6 has no trailing label. The text is also cleared because genDesContent reads
        // getText() regardless of visibility.
        binding.inc6Ly.tvTips2.setVisibility(View.GONE);
        binding.inc6Ly.tvTips2.setText("");


        binding.inc7Ly.tvTips1.setText("表面");
        binding.inc7Ly.etContent1.setFocusable(false);
        binding.inc7Ly.tvTips2.setText("生锈");
        binding.inc7Ly.radio1Rb.setText("有");
        binding.inc7Ly.radio2Rb.setText("没有");


        binding.inc8Ly.tvTips1.setText("表面");
        binding.inc8Ly.etContent1.setFocusable(false);
        binding.inc8Ly.tvTips2.setText("贴膜处理");
        binding.inc8Ly.radio1Rb.setText("有");
        binding.inc8Ly.radio2Rb.setText("没有");


        binding.inc9Ly.tvTips1.setText("表面");
        binding.inc9Ly.etContent1.setFocusable(false);
        binding.inc9Ly.tvTips2.setText("变形划伤");
        binding.inc9Ly.radio1Rb.setText("有");
        binding.inc9Ly.radio2Rb.setText("没有");


        // Row 10 has no lead-in. Clearing the text keeps it out of the sentence, since only
        // visibility changes otherwise.
        binding.inc10Ly.tvTips1.setVisibility(View.GONE);
        binding.inc10Ly.tvTips1.setText("");
        binding.inc10Ly.etContent1.setFocusable(false);
        binding.inc10Ly.tvTips2.setText("做外观件使用");
        binding.inc10Ly.radio1Rb.setText("可以");
        binding.inc10Ly.radio2Rb.setText("不可以");
    }

    /**
     * Takes the button text from the layout and shrinks characters 8 to 18 (the end index 19 is
     * exclusive) to 70% size. setSpan throws IndexOutOfBoundsException if that text is shorter
     * than 19 characters.
     */
    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    //生成描述文本
    private void genDesContent() {
        // Starts empty. Each row adds a clause only when its trimmed field is non-empty.
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                // Each clause is lead-in + value + trailing label + a full-width comma. For
                // example, row 7 with radio1 checked adds "表面有生锈，".
                content += tips1[i].getText().toString().trim() + edits[i].getText().toString().trim() + tips2[i].getText().toString().trim() + "，";
            }
        }
        // When the free-text field is filled, it is appended with a full stop. The last row's
        // comma is kept, so it joins the extra text as one more clause, as in "...生锈，其他。".
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            content += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        } else if (!TextUtils.isEmpty(content)) {//描述文本自动去掉最后的逗号，然后加句号
            // This branch runs only when rows contributed and the extra field is empty. The
            // content then always ends with the comma from the loop, which is swapped for "。".
            // When everything is empty, content stays "" and is still returned.
            content = content.substring(0, content.length() - 1) + "。";
        }
        Log.e("DesContent", content);
        Intent data = new Intent();
        // The caller reads the finished sentence from the "key_data" extra. It is sent with
        // RESULT_OK even when it is empty.
        data.putExtra("key_data", content);
        setResult(RESULT_OK, data);
        finish();
    }
}
