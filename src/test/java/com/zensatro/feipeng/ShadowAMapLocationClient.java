package com.zensatro.feipeng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AMap's location client under Robolectric: the served one starts a GPS status listener that
 * Robolectric refuses ("GpsStatus APIs not supported") on its own thread and never calls back, so
 * the list screens, which load on the first location callback (BaseFragment.onLocationChanged),
 * would never load. Here startLocation calls back on the main looper, as the client does: with the
 * place a test set by place(lat, lng), or else with a failed fix (no place), as a device that
 * cannot locate itself.
 */
@Implements(AMapLocationClient.class)
public class ShadowAMapLocationClient {

    private static double[] place;
    /** The application of the test that set the place: a new test starts without one. */
    private static Object placeOwner;

    private AMapLocationListener listener;

    /**
     * The device's place for the next fixes, until the test ends (Robolectric runs no resetter of
     * a shadow named in robolectric.properties, so the place belongs to the test's application).
     */
    public static void place(double latitude, double longitude) {
        place = new double[]{latitude, longitude};
        placeOwner = RuntimeEnvironment.getApplication();
    }

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setLocationOption(AMapLocationClientOption option) {
    }

    @Implementation
    protected void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void startLocation() {
        final AMapLocation location = new AMapLocation("");
        if (place != null && placeOwner == RuntimeEnvironment.getApplication()) {
            location.setLatitude(place[0]);
            location.setLongitude(place[1]);
            location.setErrorCode(0);
        } else {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        }
        final AMapLocationListener to = listener;
        if (to != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    to.onLocationChanged(location);
                }
            });
        }
    }

    @Implementation
    protected void stopLocation() {
    }

    @Implementation
    protected void onDestroy() {
    }
}
