// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): how the my-location point is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    private int strokeColor = 0xFF3A83FF;
    private int fillColor = 0x203A83FF;
    private int strokeWidth = 1;

    public MyLocationStyle icon(BitmapDescriptor icon) {
        myLocationIcon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public MyLocationStyle strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public MyLocationStyle fillColor(int color) {
        fillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        strokeWidth = width;
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }
}
