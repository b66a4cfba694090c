/*
 * Shows the couriers for an errand order on a Tencent map and lets the shop assign the order to
 * one of them. onCreate reads the intent extras (category, order id, redistribution flag and
 * current courier) and the saved credentials, then asks the server for the courier list. The
 * shared callback turns that list into labelled markers and fits the camera around them. A courier
 * can be chosen by tapping a marker or from a searchable list dialog opened by the toolbar menu.
 * Both paths lead to a confirmation dialog that posts the distribution request, and success
 * returns RESULT_OK and closes the screen.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.Manifest;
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
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierListResponse;
import com.velnora.lewaimai.shop.bean.errand.ErrandDistributeRequest;
import com.velnora.lewaimai.shop.bean.errand.ErrandOrderDistributeResponse;
import com.velnora.lewaimai.shop.bean.errand.GetDistributeCourierRequest;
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
 * Acts as its own marker-click listener, location source and info-window adapter, so the map calls
 * back into the methods below.
 */
public class ErrandDeliveryLocationActivity extends BaseActivity implements TencentMap.OnMarkerClickListener, LocationSource, TencentMap.InfoWindowAdapter, TencentMap.OnInfoWindowClickListener {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.map)
    TextureMapView mapView;
    @BindView(R.id.iv_disappear)
    ImageView iv_disappear;
    private String username;
    private String password;
    private Dialog tipDialog;
    private TencentMap tencentMap;
    private ArrayList<GetCourierListResponse.Courier> couriers;
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST = 20;
    /**
     * Asked for on each resume; getDeniedPermissions narrows the list to the ones still needed.
     */
    protected String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
    };
    /**
     * Stays true until a permission result that contains any refusal; after that onResume stops
     * asking for the life of this activity instance.
     */
    private boolean askPermissions = true;
    private SharedPreferences preferences;
    private String selectedCourierName = "";
    private MarkerOptions markerOptions;
    /**
     * Position in filteredCouriers, not in couriers; set back to -1 whenever the filter changes
     * because positions shift.
     */
    private int selectedIndex = -1;
    private SelectAdapter selectAdapter;
    private Dialog courierDialog;
    /**
     * The adapter draws the row whose id equals this value as selected, so the highlight follows
     * the courier rather than a row position.
     */
    private String highlightedCourierId = "0";
    private String errandOrderId;
    private String categoryId;
    /**
     * Map markers in the order they were added; onMarkerClick and getInfoWindow accept only
     * markers found in this list.
     */
    private ArrayList<Marker> markers;
    private Marker selectedMarker;
    private boolean reDistribute;
    private ErrandOrderDistributeResponse.ErrandOrderDistributeInfo distributeInfo;
    /**
     * The same list object is handed to SelectAdapter, so it is always refilled in place with
     * clear and addAll, never replaced.
     */
    private ArrayList<GetCourierListResponse.Courier> filteredCouriers = new ArrayList<>();
    /**
     * "-1" matches no courier id, so the list dialog opens with nothing highlighted unless a
     * courier was preset or chosen.
     */
    private String selectedCourierId = "-1";
    /**
     * The two request codes travel as the mark argument and decide which branch of requestSuccess
     * parses the reply.
     */
    private static final int COURIER_LIST_REQUEST = 6;
    private static final int DISTRIBUTE_REQUEST = 7;
    /**
     * One callback serves both requests; a failure reply goes to the account-freeze handling and a
     * password error opens the login screen.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            //账号冻结操作
            ActivityUtils.processingAccountFreeze(ErrandDeliveryLocationActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object content, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // Starts the login screen without finishing this one.
            startActivity(new Intent(ErrandDeliveryLocationActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            Gson gson = new Gson();
            if (mark == COURIER_LIST_REQUEST) {
                GetCourierListResponse response = gson.fromJson(jsonObj.toString(), GetCourierListResponse.class);
                // The courier list is emptied before refilling so a repeated fetch does not
                // duplicate entries.
                couriers.clear();
                // With no couriers, the placeholder image replaces the map and no markers are
                // built.
                if (response.data.rows.size() == 0) {
                    UIUtils.showToastSafe("您暂无配送员！");
                    iv_disappear.setVisibility(View.VISIBLE);
                    mapView.setVisibility(View.GONE);
                } else {
                    couriers.addAll(response.data.rows);
                    iv_disappear.setVisibility(View.GONE);
                    mapView.setVisibility(View.VISIBLE);
                    // Markers are built only here, after couriers has been filled.
                    updateMarkers();
                }
            } else if (mark == DISTRIBUTE_REQUEST) {
                ErrandOrderDistributeResponse response = gson.fromJson(jsonObj.toString(), ErrandOrderDistributeResponse.class);
                distributeInfo = response.data;
                UIUtils.showToastSafe("订单分配成功");
                // The refresh flags are written only for a first assignment, not for a
                // redistribution.
                if (!reDistribute) {
                    preferences.edit().putBoolean("errandorderRBrefresh", true).apply();
                    preferences.edit().putBoolean("errandorderHSrefresh", true).apply();
                }
                // RESULT_OK lets the caller know the assignment went through before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * The map is set up before the courier request goes out, so the markers built from the reply
     * land on a configured map.
     */
    private void initMap() {
        tencentMap.setLocationSource(this);
        tencentMap.getUiSettings().setMyLocationButtonEnabled(false); // 设置默认定位按钮是否显示
        tencentMap.setMyLocationEnabled(true); // 显示我的位置图层
        // Default zoom; updateMarkers later moves the camera onto the couriers.
        tencentMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
        tencentMap.setInfoWindowAdapter(this);
        /**
         * 首先，发送获取配送员的动作
         */
        requestCourierList();

    }

    @Override
    public void initView() {


    }

    @Override
    public void initData() {

    }

    /**
     * The dialog cannot be cancelled, so the user must either leave the screen or open the app's
     * settings page.
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ErrandDeliveryLocationActivity.this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n" +
                "请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ErrandDeliveryLocationActivity.this.finish();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                openAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * setContentView runs after show() because AlertDialog installs its own layout when shown, and
     * the custom layout must replace it.
     */
    private void showDistributeConfirmDialog(final String courierId, final String courierName) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this).create();
        alertDialog.show();
        // 拿到Dialog的Window, 修改Window的属性
        Window window = alertDialog.getWindow();
        // 指定Window的界面, 修改Dialog的显示界面
        window.setContentView(R.layout.dialog_order_destribute);
        // 设置文字
        TextView tv_title = window.findViewById(R.id.tv_title);
        tv_title.setText("您确定要将订单分配给" + courierName + "吗？");
        Button bt_cancel = window.findViewById(R.id.bt_cancel);
        // 设置点击事件
        Button bt_ok = window.findViewById(R.id.bt_confirm);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the order id from the intent and the courier id captured when the dialog
                // was opened.
                distributeOrder(errandOrderId, courierId);
                alertDialog.cancel();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消对话框
                alertDialog.cancel();
            }
        });
    }

    /**
     * Shown at the top of the screen while the system permission prompt is up;
     * dismissPermissionTip removes it once the result arrives.
     */
    private void showPermissionTip() {
        View tipView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) tipView.findViewById(R.id.tv_info);
        // 给TextView填充文字
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“位置、存储”权限");

        TextView tv_des = (TextView) tipView.findViewById(R.id.tv_des);
        tv_des.setText("为了方便您查看骑手、商家和顾客位置，我们需要您授权位置、存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响定位功能，但不影响您正常使用APP。");
        tipDialog = DialogUtils.topDialog(this, tipView);
        tipDialog.setCancelable(false);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.show();
    }

    /**
     * Some devices have no app-details settings screen; starting it then throws, and a toast asks
     * the user to grant the permissions by hand.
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
     * Returns true for an empty array, since no element fails the check.
     */
    private boolean allGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * For a redistribution, choosing the courier who already holds the order is refused with a
     * toast. For example, original "12" and chosen "12" send nothing. The check ignores letter
     * case. Otherwise both branches send the same distribution request.
     */
    private void distributeOrder(String errand_order_id, String courier_id1) {
        if (reDistribute) {
            if (courier_id1.equalsIgnoreCase(originalCourierId)) {
                UIUtils.showToastSafe("订单不能分给当前的配送员！");
            } else {
                Log.e("rder_id....courier_id1", errand_order_id + "......." + courier_id1);
                HashMap<String, String> hashMap = ErrandDistributeRequest.ErrandDistributeRequest(username, password,
                        HttpUrl.errandorderdistributeUrl, errand_order_id, courier_id1);
                // The reply is handled in callBack under DISTRIBUTE_REQUEST.
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.errandorderdistributeUrl, callBack, DISTRIBUTE_REQUEST, ErrandDeliveryLocationActivity.this);
            }
        } else {
            HashMap<String, String> hashMap = ErrandDistributeRequest.ErrandDistributeRequest(username, password,
                    HttpUrl.errandorderdistributeUrl, errand_order_id, courier_id1);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.errandorderdistributeUrl, callBack, DISTRIBUTE_REQUEST, ErrandDeliveryLocationActivity.this);
        }
    }

    /**
     * Fetches the map from the view only once, then configures it and starts the courier request.
     */
    private void init() {
        if (tencentMap == null) {
            tencentMap = mapView.getMap();
        }
        initMap();
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * For each courier with both coordinate strings present, builds a marker whose icon and title
     * read "name (delivering_number)" and whose snippet carries the courier id, which
     * onMarkerClick reads back. Couriers without coordinates still appear in the list dialog but
     * get no marker. The coordinates go through Double.parseDouble, which throws on text that is
     * not a number.
     */
    private void updateMarkers() {

        if (couriers.size() != 0) {
            for (int i = 0; i < couriers.size(); i++) {

                if (!TextUtils.isEmpty(couriers.get(i).latitude) && !TextUtils.isEmpty(couriers.get(i).longitude)) {
                    markerOptions = new MarkerOptions();
                    markerOptions.draggable(false);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createMarkerIcon(couriers.get(i).name + " (" + couriers.get(i).delivering_number + ")")));
                    markerOptions.title(couriers.get(i).name + " (" + couriers.get(i).delivering_number + ")");
                    markerOptions.snippet(couriers.get(i).id);
                    LatLng latLng = new LatLng(Double.parseDouble(couriers.get(i).latitude), Double.parseDouble(couriers.get(i).longitude));
                    markerOptions.position(latLng);
                    markerOptionsList.add(markerOptions);
                    latLngs.add(latLng);
                    // With a single courier this leaves the camera centred on it at the zoom set
                    // in initMap. With two or more, the bounds move below replaces this position.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                    tencentMap.moveCamera(cameraUpdate);
                }
            }
        }

        // Rebuilds the marker list from every collected option so that the membership checks in
        // the click and info-window handlers match what is on the map.
        markers.clear();
        if (markerOptionsList.size() != 0) {
            for (int i = 0; i < markerOptionsList.size(); i++) {
                markers.add(tencentMap.addMarker(markerOptionsList.get(i)));
            }
        }
        // Listeners are attached after the markers exist.
        tencentMap.setOnMarkerClickListener(this);
        tencentMap.setOnInfoWindowClickListener(this);
        tencentMap.setInfoWindowAdapter(this);

        // Bounds are fitted only for two or more points, because one point gives a bounds of zero
        // size.
        if (latLngs.size() > 1) {
            //构建地图 LatLngBounds.Builder 对象
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (LatLng latlng : latLngs) {
                builder.include(latlng);//把所有点都include进去（LatLng point）
            }
            LatLngBounds bounds = builder.build();
            // The 150 pixels of padding keep the outermost markers and their icons away from the
            // map edge.
            tencentMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        }

    }

    /**
     * Filled by updateMarkers in the same order, one position per marker option.
     */
    private ArrayList<LatLng> latLngs = new ArrayList<>();
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();

    /**
     * Inflates a fresh view on each call; the title text is set only when the marker is one this
     * screen added.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(R.layout.info_window, null);
        TextView tv_info_title = (TextView) infoContent.findViewById(R.id.info_window_name);
        // selectedMarker is never assigned in this class, so the comparison is made on the
        // marker passed in, which is never null.
        if (marker.equals(selectedMarker)) {
            tv_info_title.setText(marker.getTitle());
        } else {
            for (int i = 0; i < markers.size(); i++) {
                if (marker.equals(markers.get(i))) {
                    tv_info_title.setText(marker.getTitle());
                }
            }

        }

        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves the whole window to getInfoWindow.
        return null;
    }

    @Override
    public void onInfoWindowClickLocation(int i, int i1, int i2, int i3) {

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }


    /**
     * Ignores the listener, so this source never pushes a location to the my-location layer.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    /**
     * Row view holder, stored as the recycled view's tag to avoid repeated findViewById calls.
     */
    public class ShopListHolder {
        TextView tv_shop_name;
        ImageView iv_select_state;
    }

    /**
     * Keeps the same list reference that the activity filters in place, so notifyDataSetChanged
     * shows the new contents.
     */
    public class SelectAdapter extends MyBaseAdapter {

        private ArrayList<GetCourierListResponse.Courier> couriers;

        public SelectAdapter(ArrayList<GetCourierListResponse.Courier> filteredDataSource) {
            super(filteredDataSource);
            this.couriers = filteredDataSource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // position indexes the filtered list, which can be shorter than couriers while a
            // search is active.
            GetCourierListResponse.Courier courier = couriers.get(position);
            ErrandDeliveryLocationActivity.ShopListHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ErrandDeliveryLocationActivity.ShopListHolder();
                convertView = View.inflate(ErrandDeliveryLocationActivity.this, R.layout.item_select_shop, null);
                viewHolder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
                viewHolder.iv_select_state = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ErrandDeliveryLocationActivity.ShopListHolder) convertView.getTag();
            }
            viewHolder.tv_shop_name.setText(courier.name + "(" + courier.delivering_number + ")");


            // The icon is reset to unselected first because a recycled row may still show the
            // selected state from another courier.
            viewHolder.iv_select_state.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(highlightedCourierId)) {
                if (courier.id.equals(highlightedCourierId)) {
                    viewHolder.iv_select_state.setBackgroundResource(R.mipmap.selected);
                }

            }

            return convertView;
        }

    }

    /**
     * Asks for the couriers of the order's category; the reply arrives in callBack under
     * COURIER_LIST_REQUEST.
     */
    public void requestCourierList() {
        HashMap<String, String> hashMap = GetDistributeCourierRequest.GetDistributeCourierRequest(username,
                password, HttpUrl.getdistributecourierlistUrl, categoryId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getdistributecourierlistUrl, callBack,
                COURIER_LIST_REQUEST, ErrandDeliveryLocationActivity.this);

    }

    /**
     * Renders the marker layout off screen into a bitmap. An unspecified measure lets it take its
     * natural size, so a longer label gives a wider icon, and layout plus the drawing cache then
     * turn it into pixels.
     */
    public Bitmap createMarkerIcon(String s) {
        View view = LayoutInflater.from(this).inflate(R.layout.marker_view, null);
        TextView tv = (TextView) view.findViewById(R.id.city);
        ImageView iv = (ImageView) view.findViewById(R.id.delivery_view);
        tv.setText(s);
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Returns early while the dialog is already open, so a second menu tap does not stack another
     * one.
     */
    public void showCourierSelectDialog() {
        if (courierDialog != null && courierDialog.isShowing()) {
            return;
        }
        // The dialog opens with the current selection highlighted: in a redistribution this starts
        // as the courier the order already has, otherwise "-1", which matches no courier.
        // selectedIndex is -1 when no id matches.
        highlightedCourierId = selectedCourierId;
        selectedIndex = -1;
        // The index is looked up in couriers, but it matches filteredCouriers because that list is
        // refilled with all couriers before the dialog appears. For example, with preset id "7" at
        // position 2, confirming without a tap assigns courier 7.
        for (int i = 0; i < couriers.size(); i++) {
            if (couriers.get(i).id.equals(highlightedCourierId)) {
                selectedIndex = i;
                break;
            }
        }
        View contentView = View.inflate(this, R.layout.dialog_show_select_deliveryman, null);
        TextView tv_dialog_name = (TextView) contentView.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("分配配送员");
        ListView lv_diliveryman = (ListView) contentView.findViewById(R.id.lv_diliveryman);
        EditText et_search = (EditText) contentView.findViewById(R.id.et_search);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        // Any change to the search text drops the current index, so a courier must be tapped again
        // in the filtered list before confirming.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the text by typing hides the close icon and restores the full list.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    iv_close.setVisibility(View.GONE);
                    selectedIndex = -1;
                    filteredCouriers.clear();
                    filteredCouriers.addAll(couriers);
                    selectAdapter.notifyDataSetChanged();
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                    selectedIndex = -1;
                    filteredCouriers.clear();
                    for (int i = 0; i < couriers.size(); i++) {
                        // Case-sensitive substring match on the name; "Wang" keeps "Wang Lei" and
                        // drops "wang lei".
                        if (couriers.get(i).name.contains(et_search.getText().toString())) {
                            filteredCouriers.add(couriers.get(i));
                        }
                    }
                    selectAdapter.notifyDataSetChanged();
                }

            }
        });
        // setText("") also triggers afterTextChanged, which performs the same reset of the list
        // and index.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                iv_close.setVisibility(View.GONE);
                selectedIndex = -1;
                filteredCouriers.clear();
                filteredCouriers.addAll(couriers);
                selectAdapter.notifyDataSetChanged();

            }
        });

        //动态改变listview的高度
        ViewGroup.LayoutParams layoutParams = lv_diliveryman.getLayoutParams();
        // Screen height minus 300dp; for example, a 2000-pixel screen at density 3 gives 2000 -
        // 900 = 1100 pixels.
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - UIUtils.dip2px(300);
        lv_diliveryman.setLayoutParams(layoutParams);
        TextView tv_exit = (TextView) contentView.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courierDialog != null && courierDialog.isShowing()) {
                    courierDialog.dismiss();
                }

            }
        });

        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes first, so confirming with nothing chosen simply closes it.
                if (courierDialog != null && courierDialog.isShowing()) {
                    courierDialog.dismiss();
                }
                // 未选中配送员时不分配
                if (selectedIndex < 0 || selectedIndex >= filteredCouriers.size()) {
                    return;
                }
                // The chosen id is kept in selectedCourierId, so the next opening of the dialog
                // starts highlighted on it.
                selectedCourierName = filteredCouriers.get(selectedIndex).name;
                selectedCourierId = filteredCouriers.get(selectedIndex).id;
                showDistributeConfirmDialog(selectedCourierId, selectedCourierName);

            }
        });
        // Each opening starts from the full, unfiltered list.
        filteredCouriers.clear();
        filteredCouriers.addAll(couriers);
        selectAdapter = new SelectAdapter(filteredCouriers);
        lv_diliveryman.setAdapter(selectAdapter);
        lv_diliveryman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the index and the highlighted id are updated, so the tick moves at once and
                // confirm knows the row.
                selectedIndex = position;
                highlightedCourierId = filteredCouriers.get(position).id;
                selectAdapter.notifyDataSetChanged();
            }
        });


        // A new dialog and adapter are built on each opening, after the guard above has confirmed
        // none is showing.
        courierDialog = DialogUtils.BottonDialog(this, contentView);
        courierDialog.show();
    }

    /**
     * Views are bound before the toolbar is used, and the intent extras and credentials are read
     * before init, because init sends the courier request with them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_delivery_location);

        ButterKnife.bind(this);
        mToolbar.setTitleText("配送员当前位置");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Toolbar back also reports RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onMenuClick() {
                showCourierSelectDialog();
            }
        });
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        markers = new ArrayList<>();
        categoryId = getIntent().getStringExtra("category_id");
        errandOrderId = getIntent().getStringExtra("errand_order_id");
        // A redistribution remembers the courier who holds the order, for the same-courier check
        // and as the preset highlight in the list dialog.
        reDistribute = getIntent().getBooleanExtra("isReDistribute", false);
        if (reDistribute) {
            originalCourierId = getIntent().getStringExtra("courier_id");
            selectedCourierId = originalCourierId;
            mToolbar.setMenuText("重新派单");
        } else {
            originalCourierId = "";
            mToolbar.setMenuText("手动派单");
        }
        // Created before init so the callback has a list to fill.
        couriers = new ArrayList<>();
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Map view lifecycle calls are forwarded from onResume, onPause and onDestroy.
        mapView.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes without setting a result, unlike the toolbar back button.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The snippet holds the courier id and the title holds the label, so the confirmation dialog
     * names the courier shown on the marker. Returning true marks the click as handled.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        for (int i = 0; i < markers.size(); i++) {
            if (marker.equals(markers.get(i))) {
                selectedCourierId = marker.getSnippet();
                showDistributeConfirmDialog(selectedCourierId, marker.getTitle());
            }
        }
        return true;
    }

    /**
     * Empty for a first assignment; for a redistribution, the courier_id extra.
     */
    private String originalCourierId;

    @Override
    public void deactivate() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Does nothing, since this location source holds no updates to stop.
        deactivate();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           @NonNull int[] grantResults) {
        // The top tip is removed whatever the outcome, since the system prompt has closed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 关闭权限弹窗
        dismissPermissionTip();
        if (requestCode == PERMISSION_REQUEST) {
            if (!allGranted(grantResults)) {
                showPermissionDeniedDialog();
                // After a refusal, onResume stops asking again, which keeps the user from being
                // prompted on every return from settings.
                askPermissions = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Runs on every resume, including after coming back from the settings page.
        if (askPermissions) {
            requestPermissions(locationPermissions);
        }

    }

    /**
     * Shows the tip and opens the system prompt only when at least one permission is still needed.
     */
    private void requestPermissions(String... permissions) {

        List<String> permissionList = getDeniedPermissions(permissions);
        if (permissionList != null && permissionList.size() > 0) {
            // 提示用户授权
            showPermissionTip();

            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), PERMISSION_REQUEST);
        }
    }

    private void dismissPermissionTip() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

    }

    // 获取拒绝的权限，如果权限都授予了，则返回长度为0的List
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // A permission is listed if it is not granted, or if the system reports that a
            // rationale should be shown for it.
            if (ContextCompat.checkSelfPermission(this, permission) !=
                    PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                permissionList.add(permission);
            }
        }
        return permissionList;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Adds no state of its own to the saved bundle.
        super.onSaveInstanceState(outState);
    }
}
