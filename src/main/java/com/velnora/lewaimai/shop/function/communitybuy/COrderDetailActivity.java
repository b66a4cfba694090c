/*
 * Shows one community group-buy order fetched from the server and lets the shop act on it: print,
 * mark it successful or failed, ship it, verify a pickup code, refund it, or view fee breakdowns.
 * Every request goes through OkhttpUtils with a numeric mark, and the single shared callback
 * switches on that mark to parse the reply, redraw the screen or close it. The parsed order is
 * kept in orderDetail, and the click handlers read that field. The send types fill two parallel
 * lists that the shipping dialog's spinner reads. For the no-delivery option, a camera or gallery
 * image is cropped with UCrop, uploaded through UploadManager, and its relative path is stored for
 * the send request. initData must run before initView, because initView starts requests that use
 * the credentials and order id loaded in initData.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.cbuy.COrderDetailResponse;
import com.velnora.lewaimai.shop.bean.cbuy.CSendInfo;
import com.velnora.lewaimai.shop.bean.cbuy.GetCSendTypeResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.PictureHelper;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.util.aliossutils.UpCompleteListener;
import com.velnora.lewaimai.shop.util.aliossutils.UpProgressListener;
import com.velnora.lewaimai.shop.util.aliossutils.UploadManager;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class COrderDetailActivity extends BaseActivity {

    /**
     * Marks passed with each request so requestSuccess can tell which call answered. The values
     * must stay distinct from each other, because the switch in the callback is the only dispatch.
     */
    private static final int REQUEST_ORDER_DETAIL = 1;
    private static final int REQUEST_SEND_TYPE = 2;
    private static final int REQUEST_SEND = 3;
    private static final int REQUEST_ORDER_CHECK = 4;
    private static final int REQUEST_ORDER_SUCCESS = 5;
    private static final int REQUEST_ORDER_FAIL = 6;
    private static final int REQUEST_REFUND = 7;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_init_time)
    TextView tv_init_time;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_send)
    ImageView iv_send;
    @BindView(R.id.tv_refund_info)
    TextView tv_refund_info;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_goods)
    LinearLayout ll_goods;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_goods_total)
    TextView tv_goods_total;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_former_price)
    TextView tv_former_price;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_choucheng)
    TextView tv_choucheng;
    @BindView(R.id.tv_fujia)
    TextView tv_fujia;
    @BindView(R.id.tv_pre_income)
    TextView tv_pre_income;
    @BindView(R.id.ll_order_body)
    LinearLayout ll_order_body;
    @BindView(R.id.ll_else)
    LinearLayout ll_else;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_menu)
    TextView tv_menu;


    @BindView(R.id.tv_suc)
    TextView tv_suc;
    @BindView(R.id.tv_fail)
    TextView tv_fail;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_pick)
    TextView tv_pick;
    @BindView(R.id.tv_refund)
    TextView tv_refund;

    /**
     * Credentials are read once from the shared preferences and sent with every request this
     * screen makes. A missing key yields an empty string rather than null.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;

    /**
     * Id taken from the launching intent's "id" extra. The detail, refund, success and fail
     * requests all send it.
     */
    private String orderId;
    /**
     * Stays null until the first detail reply arrives, and is replaced by each later reply. The
     * print button returns early while it is null. Other handlers read it directly, so they rely
     * on their buttons only being reachable after a render.
     */
    private COrderDetailResponse orderDetail;
    private Dialog tipsDialog;

    /**
     * One callback instance serves every request. The int mark given when a request is fired comes
     * back here and picks the branch, so adding a request means adding a constant and a case.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure replies go to ActivityUtils, which receives the raw JSON to check for a
            // frozen account. Nothing else is done on failure here.
            ActivityUtils.processingAccountFreeze(COrderDetailActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen. Any exception from starting it
            // is swallowed, so this callback never throws.
            try {
                startActivity(new Intent(COrderDetailActivity.this, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_ORDER_DETAIL:
                    // The whole reply is re-serialised and mapped onto COrderDetailResponse,
                    // stored for later clicks, and rendered at once.
                    orderDetail = new Gson().fromJson(jsonObj.toString(), COrderDetailResponse.class);
                    showOrderDetail(orderDetail);
                    break;
                case REQUEST_SEND_TYPE:
                    // Both lists are cleared and refilled together, so index i in sendTypeNames
                    // always names sendTypeList entry i. The spinner in showSendDialog depends on
                    // that alignment when it maps a selected position back to a type.
                    GetCSendTypeResponse sendTypeResponse = new Gson().fromJson(jsonObj.toString(), GetCSendTypeResponse.class);
                    sendTypeList.clear();
                    sendTypeList.addAll(sendTypeResponse.data);
                    sendTypeNames.clear();
                    for (int i = 0; i < sendTypeList.size(); i++) {
                        sendTypeNames.add(sendTypeList.get(i).name);
                    }
                    break;
                case REQUEST_SEND:
                    // After a shipment is recorded, the detail is fetched again so the status text
                    // and buttons reflect the server's new state.
                    requestOrderDetail();
                    break;
                case REQUEST_ORDER_CHECK:
                    // A verified pickup code also changes the order's state, so the detail is
                    // refetched rather than updated locally.
                    requestOrderDetail();
                    break;
                // These three outcomes share one path: a success toast, then the screen closes.
                // The previous screen is left to show the changed order.
                case REQUEST_ORDER_SUCCESS:
                case REQUEST_ORDER_FAIL:
                case REQUEST_REFUND:
                    UIUtils.showToastSafe("设置成功！");
                    COrderDetailActivity.this.finish();
                    break;
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object object, int mark, Exception e) {

        }
    };
    private Dialog reasonDialog;
    private EditText reasonEdit;
    /**
     * Filled only by the send-type reply. The spinner shows sendTypeNames, and selection indexes
     * back into sendTypeList.
     */
    private ArrayList<GetCSendTypeResponse.SendTypeInfo> sendTypeList = new ArrayList<>();
    private ArrayList<String> sendTypeNames = new ArrayList<>();
    private Dialog sendTypeDialog;
    /**
     * Tab chosen in the shipping dialog: 1 express, 2 courier, 3 no delivery. On confirm these map
     * to the server codes "0", "1" and "2".
     */
    private int sendType = 1;
    /**
     * Company name sent with an express shipment. It is set to the first send type when the dialog
     * opens and updated on each spinner selection.
     */
    private String sendTypeName;
    private Dialog pickDialog;
    private Dialog photoDialog;
    private View photoDialogView;
    /**
     * Holds the camera output file path after takePhoto. After cropping it is overwritten with the
     * crop output path before uploading.
     */
    private String picturePath = "";
    private View photographView;
    private View mapDepotView;
    private View cancelView;
    /**
     * Relative path of the last successful upload, empty until one finishes. The no-delivery
     * branch of the shipping dialog refuses to send while it is empty.
     */
    private String uploadedImageUrl = "";
    private File cameraFile;
    /**
     * Shared by the upload key and the stored URL, so the path sent to the server matches where
     * the file was uploaded.
     */
    private String imagePathPrefix = "/upload_files/image/";
    private String uploadKey;
    /**
     * Prepended to a relative uploaded path to build a loadable image URL for the preview.
     */
    private String imageHost = "http://img.shop-images.example";
    /**
     * Points at the image slot of the most recently built shipping dialog. The handler loads the
     * uploaded picture into it.
     */
    private ImageView addImageView;
    //请求相机
    private static final int REQUEST_CAPTURE = 0;
    //请求相册
    private static final int REQUEST_PICK_PHOTO = 10;
    //请求相册（SDK 19 及以上）
    private static final int REQUEST_PICK_PHOTO_HIGH = 14;
    /**
     * Created on first use and reused. Both handler messages dismiss it.
     */
    private Dialog loadingDialog;
    Uri photoUri;

    /**
     * Receives the upload outcome from uploadImage's completion listener, so the view updates run
     * on the looper of the thread that built the activity. Message 1 (success) loads imageHost
     * plus uploadedImageUrl into the dialog's image, then hides the loading dialog. Message 2
     * (failure) only hides it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (addImageView != null) {
                        Picasso.with(COrderDetailActivity.this)
                                .load(imageHost + uploadedImageUrl)
                                .into(addImageView);
                    }
                    dismissDialog(loadingDialog);
                    break;
                case 2:
                    dismissDialog(loadingDialog);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // Loads the credentials and order id that every later request needs. Must run before
        // initView fires its requests.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        orderId = getIntent().getStringExtra("id");
    }
    @Override
    public void initView() {
        // Binds the layout with ButterKnife before any bound field is touched. It then wires the
        // back and print actions and starts the detail and send-type requests. Both replies arrive
        // asynchronously through the callback, in either order.
        setContentView(R.layout.activity_corder_detail);
        ButterKnife.bind(this);
        tv_title.setText("订单详情");
        tv_menu.setText("打印");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Printing is ignored until a detail reply has been parsed, because the service
                // needs the order data.
                if (orderDetail == null) {
                    return;
                }
                // PrinterService gets the order's data object under "orderRowInfo". The custom
                // action tells the service which print job to run.
                Intent intent = new Intent(COrderDetailActivity.this, PrinterService.class);
                intent.putExtra("orderRowInfo", orderDetail.data);
                intent.setAction("action_print_c_order");
                startService(intent);
            }
        });
        requestOrderDetail();
        requestSendTypes();
    }


    /**
     * Hides the dialog only when it exists and is showing. A null or already hidden dialog is left
     * alone, so callers need no checks.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * Returns each permission that is either not granted or for which the system says a rationale
     * should be shown. An input with no such permissions gives an empty list.
     */
    private List<String> getPermissionsToRequest(String[] permissions) {
        List<String> permissionsToRequest = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                permissionsToRequest.add(permission);
            }
        }
        return permissionsToRequest;
    }

    /**
     * onRequestPermissionsResult only acts on this code. Any other request code just closes the
     * tips dialog.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 20;
    //存储及相机权限
    private static final int REQUEST_PERMISSION_STORAGE = 21;
    /**
     * Kept as fields because the crop is launched in one onActivityResult call and its result
     * arrives in a later one. The crop-result branch reads cropOutputUri to find the file to
     * upload.
     */
    Uri cropSourceUri;
    Uri cropOutputUri;

    /**
     * Names the crop output by the current millisecond time with a ".JPEG" suffix in FileUtils' SD
     * path. uploadImage later rebuilds this exact path from the bare file name. For example,
     * 1234.JPEG becomes filename "1234", then SD path + "1234.JPEG".
     */
    private Uri createImageUri() {
        String filename = System.currentTimeMillis() + ".JPEG";
        File imageFile = new File(FileUtils.getSDPATH(this), filename);
        return Uri.fromFile(imageFile);
    }

    public static boolean isSdCardMounted() {
        // True only when the external storage state is exactly MEDIA_MOUNTED. A read-only mount
        // counts as not mounted, and takePhoto then uses internal storage.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    @SuppressLint("InflateParams")
    private View createPhotoDialogView() {
        View photoDialogView = UIUtils.inflate(R.layout.dialog_photograph);
        photographView = photoDialogView.findViewById(R.id.tv_photograph);
        mapDepotView = photoDialogView.findViewById(R.id.tv_map_depot);
        cancelView = photoDialogView.findViewById(R.id.tv_cancel);
        View onlinePhotographView = photoDialogView.findViewById(R.id.tv_online_photo);
        View onlineView = photoDialogView.findViewById(R.id.ll_online);
        onlineView.setVisibility(View.GONE);

        photographView.setOnClickListener(this);
        mapDepotView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        onlinePhotographView.setOnClickListener(this);
        return photoDialogView;
    }

    private void requestOrderDetail() {
        // Fetches the order by orderId. The reply is handled under REQUEST_ORDER_DETAIL, which
        // parses and renders it.
        String url = HttpUrl.c_order_detail;
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_ORDER_DETAIL, this);
    }

    private void requestSendTypes() {
        // Needs only the credentials. The reply refills the parallel send-type lists used by the
        // shipping dialog.
        String url = HttpUrl.c_send_type;
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_SEND_TYPE, this);
    }


    private void requestOrderCheck(String id, String code) {
        // Sends the pickup code typed into the pickup dialog. A successful reply triggers a detail
        // refetch.
        String url = HttpUrl.c_order_check;
        HashMap<String, String> params = NormalIDRequest.NormalParamasRequest(username, password, url, code);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_ORDER_CHECK, this);
    }

    private void requestRefund() {
        // Sends the order id with the order's total price as the refund amount. It reads
        // orderDetail, which is fine because the refund button is made visible only by
        // showOrderDetail.
        String url = HttpUrl.c_refund;
        HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDMoneyRequest(username, password, url, orderId,
                orderDetail.data.total_price);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_REFUND, this);
    }

    private void requestSend(String id, String type, String info) {
        // type is the server's send code ("0" express, "1" courier, "2" no delivery). info is the
        // JSON of a CSendInfo holding only the fields that type needs.
        String url = HttpUrl.c_send;
        HashMap<String, String> params = NormalIDRequest.NormalIDSendRequest(username, password, url, id, type, info);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_SEND, this);

    }
    private void requestOrderFail(String reason) {
        // The reason is the trimmed, non-empty text from the reason dialog. On success the screen
        // closes.
        String url = HttpUrl.c_order_fail;
        HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDReasonRequest(username, password, url, orderId, reason);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_ORDER_FAIL, this);
    }

    private void requestOrderSuccess() {
        String url = HttpUrl.c_order_suc;
        HashMap<String, String> params = NormalOrderIDRequest.NormalOrderIDRequest(username, password, url, orderId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callback, REQUEST_ORDER_SUCCESS, this);
    }

    /**
     * Runs again on every detail reply. It first clears the extra-info rows and hides the pickup,
     * proof-image and refund views, then shows only what the new status allows, so nothing from an
     * earlier render stays visible.
     */
    private void showOrderDetail(COrderDetailResponse response) {
        int i;
        ll_else.removeAllViews();
        tv_pick.setVisibility(View.GONE);
        iv_send.setVisibility(View.GONE);
        tv_refund.setVisibility(View.GONE);
        // Status codes from the server pick the status text and which of the send, fail and
        // success buttons show. A status not listed changes none of them and leaves the previous
        // text.
        switch (response.data.status) {
            case "0":
                tv_status.setText("待支付");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.GONE);
                tv_suc.setVisibility(View.GONE);
                break;
            case "1":
                tv_status.setText("订单已取消");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.GONE);
                tv_suc.setVisibility(View.GONE);
                break;
            case "3":
                tv_status.setText("待发货");
                tv_send.setVisibility(View.VISIBLE);
                tv_fail.setVisibility(View.VISIBLE);
                tv_suc.setVisibility(View.VISIBLE);
                // Self-pickup orders awaiting shipment swap the send button for the pickup-code
                // button. Shipping is replaced by verifying the customer's code.
                if (response.data.is_selftake.equals("1")) {
                    tv_pick.setVisibility(View.VISIBLE);
                    tv_send.setVisibility(View.GONE);
                }
                break;
            case "6":
                tv_status.setText("已发货");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.VISIBLE);
                tv_suc.setVisibility(View.VISIBLE);
                if (response.data.is_selftake.equals("1")) {
                    tv_pick.setVisibility(View.VISIBLE);
                }
                break;
            case "7":
                tv_status.setText("已送达");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.VISIBLE);
                tv_suc.setVisibility(View.VISIBLE);
                break;
            case "8":
                tv_status.setText("已完成");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.GONE);
                tv_suc.setVisibility(View.GONE);
                break;
            case "9":
                tv_status.setText("失败");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.GONE);
                tv_suc.setVisibility(View.GONE);
                // A failed order offers a refund only while refund_status is "0". Any other value
                // keeps the refund button hidden.
                if (response.data.refund_status.equals("0")) {
                    tv_refund.setVisibility(View.VISIBLE);
                }
                break;
            case "10":
                tv_status.setText("退款中");
                tv_send.setVisibility(View.GONE);
                tv_fail.setVisibility(View.GONE);
                tv_suc.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // The description line depends on delivery mode and stage. Before shipment (status "3",
        // "0" or "1") a pickup order shows the site label. Afterwards it shows the customer's
        // pickup code from send_info.
        if (response.data.is_selftake.equals("1")) {
            tv_type.setText("上门自提");
            if (response.data.status.equals("3") || response.data.status.equals("0") || response.data.status.equals("1")) {
                tv_des.setText("自提站点");
            } else {
                tv_des.setText("顾客取货码 " + response.data.send_info.code);
            }
        } else {
            tv_des.setText("配送至");
            // For delivered orders send_type picks the label. After shipment the description
            // becomes company and tracking number for "0", courier name and phone for "1", or a
            // proof photo for "2".
            if (response.data.send_type.equals("0")) {
                tv_type.setText("快递配送");
                if (response.data.status.equals("3") || response.data.status.equals("0") || response.data.status.equals("1")) {
                } else {
                    tv_des.setText(response.data.send_info.company_type + " " + response.data.send_info.no);
                }
            } else if (response.data.send_type.equals("1")) {
                tv_type.setText("同城配送");
                if (response.data.status.equals("3") || response.data.status.equals("0") || response.data.status.equals("1")) {
                } else {
                    tv_des.setText(response.data.send_info.courier_name + " " + response.data.send_info.courier_phone);
                }
            } else if (response.data.send_type.equals("2")) {
                tv_type.setText("无需配送");
                if (response.data.status.equals("3") || response.data.status.equals("0") || response.data.status.equals("1")) {
                } else {
                    tv_des.setText("无需配送");
                    if (!TextUtils.isEmpty(response.data.send_info.pic)) {
                        iv_send.setVisibility(View.VISIBLE);
                        // A path containing "http" is loaded as given. Otherwise the image host is
                        // prepended. A load error shows the placeholder drawable.
                        if (response.data.send_info.pic.contains("http")) {
                            Picasso.with(COrderDetailActivity.this).load(response.data.send_info.pic).error(R.mipmap.pic_shop_image).into(iv_send);
                        } else {
                            Picasso.with(COrderDetailActivity.this).load("http://img.shop-images.example" + response.data.send_info.pic).error(R.mipmap.pic_shop_image).into(iv_send);
                        }
                        // Tapping the proof image opens the viewer with a one-element JSON list,
                        // starting at index 0.
                        final ArrayList<String> list = new ArrayList<>();
                        list.add(response.data.send_info.pic);
                        iv_send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(COrderDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(list));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        }
        // With refund_status "0" the refund-info link shows only while the order is in status
        // "10". Any other refund_status always shows it.
        if (response.data.refund_status.equals("0")) {
            if (response.data.status.equals("10")) {
                tv_refund_info.setVisibility(View.VISIBLE);
            } else {
                tv_refund_info.setVisibility(View.GONE);
            }
        } else {
            tv_refund_info.setVisibility(View.VISIBLE);
        }
        tv_address.setText(response.data.address);
        tv_name.setText(response.data.nickname + " " + response.data.phone);
        ll_goods.removeAllViews();
        // One row is inflated per item after clearing the old rows, so redraws do not duplicate
        // goods. An empty item list leaves the section empty.
        for (i = 0; i < response.data.items.size(); i++) {
            View infoView = UIUtils.inflate(R.layout.item_c_goods_info);
            ImageView iv = (ImageView) infoView.findViewById(R.id.iv_goods);
            TextView nameTv = (TextView) infoView.findViewById(R.id.tv_name);
            TextView unitTv = (TextView) infoView.findViewById(R.id.tv_unit);
            TextView numTv = (TextView) infoView.findViewById(R.id.tv_num);
            TextView priceTv = (TextView) infoView.findViewById(R.id.tv_price);
            if (!TextUtils.isEmpty(response.data.items.get(i).img)) {
                // A ";" separated image field shows only its first entry. For example,
                // "a.jpg;b.jpg" loads the image host plus "a.jpg".
                if (response.data.items.get(i).img.contains(";")) {
                    String[] imageUrls = response.data.items.get(i).img.split(";");
                    if (imageUrls.length > 0) {
                        if (imageUrls[0].contains("http")) {
                            Picasso.with(COrderDetailActivity.this).load(imageUrls[0]).error(R.mipmap.pic_shop_image).into(iv);
                        } else {
                            Picasso.with(COrderDetailActivity.this).load("http://img.shop-images.example" + imageUrls[0]).error(R.mipmap.pic_shop_image).into(iv);
                        }
                    }
                } else if (response.data.items.get(i).img.contains("http")) {
                    Picasso.with(COrderDetailActivity.this).load(response.data.items.get(i).img).error(R.mipmap.pic_shop_image).into(iv);
                } else {
                    Picasso.with(COrderDetailActivity.this).load("http://img.shop-images.example" + response.data.items.get(i).img).error(R.mipmap.pic_shop_image).into(iv);
                }
            } else {
                iv.setImageResource(R.mipmap.pic_shop_image);
            }
            nameTv.setText(response.data.items.get(i).name);
            unitTv.setText(response.data.items.get(i).nature);
            numTv.setText("x" + response.data.items.get(i).num);
            // Line total is unit price times quantity, truncated to two decimals by
            // multiplyAmount. For example, price "12.5" and num "3" show as ￥37.50.
            priceTv.setText("￥" + multiplyAmount(response.data.items.get(i).price, response.data.items.get(i).num));
            ll_goods.addView(infoView);
        }
        // Totals, discount and finance figures are shown exactly as the server sent them. No
        // arithmetic is done on them here.
        tv_goods_total.setText("￥" + response.data.origin_price);
        tv_total_num.setText("共" + response.data.num + "件，总优惠￥" + response.data.discount_amount);
        tv_total.setText("￥" + response.data.total_price);
        tv_note.setText(response.data.remark);
        tv_former_price.setText(response.data.total_price);
        tv_income.setText(response.data.finance.shop_revenue_value);
        tv_choucheng.setText(response.data.finance.platform_pre_income);
        tv_fujia.setText(response.data.finance.platform_fujia_service);
        tv_pre_income.setText(response.data.finance.shop_pre_income);

        tv_shop_name.setText("商家名称：" + response.data.shop_name);
        tv_goods_title.setText("团购标题：" + response.data.group_title);
        tv_order_no.setText("订单编号：" + response.data.trade_no);
        tv_init_time.setText("下单时间：" + response.data.init_date);

        // Extra info rows are appended only for non-empty fields, in this order: failure reason,
        // refund failure reason, send, delivery, refund and completion times.
        if (!TextUtils.isEmpty(response.data.failed_reason)) {
            View infoView = UIUtils.inflate(R.layout.item_c_time_info);
            TextView content = (TextView) infoView.findViewById(R.id.tv_time);
            content.setText("失败原因：" + response.data.failed_reason);
            ll_else.addView(infoView);
        }
        if (!TextUtils.isEmpty(response.data.refund_failed_reason)) {
            View infoView = UIUtils.inflate(R.layout.item_c_time_info);
            TextView content = (TextView) infoView.findViewById(R.id.tv_time);
            content.setText("退款失败原因：" + response.data.refund_failed_reason);
            ll_else.addView(infoView);
        }
        if (!TextUtils.isEmpty(response.data.send_date)) {
            View infoView = UIUtils.inflate(R.layout.item_c_time_info);
            TextView content = (TextView) infoView.findViewById(R.id.tv_time);
            content.setText("发货时间：" + response.data.send_date);
            ll_else.addView(infoView);
        }
        if (!TextUtils.isEmpty(response.data.delivered_date)) {
            View infoView = UIUtils.inflate(R.layout.item_c_time_info);
            TextView content = (TextView) infoView.findViewById(R.id.tv_time);
            content.setText("送达时间：" + response.data.delivered_date);
            ll_else.addView(infoView);
        }
        if (!TextUtils.isEmpty(response.data.refund_date)) {
            View infoView = UIUtils.inflate(R.layout.item_c_time_info);
            TextView content = (TextView) infoView.findViewById(R.id.tv_time);
            content.setText("退款时间：" + response.data.refund_date);
            ll_else.addView(infoView);
        }
        if (!TextUtils.isEmpty(response.data.complete_date)) {
            View infoView = UIUtils.inflate(R.layout.item_c_time_info);
            TextView content = (TextView) infoView.findViewById(R.id.tv_time);
            content.setText("完成时间：" + response.data.complete_date);
            ll_else.addView(infoView);
        }
    }

    private void showLoadingDialog() {
        // The dialog is created once and then reused on later uploads.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.loadDialog(this, "请稍后");
        }
        loadingDialog.show();
    }

    private void showFinanceDetail(COrderDetailResponse.FinanceDetail finance) {
        // The dialog is shown before its content is built. The inflated view is then installed
        // through the window, which replaces the default AlertDialog layout.
        Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_billing_information_revenue_pay, null);
        TextView tv_dialog_billing_information_title = view.findViewById(R.id.tv_dialog_bi_title);
        tv_dialog_billing_information_title.setText(finance.title);
        LinearLayout ll_dialog_billing_information = view.findViewById(R.id.ll_dialog_bi_client_menu);

        // Adds one title and value row per content entry. When there are no entries, the list
        // container is hidden so only the title and total remain.
        for (int i = 0; i < finance.content.size(); i++) {
            View view2 = LayoutInflater.from(this).inflate(R.layout.item_dialog_billing_information, null);
            TextView tv_item_name = view2.findViewById(R.id.tv_item_name);
            tv_item_name.setText(finance.content.get(i).title);
            TextView tv_item_amount = view2.findViewById(R.id.tv_item_amount);
            tv_item_amount.setText(finance.content.get(i).value);
            ll_dialog_billing_information.addView(view2);
        }
        if (ll_dialog_billing_information.getChildCount() == 0)
            ll_dialog_billing_information.setVisibility(View.GONE);
        else
            ll_dialog_billing_information.setVisibility(View.VISIBLE);
        TextView tv_dialog_billing_information_total_amount = view.findViewById(R.id.tv_dialog_bi_total_amount);
        tv_dialog_billing_information_total_amount.setText(finance.total);
        if (window != null) {
            window.setContentView(view);

        }

    }

    private void showPermissionDeniedDialog() {
        // Cannot be dismissed by back or outside touch. Cancel closes the whole screen, and
        // Settings opens this app's system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                COrderDetailActivity.this.finish();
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

    private void showPhotoDialog() {
        // The sheet and its view are built on first use and reused, so the source buttons keep the
        // listeners set in createPhotoDialogView.
        if (photoDialog == null) {
            if (photoDialogView == null) {
                photoDialogView = createPhotoDialogView();
            }
            photoDialog = DialogUtils.BottonDialog(this, photoDialogView);
        }
        photoDialog.show();
    }

    private void showPickDialog() {
        // A new dialog is inflated on every call. The entered code is checked for emptiness only,
        // and the dialog closes once the check request is sent.
        View view = UIUtils.inflate(R.layout.dialog_show_pick);
        pickDialog = DialogUtils.centerDialog4(this, view);
        EditText numberEdit = view.findViewById(R.id.et_no);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        TextView sureTv = view.findViewById(R.id.tv_sure);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDialog.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    UIUtils.showToastSafe("请填写提货码");
                } else {
                    String code = numberEdit.getText().toString();
                    requestOrderCheck(orderId, code);
                    pickDialog.dismiss();
                }
            }
        });
        pickDialog.show();
    }
    private void showFailReasonDialog() {
        // Built fresh each time. The reason is trimmed, so whitespace-only input is rejected with
        // a toast and the dialog stays open.
        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, view);
        Button cancelButton = (Button) view.findViewById(R.id.bt_cancel);
        final Button confirmButton = (Button) view.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) view.findViewById(R.id.et_reason);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    requestOrderFail(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    private void showSendDialog() {
        // Inflated anew on each open, so the form starts empty. sendType is reset to 1, so confirm
        // follows the express branch until another tab is tapped.
        View view = UIUtils.inflate(R.layout.dialog_show_send_type);
        sendTypeDialog = DialogUtils.centerDialog4(this, view);
        TextView cancelTv = view.findViewById(R.id.tv_cancel);
        TextView sureTv = view.findViewById(R.id.tv_sure);

        final TextView expressTab = view.findViewById(R.id.tv_1);
        TextView courierTab = view.findViewById(R.id.tv_2);
        TextView noDeliveryTab = view.findViewById(R.id.tv_3);

        final LinearLayout expressPanel = view.findViewById(R.id.ll_1);
        LinearLayout llType = view.findViewById(R.id.ll_type);
        Spinner typeSpinner = view.findViewById(R.id.tv_type);
        EditText numberEdit = view.findViewById(R.id.et_no);

        final LinearLayout courierPanel = view.findViewById(R.id.ll_2);
        EditText nameEdit = view.findViewById(R.id.et_name);
        EditText phoneEdit = view.findViewById(R.id.et_phone);

        final LinearLayout noDeliveryPanel = view.findViewById(R.id.ll_3);
        addImageView = view.findViewById(R.id.iv_add);

        // The spinner shows sendTypeNames as filled by the send-type reply. If that reply has not
        // arrived yet, the spinner is empty and sendTypeName keeps its earlier value.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_spinner_text, sendTypeNames);
        typeSpinner.setAdapter(arrayAdapter);
        // Matches the spinner's initial first item, so an untouched spinner still submits a
        // company name.
        if (sendTypeNames.size() > 0) {
            sendTypeName = sendTypeList.get(0).name;
        }
        sendType = 1;
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                sendTypeName = sendTypeList.get(i).name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tab sets sendType, highlights itself, greys the other two, and shows only its own
        // input panel.
        expressTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = 1;
                expressTab.setBackgroundColor(0xff127493);
                expressTab.setTextColor(0xffffffff);
                courierTab.setTextColor(0xff666666);
                courierTab.setBackground(getResources().getDrawable((R.drawable.shape_gray_border)));
                noDeliveryTab.setTextColor(0xff666666);
                noDeliveryTab.setBackground(getResources().getDrawable((R.drawable.shape_gray_border)));
                expressPanel.setVisibility(View.VISIBLE);
                courierPanel.setVisibility(View.GONE);
                noDeliveryPanel.setVisibility(View.GONE);
            }
        });
        courierTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = 2;
                courierTab.setBackgroundColor(0xff127493);
                courierTab.setTextColor(0xffffffff);
                expressTab.setTextColor(0xff666666);
                expressTab.setBackground(getResources().getDrawable((R.drawable.shape_gray_border)));
                noDeliveryTab.setTextColor(0xff666666);
                noDeliveryTab.setBackground(getResources().getDrawable((R.drawable.shape_gray_border)));
                expressPanel.setVisibility(View.GONE);
                courierPanel.setVisibility(View.VISIBLE);
                noDeliveryPanel.setVisibility(View.GONE);
            }
        });
        noDeliveryTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendType = 3;
                noDeliveryTab.setBackgroundColor(0xff127493);
                noDeliveryTab.setTextColor(0xffffffff);
                expressTab.setTextColor(0xff666666);
                expressTab.setBackground(getResources().getDrawable((R.drawable.shape_gray_border)));
                courierTab.setTextColor(0xff666666);
                courierTab.setBackground(getResources().getDrawable((R.drawable.shape_gray_border)));
                expressPanel.setVisibility(View.GONE);
                courierPanel.setVisibility(View.GONE);
                noDeliveryPanel.setVisibility(View.VISIBLE);
            }
        });
        // Opens the photo-source sheet. The uploaded picture later appears in this image view
        // through the handler.
        addImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPhotoDialog();
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTypeDialog.dismiss();
            }
        });
        sureTv.setOnClickListener(new View.OnClickListener() {
            // Validates only the fields of the active tab, then serialises a CSendInfo with just
            // those fields. A failed check returns before the dismiss line, leaving the dialog
            // open with its input. Tab 3 needs an upload to have completed first.
            @Override
            public void onClick(View v) {
                if (sendType == 1) {
                    if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                        UIUtils.showToastSafe("请填写快递单号");
                        return;
                    }
                    CSendInfo info = new CSendInfo();
                    info.no = numberEdit.getText().toString();
                    info.company_type = sendTypeName;
                    requestSend(orderId, "0", new Gson().toJson(info));
                } else if (sendType == 2) {
                    if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                        UIUtils.showToastSafe("请填写配送员名称");
                        return;
                    }
                    if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                        UIUtils.showToastSafe("请填写配送员电话");
                        return;
                    }
                    CSendInfo info = new CSendInfo();
                    info.courier_name = nameEdit.getText().toString();
                    info.courier_phone = phoneEdit.getText().toString();
                    requestSend(orderId, "1", new Gson().toJson(info));


                } else if (sendType == 3) {
                    if (TextUtils.isEmpty(uploadedImageUrl)) {
                        UIUtils.showToastSafe("请上传已发货或已送达图片");
                        return;
                    }
                    CSendInfo info = new CSendInfo();
                    info.pic = uploadedImageUrl;
                    requestSend(orderId, "2", new Gson().toJson(info));
                }
                sendTypeDialog.dismiss();
            }
        });
        sendTypeDialog.show();
    }

    private void showPermissionTips() {
        // Explains the camera and storage request while the system prompt is up. It cannot be
        // dismissed by the user and is closed in onRequestPermissionsResult.
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView info = (TextView) view.findViewById(R.id.tv_info);
        info.setText("请允许" + getString(R.string.app_name) + "使用“相机、存储”权限");
        TextView des = (TextView) view.findViewById(R.id.tv_des);
        des.setText("为了方便使用扫码或拍照上传，我们需要您授权相机存储权限，具体信息可以在设置-隐私协议中查看。如不授权会影响扫码、拍照上传等功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(this, view);
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The tips dialog is closed for every result. Only the camera code then checks the grants
        // and may show the denied dialog.
        dismissTipsDialog();
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA:
                if (!allPermissionsGranted(grantResults)) {
                    showPermissionDeniedDialog();
                }
                break;
        }
    }

    private void openAppSettings() {
        // Falls back to a toast telling the user to open settings manually when no activity can
        // handle the settings intent.
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    private void uploadImage(String picturePath) {
        // Takes the name between the last "/" and the last ".", e.g. "1234" from ".../1234.JPEG".
        // The remote key is the day as yyyyMMdd, a slash, the current milliseconds and 19 random
        // characters. The remote path is the prefix plus that key plus ".jpg".
        showLoadingDialog();
        String filename = picturePath.substring(picturePath.lastIndexOf("/") + 1, picturePath.lastIndexOf("."));
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String day = format.format(date);
        String username = StringRandom.getRandomCharAndNum(19);
        uploadKey = day + "/" + System.currentTimeMillis() + username;
        UpProgressListener progressListener = new UpProgressListener() {
            @Override
            public void onRequestProgress(final long bytesWrite, final long contentLength) {
                // Integer percentage of bytes written, only logged. For example, 512 of 2048 bytes
                // gives 25.
                long progress = bytesWrite * 100 / contentLength;
                Log.e("COrderDetailActivity", progress + "%");
            }
        };
        UpCompleteListener completeListener = new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String uploadResponse) {
                // On success the relative remote path is stored first, then message 1 loads it for
                // preview. On failure message 2 only hides the loading dialog and a toast explains
                // the error.
                if (isSuccess) {
                    uploadedImageUrl = imagePathPrefix + uploadKey + ".jpg";
                    handler.sendEmptyMessage(1);
                } else {
                    handler.sendEmptyMessage(2);
                    UIUtils.showToastSafe("图片上传出错，请重试或检查网络连接，并允许相机和存储权限");
                }
                Log.e("COrderDetailActivity", isSuccess + ":" + uploadResponse);
            }
        };

        // The local file is rebuilt from the SD path, the extracted name and ".JPEG", which
        // matches the name createImageUri gave the crop output.
        UploadManager.getInstance().upload(imagePathPrefix + uploadKey + ".jpg", FileUtils.getSDPATH(this) + filename + ".JPEG", completeListener, progressListener);
    }

    private boolean allPermissionsGranted(int[] grantResults) {
        // Returns false at the first denied result. An empty results array returns true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    @OnClick({R.id.tv_suc, R.id.tv_fail, R.id.tv_send, R.id.tv_pick, R.id.tv_refund_info, R.id.iv_income, R.id.iv_choucheng, R.id.iv_fujia, R.id.ll_address, R.id.tv_refund})
    public void onClick(View v) {
        // Handles both the ButterKnife-bound ids and the photo-sheet buttons. The finance icons
        // open the breakdown matching the figure next to them.
        switch (v.getId()) {
            case R.id.iv_choucheng:
                showFinanceDetail(orderDetail.data.finance.platform_pre_income_detail);
                break;
            case R.id.iv_fujia:
                showFinanceDetail(orderDetail.data.finance.platform_fujia_service_detail);
                break;
            case R.id.iv_income:
                showFinanceDetail(orderDetail.data.finance.shop_revenue_value_detail);
                break;
            case R.id.ll_address:
                // Only delivery orders open the map. The receiver coordinates arrive as strings
                // and are parsed to doubles.
                if (!orderDetail.data.is_selftake.equals("1")) {
                    Intent intent = new Intent(this, LocationAddressActivity.class);
                    intent.putExtra("mLatitude", Double.parseDouble(orderDetail.data.receiver_lat));
                    intent.putExtra("mLongitude", Double.parseDouble(orderDetail.data.receiver_lng));
                    startActivity(intent);
                }
                break;
            case R.id.tv_cancel:
                if (photoDialog.isShowing()) {
                    photoDialog.cancel();
                }
                break;
            case R.id.tv_fail:
                showFailReasonDialog();
                break;
            case R.id.tv_map_depot:
                // The gallery needs both storage permissions. Without them the tips and the system
                // prompt are shown instead. The sheet is dismissed in both cases.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    // KITKAT and later use a separate request code, so onActivityResult resolves
                    // the returned URI through PictureHelper instead of the MediaStore DATA
                    // column.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        startActivityForResult(intent, REQUEST_PICK_PHOTO_HIGH);
                    } else {
                        startActivityForResult(intent, REQUEST_PICK_PHOTO);
                    }
                } else {
                    showPermissionTips();
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, REQUEST_PERMISSION_STORAGE);
                }
                photoDialog.dismiss();
                break;
            case R.id.tv_photograph:
                // The camera path additionally needs the CAMERA permission. It asks for all three
                // at once when any is missing.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    showPermissionTips();
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA
                    }, REQUEST_PERMISSION_STORAGE);
                }
                photoDialog.dismiss();
                break;
            case R.id.tv_pick:
                showPickDialog();
                break;
            case R.id.tv_refund:
                requestRefund();
                break;
            case R.id.tv_refund_info:
                // Opens the refund details for this order by its id from the loaded detail.
                Intent intent = new Intent(this, CRefundActivity.class);
                intent.putExtra("orderId", orderDetail.data.id);
                startActivity(intent);
                break;
            case R.id.tv_send:
                showSendDialog();
                break;
            case R.id.tv_suc:
                requestOrderSuccess();
                break;
        }

    }


    /**
     * 计算金额
     */
    public String multiplyAmount(String amount1, String amount2) {
        // Multiplies two decimal strings exactly with BigDecimal and truncates toward zero at two
        // places. For example, "0.125" × "3" = 0.375 gives "0.37". A non-numeric or null input
        // throws, because BigDecimal rejects it.
        BigDecimal bigDecimal1 = new BigDecimal(amount1);
        BigDecimal bigDecimal2 = new BigDecimal(amount2);
        BigDecimal bigDecimal = bigDecimal1.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_DOWN);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(bigDecimal);
    }

    public void takePhoto() {
        //用于保存调用相机拍照后所生成的文件
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Creates a timestamped jpg under a MyPicture folder in app storage, external when
        // mounted. Its path is saved in picturePath, because the capture result carries no data
        // and the later branch reads the file from there.
        takePhotoIntent.setAction("android.media.action.IMAGE_CAPTURE");
        StringBuffer tempPath = new StringBuffer();
        if (isSdCardMounted()) {
            tempPath.append(getExternalFilesDir("").getPath() + "/MyPicture/");
        } else {
            tempPath.append(getFilesDir().getPath() + "/MyPicture/");
        }
        File tempPathFile = new File(tempPath.toString());
        if (!tempPathFile.exists()) {
            tempPathFile.mkdirs();
        }
        cameraFile = new File(tempPathFile, String.valueOf(System.currentTimeMillis()) + ".jpg");
        picturePath = cameraFile.getPath();
        //判断系统build版本，对Uri进行区分处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), cameraFile);
            takePhotoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(cameraFile);
        }
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

        takePhotoIntent.putExtra("return-data", false);
        takePhotoIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        takePhotoIntent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(takePhotoIntent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves picturePath and the crop URIs as
        // they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAPTURE:
                // The captured file is read back through picturePath and sent to a square crop
                // capped at 400 px. The crop writes to a fresh file named by createImageUri.
                cropSourceUri = Uri.fromFile(new File(picturePath));
                cropOutputUri = createImageUri();
                if (cropSourceUri != null) {
                    UCrop.of(cropSourceUri, cropOutputUri)
                            .withMaxResultSize(400, 400)
                            .withAspectRatio(1, 1)
                            .start(this);
                }
                break;
            case UCrop.REQUEST_CROP:
            // Both crop codes lead here. The crop output path becomes picturePath and is uploaded.
            // Any exception is only printed, so a failed crop result uploads nothing.
            case 6709:
                try {
                    System.out.println("测试图片路径3");
                    picturePath = cropOutputUri.getPath();
                    if (!TextUtils.isEmpty(picturePath)) {
                        uploadImage(picturePath);
                    }
                } catch (Exception e) {
                    System.out.println("测试图片路径错误：" + e.toString());
                }
                break;
            case REQUEST_PICK_PHOTO:
                //相冊
                try {
                    // Older gallery results are resolved to a file path by querying the MediaStore
                    // DATA column of the returned URI. Failures are logged and the crop is
                    // skipped.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String path = cursor.getString(columnIndex);
                    cropSourceUri = Uri.fromFile(new File(path));
                    cropOutputUri = createImageUri();
                    if (cropSourceUri != null) {
                        UCrop.of(cropSourceUri, cropOutputUri)
                                .withMaxResultSize(400, 400)
                                .withAspectRatio(1, 1)
                                .start(this);
                    }
                    System.out.println("测试图片路径1");
                } catch (Exception exception) {
                    System.out.println("测试图片路径2" + exception.toString());
                    MyLogUtils.printf(Log.INFO, "AddGoodsActivity SELECT_PHOTO : ", exception.toString());
                }
                break;

            case REQUEST_PICK_PHOTO_HIGH:
                try {
                    // Newer gallery results go through PictureHelper to get a file path before the
                    // same 400 px square crop.
                    String path = PictureHelper.getPath(this, data.getData());
                    cropSourceUri = Uri.fromFile(new File(path));
                    cropOutputUri = createImageUri();
                    if (cropSourceUri != null) {
                        UCrop.of(cropSourceUri, cropOutputUri)
                                .withMaxResultSize(400, 400)
                                .withAspectRatio(1, 1)
                                .start(this);
                    }
                } catch (Exception exception) {
                    MyLogUtils.printf(Log.INFO, "AddGoodsActivity SELECT_PHOTO_HIGH : ", exception.toString());
                }
                break;
        }
    }

}
