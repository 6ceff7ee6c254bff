/*
 * Collects a refund or return request for one order item. actionStart passes order id, item id,
 * quantity and type as string extras, and initData reads them. For type 1 (refund only) or 2
 * (refund and return), initData sets the title, request label and reason hint, then asks the
 * server for the item's refund detail, whose amount fills a disabled field. The submit button
 * checks contact, phone, reason and amount in turn, then posts everything with the token; status 1
 * closes the screen.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.TuiKuanDeatilBean;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class TuiKuanActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_shenqing)
    TextView etShenqing;
    @BindView(R.id.et_tuikuan_reson)
    EditText etTuikuanReson;
    @BindView(R.id.et_tuikuan)
    EditText etTuikuan;
    @BindView(R.id.bt_tijiao)
    Button btTijiao;
    @BindView(R.id.et_lianxiren)
    EditText etLianxiren;
    @BindView(R.id.et_lianxirenphone)
    EditText etLianxirenphone;

    /**
     * These start as empty strings; initData overwrites them with the Intent extras.
     */
    private String orderId = "";
    private String itemId = "";
    private String count = "";
    private String type = "";


    public static void actionStart(Context context, String orderId,
                                   String itemid, String count, String type) {
        Intent it = new Intent(context, TuiKuanActivity.class);
        it.putExtra("orderId", orderId);
        it.putExtra("itemId", itemid);
        it.putExtra("count", count);
        it.putExtra("type", type);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        // Binds the @BindView fields; this must run before initData, which writes to them.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @Override
    public void initData() {
        super.initData();
        // The amount field cannot be edited; only the detail response writes it.
        etTuikuan.setEnabled(false);
        orderId = getIntent().getStringExtra("orderId");
        itemId = getIntent().getStringExtra("itemId");
        count = getIntent().getStringExtra("count");
        type = getIntent().getStringExtra("type");
        // Only 1 and 2 change the texts; any other value keeps the layout defaults but the detail
        // is still requested.
        if (type.equals("1")) {
            title.setText("申请退款");
            etShenqing.setText("仅退款");
            etTuikuanReson.setHint("退款理由(必填)");
        } else if (type.equals("2")) {
            title.setText("申请退货");
            etShenqing.setText("退款并退货");
            etTuikuanReson.setHint("退货理由(必填)");
        }
        getTuiKuanOrderDetail();

    }

    @Override
    public void initView() {
        super.initView();


    }


    @OnClick({R.id.back, R.id.bt_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_tijiao:
                // Contact, phone and reason are checked in that order, then the amount that only the
                // detail request fills. The first empty field passes its message to
                // TextUtil.isEmpty and stops the submit.
                if (TextUtil.isEmpty(etLianxiren.getText().toString().trim(), "联系人不能为空")) {
                    return;
                }
                if (TextUtil.isEmpty(etLianxirenphone.getText().toString().trim(), "联系电话不能为空")) {
                    return;
                }
                if (TextUtil.isEmpty(etTuikuanReson.getText().toString().trim(), type.equals("1") ? "退款理由不能为空" : "退货理由不能为空")) {
                    return;
                }
                if (TextUtil.isEmpty(etTuikuan.getText().toString().trim(), "退款金额获取失败")) {
                    return;
                }
                getTijiaoTuiKuan();
                break;
        }
    }

    /**
     * 获取退款详情页
     */
    public void getTuiKuanOrderDetail() {
        // Sends order id, item id and token; the reply's msg object carries the maximum refund
        // amount.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", orderId);
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("itemid", itemId);
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostRefundInfo", parmas,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        TuiKuanDeatilBean bean = new Gson().fromJson(json, TuiKuanDeatilBean.class);
                        // Only status 1 fills the amount. Otherwise the field stays empty, and the
                        // submit stops on it.
                        if (bean != null && bean.getStatus() == 1) {
                            etTuikuan.setText(String.valueOf(bean.getMsg().getMaxRefundAmount()));
                        }

                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * 获取退款申请信息
     */
    public void getTuiKuan() {
        Map<String, Object> parmas = new HashMap<>();
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostRefundApplyInfo", parmas,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ToastUtils.toast(TuiKuanActivity.this, "退款申请成功");
                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * 提交退款申请
     */
    public void getTijiaoTuiKuan() {
        // Posts the amount as displayed, that is, the server's maximum refund, plus the untrimmed
        // form texts; validation trimmed only for the empty checks.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("orderId", orderId);
        parmas.put("token", ShareUtil.getStringValue("token"));
        parmas.put("itemid", itemId);
        parmas.put("type", type);
        // returnquantity carries the count extra as received, unchanged.
        parmas.put("returnquantity", count);
        parmas.put("refundAmount", etTuikuan.getText().toString());
        parmas.put("contactPerson", etLianxiren.getText().toString());
        parmas.put("contactCellPhone", etLianxirenphone.getText().toString());
        parmas.put("refundReason", etTuikuanReson.getText().toString());
        parmas.toString();
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostOrderItemRefund", parmas,
                new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // Only status 1 reports success and closes the screen; a refusal shows the
                        // server's msg and keeps the form.
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (bean.status == 1) {
                            ToastUtils.toast(TuiKuanActivity.this, "退款申请成功");
                            finish();
                        } else {
                            ToastUtils.toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }
}
