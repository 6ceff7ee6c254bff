/*
 * Shows a grid of eight release categories that lead to release screens. Each tap compares the
 * cached "is_attestation" value with "7" and opens the matching release screen, or otherwise the
 * popup from DialogUtils. onCreate starts a profile request that refreshes this cache. A tap made
 * before the response therefore uses the previously cached value, or "0" if none was ever stored,
 * which shows the popup.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.databinding.ActivityQuickPostBinding;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 类描述: 首页进行快速发布界面
 */
public class QuickPostActivity extends BaseActivity {

    private ActivityQuickPostBinding binding;

    /**
     * classifyIcon and classifyText are parallel arrays: index i of both fills grid cell i and
     * matches case i of the click switch. getCount uses only classifyIcon's length, so the two
     * must keep the same length and order.
     */
    final int[] classifyIcon = {R.drawable.home_jsyl, R.drawable.home_dzyl_56, R.drawable.home_pjhc, R.drawable.home_tgyl_56, R.drawable.home_cgzx, R.drawable.icon_jgsc_75, R.drawable.icon_clfb_75, R.drawable.home_wlsc};
    final String[] classifyText = {"金属余料", "电子余料", "配件耗材", "团购材料", "外协发布", "工厂入驻", "车辆发布", "物流需求"};

    public static void actionStart(Context context) {
        Intent it = new Intent(context, QuickPostActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_post);
        // Runs before the listeners are set but finishes asynchronously; it only updates the cache
        // and never navigates.
        judgeIsAttestation();
        // Both layouts simply close the screen, so taps on either area outside the grid dismiss
        // it.
        binding.layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Anonymous adapter over the fixed arrays; getItem returns the drawable resource id, not
        // the label.
        binding.homeClassifyGridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return classifyIcon.length;
            }

            @Override
            public Object getItem(int position) {
                return classifyIcon[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new row is inflated on every call and convertView is ignored, which is
                // workable for the eight fixed cells.
                View view = LayoutInflater.from(QuickPostActivity.this).inflate(R.layout.item_home_classify, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_home_classify_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_home_classify_tv);
                tv.getPaint().setFakeBoldText(true);
                iv.setImageResource(classifyIcon[position]);
                tv.setText(classifyText[position]);
                return view;
            }
        });

        binding.homeClassifyGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://金属余料
                        //判断用户认证状态
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            // The second argument 2 is the same value PurchaseMaterialActivity
                            // keeps in mFlag for its supply tab.
                            MetalMarketReleaseActivity.actionStart(QuickPostActivity.this, 1, 2, null, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 1://电子余料
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            ElectronMarketReleaseActivity.actionStart(QuickPostActivity.this, 4, 2, null, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 2://配件耗材
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            ElectronMarketReleaseActivity.actionStart(QuickPostActivity.this, 5, 2, null, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 3://团购材料
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            MetalMarketReleaseActivity.actionStart(QuickPostActivity.this, 3, 2, null, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 4://外协发布
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            // The outsourcing, factory, vehicle and logistics cases call different
                            // release screens with their own argument lists, but use the same
                            // certification check.
                            ProcessMarketReleaseActivity.actionStart(QuickPostActivity.this, null, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 5://工厂入驻
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            FactoryRegisterActivity.actionStart(QuickPostActivity.this, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 6://车辆发布
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            LogisticalRegisterActivity.actionStart(QuickPostActivity.this, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                    case 7://物流需求
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            LogisticsMarketReleaseActivity.actionStart(QuickPostActivity.this, 1, null, 0);
                        } else {
                            DialogUtils.showPopupWindow(QuickPostActivity.this);
                        }
                        break;
                }
            }
        });

    }


    /**
     * Same request and caching as the add-button check in PurchaseMaterialActivity, but with no
     * navigation afterwards. Only the cached values change, and network failures leave them as
     * they were.
     */
    private void judgeIsAttestation() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(QuickPostActivity.this, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                PersonCenterBean bean = new Gson().fromJson(json, PersonCenterBean.class);
                if (1 == bean.status) {
                    ShareUtil.setValue("businessType", "" + bean.list.BusinessType);
                    ShareUtil.setValue("is_attestation", "" + bean.list.IsAttestation);
                    ShareUtil.setValue("is_group_purchase", "" + bean.list.IsGroupPurchase);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
            }
        });
    }

}
