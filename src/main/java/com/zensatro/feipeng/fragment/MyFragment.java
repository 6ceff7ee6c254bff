/*
 * Builds the personal-centre screen: onCreateView inflates a data-bound layout and wires buyer and
 * seller order shortcuts, avatar, settings and message entries, plus three grid menus that take
 * their icons and labels from parallel arrays. getData posts the stored token to the
 * personal-centre endpoint. On status 1 it stores the verification status and business type in
 * fields and in ShareUtil, refreshes badges, avatar and name, and writes a contact row. onResume
 * and onHiddenChanged start getData only when logged in and when no request is pending, which
 * isLoad tracks. The seller shortcuts and toAuth read the fields that getData fills, so before the
 * first successful load they see the int default 0.
 */
package com.zensatro.feipeng.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.Gson;
import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.activity.CompanyCertificationActivity;
import com.zensatro.feipeng.activity.CustomerServiceActivity;
import com.zensatro.feipeng.activity.FactoryRegisterActivity;
import com.zensatro.feipeng.activity.LogisticalRegisterActivity;
import com.zensatro.feipeng.activity.MyAccountActivity;
import com.zensatro.feipeng.activity.MyAddressActivity;
import com.zensatro.feipeng.activity.MyCollectionActivity;
import com.zensatro.feipeng.activity.MyElectronMarketActivity;
import com.zensatro.feipeng.activity.MyLogisticsMarketActivity;
import com.zensatro.feipeng.activity.MyMessageActivity;
import com.zensatro.feipeng.activity.MyMetalMarketActivity;
import com.zensatro.feipeng.activity.MyOrderActivity;
import com.zensatro.feipeng.activity.MyProcessMarketActivity;
import com.zensatro.feipeng.activity.PersonalCertificateActivity;
import com.zensatro.feipeng.activity.SettingActivity;
import com.zensatro.feipeng.activity.WaitFaHuoActivity;
import com.zensatro.feipeng.activity.WaitPayActivity;
import com.zensatro.feipeng.activity.WaitShouHuoActivity;
import com.zensatro.feipeng.activity.WaitTuiKuanActivity;
import com.zensatro.feipeng.bean.PersonCenterBean;
import com.zensatro.feipeng.databinding.FragmentMyBinding;
import com.zensatro.feipeng.db.DBHelper;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.zensatro.feipeng.util.ToolsUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 我的Fragment
 */
public class MyFragment extends BaseFragment {

    /**
     * Assigned in onCreateView. getData's success callback writes into it without a null check, so
     * getData must not run before onCreateView.
     */
    FragmentMyBinding binding;

    /**
     * Prevents overlapping requests. getData sets it to true, and both the success and the failure
     * callback set it back to false, so onResume and onHiddenChanged skip a fetch while one is
     * pending.
     */
    private boolean isLoad = false;

    /**
     * Icons of the publish grid. Entry i pairs with classifyText[i] and with case i of that grid's
     * click switch, so both arrays and the switch must keep the same order and length (8).
     */
    final int[] classifyIcon = {
            R.drawable.icon_jsyl,
            R.drawable.icon_dzyl_42,
            R.drawable.icon_pjhc,
            R.drawable.icon_tgyl_42,
            R.drawable.icon_cgzx,
            R.drawable.icon_jgsc_56,
            R.drawable.icon_wlsc,
            R.drawable.icon_lianxikefu_56};
    final String[] classifyText = {
            "金属余料",
            "电子余料",
            "配件耗材",
            "团购材料",
            "外协订单",
            "附近工厂",
            "物流市场",
            "联系客服"};

    /**
     * Three entries, paired by index with authText and with cases 0 to 2 of the auth grid's click
     * handler. getCount uses this array's length, so authText must be at least as long.
     */
    final int[] authIcon = {
            R.drawable.icon_smrz_56,
            R.drawable.icon_jgsc_56,
            R.drawable.icon_clfb_56
    };
    final String[] authText = {"实名认证", "工厂入驻", "车辆发布"};

