/*
 * Shows a delivery courier's last reported position on a Tencent map and polls for it again every
 * 20 seconds. onCreate reads the courier name, courier id, order id and isThird flag from the
 * launching Intent, along with stored credentials. It then calls init, where setupMap sends the
 * first request and posts refreshTask. Both endpoints answer into callback with mark 1, which
 * parses the coordinates and either hides the map or redraws the single marker through
 * showCourierMarker. The back button, the back key and onDestroy each remove the pending task and
 * set refreshStopped, so no further polls are posted.
 */
package com.velnora.lewaimai.shop.function.takeout;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.google.gson.Gson;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TextureMapView;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.errand.NormalCourierRequest;
import com.velnora.lewaimai.shop.bean.takeout.GetCourierLocationResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 显示配送员当前位置
 */
public class CourierLocationActivity extends BaseActivity implements LocationSource, View.OnClickListener, TencentMap.InfoWindowAdapter {
	/**
	 * Its lifecycle is forwarded from onResume, onPause and onDestroy, and callback uses its
	 * visibility to show whether a usable position arrived.
	 */
	private TextureMapView aMapView;
	private TencentMap aMap;
	private LocationSource.OnLocationChangedListener mListener;
	private AMapLocationClient mlocationClient;
	private AMapLocationClientOption mLocationOption;
	/**
	 * The only marker on the map; showCourierMarker removes the previous one before adding a new
	 * one, so repeated polls never stack markers.
	 */
	private Marker courierMarker;
	private TextView titleView, menuView;
	private View backButton;
	private String courierName, courierId;
	private SharedPreferences prefs;
	private String username;

	private String password;
	/**
	 * Last parsed courier coordinates; both stay 0 until a response with parseable values arrives,
	 * and showCourierMarker treats 0 as no position yet.
	 */
	private double latitude;
	private double longitude;
	/**
	 * Selects the polled endpoint for the first request and every refresh: the order-id based
	 * third-party lookup when true, the courier-id lookup otherwise.
	 */
	private boolean isThird = false;
	private String orderId="";

	/**
	 * Shared by both location requests; only mark 1 is handled, and request or JSON errors do
	 * nothing, so the last marker stays on screen and the next refresh simply tries again.
	 */
	private BaseCallBack callback = new BaseCallBack() {
		Gson gson = new Gson();
		
		@Override
		public void requstJsonError(Object string, int mark, Exception e) {
			
		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			if (mark == 1) {
				GetCourierLocationResponse response = gson.fromJson(jsonObj.toString(), GetCourierLocationResponse.class);
				GetCourierLocationResponse.GetcourierlocationData data = response.data;
				// A null field hides the map; empty strings reach the inner else and hide it too,
				// and text Double.parseDouble rejects, such as "abc", is caught below and hides it
				// as well.
				if(data.longitude == null ||data.latitude==null){
					aMapView.setVisibility(View.GONE);
				}else {
					if (!TextUtils.isEmpty(data.latitude) && !TextUtils.isEmpty(response.data.longitude)) {
						try {
							// The map is made visible again before parsing, so a good response
							// after a bad one brings it back.
							aMapView.setVisibility(View.VISIBLE);
							longitude = Double.parseDouble(response.data.longitude);
							latitude = Double.parseDouble(response.data.latitude);
							showCourierMarker();
						} catch (Exception e) {
							aMapView.setVisibility(View.GONE);
						}
					} else {
						aMapView.setVisibility(View.GONE);
					}
				}
			}
		}

		@Override
		public void requestPassWordError(int mark) {
			startActivity(new Intent(CourierLocationActivity.this, LoginActivity.class));
		}

		@Override
		public void onRequestError(Call call, int mark, Exception e) {

		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			ActivityUtils.processingAccountFreeze(CourierLocationActivity.this, jsonObj);
		}
	};

	@Override
	public void initView() {
	}

	@Override
	public void initData() {
	}

	/**
	 * getMap is fetched only when aMap is still null; setupMap must run after this because it
	 * dereferences aMap.
	 */
	private void init() {
		if (aMap == null) {
			aMap = aMapView.getMap();
		}
		setupMap();
	}

