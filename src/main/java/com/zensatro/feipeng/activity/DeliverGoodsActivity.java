/*
 * Collects shipping details for an order and posts a confirm-shipment request to the server. The
 * caller starts it for a result, and the order id comes from the intent. Pressing affirm validates
 * the two contact fields first, then sends the form. On success it returns RESULT_OK so the caller
 * can refresh.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.databinding.ActivityDeliverGoodsBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class DeliverGoodsActivity extends BaseActivity {

    ActivityDeliverGoodsBinding binding;

    /**
     * The context is cast to Activity, so it must be one; the int parameter is used as the request
     * code.
     */
    public static void actionStart(Context context, String orderId, int resultCode) {
        Intent intent = new Intent(context, DeliverGoodsActivity.class);
        intent.putExtra("key_id", orderId);
        ((Activity) context).startActivityForResult(intent, resultCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deliver_goods);
        binding.title.setText("其它");
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData();
            }
        });

    }

    /**
     * Contact person and phone are required, and either one being empty stops the request; company
     * name and tracking number may be left blank.
     */
    private void setResultData() {
        if (TextUtil.isEmpty(binding.peopleTv.getText().toString().trim(), "联系人不能为空")) {
            return;
        }
        if (TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "联系电话不能为空")) {
            return;
        }
        sendGood();
    }

    /**
     * 确认发货
     */
    private void sendGood() {
        // The field values are read again here, so the sent values match what was just validated.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", getIntent().getStringExtra("key_id"));
        parmas.put("companyNames", binding.companyNameEt.getText().toString().trim());
        parmas.put("shipOrderNumbers", binding.logisticsNumberTv.getText().toString().trim());
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("Contacts", binding.peopleTv.getText().toString().trim());
        parmas.put("ContactsTel", binding.phoneEt.getText().toString().trim());
        // The shipping type is always sent as "1" from this screen.
        parmas.put("ShippingType", "1");
        OkHttpUtils.doPost(DeliverGoodsActivity.this, "/common/APIUserCenter/PostConfirmSendGood", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String response) {
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                // Only status 1 is acted on, with a toast, RESULT_OK (-1) and finish; any other
                // status leaves the screen open with nothing shown.
                if (baseBean.status == 1) {
                    ToastUtils.toast("发货成功！");
                    setResult(-1);
                    finish();
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

}
