/*
 * Shows the signed contract of an existing order read-only. onCreate reads the order id and
 * quantity from the Intent, getContractData posts the order id, and on status 1 bindingData fills
 * the buyer, seller, platform and goods fields. Buyer and seller details, the contract code, the
 * seller date and the amounts come from the response's busine object, while the platform details
 * and the explanation come from its list object. The rule and cut flags are numbers mapped to
 * labels. Two tab labels switch between the basic-information and goods panels, and there is no
 * submit action.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.SellerContractBean;
import com.zensatro.feipeng.databinding.ActivityContractInfoBinding;
import com.zensatro.feipeng.fragment.OrderFragment;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.DateUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 合同详情
 */

public class ContractInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * View binding assigned in onCreate; every other method writes through it.
     */
    ActivityContractInfoBinding binding;

    /**
     * Order id and quantity from the Intent. The quantity is only used for display in bindingData,
     * while the server is queried by the order id.
     */
    private long mOrderId;
    private int mNumber;

    /**
     * Starts from an OrderFragment through the fragment's own startActivityForResult, so the
     * result is delivered to that fragment's onActivityResult.
     */
    public static void actionStart(OrderFragment fragment, long orderId, int number, int requestCode) {
        Intent it = new Intent(fragment.getActivity(), ContractInfoActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_number", number);
        fragment.startActivityForResult(it, requestCode);
    }

    /**
     * Activity variant: the context is cast to Activity, so any other Context type throws
     * ClassCastException.
     */
    public static void actionStart(Context context, long orderId, int number, int requestCode) {
        Intent it = new Intent(context, ContractInfoActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_number", number);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contract_info);

        // Missing extras fall back to order id 0 and quantity 1.
        mOrderId = getIntent().getLongExtra("key_id", 0);
        mNumber = getIntent().getIntExtra("key_number", 1);

        binding.includeTitleBar.title.setText("合同书");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContractInfoActivity.this.finish();
            }
        });

        binding.basicInformationTv.setOnClickListener(this);
        binding.commodityInformationTv.setOnClickListener(this);

        getContractData();
    }

    @Override
    public void onClick(View view) {
        // The chosen tab's panel becomes VISIBLE and the other panel GONE, with setBtnStyle moving
        // the indicator.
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
        }
    }

    /**
     * 获取合同信息
     */
    private void getContractData() {
        // The request carries only OrderId.
        Map<String, Object> params = new HashMap<>();
        params.put("OrderId", mOrderId);
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostBusinesss", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                SellerContractBean bean = new Gson().fromJson(json, SellerContractBean.class);
                // Status 1 binds the data. Any other status shows the server's message and leaves
                // the fields as the layout defines them.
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

    private void bindingData(SellerContractBean bean) {
        binding.contractCodeEt.setText(bean.list.busine.Code);
        // The numeric order id is turned into text by concatenating an empty string.
        binding.orderCodeEt.setText(bean.list.busine.OrderId + "");
        // SellerDate is passed through DateUtil.getDateTime before it is displayed.
        binding.timeEt.setText(DateUtil.getDateTime(bean.list.busine.SellerDate));

        // The company name falls back to the buyer's name when BuyerCompany is null or empty.
        binding.fpCompanyNameEt.setText(TextUtils.isEmpty(bean.list.busine.BuyerCompany) ?
                bean.list.busine.Buyer : bean.list.busine.BuyerCompany);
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

        // The goods name shown is the order detail text from the response.
        binding.goodsNameEt.setText(bean.list.busine.OrderDetail);
        // Sale type 1 shows the quantity in kg together with the form and dimension rows. For
        // example, mNumber 3 shows 3kg and a Width of 1200 shows 1200mm. Other types show the
        // count with the 个 suffix.
        if (bean.list.busine.SaleType == 1) {
            binding.numberEt.setText(mNumber + "kg");
            binding.formLl.setVisibility(View.VISIBLE);
            binding.thicknessLl.setVisibility(View.VISIBLE);
            binding.widthLl.setVisibility(View.VISIBLE);
            binding.lengthLl.setVisibility(View.VISIBLE);
            binding.isRulesTv.setVisibility(View.VISIBLE);
            // Rule and cut flags are integers: 1 gives the positive label and any other value the
            // negative one, so both labels are always shown for sale type 1.
            binding.isRulesTv.setText(bean.list.busine.IsRule == 1 ? "规则" : "不规则");
            binding.isCutsTv.setVisibility(View.VISIBLE);
            binding.isCutsTv.setText(bean.list.busine.IsCut == 1 ? "可裁切" : "不裁切");
            binding.thicknessEt.setText(bean.list.busine.Thickness + "mm");
            binding.widthEt.setText(bean.list.busine.Width + "mm");
            binding.lengthEt.setText(bean.list.busine.Length + "mm");
        }else{
            binding.numberEt.setText(mNumber + "个");
        }
        // Amounts are formatted from the response's busine values without any recalculation.
        binding.goodsPriceEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.ProductTotal));
        binding.taxCostEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.TaxCost));
        binding.platformServiceCostEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.ServiceCost));
        binding.orderTotalPriceEt.setText(BigDecimalUtil.toPriceFormat(bean.list.busine.OrderCost));

        // The contract explanation HTML is rendered as styled text.
        Spanned spanned = Html.fromHtml(bean.list.contractExplain);
        binding.contractExplainTv.setText(spanned);
    }

    /**
     * 设置按钮样式
     */
    private void setBtnStyle(View selectView, View nomalView) {
        // INVISIBLE rather than GONE keeps the unselected indicator's space, so the tabs stay in
        // place.
        selectView.setVisibility(View.VISIBLE);
        nomalView.setVisibility(View.INVISIBLE);
    }

}
