// Stand-in for Tencent's location SDK (not served by the Maven registry; a location service): how
// to locate. Only the interval changes what the stand-in does (its location is set, not sensed).
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private long interval = 10000;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        return this;
    }

    public TencentLocationRequest setAllowDirection(boolean allowDirection) {
        return this;
    }

    public TencentLocationRequest setIndoorLocationMode(boolean indoorLocationMode) {
        return this;
    }

    public TencentLocationRequest setLocMode(int locMode) {
        return this;
    }

    public TencentLocationRequest setGpsFirst(boolean gpsFirst) {
        return this;
    }

    public TencentLocationRequest setGpsFirstTimeOut(int timeOut) {
        return this;
    }
}
