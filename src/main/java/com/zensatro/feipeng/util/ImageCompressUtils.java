/*
 * Compresses one image or a list of images with the Luban library and writes the results into a
 * folder on external storage. One shared instance is created on first use, and the single callback
 * set on it receives the start, success and error events of every compression; each event is
 * forwarded only when a callback is set. The listeners read the field at the moment an event
 * fires, so setting a new callback also redirects the events of compressions already running.
 */
package com.zensatro.feipeng.util;

import android.os.Environment;

import com.zensatro.feipeng.BaseApplication;
import com.zensatro.feipeng.port.ImageCompressCallBack;

import java.io.File;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 压缩图片工具类
 */

public class ImageCompressUtils {

    /**
     * Created by the first getInstance call and kept for the life of the process.
     */
    private static ImageCompressUtils instance;
    private ImageCompressCallBack callBack;

    private ImageCompressUtils() {

    }

    public static ImageCompressUtils getInstance() {
        if (instance == null) {
            instance = new ImageCompressUtils();
        }
        return instance;
    }


    public void setCallBack(ImageCompressCallBack callBack) {
        this.callBack = callBack;
    }

    /***
     * 压缩单张图片
     *
     * @param mImagePath
     */
    public void compress(String mImagePath) {
        // Files under 100 KB are left uncompressed; the others are written into the folder
        // returned by getCacheFolder, which is created first if it does not exist.
        Luban.with(BaseApplication.mContext)
                .load(mImagePath)//传入要压缩的图片
                .ignoreBy(100)//设置多少kb以下不压缩
                .setTargetDir(getCacheFolder())//设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callBack != null) {
                            callBack.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }
                }).launch(); //启动压缩
    }

    /***
     * 压缩图片列表
     *
     * @param mImagePath
     */
    public void compress(List<String> mImagePath) {
        // With a list, Luban reports each compressed file through its own onSuccess, so one call
        // can produce several success events on the callback.
        Luban.with(BaseApplication.mContext)
                .load(mImagePath)//传入要压缩的图片列表
                .ignoreBy(100)//设置多少kb以下不压缩
                .setTargetDir(getCacheFolder())//设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(File file) {
                        if (callBack != null) {
                            callBack.onSuccess(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callBack != null) {
                            callBack.onError(e);
                        }
                    }
                }).launch(); //启动压缩
    }

    /**
     * 使用鲁班算法压缩图片后所存储的文件夹
     *
     * @return
     */
    public String getCacheFolder() {
        // The path is the external storage root plus FeiPeng. mkdir creates only that last folder
        // and its result is not checked, so the path is returned whether or not the folder was
        // created.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "FeiPeng";
        File localFile = new File(filePath);
        if (!localFile.exists()) {
            localFile.mkdir();
        }
        return localFile.getAbsolutePath();
    }

}
