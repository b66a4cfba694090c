// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service): the cycling routes found.
package com.tencent.lbssearch.object.result;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BicyclingResultObject {

    public Result result;

    public static class Result {
        public List<Route> routes = new ArrayList<>();
    }

    public static class Route {
        public String mode;
        /** Metres. */
        public float distance;
        /** Minutes. */
        public float duration;
        public String direction;
        public List<LatLng> polyline = new ArrayList<>();
        public List<RoutePlanningObject.Step> steps = new ArrayList<>();
    }
}
