// Stand-in for AMap's old location SDK (see AMapLocation): requests location updates, which come
// from the location fixed by the system property shop.location.
package com.amap.api.location;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {

    private final Context context;
    private final Map<AMapLocationListener, AMapLocationClient> clients = new HashMap<>();

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /**
     * Locates every minTime ms (once when minTime is -1) and reports to the listener; the distance
     * and provider make no difference here.
     */
    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        removeUpdates(listener);
        try {
            AMapLocationClient client = new AMapLocationClient(context);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(minTime < 0);
            if (minTime > 0) {
                option.setInterval(minTime);
            }
            client.setLocationOption(option);
            client.setLocationListener(listener);
            clients.put(listener, client);
            client.startLocation();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Locates every minTime ms and reports to the listener, as requestLocationData does. */
    public void requestLocationUpdates(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        requestLocationData(provider, minTime, minDistance, listener);
    }

    /** The stand-in has no GPS to turn on or off. */
    public void setGpsEnable(boolean enable) {
    }

    public void removeUpdates(AMapLocationListener listener) {
        AMapLocationClient client = clients.remove(listener);
        if (client != null) {
            client.onDestroy();
        }
    }

    public void destory() {
        for (AMapLocationClient client : clients.values()) {
            client.onDestroy();
        }
        clients.clear();
    }
}
