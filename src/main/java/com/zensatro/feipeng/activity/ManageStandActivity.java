/*
 * Lets the user build a list of route stations by picking regions, and hands the edited list back
 * to the caller. The caller passes two parallel lists through the intent: the station beans and
 * their region ids. The activity shows the beans in a RecyclerView. A confirmed pick appends a
 * bean and its id together, and a long-press delete removes them together. The confirm button
 * returns both lists as RESULT_OK extras, and the id list is what stops the same region from being
 * picked twice.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.ManageStandAdapter;
import com.zensatro.feipeng.bean.ProcessTypeBean;
import com.zensatro.feipeng.databinding.ActivityManageStandBinding;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：管理站点
 */

public class ManageStandActivity extends BaseActivity {
    ActivityManageStandBinding binding;
    private ManageStandAdapter mAdapter;//适配器
    private List<ProcessTypeBean.ListBean.HandlingType1Bean> mList;//列表数据

    /**
     * Region ids of the stations, kept index-aligned with mList so a removal at one index applies
     * to both lists.
     */
    private List<Long> mSelectList;//id列表


    //开启自身
    public static void actionStart(Context context, int requestCode, List<ProcessTypeBean.ListBean.HandlingType1Bean> mStandList, List<Long> mSelectList) {
        // Both lists travel as Serializable extras, so their elements must be serializable; the
        // context must be an Activity because the answer comes back through
        // startActivityForResult.
        Intent it = new Intent(context, ManageStandActivity.class);
        it.putExtra("key_list", (Serializable) mStandList);
        it.putExtra("key_list_select", (Serializable) mSelectList);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_stand);
        mList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        // Reads back the lists under the keys actionStart writes; the adapter and both click
        // handlers below work on these same instances.
        mList = (List<ProcessTypeBean.ListBean.HandlingType1Bean>) getIntent().getSerializableExtra("key_list");
        mSelectList = (List<Long>) getIntent().getSerializableExtra("key_list_select");
        binding.includeTitleBar.title.setText(getString(R.string.manage_stand));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving through the title bar sets no result, so the caller receives
                // RESULT_CANCELED with no data.
                finish();
            }
        });

        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                // The possibly edited lists go back under the keys they arrived with, so the
                // caller reads them the way it wrote them.
                it.putExtra("key_list", (Serializable) mList);
                it.putExtra("key_list_select", (Serializable) mSelectList);
                setResult(RESULT_OK, it);
                finish();
            }
        });


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.standRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on mList itself, so every add or remove below needs only
        // notifyDataSetChanged to appear.
        mAdapter = new ManageStandAdapter(this, mList);
        binding.standRecyclerView.setAdapter(mAdapter);
        mAdapter.setmOnItemClickListener(new ManageStandAdapter.OnItemClickListener() {
            // A row tap first installs the listener that runs when the region picker is confirmed,
            // then opens the picker on the tapped TextView; the listener writes its label into
            // that same view.
            @Override
            public void onItemClick(final View textView, final int position) {
                // 选择地址
                mOnFinishClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirmation is ignored while the picker wheels are still scrolling,
                        // because the selected indexes could still change.
                        if (!isScroll) {
                            int provinceIndex = mPickViewProvince.getSelectedItem();
                            int cityIndex = mPickViewCity.getSelectedItem();
                            int countyIndex = mPickViewCounty.getSelectedItem();
                            String provinceName = "";
                            String cityName = "";
                            String countryName = "";
                            // A level whose data is not loaded keeps an empty name, so the joined
                            // label can end in spaces; province "A" and city "B" with no county
                            // show "A B " on screen and become "A B" after the trim below.
                            if (mGetProvinceReponseBean != null) {
                                provinceName = mGetProvinceReponseBean.list.get(provinceIndex).ProvincName;
                            }
                            if (mGetCityResponseBean != null) {
                                cityName = mGetCityResponseBean.list.get(cityIndex).CityName;
                            }
                            if (mGetCountyResponseBean != null) {
                                countryName = mGetCountyResponseBean.list.get(countyIndex).CountyName;
                            }
                            //判断是区还是城市
                            if (mGetCountyResponseBean != null) {
                                // The most specific level wins: the county id when county data
                                // exists, otherwise the city id. A region already in mSelectList
                                // shows a toast and returns before closePopWin, so nothing is
                                // added.
                                mCountryId = mGetCountyResponseBean.list.get(countyIndex).CountyId;
                                if (mSelectList.contains(mCountryId)) {
                                    ToastUtils.toast("已经经过此站点");
                                    return;
                                }
                                ((TextView) textView).setText(String.format("%s %s %s", provinceName, cityName, countryName));
                            } else if (mGetCityResponseBean != null) {
                                mCountryId = mGetCityResponseBean.list.get(cityIndex).CityId;
                                if (mSelectList.contains(mCountryId)) {
                                    ToastUtils.toast("已经经过此站点");
                                    return;
                                }
                                ((TextView) textView).setText(String.format("%s %s %s", provinceName, cityName, countryName));
                            }
                            closePopWin();
                            // Only a non-empty label produces a station, so a pick that wrote no
                            // text adds nothing.
                            if (!TextUtils.isEmpty(((TextView) textView).getText().toString().trim())) {
                                ProcessTypeBean.ListBean.HandlingType1Bean bean = new ProcessTypeBean.ListBean.HandlingType1Bean();
                                bean.typeName = ((TextView) textView).getText().toString().trim();
                                // The bean stores the region id cast to int while mSelectList
                                // keeps the long; both are appended at the same index.
                                bean.id = (int) mCountryId;
                                mList.add(bean);
                                mSelectList.add(mCountryId);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                };
                showChooseCityMenu((TextView) textView, null, true);
            }

            // A long-press on any row except the last offers a single delete item.
            @Override
            public void onItemLongClick(final View view, final int position) {
                //长按删除选项
                if (position != mList.size() - 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ManageStandActivity.this);
                    builder.setItems(new String[]{"删除",}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes the entry at position + 1 from both lists at once so ids
                            // stay aligned with beans; the int argument makes List<Long>.remove
                            // act by index, not by value.
                            mList.remove(position + 1);
                            mSelectList.remove(position + 1);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    builder.show();
                }
            }
        });
    }
}
