// Stand-in for Tencent's location SDK (not served by the Maven registry; a location service). It
// reports the location fixed by the system property shop.location, "latitude,longitude[,address]"
// (e.g. "30.2741,120.1551,Hangzhou West Lake"), on the given looper; without it, each request
// answers ERROR_NETWORK. Like the SDK, it refuses to locate (returns 1) until the user has agreed
// to the privacy terms.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Each request reports only through onLocationChanged; unlike the SDK, which also calls
 * onStatusUpdate when its providers change state, this stub never calls it. A repeating request
 * reads the property again on each tick, so changing it while updates run moves the reported
 * position.
 */
public class TencentLocationManager {

    private static boolean userAgreePrivacy;
    private static TencentLocationManager instance;

    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /** Whether mock locations are taken; this stand-in's location is set, not sensed. */
    public void setMockEnable(boolean enable) {
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener,
                                          Looper looper) {
        if (!userAgreePrivacy) {
            return 1;
        }
        new Handler(looper == null ? Looper.getMainLooper() : looper).post(new Runnable() {
            @Override
            public void run() {
                report(listener);
            }
        });
        return 0;
    }

    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener,
                                      Looper looper) {
        if (!userAgreePrivacy) {
            return 1;
        }
        removeUpdates(listener);
        final Handler handler = new Handler(looper == null ? Looper.getMainLooper() : looper);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                report(listener);
                handler.postDelayed(this, Math.max(1000, request.getInterval()));
            }
        };
        updates.put(listener, tick);
        handlers.put(listener, handler);
        handler.post(tick);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable tick = updates.remove(listener);
        Handler handler = handlers.remove(listener);
        if (tick != null && handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    private static void report(TencentLocationListener listener) {
        String setting = System.getProperty("shop.location");
        String[] parts = setting == null ? new String[0] : setting.split(",", 3);
        try {
            double latitude = Double.parseDouble(parts[0].trim());
            double longitude = Double.parseDouble(parts[1].trim());
            listener.onLocationChanged(new FixedLocation(latitude, longitude,
                    parts.length > 2 ? parts[2].trim() : ""), TencentLocation.ERROR_OK, "OK");
        } catch (RuntimeException e) {
            listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK,
                    "no location: the system property shop.location (latitude,longitude) is not set");
        }
    }

    private static final class FixedLocation implements TencentLocation {

        private final double latitude;
        private final double longitude;
        private final String address;

        FixedLocation(double latitude, double longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        @Override
        public String getProvider() {
            return "network";
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public float getAccuracy() {
            // Accuracy and direction are fixed at zero and the provider at "network", where the
            // SDK reports the values its fix measured.
            return 0f;
        }

        @Override
        public double getDirection() {
            return 0.0;
        }

        @Override
        public String getAddress() {
            return address;
        }
    }
}
