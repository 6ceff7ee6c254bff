/*
 * Sends JSON POST requests and multipart image uploads to paths under Constant.BASE_URL() through
 * one shared OkHttpClient, and turns each reply into a success or failure callback. A call can
 * show the shared loading dialog, then logs and enqueues the request, and dismisses the dialog
 * when the request completes. If the calling activity is still running, the reply goes to
 * handleResponse, which reads the status or res field to choose the callback. Replies arrive on
 * OkHttp's background thread and are moved to the UI thread unless the caller asks otherwise. The
 * first varargs flag shows the dialog (true by default); the second keeps delivery on the
 * background thread (false by default).
 */
package com.zensatro.feipeng.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.activity.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;
import org.json.JSONTokener;

/**
 * 网络请求工具类
 */

public class OkHttpUtils {

    private static final String tag = "OkHttpUtils";

    /**
     * Content type given to every uploaded file part, whatever the file's actual format.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


    /**
     * One loading dialog shared by all requests; each request reuses or replaces it, so it is
     * dismissed by whichever request completes first.
     */
    private static Dialog progressDialog;
    /**
     * 请求结果回调接口，用于将返回的结果回传给调用方
     */
    public interface _CallBack {

        //请求失败方法
        void onFail(Request request, IOException e);

        //请求成功方法
        void onSuccess(String json);

    }

