// Stand-in for AMap's old location SDK (see com/amap/api/location/AMapLocation): the error of a
// location, 0 when there is none.
package com.amap.api.location.core;

/**
 * Unlike AMap's, this is no Exception and cannot be thrown.
 */
public class AMapLocException {

    private final int errorCode;
    private final String errorMessage;

    public AMapLocException(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

}
