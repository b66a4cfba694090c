// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): the map view.
// It draws no map tiles, only a plain ground with the lines, markers and my-location point where
// the camera puts them (Web Mercator at the camera's zoom); a tap on a marker shows its info window.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

/**
 * Unlike the SDK's view, it takes no drag or pinch gestures, so the camera moves only through
 * TencentMap calls. A touch does no more than pick a marker: the one highest in the stack whose
 * point lies within reach of the lifted finger.
 */
public class MapView extends FrameLayout {

    private final TencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View infoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF5F3F0);
        map = new TencentMap(this);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here, while the SDK's view starts, pauses and stops its
     * rendering with them.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Only the my-location layer is turned off, which deactivates the location source; the SDK's
     * onDestroy also releases the map itself.
     */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    /** Shows the window over the map, replacing the one shown (null only removes it). */
    void showInfoWindow(View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
        }
        infoWindow = window;
        if (window != null) {
            // The window is pinned to the top centre of the view, not above its marker as the SDK
            // places it, so it does not follow the marker when the camera moves.
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        }
    }

    /** World size in pixels at a zoom. */
    private static double worldSize(float zoom) {
        return 256.0 * Math.pow(2, zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    float[] toScreen(LatLng point) {
        LatLng center = map.getCameraPosition().target;
        double size = worldSize(map.getCameraPosition().zoom);
        return new float[]{(float) (getWidth() / 2.0 + (worldX(point.longitude) - worldX(center.longitude)) * size),
                (float) (getHeight() / 2.0 + (worldY(point.latitude) - worldY(center.latitude)) * size)};
    }

    LatLng toLatLng(int x, int y) {
        LatLng center = map.getCameraPosition().target;
        double size = worldSize(map.getCameraPosition().zoom);
        double wx = worldX(center.longitude) + (x - getWidth() / 2.0) / size;
        double wy = worldY(center.latitude) + (y - getHeight() / 2.0) / size;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360.0 - 180.0);
    }

    /** The largest zoom at which the bounds fit inside the view less the padding. */
    float zoomToFit(LatLngBounds bounds, int padding) {
        double spanX = Math.abs(worldX(bounds.northeast.longitude) - worldX(bounds.southwest.longitude));
        double spanY = Math.abs(worldY(bounds.southwest.latitude) - worldY(bounds.northeast.latitude));
        double width = Math.max(1, getWidth() - 2 * padding);
        double height = Math.max(1, getHeight() - 2 * padding);
        double fit = Math.min(spanX == 0 ? Double.MAX_VALUE : width / spanX, spanY == 0 ? Double.MAX_VALUE : height / spanY);
        return fit == Double.MAX_VALUE ? map.getCameraPosition().zoom : (float) (Math.log(fit / 256.0) / Math.log(2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : map.polylines) {
            PolylineOptions line = polyline.getOptions();
            if (!line.isVisible() || line.getPoints().isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < line.getPoints().size(); i++) {
                float[] p = toScreen(line.getPoints().get(i));
                if (i == 0) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            LatLng position = marker.getPosition();
            if (position != null) {
                Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap();
                drawPoint(canvas, toScreen(position), icon, 0xFFE53935);
            }
        }
        if (map.isMyLocationEnabled() && map.myLocation != null) {
            Bitmap icon = map.myLocationStyle.getMyLocationIcon() == null
                    ? null : map.myLocationStyle.getMyLocationIcon().getBitmap();
            drawPoint(canvas, toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude())),
                    icon, map.myLocationStyle.getStrokeColor());
        }
    }

    private void drawPoint(Canvas canvas, float[] p, Bitmap icon, int color) {
        if (icon != null) {
            canvas.drawBitmap(icon, p[0] - icon.getWidth() / 2f, p[1] - icon.getHeight(), paint);
        } else {
            paint.setColor(color);
            canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float reach = 24 * getResources().getDisplayMetrics().density;
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker marker = map.markers.get(i);
                if (marker.getPosition() == null) {
                    continue;
                }
                float[] p = toScreen(marker.getPosition());
                if (Math.abs(p[0] - event.getX()) <= reach && Math.abs(p[1] - event.getY()) <= reach) {
                    map.markerTapped(marker);
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
