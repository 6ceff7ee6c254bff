/*
 * Shows a single-choice list whose contents depend on the "key_from" code, which every actionStart
 * overload sets equal to the request code. onCreate branches on that code: some lists come from
 * fixed arrays, and others are fetched by POST and parsed with Gson. Each branch maps its rows
 * into HandlingType1Bean entries (name, id, and for car types a freight value), appends them to
 * the shared mList and shows them through SelectTypeAdapter. Only codes 110 and 127 register this
 * activity as the item-click listener. OnItemClick then returns the chosen row as a RESULT_OK
 * result, or for a "其它" courier opens DeliverGoodsActivity and finishes once that screen reports
 * RESULT_OK.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.SelectTypeAdapter;
import com.zensatro.feipeng.bean.AttributeBean;
import com.zensatro.feipeng.bean.CartTypeBean;
import com.zensatro.feipeng.bean.LogisticsCompanyBean;
import com.zensatro.feipeng.bean.PackWayBean;
import com.zensatro.feipeng.bean.ProcessNameBean;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.bean.YouPositionBean;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 类型选择
 */

public class SelectionTypeActivity extends BaseActivity implements SelectTypeAdapter.MyOnItemClickListener {
    ActivitySelectTypeBinding binding;
    /**
     * The two entries are not numbered by position: onCreate gives index 0 id 1 and index 1 id 3.
     */
    private String[] mType = {"余料区", "团购区"};
    /**
     * Entries get id = index + 1, so 1 and 2.
     */
    private String[] mType3 = {"我要找车", "司机找货"};
    /**
     * 数据
     */
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mList;
    /**
     * 来自于哪个界面
     */
    private int mFrom;

