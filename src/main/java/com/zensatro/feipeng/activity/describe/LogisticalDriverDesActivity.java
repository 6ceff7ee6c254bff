/*
 * Fills a driver's quick-description form and returns it to the calling activity as one sentence
 * string. onCreate binds the layout, and initView then wires the back button, three parallel
 * arrays of row views, the radio listeners, the fixed label texts and the styled generate button.
 * Rows answered by radio buttons have non-focusable fields that the listeners fill; the other rows
 * take typed text. Tapping the generate text runs genDesContent. It joins every filled row with
 * its labels, puts the result under "key_data" with RESULT_OK and finishes.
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
import com.zensatro.feipeng.databinding.ActivityLogisticalDriverDesBinding;
import com.zensatro.feipeng.util.ToolsUtils;

public class LogisticalDriverDesActivity extends BaseActivity {
    ActivityLogisticalDriverDesBinding binding;
    /**
     * Parallel arrays: index i of edits, tips1 and tips2 belong to the same row, and their order
     * is the order of clauses in the generated text. inc01Ly is left out of them and handled
     * separately in genDesContent.
     */
    private EditText[] edits;
    private TextView[] tips1, tips2;

    /**
     * Starts this screen for a result. The context must be an Activity because it is cast to one.
     * The caller receives the sentence in onActivityResult for the given requestCode, under the
     * extra "key_data".
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, LogisticalDriverDesActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistical_driver_des);
        // initView must run after the binding is set, because every view it touches comes from
        // binding.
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
        // Nine rows. The three arrays must keep the same length and order, since genDesContent
        // reads all of them with one index.
        edits = new EditText[]{binding.inc1Ly.etContent1, binding.inc2Ly.etContent1, binding.inc3Ly.etContent1, binding.inc4Ly.etContent1,
                binding.inc5Ly.etContent1, binding.inc6Ly.etContent1, binding.inc7Ly.etContent1, binding.inc07Ly.etContent1, binding.inc8Ly.etContent1};
        tips1 = new TextView[]{binding.inc1Ly.tvTips1, binding.inc2Ly.tvTips1, binding.inc3Ly.tvTips1, binding.inc4Ly.tvTips1
                , binding.inc5Ly.tvTips1, binding.inc6Ly.tvTips1, binding.inc7Ly.tvTips1, binding.inc07Ly.tvTips1, binding.inc8Ly.tvTips1};
        tips2 = new TextView[]{binding.inc1Ly.tvTips2, binding.inc2Ly.tvTips2, binding.inc3Ly.tvTips2, binding.inc4Ly.tvTips2
                , binding.inc5Ly.tvTips2, binding.inc6Ly.tvTips2, binding.inc7Ly.tvTips2, binding.inc07Ly.tvTips2, binding.inc8Ly.tvTips2};
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });
        setRBListener();
        setDesContent();
        // setGenerateTvStyle reads the button text as the layout set it, so it relies on that text
        // being at least 19 characters long.
        setGenerateTvStyle();
    }

    /**
     * Each radio answer writes its text into the row's non-focusable field, so the answer reaches
     * genDesContent like typed text. Each radio2 listener inverts the mapping of its radio1
     * counterpart. On a switch, the unchecked and the checked button therefore write the same
     * value, and the order of the callbacks does not matter.
     */
    private void setRBListener() {
        binding.inc2Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Choosing the first ownership option fills a fixed value and locks the field with
                // a blank hint. The radio2 listener below unlocks the field and restores the
                // fill-in hint, so the user can type over the preset value.
                binding.inc2Ly.etContent1.setText(isChecked ? "个人" : "公司");
                binding.inc2Ly.etContent1.setFocusable(!isChecked);
                binding.inc2Ly.etContent1.setFocusableInTouchMode(!isChecked);
                binding.inc2Ly.etContent1.setHint(isChecked ? "　　" : "请填写");
            }
        });
        binding.inc3Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(isChecked ? "只购买了交强险" : "购买了全险");
            }
        });
        binding.inc4Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(isChecked ? "能" : "不能");
            }
        });
        binding.inc7Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(isChecked ? "愿意" : "不愿意");
            }
        });
        // The tray row has four choices, so it listens on the group rather than on paired buttons.
        // An id outside the four cases, such as -1 when the group is cleared, leaves the field
        // unchanged.
        binding.inc07Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_1_rb://木箱
                        binding.inc07Ly.etContent1.setText("木箱");
                        break;
                    case R.id.radio_2_rb://栈板
                        binding.inc07Ly.etContent1.setText("栈板");
                        break;
                    case R.id.radio_3_rb://铁架
                        binding.inc07Ly.etContent1.setText("铁架");
                        break;
                    case R.id.radio_4_rb://没有
                        binding.inc07Ly.etContent1.setText("没有");
                        break;
                }
            }
        });
        binding.inc8Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked ? "能" : "不能");
            }
        });
        binding.inc2Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc2Ly.etContent1.setText(isChecked ? "公司" : "个人");
                binding.inc2Ly.etContent1.setFocusable(isChecked);
                binding.inc2Ly.etContent1.setFocusableInTouchMode(isChecked);
                binding.inc2Ly.etContent1.setHint(!isChecked ? "　　" : "请填写");
            }
        });
        binding.inc3Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc3Ly.etContent1.setText(!isChecked ? "只购买了交强险" : "购买了全险");
            }
        });
        binding.inc4Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc4Ly.etContent1.setText(!isChecked ? "能" : "不能");
            }
        });
        binding.inc7Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc7Ly.etContent1.setText(!isChecked ? "愿意" : "不愿意");
            }
        });
        binding.inc8Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(!isChecked ? "能" : "不能");
            }
        });
    }

    /**
     * Sets the fixed text around each field. In the generated sentence tips1 comes before the
     * value and tips2 after it, so a row with an empty tips1 starts with the value itself. Rows
     * answered by radio are made non-focusable here, and their unused third buttons are hidden.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("本人从事货运工作");
        binding.inc1Ly.etContent1.setHint("");
        binding.inc1Ly.tvTips2.setText("年了");

        // inc01Ly holds two inputs, labelled as year and month, and is not in the arrays.
        // genDesContent adds it only when both inputs are filled.
        binding.inc01Ly.tvTips1.setText("此货车上牌时间");
        binding.inc01Ly.etContent1.setHint("");
        binding.inc01Ly.tvTips2.setText("年");
        binding.inc01Ly.etContent2.setHint("");
        binding.inc01Ly.tvTips3.setText("月");

        binding.inc2Ly.tvTips1.setText("此货车产权为");
        // Of the locked fields, only this ownership field is made focusable again later, by its
        // radio2 listener.
        binding.inc2Ly.etContent1.setFocusable(false);
        binding.inc2Ly.tvTips2.setText("所有");
        binding.inc2Ly.radio1Rb.setText("个人");
        binding.inc2Ly.radio2Rb.setText("公司");
        binding.inc2Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc3Ly.tvTips1.setText("货车的保险状况为");
        binding.inc3Ly.etContent1.setFocusable(false);
        binding.inc3Ly.tvTips2.setText("");
        binding.inc3Ly.radio1Rb.setText("只购买了交强险");
        binding.inc3Ly.radio2Rb.setText("购买了全险");
        binding.inc3Ly.radio3Rb.setVisibility(View.GONE);
        // dip2px converts 100 dp to pixels, so the width cap scales with screen density. This
        // row's preset answers are longer than those of the other rows.
        binding.inc3Ly.etContent1.setMaxWidth(ToolsUtils.dip2px(this, 100));

        binding.inc4Ly.tvTips1.setText("");
        binding.inc4Ly.etContent1.setFocusable(false);
        binding.inc4Ly.tvTips2.setText("为承运货物提供保险，但需要货主单独购买");
        binding.inc4Ly.radio1Rb.setText("能");
        binding.inc4Ly.radio2Rb.setText("不能");
        binding.inc4Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc5Ly.tvTips1.setText("本次主要是运输");
        binding.inc5Ly.etContent1.setHint("");
        binding.inc5Ly.tvTips2.setText("货物");

        binding.inc6Ly.tvTips1.setText("现在还有");
        binding.inc6Ly.etContent1.setHint("");
        binding.inc6Ly.tvTips2.setText("%剩余运输空间");

        binding.inc7Ly.tvTips1.setText("");
        binding.inc7Ly.etContent1.setFocusable(false);
        binding.inc7Ly.tvTips2.setText("装零散货物");
        binding.inc7Ly.radio1Rb.setText("愿意");
        binding.inc7Ly.radio2Rb.setText("不愿意");
        binding.inc7Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc07Ly.tvTips1.setText("对货物的托盘");
        binding.inc07Ly.etContent1.setFocusable(false);
        binding.inc07Ly.tvTips2.setText("要求");
        binding.inc07Ly.radio1Rb.setText("木箱");
        binding.inc07Ly.radio2Rb.setText("栈板");
        binding.inc07Ly.radio3Rb.setText("铁架");
        binding.inc07Ly.radio4Rb.setText("没有");
        // The tray row is the only one that uses a fourth option, so that option is made visible
        // here.
        binding.inc07Ly.radio4Rb.setVisibility(View.VISIBLE);

        binding.inc8Ly.tvTips1.setText("");
        binding.inc8Ly.etContent1.setFocusable(false);
        binding.inc8Ly.tvTips2.setText("提供运输发票给客户");
        binding.inc8Ly.radio1Rb.setText("能");
        binding.inc8Ly.radio2Rb.setText("不能");
        binding.inc8Ly.radio3Rb.setVisibility(View.GONE);
    }

    /**
     * Shrinks characters 8 to 18 of the generate text to 70% size, since the end index 19 is
     * exclusive. setSpan throws IndexOutOfBoundsException if the text is shorter than 19
     * characters.
     */
    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    /**
     * For each row whose trimmed value is non-empty, appends tips1 + value + tips2 + a full-width
     * comma. Empty rows are skipped silently.
     */
    private void genDesContent() {
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            // The two-field registration clause is emitted at i == 1, just before the ownership
            // row, and only when both of its fields are non-empty. If only one is filled, the
            // whole clause is dropped. Its labels are not trimmed, unlike the array rows.
            if (i == 1 && !TextUtils.isEmpty(binding.inc01Ly.etContent1.getText().toString().trim()) && !TextUtils.isEmpty(binding.inc01Ly.etContent2.getText().toString().trim())) {
                content += binding.inc01Ly.tvTips1.getText().toString() + binding.inc01Ly.etContent1.getText().toString().trim() + binding.inc01Ly.tvTips2.getText().toString()
                        + binding.inc01Ly.etContent2.getText().toString().trim() + binding.inc01Ly.tvTips3.getText().toString() + "，";
            }
            // Example: entering 5 in the first row yields 本人从事货运工作5年了， as its clause.
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim()))
                content += tips1[i].getText().toString().trim() + edits[i].getText().toString().trim() + tips2[i].getText().toString().trim() + "，";
        }
        // Free text from the other box ends the sentence with a full stop and keeps the comma
        // before it as a separator. Without it, the final comma is replaced, so X，Y， becomes X，Y。.
        // If nothing was filled, content stays empty and an empty string is returned.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim()))
            content += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        else if (!TextUtils.isEmpty(content))
            content = content.substring(0, content.length() - 1) + "。";
        Log.e("DesContent", content);
        Intent data = new Intent();
        data.putExtra("key_data", content);
        // The result is set before finish so that the caller sees RESULT_OK and the extra. The
        // back button finishes without setting any result.
        setResult(RESULT_OK, data);
        finish();
    }
}
