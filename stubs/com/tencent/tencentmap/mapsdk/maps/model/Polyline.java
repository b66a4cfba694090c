// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): a line on the map.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
