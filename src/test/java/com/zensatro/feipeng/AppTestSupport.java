package com.zensatro.feipeng;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zensatro.feipeng.server.BackendServer;

import java.util.concurrent.Callable;

/**
 * The backend replacement started once on 127.0.0.1 for all tests, the app pointed at it, and a
 * bounded wait for replies that OkHttp posts back to the main looper.
 */
public final class AppTestSupport {

    private static BackendServer server;

    /**
     * Starts the backend replacement on first use and points the app's BASE_URL() at it.
     */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("feipeng.base_url", server.baseUrl());
        }
        return server;
    }

    private AppTestSupport() {
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
