/*
 * Shows couriers as markers on an AMap map, in one of two modes chosen by the stored flag
 * isDeliveryGroupClick. In group mode it fetches every courier's location (request code 1), and
 * tapping a courier marker opens a call dialog for the phone number kept in that marker's snippet.
 * In order mode it fetches the couriers of the shop named in the launching intent (code 6) and
 * adds a shop marker at the intent's coordinates. Tapping a courier in this mode stores the
 * courier id from the snippet in selectedCourierId and opens a distribute dialog; distribute and
 * reassign requests both use code 7. Responses go to AllDeliveryLocationHandler, and markerList
 * maps tapped markers back to courier markers, leaving the shop marker out. Each courier icon is a
 * bitmap drawn from marker_view at the pixel size that onCreate computes.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.GetAllDeliveryLocationRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.GetAllDeliveryLocationResponse;
import com.velnora.lewaimai.shop.http.GetCourierListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.OrderDistributeResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.GetDiliverymanRequest;
import com.velnora.lewaimai.shop.javabean.OrderDistributeRequest;
import com.velnora.lewaimai.shop.javabean.OrderReassignRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.order.OrderDetailActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

public class AllDeliveryLocationActivity extends BaseActivity implements AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, LocationSource,NavigationOptionListener {

    MapView mapView;
    ArrayList<GetAllDeliveryLocationResponse.AllDeliveryLocation> deliveryLocationList;
    ArrayList<GetCourierListResponse.DiliverymanInfo> courierList;
    ArrayList<OrderDistributeResponse.OrderDistributeInfo> orderDistributeList;
    private AMap aMap;
    private MarkerOptions markerOptions;
    /**
     * Created while the activity is constructed, with this activity passed in; every request below
     * names it as the receiver of its response.
     */
    private Handler handler = new AllDeliveryLocationHandler(this,this);
    private SharedPreferences preferences;
    /**
     * Only username and password are set in both modes. The order, shop, courier and coordinate
     * fields come from intent extras and are set only in order mode.
     */
    private String username, password,orderId,shopId,courierId,latitude,longitude,shopName;
    private ArrayList<Marker> markerList;
    private Marker currentMarker,shopMarker;
    private float density;
    private Float markerWidthDp, markerHeightDp;
    private int markerWidth, markerHeight;
    ImageView disappearImage;
    /**
     * isDestribute is read only in order mode and stays null in group mode. When it is false,
     * courierId is taken from the intent so reassignCourier can compare against it.
     */
    Boolean isDeliveryGroupClick,isDestribute;
    /**
     * Stays "-1" until a courier marker is tapped in order mode; it is then replaced by that
     * marker's snippet, which holds the courier id.
     */
    private String selectedCourierId = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_delivery_location);
        Navigation navigation = (Navigation) findViewById(R.id.all_delivery_location_title);
        navigation.setMenuVisible(false);
        navigation.setTitle("配送员当前位置");
        disappearImage = (ImageView) findViewById(R.id.iv_disappear);
        navigation.setNavigationOptionListener(this);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView gets onCreate here, before initMap calls getMap, and receives the other
        // lifecycle calls in the matching overrides below.
        mapView.onCreate(savedInstanceState);
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        markerList = new ArrayList<Marker>();
        // A missing preference counts as true, so the screen opens in group mode unless the flag
        // was stored as false.
        isDeliveryGroupClick = preferences.getBoolean("isDeliveryGroupClick", true);
        if (!isDeliveryGroupClick) {
            isDestribute = preferences.getBoolean("isDestribute",true);
            if(!isDestribute){
                courierId= getIntent().getStringExtra("courier_id");
            }
            shopId = getIntent().getStringExtra("shop_id");
            orderId = getIntent().getStringExtra("orderId");
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            shopName = getIntent().getStringExtra("shop_name");
            // Only the list for the active mode is allocated; the other stays null, and addMarkers
            // reads only the list that matches the flag.
            courierList = new ArrayList<>();
        } else {
            deliveryLocationList = new ArrayList<>();
        }
        initMap();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        // Marker bitmap size in pixels: 150 by 120 dp times the screen density, truncated, plus
        // one. For example, a density of 1.5 gives 225.0 and 180.0, so the size is 226 by 181 px.
        markerWidthDp = new Float(150 * density);
        markerHeightDp = new Float(120 * density);
        markerWidth = markerWidthDp.intValue() + 1;
        markerHeight = markerHeightDp.intValue() + 1;
    }

    private void initMap() {
        // The null check means getMap and setupMap run once even if initMap is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMap();
        }
    }

    private void setupMap() {
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // The location source is this activity, and its activate and deactivate methods are empty,
        // so no position is pushed to the map through it.
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        aMap.setInfoWindowAdapter(this);
        // Picks the request that fills the list addMarkers will read for this mode.
        if (isDeliveryGroupClick) {
            requestAllDeliveryLocations();
        } else {
            requestCourierList();
        }
    }

    @Override
    public void onTitleClick() {

    }

    @Override
    public void onMenuClick() {

    }

    @Override
    public void onBackClick() {
        // In order mode, back opens OrderDetailActivity with an intent that carries no extras,
        // then closes this screen. In group mode it only closes this screen.
        if(!isDeliveryGroupClick){
            startActivity(new Intent(AllDeliveryLocationActivity.this, OrderDetailActivity.class));
            finish();
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same two paths as the navigation back button;
        // returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!isDeliveryGroupClick){
                startActivity(new Intent(AllDeliveryLocationActivity.this, OrderDetailActivity.class));
                finish();
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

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

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new info_window view is inflated for every marker whose window is shown, and render
        // fills in its name text.
        View infoWindow = getLayoutInflater().inflate(R.layout.info_window,
                null);
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole window view.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Only markers in markerList react to a tap, and the shop marker is never added to that
        // list. Returning true consumes every tap, including taps on the shop marker.
        for (int i = 0; i < markerList.size(); i++) {
            if (marker.equals(markerList.get(i))) {
                if (isDeliveryGroupClick) {
                    // In group mode the snippet holds the courier's phone number.
                    showCallPhoneDialog(marker.getSnippet());
                }else {
                    // In order mode the snippet holds the courier id, which the distribute and
                    // reassign requests send.
                    selectedCourierId = marker.getSnippet();
                    showDistributeDialog();
                }
            }
        }
        return true;
    }

    private void showCallPhoneDialog(String whichNumber) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window's content is replaced with dialog_call_phone; the
        // buttons are looked up in that replaced content.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancelBtn = (Button) window.findViewById(R.id.dialog_cancel);
        Button confirmBtn = (Button) window.findViewById(R.id.dialog_confirm);
        TextView phone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        phone.setText(whichNumber);
        confirmBtn.setOnClickListener(new CallPhoneClickListener(this, whichNumber));
        cancelBtn.setOnClickListener(new CancelDialogClickListener(this, dialog));
    }

    public void requestCourierList() {
        // Response code 6 tells the handler this is the courier list for shopId.
        SendRequestToServicer.sendRequest(new GetDiliverymanRequest(username, password, shopId), HttpUrl.getCourierList, handler, 6);
    }

    private void requestAllDeliveryLocations() {
        // Response code 1 tells the handler this is the all-couriers location list.
        SendRequestToServicer.sendRequest(new GetAllDeliveryLocationRequest(username, password), HttpUrl.getAllDeliveryLocation, handler, 1);
    }

    /**
     * The shop marker shows its own title. A courier marker shows its title only if it is found in
     * markerList; otherwise the layout's default text stays.
     */
    private void render(Marker marker, View view) {
        TextView textView = (TextView) view.findViewById(R.id.info_window_name);
        if (shopMarker.equals(marker)) {
            textView.setText(marker.getTitle());
        }else {
            for (int i = 0; i < markerList.size(); i++) {
                if (marker.equals(markerList.get(i))) {
                    textView.setText(marker.getTitle());
                }
            }
        }
    }

    /**
     * Adds one marker for each entry whose latitude and longitude are both non-empty; entries
     * without a position are skipped. The title and icon text are "name (delivering_number)", for
     * example a courier with 3 orders in progress shows "(3)" after the name. markerList is
     * appended to and never cleared here. The marker click, info window click and adapter
     * listeners are registered at the end of each call.
     */
    final void addMarkers(){
        // Holds the position of the last marker that was added, and the camera is centred on it in
        // group mode. If no courier has a position it remains null and the camera is not moved.
        LatLng sydney = null;
        if (this.isDeliveryGroupClick) {
            if (0 != deliveryLocationList.size()) {
                for (int i= 0;i<deliveryLocationList.size();i++){
                    if (!TextUtils.isEmpty(deliveryLocationList.get(i).latitude) && !TextUtils.isEmpty(deliveryLocationList.get(i).longitude)) {
                        markerOptions = new MarkerOptions();
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(deliveryLocationList.get(i).name + " (" + deliveryLocationList.get(i).delivering_number + ")")));
                        markerOptions.title(deliveryLocationList.get(i).name + " (" + deliveryLocationList.get(i).delivering_number + ")");
                        markerOptions.snippet(deliveryLocationList.get(i).phone);
                        currentMarker = aMap.addMarker(markerOptions);
                        // parseDouble accepts only numeric text; the isEmpty check above filters
                        // out only null or empty strings.
                        sydney = new LatLng(Double.parseDouble(deliveryLocationList.get(i).latitude), Double.parseDouble(deliveryLocationList.get(i).longitude));
                        currentMarker.setPosition(sydney);
                        markerList.add(currentMarker);
                    }
                }
            }
        }else {
            if (0 != courierList.size()) {
                for (int i= 0;i<courierList.size();i++){
                    if (!TextUtils.isEmpty(courierList.get(i).latitude) && !TextUtils.isEmpty(courierList.get(i).longitude)) {
                        markerOptions = new MarkerOptions();
                        markerOptions.draggable(false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(courierList.get(i).name + " (" + courierList.get(i).delivering_number + ")")));
                        markerOptions.title(courierList.get(i).name + " (" + courierList.get(i).delivering_number + ")");
                        markerOptions.snippet(courierList.get(i).id);
                        currentMarker = aMap.addMarker(markerOptions);
                        sydney = new LatLng(Double.parseDouble(courierList.get(i).latitude), Double.parseDouble(courierList.get(i).longitude));
                        currentMarker.setPosition(sydney);
                        markerList.add(currentMarker);
                    }
                }
            }
        }
        if (!isDeliveryGroupClick) {
            // Order mode requires the latitude and longitude extras to be numeric strings; they
            // become the shop marker's position and the camera centre.
            LatLng shoplaLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            MarkerOptions options = new MarkerOptions();
            options.draggable(false);
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.mipmap.shop_loacation));
            options.title("店铺：" + shopName);

            shopMarker = aMap.addMarker(options);
            shopMarker.setPosition(shoplaLng);
            // Opens the shop's info window at once, so getInfoWindow and render show "店铺：" plus
            // the shop name without a tap.
            shopMarker.showInfoWindow();
            CameraUpdate shopCameraUpdate = CameraUpdateFactory.changeLatLng(shoplaLng);
            aMap.moveCamera(shopCameraUpdate);
        }else if (sydney != null) {
            CameraUpdate shopCameraUpdate = CameraUpdateFactory.changeLatLng(sydney);
            aMap.moveCamera(shopCameraUpdate);
        }
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
    }

    private void showDistributeDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_order_destribute);
        Button cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button confirm = (Button) window.findViewById(R.id.bt_confirm);
        // Both buttons get the dialog; the confirm listener is built with this activity as well as
        // the dialog.
        confirm.setOnClickListener(new ConfirmDistributeClickListener(this, dialog));
        cancel.setOnClickListener(new CancelDistributeClickListener(this, dialog));
    }

    final void requestOrderDistribute() {
        // Sends the tapped courier as the assignee for orderId, with response code 7.
        SendRequestToServicer.sendRequest(new OrderDistributeRequest(username, password, orderId, selectedCourierId), HttpUrl.orderdistribute, handler, 7);
    }

    final void reassignCourier() {
        // Reassignment goes out only when the tapped courier differs from the order's current
        // courier; otherwise a toast says the current courier cannot be chosen.
        if(!courierId.equals(selectedCourierId)){
            SendRequestToServicer.sendRequest(new OrderReassignRequest(username, password, orderId, selectedCourierId,courierId), HttpUrl.orderreassign, handler, 7);
        }else {
            Toast.makeText(this, "不能选择当前的配送员！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates marker_view, sets the label, then measures the view with EXACTLY specs at
     * markerWidth by markerHeight. It lays the view out at that size and returns its drawing
     * cache, which is the bitmap the marker icon uses. It relies on the sizes computed in
     * onCreate.
     */
    public Bitmap createMarkerBitmap(String name) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.marker_view, null);
        TextView tvName = (TextView) view.findViewById(R.id.city);
        ImageView imageView = (ImageView) view.findViewById(R.id.delivery_view);
        tvName.setText(name);
        view.setDrawingCacheEnabled(true);
        view.measure(
                View.MeasureSpec.makeMeasureSpec(markerWidth,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(markerHeight,
                        View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

}
