// Stand-in for AMap's location SDK (served, but it reaches AMap's location servers and lacks the
// old LocationManagerProxy API that two screens use): a located position or the reason there is none.
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {

    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    private String city = "";
    private String poiName = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    /** The old SDK's form of the error code and text. */
    public AMapLocException getAMapException() {
        return new AMapLocException(errorCode, errorInfo);
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * The location this stand-in reports: the system property shop.location,
     * "latitude,longitude[,address]" (e.g. "30.2741,120.1551,Hangzhou West Lake"); without it, an
     * error that no location could be had.
     */
    static AMapLocation fixed() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty("shop.location");
        String[] parts = setting == null ? new String[0] : setting.split(",", 3);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location: the system property shop.location (latitude,longitude) is not set");
            return location;
        }
        if (parts.length > 2) {
            location.setAddress(parts[2].trim());
            location.setPoiName(parts[2].trim());
        }
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
