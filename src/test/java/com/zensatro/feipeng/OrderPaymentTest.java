/*
 * Drives the address, order and payment screens under Robolectric against a running backend,
 * checking both what each screen shows and what the backend stores afterwards. Each test logs in
 * its own users through AppTestSupport, seeds data through post or the backend's stores, and
 * builds the first screen with an intent like the one the app would send. started takes the next
 * start-for-result and builds that screen from the same intent, and returned waits for it to
 * finish and hands its result back, so the two are called in pairs and in start order. Robolectric
 * runs the main looper only when told to, so waits either advance its clock (waitFrames) or only
 * drain it (waitLong).
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensatro.feipeng.activity.BillingActivity;
import com.zensatro.feipeng.activity.ConfirmOrderActivity;
import com.zensatro.feipeng.activity.ContractActivity;
import com.zensatro.feipeng.activity.DealVoucherActivity;
import com.zensatro.feipeng.activity.MapActivity;
import com.zensatro.feipeng.activity.MyAddressActivity;
import com.zensatro.feipeng.activity.NewAddressActivity;
import com.zensatro.feipeng.activity.PaymentActivity;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.server.Markets;
import com.zensatro.feipeng.server.Orders;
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
import java.util.concurrent.Callable;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Delivery addresses, placing an order (confirm, invoice, contract) and paying. Each test has users
 * of its own (the backend lives for the whole run). The listing ordered and the seller's
 * confirmation of the contract are stored by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPaymentTest {

    @Test
    public void addressesAreAddedWithAMapPointEditedAndDeletedTogether() throws Exception {
        // The backend is touched first so it is running before a user logs in against it.
        AppTestSupport.backend();
        AppTestSupport.loggedInUser(Accounts.PERSON);
        // The user centre opens the list to manage it (request code 0).
        MyAddressActivity list = Robolectric.buildActivity(MyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class)
                        .putExtra("key_request_code", 0)).setup().get();

        // affirm_btn on the list starts the form; each form is then taken with request code 101.
        click(list, R.id.affirm_btn);
        NewAddressActivity form = started(list, NewAddressActivity.class, 101);
        // Checks the form's validation order: an empty name is reported first, then, once a name
        // is typed, the empty phone.
        click(form, R.id.affirm_btn);
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name_et, "李四");
        click(form, R.id.affirm_btn);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        // The first address is saved as the default, the second one is not.
        MapPoint point = save(list, form, "李四", "13800000001", "科技园1号楼", true);

        click(list, R.id.affirm_btn);
        save(list, started(list, NewAddressActivity.class, 101), "王五", "13800000002", "仓库2号", false);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The list reloads after each saved result, so the check waits for both rows to be laid
        // out rather than reading them at once.
        waitRows(rows, 2);
        assertEquals("李四", rowText(rows, 0, R.id.item_name_tv));
        // The region and the detail text are joined by a full-width space, not an ASCII one.
        assertEquals("广东省 深圳市 福田区　科技园1号楼", rowText(rows, 0, R.id.item_address_tv));
        JsonObject first = post("/common/APILogin/PostUserAddress", "page", 1).getAsJsonArray("list").get(0)
                .getAsJsonObject();
        // The backend stores the map latitude as GpsWVal and the longitude as GpsJVal; the 1e-9
        // tolerance only absorbs double round trips, so any swap or loss of the point fails.
        assertEquals(point.latitude, first.get("GpsWVal").getAsDouble(), 1e-9);
        assertEquals(point.longitude, first.get("GpsJVal").getAsDouble(), 1e-9);

        // A tap opens the address for editing, filled from the backend.
        rows.getChildAt(1).performClick();
        final NewAddressActivity edit = started(list, NewAddressActivity.class, 101);
        // The edit form fills its fields from an asynchronous backend call, so the name is typed
        // only after the stored name appears; typing earlier could be overwritten.
        AppTestSupport.waitFor("the saved address", () -> text(edit, R.id.name_et).equals("王五"));
        type(edit, R.id.name_et, "王小五");
        click(edit, R.id.affirm_btn);
        returned(list, edit);
        // The list reloads and rebinds row 1, so layout frames must run before the new name is
        // visible.
        waitFrames("the edited row", () -> rowText(rows, 1, R.id.item_name_tv).equals("王小五"));

        // 编辑 shows the boxes; both ticked, 删除 deletes them at once.
        click(list, R.id.edit);
        // The checkboxes appear only after the list is laid out again in edit mode, so the clicks
        // wait until the first one is shown.
        waitFrames("the boxes", () -> rows.getChildAt(0).findViewById(R.id.item_select_cb).isShown());
        rows.getChildAt(0).findViewById(R.id.item_select_cb).performClick();
        rows.getChildAt(1).findViewById(R.id.item_select_cb).performClick();
        // In edit mode the same affirm_btn deletes the ticked rows instead of opening a new form.
        click(list, R.id.affirm_btn);
        AppTestSupport.waitFor("the emptied list", () -> rows.getAdapter().getItemCount() == 0);
        // The backend check confirms that both rows were deleted on the server and not only hidden
        // by the adapter.
        assertEquals(0, post("/common/APILogin/PostUserAddress", "page", 1).getAsJsonArray("list").size());
    }

    @Test
    public void anOrderIsConfirmedWithAPickedAddressAndAVatInvoiceAndPlacedThroughTheContract() throws Exception {
        // The seller logs in first; the buyer's later login replaces the token, so every post
        // after this acts for the buyer.
        Markets.Listing listing = listingOfANewSeller();
        String phone = AppTestSupport.loggedInUser(Accounts.COMPANY);
        long buyerId = AppTestSupport.backend().accounts().user(phone).id;
        // Addresses are added after the buyer's login, because post sends whichever token is
        // stored last.
        addAddress("李四", true);
        addAddress("王五", false);
        // As the listing's 立即购买 opens it, for 4 kg.
        final ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                        .putExtra("key_sku_id", listing.sku).putExtra("key_stock", 4)
                        .putExtra("key_name", listing.productName).putExtra("key_price", listing.marketPrice))
                .setup().get();
        AppTestSupport.waitFor("the default address", () -> text(confirm, R.id.name_tv).equals("李四"));
        // 4 kg at 25.50 a kg gives 102.00 before any invoice is chosen.
        assertEquals("￥102.00", text(confirm, R.id.total_price_tv));

        click(confirm, R.id.select_address_layout);
        // Tapping the address block opens the list for picking with request code 107; tapping a
        // row returns it instead of opening the edit form.
        MyAddressActivity pick = started(confirm, MyAddressActivity.class, 107);
        RecyclerView rows = (RecyclerView) pick.findViewById(R.id.recycler_view);
        waitRows(rows, 2);
        rows.getChildAt(1).performClick();
        returned(confirm, pick);
        assertEquals("王五", text(confirm, R.id.name_tv));

        // The invoice choice is a list dialog; item 0 leads to the VAT invoice form, started with
        // request code 126.
        click(confirm, R.id.is_invoice);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        BillingActivity billing = started(confirm, BillingActivity.class, 126);
        // The form arrives with the company name already filled, and the test types only the
        // remaining fields.
        assertEquals("测试五金厂", text(billing, R.id.company_name_et2));
        type(billing, R.id.duty_paragraph_et, "91440300MA5XXXXX1");
        type(billing, R.id.deposit_bank_et, "招商银行深圳分行");
        type(billing, R.id.bank_account_et, "6225880000000001");
        type(billing, R.id.phone_et, "0755-12345678");
        type(billing, R.id.company_address_et, "深圳市福田区1号");
        click(billing, R.id.affirm);
        returned(confirm, billing);
        // With the VAT invoice the total rises by 17% of 102.00, that is 17.34, to 119.34.
        assertEquals("￥119.34", text(confirm, R.id.total_price_tv));

        click(confirm, R.id.affirm_btn);
        final ContractActivity contract = started(confirm, ContractActivity.class, 130);
        // The contract loads its figures asynchronously; the total is the last value checked
        // before the other fields are read.
        AppTestSupport.waitFor("the contract", () -> text(contract, R.id.order_total_price_et).equals("119.34"));
        assertEquals("304不锈钢板", text(contract, R.id.goods_name_et));
        assertEquals("4kg", text(contract, R.id.number_et));
        // The tax line carries the same 17.34 that was added to the total on the confirm screen.
        assertEquals("17.34", text(contract, R.id.tax_cost_et));
        assertEquals("测试五金厂", text(contract, R.id.sp_company_name_et));
        assertEquals("示例商贸公司", text(contract, R.id.platform_company_name_et));
        type(contract, R.id.fp_remark_et, "请周五前发货");
        click(contract, R.id.affirm_btn);
        // Placing the order ends in an AlertDialog; its positive button closes the contract, and
        // the confirm screen finishes once that result is received.
        AppTestSupport.waitFor("the order", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        returned(confirm, contract);
        assertTrue(confirm.isFinishing());

        // The new buyer has exactly this one order, so index 0 is the order just placed.
        Orders.Order order = AppTestSupport.backend().orders().ordersOf(buyerId).get(0);
        assertEquals(listing.shopId, order.sellerId);
        assertEquals(4, order.items.get(0).quantity);
        assertEquals("王五", order.shipTo);
        assertEquals(Orders.VAT_INVOICE, order.invoiceType);
        assertEquals("91440300MA5XXXXX1", order.taxNumber);
        assertEquals(119.34, order.orderCost, 0);
        assertEquals("请周五前发货", order.buyerRemark);
        // The order is placed but neither confirmed by the seller nor paid; those steps are
        // outside this screen flow.
        assertFalse(order.contractConfirmed);
        assertFalse(order.paid);
        // Placing the order takes the 4 kg from stock: 100 − 4 = 96.
        assertEquals(96, listing.stock);
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndAnOfflineVoucherGoesToReview() throws Exception {
        // The order is placed through the API, not the screens, so this test covers only payment
        // and the voucher.
        Markets.Listing listing = listingOfANewSeller();
        String phone = AppTestSupport.loggedInUser(Accounts.COMPANY);
        long buyerId = AppTestSupport.backend().accounts().user(phone).id;
        long addressId = addAddress("李四", true);
        // 2 units at 25.50 make the 51.0 passed below as the amount; invoiceType 0 adds no tax.
        JsonObject placed = post("/common/APIMarketplace/PostAddOrder", "skuId", listing.sku, "number", 2,
                "addressId", addressId, "invoiceType", 0, "userName", "张三", "buyPhone", phone);
        long orderId = placed.getAsJsonObject("list").getAsJsonArray("orderIds").get(0).getAsLong();
        // The seller's confirmation is stored directly so the order can be paid.
        AppTestSupport.backend().orders().storeContractConfirmed(orderId);
        // Later assertions read payType, lowerLine and the voucher fields from this order after
        // the screens have acted.
        Orders.Order order = AppTestSupport.backend().orders().ordersOf(buyerId).get(0);

        // As the order list's 付款 opens it (request code 130, which also offers the transfer).
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("orderId", "" + orderId)
                        .putExtra("money", "51.0").putExtra("key_flag", 130)).setup().get();

        // PayTask takes a request in the first seconds of the device's uptime for a repeat
        // (5000); a device has been up longer, so the clock runs on first. Then it answers that
        // it can't reach Alipay (4000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        click(pay, R.id.alipay_cb);
        click(pay, R.id.affirm_btn);
        waitLong("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // Choosing Alipay records the pay type on the order even though the payment itself fails.
        assertEquals("alipay", order.payType);

        click(pay, R.id.wechat_pay_cb);
        click(pay, R.id.affirm_btn);
        // No WeChat app exists on the Robolectric device, so the screen stops with a toast and the
        // order stays unpaid.
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(order.paid);

        click(pay, R.id.linebelow_pay_cb);
        // Choosing the transfer opens a dialog that has to be dismissed with release_btn before
        // affirm_btn acts.
        ShadowDialog.getLatestDialog().findViewById(R.id.release_btn).performClick();
        click(pay, R.id.affirm_btn);
        AppTestSupport.waitFor("the transfer chosen", pay::isFinishing);
        // RESULT_OK lets the order list refresh, and the order now records the offline pay type.
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(Orders.OFFLINE, order.payType);

        // The order list then offers 上传付款凭证 (request code 134).
        final DealVoucherActivity voucher = Robolectric.buildActivity(DealVoucherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DealVoucherActivity.class)
                        .putExtra("key_id", "" + orderId).putExtra("key_price", "51.0")).setup().get();
        // The amount passed as "51.0" is shown with two decimals.
        assertEquals("订单金额：￥51.00", text(voucher, R.id.order_money_tv));
        // The first grid cell opens the photo picker; the picker's start is read afterwards and
        // answered by hand.
        tap(((RecyclerView) voucher.findViewById(R.id.photos_recycler_view)).getChildAt(0));
        File receipt = new File(voucher.getCacheDir(), "receipt.png");
        // The receipt is a real file in the app's cache, so the upload sends real bytes that can
        // be compared at the end.
        Files.copy(Paths.get("stubs/server/data/images", "slide1.png"), receipt.toPath());
        ShadowActivity.IntentForResult picker = shadowOf(voucher).getNextStartedActivityForResult();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(receipt.getAbsolutePath());
        shadowOf(voucher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        // The upload runs off the main thread and sets mImagePath only when it succeeds, so the
        // wait polls that field.
        AppTestSupport.waitFor("the upload", () -> uploaded(voucher) != null);
        // Deleting the only photo in its preview leaves nothing to send; picking it again uploads anew.
        RecyclerView grid = (RecyclerView) voucher.findViewById(R.id.photos_recycler_view);
        // After a photo is picked the grid shows two cells, and the first one now opens the
        // preview instead of the picker.
        waitRows(grid, 2);
        // Past the double-tap timeout, so this is a tap of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(grid.getChildAt(0));
        // The preview returns an empty selection, as it does after its only photo is deleted.
        shadowOf(voucher).receiveResult(shadowOf(voucher).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<String>()));
        // With no photo left the stored path is cleared, so nothing would be sent.
        assertNull(uploaded(voucher));
        // The first picker intent is reused because receiveResult needs an intent that was started
        // for a result to find its request code.
        shadowOf(voucher).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        AppTestSupport.waitFor("the upload", () -> uploaded(voucher) != null);
        type(voucher, R.id.message_et, "工行转账 流水号 20170601001");
        click(voucher, R.id.affirm);
        AppTestSupport.waitFor("the voucher", voucher::isFinishing);
        assertEquals("提交成功，待平台审核！", ShadowToast.getTextOfLatestToast());

        // The voucher marks the order as paid offline and under review, but not as paid.
        assertTrue(order.lowerLine);
        assertEquals("工行转账 流水号 20170601001", order.voucherText);
        // The image the backend stored under voucherImage must match the receipt byte for byte.
        assertArrayEquals(Files.readAllBytes(receipt.toPath()), get(order.voucherImage));
        assertFalse(order.paid);
    }

    // ---- the listing, and the user's setup through the backend ----

    /**
     * A seller registers, and a listing of theirs is stored as the markets will release it:
     * 304 stainless sheet sold by weight, 25.50 a kg, 100 kg in stock, with the VAT invoice.
     */
    private static Markets.Listing listingOfANewSeller() throws Exception {
        // The seller is a separate company account whose id becomes the listing's shop.
        String seller = AppTestSupport.loggedInUser(Accounts.COMPANY);
        Markets.Listing listing = new Markets.Listing();
        listing.shopId = AppTestSupport.backend().accounts().user(seller).id;
        listing.saleType = 1;
        listing.productName = "304不锈钢板";
        listing.marketPrice = 25.5;
        listing.stock = 100;
        listing.saleLimitCount = 1;
        listing.isTax = true;
        listing.thickness = 2;
        listing.width = 1000;
        listing.length = 2000;
        listing.isRule = 1;
        listing.isCut = 1;
        // The listing is stored through the backend's markets store, and the object it returns is
        // what the tests read their sku, price and stock from.
        return AppTestSupport.backend().markets().add(listing);
    }

    /**
     * An address of the logged-in user in 福田区, as NewAddressActivity sends it; returns its id.
     */
    private static long addAddress(String name, boolean isDefault) throws Exception {
        // The address is posted as the form would send it, with fixed coordinates, so orders can
        // be placed without the map.
        post("/common/APILogin/PostAddUserAddress", "shipTo", name, "phone", "13800000009", "regionId", 440304,
                "address", "科技路1号", "isdefault", isDefault, "gpsWVal", 22.54, "gpsJVal", 114.05);
        JsonArray rows = post("/common/APILogin/PostUserAddress", "page", 1).getAsJsonArray("list");
        // The add call does not return the new id, so the list is searched by name; two addresses
        // with the same name would return the first match.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getAsJsonObject().get("ShipTo").getAsString().equals(name)) {
                return rows.get(i).getAsJsonObject().get("AddressId").getAsLong();
            }
        }
        // Reached only when no row carries the name just posted.
        throw new AssertionError("address not stored");
    }

    /**
     * Posts the params with the logged-in user's token; the reply must be a success.
     */
    private static JsonObject post(String path, Object... params) throws Exception {
        // Every call carries the token from ShareUtil, so it acts for whichever user logged in
        // last.
        JsonObject body = new JsonObject();
        body.addProperty("token", ShareUtil.getStringValue("token"));
        // Params come in key, value pairs; an odd count runs past the end of the array and a key
        // that isn't a String fails its cast.
        for (int i = 0; i < params.length; i += 2) {
            Object v = params[i + 1];
            if (v instanceof Number) {
                body.addProperty((String) params[i], (Number) v);
            } else if (v instanceof Boolean) {
                body.addProperty((String) params[i], (Boolean) v);
            } else {
                // Any value that is neither a Number nor a Boolean must be a String, or the cast
                // throws.
                body.addProperty((String) params[i], (String) v);
            }
        }
        // A new client is built per call; the body is JSON, not form-encoded.
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        JsonObject reply = new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject();
        // The backend reports success as status 1; any other status fails the test with its msg.
        assertEquals(path + ": " + reply.get("msg"), 1, reply.get("status").getAsInt());
        return reply;
    }

    /**
     * Fetches raw bytes from a backend path, such as a stored voucher image, with no status check.
     */
    private static byte[] get(String path) throws Exception {
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path).build();
        return new OkHttpClient().newCall(request).execute().body().bytes();
    }

    // ---- the address form and the map ----

    private static final class MapPoint {
        /**
         * Both stay 0 unless the map's result carries them, which save asserts against.
         */
        double latitude;
        double longitude;
    }

    /**
     * Fills the open form: name, phone, the region as the picker first shows it (广东省 深圳市
     * 福田区), the detail point picked and named on the map, the default box; saves it and hands
     * the result back to the list. Returns the map point.
     */
    private static MapPoint save(MyAddressActivity list, final NewAddressActivity form, String name, String phone,
                                 String place, boolean isDefault) throws Exception {
        type(form, R.id.name_et, name);
        type(form, R.id.phone_et, phone);
        click(form, R.id.address_tv);
        // The region popup is usable only once the county data has loaded and its wheels have
        // stopped scrolling.
        waitFrames("the regions", () -> form.mGetCountyResponseBean != null && !form.isScroll);
        // finish accepts the regions the wheels show first, without turning them.
        form.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        assertEquals("广东省 深圳市 福田区", text(form, R.id.address_tv));

        click(form, R.id.details_tv);
        MapActivity map = started(form, MapActivity.class, 116);
        assertEquals("广东省 深圳市 福田区", text(map, R.id.title));
        // Confirming before any point is picked is refused with a toast.
        click(map, R.id.affirm_btn);
        assertEquals("请在地图上点选位置", ShadowToast.getTextOfLatestToast());
        View mapView = map.findViewById(R.id.map_view);
        // A down and an up 50 ms apart at the same spot on the map view make a single tap.
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120, 140, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 120, 140, 0));
        // The map tells a tap from a double tap once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(map, R.id.name_et, place);
        click(map, R.id.affirm_btn);
        // The result intent is read before returned hands it to the form, since the coordinates
        // are checked here.
        Intent picked = shadowOf(map).getResultIntent();
        returned(form, map);
        assertEquals(place, text(form, R.id.details_tv));

        MapPoint point = new MapPoint();
        point.latitude = picked.getDoubleExtra("key_latitude", 0);
        point.longitude = picked.getDoubleExtra("key_longitude", 0);
        // getDoubleExtra falls back to 0, so nonzero values prove the map really sent a point.
        assertTrue(point.latitude != 0 && point.longitude != 0);
        if (isDefault) {
            click(form, R.id.default_cb);
        }
        click(form, R.id.affirm_btn);
        returned(list, form);
        return point;
    }

    // ---- screens ----

    /**
     * The screen the last one started for a result, with that request code, built from its intent.
     */
    private static <T extends Activity> T started(Activity from, Class<T> screen, int requestCode) {
        // Each call takes the next start-for-result, so calls must follow the order in which the
        // screens were started.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        // The screen is built from the recorded intent so its extras arrive, and so that returned
        // can pass that same intent back to receiveResult to find the request code.
        return Robolectric.buildActivity(screen, next.intent).setup().get();
    }

    /**
     * Waits for a screen to close, and hands its result back to the screen that started it.
     */
    private static void returned(Activity to, final Activity from) throws Exception {
        // Finishing comes from the screen's own code, often after a backend reply, so it is waited
        // for.
        AppTestSupport.waitFor(from.getClass().getSimpleName() + " to close", from::isFinishing);
        // The request intent is matched against the caller's recorded starts, and the result code
        // and data come from what the closing screen set.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(),
                shadowOf(from).getResultIntent());
    }

    private static String uploaded(Activity screen) throws Exception {
        // mImagePath is private; it holds the uploaded image path, or null when there is none.
        java.lang.reflect.Field f = DealVoucherActivity.class.getDeclaredField("mImagePath");
        f.setAccessible(true);
        return (String) f.get(screen);
    }

    private static void waitRows(final RecyclerView rows, final int count) throws Exception {
        // Counts laid-out child views, not adapter items, so rows must be attached before it
        // passes.
        waitFrames(count + " rows", () -> rows.getChildCount() == count);
    }

    /**
     * Waits while letting the main looper's clock run, so layouts and animations happen.
     */
    private static void waitFrames(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(what, () -> {
            // Each poll advances the looper by 50 ms so delayed layout and animation work runs
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static void waitLong(String what, Callable<Boolean> condition) throws Exception {
        // Polls up to 3000 times, 10 ms apart, for about 30 s of real time, with no looper time
        // advanced.
        for (int i = 0; i < 3000; i++) {
            // idle only runs tasks already due, leaving the looper clock where it is.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // Touches 1 px inside the view's top-left corner, in the parent's coordinates, since
        // getLeft and getTop are relative to the parent.
        float x = view.getLeft() + 1;
        float y = view.getTop() + 1;
        // The events go to the parent RecyclerView so its item touch handling sees the gesture; a
        // parent of any other kind fails the cast.
        RecyclerView parent = (RecyclerView) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void click(Activity screen, int id) {
        // seen is applied to the view before the click, so a missing view fails there rather than
        // in performClick.
        AppTestSupport.seen(screen.findViewById(id)).performClick();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
