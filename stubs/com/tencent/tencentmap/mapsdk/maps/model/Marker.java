// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): a marker on the map, with its info window.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {

    /** What a marker asks of its map. */
    public interface Owner {
        void markerChanged(Marker marker);

        void showInfoWindow(Marker marker);

        void removeMarker(Marker marker);

        LatLng fromScreenLocation(int x, int y);
    }

    private final Owner owner;
    private LatLng position;
    private String title;
    private String snippet;
    private final BitmapDescriptor icon;
    private int[] fixingPoint;
    private final float zIndex;

    public Marker(Owner owner, MarkerOptions options) {
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        zIndex = options.zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public LatLng getPosition() {
        return fixingPoint == null ? position : owner.fromScreenLocation(fixingPoint[0], fixingPoint[1]);
    }

    public void setPosition(LatLng position) {
        this.position = position;
        fixingPoint = null;
        owner.markerChanged(this);
    }

    /** Keeps the marker at a point of the map view (in pixels) while the map moves under it. */
    public void setFixingPoint(int x, int y) {
        fixingPoint = new int[]{x, y};
        owner.markerChanged(this);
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

    public void showInfoWindow() {
        owner.showInfoWindow(this);
    }

    public void remove() {
        owner.removeMarker(this);
    }
}
