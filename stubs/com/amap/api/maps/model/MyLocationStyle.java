// Stand-in for AMap's 3D map SDK (see LatLng): how the my-location point is drawn.
package com.amap.api.maps.model;

public class MyLocationStyle {

    BitmapDescriptor myLocationIcon;
    int strokeColor = 0xFF3A83FF;
    int radiusFillColor = 0x203A83FF;
    float strokeWidth = 1f;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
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

    /**
     * Stored only: the view draws no accuracy circle, unlike AMap, which fills it with this.
     */
    public MyLocationStyle radiusFillColor(int color) {
        radiusFillColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }
}
