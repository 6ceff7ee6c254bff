/*
 * Robolectric tests that drive the account screens as a user would: they set text in fields, click
 * views, then build whichever activity the last click started and continue on it. Each test starts
 * with the shared backend from AppTestSupport and a freshly set-up LoginActivity. Outcomes that
 * depend on backend replies are awaited with AppTestSupport.waitFor, polling a toast text, a
 * finishing activity or an SMS code. Assertions then read the account straight from the backend
 * and the session values stored through ShareUtil. The post helpers reach the backend over HTTP,
 * as another device would.
 */
package com.zensatro.feipeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.LoginActivity;
import com.zensatro.feipeng.activity.PersonalCertificateActivity;
import com.zensatro.feipeng.activity.RegisterActivity;
import com.zensatro.feipeng.activity.RegisterNextStepActivity;
import com.zensatro.feipeng.activity.RegisterProtocolActivity;
import com.zensatro.feipeng.activity.RetrievePasswordActivity;
import com.zensatro.feipeng.activity.SelectInterestActivity;
import com.zensatro.feipeng.activity.SelectionTypeActivity;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.util.ToolsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Register, log in / log out / expired token, and retrieve password, each started at the login
 * screen against the backend replacement. Every test uses phones of its own, since the backend
 * lives for the whole run.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private LoginActivity login;

    @Before
    public void openLogin() {
        AppTestSupport.backend();
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void companyRegistersAndIsLoggedIn() throws Exception {
        click(login, R.id.register_tv);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.company_name_et, "飞鹏金属");
        type(register, R.id.user_name_et, "张三");
        type(register, R.id.phone_et, "13710000001");
        // smsCode reads the code the backend holds for the phone, waiting until it exists.
        click(register, R.id.send_code_tv);
        String code = smsCode("13710000001");
        type(register, R.id.code_et, code);
        type(register, R.id.password_et, "secret1");
        type(register, R.id.password2_et, "secret1");
        click(register, R.id.protocol_tv);
        final WebView agreement = next(register, RegisterProtocolActivity.class).findViewById(R.id.web_view);
        // The flow opens the agreement screen, and the test waits until its WebView has loaded
        // data before going on.
        AppTestSupport.waitFor("agreement", () -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null);
        // Next step is clicked on the register screen, which stays built beneath the agreement
        // screen.
        click(register, R.id.next_step_btn);
        RegisterNextStepActivity step = next(register, RegisterNextStepActivity.class);

        click(step, R.id.position_tv);
        SelectionTypeActivity positions = next(step, SelectionTypeActivity.class);
        clickRow(positions, 0);
        // Each selection screen answers through an activity result; returnResult delivers it to
        // step as the system would.
        returnResult(step, positions);
        click(step, R.id.occupation_tv);
        SelectionTypeActivity professions = next(step, SelectionTypeActivity.class);
        clickRow(professions, 1);
        returnResult(step, professions);
        click(step, R.id.interest_tv);
        SelectInterestActivity interests = next(step, SelectInterestActivity.class);
        clickRow(interests, 0);
        clickRow(interests, 2);
        click(interests, R.id.affirm_btn);
        returnResult(step, interests);
        click(step, R.id.affirm_register_btn);

        // After registering, a tips dialog appears. Its negative button is the path that logs in
        // and finishes the step screen, after which HomeActivity must be the next screen started.
        final AlertDialog tips = waitForTipsDialog();
        tips.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.waitFor("login after registering", () -> step.isFinishing());
        next(step, HomeActivity.class);
        // Both sides are checked: the account record in the backend, then the locally stored
        // session and the chat client's current user.
        Accounts.User user = AppTestSupport.backend().accounts().user("13710000001");
        assertEquals(Accounts.COMPANY, user.businessType);
        assertEquals("飞鹏金属", user.companyName);
        assertEquals(2, user.interests.split(",").length);
        assertTrue(!user.position.isEmpty() && !user.profession.isEmpty());
        assertEquals("true", ShareUtil.getStringValue("is_login"));
        assertEquals(user.id + "", ShareUtil.getStringValue("user_id"));
        assertEquals("张三", ShareUtil.getStringValue("user_name"));
        assertEquals("13710000001", ShareUtil.getStringValue("contact_phone"));
        assertEquals(user.easemobUserId, EMClient.getInstance().getCurrentUser());
        assertNotNull(ShareUtil.getStringValue("token"));
    }

    @Test
    public void registrationRefusesATakenPhoneUnequalPasswordsAndAWrongCode() throws Exception {
        // The phone is registered over HTTP first, so requesting a code for it on the register
        // screen must be refused.
        seedUser("13710000002", "secret1");
        click(login, R.id.register_tv);
        RegisterActivity register = next(login, RegisterActivity.class);
        click(register, R.id.person_tv);
        type(register, R.id.user_name_et, "李四");
        type(register, R.id.phone_et, "13710000002");
        click(register, R.id.send_code_tv);
        waitForToast("该手机号已注册");

        type(register, R.id.phone_et, "13710000003");
        click(register, R.id.send_code_tv);
        String code = smsCode("13710000003");
        // Picks a code that always differs from the real one: 000000, or 111111 when 000000 is the
        // real code.
        String wrong = code.equals("000000") ? "111111" : "000000";
        type(register, R.id.code_et, wrong);
        type(register, R.id.password_et, "secret1");
        type(register, R.id.password2_et, "secret2");
        click(register, R.id.next_step_btn);
        // Unequal passwords are refused on the screen itself: the toast is already the latest one
        // with no waiting, and no screen is started.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.password2_et, "secret1");
        click(register, R.id.next_step_btn);
        // With matching passwords the step screen opens although the code is wrong, so the code is
        // checked only when registering.
        RegisterNextStepActivity step = next(register, RegisterNextStepActivity.class);
        click(step, R.id.interest_tv);
        Intent picked = new Intent().putExtra("key_id", "1").putExtra("key_name", "金属余料");
        // Instead of opening the interest screen, a result holding one interest id and name is
        // handed to step under the intent it started.
        shadowOf(step).receiveResult(shadowOf(step).getNextStartedActivity(), Activity.RESULT_OK, picked);
        click(step, R.id.affirm_register_btn);
        waitForToast("验证码错误");
        // The failed registration must leave no account for the phone.
        assertNull(AppTestSupport.backend().accounts().user("13710000003"));
    }

    @Test
    public void loginStoresTheSessionAndLogoutClearsIt() throws Exception {
        Accounts.User user = seedUser("13710000004", "secret1");
        type(login, R.id.phone_et, "13710000004");
        type(login, R.id.password_et, "wrong99");
        click(login, R.id.affirm_login_btn);
        waitForToast("密码错误");
        // A wrong password must store no token.
        assertNull(ShareUtil.getStringValue("token"));

        type(login, R.id.password_et, "secret1");
        click(login, R.id.affirm_login_btn);
        AppTestSupport.waitFor("login", () -> login.isFinishing());
        next(login, HomeActivity.class);
        assertEquals("true", ShareUtil.getStringValue("is_login"));
        // The token must begin with "u", the user id and a hyphen.
        assertTrue(ShareUtil.getStringValue("token").startsWith("u" + user.id + "-"));
        assertEquals(user.id + "", ShareUtil.getStringValue("user_id"));
        assertEquals(user.easemobUserId, ShareUtil.getStringValue("easemobuser_id"));
        assertEquals("1", ShareUtil.getStringValue("is_attestation"));

        ToolsUtils.logout();
        // ToolsUtils.logout completes at once: each check follows without waiting.
        assertNull(ShareUtil.getStringValue("is_login"));
        assertNull(ShareUtil.getStringValue("token"));
        assertNull(ShareUtil.getStringValue("user_id"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void anExpiredTokenLandsOnLogin() throws Exception {
        seedUser("13710000005", "secret1");
        type(login, R.id.phone_et, "13710000005");
        type(login, R.id.password_et, "secret1");
        click(login, R.id.affirm_login_btn);
        AppTestSupport.waitFor("login", () -> login.isFinishing());
        HomeActivity home = next(login, HomeActivity.class);
        // Another device resets the password, which ends this device's token.
        post("/common/APILogin/PostSendCode", "{\"phone\":\"13710000005\",\"type\":\"2\"}");
        post("/common/APILogin/PostFindPassword", "{\"phone\":\"13710000005\",\"password\":\"secret2\","
                + "\"password2\":\"secret2\",\"code\":\"" + smsCode("13710000005") + "\"}");

        // The certification screen asks for the user's shop with the stored token on opening
        // (DialogUtils' gate opens it so once the post button is in).
        PersonalCertificateActivity.actionStart(home, 102, 1);
        Activity certificate = next(home, PersonalCertificateActivity.class);
        waitForToast("用户信息失效，请重新登录！");
        // The redirect to LoginActivity is read from the certification screen, which is where it
        // must start.
        Intent relogin = shadowOf(certificate).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        assertEquals(1, relogin.getIntExtra("key_from", 0));
        assertNull(ShareUtil.getStringValue("token"));
    }

    @Test
    public void retrievedPasswordReplacesTheOldOne() throws Exception {
        seedUser("13710000006", "secret1");
        click(login, R.id.retrieve_password_tv);
        RetrievePasswordActivity retrieve = next(login, RetrievePasswordActivity.class);
        type(retrieve, R.id.phone_et, "13710000006");
        click(retrieve, R.id.retrieve_password_send_code);
        type(retrieve, R.id.code_et, smsCode("13710000006"));
        type(retrieve, R.id.password_et, "newpass1");
        type(retrieve, R.id.password2_et, "newpass1");
        click(retrieve, R.id.affirm_login_btn);
        AppTestSupport.waitFor("reset", () -> retrieve.isFinishing());
        // The success toast is read only after the retrieve screen finishes, by which point it
        // must be the latest one.
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // The login screen stays open beneath the retrieve screen, so the old and new passwords
        // are tried on it directly.
        type(login, R.id.phone_et, "13710000006");
        type(login, R.id.password_et, "secret1");
        click(login, R.id.affirm_login_btn);
        waitForToast("密码错误");
        type(login, R.id.password_et, "newpass1");
        click(login, R.id.affirm_login_btn);
        AppTestSupport.waitFor("login with the new password", () -> login.isFinishing());
        assertEquals("true", ShareUtil.getStringValue("is_login"));
    }

    // ---- the user's actions ----

    private static void click(Activity activity, int id) {
        AppTestSupport.seen(activity.findViewById(id)).performClick();
    }

    /**
     * setText runs the field's text watchers but sends no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The screen the last action started, built and shown as the system would.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started screen
        // can be taken only once; a second call for the same click fails the assertNotNull.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, it);
        assertEquals(cls.getName(), it.getComponent().getClassName());
        // The new activity is built from that intent, so its extras reach it.
        return Robolectric.buildActivity(cls, it).setup().get();
    }

    /**
     * Clicks a row of a selection screen's list once it has loaded.
     */
    private static void clickRow(Activity selection, int row) throws Exception {
        final RecyclerView list = selection.findViewById(R.id.recycler_view);
        // Each poll measures the list with UNSPECIFIED specs and lays it out at a fixed 480 by
        // 1600, so rows are attached as soon as the adapter has them; the poll passes once the
        // requested row exists.
        AppTestSupport.waitFor("rows", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 480, 1600);
            return list.getChildCount() > row;
        });
        list.getChildAt(row).performClick();
    }

    /**
     * Hands a finished selection screen's result back to the screen that started it.
     */
    private static void returnResult(Activity parent, Activity child) {
        // The child must already be finishing. receiveResult matches the request by intent, so the
        // child's own starting intent is passed along with its result code and data.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static AlertDialog waitForTipsDialog() throws Exception {
        final AlertDialog[] found = new AlertDialog[1];
        // Keeps the last AlertDialog among all dialogs shown so far that is still showing; the
        // one-element array carries it out of the lambda.
        AppTestSupport.waitFor("tips dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void waitForToast(String text) throws Exception {
        // Passes once the most recent toast has this text; earlier toasts are not checked.
        AppTestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String smsCode(String phone) throws Exception {
        // Polls until the backend holds a code for the phone, then reads it again to return it.
        AppTestSupport.waitFor("SMS code", () -> AppTestSupport.backend().smsCode(phone) != null);
        return AppTestSupport.backend().smsCode(phone);
    }

    // ---- the backend as other devices reach it ----

    private static Accounts.User seedUser(String phone, String password) throws IOException {
        // Registers directly: requests a type 1 code, then posts the registration using the code
        // read from the backend straight after that call returns. The nickname ends in the phone's
        // last four digits, so "13710000002" gives "0002".
        post("/common/APILogin/PostSendCode", "{\"phone\":\"" + phone + "\",\"type\":\"1\"}");
        post("/common/APILogin/PostRegister", "{\"phone\":\"" + phone + "\",\"password\":\"" + password
                + "\",\"password2\":\"" + password + "\",\"code\":\"" + AppTestSupport.backend().smsCode(phone)
                + "\",\"type\":1,\"userNick\":\"用户" + phone.substring(7) + "\"}");
        return AppTestSupport.backend().accounts().user(phone);
    }

    private static void post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        // execute() blocks until the reply arrives. The reply is closed without reading its status
        // or body.
        new OkHttpClient().newCall(request).execute().close();
    }
}
