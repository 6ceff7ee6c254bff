/*
 * Builds a purchase-request description from six fill-in rows plus a free-text field, and hands it
 * back to the caller as an activity result. onCreate inflates the layout through data binding.
 * initView then gathers each row's input field and its two surrounding labels into three parallel
 * arrays, wires the radio buttons that fill the read-only fields, sets the row labels and styles
 * the generate button. Tapping generate runs genDesContent, which joins every non-empty row into
 * one sentence, returns it under "key_data" with RESULT_OK and closes the screen. The back button
 * finishes without setting a result, so the caller gets RESULT_CANCELED.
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
import com.zensatro.feipeng.databinding.ActivityElectronAskDesBinding;

/**
 * Package:com.zensatro.feipeng.activity.describe
 * Description:采购描述快速填写
 */
public class ElectronAskDesActivity extends BaseActivity {

    /**
     * Set once in onCreate, and every listener and helper reaches its views through it, so
     * initView must not run before setContentView.
     */
    ActivityElectronAskDesBinding binding;

    /**
     * Parallel arrays indexed by row: entry i of edits, tips1 and tips2 are the value, the text
     * before it and the text after it for the same row. The three must keep the same length and
     * order.
     */
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;

    /**
     * Start Activity
     * @param context
     */
    public static void actionStart(Context context, int requestCode) {
        // The caller receives the result in onActivityResult under requestCode. The context must
        // be an Activity, or the cast throws ClassCastException.
        Intent it = new Intent(context, ElectronAskDesActivity.class);
        ((Activity)context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_electron_ask_des);
        initView();
    }

