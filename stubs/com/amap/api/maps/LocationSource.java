// Stand-in for AMap's 3D map SDK (see model/LatLng): where the map's my-location layer gets its
// locations (the app implements it and feeds the listener).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
