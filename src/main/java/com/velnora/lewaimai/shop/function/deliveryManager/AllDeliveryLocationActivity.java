/*
 * Shows couriers on a Tencent map in one of two modes, chosen by the "isDeliveryGroupClick"
 * preference read in onCreate. In group mode it loads every courier's location, and tapping a
 * courier marker offers to phone that courier. In order mode it reads the shop, order and courier
 * ids from the intent and loads the shop's couriers, adding a shop marker and centring on it.
 * Tapping a courier marker in order mode asks to distribute or reassign the order, depending on
 * "isDestribute". Control runs onCreate → initMap → setupMap → one network request →
 * requestCallback.requestSuccess → addDeliveryMarkers, while onResume separately asks for location
 * permissions until a request is refused.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.GetAllDeliveryLocationResponse;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierListResponse;
import com.velnora.lewaimai.shop.bean.takeout.OrderDistributeRequest;
import com.velnora.lewaimai.shop.bean.takeout.OrderDistributeResponse;
import com.velnora.lewaimai.shop.bean.takeout.OrderReassignRequest;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The activity itself acts as the map's location source, its info window adapter and its marker
 * and info-window click listener; setupMap and addDeliveryMarkers register it for these roles.
 */
public class AllDeliveryLocationActivity extends Activity implements LocationSource,
        TencentMap.InfoWindowAdapter, TencentMap.OnMarkerClickListener, TencentMap.OnInfoWindowClickListener {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.map)
    TextureMapView mapView;
    /**
     * Obtained once from mapView in initMap and null before that, so any map call must come after
     * onCreate has run initMap.
     */
    private TencentMap tencentMap;

    private SharedPreferences prefs;
    /**
     * Read from preferences in onCreate and passed to every request builder below, so they must be
     * set before setupMap starts a load.
     */
    private String username, password;
    /**
     * These marks are handed to excuteOnUiThread and come back unchanged to requestCallback, where
     * requestSuccess switches on them. REQUEST_CALL_PERMISSION is a permission request code and
     * differs from REQUEST_LOCATION_PERMISSION (0), so onRequestPermissionsResult can tell the two
     * apart.
     */
    private static final int REQUEST_ALL_DELIVERY_LOCATION = 1;
    private static final int REQUEST_COURIER_LIST = 6;
    private static final int REQUEST_DISTRIBUTE_ORDER = 7;
    private static final int REQUEST_CALL_PERMISSION = 8;
    /**
     * Scratch reference that addDeliveryMarkers overwrites with each marker it adds; the list of
     * markers is kept in markers.
     */
    private Marker marker;
    /**
     * Allocated only in order mode; in group mode it stays null and is read only on paths guarded
     * by !isDeliveryGroupClick.
     */
    private ArrayList<GetCourierListResponse.Courier> couriers;
    /**
     * Rows of the latest distribute or reassign response; requestSuccess reads only the first row.
     */
    private ArrayList<OrderDistributeResponse.OrderDistributeInfo> distributeInfos;

    /**
     * Allocated only in group mode, the reverse of couriers.
     */
    private ArrayList<GetAllDeliveryLocationResponse.AllDeliveryLocation> allDeliveryLocations;

    /**
     * Boxed and unboxed in many branches, so it must be assigned, as onCreate does, before
     * initMap, the toolbar or the back key can read it.
     */
    private Boolean isDeliveryGroupClick;
    /**
     * Read from preferences only in order mode. Every read sits behind !isDeliveryGroupClick or is
     * reached only from an order-mode marker tap.
     */
    private Boolean isDestribute;
    private MarkerOptions markerOptions;
    /**
     * Added only in order mode and left out of markers, so taps on it are ignored while
     * getInfoWindow still labels it.
     */
    private Marker shopMarker;
    private String shopName;
    /**
     * Holds courier markers only; onMarkerClick and getInfoWindow use it to recognise which
     * markers belong to couriers.
     */
    private ArrayList<Marker> markers;
    /**
     * Shop coordinates as intent strings; addDeliveryMarkers turns them into a LatLng with
     * Double.parseDouble.
     */
    private String latitude;
    private String longitude;
    private String shopId;

    private String orderId;
    /**
     * Current courier of the order, read from the intent only when reassigning, and compared with
     * selectedCourierId in reassignOrder.
     */
    private String courierId;
    /**
     * The "" default is replaced by getStringExtra in order mode, which may give null; each place
     * that forwards it uses TextUtils.isEmpty and passes "" for both empty and null.
     */
    private String takeOrderNo = "";
    /**
     * Stays "-1" until an order-mode marker tap copies that marker's snippet, the courier id, into
     * it.
     */
    private String selectedCourierId = "-1";

    /**
     * Shown in place of the map when a load returns no couriers.
     */
    @BindView(R.id.iv_disappear)
    ImageView iv_disappear;

    /**
     * Both tip dialogs are kept in fields so onRequestPermissionsResult can close whichever one is
     * open.
     */
    private Dialog callTipsDialog;

    private Dialog locationTipsDialog;


    /**
     * An empty array has nothing to fail the loop, so the result is true and it is not treated as
     * a refusal.
     */
    private boolean allGranted(int[] grantResults) {

        for (int result : grantResults) {

            if (result != PackageManager.PERMISSION_GRANTED) {

                return false;

            }

        }

        return true;

    }
    /**
     * Cannot be cancelled, so the user must either leave the screen through the negative button or
     * open the app settings.
     */
    private void showPermissionDeniedDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("提示");

        builder.setMessage("当前应用缺少必要权限。" + "\n\n" + "请点击\"设置\"-\"权限\"-打开所需权限。");

        // 拒绝, 关闭当前页面

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                finish();

            }

        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openAppSettings();

            }
        });

        builder.setCancelable(false);
        builder.show();

    }
    /**
     * Targets this app's details page through a "package:" URI; any exception, such as no activity
     * handling the action, becomes a toast instead of a crash.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * Requested on every onResume while permissionGranted is still true; getPermissionsToRequest
     * drops those already granted.
     */
    protected String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
    };
    /**
     * Starts true and becomes false once a location request is refused. After that onResume stops
     * asking again, for example when the user comes back from the settings screen.
     */
    private boolean permissionGranted = true;

    /**
     * Shared by the courier-location, courier-list and distribute/reassign requests; the mark
     * given to each request picks the branch here.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {

            // Opens the login screen but leaves this activity on the back stack.
            Intent intent = new Intent(AllDeliveryLocationActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed responses go, with their JSON, to ActivityUtils.processingAccountFreeze;
            // nothing else is shown here.
            ActivityUtils.processingAccountFreeze(AllDeliveryLocationActivity.this,jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {

                case REQUEST_ALL_DELIVERY_LOCATION:
                    GetAllDeliveryLocationResponse getAllDeliveryLocationResponse = new Gson().fromJson(jsonObj.toString(), GetAllDeliveryLocationResponse.class);
                    // The list is cleared before refilling, so a repeated response replaces the
                    // rows rather than appending to them.
                    allDeliveryLocations.clear();
                    // With zero rows the placeholder image replaces the map and no markers are
                    // drawn.
                    if (getAllDeliveryLocationResponse.data.rows.size() == 0) {
                        UIUtils.showToastSafe("您暂无配送员！");
                        iv_disappear.setVisibility(View.VISIBLE);
                        mapView.setVisibility(View.GONE);
                    } else {
                        allDeliveryLocations.addAll(getAllDeliveryLocationResponse.data.rows);
                        iv_disappear.setVisibility(View.GONE);
                        mapView.setVisibility(View.VISIBLE);
                        addDeliveryMarkers();
                    }

                    break;
                case REQUEST_COURIER_LIST:
                    // Order-mode counterpart of the branch above; addDeliveryMarkers then reads
                    // couriers rather than allDeliveryLocations.
                    GetCourierListResponse getCourierListResponse = new Gson().fromJson(jsonObj.toString(), GetCourierListResponse.class);
                    couriers.clear();
                    if (getCourierListResponse.data.rows.size() == 0) {
                        UIUtils.showToastSafe("您暂无配送员！");
                        iv_disappear.setVisibility(View.VISIBLE);
                        mapView.setVisibility(View.GONE);

                    } else {
                        couriers.addAll(getCourierListResponse.data.rows);
                        iv_disappear.setVisibility(View.GONE);
                        mapView.setVisibility(View.VISIBLE);
                        addDeliveryMarkers();
                    }
                    break;
                case REQUEST_DISTRIBUTE_ORDER:
                    OrderDistributeResponse orderDistributeResponse = new Gson().fromJson(jsonObj.toString(), OrderDistributeResponse.class);
                    distributeInfos = orderDistributeResponse.data.rows;
                    // Only the first row's code is checked. "OK" means success, "1" to "6" each
                    // map to their own toast, and any other code shows nothing and keeps the
                    // screen open.
                    if (distributeInfos.get(0).code.equals("OK")) {
                        // The two refresh flags are written only for a fresh distribution in order
                        // mode, and each through its own edit and apply.
                        if (!isDeliveryGroupClick) {
                            if (isDestribute) {
                                prefs.edit().putBoolean("waimaiorderHBrefresh", true).apply();
                                prefs.edit().putBoolean("waimaiorderDErefresh", true).apply();
                            }
                        }
                        UIUtils.showToastSafe("订单分配成功");
                        // On success the screen hands back to the order detail with the same order
                        // id and take number ("" when empty or null), then finishes.
                        Intent intent = new Intent(AllDeliveryLocationActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        if (!TextUtils.isEmpty(takeOrderNo)) {
                            intent.putExtra("take_orderNo", takeOrderNo);
                        } else {
                            intent.putExtra("take_orderNo", "");
                        }
                        startActivity(intent);
                        finish();

                    } else if (distributeInfos.get(0).code.equals("1")) {
                        UIUtils.showToastSafe("该订单已有配送员");
                    } else if (distributeInfos.get(0).code.equals("2")) {
                        UIUtils.showToastSafe("不是此商家的订单");
                    } else if (distributeInfos.get(0).code.equals("3")) {
                        UIUtils.showToastSafe("该订单为乐配送订单");
                    } else if (distributeInfos.get(0).code.equals("4")) {
                        UIUtils.showToastSafe("该配送员不属于你的店铺");
                    } else if (distributeInfos.get(0).code.equals("5")) {
                        UIUtils.showToastSafe("不合法的订单状态");
                    } else if (distributeInfos.get(0).code.equals("6")) {
                        UIUtils.showToastSafe("系统繁忙");
                    }

                    break;

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };






    /**
     * 拨打电话dialog
     */
    private void showCallDialog(final String phone) {
        // The dialog is shown first so that the custom layout set on its window replaces the
        // standard alert content instead of being replaced when the dialog is built.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button cancelButton = (Button) window.findViewById(R.id.dialog_cancel);
        Button confirmButton = (Button) window.findViewById(R.id.dialog_confirm);
        TextView tv_phone = (TextView) window.findViewById(R.id.tv_call_user_phone);
        tv_phone.setText(phone);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without CALL_PHONE it shows the explanation and asks for the permission but
                // keeps this dialog open. The permission result does not place the call, so the
                // user taps confirm again after granting.
                if (ContextCompat.checkSelfPermission(AllDeliveryLocationActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTips();
                    ActivityCompat.requestPermissions(AllDeliveryLocationActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PERMISSION);
                } else {
                    dialog.cancel();
                    // ACTION_CALL places the call without the dialer's confirmation, which is why
                    // the CALL_PHONE check above is needed.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }


    /**
     * titlename is the tapped marker's title, so the prompt shows the courier label in the form
     * "name (count)".
     */
    private void showDistributeDialog(final String titlename) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_order_destribute);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setText("您确定要将订单分配给" + titlename + "吗？");
        Button cancelButton = (Button) window.findViewById(R.id.bt_cancel);
        Button confirmButton = (Button) window.findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both paths report back under REQUEST_DISTRIBUTE_ORDER. The dialog closes right
                // after the request starts, and the outcome arrives later in requestSuccess.
                if (isDestribute) {
                    distributeOrder();
                } else {
                    reassignOrder();
                }
                dialog.cancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }
    /**
     * 显示拨打电话权限请求说明
     */
    private void showCallPermissionTips() {

        // The tip dialog sits on top while the system permission prompt is open. It cannot be
        // cancelled, so only onRequestPermissionsResult closes it.
        View contentView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_order_tips_info = (TextView) contentView.findViewById(R.id.tv_info);
        tv_order_tips_info.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        TextView tv_order_tips_des = (TextView) contentView.findViewById(R.id.tv_des);
        tv_order_tips_des.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        callTipsDialog = DialogUtils.topDialog(this, contentView);
        callTipsDialog.setCancelable(false);
        callTipsDialog.setCanceledOnTouchOutside(false);
        callTipsDialog.show();
    }

    /**
     * 显示位置、存储权限请求说明
     */
    private void showLocationPermissionTips() {

        // Same pattern as the call tips, stored in its own field so the two dialogs can be
        // dismissed separately.
        View contentView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_order_tips_info = (TextView) contentView.findViewById(R.id.tv_info);
        tv_order_tips_info.setText("请允许" + getString(R.string.app_name) + "使用“位置、存储”权限");
        TextView tv_order_tips_des = (TextView) contentView.findViewById(R.id.tv_des);
        tv_order_tips_des.setText("为了方便您查看骑手、商家和顾客位置，我们需要您授权位置、存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响定位功能，但不影响您正常使用APP。");
        locationTipsDialog = DialogUtils.topDialog(this, contentView);
        locationTipsDialog.setCancelable(false);
        locationTipsDialog.setCanceledOnTouchOutside(false);
        locationTipsDialog.show();

    }

    private void dismissCallTips() {
        // Both dismiss helpers check for null and for isShowing because the permission callback
        // calls both of them, whichever tip was actually shown.
        if (callTipsDialog != null && callTipsDialog.isShowing()) {
            callTipsDialog.dismiss();
        }
    }

    private void dismissLocationTips() {
        if (locationTipsDialog != null && locationTipsDialog.isShowing()) {
            locationTipsDialog.dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_delivery_location);

        // Must follow setContentView so that the bound toolbar, map and placeholder views exist
        // before the toolbar is set up.
        ButterKnife.bind(this);
        mToolbar.setTitleText("配送员当前位置");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Toolbar back uses the same rule as the hardware back key in onKeyDown: order
                // mode reopens the order detail with its extras, and group mode simply finishes.
                if (!isDeliveryGroupClick) {
                    Intent intent = new Intent(AllDeliveryLocationActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    if (!TextUtils.isEmpty(takeOrderNo)) {
                        intent.putExtra("take_orderNo", takeOrderNo);
                    } else {
                        intent.putExtra("take_orderNo", "");
                    }
                    startActivity(intent);
                    finish();

                } else {
                    finish();
                }
            }

            @Override
            public void onMenuClick() {

            }
        });
        prefs = BaseApplication.getSharedPrefs();

        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        markers = new ArrayList<Marker>();
        // The default true means a missing preference opens group mode.
        isDeliveryGroupClick = prefs.getBoolean("isDeliveryGroupClick", true);

        if (!isDeliveryGroupClick) {
            // The default true means a new distribution. Only false, a reassignment, makes the
            // screen read the current courier id.
            isDestribute = prefs.getBoolean("isDestribute", true);

            if (!isDestribute) {

                courierId = getIntent().getStringExtra("courier_id");
            }
            shopId = getIntent().getStringExtra("shop_id");
            orderId = getIntent().getStringExtra("orderId");
            takeOrderNo = getIntent().getStringExtra("take_orderNo");
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            shopName = getIntent().getStringExtra("shop_name");
            couriers = new ArrayList<GetCourierListResponse.Courier>();
        } else {
            allDeliveryLocations = new ArrayList<GetAllDeliveryLocationResponse.AllDeliveryLocation>();
        }

        // Called last because setupMap starts the load, which needs the credentials, mode and shop
        // id assigned above.
        initMap();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view's lifecycle is forwarded from onDestroy, onPause and onResume so the map
        // pauses, resumes and releases with the activity.
        mapView.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not also run after the
        // mode-specific navigation.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (!isDeliveryGroupClick) {
                Intent intent = new Intent(AllDeliveryLocationActivity.this, OrderDetailActivity.class);
                intent.putExtra("orderId", orderId);
                if (!TextUtils.isEmpty(takeOrderNo)) {
                    intent.putExtra("take_orderNo", takeOrderNo);
                } else {
                    intent.putExtra("take_orderNo", "");
                }
                startActivity(intent);
                finish();
            } else {
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both tip dialogs are dismissed for any request code before the result is examined.
        dismissCallTips();
        dismissLocationTips();
        // A single refused location permission opens the settings dialog and stops onResume from
        // asking again.
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            if (!allGranted(grantResults)) {

                showPermissionDeniedDialog();
                permissionGranted = false;
            }

        }else if (requestCode == REQUEST_CALL_PERMISSION) {
            // A grant does nothing further here; only a refusal or an empty result gives the
            // toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }else{
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on every resume, including the resume that follows the system prompt. Once
        // everything is granted, requestPermissions finds nothing to ask for.
        if (permissionGranted) {

            requestPermissions(locationPermissions);
        }
    }

    /**
     * Request code for the location set, kept different from REQUEST_CALL_PERMISSION (8).
     */
    private static final int REQUEST_LOCATION_PERMISSION = 0;

    /**
     * 申请尚未授予的权限，并显示权限说明
     */
    private void requestPermissions(String... permissions) {

        List<String> permissionList = getPermissionsToRequest(permissions);

        // The tip dialog and system prompt appear only when at least one permission still needs
        // asking.
        if (permissionList != null && permissionList.size() > 0) {
            showLocationPermissionTips();
            ActivityCompat.requestPermissions(AllDeliveryLocationActivity.this, permissionList.toArray(new String[permissionList.size()]), REQUEST_LOCATION_PERMISSION);
        }
    }

    private List<String> getPermissionsToRequest(String[] permissions) {

        List<String> permissionList = new ArrayList<>();

        for (String permission : permissions) {

            // A permission is included when it is not granted, or when the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(AllDeliveryLocationActivity.this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(AllDeliveryLocationActivity.this, permission)) {
                permissionList.add(permission);
            }
        }

        return permissionList;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    private void loadDeliveryStations() {
        // Group-mode load; the response arrives under REQUEST_ALL_DELIVERY_LOCATION.
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getcourierstationUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcourierstationUrl, requestCallback, REQUEST_ALL_DELIVERY_LOCATION, this);

    }

    public void loadCouriersForShop() {
        // Order-mode load limited to the shopId taken from the intent; the response arrives under
        // REQUEST_COURIER_LIST.
        HashMap<String, String> map = NormalShopIDRequest.NormalShopIDRequest(username, password, HttpUrl.getcourierlistforUrl, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getcourierlistforUrl, requestCallback, REQUEST_COURIER_LIST, this);

    }

    private void addDeliveryMarkers() {
        // Rows with an empty latitude or longitude are skipped in both modes, so they get no
        // marker and cannot be tapped.
        if (isDeliveryGroupClick) {
            if (allDeliveryLocations.size() != 0) {
                LatLng lastPosition = null;
                for (int i = 0; i < allDeliveryLocations.size(); i++) {
                    if (TextUtils.isEmpty(allDeliveryLocations.get(i).latitude) || TextUtils.isEmpty(allDeliveryLocations.get(i).longitude)) {

                        continue;
                    }
                    markerOptions = new MarkerOptions();
                    markerOptions.draggable(false);
                    // The icon is a bitmap of the label text. A courier named "Ann" delivering 3
                    // orders gives "Ann (3)", and the same text becomes the title that
                    // getInfoWindow and the distribute prompt show.
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(allDeliveryLocations.get(i).name + " (" + allDeliveryLocations.get(i).delivering_number + ")")));
                    markerOptions.title(allDeliveryLocations.get(i).name + " (" + allDeliveryLocations.get(i).delivering_number + ")");
                    // In group mode the snippet carries the phone number, which onMarkerClick
                    // passes to showCallDialog.
                    markerOptions.snippet(allDeliveryLocations.get(i).phone);
                    marker = tencentMap.addMarker(markerOptions);
                    // Each pass overwrites lastPosition, so the camera centres on the last courier
                    // that had coordinates. If every row was skipped, lastPosition stays null and
                    // the camera is not moved.
                    lastPosition = new LatLng(Double.parseDouble(allDeliveryLocations.get(i).latitude), Double.parseDouble(allDeliveryLocations.get(i).longitude));
                    marker.setPosition(lastPosition);
                    markers.add(marker);
                }

                // This runs only when the list is non-empty and at least one marker was added.
                if (lastPosition != null) {
                    CameraUpdate update = CameraUpdateFactory.newLatLng(lastPosition);
                    tencentMap.moveCamera(update);
                }
            }

        } else {
            if (couriers.size() != 0) {
                for (int i = 0; i < couriers.size(); i++) {
                    if (TextUtils.isEmpty(couriers.get(i).latitude) || TextUtils.isEmpty(couriers.get(i).longitude)) {
                        continue;
                    }
                    markerOptions = new MarkerOptions();
                    markerOptions.draggable(false);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(couriers.get(i).name + " (" + couriers.get(i).delivering_number + ")")));
                    markerOptions.title(couriers.get(i).name + " (" + couriers.get(i).delivering_number + ")");
                    // In order mode the snippet carries the courier id instead, which
                    // onMarkerClick copies into selectedCourierId.
                    markerOptions.snippet(couriers.get(i).id);
                    marker = tencentMap.addMarker(markerOptions);
                    LatLng ll = new LatLng(Double.parseDouble(couriers.get(i).latitude), Double.parseDouble(couriers.get(i).longitude));
                    marker.setPosition(ll);
                    markers.add(marker);
                }

            }
            // The shop marker is added after the courier markers, is never put in markers, and the
            // camera centres on it rather than on any courier.
            LatLng ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            MarkerOptions options = new MarkerOptions();
            options.draggable(false);
            options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_loacation));
            options.title("店铺：" + shopName);
            shopMarker = tencentMap.addMarker(options);
            shopMarker.setPosition(ll);
            // Opens the shop's info window at once, so getInfoWindow supplies the "shop: name"
            // label without a tap.
            shopMarker.showInfoWindow();
            CameraUpdate update = CameraUpdateFactory.newLatLng(ll);
            tencentMap.moveCamera(update);
        }

        //设置标注可点击
        tencentMap.setOnMarkerClickListener((TencentMap.OnMarkerClickListener) this);
        tencentMap.setOnInfoWindowClickListener((TencentMap.OnInfoWindowClickListener) this);

        tencentMap.setInfoWindowAdapter((TencentMap.InfoWindowAdapter) this);
    }

    /**
     * @Description: 标注点击的回调
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Every courier marker is compared with the tapped one, so the shop marker or any unknown
        // marker triggers nothing. Returning true reports every tap as handled.
        for (int i = 0; i < markers.size(); i++) {
            if (marker.equals(markers.get(i))) {
                if (isDeliveryGroupClick) {

                    showCallDialog(marker.getSnippet());

                } else {

                    selectedCourierId = marker.getSnippet();
                    showDistributeDialog(marker.getTitle());
                }
            }
        }
        return true;
    }


    /**
     * 将配送员名称绘制成标注图标
     */
    public Bitmap createMarkerBitmap(String name) {

        // The inflated view has no parent. Measuring with UNSPECIFIED lets it take its content's
        // size, and layout applies that size before the drawing cache is captured as the icon.
        View root = getLayoutInflater().inflate(R.layout.marker_view, null);
        TextView city = (TextView) root.findViewById(R.id.city);
        ImageView delivery_view = (ImageView) root.findViewById(R.id.delivery_view);
        city.setText(name);

        root.setDrawingCacheEnabled(true);
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.buildDrawingCache();
        Bitmap bitmap = root.getDrawingCache();
        return bitmap;
    }


    @Override
    public void onInfoWindowClickLocation(int arg0, int arg1, int arg2, int arg3) {

    }


    @Override
    public void onInfoWindowClick(Marker arg0) {

    }

    @Override
    public View getInfoWindow(Marker marker) {

        // A fresh view is inflated for every call. The title is copied only for the shop marker or
        // a known courier marker; any other marker keeps the layout's own text.
        View view = getLayoutInflater().inflate(
                R.layout.info_window, null);
        TextView name = (TextView) view
                .findViewById(R.id.info_window_name);

        if (shopMarker.equals(marker)) {
            name.setText(marker.getTitle());
        } else {
            for (int i = 0; i < markers.size(); i++) {
                if (marker.equals(markers.get(i))) {
                    name.setText(marker.getTitle());
                }
            }
        }
        return view;
    }


    @Override
    public View getInfoContents(Marker arg0) {
        // Returning null here leaves the content to getInfoWindow, which supplies the whole
        // window.
        return null;
    }


    /**
     * activate and deactivate are empty, so this source never delivers a position to the map's
     * location layer.
     */
    @Override

    public void activate(OnLocationChangedListener onLocationChangedListener) {


    }


    @Override
    public void deactivate() {

    }

    private void reassignOrder() {
        // Picking the current courier, for example courierId "12" with a tapped snippet "12", only
        // shows a toast and sends no request. Otherwise the new and current courier ids go out
        // together with the order id.
        if (!courierId.equals(selectedCourierId)) {
            HashMap<String, String> map = OrderReassignRequest.orderreassignRequest(username, password, HttpUrl.orderreassignUrl, selectedCourierId, courierId, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.orderreassignUrl, requestCallback, REQUEST_DISTRIBUTE_ORDER, AllDeliveryLocationActivity.this);
        } else {
            Toast.makeText(AllDeliveryLocationActivity.this, "不能选择当前的配送员！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 派单
     */
    private void distributeOrder() {
        // Sends the order id together with the courier picked on the map; the result returns under
        // REQUEST_DISTRIBUTE_ORDER.
        HashMap<String, String> map = OrderDistributeRequest.orderdistributeRequest(username, password, HttpUrl.orderdistributeUrl, orderId, selectedCourierId);

        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.orderdistributeUrl, requestCallback, REQUEST_DISTRIBUTE_ORDER, this);
    }

    private void initMap() {
        // The null check means setupMap, and the initial load it starts, run only the first time
        // the map is obtained.
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
            setupMap();
        }
    }

    private void setupMap() {
        //设置定位监听
        tencentMap.setLocationSource(this);
        tencentMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认的定位按钮不显示
        tencentMap.setMyLocationEnabled(true); // 设置定位蓝点可见
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16));// 设置缩放级别
        // The adapter is set here so info windows work before any response arrives;
        // addDeliveryMarkers sets it again.
        tencentMap.setInfoWindowAdapter((TencentMap.InfoWindowAdapter) this);

        // The mode picks which list is fetched, and requestSuccess then fills only the list
        // allocated for that mode.
        if (isDeliveryGroupClick) {
            loadDeliveryStations();
        } else {
            loadCouriersForShop();
        }


    }


}
