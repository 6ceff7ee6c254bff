/*
 * Robolectric tests that drive the app's real screens: searching from home, the centre button's
 * quick-post sheet, and the broadcast sent when a push notification is opened. Each test first
 * prepares a backend and a logged-in user through AppTestSupport, then clicks views and follows
 * the started intents. The helper next() turns the last intent a screen started into a built
 * activity, so each click is followed by exactly one next() call. waitFrames() advances the main
 * looper's clock in 50 ms steps until a condition holds, because list rows only exist once layout
 * has run. releaseMetal() posts listings with the token ShareUtil holds, so a user must be set up
 * before it runs.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zensatro.feipeng.activity.ElectronMarketReleaseActivity;
import com.zensatro.feipeng.activity.ElectronOddmentsActivity;
import com.zensatro.feipeng.activity.FactoryRegisterActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.LogisticalRegisterActivity;
import com.zensatro.feipeng.activity.LogisticsMarketReleaseActivity;
import com.zensatro.feipeng.activity.MetalMarketReleaseActivity;
import com.zensatro.feipeng.activity.MetalOddmentsActivity;
import com.zensatro.feipeng.activity.MyMessageActivity;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.activity.ProcessMarketReleaseActivity;
import com.zensatro.feipeng.activity.QuickPostActivity;
import com.zensatro.feipeng.activity.SearchActivity;
import com.zensatro.feipeng.activity.SupplyDetailActivity;
import com.zensatro.feipeng.fragment.NullFragment;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.util.ShareUtil;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Search from the home tab's bar, the quick-post sheet of the centre button, and the
 * screens an opened push notification leads to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class SearchPostPushTest {

    @Test
    public void searchOpensTheTabsMarketFilteredAndKeepsTheHistory() throws Exception {
        // The backend and a certified user come first, since releaseMetal reads the stored token
        // and search results come from the server.
        AppTestSupport.backend();
        AppTestSupport.certifiedUser(Accounts.PERSON);
        // Two supplies are released so that filtering can be seen: only the one whose description
        // matches the keyword may appear.
        releaseMetal("S13甲批次", 31.5);
        releaseMetal("另一批", 32.5);
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        SearchActivity search = openSearch(home);
        // Every tab is an empty NullFragment; the first-time guidance shows once.
        ViewPager pager = (ViewPager) search.findViewById(R.id.view_pager);
        // The pager holds one page per market tab, seven in all.
        assertEquals(7, pager.getAdapter().getCount());
        assertTrue(((FragmentActivity) search).getSupportFragmentManager().getFragments().get(0) instanceof NullFragment);
        assertTrue(search.findViewById(R.id.guidance_iv).isShown());
        search.findViewById(R.id.guidance_iv).performClick();
        assertFalse(search.findViewById(R.id.guidance_iv).isShown());

        // 金属余料 (the first tab): a typed keyword opens that market filtered by it.
        typeSearch(search, "S13甲批次");
        // Pressing search on the first tab started the metal market, and next() builds it with
        // that intent so the keyword reaches it.
        final FragmentActivity metal = (FragmentActivity) next(search);
        assertEquals(MetalOddmentsActivity.class, metal.getClass());
        // The row's price is shown with two decimals, so 31.5 becomes "￥31.50元/kg". The list must
        // hold only this row, which means the 32.5 supply was filtered out.
        waitFrames("the filtered list", () -> prices(metal).equals(Arrays.asList("￥31.50元/kg")));
        // Typing "钢" and then the first keyword again checks ordering and duplicates. The repeated
        // keyword must move to the front instead of being added twice.
        typeSearch(search, "钢");
        typeSearch(search, "S13甲批次");
        // The searches above queued their intents on this screen. Dropping them keeps later
        // getNextStartedActivity calls from returning those stale intents.
        shadowOf(search).clearNextStartedActivities();

        // Back on search: the keywords newest first, once each, and no guidance.
        search = openSearch(home);
        assertFalse(search.findViewById(R.id.guidance_iv).isShown());
        // The lambda needs a final reference, and search is reassigned below.
        final SearchActivity again = search;
        waitFrames("the history", () -> history(again).equals(Arrays.asList("S13甲批次", "钢")));

        // 电子余料: its hot words; a hot word and a history row search that market.
        tabs(search).getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) search.findViewById(R.id.view_pager)).getCurrentItem());
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.hot_search_layout);
        assertEquals("电容", ((TextView) hot.getChildAt(0)).getText().toString());
        hot.getChildAt(0).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ElectronOddmentsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("电容", opened.getStringExtra("key_key_word"));
        // The electronics market is opened with type 4, as the assertion expects.
        assertEquals(4, opened.getIntExtra("key_type", 0));
        // History is newest first, ["S13甲批次", "钢"], so row 1 is "钢". Searching from it must open
        // the current tab's market.
        historyRows(search).getChildAt(1).performClick();
        opened = shadowOf(search).getNextStartedActivity();
        assertEquals(ElectronOddmentsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("钢", opened.getStringExtra("key_key_word"));

        // Clearing empties the history, also for the next visit.
        search.findViewById(R.id.clear_history_tv).performClick();
        // With the history cleared, the clear button is no longer shown.
        assertFalse(search.findViewById(R.id.clear_history_tv).isShown());
        assertEquals(0, historyRows(search).getAdapter().getItemCount());
        // A new visit to search must also show no history rows.
        search = openSearch(home);
        assertEquals(0, historyRows(search).getAdapter().getItemCount());
    }

    @Test
    public void quickPostCellsOpenTheirReleaseScreensOnceCertified() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.loggedInUser(Accounts.PERSON);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // post_iv is the centre button; clicking it starts the quick-post sheet.
        AppTestSupport.seen(home.findViewById(R.id.post_iv)).performClick();
        Activity post = next(home);
        assertEquals(QuickPostActivity.class, post.getClass());
        // Not certified: a cell shows the certification popup and opens nothing.
        cells(post).performItemClick(null, 0, 0);
        assertEquals("您还未认证,完成认证.您可以发布信息",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content1)).getText().toString());
        // A null result means the uncertified click started no screen.
        assertNull(shadowOf(post).getNextStartedActivity());

        // Once certified, the sheet is opened again so it reflects the new state.
        AppTestSupport.certifiedUser(Accounts.PERSON);
        AppTestSupport.seen(home.findViewById(R.id.post_iv)).performClick();
        post = next(home);
        // screens and titles are parallel arrays indexed by cell position. Cells 1 and 2 share the
        // electronics form, cells 0 and 3 share the metal form, and cells 6 and 7 both show the
        // logistics title.
        Class<?>[] screens = {MetalMarketReleaseActivity.class, ElectronMarketReleaseActivity.class,
                ElectronMarketReleaseActivity.class, MetalMarketReleaseActivity.class, ProcessMarketReleaseActivity.class,
                FactoryRegisterActivity.class, LogisticalRegisterActivity.class, LogisticsMarketReleaseActivity.class};
        String[] titles = {"金属市场发布", "电子市场发布", "配件耗材发布", "金属市场发布", "采购信息发布",
                "加工工厂发布", "物流市场发布", "物流市场发布"};
        for (int i = 0; i < titles.length; i++) {
            // Each click starts one screen, and next(post) takes it off the queue at once, so the
            // intent checked always belongs to cell i.
            cells(post).performItemClick(null, i, i);
            Activity release = next(post);
            assertEquals(screens[i], release.getClass());
            assertEquals(titles[i], ((TextView) release.findViewById(R.id.title)).getText().toString());
        }
        // 团购材料 is the metal form's group purchase (sale type 3).
        cells(post).performItemClick(null, 3, 3);
        // Cell 3 opens the same metal form as cell 0 but passes 3 as key_type_id.
        assertEquals(3, shadowOf(post).getNextStartedActivity().getIntExtra("key_type_id", 0));
    }

    /**
     * Returns the grid of cells on the quick-post sheet.
     */
    private static GridView cells(Activity post) {
        return (GridView) post.findViewById(R.id.home_classify_grid_view);
    }

    @Test
    public void anOpenedNotificationOpensItsListingOrElseTheMessages() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.certifiedUser(Accounts.PERSON);
        // The listing's id, returned by the server, is what the push extras point to.
        long productId = releaseMetal("S13推送批次", 33.5);
        Application app = RuntimeEnvironment.getApplication();

        // A supply's push (category 5, pushType 1 to 4) opens its detail.
        opened(app, "{\"MessageCategore\":5,\"pushType\":\"1\",\"id\":\"" + productId + "\"}");
        // Screens a broadcast receiver starts are recorded on the application's shadow.
        Intent supply = shadowOf(app).getNextStartedActivity();
        assertEquals(SupplyDetailActivity.class.getName(), supply.getComponent().getClassName());
        assertEquals(1, supply.getIntExtra("key_from", 0));
        // The detail screen is built from the push intent so it loads the pushed listing by
        // itself.
        final Activity detail = Robolectric.buildActivity(SupplyDetailActivity.class, supply).setup().get();
        waitFrames("the listing", () -> "￥33.50元/kg".equals(
                ((TextView) detail.findViewById(R.id.supply_price_tv)).getText().toString()));

        // pushType 5: a processing post's detail.
        opened(app, "{\"MessageCategore\":5,\"pushType\":\"5\",\"id\":\"12\"}");
        Intent process = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessDetailActivity.class.getName(), process.getComponent().getClassName());
        // The push id is a string in the JSON, but the screen receives it as a long, 12.
        assertEquals(12L, process.getLongExtra("key_hand_id", 0));
        assertEquals(1, process.getIntExtra("key_from", 0));

        // Any other category: the messages on top of home in a new task (the last started first).
        opened(app, "{\"MessageCategore\":1}");
        // Two screens start for this category, and the message list is taken off the queue before
        // home.
        assertEquals(MyMessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly these two, so home replaces whatever task was running.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
    }

    /**
     * The broadcast JPush sends when the user opens a notification.
     */
    private static void opened(Application app, String extras) {
        // The category is set to the package name so the broadcast reaches the app's receiver for
        // notification opens.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        // Broadcast delivery runs on the main looper, so it is idled before anything reads the
        // started intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the home tab's search bar and builds the search screen it started.
     */
    private static SearchActivity openSearch(HomeActivity home) {
        AppTestSupport.seen(home.findViewById(R.id.search_layout)).performClick();
        return (SearchActivity) next(home);
    }

    private static void typeSearch(Activity search, String keyword) {
        EditText et = (EditText) search.findViewById(R.id.search_et);
        et.setText(keyword);
        // This acts like the keyboard's search key, which goes to the field's editor-action
        // listener.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static ViewGroup tabs(Activity search) {
        // Returns the tab strip, the first child of the tab layout, whose children are the
        // individual tabs.
        return (ViewGroup) ((ViewGroup) search.findViewById(R.id.tab_layout)).getChildAt(0);
    }

    private static RecyclerView historyRows(Activity search) {
        return (RecyclerView) search.findViewById(R.id.history_recycler_view);
    }

    /**
     * Reads only the rows attached to the list. The result is empty until layout has run, which is
     * why callers poll it through waitFrames.
     */
    private static List<String> history(Activity search) {
        List<String> keys = new ArrayList<>();
        RecyclerView rows = historyRows(search);
        for (int i = 0; i < rows.getChildCount(); i++) {
            keys.add(((TextView) rows.getChildAt(i).findViewById(R.id.item_search_history_tv)).getText().toString());
        }
        return keys;
    }

    /**
     * The prices of the rows the market's list on show holds.
     */
    private static List<String> prices(FragmentActivity market) {
        List<String> list = new ArrayList<>();
        for (android.support.v4.app.Fragment f : market.getSupportFragmentManager().getFragments()) {
            // Only the visible fragment is read, so the rows come from the page on show and not
            // from the others held by the fragment manager.
            if (f.isVisible()) {
                RecyclerView rows = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
                for (int i = 0; i < rows.getChildCount(); i++) {
                    list.add(((TextView) rows.getChildAt(i).findViewById(R.id.price_tv)).getText().toString());
                }
            }
        }
        return list;
    }

    /**
     * A metal supply of the logged-in user, as MetalMarketReleaseActivity sends it.
     */
    private static long releaseMetal(String description, double price) throws Exception {
        // Only the description and the price change between calls; every other field is fixed. The
        // new id is read from the response's "list" object.
        return AppTestSupport.post("/common/APILogin/PostAddProduct", "{\"token\":\"" + ShareUtil.getStringValue("token")
                + "\",\"saleType\":1,\"kind\":2,\"categoryId\":31,\"isRule\":\"1\",\"isCut\":\"1\",\"thickness\":1,"
                + "\"width\":1000,\"length\":2000,\"shortDescription\":\"" + description + "\","
                + "\"imagePath\":\"/upload/a.png\",\"marketPrice\":" + price + ",\"stock\":10,\"saleLimitCount\":1,"
                + "\"name\":\"张三\",\"phone\":\"13800000008\",\"IsTax\":\"1\",\"attValueId\":1,\"saleRegion\":440304,"
                + "\"shopGpsWVal\":22.54,\"shopGpsJVal\":114.05,\"saleAddress\":\"广东省 深圳市 福田区 科技路1号\","
                + "\"endDate\":\"2099-12-31\"}").getAsJsonObject("list").get("productId").getAsLong();
    }

    /**
     * Builds the screen the last one started.
     */
    private static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the queue, so each intent is built once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent gives the new screen the extras its starter set.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test instead of surfacing as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits while letting the main looper's clock run, so layouts happen.
     */
    private static void waitFrames(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(what, () -> {
            // The clock advances 50 ms before each check, so posted layouts and callbacks run
            // between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }
}
