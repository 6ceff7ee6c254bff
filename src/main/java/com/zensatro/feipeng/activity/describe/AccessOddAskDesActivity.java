/*
 * Shows a form of five sentence rows for a purchase request and joins the filled rows into one
 * description string that is handed back to the caller. actionStart opens it for a result.
 * initView wires the title bar, gathers each row's input and the text before and after it into
 * three parallel arrays, attaches the choice listeners and writes the row texts. Rows three and
 * five are read-only and are filled only by their radio buttons. The generate button runs
 * genDesContent, which returns the sentence under "key_data" with RESULT_OK and closes the screen.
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
import com.zensatro.feipeng.databinding.ActivityAccessOddAskDesBinding;
import com.zensatro.feipeng.util.ToolsUtils;

public class AccessOddAskDesActivity extends BaseActivity {

    ActivityAccessOddAskDesBinding binding;
    private EditText[] edits;
    private TextView[] tips1;
    private TextView[] tips2;

    /**
     * The context must be an Activity, or the cast throws ClassCastException. resCode comes back
     * as the request code in that Activity's onActivityResult.
     */
    public static void actionStart(Context context,int resCode) {
        Intent it = new Intent(context, AccessOddAskDesActivity.class);
        ((Activity)context).startActivityForResult(it, resCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_access_odd_ask_des);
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
        // The three arrays are parallel: index i holds row i+1's input, its leading text and its
        // trailing text. genDesContent joins them by index, so they must keep the same length and
        // order.
        edits = new EditText[]{binding.inc1Ly.etContent1,binding.inc2Ly.etContent1,
                binding.inc3Ly.etContent1,binding.inc4Ly.etContent1,binding.inc5Ly.etContent1};
        tips1 = new TextView[]{binding.inc1Ly.tvTips1,binding.inc2Ly.tvTips1,
                binding.inc3Ly.tvTips1,binding.inc4Ly.tvTips1,binding.inc5Ly.tvTips1};
        tips2 = new TextView[]{binding.inc1Ly.tvTips2,binding.inc2Ly.tvTips2,
                binding.inc3Ly.tvTips2,binding.inc4Ly.tvTips2,binding.inc5Ly.tvTips2};
        binding.incGenLy.generateTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genDesContent();
            }
        });

        // setDesContent writes the row texts that genDesContent later reads through tips1 and
        // tips2, so changing a label there also changes the generated sentence.
        setRBListener();
        setDesContent();
        setGenerateTvStyle();

    }

    private void setRBListener() {
        binding.inc3Ly.radioGroup1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId){
                    case R.id.radio_1_rb:
                        binding.inc3Ly.etContent1.setText("全新");
                        break;
                    case R.id.radio_2_rb:
                        binding.inc3Ly.etContent1.setText("可以使用过");
                        break;
                    case R.id.radio_3_rb:
                        binding.inc3Ly.etContent1.setText("不限使用要求");
                        break;
                    default:
                        break;
                }
            }
        });
        // The two buttons write matching text for each state, so the field ends the same whichever
        // callback fires last. Until either button changes state the field stays empty and row
        // five is left out of the sentence.
        binding.inc5Ly.radio1Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(isChecked?"需要":"不需要");
            }
        });
        binding.inc5Ly.radio2Rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                binding.inc5Ly.etContent1.setText(isChecked?"不需要":"需要");
            }
        });
    }

    private void setDesContent() {
        binding.inc1Ly.tvTips1.setText("求购此产品是用于组装或生产");
        binding.inc1Ly.etContent1.setHint("");
        binding.inc1Ly.tvTips2.setText("的物料");

        binding.inc2Ly.tvTips1.setText("要求产品的出厂年限小于");
        binding.inc2Ly.etContent1.setHint("");
        binding.inc2Ly.tvTips2.setText("个月");

        binding.inc3Ly.tvTips1.setText("要求产品的使用状态为");
        binding.inc3Ly.etContent1.setFocusable(false);//不可编辑
        // The field is read-only, so its text comes only from the radio group listener.
        binding.inc3Ly.etContent1.setMaxWidth(ToolsUtils.dip2px(this, 100f));
        binding.inc3Ly.tvTips2.setText("");
        binding.inc3Ly.radio1Rb.setText("全新");
        binding.inc3Ly.radio2Rb.setText("可以使用过");
        binding.inc3Ly.radio3Rb.setText("不限使用要求");

        binding.inc4Ly.tvTips1.setText("可接受");
        binding.inc4Ly.etContent1.setHint("1-10");
        binding.inc4Ly.tvTips2.setText("成新");

        binding.inc5Ly.tvTips1.setText("");
        binding.inc5Ly.etContent1.setFocusable(false);
        binding.inc5Ly.tvTips2.setText("现场维修或安装服务");
        binding.inc5Ly.radio1Rb.setText("需要");
        binding.inc5Ly.radio2Rb.setText("不需要");

    }

    private void setGenerateTvStyle() {
        Spannable span = new SpannableString(binding.incGenLy.generateTv.getText().toString());
        // Shrinks characters 8 up to 19 (end excluded) of the button's text to 70% size. The text
        // must be at least 19 characters long, or setSpan throws IndexOutOfBoundsException.
        span.setSpan(new RelativeSizeSpan(0.7f), 8, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.incGenLy.generateTv.setText(span);
    }

    //根据输入框内容,生成描述按钮:1,产品之间以标点符号连接2,最后添加特殊要求3,不提示输入不完整
    private void genDesContent() {
        // Each row with non-empty trimmed input adds leading text + input + trailing text + a
        // full-width comma, in row order. For example, 12 in row two and 8 in row four give
        // "要求产品的出厂年限小于12个月，可接受8成新，". Empty rows are skipped without any prompt.
        String desContent = "";
        for (int i = 0; i < edits.length; i++) {
            if (!TextUtils.isEmpty(edits[i].getText().toString().trim())) {
                desContent += tips1[i].getText().toString().trim()+ edits[i].getText().toString().trim() +
                        tips2[i].getText().toString().trim() + "，";
            }
        }
        // Remarks come after the last comma and end with a full stop. Without remarks the last
        // comma is replaced by a full stop. With nothing filled, an empty string is still returned
        // with RESULT_OK.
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
