/*
 * Robolectric tests that drive the app's order screens against the test backend from
 * AppTestSupport, each with a seller and a buyer registered for that test. The session helpers
 * snapshot and restore the ShareUtil login keys, so one test can act as either party. Orders are
 * placed over HTTP through post(), and each buyer is recorded in BUYERS so order(long) can read
 * the backend's copy later. Contract confirmation and payment are written straight into the
 * backend. Screens are built from the intents Robolectric queued, results are handed back by hand,
 * and waitFrames advances the main looper until a condition holds. The seller must log in before
 * listing() is called, because the listing takes the stored user_id as its shop.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensatro.feipeng.activity.ConfirmContractActivity;
import com.zensatro.feipeng.activity.ConfirmOrderActivity;
import com.zensatro.feipeng.activity.ContractInfoActivity;
import com.zensatro.feipeng.activity.DeliverGoodsActivity;
import com.zensatro.feipeng.activity.EnsureGoodsActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.MyOrderActivity;
import com.zensatro.feipeng.activity.MySecurityTradingActivity;
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.PaymentActivity;
import com.zensatro.feipeng.activity.ReasonActivity;
import com.zensatro.feipeng.activity.RefundDetailsActivity;
import com.zensatro.feipeng.activity.SecurityTradingActivity;
import com.zensatro.feipeng.activity.SecurityTradingReleaseActivity;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.activity.TuiKuanActivity;
import com.zensatro.feipeng.activity.WaitFaHuoActivity;
import com.zensatro.feipeng.activity.WaitPayActivity;
import com.zensatro.feipeng.activity.WaitShouHuoActivity;
import com.zensatro.feipeng.activity.WaitTuiKuanActivity;
import com.zensatro.feipeng.fragment.OrderFragment;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.server.Markets;
import com.zensatro.feipeng.server.Orders;
import com.zensatro.feipeng.server.PaidOrders;
import com.zensatro.feipeng.util.ShareUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The orders after checkout, with a seller and a buyer of their own in each test (the
 * session switched between them as a login stores it). Orders are placed through the backend as
 * the order screens place them; payment is stored, since nothing here pays.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * The ShareUtil keys that login() copies and use() writes back. A key left out of this list
     * would keep the value from the latest login when the session is switched.
     */
    private static final String[] SESSION_KEYS = {"is_login", "token", "easemobuser_id", "user_id", "user_name",
            "contact_phone", "is_attestation"};

    /** The buyer of each order placed here. */
    private static final Map<Long, Long> BUYERS = new HashMap<>();

    /**
     * Covers the buyer's seven status tabs and the seller's seven, row labels by order state, and
     * closing a waiting order from its row.
     */
    @Test
    public void myOrdersListTheOrdersByStatusForBuyerAndSeller() throws Exception {
        // The seller logs in first so that listing() takes this user's id as the shop.
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        // The second login becomes the active session and is never switched back to, so its
        // returned snapshot is not kept.
        login(Accounts.COMPANY);
        // waiting is never confirmed, so it stays 待确认. paid is confirmed and then stored as paid,
        // which moves it to 待发货.
        long waiting = order(listing, 2);
        long paid = order(listing, 3);
        confirmed(paid);
        PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, paid);

        MyOrderActivity mine = build(MyOrderActivity.class, new Intent());
        // The tab order fixes the indexes passed to list(): 0 is 全部, 1 is 待确认, and so on up to 6
        // for 已完成.
        assertEquals("全部 待确认 待付款 待发货 待收货 已关闭 已完成", tabs(mine));
        RecyclerView all = list(mine, 0);
        // The 全部 tab shows both orders. Row 0 is the later, paid order and row 1 is the waiting
        // one.
        waitRows(all, 2);
        assertEquals("待发货", rowText(all, 0, R.id.tv_all_order_time));
        assertEquals("申请退款", rowText(all, 0, R.id.tv_all_order_btn4));
        assertEquals("待确认", rowText(all, 1, R.id.tv_all_order_time));
        RecyclerView toConfirm = list(mine, 1);
        waitRows(toConfirm, 1);
        // Only the unconfirmed order is under 待确认. Its price is 2 kg × 25.5 = 51.0.
        assertEquals("¥51.0", rowText(toConfirm, 0, R.id.tv_all_order_price));

        // The row's 取消订单, answered 是, closes the order.
        all.getChildAt(1).findViewById(R.id.tv_all_order_btn3).performClick();
        // Answers 是 on the confirmation dialog that the 取消订单 click opened.
        positive();
        AppTestSupport.waitFor("the close", () -> order(waiting).closed);
        // The row is redrawn in place. Its fourth button turns into 订单详情 and the cancel button is
        // hidden.
        waitFrames("the row", () -> rowText(all, 1, R.id.tv_all_order_btn4).equals("订单详情")
                && !all.getChildAt(1).findViewById(R.id.tv_all_order_btn3).isShown());

        // The buyer's 待发货 screen lists only the paid order, with its quantity of 3.
        WaitFaHuoActivity toShip = build(WaitFaHuoActivity.class, new Intent());
        RecyclerView shipRows = (RecyclerView) toShip.findViewById(R.id.waitpay_listView);
        waitRows(shipRows, 1);
        assertEquals("数量3", rowText(shipRows, 0, R.id.tv_all_order_des3));

        use(seller);
        // key_type 1 opens the seller's view, which has different labels for tabs 1 and 4.
        MyOrderActivity sold = build(MyOrderActivity.class, new Intent().putExtra("key_type", 1));
        assertEquals("全部 待审核 待付款 待发货 已发货 已关闭 已完成", tabs(sold));
        RecyclerView soldRows = list(sold, 0);
        waitRows(soldRows, 2);
        // The seller sees the paid order first with a 发货 button, and the closed one second.
        assertEquals("发货", rowText(soldRows, 0, R.id.tv_all_order_btn4));
        assertEquals("已关闭", rowText(soldRows, 1, R.id.tv_all_order_time));
        WaitFaHuoActivity sellerToShip = build(WaitFaHuoActivity.class, new Intent().putExtra("key_type", 1));
        RecyclerView sellerRows = (RecyclerView) sellerToShip.findViewById(R.id.waitpay_listView);
        waitRows(sellerRows, 1);
        assertEquals("查看详情", rowText(sellerRows, 0, R.id.tv_all_order_btn4));
    }

    /**
     * Opens the buyer's order detail after shipment, checks every section, and then checks the
     * seller's read-only view of the same order.
     */
    @Test
    public void orderDetailShowsStateGoodsConsigneeAmountsInvoiceAndShipping() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        // Invoice type 2 is shown as 普通发票 below. Four kg at 25.5 gives the 102.00 that was paid.
        long id = order(listing, 4, "invoiceType", 2, "invoiceTitle", "测试五金厂", "productName", "不锈钢板");
        confirmed(id);
        PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, id);
        use(seller);
        // Ships through the backend as the seller, by express company (ShippingType "2") with
        // blank contact fields. The detail therefore shows company and tracking number, and the
        // contact block stays hidden.
        post("/common/APIUserCenter/PostConfirmSendGood", "orderId", "" + id, "companyNames", "顺丰速运",
                "shipOrderNumbers", "SF100", "Contacts", "", "ContactsTel", "", "ShippingType", "2");

        use(buyer);
        MyOrderActivity mine = build(MyOrderActivity.class, new Intent());
        RecyclerView all = list(mine, 0);
        waitRows(all, 1);
        // Tapping a row starts the detail screen without asking for a result, so opened() finds
        // it.
        all.getChildAt(0).performClick();
        final OrderDetalActivity detail = opened(mine, OrderDetalActivity.class);
        // The detail loads asynchronously. The state text reaching 待收货 shows the reply has been
        // bound.
        AppTestSupport.waitFor("the order", () -> text(detail, R.id.tv_order_detail_state).equals("待收货"));
        assertEquals("订单号：" + id, text(detail, R.id.tv_order_detail_num));
        assertEquals("304不锈钢板", text(detail, R.id.tv_all_order_state));
        assertEquals("数量4kg", text(detail, R.id.tv_all_order_des3));
        // The consignee and address come from the default address that login() added for the
        // buyer.
        assertEquals("收货人：李四", text(detail, R.id.tv_order_detail_consignee));
        assertEquals("收货地址：广东省 深圳市 福田区 科技路1号", text(detail, R.id.tv_order_detail_address));
        assertEquals("实付款：¥102.00", text(detail, R.id.tv_order_detail_real_pay));
        assertEquals("发票类型：普通发票", text(detail, R.id.tv_order_detail_handle1));
        assertEquals("发票抬头：测试五金厂", text(detail, R.id.tv_order_detail_handle2));
        assertEquals("物流公司：顺丰速运", text(detail, R.id.logistics_company_tv));
        assertEquals("物流单号：SF100", text(detail, R.id.logistics_number_tv));
        assertFalse(detail.findViewById(R.id.contacts_ly).isShown());
        assertEquals("申请退货", text(detail, R.id.tv_all_order_btn3));
        assertEquals("确认收货", text(detail, R.id.tv_all_order_btn4));

        use(seller);
        // Built directly from an intent, with the order id as a string in key_id and key_type 1
        // for the seller's view.
        final OrderDetalActivity sold = build(OrderDetalActivity.class, new Intent().putExtra("key_id", "" + id)
                .putExtra("key_type", 1));
        AppTestSupport.waitFor("the seller's view", () -> text(sold, R.id.tv_order_detail_state).equals("已发货"));
        // The seller's view of a shipped order shows neither action button.
        assertFalse(sold.findViewById(R.id.tv_all_order_btn3).isShown());
        assertFalse(sold.findViewById(R.id.tv_all_order_btn4).isShown());
    }

    /**
     * Neither order is confirmed, so both wait in the seller's 待审核 tab: first for 2 kg, second for
     * 1 kg.
     */
    @Test
    public void theSellerConfirmsAContractWithANewTotalOrRefusesOneWithAReason() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        long first = order(listing, 2);
        long second = order(listing, 1);

        use(seller);
        MyOrderActivity sold = build(MyOrderActivity.class, new Intent().putExtra("key_type", 1));
        RecyclerView toReview = list(sold, 1);
        waitRows(toReview, 2);
        // Row 1 is the earlier order, first, and its action is 确认合同.
        assertEquals("确认合同", rowText(toReview, 1, R.id.tv_all_order_btn4));
        toReview.getChildAt(1).findViewById(R.id.tv_all_order_btn4).performClick();
        // The contract screen is started for a result, so started() takes it from the for-result
        // queue.
        final ConfirmContractActivity contract = started(sold, ConfirmContractActivity.class);
        // The total is prefilled once loaded, as 2 × 25.5 = 51.00.
        AppTestSupport.waitFor("the contract", () -> text(contract, R.id.order_total_price_et).equals("51.00"));
        assertEquals("304不锈钢板", text(contract, R.id.goods_name_et));
        assertEquals("2kg", text(contract, R.id.number_et));
        // Changing the total to 50 before confirming is what sets first's orderCost to 50 below.
        type(contract, R.id.order_total_price_et, "50");
        click(contract, R.id.affirm_btn);
        // Hands the contract screen's result back to the list, which then reloads to one row.
        returned(sold, contract);
        assertTrue(order(first).contractConfirmed);
        assertEquals(50, order(first).orderCost, 0);
        waitRows(toReview, 1);

        toReview.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        final ConfirmContractActivity refused = started(sold, ConfirmContractActivity.class);
        AppTestSupport.waitFor("the contract", () -> text(refused, R.id.goods_name_et).equals("304不锈钢板"));
        // Refusing with an empty reason: 是 on the reason dialog is rejected with a toast, and the
        // order stays open.
        click(refused, R.id.refuse_btn);
        positive();
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        click(refused, R.id.refuse_btn);
        // The reason goes into the first EditText found in the latest dialog's view tree.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("库存不足");
        positive();
        // A reason that is accepted finishes the contract screen.
        AppTestSupport.waitFor("the refusal", refused::isFinishing);
        assertTrue(order(second).closed);
        // The listing object is the one markets().add returned, and it reads 98: 100 kg less the 2
        // kg held by first, after second's 1 kg is given back on close.
        assertEquals(98, listing.stock);

        // The buyer sees the one to pay and the one closed, with its reason, and the contract.
        use(buyer);
        MyOrderActivity mine = build(MyOrderActivity.class, new Intent());
        RecyclerView all = list(mine, 0);
        waitRows(all, 2);
        assertEquals("已关闭", rowText(all, 0, R.id.tv_all_order_time));
        // The fourth button of a closed row opens the reason screen, showing the seller's refusal
        // reason.
        all.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        ReasonActivity reason = opened(mine, ReasonActivity.class);
        assertEquals("原因: 库存不足", text(reason, R.id.reason_tv));
        assertEquals("待付款", rowText(all, 1, R.id.tv_all_order_time));
        // The buyer's row shows the contract total of 50.0 the seller set, not the original 51.
        assertEquals("¥50.0", rowText(all, 1, R.id.tv_all_order_price));
        assertEquals("付款", rowText(all, 1, R.id.tv_all_order_btn4));
        // The second button starts the contract info screen for a result, showing the order code,
        // the new total and a non-empty time.
        all.getChildAt(1).findViewById(R.id.tv_all_order_btn2).performClick();
        final ContractInfoActivity info = started(mine, ContractInfoActivity.class);
        AppTestSupport.waitFor("the contract", () -> text(info, R.id.order_code_et).equals("" + first));
        assertEquals("50.00", text(info, R.id.order_total_price_et));
        assertFalse(text(info, R.id.time_et).isEmpty());
    }

    /**
     * Opens payment for a confirmed order, then closes one order as the buyer and one as the
     * seller, checking stock each time. Last, closing an order that was paid after the list loaded
     * must be refused.
     */
    @Test
    public void aWaitingOrderOpensPaymentAndBuyerOrSellerCloseOrders() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        long first = order(listing, 2);
        long second = order(listing, 3);
        // Both orders are confirmed, so both are waiting for payment. Stock is now 100 − 2 − 3 =
        // 95.
        confirmed(first);
        confirmed(second);

        WaitPayActivity toPay = build(WaitPayActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) toPay.findViewById(R.id.waitpay_listView);
        waitRows(rows, 2);
        // Row 1 is first, the 2 kg order.
        assertEquals("数量2", rowText(rows, 1, R.id.tv_all_order_des3));
        rows.getChildAt(1).findViewById(R.id.tv_all_order_btn4).performClick();
        ShadowActivity.IntentForResult pay = forResult(toPay, PaymentActivity.class);
        // Payment is started for a result with request code 130, and its total is 2 × 25.5 = 51.0.
        assertEquals(130, pay.requestCode);
        PaymentActivity payment = build(PaymentActivity.class, pay.intent);
        assertEquals("51.0", text(payment, R.id.totul_money));

        // Cancelling first returns its 2 kg, so stock goes from 95 to 97.
        rows.getChildAt(1).findViewById(R.id.tv_all_order_btn3).performClick();
        positive();
        AppTestSupport.waitFor("the buyer's close", () -> order(first).closed);
        assertEquals(97, listing.stock);

        use(seller);
        WaitPayActivity sellerToPay = build(WaitPayActivity.class, new Intent().putExtra("key_type", 1));
        RecyclerView sellerRows = (RecyclerView) sellerToPay.findViewById(R.id.waitpay_listView);
        waitRows(sellerRows, 1);
        // The seller's 待付款 row has no pay button, but it still offers cancel. That cancel brings
        // stock back to 100.
        assertFalse(sellerRows.getChildAt(0).findViewById(R.id.tv_all_order_btn4).isShown());
        sellerRows.getChildAt(0).findViewById(R.id.tv_all_order_btn3).performClick();
        positive();
        AppTestSupport.waitFor("the seller's close", () -> order(second).closed);
        assertEquals(100, listing.stock);

        // Paid meanwhile: closing it from the list from before is refused, and the row keeps 取消订单.
        use(buyer);
        long third = order(listing, 1);
        confirmed(third);
        // The list is loaded before the backend marks the third order paid, so the row still
        // offers 取消订单 when it is clicked.
        WaitPayActivity stale = build(WaitPayActivity.class, new Intent());
        RecyclerView staleRows = (RecyclerView) stale.findViewById(R.id.waitpay_listView);
        waitRows(staleRows, 1);
        PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, third);
        staleRows.getChildAt(0).findViewById(R.id.tv_all_order_btn3).performClick();
        positive();
        // The refusal arrives as a toast after the request returns. The row keeps its button and
        // the order stays open.
        AppTestSupport.waitFor("the refusal", () -> "订单已付款，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(staleRows.getChildAt(0).findViewById(R.id.tv_all_order_btn3).isShown());
        assertFalse(order(third).closed);
    }

    /**
     * Ships one order through the express company picker. Ships the other through the 其它 choice,
     * which hands off to a contact form, then checks the buyer's 待收货 list.
     */
    @Test
    public void theSellerShipsByExpressOrByAnotherCarrier() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        long first = order(listing, 2);
        long second = order(listing, 1);
        for (long id : new long[]{first, second}) {
            confirmed(id);
            PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, id);
        }

        use(seller);
        MyOrderActivity sold = build(MyOrderActivity.class, new Intent().putExtra("key_type", 1));
        // Tab 3 of the seller's view is 待发货, holding both paid orders. Row 1 is first.
        RecyclerView toShip = list(sold, 3);
        waitRows(toShip, 2);
        toShip.getChildAt(1).findViewById(R.id.tv_all_order_btn4).performClick();
        // The 发货 click opens a dialog rather than a screen. Its company field starts the picker
        // for a result.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.select_company).performClick();
        SelectionTypeActivity express = started(sold, SelectionTypeActivity.class);
        RecyclerView companies = (RecyclerView) express.findViewById(R.id.recycler_view);
        // The picker lists five choices: index 0 is 顺丰速运 and index 4 is 其它.
        waitRows(companies, 5);
        assertEquals("顺丰速运", rowText(companies, 0, R.id.item_second_tv));
        companies.getChildAt(0).performClick();
        // Feeding the picker's result back to the list fills the dialog's company field. The
        // tracking number is then typed, and confirming ships first.
        returned(sold, express);
        assertEquals("顺丰速运", ((TextView) dialog.findViewById(R.id.select_company)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input_number)).setText("SF1001");
        dialog.findViewById(R.id.affirm_btn).performClick();
        AppTestSupport.waitFor("the shipment", () -> order(first).shipped);
        assertEquals("顺丰速运", order(first).expressCompany);
        assertEquals("SF1001", order(first).trackingNumber);

        // 其它: the seller's own contact takes the goods (DeliverGoodsActivity).
        toShip.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_company).performClick();
        SelectionTypeActivity other = started(sold, SelectionTypeActivity.class);
        RecyclerView choices = (RecyclerView) other.findViewById(R.id.recycler_view);
        waitRows(choices, 5);
        // Choosing 其它 makes the picker start DeliverGoodsActivity itself, with request code 128,
        // instead of returning at once.
        choices.getChildAt(4).performClick();
        ShadowActivity.IntentForResult next = forResult(other, DeliverGoodsActivity.class);
        assertEquals(128, next.requestCode);
        DeliverGoodsActivity deliver = build(DeliverGoodsActivity.class, next.intent);
        type(deliver, R.id.people_tv, "王师傅");
        type(deliver, R.id.phone_et, "13800000008");
        click(deliver, R.id.affirm);
        // Results go back in order: the contact form to the picker, then the picker to the list.
        // Only then is second shipped with the contact as typed.
        returned(other, deliver);
        returned(sold, other);
        assertTrue(order(second).shipped);
        assertEquals("王师傅", order(second).contact);
        // With both orders shipped, the seller's 待发货 tab empties.
        waitRows(toShip, 0);

        use(buyer);
        WaitShouHuoActivity toReceive = build(WaitShouHuoActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) toReceive.findViewById(R.id.waitpay_listView);
        waitRows(rows, 2);
        assertEquals("待收货", rowText(rows, 0, R.id.tv_all_order_time));
        assertEquals("待收货", rowText(rows, 1, R.id.tv_all_order_time));
    }

    /**
     * The buyer confirms receipt from the 待收货 list, and the order shows as completed. Confirming
     * an order whose return was requested after the list loaded is refused.
     */
    @Test
    public void theBuyerConfirmsReceiptAndTheOrderIsCompleted() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        long id = order(listing, 2);
        confirmed(id);
        PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, id);
        use(seller);
        // Ships as the seller by express company, so the buyer's order reaches 待收货.
        post("/common/APIUserCenter/PostConfirmSendGood", "orderId", "" + id, "companyNames", "中通快递",
                "shipOrderNumbers", "ZT1", "Contacts", "", "ContactsTel", "", "ShippingType", "2");

        use(buyer);
        WaitShouHuoActivity toReceive = build(WaitShouHuoActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) toReceive.findViewById(R.id.waitpay_listView);
        waitRows(rows, 1);
        assertEquals("确认收货", rowText(rows, 0, R.id.tv_all_order_btn4));
        rows.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        // Answers 是 on the confirm dialog. The row then leaves the list and the backend marks the
        // order finished.
        positive();
        waitRows(rows, 0);
        assertTrue(order(id).finished);

        MyOrderActivity mine = build(MyOrderActivity.class, new Intent());
        ((ViewPager) mine.findViewById(R.id.id_viewpager)).setCurrentItem(6);
        RecyclerView done = list(mine, 6);
        waitRows(done, 1);
        assertEquals("已完成", rowText(done, 0, R.id.tv_all_order_time));
        // A completed order offers 退款退货 on its row.
        assertEquals("退款退货", rowText(done, 0, R.id.tv_all_order_btn4));

        // Confirmed from the list from before the buyer asked to return the goods: refused, the
        // row stays.
        long returning = order(listing, 1);
        confirmed(returning);
        PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, returning);
        use(seller);
        post("/common/APIUserCenter/PostConfirmSendGood", "orderId", "" + returning, "companyNames", "中通快递",
                "shipOrderNumbers", "ZT4", "Contacts", "", "ContactsTel", "", "ShippingType", "2");
        use(buyer);
        WaitShouHuoActivity stale = build(WaitShouHuoActivity.class, new Intent());
        RecyclerView staleRows = (RecyclerView) stale.findViewById(R.id.waitpay_listView);
        waitRows(staleRows, 1);
        // Posts a return of the single item for 1 kg at 25.5 behind the already loaded list, so
        // the confirm click below meets an open refund on the server.
        post("/common/APIUserCenter/PostOrderItemRefund", "orderId", "" + returning, "itemid",
                "" + order(returning).items.get(0).id, "type", "2", "returnquantity", 1, "refundAmount", "25.5",
                "contactPerson", "李四", "contactCellPhone", "13800000009", "refundReason", "尺寸不符");
        staleRows.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        positive();
        // The refusal is a toast, and the row stays. The order is not finished.
        AppTestSupport.waitFor("the refusal", () -> "订单退款处理中".equals(ShadowToast.getTextOfLatestToast()));
        waitRows(staleRows, 1);
        assertFalse(order(returning).finished);
    }

    /**
     * Covers the whole refund path. The buyer asks for a refund on an unshipped order and a return
     * on a shipped one, sends the goods back, and the seller confirms both. Last come the progress
     * screen and the refund's log.
     */
    @Test
    public void refundsAndReturnsAreAskedSentBackConfirmedAndLogged() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        // unshipped is 2 kg (51.0 paid) and shipped is 1 kg (25.5 paid). Both are confirmed and
        // paid, and only shipped is then sent.
        long unshipped = order(listing, 2);
        long shipped = order(listing, 1);
        for (long id : new long[]{unshipped, shipped}) {
            confirmed(id);
            PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, id);
        }
        use(seller);
        post("/common/APIUserCenter/PostConfirmSendGood", "orderId", "" + shipped, "companyNames", "中通快递",
                "shipOrderNumbers", "ZT2", "Contacts", "", "ContactsTel", "", "ShippingType", "2");

        // 申请退款 on the order not shipped: refund only, up to what was paid; a reason is needed.
        use(buyer);
        WaitFaHuoActivity toShip = build(WaitFaHuoActivity.class, new Intent());
        RecyclerView shipRows = (RecyclerView) toShip.findViewById(R.id.waitpay_listView);
        waitRows(shipRows, 1);
        // On an unshipped order the fourth button, 申请退款, opens the form as 仅退款. The most that can
        // be refunded loads later and equals what was paid.
        shipRows.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        final TuiKuanActivity refund = opened(toShip, TuiKuanActivity.class);
        assertEquals("仅退款", text(refund, R.id.et_shenqing));
        AppTestSupport.waitFor("the most", () -> text(refund, R.id.et_tuikuan).equals("51.0"));
        type(refund, R.id.et_lianxiren, "李四");
        type(refund, R.id.et_lianxirenphone, "13800000009");
        // Submitting without a reason is stopped with a toast and sends nothing. The second
        // submit, with the reason filled in, finishes the form.
        click(refund, R.id.bt_tijiao);
        assertEquals("退款理由不能为空", ShadowToast.getTextOfLatestToast());
        type(refund, R.id.et_tuikuan_reson, "不需要了");
        click(refund, R.id.bt_tijiao);
        AppTestSupport.waitFor("the application", refund::isFinishing);
        // The backend holds one refund-only application for the whole 51.
        Orders.Refund refundOnly = AppTestSupport.backend().orders().refundsOf(unshipped).get(0);
        assertEquals(Orders.REFUND_ONLY, refundOnly.mode);
        assertEquals(51, refundOnly.amount, 0);

        // 申请退货 on the one shipped: the goods go back first.
        WaitShouHuoActivity toReceive = build(WaitShouHuoActivity.class, new Intent());
        RecyclerView receiveRows = (RecyclerView) toReceive.findViewById(R.id.waitpay_listView);
        waitRows(receiveRows, 1);
        // On a shipped order the third button, 申请退货, opens the same form as 退款并退货, capped at the
        // 25.5 paid.
        receiveRows.getChildAt(0).findViewById(R.id.tv_all_order_btn3).performClick();
        final TuiKuanActivity back = opened(toReceive, TuiKuanActivity.class);
        assertEquals("退款并退货", text(back, R.id.et_shenqing));
        AppTestSupport.waitFor("the most", () -> text(back, R.id.et_tuikuan).equals("25.5"));
        type(back, R.id.et_lianxiren, "李四");
        type(back, R.id.et_lianxirenphone, "13800000009");
        type(back, R.id.et_tuikuan_reson, "尺寸不符");
        click(back, R.id.bt_tijiao);
        AppTestSupport.waitFor("the application", back::isFinishing);

        WaitTuiKuanActivity applications = build(WaitTuiKuanActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) applications.findViewById(R.id.waitpay_listView);
        waitRows(rows, 2);
        // The return is listed first, waiting for the goods to be sent back. The refund-only
        // application waits for the seller to pay.
        assertEquals("退款退货 待寄回商品", rowText(rows, 0, R.id.tv_all_order_time));
        assertEquals("仅退款 待卖家退款", rowText(rows, 1, R.id.tv_all_order_time));
        rows.getChildAt(0).findViewById(R.id.tv_all_order_btn4).performClick();
        // The buyer's send-back dialog takes a typed company name and tracking number. They become
        // the log entry checked at the end.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_name)).setText("顺丰速运");
        ((EditText) dialog.findViewById(R.id.input_number)).setText("SF2002");
        dialog.findViewById(R.id.affirm_btn).performClick();
        waitFrames("the goods sent back", () -> rowText(rows, 0, R.id.tv_all_order_time).equals("退款退货 待卖家收货"));

        use(seller);
        WaitTuiKuanActivity toSeller = build(WaitTuiKuanActivity.class, new Intent().putExtra("key_type", 1));
        RecyclerView sellerRows = (RecyclerView) toSeller.findViewById(R.id.waitpay_listView);
        waitRows(sellerRows, 2);
        assertEquals("确认收货", rowText(sellerRows, 0, R.id.tv_all_order_btn4));
        assertEquals("确认退款", rowText(sellerRows, 1, R.id.tv_all_order_btn4));
        // Row 0 shows 确认收货 and row 1 shows 确认退款. Each is confirmed in turn, waiting until its row
        // reads 退款成功. row is copied to a final for the lambda.
        for (int i = 0; i < 2; i++) {
            final int row = i;
            sellerRows.getChildAt(row).findViewById(R.id.tv_all_order_btn4).performClick();
            positive();
            waitFrames("the refund", () -> rowText(sellerRows, row, R.id.tv_all_order_time).endsWith("退款成功"));
        }
        // A completed refund closes its order.
        assertTrue(order(unshipped).closed);
        assertTrue(order(shipped).closed);

        // 查看进度: the application and its log.
        sellerRows.getChildAt(0).findViewById(R.id.tv_all_order_btn3).performClick();
        // The third button, 查看进度, opens the refund details with the order number, the mode, the
        // reason and a three-entry log.
        final RefundDetailsActivity progress = opened(toSeller, RefundDetailsActivity.class);
        AppTestSupport.waitFor("the progress", () -> text(progress, R.id.number_tv).equals("(订单号:" + shipped + ")"));
        assertEquals("退款退货", text(progress, R.id.pay_tv));
        assertEquals("尺寸不符", text(progress, R.id.reason_tv));
        android.widget.ListView log = (android.widget.ListView) progress.findViewById(R.id.list_view);
        assertEquals(3, log.getAdapter().getCount());
        assertEquals("买家已寄回商品：顺丰速运 SF2002",
                AppTestSupport.backend().orders().refundsOf(shipped).get(0).log.get(1).content);
    }

    /**
     * Checks that server refusals leave things as they were. A refund asked after shipment, a
     * refund asked twice, and a shipment of an order under refund each end in a toast, and the
     * backend is unchanged.
     */
    @Test
    public void aRefundOrShipmentTheServerRefusesIsShownAndChangesNothing() throws Exception {
        Map<String, String> seller = login(Accounts.COMPANY);
        Markets.Listing listing = listing();
        Map<String, String> buyer = login(Accounts.COMPANY);
        long refunding = order(listing, 2);
        long shipping = order(listing, 1);
        for (long id : new long[]{refunding, shipping}) {
            confirmed(id);
            PaidOrders.storePaid(AppTestSupport.backend(), listing.shopId, id);
        }
        use(seller);
        // The seller's 待发货 list is loaded now, before any refund, and is used later as the
        // out-of-date view.
        MyOrderActivity sold = build(MyOrderActivity.class, new Intent().putExtra("key_type", 1));
        RecyclerView toShip = list(sold, 3);
        waitRows(toShip, 2);

        // The buyer asks a refund of one order, and fills one in for the other while it is shipped:
        // that one is refused and its form stays.
        use(buyer);
        WaitFaHuoActivity bought = build(WaitFaHuoActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) bought.findViewById(R.id.waitpay_listView);
        waitRows(rows, 2);
        // Row 1 is refunding (2 kg, 51.0) and row 0 is shipping (1 kg, 25.5). The first form is
        // submitted and finishes.
        final TuiKuanActivity refund = refundForm(bought, rows, 1);
        AppTestSupport.waitFor("the most", () -> text(refund, R.id.et_tuikuan).equals("51.0"));
        click(refund, R.id.bt_tijiao);
        AppTestSupport.waitFor("the application", refund::isFinishing);
        final TuiKuanActivity late = refundForm(bought, rows, 0);
        // The form for shipping is filled and its most loaded before the seller ships, so only the
        // submit meets the shipped state.
        AppTestSupport.waitFor("the most", () -> text(late, R.id.et_tuikuan).equals("25.5"));
        use(seller);
        post("/common/APIUserCenter/PostConfirmSendGood", "orderId", "" + shipping, "companyNames", "中通快递",
                "shipOrderNumbers", "ZT3", "Contacts", "", "ContactsTel", "", "ShippingType", "2");
        use(buyer);
        click(late, R.id.bt_tijiao);
        AppTestSupport.waitFor("the refusal", () -> "订单已发货，请申请退货".equals(ShadowToast.getTextOfLatestToast()));
        // The refused form stays open, and no refund is recorded for shipping.
        assertFalse(late.isFinishing());
        assertTrue(AppTestSupport.backend().orders().refundsOf(shipping).isEmpty());

        // Asked again from the list from before: the most is refused, so no amount and nothing sent.
        TuiKuanActivity again = refundForm(bought, rows, 1);
        // The order already has a refund, so the request for the most fails. The test waits until
        // the latest dialog stops showing before submitting.
        AppTestSupport.waitFor("the most", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(again, R.id.bt_tijiao);
        // With no amount loaded, the submit stops on the client with a toast. The backend still
        // holds the single earlier refund.
        assertEquals("退款金额获取失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppTestSupport.backend().orders().refundsOf(refunding).size());

        // The seller ships the order under refund from the list from before: refused, the row stays.
        use(seller);
        toShip.getChildAt(1).findViewById(R.id.tv_all_order_btn4).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.select_company)).setText("顺丰速运");
        ((EditText) dialog.findViewById(R.id.input_number)).setText("SF3003");
        dialog.findViewById(R.id.affirm_btn).performClick();
        // Shipping an order with an open refund is refused. The row keeps 发货 and the order stays
        // unshipped.
        AppTestSupport.waitFor("the refusal", () -> "订单退款处理中，不能发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("发货", rowText(toShip, 1, R.id.tv_all_order_btn4));
        assertFalse(order(refunding).shipped);
    }

    /**
     * Publishes a secured trade as a certified seller, with one photo, and finds it under the
     * seller's trades. A second user then looks it up by its code and reaches the order form at
     * the same price.
     */
    @Test
    public void aSecuredTradeIsPublishedListedLookedUpAndOrdered() throws Exception {
        AppTestSupport.backend();
        Map<String, String> seller = login(Accounts.COMPANY);
        // The seller is marked certified in the backend's account record, which the publish button
        // then checks.
        AppTestSupport.backend().accounts().user(seller.get("contact_phone")).isAttestation = Accounts.CERTIFIED;

        // The home screen is built without an intent, straight from Robolectric, since build()
        // needs one.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.home_classify_grid_view);
        int cell = -1;
        // Finds the grid cell whose label is 担保交易. If several match, the last one wins.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("担保交易".equals(((TextView) grid.getChildAt(i).findViewById(R.id.item_home_classify_tv)).getText())) {
                cell = i;
            }
        }
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        SecurityTradingActivity entry = opened(home, SecurityTradingActivity.class);
        AppTestSupport.seen(entry.findViewById(R.id.add)).performClick();
        // Tapping add triggers a refresh of the stored is_attestation. The test waits for it to
        // read "7" before taking the release screen from the queue.
        AppTestSupport.waitFor("the attestation", () -> "7".equals(ShareUtil.getStringValue("is_attestation")));
        final SecurityTradingReleaseActivity release = started(entry, SecurityTradingReleaseActivity.class);
        type(release, R.id.goods_name_et, "二手数控车床");
        type(release, R.id.price_et, "8000");
        type(release, R.id.describe_et, "九成新，可试机");
        // The phone field is prefilled with the logged-in seller's contact phone.
        assertEquals(seller.get("contact_phone"), text(release, R.id.phone_et));
        RecyclerView cells = (RecyclerView) release.findViewById(R.id.photos_recycler_view);
        waitFrames("the photo cell", () -> cells.getChildCount() == 1);
        // The empty photo cell is tapped with raw touch events, not performClick, and starts the
        // photo picker for a result.
        tap(cells.getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(release).getNextStartedActivityForResult();
        File photo = new File(release.getCacheDir(), "lathe.png");
        // A real PNG from the stub server's images is copied into the cache, so the screen has a
        // file to compress.
        Files.copy(Paths.get("stubs/server/data/images", "slide1.png"), photo.toPath());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        // The compressed paths are kept in the private field imagepathUrls. The test reads it by
        // reflection and waits for one path before submitting.
        java.lang.reflect.Field compressed = SecurityTradingReleaseActivity.class.getDeclaredField("imagepathUrls");
        compressed.setAccessible(true);
        AppTestSupport.waitFor("the compressed photo", () -> ((List<?>) compressed.get(release)).size() == 1);
        click(release, R.id.affirm_btn);
        AppTestSupport.waitFor("the release", release::isFinishing);
        // The seller's first secured trade in the backend keeps the 8000 typed as its listing's
        // market price.
        Orders.Secured trade = AppTestSupport.backend().orders().securedOf(Long.parseLong(seller.get("user_id"))).get(0);
        assertEquals(8000, trade.listing.marketPrice, 0);

        // Finishing the release screen starts the seller's list of trades, where the row shows the
        // trade code.
        final MySecurityTradingActivity mine = opened(release, MySecurityTradingActivity.class);
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.recycler_view);
        waitRows(rows, 1);
        assertEquals("保障交易号: " + trade.code, rowText(rows, 0, R.id.item_number_tv));

        // A buyer looks it up by its number and orders it.
        login(Accounts.COMPANY);
        SecurityTradingActivity lookup = build(SecurityTradingActivity.class, new Intent());
        type(lookup, R.id.security_trading_number_et, trade.code);
        click(lookup, R.id.affirm_btn);
        final EnsureGoodsActivity goods = opened(lookup, EnsureGoodsActivity.class);
        AppTestSupport.waitFor("the trade", () -> text(goods, R.id.goods_name_tv).equals("二手数控车床"));
        assertEquals("￥8000.00", text(goods, R.id.goods_price_tv));
        click(goods, R.id.affirm_btn);
        ConfirmOrderActivity confirm = opened(goods, ConfirmOrderActivity.class);
        // The order form loads its total asynchronously and shows the trade price.
        AppTestSupport.waitFor("the order form", () -> text(confirm, R.id.total_price_tv).equals("￥8000.00"));
    }

    // ---- users, listings and orders through the backend ----

    /**
     * Registers and logs in a new user (the session the app stores), with an address; returns
     * the session.
     */
    private static Map<String, String> login(int type) throws Exception {
        // The backend is obtained before the user is made, since loggedInUser stores a session for
        // it.
        AppTestSupport.backend();
        AppTestSupport.loggedInUser(type);
        // Every user gets one default address, named 李四. order() later places orders to the first
        // address in this list.
        post("/common/APILogin/PostAddUserAddress", "shipTo", "李四", "phone", "13800000009", "regionId", 440304,
                "address", "科技路1号", "isdefault", true, "gpsWVal", 22.54, "gpsJVal", 114.05);
        // Only the keys in SESSION_KEYS are copied. A key that is not stored is copied as whatever
        // getStringValue returns for it.
        Map<String, String> session = new HashMap<>();
        for (String key : SESSION_KEYS) {
            session.put(key, ShareUtil.getStringValue(key));
        }
        return session;
    }

    /**
     * Switches the stored session to that user's, as a login stores it.
     */
    private static void use(Map<String, String> session) {
        // Every key is written back, even when the session map holds null for it.
        for (String key : SESSION_KEYS) {
            ShareUtil.setValue(key, session.get(key));
        }
    }

    /**
     * A listing of the logged-in user: 304 stainless sheet by weight, 25.50 a kg, 100 kg.
     */
    private static Markets.Listing listing() {
        Markets.Listing listing = new Markets.Listing();
        // The shop is the user in the stored session, so this must run while the seller is logged
        // in.
        listing.shopId = Long.parseLong(ShareUtil.getStringValue("user_id"));
        listing.saleType = 1;
        listing.productName = "304不锈钢板";
        // At 25.5 a kg, 2 kg costs 51.0, 3 kg costs 76.5 and 4 kg costs 102.0. These are the
        // amounts the tests check.
        listing.marketPrice = 25.5;
        listing.stock = 100;
        listing.saleLimitCount = 1;
        listing.isTax = true;
        // Returns the backend's listing, whose stock the tests read after orders and closes change
        // it.
        return AppTestSupport.backend().markets().add(listing);
    }

    /**
     * The logged-in buyer orders that many kg to their address, as the contract screen places it.
     */
    private static long order(Markets.Listing listing, int number, Object... invoice) throws Exception {
        // Takes the AddressId of the first entry on page 1 of the current user's addresses: the
        // one login() added.
        long addressId = post("/common/APILogin/PostUserAddress", "page", 1).getAsJsonArray("list").get(0)
                .getAsJsonObject().get("AddressId").getAsLong();
        Object[] params = {"skuId", listing.sku, "number", number, "addressId", addressId, "userName", "李四",
                "companyName", "测试五金厂", "buyPhone", "13800000009", "buyAddress", "深圳"};
        List<Object> all = new ArrayList<>(java.util.Arrays.asList(params));
        // With no extra pairs the order asks for invoiceType 0. Pairs given are appended after the
        // fixed ones.
        all.addAll(java.util.Arrays.asList(invoice.length == 0 ? new Object[]{"invoiceType", 0} : invoice));
        JsonObject placed = post("/common/APIMarketplace/PostAddOrder", all.toArray());
        // The reply's list.orderIds array is read. Its first element is taken as the new order's
        // id.
        long id = placed.getAsJsonObject("list").getAsJsonArray("orderIds").get(0).getAsLong();
        // Records the buyer by the session's user_id, so order(long) knows whose orders to search.
        BUYERS.put(id, Long.parseLong(ShareUtil.getStringValue("user_id")));
        return id;
    }

    /**
     * Marks the contract confirmed directly in the backend, as the seller's confirm would, so the
     * order moves on to payment.
     */
    private static void confirmed(long id) {
        AppTestSupport.backend().orders().storeContractConfirmed(id);
    }

    /**
     * The order as the backend holds it.
     */
    private static Orders.Order order(long id) {
        // Searches only the orders of the buyer recorded for this id when it was placed.
        for (Orders.Order o : AppTestSupport.backend().orders().ordersOf(BUYERS.get(id))) {
            if (o.id == id) {
                return o;
            }
        }
        // An id not among that buyer's orders fails the test.
        throw new AssertionError("no order " + id);
    }

    /**
     * Posts the params with the logged-in user's token; the reply must be a success.
     */
    private static JsonObject post(String path, Object... params) throws Exception {
        // Every request carries the current session's token, so the caller must use() the right
        // party first.
        JsonObject body = new JsonObject();
        body.addProperty("token", ShareUtil.getStringValue("token"));
        // params alternate name and value. An odd count would read past the end.
        for (int i = 0; i < params.length; i += 2) {
            Object v = params[i + 1];
            // Numbers and booleans keep their JSON types, and anything else is cast to String. Ids
            // are therefore passed as "" + id or as numbers.
            if (v instanceof Number) {
                body.addProperty((String) params[i], (Number) v);
            } else if (v instanceof Boolean) {
                body.addProperty((String) params[i], (Boolean) v);
            } else {
                body.addProperty((String) params[i], (String) v);
            }
        }
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        // The call runs synchronously, and the reply body is parsed as a JSON object.
        JsonObject reply = new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject();
        // A status other than 1 fails the test, with the path and the server's msg in the message.
        assertEquals(path + ": " + reply.get("msg"), 1, reply.get("status").getAsInt());
        return reply;
    }

    // ---- screens ----

    private static <T extends Activity> T build(Class<T> screen, Intent intent) {
        // If the intent already names a component, it must be the screen asked for. setClass then
        // fixes the target in any case.
        assertNotNull(intent);
        if (intent.getComponent() != null) {
            assertEquals(screen.getName(), intent.getComponent().getClassName());
        }
        // setup() takes the screen through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
    }

    /**
     * The screen the last one (or one of its fragments) started for a result.
     */
    private static <T extends Activity> T started(Activity from, Class<T> screen) {
        // Builds the screen from the intent it was started with, so its extras reach it.
        return build(screen, forResult(from, screen).intent);
    }

    /**
     * The next screen of that kind started for a result (Robolectric keeps one queue for all).
     */
    private static ShadowActivity.IntentForResult forResult(Activity from, Class<?> screen) {
        // Entries of other screens are taken off the queue and dropped while searching. Running
        // out of entries fails with the screen's name.
        ShadowActivity.IntentForResult next;
        do {
            next = shadowOf(from).getNextStartedActivityForResult();
            assertNotNull(screen.getSimpleName() + " not started", next);
        } while (!screen.getName().equals(next.intent.getComponent().getClassName()));
        return next;
    }

    /**
     * The next screen of that kind started (for a result or not), built.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        // Reads Robolectric's queue of started activities. Per the comments on these helpers, that
        // queue also holds those started for a result.
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
            assertNotNull(screen.getSimpleName() + " not started", next);
        } while (!screen.getName().equals(next.getComponent().getClassName()));
        return build(screen, next);
    }

    /**
     * Waits for a screen to close, and hands its result back to the screen that started it.
     */
    private static void returned(Activity to, final Activity from) throws Exception {
        // Waits for finish(), then delivers the closing screen's result code and data to the
        // opener, with the launch intent as the request.
        AppTestSupport.waitFor(from.getClass().getSimpleName() + " to close", from::isFinishing);
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * 申请退款 on a row of the buyer's 待发货 list, its form filled in.
     */
    private static TuiKuanActivity refundForm(WaitFaHuoActivity list, RecyclerView rows, int row) {
        // Taps the row's fourth button and fills in contact, phone and reason. The amount is left
        // to the form's own loading.
        rows.getChildAt(row).findViewById(R.id.tv_all_order_btn4).performClick();
        TuiKuanActivity form = opened(list, TuiKuanActivity.class);
        type(form, R.id.et_lianxiren, "李四");
        type(form, R.id.et_lianxirenphone, "13800000009");
        type(form, R.id.et_tuikuan_reson, "不需要了");
        return form;
    }

    /**
     * Joins the tab labels with single spaces, in tab order.
     */
    private static String tabs(MyOrderActivity screen) {
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.id_tablayout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            s.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return s.toString();
    }

    /**
     * The order list of a status tab, after the pager has come to it.
     */
    private static RecyclerView list(MyOrderActivity screen, int tab) throws Exception {
        ((ViewPager) screen.findViewById(R.id.id_viewpager)).setCurrentItem(tab);
        // A one-element array carries the fragment found out of the lambda, since a lambda cannot
        // assign a local.
        final Fragment[] page = new Fragment[1];
        waitFrames("tab " + tab, () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Takes the OrderFragment whose BUNDLE_TITLE argument equals the tab index and
                // whose view exists. The pager may hold fragments for other tabs too.
                if (f instanceof OrderFragment && f.getArguments().getInt(OrderFragment.BUNDLE_TITLE) == tab
                        && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        // The list is looked up inside that fragment's view, since every tab's page has the same
        // list id.
        return (RecyclerView) page[0].getView().findViewById(R.id.id_listView);
    }

    private static void tap(View view) {
        // Both events use the view's top-left corner plus one pixel, which lies inside the cell.
        // The up event is 50 ms after the down, and both go to the RecyclerView parent.
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getLeft() + 1;
        float y = view.getTop() + 1;
        RecyclerView parent = (RecyclerView) view.getParent();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * The latest dialog's positive button; its listener runs from the main looper.
     */
    private static void positive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the main looper until idle, so the listener's posted work is done before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first and pre-order: the root itself is tested first, then each child in order.
     * Returns the first match, or null if none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void waitRows(final RecyclerView rows, final int count) throws Exception {
        // The adapter's item count and the laid-out child count must both equal count, so
        // getChildAt(row) is safe afterwards. A count of 0 still needs an adapter to be set.
        waitFrames(count + " rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
    }

    /**
     * Waits while letting the main looper's clock run, so layouts happen.
     */
    private static void waitFrames(String what, Callable<Boolean> condition) throws Exception {
        // Each poll first moves the main looper's clock on by 50 ms, running whatever became due,
        // then checks the condition.
        AppTestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        // row is a child index of the RecyclerView, so it only works for rows already laid out;
        // waitRows ensures that.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Clicks, then lets the main looper run (ButterKnife takes no second click before that).
     */
    private static void click(Activity screen, int id) {
        // The idle after the click lets the next click on the same screen be accepted.
        AppTestSupport.seen(screen.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Reads the shown text of any TextView, EditText included.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
