/*
 * Shows a cycling route from the device's current position to a shop or customer destination on a
 * Tencent map, and hands that destination to an installed third-party map app for navigation.
 * onCreate reads the destination from intent extras and any cached coordinates from shared
 * preferences, then sets up the map and either asks for location permissions or calls
 * requestSingleLocation. A location fix sets currentLatLng and calls planRoute, whose asynchronous
 * result is drawn by drawRoute. Fixes come from two places: the map's LocationSource activate()
 * path and the one-shot request, which stores its fix in preferences and calls
 * updateCurrentAddress. The start button opens a chooser of installed navigation apps, and each
 * choice falls back to startDefaultNavi.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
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

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.BicyclingParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.BicyclingResultObject;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.RoutePlanningObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationManagerOptions;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯地图骑行路线展示，并可调起第三方地图应用导航到目的地
 */
public class TNavigateActivity extends BaseActivity implements
		View.OnClickListener, LocationSource, LocationSource.OnLocationChangedListener, TextWatcher,TencentLocationListener {

	/**
	 * Request code used only by checkPermissions. onRequestPermissionsResult handles every code
	 * the same way, so results for this request and for the 2000 request in onCreate take the same
	 * path.
	 */
	private static final int defaultCode = 0;
	@BindView(R.id.simple_map)
	MapView mMapView;

	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.tv_now_address)
	TextView tv_now_address;
	@BindView(R.id.tv_shop)
	TextView tv_shop;
	@BindView(R.id.tv_shop_address)
	TextView tv_shop_address;
	@BindView(R.id.tv_start)
	TextView tv_start;
	private TencentMap tencentMap;

	private LatLng currentLatLng;//当前位置
	private String pendingText;
	private TencentSearch geoSearch;
	private TencentSearch routeSearch;
	/**
	 * Created lazily by activate() and cleared by deactivate(), so the next activate() builds a
	 * new request. requestSingleLocation uses its own local manager instead.
	 */
	private TencentLocationManager locationManager;
	private TencentLocationRequest locationRequest;

	private LatLng customerLatLng;//终点位置
/**
 * Holds the last successful fix under "mnLatitude"/"mnLongitude" as strings, written by
 * requestSingleLocation and read back in onCreate.
 */
