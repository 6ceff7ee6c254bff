/*
 * Shows the user's orders as seven OrderFragment pages in a scrollable tab strip. Each page is
 * created with its tab index and the "key_type" extra. key_type 0, or a missing extra, selects the
 * first set of titles, and any other value selects the second. onCreate calls initView before
 * initData because initData uses the pager and tab views that initView finds.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mToolBarText;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private FragmentPagerAdapter mAdapter;

    /**
     * Both title lists have seven entries; the fragment count comes from mTitleList while the
     * titles may come from mTitleList2, so a shorter second list would make getPageTitle throw for
     * the last positions.
     */
    private List<String> mTitleList = Arrays.asList("全部", "待确认", "待付款", "待发货", "待收货", "已关闭", "已完成");
    private List<String> mTitleList2 = Arrays.asList("全部", "待审核", "待付款", "待发货", "已发货", "已关闭", "已完成");
    private List<OrderFragment> mFragmentList = new ArrayList<>();

    /**
     * No extra is set, so key_type reads as 0 and the first title set is used.
     */
    public static void startAction(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    public static void startAction(Context context, int type) {

        Intent intent = new Intent();
        intent.setClass(context, MyOrderActivity.class);
        intent.putExtra("key_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the activity_my_collection layout; the binding is not kept, so views are looked
        // up by id in initView.
        DataBindingUtil.setContentView(this, R.layout.activity_my_collection);

        initView();
        initData();

    }

    @Override
    public void initView() {
        super.initView();

        mBack = (ImageView) findViewById(R.id.back);
        mToolBarText = (TextView) findViewById(R.id.title);
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.id_tablayout);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mToolBarText.setText("我的订单");
        mBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        for (int i = 0; i < mTitleList.size(); i++) {
            // Each fragment gets its tab position i and the order type; e.g. the third tab gets
            // index 2.
            OrderFragment mFragment = OrderFragment.newInstance(i, getIntent().getIntExtra("key_type", 0));
            mFragmentList.add(mFragment);
        }

        // A type of 0 picks the first titles and any other value picks mTitleList2.
        mAdapter = new CollectionFragmentAdapter(getSupportFragmentManager(), mFragmentList, getIntent().getIntExtra("key_type", 0) == 0 ? mTitleList : mTitleList2);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt fragments by position, so getItem returns the same instances held in
     * mFragmentList, and takes titles by the same index.
     */
    class CollectionFragmentAdapter extends FragmentPagerAdapter {

        private List<OrderFragment> mFragmentList;
        private List<String> titleList;

        public CollectionFragmentAdapter(FragmentManager fm, List<OrderFragment> fragmentList, List<String> titleList) {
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
