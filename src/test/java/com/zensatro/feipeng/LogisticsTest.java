/*
 * Exercises the logistics market end to end under Robolectric: browsing and filtering the lists,
 * registering a vehicle, posting shipments and trips, the detail screens and the user's own posts.
 * Tests seed other posts by sending JSON to the same endpoints the app calls (seedVehicle and
 * seedTrip, built from trip, driverTrip and goodsTrip) and switch the stored session through
 * AppTestSupport and ShareUtil before building any screen. Each screen a click starts is taken
 * from the starting activity's shadow and rebuilt from its intent: open() handles plain starts and
 * build() handles starts for a result. returnResult() then feeds the finished screen's result
 * back, which is how every picker and describe helper answers. Asynchronous replies are awaited by
 * polling conditions (waitFor, waitFirst, waitRows, waitScrolling, waitDialog) instead of
 * sleeping.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zensatro.feipeng.activity.BaseActivity;
import com.zensatro.feipeng.activity.ChatActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.ImageListActivity;
import com.zensatro.feipeng.activity.LogisticalRegisterActivity;
import com.zensatro.feipeng.activity.LogisticsMarketActivity;
import com.zensatro.feipeng.activity.LogisticsMarketReleaseActivity;
import com.zensatro.feipeng.activity.LogisticsMatchActivity;
import com.zensatro.feipeng.activity.ManageStandActivity;
import com.zensatro.feipeng.activity.ManageStandDetailsActivity;
import com.zensatro.feipeng.activity.MapActivity;
import com.zensatro.feipeng.activity.MapRouteActivity;
import com.zensatro.feipeng.activity.MyAddressActivity;
import com.zensatro.feipeng.activity.MyLogisticsMarketActivity;
import com.zensatro.feipeng.activity.ReportActivity;
import com.zensatro.feipeng.activity.RideSharingDetailActivity;
import com.zensatro.feipeng.activity.SelectLocationActivity;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.activity.TaxiDetailActivity;
import com.zensatro.feipeng.activity.describe.LogisticalCertificationDesActivity;
import com.zensatro.feipeng.activity.describe.LogisticalDriverDesActivity;
import com.zensatro.feipeng.activity.describe.LogisticalVehicleDesActivity;
import com.zensatro.feipeng.databinding.ActivityLogisticalCertificationDesBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticalDriverDesBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticalVehicleDesBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticsMarketBinding;
import com.zensatro.feipeng.databinding.ActivityLogisticsMarketReleaseBinding;
import com.zensatro.feipeng.databinding.ActivityManageStandBinding;
import com.zensatro.feipeng.databinding.ActivityMyLogisticsMarketBinding;
import com.zensatro.feipeng.databinding.ActivityRideSharingDetailBinding;
import com.zensatro.feipeng.databinding.ActivitySelectLocationBinding;
import com.zensatro.feipeng.databinding.ActivityTaxiDetailBinding;
import com.zensatro.feipeng.databinding.FragmentRideSharingBinding;
import com.zensatro.feipeng.databinding.FragmentTailoredTaxiBinding;
import com.zensatro.feipeng.fragment.BaseFragment;
import com.zensatro.feipeng.fragment.RideSharDriverFragment;
import com.zensatro.feipeng.fragment.RideSharGoodsFragment;
import com.zensatro.feipeng.fragment.RideSharingFragment;
import com.zensatro.feipeng.fragment.TailoredTaxiFragment;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.view.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.iwf.photopicker.PhotoPicker;

/**
 * The logistics market: browsing vehicles and trips, registering a vehicle, posting a
 * trip or a shipment with its matches, the two detail screens, my logistics posts and the home
 * grid's entry, each from the screen a user reaches them by.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsTest {

    /** Where the device finds itself in these tests: 22.50 N 114.05 E, in 福田区. */
    private static final double LATITUDE = 22.50;
    /**
     * The seeded vans sit at 22.50 + i·0.01 on this same longitude, due north of the device, so
     * their distance order follows i.
     */
    private static final double LONGITUDE = 114.05;

    @Test
    public void homeGridOpensTheLogisticsMarket() throws Exception {
        AppTestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView grid = (GridView) home.findViewById(R.id.home_classify_grid_view);
        // The cell is found by its label, not its index. If several cells carried the same label,
        // the last one would be used.
        int cell = -1;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if ("物流市场".equals(text(grid.getChildAt(i), R.id.item_home_classify_tv))) {
                cell = i;
            }
        }
        // Both the position and the id passed are the cell index.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        LogisticsMarketActivity market = open(home, LogisticsMarketActivity.class);
        // The market's first fragment is TailoredTaxiFragment, the 专车 tab.
        assertTrue(market.getSupportFragmentManager().getFragments().get(0) instanceof TailoredTaxiFragment);
    }

    @Test
    public void marketListsVehiclesAndTripsSortedFilteredAndPaged() throws Exception {
        AppTestSupport.backend();
        // The certified PERSON session's token is read next and becomes the seller of every post
        // seeded below.
        AppTestSupport.certifiedUser(Accounts.PERSON);
        String seller = ShareUtil.getStringValue("token");
        // Eleven vans in 福田区, the first nearest, and one flatbed far off in 嵊泗县.
        for (int i = 1; i <= 11; i++) {
            // With i = 1..11 the loads run from 1 to 11 t and the latitudes from 22.51 to 22.61.
            // The i = 1 van is therefore both nearest and lightest, and i = 11 is the only van of
            // 11 t.
            seedVehicle(seller, 1, "粤B1000" + i, i, "浏览车源" + i, 440304, 22.50 + i * 0.01, 114.05);
        }
        // 30 t, a distant point and region 330922 make the flatbed the heaviest and farthest post.
        // Being seeded last also makes it the newest.
        seedVehicle(seller, 2, "浙L20000", 30, "浏览车源平板", 330922, 30.70, 122.45);
        // The two driver trips differ in departure time and destination (330922 and 330203). The
        // destination later separates them under the end-place filter.
        seedTrip(seller, driverTrip("浏览行程早", "2030-5-1 8:0:0", 330922));
        seedTrip(seller, driverTrip("浏览行程晚", "2030-5-3 8:0:0", 330203));
        JsonObject goods = goodsTrip("浏览货源", "2030-5-2 8:0:0");
        // Only this goods post has packType 2. The other keeps goodsTrip's packType 1, so the
        // later 纸箱 filter leaves one row.
        goods.addProperty("packType", 2);
        seedTrip(seller, goods);
        seedTrip(seller, goodsTrip("浏览货源", "2030-5-2 9:0:0"));
        // The session is switched only after seeding and before the market is built, so the
        // screens run under this login.
        AppTestSupport.loggedInUser(Accounts.PERSON);
        // The device is placed before the market is built, because the 专车 list's distance order is
        // measured from this point.
        ShadowAMapLocationClient.place(LATITUDE, LONGITUDE);

        LogisticsMarketActivity market = Robolectric.buildActivity(LogisticsMarketActivity.class).setup().get();
        TailoredTaxiFragment taxi = fragment(market, TailoredTaxiFragment.class);
        FragmentTailoredTaxiBinding taxiList = DataBindingUtil.getBinding(taxi.getView());

        // 专车: the keyword "浏览车源", nearest first, 10 to a page; dragged to its end, the rest.
        View filter = openFilter(taxiList);
        // The popup's fields are read only when succeed_btn is pressed, so typing alone changes
        // nothing.
        setText(filter, R.id.key_word_et, "浏览车源");
        filter.findViewById(R.id.succeed_btn).performClick();
        // The first page holds 10 rows and starts with load 1.0 t, which is the i = 1 van, the
        // nearest.
        waitFirst(taxiList.recyclerView, 10, R.id.dead_weight_tv, "载重：1.0t");
        dragToEnd(taxiList.recyclerView);
        // Eleven vans plus the flatbed give 12 matches for the keyword.
        waitRows(taxiList.recyclerView, 12);
        // 距离 again: farthest first, the flatbed.
        taxiList.taxiDistanceTv.performClick();
        // The count stays at 12, so only the first row's vehicle name shows that the reply to this
        // sort has arrived.
        AppTestSupport.waitFor("farthest first", () -> "平板车".equals(text(row(taxiList.recyclerView, 0), R.id.cart_name_tv)));
        // 时间: newest first, the flatbed again (registered last).
        taxiList.taxiTimeTv.performClick();
        // A new sort reloads from the first page of 10 rows.
        waitFirst(taxiList.recyclerView, 10, R.id.dead_weight_tv, "载重：30.0t");

        // The vehicle type 平板车 (SelectionTypeActivity) leaves the flatbed alone.
        filter = openFilter(taxiList);
        // The type picker is started from market rather than from the popup, so pickType reads
        // market's shadow.
        filter.findViewById(R.id.cart_type_tv).performClick();
        pickType(market, "平板车");
        filter.findViewById(R.id.succeed_btn).performClick();
        waitFirst(taxiList.recyclerView, 1, R.id.cart_name_tv, "平板车");
        // Cleared, then at least 11 t in the place picked (SelectLocationActivity: 福田区).
        filter = openFilter(taxiList);
        // clear_btn empties every field, so the keyword is typed again.
        filter.findViewById(R.id.clear_btn).performClick();
        setText(filter, R.id.key_word_et, "浏览车源");
        // A minimum of 11 t leaves the i = 11 van and the 30 t flatbed. The flatbed is then
        // dropped by the place filter, because its region is 330922, not 福田区.
        setText(filter, R.id.dead_weight_et, "11");
        filter.findViewById(R.id.select_address_tv).performClick();
        // The location screen is started for a result, and its IntentForResult is kept so the
        // answer can be routed back.
        ShadowActivity.IntentForResult started = shadowOf(market).getNextStartedActivityForResult();
        SelectLocationActivity location = build(started, SelectLocationActivity.class);
        ActivitySelectLocationBinding locationBinding = DataBindingUtil.getBinding(contentOf(location));
        locationBinding.startAddressTv.performClick();
        // The picker is confirmed at its first entries, which the next assertion shows to be 广东省
        // 深圳市 福田区.
        finishRegionPicker(location);
        assertEquals("广东省 深圳市 福田区", locationBinding.startAddressTv.getText().toString());
        locationBinding.affirm.performClick();
        // The result returns to market, and the popup's address field then shows the chosen place.
        returnResult(market, started, location);
        assertEquals("广东省 深圳市 福田区", text(filter, R.id.select_address_tv));
        filter.findViewById(R.id.succeed_btn).performClick();
        waitFirst(taxiList.recyclerView, 1, R.id.dead_weight_tv, "载重：11.0t");

        // 拼货: drivers seeking goods first, nearest (the same start: newest) first, then by
        // departure; then only those to 嵊泗县.
        ActivityLogisticsMarketBinding marketBinding = DataBindingUtil.getBinding(contentOf(market));
        marketBinding.titleRideSharingTv.performClick();
        // Runs the fragment change that the tab click posted, so fragment() below can find
        // RideSharDriverFragment.
        idle();
        RideSharDriverFragment drivers = fragment(market, RideSharDriverFragment.class);
        FragmentTailoredTaxiBinding driverList = DataBindingUtil.getBinding(drivers.getView());
        filter = openFilter(driverList);
        setText(filter, R.id.key_word_et, "浏览行程");
        filter.findViewById(R.id.succeed_btn).performClick();
        // Both seeded driver trips match and share one start point, so distance ties. The row
        // asserted first is the trip seeded second, which has the later departure.
        waitFirst(driverList.recyclerView, 2, R.id.start_time, "出发时间: 2030-05-03 08:00:00");
        driverList.taxiTimeTv.performClick();
        // Sorting by 时间 orders by departure with the earliest first, so the other trip now leads.
        waitFirst(driverList.recyclerView, 2, R.id.start_time, "出发时间: 2030-05-01 08:00:00");
        filter = openFilter(driverList);
        filter.findViewById(R.id.end_address_tv).performClick();
        // After the province and city wheels reach their last entries, the county list reloads for
        // 舟山市.
        dragProvinceToLast(drivers);
        waitScrolling("舟山市's county", () -> drivers.mGetCountyResponseBean != null
                && "嵊泗县".equals(drivers.mGetCountyResponseBean.list.get(0).CountyName));
        // 完成 keeps the first county, 嵊泗县.
        drivers.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        filter.findViewById(R.id.succeed_btn).performClick();
        // Only the trip with destination 330922 is left.
        waitFirst(driverList.recyclerView, 1, R.id.start_time, "出发时间: 2030-05-01 08:00:00");
        // The seeded wayCity holds one region id, which the row shows as one stop.
        assertEquals("途径1站", text(row(driverList.recyclerView, 0), R.id.way_city_tv));

        // Goods seeking drivers, packed the way picked (纸箱).
        RideSharingFragment rideSharing = fragment(market, RideSharingFragment.class);
        FragmentRideSharingBinding tabs = DataBindingUtil.getBinding(rideSharing.getView());
        tabs.forTheDriverTv.performClick();
        // Runs the posted fragment change before RideSharGoodsFragment is looked up.
        idle();
        RideSharGoodsFragment goodsFragment = fragment(market, RideSharGoodsFragment.class);
        FragmentTailoredTaxiBinding goodsList = DataBindingUtil.getBinding(goodsFragment.getView());
        filter = openFilter(goodsList);
        setText(filter, R.id.key_word_et, "浏览货源");
        filter.findViewById(R.id.packing_way_tv).performClick();
        pickType(market, "纸箱");
        filter.findViewById(R.id.succeed_btn).performClick();
        // The seeded volume "2" is shown as 2.0, and the packing field names the chosen 纸箱.
        waitFirst(goodsList.recyclerView, 1, R.id.params1, "体积: 2.0立方米　包装方式: 纸箱");
    }

    @Test
    public void certifiedUserRegistersAVehicleThatShowsInTheListDetailAndMyPostsAndEditsIt() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.certifiedUser(Accounts.PERSON);
        // A default address is stored for this user, so MyAddressActivity later has exactly one
        // row to pick. Its region 440304 is shown as 广东省 深圳市 福田区.
        JsonObject address = new JsonObject();
        address.addProperty("token", ShareUtil.getStringValue("token"));
        address.addProperty("shipTo", "王五");
        address.addProperty("phone", "13800000000");
        address.addProperty("regionId", 440304);
        address.addProperty("address", "科技路1号");
        address.addProperty("isdefault", "true");
        address.addProperty("gpsWVal", 22.54);
        address.addProperty("gpsJVal", 114.06);
        post("/common/APILogin/PostAddUserAddress", address);
        ShadowAMapLocationClient.place(LATITUDE, LONGITUDE);
        LogisticsMarketActivity market = Robolectric.buildActivity(LogisticsMarketActivity.class).setup().get();
        ActivityLogisticsMarketBinding marketBinding = DataBindingUtil.getBinding(contentOf(market));

        // "+" on the 专车 tab: the certified user gets LogisticalRegisterActivity.
        AppTestSupport.seen(marketBinding.add).performClick();
        ShadowActivity.IntentForResult started = waitStarted(market);
        LogisticalRegisterActivity register = build(started, LogisticalRegisterActivity.class);
        // textView4 starts the vehicle-type picker, which pickType answers.
        click(register, R.id.textView4);
        pickType(register, "厢式货车");
        setText(contentOf(register), R.id.input_car_lenth, "6.8");
        setText(contentOf(register), R.id.input_car_weight, "10");
        setText(contentOf(register), R.id.input_car_number, "粤B54321");
        // write_describe_tv starts a helper that builds the description sentence from its inputs.
        click(register, R.id.write_describe_tv);
        started = shadowOf(register).getNextStartedActivityForResult();
        LogisticalCertificationDesActivity helper = build(started, LogisticalCertificationDesActivity.class);
        ActivityLogisticalCertificationDesBinding helperBinding = DataBindingUtil.getBinding(contentOf(helper));
        helperBinding.inc1Ly.etContent1.setText("5");
        // Entering 5 years and generating gives the sentence asserted after the result returns.
        helperBinding.incGenLy.generateTv.performClick();
        returnResult(register, started, helper);
        assertEquals("本人从事货运工作5年了。", text(contentOf(register), R.id.car_describe));
        // tap() goes through the list's touch dispatch instead of calling performClick on the
        // child.
        tap(((RecyclerView) register.findViewById(R.id.recycler_view_car_photo)).getChildAt(0));
        // Two real PNG copies are returned as the picker's selection.
        pick(register, image(register, "front.png", "slide1.png"), image(register, "back.png", "slide2.png"));
        // mCarImg is set once the photos' upload replies. The screen does not show it, so it is
        // read by reflection.
        AppTestSupport.waitFor("the photos' upload", () -> field(register, "mCarImg") != null);
        click(register, R.id.select_address_layout);
        pickContactAddress(register);
        assertEquals("广东省 深圳市 福田区 科技路1号", text(contentOf(register), R.id.address_tv));
        // The form finishes only after a successful post, so isFinishing marks the registration as
        // done.
        click(register, R.id.affirm_login_btn);
        AppTestSupport.waitFor("the registration", register::isFinishing);

        // It shows in the 专车 list (newest first) ...
        TailoredTaxiFragment taxi = fragment(market, TailoredTaxiFragment.class);
        FragmentTailoredTaxiBinding taxiList = DataBindingUtil.getBinding(taxi.getView());
        View filter = openFilter(taxiList);
        // Filtering by the plate isolates the new vehicle from any other posts.
        setText(filter, R.id.key_word_et, "粤B54321");
        filter.findViewById(R.id.succeed_btn).performClick();
        waitFirst(taxiList.recyclerView, 1, R.id.dead_weight_tv, "载重：10.0t");
        View row = row(taxiList.recyclerView, 0);
        assertEquals("厢式货车", text(row, R.id.cart_name_tv));
        assertEquals("载重：10.0t", text(row, R.id.dead_weight_tv));
        assertEquals("联系人：王五", text(row, R.id.contact_name_tv));

        // ... in its detail, the owner's ...
        row.performClick();
        TaxiDetailActivity detail = open(market, TaxiDetailActivity.class);
        ActivityTaxiDetailBinding detailBinding = DataBindingUtil.getBinding(contentOf(detail));
        AppTestSupport.waitFor("the vehicle", () -> detailBinding.cartTypeTv.getText().length() > 0);
        assertEquals("车牌号: 粤B54321", detailBinding.carNumberTv.getText().toString());
        assertEquals("车长: 6.8m", detailBinding.carLengthTv.getText().toString());
        assertEquals("描述: 本人从事货运工作5年了。", detailBinding.describeTv.getText().toString());
        assertEquals("广东省 深圳市 福田区 科技路1号", detailBinding.addressTv.getText().toString());
        // The viewer here is the owner, so the owner's action layout is shown and the visitor's is
        // hidden.
        assertEquals(View.VISIBLE, detailBinding.myTaxiLayout.getVisibility());
        assertEquals(View.GONE, detailBinding.taxiLayout.getVisibility());

        // ... whose 编辑 opens the form filled in; a new load is saved and the detail reloads.
        detailBinding.myTaxiEditBtn.performClick();
        started = shadowOf(detail).getNextStartedActivityForResult();
        // 121 is the request code the detail uses for editing, and the edit's result is routed
        // back under it.
        assertEquals(121, started.requestCode);
        LogisticalRegisterActivity edit = build(started, LogisticalRegisterActivity.class);
        assertEquals("粤B54321", text(contentOf(edit), R.id.input_car_number));
        // The two uploaded photos come back as old photos in the edit form.
        assertEquals(2, ((RecyclerView) edit.findViewById(R.id.old_photos_recycler_view)).getAdapter().getItemCount());
        setText(contentOf(edit), R.id.input_car_weight, "12");
        click(edit, R.id.affirm_login_btn);
        AppTestSupport.waitFor("the update", edit::isFinishing);
        // The detail reloads only after the result arrives. It formats the load with "载重: ", while
        // list rows use a full-width colon.
        returnResult(detail, started, edit);
        AppTestSupport.waitFor("the new load", () -> "载重: 12.0t".equals(detailBinding.deadWeightTv.getText().toString()));

        // ... and in my logistics posts.
        MyLogisticsMarketActivity mine = Robolectric.buildActivity(MyLogisticsMarketActivity.class).setup().get();
        ActivityMyLogisticsMarketBinding mineBinding = DataBindingUtil.getBinding(contentOf(mine));
        waitRows(mineBinding.recyclerView, 1);
        assertEquals("载重：12.0t", text(row(mineBinding.recyclerView, 0), R.id.dead_weight_tv));
    }

    @Test
    public void postsAShipmentAndATripThatMatchShowInTheirListsAndDetailsAndEdit() throws Exception {
        AppTestSupport.backend();
        // Another user's trip to 海曙区 in a 高栏车, leaving after the shipment's date.
        AppTestSupport.certifiedUser(Accounts.PERSON);
        // The seeded trip's departure comes after the shipment time picked below.
        JsonObject other = driverTrip("别人的高栏车", "2031-7-1 8:0:0", 330203);
        // cartType 3 replaces trip()'s default of 1.
        other.addProperty("cartType", 3);
        seedTrip(ShareUtil.getStringValue("token"), other);
        // certifiedUser is called again after the seed is stored and before the market is built,
        // so the screens below run under this session.
        AppTestSupport.certifiedUser(Accounts.PERSON);
        LogisticsMarketActivity market = Robolectric.buildActivity(LogisticsMarketActivity.class).setup().get();
        ActivityLogisticsMarketBinding marketBinding = DataBindingUtil.getBinding(contentOf(market));
        marketBinding.titleRideSharingTv.performClick();
        idle();
        FragmentRideSharingBinding tabs = DataBindingUtil.getBinding(fragment(market, RideSharingFragment.class).getView());

        // 给司机发单, "+": the form for goods seeking a driver. Sent empty, it is refused.
        tabs.forTheDriverTv.performClick();
        AppTestSupport.seen(marketBinding.add).performClick();
        ShadowActivity.IntentForResult started = waitStarted(market);
        LogisticsMarketReleaseActivity release = build(started, LogisticsMarketReleaseActivity.class);
        ActivityLogisticsMarketReleaseBinding form = DataBindingUtil.getBinding(contentOf(release));
        assertEquals("我要找车", form.selectPostType.getText().toString());
        form.affirmBtn.performClick();
        // An empty form is refused at its first check, the car type, and the refusal is shown as a
        // toast.
        assertEquals("请选择汽车类型", ShadowToast.getTextOfLatestToast());
        form.selectCarType.performClick();
        pickType(release, "高栏车");
        form.selectTimeTv.performClick();
        // Months are passed 1-based here. pickTime subtracts one before handing the month to
        // DatePickerDialog.
        pickTime(2031, 6, 15, 18, 30);
        // Only the prefix up to the minutes is checked, because the pickers set no seconds.
        assertTrue(form.selectTimeTv.getText().toString().startsWith("2031-6-15 18:30:"));
        form.goodsNameEt.setText("铝型材余料");
        form.goodsWeightEt.setText("800");
        form.goodsVolumeEt.setText("3");
        form.selectPackingTv.performClick();
        pickType(release, "木箱");
        // fillRoute ends at 浙江省 宁波市 海曙区, the same region (330203) as the seeded trip's
        // destination.
        fillRoute(release, form);
        form.writeDescribeTv.performClick();
        started = shadowOf(release).getNextStartedActivityForResult();
        LogisticalVehicleDesActivity goodsHelper = build(started, LogisticalVehicleDesActivity.class);
        ActivityLogisticalVehicleDesBinding goodsHelperBinding = DataBindingUtil.getBinding(contentOf(goodsHelper));
        goodsHelperBinding.incOtherLy.etOther.setText("需要尾板");
        goodsHelperBinding.incGenLy.generateTv.performClick();
        returnResult(release, started, goodsHelper);
        // addPhoto returns only after the photo has been compressed into imagepathUrls.
        addPhoto(release, form);
        form.affirmBtn.performClick();

        // Posted, it is matched with the other user's trip; 再发一条 clears the form for a trip.
        Dialog matched = waitDialog(R.id.examine_btn);
        assertEquals("系统自动匹配到1条", text(matched.findViewById(android.R.id.content), R.id.content1));
        // release_btn (再发一条) keeps the release screen open and resets it, which is why the car
        // type reads empty.
        matched.findViewById(R.id.release_btn).performClick();
        assertEquals("", form.selectCarType.getText().toString());
        form.selectPostType.performClick();
        // The post type switches the form to a driver's trip, which then asks for a plate number.
        pickType(release, "司机找货");
        form.selectCarType.performClick();
        pickType(release, "高栏车");
        form.plateNumberEt.setText("粤B77777");
        form.selectTimeTv.performClick();
        pickTime(2031, 6, 20, 7, 0);
        form.selectPackingTv.performClick();
        // For 司机找货, selectPackingTv starts way-station management instead of a packing picker.
        started = shadowOf(release).getNextStartedActivityForResult();
        ManageStandActivity stations = build(started, ManageStandActivity.class);
        ActivityManageStandBinding stationsBinding = DataBindingUtil.getBinding(contentOf(stations));
        row(stationsBinding.standRecyclerView, 0).findViewById(R.id.select_address_tv).performClick();
        // The first station's region picker is ready once its county list has loaded and its
        // wheels have stopped.
        waitScrolling("the regions", () -> stations.mGetCountyResponseBean != null && !stations.isScroll);
        drag(stations.mPopupWindow.getContentView().findViewById(R.id.picker_view_county));
        // The county wheel, dragged past its end, settles on index 2, 宝安区, and finish is pressed
        // only after isScroll turns false.
        waitScrolling("宝安区", () -> ((LoopView) stations.mPopupWindow.getContentView().findViewById(R.id.picker_view_county)).getSelectedItem() == 2
                && !stations.isScroll);
        stations.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        assertEquals("广东省 深圳市 宝安区", text(row(stationsBinding.standRecyclerView, 0), R.id.select_address_tv));
        stationsBinding.affirmBtn.performClick();
        returnResult(release, started, stations);
        // One way station is summarised as 途经1站.
        assertEquals("途经1站", form.selectPackingTv.getText().toString());
        fillRoute(release, form);
        form.writeDescribeTv.performClick();
        started = shadowOf(release).getNextStartedActivityForResult();
        LogisticalDriverDesActivity driverHelper = build(started, LogisticalDriverDesActivity.class);
        ActivityLogisticalDriverDesBinding driverHelperBinding = DataBindingUtil.getBinding(contentOf(driverHelper));
        driverHelperBinding.incOtherLy.etOther.setText("可带回程货");
        driverHelperBinding.incGenLy.generateTv.performClick();
        returnResult(release, started, driverHelper);
        addPhoto(release, form);
        form.affirmBtn.performClick();

        // The trip matches the shipment just posted; 查看 lists it (LogisticsMatchActivity).
        matched = waitDialog(R.id.examine_btn, matched);
        assertEquals("系统自动匹配到1条", text(matched.findViewById(android.R.id.content), R.id.content1));
        matched.findViewById(R.id.examine_btn).performClick();
        // The match dialog belongs to the release screen, so the started intent is read from
        // release.
        LogisticsMatchActivity matches = open(release, LogisticsMatchActivity.class);
        RecyclerView matchList = (RecyclerView) matches.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("the match", () -> matchList.getAdapter() != null && matchList.getAdapter().getItemCount() == 1);
        View goodsRow = row(matchList, 0);
        // The weight of 800 is shown as 800.0kg.
        assertEquals("货物: 铝型材余料　重量: 800.0kg", text(goodsRow, R.id.params2));

        // The shipment's detail, then its 编辑: a new weight is saved and shown.
        goodsRow.performClick();
        RideSharingDetailActivity goodsDetail = open(matches, RideSharingDetailActivity.class);
        ActivityRideSharingDetailBinding goodsBinding = DataBindingUtil.getBinding(contentOf(goodsDetail));
        AppTestSupport.waitFor("the shipment", () -> goodsBinding.content1Tv.getText().length() > 0);
        assertEquals("货物: 铝型材余料", goodsBinding.content1Tv.getText().toString());
        assertEquals("包装方式: 木箱", goodsBinding.packTv.getText().toString());
        assertTrue(goodsBinding.content3Tv.getText().toString().startsWith("用车时间: 2031-06-15 18:30:"));
        assertEquals("描述: 需要尾板。", goodsBinding.describeTv.getText().toString());
        goodsBinding.myRideSharingEditBtn.performClick();
        started = shadowOf(goodsDetail).getNextStartedActivityForResult();
        LogisticsMarketReleaseActivity edit = build(started, LogisticsMarketReleaseActivity.class);
        ActivityLogisticsMarketReleaseBinding editForm = DataBindingUtil.getBinding(contentOf(edit));
        assertEquals("铝型材余料", editForm.goodsNameEt.getText().toString());
        editForm.goodsWeightEt.setText("950");
        editForm.affirmBtn.performClick();
        // The edit form finishes only after the update is saved.
        AppTestSupport.waitFor("the update", edit::isFinishing);
        returnResult(goodsDetail, started, edit);
        // The shipment's detail reloads after the edit result comes back and shows the new weight.
        AppTestSupport.waitFor("the new weight", () -> "重量: 950.0kg".equals(goodsBinding.weightTv.getText().toString()));

        // The trip in the 司机找货 list, its detail and its way stations (ManageStandDetailsActivity).
        tabs.driverFindGoodsTv.performClick();
        idle();
        RideSharDriverFragment drivers = fragment(market, RideSharDriverFragment.class);
        FragmentTailoredTaxiBinding driverList = DataBindingUtil.getBinding(drivers.getView());
        View filter = openFilter(driverList);
        // The keyword comes from the generated description "可带回程货", which only the trip just
        // posted contains.
        setText(filter, R.id.key_word_et, "可带回程货");
        filter.findViewById(R.id.succeed_btn).performClick();
        waitFirst(driverList.recyclerView, 1, R.id.car_type_tv, "车型: 高栏车");
        row(driverList.recyclerView, 0).performClick();
        RideSharingDetailActivity tripDetail = open(market, RideSharingDetailActivity.class);
        ActivityRideSharingDetailBinding tripBinding = DataBindingUtil.getBinding(contentOf(tripDetail));
        AppTestSupport.waitFor("the trip", () -> tripBinding.content4Tv.getText().length() > 0);
        assertEquals("车牌号: 粤B77777", tripBinding.content4Tv.getText().toString());
        assertEquals("路线详情: 途径1站", tripBinding.content3Tv.getText().toString());
        // The start shows the region plus the map name typed in fillRoute.
        assertEquals("广东省 深圳市 福田区 科技园", tripBinding.startAddressTv.getText().toString());
        tripBinding.waySiteIv.performClick();
        started = shadowOf(tripDetail).getNextStartedActivityForResult();
        // Way-station details are started for a result from the trip's detail and list the one
        // stop that was saved.
        ManageStandDetailsActivity stops = build(started, ManageStandDetailsActivity.class);
        RecyclerView stopList = (RecyclerView) stops.findViewById(R.id.stand_recycler_view);
        assertEquals(1, stopList.getAdapter().getItemCount());
        assertEquals("第1站", text(row(stopList, 0), R.id.stand_num_tv));
        assertEquals("广东省 深圳市 宝安区", text(row(stopList, 0), R.id.select_address_tv));
    }

    @Test
    public void theTripFormComputesTheDistanceAndFreightOnceTheCarTypeAndBothPointsAreChosen() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.certifiedUser(Accounts.PERSON);
        LogisticsMarketReleaseActivity release = Robolectric.buildActivity(LogisticsMarketReleaseActivity.class).setup().get();
        ActivityLogisticsMarketReleaseBinding form = DataBindingUtil.getBinding(contentOf(release));

        // 高栏车 at 2.8 a kilometre, then the start on the map: nothing to compute without the end.
        form.selectCarType.performClick();
        // pickType returns the chosen 高栏车 to the form, which holds the price per kilometre used
        // below.
        pickType(release, "高栏车");
        form.startAddressTv.performClick();
        finishRegionPicker(release);
        form.startDetailTv.performClick();
        pickOnMap(release, "科技园");
        // Without an end point no distance is computed, so it stays at 0.
        assertEquals("0公里", form.distanceTv.getText().toString());
        // The end, tapped elsewhere on the map: whole kilometres of the straight line, times the price.
        form.endAddressTv.performClick();
        finishRegionPicker(release);
        form.endDetailTv.performClick();
        // Tapping at (220, 200) instead of the default (120, 140) gives the end a different map
        // point from the start.
        pickOnMap(release, "望京路", 220, 200);
        // The straight line is rounded down to whole kilometres: 13 km × 2.8 = 36.4, which is the
        // freight shown.
        assertEquals("13公里", form.distanceTv.getText().toString());
        assertEquals("36.4运费", form.totalTv.getText().toString());
    }

    @Test
    public void detailsShowPhotosRouteContactTakeFavouritesReportsAndTheOwnersTakeDown() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.certifiedUser(Accounts.PERSON);
        // The owner's stored session is captured here: index 1 is the token and index 2 is
        // user_id. restore() can then log the owner back in after the session changes.
        String[] owner = session();
        seedVehicle(owner[1], 1, "粤B66666", 8, "详情车源", 440304, 22.55, 114.06);
        seedTrip(owner[1], driverTrip("详情行程", "2030-8-1 9:0:0", 330203));
        // From here on the viewer differs from the owner, so the details show the visitor layout.
        AppTestSupport.loggedInUser(Accounts.PERSON);
        ShadowAMapLocationClient.place(LATITUDE, LONGITUDE);
        LogisticsMarketActivity market = Robolectric.buildActivity(LogisticsMarketActivity.class).setup().get();
        FragmentTailoredTaxiBinding taxiList = DataBindingUtil.getBinding(fragment(market, TailoredTaxiFragment.class).getView());
        View filter = openFilter(taxiList);
        setText(filter, R.id.key_word_et, "详情车源");
        filter.findViewById(R.id.succeed_btn).performClick();
        waitFirst(taxiList.recyclerView, 1, R.id.dead_weight_tv, "载重：8.0t");
        row(taxiList.recyclerView, 0).performClick();
        // peek leaves the intent queued so that open() still takes it. The copy is kept to reopen
        // the same vehicle later.
        Intent vehicle = shadowOf(market).peekNextStartedActivity();
        TaxiDetailActivity detail = open(market, TaxiDetailActivity.class);
        ActivityTaxiDetailBinding d = DataBindingUtil.getBinding(contentOf(detail));
        AppTestSupport.waitFor("the vehicle", () -> d.cartTypeTv.getText().length() > 0);
        assertEquals(View.VISIBLE, d.taxiLayout.getVisibility());
        assertEquals(View.GONE, d.myTaxiLayout.getVisibility());
        assertEquals("13900000000", d.contactsPhoneTv.getText().toString());
        // This is the distance from the device (22.50, 114.05) to the seed (22.55, 114.06): about
        // 5.56 km north and 1.03 km east, roughly 5.65 km, shown as 5.7km.
        assertEquals("5.7km", d.stanceTv.getText().toString());

        // Photos, route and contact open their screens with this vehicle's photos, point and owner.
        ((ViewGroup) d.convenientBanner.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(ImageListActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        d.stanceTv.performClick();
        assertEquals(MapRouteActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        d.taxiChatBtn.performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id is "fp" followed by the owner's user_id.
        assertEquals("fp" + owner[2], chat.getStringExtra("userId"));

        // Favourite on: the icon turns and a reopened detail still shows it; then off.
        d.taxiCollectTv.performClick();
        // The favourite state is read from the top drawable's resource id, because only the icon
        // changes.
        AppTestSupport.waitFor("the favourite", () -> topIcon(d.taxiCollectTv) == R.drawable.icon_collection_40);
        // A second detail built from the same intent shows that the favourite was stored, not just
        // toggled on screen.
        TaxiDetailActivity again = Robolectric.buildActivity(TaxiDetailActivity.class, vehicle).setup().get();
        ActivityTaxiDetailBinding a = DataBindingUtil.getBinding(contentOf(again));
        AppTestSupport.waitFor("the reopened vehicle", () -> a.cartTypeTv.getText().length() > 0);
        assertEquals(R.drawable.icon_collection_40, topIcon(a.taxiCollectTv));
        a.taxiCollectTv.performClick();
        AppTestSupport.waitFor("the favourite gone", () -> topIcon(a.taxiCollectTv) == R.drawable.icon_favorite_40);

        // Report: the title bar's button, its prompt, then ReportActivity for this vehicle.
        AppTestSupport.seen(d.includeTitleBar.add).performClick();
        // The report prompt is awaited by its release_btn, which then opens ReportActivity.
        waitDialog(R.id.release_btn).findViewById(R.id.release_btn).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        // The report carries the same key_id as the vehicle's detail.
        assertEquals(vehicle.getLongExtra("key_id", 0), report.getLongExtra("key_id", 0));

        // The trip's detail: favourite on and off.
        ActivityLogisticsMarketBinding marketBinding = DataBindingUtil.getBinding(contentOf(market));
        marketBinding.titleRideSharingTv.performClick();
        idle();
        FragmentTailoredTaxiBinding driverList = DataBindingUtil.getBinding(fragment(market, RideSharDriverFragment.class).getView());
        filter = openFilter(driverList);
        setText(filter, R.id.key_word_et, "详情行程");
        filter.findViewById(R.id.succeed_btn).performClick();
        waitFirst(driverList.recyclerView, 1, R.id.start_time, "出发时间: 2030-08-01 09:00:00");
        row(driverList.recyclerView, 0).performClick();
        Intent trip = shadowOf(market).peekNextStartedActivity();
        RideSharingDetailActivity tripDetail = open(market, RideSharingDetailActivity.class);
        ActivityRideSharingDetailBinding t = DataBindingUtil.getBinding(contentOf(tripDetail));
        AppTestSupport.waitFor("the trip", () -> t.content1Tv.getText().length() > 0);
        assertEquals(View.VISIBLE, t.rideSharingLayout.getVisibility());
        assertEquals(View.GONE, t.myRideSharingLayout.getVisibility());
        t.rideSharingCollectTv.performClick();
        AppTestSupport.waitFor("the trip's favourite", () -> topIcon(t.rideSharingCollectTv) == R.drawable.icon_collection_40);
        t.rideSharingCollectTv.performClick();
        AppTestSupport.waitFor("the trip's favourite gone", () -> topIcon(t.rideSharingCollectTv) == R.drawable.icon_favorite_40);

        // The owner takes both down (下架, PostUserHandlings): they leave the market lists.
        restore(owner);
        TaxiDetailActivity mine = Robolectric.buildActivity(TaxiDetailActivity.class, vehicle).setup().get();
        ActivityTaxiDetailBinding m = DataBindingUtil.getBinding(contentOf(mine));
        AppTestSupport.waitFor("the owner's view", () -> m.myTaxiLayout.getVisibility() == View.VISIBLE);
        m.myTaxiSoldOutTv.performClick();
        // The take-down asks for confirmation, and confirm() presses its positive button.
        confirm();
        AppTestSupport.waitFor("the take-down", mine::isFinishing);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        RideSharingDetailActivity myTrip = Robolectric.buildActivity(RideSharingDetailActivity.class, trip).setup().get();
        ActivityRideSharingDetailBinding mt = DataBindingUtil.getBinding(contentOf(myTrip));
        AppTestSupport.waitFor("the owner's trip", () -> mt.myRideSharingLayout.getVisibility() == View.VISIBLE);
        mt.myRideSharingSoldOutTv.performClick();
        confirm();
        AppTestSupport.waitFor("the trip's take-down", myTrip::isFinishing);
        // Re-sorting reloads the list. The keyword set earlier still applies, so the reloaded list
        // is empty once the trip is down.
        driverList.taxiTimeTv.performClick();
        waitRows(driverList.recyclerView, 0);
        // The 专车 tab is shown again before its list is re-sorted the same way.
        marketBinding.titleTailoredTaxiTv.performClick();
        taxiList.taxiTimeTv.performClick();
        waitRows(taxiList.recyclerView, 0);
    }

    @Test
    public void myLogisticsPostsListTheUsersVehiclesAndTripsAndDeleteThem() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.certifiedUser(Accounts.PERSON);
        String token = ShareUtil.getStringValue("token");
        // Type 2 makes this a flatbed, in region 440305.
        seedVehicle(token, 2, "粤B12121", 20, "我的车源", 440305, 22.53, 113.93);
        seedTrip(token, driverTrip("我的行程", "2030-9-1 10:0:0", 330922));
        seedTrip(token, goodsTrip("我的货源", "2030-9-2 10:0:0"));
        org.robolectric.android.controller.ActivityController<MyLogisticsMarketActivity> controller =
                Robolectric.buildActivity(MyLogisticsMarketActivity.class).setup();
        MyLogisticsMarketActivity mine = controller.get();
        ActivityMyLogisticsMarketBinding b = DataBindingUtil.getBinding(contentOf(mine));

        // 供应: my vehicles; one opened (车辆详情) and deleted leaves the list on return.
        waitRows(b.recyclerView, 1);
        assertEquals("载重：20.0t", text(row(b.recyclerView, 0), R.id.dead_weight_tv));
        row(b.recyclerView, 0).performClick();
        TaxiDetailActivity vehicle = open(mine, TaxiDetailActivity.class);
        ActivityTaxiDetailBinding v = DataBindingUtil.getBinding(contentOf(vehicle));
        assertEquals("车辆详情", v.includeTitleBar.title.getText().toString());
        AppTestSupport.waitFor("the owner's view", () -> v.myTaxiLayout.getVisibility() == View.VISIBLE);
        v.myTaxiDeleteTv.performClick();
        confirm();
        AppTestSupport.waitFor("the deletion", vehicle::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming makes the list reload on return, and the deleted vehicle is then
        // gone.
        controller.pause().resume();
        waitRows(b.recyclerView, 0);

        // 采购: my trips (drivers seeking goods); deleted the same way.
        b.askBuyInfoTv.performClick();
        waitRows(b.recyclerView, 1);
        assertEquals("出发时间: 2030-09-01 10:00:00", text(row(b.recyclerView, 0), R.id.start_time));
        assertEquals("途径1站", text(row(b.recyclerView, 0), R.id.way_city_tv));
        row(b.recyclerView, 0).performClick();
        RideSharingDetailActivity trip = open(mine, RideSharingDetailActivity.class);
        ActivityRideSharingDetailBinding t = DataBindingUtil.getBinding(contentOf(trip));
        AppTestSupport.waitFor("the owner's trip", () -> t.myRideSharingLayout.getVisibility() == View.VISIBLE);
        assertEquals("发车时间: 2030-09-01 10:00:00", t.content1Tv.getText().toString());
        t.myRideSharingDeleteTv.performClick();
        confirm();
        AppTestSupport.waitFor("the trip's deletion", trip::isFinishing);
        controller.pause().resume();
        waitRows(b.recyclerView, 0);

        // 租: my goods seeking a driver.
        b.askBuyInfoTv2.performClick();
        waitRows(b.recyclerView, 1);
        // goodsTrip's weight "1.5" is shown as 1.5kg.
        assertEquals("货物: 不锈钢边角料　重量: 1.5kg", text(row(b.recyclerView, 0), R.id.params22));
    }

    // ---- seeding (another user's posts, stored through the endpoints the app calls) ----

    private static void seedVehicle(String token, int type, String plate, double load, String description,
                                    long region, double lat, double lng) throws IOException {
        // type 1 posts a 厢式货车 and any other value a 平板车. The coordinates and load are sent as
        // strings, and the region as a number.
        JsonObject p = new JsonObject();
        p.addProperty("token", token);
        p.addProperty("type", String.valueOf(type));
        p.addProperty("cartName", type == 1 ? "厢式货车" : "平板车");
        p.addProperty("gpsWVal", String.valueOf(lat));
        p.addProperty("gpsJVal", String.valueOf(lng));
        p.addProperty("deadWeight", String.valueOf(load));
        p.addProperty("cartLength", "6.8");
        p.addProperty("description", description);
        // Two comma-separated image paths match imageCount 2.
        p.addProperty("cartImagePath", "/images/slide1.png,/images/slide2.png");
        p.addProperty("imageCount", 2);
        p.addProperty("region", region);
        p.addProperty("phone", "13900000000");
        p.addProperty("name", "李四");
        p.addProperty("address", "测试路1号");
        p.addProperty("plateNumber", plate);
        post("/common/APILogin/PostAddCartInfos", p);
    }

    /** A driver's trip from 福田区 to the given place, by way of 南山区. */
    private static JsonObject driverTrip(String description, String leavingDate, long arrive) {
        // type 2 marks a driver's trip.
        JsonObject p = trip(2, description, arrive);
        p.addProperty("leavingDate", leavingDate);
        p.addProperty("plateNumber", "粤B88888");
        // One way city, 440305, which the lists summarise as one stop.
        p.addProperty("wayCity", "440305");
        return p;
    }

    /** Goods from 福田区 to 海曙区, 1.5 t, 2 m³, in wooden crates unless changed. */
    private static JsonObject goodsTrip(String description, String arriveDate) {
        // type 1 marks goods, always bound for 330203.
        JsonObject p = trip(1, description, 330203);
        p.addProperty("arriveDate", arriveDate);
        p.addProperty("goods", "不锈钢边角料");
        p.addProperty("weight", "1.5");
        p.addProperty("volume", "2");
        p.addProperty("packType", 1);
        return p;
    }

    private static JsonObject trip(int type, String description, long arrive) {
        JsonObject p = new JsonObject();
        p.addProperty("type", type);
        // Every seeded trip starts at 22.54, 114.06 in region 440304, so seeded trips tie on
        // distance from the device.
        p.addProperty("gpsWVal", 22.54);
        p.addProperty("gpsJVal", 114.06);
        p.addProperty("leavingPlace", "广东省 深圳市 福田区 科技路1号");
        p.addProperty("leavingPlaceId", 440304);
        p.addProperty("arrivePlace", "浙江 终点路2号");
        p.addProperty("arrivePlaceId", arrive);
        p.addProperty("arriveGpsWVal", 29.87);
        p.addProperty("arriveGpsJVal", 121.55);
        // cartType defaults to 1. Callers override it with addProperty, which replaces the
        // existing value.
        p.addProperty("cartType", 1);
        p.addProperty("description", description);
        p.addProperty("imagePath", "/images/slide1.png");
        p.addProperty("imageCount", 1);
        p.addProperty("name", "李四");
        p.addProperty("phone", "13900000000");
        p.addProperty("address", "");
        return p;
    }

    private static void seedTrip(String token, JsonObject trip) throws IOException {
        // The token is added to the caller's own JsonObject, which is then posted.
        trip.addProperty("token", token);
        post("/common/APILogin/PostAddCartride", trip);
    }

    private static void post(String path, JsonObject params) throws IOException {
        // The JSON is serialised to a string for AppTestSupport.post.
        AppTestSupport.post(path, params.toString());
    }

    // ---- screens ----

    private static void idle() {
        // Runs what is queued on the main looper now, such as fragment transactions and tasks that
        // clicks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        return AppTestSupport.fragment(activity.getSupportFragmentManager(), type);
    }

    /** Opens a list's filter popup (its 筛选 button) and answers the popup's content. */
    private static View openFilter(FragmentTailoredTaxiBinding list) {
        // The popup is taken as the application's latest, so this must follow the click directly.
        list.taxiFiltrateLayout.performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** The list's row at that position, scrolled into view (null until the list has it). */
    private static View row(RecyclerView list, int position) {
        // A position beyond the adapter's count returns null, so callers polling inside waitFor
        // see "not yet" instead of an exception.
        if (position >= list.getAdapter().getItemCount()) {
            return null;
        }
        // scrollToPosition only requests a layout, and idle() runs it so the holder exists.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Waits until the list holds count rows, the first showing that text (a reply to the last action, not an earlier one). */
    private static void waitFirst(final RecyclerView list, final int count, final int id, final String first) throws Exception {
        // The first row's text is checked along with the count, so a list of the same size left by
        // an earlier action does not pass.
        AppTestSupport.waitFor(count + " rows from " + first, () -> list.getAdapter() != null
                && list.getAdapter().getItemCount() == count && first.equals(text(row(list, 0), id)));
    }

    private static void waitRows(final RecyclerView list, final int count) throws Exception {
        AppTestSupport.waitFor(count + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /**
     * SelectionTypeActivity, started for a result by the last click: waits for its list and picks
     * the row of that name; its answer goes back to the screen that asked.
     */
    private static void pickType(Activity from, String name) throws Exception {
        // The type picker was started for a result from the given screen, which is where its
        // answer must go.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        SelectionTypeActivity types = build(started, SelectionTypeActivity.class);
        final RecyclerView list = (RecyclerView) types.findViewById(R.id.recycler_view);
        AppTestSupport.waitFor("the types", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View row = null;
        // Only laid-out children are searched, so the named type must be visible without
        // scrolling. The last match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.item_second_tv))) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        // The picker finished on the click, and its result is delivered to from.
        returnResult(from, started, types);
    }

    /** The region picker of a BaseActivity, left at its first entries (广东省 深圳市 福田区), confirmed. */
    private static void finishRegionPicker(final BaseActivity screen) throws Exception {
        // isScroll false means the wheels have stopped. Pressing finish earlier could take a value
        // that is still moving.
        waitScrolling("the regions", () -> screen.mGetCountyResponseBean != null && !screen.isScroll);
        screen.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
    }

    /** A fragment's region picker with the province dragged to the last (浙江省) and city to the last (舟山市). */
    private static void dragProvinceToLast(final BaseFragment screen) throws Exception {
        waitScrolling("the regions", () -> screen.mGetCountyResponseBean != null);
        drag(screen.mPopupWindow.getContentView().findViewById(R.id.picker_view_province));
        // Dragging the province past its end lands on 浙江省, whose cities begin with 宁波市. The city
        // wheel is dragged only after that list has loaded.
        waitScrolling("浙江省's cities", () -> screen.mGetCityResponseBean != null
                && "宁波市".equals(screen.mGetCityResponseBean.list.get(0).CityName) && screen.mGetCountyResponseBean != null);
        drag(screen.mPopupWindow.getContentView().findViewById(R.id.picker_view_city));
    }

    private static void waitScrolling(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(what, () -> {
            // Each poll advances the main looper's clock by 50 ms, so wheel animations and their
            // loads make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** A finger drag up a picker wheel, far past its last item. */
    private static void drag(View wheel) {
        long t = SystemClock.uptimeMillis();
        // Down at y 500, one move to y 0 after 500 ms, then up at the same point another 500 ms
        // later. The 500-pixel upward pull ends at rest, so the wheel settles instead of flinging.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    /** Drags a list up until its last row shows (at most 5 drags). */
    private static void dragToEnd(RecyclerView list) {
        // This follows the same rule as the gesture in HomeContentTest: at most 5 drags, stopping
        // once the list can no longer scroll down.
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            long t = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
            for (int j = 1; j <= 10; j++) {
                // y = 400 − 40·j gives 360, 320, …, 0 at 50 ms steps. UP then follows 500 ms later
                // at y 0.
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + j * 50, MotionEvent.ACTION_MOVE, x, 400 - 40 * j, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 0, 0));
        }
    }

    /** Waits for the screen a reply opens (the "+" buttons ask the backend first). */
    private static ShadowActivity.IntentForResult waitStarted(final Activity from) throws Exception {
        // peek waits without consuming the intent, and get then takes it out of the queue.
        AppTestSupport.waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivityForResult() != null);
        return shadowOf(from).getNextStartedActivityForResult();
    }

    /** The contact address: MyAddressActivity, started for a result by the last click, its first row picked. */
    private static void pickContactAddress(Activity from) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        MyAddressActivity addresses = build(started, MyAddressActivity.class);
        RecyclerView rows = (RecyclerView) addresses.findViewById(R.id.recycler_view);
        waitRows(rows, 1);
        row(rows, 0).performClick();
        returnResult(from, started, addresses);
    }

    /** The photo picker stand-in's answer: checks the picker was started, then hands back the files. */
    private static void pick(Activity screen, File... photos) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Checking the request code ensures the result goes to the photo picker's request and not
        // to another started screen.
        assertEquals(PhotoPicker.REQUEST_CODE, started.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : photos) {
            paths.add(photo.getAbsolutePath());
        }
        // The paths are delivered as RESULT_OK under KEY_SELECTED_PHOTOS, as the picker itself
        // would return them.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
    }

    /** A real small image in the app's cache dir, copied from the backend's reference images. */
    private static File image(Activity screen, String name, String source) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        // Files.copy fails if the target already exists, so each name must be new within a run.
        // addPhoto adds uptimeMillis to its name for that reason.
        Files.copy(Paths.get("stubs/server/data/images", source), file.toPath());
        return file;
    }

    /** A screen's field that it shows nothing of (an uploaded path). */
    private static Object field(Object screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not inherited.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    /** A tap on a RecyclerView's child, through the list's touch handling. */
    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // One pixel inside the child's top-left corner, in the parent's coordinates, which is what
        // the parent's dispatch uses.
        float x = view.getLeft() + 1;
        float y = view.getTop() + 1;
        RecyclerView parent = (RecyclerView) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A click, then the frame after it (ButterKnife's listeners take one click a frame). */
    private static void click(Activity screen, int id) {
        AppTestSupport.seen(screen.findViewById(id)).performClick();
        // Runs the frame after the click, so the next click is handled as a separate one.
        idle();
    }

    /** The date picker, then the time picker the release screen opens, set and confirmed. */
    private static void pickTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a 0-based month, so month 6 is passed as 5.
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The time dialog appears only after the date is confirmed and the looper has run, so
        // idle() must come first.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The release form's places: from 福田区 (the picker's first) to 海曙区 (浙江省 宁波市), each
     * point named on the map (MapActivity, answered as it answers).
     */
    private static void fillRoute(LogisticsMarketReleaseActivity release, ActivityLogisticsMarketReleaseBinding form) throws Exception {
        form.startAddressTv.performClick();
        finishRegionPicker(release);
        form.startDetailTv.performClick();
        pickOnMap(release, "科技园");
        form.endAddressTv.performClick();
        // The end picker's wheels must have loaded and stopped before the province wheel is
        // dragged.
        waitScrolling("the regions", () -> release.mGetCountyResponseBean != null && !release.isScroll);
        drag(release.mPopupWindow.getContentView().findViewById(R.id.picker_view_province));
        // getCityId() equal to 330200 (宁波市) shows the province change has loaded its cities and
        // counties.
        waitScrolling("浙江省", () -> release.mGetCountyResponseBean != null && !release.isScroll && release.getCityId() == 330200);
        // finish keeps the first county, 海曙区.
        release.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        assertEquals("浙江省 宁波市 海曙区", form.endAddressTv.getText().toString());
        form.endDetailTv.performClick();
        pickOnMap(release, "望京路");
    }

    /** MapActivity, started for a result by the last click: a tap on the map, the point named, 确定. */
    private static void pickOnMap(Activity from, String name) {
        pickOnMap(from, name, 120, 140);
    }

    /** The same, the map tapped at that point. */
    private static void pickOnMap(Activity from, String name, float x, float y) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        MapActivity map = build(started, MapActivity.class);
        View mapView = map.findViewById(R.id.map_view);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The map tells a tap from a double tap once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The name typed here becomes the detail text the form shows next to the chosen region.
        setText(contentOf(map), R.id.name_et, name);
        map.findViewById(R.id.affirm_btn).performClick();
        // MapActivity finishes on 确定, and its point and name return to the screen that asked.
        returnResult(from, started, map);
    }

    /** One photo through the release form's photo grid; waits for its compression. */
    private static void addPhoto(Activity release, ActivityLogisticsMarketReleaseBinding form) throws Exception {
        tap(form.photosRecyclerView.getChildAt(0));
        // uptimeMillis in the name keeps the copy's target new, because the form may take a photo
        // more than once in a test.
        pick(release, image(release, "goods" + SystemClock.uptimeMillis() + ".png", "slide1.png"));
        // imagepathUrls is filled only after compression, so a size of 1 means this photo is
        // ready.
        AppTestSupport.waitFor("the compression", () -> ((List<?>) field(release, "imagepathUrls")).size() == 1);
    }

    /** Waits for a new dialog holding that view (not one of those given). */
    private static Dialog waitDialog(final int id, final Dialog... old) throws Exception {
        AppTestSupport.waitFor("the dialog", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // With no old dialog given, any showing dialog that holds the view passes. Otherwise
            // only old[0] is excluded.
            return d != null && d.isShowing() && d.findViewById(id) != null && (old.length == 0 || d != old[0]);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The stored session of the logged-in user: is_login, token, user_id, easemobuser_id, user_name, contact_phone. */
    private static String[] session() {
        // The order must match the keys in restore(): index 1 is the token and index 2 is user_id.
        return new String[]{ShareUtil.getStringValue("is_login"), ShareUtil.getStringValue("token"),
                ShareUtil.getStringValue("user_id"), ShareUtil.getStringValue("easemobuser_id"),
                ShareUtil.getStringValue("user_name"), ShareUtil.getStringValue("contact_phone")};
    }

    /** That user logged in again (the keys LoginActivity stores). */
    private static void restore(String[] session) {
        // Writing the six keys back makes later screens read the captured user's session again.
        String[] keys = {"is_login", "token", "user_id", "easemobuser_id", "user_name", "contact_phone"};
        for (int i = 0; i < keys.length; i++) {
            ShareUtil.setValue(keys[i], session[i]);
        }
    }

    /** The drawable resource above a text (the favourite icons). */
    private static int topIcon(TextView view) {
        // Index 1 of getCompoundDrawables is the top drawable. When there is none, 0 is returned,
        // which matches no resource.
        android.graphics.drawable.Drawable top = view.getCompoundDrawables()[1];
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }

    /** 确认 on the confirmation the detail screens ask. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the confirmed action's follow-up work run on the main looper.
        idle();
    }

    /** The activity the last click started from the given one, built from its intent. */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // The intent is removed from from's queue, and its class is checked before the activity is
        // built.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T build(ShadowActivity.IntentForResult started, Class<T> type) {
        // The started-for-result intent is replayed into a new controller. Its requestCode is kept
        // by the caller for returnResult.
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands what a finished screen set as its result back to the screen that started it. */
    private static void returnResult(Activity from, ShadowActivity.IntentForResult started, Activity finished) {
        // The finished screen must have called finish. Its result code and intent are then read
        // from its shadow and delivered to from.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(started.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static View contentOf(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        // A null parent, a missing id or a view that is not a TextView gives null, so comparisons
        // inside polls fail quietly until the view exists.
        View v = parent == null ? null : parent.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    private static void setText(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }
}
