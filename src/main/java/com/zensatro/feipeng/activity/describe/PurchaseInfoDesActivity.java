/*
 * Shows a purchase-description form of fourteen sentence rows, each made of a prefix label, an
 * input and a suffix label, and returns the sentence built from them to the calling activity.
 * actionStart opens the screen for a result, and onCreate inflates the binding before initView
 * uses it. initView gathers the rows into three parallel arrays, wires the choice buttons, fills
 * the fixed wording and styles the generate button. Choice rows have locked inputs that only their
 * buttons fill, while the other rows take typed text. The generate click joins every filled row,
 * plus the free text, into one string and finishes with it as the result.
 */
package com.zensatro.feipeng.activity.describe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.BaseActivity;
import com.zensatro.feipeng.databinding.ActivityPurchaseInfoDesBinding;

/**
 * 类说明：采购信息-快速生成描述
 */
public class PurchaseInfoDesActivity extends BaseActivity {


    /**
     * Assigned in onCreate and read by every other method, so none of them may run before
     * setContentView.
     */
    ActivityPurchaseInfoDesBinding binding;


    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException; the generated text comes back to its onActivityResult under reqCode.
     */
    public static void actionStart(Context context,int reqCode){
        Intent it = new Intent(context,PurchaseInfoDesActivity.class);
        ((Activity)context).startActivityForResult(it,reqCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, which dereferences binding for every view it touches.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_info_des);

        initView();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.title.setText("快速填写描述");
        // Leaving by the back arrow sets no result, so the caller receives the default
        // RESULT_CANCELED with no data.
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The three arrays are parallel: index i in edits, tips1 and tips2 is the same row, and
        // this order sets the order of clauses in the generated text. Row inc05 sits between inc5
        // and inc6. A new row must be added at the same index in all three, or genDesContent pairs
        // the wrong labels or goes past the end of a shorter array.
        edits = new EditText[]{binding.inc1Ly.etContent1,
                binding.inc2Ly.etContent1,
                binding.inc3Ly.etContent1,
                binding.inc4Ly.etContent1,
                binding.inc5Ly.etContent1,
                binding.inc05Ly.etContent1,

                binding.inc6Ly.etContent1,
                binding.inc7Ly.etContent1,
                binding.inc8Ly.etContent1,
                binding.inc9Ly.etContent1,
                binding.inc10Ly.etContent1,
                binding.inc11Ly.etContent1,
                binding.inc12Ly.etContent1,
                binding.inc13Ly.etContent1};
        tips1 = new TextView[]{
                binding.inc1Ly.tvTips1,
                binding.inc2Ly.tvTips1,
                binding.inc3Ly.tvTips1,
                binding.inc4Ly.tvTips1,
                binding.inc5Ly.tvTips1,
                binding.inc05Ly.tvTips1,
                binding.inc6Ly.tvTips1,
                binding.inc7Ly.tvTips1,
                binding.inc8Ly.tvTips1,
                binding.inc9Ly.tvTips1,
                binding.inc10Ly.tvTips1,
                binding.inc11Ly.tvTips1,
                binding.inc12Ly.tvTips1,
                binding.inc13Ly.tvTips1};
        tips2 = new TextView[]{
                binding.inc1Ly.tvTips2,
                binding.inc2Ly.tvTips2,
                binding.inc3Ly.tvTips2,
                binding.inc4Ly.tvTips2,
                binding.inc5Ly.tvTips2,
                binding.inc05Ly.tvTips2,
                binding.inc6Ly.tvTips2,
                binding.inc7Ly.tvTips2,
                binding.inc8Ly.tvTips2,
                binding.inc9Ly.tvTips2,
                binding.inc10Ly.tvTips2,
                binding.inc11Ly.tvTips2,
                binding.inc12Ly.tvTips2,
                binding.inc13Ly.tvTips2};
        // Only this button produces a result; until it is pressed, nothing typed or chosen leaves
        // the screen.
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });

        setRBListener();
        setDesContent();
        // Reads the button's current text, so it relies on the layout having set that text
        // already.
        setGenerateTvStyle();
    }

    // 单选相关监听
    private void setRBListener(){
        // A two-way choice writes the word for its state into the locked input. Its paired
        // listener on radio2Rb maps the same state to the same word, so whichever fires last
        // agrees.
        binding.inc1Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc1Ly.etContent1.setText(isChecked ? "贸易" : "生产");
            }
        });
        binding.inc6Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc6Ly.etContent1.setText(isChecked ?  "有" : "没有");
            }
        });
        binding.inc7Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked ?  "要" : "不要");
            }
        });
        // Three-way rows use the group listener. checkedId is the id of a child of this group
        // only, so the shared radio ids select within this row alone. An id outside the cases,
        // such as -1 after the group is cleared, leaves the text unchanged.
        binding.inc8Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1_rb:
                        binding.inc8Ly.etContent1.setText("小型");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc8Ly.etContent1.setText("中型");
                        break;
                    case R.id.radio_3_rb:
                        binding.inc8Ly.etContent1.setText("大型");
                        break;
                }
            }
        });
        // The rate is written with its percent sign because the suffix label carries only the rest
        // of the phrase.
        binding.inc9Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1_rb:
                        binding.inc9Ly.etContent1.setText("3%");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc9Ly.etContent1.setText("6%");
                        break;
                    case R.id.radio_3_rb:
                        binding.inc9Ly.etContent1.setText("11%");
                        break;
                    case R.id.radio_4_rb:
                        binding.inc9Ly.etContent1.setText("13%");
                        break;
                    case R.id.radio_5_rb:
                        binding.inc9Ly.etContent1.setText("17%");
                        break;
                }
            }
        });
        binding.inc10Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc10Ly.etContent1.setText(isChecked ?  "要" : "不要");
            }
        });
        binding.inc11Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc11Ly.etContent1.setText(isChecked ?  "要" : "不要");
            }
        });
        binding.inc12Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc12Ly.etContent1.setText(isChecked ?  "可以" : "不可以");
            }
        });
        // Only the bare number is written even though the buttons read "30天". The suffix label
        // supplies "天", so choosing the second button yields the clause "付款条件为月结60天".
        binding.inc13Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1_rb:
                        binding.inc13Ly.etContent1.setText("30");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc13Ly.etContent1.setText("60");
                        break;
                    case R.id.radio_3_rb:
                        binding.inc13Ly.etContent1.setText("90");
                        break;
                    case R.id.radio_4_rb:
                        binding.inc13Ly.etContent1.setText("120");
                        break;
                }
            }
        });

        // 反向
        binding.inc1Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Mirror of the radio1Rb listener. When the choice moves from radio1Rb to radio2Rb,
            // radio1Rb unchecked writes "生产" and radio2Rb checked writes "生产" too, so the result
            // does not depend on which fires first.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc1Ly.etContent1.setText(!isChecked ? "贸易" : "生产");
            }
        });
        binding.inc6Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc6Ly.etContent1.setText(!isChecked ?  "有" : "没有");
            }
        });
        binding.inc7Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(!isChecked ?  "要" : "不要");
            }
        });
        binding.inc10Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc10Ly.etContent1.setText(!isChecked ?  "要" : "不要");
            }
        });
        binding.inc11Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc11Ly.etContent1.setText(!isChecked ?  "要" : "不要");
            }
        });
        binding.inc12Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc12Ly.etContent1.setText(!isChecked ?  "可以" : "不可以");
            }
        });
    }

    // 设置表单描述内容
    private void setDesContent(){
        // setFocusable(false) keeps the keyboard off choice rows, so their value comes only from
        // the button listeners. Rows 2 to 5 and 05 stay editable, and setHint("") clears any hint
        // the shared row layout supplies.
        binding.inc1Ly.tvTips1.setText("本公司是");
        binding.inc1Ly.etContent1.setFocusable(false);
        binding.inc1Ly.tvTips2.setText("型的公司");
        binding.inc1Ly.radio1Rb.setText("贸易");
        binding.inc1Ly.radio2Rb.setText("生产");

        binding.inc2Ly.tvTips1.setText("成立于");
        binding.inc2Ly.etContent1.setHint("请填日期");
        binding.inc2Ly.tvTips2.setText("年");

        binding.inc3Ly.tvTips1.setText("注册资本");
        binding.inc3Ly.etContent1.setHint("");
        binding.inc3Ly.tvTips2.setText("万元");

        binding.inc4Ly.tvTips1.setText("采购此批物料是用于生产");
        binding.inc4Ly.etContent1.setHint("");
        binding.inc4Ly.tvTips2.setText("的材料");

        binding.inc5Ly.tvTips1.setText("产品生产周期约");
        binding.inc5Ly.etContent1.setHint("");
        binding.inc5Ly.tvTips2.setText("月");

        binding.inc05Ly.tvTips1.setText("每月采购数量约");
        binding.inc05Ly.etContent1.setHint("");
        binding.inc05Ly.tvTips2.setText("套");

        binding.inc6Ly.tvTips1.setText("目前");
        binding.inc6Ly.etContent1.setFocusable(false);
        binding.inc6Ly.tvTips2.setText("实物样品");
        binding.inc6Ly.radio1Rb.setText("有");
        binding.inc6Ly.radio2Rb.setText("没有");

        // An empty prefix makes this clause start with the chosen word, for example "要开发模具和治具".
        binding.inc7Ly.tvTips1.setText("");
        binding.inc7Ly.etContent1.setFocusable(false);
        binding.inc7Ly.tvTips2.setText("开发模具和治具");
        binding.inc7Ly.radio1Rb.setText("要");
        binding.inc7Ly.radio2Rb.setText("不要");

        binding.inc8Ly.tvTips1.setText("要求承接供应商具备");
        binding.inc8Ly.etContent1.setFocusable(false);
        binding.inc8Ly.tvTips2.setText("生产规模");
        binding.inc8Ly.radio1Rb.setText("小型");
        binding.inc8Ly.radio2Rb.setText("中型");
        binding.inc8Ly.radio3Rb.setText("大型");

        binding.inc9Ly.tvTips1.setText("供应商要能开具");
        binding.inc9Ly.etContent1.setFocusable(false);
        binding.inc9Ly.tvTips2.setText("的增值税发票");
        binding.inc9Ly.radio1Rb.setText("3%");
        binding.inc9Ly.radio2Rb.setText("6%");
        binding.inc9Ly.radio3Rb.setText("11%");
        binding.inc9Ly.radio4Rb.setText("13%");
        binding.inc9Ly.radio5Rb.setText("17%");
        // Row 9 is the only row set to show five choices here; row 13 shows four and row 12 hides
        // its third button.
        binding.inc9Ly.radio4Rb.setVisibility(View.VISIBLE);
        binding.inc9Ly.radio5Rb.setVisibility(View.VISIBLE);

        binding.inc10Ly.tvTips1.setText("供应商");
        binding.inc10Ly.etContent1.setFocusable(false);
        binding.inc10Ly.tvTips2.setText("有ISO认证要求");
        binding.inc10Ly.radio1Rb.setText("要");
        binding.inc10Ly.radio2Rb.setText("不要");

        binding.inc11Ly.tvTips1.setText("供应商");
        binding.inc11Ly.etContent1.setFocusable(false);
        binding.inc11Ly.tvTips2.setText("配合打样");
        binding.inc11Ly.radio1Rb.setText("要");
        binding.inc11Ly.radio2Rb.setText("不要");

        binding.inc12Ly.tvTips1.setText("供应商不具备的生产工艺");
        binding.inc12Ly.etContent1.setFocusable(false);
        binding.inc12Ly.tvTips2.setText("委外处理");
        binding.inc12Ly.radio1Rb.setText("可以");
        binding.inc12Ly.radio2Rb.setText("不可以");
        binding.inc12Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc13Ly.tvTips1.setText("付款条件为月结");
        binding.inc13Ly.etContent1.setFocusable(false);
        binding.inc13Ly.tvTips2.setText("天");
        binding.inc13Ly.radio1Rb.setText("30天");
        binding.inc13Ly.radio2Rb.setText("60天");
        binding.inc13Ly.radio3Rb.setText("90天");
        binding.inc13Ly.radio4Rb.setText("120天");
        binding.inc13Ly.radio4Rb.setVisibility(View.VISIBLE);
    }

    // 给“点击一键生成”设置部分字体大小
    private void setGenerateTvStyle(){
        // The span covers characters 8 up to but not including 19 and scales them to 70 %. The
        // button text must be at least 19 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    /**
     * Declared after use but assigned in initView, which runs before any click can reach
     * genDesContent.
     */
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;


    // 点击 “一键生成” 事件
    private void genDesContent(){
        // Each row whose trimmed input is non-blank adds prefix, value, suffix and a full-width
        // comma, and blank rows are skipped entirely. With only row 1 as "贸易" and row 2 as "2010",
        // the loop yields "本公司是贸易型的公司，成立于2010年，".
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())){
                content += tips1[i].getText().toString().trim()+
                        edits[i].getText().toString().trim()+
                        tips2[i].getText().toString().trim()+"，";
            }
        }

        // Free text is appended after the last comma and ends with "。". Without it, the trailing
        // comma is swapped for "。", giving "…成立于2010年。". When both are empty, the result is the
        // empty string.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())){
            content += binding.incOtherLy.etOther.getText().toString().trim()+"。";
        }else if (!TextUtils.isEmpty(content)){
            // content is non-empty only through the loop, which always ends it with "，", so
            // dropping the last character removes exactly that comma.
            content = content.substring(0,(content.length()-1))+"。";
        }

        Log.e("DesContent","" + content);

        Intent data = new Intent();
        // The caller reads the text under "key_data". RESULT_OK is sent even when the string is
        // empty, so callers must check for that themselves.
        data.putExtra("key_data",content);
        setResult(RESULT_OK,data);
        finish();
    }

}
