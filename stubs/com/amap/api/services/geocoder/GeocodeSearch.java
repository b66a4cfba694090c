// Stand-in for AMap's search SDK (see AMapException). There is no address service here: a point
// within the query's radius of the location set by the system property shop.location
// ("latitude,longitude,address") is named by that address; any other point gets no result.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    /** The result code when nothing is known at the point. */
    public static final int CODE_NO_RESULT = 1800;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String address = addressNear(query.getPoint(), query.getRadius());
                if (address == null) {
                    listener.onRegeocodeSearched(null, CODE_NO_RESULT);
                } else {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)),
                            AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static String addressNear(LatLonPoint point, float radius) {
        String setting = System.getProperty("shop.location");
        String[] parts = setting == null ? new String[0] : setting.split(",", 3);
        if (point == null || parts.length < 3) {
            return null;
        }
        try {
            LatLonPoint known = new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
            return known.distanceTo(point) <= Math.max(radius, 1f) ? parts[2].trim() : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
