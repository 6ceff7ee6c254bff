/*
 * Builds the home tab from one FragmentHomeBinding: a search entry, an image banner, a nine-cell
 * grid that opens the listing screens, a daily-market list and a headline list. Each list is
 * created empty and handed to its banner or adapter once; getData then fetches the home content
 * from PostHome, refills those same lists in place and notifies their views. The first load runs
 * when the view is created and each pull-to-refresh repeats it, and the request stops the refresh
 * spinner whether it succeeds or fails. The banner turns pages automatically only while the
 * fragment is resumed.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.ElectronOddmentsActivity;
import com.zensatro.feipeng.activity.GreenhandActivity;
import com.zensatro.feipeng.activity.HeadlineActivity;
import com.zensatro.feipeng.activity.LogisticsMarketActivity;
import com.zensatro.feipeng.activity.ProcessMarketActivity;
import com.zensatro.feipeng.activity.MetalOddmentsActivity;
import com.zensatro.feipeng.activity.PurchaseMaterialActivity;
import com.zensatro.feipeng.activity.SalePriceMaterialActivity;
import com.zensatro.feipeng.activity.SearchActivity;
import com.zensatro.feipeng.activity.SecurityTradingActivity;
import com.zensatro.feipeng.adapter.HeadlinesAdapter;
import com.zensatro.feipeng.adapter.HomeDailyMarketAdapter;
import com.zensatro.feipeng.bean.HomeBean;
import com.zensatro.feipeng.bean.HomeDataBanners;
import com.zensatro.feipeng.databinding.FragmentHomeBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.view.NetImageHolderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * The home tab: the banner slides, the grid of entries, the daily-market rows and the headlines
 * from the home content; pull-to-refresh reloads it.
 */
public class HomeFragment extends BaseFragment {

    /**
     * Set in onCreateView; the request callbacks and onResume/onPause reach the views through it,
     * so they rely on onCreateView having run.
     */
    FragmentHomeBinding binding;

    /**
     * The list the banner receives in setPages; getData clears and refills this same instance, so
     * replacing it with a new list would leave the banner showing the old one.
     */
    private List<HomeDataBanners> mBanners;
    /**
     * Backs mDailyMarketAdapter; like mBanners, it is changed in place and never reassigned.
     */
    private List<HomeBean.ListBean.TypeExtendModelBean> mDailyMarkets;
    private HomeDailyMarketAdapter mDailyMarketAdapter;
    /**
     * Backs mHeadlinesAdapter and is refilled in place by getData.
     */
    private List<HomeBean.ListBean.ArticleModelsBean> mArticles;
    private HeadlinesAdapter mHeadlinesAdapter;

