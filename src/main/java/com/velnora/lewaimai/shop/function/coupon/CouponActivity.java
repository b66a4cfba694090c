/*
 * Verifies coupons for a shop. It loads the account's shop list, lets the user pick a shop (role
 * type "1" gets the first shop automatically), scans a code in a capture screen, looks up the
 * coupon, and on confirmation sends a verification request with the coupon id and the chosen
 * shop's id. All three network calls share one callback and are told apart by their mark: 1 for
 * the lookup, 2 for verification, 3 for the shop list. The shop choice lives in selectedIndex and
 * selectedShopName, which the selection dialog, the adapter, the item-click handler and the verify
 * button all read or write.
 */
package com.velnora.lewaimai.shop.function.coupon;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.CouponByNumRequest;
import com.velnora.lewaimai.shop.bean.CouponByNumResponse;
import com.velnora.lewaimai.shop.bean.CouponRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CouponActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Serves both as the request code for the capture screen and as the network mark for the
     * coupon lookup, so requestSuccess handles that response under case 1.
     */
    private static final int REQUEST_SCAN_CODE = 0x01;
    public static String scanResult;
    private String username;
    private String password;
    /**
     * Created anew for each lookup; the callback dismisses whichever instance is current.
     */
    private LoadingDialog loadingDialog;
    /**
     * Holds the coupon details dialog. A verification success or any request error closes it.
     */
    private Dialog couponDialog;
    private Dialog permissionDialog;
    /**
     * Only results with this code can raise the settings dialog in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 20;
    /**
     * Used by the scan button. A result with this code only closes the tip dialog, so the user has
     * to tap scan again once permissions are granted.
     */
    private static final int REQUEST_PERMISSIONS_BUTTON = 21;
    protected String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private boolean permissionsGranted = true;

    /**
     * Network mark for the verification request, handled as case 2 in requestSuccess.
     */
    private static final int REQUEST_CANCEL_COUPON = 0x02;
    /**
     * Network mark for the shop list request, handled as case 3 in requestSuccess.
     */
    private static final int REQUEST_SHOP_LIST = 0x03;

    /**
     * Holds the last coupon fetched. The dialog's confirm button reads this field rather than the
     * method parameter, so a later lookup changes which coupon is verified.
     */
    private CouponByNumResponse.CouponData couponData;
    /**
     * Shared by the adapter and the verify button. It is cleared and refilled on each shop-list
     * response, so it keeps the same list instance.
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private TextView shopInfoText;
    private ListView shopListView;
    private Dialog shopSelectDialog;
    private SelectAdapter selectAdapter;
    /**
     * Name taken from the tapped row's text. Only the confirm button copies it into shopInfoText.
     */
    private String selectedShopName;
    private SharedPreferences prefs;
    /**
     * "1" means one shop is chosen for the user and the shop picker is blocked. Any other value
     * lets the user pick.
     */
    String roleType;

    @Override
    public void initData() {
        // The stored credentials go into every request this screen builds. A missing key yields an
        // empty string, never null.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
    }

    /**
     * Asks only for the permissions that filterDeniedPermissions returns, and asks nothing when
     * that list is empty.
     */
    private void requestPermissionsIfNeeded(String... permissions) {
        List<String> requestPermissions = filterDeniedPermissions(permissions);
        if (requestPermissions != null && requestPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, requestPermissions.toArray(new String[requestPermissions.size()]),
                    REQUEST_PERMISSIONS);
        }
    }

    private void dismissPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
    }

    /**
     * 过滤已授予的权限
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        // A permission is kept if it is not granted, or if the system says to show a rationale for
        // it. For example, a CAMERA permission that is granted and needs no rationale is dropped.
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(this,
                            perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        // Returns an empty list, not null, when nothing is kept.
        return needRequestPermissionList;
    }

    @Override
    public void initView() {
        // The shop list is requested at once, so the label for role type "1" can fill in before
        // the user acts.
        setContentView(R.layout.activity_coupon);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText("优惠券核销");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Created before loadShopNames, because the response handler clears this list and adds to
        // it.
        shopList = new ArrayList<>();
        loadShopNames();

        // Both views send clicks to this activity's onClick, which switches on the view id.
        findViewById(R.id.btn_scan_captcha).setOnClickListener(this);
        findViewById(R.id.select_shop_info).setOnClickListener(this);
        shopInfoText = findViewById(R.id.tv_shop_info);
    }

    /**
     * The error paths close both dialogs so a spinner or the coupon dialog does not stay stuck on
     * screen. Only a success branch tells the calls apart by mark.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Hands the failed response to ActivityUtils.processingAccountFreeze in addition to
            // closing the dialogs.
            ActivityUtils.processingAccountFreeze(CouponActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // When the call reports a credential error, the screen goes to login and closes
            // itself.
            Intent intent = new Intent(CouponActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case 1:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // Parses the lookup response and stores its data in the couponData field
                    // before showing it, because the confirm button reads that field later.
                    CouponByNumResponse couponByNumResponse = new Gson().fromJson(jsonObj.toString(), CouponByNumResponse.class);
                    couponData = couponByNumResponse.data;
                    showCouponDialog(couponData);
                    break;
                // Verification succeeded: close the coupon dialog and show a success toast. The
                // shop choice is kept for the next scan.
                case 2:
                    if (couponDialog != null && couponDialog.isShowing()) {
                        couponDialog.dismiss();
                    }
                    UIUtils.showToastSafe("核销成功");
                    break;
                case 3:
                    GetShopNameListResponse response = new Gson().fromJson(jsonObj.toString(), GetShopNameListResponse.class);
                    // For role type "1" the first row is chosen at once. This fills the label that
                    // the scan button checks. An empty list leaves the label blank, so scanning
                    // stays blocked.
                    if ("1".equals(roleType)) {
                        // The list is still needed for the shop id when the coupon is verified
                        shopList.clear();
                        shopList.addAll(response.data.rows);
                        if (!response.data.rows.isEmpty()) {
                            selectedIndex = 0;
                            shopInfoText.setText(response.data.rows.get(selectedIndex).shop_name);
                        }
                    } else {
                        // Other roles only get the list. selectedIndex stays at its previous value
                        // until a row is tapped in the dialog.
                        shopList.clear();
                        shopList.addAll(response.data.rows);
                    }
                    break;
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (couponDialog != null && couponDialog.isShowing()) {
                couponDialog.dismiss();
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * The result code is checked before data is read. A cancelled scan does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SCAN_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // The capture screen returns the scanned text under the "result" extra. That
                    // text is used as the coupon's lookup number.
                    String rand_number = bundle.getString("result");
                    queryCoupon(rand_number);
                }
                break;
        }
    }

    private void queryCoupon(String rand_number) {
        // TextUtils.isEmpty is true for both null and "", so a blank scan only shows a prompt to
        // scan again and sends nothing.
        if (!TextUtils.isEmpty(rand_number)) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在获取优惠券信息，请稍等……");
            loadingDialog.show();
            HashMap<String, String> requestMap = CouponByNumRequest.CouponByNumRequest(username, password, HttpUrl.getcouponinfoUrl, rand_number);
            OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.getcouponinfoUrl, callback, REQUEST_SCAN_CODE, this);
        } else {
            UIUtils.showToastSafe("请重新扫描");
        }
    }

    /**
     * Cannot be dismissed. The user must either leave the screen with the negative button or open
     * the app's system settings page.
     */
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
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Shown at the top while the system permission prompt is up. Every permission result closes it
     * through dismissPermissionDialog.
     */
    private void showPermissionTipDialog() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) view.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        ((TextView) view.findViewById(R.id.tv_des)).setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");

        permissionDialog = DialogUtils.topDialog(this, view);
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.show();
    }

    /**
     * Fills eight text fields from the coupon, from id through deadline. The confirm button sends
     * the verification using the coupon id and the shop_id at selectedIndex in shopList.
     */
    private void showCouponDialog(CouponByNumResponse.CouponData couponData) {
        View view = UIUtils.inflate(R.layout.dialog_coupon);
        couponDialog = DialogUtils.centerDialog(this, view);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        TextView tvMsg1 = (TextView) view.findViewById(R.id.tv_msg1);
        TextView tvMsg2 = (TextView) view.findViewById(R.id.tv_msg2);
        TextView tvMsg3 = (TextView) view.findViewById(R.id.tv_msg3);
        TextView tvMsg4 = (TextView) view.findViewById(R.id.tv_msg4);
        TextView tvMsg5 = (TextView) view.findViewById(R.id.tv_msg5);
        TextView tvMsg6 = (TextView) view.findViewById(R.id.tv_msg6);
        TextView tvMsg7 = (TextView) view.findViewById(R.id.tv_msg7);
        TextView tvMsg8 = (TextView) view.findViewById(R.id.tv_msg8);

        tvMsg1.setText(couponData.id);
        tvMsg2.setText(couponData.shop_name);
        tvMsg3.setText(couponData.food_name);
        tvMsg4.setText(couponData.coupon_name);
        tvMsg5.setText(couponData.coupon_des);
        tvMsg6.setText(couponData.coupon_value);
        tvMsg7.setText(couponData.coupon_basic_price);
        tvMsg8.setText(couponData.coupon_deadline);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mark REQUEST_CANCEL_COUPON, so the success path lands in case 2, which
                // closes this dialog.
                HashMap<String, String> requestMap = CouponRequest.CouponRequest(username, password, HttpUrl.cancelcouponUrl, CouponActivity.this.couponData.id, shopList.get(selectedIndex).shop_id);
                OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.cancelcouponUrl, callback, REQUEST_CANCEL_COUPON, CouponActivity.this);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog and sends no request. The fetched couponData stays in the
                // field.
                couponDialog.dismiss();
            }
        });
        couponDialog.show();
    }

    /**
     * Opens this app's system details page through a package: URI. If starting that page throws, a
     * toast asks the user to open settings by hand.
     */
    private void openAppSettings() {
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
     * An empty results array returns true, so an interrupted permission request is not treated as
     * a denial.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan_captcha:
                // Scanning needs storage read and write plus camera. If any one is missing, the
                // tip dialog is shown and all three are requested again.
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionTipDialog();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, REQUEST_PERMISSIONS_BUTTON);
                } else {
                    // The label text is the check that a shop is chosen. It is set either by the
                    // role "1" auto-pick or by confirming in the shop dialog.
                    if (!TextUtils.isEmpty(shopInfoText.getText().toString())) {
                        startActivityForResult(new Intent(this, CaptureActivity2.class), REQUEST_SCAN_CODE);
                    } else {
                        UIUtils.showToastSafe("请先选择店铺");
                    }
                }
                break;
            case R.id.select_shop_info:
                // Role "1" accounts cannot change shops, and an empty or not-yet-loaded list opens
                // nothing.
                if (!"1".equals(roleType) && shopList != null && shopList.size() > 0) {
                    showShopSelectDialog();
                }
                break;
            case R.id.tv_confirm:
                // Confirm dismisses the dialog and exit cancels it. Only confirm copies the chosen
                // name to the label.
                shopSelectDialog.dismiss();
                shopInfoText.setText(selectedShopName);
                break;
            // cancel(), unlike dismiss(), fires the OnCancelListener set in showShopSelectDialog.
            // That listener restores the choice that was in place when the dialog opened.
            case R.id.tv_exit:
                shopSelectDialog.cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Runs for both request codes, so the tip dialog shown by the scan button also closes.
        dismissPermissionDialog();
        if (requestCode == REQUEST_PERMISSIONS) {
            if (!allPermissionsGranted(grantResults)) {
                showPermissionDeniedDialog();
                permissionsGranted = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Uses the stored credentials, and the response arrives under mark REQUEST_SHOP_LIST.
     */
    public void loadShopNames() {
        HashMap<String, String> requestMap;
        requestMap = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, requestMap, HttpUrl.getshopnamelistUrl, callback, REQUEST_SHOP_LIST, this);
    }

    /**
     * Builds a new dialog and adapter on each call, but returns early while one is already
     * showing. Before showing, it saves the current choice so the exit button or back can restore
     * it.
     */
    public void showShopSelectDialog() {
        if (shopSelectDialog != null && shopSelectDialog.isShowing()) return;
        View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        shopListView = view.findViewById(R.id.lv_diliveryman);
        TextView exit_tv = view.findViewById(R.id.tv_exit);
        TextView confirm_tv = view.findViewById(R.id.tv_confirm);
        TextView diliveryman_tv = view.findViewById(R.id.tv_dialog_name);
        exit_tv.setOnClickListener(this);
        confirm_tv.setOnClickListener(this);
        diliveryman_tv.setText("选择店铺");

        selectAdapter = new SelectAdapter(shopList);
        shopListView.setOnItemClickListener(this);
        shopListView.setAdapter(selectAdapter);
        shopSelectDialog = DialogUtils.BottonDialog(this, view);
        // Captured by the cancel listener. After a cancel, the tapped row and name are reverted
        // while the label keeps its old text.
        final int shownIndex = selectedIndex;
        final String shownName = selectedShopName;
        shopSelectDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectedIndex = shownIndex;
                selectedShopName = shownName;
            }
        });
        shopSelectDialog.show();
    }

    /**
     * Starts at -1, so no row looks selected until role "1" picks a shop or the user taps a row.
     */
    private int selectedIndex = -1;

    /**
     * Reads rows straight from the activity's shopList, which is the same list passed to the
     * constructor.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private GetShopNameListResponse.ShopNameInfo currentShop;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Stored in a field, but it is only used within this call.
            currentShop = shopList.get(position);
            View view;
            DiliverymanHolder holder;

            // A recycled row reuses its holder from the tag. A new row is inflated and gets a
            // holder.
            if (convertView == null) {
                holder = new DiliverymanHolder();
                view = View.inflate(CouponActivity.this, R.layout.item_select_diliveryman, null);
                holder.nameText = view.findViewById(R.id.tv_diliveryman_name);
                holder.selectBorder = view.findViewById(R.id.tv_select_border);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (DiliverymanHolder) view.getTag();
            }
            holder.nameText.setText(currentShop.shop_name);
            // The icon is reset to unselected before the check, because a recycled row may still
            // show the selected icon from an earlier position.
            holder.selectBorder.setBackgroundResource(R.mipmap.select);
            if (position == selectedIndex) {
                holder.selectBorder.setBackgroundResource(R.mipmap.selected);
            }
            // Records the adapter position so onItemClick can match on-screen rows to the tapped
            // position.
            holder.position = position;
            return view;
        }
    }

    /**
     * Only walks the rows currently on screen and updates their icons directly. Rows scrolled away
     * get the right icon from getView, which compares against selectedIndex.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < shopListView.getChildCount(); i++) {
            View childView = shopListView.getChildAt(i);
            DiliverymanHolder viewHolder = (DiliverymanHolder) childView.getTag();
            if (viewHolder.position == position) {
                selectedIndex = position;
                ImageView imageView = childView.findViewById(R.id.tv_select_border);
                imageView.setBackgroundResource(R.mipmap.selected);

                TextView textView = (TextView) childView.findViewById(R.id.tv_diliveryman_name);
                // The name comes from the row's text, trimmed, not from shopList. Confirm later
                // copies it into the label.
                selectedShopName = textView.getText().toString().trim();
            } else {
                ImageView imageView = childView.findViewById(R.id.tv_select_border);
                imageView.setBackgroundResource(R.mipmap.select);
            }
        }
    }

    /**
     * Attached to each row as its tag. position is rewritten each time the row is bound, so it
     * always holds the row's current adapter index.
     */
    public class DiliverymanHolder {
        private int position;
        TextView nameText;
        ImageView selectBorder;
    }

}