    /**
     * Shared by every request, so all calls use one connection pool and one dispatcher.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient();

    //JSON请求体类型
    private static MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");

    /**
     * Nothing is sent while the activity is null or finishing; in that case the call returns at
     * once.
     */
    public static void doPost(final Activity activity, final String url, Map<String, Object> params,
                              final _CallBack callBack,
                              final boolean... flags) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        final WeakReference<Activity> weakActivity = new WeakReference(activity);
        final Activity currentActivity = weakActivity.get();

        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }

        // With no flags, or a first flag of true, the dialog is shown. If it is already showing,
        // it is dismissed and the same instance is shown again by the posted task; otherwise a new
        // dialog is built for this activity. The show itself runs later through
        // BaseApplication.handler.
        if (flags == null || flags.length == 0 || flags[0]) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            } else if (currentActivity != null && !activity.isFinishing()) {
                progressDialog = DialogUtils.getRotateProgressDialog(currentActivity, "加载中");
            }
            BaseApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });

        }

        //打印请求参数
        LogUtil.i(tag, url + "---请求参数如下---");
        // Only logs each parameter; a null map logs nothing and leads to an empty body below.
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                LogUtil.i(tag, key + "=" + params.get(key));
            }
        }
        LogUtil.i(tag, url + "---请求参数如上---");

        //new call对象
        Object o = params == null ? "" : jsonEnclose(params);

        // The body is the JSON text of the params, with maps turned into objects and lists into
        // arrays at every level: {id=5, tags=[a, b]} gives {"id":5,"tags":["a","b"]}. Null params
        // send an empty body.
        final Request request = new Request.Builder()
                .url(Constant.BASE_URL() + url)
                .post(RequestBody.create(MEDIA_TYPE_JSON, o.toString()))
                .build();
        Call call = okHttpClient.newCall(request);
        //异步请求操作
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Runs on OkHttp's background thread; the dialog is dismissed first, whatever
                // state the activity is in.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LogUtil.e(tag, url + " 请求失败：e=" + e.toString());
                // The toast and onFail run on the UI thread only while the activity is alive, and
                // an exception thrown by onFail is printed, not rethrown. If the activity is gone,
                // only a log line is written and the caller receives no callback.
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //错误回掉
                            ToastUtils.toast("请求失败！");
                            try {
                                callBack.onFail(request, e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    });
                } else {
                    LogUtil.i(tag, url + " activity已销毁");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // string() reads the whole body into memory and may be called only once per
                // response.
                final String responseText = response.body().string();
                LogUtil.i(tag, url + " 请求成功:" + responseText);
                boolean isOnChildRequest = false;
                //参数个数大于1
                if (flags != null && flags.length > 1) {
                    // A second flag of true delivers the reply on this background thread; without
                    // it the reply is posted to the UI thread.
                    isOnChildRequest = flags[1];
                }
                // A reply for a finished activity is logged and dropped, with no callback.
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    if (isOnChildRequest) {
                        handleResponse(currentActivity, responseText, callBack, url, request);
                    } else {
                        //切换到主线程数据
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                handleResponse(currentActivity, responseText, callBack, url, request);

                            }
                        });
                    }
                    //子线程请求，则直接在子线程回掉数据
                } else {
                    LogUtil.i(tag, url + " activity已销毁");
                }
            }
        });
    }

    /************* 上传图片 ***********/
    public static void uploadImg(final Activity activity, final String url, List<String> mImgUrls, final _CallBack callBack,
                                 final boolean... flags) {
        // Unlike doPost, a null or finishing activity does not stop the upload; it only prevents
        // the loading dialog, and the reply is later dropped.
        final WeakReference<Activity> weakActivity = new WeakReference(activity);
        final Activity currentActivity = weakActivity.get();
        if ((flags == null || flags.length == 0 || flags[0])
                && currentActivity != null && !currentActivity.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            } else if (currentActivity != null && !activity.isFinishing()) {
                progressDialog = DialogUtils.getRotateProgressDialog(currentActivity, "加载中");
            }

            BaseApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                    progressDialog.show();
                }
            });

        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Adds one form part named img for each path and skips add_new entries: [a.jpg, add_new]
        // sends only a.jpg. The list itself must not be null.
        for (int i = 0; i < mImgUrls.size(); i++) {
            if (!mImgUrls.get(i).equals("add_new")) {
                File f = new File(mImgUrls.get(i));
                if (f != null) {
                    // Each part carries the file's name and the PNG type; the file's bytes are
                    // read when OkHttp writes the body.
                    builder.addFormDataPart("img", f.getName(), RequestBody.create(MEDIA_TYPE_PNG, f));
                }
            }
        }
        MultipartBody requestBody = builder.build();
        final Request request = new Request.Builder().url(Constant.BASE_URL() + url).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                LogUtil.e(tag, url + " 请求失败：e=" + e.toString());
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    currentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toast("请求失败！");
                            try {
                                callBack.onFail(request, e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    });
                } else {
                    LogUtil.i(tag, url + " activity已销毁");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Follows the same delivery rules as doPost: dismiss the dialog, read the body,
                // then pass it to handleResponse on the thread chosen by the second flag.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                final String responseText = response.body().string();
                LogUtil.i(tag, url + " 请求成功:" + responseText);
                boolean isOnChildRequest = false;
                //参数个数大于1
                if (flags != null && flags.length > 1) {
                    isOnChildRequest = flags[1];
                }
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    if (isOnChildRequest) {
                        handleResponse(currentActivity, responseText, callBack, url, request);
                    } else {
                        //切换到主线程数据
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                handleResponse(currentActivity, responseText, callBack, url, request);
                            }
                        });
                    }
                    //子线程请求，则直接在子线程回掉数据
                } else {
                    LogUtil.i(tag, url + " activity已销毁");
                }
            }
        });
    }


    /**
     * 处理返回数据
     *
     * @param responseText
     * @param callBack
     */
    private static void handleResponse(Activity context, String responseText, _CallBack callBack,
                                       String url, Request request) {
        // status -5: toast, onFail, clear the token, then open login. status 1: onSuccess. Any
        // other status: an empty "list" goes to callBackJudge, and everything else still gets
        // onSuccess. With no status, res 1 succeeds and any other res toasts msg and fails. With
        // neither key no callback runs; bad JSON goes to onFail.
        try {
            // Text that is not valid JSON, a non-numeric status or res, or a missing msg raises
            // JSONException, which is turned into onFail below.
            JSONObject jo = new JSONObject(responseText);
            if (jo.has("status")) {
                if (jo.getInt("status") == -5) {
                    ToastUtils.toast("用户信息失效，请重新登录！");
                    callBack.onFail(request, new IOException());
                    // The token is cleared only after onFail has run; LoginActivity is then opened
                    // with 1.
                    ShareUtil.setValue("token", null);
                    LoginActivity.actionStart(context, 1);
                } else {
                    //返回数据status为1时，回调成功方法
                    if (jo.getInt("status") == 1) {
                        callBack.onSuccess(responseText);
                    } else if (jo.has("list") && TextUtils.isEmpty(jo.getString("list"))) { //处理list为空的情况
                        callBackJudge(url, responseText, jo, callBack, request);
                    } else {
                        callBack.onSuccess(responseText);
                    }
                }
            } else if (jo.has("res")) {         //临时处理
                if (jo.getInt("res") == 1) {
                    callBack.onSuccess(responseText);
                } else {
                    ToastUtils.toast(jo.getString("msg"));
                    callBack.onFail(request, new IOException());
                }
            }
        } catch (JSONException e) {
            // Malformed JSON becomes onFail with the parse error as its cause, on whichever thread
            // handleResponse is running.
            callBack.onFail(request, new IOException(e));
            if (context != null && context.isFinishing()) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            e.printStackTrace();
        } catch (Exception e) {
            if (context != null && context.isFinishing()) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            e.printStackTrace();
        }
    }

    //封装
    public static Object jsonEnclose(Object obj) {
        // Maps become JSONObject and lists become JSONArray, with nested values converted first;
        // any other value, including null, is returned unchanged.
        Object o = obj;
        try {
            if (obj instanceof Map) {
                @SuppressWarnings("unchecked")
                Iterator<Map.Entry<String, Object>> iterator = ((Map<String, Object>) obj)
                        .entrySet().iterator();
                JSONStringer jsonStringer = new JSONStringer().object();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    jsonStringer.key(entry.getKey()).value(
                            jsonEnclose(entry.getValue()));
                }
                String json = jsonStringer.endObject().toString();
                // The stringer's text is parsed back so the caller gets a JSONObject rather than a
                // string; its toString gives the same JSON.
                o = new JSONObject(new JSONTokener(json));
            } else if (obj instanceof List) {
                @SuppressWarnings("unchecked")
                List<Object> list = (List<Object>) obj;
                JSONStringer jsonStringer = new JSONStringer().array();
                for (int i = 0; i < list.size(); i++) {
                    jsonStringer.value(jsonEnclose(list.get(i)));
                }
                String jsonArray = jsonStringer.endArray().toString();
                o = new JSONArray(new JSONTokener(jsonArray));
            }
        } catch (Exception e) {
            LogUtil.i(tag, e.getMessage());
            // On any failure the exception's message string is returned in place of the JSON.
            o = e.getMessage();
        }
        return o;
    }

    /**
     * 处理返回数据协议List为空的情况
     *
     * @param url
     * @param json
     * @param jo
     * @param callBack
     * @param request
     * @throws JSONException
     */
    private static void callBackJudge(String url, String json, JSONObject jo, _CallBack callBack,
                                      Request request) throws JSONException {
        // Called only for replies whose status is neither -5 nor 1 and whose list is empty; the
        // request path decides the outcome.
        switch (url) {
            // These three list paths report an empty list as onFail with the message list为空.
            case "/common/APILogin/PostUserAddress"://会员地址列表
                callBack.onFail(request, new IOException("list为空"));
                break;
            case "/common/APIUserCenter/PostRefundApplyList":  //退款申请列表
                callBack.onFail(request, new IOException("list为空"));
                break;
            case "/common/APIMarketplace/PostProductList"://商品列表
                callBack.onFail(request, new IOException("list为空"));
                break;
            // For this path an empty list still counts as success.
            case "/common/APILogin/PostJPushTests":
                callBack.onSuccess(json);
                break;
            default:
                // Other paths toast the server's msg and then fail. A missing msg throws
                // JSONException before onFail, and handleResponse turns that into a single onFail.
                ToastUtils.toast(jo.getString("msg"));
                callBack.onFail(request, new IOException());
                break;
        }
    }
}
