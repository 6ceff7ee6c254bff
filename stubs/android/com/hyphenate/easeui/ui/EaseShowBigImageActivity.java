// Stand-in for EaseUI's image viewer (com.hyphenate.easeui.ui.EaseShowBigImageActivity) of the
// customised Hyphenate EaseUI the app was built with: shows the image at the "localUrl" extra
// (a URL or a file path) over the whole screen; a tap closes it.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class EaseShowBigImageActivity extends EaseBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra("localUrl")).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
