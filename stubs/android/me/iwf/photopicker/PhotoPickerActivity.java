// Stand-in for PhotoPicker's picking screen (me.iwf.photopicker.PhotoPickerActivity): it shows
// nothing itself, opens the system picker (ACTION_GET_CONTENT for images), copies each chosen
// image into the cache folder and hands the paths back under PhotoPicker.KEY_SELECTED_PHOTOS.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_SYSTEM_PICKER = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker takes no upper limit, unlike the library's grid, which refuses a
            // tick past the count; surplus photos are dropped below without notice.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            startActivityForResult(pick, REQUEST_SYSTEM_PICKER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<String> picked = new ArrayList<>();
        for (Uri uri : uris) {
            try {
                picked.add(toPath(uri));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // A count of 1 replaces the earlier photo; otherwise the earlier ones stay first and the
        // list is cut at the count.
        ArrayList<String> result = new ArrayList<>();
        // Earlier photos always stay; the library's grid lets the user untick them.
        if (maxCount > 1) {
            ArrayList<String> original = getIntent().getStringArrayListExtra(PhotoPicker.EXTRA_ORIGINAL_PHOTOS);
            if (original != null) {
                result.addAll(original);
            }
        }
        for (String path : picked) {
            if (result.size() < maxCount) {
                result.add(path);
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A file Uri gives its path; any other (content) Uri is copied into the cache folder.
     */
    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The library returns the gallery files' own paths; here a content image becomes a cache
        // copy named .jpg whatever its format.
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        File file = File.createTempFile("picked_", ".jpg", dir);
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file.getAbsolutePath();
    }
}
