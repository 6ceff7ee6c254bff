/*
 * Drives the screens reached from the home screen's user tab, against the backend replacement, and
 * checks what each shows and starts. Tests seed listings, orders, certification, favourites and
 * links either straight into the backend's stores or through the JSON endpoints the app posts to.
 * user() logs in a new user and so replaces the stored session; session() and use() snapshot and
 * restore it. A click queues a start on the activity's shadow, and started or startedForResult
 * pops it before the next check. Waits either poll a condition or also advance the main looper's
 * clock so layouts run.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensatro.feipeng.activity.AboutUsActivity;
import com.zensatro.feipeng.activity.CompanyCertificationActivity;
import com.zensatro.feipeng.activity.ConnectAccountActivity;
import com.zensatro.feipeng.activity.CustomerServiceActivity;
import com.zensatro.feipeng.activity.FactoryRegisterActivity;
import com.zensatro.feipeng.activity.GatheringActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.LoginActivity;
import com.zensatro.feipeng.activity.LogisticalRegisterActivity;
import com.zensatro.feipeng.activity.MessageListActivity;
import com.zensatro.feipeng.activity.MyAccountActivity;
import com.zensatro.feipeng.activity.MyAddressActivity;
import com.zensatro.feipeng.activity.MyCollectionActivity;
import com.zensatro.feipeng.activity.MyElectronMarketActivity;
import com.zensatro.feipeng.activity.MyLogisticsMarketActivity;
import com.zensatro.feipeng.activity.MyMessageActivity;
import com.zensatro.feipeng.activity.MyMetalMarketActivity;
import com.zensatro.feipeng.activity.MyOrderActivity;
import com.zensatro.feipeng.activity.MyProcessMarketActivity;
import com.zensatro.feipeng.activity.MySuggestActivity;
import com.zensatro.feipeng.activity.OrderDetalActivity;
import com.zensatro.feipeng.activity.PersonInfoActivity;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.activity.RevampPasswordActivity;
import com.zensatro.feipeng.activity.RideSharingDetailActivity;
import com.zensatro.feipeng.activity.SettingActivity;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.activity.TaxiDetailActivity;
import com.zensatro.feipeng.activity.WaitFaHuoActivity;
import com.zensatro.feipeng.activity.WaitPayActivity;
import com.zensatro.feipeng.activity.WaitShouHuoActivity;
import com.zensatro.feipeng.activity.WaitTuiKuanActivity;
import com.zensatro.feipeng.fragment.CollectLogisticsFragment;
import com.zensatro.feipeng.fragment.CollectMetalFragment;
import com.zensatro.feipeng.fragment.CollectProcessFragment;
import com.zensatro.feipeng.fragment.CollectTailoredTaxiFragment;
import com.zensatro.feipeng.fragment.MyFragment;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.server.Content;
import com.zensatro.feipeng.server.Markets;
import com.zensatro.feipeng.server.PaidOrders;
import com.zensatro.feipeng.server.UserCentre;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The user centre (我的): each screen reached from the 我的 tab of the home screen, as a logged-in
 * user reaches it. Every test uses users of its own, since the backend lives for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    /**
     * Region id sent with each address, certification, factory and trip these tests post.
     */
    private static final long FUTIAN = 440304;

    @Before
    public void startBackend() {
        // Touched before each test, so the backend is up before any screen makes a request; the
        // tests below also read its stores directly.
        AppTestSupport.backend();
    }

    @Test
    public void myTabOffersLoginThenShowsTheUserWithCountsAndOpensEveryScreenItNames() throws Exception {
        // Logged out first, so the tab's first click must go to the login screen rather than show
        // a user left by an earlier test.
        ToolsUtils.logout();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        click(home, R.id.radio_my);
        Intent login = started(home, LoginActivity.class);
        // The default 0 makes a missing key_from extra fail the check, not pass by accident.
        assertEquals(1, login.getIntExtra("key_from", 0));

        // Logged in: 郑经理 buys a sheet waiting for payment and sells one that is paid.
        Accounts.User other = user("另一卖家");
        Markets.Listing bought = listing(other, Markets.SUPPLY, "镀锌板");
        Accounts.User user = user("郑经理", Accounts.COMPANY);
        // Snapshot taken right after this login, because each later user(...) call logs in someone
        // else and overwrites the token; use(session) below switches back.
        Map<String, String> session = session();
        // orderOf posts with the current token, so this is the new user buying the other seller's
        // sheet; the tab later counts it under indicator_pay.
        AppTestSupport.backend().orders().storeContractConfirmed(orderOf(user, bought));
        Markets.Listing sold = listing(user, Markets.SUPPLY, "304不锈钢板");
        // user("买家") logs in a buyer first, so orderOf places this order as that buyer, against
        // the logged-in user's own listing.
        long soldId = orderOf(user("买家"), sold);
        AppTestSupport.backend().orders().storeContractConfirmed(soldId);
        // Paid on the seller's shop: the seller-side delivery badge then reads 1 while the
        // buyer-side one stays gone.
        PaidOrders.storePaid(AppTestSupport.backend(), sold.shopId, soldId);
        use(session);
        // Cycled through pause and resume after the session switch; myTab below then polls until
        // the tab shows the restored user's name.
        controller.pause().resume();
        MyFragment my = myTab(home, "郑经理");
        assertEquals("未认证", text(my, R.id.attestation_tv));
        assertEquals("1", text(my, R.id.indicator_pay));
        assertEquals(View.GONE, my.getView().findViewById(R.id.indicator_delivery).getVisibility());
        assertEquals("1", text(my, R.id.indicator_delivery2));
        assertEquals("1", text(my, R.id.unread_msg_number));

        // Uncertified: the seller's orders are closed and 实名认证 opens the company form.
        click(my, R.id.my_order2);
        assertEquals("您还未认证，请先去认证", ShadowToast.getTextOfLatestToast());
        // Grid position 0 opens the company form for a result; the request code is compared as a
        // plain number.
        gridItem(my, R.id.my_auth_gridview, 0);
        assertEquals(0x67, startedForResult(home, CompanyCertificationActivity.class).requestCode);

        // Certified, the tab says so and every entry opens its screen.
        post("/common/APILogin/PostAuthentication", "name", "郑经理", "phone", user.phone, "regionId", FUTIAN,
                "address", "科技路1号", "imgRoute", "/images/guide.png", "companyName", "测试五金厂",
                "businessPhoto", "/images/news.png");
        controller.pause().resume();
        // The status arrives by request, so the label is polled after the resume instead of being
        // read at once.
        AppTestSupport.waitFor("the certification", () -> "已认证".equals(text(my, R.id.attestation_tv)));
        // Certification adds one unread message, taking the badge from 1 to 2.
        assertEquals("2", text(my, R.id.unread_msg_number));
        // The stored is_attestation value must read "7" once the tab has refreshed; it is only
        // compared here.
        assertEquals("7", ShareUtil.getStringValue("is_attestation"));
        gridItem(my, R.id.my_auth_gridview, 0);
        assertEquals("已认证不可修改!", ShadowToast.getTextOfLatestToast());

        click(my, R.id.my_order);
        started(home, MyOrderActivity.class);
        click(my, R.id.my_order2);
        // Now certified, the seller-order entry starts the order list with key_type 1 instead of
        // showing the toast.
        assertEquals(1, started(home, MyOrderActivity.class).getIntExtra("key_type", 0));
        click(my, R.id.image_waitpay);
        started(home, WaitPayActivity.class);
        click(my, R.id.image_waitfahuo2);
        assertEquals(1, started(home, WaitFaHuoActivity.class).getIntExtra("key_type", 0));
        click(my, R.id.image_shouhuo);
        started(home, WaitShouHuoActivity.class);
        click(my, R.id.image_tuihuo2);
        assertEquals(1, started(home, WaitTuiKuanActivity.class).getIntExtra("key_type", 0));
        click(my, R.id.message_fl);
        started(home, MyMessageActivity.class);
        click(my, R.id.setting_iv);
        started(home, SettingActivity.class);
        click(my, R.id.profile_image);
        startedForResult(home, MyAccountActivity.class);

        // publish and types are parallel arrays: grid position i must start publish[i] with
        // key_type types[i]. For example, positions 1 and 2 both open the electronic market, with
        // types 4 and 5.
        Class<?>[] publish = {MyMetalMarketActivity.class, MyElectronMarketActivity.class, MyElectronMarketActivity.class,
                MyMetalMarketActivity.class, MyProcessMarketActivity.class, MyProcessMarketActivity.class,
                MyLogisticsMarketActivity.class};
        int[] types = {1, 4, 5, 3, 2, 1, 0};
        for (int i = 0; i < publish.length; i++) {
            gridItem(my, R.id.my_info_publish_gridview, i);
            assertEquals(types[i], started(home, publish[i]).getIntExtra("key_type", 0));
        }
        // Position 7, after the seven market screens, opens a list dialog; its first item leads to
        // customer service.
        gridItem(my, R.id.my_info_publish_gridview, 7);
        item(ShadowDialog.getLatestDialog(), 0);
        started(home, CustomerServiceActivity.class);
        gridItem(my, R.id.my_auth_gridview, 1);
        startedForResult(home, FactoryRegisterActivity.class);
        gridItem(my, R.id.my_auth_gridview, 2);
        // The third auth entry is started for a result, and its request code is compared as a
        // plain number.
        assertEquals(0x8d, startedForResult(home, LogisticalRegisterActivity.class).requestCode);
        gridItem(my, R.id.my_rests_gridview, 0);
        started(home, MyCollectionActivity.class);
        gridItem(my, R.id.my_rests_gridview, 1);
        started(home, SettingActivity.class);
        gridItem(my, R.id.my_rests_gridview, 2);
        // The address and account entries of the last grid are started for a result, unlike
        // collection and settings.
        startedForResult(home, MyAddressActivity.class);
        gridItem(my, R.id.my_rests_gridview, 3);
        startedForResult(home, MyAccountActivity.class);
    }

    @Test
    public void myAccountChangesNickAndPhoneAndTheAvatarAndShowsItLarge() throws Exception {
        Accounts.User user = user("李雷");
        // open clicks the profile image on a freshly built home screen and builds the account
        // screen from the exact intent that click started.
        final MyAccountActivity account = open(myTab("李雷"), R.id.profile_image, MyAccountActivity.class);
        AppTestSupport.waitFor("the profile", () -> "李雷".equals(text(account, R.id.id_input_name)));
        assertEquals(user.phone, text(account, R.id.id_input_telphone));

        // A new avatar from the gallery: cropped square, compressed, uploaded and set.
        click(account, R.id.id_modity_photo);
        // The action sheet is searched by item text; the gallery item must start a GET_CONTENT
        // request for a result.
        sheetItem("相册").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(account.getCacheDir(), "photo.png");
        // Copies slide1.png from the stub server's image folder into the cache dir, so the picked
        // Uri points to a file the screen can read.
        Files.copy(Paths.get("stubs/server/data/images", "slide1.png"), photo.toPath());
        // Delivers the file as the gallery's reply through receiveResult, the same path a real
        // pick returns through.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The user record's image field is polled until it holds the path the backend stored for
        // the upload.
        AppTestSupport.waitFor("the new avatar", () -> !user.image.isEmpty());
        // The 390x200 picture comes back as its middle 200x200.
        BufferedImage stored = ImageIO.read(new ByteArrayInputStream(get(user.image)));
        assertEquals(200, stored.getWidth());
        assertEquals(200, stored.getHeight());

        // The avatar opens large.
        click(account, R.id.id_modity_photo);
        sheetItem("查看大图").performClick();
        Intent large = shadowOf(account).getNextStartedActivity();
        // The large-view screen gets the full URL: the backend's base URL followed by the stored
        // relative path.
        assertEquals(AppTestSupport.backend().baseUrl() + user.image, large.getStringExtra("localUrl"));

        // A nickname of 11 characters is refused; 韩梅梅 and a new phone are saved.
        type(account, R.id.id_input_name, "一二三四五六七八九十一");
        click(account, R.id.id_save_button);
        // The refusal is a toast; the screen stays open, and the next typing replaces the name.
        assertEquals("昵称为1-10个字符组成", ShadowToast.getTextOfLatestToast());
        type(account, R.id.id_input_name, "韩梅梅");
        type(account, R.id.id_input_telphone, "13912345678");
        click(account, R.id.id_save_button);
        // Save finishes the screen only after the backend replies, so isFinishing is polled.
        AppTestSupport.waitFor("the save", account::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("韩梅梅", user.nick);
        // The new phone is read from the backend's user-centre store, not from the user record.
        assertEquals("13912345678", AppTestSupport.backend().userCentre().phoneOf(user.id));
        // A fresh home screen's tab must now show the new nick, or myTab's wait fails.
        myTab("韩梅梅");
    }

    @Test
    public void payoutAccountIsSavedAndShownAgain() throws Exception {
        Accounts.User user = user("王五");
        final MyAccountActivity account = open(myTab("王五"), R.id.profile_image, MyAccountActivity.class);
        // The label is polled because it fills in only after the profile request completes with no
        // bank account stored.
        AppTestSupport.waitFor("the profile", () -> "未设置".equals(text(account, R.id.tv_gathering_account)));
        click(account, R.id.gathering_account_container);
        ShadowActivity.IntentForResult started = startedForResult(account, GatheringActivity.class);
        // The request code is compared as a plain number; the same intent is then used to build
        // the gathering screen.
        assertEquals(129, started.requestCode);
        GatheringActivity gathering = Robolectric.buildActivity(GatheringActivity.class, started.intent).setup().get();
        type(gathering, R.id.bank_name_et, "中国工商银行");
        type(gathering, R.id.bank_account_name_et, "王五");
        type(gathering, R.id.bank_account_et, "6222020200112233445");
        click(gathering, R.id.affirm);
        AppTestSupport.waitFor("the save", gathering::isFinishing);
        // bankOf's three values are checked in order (bank, account name, account number) through
        // Arrays.toString.
        assertEquals("[中国工商银行, 王五, 6222020200112233445]",
                Arrays.toString(AppTestSupport.backend().userCentre().bankOf(user.id)));
        // The gathering screen's result code is passed back by hand with receiveResult, because
        // the two activities were built separately.
        shadowOf(account).receiveResult(started.intent, shadowOf(gathering).getResultCode(), null);
        AppTestSupport.waitFor("the account set", () -> "已设置".equals(text(account, R.id.tv_gathering_account)));

        // A second gathering screen, built with no intent, must load the saved account into its
        // fields from the backend.
        final GatheringActivity again = Robolectric.buildActivity(GatheringActivity.class).setup().get();
        AppTestSupport.waitFor("the saved account", () -> "6222020200112233445".equals(text(again, R.id.bank_account_et)));
        assertEquals("中国工商银行", text(again, R.id.bank_name_et));
        assertEquals("王五", text(again, R.id.bank_account_name_et));
    }

    @Test
    public void settingsShowAboutUsSendFeedbackChangeThePasswordAndLogOut() throws Exception {
        Accounts.User user = user("赵六");
        SettingActivity settings = open(myTab("赵六"), R.id.setting_iv, SettingActivity.class);

        click(settings, R.id.about_us_tv);
        final AboutUsActivity about = open(settings, AboutUsActivity.class);
        final WebView page = (WebView) about.findViewById(R.id.web_view);
        // The page is loaded with loadDataWithBaseURL, so the shadow's record of its last such
        // call is polled until it exists.
        AppTestSupport.waitFor("the page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("关于我们"));

        // Feedback stops at 200 characters.
        click(settings, R.id.my_suggest_tv);
        MySuggestActivity suggest = open(settings, MySuggestActivity.class);
        // One character past the limit, so the counter must stop at its maximum rather than show
        // 201.
        char[] long201 = new char[201];
        Arrays.fill(long201, '好');
        // setText fires the field's TextWatchers, which is how the counter updates without key
        // events.
        type(suggest, R.id.message_et, new String(long201));
        assertEquals("200 / 200", text(suggest, R.id.text_num_tv));
        type(suggest, R.id.message_et, "希望增加不锈钢卷的分类");
        click(suggest, R.id.affirm_btn);
        AppTestSupport.waitFor("the feedback", suggest::isFinishing);
        // last takes the final element, so this relies on the store appending new messages at the
        // end.
        Content.Message sent = last(AppTestSupport.backend().content().messages());
        assertEquals(user.id, sent.userId);
        assertEquals(Content.FEEDBACK, sent.type);
        assertEquals("希望增加不锈钢卷的分类", sent.message);

        // The password: too short is refused; then only the new one logs in.
        click(settings, R.id.revamp_password_tv);
        RevampPasswordActivity password = open(settings, RevampPasswordActivity.class);
        type(password, R.id.old_password_et, "pw123456");
        // Five characters are refused: the screen stays open, which is checked right after the
        // click without waiting.
        type(password, R.id.new_password_et, "new65");
        type(password, R.id.affirm_password_et, "new65");
        click(password, R.id.affirm_btn);
        assertFalse(password.isFinishing());
        type(password, R.id.new_password_et, "new654321");
        type(password, R.id.affirm_password_et, "new654321");
        click(password, R.id.affirm_btn);
        AppTestSupport.waitFor("the change", password::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The screen stores a new token that must still belong to this user; for example, a user
        // with id 42 needs a token starting "u42-".
        assertTrue(ShareUtil.getStringValue("token").startsWith("u" + user.id + "-"));
        // The new password logs in through the login endpoint directly, returning status 1.
        assertEquals(1, AppTestSupport.post("/common/APILogin/PostLogins",
                "{\"phone\":\"" + user.phone + "\",\"password\":\"new654321\"}").get("status").getAsInt());
        // AppTestSupport.post throws IOException on a failed reply; its message must carry the
        // backend's wrong-password text.
        try {
            AppTestSupport.post("/common/APILogin/PostLogins", "{\"phone\":\"" + user.phone + "\",\"password\":\"pw123456\"}");
            fail("the old password still logs in");
        } catch (IOException refused) {
            assertTrue(refused.getMessage().contains("密码错误"));
        }

        // Logout finishes settings at once, clears the token and starts the login screen, which
        // open pops and builds.
        click(settings, R.id.logout_btn);
        assertTrue(settings.isFinishing());
        assertEquals(null, ShareUtil.getStringValue("token"));
        open(settings, LoginActivity.class);
    }

    @Test
    public void messagesShowUnreadByCategoryOpenWhatTheyAreAboutAndAreDeleted() throws Exception {
        // 陈老板 is certified, asks to buy copper, and sells stainless sheet.
        Accounts.User boss = user("陈老板");
        // Saved before the other users below log in and take over the stored token.
        Map<String, String> bossSession = session();
        post("/common/APILogin/PostAuthentication", "name", "陈老板", "phone", boss.phone, "regionId", FUTIAN,
                "address", "科技路1号", "imgRoute", "/images/guide.png");
        Markets.Listing ask = listing(boss, Markets.ASK_BUY, "紫铜边角料");
        Markets.Listing sheet = listing(boss, Markets.SUPPLY, "304不锈钢板");
        // A seller offers their copper for the ask-buy; a buyer orders 2 kg of the sheet.
        Accounts.User other = user("铜材商");
        Markets.Listing copper = listing(other, Markets.SUPPLY, "紫铜板");
        // Posted with the copper seller's token: the offer of the copper listing against the
        // ask-buy shows up later as the boss's supply message.
        post("/common/APILogin/PostJPushTests", "productId", ask.id, "myProductId", copper.id, "type", 1, "kind", 2);
        // A buyer logs in inside this call, so the order lands on the boss's sheet as a trade
        // message for the seller.
        long orderId = orderOf(user("买家"), sheet);

        use(bossSession);
        MyMessageActivity messages = open(myTab("陈老板"), R.id.message_fl, MyMessageActivity.class);
        // rows waits until the adapter holds five categories and at least three rows are laid out;
        // only the first three are read.
        RecyclerView categories = rows(messages, R.id.headline_recycler_view, 5);
        assertEquals("交易消息", rowText(categories, 0, R.id.title_tv));
        assertEquals("订单待审核", rowText(categories, 0, R.id.content_tv));
        assertEquals("1", rowText(categories, 0, R.id.unread_msg_number));
        assertEquals("供应消息", rowText(categories, 1, R.id.title_tv));
        assertEquals("1", rowText(categories, 1, R.id.unread_msg_number));
        assertEquals("认证消息", rowText(categories, 2, R.id.title_tv));
        assertEquals("实名认证已通过", rowText(categories, 2, R.id.content_tv));

        // The trade message opens the order, on the seller's side; back, it is read.
        categories.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = startedForResult(messages, MessageListActivity.class);
        assertEquals(131, opened.requestCode);
        MessageListActivity trade = Robolectric.buildActivity(MessageListActivity.class, opened.intent).setup().get();
        RecyclerView rows = rows(trade, R.id.headline_recycler_view, 1);
        assertEquals("304不锈钢板", rowText(rows, 0, R.id.goods_name_tv));
        // The price line joins listing()'s unit price 25.50 and orderOf's quantity 2, separated by
        // a full-width space.
        assertEquals("￥25.50　X2", rowText(rows, 0, R.id.goods_number_tv));
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        Intent order = started(trade, OrderDetalActivity.class);
        // key_id carries the order id as a string, hence the comparison with "" + orderId.
        assertEquals("" + orderId, order.getStringExtra("key_id"));
        // The default -1 makes a missing key_type fail, since 0 could be a real value.
        assertEquals(1, order.getIntExtra("key_type", -1));
        trade.onBackPressed();
        // The list's result code is handed back by hand; the messages screen must then hide the
        // first row's badge, which needs looper time to rebind.
        shadowOf(messages).receiveResult(opened.intent, shadowOf(trade).getResultCode(), null);
        frames("the read mark", () -> categories.getChildAt(0).findViewById(R.id.unread_msg_number).getVisibility() == View.GONE);

        // The offer opens the copper offered; a long press deletes it.
        categories.getChildAt(1).performClick();
        MessageListActivity supply = open(messages, MessageListActivity.class);
        rows = rows(supply, R.id.headline_recycler_view, 1);
        assertEquals("紫铜板", rowText(rows, 0, R.id.goods_name_tv));
        rows.getChildAt(0).findViewById(R.id.item_layout).performClick();
        assertEquals(copper.id, started(supply, SupplyDetailActivity.class).getLongExtra("key_product_id", 0));
        // A long press opens a dialog whose first item deletes the message.
        rows.getChildAt(0).findViewById(R.id.item_layout).performLongClick();
        item(ShadowDialog.getLatestDialog(), 0);
        // With a count of 0, min(0, 3) is 0 and the child check always holds, so only the
        // adapter's emptiness is awaited.
        rows(supply, R.id.headline_recycler_view, 0);
        // No supply-category message may remain for this user in the backend store after the
        // deletion.
        for (UserCentre.Message m : AppTestSupport.backend().userCentre().messagesOf(boss.id)) {
            assertTrue(m.category != UserCentre.SUPPLY);
        }
    }

    @Test
    public void favouritesListWhatTheUserKeptInTheMarketsProcessingAndLogisticsAndOpenTheirDetails() throws Exception {
        // A certified poster's listings, factory, vehicle and trip.
        Accounts.User poster = user("发布者", Accounts.COMPANY);
        post("/common/APILogin/PostAuthentication", "name", "发布者", "phone", poster.phone, "regionId", FUTIAN,
                "address", "科技路1号", "imgRoute", "/images/guide.png", "companyName", "测试五金厂",
                "businessPhoto", "/images/news.png");
        Markets.Listing sheet = listing(poster, Markets.SUPPLY, "304不锈钢板");
        Markets.Listing chips = listing(poster, Markets.SUPPLY, "贴片电容");
        // Set on the returned record after add, so this listing carries saleType 4 instead of
        // listing()'s 1; the electronic tab later expects it.
        chips.saleType = 4;
        post("/common/APILogin/PostAddHandling", "type", "1", "gpsWVal", "22.54", "gpsJVal", "114.06",
                "handlingType1", "1", "handlingType2", "101", "companyName", "精工加工厂", "description", "专业加工",
                "phone", "13800000000", "name", "王五", "address", "科技路2号", "imagePath", "/images/slide3.png",
                "imageCount", 1, "regionId", FUTIAN);
        // The factory's id is read back from the poster's handling list: the first entry, field
        // Id.
        long factory = post("/common/APILogin/PostUserHandlingList", "type", 1, "page", 1).getAsJsonObject("list")
                .getAsJsonArray("handling").get(0).getAsJsonObject().get("Id").getAsLong();
        post("/common/APILogin/PostAddCartInfos", "type", "1", "cartName", "厢式货车", "gpsWVal", "22.54",
                "gpsJVal", "114.06", "deadWeight", "5", "cartLength", "6.8", "description", "长途", "cartImagePath",
                "/images/slide1.png,/images/slide2.png", "imageCount", 2, "region", FUTIAN, "phone", "13900000000",
                "name", "李四", "address", "测试路1号", "plateNumber", "粤B12345");
        // The vehicle's id is read back the same way, from the cart list's first entry, field
        // CartId.
        long vehicle = post("/common/APILogin/PostCartInfoList", "Page", 1).getAsJsonObject("list")
                .getAsJsonArray("cartModel").get(0).getAsJsonObject().get("CartId").getAsLong();
        post("/common/APILogin/PostAddCartride", "type", 2, "gpsWVal", 22.54, "gpsJVal", 114.06,
                "leavingPlace", "广东省 深圳市 福田区 科技路1号", "leavingPlaceId", FUTIAN, "arrivePlace", "浙江 终点路2号",
                "arrivePlaceId", 330203, "arriveGpsWVal", 29.87, "arriveGpsJVal", 121.55, "cartType", 1,
                "description", "回程车", "imagePath", "/images/slide1.png", "imageCount", 1, "name", "李四",
                "phone", "13900000000", "address", "", "leavingDate", "2030-1-1 8:00:00", "plateNumber", "粤B88888",
                "wayCity", "440305");
        // The trip's id comes from the ride list's first entry, whose id field is lower case.
        long trip = post("/common/APILogin/PostCartrideInfoList", "type", 2, "isProductState", 1, "page", 1)
                .getAsJsonObject("list").getAsJsonArray("cartModel").get(0).getAsJsonObject().get("id").getAsLong();

        // The user keeps each as a favourite, as the detail screens do.
        user("收藏者");
        post("/common/APIUsercenter/PostAddFavoriteProduct", "productId", sheet.id);
        post("/common/APIUsercenter/PostAddFavoriteProduct", "productId", chips.id);
        post("/common/APIUsercenter/PostAddHandlingStore", "handId", factory);
        post("/common/APIUsercenter/PostAddCartStore", "cartId", vehicle);
        post("/common/APIUsercenter/PostAddCartrideStore", "cartId", trip);

        MyFragment my = myTab("收藏者");
        gridItem(my, R.id.my_rests_gridview, 0);
        MyCollectionActivity collection = open(my.getActivity(), MyCollectionActivity.class);
        // The first tab names the market in use, followed by a ▾ marker.
        assertEquals("金属余料 ▾ 加工 专车 拼货", tabs(collection));

        // list finds the fragment by class and waits for exactly one laid-out row.
        RecyclerView metal = list(collection, CollectMetalFragment.class, 1);
        assertEquals("304不锈钢板", rowText(metal, 0, R.id.goods_name_tv));
        metal.getChildAt(0).performClick();
        assertEquals(sheet.id, started(collection, SupplyDetailActivity.class).getLongExtra("key_product_id", 0));

        // Tapping the market tab again offers the markets; 电子余料 lists the chips.
        ((TabLayout) collection.findViewById(R.id.id_tablayout)).getTabAt(0).select();
        // Item 2 of the market dialog picks the electronic market, and the first tab is renamed to
        // match.
        item(ShadowDialog.getLatestDialog(), 2);
        assertEquals("电子余料 ▾ 加工 专车 拼货", tabs(collection));
        RecyclerView electronic = list(collection, CollectMetalFragment.class, 1);
        assertEquals("贴片电容", rowText(electronic, 0, R.id.goods_name_tv));

        // list measures and lays out each list itself at 480x1600, so rows exist even on pages the
        // pager has not laid out.
        RecyclerView factories = list(collection, CollectProcessFragment.class, 1);
        assertEquals("精工加工厂", rowText(factories, 0, R.id.company_name_tv));
        factories.getChildAt(0).performClick();
        // The processing detail screen gets the factory id under key_hand_id, unlike the vehicle
        // and trip screens' key_id.
        assertEquals(factory, started(collection, ProcessDetailActivity.class).getLongExtra("key_hand_id", 0));

        RecyclerView vehicles = list(collection, CollectTailoredTaxiFragment.class, 1);
        vehicles.getChildAt(0).performClick();
        assertEquals(vehicle, started(collection, TaxiDetailActivity.class).getLongExtra("key_id", 0));

        RecyclerView trips = list(collection, CollectLogisticsFragment.class, 1);
        assertEquals("广东省 深圳市 福田区 科技路1号", rowText(trips, 0, R.id.start_address_tv));
        trips.getChildAt(0).performClick();
        assertEquals(trip, started(collection, RideSharingDetailActivity.class).getLongExtra("key_id", 0));
    }

    @Test
    public void linkedAccountsAreRequestedAcceptedViewedWithTheirOrdersAndUnlinked() throws Exception {
        Accounts.User seller = user("卖家");
        Markets.Listing sheet = listing(seller, Markets.SUPPLY, "304不锈钢板");
        Accounts.User staff = user("小王");
        // Saved while the staff user is logged in; the order below is also placed by that user.
        Map<String, String> staffSession = session();
        orderOf(staff, sheet);
        user("李总");
        // The boss logs in last, so the boss's session is current for the first steps.
        Map<String, String> bossSession = session();

        // The boss asks for 小王 as a subordinate, by phone.
        ConnectAccountActivity connect = connectAccounts("李总");
        AppTestSupport.seen(connect.findViewById(R.id.add)).performClick();
        // Dialog item 1 leads to the phone input for a subordinate; item 0, used further down,
        // asks for a superior.
        item(ShadowDialog.getLatestDialog(), 1);
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_content_et)).setText(staff.phone);
        input.findViewById(R.id.affirm_btn).performClick();
        // The input dialog closes once the request has been answered.
        AppTestSupport.waitFor("the request", () -> !input.isShowing());
        assertEquals("关联申请提交成功!", ShadowToast.getTextOfLatestToast());
        // The sent-applications tab must list the request as pending.
        click(connect, R.id.middle_relevance_ll);
        RecyclerView sent = rows(connect, R.id.recycler_view, 1);
        assertEquals("小王", rowText(sent, 0, R.id.item_name_tv));
        assertEquals("申请中", rowText(sent, 0, R.id.item_status_tv));

        // 小王 sees the application under its badge and accepts it.
        use(staffSession);
        ConnectAccountActivity staffConnect = connectAccounts("小王");
        // The badge shows only after the screen's request returns, so it is polled.
        AppTestSupport.waitFor("the badge", () -> staffConnect.findViewById(R.id.message_isread_iv3).getVisibility() == View.VISIBLE);
        click(staffConnect, R.id.apply_relevance_ll);
        RecyclerView applications = rows(staffConnect, R.id.recycler_view, 1);
        assertEquals("李总", rowText(applications, 0, R.id.item_name_tv));
        assertEquals("(上级)", rowText(applications, 0, R.id.item_type_name_tv));
        // item_ye_tv is the accept button of an application row.
        applications.getChildAt(0).findViewById(R.id.item_ye_tv).performClick();
        AppTestSupport.waitFor("the acceptance", () -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));
        // linksOf returns the staff user's links; the first one must now be in the ACCEPTED state.
        assertEquals(UserCentre.ACCEPTED, AppTestSupport.backend().userCentre().linksOf(staff.id).get(0).state);
        // A second superior is refused.
        AppTestSupport.seen(staffConnect.findViewById(R.id.add)).performClick();
        // Item 0 asks for a superior; the staff user already has one, so the backend refuses with
        // that toast.
        item(ShadowDialog.getLatestDialog(), 0);
        AppTestSupport.waitFor("the refusal", () -> "您的账号已经关联过上级".equals(ShadowToast.getTextOfLatestToast()));

        // The boss opens 小王 from the linked tab: the profile, then 小王's orders as buyer.
        use(bossSession);
        // Rebuilt under the boss's session; without any tab switch, its list must show the
        // accepted link, marked as subordinate.
        connect = connectAccounts("李总");
        RecyclerView linked = rows(connect, R.id.recycler_view, 1);
        assertEquals("(下级)", rowText(linked, 0, R.id.item_type_name_tv));
        linked.getChildAt(0).performClick();
        ShadowActivity.IntentForResult opened = startedForResult(connect, PersonInfoActivity.class);
        // The profile screen is started for a result; its request code is compared as a plain
        // number.
        assertEquals(139, opened.requestCode);
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class, opened.intent).setup().get();
        AppTestSupport.waitFor("the profile", () -> "小王".equals(text(person, R.id.real_name_tv)));
        assertEquals(staff.phone, text(person, R.id.contact_phone_tv));
        assertEquals("个人", text(person, R.id.account_type_tv));
        click(person, R.id.buyer_tv);
        // waitView searches the whole window for a shown view with this id whose adapter holds one
        // order, instead of taking the first findViewById match.
        RecyclerView orders = (RecyclerView) waitView(person, R.id.recycler_view,
                v -> ((RecyclerView) v).getAdapter().getItemCount() == 1);
        // The adapter can hold the order before its row is laid out, so looper time runs until one
        // child exists.
        frames("the order row", () -> orders.getChildCount() == 1);
        // In this row, the product name is expected in the field with id tv_all_order_state.
        assertEquals("304不锈钢板", rowText(orders, 0, R.id.tv_all_order_state));

        // Unlinking closes the profile and ends the link.
        click(person, R.id.info_tv);
        // Unlinking is on the info tab, so that tab is opened first.
        click(person, R.id.relieve_btn);
        AppTestSupport.waitFor("the unlink", person::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());
        // The same link record must now read CANCELLED.
        assertEquals(UserCentre.CANCELLED, AppTestSupport.backend().userCentre().linksOf(staff.id).get(0).state);
    }

    // ---- users, posts and orders, stored through the endpoints the app calls ----

    private static final String[] SESSION_KEYS = {"is_login", "token", "easemobuser_id", "user_id", "user_name",
            "contact_phone", "is_attestation"};

    private static Accounts.User user(String nick) throws Exception {
        // A personal account unless a type is given.
        return user(nick, Accounts.PERSON);
    }

    /**
     * A new user, logged in as LoginActivity stores it.
     */
    private static Accounts.User user(String nick, int type) throws Exception {
        // loggedInUser logs a new user of that type in and returns its phone; the backend's
        // account record is then looked up by that phone.
        String phone = AppTestSupport.loggedInUser(type, nick);
        return AppTestSupport.backend().accounts().user(phone);
    }

    /**
     * The session the last login stored.
     */
    private static Map<String, String> session() {
        // Copies each session key's value as it is, null included; use writes the same keys back.
        Map<String, String> session = new HashMap<>();
        for (String key : SESSION_KEYS) {
            session.put(key, ShareUtil.getStringValue(key));
        }
        return session;
    }

    /**
     * Switches to another user's session, as logging in as them stores it.
     */
    private static void use(Map<String, String> session) {
        // Writes every one of the seven keys, so nothing from the session in force before the
        // switch survives.
        for (String key : SESSION_KEYS) {
            ShareUtil.setValue(key, session.get(key));
        }
    }

    /**
     * A listing of that user's (kind ask-buy or supply), stored as the release screens store it:
     * 余料 by weight, 25.50 a kg, 100 kg.
     */
    private static Markets.Listing listing(Accounts.User owner, int kind, String name) {
        Markets.Listing listing = new Markets.Listing();
        listing.shopId = owner.id;
        listing.saleType = 1;
        listing.kind = kind;
        listing.productName = name;
        listing.marketPrice = 25.5;
        listing.stock = 100;
        listing.saleLimitCount = 1;
        // add stores the listing and returns it, and the tests then use its id and sku.
        return AppTestSupport.backend().markets().add(listing);
    }

    /**
     * The logged-in user buys 2 kg of the listing (placed as the contract screen places it).
     * Returns the order's id.
     */
    private static long orderOf(Accounts.User buyer, Markets.Listing listing) throws Exception {
        // An order needs an address id, so one is added for the buyer and read back from page 1 of
        // the address list, taking its first entry.
        post("/common/APILogin/PostAddUserAddress", "shipTo", buyer.nick, "phone", "13800000009", "regionId", FUTIAN,
                "address", "科技路1号", "isdefault", true);
        long addressId = post("/common/APILogin/PostUserAddress", "page", 1).getAsJsonArray("list").get(0)
                .getAsJsonObject().get("AddressId").getAsLong();
        // Two units of the listing's sku; the first order id of the reply is returned.
        return post("/common/APIMarketplace/PostAddOrder", "skuId", listing.sku, "number", 2, "addressId", addressId,
                "invoiceType", 0, "userName", buyer.nick, "companyName", "", "buyPhone", "13800000009",
                "buyAddress", "深圳").getAsJsonObject("list").getAsJsonArray("orderIds").get(0).getAsLong();
    }

    /**
     * Posts the params with the logged-in user's token; the reply must be a success.
     */
    private static JsonObject post(String path, Object... params) throws Exception {
        JsonObject body = new JsonObject();
        // The token comes from the current session, so each request acts as whoever logged in last
        // or was switched to with use.
        body.addProperty("token", ShareUtil.getStringValue("token"));
        // params alternate names and values. For example, ("page", 1) adds "page":1 as a JSON
        // number, while ("type", "1") adds a JSON string. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            Object v = params[i + 1];
            if (v instanceof Number) {
                body.addProperty((String) params[i], (Number) v);
            } else if (v instanceof Boolean) {
                body.addProperty((String) params[i], (Boolean) v);
            } else {
                // Any value that is neither a Number nor a Boolean is cast to String, so other
                // types throw ClassCastException.
                body.addProperty((String) params[i], (String) v);
            }
        }
        // Returns the parsed reply; a failed reply arrives as an IOException, which the password
        // test relies on.
        return AppTestSupport.post(path, body.toString());
    }

    private static byte[] get(String path) throws Exception {
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path).build();
        // A new OkHttp client per call; the whole body is read into memory.
        return new OkHttpClient().newCall(request).execute().body().bytes();
    }

    private static <T> T last(java.util.List<T> list) {
        // An empty list throws IndexOutOfBoundsException at get(-1).
        return list.get(list.size() - 1);
    }

    // ---- screens ----

    /**
     * The home screen's 我的 tab, once it shows the logged-in user.
     */
    private static MyFragment myTab(String name) throws Exception {
        // A new home screen is built on each call, so it reflects the session stored at that
        // moment.
        return myTab(Robolectric.buildActivity(HomeActivity.class).setup().get(), name);
    }

    private static MyFragment myTab(HomeActivity home, String name) throws Exception {
        click(home, R.id.radio_my);
        MyFragment my = null;
        // If the manager holds several MyFragment instances, the last one in the list is used.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = (MyFragment) f;
            }
        }
        assertNotNull(my);
        final MyFragment tab = my;
        // The name label fills only after the profile request comes back, so it is polled.
        AppTestSupport.waitFor("the user's name", () -> name.equals(text(tab, R.id.company_name_tv)));
        return my;
    }

    /**
     * 账户设置, 关联账户.
     */
    private static ConnectAccountActivity connectAccounts(String name) throws Exception {
        // A fresh home screen's settings button, then the linked-accounts entry on the settings
        // screen.
        SettingActivity settings = open(myTab(name), R.id.setting_iv, SettingActivity.class);
        click(settings, R.id.connect_account_tv);
        return open(settings, ConnectAccountActivity.class);
    }

    /**
     * Clicks a view of the 我的 tab and builds the screen it starts.
     */
    private static <T extends Activity> T open(MyFragment my, int id, Class<T> screen) {
        click(my, id);
        // The fragment's host activity is the one whose shadow recorded the start.
        return open(my.getActivity(), screen);
    }

    /**
     * The screen the last action started, built and shown as the system would.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        // Builds the activity from the exact started intent, with its extras, and runs it through
        // setup's full lifecycle.
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /**
     * The screen the last action started. (Robolectric keeps every start in two lists, all
     * starts and those for a result; both are taken from.)
     */
    private static Intent started(Activity from, Class<?> screen) {
        // The for-result queue is popped and discarded first, so a later startedForResult does not
        // see this same start.
        shadowOf(from).getNextStartedActivityForResult();
        Intent it = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, it);
        // The started class must match by name; an intent without a component would throw here.
        assertEquals(screen.getName(), it.getComponent().getClassName());
        return it;
    }

    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        ShadowActivity.IntentForResult it = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from, it);
        assertEquals(screen.getName(), it.intent.getComponent().getClassName());
        // Mirrors started: the plain queue's copy of the same start is dropped too.
        shadowOf(from).getNextStartedActivity();
        return it;
    }

    /**
     * Picks an item of a grid of the 我的 tab.
     */
    private static void gridItem(MyFragment my, int grid, int position) {
        GridView items = (GridView) my.getView().findViewById(grid);
        // A new item view from the adapter stands as the clicked view, and the position doubles as
        // the item id.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
        // Idling the main looper runs what the click posted, so a started screen or toast can be
        // checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks an item of a list dialog.
     */
    private static void item(Dialog dialog, int which) {
        // The dialog must be a support AlertDialog with a list; no view is passed for the clicked
        // item.
        ListView items = ((android.support.v7.app.AlertDialog) dialog).getListView();
        items.performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The item of the action sheet on show with that text.
     */
    private static View sheetItem(String text) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog must exist, and the item is searched for in its whole window.
        assertNotNull(sheet);
        View found = find(sheet.getWindow().getDecorView(), text);
        assertNotNull("no sheet item " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        // Depth-first search for exact text; the first match wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String tabs(MyCollectionActivity screen) throws Exception {
        // Idles first so a rename from a dialog pick is applied; the titles are then joined with
        // single spaces, so four tabs read as "A B C D".
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = (TabLayout) screen.findViewById(R.id.id_tablayout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            s.append(i == 0 ? "" : " ").append(tabs.getTabAt(i).getText());
        }
        return s.toString();
    }

    /**
     * The list of the collection's tab held by a fragment of that class, once it shows that many
     * rows.
     */
    private static RecyclerView list(FragmentActivity screen, Class<? extends Fragment> tab, int count) throws Exception {
        final RecyclerView[] found = new RecyclerView[1];
        frames(tab.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Only fragments that are added and whose view is attached count, which skips
                // pages the pager has detached.
                if (tab.isInstance(f) && f.isAdded() && f.getView() != null && f.getView().getParent() != null) {
                    RecyclerView list = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
                    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
                    list.layout(0, 0, 480, 1600);
                    // The adapter count and the laid-out children must both equal count, so a
                    // stale list from an earlier market choice fails until it is rebound.
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() == count
                            && list.getChildCount() == count) {
                        found[0] = list;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * The screen's list once it holds that many rows.
     */
    private static RecyclerView rows(Activity screen, int id, int count) throws Exception {
        final RecyclerView list = (RecyclerView) screen.findViewById(id);
        // A small screen lays out the first rows only.
        frames(count + " rows", () -> list.getAdapter().getItemCount() == count
                && list.getChildCount() >= Math.min(count, 3));
        return list;
    }

    /**
     * The first view with that id anywhere on the screen that meets the condition.
     */
    private static View waitView(Activity screen, int id, java.util.function.Predicate<View> condition) throws Exception {
        final View[] found = new View[1];
        frames("a view", () -> {
            // The whole window is searched again on every poll, because the matching view may be
            // created later.
            found[0] = find(screen.getWindow().getDecorView(), id, condition);
            return found[0] != null;
        });
        return found[0];
    }

    private static View find(View view, int id, java.util.function.Predicate<View> condition) {
        // isShown also requires every ancestor to be visible, so lists on hidden pages are passed
        // over.
        if (view.getId() == id && view.isShown() && condition.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, condition);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits while letting the main looper's clock run, so layouts happen.
     */
    private static void frames(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(what, () -> {
            // Each poll advances the main looper's clock by 50 ms, running delayed posts and
            // layouts, and then checks the condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    private static String rowText(RecyclerView rows, int row, int id) {
        // Indexes laid-out children, not adapter positions; the two match only while the list is
        // unscrolled.
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        // After the click, the main looper is idled so that the click's posted work has run before
        // the next check.
        AppTestSupport.seen(screen.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(MyFragment my, int id) {
        // The same as the activity form, but the view is looked up in the fragment's view.
        AppTestSupport.seen(my.getView().findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        // Returns the current text as a String, so callers compare with equals.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(MyFragment my, int id) {
        // Read from the fragment's own view, so the tab must have created its view.
        return ((TextView) my.getView().findViewById(id)).getText().toString();
    }
}
