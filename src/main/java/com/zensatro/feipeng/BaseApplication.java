package com.zensatro.feipeng;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.zensatro.feipeng.db.CreateDB;

/**
 * The Application class. It holds what the app reaches statically: the application context, a
 * handler on the main thread and the local database.
 */
public class BaseApplication extends Application {

    /**
     * The application context, for code with no Context of its own (ShareUtil, ImageLoadUtil,
     * ImageCompressUtils).
     */
    public static Context mContext;
    /**
     * Runs posted work on the main thread; OkHttpUtils shows its loading dialog through it.
     */
    public static Handler handler;
    /**
     * The local database of chat contacts and search history.
     */
    public static CreateDB createDB;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Created on the main thread, so the handler runs on the main looper.
        handler = new Handler();
        createDB = new CreateDB(mContext);
        Fresco.initialize(this);
    }
}
