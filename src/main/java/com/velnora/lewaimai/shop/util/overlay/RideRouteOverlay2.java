package com.velnora.lewaimai.shop.util.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;

/**
 * A riding route on the map: markers at its start and end, with the icons and titles the screen
 * sets, and a camera that frames both ends. The path's line is not drawn: the map has no
 * polylines to draw it with.
 */
public class RideRouteOverlay2 {
    private final AMap map;
    private final LatLng start;
    private final LatLng end;
    private int startIcon;
    private int endIcon;
    private Marker startMarker;
    private Marker endMarker;

    public RideRouteOverlay2(Context context, AMap map, RidePath path, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    /**
     * Set the icons before addToMap, since markers already added keep theirs. An icon of 0 means
     * the map's default marker.
     */
    public void setStartBitmap(int drawableRes) {
        startIcon = drawableRes;
    }

    public void setEndBitmap(int drawableRes) {
        endIcon = drawableRes;
    }

    /**
     * Each call adds a new pair, and only the latest pair is kept for removeFromMap and the
     * titles.
     */
    public void addToMap() {
        startMarker = map.addMarker(marker(start, startIcon));
        endMarker = map.addMarker(marker(end, endIcon));
    }

    public void removeFromMap() {
        // Both markers are set together in addToMap, so checking one covers both.
        if (startMarker != null) {
            startMarker.remove();
            endMarker.remove();
            startMarker = null;
            endMarker = null;
        }
    }

    /**
     * Centres the camera between the ends, zoomed so both fit: each zoom level halves the span a
     * screen shows, starting from the whole world (360 degrees) at level 0.
     */
    public void zoomToSpan() {
        double span = Math.max(Math.abs(start.latitude - end.latitude), Math.abs(start.longitude - end.longitude));
        // Ends 0.1 degree apart give 360 / 0.1 = 3600, log2 about 11.8, so level 11. Ends at the
        // same point skip the division and use 17.
        float zoom = span <= 0 ? 17 : (float) Math.floor(Math.log(360 / span) / Math.log(2));
        // The level is kept between 3 and 19 whatever the span.
        zoom = Math.max(3, Math.min(19, zoom));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2), zoom));
    }

    /**
     * This has an effect only after addToMap; before it the title is dropped, not kept for later.
     */
    public void setStartInfo(String title) {
        if (startMarker != null) {
            startMarker.setTitle(title);
        }
    }

    public void setEndInfo(String title) {
        if (endMarker != null) {
            endMarker.setTitle(title);
        }
    }

    private static MarkerOptions marker(LatLng position, int icon) {
        MarkerOptions options = new MarkerOptions().position(position);
        if (icon != 0) {
            options.icon(BitmapDescriptorFactory.fromResource(icon));
        }
        return options;
    }
}
