/*
 * An Android screen that helps the user build a short company description from nineteen fixed
 * sentence templates, each made of a prefix label, an input field and a suffix label. Some fields
 * are typed in, and others are filled only by the radio buttons beside them. The caller starts the
 * screen for a result through actionStart. onCreate binds the layout and then initView collects
 * the rows into three index-aligned arrays, attaches the radio listeners, writes the template
 * labels and styles the generate button. Tapping that button makes genDesContent join the filled
 * rows into one paragraph, return it as a result extra and close the screen.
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
import com.zensatro.feipeng.databinding.ActivityProcessCertificationDesBinding;

public class ProcessCertificationDesActivity extends BaseActivity {

    /**
     * Index i of edits, tips1 and tips2 must refer to the same template row, because genDesContent
     * reads all three at the same index. If any array were shorter than edits, that loop would
     * throw ArrayIndexOutOfBoundsException.
     */
    private EditText[] edits;//描述内容EditText集合
    private TextView[] tips1;//描述内容TextView集合
    private TextView[] tips2;//描述内容TextView集合

    /**
     * Assigned once in onCreate before initView runs, so every other method can read views from
     * it.
     */
    ActivityProcessCertificationDesBinding binding;

    /**
     * The context must really be an Activity, or the cast throws ClassCastException. The
     * requestCode is handed back unchanged in the caller's onActivityResult, together with the
     * "key_data" extra set in genDesContent.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, ProcessCertificationDesActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置布局
        binding = DataBindingUtil.setContentView(this, R.layout.activity_process_certification_des);
        //初始化
        initView();
    }

    @Override
    public void initView() {
        //标题栏
        binding.includeTitleBar.title.setText("快速填写描述");
        // Going back closes the screen without calling setResult, so the caller gets
        // RESULT_CANCELED and no description.
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The rows appear in on-screen order, and inc012Ly sits between rows 12 and 13. That makes
        // nineteen entries, and the generated sentence follows this order.
        edits = new EditText[]{
                binding.inc1Ly.etContent1,
                binding.inc2Ly.etContent1,
                binding.inc3Ly.etContent1,
                binding.inc4Ly.etContent1,
                binding.inc5Ly.etContent1,
                binding.inc6Ly.etContent1,
                binding.inc7Ly.etContent1,
                binding.inc8Ly.etContent1,
                binding.inc9Ly.etContent1,
                binding.inc10Ly.etContent1,
                binding.inc11Ly.etContent1,
                binding.inc12Ly.etContent1,
                binding.inc012Ly.etContent1,
                binding.inc13Ly.etContent1,
                binding.inc14Ly.etContent1,
                binding.inc15Ly.etContent1,
                binding.inc16Ly.etContent1,
                binding.inc17Ly.etContent1,
                binding.inc18Ly.etContent1,
        };

        // Must list the same rows in the same order as edits, and so must tips2 below.
        tips1 = new TextView[]{
                binding.inc1Ly.tvTips1,
                binding.inc2Ly.tvTips1,
                binding.inc3Ly.tvTips1,
                binding.inc4Ly.tvTips1,
                binding.inc5Ly.tvTips1,
                binding.inc6Ly.tvTips1,
                binding.inc7Ly.tvTips1,
                binding.inc8Ly.tvTips1,
                binding.inc9Ly.tvTips1,
                binding.inc10Ly.tvTips1,
                binding.inc11Ly.tvTips1,
                binding.inc12Ly.tvTips1,
                binding.inc012Ly.tvTips1,
                binding.inc13Ly.tvTips1,
                binding.inc14Ly.tvTips1,
                binding.inc15Ly.tvTips1,
                binding.inc16Ly.tvTips1,
                binding.inc17Ly.tvTips1,
                binding.inc18Ly.tvTips1,
        };

        tips2 = new TextView[]{
                binding.inc1Ly.tvTips2,
                binding.inc2Ly.tvTips2,
                binding.inc3Ly.tvTips2,
                binding.inc4Ly.tvTips2,
                binding.inc5Ly.tvTips2,
                binding.inc6Ly.tvTips2,
                binding.inc7Ly.tvTips2,
                binding.inc8Ly.tvTips2,
                binding.inc9Ly.tvTips2,
                binding.inc10Ly.tvTips2,
                binding.inc11Ly.tvTips2,
                binding.inc12Ly.tvTips2,
                binding.inc012Ly.tvTips2,
                binding.inc13Ly.tvTips2,
                binding.inc14Ly.tvTips2,
                binding.inc15Ly.tvTips2,
                binding.inc16Ly.tvTips2,
                binding.inc17Ly.tvTips2,
                binding.inc18Ly.tvTips2,
        };

        // The generate button is the only path that sets RESULT_OK.
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });

        // Listeners are attached before setDesContent runs. setDesContent changes only the radio
        // labels and visibility, never their checked state, so none of these listeners fires
        // during setup.
        setRBListener();

        setDesContent();

        setGenerateTvStyle();

    }

    /**
     * 增加RB的监听事件
     */
    private void setRBListener() {

        // Each two-choice row gets a listener on both radio buttons, in the second block below as
        // well. When the user moves from radio 1 to radio 2, radio 1 fires with false and radio 2
        // fires with true, and both write "自建". The field ends up with the same text whichever
        // callback runs last.
        binding.inc4Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(isChecked ? "租赁" : "自建");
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
                binding.inc10Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });

        binding.inc11Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc11Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });

        binding.inc12Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc12Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });

        binding.inc012Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc012Ly.etContent1.setText(isChecked ? "有" : "没有");
            }
        });

        // The included layouts reuse the same radio ids, so comparing checkedId against
        // R.id.radio_1_rb through radio_5_rb works inside this group. An id outside those cases
        // leaves the field unchanged.
        binding.inc13Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1_rb:
                        binding.inc13Ly.etContent1.setText("3%");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc13Ly.etContent1.setText("6%");
                        break;
                    case R.id.radio_3_rb:
                        binding.inc13Ly.etContent1.setText("11%");
                        break;
                    case R.id.radio_4_rb:
                        binding.inc13Ly.etContent1.setText("13%");
                        break;
                    case R.id.radio_5_rb:
                        binding.inc13Ly.etContent1.setText("17%");
                        break;
                }
            }
        });

        binding.inc14Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc14Ly.etContent1.setText(isChecked ? "能" : "不能");
            }
        });

        // Only the number goes into the field, for example "60" for the second button. The suffix
        // "天的业务" supplies the unit when the sentence is built.
        binding.inc18Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1_rb:
                        binding.inc18Ly.etContent1.setText("30");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc18Ly.etContent1.setText("60");
                        break;
                    case R.id.radio_3_rb:
                        binding.inc18Ly.etContent1.setText("90");
                        break;
                    case R.id.radio_4_rb:
                        binding.inc18Ly.etContent1.setText("120");
                        break;
                }
            }
        });


        // Mirror of the radio 1 listener, with the condition negated so that both buttons agree on
        // the text for the same selection.
        binding.inc4Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(!isChecked ? "租赁" : "自建");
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
                binding.inc10Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });

        binding.inc11Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc11Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });

        binding.inc12Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc12Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });

        binding.inc012Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc012Ly.etContent1.setText(!isChecked ? "有" : "没有");
            }
        });

        binding.inc14Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc14Ly.etContent1.setText(!isChecked ? "能" : "不能");
            }
        });

    }

    /**
     * 设置描述内容
     */
    private void setDesContent() {
        //行号-1
        binding.inc1Ly.tvTips1.setText("本公司成立于");
        // Clearing the hint means an untouched field shows nothing. It stays empty after trim and
        // is left out of the generated text.
        binding.inc1Ly.etContent1.setHint("");
        binding.inc1Ly.tvTips2.setText("年");

        //行号-2
        binding.inc2Ly.tvTips1.setText("注册资本");
        binding.inc2Ly.etContent1.setHint("");
        binding.inc2Ly.tvTips2.setText("万元");

        //行号-3
        binding.inc3Ly.tvTips1.setText("厂房面积");
        binding.inc3Ly.etContent1.setHint("");
        binding.inc3Ly.tvTips2.setText("平方米");

        //行号-4
        binding.inc4Ly.tvTips1.setText("厂房为");
        // With focus turned off the user cannot type here, so the field is written only by the
        // radio listeners. It stays empty, and the row is skipped, until a choice is made.
        binding.inc4Ly.etContent1.setFocusable(false);
        binding.inc4Ly.tvTips2.setText("");
        binding.inc4Ly.radio1Rb.setText("租赁");
        binding.inc4Ly.radio2Rb.setText("自建");

        //行号-5
        binding.inc5Ly.tvTips1.setText("现有员工");
        binding.inc5Ly.etContent1.setHint("");
        binding.inc5Ly.tvTips2.setText("人");

        //行号-6
        binding.inc6Ly.tvTips1.setText("公司上一年总营业额");
        binding.inc6Ly.etContent1.setHint("");
        binding.inc6Ly.tvTips2.setText("万元");

        //行号-7
        binding.inc7Ly.tvTips1.setText("公司最出彩的产品是");
        binding.inc7Ly.etContent1.setHint("");
        binding.inc7Ly.tvTips2.setText("");

        //行号-8
        binding.inc8Ly.tvTips1.setText("占公司总营业额的");
        binding.inc8Ly.etContent1.setHint("");
        binding.inc8Ly.tvTips2.setText("%");

        //行号-9
        binding.inc9Ly.tvTips1.setText("公司");
        binding.inc9Ly.etContent1.setFocusable(false);
        binding.inc9Ly.tvTips2.setText("在银行贷款");
        binding.inc9Ly.radio1Rb.setText("有");
        binding.inc9Ly.radio2Rb.setText("没有");

        //行号-10
        binding.inc10Ly.tvTips1.setText("");
        // This row has an empty prefix, so its sentence starts directly with the chosen word. For
        // example "有" becomes "有通过ISO9000认证".
        binding.inc10Ly.etContent1.setFocusable(false);
        binding.inc10Ly.tvTips2.setText("通过ISO9000认证");
        binding.inc10Ly.radio1Rb.setText("有");
        binding.inc10Ly.radio2Rb.setText("没有");

        //行号-11
        binding.inc11Ly.tvTips1.setText("");
        binding.inc11Ly.etContent1.setFocusable(false);
        binding.inc11Ly.tvTips2.setText("通过ISO14001认证");
        binding.inc11Ly.radio1Rb.setText("有");
        binding.inc11Ly.radio2Rb.setText("没有");

        //行号-12
        binding.inc12Ly.tvTips1.setText("");
        binding.inc12Ly.etContent1.setFocusable(false);
        binding.inc12Ly.tvTips2.setText("通过ISO18001认证");
        binding.inc12Ly.radio1Rb.setText("有");
        binding.inc12Ly.radio2Rb.setText("没有");

        //行号-012
        binding.inc012Ly.tvTips1.setText("");
        binding.inc012Ly.etContent1.setFocusable(false);
        binding.inc012Ly.tvTips2.setText("通过TS16949认证");
        binding.inc012Ly.radio1Rb.setText("有");
        binding.inc012Ly.radio2Rb.setText("没有");

        //行号-13
        binding.inc13Ly.tvTips1.setText("能开具");
        binding.inc13Ly.etContent1.setFocusable(false);
        binding.inc13Ly.tvTips2.setText("增值税发票");
        binding.inc13Ly.radio1Rb.setText("3%");
        binding.inc13Ly.radio2Rb.setText("6%");
        binding.inc13Ly.radio3Rb.setText("11%");
        binding.inc13Ly.radio4Rb.setText("13%");
        binding.inc13Ly.radio5Rb.setText("17%");
        // Only this row and row 18 show the fourth or fifth radio button. Other rows keep whatever
        // visibility the layout gives them.
        binding.inc13Ly.radio4Rb.setVisibility(View.VISIBLE);
        binding.inc13Ly.radio5Rb.setVisibility(View.VISIBLE);

        //行号-14
        binding.inc14Ly.tvTips1.setText("");
        binding.inc14Ly.etContent1.setFocusable(false);
        binding.inc14Ly.tvTips2.setText("配合客户打样");
        binding.inc14Ly.radio1Rb.setText("能");
        binding.inc14Ly.radio2Rb.setText("不能");

        //行号-15
        binding.inc15Ly.tvTips1.setText("目前生产已利用的产能在");
        // Unlike the other typed rows, this one keeps a hint, but the hint is not text and is
        // never added to the result.
        binding.inc15Ly.etContent1.setHint("50%-90%之间");
        binding.inc15Ly.tvTips2.setText("%左右");

        //行号-16
        binding.inc16Ly.tvTips1.setText("前三家最大的客户是");
        binding.inc16Ly.etContent1.setHint("");
        binding.inc16Ly.tvTips2.setText("");

        //行号-17
        binding.inc17Ly.tvTips1.setText("他们的行业集中在");
        binding.inc17Ly.etContent1.setHint("");
        binding.inc17Ly.tvTips2.setText("领域");

        //行号-18
        binding.inc18Ly.tvTips1.setText("能接受客户最长的付款周期为");
        binding.inc18Ly.etContent1.setFocusable(false);
        binding.inc18Ly.tvTips2.setText("天的业务");
        binding.inc18Ly.radio1Rb.setText("30天");
        binding.inc18Ly.radio2Rb.setText("60天");
        binding.inc18Ly.radio3Rb.setText("90天");
        binding.inc18Ly.radio4Rb.setText("120天");
        binding.inc18Ly.radio4Rb.setVisibility(View.VISIBLE);
    }

    /**
     * 设置描述样式
     */
    private void setGenerateTvStyle() {
        //点击生成描述Button
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        // Shrinks characters 8 up to but not including 19 to 70% size. The button's text must
        // therefore be at least 19 characters long, or setSpan throws IndexOutOfBoundsException.
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }


    /**
     * 生成描述
     */
    private void genDesContent() {
        //描述内容-1
        String content = "";
        // Only rows whose trimmed input is non-empty contribute, and each adds prefix + input +
        // suffix + "，". For example, row 1 with "2010" and row 2 with "500" give
        // "本公司成立于2010年，注册资本500万元，".
        for (int i = 0; i < edits.length; i++) {
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                content += tips1[i].getText().toString().trim()
                        + edits[i].getText().toString().trim()
                        + tips2[i].getText().toString().trim() + "，";
            }
        }
        //其他描述内容拼接
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            // When extra text is present it is appended after the last row's "，". Continuing the
            // example with extra text "X", the result is "…500万元，X。".
            content += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        } else {
            // With no extra text and no filled row, content stays "" and is returned as an empty
            // string. The guard keeps substring from being called with a length of -1.
            if (!TextUtils.isEmpty(content)) {
                // Replaces the trailing "，" with "。". For example "本公司成立于2010年，" becomes
                // "本公司成立于2010年。".
                content = content.substring(0, content.length() - 1) + "。";
            }
        }
        Log.e("DesContent", content);

        Intent it = new Intent();
        // The caller reads the generated text under this key in onActivityResult.
        it.putExtra("key_data", content);
        // setResult must come before finish so that the result is delivered with RESULT_OK.
        setResult(RESULT_OK, it);
        finish();
    }


}
