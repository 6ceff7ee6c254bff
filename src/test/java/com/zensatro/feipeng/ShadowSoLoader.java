package com.zensatro.feipeng;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco.initialize runs SoLoader.init, which needs the app's native library folder; under
 * Robolectric there is none (ApplicationInfo.nativeLibraryDir is null), so SoLoader is put in its
 * test mode instead.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
