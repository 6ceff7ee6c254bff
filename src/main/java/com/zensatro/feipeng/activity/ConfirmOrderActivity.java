/*
 * Drives the order-confirmation screen: it shows the product, quantity and total passed in by
 * actionStart, then asks the server for a pre-order that fills in the default shipping address,
 * whether a VAT invoice may be issued, and saved invoice details. Ticking the invoice box opens a
 * type list that launches the billing screen; its result sets the invoice fields and recomputes
 * the total. Address picking and billing come back through onActivityResult under request codes
 * 107 and 126. Confirming requires an address and hands every order and invoice field to the
 * contract screen under request code 130. When that screen returns OK, this screen returns OK and
 * closes.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.AddOrderBean;
import com.zensatro.feipeng.bean.InvoiceListBean;
import com.zensatro.feipeng.bean.NewOrderBean;
import com.zensatro.feipeng.databinding.ActivityConfirmOrderBinding;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * description:确认订单
 */
public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    ActivityConfirmOrderBinding binding;
    private boolean IsTax;
    private double price;
    private int number;
    private String mSkuId;
    private long mAddressId;
    /**
     * Filled by invoiceInfo in step with mInvoiceStr, so the same index gives the id and the text
     * of one invoice content entry.
     */
    private long[] mInvoiceId;
    private String mInvoiceTitle;
    private String mInvoiceContext;
    private String mCompanyName;
    private String mDutyParagraph;
    private String mDepositBank;
    private String mBankAccount;
    private String mPhone;
    private String mCompanyAddress;
    private String mGoodsName;
    /**
     * Per the branches in submitOrder and setInvoiceInfo, 0 means no invoice, 1 a special VAT
     * invoice and 2 an ordinary invoice.
     */
    private int mInvoiceType;
    /**
     * Starts with one entry so the type dialog in SelectInvoiceType has an index 0 before any
     * fetch; invoiceInfo replaces it with server content.
     */
    private String[] mInvoiceStr = {"17%增值税专用发票(点击开票)"};
    /**
     * When false, the next check of the invoice box skips the type dialog and the flag is set back
     * to true; onActivityResult clears it just before ticking the box itself.
     */
    private boolean isShow = true;
    private static final String KEY_SKU_ID = "key_sku_id";
    private static final String KEY_STOCK = "key_stock";
    private static final String KEY_NAME = "key_name";
    private static final String KEY_PRICE = "key_price";
    /**
     * These prefill values come from the pre-order response and are only passed to
     * BillingActivity; the m-prefixed fields hold what the billing screen returns.
     */
    private String companyName;
    private String taxNumber;
    private String bank;
    private String bankCard;
    private String phone;
    private String companyAddress;
    private String productName;

    /**
     * The quantity is stored under KEY_STOCK and read back as the order quantity in onCreate.
     */
    public static void actionStart(Context context, String skuId, int num, String name, double price) {
        Intent it = new Intent(context, ConfirmOrderActivity.class);
        it.putExtra(KEY_SKU_ID, skuId);
        it.putExtra(KEY_STOCK, num);
        it.putExtra(KEY_NAME, name);
        it.putExtra(KEY_PRICE, price);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSkuId = getIntent().getStringExtra(KEY_SKU_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        binding.includeTitleBar.title.setText(getString(R.string.make_sure_order));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.affirmBtn.setOnClickListener(this);
        binding.selectAddressLayout.setOnClickListener(this);
        //是否开发票
        binding.isInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (isShow) {
                        SelectInvoiceType();
                    }
                    isShow = true;
                } else {
                    mInvoiceTitle = "";
                    mInvoiceContext = "";
                    mInvoiceType = 0;
                    binding.priceDescribeTv.setText("(均不含增值税)");
                    // Total is quantity times unit price, e.g. 3 x 10.5 gives 31.5.
                    binding.totalPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(number * price));
                }
            }
        });
        // Without extras the quantity defaults to 1 and the price to 0, giving a total of 0.
        number = getIntent().getIntExtra(KEY_STOCK, 1);
        price = getIntent().getDoubleExtra(KEY_PRICE, 0);
        binding.goodsNameTv.setText(getIntent().getStringExtra(KEY_NAME));
        binding.goodsPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(price));
        binding.goodsNumTv.setText("x" + number);
        binding.totalPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(number * price));
        //确认订单
        affirmOrder();
    }

    /**
     * 预下单接口
     */
    private void affirmOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("skuId", mSkuId);
        params.put("number", number);
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostConfirmOrder", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                AddOrderBean bean = new Gson().fromJson(json, AddOrderBean.class);
                // A status of 1 marks success; any other value only shows the server message.
                if (bean.status == 1) {
                    IsTax = bean.list.conProduct.IsTax;
                    // Items the seller cannot tax are locked out of invoicing, and the notInvoice
                    // view explains why when tapped.
                    if (!bean.list.conProduct.IsTax) {
                        binding.isInvoice.setChecked(false);
                        binding.isInvoice.setEnabled(false);
                        binding.notInvoice.setVisibility(View.VISIBLE);
                        binding.notInvoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.toast("此商品卖家无法提供17%增值税专用发票，如需普通发票请与卖家联系");
                            }
                        });
                    }
                    // A positive id means the user has a default address; hiding selectAddressTv
                    // is what lets the confirm button through in onClick.
                    if (bean.list.conProduct.UserShippingAddressList.AddressId > 0) {
                        binding.selectAddressTv.setVisibility(View.GONE);
                        binding.detailsLayout.setVisibility(View.VISIBLE);
                        binding.nameTv.setText(bean.list.conProduct.UserShippingAddressList.ShipTo);
                        binding.phoneTv.setText(bean.list.conProduct.UserShippingAddressList.Phone);
                        binding.addressTv.setText(bean.list.conProduct.UserShippingAddressList.RegionName + " "
                                + bean.list.conProduct.UserShippingAddressList.Address);
                        mAddressId = bean.list.conProduct.UserShippingAddressList.AddressId;
                    }
                    // Without an invoice block the prefill fields stay null and BillingActivity
                    // receives nulls.
                    if (bean.list.invoice != null) {
                        companyName = bean.list.invoice.companyName;
                        taxNumber = bean.list.invoice.taxNumber;
                        bank = bean.list.invoice.bank;
                        bankCard = bean.list.invoice.bankCard;
                        phone = bean.list.invoice.phone;
                        companyAddress = bean.list.invoice.companyAddress;
                        productName = bean.list.invoice.productName;
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                // On a network failure invoicing is switched off, since it is unknown whether the
                // item allows it.
                binding.isInvoice.setChecked(false);
                binding.isInvoice.setEnabled(false);
            }
        });
    }

    /**
     * 确认下单
     */
    private void submitOrder() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("skuId", mSkuId);
        params.put("number", number);
        params.put("addressId", mAddressId);
        params.put("invoiceType", mInvoiceType);
        // Type 2 sends only the title and product name, type 1 sends the full company and bank
        // details, and type 0 sends only the base order fields.
        if (mInvoiceType == 2) {//普通发票
            params.put("invoiceTitle", mCompanyName);
            params.put("productName", mGoodsName);
        } else if (mInvoiceType == 1) {//专用增值税发票
            params.put("invoiceTitle", mCompanyName);//公司名称
            params.put("taxNumber", mDutyParagraph);//税号
            params.put("bank", mDepositBank);//银行
            params.put("bankCard", mBankAccount);//银行账号
            params.put("phone", mPhone);//公司电话
            params.put("companyAddress", mCompanyAddress);//公司地址
            params.put("productName", mGoodsName);//品名
        }
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostAddOrder", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                NewOrderBean bean = new Gson().fromJson(json, NewOrderBean.class);
                if (bean.getStatus() == 1) {
                    // The order id list prints as e.g. "[12, 34]", and stripping the brackets
                    // passes "12, 34". The amount is the displayed total text, including its
                    // currency sign.
                    PaymentActivity.actionStart(ConfirmOrderActivity.this,
                            String.valueOf(bean.getList().getOrderIds().toString().replace("[", "")
                                    .replace("]", "")), binding.totalPriceTv.getText().toString(), 130);
                    finish();
                } else {
                    ToastUtils.toast(bean.getMsg());
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 查看发票类型
     */
    private void invoiceInfo() {
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostInvoiceContexts", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                InvoiceListBean bean = new Gson().fromJson(json, InvoiceListBean.class);
                if (bean.status == 1) {
                    // Both arrays take the list size, so an empty list leaves an empty selection
                    // dialog.
                    mInvoiceStr = new String[bean.list.invoice.size()];
                    mInvoiceId = new long[bean.list.invoice.size()];
                    for (int i = 0; i < bean.list.invoice.size(); i++) {
                        mInvoiceStr[i] = bean.list.invoice.get(i).Content;
                        mInvoiceId[i] = bean.list.invoice.get(i).Id;
                    }
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_btn://确认下单
                // The prompt is hidden once an address comes from the pre-order or from the
                // address picker, so its visibility stands in for "address chosen".
                if (binding.selectAddressTv.getVisibility() == View.VISIBLE) {
                    ToastUtils.toast("请选择收货地址");
                } else {
                    // Every order and invoice field is forwarded; the result comes back under
                    // request code 130 in onActivityResult.
                    ContractActivity.actionStart(this, mSkuId, number, mAddressId, mInvoiceType, mCompanyName, mDutyParagraph, mDepositBank,
                            mBankAccount, mPhone, mCompanyAddress, mGoodsName, 130);
                }
                break;
            case R.id.select_address_layout://选择收货地址
                // The chosen address returns under request code 107.
                MyAddressActivity.actionStart(this, 107);
                break;
        }
    }

    /**
     * 选择发票类型
     */
    private void SelectInvoiceType() {
        // Only the first item starts BillingActivity, with flag 1 and request code 126. The
        // dismiss listener runs on every close, including after that tap, so the box is unchecked
        // until a successful billing result ticks it again.
        new AlertDialog.Builder(this)
                .setItems(mInvoiceStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 0) {
                            BillingActivity.actionStart(ConfirmOrderActivity.this, companyName,
                                    taxNumber, bank, bankCard, phone, companyAddress, productName,
                                    getIntent().getStringExtra(KEY_NAME), 1, 126);
                        }
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        mInvoiceType = 0;
                        binding.isInvoice.setChecked(false);
                    }
                }).show();
    }

    /**
     * 弹出开票设置
     */
    private void showPopupWindow() {
        // The dialog cannot be cancelled, so only the close icon or the release button dismisses
        // it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_invoice, null);
        ImageView closeIV = (ImageView) contentView.findViewById(R.id.close);
        Button releaseBtn = (Button) contentView.findViewById(R.id.release_btn);

        builder.setView(contentView);
        builder.setCancelable(false);

        final EditText riskEt = (EditText) contentView.findViewById(R.id.rise_et);
        final EditText contentEt = (EditText) contentView.findViewById(R.id.content_et);
        // Not focusable, so a tap opens the content list instead of the keyboard.
        contentEt.setFocusable(false);

        final Dialog dialog = builder.show();

        //关闭
        closeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInvoiceType = 0;
                binding.isInvoice.setChecked(false);
                dialog.dismiss();
            }
        });
        //开票内容
        contentEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断内容是否为空，为空则重新获取。
                if (mInvoiceStr != null) {
                    // The form dialog is hidden while the content list is shown and shown again
                    // when the list closes, whether or not an item was picked.
                    dialog.dismiss();
                    new AlertDialog.Builder(ConfirmOrderActivity.this)
                            .setItems(mInvoiceStr, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mInvoiceContext = mInvoiceStr[which];
                                    contentEt.setText(mInvoiceStr[which]);
                                }
                            }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            dialog.show();
                        }
                    }).show();
                } else {
                    // With no content list available it is fetched; the user must tap again once
                    // it arrives.
                    invoiceInfo();
                }
            }
        });
        //确认开票
        releaseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInvoiceTitle = riskEt.getText().toString().trim();
                // The dialog closes only when both the title and the chosen content pass
                // TextUtil.isEmpty checks.
                if (!TextUtil.isEmpty(mInvoiceTitle, "请输入发票抬头")
                        && !TextUtil.isEmpty(mInvoiceContext, "请选择发票内容")) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Mirrors what the pre-order does for a default address; the id falls back to 0 if the
        // extra is missing.
        if (requestCode == 107 && resultCode == RESULT_OK) {
            binding.selectAddressTv.setVisibility(View.GONE);
            binding.detailsLayout.setVisibility(View.VISIBLE);
            binding.nameTv.setText(data.getStringExtra("key_name"));
            binding.phoneTv.setText(data.getStringExtra("key_phone"));
            binding.addressTv.setText(data.getStringExtra("key_address") + " " +
                    data.getStringExtra("key_details_address"));
            mAddressId = data.getLongExtra("key_address_id", 0);
        } else if (requestCode == 126) {
            if (resultCode == RESULT_OK) {
                // Cleared before setChecked(true) so the check listener does not reopen the type
                // dialog.
                isShow = false;
                mInvoiceType = data.getIntExtra("key_flag", 0);
                binding.isInvoice.setChecked(true);
                setInvoiceInfo(data);
            } else {
                // A cancelled billing screen clears the invoice choice, and unchecking restores
                // the untaxed total through the listener.
                mInvoiceType = 0;
                binding.isInvoice.setChecked(false);
            }
        } else if (requestCode == 130) {
            // A successful contract screen is passed up to the caller; otherwise this screen stays
            // open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 设置发票信息
     *
     * @param data
     */
    private void setInvoiceInfo(Intent data) {
        // Flag 2 keeps the untaxed total. Flag 1 adds 17%, e.g. 2 x 100 = 200 plus 34 gives 234.
        // Any other flag changes nothing.
        if (data.getIntExtra("key_flag", 0) == 2) {
            binding.priceDescribeTv.setText("(均不含增值税)");
            binding.totalPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(number * price));
            mCompanyName = data.getStringExtra("key_company_name");
            mGoodsName = data.getStringExtra("key_goods_name");
        } else if (data.getIntExtra("key_flag", 0) == 1) {
            binding.priceDescribeTv.setText("(增加17%的增值税金额)");
            double p = number * price + (number * price * 0.17);
            binding.totalPriceTv.setText("￥" + BigDecimalUtil.toPriceFormat(p));
            mCompanyName = data.getStringExtra("key_company_name");
            mDutyParagraph = data.getStringExtra("key_duty_paragraph");
            mDepositBank = data.getStringExtra("key_deposit_bank");
            mBankAccount = data.getStringExtra("key_bank_account");
            mPhone = data.getStringExtra("key_phone");
            mCompanyAddress = data.getStringExtra("key_address");
            mGoodsName = data.getStringExtra("key_goods_name");
        }
    }
}
