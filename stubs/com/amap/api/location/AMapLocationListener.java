// Stand-in for AMap's location SDK (see AMapLocation): told each location. The old SDK's listener
// was also a platform LocationListener, which two screens implement.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);

    @Override
    default void onLocationChanged(Location location) {
    }
}
