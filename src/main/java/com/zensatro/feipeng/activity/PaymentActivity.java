/*
 * Lets the user pick one of three mutually exclusive payment options for an order and then settles
 * the order with it. The order id, the amount and an optional request code arrive as Intent extras
 * from one of the actionStart helpers, and a nonzero code also reveals the offline option. On
 * confirm, each option posts the order id and the stored token to the same GetPayStr endpoint with
 * a different paytype. The Alipay reply's link is paid on a worker thread whose result returns
 * through mHandler, and the WeChat reply's prepay id becomes a signed PayReq sent through mWxApi.
 * The offline reply is checked directly, and success on the Alipay or offline path sets RESULT_OK
 * and closes the screen.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.bean.PayResult;
import com.zensatro.feipeng.databinding.ActivityPaymentBinding;
import com.zensatro.feipeng.util.MD5;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import okhttp3.Request;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    ActivityPaymentBinding binding;
    /**
     * The what code that tags Alipay result messages, so the pay thread and mHandler agree on
     * which case to run.
     */
    private static final int ALIPAY_RESULT = 1000;
    private IWXAPI mWxApi;
    /**
     * Holds the key_flag extra, which is the caller's request code, or 0 when the three-argument
     * actionStart was used; only a nonzero value shows the offline option.
     */
    private int mFlag;
    String money = "";
    /**
     * Sent as orderIds on every path; the Alipay and WeChat paths skip the request when it is null
     * or empty.
     */
    private String mOrderId = "";

    /**
     * Starts for a result so the caller learns of success through RESULT_OK. requestCode is also
     * stored as key_flag, so any nonzero code shows the offline option. The context must be an
     * Activity or the cast throws ClassCastException.
     */
    public static void actionStart(Context context, String orderId, String money, int requestCode) {
        Intent it = new Intent(context, PaymentActivity.class);
        it.putExtra("orderId", orderId);
        it.putExtra("money", money);
        it.putExtra("key_flag", requestCode);
        ((Activity) context).startActivityForResult(it, requestCode);
    }
    /**
     * Same as the Context variant, but the result is delivered to the fragment's onActivityResult
     * instead of its activity's.
     */
    public static void actionStart(Fragment fragment, String orderId, String money, int requestCode) {
        Intent it = new Intent(fragment.getActivity(), PaymentActivity.class);
        it.putExtra("orderId", orderId);
        it.putExtra("money", money);
        it.putExtra("key_flag", requestCode);
        fragment.startActivityForResult(it, requestCode);
    }

    /**
     * Puts no key_flag, so mFlag reads 0, the offline option stays hidden and no result reaches
     * the caller.
     */
    public static void actionStart(Context context, String orderId, String money) {
        Intent it = new Intent(context, PaymentActivity.class);
        it.putExtra("orderId", orderId);
        it.putExtra("money", money);
        context.startActivity(it);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when no key_flag extra was sent.
        mFlag = getIntent().getIntExtra("key_flag", 0);
        mOrderId = getIntent().getStringExtra("orderId");
        money = getIntent().getStringExtra("money");
        // The API object is created without an app id, and the id is supplied by registerApp on
        // the next line before any WeChat call is made.
        mWxApi = WXAPIFactory.createWXAPI(this, null);
        mWxApi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        // The amount is shown exactly as passed in, with no formatting.
        binding.totulMoney.setText(money);
        binding.includeTitleBar.title.setText(getString(R.string.payment));
        binding.includeTitleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All three boxes share this class's onClick, which unchecks the other two so that at most
        // one stays checked.
        binding.alipayCb.setOnClickListener(this);
        binding.wechatPayCb.setOnClickListener(this);
        binding.linebelowPayCb.setOnClickListener(this);
        // The offline option and its divider are only made visible here, and nothing hides them
        // again.
        if (0 != mFlag) {
            binding.linebelowPayLl.setVisibility(View.VISIBLE);
            binding.linebelowPayLine.setVisibility(View.VISIBLE);
        }
        binding.affirmBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first checked box in this order decides the path; if none is checked, a tap
                // does nothing.
                if (binding.alipayCb.isChecked()) {
                    attemptAliPay();
                } else if (binding.wechatPayCb.isChecked()) {
                    attemptWeChatPay();
                } else if (binding.linebelowPayCb.isChecked()) {
                    requestPayLineBelow();
                }
            }
        });
        // Fires only when the box turns checked, so the account dialog appears each time offline
        // payment is chosen. The setChecked(false) calls in onClick never reach showPopupWindow.
        binding.linebelowPayCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPopupWindow();
                }
            }
        });

    }

    /**
     * Created as a field, so it binds to the looper of the thread that builds the activity, the
     * main thread. That lets the Alipay worker thread hand its result back for toasts and
     * finish().
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALIPAY_RESULT:
                    // The raw string from PayTask.pay is parsed by PayResult, and the branches
                    // below read only its resultStatus.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.toast(PaymentActivity.this, "支付成功");
                        // Reports success to a caller that started this screen for a result, then
                        // closes the screen.
                        setResult(RESULT_OK);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.toast(PaymentActivity.this, "支付结果确认中");
                    } else {
                        ToastUtils.toast(PaymentActivity.this, "支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Makes the boxes behave like radio buttons. Tapping WeChat while Alipay is checked leaves
        // only WeChat checked. Tapping the checked box again unchecks it and leaves none selected,
        // so confirm then does nothing.
        switch (v.getId()) {
            case R.id.alipay_cb:
                if (binding.alipayCb.isChecked()) {
                    binding.wechatPayCb.setChecked(false);
                    binding.linebelowPayCb.setChecked(false);
                }
                break;
            case R.id.wechat_pay_cb:
                if (binding.wechatPayCb.isChecked()) {
                    binding.alipayCb.setChecked(false);
                    binding.linebelowPayCb.setChecked(false);
                }
                break;
            case R.id.linebelow_pay_cb:
                if (binding.linebelowPayCb.isChecked()) {
                    binding.alipayCb.setChecked(false);
                    binding.wechatPayCb.setChecked(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 展示银行账户信息
     */
    private void showPopupWindow() {
        // Reuses the popup_post_succeed layout as an info dialog by retitling it, hiding the
        // second text and the second button, and relabelling the first button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_post_succeed, null);
        TextView tips = (TextView) view.findViewById(R.id.tips);
        final ImageView close = (ImageView) view.findViewById(R.id.close);
        TextView content1 = (TextView) view.findViewById(R.id.content1);
        TextView content2 = (TextView) view.findViewById(R.id.content2);
        Button release = (Button) view.findViewById(R.id.release_btn);
        Button examine = (Button) view.findViewById(R.id.examine_btn);

        builder.setView(view);
        tips.setText("打款账号信息");
        content2.setVisibility(View.GONE);
        examine.setVisibility(View.GONE);
        release.setText("知道了！");
        content1.setText("平台所属公司:示例商贸公司\n开户行:示例银行示例支行\n账号：000000000000\n线下付款须用到此账户信息，请使用拍照、截屏、记录等方法保存下来！");
        // show() builds and displays the dialog in one call; the returned dialog is what both
        // click listeners dismiss.
        final Dialog dialog = builder.show();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Settles the order offline with paytype xianxia. Unlike the other two paths, it sends the
     * order id without checking whether it is empty.
     */
    private void requestPayLineBelow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paytype", "xianxia");
        map.put("orderIds", mOrderId);
        map.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this,
                "/common/APIMarketplace/GetPayStr", map, new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A reply without status, or with any status other than 1, leaves the
                            // screen open with no message.
                            if (jsonObject.has("status")) {
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    ToastUtils.toast(PaymentActivity.this, "支付成功");
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed reply or any other error raised while handling it shows
                            // the failure toast.
                            e.printStackTrace();
                            ToastUtils.toast(PaymentActivity.this, "支付失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toast(PaymentActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * call alipay sdk pay. 调用SDK支付
     */
    private void attemptAliPay() {
        // The Log tag and format only echo the order id for debugging.
        String orders = mOrderId;
        Log.d("---", String.format("%s", orders));
        // With no order id, nothing is requested and the user gets no message.
        if (!TextUtils.isEmpty(orders)) {
            requestPayAliInformation(orders);
        }

    }

    /**
     * Requests the Alipay order string. This reply is checked under the key res rather than
     * status, and on res 1 it carries alipayLink.
     */
    private void requestPayAliInformation(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paytype", "alipay");

        map.put("orderIds", orderId);
        map.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this,
                "/common/APIMarketplace/GetPayStr", map, new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("balanceact", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("res")) {
                                int status = jsonObject.getInt("res");
                                if (status == 1) {
                                    final String alipayLink = jsonObject.getString("alipayLink");

                                    // PayTask.pay blocks until the Alipay flow ends, so it runs on
                                    // a new thread, and its result goes through mHandler so the UI
                                    // work stays on the main thread.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(PaymentActivity.this);
                                            String result = alipay.pay(alipayLink, true);
                                            Message msg = new Message();
                                            // Tagging the message with ALIPAY_RESULT is what
                                            // routes it to the matching case in mHandler.
                                            msg.what = ALIPAY_RESULT;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };

                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.toast(PaymentActivity.this, "支付失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toast(PaymentActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * call wechat pay sdk. 调用微信SDK支付
     */
    private void attemptWeChatPay() {
        String orders = mOrderId;
        // Checks that WeChat is installed first and that it supports the pay API second, each with
        // its own toast, before the server is contacted.
        if (!mWxApi.isWXAppInstalled()) {

            ToastUtils.toast("没有安装微信");
        } else if (!mWxApi.isWXAppSupportAPI()) {
            ToastUtils.toast("当前微信版本不支持支付功能");
        } else {
            if (!TextUtils.isEmpty(orders)) {
                requestPayWeChatInformation(orders);
            }
        }

    }

    /**
     * Requests WeChat payment data. On status 1, the reply's jsonstr field holds a second JSON
     * document as a string, which is parsed again to read prepayid.
     */
    private void requestPayWeChatInformation(String orderIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("paytype", "weixin");

        map.put("orderIds", orderIds);
        map.put("token", ShareUtil.getStringValue("token"));
        OkHttpUtils.doPost(this,
                "/common/APIMarketplace/GetPayStr", map, new OkHttpUtils._CallBack() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("balanceact", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("status")) {
                                int status = jsonObject.getInt("status");
                                if (status == 1) {
                                    String jsonstr = jsonObject.getString("jsonstr");
                                    JSONObject weChatPayJsonObject = new JSONObject(jsonstr);
                                    // Only the prepay id comes from the server; every other field
                                    // of the request is filled in and signed locally by
                                    // startWxPay.
                                    startWxPay(weChatPayJsonObject.getString("prepayid"));
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.toast(PaymentActivity.this, "支付失败");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.toast(PaymentActivity.this, "支付失败");
                        }
                    }

                    @Override
                    public void onFail(Request request, IOException e) {

                    }
                });
    }

    /**
     * 调用微信app支付
     */
    private void startWxPay(String prepayId) {
        // Builds the WeChat pay request and signs it. The six signed fields are added in ascending
        // key order: appid, noncestr, package, partnerid, prepayid and timestamp. genAppSign joins
        // them in list order, so reordering them changes the signature.
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = "YOUR_WECHAT_MCH_ID";
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        // Seconds since the epoch, converted to text the same way it is signed.
        req.timeStamp = String.valueOf(genTimeStamp());

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", req.appId));
        signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
        signParams.add(new BasicNameValuePair("package", req.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

        // The sign must be computed after every signed field is final, because changing one
        // afterwards would leave the signature stale.
        req.sign = genAppSign(signParams);

        req.extData = "app data";
        // Hands the request to the WeChat app; nothing in this class receives the payment outcome.
        mWxApi.sendReq(req);
    }

    private String genNonceStr() {
        // Picks a random integer from 0 to 9999 and digests its decimal text; a draw of 42, for
        // example, yields the MD5 digest of "42".
        return MD5.getMessageDigest(String.valueOf(new Random().nextInt(10000)).getBytes());
    }

    private long genTimeStamp() {
        // Integer division drops the milliseconds, so 1500000000789 ms becomes 1500000000.
        return System.currentTimeMillis() / 1000;
    }

    // 按参数顺序拼接 name=value&，末尾加上 key 后取 MD5 大写作为签名
    private String genAppSign(List<NameValuePair> params) {
        // For a list [(a,1), (b,2)], the loop builds "a=1&b=2&", and "key=" plus the key is then
        // appended before digesting.
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        // getBytes uses the platform default charset, which is UTF-8 on Android, so any non-ASCII
        // value is signed in UTF-8.
        String appSign = MD5.getMessageDigest(sb.toString().getBytes());
        Log.e("orion", appSign.toUpperCase());
        // Returns the digest in upper case, the same form that is logged.
        return appSign.toUpperCase();
    }
}