private SharedPreferences preferences;
	/**
	 * The empty string means no cached fix. activate() starts its own location request only while
	 * either value is empty.
	 */
	private String latitudeText="";//定位纬度
	private String longitudeText="";//定位经度

	/**
	 * A mark of "shop" selects the shop label and shop marker icon, and any other value selects
	 * the customer ones. The address is shown on screen and passed as the destination name to the
	 * navigation apps.
	 */
	private String mark,address;

	/**
	 * The map's listener, handed over in activate(). Fixes are forwarded to it so the map can draw
	 * the my-location icon. It is null before activation and after deactivate().
	 */
	private LocationSource.OnLocationChangedListener locationListener;

	// 定位权限
	private Dialog locationPermissionDialog;
	/**
	 * Shown only by checkPermissions and dismissed only by dismissStorageLocationTips, separately
	 * from the dialog shown in onCreate.
	 */
	private Dialog storagePermissionDialog;
	/**
	 * A new dialog is built each time showNaviChooser finds at least one app, and every option's
	 * click handler dismisses it.
	 */
	private Dialog naviChooserDialog;// 底部导航应用选取
	// 需要的权限
	protected String[] requiredPermissions = new String[]{
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
	private TencentLocationManagerOptions locationOptions;
	private boolean firstLocation = true;

	private void initHook() {

	}

	@Override
	public void initView() {

	}

	@Override
	public void initData() {

	}

	/**
	 * ButterKnife binds both the back arrow and the start button to this method, so the switch
	 * tells them apart by view id.
	 */
	@Override
	@OnClick({R.id.iv_back, R.id.tv_start})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_start:
				showNaviChooser();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tnavigate);
		ButterKnife.bind(this);
		// The map comes from the bound MapView, so ButterKnife.bind must run first.
		if (tencentMap == null)
			tencentMap = mMapView.getMap();
		//定位纬度，经度读取
		preferences = BaseApplication.getSharedPrefs();
		// Empty strings are the default, so the first launch without a stored fix leaves both
		// fields empty and activate() will request a location itself.
		latitudeText=preferences.getString("mnLatitude", "");
		longitudeText=preferences.getString("mnLongitude", "");
		Intent intent = getIntent();
		String latitude = intent.getStringExtra("customer_lat");//订单数据
		String longitude = intent.getStringExtra("customer_lng");//订单数据
		address = intent.getStringExtra("address");//订单数据
		mark = intent.getStringExtra("mark");//订单数据
		// The mark extra has to be present, because equals is called on it directly.
		if (mark.equals("shop")) {
			tv_shop.setText("店铺位置");
		} else {
			tv_shop.setText("顾客位置");
		}
		tv_shop_address.setText(address);
		// The destination is set only when both extras are non-empty. Otherwise customerLatLng
		// stays null, planRoute shows the "end not set" toast, and the navigation handlers do
		// nothing.
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
			customerLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
		}
		initHook();
		// Both circle colours are fully transparent and the stroke width is zero, so only the
		// delivery icon marks the current position and no accuracy circle is drawn.
		com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle myLocationStyle = new com.tencent.tencentmap.mapsdk
				.maps.model.MyLocationStyle();
		myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.mipmap
				.delivery_icon));// 设置定位的marker图标
		myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
		myLocationStyle.fillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
		myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
		tencentMap.setMyLocationStyle(myLocationStyle);
		tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
		tencentMap.setBuilding3dEffectEnable(false);
		tencentMap.getUiSettings().setRotateGesturesEnabled(false);
		tencentMap.getUiSettings().setLogoPosition(2, new int[]{50, 100});
		tencentMap.getUiSettings().setScaleViewPosition(2);
		tencentMap.getUiSettings().setTiltGesturesEnabled(false);
		tencentMap.getUiSettings().setZoomControlsEnabled(true);
		routeSearch = new TencentSearch(this);
		// With this activity as the location source, enabling the my-location layer below makes
		// the map call activate() and pass in its listener. That is a second fix path running
		// alongside requestSingleLocation.
		tencentMap.setLocationSource(this);
		tencentMap.getUiSettings().setMyLocationButtonEnabled(true);
		tencentMap.setMyLocationEnabled(true);
		tencentMap.getUiSettings().setScaleViewPosition(5);
		// If any one of the three permissions is missing, a tips dialog is shown and all three are
		// requested. In that case the one-shot request is deferred to onRequestPermissionsResult;
		// otherwise it starts immediately.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager
				.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager
				.PERMISSION_GRANTED) {
			showLocationStorageTips();
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
		}else
		requestSingleLocation();
	}

	/**
	 * MapView needs each activity lifecycle callback forwarded to it. The same pattern repeats for
	 * resume, start, stop and pause.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();

	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mMapView.onStart();
	}



	@Override
	protected void onStop() {
		super.onStop();
		mMapView.onStop();
	}


	@Override
	public void onLocationChanged(Location location) {

	}

	/**
	 * 绘制路线
	 */
	private void drawRoute(BicyclingResultObject routeObject) {

		// Clearing first means a second route result, for example one from each fix path, replaces
		// the earlier line and markers instead of stacking on top of them.
		tencentMap.clearAllOverlays();
		// A null result, null route list or empty route list is logged and draws nothing, leaving
		// the map cleared.
		if (routeObject.result == null || routeObject.result.routes == null || routeObject
				.result
				.routes.size() <= 0) {
			Log.i("TAG", "路线结果为空");
			return;
		}
		// Only the first planned route is drawn. The logging below is diagnostic only.
		final BicyclingResultObject.Route route = routeObject.result.routes.get(0);
		Log.i("TAG", "distance:" + route.distance + " duration:" + route.duration + " mode:" + route.mode + " direction:" +
				"" + route.direction);
		for (RoutePlanningObject.Step step : route.steps) {
			Log.i("TAG", "step:" + step.road_name + " " + step.distance + " " + step.instruction + " " + step
					.act_desc
					+ " " + step.dir_desc);
		}
		PolylineOptions polylineOptions = new PolylineOptions();
		polylineOptions.visible(true);
		polylineOptions.gradient(false);
		polylineOptions.arrow(true);
		polylineOptions.color(Color.parseColor("#4DB151")).width(10);
		polylineOptions.arrowTexture(BitmapDescriptorFactory
				.fromResource(R.mipmap.icon_polyline_hight_3x)).width(12);

		// The list runs current position, then the route polyline, then the destination. Because
		// of that order, the line starts and ends exactly at the two marker positions rather than
		// at the route's own end points.
		List<LatLng> points = new ArrayList<>();
		//起点
		points.add(currentLatLng);
		//途经点
		points.addAll(route.polyline);
		//终点
		points.add(customerLatLng);
		polylineOptions.addAll(points);
		tencentMap.addPolyline(polylineOptions);

		//构造路线范围
		LatLngBounds.Builder builder = LatLngBounds.builder();
		// The bounds cover every point on the line. The camera is fitted to them with 50 px
		// padding, which replaces the zoom-18 view set when the fix arrived.
		for (int i = 0; i < points.size(); i++) {
			builder.include(points.get(i));
		}
		tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));
		// The rider marker gets zIndex 3 and the destination marker zIndex 2, so the rider icon
		// stays on top when the two overlap.
		tencentMap.addMarker(new MarkerOptions(currentLatLng)
				.icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_xiaoge))
				.draggable(false)
				.zIndex(3f)
				.title(""));
		if (mark.equals("shop")) {
			tencentMap.addMarker(new MarkerOptions(customerLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_icon))
					.draggable(false)
					.zIndex(2f)
					.title(""));
		} else {
			tencentMap.addMarker(new MarkerOptions(customerLatLng)
					.icon(BitmapDescriptorFactory.fromResource(R.mipmap.customer_icon))
					.draggable(false)
					.zIndex(2f)
					.title(""));
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Hides the tips dialog from onCreate whether permission was granted or not.
		dismissLocationStorageTips();
		// If any permission is denied, only a toast is shown and no location is requested; the
		// screen then waits with no route.
		if (!verifyPermissions(grantResults)) {
			UIUtils.showToastSafe("请打开定位权限");
		} else
			requestSingleLocation();
	}

	/**
	 * Both coordinates are required. The first fix usually arrives before the user acts, so the
	 * toasts mostly cover a tap during the first moments or a missing destination.
	 */
	public void planRoute() {
		System.out.println("定位开始规划路径w");
		if (currentLatLng == null) {
			Toast.makeText(this, "定位中，稍后再试...", Toast.LENGTH_SHORT).show();
			return;
		}
		if (customerLatLng == null) {
			Toast.makeText(this, "终点未设置...", Toast.LENGTH_SHORT).show();
			return;
		}
		BicyclingParam bicyclingParam = new BicyclingParam(currentLatLng,customerLatLng);
		// The request is asynchronous. Both println calls run before any result arrives, and a
		// failure does nothing visible.
		routeSearch.getRoutePlan(bicyclingParam,new HttpResponseListener() {
			@Override
			public void onSuccess(int i, Object baseObject) {
				if (baseObject == null) {
					Log.i("TAG", "baseObject为空");
					return;
				}
				BicyclingResultObject bicyclingResultObject = (BicyclingResultObject) baseObject;
				// Success is assumed to deliver a BicyclingResultObject, since the cast has no
				// type check. A null object is only logged.
				drawRoute(bicyclingResultObject);
			}

			@Override
			public void onFailure(int i, String s, Throwable throwable) {

			}
		});
		System.out.println("定位开始规划路径");

	}

	/**
	 * Method to activate the location updates. When the location updates are activated, onLocationChanged method is
	 * called when user location changes
	 *
	 * @param onLocationChangedListener - OnLocationChangedListener
	 */
	@Override
	public void activate(final LocationSource.OnLocationChangedListener onLocationChangedListener) {
		// The listener is stored before the early return, so fixes from the other path can still
		// reach the map through onLocationChanged.
		locationListener = onLocationChangedListener;
		System.out.println("定位开始测试经纬度1");
		// With cached coordinates present, no request is started here. The position then comes
		// from requestSingleLocation, which onCreate or the permission result triggers.
		if (!TextUtils.isEmpty(latitudeText) && !TextUtils.isEmpty(longitudeText)) {
			System.out.println("定位错误测试经纬度：" + latitudeText + ":" + longitudeText);
			return;
		} else {
			// The manager and request are built once per activation. A later activate() reuses
			// them unless deactivate() cleared them in between.
			if (locationManager == null) {
				try {
					locationManager = TencentLocationManager.getInstance(this);
				} catch (Exception e) {
					return;
				}
				locationManager.setMockEnable(true);
				locationRequest = TencentLocationRequest.create();
				locationRequest.setRequestLevel(1);
				locationRequest.setAllowGPS(true);
				locationRequest.setAllowDirection(true);
				locationRequest.setIndoorLocationMode(true);
				locationRequest.setLocMode(10);
				locationRequest.setGpsFirst(true);
				locationRequest.setGpsFirstTimeOut(5000);
			}
			System.out.println("定位开始测试经纬度");
			// Delivers one fix to onLocationChanged(TencentLocation, ...) on the main thread,
			// because this activity is passed as the listener.
			locationManager.requestSingleFreshLocation(locationRequest, this, Looper.getMainLooper());
		}
	}

	/**
	 * Method to deactivate location updates
	 */
	@Override
	public void deactivate() {
		// Dropping these references stops forwarding to the map and makes the next activate()
		// rebuild the request.
		locationListener = null;
		locationManager = null;
		locationRequest = null;
	}

	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
		// Only error code 0 with a non-null location is used. Every other callback is ignored.
		if (tencentLocation != null&&i==0) {
			// The Tencent fix is copied into a platform Location, including bearing taken from the
			// direction, because the map's listener takes that type.
			Location location = new Location(tencentLocation.getProvider());
			//设置测量的经纬度信息
			location.setLatitude(tencentLocation.getLatitude());
			location.setLongitude(tencentLocation.getLongitude());
			//设置测量精度
			location.setAccuracy(tencentLocation.getAccuracy());
			location.setBearing((float) tencentLocation.getDirection());
			if (locationListener != null) {
				locationListener.onLocationChanged(location);
			}
			// 显示当前位置
			currentLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
			// The camera is centred at zoom 18, and the address text comes straight from the fix,
			// not from reverse geocoding.
			tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 18, 0, 0)));
			tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
			tv_now_address.setText(tencentLocation.getAddress());
			// Each fix on this path replans the route. drawRoute then reframes the camera to the
			// whole route.
			planRoute();


		}
	}

	@Override
	public void onStatusUpdate(String s, int i, String s1) {

	}

	// 单次定位，成功后保存经纬度并刷新当前地址
	private void requestSingleLocation() {
		// The privacy agreement flag is set before the manager instance is obtained.
		TencentLocationManager.setUserAgreePrivacy(true);
		TencentLocationManager mLocationManager = TencentLocationManager.getInstance(getApplicationContext());
		TencentLocationRequest request = TencentLocationRequest.create();
		request.setInterval(2000);
		request.setRequestLevel(0);
		//启用gps定位
		request.setAllowGPS(true);
		//定位模式
		request.setLocMode(10);
		request.setGpsFirst(true);
		request.setGpsFirstTimeOut(2000);
		System.out.println("定位测试来了没8");
		try {

			// The returned code is only printed. A thrown exception is caught below and ends the
			// attempt with no retry.
			int requestResult = mLocationManager.requestSingleFreshLocation(request, new TencentLocationListener() {
				@Override
				public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
					if (tencentLocation != null) {
						System.out.println("定位腾讯经纬度：" + tencentLocation.getLatitude() + ":" + tencentLocation.getLongitude() + "：错误码" + i);
						// Only code 0 updates state. Both values are stored as strings so onCreate
						// can read them back with the same keys on the next launch.
						if (i == 0) {
							latitudeText = tencentLocation.getLatitude() + "";
							longitudeText = tencentLocation.getLongitude() + "";
							// Two separate edits each apply one key, so the latitude and longitude
							// are written independently.
							preferences.edit().putString("mnLatitude", latitudeText).apply();
							preferences.edit().putString("mnLongitude", longitudeText).apply();
							updateCurrentAddress();
						}
					}

				}

				@Override
				public void onStatusUpdate(String s, int i, String s1) {

				}
			}, getMainLooper());
			System.out.println("定位测试来了没9");
			System.out.println("定位腾讯单次定位：" + requestResult);
		} catch (Exception e) {
			System.out.println("定位测试来了没11" + e.toString());
		}
	}


	/**
	 * Any exception in this method, including a parse failure on empty or non-numeric text, is
	 * caught and printed. In that case the camera, address and route are all left unchanged.
	 */
	private void updateCurrentAddress() {
		try {
			System.out.println("定位测试：" + latitudeText + ":" + longitudeText);
			// The coordinates round-trip through strings, so the position used here is the one
			// just saved to preferences.
			currentLatLng = new LatLng(Double.parseDouble(latitudeText), Double.parseDouble(longitudeText));
			tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(currentLatLng, 18, 0, 0)));
			tencentMap.moveCamera(CameraUpdateFactory.zoomTo(18));
			geoSearch = new TencentSearch(TNavigateActivity.this);
			// Reverse geocoding asks for nearby points of interest within 100 m. The options are
			// passed to the SDK as written.
			Geo2AddressParam param = new Geo2AddressParam(currentLatLng)
					.getPoi(true)
					.setPoiOptions(new Geo2AddressParam.PoiOptions()
							.setRadius(100)
							.setPolicy(2));
			geoSearch.geo2address(param, new HttpResponseListener() {
				@Override
				public void onSuccess(int i, Object baseObject) {
					if (baseObject == null) {
						return;
					}
					Geo2AddressResultObject geo2AddressResultObject = (Geo2AddressResultObject) baseObject;
					// The plain address is set first and the recommended formatted address
					// afterwards, so the recommendation wins whenever it is non-empty. If both are
					// empty, the previous text stays.
					if (geo2AddressResultObject.result != null) {
						if (!(TextUtils.isEmpty(geo2AddressResultObject.result.address))) {
							tv_now_address.setText(geo2AddressResultObject.result.address);
							System.out.println("定位测试：" + geo2AddressResultObject.result.address + " ");
						}
						// 有推荐地址时优先显示推荐地址
						if (geo2AddressResultObject.result.formatted_addresses != null && !TextUtils.isEmpty
								(geo2AddressResultObject.result.formatted_addresses.recommend)) {
							tv_now_address.setText(geo2AddressResultObject.result.formatted_addresses.recommend);
						}
					}
				}

				@Override
				public void onFailure(int i, String s, Throwable throwable) {

				}
			});

			// The route is planned right away and does not wait for the geocoding result.
			planRoute();
		} catch (Exception e) {
			System.out.println("定位测试错误：" + e.toString());
		}
	}

	/**
	 * Every entry must equal PERMISSION_GRANTED, and one denial makes the result false. An empty
	 * array yields true.
	 */
	private boolean verifyPermissions(int grantResults[]) {

		boolean all_granted = true;
		for (int grantResult : grantResults) {
			if (grantResult != PackageManager.PERMISSION_GRANTED) {
				all_granted = false;
			}
		}
		return all_granted;
	}

	/**
	 * Requests only the permissions that filterUngrantedPermissions keeps, under defaultCode, with
	 * the storage/location tips dialog shown while the system prompt is open.
	 */
	private void checkPermissions(String... permissions) {

		List<String> ungrantedList = filterUngrantedPermissions(permissions);

		if (ungrantedList != null && ungrantedList.size() > 0) {
			showStorageLocationTips();
			ActivityCompat.requestPermissions(this, ungrantedList.toArray(new String[ungrantedList.size()]),
					defaultCode);
		}
	}

	/**
	 * Safe to call when the dialog was never created or is already closed, because of the null and
	 * isShowing checks. The same holds for the next method.
	 */
	private void dismissStorageLocationTips() {
		if (storagePermissionDialog != null && storagePermissionDialog.isShowing()) {
			storagePermissionDialog.dismiss();
		}
	}

	private void dismissLocationStorageTips() {

		if (locationPermissionDialog != null && locationPermissionDialog.isShowing()) {
			locationPermissionDialog.dismiss();
		}
	}

	/**
	 * 获取尚未授权的权限
	 *
	 * @param permissions
	 * @return
	 */
	private List<String> filterUngrantedPermissions(String[] permissions) {

		// The result is never null. An empty input array gives an empty list, and checkPermissions
		// then requests nothing.
		List<String> ungrantedPermissions = new ArrayList<>();
		for (String permission : permissions) {
			// A permission is kept if it is not granted, or if the system reports that a rationale
			// should be shown for it.
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED ||
					ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
				ungrantedPermissions.add(permission);
			}
		}
		return ungrantedPermissions;
	}

	private void showStorageLocationTips() {

		View inflate = UIUtils.inflate(R.layout.layout_show_tips);
		((TextView) inflate.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“存储、定位”权限");
		((TextView) inflate.findViewById(R.id.tv_des)).setText("为了使用定位导航功能，我们需要您授权存储定位权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用定位导航功能，但不影响您正常使用APP其他功能。");
		// The dialog cannot be dismissed by back or by an outside touch, so it stays up until code
		// closes it.
		storagePermissionDialog = DialogUtils.topDialog(this, inflate);
		storagePermissionDialog.setCancelable(false);
		storagePermissionDialog.setCanceledOnTouchOutside(false);
		storagePermissionDialog.show();
	}

	//未授权直接申请定位
	private void showLocationStorageTips() {
		View inflate = UIUtils.inflate(R.layout.layout_show_tips);
		((TextView) inflate.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“位置、存储”权限");
		((TextView) inflate.findViewById(R.id.tv_des)).setText("为了您进行定位、导航等功能，我们需要您授权位置、存储权限，具体信息可以在设置-隐私协议中查看。如不授权将无法使用定位、导航等功能，但不影响您正常使用APP其他功能。");
		// Same non-cancellable top dialog as above. Its only dismissal is
		// dismissLocationStorageTips in onRequestPermissionsResult.
		locationPermissionDialog = DialogUtils.topDialog(this, inflate);
		locationPermissionDialog.setCancelable(false);
		locationPermissionDialog.setCanceledOnTouchOutside(false);
		locationPermissionDialog.show();
	}

	/**
	 * Non-cancellable, so the user must pick one button. Cancel closes this screen, and settings
	 * opens the app's details page.
	 */
	private void showMissingPermissionDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

		// 拒绝, 关闭页面
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});

		builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				openAppSettings();
			}
		});

		builder.setCancelable(false);
		builder.show();
	}

	private void openAppSettings() {
		// Any failure to start the app details settings screen is turned into a toast asking the
		// user to grant permissions manually.
		try {
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		} catch (Exception e) {
			UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
		}
	}

	// 导航APP选取
	private void showNaviChooser() {
		// Installation is checked by package name each time the button is tapped, so an app
		// installed meanwhile shows up without restarting the screen.
		boolean baidu_naved = isAppInstalled(this, "com.baidu.BaiduMap");
		boolean amap_naved = isAppInstalled(this, "com.autonavi.minimap");
		boolean tencent_naved = isAppInstalled(this, "com.tencent.map");
		// When none of the three apps is installed, no dialog is shown and startDefaultNavi ends
		// in the "install a map app" toast.
		if ((!baidu_naved) && (!amap_naved) && (!tencent_naved)) {
			startDefaultNavi();
		} else {
			View inflate = UIUtils.inflate(R.layout.dialog_navi);
			final LinearLayout gaodeLayout = (LinearLayout) inflate.findViewById(R.id.ll_gaode);
			LinearLayout baiduLayout = (LinearLayout) inflate.findViewById(R.id.ll_baidu);
			TextView tencentLayout = (TextView) inflate.findViewById(R.id.tv_tengxun);
			TextView cancel = (TextView) inflate.findViewById(R.id.tv_cancel);
			// Only the entries for installed apps are visible, so each visible option has at least
			// passed the install check.
			if (baidu_naved) {
				baiduLayout.setVisibility(View.VISIBLE);
			} else {
				baiduLayout.setVisibility(View.GONE);
			}
			if (amap_naved) {
				gaodeLayout.setVisibility(View.VISIBLE);
			} else {
				gaodeLayout.setVisibility(View.GONE);
			}
			if (tencent_naved) {
				tencentLayout.setVisibility(View.VISIBLE);
			} else {
				tencentLayout.setVisibility(View.GONE);
			}
			// 选择高德地图
			gaodeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no destination the tap only closes the dialog. If launching the chosen
					// app fails, startDefaultNavi tries startAmapNavi and toasts when that fails
					// too.
					if (customerLatLng != null) {
						boolean amap_start_success = startAmapNavi(TNavigateActivity.this, customerLatLng.getLatitude(),
								customerLatLng.getLongitude(), address);
						if (!amap_start_success) {
							startDefaultNavi();
						}
					}
					// The dialog is dismissed after the launch attempt whether or not it
					// succeeded.
					naviChooserDialog.dismiss();
				}
			});
			// 选择百度地图
			baiduLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (customerLatLng != null) {
						boolean amap_start_success = startBaiduNavi(TNavigateActivity.this, customerLatLng.getLatitude(),
								customerLatLng.getLongitude(), address);
						if (!amap_start_success) {
							startDefaultNavi();
						}
					}
					naviChooserDialog.dismiss();
				}
			});
			// 选择腾讯地图
			tencentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (customerLatLng != null) {
						boolean amap_start_success = startTencentNavi(TNavigateActivity.this, customerLatLng.getLatitude(),
								customerLatLng.getLongitude(), address);
						if (!amap_start_success) {
							startDefaultNavi();
						}
					}
					naviChooserDialog.dismiss();
				}
			});

			// 取消
			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					naviChooserDialog.dismiss();
				}
			});
			// The click handlers above reference this field, and it is assigned before show(), so
			// it is set by the time any option can be tapped.
			naviChooserDialog = DialogUtils.BottomDialog(this, inflate);
			naviChooserDialog.show();
		}
	}

	// 默认尝试用高德地图导航
	private void startDefaultNavi() {

		// Does nothing without a destination. Otherwise it tries only startAmapNavi and shows a
		// toast if that returns false.
		if (customerLatLng != null) {
			boolean amap_start_success = startAmapNavi(this, customerLatLng.getLatitude(), customerLatLng.getLongitude()
					, address);
			if (!amap_start_success) {
				UIUtils.showToastSafe("请安装地图软件！");
			}
		}
	}

	// 判断是否有第三方地图程序
	/*com.baidu.BaiduMap 百度地图
	 * com.autonavi.minimap 高德地图
	 * com.tencent.map 腾讯地图
	 */
	public static boolean isAppInstalled(Context context, String pkgname) {

		// Linear scan over the installed packages list, returning on the first exact package-name
		// match. With an empty list the result is false.
		List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < pinfo.size(); i++) {
			if (pinfo.get(i).packageName.equals(pkgname)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true only when the app is installed and startActivity did not throw. Any exception
	 * while building or launching the intent gives false.
	 */
	private boolean startAmapNavi(Context context, double shopLatitude, double shopLongtitude, String shopAddress) {
		boolean amap_naved = isAppInstalled(context, "com.autonavi.minimap");
		if (amap_naved) {
			try {
				Intent intent = Intent.getIntent("amapuri://route/plan/?dlat=" + shopLatitude + "&dlon=" + shopLongtitude + "&dname=" +
						"" + shopAddress + "&dev=0&t=3&rideType=elebike&sourceApplication=" + getPackageName());
				context.startActivity(intent);
				System.out.println("测试导航4");
				return true;
			} catch (Exception e) {
				System.out.println("测试导航3");
				return false;
			}
		} else
			System.out.println("测试导航2");
		return false;
	}

	/**
	 * Same install check, launch and true/false contract as startAmapNavi. The URI puts the name
	 * and "lat,lng" in one destination value and passes coord_type=gcj02 and mode=riding as
	 * written.
	 */
	private boolean startBaiduNavi(Context context, double shopLatitude, double shopLongtitude, String shopAddress) {
		boolean baidu_naved = isAppInstalled(context, "com.baidu.BaiduMap");
		if (baidu_naved) {
			try {
				Intent intent = Intent.getIntent("baidumap://map/direction?" + "destination=name:" + shopAddress + "|latlng:" + shopLatitude + "," + shopLongtitude + "&coord_type=gcj02&mode=riding&src=" + getPackageName());
				context.startActivity(intent);
				System.out.println("测试导航4");
				return true;
			} catch (Exception e) {
				System.out.println("测试导航3");
				return false;
			}
		} else
			System.out.println("测试导航2");
		return false;
	}


	/**
	 * Unlike the other two launchers, this one also sends the start point from currentLatLng. If
	 * that is still null, the dereference throws inside the try, so the method returns false and
	 * the caller falls back to startDefaultNavi.
	 */
	private boolean startTencentNavi(Context context, double shopLatitude, double shopLongtitude, String shopAddress) {
		boolean isTencentNaved = isAppInstalled(context, "com.tencent.map");
		if (isTencentNaved
				) {
			try {
				Intent intent = Intent.getIntent
						("qqmap://map/routeplan?"
								+ "&type=bike"
								+ "&fromcoord=" + currentLatLng.getLatitude() + "," + currentLatLng.getLongitude()
								+ "&to=" + shopAddress + ""
								+ "&tocoord="
								+ shopLatitude + "," + shopLongtitude +
								"&referer=" + getPackageName());

				context.startActivity(intent);
				System.out.println("测试导航4");
				return true;
			} catch (Exception e) {
				System.out.println("测试导航3");
				return false;
			}
		} else
			System.out.println("测试导航2");
		return false;
	}

	/**
	 * The three TextWatcher callbacks have empty bodies, so text changes have no effect here.
	 */
	@Override
	public void afterTextChanged(Editable editable) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
