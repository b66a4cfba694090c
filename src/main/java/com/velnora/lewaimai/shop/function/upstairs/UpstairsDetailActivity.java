/*
 * Shows one delivery order in detail and lets the user act on it. onCreate reads the saved
 * credentials and the order id, initView binds the layout, and loadOrderDetail posts a request
 * whose JSON reply reaches requestCallback under mark MARK_LOAD_DETAIL. That reply is parsed into
 * tongchengDetail and drawn by bindOrderDetail: goods grouped by pocket, contact and privacy
 * rules, status sections, income, exception notes, upstairs-delivery rows and the delivery photo.
 * Taps in onClick either post further requests through the same callback, which then reloads the
 * detail or finishes, or open other screens with request code 0, whose OK result triggers a reload
 * in onActivityResult. The photo flow chains showCameraDialog, the camera or gallery, Crop,
 * uploadImage and updateOrderPhoto through onActivityResult, and most click handlers read
 * tongchengDetail.data, so they expect a detail to have loaded first.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.soundcloud.android.crop.Crop;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.takeout.SetOrderFailRequest;
import com.velnora.lewaimai.shop.bean.takeout.UpdatePhotoRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.bean.tongcheng.TongChengDetail;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.function.qucan.ExceptionUpNewActivity;
import com.velnora.lewaimai.shop.function.takeout.CourierLocationActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongDeliveyLoationActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Passing this to setOnClickListener and overriding onClick, initView and initData rely on
 * BaseActivity supplying the click-listener contract and those hooks.
 */
public class UpstairsDetailActivity extends BaseActivity   {

    /**
     * pocketListLayout receives the pocket headers, the goods rows and the packing-fee row.
     * bindOrderDetail clears it on every bind, so a reload replaces the rows instead of appending
     * to them.
     */
    private LinearLayout contentLayout, pocketListLayout;
    private View rootView,buttonsLayout;
    private TextView orderDateText, shopNameText, shopAddressText, customerNameText, customerPhoneText, hidePhoneText,orderAddressText, orderNumText, shopPhoneText, totalPriceText, orderStatusText,orderOutText,restaurantNumberText,menuText,
                                   deliveryNameText, deliveryPhoneText, jiedanTimeText, pickTimeText, songdaTimeText, failedReasonText, memoText, pickStatusText,priceNameText,wantTimeText;
    private View backView, shopRouteView, orderRouteView, callPhoneView, callShopPhoneView;
    private Button succeedButton, failButton,grabButton,qucanButton,cardButton;
    private ImageView fromTypeImage,uploadImageView,uploadDeleteIcon,upstairsUseIcon,cashOnDeliveryIcon;

    /**
     * loadingDialog covers the detail load and the card and delivered submits, and deliveryDialog
     * covers the fail request. Every error path dismisses whichever of the three is showing, so no
     * spinner is left over the screen.
     */
    private LoadingDialog loadingDialog, secondaryDialog, deliveryDialog;
    /**
     * onCreate fills username and password from shared preferences with "" as the default, and
     * they are sent with the detail, fail and photo requests.
     */
    private String username, password, orderType;
    /**
     * Filled from the "orderId" intent extra in onCreate. The detail, card and pickup requests use
     * it, while the delivered and bind actions send tongchengDetail.data.id instead.
     */
    public String orderId;
    private LinearLayout jiedanInfo1Layout, jiedanInfo2Layout, pickInfoLayout, songdaInfoLayout,upInfoLayout,upSubmitLayout,upNameLayout,bindTimeLayout, failedReasonLayout,paymentLayout,qucanLayout,upSongdaLayout, pickStatusLayout, beiImgLayout, memoLayout, shopIncomeLayout, cardLayout,exceptionLayout,submitLayout,upBindLayout,remarkImagesLayout;
    private EditText reasonEdit;
    /**
     * Set by bindOrderDetail to tongchengDetail.data. The two route buttons test it for null to
     * tell whether a detail has loaded yet.
     */
    private TongChengDetail.TongchengDetailInfo detailInfo;
    /**
     * Prefix for relative image paths returned by the server. The remark images always get it, and
     * the delivery photo gets it only when its path does not start with "http".
     */
    private String imageBaseUrl = "http://img.shop.example";
    private SharedPreferences sharedPrefs;
    private TongChengDetail tongchengDetail;
    private Gson gson;
    private DecimalFormat priceFormat;