    /**
     * Four entries, paired by index with infoText and with cases 0 to 3 of the last grid's click
     * switch.
     */
    final int[] infoIcon = {
            R.drawable.icon_shoucang_42,
            R.drawable.icon_zhsz_42,
            R.drawable.icon_dizhi_42,
            R.drawable.icon_grzl_42
    };
    final String[] infoText = {"我的收藏", "账户设置", "地址管理", "个人资料"};

    /**
     * 认证状态
     */
    private int mIsAttestation;
    /**
     * 认证类型 0企业 1个人
     */
    private int mBusinessType;

    /**
     * Showing and hiding through a fragment transaction does not call onResume, so this refetches
     * when the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Login is checked here through ToolsUtils.isLogin but in onResume through the
            // is_login preference. In both places a pending request (isLoad true) stops a second
            // fetch.
            if (ToolsUtils.isLogin(activity) && !isLoad) {
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoad) {
            // The preference holds a string, so only the exact value "true" counts. The default
            // "false" covers a missing key.
            if (ShareUtil.getStringValue("is_login", "false").equals("true")) {
                getData();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root view to
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false);

        // The five buyer-side order shortcuts open their screens with the one-argument startAction
        // and have no verification check.
        binding.myOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderActivity.startAction(getActivity());
            }
        });

        binding.imageWaitpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaitPayActivity.startAction(getActivity());
            }
        });

        binding.imageShouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaitShouHuoActivity.startAction(getActivity());
            }
        });

        binding.imageTuihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaitTuiKuanActivity.startAction(getActivity());
            }
        });

        binding.imageWaitfahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WaitFaHuoActivity.startAction(getActivity());
            }
        });

        //卖家订单
        binding.myOrder2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Seller views open only when mIsAttestation is 7, the verified code listed in
                // getData. They start the same activities as the buyer shortcuts, with an extra
                // argument of 1. Until getData succeeds the field is 0, so the toast is shown.
                if (mIsAttestation == 7) {
                    MyOrderActivity.startAction(getActivity(), 1);
                } else {
                    ToastUtils.toast("您还未认证，请先去认证");
                }
            }
        });

        binding.imageWaitpay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same gate as above. The field is read at click time, so a later successful
                // getData unlocks the button without setting the listener again.
                if (mIsAttestation == 7) {
                    WaitPayActivity.startAction(getActivity(), 1);
                } else {
                    ToastUtils.toast("您还未认证，请先去认证");
                }
            }
        });

        binding.imageShouhuo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAttestation == 7) {
                    WaitShouHuoActivity.startAction(getActivity(), 1);
                } else {
                    ToastUtils.toast("您还未认证，请先去认证");
                }
            }
        });

        binding.imageTuihuo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAttestation == 7) {
                    WaitTuiKuanActivity.startAction(getActivity(), 1);
                } else {
                    ToastUtils.toast("您还未认证，请先去认证");
                }
            }
        });

        binding.imageWaitfahuo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsAttestation == 7) {
                    WaitFaHuoActivity.startAction(getActivity(), 1);
                } else {
                    ToastUtils.toast("您还未认证，请先去认证");
                }
            }
        });

        // The fragment itself is passed here together with 0x79, unlike most entries, which pass
        // the activity. The last item of the info grid opens the same screen in the same way.
        binding.profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 前往个人账户
                MyAccountActivity.startAction(MyFragment.this, 0x79);
            }
        });

        binding.settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 前往设置
                SettingActivity.actionStart(activity);
            }
        });

        binding.messageFl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 前往消息列表
                MyMessageActivity.actionStart(activity);
            }
        });

        // toAuth chooses between a toast and a certification screen based on mIsAttestation,
        // mBusinessType and this view's current text.
        binding.attestationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前状态为2不可修改
                //已认证不可修改
                toAuth();
            }
        });

        binding.myInfoPublishGridview.setFocusable(false);
        // The count comes from classifyIcon. getItem returns the drawable resource id, and
        // getItemId returns the position.
        binding.myInfoPublishGridview.setAdapter(new BaseAdapter() {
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
                // Each call inflates a new item_home_classify row, the layout all three grids use,
                // and fills its icon and label from the arrays at the same position.
                View view = LayoutInflater.from(activity).inflate(R.layout.item_home_classify, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_home_classify_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_home_classify_tv);
                iv.setImageResource(classifyIcon[position]);
                tv.setText(classifyText[position]);
                return view;
            }
        });
        binding.myInfoPublishGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow classifyText order. Cases 0 and 3 open the metal market screen
                // with 1 and 3, cases 1 and 2 the electronics screen with 4 and 5, and cases 4 and
                // 5 the process screen with 2 and 1. Those integers are passed through unchanged.
                switch (position) {
                    case 0:
                        MyMetalMarketActivity.actionStart(activity, 1);
                        break;
                    case 1:
                        MyElectronMarketActivity.actionStart(activity, 4);
                        break;
                    case 2:
                        MyElectronMarketActivity.actionStart(activity, 5);
                        break;

                    case 3:
                        MyMetalMarketActivity.actionStart(activity, 3);
                        break;
                    case 4:
                        MyProcessMarketActivity.actionStart(activity, 2);
                        break;
                    case 5:
                        MyProcessMarketActivity.actionStart(activity, 1);
                        break;
                    case 6:
                        MyLogisticsMarketActivity.actionStart(activity);
                        break;
                    case 7:
                        // Position 7 opens a dialog with two choices. A which of 0 opens the
                        // online chat screen, and any other value goes to the dialer branch.
                        new AlertDialog.Builder(activity).setItems(new String[]{"在线客服", "4000000000"}, new DialogInterface
                                .OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    // 在线客服
                                    CustomerServiceActivity.actionStart(activity);
                                } else {
                                    // 拨打客服电话
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                                    // ACTION_DIAL only puts the number into the dialer and does
                                    // not place the call, so no call permission is needed.
                                    // NEW_TASK is set on top of that.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                            }
                        }).show();
                        break;
                }
            }
        });


        binding.myAuthGridview.setFocusable(false);
        binding.myAuthGridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return authIcon.length;
            }

            @Override
            public Object getItem(int position) {
                return authIcon[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_home_classify, null);
                ImageView iv = (ImageView) view.findViewById(R.id.item_home_classify_iv);
                TextView tv = (TextView) view.findViewById(R.id.item_home_classify_tv);
                iv.setImageResource(authIcon[position]);
                tv.setText(authText[position]);
                return view;
            }
        });
        binding.myAuthGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 reuses toAuth. Positions 1 and 2 compare the is_attestation
                // preference string with "7" and do not use the mIsAttestation field. getData
                // writes both from the same response value.
                switch (position) {
                    case 0:
                        toAuth();
                        break;
                    case 1:
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            // 工厂入驻
                            FactoryRegisterActivity.actionStart(activity, 0);
                        } else {
                            // Any other stored status, including the default "0", shows the
                            // DialogUtils popup and does not open the registration screen.
                            DialogUtils.showPopupWindow(activity);
                        }
                        break;
                    case 2:
                        if (String.valueOf(7).equals(ShareUtil.getStringValue("is_attestation", "0"))) {
                            // 车辆发布
                            LogisticalRegisterActivity.actionStart(activity, 0x8d);
                        } else {
                            DialogUtils.showPopupWindow(activity);
                        }
                        break;
                }
            }
        });

        binding.myRestsGridview.setFocusable(false);
        binding.myRestsGridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return infoIcon.length;
            }

            @Override
            public Object getItem(int i) {
                return infoIcon[i];
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                View v = LayoutInflater.from(activity).inflate(R.layout.item_home_classify, null);
                ImageView iv = (ImageView) v.findViewById(R.id.item_home_classify_iv);
                TextView tv = (TextView) v.findViewById(R.id.item_home_classify_tv);
                iv.setImageResource(infoIcon[i]);
                tv.setText(infoText[i]);
                return v;
            }
        });
        binding.myRestsGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 1 opens the same settings screen as the gear icon. Position 3 opens the
                // same account screen as the avatar, with the same 0x79. MyAddressActivity
                // receives 0.
                switch (i) {
                    case 0:
                        // 我的收藏
                        MyCollectionActivity.startAction(activity);
                        break;
                    case 1:
                        // 账户设置
                        SettingActivity.actionStart(activity);
                        break;
                    case 2:
                        MyAddressActivity.actionStart(activity, 0);
                        break;
                    case 3:
                        MyAccountActivity.startAction(MyFragment.this, 0x79);
                        break;
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * 去认证
     */
    private void toAuth() {

        // Status 2 (under review) blocks every path with a toast. Otherwise the displayed label
        // decides: if attestationTv reads the verified label that getData sets for status 7,
        // editing is refused. This compares text, so it depends on that label matching exactly.
        if (mIsAttestation != 2) {
            if ("已认证".equals(binding.attestationTv.getText().toString().trim())) {
                ToastUtils.toast("已认证不可修改!");
            } else {
                // A business type of 0 opens the company form with 0x67, and 1 opens the personal
                // form with 0x66. Both receive the current status, and any other value does
                // nothing. Example: before getData succeeds both fields are 0, so unless the label
                // already reads verified, the company form opens with status 0.
                if (mBusinessType == 0) {
                    // 企业
                    CompanyCertificationActivity.actionStart(activity, 0x67, mIsAttestation);
                } else if (mBusinessType == 1) {
                    // 个人
                    PersonalCertificateActivity.actionStart(activity, 0x66, mIsAttestation);
                }
            }
        } else {
            ToastUtils.toast("您提交的信息还在审核中");
        }

    }