    /**
     * Parallel arrays: cell i of the grid shows classifyIcon[i] and classifyText[i] and opens
     * case i in onItemClick.
     */
    final int[] classifyIcon = {R.drawable.icon_logo, R.drawable.home_jsyl, R.drawable.icon_jsyl, R.drawable.home_tgyl_56,
            R.drawable.home_dzyl_56, R.drawable.home_pjhc, R.drawable.home_cgzx, R.drawable.icon_logo, R.drawable.home_wlsc};
    /**
     * Both arrays hold nine entries; getCount takes the length of classifyIcon, so a cell added to
     * one array must be added to the other at the same index.
     */
    final String[] classifyText = {"新手上路", "金属余料", "特价原料", "团购材料", "电子余料", "配件耗材", "采购中心", "担保交易", "物流市场"};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        //搜索
        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.actionStart(getActivity());
            }
        });

        mBanners = new ArrayList<>();
        // The banner holds mBanners, which is still empty here; slides appear once getData fills
        // it and calls notifyDataSetChanged.
        binding.homeConvenientBanner.setPages(new CBViewHolderCreator<NetImageHolderView>() {
                    @Override
                    public NetImageHolderView createHolder() {
                        return new NetImageHolderView();
                    }
                }, mBanners)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.dark_dot, R.drawable.white_dot})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        binding.homeClassifyGridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return classifyIcon.length;
            }

            @Override
            public Object getItem(int position) {
                // The item is the icon's drawable id; the click listener goes by position instead.
                return classifyIcon[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each call inflates a fresh cell and fills it from the two arrays at position;
                // for example, position 2 shows icon_jsyl with 特价原料.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_home_classify, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_home_classify_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_home_classify_tv);
                iv.setImageResource(classifyIcon[position]);
                tv.setText(classifyText[position]);
                return view;
            }
        });
        binding.homeClassifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://新手上路
                        GreenhandActivity.actionStart(getActivity());
                        break;
                    case 1://金属余料
                        MetalOddmentsActivity.actionStart(getActivity(), 0L);
                        break;
                    case 2://特价原料
                        SalePriceMaterialActivity.actionStart(getActivity(), 0L);
                        break;
                    case 3://团购材料
                        PurchaseMaterialActivity.actionStart(getActivity(), 0L);
                        break;
                    case 4://电子余料
                        // Cases 4 and 5 open the same screen and differ only in the last argument,
                        // which is the grid position.
                        ElectronOddmentsActivity.actionStart(getActivity(), 0L, 4);
                        break;
                    case 5://配件耗材
                        ElectronOddmentsActivity.actionStart(getActivity(), 0L, 5);
                        break;
                    case 6://采购中心
                        ProcessMarketActivity.actionStart(getActivity());
                        break;
                    case 7://担保交易
                        SecurityTradingActivity.actionStart(getActivity());
                        break;
                    case 8://物流市场
                        LogisticsMarketActivity.actionStart(getActivity());
                        break;
                    default:
                        break;
                }
            }
        });

        //每日行情
        mDailyMarkets = new ArrayList<>();
        mDailyMarketAdapter = new HomeDailyMarketAdapter(getActivity(), mDailyMarkets);
        binding.homeDailyMarketRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeDailyMarketRecyclerView.setAdapter(mDailyMarketAdapter);

        //行业资讯
        binding.homeHeadlineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HeadlineActivity.actionStart(getActivity());
            }
        });
        mArticles = new ArrayList<>();
        mHeadlinesAdapter = new HeadlinesAdapter(getActivity(), mArticles);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mHeadlinesAdapter);

        // Each pull reruns getData; the spinner keeps showing until its callback calls
        // setRefreshing(false).
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // The first load; binding is already set above, so the callback can stop the spinner and
        // refill the lists.
        getData();
        return binding.getRoot();
    }

    /**
     * 获取首页数据
     */
    private void getData() {
        // Posts with no parameters; on status 1 it replaces the slides, market rows and headlines,
        // otherwise it toasts the server's msg and keeps what is shown.
        OkHttpUtils.doPost(getActivity(), "/common/APILogin/PostHome", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                // Stops the spinner before parsing, so it stops whether or not the reply carries
                // status 1.
                binding.swipeRefreshLayout.setRefreshing(false);
                HomeBean bean = new Gson().fromJson(json, HomeBean.class);
                if (1 == bean.status) {
                    // The slides replace the ones shown, in the order the reply gives them.
                    mBanners.clear();
                    if (bean.list.SlideModel != null) {
                        // Each slide contributes only its ImgUrl, wrapped in a HomeDataBanners for
                        // NetImageHolderView; a null SlideModel leaves the banner empty.
                        for (HomeBean.ListBean.SlideModelBean slide : bean.list.SlideModel) {
                            HomeDataBanners banner = new HomeDataBanners();
                            banner.setUrl(slide.ImgUrl);
                            mBanners.add(banner);
                        }
                    }
                    binding.homeConvenientBanner.notifyDataSetChanged();
                    // The daily-market rows and the headlines likewise replace the ones shown.
                    mDailyMarkets.clear();
                    // Because clear ran first, a list missing from the reply empties the rows
                    // instead of keeping the old ones.
                    if (bean.list.TypeExtendModel != null) {
                        mDailyMarkets.addAll(bean.list.TypeExtendModel);
                    }
                    mDailyMarketAdapter.notifyDataSetChanged();
                    mArticles.clear();
                    if (bean.list.ArticleModels != null) {
                        mArticles.addAll(bean.list.ArticleModels);
                    }
                    mHeadlinesAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                // On a failed request only the spinner stops; the lists keep their last contents.
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * While the tab is resumed, pages turn every 10000 ms; onPause stops the turning.
     */
    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        binding.homeConvenientBanner.startTurning(10000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        binding.homeConvenientBanner.stopTurning();
    }
}
