package com.zensatro.feipeng;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zensatro.feipeng.activity.CompanyCertificationActivity;
import com.zensatro.feipeng.activity.HomeActivity;
import com.zensatro.feipeng.activity.PersonalCertificateActivity;
import com.zensatro.feipeng.server.Accounts;
import com.zensatro.feipeng.util.DialogUtils;
import com.zensatro.feipeng.util.ShareUtil;
import com.zensatro.feipeng.view.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import me.iwf.photopicker.PhotoPicker;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The region picker and certification, reached the way an uncertified,
 * logged-in user reaches them: a release screen's gate (DialogUtils.showPopupWindow), "现在认证".
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void regionPickerLoadsTheRegionsAndFinishWritesThePickedArea() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.loggedInUser(Accounts.PERSON);
        ShareUtil.setValue("businessType", "1");
        PersonalCertificateActivity screen = openFromGate(PersonalCertificateActivity.class, 102);

        click(screen, R.id.region_tv);
        final LoopView province = (LoopView) screen.mPopupWindow.getContentView().findViewById(R.id.picker_view_province);
        final LoopView city = (LoopView) screen.mPopupWindow.getContentView().findViewById(R.id.picker_view_city);
        waitScrolling("the first counties", () -> screen.mGetCountyResponseBean != null && !screen.isScroll);
        assertEquals(3, screen.mGetProvinceReponseBean.list.size());

        // Drag the provinces to the last one (浙江省): its cities and their first city's counties load.
        drag(province);
        waitScrolling("浙江省's counties", () -> screen.mGetCountyResponseBean != null && !screen.isScroll
                && screen.getCityId() == 330200);
        // Then the cities to the last (舟山市), whose single county comes as one object.
        drag(city);
        waitScrolling("舟山市's county", () -> screen.mGetCountyResponseBean != null && !screen.isScroll
                && screen.getCityId() == 330900);
        screen.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();

        assertEquals("浙江省 舟山市 嵊泗县", ((TextView) screen.findViewById(R.id.region_tv)).getText().toString());
        assertEquals(330922, screen.mCountryId);
        assertFalse(screen.mPopupWindow.isShowing());
    }

    @Test
    public void companyCertificationUploadsSubmitsIsApprovedAndShowsWhatWasSent() throws Exception {
        AppTestSupport.backend();
        String phone = AppTestSupport.loggedInUser(Accounts.COMPANY);
        ShareUtil.setValue("businessType", "0");
        final CompanyCertificationActivity screen = openFromGate(CompanyCertificationActivity.class, 103);
        AppTestSupport.waitFor("the saved details", () -> text(screen, R.id.phone_et).equals(phone));

        // The region as the picker first shows it (first province, city and county), then the street.
        click(screen, R.id.region_tv);
        waitScrolling("the regions", () -> screen.mGetCountyResponseBean != null && !screen.isScroll);
        screen.mPopupWindow.getContentView().findViewById(R.id.finish).performClick();
        setText(screen, R.id.address_et, "科技路1号");

        // Business photos: the grid's add cell opens the picker; the picker hands back two files.
        File license = image(screen, "license.png", "slide1.png");
        File certificate = image(screen, "certificate.png", "slide2.png");
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.photos_recycler_view);
        tap(grid.getChildAt(0));
        pick(screen, license, certificate);
        // The screen's compress callback is shared, so like the user wait for "图片压缩中" to close.
        AppTestSupport.waitFor("the compression", CertificationTest::compressed);
        File idFront = image(screen, "id_front.png", "news.png");
        click(screen, R.id.photo_positive);
        pick(screen, idFront);
        AppTestSupport.waitFor("the ID photo upload", () -> uploadedIdCard(screen) != null);

        click(screen, R.id.affirm_login_btn);
        AppTestSupport.waitFor("the submission", screen::isFinishing);

        Accounts.Certification sent = AppTestSupport.backend().accounts().user(phone).certification;
        assertEquals(Accounts.CERTIFIED, AppTestSupport.backend().accounts().user(phone).isAttestation);
        assertEquals("7", ShareUtil.getStringValue("is_attestation"));
        assertEquals("广东省 深圳市 福田区科技路1号", sent.address);
        assertEquals(440304, sent.regionId);
        assertEquals(2, sent.businessPhotos.size());
        assertArrayEquals(Files.readAllBytes(license.toPath()), get(sent.businessPhotos.get(0)));
        assertArrayEquals(Files.readAllBytes(idFront.toPath()), get(sent.idCardImages.get(0)));

        // Reopened, the screen shows what was sent.
        final CompanyCertificationActivity again = openFromGate(CompanyCertificationActivity.class, 103);
        assertEquals(7, again.getIntent().getIntExtra("key_type", 0));
        AppTestSupport.waitFor("the sent details", () -> text(again, R.id.address_et).length() > 0);
        assertEquals("测试五金厂", text(again, R.id.company_et));
        assertEquals("广东省 深圳市 福田区", text(again, R.id.region_tv));
        assertEquals("广东省 深圳市 福田区科技路1号", text(again, R.id.address_et));
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.old_photos_recycler_view)).getAdapter().getItemCount());
    }

    /**
     * What a release screen does for a user whose is_attestation is not 7: the gate, then
     * "现在认证", which starts the certification screen for the stored businessType.
     */
    private static <T extends Activity> T openFromGate(Class<T> screen, int requestCode) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DialogUtils.showPopupWindow(home);
        ShadowDialog.getLatestDialog().findViewById(R.id.examine_btn).performClick();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return Robolectric.buildActivity(screen, started.intent).setup().get();
    }

    /**
     * The picker stand-in's answer: checks the picker was started, then hands back the files.
     */
    private static void pick(Activity screen, File... photos) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(PhotoPicker.REQUEST_CODE, started.requestCode);
        ArrayList<String> paths = new ArrayList<>();
        for (File photo : photos) {
            paths.add(photo.getAbsolutePath());
        }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
    }

    /**
     * A real small image in the app's cache dir, copied from the backend's reference images.
     */
    private static File image(Activity screen, String name, String source) throws Exception {
        File file = new File(screen.getCacheDir(), name);
        Files.copy(Paths.get("stubs/server/data/images", source), file.toPath());
        return file;
    }

    private static boolean compressed() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && !dialog.isShowing()
                && "图片压缩中".equals(((TextView) dialog.findViewById(R.id.tvLoad)).getText().toString());
    }

    private static byte[] get(String path) throws Exception {
        Request request = new Request.Builder().url(AppTestSupport.backend().baseUrl() + path).build();
        return new OkHttpClient().newCall(request).execute().body().bytes();
    }

    /**
     * The uploaded path the screen will submit for the ID card's front (null until the upload
     * answers); the screen shows nothing of it.
     */
    private static String uploadedIdCard(Activity screen) throws Exception {
        java.lang.reflect.Field f = CompanyCertificationActivity.class.getDeclaredField("mIdCartPositive");
        f.setAccessible(true);
        return (String) f.get(screen);
    }

    /**
     * Waits while letting the main looper's clock run, so the pickers' scroll animations finish.
     */
    private static void waitScrolling(String what, Callable<Boolean> condition) throws Exception {
        AppTestSupport.waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /**
     * A finger drag up the wheel, far past its last item.
     */
    private static void drag(View wheel) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 0, 0));
    }

    private static void tap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getLeft() + 1;
        float y = view.getTop() + 1;
        RecyclerView parent = (RecyclerView) view.getParent();
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void click(Activity screen, int id) {
        AppTestSupport.seen(screen.findViewById(id)).performClick();
    }

    private static void setText(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
