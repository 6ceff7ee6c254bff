/*
 * Shows a profile for the IM user id passed in the "easemobuser_id" extra, and lets the viewer add
 * or delete that user as a friend. getData fills the views and, unless the profile is the viewer's
 * own, sets the button label to delete or add and shows it. The button handler picks the action by
 * reading that label back, so the two label strings must stay identical. Both actions reread the
 * id from the intent and close the page on success.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.ContactDetailsBean;
import com.zensatro.feipeng.databinding.ActivityContactsDetailBinding;
import com.zensatro.feipeng.util.Constant;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.PhoneUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 好友详情Activity
 */
public class ContactsDetailActivity extends BaseActivity {
    private static final String TAG_ID = "TAG_ID";
    private static final String TAG_HXID = "TAG_HXID";

    /**
     * The id is stored under "easemobuser_id", which getData, deleteFriend and addImFriend all
     * read back from the intent.
     */
    public static void actionStart(Context context, String hxId) {
        Intent it = new Intent(context, ContactsDetailActivity.class);
        it.putExtra("easemobuser_id",hxId);
        context.startActivity(it);
    }

    ActivityContactsDetailBinding binding;

    private String phoneNumber;
    private String userId;
    private String UID,HXID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts_detail);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The label compared here is the one set in getData. Any label other than the delete text
        // triggers an add.
        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(binding.affirmBtn.getText().toString().trim().equals("删除好友")){
                    deleteFriend();
                }else {
                    addImFriend();
                }
            }
        });

        getData();
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("easemobUserId", getIntent().getStringExtra("easemobuser_id"));
        params.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(ContactsDetailActivity.this, "/common/APIUsercenter/PostFriend",
                params, new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String json) {
                        ContactDetailsBean bean = new Gson().fromJson(json, ContactDetailsBean.class);
                        if (1 == bean.status) {

                            // The relative image path is prefixed with Constant.BASE_URL(). If
                            // loading fails, the default avatar drawable is shown instead.
                            Glide.with(ContactsDetailActivity.this).load(Constant.BASE_URL() + bean.list.img)
                                    .error(R.drawable.icon_mrtx_130)
                                    .into(binding.ivHead);
                            binding.tvContactsName.setText(bean.list.Name);
                            // Type 0 is shown as a company account and any other value as a
                            // personal account.
                            binding.tvAccountType.setText(bean.list.Type == 0 ? "公司账号" : "个人账号");
                            binding.tvContactsPhone.setText(PhoneUtils.toPhone(bean.list.Phone));
                            // RegionId is shown as its raw value, turned into text by string
                            // concatenation.
                            binding.tvRegion.setText(bean.list.RegionId + "");
                            binding.tvAddress.setText(bean.list.Adderss);

                            // 查看的不是自己时才显示添加/删除按钮
                            if(!bean.list.EasemobUserId.equals(ShareUtil.getStringValue("easemobuser_id"))){
                                if(bean.list.IsFriend){
                                    binding.affirmBtn.setText("删除好友");
                                }else {
                                    binding.affirmBtn.setText("添加好友");
                                }
                                binding.affirmBtn.setVisibility(View.VISIBLE);
                            }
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
     * On success it shows a toast and closes the page. A server error shows the server's message
     * and keeps the page open, and a network failure shows nothing.
     */
    private void deleteFriend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("easemobUserId", getIntent().getStringExtra("easemobuser_id"));
        OkHttpUtils.doPost(ContactsDetailActivity.this, "/common/APIUsercenter/PostDeleteFriends",
                params, new OkHttpUtils._CallBack() {

                    @Override
                    public void onSuccess(String json) {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (1 == bean.status) {
                            ToastUtils.toast("删除好友成功");
                            finish();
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
     * Mirrors deleteFriend against the add endpoint: it closes the page on success, shows the
     * server's message on error and stays silent on a network failure.
     */
    private void addImFriend() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("easemobUserId", getIntent().getStringExtra("easemobuser_id"));
        OkHttpUtils.doPost(ContactsDetailActivity.this, "/common/APIUsercenter/PostAddImFriends",
                params, new OkHttpUtils._CallBack() {

                    @Override
                    public void onSuccess(String json) {
                        BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                        if (1 == bean.status) {
                            ToastUtils.toast("添加好友成功");
                            finish();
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
