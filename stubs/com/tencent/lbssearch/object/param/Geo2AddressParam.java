// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service): which point to name.
package com.tencent.lbssearch.object.param;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class Geo2AddressParam {

    public static class PoiOptions {

        int radius = 1000;

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /** The order of nearby places; this stand-in answers none. */
        public PoiOptions setPolicy(int policy) {
            return this;
        }
    }

    private final LatLng location;
    private PoiOptions poiOptions = new PoiOptions();

    public Geo2AddressParam(LatLng location) {
        this.location = location;
    }

    /** Whether nearby places are wanted too; this stand-in answers none. */
    public Geo2AddressParam getPoi(boolean getPoi) {
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getRadius() {
        return poiOptions.radius;
    }
}
