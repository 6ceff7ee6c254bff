package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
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
 * The home tab: the banner slides from the home content; pull-to-refresh reloads it.
 */
public class HomeFragment extends BaseFragment {

    FragmentHomeBinding binding;

    private List<HomeDataBanners> mBanners;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        mBanners = new ArrayList<>();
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

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        getData();
        return binding.getRoot();
    }

    /**
     * 获取首页数据
     */
    private void getData() {
        OkHttpUtils.doPost(getActivity(), "/common/APILogin/PostHome", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                binding.swipeRefreshLayout.setRefreshing(false);
                HomeBean bean = new Gson().fromJson(json, HomeBean.class);
                if (1 == bean.status) {
                    // The slides replace the ones shown, in the order the reply gives them.
                    mBanners.clear();
                    if (bean.list.SlideModel != null) {
                        for (HomeBean.ListBean.SlideModelBean slide : bean.list.SlideModel) {
                            HomeDataBanners banner = new HomeDataBanners();
                            banner.setUrl(slide.ImgUrl);
                            mBanners.add(banner);
                        }
                    }
                    binding.homeConvenientBanner.notifyDataSetChanged();
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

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
