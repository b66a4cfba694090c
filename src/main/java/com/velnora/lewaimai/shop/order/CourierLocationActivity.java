/*
 * Shows one courier's position on an AMap map. onCreate wires the back button, hands the saved
 * state to the MapView, and reads the courier's name and id from the intent and the stored login
 * from shared preferences. initMap then configures the map once and sends the location request
 * with code 1 to the handler. updateMarker adds a single marker the first time it runs, then moves
 * the marker and the camera to latitude and longitude when both are non-zero. The info window
 * views show the courier's name, and the remaining location and map callbacks have empty bodies.
 */
package com.velnora.lewaimai.shop.order;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.InfoWindowAdapter;
import com.amap.api.maps.AMap.OnMapLoadedListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetDiliverymanLocationRequest;

/**
 * 配送员当前位置
 * 
 */
public class CourierLocationActivity extends BaseActivity implements
		OnClickListener, AMapLocationListener, InfoWindowAdapter,
		OnMapLoadedListener, LocationSource {
	public static final String TAG = CourierLocationActivity.class
			.getSimpleName();

	private View backButton;
	private TextView titleView;
	private TextView menuView;

	MapView mapView;
	// ---公共参数---
	private SharedPreferences prefs;
	private String username;
	private String password;
	// ---触发参数---
	private String courierId;
	private String courierName;

	// ---地图相关---
	// 地图类
	private AMap aMap;
	/**
	 * Both start at 0.0; updateMarker treats a zero in either one as no position and leaves the
	 * marker and camera alone.
	 */
	double latitude, longitude;
	// 标记类
	private MarkerOptions markerOptions;
	private Marker marker;
	ImageView disappearIcon;

	/**
	 * 初始化地图
	 */
	private void initMap() {
		// The null check makes setup and the first location request run once per activity
		// instance, even if initMap is called again.
		if (aMap == null) {
			// Needs mapView.onCreate to have run first, which onCreate does before calling
			// initMap.
			aMap = mapView.getMap();
			setupMap();
		}
	}

	/**
	 * 初始化配置地图
	 */
	private void setupMap() {
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// Zoom 17 is set before any position is known; the later changeLatLng move shifts only the
		// centre, so this zoom is kept.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17));// 缩放级别
		aMap.setInfoWindowAdapter(this);
		// Runs last so the map's settings are in place before a response can lead to a marker.
		requestLocation();
	}
	
	/**
	 * 请求配送员当前位置
	 */
	void requestLocation() {
		GetDiliverymanLocationRequest locationRequest = new GetDiliverymanLocationRequest(username, password, courierId);
		// Code 1 tags the answer so the handler can tell this request apart.
		SendRequestToServicer.sendRequest(locationRequest, HttpUrl.getcourierlocation, handler, 1);
	}

	/**
	 * 修改配送员当前位置的标记点
	 */
	void updateMarker() {
		// 创建一个markerOption
		if (markerOptions == null) {
			// Built only once; later calls reuse the same marker, so repeated updates move one
			// marker instead of adding new ones.
			markerOptions = new MarkerOptions();
			markerOptions.draggable(false); // 设置Marker不可拖动
			markerOptions.icon(BitmapDescriptorFactory
					.fromResource(R.mipmap.delivery_loacation));
			markerOptions.title("快送员姓名");
			markerOptions.snippet("123456");
			marker = aMap.addMarker(markerOptions);
			marker.showInfoWindow();
		}
		// Example: latitude 22.5 with longitude 0.0 skips the move, as do the initial zeros; the
		// marker and camera are repositioned only when both are non-zero.
		if (latitude != 0 && longitude != 0) {
			LatLng latLng = new LatLng(latitude, longitude);
			marker.setPosition(latLng);
			CameraUpdate update = CameraUpdateFactory.changeLatLng(latLng);
			aMap.moveCamera(update);
		}
	}

	/**
	 * Created at construction, so it exists before onCreate sends the first request through
	 * initMap.
	 */
	private Handler handler = new CourierLocationHandler(this, this);

	@Override
	public View getInfoContents(Marker arg0) {
		// A fresh view is inflated on each call; a null courierName shows as the text null after
		// the label.
		View infoContent = getLayoutInflater().inflate(R.layout.info_window,
				null);
		TextView infoName = (TextView) infoContent
				.findViewById(R.id.info_window_name);
		infoName.setText("配送员：" + courierName);
		return infoContent;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		// Builds the whole window from the same layout and courier name as getInfoContents.
		View infoWindow = getLayoutInflater()
				.inflate(R.layout.info_window, null);
		TextView infoName = (TextView) infoWindow
				.findViewById(R.id.info_window_name);
		infoName.setText("配送员：" + courierName);
		return infoWindow;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A MapView needs the activity's lifecycle calls; these forwards pause, resume, release
		// and save the map along with the activity.
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.courier_basicmap_activity);

		titleView = (TextView) findViewById(R.id.tv_title);
		menuView = (TextView) findViewById(R.id.tv_menu);
		disappearIcon = (ImageView) findViewById(R.id.iv_disappear);
		menuView.setVisibility(View.GONE);

		titleView.setText("配送员当前位置");

		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);

		mapView = (MapView) findViewById(R.id.map);
		// Passes the saved state so the map can restore itself; this call must come before any use
		// of getMap.
		mapView.onCreate(savedInstanceState);

		courierName = getIntent().getStringExtra("name");
		courierId = getIntent().getStringExtra("id");
		prefs = BaseApplication.getPreferences();
		// Missing login values become empty strings and are sent as such.
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");

		// Runs last so that username, password and courierId are already set when the first location
		// request is built.
		initMap();

	}

	@Override
	public void onClick(View v) {
		// Only the back button is registered with this listener; any other id falls through to no
		// action.
		switch (v.getId()) {
		case R.id.iv_back: // 返回按钮
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * This and the following location and map-load callbacks have empty bodies, so device location
	 * changes and map-load events cause no action here.
	 */
	@Override
	public void activate(OnLocationChangedListener arg0) {

	}

	@Override
	public void deactivate() {

	}

	@Override
	public void onLocationChanged(Location arg0) {

	}

	@Override
	public void onLocationChanged(AMapLocation arg0) {

	}

	@Override
	public void onProviderDisabled(String arg0) {

	}

	@Override
	public void onProviderEnabled(String arg0) {

	}

	@Override
	public void onStatusChanged(String arg0, int arg1, Bundle arg2) {

	}

	@Override
	public void onMapLoaded() {

	}
}
