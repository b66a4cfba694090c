// Stand-in for Tencent's map SDK (not served by the Maven registry; a map renderer): the map of a
// MapView. It keeps the camera, markers, lines and my-location layer, tells the listeners, and
// its MapView draws them.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;
import android.view.View;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Gestures play no part here: the camera changes only through moveCamera or animateCamera, and
 * both jump at once. Each such call fires onCameraChange and onCameraChangeFinished exactly once,
 * while the SDK animates the move and reports a stream of changes.
 */
public class TencentMap implements Marker.Owner {

    public static final int MAP_TYPE_NORMAL = 1000;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);

        void onInfoWindowClickLocation(int width, int height, int x, int y);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.984066, 116.307548), 10f, 0f, 0f);
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    Location myLocation;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private Marker infoWindowMarker;

    TencentMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target != null ? update.target : camera.target;
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        if (update.bounds != null) {
            target = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
            zoom = view.zoomToFit(update.bounds, update.padding);
        }
        // Tilt and bearing are carried over from the current camera, so this stub's camera never
        // tilts or turns, even when newCameraPosition is given a CameraPosition that asks it to.
        camera = new CameraPosition(target, Math.max(3f, Math.min(zoom, 20f)), camera.tilt, camera.bearing);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinished(camera);
        }
        view.invalidate();
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The view draws one plain ground, whatever the type. */
    public void setMapType(int type) {
    }

    /** This stand-in draws no buildings. */
    public void setBuilding3dEffectEnable(boolean enable) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        int at = markers.size();
        while (at > 0 && markers.get(at - 1).getZIndex() > marker.getZIndex()) {
            at--;
        }
        markers.add(at, marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and line. */
    public void clearAllOverlays() {
        if (infoWindowMarker != null) {
            view.showInfoWindow(null);
            infoWindowMarker = null;
        }
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public void setLocationSource(LocationSource source) {
        locationSource = source;
    }

    /** Turns the my-location layer on (activating the location source) or off. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (!enabled) {
            locationSource.deactivate();
            return;
        }
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (myLocationEnabled && location != null) {
                    myLocation = location;
                    view.invalidate();
                    if (onMyLocationChangeListener != null) {
                        onMyLocationChangeListener.onMyLocationChange(location);
                    }
                }
            }
        });
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    void markerTapped(Marker marker) {
        if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
            showInfoWindow(marker);
        }
    }

    @Override
    public void markerChanged(Marker marker) {
        view.invalidate();
    }

    /** Shows the marker's info window over the map: the adapter's view, else its title and snippet. */
    @Override
    public void showInfoWindow(final Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (window == null) {
            TextView text = new TextView(view.getContext());
            text.setBackgroundColor(0xFFFFFFFF);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            window = text;
        }
        final View shown = window;
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                    onInfoWindowClickLocation(shown);
                }
            }
        });
        infoWindowMarker = marker;
        view.showInfoWindow(window);
    }

    private void onInfoWindowClickLocation(View window) {
        onInfoWindowClickListener.onInfoWindowClickLocation(window.getWidth(), window.getHeight(),
                window.getLeft(), window.getTop());
    }

    @Override
    public void removeMarker(Marker marker) {
        if (marker == infoWindowMarker) {
            view.showInfoWindow(null);
            infoWindowMarker = null;
        }
        markers.remove(marker);
        view.invalidate();
    }

    @Override
    public LatLng fromScreenLocation(int x, int y) {
        return view.toLatLng(x, y);
    }
}
