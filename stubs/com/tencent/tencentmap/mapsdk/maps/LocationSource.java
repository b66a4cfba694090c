// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): where the map's my-location layer gets its locations (the app implements it and feeds the
// listener).
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
