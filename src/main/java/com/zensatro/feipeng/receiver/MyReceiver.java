/*
 * Receives JPush broadcasts and branches on the intent action. Registration and custom-message
 * actions are only logged, and a received notification has its title, alert and extras logged. An
 * opened notification's extras are parsed as JSON and used to start SupplyDetailActivity or
 * ProcessDetailActivity with the parsed id. Otherwise it opens a Home-then-MyMessage activity
 * stack, which is also where any exception during parsing falls back to.
 */
package com.zensatro.feipeng.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.MyMessageActivity;
import com.zensatro.feipeng.activity.ProcessDetailActivity;
import com.zensatro.feipeng.activity.SupplyDetailActivity;

import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");
            receivingNotification(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");
            openNotification(context, bundle);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Log.d(TAG, " title : " + title);
        String message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Log.d(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Log.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        try {
            JSONObject js = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
            // optInt gives 0 when MessageCategore is missing, so such messages open the message
            // list. Category 5 with a pushType outside "1" to "5" starts nothing.
            if (js.optInt("MessageCategore") == 5) {
                if ("1".equals(js.optString("pushType")) || "2".equals(js.optString("pushType")) || "3".equals(js.optString("pushType")) || "4".equals(js.optString("pushType"))) {
                    // optString returns an empty string for a missing id, so Long.parseLong throws
                    // and the catch opens the message list instead.
                    startToSupplyDetail(context, Long.parseLong(js.optString("id")));
                } else if ("5".equals(js.optString("pushType"))) {
                    startToProcessDetail(context, Long.parseLong(js.optString("id")));
                }
            } else {
                startToMsgList(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            startToMsgList(context);
        }
    }

    private void startToSupplyDetail(Context context, long productId) {
        Intent intent = new Intent(context, SupplyDetailActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an Activity. The
        // id is passed under key_product_id along with key_from 1.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("key_product_id", productId);
        intent.putExtra("key_from", 1);
        context.startActivity(intent);
    }

    private void startToProcessDetail(Context context, long handId) {
        Intent intent = new Intent(context, ProcessDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Same launch pattern as startToSupplyDetail, but with the id under key_hand_id.
        intent.putExtra("key_hand_id", handId);
        intent.putExtra("key_from", 1);
        context.startActivity(intent);
    }

    private void startToMsgList(Context context) {
        Intent homeIntent = new Intent(context, HomeActivity.class);
        Intent messagesIntent = new Intent(context, MyMessageActivity.class);
        // Only the first intent carries the flags. The existing task is cleared and rebuilt as
        // Home with MyMessage on top, so Back from messages returns to Home.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivities(new Intent[]{homeIntent, messagesIntent});
    }

    private void startApp(Context context){
        // Builds a launcher-style MAIN intent for HomeActivity. RESET_TASK_IF_NEEDED together with
        // NEW_TASK brings an existing task to the front, or starts a new one.
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
