// Stand-in for com.jeanboy.cropview (Android-CropView, in the modified copy the app was built
// with): takes a photo (the camera app's picture) or picks one (the system picker), cuts from its
// middle the largest part of the handler's ratio (a square for 1:1), writes it as a JPEG into the
// FeiPeng folder on external storage, where the app's compress step reads it, and hands its file
// Uri to the handler. It shows no crop frame of its own.
package com.jeanboy.cropview.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropperManager {

    /** Request codes of the two picks, apart from those the app's screens use. */
    static final int REQUEST_CAMERA = 0x0C01;
    static final int REQUEST_GALLERY = 0x0C02;

    private static CropperManager instance;

    private CropperHandler handler;

    private CropperManager() {
    }

    public static CropperManager getInstance() {
        if (instance == null) {
            instance = new CropperManager();
        }
        return instance;
    }

    /**
     * The screen the next picks belong to.
     */
    public void build(CropperHandler handler) {
        this.handler = handler;
    }

    public void pickFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        handler.getActivity().startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        handler.getActivity().startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * Called with every result the screen gets; acts only on the two picks'.
     */
    public void handlerResult(int requestCode, int resultCode, Intent data) {
        if (handler == null || (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY)) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            handler.onCropCancel();
            return;
        }
        Bitmap picked;
        try {
            picked = requestCode == REQUEST_CAMERA ? (Bitmap) data.getParcelableExtra("data") : decode(data.getData());
        } catch (IOException e) {
            picked = null;
        }
        if (picked == null) {
            handler.onCropFailed("无法读取图片");
            return;
        }
        CropperParams params = handler.getParams_2();
        int width = picked.getWidth();
        int height = picked.getHeight();
        if ((long) width * params.aspectY > (long) height * params.aspectX) {
            width = height * params.aspectX / params.aspectY;
        } else {
            height = width * params.aspectY / params.aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2, (picked.getHeight() - height) / 2,
                width, height);
        File dir = new File(Environment.getExternalStorageDirectory(), "FeiPeng");
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            handler.onCropFailed(e.getMessage());
            return;
        }
        handler.onCropped(Uri.fromFile(file));
    }

    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        InputStream in = handler.getActivity().getContentResolver().openInputStream(uri);
        if (in == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
