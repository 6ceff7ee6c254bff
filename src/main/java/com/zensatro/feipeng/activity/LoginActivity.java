/*
 * Runs login in three chained steps. The first is the phone and password request to PostLogins; on
 * status 1, saveInfo stores the session in ShareUtil and the local contact table. Next,
 * updateJPushId sends this device's push registration id with the new token. Only if that also
 * returns status 1 does easeLogin sign in to the chat client. loginFinish then either returns to
 * the screen that asked for a login or restarts the app at HomeActivity, based on the key_from
 * extra.
 */
package com.zensatro.feipeng.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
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
import com.zensatro.feipeng.databinding.ActivityLoginBinding;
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

/**
 * Logs in with phone and password, stores the session, uploads the push id and logs in to chat.
 * Also leads to registration and to password retrieval.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Bound once in onCreate; onClick and login read the phone and password fields through it.
     */
    ActivityLoginBinding binding;

    /**
     * from 1: opened by a screen that needs a login (ToolsUtils.isLogin, an expired token in
     * OkHttpUtils), so a successful login returns to that screen. Any other value opens the home
     * screen afterwards.
     */
    public static void actionStart(Context context, int from) {
        Intent it = new Intent(context, LoginActivity.class);
        // loginFinish reads this value back; when the extra is missing it counts as 0 and leads to
        // the home screen.
        it.putExtra("key_from", from);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.includeTitleBar.title.setText("登录");
        binding.includeTitleBar.back.setOnClickListener(this);
        binding.affirmLoginBtn.setOnClickListener(this);
        binding.registerTv.setOnClickListener(this);
        binding.retrievePasswordTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // All four clickable views share this listener and are told apart by their view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.affirm_login_btn:
                // Both fields are trimmed before the check. An empty one stops here with the
                // message given to TextUtil.isEmpty, and no request is sent.
                if (TextUtil.isEmpty(binding.phoneEt.getText().toString().trim(), "手机号不能为空"))
                    break;
                if (TextUtil.isEmpty(binding.passwordEt.getText().toString().trim(), "密码不能为空"))
                    break;
                login();
                break;
            case R.id.register_tv:
                RegisterActivity.actionStart(this);
                break;
            case R.id.retrieve_password_tv:
                RetrievePasswordActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        Map<String, Object> params = new HashMap<>();
        // The values are trimmed again here because login reads the fields directly instead of
        // receiving them from onClick.
        params.put("phone", binding.phoneEt.getText().toString().trim());
        params.put("password", binding.passwordEt.getText().toString().trim());
        OkHttpUtils.doPost(this, "/common/APILogin/PostLogins", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                LoginBean loginBean = new Gson().fromJson(result, LoginBean.class);
                if (loginBean.status == 1) {
                    // The session is stored before the push upload and the chat login, so it stays
                    // saved even if either later step fails.
                    saveInfo(loginBean);
                    // The chat login starts only after the push id upload returns status 1.
                    updateJPushId(loginBean.list.token, loginBean.list.easemobuserid);
                } else {
                    ToastUtils.toast(loginBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        });
    }

    /**
     * 保存登录信息
     */
    private void saveInfo(LoginBean loginBean) {
        // Flags and numbers are stored as strings, for example userId as "123" and the login flag
        // as "true".
        ShareUtil.setValue("is_login", "true");
        ShareUtil.setValue("token", loginBean.list.token);
        ShareUtil.setValue("easemobuser_id", loginBean.list.easemobuserid);
        ShareUtil.setValue("user_id", loginBean.list.userId + "");
        ShareUtil.setValue("user_name", loginBean.list.userNick);
        // The stored image is a full URL, while the contact row below keeps the raw path.
        ShareUtil.setValue("user_image", Constant.BASE_URL() + loginBean.list.userImage);
        ShareUtil.setValue("contact_phone", binding.phoneEt.getText().toString().trim());
        ShareUtil.setValue("is_attestation", loginBean.list.IsAttestation + "");
        // SupplyDetailActivity compares the shop id with a listing's shop to spot the user's own
        // goods; the release screens read is_group_purchase as "true" / "false".
        ShareUtil.setValue("shop_id", loginBean.list.shopId + "");
        ShareUtil.setValue("is_group_purchase", loginBean.list.IsGroupPurchase + "");
        // Writes through the shared database helper that BaseApplication creates at startup.
        SQLiteDatabase database = BaseApplication.createDB.getWritableDatabase();
        // Records the user's own chat id, raw image path, nick and user id as a contact row, so
        // the user's own details are in the local table as well.
        DBHelper.insertContact(database, "A", loginBean.list.easemobuserid, loginBean.list.userImage, loginBean.list.userNick, loginBean.list.userId + "");
    }

    /**
     * 上传极光推送Id
     */
    private void updateJPushId(String token, final String easemobuserid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The push id is read from JPush for this device at the moment of the upload.
        params.put("registrationId", JPushInterface.getRegistrationID(LoginActivity.this));
        OkHttpUtils.doPost(this, "/common/APILogin/UpDateRegistrationId", params, new OkHttpUtils._CallBack() {
            @Override
            public void onSuccess(String result) {
                BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                if (baseBean.status == 1) {
                    // Anything other than status 1 shows the server message and skips the chat
                    // login, but the session saved earlier remains.
                    easeLogin(easemobuserid);
                } else {
                    ToastUtils.toast(baseBean.msg);
                }
            }

            @Override
            public void onFail(Request request, IOException e) {

            }
        }, false);
    }

    /**
     * 登陆环信
     */
    private void easeLogin(String easemobuserid) {
        // The dialog is not cancelable. Both callbacks close it on the main thread, so it cannot
        // stay on screen after the chat login ends.
        showRotateProgressDialog("加载中", false);
        String username = easemobuserid;
        String password = "YOUR_EASEMOB_PASSWORD";
        EMClient.getInstance().login(username, password, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Loads the groups into the chat client, and GroupsActivity later reads them with
                // getAllGroups; the conversations are loaded too.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // The callback may come off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeRotateProgressDialog();
                        loginFinish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, String message) {
                // Every chat login error is logged, including code 200, which is then treated as
                // success.
                Log.i("EaseMob", message + "-------onError--(Login)");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeRotateProgressDialog();
                        // Error code 200 (already logged in to chat) counts as a successful login;
                        // any other error leaves the user on this screen.
                        if (200 == code) {
                            loginFinish();
                        }
                    }
                });
            }
        });
    }

    private void loginFinish() {
        // The user may have left during the three chained requests; in that case nothing is
        // started.
        if (isFinishing()) {
            return;
        }
        // Any key_from other than 1 starts HomeActivity in a new task and clears the old task, so
        // Back cannot return to the login screen. With key_from 1, finish alone returns to the
        // screen that asked for a login.
        if (1 != getIntent().getIntExtra("key_from", 0)) {
            Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finish();
    }
}
