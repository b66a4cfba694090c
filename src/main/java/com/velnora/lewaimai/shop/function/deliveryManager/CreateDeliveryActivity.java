/*
 * Shows a screen that either creates a new delivery courier or shows and edits an existing one,
 * chosen by the isCreateDelivery preference. initData reads the saved credentials and permission
 * flags, asks for the store list and, when editing, the courier's details. Every request goes
 * through OkhttpUtils with a mark value and is answered by one shared callback that switches on
 * that mark. The user picks a head photo from the camera or gallery, and a sex and store from a
 * bottom list dialog. On save, any picked photo is uploaded first and submitCourier then sends a
 * create or update request. A successful create, update or delete, and leaving the screen, clear
 * the temporary picture folders before finishing.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.CreateCourierRequest;
import com.velnora.lewaimai.shop.bean.couriermanage.GetCourierInfoResponse;
import com.velnora.lewaimai.shop.bean.couriermanage.UpdateCourierRequest;
import com.velnora.lewaimai.shop.bean.shop.GetShopNameListResponse;
import com.velnora.lewaimai.shop.bean.user.UpyunInfoResponse;
import com.velnora.lewaimai.shop.function.takeout.CourierLocationActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.ImageUtil;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.Bimp;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.SmallFileUtils;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class CreateDeliveryActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Mark values tag each network request so that requestSuccess in the shared callback can tell
     * which response arrived. The REQUEST_ constants tag activity results and permission prompts
     * instead, so the two sets only need to be unique within their own use.
     */
    private static final int MARK_SHOP_LIST = 0;
    private final static int REQUEST_PICK_IMAGE = 1;
    private final static int MARK_UPYUN_INFO = 3;
    private final static int MARK_CREATE_COURIER = 2;
    private final static int MARK_COURIER_INFO = 5;
    private final static int MARK_RESERVED = 4;
    private static final int MARK_DELETE_COURIER = 6;
    private final static int REQUEST_CODE_PERMISSIONS = 20;
    private final static int REQUEST_CODE_PHOTO_PERMISSIONS = 21;
    private final static int REQUEST_CODE_CAPTURE = 80;
    private static final int MARK_UPDATE_COURIER = 7;
    /**
     * Decides whether the list dialog and SelectAdapter show stores (true) or sexes (false). Each
     * row tap sets it before showSelectDialog runs.
     */
    private Boolean selectingShop;
    private Dialog photoDialog;
    private View photoDialogView;
    private View photographView;
    private View albumView;
    private View cancelView;
    private String bucketName;
    private String remoteFileName;
    private String formApiKey;
    private ArrayList<String> sexList;
    private String[] sexOptions;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    private GetShopNameListResponse shopNameResponse;
    private String localPhotoName;
    private String headPicture;
    private Dialog loadingDialog;
    private String userId;
    /**
     * Stays null until the MARK_COURIER_INFO response arrives. onMenuClick checks for this before
     * using it in edit mode.
     */
    private GetCourierInfoResponse.DeliveryInfo deliveryInfo;
    private String courierId;
    private String oldHeadPicture;
    /**
     * Read from the isCreateDelivery preference, defaulting to true. It picks the toolbar text,
     * whether courier details are loaded, and whether save sends a create or an update.
     */
    private Boolean isCreate;
    /**
     * Prefix joined to the relative head_picture path from the server to build the URL that
     * Picasso loads.
     */
    private String imageHost = "http://img.takeout.example";
    private String longitude;
    private String latitude;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String deleteEnabled;
    private String updateEnabled;
    private String updateEnabledAlt;
    private String uploadPathPrefix;
    private Dialog tipsDialog;

    /**
     * Filters out permissions that are already granted before asking. Nothing is requested when
     * the filtered list is empty.
     */
    private void requestPermissions(String... permissions) {
        List<String> requestList = filterDeniedPermissions(permissions);
        if (requestList == null || requestList.size() <= 0) {
            return;
        }
        ActivityCompat.requestPermissions(this, requestList.toArray(new String[requestList.size()]), REQUEST_CODE_PERMISSIONS);
    }

    /**
     * Sends the delete request for the given courier id. The reply comes back to the shared
     * callback under the mark passed in.
     */
    private void requestDeleteCourier(String id, int mark) {
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.deletecourierUrl, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.deletecourierUrl, callback, mark, this);
    }

    /**
     * Deletes files, recurses into subdirectories, then removes the directory once it is emptied.
     * A path that is missing or is a plain file is left alone.
     */
    public static void deleteDirectory(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isDirectory()) {
            for (File item : file.listFiles()) {
                if (item.isFile()) {
                    item.delete();
                } else if (item.isDirectory()) {
                    deleteDirectory(item.getPath());
                }
            }
            file.delete();
        }
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Closes the camera and storage hint shown by showPermissionTips. It runs at the start of
     * every permission result.
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Keeps a permission in the result unless it is granted and no rationale is due. A granted
     * permission that still wants a rationale is also returned.
     */
    private List<String> filterDeniedPermissions(String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                continue;
            }
            deniedPermissions.add(permission);
        }
        return deniedPermissions;
    }


    private Uri createPhotoUri() {
        String name = System.currentTimeMillis() + ".jpg";
        // The file goes in the app's external pictures folder when external storage is mounted,
        // otherwise in internal files. Its name is the current time in milliseconds plus .jpg.
        File file = isSdCardMounted() ? new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name) : new File(getFilesDir(), name);
        Uri uri = Uri.fromFile(file);
        return uri;
    }

    /**
     * Asks for the account's upload settings. The MARK_UPYUN_INFO reply fills bucketName and
     * formApiKey.
     */
    private void requestUpyunInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getupyunUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getupyunUrl, callback, MARK_UPYUN_INFO, this);
    }


    /**
     * Chooses between the external app files directory and internal storage wherever the MyPicture
     * folder is built or removed.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Registers the activity as the click listener for the three dialog entries. Their taps land
     * in onClick under tv_photograph, tv_map_depot and tv_cancel.
     */
    private View createPhotoDialogView() {
        View dialogView = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = dialogView.findViewById(R.id.tv_photograph);
        albumView = dialogView.findViewById(R.id.tv_map_depot);
        cancelView = dialogView.findViewById(R.id.tv_cancel);

        photographView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        return dialogView;
    }

    /**
     * Fills the form from deliveryInfo in edit mode. The password field stays empty with only a
     * hint, so an untouched password is sent as an empty string. A sex code of "1" shows the male
     * label; any other code shows the female label.
     */
    private void showCourierInfo() {
        et_create_delivery_name.setText(deliveryInfo.name);
        et_create_delivery_app_name.setText(deliveryInfo.username);
        et_create_delivery_app_password.setHint("点击修改原密码");
        et_create_delivery_phone.setText(deliveryInfo.phone);
        et_create_delivery_age.setText(deliveryInfo.age);
        if (deliveryInfo.sex.equalsIgnoreCase("1")) {
            tv_create_delivery_sex.setText("男");
        } else {
            tv_create_delivery_sex.setText("女");
        }
        //门店
        for (int i = 0; i < shopList.size(); i++) {
            if (deliveryInfo.shop_id.equalsIgnoreCase(shopList.get(i).shop_id)) {
                tv_create_delivery_shop.setText(shopList.get(i).shop_name);
            }
        }
        ll_delivery_else.setVisibility(View.VISIBLE);
        tv_delivery_total.setText(deliveryInfo.total_num);
        tv_delivery_success.setText(deliveryInfo.successed_num);
        tv_delivery_failed.setText(deliveryInfo.failed_num);
        // Only loads the avatar when the server returned a picture path; otherwise the layout's
        // default image stays.
        if (!TextUtils.isEmpty(deliveryInfo.head_picture)) {
            Picasso.with(this).load(UrlUtils.toBrowserCode(imageHost + deliveryInfo.head_picture)).into(iv_create_delivery_photo);
        }
        // The delete row is hidden only when the is_couriermanage_delete preference reads "false".
        // An empty or missing value leaves it visible.
        if (deleteEnabled.equalsIgnoreCase("false")) {
            ll_delete_delivery.setVisibility(View.GONE);
        } else {
            ll_delete_delivery.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the dialog first and then swaps its window content for the custom layout, so the
     * buttons are looked up from that window. Confirm sends the delete request for courierId and
     * closes the dialog; the reply is handled by the callback.
     */
    private void showDeleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_delivery);
        Button cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button confirm = (Button) window.findViewById(R.id.bt_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDeleteCourier(courierId, MARK_DELETE_COURIER);
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Creates the loading dialog once and reuses it, so dismissDialog(loadingDialog) in
     * uploadPhoto always closes the same instance.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.loadDialog(this, "请稍后");
        }
        loadingDialog.show();
    }

    /**
     * The dialog cannot be dismissed without a choice. Cancel finishes the activity; Settings
     * opens this app's details page and leaves the activity running.
     */
    private void showPermissionDenied() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CreateDeliveryActivity.this.finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Builds the bottom photo dialog and its view once and reuses them. onClick calls
     * photoDialog.dismiss(), which relies on this having run first.
     */
    private void showPhotoDialog() {
        if (photoDialog == null) {
            if (photoDialogView == null) {
                photoDialogView = createPhotoDialogView();
            }
            photoDialog = DialogUtils.BottonDialog(this, photoDialogView);
        }
        photoDialog.show();
    }

    /**
     * The hint cannot be cancelled by back or an outside touch. It stays up until
     * onRequestPermissionsResult calls dismissTipsDialog.
     */
    private void showPermissionTips() {
        View dialogView = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) dialogView.findViewById(R.id.tv_info);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        TextView tv_des = (TextView) dialogView.findViewById(R.id.tv_des);
        tv_des.setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(this, dialogView);
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    /**
     * Any failure to start the settings screen is caught and replaced by a toast asking the user
     * to open it by hand.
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
     * Returns true for an empty array, so a result with no entries counts as fully granted.
     */
    private boolean allPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads and trims the form, rejects an empty name or user name with a toast, then sends either
     * a create or an update. It is reached only from onMenuClick or from a successful photo
     * upload, both of which set headPicture first.
     */
    private void submitCourier() {
        String perName = et_create_delivery_name.getText().toString().trim();
        String appName = et_create_delivery_app_name.getText().toString().trim();
        String appPassword = et_create_delivery_app_password.getText().toString().trim();
        String perPhone = et_create_delivery_phone.getText().toString().trim();
        if (TextUtils.isEmpty(perName)) {
            UIUtils.showToastSafe("配送员姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(appName)) {
            UIUtils.showToastSafe("APP用户名不能为空！");
            return;
        }
        // An empty password is rejected only when creating. When editing, an empty password passes
        // this check.
        if (TextUtils.isEmpty(appPassword)) {
            if (isCreate) {
                UIUtils.showToastSafe("APP密码不能为空！");
                return;
            }
        } else {
            if (TextUtils.isEmpty(perPhone)) {
                UIUtils.showToastSafe("配送员电话不能为空！");
                return;
            }
        }
        String perAge = et_create_delivery_age.getText().toString().trim();
        // Sex is sent as a code: "1" when the field is empty or shows the male label, otherwise
        // "0". For example, an untouched field on a new courier sends "1".
        String perSex = "0";
        if (TextUtils.isEmpty(tv_create_delivery_sex.getText().toString().trim())) {
            perSex = "1";
        } else if (tv_create_delivery_sex.getText().toString().trim().equalsIgnoreCase("男")) {
            perSex = "1";
        }
        // Turns the shown store name back into an id by matching names in shopList. It defaults to
        // "0", which is also the id of the "all stores" entry added first to shopList. With
        // duplicate names, the last match wins.
        String shopId = "0";
        if (!TextUtils.isEmpty(tv_create_delivery_shop.getText().toString().trim())) {
            for (int i = 0; i < shopList.size(); i++) {
                if (tv_create_delivery_shop.getText().toString().trim().equalsIgnoreCase(shopList.get(i).shop_name)) {
                    shopId = shopList.get(i).shop_id;
                }
            }
        }
        // Create and update send the same form fields. Update also sends courierId and
        // oldHeadPicture, which holds the previous picture path only when a new photo was uploaded
        // and is empty otherwise.
        if (isCreate) {
            HashMap<String, String> params = CreateCourierRequest.CreateCourierRequest(username, password, HttpUrl.createcourierUrl,
                    shopId, perName, appName, appPassword, perPhone, headPicture, perAge, perSex);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.createcourierUrl, callback, MARK_CREATE_COURIER, this);
        } else {
            HashMap<String, String> params = UpdateCourierRequest.UpdateCourierRequest(username, password, HttpUrl.updatecourierUrl,
                    courierId, shopId, perName, appName, appPassword, perPhone, headPicture, perAge, perSex, oldHeadPicture);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.updatecourierUrl, callback, MARK_UPDATE_COURIER, this);
        }
    }

    /**
     * Shared handler for every request this screen sends. Each request passes its mark so that one
     * object can serve create, update, delete, shop list, courier info and upload settings.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, final int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object json, final int mark, final Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject json, final int mark) {
            switch (mark) {
                // After a successful create, the temporary picture folders are cleared and the
                // screen closes. The update and delete cases below do the same.
                case MARK_CREATE_COURIER:
                    UIUtils.showToastSafe("创建配送员成功！");
                    FileUtils.deleteDir(CreateDeliveryActivity.this);
                    SmallFileUtils.deleteDir(CreateDeliveryActivity.this);
                    if (isSdCardMounted()) {
                        deleteDirectory(getExternalFilesDir("").getPath() + "/MyPicture/");
                    } else {
                        deleteDirectory(getFilesDir().getPath() + "/MyPicture/");
                    }
                    finish();
                    break;
                case MARK_UPYUN_INFO:
                    UpyunInfoResponse upyunInfoResponse = new Gson().fromJson(json.toString(), UpyunInfoResponse.class);
                    bucketName = upyunInfoResponse.data.bucket_name;
                    formApiKey = upyunInfoResponse.data.form_api_key;
                    break;
                // Rebuilds shopList on each reply. It puts a synthetic "all stores" entry with id
                // "0" first, then the server rows, so position 0 in the store dialog is always
                // that entry.
                case MARK_SHOP_LIST:
                    shopNameResponse = new Gson().fromJson(json.toString(), GetShopNameListResponse.class);
                    shopList.clear();
                    allShopInfo = new GetShopNameListResponse().new ShopNameInfo();
                    allShopInfo.shop_id = "0";
                    allShopInfo.shop_name = "全部店铺";
                    shopList.add(allShopInfo);
                    shopList.addAll(shopNameResponse.data.rows);
                    break;
                case MARK_RESERVED:
                    break;
                // Keeps the courier's coordinates and then fills the form. showCourierInfo reads
                // shopList, so the store name appears only if the shop list reply came first.
                case MARK_COURIER_INFO:
                    GetCourierInfoResponse courierInfoResponse = new Gson().fromJson(json.toString(), GetCourierInfoResponse.class);
                    deliveryInfo = courierInfoResponse.data;
                    longitude = deliveryInfo.longitude;
                    latitude = deliveryInfo.latitude;
                    showCourierInfo();
                    break;

                case MARK_UPDATE_COURIER:
                    UIUtils.showToastSafe("配送员信息修改成功！");
                    FileUtils.deleteDir(CreateDeliveryActivity.this);
                    SmallFileUtils.deleteDir(CreateDeliveryActivity.this);
                    if (isSdCardMounted()) {
                        deleteDirectory(getExternalFilesDir("").getPath() + "/MyPicture/");
                    } else {
                        deleteDirectory(getFilesDir().getPath() + "/MyPicture/");
                    }
                    finish();
                    break;

                case MARK_DELETE_COURIER:
                    UIUtils.showToastSafe("配送员删除成功！");
                    FileUtils.deleteDir(CreateDeliveryActivity.this);
                    SmallFileUtils.deleteDir(CreateDeliveryActivity.this);
                    if (isSdCardMounted()) {
                        deleteDirectory(getExternalFilesDir("").getPath() + "/MyPicture/");
                    } else {
                        deleteDirectory(getFilesDir().getPath() + "/MyPicture/");
                    }
                    finish();
                    break;

                default:
                    break;
            }
        }

        // Non-success replies are passed to ActivityUtils.processingAccountFreeze with the raw
        // JSON. No per-mark handling is done here.
        @Override
        public void requestFailed(JSONObject json, final int mark) {
            ActivityUtils.processingAccountFreeze(CreateDeliveryActivity.this, json);
        }

        // A credential failure on any request opens the login screen without finishing this one.
        @Override
        public void requestPassWordError(final int mark) {
            startActivity(new Intent(CreateDeliveryActivity.this, LoginActivity.class));
        }
    };

    /**
     * Fetches one courier by id. The reply, tagged MARK_COURIER_INFO, sets deliveryInfo and fills
     * the form.
     */
    private void requestCourierInfo(String id) {
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.getcourierInfoUrl, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcourierInfoUrl, callback, MARK_COURIER_INFO, this);

    }

    /**
     * Uploads the locally saved photo under a fresh remote name. On success, it records the path
     * and chains straight into submitCourier, so save makes two network calls in sequence. The
     * loading dialog opened here is closed in both outcomes of the completion listener.
     */
    private void uploadPhoto() {
        showLoading();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date2 = new Date();
        String date = dateFormat.format(date2);
        String random = StringRandom.getRandomCharAndNum(19);
        // The remote name is an eight-digit yyyyMMdd date, a slash, the current milliseconds and
        // 19 random characters. The full key is uploadPathPrefix + remoteFileName + ".jpg".
        remoteFileName = date + "/" + System.currentTimeMillis() + random;
        UpProgressListener progressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(final long bytesWrite, final long contentLength) {
                // Integer percent of bytes sent. For example, 512 of 2048 bytes gives 51200 / 2048
                // = 25. The value is only logged.
                long percentage = bytesWrite * 100L / contentLength;
                Log.e("CreateDeliveryActivity", percentage + "%");
            }
        };
        UpCompleteListener upCompleteListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (isSuccess) {
                    headPicture = uploadPathPrefix + remoteFileName + ".jpg";
                    if (!isCreate) {
                        // When editing, the courier's earlier picture path is kept so that the
                        // update request can send it as oldHeadPicture.
                        oldHeadPicture = deliveryInfo.head_picture;
                    }
                    dismissDialog(loadingDialog);

                    submitCourier();
                } else {
                    dismissDialog(loadingDialog);
                    UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                }
                Log.e("CreateDeliveryActivity", isSuccess + ":" + result);
            }
        };
        // The local file is read from FileUtils.getSDPATH plus localPhotoName plus ".JPEG". That
        // is the same name onActivityResult passed to FileUtils.saveBitmap.
        UploadManager.getInstance().upload(uploadPathPrefix + remoteFileName + ".jpg", FileUtils.getSDPATH(this) + localPhotoName + ".JPEG", upCompleteListener, progressListener);
    }

    /**
     * Requests the store names. The MARK_SHOP_LIST reply fills shopList for the store dialog and
     * for the name-to-id lookup in submitCourier.
     */
    public void requestShopNameList() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getshopnamelistUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getshopnamelistUrl, callback, MARK_SHOP_LIST, this);
    }

    private File photoFile;
    private Uri photoUri;

    /**
     * Starts the camera with an output file in the MyPicture folder and remembers its path in
     * photoPath. The REQUEST_CODE_CAPTURE result reads the photo back from that path, since the
     * camera writes to the given file.
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        //1.指定存储路径 返回路径URI
        StringBuffer stringBuffer = new StringBuffer();
        if (isSdCardMounted()) {
            stringBuffer.append(getExternalFilesDir("").getPath() + "/MyPicture/");
        } else {
            stringBuffer.append(getFilesDir().getPath() + "/MyPicture/");
        }
        File pictureDir = new File(stringBuffer.toString());
        if (!pictureDir.exists()) {
            pictureDir.mkdirs();
        }
        // Each capture gets a new file named by the current milliseconds. Older captures remain
        // until the folder is removed on leave or after a successful request.
        photoFile = new File(pictureDir, String.valueOf(System.currentTimeMillis()) + ".jpg");
        photoPath = photoFile.getPath();
        Uri uri;
        // From Android N on, a FileProvider content URI is used and read access is granted to the
        // camera app. Older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), photoFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        //2.启动拍照
        startActivityForResult(intent, REQUEST_CODE_CAPTURE);
    }

    /**
     * Starts the gallery only if some app can handle the pick intent; otherwise a toast is shown.
     * The result comes back under the given request code.
     */
    public void pickImage(int requestPickImage) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, requestPickImage);
        } else {
            UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
        }
    }

    /**
     * Returns early if the list dialog is already showing, so a double tap opens only one.
     * Otherwise it inflates a new view and adapter every time, which resets any highlighted row,
     * and fills them from shopList or sexList according to selectingShop.
     */
    public void showSelectDialog() {
        if (selectDialog != null && selectDialog.isShowing()) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        listView = (ListView) view.findViewById(R.id.lv_diliveryman);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
        if (selectingShop) {
            dialog_name.setText("选择店铺");
            selectAdapter = new SelectAdapter(shopList);
        } else {
            dialog_name.setText("选择性别");
            selectAdapter = new SelectAdapter(sexList);
        }
        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setAdapter(selectAdapter);
        selectDialog = DialogUtils.BottonDialog(this, view);
        selectDialog.show();
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        deleteEnabled = prefs.getString("is_couriermanage_delete", "");
        updateEnabled = prefs.getString("is_couriermanage_update", "");
        updateEnabledAlt = prefs.getString("is_couriermanage_update", "");
        isCreate = prefs.getBoolean("isCreateDelivery", true);
        userId = prefs.getString("user_id", "");
        shopList = new ArrayList<>();
        sexList = new ArrayList<>();
        // The sex list is fixed at the male and female labels, in that order. Both SelectAdapter
        // and the sex code in submitCourier rely on these labels.
        sexOptions = new String[]{"男", "女"};
        for (int i = 0; i < sexOptions.length; i++) {
            sexList.add(sexOptions[i]);
        }
        // Shared by the upload key and the stored headPicture, so both point to the same remote
        // path.
        uploadPathPrefix = "/upload_files/image/";
        requestShopNameList();
        // In edit mode, the courier id comes from the "id" intent extra and is kept in courierId
        // for the update and delete requests.
        if (!isCreate) {
            courierId = getIntent().getStringExtra("id");
            requestCourierInfo(courierId);
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_delivery);
        ButterKnife.bind(this);
        if (isCreate) {
            mToolbar.setTitleText("新建配送员");
            mToolbar.setMenuText("保存");
        } else {
            // In edit mode, the toolbar menu text is set only when the is_couriermanage_update
            // preference is not "false". Create mode always shows the save text.
            if (!updateEnabled.equalsIgnoreCase("false")) {
                mToolbar.setMenuText("修改");
            }

            mToolbar.setTitleText("配送员详情");
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                // Leaving through the toolbar clears the same temporary picture folders as the
                // key-based back in onKeyDown, then finishes.
                FileUtils.deleteDir(CreateDeliveryActivity.this);
                SmallFileUtils.deleteDir(CreateDeliveryActivity.this);
                if (isSdCardMounted()) {
                    deleteDirectory(getExternalFilesDir("").getPath() + "/MyPicture/");
                } else {
                    deleteDirectory(getFilesDir().getPath() + "/MyPicture/");
                }
                finish();
            }

            @Override
            public void onMenuClick() {
                // In edit mode, saving is blocked until the courier details have loaded, because
                // later steps read deliveryInfo.
                if (!isCreate && deliveryInfo == null) {
                    UIUtils.showToastSafe("配送员信息加载中，请稍后");
                    return;
                }
                // A picked photo is uploaded first, and submitCourier then runs from the upload
                // callback. Without a new photo, the request is sent at once.
                if (!TextUtils.isEmpty(localPhotoName)) {
                    uploadPhoto();
                } else {
                    // Without a new photo, an edit keeps the courier's current picture path and a
                    // create sends an empty path. oldHeadPicture is cleared in both cases.
                    if (!isCreate) {
                        if (!TextUtils.isEmpty(deliveryInfo.head_picture)) {
                            headPicture = deliveryInfo.head_picture;
                        } else {
                            headPicture = "";
                        }
                    } else {
                        headPicture = "";
                    }
                    oldHeadPicture = "";
                    submitCourier();
                }
            }
        });
    }

    private String photoPath = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (data == null) {
                    return;
                }
                Uri uri = data.getData();
                if (uri != null) {
                    try {

                        // Turns the gallery URI into a file path, passes it through
                        // Bimp.revitionImageSize, saves the bitmap and shows it. An IOException is
                        // swallowed, leaving the earlier state in place.
                        String path = ImageUtil.getRealPathFromURI(this, uri);
                        Bitmap bitmap = Bimp.revitionImageSize(path);
                        // The local name is the file name without folder or extension. For
                        // example, ".../MyPicture/1234.jpg" gives "1234". uploadPhoto later
                        // rebuilds the saved file path from this name.
                        localPhotoName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                        FileUtils.saveBitmap(bitmap, "" + localPhotoName, this);
                        iv_create_delivery_photo.setImageBitmap(bitmap);
                    } catch (IOException e) {

                    }
                }
                break;
            case REQUEST_CODE_CAPTURE:
                try {

                    // Reads the capture from photoPath, which takePhoto set before starting the
                    // camera. The rest matches the gallery branch.
                    Bitmap bitmap = Bimp.revitionImageSize(photoPath);
                    localPhotoName = photoPath.substring(photoPath.lastIndexOf("/") + 1, photoPath.lastIndexOf("."));
                    FileUtils.saveBitmap(bitmap, "" + localPhotoName, this);
                    iv_create_delivery_photo.setImageBitmap(bitmap);
                } catch (IOException e) {

                }
                break;

        }
    }

    /**
     * Views bound by ButterKnife.bind in initView. They are null before that call.
     */
    @BindView(R.id.ll_create_delivery_photo)
    LinearLayout ll_create_delivery_photo;
    @BindView(R.id.iv_create_delivery_photo)
    ImageView iv_create_delivery_photo;
    @BindView(R.id.et_create_delivery_name)
    EditText et_create_delivery_name;
    @BindView(R.id.et_create_delivery_app_name)
    EditText et_create_delivery_app_name;
    @BindView(R.id.et_create_delivery_app_password)
    EditText et_create_delivery_app_password;
    @BindView(R.id.et_create_delivery_phone)
    EditText et_create_delivery_phone;
    @BindView(R.id.et_create_delivery_age)
    EditText et_create_delivery_age;
    @BindView(R.id.ll_create_delivery_select_sex)
    LinearLayout ll_create_delivery_select_sex;
    @BindView(R.id.tv_create_delivery_sex)
    TextView tv_create_delivery_sex;
    @BindView(R.id.ll_create_delivery_select_shop)
    LinearLayout ll_create_delivery_select_shop;
    @BindView(R.id.tv_create_delivery_shop)
    TextView tv_create_delivery_shop;
    @BindView(R.id.ll_delete_delivery)
    LinearLayout ll_delete_delivery;
    @BindView(R.id.tv_delete_delivery)
    TextView tv_delete_delivery;

    @BindView(R.id.ll_delivery_else)
    LinearLayout ll_delivery_else;
    @BindView(R.id.ll_delivery_total)
    LinearLayout ll_delivery_total;
    @BindView(R.id.tv_delivery_total)
    TextView tv_delivery_total;
    @BindView(R.id.ll_delivery_success)
    LinearLayout ll_delivery_success;
    @BindView(R.id.tv_delivery_success)
    TextView tv_delivery_success;
    @BindView(R.id.ll_delivery_failed)
    LinearLayout ll_delivery_failed;
    @BindView(R.id.tv_delivery_failed)
    TextView tv_delivery_failed;
    @BindView(R.id.ll_delivery_list)
    LinearLayout ll_delivery_list;
    @BindView(R.id.ll_edit_delivery_location)
    LinearLayout ll_edit_delivery_location;

    @OnClick({R.id.ll_create_delivery_select_sex, R.id.ll_create_delivery_select_shop, R.id.ll_create_delivery_photo,
            R.id.ll_edit_delivery_location, R.id.ll_delete_delivery})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_create_delivery_photo:
                showPhotoDialog();
                break;
            case R.id.ll_create_delivery_select_shop:
                // A tap on the store row does nothing until the shop list has arrived.
                if (shopList == null || shopList.size() <= 0) {
                } else {
                    selectingShop = true;
                    showSelectDialog();
                }
                break;
            case R.id.ll_create_delivery_select_sex:
                selectingShop = false;
                showSelectDialog();
                break;
            case R.id.ll_edit_delivery_location:
                // Opens the courier location screen with the loaded courier's name and id. It
                // reads deliveryInfo, which is set only once courier details have loaded.
                Intent intent = new Intent(this, CourierLocationActivity.class);
                intent.putExtra("name", deliveryInfo.name);
                intent.putExtra("id", deliveryInfo.id);
                startActivity(intent);
                break;
            case R.id.ll_delete_delivery:
                showDeleteDialog();
                break;
            case R.id.tv_photograph:
                // The camera needs read, write and camera permission. If any is missing, a hint is
                // shown and all three are requested. Because the result handler acts only on
                // REQUEST_CODE_PERMISSIONS, the user taps again after granting.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    showPermissionTips();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_CODE_PHOTO_PERMISSIONS);
                }
                // The photo dialog is closed on every path, whether the camera starts or the
                // permission prompt appears.
                photoDialog.dismiss();
                break;
            case R.id.tv_map_depot:
                // The gallery needs only the two storage permissions. It follows the same
                // hint-and-request path as the camera when they are missing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickImage(REQUEST_PICK_IMAGE);
                } else {
                    showPermissionTips();
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_PHOTO_PERMISSIONS);
                }
                photoDialog.dismiss();
                break;
            case R.id.tv_cancel:
                photoDialog.dismiss();
                break;
            case R.id.tv_confirm:
                // Writes the highlighted value into the store or sex field, according to
                // selectingShop.
                selectDialog.cancel();
                if (selectingShop) {
                    tv_create_delivery_shop.setText(selectedValue);
                } else {
                    tv_create_delivery_sex.setText(selectedValue);
                }
                break;
            case R.id.tv_exit:
                selectDialog.cancel();
                break;
            default:
                break;
        }
    }

    protected String[] requiredPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private boolean permissionGranted = true;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (int i = 0; i < listView.getChildCount(); i++) {
            View childAt = listView.getChildAt(i);
            if (((DiliverymanHolder) childAt.getTag()).position == position) {
                ((ImageView) childAt.findViewById(R.id.tv_select_border)).setBackgroundResource(R.mipmap.selected);
                selectedValue = ((TextView) childAt.findViewById(R.id.tv_diliveryman_name)).getText().toString().trim();
            } else {
                ((ImageView) childAt.findViewById(R.id.tv_select_border)).setBackgroundResource(R.mipmap.select);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            FileUtils.deleteDir(this);
            SmallFileUtils.deleteDir(this);
            if (isSdCardMounted()) {
                deleteDirectory(getExternalFilesDir("").getPath() + "/MyPicture/");
            } else {
                deleteDirectory(getFilesDir().getPath() + "/MyPicture/");
            }
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        dismissTipsDialog();
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (!allPermissionsGranted(grantResults)) {
                showPermissionDenied();
                permissionGranted = false;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Rebuilt by every showSelectDialog call. selectedValue keeps the last highlighted row's text
     * until the next highlight.
     */
    private ListView listView;
    private SelectAdapter selectAdapter;
    private Dialog selectDialog;
    private String selectedValue;

    /**
     * Created empty in initData and refilled on each shop list reply. Its first entry is then the
     * "all stores" entry with id "0".
     */
    private ArrayList<GetShopNameListResponse.ShopNameInfo> shopList;
    private GetShopNameListResponse.ShopNameInfo allShopInfo;

    /**
     * Renders the rows of the select dialog. getView reads rows from shopList or sexList directly,
     * using the same selectingShop flag that chose the list passed to the constructor.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private GetShopNameListResponse.ShopNameInfo selectedShop;

        public SelectAdapter(Collection<?> mList) {
            super(mList);
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            DiliverymanHolder holder;
            if (selectingShop) {
                // Holds the store for the row being bound. It is used only when store names are
                // shown.
                selectedShop = shopList.get(position);
            }
            if (view == null) {
                holder = new DiliverymanHolder();
                view = View.inflate(CreateDeliveryActivity.this, R.layout.item_select_diliveryman, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_diliveryman_name);
                holder.borderView = (ImageView) view.findViewById(R.id.tv_select_border);
                view.setTag(holder);
            } else {
                holder = (DiliverymanHolder) view.getTag();
            }
            if (selectingShop) {
                holder.nameView.setText(selectedShop.shop_name);
            } else {
                holder.nameView.setText(sexList.get(position));
            }
            // Every bind shows the unselected icon. Any highlight comes only from onItemClick, so
            // a recycled row loses it when scrolled.
            holder.borderView.setBackgroundResource(R.mipmap.select);
            // onItemClick matches this stored position against the tapped position to find the
            // right visible row.
            holder.position = position;
            return view;
        }
    }

    /**
     * Row holder kept in each row view's tag. It caches the name and border views and the list
     * position they were last bound to.
     */
    public class DiliverymanHolder {
        TextView nameView;
        ImageView borderView;
        private int position;
    }
}
