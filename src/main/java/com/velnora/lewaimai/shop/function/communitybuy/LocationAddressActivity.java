/*
 * Shows a Tencent map centred on a location passed in the launching intent as "mLatitude" and
 * "mLongitude", with one non-draggable marker on it. onCreate reads the coordinates and builds the
 * map. setupMap moves the camera there when the latitude is non-zero and then calls activate,
 * which starts device location updates only when the latitude is zero. The first successful fix in
 * onLocationChanged moves the marker and camera to the device position and stops the updates.
 * onResume asks for missing location and storage permissions until a denial clears
 * shouldRequestPermission, and the camera callbacks keep the current map centre in centerLatitude
 * and centerLongitude.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own location source, location listener, camera listener and click handler,
 * so every map and SDK callback lands on this one instance and shares its fields.
 */
public class LocationAddressActivity extends Activity implements LocationSource, TencentLocationListener, TencentMap.OnCameraChangeListener, View.OnClickListener, TencentMap.OnMyLocationChangeListener {
    private TextureMapView mapView;
    private TextView titleView;
    private TextView menuView;
    private View backView;
    private TencentMap tencentMap;
    private TencentLocationManager locationManager;
    private OnLocationChangedListener onLocationChangedListener;
    private Marker centerMarker;
    /**
     * Overwritten by both camera callbacks and by a successful location fix; onMyLocationChange
     * animates back to whatever pair is stored here last.
     */
    private double centerLatitude;
    private double centerLongitude;
    private double shopLatitude;
    private double shopLongitude;
    /**
     * Set only in onCameraChangeFinished, to the target of the most recent completed camera move.
     */
    private LatLng lastCameraTarget;
    private boolean locationReady = false;
    /**
     * Incremented once per completed camera move, starting from zero when the activity is created.
     */
    private int cameraChangeCount = 0;
    /**
     * Pixel centre of the map view as {width / 2, height / 2}, filled by the pre-draw listener; a
     * 1080 x 1920 view gives {540, 960}.
     */
    int[] mapCenterPoint = new int[]{0, 0};
    private MarkerOptions markerOptions;
    /**
     * Pins centerMarker to the screen pixel held in mapCenterPoint, so the marker stays at the
     * view centre while the map pans. It dereferences centerMarker, so it may only run after
     * addShopMarker has created the marker.
     */
    private Handler markerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            centerMarker.setFixingPoint(mapCenterPoint[0], mapCenterPoint[1]);
        }
    };
    /**
     * onRequestPermissionsResult compares against this code; results carrying any other code skip
     * the denial handling.
     */
    private static final int PERMISSION_REQUEST_CODE = 20;
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    /**
     * Cleared after any denial, so later resumes, including the return from the settings screen,
     * no longer ask again.
     */
    private boolean shouldRequestPermission = true;
    /**
     * Holds the explanation dialog shown next to the system prompt, so the result callback can
     * close it.
     */
    private Dialog permissionDialog;

    /**
     * Status updates from the location SDK are ignored; only onLocationChanged acts on results.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_address);
        Intent intent = getIntent();
        // Missing extras default to 0, and a latitude of exactly 0 is what setupMap and activate
        // treat as "no shop location", which switches to a device fix.
        shopLatitude = intent.getDoubleExtra("mLatitude", 0);
        shopLongitude = intent.getDoubleExtra("mLongitude", 0);
        // Any exception raised while binding views or building the map is caught and discarded, so
        // onCreate completes either way.
        try {
            titleView = (TextView) findViewById(R.id.tv_title);
            menuView = (TextView) findViewById(R.id.tv_menu);
            menuView.setVisibility(View.GONE);
            titleView.setText("顾客位置");
            backView = findViewById(R.id.iv_back);
            backView.setOnClickListener(this);
            mapView = (TextureMapView) findViewById(R.id.mark_shop_map);
            initMap();
        } catch (Exception e) {
        }

    }

    private void initMapCenter() {
        // The listener stays registered and recomputes the centre before every draw, posting a
        // message each time so the marker is re-pinned after any size change.
        mapView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        int height = mapView.getMeasuredHeight();
                        int width = mapView.getMeasuredWidth();
                        mapCenterPoint[0] = width / 2;
                        mapCenterPoint[1] = height / 2;
                        markerHandler.sendEmptyMessage(0);
                        // Returning true lets the pending frame draw.
                        return true;
                    }
                });
    }


    private void initMap() {
        // The null check makes repeated calls reuse the existing map, so setupMap and its marker
        // are created only once.
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
            setupMap();
        }
    }

    private void setupMap() {
        tencentMap.setMapType(TencentMap.MAP_TYPE_NORMAL);
        // 是否显示定位点
        tencentMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The SDK's own location dot and button are off; the device position is shown by moving
        // centerMarker instead.
        tencentMap.setMyLocationEnabled(false);
        //显示控件
        tencentMap.getUiSettings().setScaleViewEnabled(true);
        tencentMap.getUiSettings().setScaleViewFadeEnable(true);
        tencentMap.setOnMyLocationChangeListener(this);
        tencentMap.setOnCameraChangeListener(this);
        // The camera moves only when a shop location exists. Otherwise a device location fix is
        // requested, and the marker and camera move to it once it arrives.
        if (shopLatitude != 0) {
            System.out.println("测试经纬度2：" + shopLatitude + ":" + shopLongitude);
            LatLng target = new LatLng(shopLatitude, shopLongitude);
            // Zoom 18 with zero tilt and bearing; onLocationChanged uses the same camera setup for
            // the device fix.
            CameraUpdate mapCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(target, 18, 0, 0));
            tencentMap.moveCamera(mapCameraUpdate);
        }
        // The marker is added even when the latitude is 0, so it sits at (0, 0) until a location
        // fix moves it.
        addShopMarker();
        // activate is called directly with a null listener rather than through the map, so the
        // listener argument plays no part.
        activate(null);
    }

    private void addShopMarker() {
        markerOptions = new MarkerOptions(new LatLng(shopLatitude, shopLongitude));
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location));
        centerMarker = tencentMap.addMarker(markerOptions);
    }

    /**
     * Shows the explanation dialog and asks the system only for what getPermissionsToRequest
     * returns; an empty list does nothing at all.
     */
    private void requestPermissionsIfNeeded(String... permissions) {
        List<String> permissionsToRequest = getPermissionsToRequest(permissions);
        if (permissionsToRequest != null && permissionsToRequest.size() > 0) {
            showPermissionTips();
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                    PERMISSION_REQUEST_CODE);
        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            }
        }
    }

    /**
     * Lists each permission that is not granted or for which the system says a rationale should be
     * shown; with all four already granted the list comes back empty.
     */
    private List<String> getPermissionsToRequest(String[] permissions) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }

    /**
     * 当权限请求放弃或允许后，回调的方法
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The explanation dialog is closed for any request code, because the system prompt has
        // finished by now.
        dismissPermissionDialog();
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // One denied entry is enough to show the dialog; an empty result array, as from an
            // interrupted request, counts as all granted.
            if (!allPermissionsGranted(grantResults)) {
                //用户拒绝某一项或者多项权限的提醒
                showPermissionDeniedDialog();
                shouldRequestPermission = false;
            }
        }
    }

    /**
     * The dialog cannot be closed by back or outside taps, so the user must either leave the
     * screen, since Cancel finishes it, or open this app's settings page.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        //点击取消
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();

            }
        });

        //点击确定
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                openAppSettings();
            }
        });

        //设置为不可取消，点击空白处不会消失
        builder.setCancelable(false);

        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The check runs on every resume until a denial has been seen; after that, resumes skip
        // it.
        if (shouldRequestPermission) {
            requestPermissionsIfNeeded(requiredPermissions);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate only clears a listener field; updates started in activate keep running until
        // a fix arrives or onDestroy removes them.
        deactivate();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // locationManager is assigned only when activate ran with a zero latitude, hence the null
        // check.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * Builds a top dialog from layout_show_tips that explains the location and storage request. It
     * cannot be cancelled, so it stays until onRequestPermissionsResult dismisses it.
     */
    private void showPermissionTips() {
        View inflate = UIUtils.inflate(R.layout.layout_show_tips);
        TextView infoView = (TextView) inflate.findViewById(R.id.tv_info);
        infoView.setText("请允许" + getString(R.string.app_name) + "使用“位置、存储”权限");
        TextView textView = (TextView) inflate.findViewById(R.id.tv_des);
        textView.setText("为了方便您查看骑手、商家和顾客位置，我们需要您授权位置、存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响定位功能，但不影响您正常使用APP。");
        permissionDialog = DialogUtils.topDialog(LocationAddressActivity.this, inflate);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    /**
     * 启动应用的设置
     */
    private void openAppSettings() {
        try {
            // Opens the system details page for this package; a device without that screen throws,
            // and the user gets a toast instead.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * check that all requested permissions are granted
     *
     * @param grantResults grantResults
     * @return true if all permission open
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        // The loop never stops early: one non-granted entry flips the flag, so {GRANTED, DENIED}
        // gives false and {} gives true.
        boolean permissionGranted = true;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionGranted = false;
            }
        }
        return permissionGranted;
    }


    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Device location is only requested when no shop latitude was passed in.
        if (shopLatitude == 0) {
            System.out.println("测试经纬度3：" + shopLatitude + ":" + shopLongitude);
            TencentLocationManager.setUserAgreePrivacy(true);
            //定位请求参数对象
            locationManager = TencentLocationManager.getInstance(this.getApplicationContext());
            TencentLocationRequest request = TencentLocationRequest.create();
            // Asks for a fix every 5000 ms with GPS tried first, and gives up on GPS after 2000
            // ms.
            request.setInterval(5000);
            request.setRequestLevel(0);
            request.setAllowGPS(true);
            request.setLocMode(10);
            request.setGpsFirst(true);
            request.setGpsFirstTimeOut(2000);
            // Results are delivered on the main looper, so onLocationChanged can touch the marker
            // and camera directly.
            locationManager.requestLocationUpdates(request, this, getMainLooper());
        }
    }

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Tracks the map centre continuously while the camera is still moving.
        LatLng target = cameraPosition.target;
        this.centerLatitude = target.latitude;
        this.centerLongitude = target.longitude;
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        LatLng latLng = target;
        this.lastCameraTarget = latLng;
        this.centerLatitude = latLng.latitude;
        this.centerLongitude = latLng.longitude;
        this.cameraChangeCount += 1;
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int status, String reason) {
        // Only a non-null location with ERROR_OK is applied; a failed attempt leaves the marker in
        // place and updates continue at the 5 s interval.
        if (tencentLocation != null) {
            if (status == TencentLocation.ERROR_OK) {
                System.out.println("测试经纬度5：" + shopLatitude + ":" + shopLongitude);
                System.out.println("测试来这里了");
                centerLatitude = tencentLocation.getLatitude();
                centerLongitude = tencentLocation.getLongitude();
                LatLng fix = new LatLng(centerLatitude, centerLongitude);
                centerMarker.setPosition(fix);
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(fix, 18, 0, 0)));
                // Updates stop after the first good fix, so later fixes no longer pull the marker
                // and camera back while the user pans.
                locationManager.removeUpdates(this);
            }
        }
    }

    @Override
    public void onMyLocationChange(Location arg0) {
        // Animates the camera to the stored centre rather than to the reported location in the
        // argument.
        tencentMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(centerLatitude, centerLongitude)));
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this handler.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
