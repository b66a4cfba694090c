/*
 * Lets the user choose the shop's position by panning a map under a marker pinned to the map's
 * centre, and returns the chosen latitude and longitude to the caller. The map opens at the
 * position passed in the intent. When none was passed, it moves once to the device's first
 * location fix. Location updates start in activate and reach onLocationChanged, which also feeds
 * the map's location layer. Each finished camera move stores the marker's position, and confirm
 * returns it with RESULT_OK only after at least two moves.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMap.OnMyLocationChangeListener;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.UIUtils;
import android.os.Looper;
import android.os.Message;
import android.view.ViewTreeObserver;

public class MarkShopLocationActivity extends Activity  implements View.OnClickListener,AMapLocationListener,AMap.OnCameraChangeListener,AMap.OnMapLoadedListener,OnMyLocationChangeListener,LocationSource{

	/**
	 * 标题视图
	 */
	private View backView;
	private TextView titleView;
	private TextView menuView;
	private ProgressDialog loadingDialog;
	
	MapView mapView;
	private AMap aMap;
	private OnLocationChangedListener locationListener;
	private LocationManagerProxy locationManager;
	private MarkerOptions markerOptions;
	Marker marker;
	
	/**
	 * Set on the first fix, so the camera follows the device only once.
	 */
	private boolean locationReceived = false;
	private double selectedLatitude;
	private double selectedLongitude;
	private double initialLatitude;
	private double initialLongitude;
	private LatLng selectedPosition;
	/**
	 * Counts finished camera moves; confirm treats fewer than two as no change.
	 */
	private int cameraChangeCount = 0;
	/**
	 * Marker position in map-view pixels; stays {0,0} until MapPreDrawListener measures the view.
	 */
	int[] markerPixel = {0,0};
	Handler handler = new LocationHandler(this);
	
	

	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mark_shop_location);
		Intent intent = getIntent();
		// Missing extras default to 0.0, which means no saved position.
		initialLatitude = intent.getDoubleExtra("mLatitude", 0);
		initialLongitude = intent.getDoubleExtra("mLongitude",0);
		// All view and map setup runs inside this try, and any exception it throws is swallowed.
		try {
			titleView = (TextView)findViewById(R.id.tv_title);
			menuView = (TextView)findViewById(R.id.tv_menu);
			menuView.setVisibility(View.GONE);
			titleView.setText("店铺位置");
			backView = findViewById(R.id.iv_back);
			backView.setOnClickListener(this);
			
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			loadingDialog.setCancelable(false);
			loadingDialog.setCanceledOnTouchOutside(false);
			loadingDialog.setTitle("请稍后");
			loadingDialog.setMessage("正在保存位置信息...");
			 ((Button)this.findViewById(R.id.confirm)).setOnClickListener(this);
			
			mapView = (MapView)findViewById(R.id.mark_shop_map);
			// The MapView must receive onCreate with the saved state before getMap is used in
			// moveToInitialPosition.
			mapView.onCreate(savedInstanceState);
			moveToInitialPosition();
			
		} catch (Exception e) {
		}

	}


	/**
	 * 将地图移动到指定地址
	 */
	private void moveToInitialPosition() {
		if (aMap == null) {
			aMap = mapView.getMap();
			initMap();
		}
		// A position of 0,0 means no saved position; onLocationChanged then moves to the current location.
		if (initialLatitude != 0 || initialLongitude != 0) {
			CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(initialLatitude, initialLongitude));
			aMap.moveCamera(cameraUpdate);
		}
	}
	
	private void initMap() {
		// With this activity as the location source, enabling the location layer makes the map
		// call activate, which starts the updates.
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// The zoom is set first, so the later changeLatLng moves keep zoom level 17.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
		aMap.setOnMyLocationChangeListener(this);
		//设置地图状态变化时的监听接口
		aMap.setOnCameraChangeListener(this);
		
		addMarker();
	}
	
	private void addMarker() {
		//初始化位置标志
		markerOptions = new MarkerOptions();
		markerOptions.draggable(false);//设置Marker不可拖动
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location));//设置Marker覆盖物的图标。相同图案的icon的marker会被设置为同一个图片。

		marker = aMap.addMarker(markerOptions);
		// The marker is placed at pixel 0,0 for now, because the view has no size before layout;
		// the pre-draw listener moves it to the centre.
		marker.setPositionByPixels(markerPixel[0], markerPixel[1]);
		registerPreDrawListener();
	}
	
	private void registerPreDrawListener() {
		mapView.getViewTreeObserver().addOnPreDrawListener(new MapPreDrawListener(this));
	}
	
	@Override
	public void activate(OnLocationChangedListener listener) {
		locationListener = listener;
		// The manager is created once; a repeated activate only replaces the listener.
		if (locationManager ==null) {
			locationManager = LocationManagerProxy.getInstance(this);
			//每隔2000毫秒发起一次定位请求，位置变化最短距离为10米
			locationManager.requestLocationUpdates("lbs", 2000L, 10.0F, this);
		}
	}

	@Override
	public void deactivate() {
		locationListener = null;
		// onPause also calls this, so updates stop when the screen is left, and a later activate
		// builds a new manager.
		if (locationManager != null) {
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}
	
	
/******************************** AMapLocationListener ********************************/  
	@Override
	public void onLocationChanged(Location location) {
		
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// The map's listener (set by activate, cleared by deactivate) draws the location dot.
		if (locationListener != null) {
			locationListener.onLocationChanged(aMapLocation);
		}
		// Only the first fix is used, and it moves the camera only when no saved position was
		// given (both values 0).
		if (!locationReceived) {
			if (initialLatitude == 0 && initialLongitude == 0) {
				CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
				aMap.moveCamera(cameraUpdate);
			}
			locationReceived = true;
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}

	@Override
	public void onProviderEnabled(String provider) {
		
	}

	@Override
	public void onProviderDisabled(String provider) {
		
	}
	
	
	
/***************************** Map OnMapChangeListener impl ***************************/
	@Override
	public void onCameraChange(CameraPosition position) {
		
	}


	@Override
	public void onCameraChangeFinish(CameraPosition position) {
		//更新选择的地标
		selectedPosition = marker.getPosition();
		selectedLatitude = selectedPosition.latitude;
		selectedLongitude = selectedPosition.longitude;
		cameraChangeCount ++;
	}

	@Override
	public void onMapLoaded() {
		
	}


	@Override
	public void onMyLocationChange(Location location) {
		
	}

/************************************************************************************/
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.confirm:
			// A result is set only after two or more camera moves; otherwise the caller receives
			// the default canceled result.
			if (cameraChangeCount>=2) {
				Intent intent = new Intent();
				intent.putExtra("latitude", selectedLatitude);
				intent.putExtra("longitude", selectedLongitude);
				setResult(RESULT_OK, intent);
				finish();
			}else {
				UIUtils.showToastSafe("店铺位置无变动");
				finish();
			}
		default:
			break;
		}
	}

	
	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		deactivate();
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	

	/**
	 * Closes the saving dialog when an answer comes.
	 */
	private class LocationHandler extends Handler {
		LocationHandler(Activity activity) {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * Once the map is measured, pins the marker to the middle of the map view, the point that the
	 * user pans under.
	 */
	private class MapPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
		MapPreDrawListener(Activity activity) {
		}

		@Override
		public boolean onPreDraw() {
			// Removed on its first call so the marker is placed only once. For example, a
			// 1080×1500 view pins it at 540,750. Returning true lets the frame draw.
			mapView.getViewTreeObserver().removeOnPreDrawListener(this);
			markerPixel[0] = mapView.getWidth() / 2;
			markerPixel[1] = mapView.getHeight() / 2;
			marker.setPositionByPixels(markerPixel[0], markerPixel[1]);
			return true;
		}
	}
}
