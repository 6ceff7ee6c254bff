/*
 * Shows a form of eight fill-in rows, a registration-date row and a free-text row. The user fills
 * the rows by typing or by picking from paired radio buttons, and the screen returns one joined
 * Chinese sentence to the caller. actionStart launches it for a result, and onCreate binds the
 * layout and calls initView. initView gathers the row views into three parallel arrays, wires the
 * buttons, writes each row's fixed wording and shrinks part of the generate button's label. Radio
 * listeners copy the chosen answer into the row's EditText, so genDesContent only reads EditTexts
 * when the generate button is tapped.
 */
package com.zensatro.feipeng.activity.describe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.BaseActivity;
import com.zensatro.feipeng.databinding.ActivityLogisticalCertificationDesBinding;
import com.zensatro.feipeng.util.ToolsUtils;

/**
 * 物流认证-快速填写描述
 */
public class LogisticalCertificationDesActivity extends BaseActivity {
    ActivityLogisticalCertificationDesBinding binding;
    /**
     * Parallel arrays: index 0 to 7 match rows inc1Ly to inc8Ly, and each row reads as tips1 +
     * entered value + tips2. The inc01Ly date row is not in them; genDesContent splices it in
     * separately.
     */
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;

    /**
     * context must be an Activity because it is cast to start this screen for a result. The caller
     * reads the sentence from the key_data extra in onActivityResult under the same requestCode.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, LogisticalCertificationDesActivity.class);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistical_certification_des);
        initView();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.title.setText("快速填写描述");
        // Finishing here skips setResult, so the caller gets RESULT_CANCELED with no data.
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three arrays must list the rows in the same order, because genDesContent pairs them
        // by index.
        edits = new EditText[] {binding.inc1Ly.etContent1, binding.inc2Ly.etContent1, binding.inc3Ly.etContent1,
                binding.inc4Ly.etContent1, binding.inc5Ly.etContent1, binding.inc6Ly.etContent1,
                binding.inc7Ly.etContent1, binding.inc8Ly.etContent1};
        tips1 = new TextView[] {binding.inc1Ly.tvTips1, binding.inc2Ly.tvTips1, binding.inc3Ly.tvTips1,
                binding.inc4Ly.tvTips1, binding.inc5Ly.tvTips1, binding.inc6Ly.tvTips1,
                binding.inc7Ly.tvTips1, binding.inc8Ly.tvTips1};
        tips2 = new TextView[] {binding.inc1Ly.tvTips2, binding.inc2Ly.tvTips2, binding.inc3Ly.tvTips2,
                binding.inc4Ly.tvTips2, binding.inc5Ly.tvTips2, binding.inc6Ly.tvTips2,
                binding.inc7Ly.tvTips2, binding.inc8Ly.tvTips2};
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
     * Radio rows store their answer as text in the row's EditText, so the generator treats typed
     * and picked answers alike.
     */
    private void setRBListener() {
        binding.inc2Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc2Ly.etContent1.setText(isChecked ? "个人" : "公司");
                // Only the 个人 choice locks the field. Both flags are toggled because a tap can
                // focus the EditText only when it is also focusable in touch mode.
                binding.inc2Ly.etContent1.setFocusable(!isChecked);
                binding.inc2Ly.etContent1.setFocusableInTouchMode(!isChecked);
                // A blank hint hides the prompt while the field is locked; 请填写 asks for input once
                // it can be edited.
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
        binding.inc8Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc8Ly.etContent1.setText(isChecked ? "能" : "不能");
            }
        });
        // Mirrors the radio1 listener with the condition inverted. radio2 checked gives the same
        // text, focus and hint as radio1 unchecked, so when the pair swaps, both callbacks write
        // matching values and their order does not matter.
        binding.inc2Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc2Ly.etContent1.setText(!isChecked ? "个人" : "公司");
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
     * Fills each included row's fixed wording around its input. Free-text rows get an empty hint,
     * and radio rows get button labels with the third button hidden.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("本人从事货运工作");
        binding.inc1Ly.etContent1.setHint("");
        binding.inc1Ly.tvTips2.setText("年了");

        binding.inc01Ly.tvTips1.setText("此货车上牌时间");
        binding.inc01Ly.etContent1.setHint("");
        binding.inc01Ly.tvTips2.setText("年");
        binding.inc01Ly.etContent2.setHint("");
        binding.inc01Ly.tvTips3.setText("月");

        binding.inc2Ly.tvTips1.setText("此货车产权为");
        // Radio rows start unfocusable because their value comes from the buttons. inc2Ly becomes
        // editable only after 公司 is picked.
        binding.inc2Ly.etContent1.setFocusable(false);
        binding.inc2Ly.tvTips2.setText("所有");
        binding.inc2Ly.radio1Rb.setText("个人");
        binding.inc2Ly.radio2Rb.setText("公司");
        binding.inc2Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc3Ly.tvTips1.setText("货车的保险状况为");
        binding.inc3Ly.etContent1.setFocusable(false);
        // With an empty suffix, this row's phrase ends with the chosen answer itself.
        binding.inc3Ly.tvTips2.setText("");
        binding.inc3Ly.radio1Rb.setText("只购买了交强险");
        binding.inc3Ly.radio2Rb.setText("购买了全险");
        binding.inc3Ly.radio3Rb.setVisibility(View.GONE);
        // Caps the field at 100dp, converted to pixels, so a long insurance answer stays within
        // the row.
        binding.inc3Ly.etContent1.setMaxWidth(ToolsUtils.dip2px(this, 100));

        // With an empty prefix, the answer opens the phrase, for example 能 followed by the tips2
        // text.
        binding.inc4Ly.tvTips1.setText("");
        binding.inc4Ly.etContent1.setFocusable(false);
        binding.inc4Ly.tvTips2.setText("为承运货物提供保险，但需要货主单独购买");
        binding.inc4Ly.radio1Rb.setText("能");
        binding.inc4Ly.radio2Rb.setText("不能");
        binding.inc4Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc5Ly.tvTips1.setText("一般在");
        binding.inc5Ly.etContent1.setHint("");
        binding.inc5Ly.tvTips2.setText("公里内的呼叫用车业务可以承接");

        binding.inc6Ly.tvTips1.setText("未预约，当天可承接最远");
        binding.inc6Ly.etContent1.setHint("");
        binding.inc6Ly.tvTips2.setText("公里直线距离范围的运输");

        binding.inc7Ly.tvTips1.setText("");
        binding.inc7Ly.etContent1.setFocusable(false);
        binding.inc7Ly.tvTips2.setText("较长时间等客户装卸货");
        binding.inc7Ly.radio1Rb.setText("愿意");
        binding.inc7Ly.radio2Rb.setText("不愿意");
        binding.inc7Ly.radio3Rb.setVisibility(View.GONE);

        binding.inc8Ly.tvTips1.setText("");
        binding.inc8Ly.etContent1.setFocusable(false);
        binding.inc8Ly.tvTips2.setText("提供运输发票给客户");
        binding.inc8Ly.radio1Rb.setText("能");
        binding.inc8Ly.radio2Rb.setText("不能");
        binding.inc8Ly.radio3Rb.setVisibility(View.GONE);
    }

    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        // Shrinks characters 8 through 18 of the button label to 70% size. The label must have at
        // least 19 characters, or setSpan throws.
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    /**
     * Builds the sentence row by row, joins the parts with full-width commas, then returns it to
     * the caller and closes the screen.
     */
    private void genDesContent() {
        String content = "";
        for (int i = 0; i < edits.length; i++) {
            // The date row goes just before index 1, the ownership row, and only when both year
            // and month are filled. For example, 2015 and 6 add 此货车上牌时间2015年6月，.
            if (i == 1 && !TextUtils.isEmpty(binding.inc01Ly.etContent1.getText().toString().trim())
                    && !TextUtils.isEmpty(binding.inc01Ly.etContent2.getText().toString().trim())) {
                content += binding.inc01Ly.tvTips1.getText().toString() + binding.inc01Ly.etContent1.getText().toString().trim() +
                        binding.inc01Ly.tvTips2.getText().toString() + binding.inc01Ly.etContent2.getText().toString().trim()
                        + binding.inc01Ly.tvTips3.getText().toString() + "，";
            }
            // A row whose entry is blank is skipped along with its wording, so no half sentence
            // appears.
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                content += tips1[i].getText().toString().trim() + edits[i].getText().toString().trim()
                        + tips2[i].getText().toString().trim() + "，";
            }
        }
        // Free text is appended after the last comma and closed with 。. Without it, the trailing
        // comma becomes 。. For example, typing 5 in the first row alone yields 本人从事货运工作5年了。. If
        // everything is empty, the result stays an empty string.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            content += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        } else if (!TextUtils.isEmpty(content)) {
            content = content.substring(0, content.length() - 1) + "。";
        }
        Log.e("DesContent", content);

        Intent data = new Intent();
        // RESULT_OK carries the sentence, which is empty when nothing was filled in.
        data.putExtra("key_data", content);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
