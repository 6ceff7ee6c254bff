/*
 * Holds four tabs of favourites in a ViewPager linked to a TabLayout. Tab 0 shows
 * CollectMetalFragment for one market, chosen by the index mMarket into MARKETS and SALE_TYPES.
 * Tapping tab 0 again while it is selected opens a list of the markets. Picking a different one
 * changes mMarket and notifies the adapter. getItemId and getItemPosition then make the pager drop
 * the old tab-0 fragment and build one with the new saleType, and the tab title changes to the new
 * market.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.CollectionAdapter;
import com.zensatro.feipeng.fragment.CollectLogisticsFragment;
import com.zensatro.feipeng.fragment.CollectMetalFragment;
import com.zensatro.feipeng.fragment.CollectProcessFragment;
import com.zensatro.feipeng.fragment.CollectTailoredTaxiFragment;

import java.util.Arrays;

/**
 * 我的收藏: four tabs of favourites, the markets' listings, processing posts, vehicles and
 * ride-sharing posts. The first tab shows one market at a time; tapping it again while it is
 * chosen offers the markets (CollectionAdapter) to switch to.
 */
public class MyCollectionActivity extends BaseActivity {

    /**
     * The markets of the first tab and the saleType CollectMetalFragment asks for each.
     */
    private static final String[] MARKETS = {"金属余料", "团购材料", "电子余料", "配件耗材"};
    /**
     * Kept in the same order as MARKETS; for example, index 1, 团购材料, asks for saleType 3.
     */
    private static final int[] SALE_TYPES = {1, 3, 4, 5};
    /**
     * Index 0 is null because getPageTitle takes tab 0's title from MARKETS; the array's length of
     * four also sets the page count.
     */
    private static final String[] TITLES = {null, "加工", "专车", "拼货"};

    /**
     * Index into MARKETS and SALE_TYPES for tab 0; it starts at the first market.
     */
    private int mMarket = 0;
    private CollectionPagerAdapter mAdapter;

    public static void startAction(Context context) {
        Intent it = new Intent(context, MyCollectionActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ((TextView) findViewById(R.id.title)).setText("我的收藏");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager pager = (ViewPager) findViewById(R.id.id_viewpager);
        TabLayout tabs = (TabLayout) findViewById(R.id.id_tablayout);
        mAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
        // A limit of three off-screen pages keeps all four fragments alive while swiping.
        pager.setOffscreenPageLimit(TITLES.length - 1);
        pager.setAdapter(mAdapter);
        tabs.setupWithViewPager(pager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Only a repeat tap on the first tab opens the market list; the other tabs ignore
                // repeat taps.
                if (tab.getPosition() == 0) {
                    chooseMarket();
                }
            }
        });
    }

    /**
     * The markets in a list; the one chosen replaces the first tab's list.
     */
    private void chooseMarket() {
        CollectionAdapter adapter = new CollectionAdapter(this);
        adapter.setData(Arrays.asList(MARKETS));
        new AlertDialog.Builder(this).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Picking the market already shown does nothing. Otherwise notifyDataSetChanged
                // makes the pager call getItemPosition on its fragments, and makes the linked
                // TabLayout reread the titles.
                if (which != mMarket) {
                    mMarket = which;
                    mAdapter.notifyDataSetChanged();
                }
            }
        }).show();
    }

    class CollectionPagerAdapter extends FragmentPagerAdapter {

        CollectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // The pager calls this only when it has no fragment for the page's item id, so
                    // the saleType is fixed when the fragment is created.
                    return CollectMetalFragment.newInstance(SALE_TYPES[mMarket]);
                case 1:
                    return CollectProcessFragment.newInstance();
                case 2:
                    return CollectTailoredTaxiFragment.newInstance();
                default:
                    return CollectLogisticsFragment.newInstance();
            }
        }

        /**
         * The first tab's fragment is kept per market, so a new market makes a new one.
         */
        @Override
        public long getItemId(int position) {
            // Tab 0 gets the ids 4 to 7, one per market, and the other tabs keep 1 to 3, so no ids
            // clash. For example, market 2 gives id 6, so FragmentPagerAdapter looks up a
            // different fragment after a switch.
            return position == 0 ? TITLES.length + mMarket : position;
        }

        @Override
        public int getItemPosition(Object object) {
            // A tab-0 fragment whose saleType no longer matches the chosen market is reported as
            // removed. For example, after a switch from saleType 1 to saleType 4, the old fragment
            // gets POSITION_NONE and getItem builds a new one.
            if (object instanceof CollectMetalFragment && ((Fragment) object).getArguments()
                    .getInt(CollectMetalFragment.BUNDLE_SALE_TYPE) != SALE_TYPES[mMarket]) {
                return PagerAdapter.POSITION_NONE;
            }
            // Every other fragment, including a tab-0 fragment that matches the chosen market,
            // stays where it is.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab 0's title is the chosen market's name followed by a ▾ mark.
            return position == 0 ? MARKETS[mMarket] + " ▾" : TITLES[position];
        }
    }
}
