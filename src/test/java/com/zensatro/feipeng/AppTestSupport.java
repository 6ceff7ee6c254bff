package com.zensatro.feipeng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zensatro.feipeng.server.BackendServer;
import com.zensatro.feipeng.util.OkHttpUtils;
import com.zensatro.feipeng.util.ShareUtil;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The backend replacement started once on 127.0.0.1 for all tests, the app pointed at it, and a
 * bounded wait for replies that OkHttp posts back to the main looper.
 */
public final class AppTestSupport {

    private static BackendServer server;
    private static int users;
    private static Object application;

    /**
     * Starts the backend replacement on first use and points the app's BASE_URL() at it. In each
     * new test (a new Application), OkHttpUtils' shared loading dialog, which still belongs to an
     * activity of the test before, is dropped.
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("feipeng.base_url", server.baseUrl());
        }
        if (application != RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication();
            try {
                Field dialog = OkHttpUtils.class.getDeclaredField("progressDialog");
                dialog.setAccessible(true);
                dialog.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return server;
    }

    private AppTestSupport() {
    }

    /**
     * Registers a new user of the given type (0 company, 1 person) on the backend (PostSendCode,
     * PostRegister, PostLogins), stores the session keys and logs in to the chat service as
     * LoginActivity does. Returns the phone.
     */
    public static String loggedInUser(int type) throws IOException {
        return loggedInUser(type, "张三");
    }

    /**
     * The same with the given nickname.
     */
    public static String loggedInUser(int type, String nick) throws IOException {
        String phone = String.format("1396%07d", ++users);
        post("/common/APILogin/PostSendCode", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        post("/common/APILogin/PostRegister", "{\"phone\":\"" + phone + "\",\"password\":\"pw123456\","
                + "\"password2\":\"pw123456\",\"code\":\"" + backend().smsCode(phone) + "\",\"type\":" + type
                + ",\"companyName\":\"测试五金厂\",\"userNick\":\"" + nick + "\"}");
        JsonObject user = post("/common/APILogin/PostLogins",
                "{\"phone\":\"" + phone + "\",\"password\":\"pw123456\"}").getAsJsonObject("list");
        ShareUtil.setValue("is_login", "true");
        ShareUtil.setValue("token", user.get("token").getAsString());
        ShareUtil.setValue("easemobuser_id", user.get("easemobuserid").getAsString());
        ShareUtil.setValue("user_id", user.get("userId").getAsString());
        ShareUtil.setValue("user_name", user.get("userNick").getAsString());
        ShareUtil.setValue("contact_phone", phone);
        ShareUtil.setValue("is_attestation", user.get("IsAttestation").getAsString());
        chatLogin(user.get("easemobuserid").getAsString());
        return phone;
    }

    /**
     * Logs in to the chat service stand-in as LoginActivity does (it takes any easemob id).
     */
    public static void chatLogin(String easemobUserId) {
        EMClient.getInstance().login(easemobUserId, "YOUR_EASEMOB_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError("chat login: " + message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * A logged-in user (loggedInUser) whose certification is approved: PostAuthentication as the
     * certification screens send it, then is_attestation "7" stored as they store it. Returns the
     * phone.
     */
    public static String certifiedUser(int type) throws IOException {
        String phone = loggedInUser(type);
        post("/common/APILogin/PostAuthentication", "{\"token\":\"" + ShareUtil.getStringValue("token")
                + "\",\"companyName\":\"测试五金厂\",\"name\":\"张三\",\"phone\":\"" + phone
                + "\",\"regionId\":440304,\"address\":\"科技路1号\",\"imgRoute\":\"/images/news.png\","
                + "\"businessPhoto\":\"/images/slide1.png\"}");
        ShareUtil.setValue("is_attestation", "7");
        return phone;
    }

    static JsonObject post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        JsonObject reply = new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject();
        if (reply.get("status").getAsInt() != 1) {
            throw new IOException(path + ": " + reply.get("msg").getAsString());
        }
        return reply;
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * The view, once the main looper has laid it out, after checking that a person sees it: shown
     * on its screen and not 0 px wide or high.
     */
    public static <T extends View> T seen(T view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " can't be seen");
        }
        return view;
    }

    /** The added fragment of this type, in the manager or nested in one of its fragments. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        T found = find(manager, type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T nested = f != null && f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }
}