    private void getData() {
        // The flag is raised before the request, so a resume or show event during the call does
        // not start a second one. The only parameter sent is the stored token.
        isLoad = true;
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(activity, "/common/APIUsercenter/PostPersonalCenter", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String resultJson) {
                // Cleared first, so a later resume can retry even if the status is not 1 or
                // parsing throws.
                isLoad = false;
                PersonCenterBean bean = new Gson().fromJson(resultJson, PersonCenterBean.class);
                // Only status 1 counts as success. Any other status shows the server's msg and
                // leaves fields and views unchanged.
                if (1 == bean.status) {

                    // These two fields feed the seller gates and toAuth, and this is the only
                    // place they are assigned.
                    mBusinessType = bean.list.BusinessType;
                    mIsAttestation = bean.list.IsAttestation;

                    // The badge is hidden at 0, and counts above 10 are capped in the text: 11
                    // shows "10+", 10 shows "10", 3 shows "3".
                    binding.unreadMsgNumber.setVisibility(bean.list.messageCount > 0 ? View.VISIBLE : View.GONE);
                    binding.unreadMsgNumber.setText(bean.list.messageCount > 10 ? "10+" : "" + bean.list.messageCount);
                    // Name, avatar path, group-purchase flag and both status codes are stored as
                    // strings in ShareUtil. The auth grid reads is_attestation from there.
                    ShareUtil.setValue("user_name", bean.list.user.Name);
                    ShareUtil.setValue("user_image", bean.list.user.ImagePath);
                    ShareUtil.setValue("is_group_purchase", "" + bean.list.IsGroupPurchase);
                    // 1:未认证，2：正在认证，4：认证未通过，7：认证通过。
                    ShareUtil.setValue("is_attestation", "" + bean.list.IsAttestation);
                    // 0:企业认证，1：个人认证
                    ShareUtil.setValue("businessType", "" + bean.list.BusinessType);
                    // Writes a contact row tagged "A" with the stored easemobuser_id, the fresh
                    // avatar path and name, and the stored user_id.
                    DBHelper.insertContact(BaseApplication.createDB.getWritableDatabase(), "A", ShareUtil.getStringValue("easemobuser_id"), bean.list.user.ImagePath, bean.list.user.Name, ShareUtil.getStringValue("user_id", ""));

                    // Memory caching is skipped, and the signature is the current time in
                    // milliseconds. Every load therefore gets a new cache key, so a changed avatar
                    // at the same URL is fetched again and not reused. On error the default avatar
                    // drawable is shown.
                    Glide.with(activity)
                            .load(bean.list.user.ImagePath)
                            .skipMemoryCache(true)
                            .signature(new StringSignature("" + System.currentTimeMillis()))
                            .error(R.drawable.icon_mrtx_130)
                            .into(binding.profileImage);

                    // 认证状态 ，1：未认证，2：正在认证，4：认证未通过，7：认证通过
                    if (bean.list.IsAttestation == 1) {
                        // Maps codes 1, 2, 4 and 7 to labels. Any other code keeps the previous
                        // text, but the view is still made visible. toAuth compares against the
                        // label set for 7.
                        binding.attestationTv.setText("未认证");
                    } else if (bean.list.IsAttestation == 2) {
                        binding.attestationTv.setText("认证中");
                    } else if (bean.list.IsAttestation == 4) {
                        binding.attestationTv.setText("认证未通过");
                    } else if (bean.list.IsAttestation == 7) {
                        binding.attestationTv.setText("已认证");
                    }
                    binding.attestationTv.setVisibility(View.VISIBLE);
                    binding.companyNameTv.setText(bean.list.user.Name);

                    // 买家
                    // 订单角标
                    binding.indicatorPay.setText("" + bean.list.OrderState.WaitPay);
                    binding.indicatorDelivery.setText("" + bean.list.OrderState.WaitDelivery);
                    binding.indicatorReceiving.setText("" + bean.list.OrderState.WaitReceiving);
                    binding.indicatorRefund.setText("" + bean.list.OrderState.OrderRefunds);

                    // Each buyer badge gets its count as text and is shown only when the count is
                    // above 0. Unlike the message badge, no cap is applied.
                    binding.indicatorPay.setVisibility(bean.list.OrderState.WaitPay > 0 ? View.VISIBLE : View.GONE);
                    binding.indicatorDelivery.setVisibility(bean.list.OrderState.WaitDelivery > 0 ? View.VISIBLE : View
                            .GONE);
                    binding.indicatorReceiving.setVisibility(bean.list.OrderState.WaitReceiving > 0 ? View.VISIBLE :
                            View.GONE);
                    binding.indicatorRefund.setVisibility(bean.list.OrderState.OrderRefunds > 0 ? View.VISIBLE : View
                            .GONE);

                    // 卖家
                    binding.indicatorPay2.setText("" + bean.list.OrderState.SellerWaitPay);
                    binding.indicatorDelivery2.setText("" + bean.list.OrderState.SellerWaitDelivery);
                    binding.indicatorReceiving2.setText("" + bean.list.OrderState.SellerWaitReceiving);
                    binding.indicatorRefund2.setText("" + bean.list.OrderState.SellerOrderRefunds);

                    // Seller badges follow the same rule, using the Seller-prefixed counts from
                    // the same OrderState.
                    binding.indicatorPay2.setVisibility(bean.list.OrderState.SellerWaitPay > 0 ? View.VISIBLE : View
                            .GONE);
                    binding.indicatorDelivery2.setVisibility(bean.list.OrderState.SellerWaitDelivery > 0 ? View
                            .VISIBLE : View.GONE);
                    binding.indicatorReceiving2.setVisibility(bean.list.OrderState.SellerWaitReceiving > 0 ? View
                            .VISIBLE : View.GONE);
                    binding.indicatorRefund2.setVisibility(bean.list.OrderState.SellerOrderRefunds > 0 ? View.VISIBLE :
                            View.GONE);
                } else {
                    ToastUtils.toast(bean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {
                // Failure only clears isLoad. Views keep their previous content, and the next
                // resume or show event retries.
                isLoad = false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
