// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): the map's own controls and gestures.
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {

    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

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

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    /** This stand-in draws no logo. */
    public void setLogoPosition(int position, int[] margins) {
    }

    /** This stand-in draws no scale bar. */
    public void setScaleViewPosition(int position) {
    }

    /** This stand-in draws no scale bar. */
    public void setScaleViewEnabled(boolean enabled) {
    }

    /** This stand-in draws no scale bar. */
    public void setScaleViewFadeEnable(boolean enabled) {
    }
}
