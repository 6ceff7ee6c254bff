/*
 * Edits the user's bank details (bank name, account holder, account number). On opening it posts
 * type 0 to the bank update endpoint and fills the three fields from the reply. The confirm button
 * first checks that no field is blank, then posts type 1 with the entered values. A status 1 reply
 * to the save sets RESULT_OK and closes the screen, so the caller that used actionStart learns
 * through onActivityResult that the details were saved.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.GatherBean;
import com.zensatro.feipeng.databinding.ActivityGatheringBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class GatheringActivity extends BaseActivity {
    ActivityGatheringBinding binding;
    /**
     * The context is cast to Activity to start for a result, so it must be an Activity; it gets
     * requestCode back with RESULT_OK after a successful save.
     */
    public static void actionStart(Context context, int requestCode){
        Intent it =new Intent(context,GatheringActivity.class);
        ((Activity)context).startActivityForResult(it,requestCode);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.activity_gathering);
        binding.title.setText("设置回款信息");
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each check passes its own message to TextUtil.isEmpty, and a true result stops
                // the save; bank name and account holder are checked before the account number.
                if(TextUtil.isEmpty(binding.bankNameEt.getText().toString().trim(),"银行名称不能为空")||TextUtil.isEmpty(binding.bankAccountNameEt.getText().toString().trim(),"银行开户名不能为空")){
                    return;
                }
                if(TextUtil.isEmpty(binding.bankAccountEt.getText().toString().trim(),"银行账号不能为空")){
                    return;
                }
                getData(1);
            }
        });
        // Runs right after the layout is set, so this type 0 request carries empty field values.
        getData(0);
    }

    /**
     * type 0 loads the saved details and type 1 saves the current ones; both send the token stored
     * under "token" and the trimmed text of all three fields.
     */
    public void getData(final int type) {
        Map<String,Object> parmas=new HashMap<>();
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("type",type);
        parmas.put("banks",binding.bankNameEt.getText().toString().trim());
        parmas.put("bankUserName",binding.bankAccountNameEt.getText().toString().trim());
        parmas.put("bankNumber",binding.bankAccountEt.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostUpdateBanks", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                GatherBean bean = new Gson().fromJson(json, GatherBean.class);
                // Gson returns null for an empty body, and in that case nothing happens.
                if (bean == null) {
                    return;
                }
                // Any status other than 1 is dropped without feedback; network failures while
                // saving show a message in onFail.
                if (1 == bean.status) {
                    if(type==0){
                        binding.bankNameEt.setText(bean.list.BankName);
                        binding.bankAccountNameEt.setText(bean.list.BankUserName);
                        binding.bankAccountEt.setText(bean.list.BankNumber);
                    }else{
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            }
            @Override
            public void onFail(Request request, IOException e) {
                // A failed load on opening stays silent and leaves the fields empty, while a
                // failed save shows a message.
                if (type != 0) {
                    Toast.makeText(GatheringActivity.this, "保存失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
