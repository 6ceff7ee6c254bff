/*
 * Builds a scrollable tab pager of seven MyOrderFragment pages for order type 1, one page per
 * title in mTitleList2, each showing the orders of the user_id read from this fragment's
 * arguments. initData creates the pages, and OrderFragmentAdapter gives the ViewPager and
 * TabLayout each page and its title by position from the lists it holds.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.FragmentPlSellerBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PISellerFragment extends BaseFragment {

    FragmentPlSellerBinding binding;
    private FragmentPagerAdapter mAdapter;
    private List<String> mTitleList2 = Arrays.asList("全部", "待审核", "待付款", "待发货", "已发货", "已关闭", "已完成");
    private List<MyOrderFragment> mFragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pl_seller, container, false);
        initData();
        return binding.getRoot();
    }

    public void initData() {
        // Cleared before filling so that a recreated view does not end up with two copies of every
        // page in the list.
        mFragmentList.clear();
        for (int i = 0; i < mTitleList2.size(); i++) {
            // The loop index becomes each page's status index, from 0 to 6; getArguments() must
            // not be null here, since the code reads user_id from it directly.
            MyOrderFragment mFragment = MyOrderFragment.newInstance(i, 1, getArguments().getLong("user_id"));
            mFragmentList.add(mFragment);
        }
        // The child fragment manager keeps the pages ties them to this fragment rather than to the
        // activity.
        mAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList, mTitleList2);
        binding.idViewpager.setAdapter(mAdapter);
        binding.idTablayout.setupWithViewPager(binding.idViewpager);
        binding.idTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.idTablayout.setTabsFromPagerAdapter(mAdapter);
    }

    /**
     * Holds references to the lists it is given, not copies, so the fragment and the title at
     * position n belong together, and both lists need the same length.
     */
    class OrderFragmentAdapter extends FragmentPagerAdapter {

        private List<MyOrderFragment> mFragmentList;
        private List<String> titleList;

        public OrderFragmentAdapter(FragmentManager fm, List<MyOrderFragment> fragmentList, List<String> titleList) {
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
