package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.CoordinateConverter;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToastUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 地图选点: the user taps a point of the given area on the AMap 2D map and names it. The caller
 * gets RESULT_OK with key_latitude and key_longitude (the point in AMap's coordinates) and key_name.
 */
public class MapActivity extends BaseActivity implements AMap.OnMapClickListener {

    private static final String KEY_AREA = "key_area";
    /** The zoom at which a district's streets show. */
    private static final float AREA_ZOOM = 13;

    private MapView mMapView;
    private AMap mAMap;
    private Marker mMarker;
    private EditText mNameEt;

    /**
     * context must be an Activity. area is the region text, e.g. "广东省 深圳市 南山区"; the map
     * finds the area by that name, so regionId is not needed here.
     */
    public static void actionStart(Context context, String area, long regionId, int requestCode) {
        Intent it = new Intent(context, MapActivity.class);
        it.putExtra(KEY_AREA, area);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        String area = getIntent().getStringExtra(KEY_AREA);
        ((TextView) findViewById(R.id.title)).setText(area);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mNameEt = (EditText) findViewById(R.id.name_et);
        mMapView = (MapView) findViewById(R.id.map_view);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setOnMapClickListener(this);
        findViewById(R.id.affirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMarker == null) {
                    ToastUtils.toast("请在地图上点选位置");
                } else if (!TextUtil.isEmpty(mNameEt.getText().toString().trim(), "请输入位置名称")) {
                    Intent it = new Intent();
                    it.putExtra("key_latitude", mMarker.getPosition().latitude);
                    it.putExtra("key_longitude", mMarker.getPosition().longitude);
                    it.putExtra("key_name", mNameEt.getText().toString().trim());
                    setResult(RESULT_OK, it);
                    finish();
                }
            }
        });
        showArea(area);
    }

    /**
     * A tap places the marker there, or moves it.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            mMarker.setPosition(latLng);
        }
    }

    /**
     * Moves the map to the area, found by its name through the platform's geocoder where the
     * device has one (its GPS coordinates converted to AMap's). Without one, or when it finds
     * nothing, the map keeps its first view and the user moves it to the area.
     */
    private void showArea(final String area) {
        if (TextUtils.isEmpty(area) || !Geocoder.isPresent()) {
            return;
        }
        final Geocoder geocoder = new Geocoder(this, Locale.CHINA);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> found = geocoder.getFromLocationName(area, 1);
                    if (found == null || found.isEmpty()) {
                        return;
                    }
                    final LatLng center = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                            .coord(new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude())).convert();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, AREA_ZOOM));
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
