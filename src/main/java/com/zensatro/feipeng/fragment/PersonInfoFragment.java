/*
 * Shows one linked user's profile and lets the current user end that link. onCreateView reads the
 * user id, link id and flag from the fragment arguments, hides the unlink button when the flag is
 * 0, and posts the user id to fill the profile fields in the binding. The unlink button posts the
 * link id with a Status of "4" and the stored token, and on success finishes the host activity
 * with RESULT_OK.
 */
package com.zensatro.feipeng.fragment;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.PersonInfoBean;
import com.zensatro.feipeng.databinding.FragmentPersonInfoBinding;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class PersonInfoFragment extends BaseFragment {

    FragmentPersonInfoBinding binding;
    /**
     * Sent as "userId" to load the profile shown here.
     */
    private long mUserId;
    /**
     * Id of the link record itself, sent as "memberNextId" when unlinking; it is a different value
     * from mUserId.
     */
    private long mRelevanceId;
    private int mFlag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_person_info, container, false);
        // getArguments() is used without a null check, so the fragment must be created with all
        // three keys in its arguments; a missing long key reads as 0.
        mUserId = getArguments().getLong("user_id");
        mRelevanceId = getArguments().getLong("key_id");
        mFlag = getArguments().getInt("key_flag");

        binding.relieveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeOffline();
            }
        });
        initView();
        getData();
        return binding.getRoot();

    }

    private void initView() {
        // A flag of 0 makes the screen view-only by removing the unlink button; any other value
        // leaves it shown.
        if (mFlag == 0) {
            binding.relieveBtn.setVisibility(View.GONE);
        }
    }

    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);

        OkHttpUtils.doPost(activity, "/common/APIUserCenter/PostNextUsers", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                PersonInfoBean bean = new Gson().fromJson(json, PersonInfoBean.class);
                if (1 == bean.status) {
                    // A BusinessType of 0 shows as a company account and every other value as a
                    // personal one.
                    binding.accountTypeTv.setText(bean.list.BusinessType == 0 ? "公司" : "个人");
                    binding.realNameTv.setText(bean.list.nickName);
                    binding.contactPhoneTv.setText(bean.list.phone);
                    binding.locationTv.setText(bean.list.address);
                    binding.contactAddressTv.setText(bean.list.CompanyAddress);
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
     * Only a response status of 1 counts as success; any other status only shows the server's
     * message and the screen stays open.
     */
    private void makeOffline() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ShareUtil.getStringValue("token"));
        params.put("Status", "4");
        params.put("memberNextId", mRelevanceId);
        OkHttpUtils.doPost(activity, "/common/APIUserCenter/PostUpdateNextUser", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String json) {
                BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                if (1 == bean.status) {
                    ToastUtils.toast("解除关联成功!");
                    // RESULT_OK lets the activity that opened this screen know the link was
                    // removed, for example so it can reload its own list.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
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
