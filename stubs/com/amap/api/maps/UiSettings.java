// Stand-in for AMap's 3D map SDK (see model/LatLng): the map's own controls.
package com.amap.api.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
