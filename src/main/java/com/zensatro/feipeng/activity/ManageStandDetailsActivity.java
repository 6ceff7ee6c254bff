/*
 * Shows a read-only list of the stations a ride passes through. The caller sends the station list
 * as a Serializable extra. The activity reuses the station-management layout with a fixed title
 * and the confirm button hidden, and the adapter renders the list as received. The screen never
 * sets a result.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.adapter.ManageStandDetailsAdapter;
import com.zensatro.feipeng.bean.RideSharingDetailBean;
import com.zensatro.feipeng.databinding.ActivityManageStandBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：管理站点
 */

public class ManageStandDetailsActivity extends BaseActivity {
    ActivityManageStandBinding binding;
    private ManageStandDetailsAdapter mAdapter;//适配器
    private List<RideSharingDetailBean.ListBean.WayCityListBean> mList;//列表数据

    //开启自身
    public static void actionStart(Context context, int requestCode, List<RideSharingDetailBean.ListBean.WayCityListBean> wayCityList) {
        Intent it = new Intent(context, ManageStandDetailsActivity.class);
        // The list must be serializable to travel in the intent, and the context must be an
        // Activity for startActivityForResult.
        it.putExtra("key_list", (Serializable) wayCityList);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_stand);
        mList = new ArrayList<>();
        mList = (List<RideSharingDetailBean.ListBean.WayCityListBean>) getIntent().getSerializableExtra("key_list");
        binding.includeTitleBar.title.setText("途径站点详情");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The shared layout's confirm button is hidden because nothing on this screen edits the
        // list.
        binding.affirmBtn.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.standRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ManageStandDetailsAdapter(this, mList);
        binding.standRecyclerView.setAdapter(mAdapter);
    }
}
