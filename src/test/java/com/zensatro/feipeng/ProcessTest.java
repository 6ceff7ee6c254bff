/*
 * Drives the processing-market screens under Robolectric in the order a user reaches them. Each
 * test calls AppTestSupport.backend(), seeds posts through the same HTTP endpoints another device
 * would use, places the shadowed location fix, and then opens the market from the home grid. The
 * system never launches a screen here: the helpers read the intent that the last tap produced from
 * the shadow activity, build that activity with Robolectric, and later hand its result back with
 * receiveResult. So each started, next or pick call must directly follow the tap that launched it.
 * Replies arrive asynchronously, so AppTestSupport.waitFor polls adapter counts, texts or dialogs,
 * and RecyclerViews are measured and laid out by hand because no window draws them.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zensatro.feipeng.AppTestSupport.post;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.JsonObject;
import com.zensatro.feipeng.activity.ChatActivity;
import com.zensatro.feipeng.activity.FactoryRegisterActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.ImageListActivity;
import com.zensatro.feipeng.activity.MapRouteActivity;
import com.zensatro.feipeng.activity.MyAddressActivity;
import com.zensatro.feipeng.activity.MyProcessMarketActivity;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.activity.ProcessMarketReleaseActivity;
import com.zensatro.feipeng.activity.SelectProcessTypeActivity;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.activity.describe.ProcessCertificationDesActivity;
import com.zensatro.feipeng.activity.describe.PurchaseInfoDesActivity;
import com.zensatro.feipeng.activity.ProcessMarketActivity;
import com.zensatro.feipeng.activity.SelectProcessActivity;
import com.zensatro.feipeng.fragment.BaseFragment;
import com.zensatro.feipeng.fragment.ProcessNeedFragment;
import com.zensatro.feipeng.fragment.ProcessProvideFragment;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.server.Processing;
import com.zensatro.feipeng.util.ShareUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;

import me.iwf.photopicker.PhotoPicker;

/**
 * The processing market (采购中心), from the home grid: browsing demand and capacity,
 * releasing a purchasing request, registering a factory, the detail, and the user's own posts.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessTest {

    /** 广东省 深圳市 南山区, and a place there. */
    private static final long NANSHAN = 440305;
    /** 广东省 深圳市 福田区, the region picker's first county. */
    private static final long FUTIAN = 440304;
    /**
     * The device fix and the certified user's address share these coordinates. A post 0.009
     * degrees of latitude further north shows as 1.0km away, and one 0.018 degrees north shows as
     * 2.0km, as the assertions below check.
     */
    private static final double LAT = 22.53;
    private static final double LNG = 113.93;

    /**
     * Counter that gives each seller a distinct phone number and company name. It is static and
     * never reset in this class, so it keeps counting across tests in the same JVM.
     */
    private static int sellers;

    /**
     * Lets the last replies arrive, so no loading dialog (OkHttpUtils keeps one) is left showing
     * for the next test.
     */
    @After
    public void settle() throws Exception {
        // Polls until shownText finds no showing dialog whose text starts with 加载中. It returns
        // null once none is left.
        AppTestSupport.waitFor("the last replies", () -> shownText("加载中") == null);
    }

    @Test
    public void homeGridOpensTheProcessingMarket() throws Exception {
        AppTestSupport.backend();
        ProcessMarketActivity market = openFromHome();
        assertEquals("采购中心", text(market, R.id.title));
    }

    @Test
    public void browsingListsPagesSortsAndFiltersDemandAndCapacity() throws Exception {
        AppTestSupport.backend();
        // A second, separately registered and certified account. Its token posts the seeded rows,
        // so they are not the logged-in device user's own posts.
        String seller = seller();
        // Away from the other tests' posts: 12 requests for 钣金加工 / 激光切割, the nth n km north
        // of the device, one for 机械加工 / 数控车削 and a factory.
        double lat = LAT + 1;
        // Request n is placed n × 0.009 degrees north of lat. For n=1 that is 1.0km from the fix
        // and for n=12 about 12km. Only n=3 gets the FUTIAN region, so it is the only row the
        // region filter keeps later.
        for (int n = 1; n <= 12; n++) {
            purchase(seller, "1", "101", "钣金件" + n, lat + n * 0.009, n == 3 ? FUTIAN : NANSHAN, "科技路" + n + "号");
        }
        // Posted after the loop, so it is the newest request and heads the default list at 122,
        // even though it lies a whole degree further north.
        purchase(seller, "2", "201", "轴承座", lat + 2, 320508, "观前街1号");
        // Gives the capacity tab at least one factory for the last check.
        factory(seller, "1", "101", "福田模具厂");
        // The fix is placed at lat, not LAT, so the distances are measured from this block of
        // posts rather than from the other tests' posts.
        ShadowAMapLocationClient.place(lat, LNG);

        // Newest first, 10 a page; the last row's drag loads the rest.
        ProcessMarketActivity market = openFromHome();
        // Tab 0 is the demand fragment's list. Its first page stops at 10 rows, although 13 were
        // just posted.
        RecyclerView demand = list(market, 0);
        waitRows(demand, 10);
        assertEquals("客户行业: 轴承座", rowText(demand, 0, R.id.company_name_tv));
        // Dragging past the last row triggers the second page's request.
        scrollToEnd(demand);
        // The backend is asked for the total directly, because other tests' requests may also be
        // stored. Expecting min(total, 20) covers two pages of 10: a total of 13 gives 13 rows,
        // and a total of 25 stops at 20.
        int total = post("/common/APILogin/PostHandlingList", "{\"type\":\"2\",\"page\":1}")
                .getAsJsonObject("list").get("total").getAsInt();
        assertTrue(total >= 13);
        waitRows(demand, Math.min(total, 20));

        // 离我最近: the nearest first, the distance from the fix.
        click(market, R.id.need_distance_tv);
        // After the sort, row 0 becomes 钣金件1, the only request 1km from the fix; every other
        // seeded request is at least 2km away.
        AppTestSupport.waitFor("the nearest first", () -> rowText(demand, 0, R.id.company_name_tv).equals("客户行业: 钣金件1"));
        assertEquals("1.0km", rowText(demand, 0, R.id.distance_tv));

        // The filter: a keyword and a demand type and craft picked in SelectProcessActivity.
        click(market, R.id.need_filtrate_layout);
        // The popup is the latest PopupWindow the application shadow recorded. The same reference
        // is reused after the second filter tap at 149, so that tap must show this same popup
        // again.
        View popup = latestPopup().getContentView();
        ((TextView) popup.findViewById(R.id.key_word_et)).setText("钣金件1");
        popup.findViewById(R.id.process_type_tv).performClick();
        // Each field tap must be followed at once by its pick, because the helper consumes the
        // next activity started for a result.
        pickInSelectProcess(market, 108, "钣金加工");
        popup.findViewById(R.id.process_device_tv).performClick();
        pickInSelectProcess(market, 109, "激光切割");
        popup.findViewById(R.id.succeed_btn).performClick();
        // 钣金件1, 钣金件10, 钣金件11, 钣金件12, nearest first.
        AppTestSupport.waitFor("the filtered rows", () -> demand.getAdapter().getItemCount() == 4);
        assertEquals("客户行业: 钣金件1", rowText(demand, 0, R.id.company_name_tv));
        assertEquals("客户行业: 钣金件12", rowText(demand, 3, R.id.company_name_tv));

        // Cleared, then the region from the picker (its first county) and a part of the address.
        click(market, R.id.need_filtrate_layout);
        // Clearing drops the keyword, type and craft first, so only the region and the address
        // text filter the next query.
        popup.findViewById(R.id.clear_btn).performClick();
        popup.findViewById(R.id.address_tv).performClick();
        BaseFragment tab = fragment(market, ProcessNeedFragment.class);
        // finish is tapped only once the county reply has arrived and isScroll is false, so the
        // picker's current choice is its initial one.
        AppTestSupport.waitFor("the regions", () -> tab.mGetCountyResponseBean != null && !tab.isScroll);
        // Accepting without moving the picker takes its first county, which the region constant
        // says is FUTIAN.
        tab.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        assertEquals("广东省 深圳市 福田区", ((TextView) popup.findViewById(R.id.address_tv)).getText().toString());
        ((TextView) popup.findViewById(R.id.detail_address_tv)).setText("科技路");
        popup.findViewById(R.id.succeed_btn).performClick();
        // Only 钣金件3 was placed in FUTIAN, and its address 科技路3号 contains 科技路, so exactly one row
        // survives.
        AppTestSupport.waitFor("the rows of 福田区", () -> demand.getAdapter().getItemCount() == 1);
        assertEquals("客户行业: 钣金件3", rowText(demand, 0, R.id.company_name_tv));

        // The capacity tab lists the factories, the newest first.
        click(market, R.id.ask_buy_info_tv);
        // Tab 1 is the capacity fragment's list, which exists only after the tab switch above.
        RecyclerView capacity = list(market, 1);
        AppTestSupport.waitFor("the factories", () -> capacity.getAdapter().getItemCount() > 0);
        assertEquals("福田模具厂", rowText(capacity, 0, R.id.company_name_tv));
    }

    @Test
    public void aCertifiedUserReleasesAPurchasingRequestThatShowsIsEditedAndDeleted() throws Exception {
        AppTestSupport.backend();
        String seller = seller();
        // Two factories of the same type with different crafts, so the match after release finds
        // one of them rather than both.
        factory(seller, "3", "303", "南山氧化厂");
        factory(seller, "3", "301", "南山电镀厂");
        // Logs this device in as an approved company user with one address. The release form
        // requires this.
        certifiedUserWithAddress();
        ShadowAMapLocationClient.place(LAT, LNG);

        ProcessMarketActivity market = openFromHome();
        click(market, R.id.add);
        // waitStarted is used because the type chooser may start only after a reply, not straight
        // from the tap.
        SelectProcessTypeActivity kind = waitStarted(market, SelectProcessTypeActivity.class);
        click(kind, R.id.purchasing_info_tv);
        // The release form is started with request code 0, unlike the other pickers with their own
        // codes.
        ProcessMarketReleaseActivity form = started(kind, ProcessMarketReleaseActivity.class, 0);

        pickAddress(form);
        click(form, R.id.company_name_tv);
        // 125 is the request code the form uses for its industry picker; started checks it.
        SelectionTypeActivity category = started(form, SelectionTypeActivity.class, 125);
        clickRow(category, "汽车配件");
        returned(form, category);
        click(form, R.id.select_process_type_tv);
        pickInSelectProcess(form, 108, "表面处理");
        click(form, R.id.process_craft_tv);
        pickInSelectProcess(form, 109, "阳极氧化");
        click(form, R.id.write_describe_tv);
        // 135 is the request code for the describe helper, the same one the factory form uses at
        // 278.
        PurchaseInfoDesActivity helper = started(form, PurchaseInfoDesActivity.class, 135);
        ((TextView) helper.findViewById(R.id.et_other)).setText("不锈钢外壳，需激光切割");
        click(helper, R.id.generate_tv);
        returned(form, helper);
        // The generated description ends with a full stop that the helper adds to the typed text.
        assertEquals("不锈钢外壳，需激光切割。", text(form, R.id.describe_et));
        ((TextView) form.findViewById(R.id.purchase_quantity_et)).setText("800");
        // The photo grid's first child is the add cell, which pickPhotos taps.
        pickPhotos(form, (RecyclerView) form.findViewById(R.id.photos_recycler_view), "slide1.png", "slide2.png");

        // The deadline is still missing: refused, nothing stored.
        click(form, R.id.affirm_btn);
        assertEquals("请选择截止时间", ShadowToast.getTextOfLatestToast());
        click(form, R.id.end_date_tv);
        // The latest dialog is the date picker that the tap on end_date_tv just showed.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument counts from zero, so 5 is shown as month 6 in the field.
        date.updateDate(2031, 5, 30);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date listener update the field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2031-6-30", text(form, R.id.end_date_tv));
        click(form, R.id.affirm_btn);

        // Stored, then matched against the factories: one does 表面处理 / 阳极氧化.
        AppTestSupport.waitFor("the match popup", () -> shownText("系统自动匹配到1条") != null);
        // The app user's newest purchasing post (type 2) is found through the user list and then
        // looked up in the backend, so its stored fields can be checked.
        Processing.Post post = AppTestSupport.backend().processing().post(newestPost(ShareUtil.getStringValue("token"), 2));
        assertEquals(Processing.PURCHASE, post.type);
        assertEquals("汽车配件", post.company);
        assertEquals("800", post.purchasings);
        assertEquals("2031-6-30", post.deadLine);
        // The stored address joins the picked address's region names with its street.
        assertEquals("广东省 深圳市 南山区 科技路9号", post.address);
        assertEquals(2, post.images.size());
        // The examine button is found from the root view of the popup's matched text rather than
        // from an activity.
        shownText("系统自动匹配到1条").getRootView().findViewById(R.id.examine_btn).performClick();
        // Examining opens a market screen that shows only the matching factories.
        ProcessMarketActivity matches = next(form, ProcessMarketActivity.class);
        RecyclerView factories = list(matches, 1);
        waitRows(factories, 1);
        assertEquals("南山氧化厂", rowText(factories, 0, R.id.company_name_tv));
        // In the match view the capacity tab hides its filter bar.
        assertFalse(fragment(matches, ProcessProvideFragment.class).getView().findViewById(R.id.filtrate_layout).isShown());

        // In the demand list, its detail, and the user's own posts.
        market = openFromHome();
        RecyclerView demand = list(market, 0);
        AppTestSupport.waitFor("the requests", () -> demand.getAdapter().getItemCount() > 0);
        assertEquals("客户行业: 汽车配件", rowText(demand, 0, R.id.company_name_tv));
        ProcessDetailActivity detail = openRow(market, demand, 0);
        AppTestSupport.waitFor("the detail", () -> text(detail, R.id.purchase_quantity_tv).equals("800pcs"));
        assertEquals("采购信息详情", text(detail, R.id.title));
        // Because the viewer posted the request, the owner's edit and delete bar shows. The detail
        // test shows another user's request with the chat and favourite bar instead.
        assertTrue(detail.findViewById(R.id.my_purchasing_info_layout).isShown());
        // With key_type 2 this list opens on the user's requests, as the last test also shows.
        MyProcessMarketActivity mine = Robolectric.buildActivity(MyProcessMarketActivity.class,
                new Intent().putExtra("key_type", 2)).setup().get();
        waitRows((RecyclerView) mine.findViewById(R.id.recycler_view), 1);

        // Edited: the quantity.
        click(detail, R.id.my_purchasing_info_edit_btn);
        // 121 is the request code for editing from the detail, for requests and for factories
        // alike.
        ProcessMarketReleaseActivity edit = started(detail, ProcessMarketReleaseActivity.class, 121);
        assertEquals("汽车配件", text(edit, R.id.company_name_tv));
        ((TextView) edit.findViewById(R.id.purchase_quantity_et)).setText("1000");
        click(edit, R.id.affirm_btn);
        // The form finishes only after the edit has been saved, so its result is ready to hand
        // back.
        AppTestSupport.waitFor("the edit", edit::isFinishing);
        returned(detail, edit);
        AppTestSupport.waitFor("the edited detail", () -> text(detail, R.id.purchase_quantity_tv).equals("1000pcs"));
        // The edit leaves the stored post with both photos.
        assertEquals(2, post.images.size());

        // Deleted.
        click(detail, R.id.my_purchasing_info_delete_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail closes itself after the confirmed deletion, and the backend no longer finds
        // the post by its id.
        AppTestSupport.waitFor("the deletion", detail::isFinishing);
        assertNull(AppTestSupport.backend().processing().post(post.id));
    }

    @Test
    public void aCertifiedUserRegistersAFactoryThatShowsAsCapacityIsEditedAndTakenDown() throws Exception {
        AppTestSupport.backend();
        certifiedUserWithAddress();
        ShadowAMapLocationClient.place(LAT, LNG);

        ProcessMarketActivity market = openFromHome();
        click(market, R.id.add);
        SelectProcessTypeActivity kind = waitStarted(market, SelectProcessTypeActivity.class);
        click(kind, R.id.process_tv);
        // 140 is the request code for the factory registration form.
        FactoryRegisterActivity form = started(kind, FactoryRegisterActivity.class, 140);

        pickAddress(form);
        ((TextView) form.findViewById(R.id.et_commpanyName)).setText("南山贴片厂");
        // textView10 and textView8 are the form's type and craft fields, picked with codes 108 and
        // 109.
        click(form, R.id.textView10);
        pickInSelectProcess(form, 108, "电子加工");
        click(form, R.id.textView8);
        pickInSelectProcess(form, 109, "SMT贴片");
        click(form, R.id.write_describe_tv);
        ProcessCertificationDesActivity helper = started(form, ProcessCertificationDesActivity.class, 135);
        ((TextView) helper.findViewById(R.id.et_other)).setText("十条贴片线");
        click(helper, R.id.generate_tv);
        returned(form, helper);
        assertEquals("十条贴片线。", text(form, R.id.company_describe));
        // The licence, then the site photos: each is uploaded once compressed.
        click(form, R.id.textView4);
        handPhotos(form, "news.png");
        AppTestSupport.waitFor("the licence upload", () -> text(form, R.id.textView4).equals("已上传 点击修改"));
        pickPhotos(form, (RecyclerView) form.findViewById(R.id.recycler_view), "slide1.png", "slide2.png");
        // The site photos' uploaded paths are kept only in a private field, so they are read by
        // reflection. The wait ends once the field is no longer empty.
        AppTestSupport.waitFor("the photos' upload", () -> !field(form, "uploadDeviceImgpaths").isEmpty());
        click(form, R.id.affirm_login_btn);
        AppTestSupport.waitFor("the registration", form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The chooser receives the form's result and finishes too, so both screens close after a
        // registration.
        returned(kind, form);
        assertTrue(kind.isFinishing());

        Processing.Post post = AppTestSupport.backend().processing().post(newestPost(ShareUtil.getStringValue("token"), 1));
        assertEquals(Processing.FACTORY, post.type);
        assertEquals("南山贴片厂", post.company);
        assertEquals(2, post.images.size());
        // A non-empty licence path shows that the licence upload reached the stored post.
        assertFalse(post.licensePath.isEmpty());

        // The capacity tab shows it, and its detail.
        market = openFromHome();
        click(market, R.id.ask_buy_info_tv);
        RecyclerView capacity = list(market, 1);
        AppTestSupport.waitFor("the factories", () -> capacity.getAdapter().getItemCount() > 0);
        assertEquals("南山贴片厂", rowText(capacity, 0, R.id.company_name_tv));
        ProcessDetailActivity detail = openRow(market, capacity, 0);
        AppTestSupport.waitFor("the detail", () -> text(detail, R.id.name_tv).equals("南山贴片厂"));
        assertEquals("加工工厂详情", text(detail, R.id.title));
        assertEquals("公司描述: 十条贴片线。", text(detail, R.id.describe_tv));
        // The licence row shows only on a factory's detail.
        assertTrue(detail.findViewById(R.id.business_license_tv).isShown());

        // Edited: the description.
        click(detail, R.id.my_process_edit_btn);
        FactoryRegisterActivity edit = started(detail, FactoryRegisterActivity.class, 121);
        assertEquals("南山贴片厂", text(edit, R.id.et_commpanyName));
        ((TextView) edit.findViewById(R.id.company_describe)).setText("十二条贴片线");
        click(edit, R.id.affirm_login_btn);
        AppTestSupport.waitFor("the edit", edit::isFinishing);
        returned(detail, edit);
        // The edited text was typed, not generated, so it has no added full stop, unlike the
        // original.
        AppTestSupport.waitFor("the edited detail", () -> text(detail, R.id.describe_tv).equals("公司描述: 十二条贴片线"));
        // Editing the description leaves both site photos on the stored post.
        assertEquals(2, post.images.size());

        // Taken down: gone from the capacity tab.
        click(detail, R.id.my_process_sold_out_tv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.waitFor("the take-down", detail::isFinishing);
        // Taking down sets a flag on the stored post instead of deleting it. The capacity tab then
        // no longer lists the factory first.
        assertTrue(post.takenDown);
        market = openFromHome();
        click(market, R.id.ask_buy_info_tv);
        RecyclerView after = list(market, 1);
        AppTestSupport.waitFor("the factories", () -> after.getAdapter().getItemCount() > 0);
        assertFalse("南山贴片厂".equals(rowText(after, 0, R.id.company_name_tv)));
    }

    @Test
    public void theDetailShowsARequestWithItsPhotosRouteContactAndFavourite() throws Exception {
        AppTestSupport.backend();
        String seller = seller();
        // Placed 0.018 degrees north of the fix, so the detail shows 2.0km.
        purchase(seller, "2", "202", "铝合金支架", LAT + 0.018, NANSHAN, "科技路20号");
        long id = newestPost(seller, 2);
        // The viewer is a personal account, not the poster, so the detail shows the chat and
        // favourite bar.
        String phone = AppTestSupport.loggedInUser(Accounts.PERSON);
        ShadowAMapLocationClient.place(LAT, LNG);

        ProcessMarketActivity market = openFromHome();
        RecyclerView demand = list(market, 0);
        AppTestSupport.waitFor("the requests", () -> demand.getAdapter().getItemCount() > 0);
        ProcessDetailActivity detail = openRow(market, demand, 0);
        AppTestSupport.waitFor("the detail", () -> text(detail, R.id.name_tv).equals("客户行业: 铝合金支架"));
        // type_layout and craft_layout hold one label per type or craft. The seeded type and craft
        // each show as the first child.
        assertEquals("机械加工", ((TextView) ((ViewGroup) detail.findViewById(R.id.type_layout)).getChildAt(0)).getText().toString());
        assertEquals("数控铣削", ((TextView) ((ViewGroup) detail.findViewById(R.id.craft_layout)).getChildAt(0)).getText().toString());
        assertEquals("2.0km", text(detail, R.id.distance_tv));
        assertEquals("500pcs", text(detail, R.id.purchase_quantity_tv));
        assertEquals("李四", text(detail, R.id.contact_people_tv));
        assertEquals("13800000000", text(detail, R.id.contact_phone_tv));
        assertTrue(detail.findViewById(R.id.purchasing_info_layout).isShown());

        // Its two photos, a tap opens them; the distance opens the route; chat the poster.
        ConvenientBanner<?> banner = detail.findViewById(R.id.convenientBanner);
        // The banner is measured and laid out by hand at 480 by 300 so that its ViewPager creates
        // the page views tapped below.
        banner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 480, 300);
        // The banner's first child is its ViewPager. The adapter count matches the two image paths
        // the request was seeded with.
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping a page starts the image list, and tapping the distance starts the route screen.
        // Each is consumed from the shadow in turn.
        pager.getChildAt(0).performClick();
        assertEquals(ImageListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.distance_tv);
        assertEquals(MapRouteActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.purchasing_info_chat_tv);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries the poster's easemobUserId as its userId extra, read from the
        // backend's record of the post's owner.
        assertEquals(AppTestSupport.backend().processing().owner(id).easemobUserId, chat.getStringExtra("userId"));

        // Favourite on, then off.
        long me = AppTestSupport.backend().accounts().user(phone).id;
        click(detail, R.id.purchasing_info_collect_tv);
        // Each wait needs both the stored favourite and the icon to agree. icon_collection_40
        // means on and icon_favorite_40 means off.
        AppTestSupport.waitFor("the favourite", () -> AppTestSupport.backend().processing().favourites(me).contains(id)
                && favouriteIcon(detail) == R.drawable.icon_collection_40);
        click(detail, R.id.purchasing_info_collect_tv);
        AppTestSupport.waitFor("the favourite's removal", () -> AppTestSupport.backend().processing().favourites(me).isEmpty()
                && favouriteIcon(detail) == R.drawable.icon_favorite_40);
    }

    @Test
    public void myProcessingPostsListsTheUsersPostsByTabWithItsReleaseButton() throws Exception {
        AppTestSupport.backend();
        certifiedUserWithAddress();
        String token = ShareUtil.getStringValue("token");
        // The device user's own token is used here, so both posts belong to the user whose list is
        // opened.
        purchase(token, "1", "102", "折弯件", LAT, NANSHAN, "科技路9号");
        factory(token, "1", "102", "我的折弯厂");

        MyProcessMarketActivity mine = Robolectric.buildActivity(MyProcessMarketActivity.class,
                new Intent().putExtra("key_type", 2)).setup().get();
        RecyclerView rows = mine.findViewById(R.id.recycler_view);
        waitRows(rows, 1);
        assertEquals("客户行业: 折弯件", rowText(rows, 0, R.id.company_name_tv));
        click(mine, R.id.ask_buy_info_tv);
        // The factory tab's rows show the name in company_name_tv2, not company_name_tv.
        AppTestSupport.waitFor("the factory", () -> rows.getAdapter().getItemCount() == 1
                && rowText(rows, 0, R.id.company_name_tv2).equals("我的折弯厂"));
        click(mine, R.id.add);
        // The add button on the user's list opens the same type chooser as the market's.
        waitStarted(mine, SelectProcessTypeActivity.class);
    }

    // ---- the screens as the user reaches them ----

    private static ProcessMarketActivity openFromHome() {
        // The grid is searched by label rather than by a fixed position.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = home.findViewById(R.id.home_classify_grid_view);
        int cell = -1;
        // getView with a null convertView inflates a fresh cell each time. The loop keeps the last
        // index whose label matches.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            if ("采购中心".equals(((TextView) v.findViewById(R.id.item_home_classify_tv)).getText().toString())) {
                cell = i;
            }
        }
        assertTrue("no 采购中心 cell on the home grid", cell >= 0);
        // The click passes a null view, with the found index as both position and id.
        grid.performItemClick(null, cell, cell);
        // next consumes the intent the grid click started and builds that activity.
        return next(home, ProcessMarketActivity.class);
    }

    /**
     * The list of the market's tab (0 demand, 1 capacity).
     */
    private static RecyclerView list(ProcessMarketActivity market, int tab) {
        // Any tab other than 0 maps to the capacity fragment.
        Class<? extends BaseFragment> cls = tab == 0 ? ProcessNeedFragment.class : ProcessProvideFragment.class;
        return (RecyclerView) fragment(market, cls).getView().findViewById(R.id.recycler_view);
    }

    private static BaseFragment fragment(ProcessMarketActivity market, Class<? extends BaseFragment> cls) {
        // Idling first lets pending fragment transactions commit, so the fragment manager lists
        // the attached fragments.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : market.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (BaseFragment) f;
            }
        }
        // Reached when no attached fragment is an instance of the class, for example before a tab
        // switch.
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /**
     * Opens the type (108) or craft (109) picker the last tap started, ticks the named row and
     * confirms; the result goes back to the screen (and its fragment) that asked.
     */
    private static void pickInSelectProcess(Activity from, int requestCode, String row) throws Exception {
        // Consumes the pending startActivityForResult. A second pick without a new tap would find
        // nothing.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(SelectProcessActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker receives the request code as its key_from extra. If the extra is absent, the
        // check reads 0 and fails.
        assertEquals(requestCode, started.intent.getIntExtra("key_from", 0));
        SelectProcessActivity picker = Robolectric.buildActivity(SelectProcessActivity.class, started.intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.recycler_view);
        // The rows come from a reply, so the wait lays the list out again until it has children.
        AppTestSupport.waitFor("the picker's rows", () -> layout(rows) > 0);
        boolean found = false;
        // Every laid-out row with the matching label is clicked, unlike clickRow, which stops at
        // the first.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            if (row.equals(((TextView) v.findViewById(R.id.item_second_tv)).getText().toString())) {
                v.performClick();
                found = true;
            }
        }
        assertTrue("no row " + row, found);
        picker.findViewById(R.id.affirm_btn).performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent go back to the starting screen, keyed by the intent
        // it was started with.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * A logged-in company user whose certification was approved (as CompanyCertificationActivity
     * leaves it), with one delivery address (广东省 深圳市 南山区 科技路9号) to pick; returns the phone.
     */
    private static String certifiedUserWithAddress() throws IOException {
        String phone = AppTestSupport.certifiedUser(Accounts.COMPANY);
        // The address is written straight to the backend with isdefault true and the same
        // coordinates as the fix, so the form computes no distance from it.
        post("/common/APILogin/PostAddUserAddress", "{\"token\":\"" + ShareUtil.getStringValue("token")
                + "\",\"shipTo\":\"张三\",\"phone\":\"" + phone + "\",\"regionId\":" + NANSHAN
                + ",\"address\":\"科技路9号\",\"isdefault\":true,\"gpsWVal\":" + LAT + ",\"gpsJVal\":" + LNG + "}");
        return phone;
    }

    /**
     * The contact row opens MyAddressActivity (107); the user taps the address.
     */
    private static void pickAddress(Activity form) throws Exception {
        click(form, R.id.select_address_layout);
        // 107 is the request code for the address list.
        MyAddressActivity addresses = started(form, MyAddressActivity.class, 107);
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("the addresses", () -> layout(rows) > 0);
        // The user has exactly one address, so the first row is the one tapped.
        rows.getChildAt(0).performClick();
        returned(form, addresses);
    }

    /**
     * A tap on the grid's add cell opens the picker, which hands back copies of reference images;
     * then the wait for "图片压缩中" to close.
     */
    private static void pickPhotos(Activity form, RecyclerView grid, String... images) throws Exception {
        // Laying out first creates child 0, the add cell. tap then sends it a real down and up
        // pair through the RecyclerView.
        layout(grid);
        tap(grid.getChildAt(0));
        handPhotos(form, images);
    }

    /**
     * The picker the last tap opened hands back copies of reference images; then the wait for
     * "图片压缩中" to close.
     */
    private static void handPhotos(Activity form, String... images) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, started.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        for (String image : images) {
            // Each reference image is copied into the app's cache directory, so the form gets
            // device file paths. REPLACE_EXISTING lets the same name be reused across calls.
            File file = new File(form.getCacheDir(), "picked-" + image);
            Files.copy(Paths.get("stubs/server/data/images", image), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            paths.add(file.getAbsolutePath());
        }
        // Delivered as RESULT_OK, with the paths under PhotoPicker's selected-photos key.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        // Waits until the latest dialog exists and no longer shows, which marks the end of
        // compression.
        AppTestSupport.waitFor("the compression", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && !d.isShowing();
        });
    }

    private static ProcessDetailActivity openRow(Activity screen, RecyclerView list, int row) {
        // rowView scrolls the row into view and binds it before the click.
        rowView(list, row).performClick();
        return next(screen, ProcessDetailActivity.class);
    }

    /**
     * The screen the last tap started for a result, once it is started (it may wait on a reply).
     */
    private static <T extends Activity> T waitStarted(Activity from, Class<T> cls) throws Exception {
        // A one-element array lets the lambda keep the intent it consumed, since a lambda cannot
        // assign a local variable.
        final Intent[] it = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the poll keeps the first
        // non-null one.
        AppTestSupport.waitFor(cls.getSimpleName(), () -> (it[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), it[0].getComponent().getClassName());
        return Robolectric.buildActivity(cls, it[0]).setup().get();
    }

    private static <T extends Activity> T started(Activity from, Class<T> cls, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started from " + from, started);
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // Checks that the form asked for the expected request code, so a result handed back later
        // is routed the same way.
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(cls, started.intent).setup().get();
    }

    /**
     * Hands a finished screen's result back to the screen that started it.
     */
    private static void returned(Activity parent, Activity child) {
        // The child must already have finished, which means it has set its result.
        assertTrue(child.isFinishing());
        // receiveResult matches the child's own intent against the parent's pending request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static void clickRow(Activity selection, String row) throws Exception {
        RecyclerView rows = selection.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("the rows", () -> layout(rows) > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            if (row.equals(((TextView) v.findViewById(R.id.item_second_tv)).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    /**
     * The text view of a shown dialog whose text starts with the given one, or null.
     */
    private static TextView shownText(String start) {
        // getShownDialogs also returns dialogs that were dismissed, so only those still showing
        // are searched.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                TextView t = findText(d.getWindow().getDecorView(), start);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text starts with the
     * prefix.
     */
    private static TextView findText(View v, String start) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), start);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The favourite icon the detail shows (0 until a reply set one).
     */
    private static int favouriteIcon(Activity detail) {
        // Index 1 of the compound drawables is the top one. The shadow tells which resource it was
        // created from.
        Drawable top = ((TextView) detail.findViewById(R.id.purchasing_info_collect_tv)).getCompoundDrawables()[1];
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }

    /**
     * A value the screen keeps and shows nothing of (the uploaded paths it will submit).
     */
    private static String field(Activity screen, String name) throws Exception {
        // getDeclaredField only looks at the runtime class, so the field must be declared there
        // and not on a superclass.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(screen);
    }

    private static void tap(View view) {
        // The tap lands 1px inside the view's top-left corner in parent coordinates, with the up
        // event 50ms after the down.
        long t = SystemClock.uptimeMillis();
        float x = view.getLeft() + 1;
        float y = view.getTop() + 1;
        RecyclerView parent = (RecyclerView) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static android.widget.PopupWindow latestPopup() {
        // The application shadow records the most recently shown PopupWindow, whichever screen
        // showed it.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the next plain started intent. Null means the last action started nothing.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, it);
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    private static void click(Activity screen, int id) {
        AppTestSupport.seen(screen.findViewById(id)).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out as on a phone screen; returns the rows it shows.
     */
    private static int layout(RecyclerView list) {
        // An exact 480 by 4000 size lets many rows lay out at once. The child count returned is
        // how many are bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildCount();
    }

    private static void waitRows(RecyclerView list, int rows) throws Exception {
        // The count must equal the number exactly, so a list holding more rows never satisfies the
        // wait.
        AppTestSupport.waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
    }

    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) rowView(list, row).findViewById(id)).getText().toString();
    }

    private static View rowView(RecyclerView list, int row) {
        // Laying out once before and once after the scroll first gives the layout manager its size
        // and then binds the row at the new position. Without the second pass,
        // findViewHolderForAdapterPosition can return null.
        layout(list);
        list.scrollToPosition(row);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " not shown", holder);
        return holder.itemView;
    }

    /**
     * The user drags the list to its last row and lets go.
     */
    private static void scrollToEnd(RecyclerView list) {
        layout(list);
        // The list is scrolled to the last item first, so the drag that follows pulls beyond the
        // end.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=600 and moves to y=100, an upward drag of 500px over 2
        // seconds, then lifts. Idling 2 seconds of clock time lets delayed load-more callbacks
        // run.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 100, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    // ---- the backend as other devices reach it ----

    /**
     * The id of the user's newest post of the type, as their own list gives it.
     */
    private static long newestPost(String token, int type) throws IOException {
        // The first entry of the user's handling list is taken as the newest, and its Id field is
        // the post id.
        return post("/common/APILogin/PostUserHandlingList", "{\"token\":\"" + token + "\",\"type\":" + type + ",\"page\":1}")
                .getAsJsonObject("list").getAsJsonArray("handling").get(0).getAsJsonObject().get("Id").getAsLong();
    }

    /**
     * A certified user on another device; returns the token.
     */
    private static String seller() throws IOException {
        // The counter is raised before formatting, so the first seller gets 13850000001 and the
        // second 13850000002.
        String phone = String.format("1385%07d", ++sellers);
        // A code is requested before registering, and the backend's smsCode returns it for the
        // register call.
        post("/common/APILogin/PostSendCode", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        JsonObject user = post("/common/APILogin/PostRegister", "{\"phone\":\"" + phone + "\",\"password\":\"pw123456\","
                + "\"password2\":\"pw123456\",\"code\":\"" + AppTestSupport.backend().smsCode(phone) + "\",\"type\":0,"
                + "\"companyName\":\"卖家工厂" + sellers + "\",\"userNick\":\"李四\"}").getAsJsonObject("list");
        // Registration replies with the new user's token inside list. Certification is then sent
        // with that token.
        String token = user.get("token").getAsString();
        certify(token, phone);
        return token;
    }

    /**
     * What a complete certification sends (PostAuthentication); the backend approves it.
     */
    private static void certify(String token, String phone) throws IOException {
        // The certification is sent straight to the backend, which approves it, so the seller may
        // post without any screen.
        post("/common/APILogin/PostAuthentication", "{\"token\":\"" + token + "\",\"phone\":\"" + phone
                + "\",\"name\":\"李四\",\"regionId\":" + NANSHAN + ",\"address\":\"科技路1号\",\"imgRoute\":\"/images/guide.png\","
                + "\"companyName\":\"卖家工厂\",\"businessPhoto\":\"/images/news.png\"}");
    }

    private static void purchase(String token, String types, String crafts, String category, double lat, long region,
                                 String address) throws IOException {
        // Type "2" is a purchasing request with a fixed longitude, two images, and a quantity of
        // 500 that the detail shows as 500pcs. HandCategories is built as "1," plus the category
        // name that the list rows show.
        post("/common/APILogin/PostAddHandling", "{\"token\":\"" + token + "\",\"type\":\"2\",\"gpsWVal\":" + lat
                + ",\"gpsJVal\":" + LNG + ",\"handlingType1\":\"" + types + "\",\"handlingType2\":\"" + crafts
                + "\",\"HandCategories\":\"1," + category + "\",\"description\":\"求" + category + "\",\"phone\":\"13800000000\","
                + "\"name\":\"李四\",\"address\":\"" + address + "\",\"imagePath\":\"/images/slide1.png,/images/slide2.png\","
                + "\"imageCount\":2,\"regionId\":" + region + ",\"deadLine\":\"2030-1-1\",\"Purchasings\":\"500\"}");
    }

    private static void factory(String token, String types, String crafts, String company) throws IOException {
        // Type "1" is a factory. Its coordinates are sent as quoted strings here, while purchase
        // sends them as numbers.
        post("/common/APILogin/PostAddHandling", "{\"token\":\"" + token + "\",\"type\":\"1\",\"gpsWVal\":\"" + LAT
                + "\",\"gpsJVal\":\"" + LNG + "\",\"handlingType1\":\"" + types + "\",\"handlingType2\":\"" + crafts
                + "\",\"companyName\":\"" + company + "\",\"description\":\"专业加工\",\"phone\":\"13800000000\","
                + "\"name\":\"王五\",\"address\":\"科技路2号\",\"imagePath\":\"/images/slide3.png\",\"imageCount\":1,"
                + "\"regionId\":" + NANSHAN + "}");
    }
}
