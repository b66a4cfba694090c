// Stand-in for Tencent's location SDK (not served by the Maven registry; a location service): how
// to locate. Only the interval changes what the stand-in does.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private long interval = 10000;
    private int requestLevel;
    private boolean allowGps = true;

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
        this.requestLevel = requestLevel;
        return this;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGps) {
        this.allowGps = allowGps;
        return this;
    }

    public boolean isAllowGPS() {
        return allowGps;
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
