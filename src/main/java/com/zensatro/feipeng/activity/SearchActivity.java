/*
 * Search screen where the tab strip only chooses a category: its pages are empty placeholders, and
 * the selected index in mPosition decides both which hot-keyword list fills the chip row and which
 * result screen startSearch opens. A keyword can come from the keyboard search action, which also
 * stores it in the history table, from a hot chip, or from a history row. History is reloaded from
 * the database in onResume, so a keyword saved before leaving for a result screen appears on
 * return. A guidance image is shown until it is tapped once, and a shared-preference flag
 * remembers that tap.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.SearchHistoryAdapter;
import com.zensatro.feipeng.databinding.ActivitySearchBinding;
import com.zensatro.feipeng.db.DBHelper;
import com.zensatro.feipeng.fragment.NullFragment;
import com.zensatro.feipeng.util.LogUtil;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity {

    private ActivitySearchBinding binding;

    /**
     * The order of these titles must match the case indexes in onPageSelected and startSearch. The
     * seven titles also set how many placeholder pages are created.
     */
    private List<String> mTitleList = Arrays.asList("金属余料", "电子余料", "配件耗材", "团购材料",
            "外协订单", "附近工厂", "物流市场");

    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    private SearchHistoryAdapter mHistoryAdapter;
    private List<String> mHistoryList = new ArrayList<>();

    /**
     * Starts at 0, matching the first hot list and the metal search target; only onPageSelected
     * changes it.
     */
    private int mPosition;

    // 金属余料
    private List<String> mHotList1 = Arrays.asList("SPCC", "SECC", "SGCC", "酸洗板", "热轧板",
            "中厚板", "45号钢", "304不锈钢>2B板", "304不锈钢>普通镜面板", "304不锈钢>普通拉丝板");
    // 电子余料
    private List<String> mHotList2 = Arrays.asList("电容", "电阻", "电感", "二极管", "三极管",
            "变压器", "连接器", "存储器", "开关", "散热片");
    // 配件耗材
    private List<String> mHotList3 = Arrays.asList("马达", "弹簧", "钻头", "螺丝", "传感器",
            "模具", "机柜", "冲床", "剪板机", "车床");
    // 团购材料=金属余料
    private List<String> mHotList4 = Arrays.asList("SPCC", "SECC", "SGCC", "酸洗板", "热轧板",
            "中厚板", "45号钢", "304不锈钢>2B板", "304不锈钢>普通镜面板", "304不锈钢>普通拉丝板");
    // 外协订单
    private List<String> mHotList5 = Arrays.asList("钣金加工", "冲压加工", "机加工", "注塑",
            "原材料加工", "表面处理");
    // 附近工厂=外协订单
    private List<String> mHotList6 = Arrays.asList("钣金加工", "冲压加工", "机加工", "注塑",
            "原材料加工", "表面处理");
    // 物流市场
    private List<String> mHotList7 = Arrays.asList("箱式货车", "卡车", "皮卡", "面包车", "搅拌车", "吊车",
            "叉车", "推土机", "挖掘机");

    public static void actionStart(Context context) {
        Intent it = new Intent(context, SearchActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.includeTitleBar.title.setText("搜索");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Creates one NullFragment per title, so the adapter's getCount equals the number of tabs.
        for (int i = 0; i < mTitleList.size(); ++i) {
            Fragment mFragment = new NullFragment();
            mFragmentList.add(mFragment);
        }

        mAdapter = new CollectionFragmentAdapter(getSupportFragmentManager(),
                mFragmentList, mTitleList);
        binding.viewPager.setAdapter(mAdapter);
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabsFromPagerAdapter(mAdapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that later keyword actions go to the category of the current tab.
                mPosition = position;
                LogUtil.e("SearchActivity", "position:" + position);
                switch (mPosition) {
                    case 0:
                        // 金属余料
                        getHotSearch(mHotList1);
                        break;
                    case 1:
                        // 电子余料
                        getHotSearch(mHotList2);
                        break;
                    case 2:
                        // 配件耗材
                        getHotSearch(mHotList3);
                        break;
                    case 3:
                        // 团购材料
                        getHotSearch(mHotList4);
                        break;
                    case 4:
                        // 外协订单
                        getHotSearch(mHotList5);
                        break;
                    case 5:
                        // 附近工厂=外协订单
                        getHotSearch(mHotList6);
                        break;
                    case 6:
                        // 物流市场
                        getHotSearch(mHotList7);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled and consumed. Other actions return
                // false, so the default behaviour of the edit box still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = binding.searchEt.getText().toString().trim();
                    // A keyword that is blank after trimming only shows a toast and is not stored.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.toast("请输入搜索关键字");
                    } else {
                        // The keyword is saved to the history table, but the visible list is not
                        // rebuilt here; getData rebuilds it when onResume runs after returning
                        // from the result screen.
                        binding.searchEt.setText("");
                        DBHelper.insertHistory(BaseApplication.createDB.getWritableDatabase(), keyword);
                        ToolsUtils.hideInput(SearchActivity.this, binding.searchEt);
                        startSearch(keyword);
                    }
                    return true;
                }
                return false;
            }
        });

        // Empties both the stored history table and the in-memory list the adapter shows, then
        // hides the clear button.
        binding.clearHistoryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DBHelper.clearHistoryList(BaseApplication.createDB.getWritableDatabase());
                mHistoryList.clear();
                mHistoryAdapter.notifyDataSetChanged();
                binding.clearHistoryTv.setVisibility(View.GONE);
            }
        });

        // The first page is filled by hand because onPageSelected does not fire for the initial
        // page 0.
        getHotSearch(mHotList1);

        // 搜索指导图
        showGuidance();
    }

    private void showGuidance() {
        // Defaults to "true", so the image shows on a first visit; the tap handler writes "false",
        // which keeps it hidden on later visits.
        String mValue = ShareUtil.getStringValue("guidance_search", "true");
        if ("true".equals(mValue)) {
            binding.guidanceIv.setVisibility(View.VISIBLE);
            binding.guidanceIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareUtil.setValue("guidance_search", "false");
                    binding.guidanceIv.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Rebuilds the history list from the database on each call and attaches a new adapter. For
     * example, 3 stored rows give 3 items and a visible clear button, and 0 rows hide it. When the
     * cursor is null, none of this runs and the previous list and adapter stay.
     */
    private void getData() {
        mHistoryList.clear();
        Cursor cursor = DBHelper.getHistoryList(BaseApplication.createDB.getReadableDatabase());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column index 1 of each row is taken as the keyword text.
                mHistoryList.add(cursor.getString(1));
            }
            cursor.close();
            mHistoryAdapter = new SearchHistoryAdapter(SearchActivity.this, mHistoryList);
            binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
            binding.historyRecyclerView.setAdapter(mHistoryAdapter);
            mHistoryAdapter.setMyOnItemClickListener(new SearchHistoryAdapter.MyOnItemClickListener() {
                @Override
                public void OnItemClick(int position) {
                    // A tapped history entry searches in the current tab's category and is not
                    // inserted into history again.
                    startSearch(mHistoryList.get(position));
                }
            });
            if (mHistoryList.size() > 0) {
                binding.clearHistoryTv.setVisibility(View.VISIBLE);
            } else {
                binding.clearHistoryTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Removes the existing chips first, so that switching tabs replaces the row rather than
     * appending to it. The padding is 6 dp on the sides and 3 dp on the top and bottom, converted
     * to pixels once per call.
     */
    private void getHotSearch(List<String> mHotList) {
        int mPaddingLeft = ToolsUtils.dip2px(SearchActivity.this, 6);
        int mPaddingTop = ToolsUtils.dip2px(SearchActivity.this, 3);

        binding.hotSearchLayout.removeAllViews();
        for (int i = 0; i < mHotList.size(); ++i) {
            TextView tv = new TextView(SearchActivity.this);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setText(mHotList.get(i));
            tv.setPadding(mPaddingLeft, mPaddingTop, mPaddingLeft, mPaddingTop);
            tv.setBackgroundResource(R.drawable.search_hot_bg);
            tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chip's own text becomes the keyword; unlike typed searches, it is not
                    // written to history.
                    startSearch(((TextView) view).getText().toString().trim());
                }
            });
            binding.hotSearchLayout.addView(tv);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here keeps the history list current after the result screens opened by
        // startSearch are closed.
        getData();
    }

    /**
     * Maps the tab index to a result screen. Tabs 1 and 2 share ElectronOddmentsActivity with 4
     * and 5, and tabs 4 and 5 share ProcessMarketActivity with "2" and "1". An index outside 0–6
     * opens nothing.
     */
    private void startSearch(String keyword) {
        switch (mPosition) {
            // 金属余料
            case 0:
                MetalOddmentsActivity.actionStart(SearchActivity.this, keyword);
                break;
            // 电子余料
            case 1:
                ElectronOddmentsActivity.actionStart(SearchActivity.this, keyword, 4);
                break;
            // 配件耗材
            case 2:
                ElectronOddmentsActivity.actionStart(SearchActivity.this, keyword, 5);
                break;
            // 团购材料
            case 3:
                PurchaseMaterialActivity.actionStart(SearchActivity.this, keyword);
                break;
            // 外协订单
            case 4:
                ProcessMarketActivity.actionStart(SearchActivity.this, keyword, "2");
                break;
            // 附近工厂
            case 5:
                ProcessMarketActivity.actionStart(SearchActivity.this, keyword, "1");
                break;
            // 物流市场
            case 6:
                LogisticsMarketActivity.actionStart(SearchActivity.this, keyword);
                break;
        }
    }

    /**
     * Serves fragments and titles by the same index, so titleList must be at least as long as the
     * fragment list for getPageTitle to succeed.
     */
    class CollectionFragmentAdapter extends FragmentPagerAdapter {
        private List<String> titleList;
        private List<Fragment> mFragmentList;

        public CollectionFragmentAdapter(FragmentManager fm,
                                         List<Fragment> fragmentList,
                                         List<String> titleList) {
            super(fm);
            mFragmentList = fragmentList;
            this.titleList = titleList;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }
}
