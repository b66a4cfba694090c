// Stand-in for AMap's old location SDK (see AMapLocation): the provider names.
package com.amap.api.location;

public class LocationProviderProxy {
    public static final String AMapNetwork = "lbs";
}
