/*
 * Second step of registration: picker screens supply a position, a profession and interests, and
 * these are posted with the phone, password, code, company and user name passed in as extras. If
 * registration succeeds, the token is stored and a dialog that cannot be cancelled offers either
 * certification (company or personal, chosen by mType) or logging in now. The login path runs in
 * order: PostLogins, saveInfo, UpDateRegistrationId with the JPush registration ID, then the
 * EMClient login, and finally HomeActivity on a cleared task. The selection fields are written
 * only in onActivityResult and are read by the confirm button and commitRegister.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.BaseBean;
import com.zensatro.feipeng.bean.LoginBean;
import com.zensatro.feipeng.databinding.ActivityRegisterNextStepBinding;
import com.zensatro.feipeng.db.DBHelper;
import com.zensatro.feipeng.util.Constant;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class RegisterNextStepActivity extends BaseActivity
{
    /**
     * Set in onCreate and used again by onActivityResult to show the name of each picked item in
     * its text view.
     */
    ActivityRegisterNextStepBinding binding;

    /**
     * The context must be an Activity because of the cast. requestCode comes back to the caller,
     * and RESULT_OK is returned only after the certification screen reports success.
     */
    public static void actionStart(Context context, int type, String companyName,
                                   String userName, String phone, String code, String password, int requestCode)
    {
        // These extra keys are read back in onCreate (key_type) and in commitRegister, saveInfo
        // and login, so a rename has to match in every one of them.
        Intent it = new Intent(context, RegisterNextStepActivity.class);
        it.putExtra("key_type", type);
        it.putExtra("key_company_name", companyName);
        it.putExtra("key_user_name", userName);
        it.putExtra("key_number_phone", phone);
        it.putExtra("key_code", code);
        it.putExtra("key_password", password);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_next_step);
        binding.includeTitleBar.title.setText("下一步");
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        // A missing extra gives 0. Type 0 makes position and profession mandatory; type 1 only
        // changes the hints to optional ones. The same value later decides which certification
        // screen opens.
        mType = getIntent().getIntExtra("key_type", 0);
        if (1 == mType)
        {
            binding.positionTv.setHint("请选择您的职位(选填)");
            binding.occupationTv.setHint("请选择您的职业(选填)");
        }
        binding.positionTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Request code 136 is matched in onActivityResult, which stores the returned int
                // id in handlingType1 and the name in positionTv.
                SelectionTypeActivity.actionStart(RegisterNextStepActivity.this, 136);
            }
        });
        binding.occupationTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Request code 137 fills handlingType2 and occupationTv in the same way.
                SelectionTypeActivity.actionStart(RegisterNextStepActivity.this, 137);
            }
        });
        binding.interestTv.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Request code 138 fills handlingType3, which is a String id rather than an int,
                // and interestTv.
                SelectInterestActivity.actionStart(RegisterNextStepActivity.this, 138);
            }
        });
        binding.affirmRegisterBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Checks run in order: position, then profession (both only when mType is 0), then
                // interest for every type. For example, with mType 1 and no position chosen, the
                // first two checks are skipped and only the interest check decides.
                // TextUtil.isEmpty receives the message text, and commitRegister runs only when it
                // returns false.
                if (0 == mType && 0 == handlingType1)
                {
                    ToastUtils.toast("请选择您的职位");
                } else if (0 == mType && 0 == handlingType2)
                {
                    ToastUtils.toast("请选择您的职业");
                } else if (!TextUtil.isEmpty(handlingType3, "请选择您感兴趣的模块"))
                {
                    commitRegister();
                }
            }
        });
    }

    /**
     * For the int selections, 0 means nothing picked, which matches the default that getIntExtra
     * returns in onActivityResult.
     */
    private int mType;
    private int handlingType1;   //职位
    private int handlingType2;   //职业
    /**
     * Stays null until the interest picker returns RESULT_OK.
     */
    private String handlingType3;   //兴趣

    private void commitRegister()
    {
        // Both password and password2 take the same extra, so any confirmation check has already
        // happened on the earlier screen.
        Map<String, Object> params = new HashMap<>();
        params.put("phone", getIntent().getStringExtra("key_number_phone"));
        params.put("password", getIntent().getStringExtra("key_password"));
        params.put("password2", getIntent().getStringExtra("key_password"));
        params.put("code", getIntent().getStringExtra("key_code"));
        params.put("type", mType);
        params.put("companyName", getIntent().getStringExtra("key_company_name"));
        // An unpicked id is sent as an empty string instead of 0. For example, a type 1 user with
        // no position sends "Position": "", while a pick of 5 sends 5.
        params.put("Position", 0 == handlingType1 ? "" : handlingType1);
        params.put("profession", 0 == handlingType2 ? "" : handlingType2);
        params.put("beInterested", handlingType3);
        params.put("userNick", getIntent().getStringExtra("key_user_name"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostRegister", params, new OkHttpUtils._CallBack()
        {
            @Override
            public void onSuccess(String result)
            {
                // A status of 1 means success. Any other status shows the server's msg and keeps
                // the user on this screen.
                LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                if (loginBean.status == 1)
                {
                    // Only the names and the token are stored here. The full login record is
                    // written later by saveInfo, and only if the user picks the login button.
                    ShareUtil.setValue("key_company_name", getIntent().getStringExtra("key_company_name"));
                    ShareUtil.setValue("key_person_name", getIntent().getStringExtra("key_user_name"));
                    ShareUtil.setValue("token", loginBean.list.token);
                    showTipsDialog();
                } else
                {
                    ToastUtils.toast(loginBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e)
            {

            }
        });
    }

    private void showTipsDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Because the dialog cannot be cancelled, back or outside touches do not close it, so one
        // of the two buttons must be chosen.
        builder.setCancelable(false);
        builder.setMessage("现在可以查看信息了，如需在平台发布信息和交易，还需要实名认证。");
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                // Company users (type 0) go to request 103 and others to 102. Both results are
                // handled in onActivityResult, which returns RESULT_OK to this screen's caller.
                if (0 == mType)
                {
                    CompanyCertificationActivity.actionStart(RegisterNextStepActivity.this, 103, 1);
                } else
                {
                    PersonalCertificateActivity.actionStart(RegisterNextStepActivity.this, 102, 1);
                }
            }
        });
        builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                login();
            }
        });
        builder.show();
    }

    /**
     * Logs in with the same phone and password that were just registered. A network failure
     * reopens the tips dialog, so the user can retry or go to certification.
     */
    private void login()
    {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", getIntent().getStringExtra("key_number_phone"));
        params.put("password", getIntent().getStringExtra("key_password"));
        OkHttpUtils.doPost(this, "/common/APILogin/PostLogins", params, new OkHttpUtils._CallBack()
        {
            @Override
            public void onSuccess(String result)
            {
                LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                if (loginBean.status == 1)
                {
                    // saveInfo runs before the push ID upload so that the login state is already
                    // stored, even if a later step fails.
                    saveInfo(loginBean);
                    updateJPushId(loginBean.list.token, loginBean.list.easemobuserid);
                } else
                {
                    ToastUtils.toast(loginBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e)
            {
                showTipsDialog();
            }
        });
    }

    /**
     * 上传极光推送Id
     */
    private void updateJPushId(String token, final String easemobuserid)
    {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Sends the JPush registration ID of this device so the server can tie pushes to the
        // token.
        params.put("registrationId", JPushInterface.getRegistrationID(RegisterNextStepActivity.this));
        OkHttpUtils.doPost(this, "/common/APILogin/UpDateRegistrationId", params, new OkHttpUtils._CallBack()
        {
            @Override
            public void onSuccess(String result)
            {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                if (baseBean.status == 1)
                {
                    // The EMClient login is attempted only after the server accepts the
                    // registration ID.
                    easeLogin(easemobuserid, null);
                } else
                {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e)
            {
                showTipsDialog();
            }
        }, false);
    }

    /**
     * 保存登录信息
     */
    private void saveInfo(LoginBean loginBean)
    {
        ShareUtil.setValue("is_login", "true");
        ShareUtil.setValue("token", loginBean.list.token);
        ShareUtil.setValue("easemobuser_id", loginBean.list.easemobuserid);
        ShareUtil.setValue("user_id", loginBean.list.userId + "");
        ShareUtil.setValue("user_name", loginBean.list.userNick);
        // The preference holds a full URL made by prefixing BASE_URL, while the database row
        // written below keeps the raw userImage path.
        ShareUtil.setValue("user_image", Constant.BASE_URL() + loginBean.list.userImage);
        ShareUtil.setValue("contact_phone", getIntent().getStringExtra("key_number_phone"));
        ShareUtil.setValue("is_attestation", loginBean.list.IsAttestation + "");
        // Stores the user's own contact row in the app database through BaseApplication.createDB.
        SQLiteDatabase database = BaseApplication.createDB.getWritableDatabase();
        DBHelper.insertContact(database, "A", loginBean.list.easemobuserid, loginBean.list.userImage, loginBean.list.userNick, loginBean.list.userId + "");
    }

    /**
     * 登陆环信
     */
    private void easeLogin(String easemobuserid, String attestationtype)
    {
        // The dialog is closed in both onSuccess and onError. No callback closes it when
        // onProgress fires.
        showRotateProgressDialog("加载中", false);
        String username = easemobuserid;
        String password = "YOUR_EASEMOB_PASSWORD";
        EMClient.getInstance().login(username, password, new EMCallBack()
        {//回调
            @Override
            public void onSuccess()
            {
                // Groups and conversations are loaded into memory before HomeActivity opens, so
                // its chat views start with local data.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                closeRotateProgressDialog();
                Intent intent = new Intent(RegisterNextStepActivity.this, HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the registration and earlier screens
                // from the back stack, so back cannot return to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onProgress(int progress, String status)
            {
            }

            @Override
            public void onError(int code, String message)
            {
                Log.i("EaseMob", message + "-------onError--(Login)");
                closeRotateProgressDialog();
                // Only error code 200 still goes on to HomeActivity, and the isFinishing check
                // stops a second start if the screen is already closing. Any other code just
                // closes the progress dialog and leaves the user here.
                if (200 == code)
                {
                    if (!RegisterNextStepActivity.this.isFinishing())
                    {
                        Intent intent = new Intent(RegisterNextStepActivity.this, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a cancelled picker keeps the earlier selection and its
        // text.
        if (136 == requestCode && RESULT_OK == resultCode)
        {
            handlingType1 = data.getIntExtra("key_id", 0);
            binding.positionTv.setText(data.getStringExtra("key_name"));
        } else if (137 == requestCode && RESULT_OK == resultCode)
        {
            handlingType2 = data.getIntExtra("key_id", 0);
            binding.occupationTv.setText(data.getStringExtra("key_name"));
        } else if (138 == requestCode && RESULT_OK == resultCode)
        {
            handlingType3 = data.getStringExtra("key_id");
            binding.interestTv.setText(data.getStringExtra("key_name"));
        } else if ((102 == requestCode || 103 == requestCode) && RESULT_OK == resultCode)
        {
            // Passes certification success on to the caller that started this screen with its request code.
            setResult(RESULT_OK);
            finish();
        }
    }
}
