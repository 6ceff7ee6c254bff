/*
 * Builds a supply description from six fill-in rows plus free text, and returns it to the caller
 * as an activity result, following the same flow as the purchase screen. initView collects five of
 * the rows into parallel value and label arrays. Row 2 is a date split into three fields and is
 * read separately. Radio listeners fill the read-only fields and setDesContent sets labels and
 * hints. Tapping generate runs genDesContent, which puts the joined sentence in "key_data" with
 * RESULT_OK and finishes.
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
import com.zensatro.feipeng.databinding.ActivityElectronSupDesBinding;

/**
 * Package:com.zensatro.feipeng.activity.describe
 * Description:供应描述快速填写
 */
public class ElectronSupDesActivity extends BaseActivity {

    /**
     * Assigned in onCreate before initView runs, and all listeners reach their views through it.
     */
    ActivityElectronSupDesBinding binding;

    /**
     * Parallel by index, holding rows 1, 3, 4, 5 and 6 at positions 0 to 4. Row 2 is left out
     * because it has three inputs, so index 1 here is row 3, not row 2.
     */
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;

    /**
     * Start Activity
     * @param context
     */
    public static void actionStart(Context context, int requestCode) {
        // The result comes back to the caller's onActivityResult with requestCode. The context
        // must be an Activity, or the cast throws ClassCastException.
        Intent it = new Intent(context, ElectronSupDesActivity.class);
        ((Activity)context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_electron_sup_des);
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
        edits = new EditText[]{
                binding.inc1Ly.etContent1,
                binding.inc3Ly.etContent1,
                binding.inc4Ly.etContent1,
                binding.inc5Ly.etContent1,
                binding.inc6Ly.etContent1
        };
        tips1 = new TextView[]{
                binding.inc1Ly.tvTips1,
                binding.inc3Ly.tvTips1,
                binding.inc4Ly.tvTips1,
                binding.inc5Ly.tvTips1,
                binding.inc6Ly.tvTips1
        };
        tips2 = new TextView[]{
                binding.inc1Ly.tvTips2,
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
        setRBListener();
        // None of these setup calls reads field values; they are read only when generate is
        // tapped.
        setDesContent();
        setGenerateTvStyle();
    }

    private void setRBListener() {
        binding.inc3Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Row 3's two radios have mirrored listeners: checking one and unchecking the
                // other both write the same text. The field therefore matches the checked button
                // whichever callback fires first.
                binding.inc3Ly.etContent1.setText(b ? "进口" : "国产");
            }
        });
        // 5
        binding.inc5Ly.radio1Rb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The packaging choices span two radio groups. Clearing both groups and then
                // re-checking the clicked button keeps a single choice across all four.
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
                // Row 6 follows row 3's mirrored pattern with its own pair of texts.
                binding.inc6Ly.etContent1.setText(b ? "有" : "没有");
            }
        });
        binding.inc3Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.inc3Ly.etContent1.setText(b ? "国产" : "进口");
            }
        });
        binding.inc6Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                binding.inc6Ly.etContent1.setText(b ? "没有" : "有");
            }
        });

    }

    /**
     * Rows 3, 5 and 6 are made non-focusable, so only their radios set them; rows 1 and 4 stay
     * typed fields with hints. Row 2 gets a label after each of its three parts.
     */
    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("此材料是生产");
        binding.inc1Ly.etContent1.setHint("请填写所需内容");
        binding.inc1Ly.tvTips2.setText("剩余的物料");
        binding.inc2Ly.tvTips1.setText("材料的出厂日期");
        binding.inc2Ly.tvTips2.setText("年");
        binding.inc2Ly.tvTips3.setText("月");
        binding.inc2Ly.tvTips4.setText("日");
        binding.inc3Ly.tvTips1.setText("材料是");
        binding.inc3Ly.etContent1.setFocusable(false);
        binding.inc3Ly.tvTips2.setText("的");
        binding.inc3Ly.radio1Rb.setText("进口");
        binding.inc3Ly.radio2Rb.setText("国产");
        binding.inc4Ly.tvTips1.setText("产地是");
        binding.inc4Ly.etContent1.setHint("请填写产地");
        // Hiding row 4's trailing label and emptying it makes its clause end right after the typed
        // value.
        binding.inc4Ly.tvTips2.setVisibility(View.GONE);
        binding.inc4Ly.tvTips2.setText("");
        binding.inc5Ly.tvTips1.setText("材料是");
        binding.inc5Ly.etContent1.setFocusable(false);
        binding.inc5Ly.tvTips2.setText("包装方式");
        binding.inc5Ly.radio1Rb.setText("卷装");
        binding.inc5Ly.radio2Rb.setText("管装");
        binding.inc5Ly.radioGroup2Rg.setVisibility(View.VISIBLE);
        binding.inc5Ly.radio3Rb.setText("托盘");
        binding.inc5Ly.radio4Rb.setText("散包");
        // Row 6 has no leading label, so its clause begins directly with the radio text.
        binding.inc6Ly.tvTips1.setVisibility(View.GONE);
        binding.inc6Ly.tvTips1.setText("");
        binding.inc6Ly.etContent1.setFocusable(false);
        binding.inc6Ly.tvTips2.setText("拆包过");
        binding.inc6Ly.radio1Rb.setText("有");
        binding.inc6Ly.radio2Rb.setText("没有");
    }

    private void setGenerateTvStyle() {
        // Uses the same styling as the purchase screen: characters 8 to 18 shrink to 70%. The
        // button text needs at least 19 characters, or setSpan throws.
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    private void genDesContent() {
        String str = "";
        for (int i = 0; i < edits.length; ++i) {
            // The date clause is added when the loop reaches index 1, just before row 3, so it
            // lands in display order between rows 1 and 3. All three parts must be non-blank; if
            // any is blank, the whole date clause is dropped. The clause is joined as label, part,
            // label, part, label, part, label, followed by a full-width comma.
            if (i == 1) {
                if (!TextUtils.isEmpty(binding.inc2Ly.etContent1.getText().toString().trim()) &&
                        !TextUtils.isEmpty(binding.inc2Ly.etContent2.getText().toString().trim()) &&
                        !TextUtils.isEmpty(binding.inc2Ly.etContent3.getText().toString().trim())) {
                    str += binding.inc2Ly.tvTips1.getText().toString()
                            + binding.inc2Ly.etContent1.getText().toString().trim()
                            + binding.inc2Ly.tvTips2.getText().toString()
                            + binding.inc2Ly.etContent2.getText().toString().trim()
                            + binding.inc2Ly.tvTips3.getText().toString()
                            + binding.inc2Ly.etContent3.getText().toString().trim()
                            + binding.inc2Ly.tvTips4.getText().toString() + "，";
                }
            }
            // After the date check, index 1 (row 3) is still handled as a normal row, and a blank
            // value skips that row.
            if (TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                continue;
            }
            str += tips1[i].getText().toString().trim()
                    + edits[i].getText().toString().trim()
                    + tips2[i].getText().toString().trim() + "，";
        }
        // Free text, if present, is appended after the last comma and ends with a period.
        // Otherwise the trailing comma becomes a period, and an empty result stays empty.
        if (!TextUtils.isEmpty(binding.incOtherLy.etOther.getText().toString().trim())) {
            str += binding.incOtherLy.etOther.getText().toString().trim() + "。";
        } else if (!TextUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 1);
            str += "。";
        }
        Log.e("DesContent", str);
        Intent intent = new Intent();
        // The caller reads the description from the "key_data" extra.
        intent.putExtra("key_data", str);
        setResult(RESULT_OK, intent);
        finish();
    }

}
