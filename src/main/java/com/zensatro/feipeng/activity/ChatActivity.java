/*
 * Hosts an EaseChatFragment conversation with one peer, named by the "userId" extra. onCreate
 * works out the peer's numeric id, either from the extras or through EaseUserUtils, and saves the
 * peer as a contact through DBHelper when a nick is given. It then builds the fragment's arguments
 * from the intent plus the signed-in user's values held in ShareUtil. The activity registers
 * itself as the fragment's send listener, so send() posts the peer's numeric id to the server.
 * onNewIntent keeps a single chat screen, and a risk notice appears until the user closes it once.
 */
package com.zensatro.feipeng.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.db.DBHelper;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 聊天界面
 */
public class ChatActivity extends EaseBaseActivity implements EaseChatFragment.SendJPushMsgListener {
    private static final String KEY_USER_ID = "key_user_id";
    String toChatUsername;// 聊天的对象id
    private EaseChatFragment chatFragment;
    private long mUserId;
    private int mFlag;

    /**
     * This launcher passes "key_flag" but no product details. The other launcher does the reverse,
     * so there mFlag falls back to 0.
     */
    public static void actionStart(Context context, String hxId, String userImage, String userNick, long userId, int flag) {
        Intent it = new Intent(context, ChatActivity.class);
        it.putExtra("userId", hxId);
        it.putExtra("userImage", userImage);
        it.putExtra("userName", userNick);
        it.putExtra(KEY_USER_ID, userId);
        it.putExtra("key_flag", flag);
        context.startActivity(it);
    }

    public static void actionStart(Context context, String hxId, String userImage, String userNick, String mImagePath, String mProductName, String mMarketPrice,
                                   String mProductId, String mGoodsViewType, long userId) {
        Intent it = new Intent(context, ChatActivity.class);
        it.putExtra("userId", hxId);
        it.putExtra("userImage", userImage);
        it.putExtra("userName", userNick);
        it.putExtra("image_path", mImagePath);
        it.putExtra("product_name", mProductName);
        it.putExtra("market_price", mMarketPrice);
        it.putExtra("product_id", mProductId);
        it.putExtra("goods_view_type", mGoodsViewType);
        it.putExtra(KEY_USER_ID, userId);
        context.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // 0 means the numeric id is unknown, which triggers the lookup below.
        mUserId = getIntent().getLongExtra(KEY_USER_ID, 0);
        //get user id
        toChatUsername = getIntent().getExtras().getString("userId");
        mFlag = getIntent().getIntExtra("key_flag", 0);
        if (mUserId == 0 && EaseUserUtils.getUserInfo(toChatUsername) != null) {
            EaseUser easeUser = EaseUserUtils.getUserInfo(toChatUsername);
            if (easeUser != null && !TextUtils.isEmpty(easeUser.getUserId())) {
                try {
                    // If parsing fails the error is swallowed and mUserId stays 0, which later
                    // makes send() skip the request.
                    mUserId = Long.parseLong(easeUser.getUserId());
                    Log.e("ChatActivity", easeUser.getUserId() + "--fp_user_id--" + easeUser.getNick() + "--nick--" + toChatUsername + "--hx_user_id--");
                } catch (Exception e) {

                }
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userName"))) {
            // The contact row stores mUserId as text, so "0" is written when no id could be found.
            DBHelper.insertContact(BaseApplication.createDB.getWritableDatabase(), "A", getIntent().getStringExtra("userId"), getIntent().getStringExtra("userImage"),
                    getIntent().getStringExtra("userName"), mUserId + "");
        }
        //use EaseChatFragment
        chatFragment = (EaseChatFragment) getSupportFragmentManager().findFragmentByTag("chat");
        if (chatFragment == null) {
            chatFragment = new EaseChatFragment();
        }
        // The keys KEY_USER_ID, "userName" and "userImage" are overwritten with the signed-in
        // user's saved values. The fragment therefore gets the local user's identity under those
        // keys, while the peer stays under "userId". KEY_USER_ID changes from a long to a String
        // here.
        Bundle arguments = getIntent().getExtras();
        arguments.putString("easemobuserId", ShareUtil.getStringValue("easemobuser_id"));
        arguments.putString(KEY_USER_ID, ShareUtil.getStringValue("user_id"));
        arguments.putString("userName", ShareUtil.getStringValue("user_name"));
        arguments.putString("userImage", ShareUtil.getStringValue("user_image"));
        arguments.putString("image_path", getIntent().getStringExtra("image_path"));
        arguments.putString("product_name", getIntent().getStringExtra("product_name"));
        arguments.putString("market_price", getIntent().getStringExtra("market_price"));
        arguments.putString("product_id", getIntent().getStringExtra("product_id"));
        arguments.putString("goods_view_type", getIntent().getStringExtra("goods_view_type"));
        arguments.putInt("key_flag", mFlag);
        // Arguments are set and the fragment added only when it is not yet attached; a reused
        // fragment keeps the arguments it was first given.
        if (!chatFragment.isAdded()) {
            chatFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chatFragment, "chat").commit();
        }
        // The listener is set on every onCreate, because a recreated activity is a new object and
        // the fragment must call back into it.
        chatFragment.setjPushMsgListener(this);
        // A missing "is_first" counts as "true", so the notice appears on first use and on every
        // later chat until its close button is tapped.
        if ("true".equals(ShareUtil.getStringValue("is_first", "true"))) {
            showPopupWindow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("userId");
        // Same peer: the intent is handled in place. Different peer: this screen closes and a
        // fresh one starts, so only one chat screen exists at a time.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the fragment, which decides whether the screen closes.
        chatFragment.onBackPressed();
    }

    public String getToChatUsername() {
        return toChatUsername;
    }

    private void showPopupWindow() {
        Dialog dialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_risk_alert, null);
        ImageView close = (ImageView) view.findViewById(R.id.close);
        builder.setView(view);
        // The dialog cannot be cancelled, so the close button is the only way out. That is also
        // the only place "is_first" is set to "false".
        builder.setCancelable(false);
        dialog = builder.show();
        final Dialog finalDialog = dialog;
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.setValue("is_first", "false");
                finalDialog.dismiss();
            }
        });
    }

    @Override
    public void send() {
        // Nothing is posted while the peer's numeric id is unknown (0).
        if (mUserId != 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("userId", mUserId);
            // The response is only logged and failures are ignored, so a failed post has no
            // visible effect on the chat.
            OkHttpUtils.doPost(this, "/common/APILogin/PostMembers", params, new OkHttpUtils._CallBack() {
                @Override
                public void onSuccess(String responese) {
                    Log.e("ChatActivity", responese);
                }

                @Override
                public void onFail(Request request, IOException e) {

                }
            }, false);
        }
    }

}
