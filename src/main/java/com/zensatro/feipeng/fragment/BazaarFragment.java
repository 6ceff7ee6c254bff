/*
 * Marketplace category screen with four tab buttons, a vertical list of second-level categories
 * and a three-column grid of third-level entries. A tab click sets the posted category code and
 * the grid adapter index, recolors the tabs and refetches. Each successful reply refills the list
 * and shows the first entry's children in the grid. Tapping a list row swaps the grid to that
 * row's children. Both lists are created once in onCreateView and changed in place before their
 * adapters are notified.
 */
package com.zensatro.feipeng.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.BazaarSecondAdapter;
import com.zensatro.feipeng.adapter.BazaarThreeAdapter;
import com.zensatro.feipeng.bean.CategoryBean;
import com.zensatro.feipeng.databinding.FragmentBazaarBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class BazaarFragment extends BaseFragment implements View.OnClickListener,BazaarSecondAdapter.MyOnItemClickListener {

    FragmentBazaarBinding binding;

    private BazaarSecondAdapter mBazaarSecondAdapter;
    private BazaarThreeAdapter mBazaarThreeAdapter;
    private List<CategoryBean.ListBean> mSendList;
    private List<CategoryBean.ListBean.CategoryInfoModelsBean> mThreeList;


    /**
     * Category code posted by getData; starts at 1 and is changed by tab clicks.
     */
    private int mClassify = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bazaar,container ,false);
        //设置监听
        binding.bazaarMetalMaterial.setOnClickListener(this);
        binding.bazaarSpecialMetal.setOnClickListener(this);
        binding.bazaarMetalTogetherBuy.setOnClickListener(this);
        binding.bazaarElectronicExcessStock.setOnClickListener(this);

        //初始化rv
        mSendList = new ArrayList<>();
        // The adapters receive these list objects; later updates clear and refill them instead of
        // reassigning the fields.
        mBazaarSecondAdapter = new BazaarSecondAdapter(activity,mSendList);
        binding.bazaarSecondLevel.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false));
        binding.bazaarSecondLevel.setAdapter(mBazaarSecondAdapter);
        mBazaarSecondAdapter.setmOnItemClickListener(this);


        mThreeList = new ArrayList<>();
        mBazaarThreeAdapter = new BazaarThreeAdapter(activity,mThreeList);
        binding.bazaarThreeLevel.setLayoutManager(new GridLayoutManager(activity,3));
        binding.bazaarThreeLevel.setAdapter(mBazaarThreeAdapter);

        // The first load posts category 1, the same code the first tab sets.
        getData();
        return binding.getRoot();
    }

    /**
     * 获得分类的数据
     */
    private void getData(){
        HashMap<String,Object> params = new HashMap<>();
        params.put("category",mClassify);
        OkHttpUtils.doPost(activity, "/common/APIMarketplace/PostIndustrialZoneCategory",params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String responseBody) {
                CategoryBean bean = new Gson().fromJson(responseBody,CategoryBean.class);
                // Status 1 is success; any other status shows the server message and keeps the old
                // lists.
                if(1==bean.status){
                    //赋值
                    mSendList.clear();
                    mSendList.addAll(bean.list);
                    // The selection resets to row 0 to match the grid, which is filled from the
                    // first entry. An empty reply or a null child list leaves the grid empty.
                    mBazaarSecondAdapter.setmCurrent(0);
                    mBazaarSecondAdapter.notifyDataSetChanged();
                    //赋值第一个
                    mThreeList.clear();
                    if(bean.list.size()>0 && bean.list.get(0).CategoryInfoModels != null){
                        mThreeList.addAll(mSendList.get(0).CategoryInfoModels);
                    }
                    mBazaarThreeAdapter.notifyDataSetChanged();
                }else{
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Two tabs post the same category 1 and differ only in the grid adapter index; the special
        // metal tab posts 453. A view id that matches no case still refetches with the previous
        // category.
        switch (view.getId()){
            case R.id.bazaar_metal_material://金属原材料
                mClassify = 1;
                mBazaarThreeAdapter.setIndex(0);
                setBtnStyle(binding.bazaarMetalMaterial,binding.bazaarSpecialMetal,binding.bazaarMetalTogetherBuy,binding.bazaarElectronicExcessStock);
                break;
            case R.id.bazaar_electronic_excess_stock:
                mClassify = 2;
                mBazaarThreeAdapter.setIndex(3);
                setBtnStyle(binding.bazaarElectronicExcessStock,binding.bazaarSpecialMetal,binding.bazaarMetalTogetherBuy,binding.bazaarMetalMaterial);
                break;
            case R.id.bazaar_special_metal://特种金属
                mClassify = 453;
                mBazaarThreeAdapter.setIndex(1);
                setBtnStyle(binding.bazaarSpecialMetal,binding.bazaarMetalMaterial,binding.bazaarMetalTogetherBuy,binding.bazaarElectronicExcessStock);
                break;
            case R.id.bazaar_metal_together_buy:
                mClassify = 1;
                mBazaarThreeAdapter.setIndex(2);
                setBtnStyle(binding.bazaarMetalTogetherBuy,binding.bazaarSpecialMetal,binding.bazaarMetalMaterial,binding.bazaarElectronicExcessStock);
                break;
        }
        getData();
    }

    /**
     * 设置btn的样式
     */
    private void setBtnStyle(TextView select,TextView normal1,TextView normal2,TextView normal3){
        // The first argument gets the highlight color and the other three get the normal color, so
        // the selected tab must be passed first.
        select.setTextColor(getResources().getColor(R.color.text_4D91F4));
        normal1.setTextColor(getResources().getColor(R.color.text_333333));
        normal2.setTextColor(getResources().getColor(R.color.text_333333));
        normal3.setTextColor(getResources().getColor(R.color.text_333333));
    }


    @Override
    public void onItemClick(View view, int position) {
        //拿集合 刷新第三级页面
        mThreeList.clear();
        // position indexes mSendList, the list the second-level adapter shows; a null child list
        // leaves the grid empty.
        if(mSendList.get(position).CategoryInfoModels != null){
            mThreeList.addAll(mSendList.get(position).CategoryInfoModels);
        }
        mBazaarThreeAdapter.notifyDataSetChanged();
    }
}
