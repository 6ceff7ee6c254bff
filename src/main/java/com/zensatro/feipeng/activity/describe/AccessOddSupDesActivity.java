/*
 * Shows a form of eight sentence rows for a supply offer and joins the filled rows into one
 * description string that is handed back to the caller. actionStart opens it for a result.
 * initView wires the title bar, gathers rows three to eight into three parallel arrays, attaches
 * the choice listeners and writes the row texts. Rows one and two each have three inputs and are
 * read straight from the binding. Rows three and five to eight are read-only and are filled only
 * by their radio buttons. The generate button runs genDesContent, which returns the sentence under
 * "key_data" with RESULT_OK and closes the screen.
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
import com.zensatro.feipeng.databinding.ActivityAccessOddSupDesBinding;

public class AccessOddSupDesActivity extends BaseActivity {

    ActivityAccessOddSupDesBinding binding;
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. resCode is the
     * request code the caller sees in onActivityResult.
     */
    public static void actionStart(Context context,int resCode) {
        Intent it = new Intent(context, AccessOddSupDesActivity.class);
        ((Activity)context).startActivityForResult(it, resCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_access_odd_sup_des);
        initView();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.title.setText("快速填写描述");
        // Back finishes without calling setResult, so the caller gets RESULT_CANCELED and no
        // "key_data".
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Index i of the three arrays holds row i+3's input, leading text and trailing text. Rows
        // one and two are kept out because each has three inputs; genDesContent adds them
        // separately on its first pass.
        edits = new EditText[]{binding.inc3Ly.etContent1,binding.inc4Ly.etContent1,
                binding.inc5Ly.etContent1,binding.inc6Ly.etContent1,
                binding.inc7Ly.etContent1,binding.inc8Ly.etContent1};
        tips1 = new TextView[]{binding.inc3Ly.tvTips1,binding.inc4Ly.tvTips1,
                binding.inc5Ly.tvTips1,binding.inc6Ly.tvTips1,
                binding.inc7Ly.tvTips1,binding.inc8Ly.tvTips1};
        tips2 = new TextView[]{binding.inc3Ly.tvTips2,binding.inc4Ly.tvTips2,
                binding.inc5Ly.tvTips2,binding.inc6Ly.tvTips2,
                binding.inc7Ly.tvTips2,binding.inc8Ly.tvTips2};
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });

        // setDesContent writes the row texts that genDesContent reads back, so changing a label
        // also changes the generated sentence.
        setRBListener();
        setDesContent();
        setGenerateTvStyle();

    }

    private void setRBListener() {
        // Row three's two buttons write agreeing text: radio1 checked and radio2 unchecked give
        // the same value. The field therefore ends the same whichever callback runs last. Until a
        // button changes state the field is empty and the row is dropped.
        binding.inc3Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(isChecked?"全新":"使用过");
            }
        });
        // Row five has two radio groups, so a click clears both groups and then re-checks the
        // clicked button, leaving one choice checked across both. The order matters, because
        // clearing after setChecked would uncheck it again. Click listeners are used instead of
        // check-change listeners, so the programmatic clearing does not overwrite the field text.
        binding.inc5Ly.radio2Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inc5Ly.etContent1.setText("正在使用");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio2Rb.setChecked(true);
            }
        });
        binding.inc5Ly.radio3Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inc5Ly.etContent1.setText("闲置放置");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio3Rb.setChecked(true);
            }
        });
        binding.inc5Ly.radio4Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.inc5Ly.etContent1.setText("良好仓储");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio4Rb.setChecked(true);
            }
        });
        // Rows six to eight follow row three's paired pattern. Each state of either button maps to
        // the same text, so the field is consistent once both callbacks have run.
        binding.inc6Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc6Ly.etContent1.setText(isChecked?"可以":"不可以");
            }
        });
        binding.inc7Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked?"可以":"不可以");
            }
        });
        binding.inc8Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked?"提供":"不提供");
            }
        });

        binding.inc3Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(isChecked?"使用过":"全新");
            }
        });
        binding.inc6Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc6Ly.etContent1.setText(isChecked?"不可以":"可以");
            }
        });
        binding.inc7Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked?"不可以":"可以");
            }
        });
        binding.inc8Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked?"不提供":"提供");
            }
        });
    }

    private void setDesContent() {
        // Row one reads as leading text, brand, "的", model, "的", device, then trailing text.
        // genDesContent uses all seven pieces only when all three inputs are filled.
        binding.inc1Ly.tvTips1.setText("此产品适用于");
        binding.inc1Ly.etContent1.setHint("品牌");
        binding.inc1Ly.tvTips2.setText("的");
        binding.inc1Ly.etContent2.setHint("型号");
        binding.inc1Ly.tvTips3.setText("的");
        binding.inc1Ly.etContent3.setHint("设备");
        binding.inc1Ly.tvTips4.setText("的物料");

        // Row two splits a date into year, month and day inputs, each followed by its unit label.
        // Blank hints leave the fields visually empty.
        binding.inc2Ly.tvTips1.setText("产品的出厂日期");
        binding.inc2Ly.etContent1.setHint("");
        binding.inc2Ly.tvTips2.setText("年");
        binding.inc2Ly.etContent2.setHint("");
        binding.inc2Ly.tvTips3.setText("月");
        binding.inc2Ly.etContent3.setHint("");
        binding.inc2Ly.tvTips4.setText("日");

        binding.inc3Ly.tvTips1.setText("产品");
        binding.inc3Ly.etContent1.setFocusable(false);//不可编辑
        binding.inc3Ly.tvTips2.setText("");
        binding.inc3Ly.radio1Rb.setText("全新");
        binding.inc3Ly.radio2Rb.setText("使用过");

        binding.inc4Ly.tvTips1.setText("有");
        binding.inc4Ly.etContent1.setHint("1-10");
        binding.inc4Ly.tvTips2.setText("成新");

        binding.inc5Ly.tvTips1.setText("目前状态是");
        binding.inc5Ly.etContent1.setFocusable(false);
        binding.inc5Ly.tvTips2.setText("");
        // Row five hides its first button and shows its second radio group, whose buttons are
        // wired with click listeners in setRBListener.
        binding.inc5Ly.radio1Rb.setVisibility(View.GONE);
        binding.inc5Ly.radio2Rb.setText("正在使用");
        binding.inc5Ly.radioGroup2Rg.setVisibility(View.VISIBLE);
        binding.inc5Ly.radio3Rb.setText("闲置放置");
        binding.inc5Ly.radio4Rb.setText("良好仓储");

        binding.inc6Ly.tvTips1.setText("通电就");
        binding.inc6Ly.etContent1.setFocusable(false);
        binding.inc6Ly.tvTips2.setText("正常使用");
        binding.inc6Ly.radio1Rb.setText("可以");
        binding.inc6Ly.radio2Rb.setText("不可以");

        binding.inc7Ly.tvTips1.setText("");
        binding.inc7Ly.etContent1.setFocusable(false);
        binding.inc7Ly.tvTips2.setText("随时发货");
        binding.inc7Ly.radio1Rb.setText("可以");
        binding.inc7Ly.radio2Rb.setText("不可以");

        binding.inc8Ly.tvTips1.setText("");
        binding.inc8Ly.etContent1.setFocusable(false);
        binding.inc8Ly.tvTips2.setText("现场维修或安装服务");
        binding.inc8Ly.radio1Rb.setText("提供");
        binding.inc8Ly.radio2Rb.setText("不提供");

    }

    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        // Shrinks characters 8 up to 19 (end excluded) of the button's text to 70% size. The text
        // needs at least 19 characters, or setSpan throws IndexOutOfBoundsException.
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    //根据输入框内容,生成描述按钮:1,产品之间以标点符号连接2,最后添加特殊要求3,不提示输入不完整
    private void genDesContent() {
        // Each filled row adds its leading text, input and trailing text, followed by a full-width
        // comma, in on-screen order from row one to row eight.
        String desContent = "";

        for (int i = 0; i < edits.length; i++) {
            // Rows one and two are handled only on the first pass, before row three, so they
            // always open the sentence. Each is added only when all three of its inputs are
            // non-empty; a partly filled row is dropped silently. For example, brand A, model B
            // and device C give "此产品适用于A的B的C的物料，".
            if (i == 0) {
                if (!TextUtils.isEmpty(binding.inc1Ly.etContent1.getText().toString().trim()) &&
                        !TextUtils.isEmpty(binding.inc1Ly.etContent2.getText().toString().trim()) &&
                        !TextUtils.isEmpty(binding.inc1Ly.etContent3.getText().toString().trim())) {
                    desContent += binding.inc1Ly.tvTips1.getText().toString().trim() +
                            binding.inc1Ly.etContent1.getText().toString().trim() +
                            binding.inc1Ly.tvTips2.getText().toString().trim() +
                            binding.inc1Ly.etContent2.getText().toString().trim() +
                            binding.inc1Ly.tvTips3.getText().toString().trim() +
                            binding.inc1Ly.etContent3.getText().toString().trim() +
                            binding.inc1Ly.tvTips4.getText().toString().trim() + "，";
                }

                if (!TextUtils.isEmpty(binding.inc2Ly.etContent1.getText().toString().trim()) &&
                        !TextUtils.isEmpty(binding.inc2Ly.etContent2.getText().toString().trim()) &&
                        !TextUtils.isEmpty(binding.inc2Ly.etContent3.getText().toString().trim())) {
                    desContent += binding.inc2Ly.tvTips1.getText().toString().trim() +
                            binding.inc2Ly.etContent1.getText().toString().trim() +
                            binding.inc2Ly.tvTips2.getText().toString().trim() +
                            binding.inc2Ly.etContent2.getText().toString().trim() +
                            binding.inc2Ly.tvTips3.getText().toString().trim() +
                            binding.inc2Ly.etContent3.getText().toString().trim() +
                            binding.inc2Ly.tvTips4.getText().toString().trim() + "，";
                }

            }

            // Rows three to eight: an empty input skips the row. For example, 9 typed in row four
            // adds "有9成新，".
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                desContent += tips1[i].getText().toString().trim()+ edits[i].getText().toString().trim() +
                        tips2[i].getText().toString().trim() + "，";
            }
        }
        // Remarks come after the last comma and end with a full stop. Without remarks the last
        // comma becomes a full stop. An empty form still returns an empty string with RESULT_OK.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            desContent += binding.incOtherLy.etOther.getText().toString().trim()+"。";
        } else if (!TextUtils.isEmpty(desContent)){
            desContent = desContent.substring(0,desContent.length() - 1) + "。";
        }
        Log.e("DesContent",desContent);
        Intent data = new Intent();
        data.putExtra("key_data",desContent);
        setResult(RESULT_OK, data);
        finish();

    }
}