	// 更新配送员标注的定位
	private void showCourierMarker() {
		// Skips drawing while either coordinate is 0, the state before any valid response has been
		// parsed.
		if (latitude == 0 || longitude == 0) {
			return;
		}
		LatLng latLng = new LatLng(latitude, longitude);
		if (courierMarker != null) {
			courierMarker.remove();
		}
		final MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.draggable(false);
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.delivery_loacation));
		markerOptions.title("快送员姓名");
		markerOptions.snippet("123456");
		markerOptions.position(latLng);
		courierMarker = aMap.addMarker(markerOptions);
		// The opened window is built by this activity's InfoWindowAdapter methods, which show the
		// courier name from the Intent.
		courierMarker.showInfoWindow();
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
		// Recenters on the courier at every refresh, keeping the zoom level set in setupMap.
		aMap.moveCamera(cameraUpdate);
	}

	// 请求系统权限
	protected String[] needPermissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.WRITE_EXTERNAL_STORAGE" };
	private static final int PERMISSION_REQUEST_CODE = 0;

	/**
	 * Shows the explanatory tip and issues one system request for whatever
	 * findUngrantedPermissions returns; when the list is empty neither happens. The answer comes
	 * back in onRequestPermissionsResult, which dismisses the tip.
	 */
	private void requestPermissions(String... permissions) {
		List<String> needApplyList = findUngrantedPermissions(permissions);
		if (needApplyList != null && needApplyList.size() > 0) {
			showPermissionTipDialog();
			ActivityCompat.requestPermissions(this, needApplyList.toArray(new String[needApplyList.size()]), PERMISSION_REQUEST_CODE);
		}
	}

	private Dialog permissionDialog;

	private void dismissPermissionDialog() {
		if (permissionDialog != null && permissionDialog.isShowing()) {
			permissionDialog.dismiss();
		}
	}

	private List<String> findUngrantedPermissions(String[] permissions) {
		List<String> ungrantedPermissions = new ArrayList<>();
		for (String perm : permissions) {
			// A permission is listed if it is not granted or if the system says a rationale should
			// be shown, so one the user has denied before is asked for again.
			if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
				ungrantedPermissions.add(perm);
			}
		}
		return ungrantedPermissions;
	}

	// 请求快送员当前位置
	private void requestCourierLocation() {
		// Uses the stored credentials and the courier id from the Intent; the answer reaches
		// callback with mark 1.
		HashMap<String, String> map = NormalCourierRequest.NormalCourierRequest(username, password, HttpUrl.getcourierlocationUrl, courierId);
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcourierlocationUrl, callback, 1, this);
	}
	// 请求第三方快送员当前位置
	private void requestThirdCourierLocation() {
		// Same flow as requestCourierLocation but keyed by the order id, for couriers from a
		// third-party service.
		HashMap<String, String> map = NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.ThirdCourierLocation, orderId);
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.ThirdCourierLocation, callback, 1, this);
	}
	/**
	 * 设置一些amap的属性
	 */
	private void setupMap() {
		aMap.setLocationSource(this);// 设置定位监听
		aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
		aMap.getUiSettings().setZoomControlsEnabled(true); // 设置是否显示缩放控件
		aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
		// Zoom 17 is set once here; later marker updates only move the camera, not the zoom.
		aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
		// Makes getInfoWindow and getInfoContents supply the marker popup.
		aMap.setInfoWindowAdapter(this);
		// The first location request is sent here, and refreshTask is posted to handler to
		// repeat it.
		if (isThird) {
			requestThirdCourierLocation();
		} else {
			requestCourierLocation();
		}
		// The first delay equals the interval refreshTask re-posts itself with, so polls run at 0
		// s, 20 s, 40 s and so on.
		handler.postDelayed(refreshTask, 20000);
	}

	private void showPermissionDeniedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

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

		// Not cancelable, so the user must choose Cancel, which finishes the activity, or
		// Settings.
		builder.setCancelable(false);
		builder.show();
	}

	/**
	 * Starts true so onResume asks for permissions; once a request comes back denied it becomes
	 * false, and onResume stops asking for the rest of this activity instance.
	 */
	private boolean permissionGranted = true;

	private void showPermissionTipDialog() {
		View view = UIUtils.inflate(R.layout.layout_show_tips);
		TextView tv1 = (TextView) view.findViewById(R.id.tv_info);
		tv1.setText("请允许" + getString(R.string.app_name) + "使用“定位、存储”权限");
		TextView tv2 = (TextView) view.findViewById(R.id.tv_des);
		tv2.setText("为了方便使用定位、导航等功能，我们需要您授权定位权限，具体信息可以在设置-隐私协议中查看。如不授权会定位、导航等功能，但不影响您正常使用APP。");
		permissionDialog = DialogUtils.topDialog(this, view);
		// The tip cannot be dismissed by the user; only dismissPermissionDialog closes it, once
		// the system answers.
		permissionDialog.setCancelable(false);
		permissionDialog.setCanceledOnTouchOutside(false);
		permissionDialog.show();
	}

	// 打开权限设置界面
	private void openAppSettings() {
		try {
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// Points the settings screen at this app's own details page.
			Uri uri = Uri.parse("package:" + getPackageName());
			intent.setData(uri);
			startActivity(intent);
		} catch (Exception e) {
			// Reached when no activity can handle the settings intent.
			UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
		}
	}

	/**
	 * Returns true for an empty array, so in that case no denied dialog is shown.
	 */
	private boolean allPermissionsGranted(int[] grantResults) {
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public View getInfoContents(Marker arg0) {
		// Builds the same name view as getInfoWindow, so the popup shows the courier name
		// whichever method the map uses.
		View infoContent = getLayoutInflater().inflate(R.layout.info_window, null);
		TextView interfaceB = (TextView) infoContent.findViewById(R.id.info_window_name);
		interfaceB.setText("配送员：" + courierName);
		return infoContent;
	}

	@Override
	public View getInfoWindow(Marker arg0) {
		View infoWindow = getLayoutInflater().inflate(R.layout.info_window, null);
		TextView interfaceB = (TextView) infoWindow.findViewById(R.id.info_window_name);
		interfaceB.setText("配送员：" + courierName);
		return infoWindow;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Removing the callback cancels the queued run, and the flag stops a run that is
			// already executing from posting itself again.
			handler.removeCallbacks(refreshTask);
			refreshStopped = true;
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_courier_location);
		titleView = (TextView) findViewById(R.id.tv_title);
		menuView = (TextView) findViewById(R.id.tv_menu);
		menuView.setVisibility(View.GONE);
		titleView.setText("配送员当前位置");
		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		aMapView = (TextureMapView) findViewById(R.id.map);
		courierName = getIntent().getStringExtra("name");
		courierId = getIntent().getStringExtra("id");
		prefs = BaseApplication.getSharedPrefs();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		// Defaults to false, so callers that omit the extra get the courier-id lookup.
		isThird = getIntent().getBooleanExtra("isThird",false);
		orderId = getIntent().getStringExtra("orderId");
		// Must come after aMapView and all extras are assigned, because setupMap immediately sends
		// a request using them.
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(refreshTask);
		refreshStopped = true;
		aMapView.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			handler.removeCallbacks(refreshTask);
			refreshStopped= true;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		aMapView.onPause();
		deactivate();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		dismissPermissionDialog();
		if (requestCode == PERMISSION_REQUEST_CODE) {
			if (!allPermissionsGranted(grantResults)) {
				showPermissionDeniedDialog();
				permissionGranted = false;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		aMapView.onResume();
		// After a denial the flag is false, so returning from Settings does not ask again or
		// re-show the tip.
		if (permissionGranted) {
			requestPermissions(needPermissions);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void activate(OnLocationChangedListener listener) {

	}

	@Override
	public void deactivate() {
	}

	
	/**
	 * Set by every exit path; checked at the start of each run so the polling chain ends.
	 */
	private boolean refreshStopped = false;
	
	/**
	 * Created during construction on the main thread, so refreshTask and its requests run on the
	 * UI thread.
	 */
	Handler handler = new Handler();
	
	// 每20秒刷新一次配送员位置
	Runnable refreshTask = new Runnable(){

		@Override
		public void run() {
			if(!refreshStopped){
				if(isThird) {
					requestThirdCourierLocation();
				}else {
					requestCourierLocation();
				}
				// Re-posts itself only while refreshStopped is false, keeping a single chain of
				// 20-second polls.
				handler.postDelayed(this, 20000);
			}
		}

	};
}
