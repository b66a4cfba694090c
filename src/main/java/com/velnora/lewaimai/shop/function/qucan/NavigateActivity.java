/*
 * Shows a map with the current location and a cycling route to a destination, and hands navigation
 * off to an external map app. The destination's coordinates, address and a "shop" or other marker
 * type arrive as intent extras in onCreate. Enabling the map's location layer calls activate,
 * which starts the location client. The first good fix in onLocationChanged stores myLocation,
 * centers the camera, starts a reverse geocode for the address line, stops locating and calls
 * searchRideRoute. The route result then comes back in onRideRouteSearched, which draws it.
 * onResume asks for location and storage permissions until one request comes back denied.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.util.AMapUtil;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.overlay.RideRouteOverlay2;

import java.util.ArrayList;
import java.util.List;

/**
 * Many listener interfaces are implemented, but only the location source, location listener, click
 * handler and ride-route callback do work; the other callbacks are empty bodies.
 */
public class NavigateActivity extends BaseActivity implements AMap.OnMapLoadedListener, View.OnClickListener,
        LocationSource, AMapLocationListener,
        PoiSearch.OnPoiSearchListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter
        , RouteSearch.OnRouteSearchListener, TextWatcher, Inputtips.InputtipsListener {
    /**
     * Passed to requestPermissions and checked again in onRequestPermissionsResult, so only this
     * activity's own request is handled there.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Map callback that receives each fix so the location dot is drawn; set in activate and
     * cleared in deactivate.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so every pause and resume
     * cycle builds a fresh client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMap aMap;
    private RouteSearch routeSearch;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Null until the first successful fix; searchRideRoute and navigateByTencent both read it.
     */
    private LatLonPoint myLocation;//我的位置
    @BindView(R.id.simple_map)
    MapView mMapView;
    @BindView(R.id.tv_now_address)
    TextView tv_now_address;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_start)
    TextView tv_start;

    /**
     * Stays null when either coordinate extra is empty; the route search and the navigation rows
     * then do nothing with it.
     */
    private LatLonPoint destPoint;//目标位置
    private String city;//定位的城市
    /**
     * Shown under the shop label and passed as the destination name to the external map apps.
     */
    private String address;
    /**
     * The value "shop" picks the shop labels and icon; any other value picks the customer ones.
     */
    private String mark;
    private GeocodeSearch geocodeSearch;
    private Dialog navDialog;
    /**
     * Keeps the last successful ride result whose first path was drawn.
     */
    private RideRouteResult rideRouteResult;
    /**
     * Tips dialog kept so onRequestPermissionsResult can dismiss it once the system prompt is
     * answered.
     */
    private Dialog tipsDialog;

    /**
     * The set requested on each onResume while shouldRequestPermissions is true; only the entries
     * that filterDeniedPermissions returns are actually asked for.
     */
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    /**
     * Set to false after the first denied result, so later onResume calls, such as returning from
     * the settings page, do not ask again for this instance.
     */
    private boolean shouldRequestPermissions = true;


    /**
     * The system prompt is shown only when at least one permission is returned by
     * filterDeniedPermissions. When all are granted, no tips dialog appears.
     */
    private void requestPermissionsIfNeeded(String... permissions) {
        List<String> deniedPermissions = filterDeniedPermissions(permissions);
        if (deniedPermissions != null && deniedPermissions.size() > 0) {
            // The tips dialog goes up first so it stays behind the system prompt as an
            // explanation.
            showPermissionTips();
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[deniedPermissions.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * 筛选未授权或需要提示说明的权限
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        // A permission is kept if it is not granted, or if the system reports that a rationale
        // should be shown for it.
        List<String> deniedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissions.add(permission);
            }
        }

        return deniedPermissions;
    }

    /**
     * Returns true only when the app is installed and startActivity does not throw; callers treat
     * false as a cue to call fallbackNavigate.
     */
    private boolean navigateByBaidu(Context mContext, double lat, double lng, String name) {
        if (isPackageInstalled(mContext, "com.baidu.BaiduMap")) {
            try {
                // Name and coordinates are joined into the URI without encoding, asking for a
                // riding route with GCJ-02 coordinates; an address holding "&" or "|" would split
                // the query.
                Intent intent = Intent
                        .getIntent("baidumap://map/direction?destination=name:"
                                + name + "|latlng:" + lat + ","
                                + lng + "&coord_type=gcj02&mode=riding&src="
                                + this.getPackageName());
                mContext.startActivity(intent); // 启动调用
                System.out.println("测试导航4");
            } catch (Exception e) {
                System.out.println("测试导航3");
                // Covers a malformed URI from Intent.getIntent and a failed startActivity alike.
                return false;
            }
        } else {
            System.out.println("测试导航2");
            return false;
        }
        return true;
    }

    /**
     * Same contract as navigateByBaidu; fallbackNavigate also calls it directly as the last
     * resort.
     */
    private boolean navigateByGaode(Context mContext, double lat, double lng, String name) {
        if (isPackageInstalled(mContext, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent
                        .getIntent("amapuri://route/plan/?dlat="
                                + lat + "&dlon="
                                + lng + "&dname=" + name +
                                "&dev=0&t=3&rideType=elebike&sourceApplication=" + this.getPackageName());
                mContext.startActivity(intent); // 启动调用
                System.out.println("测试导航4");
            } catch (Exception e) {
                System.out.println("测试导航3");
                return false;
            }
        } else {
            System.out.println("测试导航2");
            return false;
        }
        return true;
    }

    /**
     * Unlike the other two, this one sends a start coordinate taken from myLocation, so it expects
     * a fix to have arrived. The address, not a name, goes into the "to" parameter.
     */
    private boolean navigateByTencent(Context mContext, double lat, double lng, String address) {
        if (isPackageInstalled(mContext, "com.tencent.map")) {
            try {
                Intent intent = Intent
                        .getIntent("qqmap://map/routeplan?&type=bike&fromcoord=" + myLocation.getLatitude() + "," + myLocation.getLongitude()
                                + "&to=" + address
                                + "&tocoord=" + lat + "," + lng
                                + "&referer=" + this.getPackageName());
                mContext.startActivity(intent); // 启动调用
                System.out.println("测试导航4");
            } catch (Exception e) {
                System.out.println("测试导航3");
                return false;
            }
        } else {
            System.out.println("测试导航2");
            return false;
        }
        return true;
    }

    /**
     * Scans the full installed-package list and compares names exactly, so each call is linear in
     * the number of packages.
     */
    public static boolean isPackageInstalled(Context context, String pkgname) {
        PackageManager pkgManager = context.getPackageManager();
        List<PackageInfo> pkgInfo = pkgManager.getInstalledPackages(0);

        for (int i = 0; i < pkgInfo.size(); i++) {
            if (pkgInfo.get(i).packageName.equals(pkgname)) return true;
        }

        return false;
    }

    /**
     * 设置地图加载监听
     */
    private void setMapLoadedListener() {
        aMap.setOnMapLoadedListener(this);
    }

    /**
     * Checks all three apps once, hides the rows for missing apps, and wires each remaining row to
     * its navigateBy method. When none is installed, it calls fallbackNavigate directly without
     * showing a dialog.
     */
    private void showNavigationDialog() {
        boolean b_baidu = isPackageInstalled(this, "com.baidu.BaiduMap");
        boolean b_gaode = isPackageInstalled(this, "com.autonavi.minimap");
        boolean tencent = isPackageInstalled(this, "com.tencent.map");

        if (!b_baidu && !b_gaode && !tencent) {
            fallbackNavigate();
            System.out.println("测试导航");
        } else {
            View inflate = UIUtils.inflate(R.layout.dialog_navi);
            LinearLayout ll_gaode = inflate.findViewById(R.id.ll_gaode);
            LinearLayout ll_baidu = inflate.findViewById(R.id.ll_baidu);
            TextView tv_tengxun = inflate.findViewById(R.id.tv_tengxun);
            TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);

            if (b_baidu) {
                ll_baidu.setVisibility(View.VISIBLE);
            } else {
                ll_baidu.setVisibility(View.GONE);
            }

            if (b_gaode) {
                ll_gaode.setVisibility(View.VISIBLE);
            } else {
                ll_gaode.setVisibility(View.GONE);
            }

            if (tencent) {
                tv_tengxun.setVisibility(View.VISIBLE);
            } else {
                tv_tengxun.setVisibility(View.GONE);
            }

            // With no destination, a tap only closes the dialog. A failed launch falls back to
            // navigateByGaode through fallbackNavigate.
            ll_gaode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (destPoint != null) {
                        if (!navigateByGaode(NavigateActivity.this, destPoint.getLatitude(), destPoint.getLongitude(), address)) {
                            fallbackNavigate();
                        }
                    }
                    navDialog.dismiss();
                }
            });
            ll_baidu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (destPoint != null) {
                        if (!navigateByBaidu(NavigateActivity.this, destPoint.getLatitude(), destPoint.getLongitude(), address)) {
                            fallbackNavigate();
                        }
                    }
                    navDialog.dismiss();
                }
            });
            tv_tengxun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (destPoint != null) {
                        if (!navigateByTencent(NavigateActivity.this, destPoint.getLatitude(), destPoint.getLongitude(), address)) {
                            fallbackNavigate();
                        }
                    }
                    navDialog.dismiss();
                }
            });

            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navDialog.dismiss();
                }
            });

            // navDialog is assigned here, before any row can be tapped, so the click listeners
            // that dismiss it read a non-null field.
            navDialog = DialogUtils.BottomDialog(this, inflate);
            navDialog.show();

        }
    }

    /**
     * Shown after a denied permission result; "cancel" finishes the activity and "settings" opens
     * the app's system settings page.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NavigateActivity.this.finish();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NavigateActivity.this.openAppSettings();
            }
        });

        // With no dismiss by back or outside tap, the user must choose one of the two buttons.
        builder.setCancelable(false);

        builder.show();
    }

    /**
     * Tries only navigateByGaode; if that returns false or destPoint is null, nothing else happens
     * apart from console output.
     */
    private void fallbackNavigate() {
        if (destPoint != null) {
            System.out.println("测试1");
            if (!navigateByGaode(NavigateActivity.this, destPoint.getLatitude(), destPoint.getLongitude(), address)) {
                System.out.println("测试2");
            }
        }
    }

    /**
     * Builds the top explanation dialog from the app name; it stays until
     * onRequestPermissionsResult dismisses it.
     */
    private void showPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = view.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“位置、存储”权限");
        TextView tv_dec = view.findViewById(R.id.tv_des);
        tv_dec.setText("为了方便您查看骑手、商家和顾客位置，我们需要您授权位置、存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响定位功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(this, view);
        // Not cancelable, so the tips cannot be closed while the system prompt is pending.
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    /**
     * 打开应用设置页
     */
    private void openAppSettings() {
        try {
            // Opens this package's details screen; any failure to start it becomes a toast.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * 是否全部通过
     */
    private boolean allGranted(int[] grantResults) {
        // Returns false at the first result that is not granted; an empty results array returns
        // true, so no denied dialog is shown.
        int i;
        for (i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored before the client exists, so a fix that arrives later is always
        // forwarded to the current map callback.
        locationListener = listener;
        // If the client constructor throws, locationClient stays null and no location is started.
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                return;
            }

            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setNeedAddress(true);
            // Address lookup is on, and the cache is off so each start asks for a fresh fix rather
            // than an old one.
            locationOption.setLocationCacheEnable(false);
//设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位参数
            locationClient.setLocationOption(locationOption);
        }
        // Runs on every activate, including when the client already exists.
        locationClient.startLocation();

    }


    /**
     * 方法必须重写
     */
    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it, so the next activate goes through the
        // creation branch again.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    /**
     * Reached through the view binding's click listeners for the back and start views.
     */
    @OnClick({R.id.iv_back, R.id.tv_start})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                showNavigationDialog();
                break;
        }

    }


    /**
     * Binds views, reads the extras, sets the location style, and builds the route and geocode
     * search objects before location starts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigate);
        ButterKnife.bind(this);
        // MapView needs the saved state forwarded here, and must receive onResume, onPause and
        // onDestroy in the matching lifecycle methods.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        Intent intent = getIntent();
        String latitude = intent.getStringExtra("latitude");
        String longitude = intent.getStringExtra("longitude");
        address = intent.getStringExtra("address");
        mark = intent.getStringExtra("mark");
        if (mark.equals("shop")) {
            tv_shop.setText("店铺位置");
        } else {
            tv_shop.setText("顾客位置");
        }
        tv_shop_address.setText(address);
        // Both extras must be non-empty; for example latitude "30.5" and longitude "114.3" give
        // LatLonPoint(30.5, 114.3). A value that is not a number makes parseDouble throw.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)
        ) {
            destPoint = new LatLonPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        setMapLoadedListener();

        //设置定位蓝点相关
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Uses the delivery icon as the location dot, with the accuracy circle's stroke and fill
        // fully transparent because alpha is 0.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.delivery_icon));
        //设置精度圆圈的边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        //设置定位蓝点精度圆圈的边框粗细
        myLocationStyle.strokeWidth(0);
        //设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
        }
        // The listener is this activity, so ride results arrive in onRideRouteSearched.
        routeSearch.setRouteSearchListener(this);
        aMap.setMyLocationRotateAngle(180f);
        // The map must know this activity as its location source before
        // setMyLocationEnabled(true), which is what calls activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//定位一次
        try {
            geocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
        }
        // Only the reverse-geocode callback does work; it fills the current-address line.
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // A failed reverse geocode brings no result, and the address line is left as it was.
                if (i == AMapException.CODE_AMAP_SUCCESS) {
                    tv_now_address.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });


    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }


    /**
     * 销毁地图
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Map resources are released here to match the onCreate call.
        mMapView.onDestroy();

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // An error code of 0 is a successful fix; any other code is only logged and does not
            // trigger a route search.
            if (amapLocation.getErrorCode() == 0) {
                // The map's listener (set by activate, cleared by deactivate) draws the location dot.
                if (locationListener != null) {
                    locationListener.onLocationChanged(amapLocation);
                }
                myLocation = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                // The camera is moved to the fix, then zoomed to level 18 as a separate update.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
                city = amapLocation.getCity();//更新定位后的城市
                // Reverse-geocodes the fix within a 200 meter radius, with coordinates given in
                // AMap's own system.
                RegeocodeQuery query = new RegeocodeQuery(myLocation, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
                System.out.println("测试：" + amapLocation.getAddress() + ":" + amapLocation.getPoiName());
                // One successful fix per activate, because locating stops here; a new fix only
                // comes after deactivate and activate again.
                locationClient.stopLocation();
                // myLocation has just been set, so the route search goes ahead whenever destPoint
                // is also set.
                searchRideRoute();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    /**
     * 权限结果返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The tips dialog is dismissed for any request code, since it was only ever shown
        // alongside this activity's request.
        dismissTipsDialog();
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
                // The flag is only cleared on denial; a fully granted result leaves it true, and
                // the filter then finds nothing to ask on later resumes.
                shouldRequestPermissions = false;
            }
        }
    }

    /**
     * 恢复地图并按需申请权限
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        if (shouldRequestPermissions) {
            requestPermissionsIfNeeded(requiredPermissions);
        }
    }

    /**
     * 暂停地图并停止定位
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Location stops whenever the activity leaves the foreground.
        deactivate();

    }


    /**
     * The empty callbacks below come from interfaces this class declares, but none of the work
     * they report is started in this class.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Inputtips.InputtipsListener 接口方法，获取输入提示的回调
     */
    @Override
    public void onGetInputtips(List<Tip> list, int i) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Both adapter methods return null, so no custom info window view is supplied.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    /*骑行规划路线*/
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
        // The map is cleared before the result is checked, so a failed search still removes
        // earlier overlays, including the location dot.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    rideRouteResult = result;
                    // Only the first path is drawn; a null first path leaves the cleared map
                    // empty.
                    final RidePath ridePath = rideRouteResult.getPaths().get(0);
                    if (ridePath == null) {
                        return;
                    }
                    RideRouteOverlay2 rideRouteOverlay = new RideRouteOverlay2(
                            this, aMap, ridePath,
                            rideRouteResult.getStartPos(),
                            rideRouteResult.getTargetPos());
                    rideRouteOverlay.setStartBitmap(R.mipmap.delivery_icon);
                    if (mark.equals("shop")) {
                        rideRouteOverlay.setEndBitmap(R.mipmap.shop_icon);
                    } else {
                        rideRouteOverlay.setEndBitmap(R.mipmap.customer_icon);
                    }
                    // Any earlier drawing by this overlay is removed before it is added again,
                    // then the camera is fitted to the route.
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                    rideRouteOverlay.setStartInfo("我的位置");
                    if (mark.equals("shop")) {
                        rideRouteOverlay.setEndInfo("商家位置");
                    } else {
                        rideRouteOverlay.setEndInfo("顾客位置");
                    }

                    // Distance and duration are cut to whole numbers before formatting, for
                    // example 1234.9 becomes 1234.
                    int dis = (int) ridePath.getDistance();
                    int dur = (int) ridePath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                }
            }
        }
    }

    /**
     * 开始骑行规划路线搜索
     */
    public void searchRideRoute() {
        // Needs both endpoints; a missing one shows a toast and starts no search.
        if (myLocation == null) {
            Toast.makeText(NavigateActivity.this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
            return;
        }
        if (destPoint == null) {
            Toast.makeText(NavigateActivity.this, "终点未设置...", Toast.LENGTH_SHORT).show();
            return;
        }

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(myLocation, destPoint);
        // The query's second argument is passed through as-is to the ride-route query; the result
        // comes back asynchronously in onRideRouteSearched.
        final RouteSearch.RideRouteQuery query = new RouteSearch.RideRouteQuery(fromAndTo, 2);
        routeSearch.calculateRideRouteAsyn(query);
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }


}
