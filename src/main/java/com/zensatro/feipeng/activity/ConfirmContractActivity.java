/*
 * Shows the contract for one order and lets the user confirm or reject it. A caller starts it with
 * actionStart for a result, passing the order id and quantity as extras that onCreate reads.
 * onCreate wires the tabs and buttons, then getContractData posts the order id and bindingData
 * fills the form from the response. Confirming checks the total price field and rejecting asks for
 * a reason; both set mStatus first and then call orderCheck, which reads it. When the server
 * accepts the submission, the activity returns RESULT_OK and closes.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.SellerContractBean;
import com.zensatro.feipeng.databinding.ActivityConfirmContractBinding;
import com.zensatro.feipeng.fragment.OrderFragment;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单-交易状态-确认合同书
 */
public class ConfirmContractActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Assigned by DataBindingUtil in onCreate, so it must be set before any listener or callback
     * touches a view.
     */
    ActivityConfirmContractBinding binding;

    // 操作成功后向上个页面返回RESULT_OK
    public static void actionStart(OrderFragment fragment, long orderId, int number, int requestCode) {
        Intent it = new Intent(fragment.getActivity(), ConfirmContractActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_number", number);
        fragment.startActivityForResult(it, requestCode);
    }

    /**
     * The context is cast to Activity, so a non-Activity context such as an application context
     * throws ClassCastException.
     */
    public static void actionStart(Context context, long orderId, int number, int requestCode) {
        Intent it = new Intent(context, ConfirmContractActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_number", number);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * Comes from key_id; it is 0 when the extra is absent.
     */
    private long mOrderId;
    /**
     * Comes from key_number, defaulting to 1; it is only displayed, as a weight or a count, and
     * confirmation always sends number "0".
     */
    private int mNumber;
    /**
     * Set right before each orderCheck call, which uses it both as the Status parameter and to
     * decide whether OrderCost is sent.
     */
    private int mStatus; // 1 确认 2 拒绝
    /**
     * Server order cost rounded to two places half-up, e.g. 12.345 becomes 12.35.
     */
    private BigDecimal mOrderTotalPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_contract);
        mOrderId = getIntent().getLongExtra("key_id", 0);
        mNumber = getIntent().getIntExtra("key_number", 1);
        binding.includeTitleBar.title.setText("合同书");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.basicInformationTv.setOnClickListener(this);
        binding.commodityInformationTv.setOnClickListener(this);
        binding.affirmBtn.setOnClickListener(this);
        binding.refuseBtn.setOnClickListener(this);

        // setInfoEdit re-enables the field on the next line, so the total price ends up editable
        // before the contract loads.
        binding.orderTotalPriceEt.setEnabled(false);
        setInfoEdit();
        // The request is asynchronous, so the form stays empty until onSuccess runs bindingData.
        getContractData();

    }

    @Override
    public void onClick(View view) {
        // The two info tabs toggle which scroll section is visible; only the buttons lead to a
        // submission.
        switch (view.getId()) {
            case R.id.basic_information_tv:
                setBtnStyle(binding.basicInformationView, binding.commodityInformationView);
                binding.basicInformationSc.setVisibility(View.VISIBLE);
                binding.commodityInformationSc.setVisibility(View.GONE);
                break;
            case R.id.commodity_information_tv:
                setBtnStyle(binding.commodityInformationView, binding.basicInformationView);
                binding.commodityInformationSc.setVisibility(View.VISIBLE);
                binding.basicInformationSc.setVisibility(View.GONE);
                break;
            case R.id.affirm_btn:
                mStatus = 1;
                // Trimmed input, so "  " counts as empty and " 8.5 " is sent as "8.5".
                String mPrice = binding.orderTotalPriceEt.getText().toString().trim();
                if (!TextUtil.isEmpty(mPrice, "订单总价不能为空")) {
                    // Only the lone string "." is rejected here: "." contains a dot with length 1,
                    // while "12.5" and "5" pass.
                    if (!(mPrice.contains(".") && mPrice.length() <= 1)) {
                        // A confirmation carries an empty remark; only a rejection sends a reason.
                        orderCheck(mOrderId, "");
                    } else {
                        ToastUtils.toast("订单总价输入不正确");
                    }
                }

                break;
            case R.id.refuse_btn:
                // mStatus is not changed here; it becomes 2 only after a non-blank reason is
                // entered in the dialog.
                showEditDialog();
                break;
        }
    }

    private void setInfoEdit() {
        binding.orderTotalPriceEt.setEnabled(true);
    }

    /**
     * Posts the order id; a status of 1 fills the form, any other status toasts the server's msg,
     * and onFail does nothing, so a network failure leaves the form blank.
     */
    private void getContractData() {
        Map<String, Object> params = new HashMap<>();
        params.put("OrderId", mOrderId);
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostBusinesss", params, new OkHttpUtils._CallBack() {
            @Override
            public void onFail(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String json) {
                // Gson maps the JSON onto SellerContractBean; bindingData then reads list and
                // list.busine without null checks.
                SellerContractBean bean = new Gson().fromJson(json, SellerContractBean.class);
                if (bean.status == 1) {
                    bindingData(bean);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }
        });
    }

    private void bindingData(SellerContractBean bean) {

        mOrderTotalPrice = new BigDecimal(String.valueOf(bean.list.busine.OrderCost)).setScale(2, BigDecimal.ROUND_HALF_UP);

        // 合同书-基本信息
        binding.fpCompanyNameEt.setText(TextUtils.isEmpty(bean.list.busine.BuyerCompany) ? bean.list.busine.Buyer : bean.list.busine.BuyerCompany);
        binding.fpAddressEt.setText(bean.list.busine.BuyerAddress);
        binding.fpNameEt.setText(bean.list.busine.Buyer);
        binding.fpPhoneEt.setText(bean.list.busine.BuyerTel);
        binding.fpRemarkEt.setText(bean.list.busine.BuyerRemark);
        binding.spCompanyNameEt.setText(bean.list.busine.SellerCompany);
        binding.spAddressEt.setText(bean.list.busine.SellerAddress);
        binding.spNameEt.setText(bean.list.busine.Seller);
        binding.spPhoneEt.setText(bean.list.busine.SellerTel);
        binding.spRemarkEt.setText(bean.list.busine.SellerRemark);
        binding.platformCompanyNameEt.setText(bean.list.platformCompanyName);
        binding.platformCreditCodeEt.setText(bean.list.taxNumber);
        binding.platformAddressEt.setText(bean.list.platformAddress);
        binding.platformTelEt.setText(bean.list.platCellPhone);
        binding.platformBankEt.setText(bean.list.platBank);
        binding.platformAccountsEt.setText(bean.list.platBankNumber);
        binding.platformCustomerServiceEt.setText(bean.list.customerServiceTel);

        // 合同书-商品清单信息
        binding.goodsNameEt.setText(bean.list.busine.OrderDetail);
        // SaleType 1 shows the quantity in kg and reveals the dimension, rule and cut rows; any
        // other type shows a piece count and leaves those rows as the layout sets them.
        if (bean.list.busine.SaleType == 1) {
            binding.numberEt.setText(mNumber + "kg");
            binding.formLl.setVisibility(View.VISIBLE);
            binding.thicknessLl.setVisibility(View.VISIBLE);
            binding.widthLl.setVisibility(View.VISIBLE);
            binding.lengthLl.setVisibility(View.VISIBLE);
            binding.isRulesTv.setVisibility(View.VISIBLE);
            // Only IsRule 1 reads as regular and only IsCut 1 as cuttable; every other value shows
            // the negative label.
            binding.isRulesTv.setText(bean.list.busine.IsRule == 1 ? "规则" : "不规则");
            binding.isCutsTv.setVisibility(View.VISIBLE);
            binding.isCutsTv.setText(bean.list.busine.IsCut == 1 ? "可裁切" : "不裁切");
            // 厚度，宽度，长度，规则不规则 可否裁切 尺寸
            binding.thicknessEt.setText(bean.list.busine.Thickness + "mm");
            binding.widthEt.setText(bean.list.busine.Width + "mm");
            binding.lengthEt.setText(bean.list.busine.Length + "mm");
        } else {
            binding.numberEt.setText(mNumber + "个");
        }
        binding.goodsPriceEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.ProductTotal));
        binding.taxCostEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.TaxCost));
        binding.platformServiceCostEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.ServiceCost));
        // This prefilled text, possibly edited by the user, is what orderCheck sends as OrderCost
        // on confirmation.
        binding.orderTotalPriceEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.OrderCost));

        // 合同说明
        Spanned spanned = Html.fromHtml(bean.list.contractExplain);
        binding.contractExplainTv.setText(spanned);
    }

    // 提交确认合同弹框
    private void showSucceedDialog() {
        new AlertDialog.Builder(this)
                .setMessage("提交后不可更改，您确认进行此操作吗？")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mStatus = 1;
                        String mPrice = binding.orderTotalPriceEt.getText().toString().trim();
                        if (!TextUtil.isEmpty(mPrice, "订单总价不能为空")) {
                            if (!(mPrice.contains(".") && mPrice.length() <= 1)) {
                                orderCheck(mOrderId, "");
                            } else {
                                ToastUtils.toast("订单总价输入不正确");
                            }
                        }
                    }
                })
                .show();
    }

    // 拒绝合同弹框
    private void showEditDialog() {
        // The field is built in code; -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so it spans the
        // dialog width.
        final EditText edit = new EditText(this);
        edit.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        edit.setHint("请输入原因");
        edit.setSingleLine(true);
        edit.setBackgroundColor(Color.TRANSPARENT);
        // 15dp of horizontal and 5dp of vertical padding, converted to pixels for the current
        // screen density.
        edit.setPadding(ToolsUtils.dip2px(this, 15), ToolsUtils.dip2px(this, 5), ToolsUtils.dip2px(this, 15), ToolsUtils.dip2px(this, 5));
        new AlertDialog.Builder(this)
                .setMessage("请输入")
                .setView(edit)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // A blank reason stops the submission, and mStatus is only set once the
                        // check passes, so a cancelled or empty dialog leaves it unchanged.
                        if (!TextUtil.isEmpty(edit.getText().toString().trim(), "原因不能为空")) {
                            mStatus = 2;
                            orderCheck(mOrderId, edit.getText().toString().trim());
                        }
                    }
                })
                .show();
    }

    /**
     * @param orderId 当前订单的orderId
     * @param remark  不通过的原因
     */
    public void orderCheck(long orderId, String remark) {

        Map<String, Object> parmas = new HashMap<>();
        parmas.put("OrderId", orderId);
        parmas.put("Status", mStatus);
        parmas.put("checkRemark", remark); //不通过的理由
        // The login token is read from shared storage on every call, not cached in the activity.
        parmas.put("token", ShareUtil.getStringValue("token"));
        if (mStatus == 1) {
            parmas.put("number", "0"); // 实际订单数量，固定为0
            parmas.put("OrderCost", binding.orderTotalPriceEt.getText().toString().trim());
        }
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostPaymentExamine", parmas, new OkHttpUtils._CallBack() {
            @Override
            public void onFail(Request request, IOException e) {

            }

            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                // A non-1 status shows nothing and keeps the activity open, so the user can submit
                // again.
                if (bean.status == 1) {
                    ToastUtils.toast("操作成功！");
                    // setResult must come before finish so the caller's onActivityResult sees
                    // RESULT_OK together with its requestCode.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * INVISIBLE keeps the hidden indicator's space, so the tab row does not shift when the
     * selection changes.
     */
    private void setBtnStyle(View selectView, View nomalView) {
        selectView.setVisibility(View.VISIBLE);
        nomalView.setVisibility(View.INVISIBLE);
    }
}