    /**
     * The request code also becomes "key_from", so the number chosen by the caller decides which
     * list onCreate builds. The context must be an Activity.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent it = new Intent(context, SelectionTypeActivity.class);
        it.putExtra("key_from", requestCode);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * Also stores orderId under "key_id"; deliverGoods later forwards it to DeliverGoodsActivity
     * when the user picks "其它".
     */
    public static void actionStart(Context context, String orderId, int requestCode) {
        Intent it = new Intent(context, SelectionTypeActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_from", requestCode);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    /**
     * The fragment starts the screen, so the result arrives in the fragment's onActivityResult.
     * getActivity() must be non-null, meaning the fragment must be attached.
     */
    public static void actionStart(Fragment fragment, int requestCode) {
        Intent it = new Intent(fragment.getActivity(), SelectionTypeActivity.class);
        it.putExtra("key_from", requestCode);
        fragment.startActivityForResult(it, requestCode);
    }

    public static void actionStart(Fragment fragment, String orderId, int requestCode) {
        Intent it = new Intent(fragment.getActivity(), SelectionTypeActivity.class);
        it.putExtra("key_id", orderId);
        it.putExtra("key_from", requestCode);
        fragment.startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);
        binding.includeTitleBar.title.setText("请选择");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        //来自哪个界面
        mFrom = getIntent().getIntExtra("key_from", 0);
        // Created before branching because the network callbacks below append to this same list
        // and build adapters over it.
        mList = new ArrayList<>();
        if (mFrom == 104) {//余料团购
            for (int i = 0; i < mType.length; i++) {
                ProcessTypeBean.ListBean.HandlingType1Bean bean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                bean.typeName = mType[i];
                // Maps index 0 to id 1 and index 1 to id 3, so the ids are 1 and 3 rather than 1
                // and 2.
                if (i == 0) {
                    bean.id = 1;
                } else {
                    bean.id = 3;
                }
                mList.add(bean);
            }
            // No click listener is registered in this branch, so OnItemClick is not reached from
            // here.
            binding.recyclerView.setAdapter(new SelectTypeAdapter(this, mList));
        } else if (mFrom == 110) {//物流收发货
            for (int i = 0; i < mType3.length; i++) {
                ProcessTypeBean.ListBean.HandlingType1Bean bean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                bean.typeName = mType3[i];
                // i + 1 yields ids 1 and 2 for the two entries.
                bean.id = i + 1;
                mList.add(bean);
            }
            SelectTypeAdapter mAdapter = new SelectTypeAdapter(this, mList);
            binding.recyclerView.setAdapter(mAdapter);
            // Registered after setAdapter so taps reach OnItemClick, which sends code 110 to
            // logisticsRelease.
            mAdapter.setMyOnItemClickListener(this);
        } else if (mFrom == 111) {//表面处理
            getSurfaceTreatment();
        } else if (mFrom == 112) {//车型
            getCarType();
        } else if (mFrom == 113) {//包装方式
            getPackWay();
        } else if (mFrom == 123) {//宽度
            getWidth();
        } else if (mFrom == 124) {//长度
            getLenght();
        } else if (mFrom == 125) {//加工名称
            getProcessData();
        } else if (mFrom == 127) {//快递公司
            getLogisticsData();
        } else if (mFrom == 136) {//岗位
            getPosition();
        } else if (mFrom == 137) {//职业
            getOccupation();
        }
    }


    /**
     * 表面处理
     */
    private void getSurfaceTreatment() {
        // Posts with a null body. On status 1 each attribute becomes a row with AttName as its
        // name and AttValueId as its id; any other status shows the server's msg as a toast.
        OkHttpUtils.doPost(this, "/common/APIMarketplace/PostAttribute", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                AttributeBean bean = new Gson().fromJson(result, AttributeBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).AttName;
                        typeBean.id = bean.list.get(i).AttValueId;
                        mList.add(typeBean);
                    }
                    // The adapter is created only after every row is appended, so the list appears
                    // all at once.
                    binding.recyclerView.setAdapter(new SelectTypeAdapter(SelectionTypeActivity.this, mList));
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            // Left empty: on a failed request the list stays empty and nothing is shown to the
            // user.
            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    private void getCarType() {
        OkHttpUtils.doPost(this, "/common/APILogin/PostCartType", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                CartTypeBean bean = new Gson().fromJson(result, CartTypeBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).TypeName;
                        typeBean.id = bean.list.get(i).TypeId;
                        // Of the branches in this class, this is the only one that fills Freight,
                        // which logisticsRelease and deliverGoods return as "key_price".
                        typeBean.Freight = bean.list.get(i).Freight;
                        mList.add(typeBean);
                    }
                    binding.recyclerView.setAdapter(new SelectTypeAdapter(SelectionTypeActivity.this, mList));
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    private void getPackWay() {
        OkHttpUtils.doPost(this, "/common/APILogin/PostPackType", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                PackWayBean bean = new Gson().fromJson(result, PackWayBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).Name;
                        typeBean.id = bean.list.get(i).Id;
                        mList.add(typeBean);
                    }
                    binding.recyclerView.setAdapter(new SelectTypeAdapter(SelectionTypeActivity.this, mList));
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    private void getWidth() {
        // These rows carry only a name, so id keeps its default. "其它" is the last of the five
        // options.
        String[] widthArr = {"1000", "1219", "1250", "1500", "其它"};
        for (int i = 0; i < widthArr.length; i++) {
            ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
            typeBean.typeName = widthArr[i];
            mList.add(typeBean);
        }
        binding.recyclerView.setAdapter(new SelectTypeAdapter(this, mList));
    }

    private void getLenght() {
        // Same shape as getWidth: five fixed names, no ids set, "其它" last.
        String[] lengthArr = {"2000", "2438", "2500", "3000", "其它"};
        for (int i = 0; i < lengthArr.length; i++) {
            ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
            typeBean.typeName = lengthArr[i];
            mList.add(typeBean);
        }
        binding.recyclerView.setAdapter(new SelectTypeAdapter(this, mList));
    }

    /**
     * 加工名称
     */
    private void getProcessData() {
        OkHttpUtils.doPost(this, "/common/APILogin/PostHanlingName", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                ProcessNameBean bean = new Gson().fromJson(result, ProcessNameBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).HandName;
                        typeBean.id = bean.list.get(i).Id;
                        mList.add(typeBean);
                    }
                    binding.recyclerView.setAdapter(new SelectTypeAdapter(SelectionTypeActivity.this, mList));
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    /**
     * 快递
     */
    private void getLogisticsData() {
        OkHttpUtils.doPost(this, "/common/APIUserCenter/PostExpressList", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                LogisticsCompanyBean bean = new Gson().fromJson(result, LogisticsCompanyBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).Name;
                        // Every courier gets id 0, so a courier result can only be told apart by
                        // its "key_name".
                        typeBean.id = 0;
                        mList.add(typeBean);
                    }
                    SelectTypeAdapter mAdapter = new SelectTypeAdapter(SelectionTypeActivity.this, mList);
                    binding.recyclerView.setAdapter(mAdapter);
                    // Code 127 registers the click listener, so a tap goes to deliverGoods.
                    mAdapter.setMyOnItemClickListener(SelectionTypeActivity.this);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    /**
     * Dispatches on the launch code. Code 110 goes to logisticsRelease and 127 to deliverGoods;
     * any other code does nothing here.
     */
    @Override
    public void OnItemClick(int position) {
        if (mFrom == 110) {
            logisticsRelease(position);
        } else if (mFrom == 127) {
            deliverGoods(position);

        }

    }

    /**
     * 物流管理--收发货--我要找车
     */
    private void logisticsRelease(int position) {
        // Returns the chosen row to the caller through extras. For code 110 the rows come from
        // mType3, which never sets Freight, so "key_price" carries the field's default value.
        Intent it = new Intent();
        it.putExtra("key_name", mList.get(position).typeName);
        it.putExtra("key_id", mList.get(position).id);
        it.putExtra("key_price", mList.get(position).Freight);
        setResult(RESULT_OK, it);
        finish();
    }

    /**
     * 物流发布--快递界面
     */
    private void deliverGoods(int position) {
        // Matches only if the courier list from the server contains an entry named exactly "其它".
        // In that case this screen stays open, passes on the "key_id" it was launched with (null
        // if the caller used an overload without orderId), and waits for request 128 in
        // onActivityResult.
        if ("其它".equals(mList.get(position).typeName)) {
            DeliverGoodsActivity.actionStart(this, getIntent().getStringExtra("key_id"), 128);
        } else {
            // Same result extras as logisticsRelease; for a courier, id is always 0 as set in
            // getLogisticsData.
            Intent it = new Intent();
            it.putExtra("key_name", mList.get(position).typeName);
            it.putExtra("key_id", mList.get(position).id);
            it.putExtra("key_price", mList.get(position).Freight);
            setResult(RESULT_OK, it);
            finish();
        }
    }

    /**
     * 岗位
     */
    private void getPosition() {
        // The posts, rather than the professions below, but both responses share the
        // YouPositionBean shape, with Text as the row name and Value as its id.
        OkHttpUtils.doPost(this, "/common/APILogin/PostYouPosition", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                YouPositionBean bean = new Gson().fromJson(result, YouPositionBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).Text;
                        typeBean.id = bean.list.get(i).Value;
                        mList.add(typeBean);
                    }
                    binding.recyclerView.setAdapter(new SelectTypeAdapter(SelectionTypeActivity.this, mList));
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    /**
     * 职业
     */
    private void getOccupation() {
        OkHttpUtils.doPost(this, "/common/APILogin/PostYouProfession", null, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                // Reuses YouPositionBean because this response has the same Text/Value shape as
                // the positions list.
                YouPositionBean bean = new Gson().fromJson(result, YouPositionBean.class);
                int status = bean.status;
                if (1 == status) {
                    for (int i = 0; i < bean.list.size(); i++) {
                        ProcessTypeBean.ListBean.HandlingType1Bean typeBean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                        typeBean.typeName = bean.list.get(i).Text;
                        typeBean.id = bean.list.get(i).Value;
                        mList.add(typeBean);
                    }
                    binding.recyclerView.setAdapter(new SelectTypeAdapter(SelectionTypeActivity.this, mList));
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 128 with RESULT_OK closes this screen. The result is sent without an
        // Intent, so the caller receives null data on this path; any other outcome leaves the
        // courier list open.
        if (requestCode == 128 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
