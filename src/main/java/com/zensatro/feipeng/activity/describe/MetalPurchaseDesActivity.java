/*
 * Collects a short product description from ten fixed rows, each made of a prefix label, an input
 * field and a suffix label, plus a free-text "other" field, and returns the joined sentence to the
 * screen that started it. onCreate binds the layout and calls initView, which gathers each row's
 * three views into parallel arrays, wires the radio buttons to write their wording into the row's
 * field, fills in the row labels and restyles the generate button. Tapping that button runs
 * genDesContent, which walks the arrays by index, puts the result in an Intent and finishes. The
 * arrays must stay aligned row for row for the output to read correctly.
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
import com.zensatro.feipeng.databinding.ActivityMetalPurDesBinding;

public class MetalPurchaseDesActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView runs; every other method reads views through it, so
     * none of them may run before onCreate.
     */
    ActivityMetalPurDesBinding binding;

    /**
     * Index i in edits, tips1 and tips2 all refer to the same row (inc1Ly at 0 through inc10Ly at
     * 9); genDesContent assumes equal length and identical order.
     */
    private EditText[] edits;

    private TextView[] tips1;

    private TextView[] tips2;

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException; the joined text comes back to that activity's onActivityResult under the
     * given request code.
     */
    public static void actionStart(Context context, int code) {
        Intent it = new Intent(context, MetalPurchaseDesActivity.class);
        ((Activity) context).startActivityForResult(it, code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which dereferences it immediately.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_metal_pur_des);
        initView();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.title.setText("快速填写描述");
        // Leaving through this button finishes without calling setResult, so the caller receives
        // RESULT_CANCELED and no data.
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order here defines row order in the generated sentence, so rows 1 to 10 must be listed
        // in sequence, matching tips1 and tips2 below.
        edits = new EditText[]{binding.inc1Ly.etContent1, binding.inc2Ly.etContent1, binding.inc3Ly.etContent1,
                binding.inc4Ly.etContent1, binding.inc5Ly.etContent1, binding.inc6Ly.etContent1,
                binding.inc7Ly.etContent1, binding.inc8Ly.etContent1, binding.inc9Ly.etContent1,
                binding.inc10Ly.etContent1};
        tips1 = new TextView[]{binding.inc1Ly.tvTips1, binding.inc2Ly.tvTips1, binding.inc3Ly.tvTips1,
                binding.inc4Ly.tvTips1, binding.inc5Ly.tvTips1, binding.inc6Ly.tvTips1,
                binding.inc7Ly.tvTips1, binding.inc8Ly.tvTips1, binding.inc9Ly.tvTips1,
                binding.inc10Ly.tvTips1};
        tips2 = new TextView[]{binding.inc1Ly.tvTips2, binding.inc2Ly.tvTips2, binding.inc3Ly.tvTips2,
                binding.inc4Ly.tvTips2, binding.inc5Ly.tvTips2, binding.inc6Ly.tvTips2,
                binding.inc7Ly.tvTips2, binding.inc8Ly.tvTips2, binding.inc9Ly.tvTips2,
                binding.inc10Ly.tvTips2};
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });
        // Listeners are attached before the labels are set; setDesContent only changes radio text,
        // not checked state, so no listener fires during setup and every field starts empty.
        setRBListener();
        setDesContent();
        setGenerateTvStyle();
    }

    /**
     * Rows 2 and 6 get no listeners because they take typed input; every other row's field is
     * filled only from these callbacks. radio1 writes the affirmative wording when checked and the
     * negative when unchecked.
     */
    private void setRBListener() {
        binding.inc1Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc1Ly.etContent1.setText(isChecked ? "是" : "不是");
            }
        });
        binding.inc3Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        // radio2 mirrors radio1: checked writes the negative wording, unchecked the affirmative.
        // If checking one button unchecks the other, both callbacks write the same word, so the
        // final text does not depend on which fires first.
        binding.inc1Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc1Ly.etContent1.setText(isChecked ? "不是" : "是");
            }
        });
        binding.inc3Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(isChecked ? "不是" : "是");
            }
        });
        binding.inc4Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(isChecked ? "不是" : "是");
            }
        });
        binding.inc5Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(isChecked ? "不一致" : "一致");
            }
        });
        binding.inc7Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked ? "没有" : "有");
            }
        });
        binding.inc8Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked ? "没有" : "有");
            }
        });
        binding.inc9Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc9Ly.etContent1.setText(isChecked ? "没有" : "有");
            }
        });
        binding.inc10Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc10Ly.etContent1.setText(isChecked ? "不可以" : "可以");
            }
        });
    }

    /**
     * Sets the visible wording of every row; this text is also what genDesContent concatenates, so
     * editing a label changes the generated sentence.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("此材料");
        // Radio rows are made non-focusable so the user cannot type into them and their value
        // comes only from the radio listeners.
        binding.inc1Ly.etContent1.setFocusable(false);
        binding.inc1Ly.tvTips2.setText("全新的物料");
        binding.inc1Ly.radio1Rb.setText("是");
        binding.inc1Ly.radio2Rb.setText("不是");
        binding.inc2Ly.tvTips1.setText("材料的实际厚度是");
        // Row 2 stays focusable for a typed number; the hint is not part of getText, so an
        // untouched field stays empty and the row is skipped.
        binding.inc2Ly.etContent1.setHint("请填写数值");
        binding.inc2Ly.tvTips2.setText("mm");
        binding.inc3Ly.tvTips1.setText("材料的宽度规格");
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
        // Hiding the view does not keep genDesContent from reading it, so the text is also cleared
        // below to keep nothing of it in the output.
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
        // Same pattern as row 6, but for the prefix, so row 10 produces only the chosen wording
        // followed by its suffix.
        binding.inc10Ly.tvTips1.setVisibility(View.GONE);
        binding.inc10Ly.tvTips1.setText("");
        binding.inc10Ly.etContent1.setFocusable(false);
        binding.inc10Ly.tvTips2.setText("做外观件使用");
        binding.inc10Ly.radio1Rb.setText("可以");
        binding.inc10Ly.radio2Rb.setText("不可以");
    }

    /**
     * Shrinks characters at indices 8 through 18 (end index 19 is exclusive) of the button's
     * current text to 70% size. The text must be at least 19 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }


    /**
     * Builds one string from rows whose trimmed input is non-empty; an empty row is skipped
     * entirely, including its labels. Example: row 2 with input " 1.5 " contributes prefix + "1.5"
     * + "mm" + a full-width comma, all trimmed.
     */
    private void genDesContent() {
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                content += (tips1[i].getText().toString().trim() + edits[i].getText().toString().trim() +
                        tips2[i].getText().toString().trim() + "，");
            }
        }
        // When the "other" text is present it is appended with a full-width period, and the last
        // row's comma stays in front of it as a separator.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            content += (binding.incOtherLy.etOther.getText().toString().trim() + "。");
        } else if (!TextUtils.isEmpty(content)) {
            // Reached only when rows produced text and "other" is empty; the final character is
            // always the comma added by the loop, so it is swapped for a period. If both are
            // empty, content stays "" and is still returned with RESULT_OK.
            content = content.substring(0, content.length() - 1) + "。";
        }
        // Logged at error level under the tag DesContent, so the generated text also appears in
        // logcat.
        Log.e("DesContent", content);
        Intent data = new Intent();
        // The caller must read the extra with this same key.
        data.putExtra("key_data", content);
        // The result must be set before finish so it is delivered to the caller.
        setResult(RESULT_OK, data);
        finish();
    }
}
