/*
 * Drives the home tab's three content paths under Robolectric: industry news, the beginner's guide
 * and the daily market. Each test calls AppTestSupport.backend() before building HomeActivity,
 * waits for lists that fill asynchronously, clicks a row or entry, then builds the activity that
 * click started and checks what it shows. open() reads the next started intent from the activity
 * that was clicked and replays it into a new controller, so each open() must use the screen the
 * click came from. contentOf() and homeBinding() find data-binding roots, and drag() and
 * dragToEnd() send touch sequences that scroll the paged list far enough to load its next page.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zensatro.feipeng.activity.DailyMarketActivity;
import com.zensatro.feipeng.activity.GreenhandActivity;
import com.zensatro.feipeng.activity.GreenhandDetailActivity;
import com.zensatro.feipeng.activity.HeadlineActivity;
import com.zensatro.feipeng.activity.HeadlineDetailActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.databinding.ActivityDailyMarketBinding;
import com.zensatro.feipeng.databinding.ActivityGreenhandBinding;
import com.zensatro.feipeng.databinding.ActivityGreenhandDetailBinding;
import com.zensatro.feipeng.databinding.ActivityHeadlineBinding;
import com.zensatro.feipeng.databinding.ActivityHeadlineDetailBinding;
import com.zensatro.feipeng.databinding.FragmentHomeBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home tab's content: industry news, the beginner's guide and the daily market, each reached
 * from HomeActivity and shown from what the backend replacement holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentTest {

    @Test
    public void industryNewsOpensFromTheHomeTabAndItsList() throws Exception {
        // The backend is set up before HomeActivity is built, because setup() already starts the
        // screen's first loads.
        AppTestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final FragmentHomeBinding homeBinding = homeBinding(home);
        // The list fills after a reply. Waiting for a laid-out child, not just adapter items,
        // ensures getChildAt(0) below returns a view.
        AppTestSupport.waitFor("headlines", () -> homeBinding.recyclerView.getChildCount() > 0);

        // The newest headline opens its detail: title, date and body from PostJournalismDetails.
        homeBinding.recyclerView.getChildAt(0).performClick();
        // open() takes the started intent out of home's queue and checks that it names
        // HeadlineDetailActivity. A later open() on home therefore sees only the intents started
        // after this one.
        HeadlineDetailActivity detail = open(home, HeadlineDetailActivity.class);
        final ActivityHeadlineDetailBinding detailBinding = DataBindingUtil.getBinding(contentOf(detail));
        // An empty title means the article's reply has not arrived yet, so the test polls until
        // the title is non-empty.
        AppTestSupport.waitFor("the article", () -> detailBinding.titleTv.getText().length() > 0);
        assertEquals("行业资讯详情", detailBinding.includeTitleBar.title.getText().toString());
        assertEquals("不锈钢304冷轧价格小幅上涨", detailBinding.titleTv.getText().toString());
        assertEquals("2025-06-06 09:30", detailBinding.timeTv.getText().toString());
        // The body reaches the WebView as data, not as view text, so the check reads what the
        // shadow recorded from loadDataWithBaseURL. contains() allows markup around the phrase.
        assertTrue(shadowOf(detailBinding.webView).getLastLoadDataWithBaseURL().data.contains("镍价走强"));
        assertEquals(View.VISIBLE, detailBinding.includeTitleBar.add.getVisibility());
        AppTestSupport.seen(detailBinding.includeTitleBar.add).performClick();

        // 行业资讯 on the home tab opens the paged list: 10 of the 12 news articles; dragged to its
        // end it loads the rest; a row opens the same detail screen.
        homeBinding.homeHeadlineTv.performClick();
        HeadlineActivity list = open(home, HeadlineActivity.class);
        final ActivityHeadlineBinding listBinding = DataBindingUtil.getBinding(contentOf(list));
        // The adapter is kept so that paging is measured in items rather than laid-out children.
        // The first page holds 10, and the second page adds the remaining 2, for 12.
        final RecyclerView.Adapter rows = listBinding.recyclerView.getAdapter();
        AppTestSupport.waitFor("the first page", () -> rows.getItemCount() == 10);
        // Reaching the end of the list is what makes it request the next page. Without this drag
        // the count would stay at 10.
        dragToEnd(listBinding.recyclerView);
        AppTestSupport.waitFor("the second page", () -> rows.getItemCount() == 12);
        // A second drag lays out the rows that just arrived, so the last child below is the 12th
        // article.
        dragToEnd(listBinding.recyclerView);
        View last = listBinding.recyclerView.getChildAt(listBinding.recyclerView.getChildCount() - 1);
        assertEquals("五月余料交易量回顾", ((TextView) last.findViewById(R.id.title_tv)).getText().toString());
        last.performClick();
        // The row click started an activity from list, so the intent is read from list's shadow,
        // not from home's.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(HeadlineDetailActivity.class.getName(), next.getComponent().getClassName());
        // key_id carries the article id. The default of 0 would show up if the extra were absent,
        // and the last row here has id 12.
        assertEquals(12L, next.getLongExtra("key_id", 0));
    }

    @Test
    public void beginnersGuideOpensFromTheHomeGrid() throws Exception {
        AppTestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        FragmentHomeBinding homeBinding = homeBinding(home);
        // The grid's cells are read straight after setup, with no wait, unlike the recycler lists.
        View cell = homeBinding.homeClassifyGridView.getChildAt(0);
        assertEquals("新手上路", ((TextView) cell.findViewById(R.id.item_home_classify_tv)).getText().toString());
        // performItemClick fires the grid's item listener with position 0 and id 0, as a tap on
        // the first cell would.
        homeBinding.homeClassifyGridView.performItemClick(cell, 0, 0);

        GreenhandActivity guide = open(home, GreenhandActivity.class);
        final ActivityGreenhandBinding guideBinding = DataBindingUtil.getBinding(contentOf(guide));
        // The guide list is expected to lay out exactly 3 rows once its reply arrives.
        AppTestSupport.waitFor("the guide", () -> guideBinding.greenhandRecyclerView.getChildCount() == 3);
        assertEquals("新手上路", guideBinding.includeTitleBar.title.getText().toString());
        View row = guideBinding.greenhandRecyclerView.getChildAt(0);
        assertEquals("新手上路：安全交易流程", ((TextView) row.findViewById(R.id.title_tv)).getText().toString());
        row.performClick();

        // The detail was started from the guide screen, so it is read from guide's shadow.
        GreenhandDetailActivity detail = open(guide, GreenhandDetailActivity.class);
        ActivityGreenhandDetailBinding detailBinding = DataBindingUtil.getBinding(contentOf(detail));
        assertEquals("新手上路详情", detailBinding.includeTitleBar.title.getText().toString());
    }

    @Test
    public void dailyMarketRowOpensThePricesOfItsCategory() throws Exception {
        AppTestSupport.backend();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final FragmentHomeBinding homeBinding = homeBinding(home);
        AppTestSupport.waitFor("daily market", () -> homeBinding.homeDailyMarketRecyclerView.getChildCount() > 0);
        View row = homeBinding.homeDailyMarketRecyclerView.getChildAt(0);
        assertEquals("304不锈钢板", ((TextView) row.findViewById(R.id.goods_name_tv)).getText().toString());
        row.performClick();

        DailyMarketActivity market = open(home, DailyMarketActivity.class);
        final ActivityDailyMarketBinding marketBinding = DataBindingUtil.getBinding(contentOf(market));
        // The prices text is the first child of contentLayout's first child. The cast chain
        // depends on that layout shape.
        final TextView prices = (TextView) ((android.view.ViewGroup) marketBinding.contentLayout.getChildAt(0)).getChildAt(0);
        AppTestSupport.waitFor("prices", () -> prices.getText().length() > 0);
        // The text is the goods name, then one line per day with the date and price separated by a
        // full-width space.
        assertEquals("304不锈钢板\n2025-06-02　15.60元/kg\n2025-06-03　15.80元/kg\n2025-06-04　15.70元/kg\n"
                + "2025-06-05　15.90元/kg\n2025-06-06　16.00元/kg", prices.getText().toString());
        // Choosing another category rewrites the same TextView, so only its last line is checked.
        marketBinding.cloutMaterialTv.performClick();
        assertTrue(prices.getText().toString().endsWith("2025-06-06　8.50元/kg"));
    }

    /**
     * A finger drag on the view from fromY to toY, held still at the end before it lifts.
     */
    private static void drag(View view, float fromY, float toY) {
        // All events share one down time t, and their event times step forward, so the sequence
        // reads as one gesture.
        long t = SystemClock.uptimeMillis();
        // Touching at the horizontal centre keeps every event inside the view.
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        // Ten MOVE events interpolate linearly. From 400 to 0 this gives y = 360, 320, …, 0, 50 ms
        // apart.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        // UP comes 500 ms after the last MOVE and at the same y, so the release has almost no
        // velocity and the list stops instead of flinging.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /**
     * Drags the list up until its last row shows (at most 5 drags).
     */
    private static void dragToEnd(RecyclerView list) {
        // canScrollVertically(1) turns false at the bottom and ends the loop early. The cap of 5
        // bounds it if loads keep extending the list.
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            drag(list, 400, 0);
        }
    }

    private static FragmentHomeBinding homeBinding(HomeActivity home) {
        // The support manager's first fragment is taken as the home tab, and its root view carries
        // the FragmentHomeBinding.
        return DataBindingUtil.getBinding(home.getSupportFragmentManager().getFragments().get(0).getView());
    }

    private static View contentOf(Activity activity) {
        // The first child of android.R.id.content is the inflated layout root, which is the view
        // DataBindingUtil.getBinding expects.
        return ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The activity the last click started from the given one, built from its intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so calling it twice for one
        // click would return a different intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Replaying the intent into a fresh controller passes extras such as key_id to the new
        // screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
