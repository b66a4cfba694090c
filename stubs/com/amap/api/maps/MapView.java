// Stand-in for AMap's 3D map SDK (see model/LatLng): the map view. It draws no map tiles, only a
// plain ground with the markers and the my-location point where the camera puts them (Web Mercator
// at the camera's zoom); a tap on a marker shows its info window.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.location.Location;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean loaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
        density = context.getResources().getDisplayMetrics().density;
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                map.loaded();
            }
        });
    }

    /**
     * onResume, onPause and onSaveInstanceState do nothing here, unlike AMap's MapView, which
     * needs them to resume, pause and save the map.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * This only turns the my-location layer off. AMap's onDestroy also frees the map itself.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    boolean isLoaded() {
        return loaded;
    }

    void showInfoWindow(View window) {
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    void hideInfoWindow(View window) {
        removeView(window);
    }

    private double scale() {
        return 256.0 * Math.pow(2, map.getCameraPosition().zoom);
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    PointF toScreenLocation(LatLng point) {
        LatLng center = map.getCameraPosition().target;
        double x = (point.longitude - center.longitude) / 360.0 * scale();
        double y = (mercatorY(point.latitude) - mercatorY(center.latitude)) * scale();
        return new PointF(getWidth() / 2f + (float) x, getHeight() / 2f + (float) y);
    }

    LatLng fromScreenLocation(int px, int py) {
        LatLng center = map.getCameraPosition().target;
        double longitude = center.longitude + (px - getWidth() / 2.0) / scale() * 360.0;
        double my = mercatorY(center.latitude) + (py - getHeight() / 2.0) / scale();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my))));
        return new LatLng(latitude, longitude);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : map.markers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y - 8 * density, 8 * density, paint);
            }
        }
        Location me = map.getMyLocation();
        if (map.isMyLocationEnabled() && me != null) {
            PointF p = toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            Bitmap icon = map.getMyLocationStyle().getMyLocationIcon() == null
                    ? null : map.getMyLocationStyle().getMyLocationIcon().getBitmap();
            if (icon != null) {
                canvas.save();
                canvas.rotate(map.getMyLocationRotateAngle(), p.x, p.y);
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, paint);
                canvas.restore();
            } else {
                paint.setColor(map.getMyLocationStyle().getStrokeColor());
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Marker nearest = null;
            float best = 24 * density;
            for (Marker marker : map.markers()) {
                if (marker.getPosition() == null) {
                    continue;
                }
                PointF p = toScreenLocation(marker.getPosition());
                float d = (float) Math.hypot(p.x - event.getX(), p.y - 8 * density - event.getY());
                if (d <= best) {
                    best = d;
                    nearest = marker;
                }
            }
            if (nearest != null) {
                map.markerTapped(nearest);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
