/*
 * Three callbacks: a start signal, a success carrying a File, and an error carrying a Throwable.
 */
package com.zensatro.feipeng.port;

import java.io.File;

public interface ImageCompressCallBack {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