    /**
     * string接口回调对象
     */
    private BaseCallBack requestCallback = new BaseCallBack() {


        // On a network error every showing dialog is dismissed and no message is shown. The try
        // block keeps a failing dismiss from escaping the callback.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (secondaryDialog != null && secondaryDialog.isShowing()) {
                    secondaryDialog.dismiss();
                }
                if (deliveryDialog != null && deliveryDialog.isShowing()) {
                    deliveryDialog.dismiss();
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void requestSuccess(JSONObject object, int mark) {
            // Each case matches one of the mark constants declared below. Some cases reload the
            // detail so the screen reflects the new state, and others close the screen.
            switch (mark) {
                case MARK_LOAD_DETAIL:
                    try {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                    // The whole response is parsed with the shared Gson instance. A null result
                    // returns before bindOrderDetail runs, so the views keep whatever they showed
                    // before.
                    tongchengDetail = gson.fromJson(object.toString(), TongChengDetail.class);
                    if (tongchengDetail == null) {
                        return;
                    }
                    bindOrderDetail();
                    break;
                    case MARK_SECONDARY_DIALOG:
                    try {
                        if (secondaryDialog != null && secondaryDialog.isShowing()) {
                            secondaryDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                    // Returns RESULT_OK to the caller before closing, so a caller waiting on a
                    // result can refresh its own list.
                    UIUtils.showToastSafe("操作成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case MARK_FAIL_ORDER:
                    try {
                        if (deliveryDialog != null && deliveryDialog.isShowing()) {
                            // deliveryDialog is the spinner that setOrderFail showed for this
                            // request.
                            deliveryDialog.dismiss();
                        }
                    } catch (Exception ex) {
                    }
                    UIUtils.showToastSafe("操作成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case MARK_ORDER_DONE:
                    if (deliveryDialog != null && deliveryDialog.isShowing()) {
                        deliveryDialog.dismiss();
                    }
                    UIUtils.showToastSafe("操作成功！");
                    // Writes the two refresh flags into shared preferences as true and then closes
                    // without calling setResult.
                    sharedPrefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    sharedPrefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                case MARK_UPLOAD_PHOTO:
                    UIUtils.showToastSafe("上传成功！");
                    loadOrderDetail();
                    break;

                case MARK_CONFIRM_RECEIVED:
                    UIUtils.showToastSafe("确认收到！");
                    // orderType is set to "1" before the reload so the rebuilt screen sees the
                    // confirmed state.
                    orderType = "1";
                    loadOrderDetail();
                    break;
                case MARK_TRANSFER_ORDER:
                    UIUtils.showToastSafe("转单操作成功！");
                    // Sets the refresh flag and leaves through onBackPressed rather than finish,
                    // so any back handling of the base class runs.
                    sharedPrefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    onBackPressed();
                    break;
                case MARK_SET_DONE:
                    UIUtils.showToastSafe("操作成功！");
                    sharedPrefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    // Sets the refresh flag but stays on the screen and reloads the detail.
                    loadOrderDetail();
                    break;
                case MARK_GRAB_ORDER:
                    UIUtils.showToastSafe("抢单成功！");
                    loadOrderDetail();
                    break;
                case MARK_PICKUP_MEAL:
                    UIUtils.showToastSafe("取餐成功！");
                    // Closes right after the pickup succeeds. submitQucan shows no dialog, so none
                    // needs dismissing here.
                    finish();
                    break;
                case MARK_GRAB_CARD:
                    // Dismisses the loadingDialog that submitCard showed before closing.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("抢单成功！");
                    finish();
                    break;
                case MARK_SONGDA:
                    // Dismisses the loadingDialog that submitSongda showed. The reload then
                    // redraws the upstairs rows for the new delivery status.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("设置成功！");
                    loadOrderDetail();
                    break;
                // This case is chosen by response mark 5, the value REQUEST_SELECT_PIC holds, and
                // it reloads the detail after the toast.
                case REQUEST_SELECT_PIC:
                    UIUtils.showToastSafe("取货成功！");
                    loadOrderDetail();
                    break;
                case MARK_BIND:
                    // bindUpstairs shows no dialog itself, so this only dismisses loadingDialog if
                    // an earlier request left it showing.
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    UIUtils.showToastSafe("绑定成功！");
                    loadOrderDetail();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (secondaryDialog != null && secondaryDialog.isShowing()) {
                    secondaryDialog.dismiss();
                }
                if (deliveryDialog != null && deliveryDialog.isShowing()) {
                    deliveryDialog.dismiss();
                }
            } catch (Exception ex) {
            }
            startActivity(new Intent(UpstairsDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject object, int mark) {
            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (secondaryDialog != null && secondaryDialog.isShowing()) {
                    secondaryDialog.dismiss();
                }
                if (deliveryDialog != null && deliveryDialog.isShowing()) {
                    deliveryDialog.dismiss();
                }
            } catch (Exception ex) {
            }
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void requstJsonError(Object jsonString, int mark, Exception e) {

            try {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (secondaryDialog != null && secondaryDialog.isShowing()) {
                    secondaryDialog.dismiss();
                }
                if (deliveryDialog != null && deliveryDialog.isShowing()) {
                    deliveryDialog.dismiss();
                }
            } catch (Exception ex) {
            }
        }
    };
    /**
     * Response marks sent with each request and echoed back to requestCallback. Every value used
     * as a mark with requestCallback must stay distinct, or two requests would share one branch.
     */
    private static final int MARK_LOAD_DETAIL = 1;
    private static final int MARK_SECONDARY_DIALOG = 2;
    private static final int MARK_FAIL_ORDER = 3;
    private static final int MARK_TRANSFER_ORDER = 44;

    private static final int MARK_ORDER_DONE = 4;
    private static final int REQUEST_SELECT_PIC = 5;
    private static final int MARK_SET_DONE = 6;
    private static final int MARK_CONFIRM_RECEIVED = 7;
    private static final int MARK_GRAB_ORDER = 55;
    private static final int MARK_PICKUP_MEAL = 78;
    private static final int MARK_GRAB_CARD = 599;
    private static final int MARK_SONGDA = 600;
    private static final int MARK_BIND = 601;
    /**
     * Set when the delete icon is tapped. While it is true, a tap on the photo opens the camera
     * dialog instead of the viewer. bindOrderDetail resets it to false on every bind.
     */
    private boolean imageDeleted = false;

    /**
     * Activity request codes live apart from the response marks. The camera uses 4, the gallery 5,
     * the crop screen returns 6709, and the child screens opened from onClick use 0.
     */
    public static final int REQUEST_TAKE_PHOTO = 4;
    private static final int REQUEST_CROP_PHOTO = 5;
    private File photoFile;//拍照照片
    /**
     * Camera target URI, which becomes a FileProvider content URI on API 24 and above, or the
     * picked gallery image. Either way it is the source URI handed to Crop.
     */
    private Uri photoUri;
    private static final int MARK_UPLOAD_PHOTO = 99;
    /**
     * Crop destination. It is created once on first need and then reused, so each later crop
     * overwrites the same file before its path is uploaded.
     */
    private Uri outputUri;
    private static final int PERMISSION_REQUEST_CODE = 122;
    /**
     * Local path of the cropped image, taken from outputUri and passed to uploadImage.
     */
    private String capturedPath;//裁剪后的照片路径
    /**
     * First part of the remote object key. uploadImage appends a date folder and a unique file
     * name to it.
     */
    private String uploadPathPrefix = "/upload_files/image/";
    /**
     * Key of the upload in progress. It is kept in a field because the completion listener reads
     * it after the upload finishes.
     */
    private String uploadedImagePath;
    private Dialog centerDialog;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TextView exceptionInfoText,exceptionAccountText,exceptionTimeText,expendText,platformFeeText,shopIncomeText,totalIncomeText,priceText,submitTimeText,upSubmitTimeText,upNameText,upBindTimeText,bindText,songdaNotifyText,songdaButton;

    /**
     * Takes the part of the number before the first "_", "," or "转", checked in that order. For
     * example "12345转67" becomes "12345", and "123_456,7" splits on "_" first and becomes "123".
     * An empty number only shows a toast.
     */
    private void dialPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }
        if (phoneNum.contains("_")) {
            String[] number = phoneNum.split("_");
            phoneNum = number[0];
        } else if (phoneNum.contains(",")) {
            String[] number = phoneNum.split(",");
            phoneNum = number[0];
        } else if(phoneNum.contains("转")){
            String[] number =phoneNum.split("转");
            phoneNum = number[0];}
            // ACTION_DIAL opens the dialer with the number filled in, so no call permission is
            // needed and the user still confirms the call.
            Uri uri = Uri.parse("tel:" + phoneNum);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);

        }





    /**
     * Reloads the credentials from shared preferences only while password is empty. Unlike
     * onCreate it uses null as the default, so missing keys leave the fields null.
     */
    private void loadCredentials() {

        if (TextUtils.isEmpty(password)) {
            sharedPrefs = BaseApplication.getSharedPrefs();
            username = sharedPrefs.getString("username", null);
            password = sharedPrefs.getString("password", null);
        }
    }


    private Uri createPhotoUri() {
        String name = System.currentTimeMillis() + ".jpg";
        if (isSdCardMounted()) {
            File cachePicFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
            return Uri.fromFile(cachePicFile);
        } else {
            File cacheFile = new File(getFilesDir(), name);
            return  Uri.fromFile(cacheFile);
        }
    }

    /**
     * Builds a MyPicture folder on external storage, or under the system root when external
     * storage is not mounted, and creates the folder if it is missing. It returns the path for a
     * new timestamp-named jpg without creating the file itself.
     */
    private String createPhotoPath() {
        StringBuffer path = new StringBuffer();
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            path.append(Environment.getExternalStorageDirectory() + "/MyPicture/");
        } else {
            path.append(Environment.getRootDirectory().getPath() + "/MyPicture/");
        }
        File file = new File(path.toString());
        if (!file.exists()) {
            file.mkdirs();
        }
        File photoFile = new File(path.toString(), System.currentTimeMillis() + ".jpg");
        return photoFile.getPath();
    }

    private Uri resolveImageUri(Intent data) {
        Uri returnUri = data.getData();
        String type = data.getType();
        // 图库返回file路径时，转换为content uri
        if (returnUri.getScheme().equals("file") && type.contains("image/") ) {
            String path = returnUri.getEncodedPath();
            if (path != null) {
                // The encoded path is decoded so that escaped characters match the DATA column
                // value stored in MediaStore.
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(").append(
                        MediaStore.Images.ImageColumns.DATA).append("=").append(
                        "?").append(")");
                // Looks up the _ID of rows whose DATA column equals the path. The selection
                // argument is bound through "?" rather than pasted into the query.
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.ImageColumns._ID },
                        buff.toString(), new String[] { path }, null);
                int index = 0;
                // If several rows match, the loop keeps the last row's id. An index that stays 0
                // means nothing matched.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    index = cur.getInt(index);
                }
                cur.close();
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    if (u != null) {
                        return u;
                    }
                }
            }
        }
        return returnUri;
    }

    /**
     * True only when the external storage state is MEDIA_MOUNTED.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }
    /**
     * 检查摄像和存储权限
     *
     */
    private boolean checkCameraPermissions() {
        // Asks for all three permissions when both storage permissions are denied or the camera is
        // denied. One granted storage permission together with the camera is enough to pass.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
            // Returning false makes openCamera and openGallery do nothing on this tap, so the user
            // taps again after granting.
            return false;
        }
        return true;
    }
    /**
     * Does nothing without an orderId. Each call creates a new LoadingDialog, except while the
     * activity is finishing, so no window is shown on a closing screen. Any exception is swallowed
     * and leaves the screen unchanged.
     */
    private void loadOrderDetail() {
        try {
            if (orderId != null)
            {
                if (!isFinishing())
                {
                    loadingDialog = new LoadingDialog(this, "正在加载，请稍等...");
                    loadingDialog.show();
                }
                // The reply to this request is routed to the MARK_LOAD_DETAIL branch of
                // requestCallback.
                String url= HttpUrl.Tongcheng_detail;
                HashMap<String, String> params = NormalIDRequest
                        .NormalIDRequest(username, password, url,orderId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                        url,requestCallback, MARK_LOAD_DETAIL,UpstairsDetailActivity.this);


            }
        } catch (Exception ex) {
        }
    }
    /**
     * 设置订单为失败
     */
    private void setOrderFail(String reason) {
        // The reason always comes from the fail dialog and is non-empty. deliveryDialog is shown
        // here and dismissed by the MARK_FAIL_ORDER branch or by the error callbacks.
        try {
            deliveryDialog = new LoadingDialog(this, "正在设置，请稍等…");
            deliveryDialog.show();

            String url = HttpUrl.Tongcheng_fail;
            // The last argument is passed as an empty string.
            HashMap<String, String> params = SetOrderFailRequest
                    .SetOrderFailRequest2(username, password, url, orderId, reason,"");
            OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                    url,requestCallback, MARK_FAIL_ORDER,UpstairsDetailActivity.this);
        } catch (Exception ex) {
        }
    }
    /**
     * Draws the whole screen from tongchengDetail. When data is null nothing is touched, so the
     * views keep their earlier content.
     */
    private void bindOrderDetail() {
        detailInfo = tongchengDetail.data;
        if (detailInfo != null) {
            if (detailInfo.order_date != null) {
                orderDateText.setText(detailInfo.order_date);
            }

            //商品列表
            ArrayList<GoodsData> goods = new Gson().fromJson(tongchengDetail.data.order_item,
                    new TypeToken<ArrayList<GoodsData>>(){}.getType());
            // Clears the previous goods rows so a reload does not stack a second copy under the
            // first.
            pocketListLayout.removeAllViews();
            pocketListLayout.removeAllViews();
            GoodsData goodsData;

            // Collects the distinct non-empty pocket ids in first-seen order. Goods with ids "1",
            // "2", "1" and "" give ["1","2"].
            ArrayList<String> pocketIDs = new ArrayList<>();
            for (int i = 0; i < goods.size(); i++) {
                if (!TextUtils.isEmpty(goods.get(i).pocket_id) && !pocketIDs.contains(goods.get(i).pocket_id)) {
                    pocketIDs.add(goods.get(i).pocket_id);
                }
            }
            // With no ids at all, a placeholder "1" is added so the single-list branch below is
            // taken.
            if (pocketIDs.size() == 0) {
                pocketIDs.add("1");
            }
            // With two or more pockets, header N reads "口袋N" and lists the goods whose pocket_id
            // equals the text of N. For ids ["1","2"], header 口袋1 shows the goods with "1" and
            // header 口袋2 the goods with "2". Goods with an empty pocket_id get no row in this
            // branch.
            if (pocketIDs.size() > 1) {
                for (int i = 0; i < pocketIDs.size(); i++) {
                    View pocketView = UIUtils.inflate(R.layout.item_pocket2);
                    TextView pocketName = (TextView) pocketView.findViewById(R.id.tv_pocket_name);
                    pocketName.setText("口袋" + (i + 1));
                    pocketListLayout.addView(pocketView);
                    for (int j = 0; j < goods.size(); j++) {
                        if (((i + 1) + "").equals(goods.get(j).pocket_id)) {
                            goodsData = goods.get(j);
                            View layout = View.inflate(this, R.layout.itme_order_detail2, null);
                            TextView foodName = (TextView) layout.findViewById(R.id.tv_food_name);
                            foodName.setText(goodsData.name);
                            TextView unit=(TextView)layout.findViewById(R.id.tv_unit);
                            TextView number=(TextView)layout.findViewById(R.id.tv_number);
                            // With a price and unit of 12 and 份 the row shows "12元/份" and "x2".
                            // Without a price the unit view shows "x2份" and the number view is
                            // hidden.
                            if (!TextUtils.isEmpty(goodsData.price)) {
                                if (!TextUtils.isEmpty(goodsData.unit)) {
                                    unit.setText(goodsData.price + "元/" + goodsData.unit);
                                } else {
                                    unit.setText(goodsData.price + "元");
                                }
                                number.setText("x" + goodsData.num);
                            } else {
                                unit.setVisibility(View.VISIBLE);
                                unit.setText("x" + goodsData.num + goodsData.unit);
                                number.setVisibility(View.GONE);
                            }
                            pocketListLayout.addView(layout);
                        }
                    }
                }
            }
            else {
                // With a single pocket, or none, every good is listed in order with no header.
                for (int i = 0; i < goods.size(); i++) {
                    goodsData = goods.get(i);
                    View layout = View.inflate(this, R.layout.itme_order_detail2, null);
                    TextView foodName = (TextView) layout.findViewById(R.id.tv_food_name);
                    foodName.setText(goodsData.name);
                    TextView unit=(TextView)layout.findViewById(R.id.tv_unit);
                    TextView number=(TextView)layout.findViewById(R.id.tv_number);
                    if (!TextUtils.isEmpty(goodsData.price)) {
                        if (!TextUtils.isEmpty(goodsData.unit)) {
                            unit.setText(goodsData.price + "元/" + goodsData.unit);
                        } else {
                            unit.setText(goodsData.price + "元");
                        }
                        number.setText("x" + goodsData.num);
                    } else {
                        unit.setVisibility(View.VISIBLE);
                        unit.setText("x" + goodsData.num + goodsData.unit);
                        number.setVisibility(View.GONE);
                    }
                    pocketListLayout.addView(layout);
                }
            }
            // 打包费订单详情显示 start
            if (!TextUtils.isEmpty(detailInfo.shop_dabao_money)) {
                GoodsData data = new GoodsData();
                data.name = "商家应得打包费";
                data.num = "1";
                data.price = detailInfo.shop_dabao_money;
                data.unit = "份";
                View dabao_view = View.inflate(this, R.layout.itme_order_detail2, null);
                TextView foodName = (TextView) dabao_view.findViewById(R.id.tv_food_name);
                foodName.setText(data.name);
                TextView unit = (TextView) dabao_view.findViewById(R.id.tv_unit);
                TextView number = (TextView) dabao_view.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(data.price)) {
                    if (!TextUtils.isEmpty(data.unit)) {
                        unit.setText(data.price + "元/" + data.unit);
                    } else {
                        unit.setText(data.price + "元");
                    }
                    number.setText("x" + data.num);
                } else {
                    unit.setVisibility(View.VISIBLE);
                    unit.setText("x" + data.num + data.unit);
                    number.setVisibility(View.GONE);
                }
                pocketListLayout.addView(dabao_view);

            }
            // 打包费订单详情显示 end

            shopNameText.setText(tongchengDetail.data.shop_name);
            shopAddressText.setText(tongchengDetail.data.shop_address);
            customerNameText.setText(tongchengDetail.data.customer_name);

            wantTimeText.setText(tongchengDetail.data.delivery_time);
            orderAddressText.setText(tongchengDetail.data.address);

            // Without an extension the plain phone is shown. With one, the text becomes phone +
            // "转" + extension, which the call dialog later trims back to the part before "转".
            if (TextUtils.isEmpty(tongchengDetail.data.customer_phone_ext)) {
                customerPhoneText.setText(tongchengDetail.data.customer_phone);
                customerNameText.setText(tongchengDetail.data.customer_name + " " + tongchengDetail.data.customer_phone);
                // When is_show_privacy_phone is "1", a non-empty privacy_phone replaces the real
                // number. An empty one hides the name, the phone and the call button, shows the
                // hidden-phone note and replaces the address text.
                if (!TextUtils.isEmpty(tongchengDetail.data.is_show_privacy_phone) && tongchengDetail.data.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(tongchengDetail.data.privacy_phone)) {
                        customerPhoneText.setText(tongchengDetail.data.privacy_phone);
                        customerNameText.setText(tongchengDetail.data.customer_name + " " + tongchengDetail.data.privacy_phone);
                    } else {
                        customerNameText.setVisibility(View.GONE);
                        customerPhoneText.setVisibility(View.GONE);
                        callPhoneView.setVisibility(View.GONE);
                        hidePhoneText.setVisibility(View.VISIBLE);
                        orderAddressText.setText("为保护客户隐私地址已隐藏");
                    }
                }
            } else {
                customerPhoneText.setText(tongchengDetail.data.customer_phone + "转" + tongchengDetail.data.customer_phone_ext);
                customerNameText.setText(tongchengDetail.data.customer_name + " " + tongchengDetail.data.customer_phone + "转" + tongchengDetail.data.customer_phone_ext);
                if (!TextUtils.isEmpty(tongchengDetail.data.is_show_privacy_phone) && tongchengDetail.data.is_show_privacy_phone.equals("1")) {
                    if (!TextUtils.isEmpty(tongchengDetail.data.privacy_phone)) {
                        customerPhoneText.setText(tongchengDetail.data.privacy_phone);
                        customerNameText.setText(tongchengDetail.data.customer_name + " " + tongchengDetail.data.privacy_phone);
                    } else {
                        customerNameText.setVisibility(View.GONE);
                        customerPhoneText.setVisibility(View.GONE);
                        callPhoneView.setVisibility(View.GONE);
                        hidePhoneText.setVisibility(View.VISIBLE);
                        orderAddressText.setText("为保护客户隐私地址已隐藏");
                    }
                }
            }
            orderNumText.setText(tongchengDetail.data.order_num);

            // A pay type containing "货到付款" labels the price as the amount to collect and shows it
            // in red. Any other non-empty pay type shows it in grey as the order amount, and an
            // empty one hides the payment row.
            if (!TextUtils.isEmpty(tongchengDetail.data.pay_type)) {
                if (tongchengDetail.data.pay_type.contains("货到付款")) {
                    paymentLayout.setVisibility(View.VISIBLE);
                    cashOnDeliveryIcon.setVisibility(View.VISIBLE);
                    priceNameText.setText("应收金额");
                    totalPriceText.setTextColor(0xffff0000);
                    cashOnDeliveryIcon.setImageResource(R.mipmap.icon_huodaofukuan);
                }else {
                    paymentLayout.setVisibility(View.VISIBLE);
                    priceNameText.setText("订单金额");
                    cashOnDeliveryIcon.setVisibility(View.VISIBLE);
                    cashOnDeliveryIcon.setImageResource(R.mipmap.yiwancheng);
                    totalPriceText.setTextColor(0xff333333);
                }
            }else {
                paymentLayout.setVisibility(View.GONE);
                cashOnDeliveryIcon.setVisibility(View.GONE);
            }


            shopPhoneText.setText(tongchengDetail.data.shop_phone);
            totalPriceText.setText("¥" + tongchengDetail.data.total_price);

            deliveryNameText.setText(tongchengDetail.data.courier_name);
            deliveryPhoneText.setText(tongchengDetail.data.courier_phone);
            jiedanTimeText.setText(tongchengDetail.data.courier_time);
            pickTimeText.setText(tongchengDetail.data.pickup_time);

            orderOutText.setText(tongchengDetail.data.third_out_trade_no);

            // from_type codes pick the source logo. "1", "2" and "8" each have their own logo,
            // "0", "3" and "4" share one, and any other value gets the generic logo.
            if (tongchengDetail.data.from_type.equals("1")) {
                fromTypeImage.setImageResource(R.mipmap.logo_meituan_big_new);
            }else if (tongchengDetail.data.from_type.equals("2")) {
                fromTypeImage.setImageResource(R.mipmap.logo_eleme_big_new);
            }else if(tongchengDetail.data.from_type.equals("0")||tongchengDetail.data.from_type.equals("3")||tongchengDetail.data.from_type.equals("4")){
                fromTypeImage.setImageResource(R.mipmap.timepicker);
            }else if(tongchengDetail.data.from_type.equals("8")){
                fromTypeImage.setImageResource(R.mipmap.dy);
            }else {
                fromTypeImage.setImageResource(R.mipmap.logo_others);
            }
            // Shown as "#" plus the number, or cleared when the number is missing so an earlier
            // value does not linger.
            if (!TextUtils.isEmpty(tongchengDetail.data.restaurant_number)) {
                restaurantNumberText.setText("#"+tongchengDetail.data.restaurant_number);
            } else {
                restaurantNumberText.setText("");
            }

            // The grab button and the button bar start hidden on every bind, and no later step in
            // this method shows them again.
            grabButton.setVisibility(View.GONE);//默认隐藏
            String orderStatus = tongchengDetail.data.orderstatus;

            if(orderStatus.equals("4")||orderStatus.equals("5")){
            }else if(orderStatus.equals("6")){
            }
            // Makes the content visible once data is present, and starts the delivered-info
            // section hidden before the status branches decide.
            contentLayout.setVisibility(View.VISIBLE);
            songdaInfoLayout.setVisibility(View.GONE);
            buttonsLayout.setVisibility(View.GONE);

            // Maps orderstatus codes 3 to 12 to labels and toggles the courier and pickup
            // sections. Codes 9, 10 and 11 also show the failure reason when one is given.
            // Unlisted codes leave the label and sections as they were.
            if (tongchengDetail.data.orderstatus.equals("3")) {//待分配
                orderStatusText.setText("待分配");
                jiedanInfo1Layout.setVisibility(View.GONE);
                jiedanInfo2Layout.setVisibility(View.GONE);
                pickInfoLayout.setVisibility(View.GONE);
            } else if (tongchengDetail.data.orderstatus.equals("4")) {//配送中
                orderStatusText.setText("配送中");
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
            } else if (tongchengDetail.data.orderstatus.equals("5")) {//配送中
                orderStatusText.setText("配送中");
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
            } else if (tongchengDetail.data.orderstatus.equals("6")) {//配送中
                orderStatusText.setText("配送中");
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            } else if (tongchengDetail.data.orderstatus.equals("7")) {//已送达
                orderStatusText.setText("已送达");
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            } else if (tongchengDetail.data.orderstatus.equals("8")) {//已完成
                orderStatusText.setText("已完成");
                songdaInfoLayout.setVisibility(View.VISIBLE);
                songdaTimeText.setText(tongchengDetail.data.delivered_time);
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            } else if (tongchengDetail.data.orderstatus.equals("9")) {//失败
                orderStatusText.setText("失败");
                jiedanInfo1Layout.setVisibility(View.GONE);
                jiedanInfo2Layout.setVisibility(View.GONE);
                pickInfoLayout.setVisibility(View.GONE);
                if(TextUtils.isEmpty(tongchengDetail.data.failed_reason)){
                    failedReasonLayout.setVisibility(View.GONE);
                }else{
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(tongchengDetail.data.failed_reason);
                }
            } else if (tongchengDetail.data.orderstatus.equals("10")) {//已取消
                orderStatusText.setText("已取消");
                jiedanInfo1Layout.setVisibility(View.GONE);
                jiedanInfo2Layout.setVisibility(View.GONE);
                pickInfoLayout.setVisibility(View.GONE);

                if(TextUtils.isEmpty(tongchengDetail.data.failed_reason)){
                    failedReasonLayout.setVisibility(View.GONE);
                }else{
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(tongchengDetail.data.failed_reason);
                }
            } else if (tongchengDetail.data.orderstatus.equals("11")) {//已取消
                orderStatusText.setText("已取消");
                jiedanInfo1Layout.setVisibility(View.GONE);
                jiedanInfo2Layout.setVisibility(View.GONE);
                pickInfoLayout.setVisibility(View.GONE);

                if(TextUtils.isEmpty(tongchengDetail.data.failed_reason)){
                    failedReasonLayout.setVisibility(View.GONE);
                }else{
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonText.setText(tongchengDetail.data.failed_reason);
                }
            } else if (tongchengDetail.data.orderstatus.equals("12")) {//已交付
                orderStatusText.setText("已交付");
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            }

            // These presence checks run after the status branches and override them. The courier
            // rows appear only if a courier name or phone, or a courier time, actually exists.
            if (TextUtils.isEmpty(tongchengDetail.data.courier_name) && TextUtils.isEmpty(tongchengDetail.data.courier_phone)) {
                jiedanInfo1Layout.setVisibility(View.GONE);
            } else {
                jiedanInfo1Layout.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(tongchengDetail.data.courier_time)) {
                jiedanInfo2Layout.setVisibility(View.GONE);
            } else {
                jiedanInfo2Layout.setVisibility(View.VISIBLE);
            }
            // Reset and shown only when delivered_time is set, which also overrides the status-8
            // branch above.
            songdaInfoLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tongchengDetail.data.delivered_time)) {
                songdaInfoLayout.setVisibility(View.VISIBLE);
                songdaTimeText.setText(tongchengDetail.data.delivered_time);
            }
            if(TextUtils.isEmpty(tongchengDetail.data.memo)){
                memoLayout.setVisibility(View.GONE);
            }else{
                memoLayout.setVisibility(View.VISIBLE);
                memoText.setText(tongchengDetail.data.memo);
            }

            // Clears the remark image rows first so that a reload does not duplicate them.
            beiImgLayout.setVisibility(View.GONE);
            remarkImagesLayout.removeAllViews();
            if(!TextUtils.isEmpty(tongchengDetail.data.remarks_images)){
                beiImgLayout.setVisibility(View.VISIBLE);
                String [] images;
                // A single path has no separator. When one is present ";" wins over ",", so
                // "a;b,c" splits into ["a","b,c"].
                if (!tongchengDetail.data.remarks_images.contains(";") && !tongchengDetail.data.remarks_images.contains(",")) {
                    images = new String[1];
                    images[0] = tongchengDetail.data.remarks_images;
                } else if (tongchengDetail.data.remarks_images.contains(";")) {
                    images = tongchengDetail.data.remarks_images.split(";");
                } else {
                    images = tongchengDetail.data.remarks_images.split(",");
                }
                final ArrayList<String> imguri = new ArrayList<>();
                imguri.clear();
                final ArrayList<ImageView> imageViews = new ArrayList<>();
                // Lays the images out in rows of up to four. Six images give one row of four and
                // one of two. imageViews is filled in the same order as images, so index i refers
                // to the same image in both lists.
                for(int i=0;i< images.length;i+=4){

                    View lineView = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout layout =( LinearLayout)lineView.findViewById(R.id.ll_beizhu);
                    View imgView = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView   imageView  =(ImageView )imgView.findViewById(R.id.iv_img);
                    layout.addView(imgView);
                    imageViews.add(imageView);
                    imguri.add(imageBaseUrl + images[i]);
                    if(i+1 < images.length){
                        View imgView2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView   imageView2 =(ImageView )imgView2.findViewById(R.id.iv_img);
                        layout.addView(imgView2);
                        imageViews.add(imageView2);
                        imguri.add(imageBaseUrl + images[i+1]);
                    }
                    if(i+2 < images.length){
                        View imgView3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView   imageView3 =(ImageView )imgView3.findViewById(R.id.iv_img);
                        layout.addView(imgView3);
                        imageViews.add(imageView3);
                        imguri.add(imageBaseUrl + images[i+2]);
                    }
                    if(i+3 < images.length){
                        View imgView4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView   imageView4 =(ImageView )imgView4.findViewById(R.id.iv_img);
                        layout.addView(imgView4);
                        imageViews.add(imageView4);
                        imguri.add(imageBaseUrl + images[i+3]);
                    }
                    remarkImagesLayout.addView(lineView);

                }
                // Loads each image into its view and tags the view with its index. A tap opens the
                // viewer with every URL as JSON and that index as the start position.
                for (int i=0;i<images.length;i++){
                    Picasso.with(UpstairsDetailActivity.this).load(imageBaseUrl + images[i]).into(imageViews.get(i));
                    imageViews.get(i).setTag(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent5 = new Intent(UpstairsDetailActivity.this, PhotoActivity3.class);
                            intent5.putExtra("imgs", new Gson().toJson(imguri));
                            intent5.putExtra("ID", (int)view.getTag());
                            startActivity(intent5);
                        }
                    });
                }
            }
            // Income figures are shown only when is_open_shopincome equals "1" ignoring case. Any
            // other value, or none, keeps the section hidden.
            if (TextUtils.isEmpty(tongchengDetail.data.is_open_shopincome)) {

                shopIncomeLayout.setVisibility(View.GONE);
            } else {
                shopIncomeLayout.setVisibility(View.GONE);
                if (tongchengDetail.data.is_open_shopincome.equalsIgnoreCase("1")) {//开启
                    shopIncomeLayout.setVisibility(View.VISIBLE);
                    priceText.setText(tongchengDetail.data.food_price);
                    totalIncomeText.setText(tongchengDetail.data.shop_revenue_value);
                    expendText.setText(tongchengDetail.data.shop_expend_value);
                    platformFeeText.setText(tongchengDetail.data.platform_commission);
                    shopIncomeText.setText(tongchengDetail.data.shop_pre_income);
                }
            }

            // Both exception links read "上报异常" when no exception is recorded yet and "继续上报" once
            // one exists, and the recorded info, user and date are filled in.
            if(TextUtils.isEmpty(tongchengDetail.data.qucan_unusual_info)){
                exceptionLayout.setVisibility(View.GONE);
                TextView textView = (TextView) findViewById(R.id.tv_exception);
                textView.setText("上报异常");
                TextView textView1 = (TextView) findViewById(R.id.tv_exception1);
                textView1.setText("上报异常");
            }else{
                exceptionLayout.setVisibility(View.VISIBLE);
                exceptionInfoText.setText(tongchengDetail.data.qucan_unusual_info);
                exceptionAccountText.setText(tongchengDetail.data.unusual_user);
                exceptionTimeText.setText(tongchengDetail.data.unusual_date);
                TextView textView = (TextView) findViewById(R.id.tv_exception);
                textView.setText("继续上报");
                TextView textView1 = (TextView) findViewById(R.id.tv_exception1);
                textView1.setText("继续上报");
            }
            // The submit section is always hidden on bind.
            submitLayout.setVisibility(View.GONE);

            //设置上楼信息
            if(!TextUtils.isEmpty(tongchengDetail.data.delivery_upstairs_id)){
                // The upstairs section appears only for orders with a delivery_upstairs_id. Inside
                // it, the submit time, bind time and name rows each show only when their values
                // exist.
                upInfoLayout.setVisibility(View.VISIBLE);
                //设置提交时间

                if(TextUtils.isEmpty(tongchengDetail.data.delivered_date)){
                    upSubmitLayout.setVisibility(View.GONE);
                }else{
                    upSubmitLayout.setVisibility(View.VISIBLE);
                    upSubmitTimeText.setText("" + tongchengDetail.data.delivered_date);
                }
                //设置绑定时间
                if(TextUtils.isEmpty(tongchengDetail.data.delivered_qucan_date)){
                    bindTimeLayout.setVisibility(View.GONE);
                }else{
                    upBindTimeText.setText("" + tongchengDetail.data.delivered_qucan_date);
                    bindTimeLayout.setVisibility(View.VISIBLE);
                }
                //设置上楼
                if(TextUtils.isEmpty(tongchengDetail.data.delivery_upstairs_name)&&TextUtils.isEmpty(tongchengDetail.data.delivery_upstairs_phone)){
                    upNameLayout.setVisibility(View.GONE);
                }else{
                    upNameLayout.setVisibility(View.VISIBLE);
                    upNameText.setText(tongchengDetail.data.delivery_upstairs_name+" "+tongchengDetail.data.delivery_upstairs_phone);
                }
            }else{
                upInfoLayout.setVisibility(View.GONE);
            }


            // All four action rows are hidden first. Upstairs status "0" then shows the bind row
            // and "1" shows the delivered row, and any other value leaves every row hidden.
            qucanLayout.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
            upBindLayout.setVisibility(View.GONE);
            upSongdaLayout.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(tongchengDetail.data.delivery_upstairs_status)){
                if(tongchengDetail.data.delivery_upstairs_status.equals("0")){
                    //显示绑定
                    upBindLayout.setVisibility(View.VISIBLE);
                }else if(tongchengDetail.data.delivery_upstairs_status.equals("1")){
                    //显示送达
                    upSongdaLayout.setVisibility(View.VISIBLE);
                }
            }

            // The upstairs icon shows only when is_upstairs is "0".
            upstairsUseIcon.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(tongchengDetail.data.is_upstairs)){
                if(tongchengDetail.data.is_upstairs.equals("0")){
                    upstairsUseIcon.setVisibility(View.VISIBLE);
                }
            }

            // Resets the photo state on each bind. An existing delivered_img is loaded, used as-is
            // when it starts with "http" and otherwise prefixed, and the delete icon appears for
            // it.
            uploadDeleteIcon.setVisibility(View.GONE);
            imageDeleted = false;
            if(!TextUtils.isEmpty(tongchengDetail.data.delivered_img)){
                uploadDeleteIcon.setVisibility(View.VISIBLE);
                if (tongchengDetail.data.delivered_img.startsWith("http")) {
                    Picasso.with(this).load(tongchengDetail.data.delivered_img).noFade().into(uploadImageView);
                } else {
                    Picasso.with(this).load(imageBaseUrl + tongchengDetail.data.delivered_img).noFade().into(uploadImageView);
                }
            }
        }
    }
    /**
     * Builds a remote key of uploadPathPrefix, a yyyyMMdd folder, then the current milliseconds,
     * 19 random characters and ".jpg", and uploads the local file under it. A thrown exception
     * only shows the error toast.
     */
    private void uploadImage(String bitmapPath) {
        Log.i("cameraHandler", "path == " + bitmapPath);
        try{
            SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd");
            String dateDir = dfs.format(new Date());
            String random = StringRandom.getRandomCharAndNum(19);
            String picName = dateDir+"/"+System.currentTimeMillis()+random;
            uploadedImagePath = uploadPathPrefix+picName+".jpg";
            UpProgressListener upProgressListener = new UpProgressListener() {
                @Override
                public void onRequestProgress(long bytesWrite, long contentLength) {
                    // For example, 512 bytes written of 2048 logs "25%".
                    long percent = bytesWrite*100/contentLength;
                    Log.e("AddGoodsActivity",""+percent+"%");
                }
            };
            UpCompleteListener upCompleteListener = new UpCompleteListener() {
                @Override
                public void onComplete(boolean isSuccess, String result) {
                    // Only after the upload succeeds is the key reported to the server, so the
                    // order never points at a file that failed to upload.
                    if(isSuccess){
                        updateOrderPhoto(uploadedImagePath);
                    }else{
                        UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                    }
                }
            };
            UploadManager.getInstance().upload(uploadedImagePath,bitmapPath,upCompleteListener,upProgressListener);

        }catch (Exception e){
            UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
        }
    }
    /**
     * 提交订单照片地址
     */
    private void updateOrderPhoto(String bitmapPath) {
        // Receives the remote key set by uploadImage, not a local path. The reply's
        // MARK_UPLOAD_PHOTO branch reloads the detail so the new photo is drawn.
        String url=HttpUrl.up_order_img;
        HashMap<String, String> params = UpdatePhotoRequest
                .UpdatePhotoRequest(username, password, url,bitmapPath,orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                url,requestCallback, MARK_UPLOAD_PHOTO,UpstairsDetailActivity.this);
    }
    /**
     * 上楼绑定订单
     * @param resource
     */
    private void bindUpstairs(String resource) {
        // Reads fresh credentials with "" defaults instead of the fields and posts the order id
        // with mark MARK_BIND.
        SharedPreferences prefs=BaseApplication.getSharedPrefs();
        String username = prefs.getString("username","");
        String password=prefs.getString("password","");
        String url= HttpUrl.upStairs_bind;
        HashMap<String, String> params = NormalIDSRequest
                .NormalIDSRequest(username, password, url,resource);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                url,requestCallback,MARK_BIND,this);
    }
    /**
     * 取卡提交
     */
    private void submitCard(String resource) {

        // Reuses loadingDialog if one exists and shows it only if it is not already showing. That
        // dialog is dismissed in the MARK_GRAB_CARD branch.
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        SharedPreferences prefs=BaseApplication.getSharedPrefs();
        String username = prefs.getString("username","");
        String password=prefs.getString("password","");
        String url=HttpUrl.QuCard;
        HashMap<String, String> params = NormalIDRequest
                .NormalIDRequest(username, password, url,resource);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                url,requestCallback,MARK_GRAB_CARD,this);
    }
    /**
     * 去取餐提交
     * @param resource
     */
    private void submitQucan(String resource) {
        // Posts the pickup request with mark MARK_PICKUP_MEAL. No dialog is shown, so the screen
        // stays usable until the reply closes it.
        SharedPreferences prefs=BaseApplication.getSharedPrefs();
        String username = prefs.getString("username","");
        String password=prefs.getString("password","");
        String url=HttpUrl.Qucan;
        HashMap<String, String> params = NormalIDSRequest.
                NormalIDSRequest(username, password, url,resource);
        OkhttpUtils.getInstance().excuteOnUiThread(10,params,url,requestCallback,MARK_PICKUP_MEAL,UpstairsDetailActivity.this);
    }
    /**
     * 送达提交
     * @param resource
     */
    private void submitSongda(String resource,String isryt) {

        // The delivered button sends isryt "0" and the notify link sends "1". The reply goes to
        // MARK_SONGDA, which dismisses this dialog and reloads.
        if(loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        SharedPreferences prefs=BaseApplication.getSharedPrefs();
        String username = prefs.getString("username","");
        String password=prefs.getString("password","");
        String url=HttpUrl.upStairs_songda;
        HashMap<String, String> params = NormalIDSRequest.
                NormalIDSMRequest(username, password, url,resource,isryt);
        OkhttpUtils.getInstance().excuteOnUiThread(10,params,url,requestCallback,MARK_SONGDA,UpstairsDetailActivity.this);
    }
    /**
     * The dialog shows the number trimmed at the first separator, but dialPhone receives the
     * untrimmed string and applies the same trimming again.
     */
    private void showCallDialog(final String phone) {
        View dialogView = View.inflate(this, R.layout.dialog_call_phone2, null);
        final Dialog dialog = DialogUtils.BottonDialog(this, dialogView);
        String phonenumber = "";
        if (phone.contains("_")) {
            String[] number = phone.split("_");
            phonenumber = number[0];
        } else if (phone.contains(",")) {
            String[] number = phone.split(",");
            phonenumber = number[0];
        }else if(phone.contains("转")){
            String[] number = phone.split("转");
            phonenumber = number[0];}
        else {
        phonenumber = phone;
        }
        TextView phoneTv = (TextView) dialogView.findViewById(R.id.tv_phone);
        phoneTv.setText("呼叫 " + phonenumber);

        dialogView.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialPhone(phone);
            }
        });
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    //拍照或选择图片弹出框
    private void showCameraDialog() {
        // Bottom sheet offering the camera with code 4, the gallery with code 5, or cancel. The
        // sheet is dismissed before either screen launches.
        View dialogView = View.inflate(this, R.layout.dialog_camera, null);
        final Dialog dialog = DialogUtils.BottomDialog(this, dialogView);
        dialogView.findViewById(R.id.takePhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                openCamera(REQUEST_TAKE_PHOTO);
            }
        });
        dialogView.findViewById(R.id.selectPic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                openGallery(REQUEST_SELECT_PIC);
            }
        });
        dialogView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 comes from the exception, grab and dispatch screens, and only an OK result
        // reloads the detail. It then also reaches the switch below, which has no case for 0.
        if (requestCode == 0) {
            if (resultCode != RESULT_OK) {
                return;
            }
            loadOrderDetail();
        }
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_TAKE_PHOTO://拍照
                    Log.i("cameraHandler", "requestCode == 111");
                    // The crop target is created lazily and reused. Cropping only starts when the
                    // camera URI from openCamera is still held.
                    if (outputUri == null) {
                        outputUri = createPhotoUri();
                    }
                    if(photoUri != null){
                        Crop.of(photoUri, outputUri).asSquare().start(this);
                    }
                    break;
                case REQUEST_SELECT_PIC://图库
                    // A gallery result without data is ignored. Otherwise the picked URI is
                    // normalised to a content URI before cropping.
                    if (data == null) {
                        return;
                    }
                    photoUri = resolveImageUri(data);
                    if (outputUri == null) {
                        outputUri = createPhotoUri();
                    }
                    Log.i("cameraHandler", "requestCode == 0");
                    Crop.of(photoUri, outputUri).asSquare().start(this);
                    break;
                // 6709 is the request code the Crop library uses for its own result, and the
                // cropped file at outputUri is what gets uploaded.
                case 6709://裁剪
                    Log.i("cameraHandler", "requestCode == 222");
                    capturedPath = outputUri.getPath();
                    uploadImage(capturedPath);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        // Formats with at least one integer digit and exactly two decimals, so 3.5 becomes "3.50".
        priceFormat = new DecimalFormat("#0.00");
    }

    @Override
    public void initView() {
        // The layout is inflated and set as the content view first, so the later bare findViewById
        // calls find the same views as rootView.findViewById.
        rootView = View.inflate(this, R.layout.activity_upstairs_detail, null);
        //设置根节点
        setContentView(rootView);
        uploadImageView = (ImageView) rootView.findViewById(R.id.iv_up);
        uploadDeleteIcon = (ImageView) rootView.findViewById(R.id.iv_up_delete);
        beiImgLayout = (LinearLayout) rootView.findViewById(R.id.ll_bei_img);
        upstairsUseIcon = (ImageView)findViewById(R.id.iv_upstairs_use);
        remarkImagesLayout = (LinearLayout)findViewById(R.id.ll_beizhu_img);
        cashOnDeliveryIcon = (ImageView) rootView.findViewById(R.id.cashondelivery);
        //绑定控件
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);


        orderDateText = (TextView) rootView.findViewById(R.id.tv_time);
        shopNameText = (TextView) rootView.findViewById(R.id.shop_name);
        shopAddressText = (TextView) rootView.findViewById(R.id.shop_address);
        customerNameText = (TextView) rootView.findViewById(R.id.customer_name);
        customerPhoneText = (TextView) rootView.findViewById(R.id.customer_phone);
        hidePhoneText = (TextView) rootView.findViewById(R.id.tv_hide_phone);
        orderAddressText = (TextView) rootView.findViewById(R.id.order_address);

        orderNumText = (TextView) rootView.findViewById(R.id.order_id);

        shopPhoneText = (TextView) rootView.findViewById(R.id.shop_phone);
        totalPriceText = (TextView) rootView.findViewById(R.id.total_price);

        fromTypeImage = (ImageView) rootView.findViewById(R.id.tv_from_type);
        backView = rootView.findViewById(R.id.iv_back);
        // Most clickable views route to this activity's onClick, which switches on the view id.
        backView.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("订单详情");
        callShopPhoneView = rootView.findViewById(R.id.call_shop_phone);
        callShopPhoneView.setOnClickListener(this);
        callPhoneView = rootView.findViewById(R.id.call_phone);
        callPhoneView.setOnClickListener(this);
        shopRouteView = rootView.findViewById(R.id.shop_route);
        shopRouteView.setOnClickListener(this);
        orderRouteView = rootView.findViewById(R.id.order_route);
        orderRouteView.setOnClickListener(this);
        //按钮布局
        buttonsLayout = rootView.findViewById(R.id.button);
        pocketListLayout = (LinearLayout) rootView.findViewById(R.id.ll_order_list);
        succeedButton = (Button) rootView.findViewById(R.id.btn_succesed);
        succeedButton.setOnClickListener(this);
        failButton = (Button) rootView.findViewById(R.id.btn_feaild);
        failButton.setOnClickListener(this);
        orderStatusText = (TextView) rootView.findViewById(R.id.tv_order_status);
        restaurantNumberText = (TextView) rootView.findViewById(R.id.tv_restaurant_number);
        menuText = (TextView) rootView.findViewById(R.id.tv_menu);

        deliveryNameText = (TextView) rootView.findViewById(R.id.delivery_name);
        deliveryPhoneText = (TextView) rootView.findViewById(R.id.delivery_phone);
        jiedanInfo1Layout = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info1);
        jiedanInfo2Layout = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info2);
        jiedanTimeText = (TextView) rootView.findViewById(R.id.jiedan_time);
        pickInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_info);
        pickTimeText = (TextView) rootView.findViewById(R.id.pick_time);
        paymentLayout = (LinearLayout) rootView.findViewById(R.id.ll_huo);
        grabButton = (Button) rootView.findViewById(R.id.btn_qiangdan);
        songdaInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_songda_info);
        songdaTimeText = (TextView) rootView.findViewById(R.id.songda_time);
        failedReasonLayout = (LinearLayout) rootView.findViewById(R.id.ll_failed_reason);
        failedReasonText = (TextView) rootView.findViewById(R.id.failed_reason);
        qucanLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan);
        qucanButton = (Button) rootView.findViewById(R.id.bt_qucan);
        pickStatusLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_status);
        pickStatusText = (TextView) rootView.findViewById(R.id.pick_status);
        priceNameText = (TextView) rootView.findViewById(R.id.tv_price_name);
        wantTimeText = (TextView) rootView.findViewById(R.id.tv_want_time);

        qucanButton.setOnClickListener(this);
        menuText.setOnClickListener(this);
        memoLayout = (LinearLayout) rootView.findViewById(R.id.ll_memo);
        memoText = (TextView) rootView.findViewById(R.id.tv_memo);
        shopIncomeLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_income);
        priceText = (TextView) rootView.findViewById(R.id.tv_price);
        totalIncomeText = (TextView) rootView.findViewById(R.id.tv_total_income);
        expendText = (TextView) rootView.findViewById(R.id.tv_zhichu);
        platformFeeText = (TextView) rootView.findViewById(R.id.tv_pingtai_fee);
        shopIncomeText = (TextView) rootView.findViewById(R.id.tv_shop_income);

        cardLayout = (LinearLayout) rootView.findViewById(R.id.ll_card);
        cardButton = (Button) rootView.findViewById(R.id.bt_card);
        orderOutText = (TextView) rootView.findViewById(R.id.order_out);

        cardButton.setOnClickListener(this);
        TextView exceptionView = (TextView) findViewById(R.id.tv_exception);
        exceptionView.setOnClickListener(this);
        TextView exceptionView1 = (TextView) findViewById(R.id.tv_exception1);
        exceptionView1.setOnClickListener(this);
        findViewById(R.id.tv_location).setOnClickListener(this);
        exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);
        exceptionInfoText = (TextView) findViewById(R.id.tv_exception_info);
        exceptionAccountText = (TextView) findViewById(R.id.tv_exception_account);
        exceptionTimeText = (TextView) findViewById(R.id.tv_exception_time);
        grabButton.setOnClickListener(this);
        submitLayout = (LinearLayout) findViewById(R.id.ll_submit);
         submitTimeText = (TextView) findViewById(R.id.submit_time);
        upSubmitLayout = (LinearLayout) findViewById(R.id.ll_up_submit);
        upNameLayout = (LinearLayout) findViewById(R.id.ll_up_name);
        bindTimeLayout = (LinearLayout) findViewById(R.id.ll_bind_time);
        upInfoLayout = (LinearLayout) findViewById(R.id.ll_up_info);
        upSubmitTimeText = (TextView) findViewById(R.id.up_submit_time);
        upNameText = (TextView) findViewById(R.id.up_name);
        upBindTimeText = (TextView) findViewById(R.id.up_bind_time);
        upBindLayout = (LinearLayout) findViewById(R.id.ll_up_bind);
        bindText = (TextView) findViewById(R.id.tv_bind);
        bindText.setOnClickListener(this);
        upSongdaLayout = (LinearLayout) findViewById(R.id.ll_up_songda);
        songdaNotifyText = (TextView) findViewById(R.id.tv_songda_notify);
        songdaNotifyText.setOnClickListener(this);
        songdaButton = (TextView) findViewById(R.id.bt_songda);
        songdaButton.setOnClickListener(this);
        // The menu entry is shown only when the caller passes is_ignore as true.
        if(getIntent().getBooleanExtra("is_ignore",false)){
            menuText.setVisibility(View.VISIBLE);
        }else{
            menuText.setVisibility(View.GONE);
        }
        // Opens the viewer at index 0 for an existing photo that was not marked deleted. With no
        // photo, or after delete, it opens the camera dialog to pick a replacement. It reads
        // tongchengDetail, so it relies on a loaded detail.
        uploadImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(tongchengDetail.data.delivered_img)){
                    if(!imageDeleted){
                        final ArrayList<String> imguri = new ArrayList<>();
                        if (tongchengDetail.data.delivered_img.startsWith("http")) {
                            imguri.add(tongchengDetail.data.delivered_img);
                        } else {
                            imguri.add(imageBaseUrl + tongchengDetail.data.delivered_img);
                        }
                        Intent intent5 = new Intent(UpstairsDetailActivity.this, PhotoActivity.class);
                        intent5.putExtra("imgs", JSON.toJSONString(imguri));
                        intent5.putExtra("ID",0);
                        startActivity(intent5);
                    }else{
                        showCameraDialog();
                    }
                }else{
                    showCameraDialog();
                }
            }
        });
        // Only changes local state. It marks the photo deleted and shows the add placeholder, and
        // no request is sent from here.
        uploadDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageDeleted = true;
                uploadDeleteIcon.setVisibility(View.GONE);
                uploadImageView.setImageResource(R.mipmap.icon_addpic_unfocused);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exception:
            case R.id.tv_exception1:
                // The exception screen gets the current exception fields so it can show them, and
                // it returns on code 0 so an OK result reloads this order.
                Intent intent8 = new Intent(UpstairsDetailActivity.this,ExceptionUpNewActivity.class);
                intent8.putExtra("orderId",orderId);
                intent8.putExtra("qucan_unusual_info",tongchengDetail.data.qucan_unusual_info);
                intent8.putExtra("unusual_date",tongchengDetail.data.unusual_date);
                intent8.putExtra("unusual_user",tongchengDetail.data.unusual_user);

                startActivityForResult(intent8, 0);
                break;
            case R.id.btn_qiangdan:
                // The grab and dispatch buttons open the same location screen. Here isDestribute
                // is false and the courier id is included, and code 0 triggers a reload on OK.
                Intent intent3 = new Intent(UpstairsDetailActivity.this, TongDeliveyLoationActivity.class);
                intent3.putExtra("isDestribute", false);
                intent3.putExtra("courier_id",tongchengDetail.data.courier_id);
                intent3.putExtra("shop_id", tongchengDetail.data.shop_id);
                intent3.putExtra("tc_shop_id", tongchengDetail.data.tc_shop_id);
                intent3.putExtra("orderId", tongchengDetail.data.id);
                intent3.putExtra("latitude", tongchengDetail.data.shop_receiver_lat);
                intent3.putExtra("longitude", tongchengDetail.data.shop_receiver_lng);
                intent3.putExtra("shop_name", tongchengDetail.data.shop_nickname);
                startActivityForResult(intent3, 0);
                break;
            case R.id.bt_card:
                submitCard(orderId);
                break;
            // Opens the courier location screen with the courier name and id and the order id.
            case R.id.tv_location:
                Intent intent7 = new Intent(this, CourierLocationActivity.class);
                intent7.putExtra("name", tongchengDetail.data.courier_name);
                intent7.putExtra("id", tongchengDetail.data.courier_id);
                intent7.putExtra("orderId",tongchengDetail.data.id);
                startActivity(intent7);
                break;
            // The back icon, like the back key, always returns RESULT_OK before closing.
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.bt_qucan:
                submitQucan(orderId);
                break;
            case R.id.order_route:
                // Navigation needs a loaded detail. Without one a toast is shown and no screen
                // opens.
                if (detailInfo != null) {
                    Intent intent = new Intent(UpstairsDetailActivity.this, TNavigateActivity.class);
                    intent.putExtra("customer_lat", detailInfo.receiver_lat);
                    intent.putExtra("customer_lng", detailInfo.receiver_lng);
                    intent.putExtra("mark", "customer");
                    intent.putExtra("address", detailInfo.address);
                    startActivity(intent);
                }
                else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            case R.id.shop_route:
                if (detailInfo != null) {
                    Intent intent = new Intent(UpstairsDetailActivity.this, TNavigateActivity.class);
                    // Reuses the customer coordinate extras for the shop coordinates, and mark
                    // "shop" tells the navigation screen which one it is.
                    intent.putExtra("customer_lat", detailInfo.shop_receiver_lat);
                    intent.putExtra("customer_lng", detailInfo.shop_receiver_lng);
                    intent.putExtra("mark", "shop");
                    intent.putExtra("address", detailInfo.shop_address);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");}
                break;
            case R.id.call_shop_phone:
                // Reads the number from the shown text rather than the data, so it dials whatever
                // is displayed.
                String sp = shopPhoneText.getText().toString().trim();
                showCallDialog(sp);
                break;
            case R.id.call_phone:
                // The displayed customer text may be the privacy phone or "phone转extension", and
                // the dialog trims the latter before "转".
                String cp = customerPhoneText.getText().toString().trim();
                showCallDialog(cp);
                break;
            case R.id.btn_succesed:

                // Dispatch variant of the location screen, with isDestribute true and no courier
                // id.
                Intent intent2 = new Intent(UpstairsDetailActivity.this, TongDeliveyLoationActivity.class);
                intent2.putExtra("isDestribute", true);
                intent2.putExtra("shop_id", tongchengDetail.data.shop_id);
                intent2.putExtra("tc_shop_id", tongchengDetail.data.tc_shop_id);
                intent2.putExtra("orderId", tongchengDetail.data.id);
                intent2.putExtra("latitude", tongchengDetail.data.shop_receiver_lat);
                intent2.putExtra("longitude", tongchengDetail.data.shop_receiver_lng);
                intent2.putExtra("shop_name", tongchengDetail.data.shop_nickname);
                startActivityForResult(intent2, 0);

                break;
            case R.id.btn_feaild:
                // Defaults to "true" when the key is absent. Only an explicit other value blocks
                // the fail dialog and shows the no-permission toast.
                String permission = sharedPrefs.getString("is_waimaiorder_orderfail", "true");
                if (permission.equalsIgnoreCase("true")) {
                    showFailReasonDialog();
                } else {
                    UIUtils.showToastSafe("您没有将外卖订单设置为失败的权限！");
                }
                break;
            // The plain delivered action sends "0", while the notify link below sends "1".
            case R.id.bt_songda:
                submitSongda(tongchengDetail.data.id,"0");
                break;
            case R.id.tv_songda_notify:
                submitSongda(tongchengDetail.data.id,"1");
                break;
            case R.id.tv_bind:
                // Binds by the order's data id.
                bindUpstairs(tongchengDetail.data.id);
                break;
            default:
                break;

        }
    }
    public void openCamera(int mark) {
        if (checkCameraPermissions()){
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            photoUri = createPhotoUri();
            System.out.println("测试路径："+photoUri.getPath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(this, getPackageName()+ ".fileprovider", new File(photoUri.getPath()));
            } else {
                photoUri = createPhotoUri();
            }
            // The camera writes the full image to photoUri, and onActivityResult later crops from
            // that same field.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, mark);
        }
    }
    public void openGallery(int mark) {
        if (checkCameraPermissions()){
            // Picks from external MediaStore images. When no app can handle the intent, a toast is
            // shown instead of launching.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, mark);
            } else {
                UIUtils.showToastSafe("您的手机暂不支持选择图片，请查看权限是否允许！");
            }
        }
    }

    //订单失败原因弹出框
    public void showFailReasonDialog() {

        // Keeps the dialog and the edit box in fields so the confirm listener can read the reason
        // and close the dialog.
        View dialogView = UIUtils.inflate(R.layout.dialog_show_reason);
        centerDialog = DialogUtils.centerDialog(this, dialogView);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.bt_cancel);
        Button confirmBtn = (Button) dialogView.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) dialogView.findViewById(R.id.et_reason);

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A trimmed empty reason keeps the dialog open with a toast. A non-empty one sends
                // the fail request and closes the dialog.
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    setOrderFail(reason);
                    centerDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.dismiss();
            }
        });
        centerDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saves the order id under the key "orderid".
        outState.putString("orderid", orderId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the id from key "orderId" when there is saved state, but a non-null intent then
        // overwrites it with its own "orderId" extra.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
        gson = new Gson();
        sharedPrefs = BaseApplication.getSharedPrefs();
        // Credentials load before initView and before any request, because every request helper
        // needs them.
        username = sharedPrefs.getString("username", "");
        password = sharedPrefs.getString("password", "");
        orderType = getIntent().getStringExtra("order_type");
        initView();
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // Loading starts only for a non-empty orderId. Otherwise the content stays as initView
        // left it.
        if (!TextUtils.isEmpty(orderId)) {
            loadOrderDetail();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes with RESULT_OK and consumes the event, so the default back handling
        // does not run.
        if (keyCode  == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
