// Stand-in for AMap's search SDK (see AMapException): a riding route, its length (m) and time (s).
package com.amap.api.services.route;

public class RidePath {

    private final float distance;
    private final long duration;

    public RidePath(float distance, long duration) {
        this.distance = distance;
        this.duration = duration;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }
}
