// Stand-in for AMap's 3D map SDK (see model/LatLng): a change of where the map looks; a null
// target or a NaN zoom leaves that part as it is.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
