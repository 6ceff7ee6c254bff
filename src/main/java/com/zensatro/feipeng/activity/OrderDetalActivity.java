/*
 * Loads one order from the server each time the screen resumes, fills the detail views from it,
 * and picks the action buttons from the order's status and the side that looks. onCreate reads
 * key_id, key_type and key_flag. getData posts them with the token, stores the reply's list as
 * mOrder and calls bindData. bindData sets texts and visibilities, using show for optional rows
 * and describe for the status line, and ends with setButtons. onClick dispatches on the pressed
 * button's text, so the labels setButtons writes are what ties the two together. Confirmed actions
 * go through post, which reloads the order on success.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.OrderDetailBean;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 订单详情: an order's state, goods, consignee, amounts, invoice and shipping, loaded by its id
 * for the buyer (key_type 0) or the seller (1), with the actions its state allows. key_flag 1
 * (an order looked at from another user's profile) shows it without actions.
 */
public class OrderDetalActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_detail_num)
    TextView tvOrderDetailNum;
    @BindView(R.id.tv_order_detail_state)
    TextView tvOrderDetailState;
    @BindView(R.id.iv_order_detail_1)
    ImageView ivOrderDetail1;
    @BindView(R.id.tv_order_detail_des1)
    TextView tvOrderDetailDes1;
    @BindView(R.id.tv_order_detail_time)
    TextView tvOrderDetailTime;
    @BindView(R.id.iv_order_detail_2)
    ImageView ivOrderDetail2;
    @BindView(R.id.iv_order_detail_3)
    ImageView ivOrderDetail3;
    @BindView(R.id.tv_order_detail_consignee)
    TextView tvOrderDetailConsignee;
    @BindView(R.id.tv_order_detail_address)
    TextView tvOrderDetailAddress;
    @BindView(R.id.tv_order_detail_phone)
    TextView tvOrderDetailPhone;
    @BindView(R.id.iv_order_detail_4)
    ImageView ivOrderDetail4;
    @BindView(R.id.tv_all_order_state)
    TextView tvAllOrderState;
    @BindView(R.id.tv_all_order_total_num)
    TextView tvAllOrderTotalNum;
    @BindView(R.id.tv_all_order_total_price)
    TextView tvAllOrderTotalPrice;
    @BindView(R.id.tv_all_order_des3)
    TextView tvAllOrderDes3;
    @BindView(R.id.tv_all_order_time)
    TextView tvAllOrderTime;
    @BindView(R.id.ll_order_detail_content)
    LinearLayout llOrderDetailContent;
    @BindView(R.id.tv_order_detail_delivery)
    TextView tvOrderDetailDelivery;
    @BindView(R.id.tv_order_detail_real_pay)
    TextView tvOrderDetailRealPay;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_detail_freight)
    TextView tvOrderDetailFreight;
    @BindView(R.id.tv_order_detail_taxes)
    TextView tvOrderDetailTaxes;
    @BindView(R.id.tv_order_detail_privilege_total)
    TextView tvOrderDetailPrivilegeTotal;
    @BindView(R.id.tv_order_detail_turnover_time)
    TextView tvOrderDetailTurnoverTime;
    @BindView(R.id.tv_order_detail_fahuo)
    TextView tvOrderDetailFahuo;
    @BindView(R.id.tv_order_detail_handle1)
    TextView tvOrderDetailHandle1;
    @BindView(R.id.tv_order_detail_handle2)
    TextView tvOrderDetailHandle2;
    @BindView(R.id.tv_order_detail_handle3)
    TextView tvOrderDetailHandle3;
    @BindView(R.id.tv_order_detail_handle4)
    TextView tvOrderDetailHandle4;
    @BindView(R.id.totul_price)
    TextView totulPrice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    /**
     * Always reads 查看合同; btn3 and btn4 carry whatever labels setButtons picks, or are hidden.
     */
    @BindView(R.id.tv_all_order_btn2)
    TextView tvAllOrderBtn2;
    @BindView(R.id.tv_all_order_btn3)
    TextView tvAllOrderBtn3;
    @BindView(R.id.tv_all_order_btn4)
    TextView tvAllOrderBtn4;
    @BindView(R.id.tv_big_pay)
    TextView tvBigPay;
    /**
     * bigPayStayle shows the 需付款 amount while the order is 待付款, smallPayStayle the 实付款 amount
     * otherwise; bindData keeps exactly one of the two visible.
     */
    @BindView(R.id.big_pay_stayle)
    RelativeLayout bigPayStayle;
    @BindView(R.id.small_pay_stayle)
    RelativeLayout smallPayStayle;
    @BindView(R.id.fukuan_time)
    RelativeLayout fukuanTime;
    @BindView(R.id.turnover_time)
    RelativeLayout turnoverTime;
    @BindView(R.id.fahuo_time)
    RelativeLayout fahuoTime;
    @BindView(R.id.all_total_price_tv)
    TextView totalPriceTv;
    @BindView(R.id.logistics_company_ly)
    RelativeLayout mLogisticsCompanyLy;
    @BindView(R.id.logistics_company_tv)
    TextView mLogisticsCompanyTy;
    @BindView(R.id.logistics_number_ly)
    RelativeLayout mLogisticsNumberLy;
    @BindView(R.id.logistics_number_tv)
    TextView mLogisticsNumberTv;
    @BindView(R.id.contacts_ly)
    RelativeLayout mContactsLy;
    @BindView(R.id.contacts_tv)
    TextView mContactsTv;
    @BindView(R.id.contact_phone_ly)
    RelativeLayout mContactsPhoneLy;
    @BindView(R.id.contact_phone_tv)
    TextView mContactsPhoneTv;
    /**
     * Hidden in onCreate and shown by setButtons only when key_flag is not 1, so no buttons appear
     * before the order has loaded.
     */
    @BindView(R.id.btn_layout)
    LinearLayout mBtnLayout;
    @BindView(R.id.goods_details_fl)
    FrameLayout goodsDetailsFL;

    /**
     * mOrderId is the id as the intent gave it and is what the requests send; mOrder.OrderId is
     * what the screens opened from onClick receive.
     */
    private String mOrderId;
    /**
     * 0 is the buyer's view, 1 the seller's; describe, setButtons and the cancel endpoint treat
     * any non-zero value as the seller.
     */
    private int mOrderType;
    /**
     * 1 hides the button row; the list screens never set key_flag, so they get 0 and the buttons.
     */
    private int mFlag;
    /**
     * Null until the first successful load; while it is null, onClick ignores every button but
     * back.
     */
    private OrderDetailBean.ListBean mOrder;

    /**
     * From another user's profile (flag 1): the order by its id, for that side.
     */
    public static void actionStart(Context context, String orderId, int orderType, int flag) {
        Intent it = new Intent(context, OrderDetalActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_type", orderType);
        it.putExtra("key_flag", flag);
        context.startActivity(it);
    }

    /**
     * From the order lists and the messages (which pass null for the strings): the order is
     * loaded by its id, so the other values are only what the list showed.
     */
    public static void actionStart(Context context, String orderId, String orderStatus, String totalMoney,
                                   String orderItemId, String quantity, int orderType) {
        Intent it = new Intent(context, OrderDetalActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_status", orderStatus);
        it.putExtra("key_money", totalMoney);
        it.putExtra("key_item_id", orderItemId);
        it.putExtra("key_quantity", quantity);
        it.putExtra("key_type", orderType);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        // Missing extras give a null id and 0 for type and flag, which means the buyer's view with
        // buttons.
        mOrderId = getIntent().getStringExtra("key_id");
        mOrderType = getIntent().getIntExtra("key_type", 0);
        mFlag = getIntent().getIntExtra("key_flag", 0);
        tvTitle.setText("订单详情");
        mBtnLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, since the screens its buttons open change the order.
        getData();
    }

    /**
     * On status 1 the reply replaces mOrder and is drawn; otherwise the server's msg is toasted
     * and the screen keeps the previous order. onFail does nothing, so a failed load also leaves
     * the screen as it was.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("orderId", mOrderId);
        params.put("orderType", mOrderType);
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostOrderDetails", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                OrderDetailBean bean = new Gson().fromJson(json, OrderDetailBean.class);
                if (bean.status == 1) {
                    // mOrder is set before drawing so the buttons setButtons shows and the order
                    // onClick acts on come from the same reply.
                    mOrder = bean.list;
                    bindData(bean.list);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

    private void bindData(OrderDetailBean.ListBean o) {
        // SaleType 1 counts by weight; any other value counts pieces. For example, Quantity 3 with
        // SaleType 1 shows 数量3kg and 共3kg.
        String unit = o.SaleType == 1 ? "kg" : "个";
        tvOrderDetailState.setText(o.OrderStatus);
        tvOrderDetailDes1.setText(describe(o));
        tvOrderDetailNum.setText("订单号：" + o.OrderId);
        tvOrderDetailTime.setText("下单时间：" + o.CreateDate);

        tvOrderDetailConsignee.setText("收货人：" + o.ShipTo);
        tvOrderDetailPhone.setText(o.Phone);
        tvOrderDetailAddress.setText("收货地址：" + o.RegionName + " " + o.Address);

        tvAllOrderState.setText(o.ProductName);
        tvAllOrderTime.setText(o.OrderStatus);
        tvAllOrderTotalPrice.setText("¥" + BigDecimalUtil.toPriceFormat(o.MarketPrice));
        tvAllOrderDes3.setText("数量" + o.Quantity + unit);
        tvAllOrderTotalNum.setText("共" + o.Quantity + unit);

        tvOrderDetailPrivilegeTotal.setText("商品总价：¥" + BigDecimalUtil.toPriceFormat(o.ProductTotal));
        tvOrderDetailFreight.setText("运费：¥" + BigDecimalUtil.toPriceFormat(o.FreightCost));
        tvOrderDetailTaxes.setText("税费：¥" + BigDecimalUtil.toPriceFormat(o.TaxCost));
        // InvoiceType 0 is the only value whose label leaves out 含增值税.
        totalPriceTv.setText(o.InvoiceType == 0 ? "总金额：" : "总金额(含增值税)：");
        totulPrice.setText("¥" + BigDecimalUtil.toPriceFormat(o.OrderCost));
        tvYunfei.setText("(含运费¥" + BigDecimalUtil.toPriceFormat(o.FreightCost) + ")");
        // Only the exact status text 待付款 counts as unpaid; the server's status strings drive this,
        // describe and the buttons alike.
        boolean unpaid = "待付款".equals(o.OrderStatus);
        bigPayStayle.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        smallPayStayle.setVisibility(unpaid ? View.GONE : View.VISIBLE);
        tvBigPay.setText("需付款：¥" + BigDecimalUtil.toPriceFormat(o.OrderCost));
        tvOrderDetailRealPay.setText("实付款：¥" + BigDecimalUtil.toPriceFormat(o.OrderCost));

        // Types 1 and 2 name an invoice kind and any other value reads 不开发票, while the 发票抬头 row is
        // hidden only when the type is exactly 0.
        tvOrderDetailHandle1.setText("发票类型：" + (o.InvoiceType == 1 ? "增值税专用发票" : o.InvoiceType == 2 ? "普通发票" : "不开发票"));
        tvOrderDetailHandle2.setVisibility(o.InvoiceType == 0 ? View.GONE : View.VISIBLE);
        tvOrderDetailHandle2.setText("发票抬头：" + o.InvoiceTitle);
        // PaymentType 2 is the same test setButtons uses to offer 上传付款凭证 instead of 付款.
        tvOrderDetailHandle3.setText("支付方式：" + (o.PaymentType == 2 ? "线下转账" : "在线支付"));
        // ShippingType 1 and 2 name the way of delivery; any other value reads 未发货.
        tvOrderDetailDelivery.setText("配送方式：" + (o.ShippingType == 1 ? "卖家配送" : o.ShippingType == 2 ? "快递" : "未发货"));
        show(mLogisticsCompanyLy, mLogisticsCompanyTy, "物流公司：", o.ExpressCompany);
        show(mLogisticsNumberLy, mLogisticsNumberTv, "物流单号：", o.ShipOrderNumber);
        show(mContactsLy, mContactsTv, "联系人：", o.Contacts);
        show(mContactsPhoneLy, mContactsPhoneTv, "联系电话：", o.ContactsTel);

        tvOrderNumber.setText("订单编号：" + o.OrderId);
        // The three time rows appear as the order advances, each staying hidden while its date is
        // null or empty.
        show(fukuanTime, tvOrderDetailHandle4, "付款时间：", o.PayDate);
        show(fahuoTime, tvOrderDetailFahuo, "发货时间：", o.ShipDate);
        show(turnoverTime, tvOrderDetailTurnoverTime, "成交时间：", o.FinishDate);

        setButtons(o);
    }

    /**
     * TextUtils.isEmpty treats null like an empty string. The text is set either way; a null value
     * gives the label followed by "null", which stays out of sight while the row is hidden.
     */
    private static void show(View layout, TextView tv, String label, String value) {
        layout.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        tv.setText(label + value);
    }

    /**
     * Switches on the status text, so OrderStatus must not be null, since a switch on a null
     * String throws NullPointerException. Any status not listed, such as 已完成, reads 交易完成.
     */
    private String describe(OrderDetailBean.ListBean o) {
        switch (o.OrderStatus) {
            case "待确认":
                return "等待卖家确认合同";
            case "待审核":
                return "请确认合同";
            case "待付款":
                // A payment waiting for platform review (IsLowerLine) reads the same for both
                // sides; otherwise the buyer is asked to pay and the seller waits.
                return o.IsLowerLine ? "付款凭证待平台审核" : mOrderType == 0 ? "请尽快付款" : "等待买家付款";
            case "待发货":
                return mOrderType == 0 ? "等待卖家发货" : "买家已付款，请尽快发货";
            case "待收货":
            case "已发货":
                return "卖家已发货";
            case "申请售后":
                return "退款处理中";
            case "已关闭":
                // With a refuse reason, the line quotes it after 卖家拒绝了合同：.
                return TextUtils.isEmpty(o.RefuseReason) ? "交易已关闭" : "卖家拒绝了合同：" + o.RefuseReason;
            default:
                return "交易完成";
        }
    }

    /**
     * The buttons the state allows the side that looks, as the order lists offer them.
     */
    private void setButtons(OrderDetailBean.ListBean o) {
        // A null label keeps its button hidden; only the contract button is always shown.
        String btn3 = null;
        String btn4 = null;
        String status = o.OrderStatus;
        if (mOrderType == 0) {
            if ("待确认".equals(status)) {
                btn3 = "取消订单";
            } else if ("待付款".equals(status)) {
                btn3 = "取消订单";
                // Once IsLowerLine is set, no pay button is offered again and only cancel remains.
                if (!o.IsLowerLine) {
                    btn4 = o.PaymentType == 2 ? "上传付款凭证" : "付款";
                }
            } else if ("待发货".equals(status)) {
                btn4 = "申请退款";
            } else if ("待收货".equals(status)) {
                btn3 = "申请退货";
                btn4 = "确认收货";
            } else if ("已完成".equals(status)) {
                btn4 = "退款退货";
            } else if ("已关闭".equals(status) && !TextUtils.isEmpty(o.RefuseReason)) {
                btn4 = "查看原因";
            }
        } else {
            // The seller side acts only on 待审核 and 待付款; every other status shows just the contract
            // button.
            if ("待审核".equals(status)) {
                btn4 = "确认合同";
            } else if ("待付款".equals(status)) {
                btn3 = "取消订单";
            }
        }
        tvAllOrderBtn2.setText("查看合同");
        tvAllOrderBtn3.setVisibility(btn3 == null ? View.GONE : View.VISIBLE);
        tvAllOrderBtn3.setText(btn3);
        tvAllOrderBtn4.setVisibility(btn4 == null ? View.GONE : View.VISIBLE);
        tvAllOrderBtn4.setText(btn4);
        mBtnLayout.setVisibility(mFlag == 1 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ib_back, R.id.tv_all_order_btn2, R.id.tv_all_order_btn3, R.id.tv_all_order_btn4})
    public void onClick(View view) {
        // Back is handled before the mOrder check so it works before the order has loaded.
        if (view.getId() == R.id.ib_back) {
            finish();
            return;
        }
        if (mOrder == null) {
            return;
        }
        // Each case matches a label that setButtons writes, so changing one string without the
        // other leaves that button doing nothing.
        long orderId = mOrder.OrderId;
        // The amount passed on is OrderCost in String.valueOf form, not the formatted price shown
        // on screen.
        String money = String.valueOf(mOrder.OrderCost);
        String label = ((TextView) view).getText().toString();
        switch (label) {
            case "查看合同":
                ContractInfoActivity.actionStart(this, orderId, mOrder.Quantity, 0);
                break;
            case "取消订单":
                // Buyer and seller cancel through different endpoints; a buyer with an offline
                // payment waiting for review is told to contact support if already paid.
                post(mOrderType == 0 ? "/common/APIUserCenter/PostCloseOrder" : "/common/APIUserCenter/PostSellerCloseOrder",
                        mOrder.IsLowerLine && mOrderType == 0 ? "是否要取消此订单？（如果您已付款，请联系客服处理）" : "是否要取消此订单？");
                break;
            case "付款":
                // The request code goes to PaymentActivity; the reload on return comes from
                // onResume.
                PaymentActivity.actionStart(this, String.valueOf(orderId), money, 130);
                break;
            case "上传付款凭证":
                DealVoucherActivity.actionStart(this, String.valueOf(orderId), money, 134);
                break;
            case "申请退款":
                // 申请退款 sends type "1"; 申请退货 and 退款退货 share type "2".
                refund("1");
                break;
            case "申请退货":
            case "退款退货":
                refund("2");
                break;
            case "确认收货":
                post("/common/APIUserCenter/PostFinishOrder", "您确认验货合格？确认收货后将无法退货！");
                break;
            case "查看原因":
                ReasonActivity.actionStart(this, mOrder.RefuseReason);
                break;
            case "确认合同":
                ConfirmContractActivity.actionStart(this, orderId, mOrder.Quantity, 130);
                break;
            default:
                break;
        }
    }

    /**
     * Order id, item id and quantity all reach TuiKuanActivity as strings taken from the loaded
     * order.
     */
    private void refund(String type) {
        TuiKuanActivity.actionStart(this, String.valueOf(mOrder.OrderId), String.valueOf(mOrder.OrderItemId),
                String.valueOf(mOrder.Quantity), type);
    }

    /**
     * Asks first, then posts {orderId, token} and reloads the order.
     */
    private void post(final String url, String message) {
        // The message comes from the caller; 否 has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        Map<String, Object> params = new HashMap<>();
                        // mOrderId, the intent's string, is sent here, the same id that getData
                        // uses.
                        params.put("orderId", mOrderId);
                        params.put("token", ShareUtil.getStringValue("token"));
                        OkHttpUtils.doPost(OrderDetalActivity.this, url, params, new OkHttpUtils._CallBack() {
                            @Override
                            public void onSuccess(String json) {
                                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                                if (bean.status == 1) {
                                    // A successful action reloads from the server rather than
                                    // editing the screen, so status, buttons and amounts all come
                                    // from the new reply.
                                    getData();
                                } else {
                                    ToastUtils.toast(bean.msg);
                                }
                            }

                            @Override
                            public void onFail(Request request, IOException e) {
                            }
                        });
                    }
                })
                .show();
    }
}
