// Stand-in for AMap's search SDK (served as search 9.7.1, but it asks AMap's web services, which
// a run here must not reach): a search error and its codes.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;

    public AMapException(String message) {
        super(message);
    }
}
