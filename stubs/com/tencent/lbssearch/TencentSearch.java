// Stand-in for Tencent's location search SDK (not served by the Maven registry; a web service).
// There is no search service here. A point within the query's radius of the location set by the
// system property shop.location ("latitude,longitude,address") is named by that address (any
// other point fails); a cycling route is the straight line between its ends, ridden at 4 m/s.
// Answers come on the main thread.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.BicyclingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.BicyclingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class TencentSearch {

    private static final double RIDING_SPEED = 4.0;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(final Geo2AddressParam param, final HttpResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String setting = System.getProperty("shop.location");
                String[] parts = setting == null ? new String[0] : setting.split(",", 3);
                try {
                    LatLng known = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                    if (parts.length > 2 && metres(known, param.getLocation()) <= Math.max(1, param.getRadius())) {
                        Geo2AddressResultObject answer = new Geo2AddressResultObject();
                        answer.result = new Geo2AddressResultObject.ReverseAddressResult();
                        answer.result.address = parts[2].trim();
                        listener.onSuccess(200, answer);
                        return;
                    }
                } catch (RuntimeException e) {
                    // no usable setting: nothing is known
                }
                listener.onFailure(404, "no address known at this point", null);
            }
        });
    }

    public void getRoutePlan(final BicyclingParam param, final HttpResponseListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (param.from == null || param.to == null) {
                    listener.onFailure(400, "from and to are needed", null);
                    return;
                }
                BicyclingResultObject.Route route = new BicyclingResultObject.Route();
                route.mode = "BICYCLING";
                route.distance = (float) metres(param.from, param.to);
                route.duration = (float) (route.distance / RIDING_SPEED / 60.0);
                route.polyline.add(param.from);
                route.polyline.add(param.to);
                RoutePlanningObject.Step step = new RoutePlanningObject.Step();
                step.distance = route.distance;
                route.steps.add(step);
                BicyclingResultObject answer = new BicyclingResultObject();
                answer.result = new BicyclingResultObject.Result();
                answer.result.routes.add(route);
                listener.onSuccess(200, answer);
            }
        });
    }

    /** Great-circle distance in metres. */
    private static double metres(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }
}