    @Override
    public void initView() {
        binding.includeTitleBar.title.setText("快速填写描述");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Rows inc1 to inc6 appear in display order, and this order becomes the order of clauses
        // in the generated description.
        edits = new EditText[]{
                binding.inc1Ly.etContent1,
                binding.inc2Ly.etContent1,
                binding.inc3Ly.etContent1,
                binding.inc4Ly.etContent1,
                binding.inc5Ly.etContent1,
                binding.inc6Ly.etContent1
        };
        tips1 = new TextView[]{
                binding.inc1Ly.tvTips1,
                binding.inc2Ly.tvTips1,
                binding.inc3Ly.tvTips1,
                binding.inc4Ly.tvTips1,
                binding.inc5Ly.tvTips1,
                binding.inc6Ly.tvTips1
        };
        tips2 = new TextView[]{
                binding.inc1Ly.tvTips2,
                binding.inc2Ly.tvTips2,
                binding.inc3Ly.tvTips2,
                binding.inc4Ly.tvTips2,
                binding.inc5Ly.tvTips2,
                binding.inc6Ly.tvTips2
        };
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genDesContent();
            }
        });
        // None of these setup steps reads the field values; the values are only read when generate
        // is tapped.
        setRBListener();
        setDesContent();
        setGenerateTvStyle();
    }

    private void setRBListener() {
        binding.inc3Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Maps the checked radio id of row 3 to the field text. After clearCheck the id is
                // -1, which matches no case and leaves the text unchanged.
                switch (i) {
                    case R.id.radio_1_rb:
                        binding.inc3Ly.etContent1.setText("进口");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc3Ly.etContent1.setText("国产");
                        break;
                    case R.id.radio_0_rb:
                        binding.inc3Ly.etContent1.setText("不限");
                        break;
                }
            }
        });
        // 4
        binding.inc4Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The two row-4 radios have mirrored listeners: checking this one and unchecking
                // the other both write the same text and focus state. The field therefore ends up
                // consistent whichever callback fires first. Only in this state can the field take
                // focus and be typed over; otherwise it is read-only with a blank full-width-space
                // hint.
                binding.inc4Ly.etContent1.setText(b ? "指定" : "不指定");
                binding.inc4Ly.etContent1.setFocusable(b);
                binding.inc4Ly.etContent1.setFocusableInTouchMode(b);
                binding.inc4Ly.etContent1.setHint(b ? "请填写" : "　　");
            }
        });
        // 5
        binding.inc5Ly.radio1Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four packaging radios sit in two separate radio groups, so neither group can
                // keep a single choice across all four on its own. Each click clears both groups
                // and then re-checks the clicked button, leaving exactly one checked.
                binding.inc5Ly.etContent1.setText("卷装");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio1Rb.setChecked(true);
            }
        });
        binding.inc5Ly.radio2Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.inc5Ly.etContent1.setText("管装");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio2Rb.setChecked(true);
            }
        });
        binding.inc5Ly.radio3Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.inc5Ly.etContent1.setText("托盘");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio3Rb.setChecked(true);
            }
        });
        binding.inc5Ly.radio4Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.inc5Ly.etContent1.setText("散包");
                binding.inc5Ly.radioGroup1Rg.clearCheck();
                binding.inc5Ly.radioGroup2Rg.clearCheck();
                binding.inc5Ly.radio4Rb.setChecked(true);
            }
        });
        // 6
        binding.inc6Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Row 6 uses the same mirrored pattern as row 4, so its field always matches the
                // checked radio.
                binding.inc6Ly.etContent1.setText(b ? "可以" : "不可以");
            }
        });
        binding.inc4Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.inc4Ly.etContent1.setText(b ? "不指定" : "指定");
                binding.inc4Ly.etContent1.setFocusable(!b);
                binding.inc4Ly.etContent1.setFocusableInTouchMode(!b);
                binding.inc4Ly.etContent1.setHint(b ? "　　" : "请填写");
            }
        });
        binding.inc6Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.inc6Ly.etContent1.setText(b ? "不可以" : "可以");
            }
        });

    }

    /**
     * Fills each row's static text: tips1 goes before the value, the hint inside it and tips2
     * after it. Rows 3 to 6 start non-focusable, so their value comes from the radios; only row 4
     * can later become editable.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("求购此材料是用于生产");
        binding.inc1Ly.etContent1.setHint("请填写所需内容");
        binding.inc1Ly.tvTips2.setText("的物料");
        binding.inc2Ly.tvTips1.setText("要求材料的出厂日期小于");
        binding.inc2Ly.etContent1.setHint("请填写日期");
        binding.inc2Ly.tvTips2.setText("个月");
        binding.inc3Ly.tvTips1.setText("材料产地");
        binding.inc3Ly.etContent1.setFocusable(false);
        binding.inc3Ly.tvTips2.setText("要求");
        binding.inc3Ly.radio1Rb.setText("进口");
        binding.inc3Ly.radio2Rb.setText("国产");
        binding.inc3Ly.radio0Rb.setVisibility(View.VISIBLE);
        binding.inc3Ly.radio0Rb.setText("不限");
        binding.inc4Ly.tvTips1.setText("材料");
        binding.inc4Ly.etContent1.setFocusable(false);
        binding.inc4Ly.tvTips2.setText("生产厂商");
        binding.inc4Ly.radio1Rb.setText("指定");
        binding.inc4Ly.radio2Rb.setText("不指定");
        binding.inc5Ly.tvTips1.setText("材料要求");
        binding.inc5Ly.etContent1.setFocusable(false);
        binding.inc5Ly.tvTips2.setText("包装方式");
        binding.inc5Ly.radio1Rb.setText("卷装");
        binding.inc5Ly.radio2Rb.setText("管装");
        binding.inc5Ly.radioGroup2Rg.setVisibility(View.VISIBLE);
        binding.inc5Ly.radio3Rb.setText("托盘");
        binding.inc5Ly.radio4Rb.setText("散包");
        // Row 6 has no leading label. Hiding it and blanking its text keeps genDesContent from
        // adding anything before the value.
        binding.inc6Ly.tvTips1.setVisibility(View.GONE);
        binding.inc6Ly.tvTips1.setText("");
        binding.inc6Ly.etContent1.setFocusable(false);
        binding.inc6Ly.tvTips2.setText("接受已拆包的材料");
        binding.inc6Ly.radio1Rb.setText("可以");
        binding.inc6Ly.radio2Rb.setText("不可以");
    }

    private void setGenerateTvStyle() {
        // Shrinks characters 8 to 18 of the button's layout text to 70% size; the end index 19 is
        // exclusive. The text must be at least 19 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    private void genDesContent() {
        String str = "";
        // A row whose trimmed value is blank is skipped entirely, labels included. Each kept row
        // adds tips1 + value + tips2 and a full-width comma. For example, with only rows 1 and 2
        // filled as "A" and "6", str becomes label1 + "A" + suffix1 + "，" + label2 + "6" + suffix2
        // + "，".
        for (int i = 0; i < edits.length; ++i) {
            if (TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                continue;
            }
            str += tips1[i].getText().toString().trim()
                    + edits[i].getText().toString().trim()
                    + tips2[i].getText().toString().trim() + "，";
        }
        // If the free-text field has content, it is appended with a full-width period, and the
        // last row's comma stays in place as a separator. Otherwise the trailing comma is swapped
        // for a period. With no rows and no free text, the empty string is returned.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            str += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        } else if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
            str += "。";
        }
        Log.e("DesContent", str);
        Intent intent = new Intent();
        // The caller reads the finished description from the "key_data" extra.
        intent.putExtra("key_data", str);
        setResult(RESULT_OK, intent);
        finish();
    }

}
