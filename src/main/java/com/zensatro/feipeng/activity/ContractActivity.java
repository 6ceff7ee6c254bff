/*
 * Confirms a new order against a server-generated contract before submitting it. onCreate copies
 * the order details from the Intent. getContractData then posts the token, SKU, quantity and
 * invoice type, and on success bindingData fills the buyer, seller, platform and goods fields,
 * stores the service cost and enables the confirm button. Tapping confirm calls submitOrder, which
 * posts the Intent values together with the buyer fields read from the views and the stored
 * service cost; on success a dialog returns RESULT_OK to the caller. Two tab labels switch between
 * the basic-information and goods panels.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.ContractBean;
import com.zensatro.feipeng.bean.NewOrderBean;
import com.zensatro.feipeng.databinding.ActivityContractBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 签订合同
 */

public class ContractActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Generated view binding, assigned in onCreate and used by every later method, so nothing may
     * touch it before setContentView has run.
     */
    ActivityContractBinding binding;

    /**
     * Order inputs copied from the launching Intent in onCreate. The invoice fields, company name
     * through goods name, are only sent by submitOrder, and which of them go out depends on
     * mInvoiceType.
     */
    private String mSkuId;
    private int mNumber;
    private long mAddressId;
    private int mInvoiceType;
    private String mCompanyName;
    private String mDutyParagraph;
    private String mDepositBank;
    private String mBankAccount;
    private String mPhone;
    private String mCompanyAddress;
    private String mGoodsName;
    /**
     * Service cost taken from the server's contract data in bindingData and echoed back as
     * serviceCost when the order is submitted; it stays 0.0 until that load succeeds.
     */
    private double mServiceCost;

    /**
     * Starts the screen for a result with the given request code. The context is cast to Activity,
     * so passing any other Context type throws ClassCastException. The extra keys here must match
     * the ones read in onCreate.
     */
    public static void actionStart(Context context, String skuId, int number, long addressId, int invoiceType,
                                   String companyName, String dutyParagraph, String depositBank, String bankAccount,
                                   String phone, String companyAddress, String goodsName, int requestCode) {
        Intent it = new Intent(context, ContractActivity.class);
        it.putExtra("key_sku_id", skuId);
        it.putExtra("key_number", number);
        it.putExtra("key_address", addressId);
        it.putExtra("key_invoice_type", invoiceType);
        it.putExtra("key_company_name", companyName);
        it.putExtra("key_duty_paragraph", dutyParagraph);
        it.putExtra("key_deposit_bank", depositBank);
        it.putExtra("key_bank_account", bankAccount);
        it.putExtra("key_phone", phone);
        it.putExtra("key_company_address", companyAddress);
        it.putExtra("key_goods_name", goodsName);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract);

        mSkuId = getIntent().getStringExtra("key_sku_id");
        // Missing extras fall back to a quantity of 1, address id 0 and invoice type 0. Type 0
        // matches neither invoice branch in submitOrder, so no invoice fields are sent.
        mNumber = getIntent().getIntExtra("key_number", 1);
        mAddressId = getIntent().getLongExtra("key_address", 0);
        mInvoiceType = getIntent().getIntExtra("key_invoice_type", 0);
        mCompanyName = getIntent().getStringExtra("key_company_name");
        mDutyParagraph = getIntent().getStringExtra("key_duty_paragraph");
        mDepositBank = getIntent().getStringExtra("key_deposit_bank");
        mBankAccount = getIntent().getStringExtra("key_bank_account");
        mPhone = getIntent().getStringExtra("key_phone");
        mCompanyAddress = getIntent().getStringExtra("key_company_address");
        mGoodsName = getIntent().getStringExtra("key_goods_name");

        binding.includeTitleBar.title.setText("合同书");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContractActivity.this.finish();
            }
        });

        binding.basicInformationTv.setOnClickListener(this);
        binding.commodityInformationTv.setOnClickListener(this);
        binding.affirmBtn.setOnClickListener(this);
        // Confirm stays disabled until bindingData has filled the fields and the service cost, so
        // an order cannot be submitted with empty buyer data or a zero service cost.
        binding.affirmBtn.setEnabled(false);

        // Enables the buyer remark field, whose text submitOrder sends as BuyerRemark.
        setInfoEdit();

        // The contract load runs last, after the listeners and the disabled state are set, because
        // its success path is what enables the confirm button.
        getContractData();
    }

    @Override
    public void onClick(View view) {
        // The two tab labels switch which panel is shown and hide the other with GONE; the confirm
        // button submits the order.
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
                submitOrder();
                break;
        }
    }

    private void setInfoEdit() {
        binding.fpRemarkEt.setEnabled(true);
    }

    /**
     * 获取合同书数据
     */
    private void getContractData() {
        // The contract request uses the stored login token with the same SKU, quantity and invoice
        // type that submitOrder later sends, so the prices shown belong to the order being placed.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("skuId", mSkuId);
        params.put("number", mNumber);
        params.put("invoiceType", mInvoiceType);
        OkHttpUtils.doPost(this, "/common/APILogin/PostContracts", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                ContractBean bean = new Gson().fromJson(json, ContractBean.class);
                // Status 1 means success and the data is bound. Any other status shows the server
                // message and leaves confirm disabled.
                if (bean.status == 1) {
                    bindingData(bean);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindingData(ContractBean bean) {
        // Kept in a field because submitOrder needs it after the response is gone.
        mServiceCost = bean.list.ServiceCost;
        // Shows the buyer's company, falling back to the buyer's personal name when the company is
        // null or empty.
        binding.fpCompanyNameEt.setText(TextUtils.isEmpty(bean.list.BuyerCompany) ? bean.list.Buyer : bean.list.BuyerCompany);
        binding.fpAddressEt.setText(bean.list.BuyAddress);
        binding.fpNameEt.setText(bean.list.Buyer);
        binding.fpPhoneEt.setText(bean.list.BuyPhone);

        binding.spCompanyNameEt.setText(bean.list.SellerCompany);
        binding.spAddressEt.setText(bean.list.SellerAddress);
        binding.spNameEt.setText(bean.list.Seller);
        binding.spPhoneEt.setText(bean.list.SellerPhone);
        binding.spRemarkEt.setText(bean.list.SellerRemark);

        binding.platformCompanyNameEt.setText(bean.list.platformCompanyName);
        binding.platformCreditCodeEt.setText(bean.list.taxNumber);
        binding.platformAddressEt.setText(bean.list.platformAddress);
        binding.platformTelEt.setText(bean.list.platCellPhone);
        binding.platformBankEt.setText(bean.list.platBank);
        binding.platformAccountsEt.setText(bean.list.platBankNumber);
        binding.platformCustomerServiceEt.setText(bean.list.customerServiceTel);

        binding.goodsNameEt.setText(bean.list.productModel.ProductName);
        // Sale type 1 is sold by weight: the quantity gets a kg suffix and the form and dimension
        // rows are shown. For example, mNumber 5 displays as 5kg and a thickness of 2 as 2mm.
        // Every other type shows the count with the 个 suffix and leaves those rows as the layout
        // defines them. The quantity comes from the Intent, not from the response.
        if (bean.list.productModel.SaleType == 1) {
            binding.numberEt.setText(mNumber + "kg");
            binding.formLl.setVisibility(View.VISIBLE);
            binding.thicknessLl.setVisibility(View.VISIBLE);
            binding.widthLl.setVisibility(View.VISIBLE);
            binding.lengthLl.setVisibility(View.VISIBLE);
            // The rules and cuts labels are shown only when the server sends non-empty text, and
            // they then display that text as it is.
            if (!TextUtils.isEmpty(bean.list.productModel.IsRules)) {
                binding.isRulesTv.setVisibility(View.VISIBLE);
                binding.isRulesTv.setText(bean.list.productModel.IsRules);
            }
            if (!TextUtils.isEmpty(bean.list.productModel.IsCuts)) {
                binding.isCutsTv.setVisibility(View.VISIBLE);
                binding.isCutsTv.setText(bean.list.productModel.IsCuts);
            }
            binding.thicknessEt.setText(bean.list.productModel.Thickness + "mm");
            binding.widthEt.setText(bean.list.productModel.Width + "mm");
            binding.lengthEt.setText(bean.list.productModel.Length + "mm");
        } else {
            binding.numberEt.setText(mNumber + "个");
        }
        // All four amounts are formatted by BigDecimalUtil.toPriceFormat from the server's values;
        // nothing is recomputed on the device.
        binding.goodsPriceEt.setText(BigDecimalUtil.toPriceFormat(bean.list.ProductTotal));
        binding.taxCostEt.setText(BigDecimalUtil.toPriceFormat(bean.list.TaxCost));
        binding.platformServiceCostEt.setText(BigDecimalUtil.toPriceFormat(bean.list.ServiceCost));
        binding.orderTotalPriceEt.setText(BigDecimalUtil.toPriceFormat(bean.list.OrderCost));

        // The contract explanation arrives as HTML and is rendered as styled text.
        Spanned spanned = Html.fromHtml(bean.list.contractExplain);
        binding.contractExplainTv.setText(spanned);
        binding.affirmBtn.setEnabled(true);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds the order from the Intent values plus the buyer fields as they stand in the views
        // at the moment of the tap.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("skuId", mSkuId);
        params.put("number", mNumber);
        params.put("addressId", mAddressId);
        params.put("invoiceType", mInvoiceType);
        // Invoice type 2 sends only the title and product name. Type 1 also sends the tax number,
        // bank, account, phone and company address. Any other type sends no invoice fields.
        if (mInvoiceType == 2) {
            params.put("invoiceTitle", mCompanyName);
            params.put("productName", mGoodsName);
        } else if (mInvoiceType == 1) {
            params.put("invoiceTitle", mCompanyName);
            params.put("taxNumber", mDutyParagraph);
            params.put("bank", mDepositBank);
            params.put("bankCard", mBankAccount);
            params.put("phone", mPhone);
            params.put("companyAddress", mCompanyAddress);
            params.put("productName", mGoodsName);
        }
        // These values are read from the views rather than from the response, so the server
        // receives the buyer's remark and whatever the views hold at submit time.
        params.put("BuyerRemark", binding.fpRemarkEt.getText().toString().trim());
        params.put("userName", binding.fpNameEt.getText().toString().trim());
        params.put("companyName", binding.fpCompanyNameEt.getText().toString().trim());
        params.put("serviceCost", mServiceCost);
        params.put("buyPhone", binding.fpPhoneEt.getText().toString().trim());
        params.put("buyAddress", binding.fpAddressEt.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostAddOrder", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                NewOrderBean bean = new Gson().fromJson(json, NewOrderBean.class);
                // On status 1 a dialog appears that back or an outside touch cannot dismiss, so
                // its button is the only way out. That button sets RESULT_OK before finishing, so
                // the caller's onActivityResult learns an order was placed. Leaving through the
                // title bar back button finishes without setting a result.
                if (bean.getStatus() == 1) {
                    new AlertDialog.Builder(ContractActivity.this).setCancelable(false)
                            .setMessage("等待卖家确认合同")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    setResult(Activity.RESULT_OK);
                                    ContractActivity.this.finish();
                                }
                            }).show();
                } else {
                    // Any other status shows the server message and keeps the screen open, so
                    // confirm can be tapped again.
                    ToastUtils.toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 设置按钮样式
     */
    private void setBtnStyle(View selectView, View nomalView) {
        // Shows the selected tab's indicator and hides the other with INVISIBLE, which keeps its
        // space so the tab row does not shift.
        selectView.setVisibility(View.VISIBLE);
        nomalView.setVisibility(View.INVISIBLE);
    }

}
