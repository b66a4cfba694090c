// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service): a cycling route from one point to another.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class BicyclingParam {

    public final LatLng from;
    public final LatLng to;

    public BicyclingParam(LatLng from, LatLng to) {
        this.from = from;
        this.to = to;
    }
}
