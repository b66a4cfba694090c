/*
 * Shows the shop and its couriers on a map and lets the user assign an order to one courier, or
 * move it to another. onCreate reads the stored credentials and the Intent extras, then initMap
 * sets up the map, which starts the courier-list request. A successful response fills couriers,
 * and showMarkers draws one marker per courier plus the shop marker. Tapping a courier marker, or
 * confirming a row in the searchable list dialog, sets courierId and opens a confirmation dialog.
 * That dialog sends the distribute request, and success ends the screen with RESULT_OK. Location
 * and storage permissions are asked for in onResume; phone permission is asked for when a call is
 * placed.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierListResponse;
import com.velnora.lewaimai.shop.bean.takeout.OrderDistributeRequest;
import com.velnora.lewaimai.shop.bean.takeout.OrderDistributeResponse;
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
 * 现实实时所有配送员
 */

public class TongDeliveyLoationActivity extends Activity implements LocationSource,
        TencentMap.InfoWindowAdapter, TencentMap.OnMarkerClickListener, TencentMap.OnInfoWindowClickListener {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.iv_disappear)
    ImageView iv_disappear;//无配送员时的空提示
    private TencentMap map;
    /**
     * Markers for couriers that have coordinates; onMarkerClick and getInfoWindow use it to tell
     * courier markers from the shop marker, so it is created in onCreate before any marker exists.
     */
    private ArrayList<Marker> courierMarkers;
    /**
     * Holds only the most recent courier marker added by the loop in showMarkers.
     */
    private Marker currentMarker;
    private Marker shopMarker;
    private MarkerOptions markerOptions;
    /**
     * Full courier list from the latest courier-list response; the selection dialog builds its
     * filtered list from it.
     */
    private ArrayList<GetCourierListResponse.Courier> couriers;  //配送员集合
    private ArrayList<OrderDistributeResponse.OrderDistributeInfo> distributeInfos;
    private String username;
    private String password;
    /**
     * Request marks let the shared requestCallBack tell the courier-list response from the
     * distribute response.
     */
    private static final int MARK_COURIER_LIST = 6;
    private static final int MARK_DISTRIBUTE = 7;
    /**
     * Used both as the phone permission request code and to pick the phone branch in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CALL_PHONE_PERMISSION = 8;
    private SelectAdapter selectAdapter;
    private Dialog selectCourierDialog;
    private String shopId;
    private String tcShopId;
    private String orderId;
    /**
     * Courier the order already has when reassigning; set only when isDistribute is false, and
     * distributeSelectedCourier compares courierId against it.
     */
    private String initialCourierId;
    /**
     * Shop coordinates arrive as strings from the Intent and are parsed with Double.parseDouble in
     * showMarkers.
     */
    private String latitude;
    private String longitude;
    /**
     * True (also the default when the extra is absent) for a first assignment; false for a
     * reassignment, which refuses the current courier.
     */
    private Boolean isDistribute;
    private SharedPreferences preferences;
    private String shopName;
    /**
     * Backing list of SelectAdapter; it is refilled in place rather than replaced, so
     * notifyDataSetChanged is enough for the list to show new contents.
     */
    private ArrayList<GetCourierListResponse.Courier> filteredCouriers = new ArrayList<>();//筛选后的数据集合
    /**
     * Courier the order will be sent to; stays "-1" until a marker tap or list confirmation sets
     * it, unless a reassignment replaces it with the Intent's courier_id.
     */
    private String courierId = "-1";
    private Dialog locationPermissionTipsDialog, callPermissionTipsDialog;
    private static final int REQUEST_LOCATION_PERMISSIONS = 0;

    // 地图定位需要的权限
    protected String[] requiredPermissions = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,//网络位置信息
            Manifest.permission.ACCESS_FINE_LOCATION,//精准定位
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储权限
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
    };

    /**
     * 是否需要在onResume中检测权限，用户拒绝权限后置为false
     */
    private boolean shouldRequestPermissions = true;

    /**
     * Shared by both network requests; each method receives the request mark and branches on it
     * where it matters.
     */
    private BaseCallBack requestCallBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures of either request are passed with their JSON to
            // ActivityUtils.processingAccountFreeze; no other handling happens here.
            ActivityUtils.processingAccountFreeze(TongDeliveyLoationActivity.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_COURIER_LIST:
                    GetCourierListResponse courierListResponse = new Gson().fromJson(jsonObj.toString(), GetCourierListResponse.class);
                    // Cleared before the empty check so an empty response leaves no stale couriers
                    // for the selection dialog.
                    couriers.clear();
                    if (courierListResponse.data.rows.size() == 0) {
                        UIUtils.showToastSafe("您暂无配送员！");
                        iv_disappear.setVisibility(View.VISIBLE);
                        mapView.setVisibility(View.GONE);
                    } else {
                        couriers.addAll(courierListResponse.data.rows);
                        iv_disappear.setVisibility(View.GONE);
                        mapView.setVisibility(View.VISIBLE);
                        // Markers are drawn only when at least one courier exists; with none, the
                        // map is hidden and no shop marker is added.
                        showMarkers();
                    }
                    break;
                case MARK_DISTRIBUTE://分配订单成功
                    UIUtils.showToastSafe("订单分配成功");
                    // RESULT_OK tells the calling screen the order was assigned before this screen
                    // closes.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this activity.
            startActivity(new Intent(TongDeliveyLoationActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object err, int mark, Exception ex) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

    };
    private String selectedCourierName = "";
    private int selectedIndex = -1; //选择项
    private String selectedCourierId = "0";

    private void initMap() {
        // The null check keeps setupMap, and therefore the courier request it starts, from running
        // more than once.
        if (map == null) {
            map = mapView.getMap();
            setupMap();
        }
    }

    /**
     * 选择配送员
     */
    private void distributeSelectedCourier() {
        // Reassignment only: confirming the courier that already has the order shows a toast and
        // sends nothing. Example: the order belongs to "12"; confirming "12" is refused, while
        // confirming "15" sends the request.
        if (!initialCourierId.equals(courierId)) {//分配给新的配送员
            HashMap<String, String> params = OrderDistributeRequest.orderdistributeRequest(username, password, HttpUrl.Tongcheng_distribute, orderId, courierId);
            // Same request as distributeOrder, sent only after the check above passes.
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.Tongcheng_distribute, requestCallBack, MARK_DISTRIBUTE, this);
        } else {
            Toast.makeText(this, "不能选择当前的配送员！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 配置地图
     */
    private void setupMap() {
        // activate and deactivate are empty, so this activity pushes no positions through the
        // location source.
        map.setLocationSource(this);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
        // Zoom is set here once; showMarkers later moves only the camera centre, so zoom 16 is
        // kept.
        map.moveCamera(CameraUpdateFactory.zoomTo(16));
        map.setInfoWindowAdapter(this);
        // Courier loading starts only after the map exists, because showMarkers adds markers to
        // map.
        loadCouriers();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    /**
     * 显示拨打电话对话框
     */
    private void showCallPhoneDialog(final String phone) {
        // The dialog is shown first so its window exists before the custom layout replaces the
        // window content.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_call_phone);
        Button diss_call = (Button) window.findViewById(R.id.dialog_cancel);
        Button ok_call = (Button) window.findViewById(R.id.dialog_confirm);
        TextView title = (TextView) window.findViewById(R.id.tv_call_user_phone);
        title.setText(phone);
        ok_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int hasPermission = ContextCompat.checkSelfPermission(TongDeliveyLoationActivity.this,
                        Manifest.permission.CALL_PHONE);//检测是否有电话权限
                // Without the permission, the explanation and the system prompt are shown and the
                // dialog stays open, so the user can tap again after granting.
                if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTips();
                    ActivityCompat.requestPermissions(TongDeliveyLoationActivity.this,
                            new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL_PHONE_PERMISSION);//没电话权限时申请权限
                } else {
                    dialog.cancel();
                    // ACTION_CALL dials immediately instead of opening the dialer, which is why
                    // CALL_PHONE is checked first.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
            }
        });
        diss_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 显示权限被拒绝的对话框
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");

        // 取消按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling closes the whole screen; with setCancelable(false), only these two
                // buttons close the dialog.
                finish();
            }
        });

        // 设置按钮
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The screen stays open behind settings; because shouldRequestPermissions is
                // already false, onResume does not ask again on return.
                openAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 显示确认分配订单对话框
     */
    private void showDistributeConfirmDialog(final String titlename) {
        // Shown before setContentView for the same reason as in showCallPhoneDialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_order_destribute);
        TextView title = (TextView) window.findViewById(R.id.tv_title);
        title.setText("您确定要将订单分配给" + titlename + "吗？");
        Button diss_call = (Button) window.findViewById(R.id.bt_cancel);
        Button ok_call = (Button) window.findViewById(R.id.bt_confirm);
        ok_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches send courierId, which the marker tap or list confirmation set
                // before this dialog opened; only the reassignment branch checks it against
                // initialCourierId.
                if (isDistribute) {
                    distributeOrder();
                } else {
                    distributeSelectedCourier();
                }
                // The dialog closes as soon as the request is queued; the screen itself closes
                // only on a successful response.
                dialog.cancel();
            }
        });
        diss_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * 显示电话权限说明对话框
     */
    private void showCallPermissionTips() {
        // Shown alongside the system prompt to explain why phone access is needed;
        // onRequestPermissionsResult dismisses it.
        View inflate = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) inflate.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用" + "“电话”权限");
        TextView tv_des = (TextView) inflate.findViewById(R.id.tv_des);
        tv_des.setText("为了方便您联系顾客或商家，" + "我们" + "需要您授权拨打电话权限，" + "具" + "体信息可以在设置-隐私协议中查看。" + "如不授权" + "会影响拨打电话功能，" + "但不影响您正常使用APP" + "。");
        callPermissionTipsDialog = DialogUtils.topDialog(this, inflate);
        //点击对话框外面对话框不消失
        callPermissionTipsDialog.setCancelable(false);
        // 设置点击对话框外部不消失
        callPermissionTipsDialog.setCanceledOnTouchOutside(false);
        callPermissionTipsDialog.show();
    }

    /**
     * 显示定位权限说明对话框
     */
    private void showLocationPermissionTips() {
        // Same pattern as showCallPermissionTips, for the location and storage request made in
        // requestMissingPermissions.
        View inflate = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) inflate.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用" + "“位置、存储”权限");
        TextView tv_des = (TextView) inflate.findViewById(R.id.tv_des);
        tv_des.setText("为了方便您查看骑手、商家和顾客位置，" + "我们" + "需要您授权位置、存储权限，" + "具" + "体信息可以在设置-隐私协议中查看。" + "如不授权" + "会影响定位功能，" + "但不影响您正常使用APP" + "。");
        locationPermissionTipsDialog = DialogUtils.topDialog(this, inflate);
        //点击对话框外面对话框不消失
        locationPermissionTipsDialog.setCancelable(false);
        // 设置点击对话框外部不消失
        locationPermissionTipsDialog.setCanceledOnTouchOutside(false);
        locationPermissionTipsDialog.show();
    }

    /**
     * 打开应用设置页面
     */
    private void openAppSettings() {
        // If no activity handles the settings Intent, startActivity throws and the toast asks the
        // user to open settings by hand.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    /**
     * 检查权限是否全部授予
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        // An empty grantResults array counts as all granted, since the loop finds nothing to
        // reject.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 分配订单
     */
    private void distributeOrder() {
        // First assignment: no comparison with initialCourierId is made.
        HashMap<String, String> params = OrderDistributeRequest.orderdistributeRequest(username, password, HttpUrl.Tongcheng_distribute, orderId, courierId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.Tongcheng_distribute, requestCallBack, MARK_DISTRIBUTE, this);
    }


    /**
     * Each courier marker's title is "name (delivering_number)"; for a courier named X with 3
     * orders in delivery it reads "X (3)". The courier id goes into the snippet, which
     * onMarkerClick reads back.
     */
    private void showMarkers() {

        // 添加配送员标记
        if (couriers.size() != 0) {
            for (int i = 0; i < couriers.size(); i++) {
                // Couriers missing either coordinate are skipped, so they appear in the selection
                // list but get no marker.
                if (!TextUtils.isEmpty(couriers.get(i).latitude) && !TextUtils.isEmpty(couriers.get(i).longitude)) {
                    markerOptions = new MarkerOptions();
                    markerOptions.draggable(false);

                    markerOptions.icon(
                            BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(couriers.get(i).name + " (" + couriers.get(i).delivering_number + ")"))); // 设置自定义的Marker图标

                    markerOptions.title(couriers.get(i).name + " (" + couriers.get(i).delivering_number + ")");
                    markerOptions.snippet(couriers.get(i).id); // 使用 snippet 存储 courier id
                    // markerOptions carries no position, so each marker is placed by setPosition
                    // right after it is added.
                    currentMarker = map.addMarker(markerOptions);
                    LatLng courierLatLng = new LatLng(Double.parseDouble(couriers.get(i).latitude),
                            Double.parseDouble(couriers.get(i).longitude));
                    currentMarker.setPosition(courierLatLng);
                    courierMarkers.add(currentMarker);
                }
            }
        }

        // 添加店铺标记
        LatLng shopLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.shop_loacation));
        markerOptions.title("店铺：" + shopName);
        shopMarker = map.addMarker(markerOptions);
        shopMarker.setPosition(shopLatLng);
        // Opens the shop label without a tap; its content comes from getInfoWindow.
        shopMarker.showInfoWindow();

        // 移动地图视角到店铺位置
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(shopLatLng);
        map.moveCamera(cameraUpdate);

        // 设置点击事件监听器
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);
    }

    private void requestMissingPermissions(String... permissions) {
        List<String> needRequestPermissions = getPermissionsToRequest(permissions);
        // The explanation dialog and the system prompt appear only when at least one permission
        // still needs asking.
        if (needRequestPermissions != null && needRequestPermissions.size() > 0) {
            showLocationPermissionTips();
            ActivityCompat.requestPermissions(this, needRequestPermissions.toArray(
                    new String[needRequestPermissions.size()]), REQUEST_LOCATION_PERMISSIONS);
        }
    }

    private void dismissCallPermissionTips() {
        if (callPermissionTipsDialog != null && callPermissionTipsDialog.isShowing()) {
            callPermissionTipsDialog.dismiss();
        }
    }

    private void dismissLocationPermissionTips() {
        if (locationPermissionTipsDialog != null && locationPermissionTipsDialog.isShowing()) {
            locationPermissionTipsDialog.dismiss();
        }
    }

    private List<String> getPermissionsToRequest(String[] requestedPermissions) {
        List<String> needRequestPermissions = new ArrayList<>();
        for (String perm : requestedPermissions) {
            // A permission is asked for again when it is not granted, or when the platform reports
            // that a rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                needRequestPermissions.add(perm);
            }
        }
        return needRequestPermissions;
    }

    public void showSelectCourierDialog() {
        // A new view, adapter and dialog are built on each call, unless the previous dialog is
        // still showing.
        if (selectCourierDialog == null || !selectCourierDialog.isShowing()) {
            // Seeds the dialog's highlight from the last confirmed courierId, so a reopened dialog
            // shows the earlier pick. selectedIndex is -1 if no courier matches.
            selectedCourierId = courierId;
            selectedIndex = -1;
            for (int i = 0; i < couriers.size(); i++) {
                if (couriers.get(i).id.equals(selectedCourierId)) {
                    selectedIndex = i;
                    break;
                }
            }

            View inflate = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
            TextView tv_dialog_title_name = inflate.findViewById(R.id.tv_dialog_name);
            tv_dialog_title_name.setText("分配配送员");
            ListView listView = inflate.findViewById(R.id.lv_diliveryman);
            EditText editText = inflate.findViewById(R.id.et_search);
            ImageView iv_close = inflate.findViewById(R.id.iv_close);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing the text by hand hides the close icon and restores the full list.
                    if (TextUtils.isEmpty(editText.getText().toString())) {
                        iv_close.setVisibility(View.GONE);
                        selectedIndex = -1;
                        filteredCouriers.clear();
                        filteredCouriers.addAll(couriers);
                        selectAdapter.notifyDataSetChanged();
                    } else {
                        iv_close.setVisibility(View.VISIBLE);
                        // Name filter by plain substring match, so case matters; typing "A" keeps
                        // every courier whose name contains "A". selectedIndex is reset because
                        // row positions shift, while the adapter keeps highlighting by
                        // selectedCourierId.
                        selectedIndex = -1;
                        filteredCouriers.clear();
                        for (int i = 0; i < couriers.size(); i++) {
                            if (couriers.get(i).name.contains(editText.getText().toString())) {
                                filteredCouriers.add(couriers.get(i));
                            }
                        }
                        selectAdapter.notifyDataSetChanged();
                    }
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setText("") also fires afterTextChanged, which performs the same reset; the
                    // lines below repeat it directly.
                    editText.setText("");
                    iv_close.setVisibility(View.GONE);
                    selectedIndex = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(couriers);
                    selectAdapter.notifyDataSetChanged();

                }
            });
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            int height1 = Resources.getSystem().getDisplayMetrics().heightPixels;
            // List height is the full screen height minus UIUtils.dip2px(300); if that value is
            // 900 on a 2340-pixel screen, the list is 1440 pixels tall.
            params.height = height1 - UIUtils.dip2px(300);
            listView.setLayoutParams(params);
            TextView tv_exit = inflate.findViewById(R.id.tv_exit);
            TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectCourierDialog != null && selectCourierDialog.isShowing()) {
                        selectCourierDialog.dismiss();
                    }
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 未选中任何配送员时不处理
                    if (selectedIndex < 0 || selectedIndex >= filteredCouriers.size()) {
                        return;
                    }
                    if (selectCourierDialog != null && selectCourierDialog.isShowing()) {
                        selectCourierDialog.dismiss();
                    }
                    selectedCourierName = filteredCouriers.get(selectedIndex).name;
                    // courierId is set even if the confirmation dialog is then cancelled, so the
                    // next opening of this dialog highlights this courier.
                    courierId = filteredCouriers.get(selectedIndex).id;
                    showDistributeConfirmDialog(selectedCourierName);
                }
            });

            // Each opening starts from the full, unfiltered list.
            filteredCouriers.clear();
            filteredCouriers.addAll(couriers);
            selectAdapter = new SelectAdapter(filteredCouriers);
            listView.setAdapter(selectAdapter);
            // 设置ListView的列表项点击事件
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 当用户点击某一项时，记录该项的索引
                    selectedIndex = position;
                    selectedCourierId = filteredCouriers.get(position).id;
                    selectAdapter.notifyDataSetChanged();
                }
            });
            selectCourierDialog = DialogUtils.BottonDialog(this, inflate);
            selectCourierDialog.show();
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A fresh view is built on every call. Only the shop marker and markers in courierMarkers
        // get their title; any other marker gets a blank label. Exceptions are swallowed so a view
        // is always returned.
        View infoWindow = getLayoutInflater().inflate(R.layout.info_window, null);
        TextView name = infoWindow.findViewById(R.id.info_window_name);
        try {
            if (shopMarker != null && marker != null) {
                if (shopMarker.equals(marker)) {
                    name.setText(marker.getTitle());
                } else {
                    for (int i = 0; i < courierMarkers.size(); i++) {
                        if (marker.equals(courierMarkers.get(i))) {
                            name.setText(marker.getTitle());
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Null here because getInfoWindow already supplies the whole window.
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_delivery_location);
        ButterKnife.bind(this);
        mToolbar.setTitleText("配送员当前位置");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showSelectCourierDialog();
            }
        });
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        courierMarkers = new ArrayList<>();
        // Extra key is "isDestribute" as spelled here; a missing extra means a first assignment.
        isDistribute = getIntent().getBooleanExtra("isDestribute", true);
        if (!isDistribute) {
            // The Intent's courier becomes both the current pick and the reference for the
            // same-courier check, so the list dialog first highlights it.
            courierId = getIntent().getStringExtra("courier_id");
            initialCourierId = courierId;

            mToolbar.setMenuText("重新派单");
        } else {
            mToolbar.setMenuText("手动派单");
        }

        shopId = getIntent().getStringExtra("shop_id");
        tcShopId = getIntent().getStringExtra("tc_shop_id");
        orderId = getIntent().getStringExtra("orderId");
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        shopName = getIntent().getStringExtra("shop_name");

        couriers = new ArrayList<>();
        initMap();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from the map view's teardown are ignored.
        try {
            mapView.onDestroy();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result, so the caller receives the default
        // RESULT_CANCELED.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int i = 0; i < courierMarkers.size(); i++) {
            if (marker.equals(courierMarkers.get(i))) {
                courierId = marker.getSnippet();
                showDistributeConfirmDialog(marker.getTitle());
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view's pause and resume follow the activity lifecycle.
        mapView.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both explanation dialogs are closed whatever the request code.
        dismissCallPermissionTips();
        dismissLocationPermissionTips();
        if (requestCode == REQUEST_LOCATION_PERMISSIONS) {
            boolean allGranted = allPermissionsGranted(grantResults);
            if (!allGranted) {
                showPermissionDeniedDialog();
                // Clearing the flag stops onResume from asking again after a denial; otherwise
                // each return to this screen would raise the prompt again.
                shouldRequestPermissions = false;
            } else {
                // 权限已获取
            }
        } else if (requestCode == REQUEST_CALL_PHONE_PERMISSION) {
            //电话权限
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                // 权限已获取
            } else {
                // A phone denial only shows a toast; the call is not retried.
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on every resume while the flag is true; once all permissions are granted,
        // getPermissionsToRequest returns an empty list and nothing is shown.
        if (shouldRequestPermissions) {
            requestMissingPermissions(requiredPermissions);//检测权限
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void loadCouriers() {
        // The courier list is requested using both the shop id and the tc shop id read from the
        // Intent.
        HashMap<String, String> params = NormalShopIDRequest.NormalShopIDTCRequest(username, password, HttpUrl.getcourierlistforUrl, shopId, tcShopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcourierlistforUrl, requestCallBack, MARK_COURIER_LIST, this);
    }


    /**
     * Renders the marker layout off screen: measuring with UNSPECIFIED gives the layout its
     * natural size, layout applies that size, and the drawing cache supplies the bitmap showing
     * the given text.
     */
    public Bitmap createMarkerBitmap(String name) {
        View markerLayout = getLayoutInflater().inflate(R.layout.marker_view, null);
        TextView markerText1 = (TextView) markerLayout.findViewById(R.id.city);
        ImageView markerImage = (ImageView) markerLayout.findViewById(R.id.delivery_view);
        markerText1.setText(name);

        markerLayout.setDrawingCacheEnabled(true);
        markerLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        markerLayout.layout(0, 0, markerLayout.getMeasuredWidth(), markerLayout.getMeasuredHeight());
        markerLayout.buildDrawingCache();
        Bitmap bitmap = markerLayout.getDrawingCache();

        return bitmap;
    }

    //选配送员列表
    public class SelectAdapter extends MyBaseAdapter {
        /**
         * Holds the same list instance as filteredCouriers, so filtering in the dialog changes
         * what this adapter shows.
         */
        private ArrayList<GetCourierListResponse.Courier> couriers;

        public SelectAdapter(ArrayList<GetCourierListResponse.Courier> data) {
            super(data);
            this.couriers = data;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ShopListHolder holder = null;
            GetCourierListResponse.Courier courier = couriers.get(position);
            View view;
            if (convertView == null) {
                holder = new ShopListHolder();
                view = View.inflate(TongDeliveyLoationActivity.this, R.layout.item_select_shop, null);
                holder.nameText = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateImage = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ShopListHolder) view.getTag();
            }
            holder.nameText.setText(courier.name + "(" + courier.delivering_number + ")");
            // Rows are recycled, so every bind first resets the icon to unselected before the id
            // check. The highlight follows selectedCourierId, not a position, so it stays with the
            // same courier across filters.
            holder.stateImage.setBackgroundResource(R.mipmap.select);
            if (!(TextUtils.isEmpty(selectedCourierId))) {
                if (courier.id.equals(selectedCourierId)) {
                    holder.stateImage.setBackgroundResource(R.mipmap.selected);
                }
            }
            return view;
        }
    }

    /**
     * Caches the row's views in the row tag so recycled rows skip findViewById.
     */
    public class ShopListHolder {
        TextView nameText;
        ImageView stateImage;
    }
}
