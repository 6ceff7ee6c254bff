/*
 * Drives the app's five materials markets end to end under Robolectric. Helpers register, certify
 * and give listings to users by posting JSON straight to the backend; each test then opens screens
 * from the home grid or the 集市 tab and works them by tapping views. A started screen is never
 * launched for the test: next and startedForResult pop the intent the starter's shadow recorded
 * and build the target from it, and returned hands a closed screen's result back, so every flow
 * must pop intents in the order they were started. Asynchronous loads are awaited with waitFrames,
 * and the login state shared with the app lives in ShareUtil values, which post reads for the
 * token and certify writes.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensatro.feipeng.activity.ChatActivity;
import com.zensatro.feipeng.activity.ConfirmOrderActivity;
import com.zensatro.feipeng.activity.ElectronOddmentsActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.MapRouteActivity;
import com.zensatro.feipeng.activity.MyElectronMarketActivity;
import com.zensatro.feipeng.activity.MyMetalMarketActivity;
import com.zensatro.feipeng.activity.MetalOddmentsActivity;
import com.zensatro.feipeng.activity.PurchaseMaterialActivity;
import com.zensatro.feipeng.activity.ReleaseElectronSupplyActivity;
import com.zensatro.feipeng.activity.ReportActivity;
import com.zensatro.feipeng.activity.SalePriceMaterialActivity;
import com.zensatro.feipeng.databinding.ActivityMetalOddSupDesBinding;
import com.zensatro.feipeng.databinding.PopupBuyNowBinding;
import com.zensatro.feipeng.databinding.PopupMetalSupplyFilterBinding;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.server.Markets;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.fragment.MetalAskBuyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The materials markets, from the home grid and the 集市 tab. The backend lives for the
 * whole run, so each test releases listings of its own (marked by a word in their description
 * where a list is searched) and finds them among whatever others hold.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class MarketsTest {

    /** The home grid's market cells, their screens' titles, and the sale types they list. */
    private static final String[] MARKETS = {"金属余料", "特价原料", "团购材料", "电子余料", "配件耗材"};
    /**
     * Index-aligned with MARKETS: the market at index i, opened from grid cell i + 1, lists
     * listings of sale type SALE_TYPES[i].
     */
    private static final int[] SALE_TYPES = {1, 2, 3, 4, 5};
    /**
     * One category id per market, in the same order, used as categoryId when a test releases
     * listings into that market.
     */
    private static final long[] CATEGORIES = {31, 32, 12, 51, 471};

    @Test
    public void homeGridOpensTheFiveMarkets() throws Exception {
        // Called first in each test, before any screen or helper reaches the backend.
        AppTestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Same order as MARKETS. The last two entries are the same class, so those two markets are
        // told apart only by the title checked below.
        Class<?>[] screens = {MetalOddmentsActivity.class, SalePriceMaterialActivity.class,
                PurchaseMaterialActivity.class, ElectronOddmentsActivity.class, ElectronOddmentsActivity.class};
        for (int i = 0; i < MARKETS.length; i++) {
            // Each pass pops one started intent from the same home screen, so cells are opened one
            // at a time and each started screen is built before the next tap.
            Activity market = openFromGrid(home, i + 1);
            assertEquals(screens[i], market.getClass());
            assertEquals(MARKETS[i], text(market, R.id.title));
        }
    }

    @Test
    public void eachMarketListsItsSupplyAndAskBuyWithSortAndFilter() throws Exception {
        AppTestSupport.backend();
        certifiedUser(Accounts.PERSON, "王五");
        // Per market one supply (kind 2) priced 101 + i and one ask-buy (kind 1) priced 201 + i,
        // so each price marks one row. For example, i = 2 gives ￥103.00 under supply and ￥203.00
        // under ask-buy.
        for (int i = 0; i < 5; i++) {
            release(SALE_TYPES[i], 2, CATEGORIES[i], 1, 101 + i, "J1批次");
            release(SALE_TYPES[i], 1, CATEGORIES[i], 1, 201 + i, "J1批次");
        }
        // A second J1 metal supply, 6 thick against the others' 1 and priced 99. It gives the
        // thickness sort two distinct rows and falls below the price minimum of 100 set later.
        release(1, 2, 31, 6, 99, "J1批次");
        // Never located here: each list loads after the failed location fix.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        for (int i = 0; i < 5; i++) {
            FragmentActivity market = (FragmentActivity) openFromGrid(home, i + 1);
            // The first three markets price per kg, the last two per piece.
            String unit = i < 3 ? "元/kg" : "元/个";
            waitRow(market, "￥" + (101 + i) + ".00" + unit);
            // Switches the market to its ask-buy tab; list() follows whichever fragment is added
            // and not hidden.
            market.findViewById(R.id.ask_buy_info_tv).performClick();
            waitRow(market, "￥" + (201 + i) + ".00" + unit);
        }

        // 金属余料: the thickness sort and the filter's keyword and price range.
        FragmentActivity metal = (FragmentActivity) openFromGrid(home, 1);
        // The supply tab is shown by default here, so this is the supply fragment that owns the
        // filter popup.
        Fragment supply = shownFragment(metal);
        // Read by reflection so the test can type into the popup's fields without finding them in
        // the window.
        PopupMetalSupplyFilterBinding filter = field(supply, "filterBinding");
        waitRow(metal, "￥101.00元/kg");
        AppTestSupport.seen(metal.findViewById(R.id.supply_filtrate_layout)).performClick();
        filter.keyWordEt.setText("J1批次");
        filter.succeedBtn.performClick();
        // The keyword leaves just the two J1 metal supplies released above, at ￥101 (thickness 1)
        // and ￥99 (thickness 6). Listings of other tests carry other batch words.
        waitFrames("the J1 listings", () -> list(metal).getChildCount() == 2);
        // The first tap sorts by thickness ascending and the second descending, so the top row
        // goes from ￥101 to ￥99.
        metal.findViewById(R.id.supply_ply_tv).performClick();
        waitFrames("thinnest first", () -> rowPrice(list(metal), 0).equals("￥101.00元/kg"));
        metal.findViewById(R.id.supply_ply_tv).performClick();
        waitFrames("thickest first", () -> rowPrice(list(metal), 0).equals("￥99.00元/kg"));
        // The keyword stays set. With a minimum of 100, ￥99 drops out and only ￥101 remains, one
        // row.
        filter.priceMinEt.setText("100");
        filter.succeedBtn.performClick();
        waitFrames("the price range", () -> list(metal).getChildCount() == 1
                && rowPrice(list(metal), 0).equals("￥101.00元/kg"));
        // Agrees with the stock of 10 that release sends for the single row left.
        assertEquals("总库存：10kg", text(metal, R.id.repertory_tv));

        // Made anew (the phone turned), the market keeps the tab on show and one list a tab.
        ActivityController<MetalOddmentsActivity> turned =
                Robolectric.buildActivity(MetalOddmentsActivity.class, metal.getIntent()).setup();
        // The ask-buy tab is chosen before recreating, so the check below shows the tab on show
        // survives, not merely the default one.
        turned.get().findViewById(R.id.ask_buy_info_tv).performClick();
        // Destroys and rebuilds the activity through its saved state, as a rotation does.
        FragmentActivity remade = turned.recreate().get();
        // Exactly two means the restored fragments were reused rather than a fresh pair added on
        // top of them.
        assertEquals(2, remade.getSupportFragmentManager().getFragments().size());
        assertTrue(shownFragment(remade) instanceof MetalAskBuyFragment);
    }

    @Test
    public void releaseAMetalSupplyThatThenShowsInItsMarketDetailAndMine() throws Exception {
        AppTestSupport.backend();
        // The phone is kept because certify and the backend lookups below identify the user by it;
        // at this point the user is not certified.
        String phone = AppTestSupport.loggedInUser(Accounts.PERSON, "钱七");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentActivity market = (FragmentActivity) openFromGrid(home, 1);
        // Not yet certified: the "+" meets the certification gate.
        AppTestSupport.seen(market.findViewById(R.id.add)).performClick();
        waitFrames("the gate", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.content1) != null);
        assertEquals("您还未认证,完成认证.您可以发布信息", text(ShadowDialog.getLatestDialog().findViewById(R.id.content1)));
        // The same market screen is reused below, so the user is certified and given an address
        // before its "+" is tapped again.
        ShadowDialog.getLatestDialog().dismiss();
        certify(phone, "钱七");
        // One address exactly, so the address picker later has a single row to tap.
        addAddress("钱七");

        AppTestSupport.seen(market.findViewById(R.id.add)).performClick();
        // Screens the list started meanwhile (none of them the form, request code 0) are passed over.
        waitFrames("the release form", () -> {
            // peek leaves the intent queued; only intents with another request code are consumed,
            // so the form's intent stays for startedForResult below.
            ShadowActivity.IntentForResult next = shadowOf(market).peekNextStartedActivityForResult();
            if (next != null && next.requestCode != 0) {
                shadowOf(market).getNextStartedActivityForResult();
            }
            return next != null && next.requestCode == 0;
        });
        final Activity form = startedForResult(market, 0);
        // The form opened from this market preselects its area, so the market's own type reaches
        // the release.
        assertEquals("余料区", text(form, R.id.select_category));
        form.findViewById(R.id.affirm_btn).performClick();
        // Submitting without a category is refused with this toast before anything is sent.
        assertEquals("请选择商品分类", ShadowToast.getTextOfLatestToast());

        // Category: first level, then second (request code 104), handed back as the pick (105).
        form.findViewById(R.id.classify_tv).performClick();
        final Activity classify = startedForResult(form, 105);
        final RecyclerView roots = (RecyclerView) classify.findViewById(R.id.recycler_view);
        // The first three rows are the metal roots; the first, 不锈钢, opens its leaves.
        waitFrames("the categories", () -> names(roots, R.id.item_second_tv).equals(Arrays.asList("不锈钢", "碳钢", "铝材")));
        roots.getChildAt(0).performClick();
        Activity leaves = startedForResult(classify, 104);
        waitFrames("the leaves", () -> ((RecyclerView) leaves.findViewById(R.id.recycler_view)).getChildCount() == 3);
        ((RecyclerView) leaves.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Results are handed back innermost first: classify is waited on to close only after it
        // has received the leaf, so this order must hold.
        returned(classify, leaves);
        returned(form, classify);
        assertEquals("304不锈钢板", text(form, R.id.classify_tv));
        // The reference price comes with the picked leaf and is shown read-only.
        assertEquals("￥9.60", text(form, R.id.reference_price_tv));

        // 购买 / 供应, 不规则, 不可切割: each pair is one choice.
        AppTestSupport.seen(form.findViewById(R.id.ask_buy_rb)).performClick();
        assertFalse(((CompoundButton) form.findViewById(R.id.supply_rb)).isChecked());
        AppTestSupport.seen(form.findViewById(R.id.supply_rb)).performClick();
        AppTestSupport.seen(form.findViewById(R.id.no_rule_rb)).performClick();
        AppTestSupport.seen(form.findViewById(R.id.no_cut_rb)).performClick();
        assertFalse(((CompoundButton) form.findViewById(R.id.rule_rb)).isChecked());
        assertFalse(((CompoundButton) form.findViewById(R.id.can_cut_rb)).isChecked());
        type(form, R.id.thickness_et, "2");
        type(form, R.id.breadth_et, "1000");
        type(form, R.id.length_et, "2000");
        form.findViewById(R.id.surface_treatment_tv).performClick();
        Activity surface = startedForResult(form, 111);
        waitFrames("the treatments", () -> ((RecyclerView) surface.findViewById(R.id.recycler_view)).getChildCount() == 5);
        ((RecyclerView) surface.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        returned(form, surface);
        assertEquals("拉丝", text(form, R.id.surface_treatment_tv));
        // 一键生成: the description helper's text comes back into the form.
        form.findViewById(R.id.write_describe_tv).performClick();
        Activity describe = startedForResult(form, 135);
        // The helper's binding is read by reflection to fill its first field and press its
        // generate button.
        ActivityMetalOddSupDesBinding helper = field(describe, "binding");
        helper.inc1Ly.etContent1.setText("汽车");
        helper.incGenLy.generateTv.performClick();
        returned(form, describe);
        // The helper builds the sentence around the typed word 汽车.
        assertEquals("此材料是生产汽车剩余的物料。", text(form, R.id.describe_et));
        type(form, R.id.price_et, "8.8");
        type(form, R.id.repertory_et, "500");
        type(form, R.id.min_quantity_et, "10");
        // Waits for the compressed photo, so the release carries one image (checked below as
        // images.size() == 1).
        pickPhoto(form);
        AppTestSupport.seen(form.findViewById(R.id.select_address_layout)).performClick();
        Activity addresses = startedForResult(form, 107);
        RecyclerView addressRows = (RecyclerView) addresses.findViewById(R.id.recycler_view);
        waitFrames("the address", () -> addressRows.getChildCount() == 1);
        addressRows.getChildAt(0).performClick();
        returned(form, addresses);

        form.findViewById(R.id.affirm_btn).performClick();
        // The form's confirm dialog; its own affirm button sends the release, after which a second
        // dialog reports the match count.
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_btn).performClick();
        waitFrames("the match count", () -> ShadowDialog.getLatestDialog().findViewById(R.id.content1) != null
                && text(ShadowDialog.getLatestDialog().findViewById(R.id.content1)).startsWith("系统自动匹配到"));
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        // Closing the match dialog finishes the form.
        assertTrue(form.isFinishing());

        // The user had no listings before, so index 0 is the one just released.
        Markets.Listing l = AppTestSupport.backend().markets().listingsOf(
                AppTestSupport.backend().accounts().user(phone).id).get(0);
        assertEquals(1, l.saleType);
        assertEquals(Markets.SUPPLY, l.kind);
        // The same id that release() in the detail test sends for a listing named 304不锈钢板, the
        // leaf picked above.
        assertEquals(6, l.categoryId);
        assertEquals(8.8, l.marketPrice, 0);
        assertEquals(500, l.stock);
        assertEquals(3, l.attValueId);
        // isRule and isCut are 0 from 不规则 and 不可切割; contactsName comes from the picked address.
        assertEquals(0, l.isRule);
        assertEquals(0, l.isCut);
        assertEquals("钱七", l.contactsName);
        assertEquals(1, l.images.size());

        // In its market, in its detail and in my listings.
        FragmentActivity again = (FragmentActivity) openFromGrid(home, 1);
        waitRow(again, "￥8.80元/kg");
        RecyclerView rows = list(again);
        // Other tests' listings share this market, so the row is located by its price rather than
        // by position.
        rows.getChildAt(prices(rows).indexOf("￥8.80元/kg")).performClick();
        final Activity detail = next(again);
        waitFrames("the detail", () -> "描述: 此材料是生产汽车剩余的物料。".equals(text(detail, R.id.describe_tv)));
        // Shown because the viewer is the listing's owner.
        assertTrue(detail.findViewById(R.id.my_supply_layout).isShown());
        // Built directly rather than reached by taps; key_type 1 selects the metal markets.
        final Activity mine = Robolectric.buildActivity(MyMetalMarketActivity.class,
                new Intent().putExtra("key_type", 1)).setup().get();
        waitFrames("my listing", () -> ((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildCount() == 1
                && "￥8.80元/kg".equals(text(((RecyclerView) mine.findViewById(R.id.recycler_view)).getChildAt(0), R.id.price_tv)));
    }

    @Test
    public void detailShowsTheListingAndItsActions() throws Exception {
        AppTestSupport.backend();
        long seller = certifiedUser(Accounts.PERSON, "王五");
        // Thickness 2, price 25.5, category 6, which the detail shows as 304不锈钢板 at ￥25.50元/kg.
        long id = release(1, 2, 6, 2, 25.5, "J3批次");
        // Read while the seller is still the logged-in user; the chat started from the detail must
        // carry this id.
        String sellerChat = ShareUtil.getStringValue("easemobuser_id");
        // Kept for its sku, which the order screen must receive.
        Markets.Listing listing = AppTestSupport.backend().markets().listingsOf(seller).get(0);
        // The buyer logs in last, so the detail is seen by someone other than its owner, and
        // favourites are kept under the buyer's id.
        long buyer = certifiedUser(Accounts.COMPANY, "李四");
        // The located point; 8.42km is the distance from it to the listing's 22.54, 114.05 that
        // release sends.
        ShadowAMapLocationClient.place(22.60, 114.10);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentActivity market = (FragmentActivity) openFromGrid(home, 1);
        waitRow(market, "￥25.50元/kg");
        RecyclerView rows = list(market);
        rows.getChildAt(prices(rows).indexOf("￥25.50元/kg")).performClick();
        final Activity detail = next(market);
        waitFrames("the detail", () -> "金属余料详情".equals(text(detail, R.id.title)));
        assertEquals("304不锈钢板", text(detail, R.id.goods_name_tv));
        assertEquals("￥25.50元/kg", text(detail, R.id.supply_price_tv));
        assertEquals("10kg", text(detail, R.id.stock_tv));
        assertEquals("王五", text(detail, R.id.contact_people_tv));
        assertEquals("广东省 深圳市 福田区 科技路1号", text(detail, R.id.address_tv));
        // Thickness, width and length are shown with one decimal in mm: 2, 1000 and 2000 become
        // 2.0, 1000.0 and 2000.0.
        assertEquals("厚:2.0mm　宽:1000.0mm　长:2000.0mm", text(detail, R.id.size_tv));
        assertEquals("表面处理: 2B", text(detail, R.id.category_tv));
        assertEquals("8.42km", text(detail, R.id.distance_tv));

        // The photos page by page, from the one tapped.
        ViewGroup banner = (ViewGroup) detail.findViewById(R.id.convenientBanner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        Activity photos = next(detail);
        // release sends two image paths, so tapping the first page opens the viewer at 1/2.
        assertEquals("1/2", text(photos, R.id.title));
        // The way there on the map, from where the user was located.
        detail.findViewById(R.id.distance_tv).performClick();
        // The map screen was started for a result; it is built from that intent, and the result is
        // never handed back.
        Activity route = Robolectric.buildActivity(MapRouteActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("距离约8.42km", text(route, R.id.distance_tv));

        detail.findViewById(R.id.collect_tv).performClick();
        // Both sides are waited on: the backend's record and the icon the reply set.
        AppTestSupport.waitFor("the favourite", () -> AppTestSupport.backend().markets().isFavourite(buyer, id)
                && favouriteIcon(detail) == R.drawable.icon_collection_40);
        detail.findViewById(R.id.collect_tv).performClick();
        AppTestSupport.waitFor("no favourite", () -> !AppTestSupport.backend().markets().isFavourite(buyer, id));
        detail.findViewById(R.id.share_tv).performClick();

        detail.findViewById(R.id.chat_tv).performClick();
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(sellerChat, chat.getStringExtra("userId"));

        // The "+" opens a dialog whose release button starts the report screen for this listing's
        // id.
        AppTestSupport.seen(detail.findViewById(R.id.add)).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.release_btn).performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(id, report.getLongExtra("key_id", 0));

        // 立即购买: the quantity popup, then the order for this listing.
        detail.findViewById(R.id.affirm_btn).performClick();
        // The popup binding is read by reflection; its quantity starts at 1 and one tap of add
        // makes it 2, shown as x2 on the order.
        final PopupBuyNowBinding buy = field(detail, "popupBinding");
        waitFrames("the buy popup", () -> buy.getRoot().isShown());
        assertEquals("1", buy.number.getText().toString());
        AppTestSupport.seen(buy.add).performClick();
        buy.affirmBtn.performClick();
        final Activity order = next(detail);
        assertEquals(ConfirmOrderActivity.class, order.getClass());
        assertEquals(listing.sku, order.getIntent().getStringExtra("key_sku_id"));
        assertEquals("x2", text(order, R.id.goods_num_tv));
    }

    @Test
    public void aSellerAnswersAnAskBuyWithAnOldSupplyAndANewOne() throws Exception {
        AppTestSupport.backend();
        long buyer = certifiedUser(Accounts.COMPANY, "孙八");
        // The buyer's ask-buy (kind 1) in the 电子余料 market, sale type 4.
        long ask = release(4, 1, 52, 0, 401, "J4批次");
        long seller = certifiedUser(Accounts.PERSON, "周九");
        // The seller's existing supply in the same market, which is offered first.
        long old = release(4, 2, 52, 0, 402, "J4批次");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentActivity market = (FragmentActivity) openFromGrid(home, 4);
        market.findViewById(R.id.ask_buy_info_tv).performClick();
        waitRow(market, "￥401.00元/个");
        RecyclerView rows = list(market);
        rows.getChildAt(prices(rows).indexOf("￥401.00元/个")).performClick();
        final Activity detail = next(market);
        waitFrames("the ask-buy", () -> "电子余料详情".equals(text(detail, R.id.title)));
        assertTrue(detail.findViewById(R.id.ask_buy_layout).isShown());

        // 从已发布的供应选择: one of the seller's supplies of this market, offered to the buyer.
        detail.findViewById(R.id.ask_affirm_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        final Activity mine = next(detail);
        final RecyclerView mineRows = (RecyclerView) mine.findViewById(R.id.recycler_view);
        // Exactly the seller's one supply, ￥402, is offered for choice.
        waitFrames("my supplies", () -> prices(mineRows).equals(Arrays.asList("￥402.00元/个")));
        mineRows.getChildAt(0).performClick();
        final Activity offer = next(mine);
        waitFrames("the supply", () -> "电子余料详情".equals(text(offer, R.id.title)));
        assertTrue(offer.findViewById(R.id.release_supply_btn).isShown());
        offer.findViewById(R.id.release_supply_btn).performClick();
        waitFrames("the offer", offer::isFinishing);
        // The offer is confirmed by toast once the supply screen finishes.
        assertEquals("发起供应消息成功", ShadowToast.getTextOfLatestToast());

        // 重新发布一个新的供应: released for the ask-buy, placed on the map, and offered too.
        detail.findViewById(R.id.ask_affirm_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        final ReleaseElectronSupplyActivity form = (ReleaseElectronSupplyActivity) next(detail);
        form.findViewById(R.id.address_tv).performClick();
        // The region data is waited for, with the wheel at rest, before the popup's finish button
        // takes the region.
        waitFrames("the regions", () -> form.mGetCountyResponseBean != null && !form.isScroll);
        form.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        form.findViewById(R.id.select_detail_address_tv).performClick();
        // The map picker returns with request code 116; a down and up at one point picks a place,
        // and a second of looper time lets the map handle it.
        Activity map = startedForResult(form, 116);
        View mapView = map.findViewById(R.id.map_view);
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 120, 140, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 120, 140, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(map, R.id.name_et, "二号仓库");
        map.findViewById(R.id.affirm_btn).performClick();
        returned(form, map);
        form.findViewById(R.id.classify_tv).performClick();
        Activity classify = startedForResult(form, 105);
        // The electronic roots are two; the second root's second leaf becomes the product name
        // 存储芯片 checked below.
        waitFrames("the categories", () -> ((RecyclerView) classify.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) classify.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        Activity leaves = startedForResult(classify, 104);
        waitFrames("the leaves", () -> ((RecyclerView) leaves.findViewById(R.id.recycler_view)).getChildCount() == 2);
        ((RecyclerView) leaves.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        returned(classify, leaves);
        returned(form, classify);
        type(form, R.id.brand_et, "兆易");
        type(form, R.id.part_number_et, "GD25Q64");
        type(form, R.id.model_et, "GD25Q64CSIG");
        type(form, R.id.manufacturers_et, "SOP8");
        type(form, R.id.describe_et, "原装现货");
        type(form, R.id.price_et, "403");
        type(form, R.id.repertory_et, "100");
        type(form, R.id.min_quantity_et, "5");
        type(form, R.id.phone_et, "13800000007");
        pickPhoto(form);
        form.findViewById(R.id.affirm_btn).performClick();
        waitFrames("the new supply offered", form::isFinishing);

        // Offers to the buyer come in the order made: the old supply first, then the new one.
        List<Markets.Offer> offers = AppTestSupport.backend().markets().offersTo(buyer);
        assertEquals(2, offers.size());
        assertEquals(old, offers.get(0).supplyId);
        // The seller's second listing is the one just released, the old supply being first.
        Markets.Listing fresh = AppTestSupport.backend().markets().listingsOf(seller).get(1);
        assertEquals(fresh.id, offers.get(1).supplyId);
        assertEquals(ask, offers.get(1).askId);
        assertEquals("存储芯片", fresh.productName);
        assertEquals("GD25Q64CSIG", fresh.productCode);
        // The region picked from the popup followed by the name typed on the map.
        assertEquals("广东省 深圳市 福田区 二号仓库", fresh.saleAddress);
        assertTrue(fresh.gpsW != 0 && fresh.gpsJ != 0);
    }

    @Test
    public void myListingsByTabAndSortAreEditedAndDeleted() throws Exception {
        AppTestSupport.backend();
        certifiedUser(Accounts.PERSON, "吴十");
        // Two electronic supplies at 501 and 502 and one ask-buy at 503; metal 余料 supplies at 504
        // (thickness 1) and 505 (thickness 5); one 特价 at 506.
        release(4, 2, 51, 0, 501, "J5批次");
        release(4, 2, 51, 0, 502, "J5批次");
        release(4, 1, 51, 0, 503, "J5批次");
        release(1, 2, 7, 1, 504, "J5批次");
        release(1, 2, 7, 5, 505, "J5批次");
        release(2, 2, 7, 3, 506, "J5批次");
        ActivityController<MyElectronMarketActivity> controller = Robolectric.buildActivity(MyElectronMarketActivity.class,
                new Intent().putExtra("key_type", 4)).setup();
        final MyElectronMarketActivity mine = controller.get();
        final RecyclerView rows = (RecyclerView) mine.findViewById(R.id.recycler_view);
        // Newest first, so ￥502 leads.
        waitFrames("my supplies", () -> prices(rows).equals(Arrays.asList("￥502.00元/个", "￥501.00元/个")));
        mine.findViewById(R.id.ask_buy_info_tv).performClick();
        // Ask-buy rows carry their price in price_tv2, so names() reads them rather than prices().
        waitFrames("my ask-buys", () -> names(rows, R.id.price_tv2).equals(Arrays.asList("￥503.00元/个")));
        mine.findViewById(R.id.supply_info_tv).performClick();
        waitFrames("my supplies again", () -> prices(rows).size() == 2);

        // Edit: the detail's 编辑 opens the release form filled with the listing.
        rows.getChildAt(1).performClick();
        final Activity detail = next(mine);
        waitFrames("my supply's detail", () -> "电子余料详情".equals(text(detail, R.id.title)));
        assertTrue(detail.findViewById(R.id.my_supply_layout).isShown());
        detail.findViewById(R.id.my_edit_btn).performClick();
        Activity form = startedForResult(detail, 121);
        assertEquals("电子市场修改", text(form, R.id.title));
        // The form is filled from the listing, its price shown as the double's text "501.0".
        assertEquals("501.0", text(form, R.id.price_et));
        type(form, R.id.price_et, "511");
        form.findViewById(R.id.affirm_btn).performClick();
        // The edit is sent only through the confirm dialog's affirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.affirm_btn).performClick();
        returned(detail, form);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        waitFrames("the new price", () -> "￥511.00元/个".equals(text(detail, R.id.supply_price_tv)));

        // Delete the other one; the list follows when the screen comes back.
        controller.pause().resume();
        waitFrames("the edited row", () -> prices(rows).equals(Arrays.asList("￥502.00元/个", "￥511.00元/个")));
        // Row 0 is now the ￥502 supply, which is deleted.
        rows.getChildAt(0).performClick();
        final Activity other = next(mine);
        waitFrames("its detail", () -> "电子余料详情".equals(text(other, R.id.title)));
        other.findViewById(R.id.my_delete_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFrames("the delete", other::isFinishing);
        controller.pause().resume();
        waitFrames("one supply left", () -> prices(rows).equals(Arrays.asList("￥511.00元/个")));

        // 我的金属市场, by market (余料, 特价, 团购): newest first, or by thickness.
        final Activity metal = Robolectric.buildActivity(MyMetalMarketActivity.class,
                new Intent().putExtra("key_type", 1)).setup().get();
        final RecyclerView metalRows = (RecyclerView) metal.findViewById(R.id.recycler_view);
        waitFrames("newest first", () -> prices(metalRows).equals(Arrays.asList("￥505.00元/kg", "￥504.00元/kg")));
        metal.findViewById(R.id.supply_ply_tv).performClick();
        // By thickness ascending: 504 (1) before 505 (5).
        waitFrames("thinnest first", () -> prices(metalRows).equals(Arrays.asList("￥504.00元/kg", "￥505.00元/kg")));
        // In this screen the second tab lists the 特价 market, where the only listing is ￥506.
        metal.findViewById(R.id.ask_buy_info_tv).performClick();
        waitFrames("my 特价", () -> prices(metalRows).equals(Arrays.asList("￥506.00元/kg")));
    }

    @Test
    public void bazaarTabPicksACategoryAndOpensItsMarket() throws Exception {
        AppTestSupport.backend();
        certifiedUser(Accounts.PERSON, "赵六");
        // Two electronic supplies in categories 41 and 42, told apart by price.
        release(4, 2, 41, 0, 301, "J6批次");
        release(4, 2, 42, 0, 302, "J6批次");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.radio_bazaar).performClick();
        // Waits until the 集市 tab's views exist before looking them up.
        waitFrames("the 集市 tab", () -> home.findViewById(R.id.bazaar_second_level) != null);
        final RecyclerView second = (RecyclerView) home.findViewById(R.id.bazaar_second_level);
        final RecyclerView third = (RecyclerView) home.findViewById(R.id.bazaar_three_level);
        waitFrames("the metal categories", () -> names(second, R.id.item_second_tv).equals(Arrays.asList("不锈钢", "碳钢", "铝材"))
                && names(third, R.id.item_bazaar_tv).equals(Arrays.asList("304不锈钢板", "201不锈钢板", "管材")));
        // The second root, 碳钢, replaces the grid with its own leaves.
        second.getChildAt(1).performClick();
        waitFrames("碳钢's grid", () -> names(third, R.id.item_bazaar_tv).equals(Arrays.asList("冷轧板", "镀锌板", "角铁")));

        home.findViewById(R.id.bazaar_electronic_excess_stock).performClick();
        waitFrames("the electronic categories", () -> names(second, R.id.item_second_tv).equals(Arrays.asList("阻容感", "集成电路"))
                && names(third, R.id.item_bazaar_tv).equals(Arrays.asList("贴片电阻", "电解电容")));
        // The first leaf opens the 电子余料 market for that category. The exact-list check holds only
        // if the list is filtered to it, since sale type 4 also holds the ￥302 listing of category
        // 42.
        third.getChildAt(0).performClick();
        FragmentActivity market = (FragmentActivity) next(home);
        assertEquals("电子余料", text(market, R.id.title));
        waitRow(market, "￥301.00元/个");
        assertEquals(Arrays.asList("￥301.00元/个"), prices(list(market)));
    }

    // ---- the user's setup through the backend ----

    /**
     * Registers and logs in a user and certifies them as the certification screens do (a
     * complete PostAuthentication is approved); stores is_attestation "7" as the screens do. The
     * platform's group-purchase qualification, which no screen asks for, is given by code here.
     * Returns the user's id.
     */
    private static long certifiedUser(int type, String nick) throws Exception {
        // Certifies the user that loggedInUser has just registered and logged in.
        return certify(AppTestSupport.loggedInUser(type, nick), nick);
    }

    private static long certify(String phone, String nick) throws Exception {
        // Sent with the logged-in user's token, so the user certified is whoever logged in last.
        post("/common/APILogin/PostAuthentication", "name", nick, "phone", phone, "regionId", 440304,
                "address", "科技路1号", "imgRoute", "/upload/id.png", "companyName", "测试五金厂",
                "businessPhoto", "/upload/licence.png", "ShopGpsWVal", 22.54, "shopGpsJVal", 114.05);
        ShareUtil.setValue("is_attestation", "7");
        // Set on the backend's own user record rather than by request, and mirrored to the app in
        // ShareUtil on the next line.
        AppTestSupport.backend().accounts().user(phone).isGroupPurchase = true;
        ShareUtil.setValue("is_group_purchase", "true");
        long id = AppTestSupport.backend().accounts().user(phone).id;
        // The user's id is stored as text under shop_id.
        ShareUtil.setValue("shop_id", "" + id);
        return id;
    }

    /**
     * A listing of the logged-in user, as the release screens send it: 10 (kg or pieces), the
     * given thickness and price, a photo, placed in 福田区. Returns its id.
     */
    private static long release(int saleType, int kind, long categoryId, double thickness, double price,
                                String description) throws Exception {
        // Fixed values for every listing: isRule and isCut "1", width 1000, length 2000, stock 10,
        // two images. productCode is "M" plus the double, so price 101 gives "M101.0".
        JsonObject reply = post("/common/APILogin/PostAddProduct", "saleType", saleType, "kind", kind,
                "categoryId", categoryId, "isRule", "1", "isCut", "1", "thickness", thickness, "width", 1000,
                "length", 2000, "shortDescription", description, "imagePath", "/upload/a.png,/upload/b.png",
                "marketPrice", price, "stock", 10, "saleLimitCount", 1, "name", "王五", "phone", "13800000008",
                "IsTax", "1", "attValueId", 1, "saleRegion", 440304, "shopGpsWVal", 22.54, "shopGpsJVal", 114.05,
                "saleAddress", "广东省 深圳市 福田区 科技路1号", "endDate", "2099-12-31", "label", "国巨",
                "materialNumber", "RC0603", "productCode", "M" + price, "manufacturer", "0603");
        // The new listing's id is read from list.productId in the reply.
        return reply.getAsJsonObject("list").get("productId").getAsLong();
    }

    /**
     * An address of the logged-in user in 福田区, as NewAddressActivity sends it.
     */
    private static void addAddress(String name) throws Exception {
        // Marked as default and placed at the same coordinates that release and certify send.
        post("/common/APILogin/PostAddUserAddress", "shipTo", name, "phone", "13800000009", "regionId", 440304,
                "address", "科技路1号", "isdefault", "true", "gpsWVal", 22.54, "gpsJVal", 114.05);
    }

    /**
     * Posts the params with the logged-in user's token; the reply must be a success.
     */
    private static JsonObject post(String path, Object... params) throws Exception {
        JsonObject body = new JsonObject();
        // The token comes from ShareUtil, so the request acts as the currently logged-in user.
        body.addProperty("token", ShareUtil.getStringValue("token"));
        // Params alternate between name and value. Names must be Strings, and values Numbers or
        // Strings; any other type fails the cast. For example, "stock", 10 adds the number 10,
        // while "isRule", "1" adds the string "1".
        for (int i = 0; i < params.length; i += 2) {
            Object v = params[i + 1];
            if (v instanceof Number) {
                body.addProperty((String) params[i], (Number) v);
            } else {
                body.addProperty((String) params[i], (String) v);
            }
        }
        // A synchronous call on the test thread, so the reply is in hand before the helper
        // returns.
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString())).build();
        JsonObject reply = new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject();
        // Any status other than 1 fails the test, with the path and the backend's msg in the
        // message.
        assertEquals(path + ": " + reply.get("msg"), 1, reply.get("status").getAsInt());
        return reply;
    }

    // ---- screens ----

    /**
     * Taps the home grid's cell and builds the screen it starts.
     */
    private static Activity openFromGrid(HomeActivity home, int cell) {
        GridView grid = (GridView) home.findViewById(R.id.home_classify_grid_view);
        // The grid's child at that position is clicked as item position and id alike; next() then
        // pops the intent the tap started.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        return next(home);
    }

    /**
     * Builds the screen the last one started.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from) {
        // Consumes the next started intent. With none queued, intent is null and the call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component; the cast to T is unchecked, so a wrong
            // T fails only where the caller uses it.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The screen the last one started for a result, with that request code, built from its intent.
     */
    private static Activity startedForResult(Activity from, int requestCode) throws Exception {
        // Consumes the next for-result intent; the code assertion makes any out-of-order pop fail
        // here.
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        Class<? extends Activity> screen = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next.intent).setup().get();
    }

    /**
     * Waits for a screen to close, and hands its result back to the screen that started it.
     */
    private static void returned(Activity to, final Activity from) throws Exception {
        waitFrames(from.getClass().getSimpleName() + " to close", from::isFinishing);
        // The closed screen was built from the very intent its starter recorded, so passing
        // getIntent() lets receiveResult find the original request code.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * Picks a photo in the form's grid (the picker hands back a file) and waits for it to be
     * compressed.
     */
    private static void pickPhoto(final Activity form) throws Exception {
        RecyclerView grid = (RecyclerView) form.findViewById(R.id.photos_recycler_view);
        // A real touch in the grid's first cell, rather than performClick, starts the photo
        // picker.
        tap(grid.getChildAt(0));
        File photo = new File(form.getCacheDir(), "goods.png");
        // The path is relative to the working directory; the copy stands in for the file a picker
        // hands back.
        Files.copy(Paths.get("stubs/server/data/images", "slide1.png"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo.getAbsolutePath());
        // The picker's result is handed back with the copied file as the only selected photo.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        // The form's list of compressed paths, read by reflection; it is the same list object, so
        // its size is polled as it fills.
        final List<String> compressed = field(form, "imagepathUrls");
        AppTestSupport.waitFor("the compressed photo", () -> compressed.size() == 1);
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        // One pixel inside the view's top-left corner, in the parent's coordinates.
        float x = view.getLeft() + 1;
        float y = view.getTop() + 1;
        ViewGroup parent = (ViewGroup) view.getParent();
        // Dispatched to the parent, so the parent's own touch handling routes the down and up to
        // the child.
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static Fragment shownFragment(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The first fragment that is added and not hidden, in the fragment manager's order,
            // counts as the tab on show.
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no fragment on show");
    }

    /**
     * The list of the tab on show.
     */
    private static RecyclerView list(FragmentActivity screen) {
        // Each tab's fragment has its own recycler_view, so the id is looked up inside the shown
        // fragment's view.
        return (RecyclerView) shownFragment(screen).getView().findViewById(R.id.recycler_view);
    }

    /**
     * Waits for a row of that price in the list of the tab on show.
     */
    private static void waitRow(final FragmentActivity screen, final String price) throws Exception {
        waitFrames("a row of " + price, () -> prices(list(screen)).contains(price));
    }

    private static List<String> prices(RecyclerView rows) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add(rowPrice(rows, i));
        }
        return list;
    }

    private static List<String> names(RecyclerView rows, int id) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            list.add(text(rows.getChildAt(i), id));
        }
        return list;
    }

    private static String rowPrice(RecyclerView rows, int row) {
        // Expects every row to have a price_tv; a row without one fails on the null.
        return ((TextView) rows.getChildAt(row).findViewById(R.id.price_tv)).getText().toString();
    }

    /**
     * Waits while letting the main looper's clock run, so layouts happen.
     */
    private static void waitFrames(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(what, () -> {
            // Each poll advances main-looper time by 50 ms before checking, so posted work and
            // layouts run in between.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // Looks only at the runtime class's own fields, so a field declared in a superclass is not
        // found.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The favourite icon the detail shows (0 until a reply set one).
     */
    private static int favouriteIcon(Activity detail) {
        android.graphics.drawable.Drawable top =
                ((TextView) detail.findViewById(R.id.collect_tv)).getCompoundDrawables()[1];
        return top == null ? 0 : shadowOf(top).getCreatedFromResId();
    }
}
