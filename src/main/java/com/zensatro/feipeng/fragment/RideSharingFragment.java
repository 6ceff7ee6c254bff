/*
 * Hosts two child list fragments under two tabs: a driver list that is shown at start and a cargo
 * list that is added on first use. Both children get the same keyword argument from this
 * fragment's arguments. Tapping a tab updates the tab style, records the type in mType and in the
 * host activity's flag, and then shows one child and hides the other within a single transaction.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.LogisticsMarketActivity;
import com.zensatro.feipeng.databinding.FragmentRideSharingBinding;

/**
 * 顺风车
 */

public class RideSharingFragment extends BaseFragment implements View.OnClickListener {
    FragmentRideSharingBinding binding;
    private FragmentManager manager;

    private RideSharDriverFragment supplyFragment;//司机找货
    private RideSharGoodsFragment askBuyFragment;//给司机发单
    /**
     * Starts at 2 because the driver list is the child placed first in onCreateView; onClick keeps
     * it in step with the visible tab.
     */
    int mType = 2;//1 给司机发单，2司机找货

    public int getmType() {
        return mType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_sharing, container, false);
        binding.driverFindGoodsTv.setOnClickListener(this);
        binding.forTheDriverTv.setOnClickListener(this);

        supplyFragment = new RideSharDriverFragment();
        askBuyFragment = new RideSharGoodsFragment();

        // One Bundle is given to both children, so both start with the same "key_key_word"
        // keyword.
        Bundle bundle = new Bundle();
        //关键字
        String strKeyword = getArguments().getString("key_key_word");
        bundle.putString("key_key_word", strKeyword);
        supplyFragment.setArguments(bundle);
        askBuyFragment.setArguments(bundle);

        ((LogisticsMarketActivity)activity).setFlag(2);
        // The children go into this fragment's child fragment manager, since their container lives
        // in this fragment's layout.
        manager=getChildFragmentManager();
        FragmentTransaction transaction= manager.beginTransaction();
        // Only the driver list is attached at start; the cargo list is added the first time its
        // tab is tapped.
        transaction.replace(R.id.ride_sharing_content, supplyFragment);
        transaction.commit();
        return binding.getRoot();
    }

    private void setBtnStyle(boolean isFirst) {
        if (isFirst) {
            binding.driverFindGoodsTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.forTheDriverTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.driverFindGoodsLine.setVisibility(View.VISIBLE);
            binding.forTheDriverLine.setVisibility(View.INVISIBLE);
        } else {
            binding.forTheDriverTv.setTextColor(getResources().getColor(R.color.text_74BDFF));
            binding.driverFindGoodsTv.setTextColor(getResources().getColor(R.color.text_999999));
            binding.forTheDriverLine.setVisibility(View.VISIBLE);
            binding.driverFindGoodsLine.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A single transaction per click carries the add (if needed) and the show/hide, and it is
        // committed after the switch.
        FragmentTransaction transaction= manager.beginTransaction();
        switch (v.getId()) {
            case R.id.driver_find_goods_tv://司机找货
                mType = 2;
                ((LogisticsMarketActivity)activity).setFlag(2);
                setBtnStyle(true);
                transaction.show(supplyFragment).hide(askBuyFragment);
                break;
            case R.id.for_the_driver_tv://给司机发单
                mType = 1;
                ((LogisticsMarketActivity)activity).setFlag(1);
                setBtnStyle(false);
                // The isAdded check keeps the cargo fragment from being added a second time on
                // later taps.
                if (!askBuyFragment.isAdded()){
                    transaction.add(R.id.ride_sharing_content,askBuyFragment);
                }
                // Switching by show and hide keeps both children alive, so each keeps its loaded
                // list and filters between tab changes.
                transaction.show(askBuyFragment).hide(supplyFragment);
                break;
        }
        transaction.commit();
    }
}
