/*
 * Marks a listing's position on an AMap 2D map, centred on it, and shows how far away it is. The
 * user's position comes from the latitude and longitude strings stored in ShareUtil. When both
 * exist, a second marker, a straight blue line between the two points and the straight-line
 * distance are added. The MapView needs every activity lifecycle call passed on to it, which the
 * four overrides after onCreate do.
 */
package com.zensatro.feipeng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.zensatro.feipeng.R;
import com.zensatro.feipeng.util.BigDecimalUtil;
import com.zensatro.feipeng.util.ShareUtil;

/**
 * 路线: the listing's place on the AMap 2D map, and the way to it from the user's last located
 * place (the stored latitude and longitude): both marked, joined by a line, with the distance.
 * Without a located place only the listing is marked.
 */
public class MapRouteActivity extends BaseActivity {

    /**
     * Intent extra keys for the listing's latitude and longitude; each reads back as 0 when
     * missing.
     */
    private static final String KEY_LATITUDE = "key_latitude";
    private static final String KEY_LONGITUDE = "key_longitude";
    /** The zoom at which a district's streets show. */
    private static final float ZOOM = 12;

    /**
     * Kept as a field only so the lifecycle overrides can pass their calls on to it.
     */
    private MapView mMapView;

    /**
     * context must be an Activity; the place is in AMap's coordinates, as the release screens
     * store it.
     */
    public static void actionStart(Context context, double latitude, double longitude, int requestCode) {
        Intent it = new Intent(context, MapRouteActivity.class);
        it.putExtra(KEY_LATITUDE, latitude);
        it.putExtra(KEY_LONGITUDE, longitude);
        ((Activity) context).startActivityForResult(it, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_route);
        ((TextView) findViewById(R.id.title)).setText("路线");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMapView = (MapView) findViewById(R.id.map_view);
        // The MapView must receive onCreate with the saved state before getMap is used.
        mMapView.onCreate(savedInstanceState);
        AMap aMap = mMapView.getMap();
        LatLng end = new LatLng(getIntent().getDoubleExtra(KEY_LATITUDE, 0), getIntent().getDoubleExtra(KEY_LONGITUDE, 0));
        aMap.addMarker(new MarkerOptions().position(end).title("商品位置"));
        TextView distanceTv = (TextView) findViewById(R.id.distance_tv);
        // Both values are strings; if either is empty, the user marker, the line and the distance
        // are all left out.
        String latitude = ShareUtil.getStringValue("latitude");
        String longitude = ShareUtil.getStringValue("longitude");
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            distanceTv.setText("未获取到您的位置");
        } else {
            // The stored strings must be numbers, since Double.parseDouble throws on any other
            // text.
            LatLng start = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            aMap.addMarker(new MarkerOptions().position(start).title("我的位置"));
            // A single segment between the two points, not a road route.
            aMap.addPolyline(new PolylineOptions().add(start, end).width(8).color(Color.BLUE));
            // calculateLineDistance gives metres along a straight line, and dividing by 1000.0
            // turns that into km; for example 2350 m becomes 2.35 before toPriceFormat formats it.
            distanceTv.setText("距离约" + BigDecimalUtil.toPriceFormat(AMapUtils.calculateLineDistance(start, end) / 1000.0) + "km");
        }
        // The camera centres on the listing whether or not the user's position is known.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(end, ZOOM));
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
