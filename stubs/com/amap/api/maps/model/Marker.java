// Stand-in for AMap's 3D map SDK (see LatLng): a marker on the map, with its info window.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {

    private final AMap map;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    /** Set by setPositionByPixels: the marker stays at that point of the view as the map moves. */
    private int[] pixels;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return pixels == null ? position : map.fromScreenLocation(pixels[0], pixels[1]);
    }

    public void setPosition(LatLng position) {
        this.position = position;
        pixels = null;
        map.refresh();
    }

    /** Pins the marker to a point of the map view, in pixels: its position is the map's point there. */
    public void setPositionByPixels(int x, int y) {
        setPosition(map.fromScreenLocation(x, y));
        pixels = new int[]{x, y};
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.refresh();
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return map.isInfoWindowShown(this);
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
