// Stand-in for Tencent's location SDK (not served by the Maven registry; a location service): a
// located position.
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_NETWORK = 1;

    String getProvider();

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    double getDirection();

    String getAddress();
}
