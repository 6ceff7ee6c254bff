/*
 * Shows the category entries the caller passes in as a list in a vertical RecyclerView, rendered
 * by SelectClassifySendAdapter, under a title bar whose back button closes the screen. actionStart
 * stores the list in the launching Intent, and onCreate reads it back before building the adapter,
 * so this screen has no data source of its own.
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
import com.zensatro.feipeng.adapter.SelectClassifySendAdapter;
import com.zensatro.feipeng.bean.CategoryBean;
import com.zensatro.feipeng.databinding.ActivitySelectTypeBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 分类选择
 */

public class SelectionClassifySendActivity extends BaseActivity {
    ActivitySelectTypeBinding binding;

    private SelectClassifySendAdapter mAdapter;
    /**
     * 数据
     */
    private List<CategoryBean.ListBean.CategoryInfoModelsBean> mList;
    private static final String KEY_DATA = "key_data";

    /**
     * The list is cast to Serializable, so it must be a serializable implementation such as
     * ArrayList with serializable elements. The context is cast to Activity, so any other Context
     * throws ClassCastException before anything starts.
     */
    public static void actionStart(Context context, List<CategoryBean.ListBean.CategoryInfoModelsBean> mList, int requestCode) {
        Intent it = new Intent(context, SelectionClassifySendActivity.class);
        it.putExtra(KEY_DATA, (Serializable) mList);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_type);
        binding.includeTitleBar.title.setText(getString(R.string.selection_type));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Reads back the list actionStart stored under KEY_DATA through an unchecked cast; it is
        // null when the screen was launched without that extra, and that null is handed straight
        // to the adapter.
        mList = (List<CategoryBean.ListBean.CategoryInfoModelsBean>) getIntent().getSerializableExtra(KEY_DATA);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SelectClassifySendAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);

    }

}
