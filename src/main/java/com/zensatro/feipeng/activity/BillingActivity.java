/*
 * Shows an invoice form filled from the launching intent, in one of two layouts picked by an
 * integer flag: 2 is a short form (company name and goods name) and 1 is a full form (adds tax
 * number, bank, account, phone and address). actionStart packs the values into extras and starts
 * the screen for a result. onCreate copies the extras into both layouts, because either may be the
 * one shown. Confirm runs setResultData, which checks the visible layout's fields and returns them
 * with RESULT_OK. Back finishes without setting a result.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivityBillingBinding;
import com.zensatro.feipeng.util.TextUtil;

/**
 * 开票
 */
public class BillingActivity extends BaseActivity {
    private static final String COMPANY_NAME = "companyName";
    private static final String TAX_NUMBER = "taxNumber";
    private static final String BANK = "bank";
    private static final String BANK_CARD = "bankCard";
    private static final String PHONE = "phone";
    private static final String COMPANY_ADDRESS = "companyAddress";
    private static final String PRODUCT_NAME = "productName";
    private static final String GOODS_NAME = "goodsName";
    /**
     * Layout selector read from "key_flag": 2 is the short form, 1 is the full form. Any other
     * value shows neither section, and confirm then returns nothing.
     */
    private int mFlag;
    ActivityBillingBinding binding;

    /**
     * The context must be an Activity, because it is cast to one to call startActivityForResult.
     * Any other Context throws ClassCastException.
     */
    public static void actionStart(Context context, String companyName, String taxNumber, String bank, String bankCard, String phone, String companyAddress,
                                   String productName, String goodsName, int flag, int requestCode) {
        Intent it = new Intent(context, BillingActivity.class);
        it.putExtra(COMPANY_NAME, companyName);
        it.putExtra(TAX_NUMBER, taxNumber);
        it.putExtra(BANK, bank);
        it.putExtra(BANK_CARD, bankCard);
        it.putExtra(PHONE, phone);
        it.putExtra(COMPANY_ADDRESS, companyAddress);
        it.putExtra(PRODUCT_NAME, productName);
        it.putExtra(GOODS_NAME, goodsName);
        it.putExtra("key_flag", flag);
        ((Activity) context).startActivityForResult(it, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_billing);
        // Defaults to 1, so a launch without "key_flag" opens the full form.
        mFlag = getIntent().getIntExtra("key_flag", 1);
        // The company name goes into both layouts' fields, so it is prefilled whichever section is
        // made visible below.
        binding.companyNameEt.setText(getIntent().getStringExtra(COMPANY_NAME));
        binding.companyNameEt2.setText(getIntent().getStringExtra(COMPANY_NAME));
        binding.dutyParagraphEt.setText(getIntent().getStringExtra(TAX_NUMBER));
        binding.depositBankEt.setText(getIntent().getStringExtra(BANK));
        binding.bankAccountEt.setText(getIntent().getStringExtra(BANK_CARD));
        binding.phoneEt.setText(getIntent().getStringExtra(PHONE));
        binding.companyAddressEt.setText(getIntent().getStringExtra(COMPANY_ADDRESS));
        // Goods name fields are disabled, so the goods name returned is always the one passed in
        // at launch.
        binding.goodsNameTv.setEnabled(false);
        binding.goodsNameTv2.setEnabled(false);
        binding.goodsNameTv.setText(getIntent().getStringExtra(GOODS_NAME));
        binding.goodsNameTv2.setText(getIntent().getStringExtra(GOODS_NAME));
        // The title follows the same flag test as the visibility switch: 2 gives one title, and
        // every other value, including 1, gives the other.
        binding.title.setText(mFlag == 2 ? "普通发票" : "17%增值税专用发票");
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResultData();
            }
        });
        // Both sections start hidden in the layout, judging by the code only ever setting VISIBLE
        // here, so exactly one is revealed for flags 1 and 2.
        if (mFlag == 2) {
            binding.plainInvoiceSv.setVisibility(View.VISIBLE);
        } else if (mFlag == 1) {
            binding.valueAddedTaxInvoiceSv.setVisibility(View.VISIBLE);
        }


    }

    private void setResultData() {
        // "key_flag" is always put, so the caller can tell which set of keys the result carries.
        Intent date = new Intent();
        date.putExtra("key_flag", mFlag);
        if (mFlag == 2) {
            // The && chain stops at the first field that TextUtil.isEmpty reports as empty, so
            // later fields go unchecked. The screen then stays open with no result set. Each check
            // is paired with its own message.
            if (!TextUtil.isEmpty(binding.companyNameEt.getText().toString().trim(), "公司名称不能为空")
                    && !TextUtil.isEmpty(binding.goodsNameTv.getText().toString().trim(), "商品名称不能为空")) {
                date.putExtra("key_company_name", binding.companyNameEt.getText().toString().trim());
                date.putExtra("key_goods_name", binding.goodsNameTv.getText().toString().trim());
                setResult(RESULT_OK, date);
                finish();
            }
        } else if (mFlag == 1) {
            // The full form reads companyNameEt2 and goodsNameTv2 rather than the short form's
            // fields, since those belong to the visible section. Fields are checked in screen
            // order, and all seven must pass before anything is returned.
            if (!TextUtil.isEmpty(binding.companyNameEt2.getText().toString().trim(), "公司名称不能为空")
                    && !TextUtil.isEmpty(binding.dutyParagraphEt.getText().toString().trim(), "税号不能为空")
                    && !TextUtil.isEmpty(binding.depositBankEt.getText().toString().trim(), "开户银行不能为空")
                    && !TextUtil.isEmpty(binding.bankAccountEt.getText().toString().trim(), "银行账号不能为空")
                    && !TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "电话不能为空")
                    && !TextUtil.isEmpty(binding.companyAddressEt.getText().toString().trim(), "公司地址不能为空")
                    && !TextUtil.isEmpty(binding.goodsNameTv2.getText().toString().trim(), "商品名称不能为空")) {
                // Values are trimmed again when stored, so the caller receives the same trimmed
                // text that passed the checks.
                date.putExtra("key_company_name", binding.companyNameEt2.getText().toString().trim());
                date.putExtra("key_duty_paragraph", binding.dutyParagraphEt.getText().toString().trim());
                date.putExtra("key_deposit_bank", binding.depositBankEt.getText().toString().trim());
                date.putExtra("key_bank_account", binding.bankAccountEt.getText().toString().trim());
                date.putExtra("key_phone", binding.phoneEt.getText().toString().trim());
                date.putExtra("key_address", binding.companyAddressEt.getText().toString().trim());
                date.putExtra("key_goods_name", binding.goodsNameTv2.getText().toString().trim());
                setResult(RESULT_OK, date);
                finish();
            }
        }

    }
}
