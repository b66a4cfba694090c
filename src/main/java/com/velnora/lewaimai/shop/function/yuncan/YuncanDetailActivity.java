/*
 * Shows one delivery order to a courier and lets them grab it, confirm pickup, hand it over, join
 * it as a food runner, mark it failed, call the shop or customer, or open navigation. onCreate
 * reads the saved login from shared preferences and the order id from the intent, then loadDetail
 * posts a detail request. The shared callback routes every response by its request id; a detail
 * response is parsed into detail and drawn by showDetail. Buttons in onClick either post a request
 * through that same callback or open another screen with request code 0, and onActivityResult
 * reloads the detail when that screen returns RESULT_OK. Most click handlers read detail directly,
 * so they expect a detail response to have arrived first.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalIDSRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.takeout.SetOrderFailRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.bean.tongcheng.TongChengDetail;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.function.qucan.ExceptionUpNewActivity;
import com.velnora.lewaimai.shop.function.takeout.CourierLocationActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongDeliveyLoationActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Clicks reach onClick because the views register this activity as their listener, which
 * BaseActivity must allow by implementing the click listener interface. All network work goes
 * through OkhttpUtils with the single callback field, so screen state changes only on the UI
 * thread when a response comes back.
 */
public class YuncanDetailActivity extends BaseActivity {

    /**
     * Request ids are handed to excuteOnUiThread and come back as the id argument of the callback,
     * where they pick the branch in requestSuccess. Each value must stay distinct; two requests
     * sharing an id would run the same success branch.
     */
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_COMPLETE = 2;
    private static final int REQUEST_FAIL_ORDER = 3;
    private static final int REQUEST_TRANSFER = 44;
    private static final int REQUEST_UPDATE_REFRESH = 4;
    private static final int REQUEST_SUBMIT = 6;
    private static final int REQUEST_GRAB = 55;
    private static final int REQUEST_QUCAN = 78;
    private static final int REQUEST_BIND_CARD = 599;
    private static final int REQUEST_DELIVER = 700;
    private static final int REQUEST_PICK_GOODS = 5;
    private static final int REQUEST_CONFIRM_RECEIVED = 7;

    /**
     * Key of the order for every request sent from this screen. It comes from the intent extra
     * "orderId" in onCreate, and is also forwarded to the exception screen.
     */
    public String orderId;
    /**
     * Loading dialog for the detail load, the runner bind and the hand-over. loadDetail replaces
     * it with a new instance each time, while bindYuncan and submitDeliver only create one when
     * the field is still null.
     */
    private LoadingDialog progressDialog;
    private LoadingDialog submitDialog;
    private View rootView;
    private View backView;
    private View actionContainer;
    private LinearLayout contentLayout;
    private LinearLayout orderListLayout;
    private Button succeedButton;
    private Button failButton;
    private Gson gson;

    private TextView orderDateView;
    private TextView shopNameView;
    private TextView shopAddressView;
    private TextView customerNameView;
    private TextView customerPhoneView;
    private TextView hidePhoneView;
    private TextView orderAddressView;
    private TextView orderIdView;
    private TextView shopPhoneView;
    private TextView totalPriceView;
    private TextView priceNameView;
    private TextView orderStatusView;
    private TextView restaurantNumberView;
    private TextView menuView;
    private TextView memoView;
    private ImageView fromTypeImage;
    private ImageView exceptionImage1;
    private ImageView exceptionImage2;
    private ImageView exceptionImage3;

    private TextView courierNameView;
    private TextView courierPhoneView;

    private LinearLayout jiedanInfoLayout1;
    private LinearLayout jiedanInfoLayout2;
    private TextView jiedanTimeView;

    private LinearLayout pickInfoLayout;
    private TextView pickTimeView;

    private LinearLayout courierInfoLayout;
    private TextView courierTimeView;

    private LinearLayout cashLayout;
    private ImageView cashImage;

    private Button grabButton;

    private LinearLayout deliveredInfoLayout;
    private TextView deliveredTimeView;

    private LinearLayout completeInfoLayout;
    private TextView completeTimeView;

    private LinearLayout failedReasonLayout;
    private TextView failedReasonView;

    private LinearLayout qucanInfoLayout;
    private TextView qucanTimeView;

    private LinearLayout qucanLayout;
    private Button qucanButton;

    private LinearLayout pickStatusLayout;
    private TextView pickStatusView;

    private TextView wantTimeView;

    private View callShopPhoneView;
    private View callPhoneView;
    private LinearLayout memoLayout;

    private LinearLayout shopIncomeLayout;
    private TextView foodPriceView;
    private TextView totalIncomeView;
    private TextView expendView;
    private TextView platformFeeView;
    private TextView shopIncomeView;

    private LinearLayout cardLayout;
    private Button cardButton;

    private TextView thirdOutTradeNoView;

    private LinearLayout submitLayout;
    private TextView submitTimeView;
    private LinearLayout submitOpLayout;
    private TextView exception2View;
    private TextView exceptionView;
    private Button submitButton;

    private LinearLayout exceptionLayout;
    private TextView exceptionInfoView;
    private TextView exceptionAccountView;
    private TextView exceptionTimeView;
    private LinearLayout exceptionImagesLayout;

    private LinearLayout upSubmitLayout;
    private TextView upSubmitTimeView;
    private LinearLayout upNameLayout;
    private TextView upNameView;
    private LinearLayout bindTimeLayout;
    private TextView upBindTimeView;
    private LinearLayout upInfoLayout;

    private LinearLayout remarkImagesLayout;
    private LinearLayout remarkImagesContainer;

    /**
     * Prefix joined in front of each remark image path before it is loaded and before it is passed
     * to the photo viewer; exception images are loaded exactly as the server sends them.
     */
    private String imageBaseUrl = "http://img.example";
    /**
     * Login values read in onCreate with an empty-string default; loadCredentials reloads them
     * with a null default, and only when the password is empty.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Whole parsed detail response, replaced on each successful detail load. Click handlers read
     * detail.data directly.
     */
    private TongChengDetail detail;
    /**
     * Set to detail.data at the start of showDetail. The route and courier-location buttons test
     * it for null, so those buttons only act after a detail response has been drawn.
     */
    private TongChengDetail.TongchengDetailInfo detailInfo;
    private Dialog reasonDialog;
    private EditText reasonEdit;
    private LoadingDialog failDialog;
    private LinearLayout yuncanLayout;
    /**
     * Read from the intent extra "order_type" in onCreate and set to "1" after a confirm-received
     * response.
     */
    private String orderType;
    /**
     * Created in initData with pattern "#0.00", which always shows two decimals and at least one
     * integer digit, e.g. 3.5 becomes "3.50" and 0.123 becomes "0.12".
     */
    private DecimalFormat decimalFormat;
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Single callback passed with every request from this screen. The failure hooks only close
     * whatever loading dialog is open; only requestSuccess looks at the request id.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void onRequestError(Call call, int id, Exception e) {
            // Each dialog is checked before dismissing, and the whole block is wrapped because
            // dismissing a dialog whose window has already gone can throw; the exception is
            // dropped so an error after the screen has closed does not crash the app.
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e2) {

            }
        }

        // Server answered but reported failure: same cleanup as a network error. No message is
        // shown here, so any user feedback has to come from BaseCallBack itself.
        @Override
        public void requestFailed(JSONObject result, int id) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e2) {

            }
        }

        @Override
        public void requestPassWordError(int id) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e2) {

            }
            startActivity(new Intent(YuncanDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject result, int id) {
            // Branches on the id that was passed with the request. Ids with no case here do
            // nothing on success.
            switch (id) {
                case REQUEST_DETAIL:
                    try {
                        // The detail response closes the loading dialog before parsing, so a parse
                        // problem further down still leaves the screen usable.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    // The JSON is re-serialised and parsed by Gson into the detail model. If
                    // parsing yields null the method returns and the views keep whatever was drawn
                    // before.
                    detail = gson.fromJson(result.toString(), TongChengDetail.class);
                    if (detail == null) {
                        return;
                    }
                    showDetail();
                    break;
                // Complete and fail requests both close their dialog, toast "操作成功" (operation
                // succeeded), return RESULT_OK to the caller and close this screen.
                case REQUEST_COMPLETE:
                    try {
                        if (submitDialog != null && submitDialog.isShowing()) {
                            submitDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    UIUtils.showToastSafe("操作成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_FAIL_ORDER:
                    try {
                        if (failDialog != null && failDialog.isShowing()) {
                            failDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    UIUtils.showToastSafe("操作成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case REQUEST_UPDATE_REFRESH:
                    // Unlike the other branches this dismissal is not wrapped in try/catch. Two
                    // boolean flags are raised in shared preferences before closing, so any screen
                    // that reads those keys sees true.
                    if (failDialog != null && failDialog.isShowing()) {
                        failDialog.dismiss();
                    }
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // Submit, pickup and grab successes stay on this screen and reload the detail so
                // the new order state is drawn by showDetail.
                case REQUEST_SUBMIT:
                    UIUtils.showToastSafe("操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    loadDetail();
                    break;
                case REQUEST_PICK_GOODS:
                    UIUtils.showToastSafe("取货成功！");
                    loadDetail();
                    break;
                case REQUEST_GRAB:
                    UIUtils.showToastSafe("抢单成功！");
                    loadDetail();
                    break;
                // After a transfer the refresh flag is raised and the screen closes through
                // onBackPressed rather than finish.
                case REQUEST_TRANSFER:
                    UIUtils.showToastSafe("转单操作成功！");
                    prefs.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    onBackPressed();
                    break;
                // Pickup by a food runner (sent by submitQucan) closes the screen right after the
                // toast, without setting a result.
                case REQUEST_QUCAN:
                    UIUtils.showToastSafe("取餐成功！");
                    finish();
                    break;
                // Confirm-received switches orderType to "1" before reloading, so the reload
                // happens with the new type set.
                case REQUEST_CONFIRM_RECEIVED:
                    UIUtils.showToastSafe("确认收到！");
                    orderType = "1";
                    loadDetail();
                    break;
                // Response to bindYuncan: closes the loading dialog, toasts "抢单成功" (order grabbed)
                // and closes the screen without setting a result.
                case REQUEST_BIND_CARD:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    UIUtils.showToastSafe("抢单成功！");
                    finish();
                    break;
                // Response to submitDeliver: toasts "交付成功" (handed over), returns RESULT_OK and
                // closes the screen.
                case REQUEST_DELIVER:
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {

                    }
                    UIUtils.showToastSafe("交付成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
            }


        }

        // Response body could not be parsed as JSON: same dialog cleanup as the other failure
        // hooks, with no message.
        @Override
        public void requstJsonError(Object result, int id, Exception e) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (submitDialog != null && submitDialog.isShowing()) {
                    submitDialog.dismiss();
                }
                if (failDialog != null && failDialog.isShowing()) {
                    failDialog.dismiss();
                }
            } catch (Exception e2) {

            }
        }
    };

    /**
     * 运餐员绑定运餐单
     */
    private void bindYuncan(String order_id) {
        // The dialog is created only once and reused on later taps; isShowing prevents a second
        // show while a request is still running.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(YuncanDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // Credentials are read fresh from shared preferences into locals here instead of using the
        // fields set in onCreate; both read the same keys with an empty default.
        final SharedPreferences prefs = BaseApplication.getSharedPrefs();
        final String username = prefs.getString("username", "");
        final String password = prefs.getString("password", "");
        String url = HttpUrl.bind_yuncan;

        // The request map carries the login and the order id; its response comes back as
        // REQUEST_BIND_CARD.
        HashMap normalPackageRequest = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, normalPackageRequest, url, callback, REQUEST_BIND_CARD, this);
    }

    /**
     * 运餐准备取餐
     */
    private void submitQucan(String order_id) {
        // No loading dialog is shown for this request, so a failure gives no visible feedback from
        // this screen.
        final SharedPreferences prefs = BaseApplication.getSharedPrefs();
        final String username = prefs.getString("username", "");
        final String password = prefs.getString("password", "");
        final String url = HttpUrl.Qucan;

        HashMap normalPackageRequest = NormalIDSRequest.NormalIDSRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, normalPackageRequest, url, callback, REQUEST_QUCAN, this);
    }

    /**
     * Bottom dialog that shows the number in dialler form and dials it on tap. The number arrives
     * as the text currently shown in a phone view, so it may be a privacy number or contain an
     * extension.
     */
    private void showCallDialog(final String number) {
        View content = View.inflate(this, R.layout.dialog_call_phone2, null);
        final Dialog dialog = DialogUtils.BottonDialog(this, content);
        String dialNumber = number;
        // Only the first separator kind found is converted, in the order underscore, comma, then
        // "转". For example "12345_678" becomes "12345,,678", which the dialler reads as the main
        // number followed by pauses and the extension.
        if (number.contains("_")) {
            dialNumber = number.replace("_", ",,");
        } else if (number.contains(",")) {
            dialNumber = number.replace(",", ",,");
        } else if (number.contains("转")) {
            dialNumber = number.replace("转", ",,");
        }
        ((TextView) content.findViewById(R.id.tv_phone)).setText("呼叫 " + dialNumber);
        content.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The original number is passed, not the converted one shown in the dialog;
                // callNumber repeats the same conversion, so the two always match.
                callNumber(number);
            }
        });
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the system dialler with the number filled in; ACTION_DIAL does not place the call, the
     * user still has to press call. An empty number shows a toast instead.
     */
    private void callNumber(String number) {
        if (TextUtils.isEmpty(number)) {
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }
        // Same separator conversion as showCallDialog; a number such as "13800000000,12" built by
        // showDetail from phone plus extension becomes "13800000000,,12".
        String dialNumber = number;
        if (number.contains("_")) {
            dialNumber = number.replace("_", ",,");
        } else if (number.contains(",")) {
            dialNumber = number.replace(",", ",,");
        } else if (number.contains("转")) {
            dialNumber = number.replace("转", ",,");
        }
        Uri uri = Uri.parse("tel:" + dialNumber);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        startActivity(it);
    }

    /**
     * Reloads the login from shared preferences only when the password field is empty; a filled
     * password is kept as is.
     */
    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            prefs = BaseApplication.getSharedPrefs();
            username = prefs.getString("username", null);
            password = prefs.getString("password", null);
        }

    }

    /**
     * 获取同城详情
     */
    private void loadDetail() {
        // Does nothing when orderId is null. Any exception while building or sending the request
        // is swallowed, so the screen may simply stay empty.
        try {
            if (orderId != null) {
                // A new loading dialog is shown only while the activity is not finishing, since
                // showing a dialog for a closing activity can fail.
                if (!isFinishing()) {
                    progressDialog = new LoadingDialog(YuncanDetailActivity.this, "正在加载，请稍等...");
                    progressDialog.show();
                }
                String url = HttpUrl.Tongcheng_detail;
                HashMap normalPackageRequest = NormalIDRequest.NormalIDRequest(username, password, url, orderId);
                // The response comes back as REQUEST_DETAIL, where the dialog is closed and
                // showDetail redraws everything.
                OkhttpUtils.getInstance().excuteOnUiThread(10, normalPackageRequest, url, callback, REQUEST_DETAIL, this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores an order id from a saved bundle, but the intent extra read further down
        // replaces it whenever an intent is present.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
        // The Gson instance and the login must exist before any request is sent, because the
        // callback parses with gson and every request map uses username and password.
        gson = new Gson();
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        orderType = getIntent().getStringExtra("order_type");
        // Views are bound before loadDetail runs, since the detail response writes straight into
        // these fields.
        initView();
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("orderId");
        }
        // Without an order id no request is made and the screen shows only the layout's defaults.
        if (!TextUtils.isEmpty(orderId)) {
            loadDetail();
        }
    }

    @Override
    public void initData() {
        // Only place decimalFormat is assigned; it depends on BaseActivity calling initData.
        decimalFormat = new DecimalFormat("#0.00");
    }

    @Override
    public void initView() {
        // The layout is inflated into rootView and set as content, so later lookups through either
        // rootView or the activity's findViewById reach the same views.
        rootView = View.inflate(this, R.layout.activity_yuncan_detail, null);
        setContentView(rootView);

        remarkImagesLayout = (LinearLayout) rootView.findViewById(R.id.ll_bei_img);
        remarkImagesContainer = (LinearLayout) rootView.findViewById(R.id.ll_beizhu_img);
        cashImage = (ImageView) rootView.findViewById(R.id.cashondelivery);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        orderDateView = (TextView) rootView.findViewById(R.id.tv_time);
        shopNameView = (TextView) rootView.findViewById(R.id.shop_name);
        shopAddressView = (TextView) rootView.findViewById(R.id.shop_address);
        customerNameView = (TextView) rootView.findViewById(R.id.customer_name);
        customerPhoneView = (TextView) rootView.findViewById(R.id.customer_phone);
        hidePhoneView = (TextView) rootView.findViewById(R.id.tv_hide_phone);
        orderAddressView = (TextView) rootView.findViewById(R.id.order_address);
        orderIdView = (TextView) rootView.findViewById(R.id.order_id);
        shopPhoneView = (TextView) rootView.findViewById(R.id.shop_phone);
        totalPriceView = (TextView) rootView.findViewById(R.id.total_price);
        fromTypeImage = (ImageView) rootView.findViewById(R.id.tv_from_type);
        backView = rootView.findViewById(R.id.iv_back);
        // Looked up on the activity rather than rootView; this works only because setContentView
        // has already run.
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("订单详情");

        backView.setOnClickListener(this);
        callShopPhoneView = rootView.findViewById(R.id.call_shop_phone);
        callShopPhoneView.setOnClickListener(this);
        callPhoneView = rootView.findViewById(R.id.call_phone);
        callPhoneView.setOnClickListener(this);
        rootView.findViewById(R.id.shop_route).setOnClickListener(this);
        // Both route views open navigation in onClick, but only once detailInfo has been filled.
        rootView.findViewById(R.id.order_route).setOnClickListener(this);
        actionContainer = rootView.findViewById(R.id.button);
        orderListLayout = (LinearLayout) rootView.findViewById(R.id.ll_order_list);
        succeedButton = (Button) rootView.findViewById(R.id.btn_succesed);
        succeedButton.setOnClickListener(this);
        failButton = (Button) rootView.findViewById(R.id.btn_feaild);
        failButton.setOnClickListener(this);

        orderStatusView = (TextView) rootView.findViewById(R.id.tv_order_status);
        restaurantNumberView = (TextView) rootView.findViewById(R.id.tv_restaurant_number);
        menuView = (TextView) rootView.findViewById(R.id.tv_menu);

        courierNameView = (TextView) rootView.findViewById(R.id.delivery_name);
        courierPhoneView = (TextView) rootView.findViewById(R.id.delivery_phone);

        jiedanInfoLayout1 = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info1);
        jiedanInfoLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info2);
        jiedanTimeView = (TextView) rootView.findViewById(R.id.jiedan_time);

        pickInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_info);
        pickTimeView = (TextView) rootView.findViewById(R.id.pick_time);

        qucanInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan_info);
        qucanTimeView = (TextView) rootView.findViewById(R.id.qucan_time);

        courierInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_courier_info);
        courierTimeView = (TextView) rootView.findViewById(R.id.courier_time);

        cashLayout = (LinearLayout) rootView.findViewById(R.id.ll_huo);

        grabButton = (Button) rootView.findViewById(R.id.btn_qiangdan);

        deliveredInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_songda_info);
        deliveredTimeView = (TextView) rootView.findViewById(R.id.songda_time);

        completeInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_complete_info);
        completeTimeView = (TextView) rootView.findViewById(R.id.complete_time);

        failedReasonLayout = (LinearLayout) rootView.findViewById(R.id.ll_failed_reason);
        failedReasonView = (TextView) rootView.findViewById(R.id.failed_reason);

        qucanLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan);
        qucanButton = (Button) rootView.findViewById(R.id.bt_qucan);
        pickStatusLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_status);
        pickStatusView = (TextView) rootView.findViewById(R.id.pick_status);
        priceNameView = (TextView) rootView.findViewById(R.id.tv_price_name);
        wantTimeView = (TextView) rootView.findViewById(R.id.tv_want_time);

        qucanButton.setOnClickListener(this);
        menuView.setOnClickListener(this);

        memoLayout = (LinearLayout) rootView.findViewById(R.id.ll_memo);
        memoView = (TextView) rootView.findViewById(R.id.tv_memo);


        shopIncomeLayout = (LinearLayout) rootView.findViewById(R.id.ll_shop_income);
        foodPriceView = (TextView) rootView.findViewById(R.id.tv_price);
        totalIncomeView = (TextView) rootView.findViewById(R.id.tv_total_income);

        expendView = (TextView) rootView.findViewById(R.id.tv_zhichu);
        platformFeeView = (TextView) rootView.findViewById(R.id.tv_pingtai_fee);
        shopIncomeView = (TextView) rootView.findViewById(R.id.tv_shop_income);


        cardLayout = (LinearLayout) rootView.findViewById(R.id.ll_card);
        cardButton = (Button) rootView.findViewById(R.id.bt_card);
        thirdOutTradeNoView = (TextView) rootView.findViewById(R.id.order_out);

        cardButton.setOnClickListener(this);
        // These three views plus the one bound as exception2View all open the exception screen in
        // onClick, and showDetail sets their labels to "上报异常" (report) or "继续上报" (report again).
        rootView.findViewById(R.id.tv_exception).setOnClickListener(this);
        rootView.findViewById(R.id.tv_exception1).setOnClickListener(this);
        rootView.findViewById(R.id.tv_location).setOnClickListener(this);
        exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);
        exceptionInfoView = (TextView) findViewById(R.id.tv_exception_info);
        exceptionAccountView = (TextView) findViewById(R.id.tv_exception_account);
        exceptionTimeView = (TextView) findViewById(R.id.tv_exception_time);
        exceptionImagesLayout = (LinearLayout) findViewById(R.id.ll_e_img);
        exceptionImage1 = (ImageView) findViewById(R.id.iv_e1);
        exceptionImage2 = (ImageView) findViewById(R.id.iv_e2);
        exceptionImage3 = (ImageView) findViewById(R.id.iv_e3);


        grabButton.setOnClickListener(this);
        submitLayout = (LinearLayout) findViewById(R.id.ll_submit);
        submitTimeView = (TextView) findViewById(R.id.submit_time);

        submitOpLayout = (LinearLayout) findViewById(R.id.ll_submit_op);
        exception2View = (TextView) findViewById(R.id.tv_exception2);
        // Same view id as the one registered just above, so exceptionView and that listener refer
        // to one view.
        exceptionView = (TextView) findViewById(R.id.tv_exception);
        submitButton = (Button) findViewById(R.id.bt_submit);
        exception2View.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        upSubmitLayout = (LinearLayout) findViewById(R.id.ll_up_submit);
        upNameLayout = (LinearLayout) findViewById(R.id.ll_up_name);
        bindTimeLayout = (LinearLayout) findViewById(R.id.ll_bind_time);
        upInfoLayout = (LinearLayout) findViewById(R.id.ll_up_info);
        upSubmitTimeView = (TextView) findViewById(R.id.up_submit_time);
        upNameView = (TextView) findViewById(R.id.up_name);
        upBindTimeView = (TextView) findViewById(R.id.up_bind_time);
        // The intent flag "is_ignore" decides whether the menu view is visible; it defaults to
        // hidden.
        boolean is_ignore = getIntent().getBooleanExtra("is_ignore", false);
        if (is_ignore) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
        yuncanLayout = (LinearLayout) findViewById(R.id.ll_yuncan);
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("orderid", orderId);

    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request code 0 is used by every startActivityForResult in this file (grab, deliver
        // location, exception report). Only a RESULT_OK return reloads the detail; a cancelled
        // screen leaves the current view untouched.
        switch (requestCode) {
            case 0:
                if (resultCode != RESULT_OK) {
                    return;
                }
                loadDetail();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key behaves like the back arrow: it always returns RESULT_OK to the
        // caller and closes, and the key is consumed so the default back handling does not also
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onClick(View v) {
        // Most cases read detail.data directly, so they assume a detail response has been parsed;
        // only the route and location cases check detailInfo first.
        switch (v.getId()) {
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_qiangdan:
                // Opens the location screen in grab mode: isDestribute is false and the current
                // courier id is included along with the shop id, order id and the shop-side
                // coordinates.
                Intent intent2 = new Intent(YuncanDetailActivity.this, TongDeliveyLoationActivity.class);
                intent2.putExtra("isDestribute", false);
                intent2.putExtra("courier_id", detail.data.courier_id);
                intent2.putExtra("shop_id", detail.data.shop_id);
                intent2.putExtra("tc_shop_id", detail.data.tc_shop_id);
                intent2.putExtra("orderId", detail.data.id);
                intent2.putExtra("latitude", detail.data.shop_receiver_lat);
                intent2.putExtra("longitude", detail.data.shop_receiver_lng);
                intent2.putExtra("shop_name", detail.data.shop_nickname);
                startActivityForResult(intent2, 0);
                break;
            case R.id.btn_feaild:
                // The fail option is allowed unless the saved permission string is something other
                // than "true"; a missing key counts as allowed because the default is "true".
                if (prefs.getString("is_waimaiorder_orderfail", "true").equalsIgnoreCase("true")) {
                    showFailReasonDialog();
                } else {
                    UIUtils.showToastSafe("您没有将外卖订单设置为失败的权限！");
                }
                break;
            case R.id.btn_succesed:
                // Same location screen as grab but with isDestribute true and no courier id; its
                // RESULT_OK return triggers a reload through onActivityResult.
                Intent intent = new Intent(YuncanDetailActivity.this, TongDeliveyLoationActivity.class);
                intent.putExtra("isDestribute", true);
                intent.putExtra("shop_id", detail.data.shop_id);
                intent.putExtra("tc_shop_id", detail.data.tc_shop_id);
                intent.putExtra("orderId", detail.data.id);
                intent.putExtra("latitude", detail.data.shop_receiver_lat);
                intent.putExtra("longitude", detail.data.shop_receiver_lng);
                intent.putExtra("shop_name", detail.data.shop_nickname);
                startActivityForResult(intent, 0);
                break;
            case R.id.bt_qucan:
                // Pickup, bind and hand-over all send orderId, the id from the intent, rather than
                // the id inside the parsed detail.
                submitQucan(orderId);
                break;
            case R.id.bt_card:
                bindYuncan(orderId);
                break;
            case R.id.bt_submit:
                submitDeliver(orderId);
                break;
            case R.id.shop_route:
                if (detailInfo != null) {
                    Intent intent3 = new Intent(YuncanDetailActivity.this, TNavigateActivity.class);
                    // Shop route passes the shop-side coordinates and address with mark "shop";
                    // the customer route below passes the receiver coordinates with mark
                    // "customer".
                    intent3.putExtra("customer_lat", detailInfo.shop_receiver_lat);
                    intent3.putExtra("customer_lng", detailInfo.shop_receiver_lng);
                    intent3.putExtra("mark", "shop");
                    intent3.putExtra("address", detailInfo.shop_address);
                    startActivity(intent3);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            case R.id.order_route:
                if (detailInfo != null) {
                    Intent intent4 = new Intent(YuncanDetailActivity.this, TNavigateActivity.class);
                    intent4.putExtra("customer_lat", detailInfo.receiver_lat);
                    intent4.putExtra("customer_lng", detailInfo.receiver_lng);
                    intent4.putExtra("mark", "customer");
                    intent4.putExtra("address", detailInfo.address);
                    startActivity(intent4);
                } else {
                    UIUtils.showToastSafe("未获取到位置信息!");
                }
                break;
            case R.id.call_shop_phone:
                // Phone text is read from the view rather than the model, so whatever showDetail
                // put there (privacy number, or phone and extension joined by a comma) is what
                // gets dialled.
                showCallDialog(shopPhoneView.getText().toString().trim());
                break;
            case R.id.call_phone:
                showCallDialog(customerPhoneView.getText().toString().trim());
                break;
            case R.id.tv_location:
                // Guarded by detailInfo, which is the same object as detail.data once showDetail
                // has run, so the reads below only happen after a load.
                if (detailInfo == null) {
                    break;
                }
                Intent intent5 = new Intent(this, CourierLocationActivity.class);
                intent5.putExtra("name", detail.data.courier_name);
                intent5.putExtra("id", detail.data.courier_id);
                intent5.putExtra("orderId", detail.data.id);
                startActivity(intent5);
                break;
            case R.id.tv_exception1:
            case R.id.tv_exception:
            case R.id.tv_exception2:
                // All three exception triggers pass the current exception text, date and user so
                // the report screen can show the previous report; its RESULT_OK return reloads
                // this screen.
                Intent intent15 = new Intent(this, ExceptionUpNewActivity.class);
                intent15.putExtra("orderId", orderId);
                intent15.putExtra("qucan_unusual_info", detail.data.qucan_unusual_info);
                intent15.putExtra("unusual_date", detail.data.unusual_date);
                intent15.putExtra("unusual_user", detail.data.unusual_user);
                startActivityForResult(intent15, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the whole screen from detail: goods list, contact block, payment, status, pickup
     * and card state, memo and images, shop income, exception report, upstairs delivery and
     * food-runner list. Later blocks can overwrite the status text and button visibility set by
     * earlier ones, so the runner list at the end decides the final state.
     */
    private void showDetail() {
        detailInfo = detail.data;
        if (detailInfo != null) {
            if (detailInfo.order_date != null) {
                orderDateView.setText(detailInfo.order_date);
            }
            // order_item is itself a JSON string inside the response and is parsed again here into
            // the goods list.
            ArrayList<GoodsData> goodsDataList = new Gson().fromJson(detail.data.order_item, new TypeToken<ArrayList<GoodsData>>() {
            }.getType());
            orderListLayout.removeAllViews();
            orderListLayout.removeAllViews();
            // Collects each distinct non-empty pocket id in first-seen order. When no item has a
            // pocket id the list becomes ["1"], which sends the drawing into the single-list
            // branch.
            ArrayList<String> pockets = new ArrayList<>();
            for (int i = 0; i < goodsDataList.size(); i++) {
                if (!TextUtils.isEmpty(goodsDataList.get(i).pocket_id)) {
                    if (!pockets.contains(goodsDataList.get(i).pocket_id)) {
                        pockets.add(goodsDataList.get(i).pocket_id);
                    }
                }
            }
            if (pockets.size() == 0) {
                pockets.add("1");
            }
            // With two or more pockets, one header "口袋N" is drawn per pocket, then every item
            // whose pocket_id equals the text N. For ids "1" and "2", header "口袋1" gets the items
            // with "1" and "口袋2" those with "2"; an item whose pocket id is not 1 to the pocket
            // count is not drawn in this branch.
            if (pockets.size() > 1) {
                for (int i = 0; i < pockets.size(); i++) {
                    View pocketView = UIUtils.inflate(R.layout.item_pocket2);

                    TextView pocketName = (TextView) pocketView.findViewById(R.id.tv_pocket_name);
                    pocketName.setText("口袋" + (i + 1));
                    orderListLayout.addView(pocketView);
                    for (int j = 0; j < goodsDataList.size(); j++) {
                        if (((i + 1) + "").equals(goodsDataList.get(j).pocket_id)) {
                            GoodsData info = goodsDataList.get(j);
                            View view = View.inflate(this, R.layout.itme_order_detail2, null);
                            TextView foodNameView = (TextView) view.findViewById(R.id.tv_food_name);
                            foodNameView.setText(info.name);
                            TextView unitView = (TextView) view.findViewById(R.id.tv_unit);
                            TextView numberView = (TextView) view.findViewById(R.id.tv_number);
                            // Items with a price show "price元/unit" (or "price元" without a unit)
                            // plus "x" and the count, e.g. price "12", unit "份", num "2" gives
                            // "12元/份" and "x2". Without a price the unit view shows "x2份" and the
                            // count view is hidden.
                            if (!TextUtils.isEmpty(info.price)) {
                                if (!TextUtils.isEmpty(info.unit)) {
                                    unitView.setText(info.price + "元/" + info.unit);
                                } else {
                                    unitView.setText(info.price + "元");
                                }
                                numberView.setText("x" + info.num);
                            } else {
                                unitView.setVisibility(View.VISIBLE);
                                unitView.setText("x" + info.num + info.unit);
                                numberView.setVisibility(View.GONE);
                            }
                            orderListLayout.addView(view);
                        }
                    }

                }
            } else {
                // One pocket or none: every item is drawn in order with the same price and unit
                // rules, with no headers.
                for (int j = 0; j < goodsDataList.size(); j++) {
                    GoodsData info = goodsDataList.get(j);
                    View view = View.inflate(this, R.layout.itme_order_detail2, null);
                    TextView foodNameView = (TextView) view.findViewById(R.id.tv_food_name);
                    foodNameView.setText(info.name);
                    TextView unitView = (TextView) view.findViewById(R.id.tv_unit);
                    TextView numberView = (TextView) view.findViewById(R.id.tv_number);
                    if (!TextUtils.isEmpty(info.price)) {
                        if (!TextUtils.isEmpty(info.unit)) {
                            unitView.setText(info.price + "元/" + info.unit);
                        } else {
                            unitView.setText(info.price + "元");
                        }
                        numberView.setText("x" + info.num);
                    } else {
                        unitView.setVisibility(View.VISIBLE);
                        unitView.setText("x" + info.num + info.unit);
                        numberView.setVisibility(View.GONE);
                    }
                    orderListLayout.addView(view);
                }
            }

            // A present packing fee is appended as one more row named "商家应得打包费" (packing fee owed
            // to the shop), quantity 1, unit "份", drawn through the same rules as a goods row.
            if (!TextUtils.isEmpty(detailInfo.shop_dabao_money)) {
                GoodsData dabao = new GoodsData();
                dabao.name = "商家应得打包费";
                dabao.num = "1";
                dabao.price = detailInfo.shop_dabao_money;
                dabao.unit = "份";
                View view = View.inflate(this, R.layout.itme_order_detail2, null);
                TextView foodNameView = (TextView) view.findViewById(R.id.tv_food_name);
                foodNameView.setText(dabao.name);
                TextView unitView = (TextView) view.findViewById(R.id.tv_unit);
                TextView numberView = (TextView) view.findViewById(R.id.tv_number);
                if (!TextUtils.isEmpty(dabao.price)) {
                    if (!TextUtils.isEmpty(dabao.unit)) {
                        unitView.setText(dabao.price + "元/" + dabao.unit);
                    } else {
                        unitView.setText(dabao.price + "元");
                    }
                    numberView.setText("x" + dabao.num);
                } else {
                    unitView.setVisibility(View.VISIBLE);
                    unitView.setText("x" + dabao.num + dabao.unit);
                    numberView.setVisibility(View.GONE);
                }
                orderListLayout.addView(view);
            }

            shopNameView.setText(detail.data.shop_name);
            shopAddressView.setText(detail.data.shop_address);
            customerNameView.setText(detail.data.customer_name);
            wantTimeView.setText(detail.data.delivery_time);
            orderAddressView.setText(detail.data.address);
            // Without an extension the customer phone is shown as is and also appended after the
            // name.
            if (TextUtils.isEmpty(detail.data.customer_phone_ext)) {
                customerPhoneView.setText(detail.data.customer_phone);
                customerNameView.setText(detail.data.customer_name + " " + detail.data.customer_phone);
                // When privacy display is "1", a non-empty privacy number replaces the real one in
                // both views. If the server sends no privacy number, the name, phone and call
                // button are hidden, a hidden-phone label appears, and the address text is
                // replaced with a privacy notice.
                if (!TextUtils.isEmpty(detail.data.is_show_privacy_phone)) {
                    if (detail.data.is_show_privacy_phone.equals("1")) {
                        if (!TextUtils.isEmpty(detail.data.privacy_phone)) {
                            customerPhoneView.setText(detail.data.privacy_phone);
                            customerNameView.setText(detail.data.customer_name + " " + detail.data.privacy_phone);
                        } else {
                            //处理没有返回privacy_phone，不显示电话
                            customerNameView.setVisibility(View.GONE);
                            customerPhoneView.setVisibility(View.GONE);
                            callPhoneView.setVisibility(View.GONE);
                            hidePhoneView.setVisibility(View.VISIBLE);
                            orderAddressView.setText("为保护客户隐私地址已隐藏");
                        }
                    }
                }
            } else {
                // With an extension the phone and extension are joined by a comma, which
                // showCallDialog and callNumber later turn into ",," pauses; the privacy rules
                // below work as in the branch without an extension.
                customerPhoneView.setText(detail.data.customer_phone + "," + detail.data.customer_phone_ext);
                customerNameView.setText(detail.data.customer_name + " " + detail.data.customer_phone + "," + detail.data.customer_phone_ext);
                if (!TextUtils.isEmpty(detail.data.is_show_privacy_phone)) {
                    if (detail.data.is_show_privacy_phone.equals("1")) {
                        if (!TextUtils.isEmpty(detail.data.privacy_phone)) {
                            customerPhoneView.setText(detail.data.privacy_phone);
                            customerNameView.setText(detail.data.customer_name + " " + detail.data.privacy_phone);
                        } else {
                            //处理没有返回privacy_phone，不显示电话
                            customerNameView.setVisibility(View.GONE);
                            customerPhoneView.setVisibility(View.GONE);
                            callPhoneView.setVisibility(View.GONE);
                            hidePhoneView.setVisibility(View.VISIBLE);
                            orderAddressView.setText("为保护客户隐私地址已隐藏");
                        }
                    }
                }
            }

            orderIdView.setText(detail.data.order_num);

            // 支付类型判断
            if (!TextUtils.isEmpty(detail.data.pay_type)) {
                if (detail.data.pay_type.contains("货到付款")) {
                    cashLayout.setVisibility(View.VISIBLE);
                    cashImage.setVisibility(View.VISIBLE);
                    priceNameView.setText("应收金额");
                    totalPriceView.setTextColor(Color.RED);
                    cashImage.setImageResource(R.mipmap.icon_huodaofukuan);
                } else {
                    cashLayout.setVisibility(View.VISIBLE);
                    priceNameView.setText("订单金额");
                    cashImage.setVisibility(View.VISIBLE);
                    cashImage.setImageResource(R.mipmap.yiwancheng);
                    totalPriceView.setTextColor(0xff333333);
                }
            } else {
                cashLayout.setVisibility(View.GONE);
                cashImage.setVisibility(View.GONE);
            }

            shopPhoneView.setText(detail.data.shop_phone);
            // The amount is prefixed with the "¥" sign and shown as the server string, without
            // going through decimalFormat.
            totalPriceView.setText("\u00a5" + detail.data.total_price);
            jiedanTimeView.setText(detailInfo.order_date);

            courierNameView.setText(detail.data.courier_name);
            courierPhoneView.setText(detail.data.courier_phone);

            // The pickup row shows only when a pickup time exists, but the status branches below
            // set its visibility again for every status they match.
            pickInfoLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(detail.data.pickup_time)) {
                pickInfoLayout.setVisibility(View.VISIBLE);
                pickTimeView.setText(detail.data.pickup_time);
            }

            thirdOutTradeNoView.setText(detail.data.third_out_trade_no);

            // from_type chooses which source icon to show: "1", "2", the group "0"/"3"/"4" and "8"
            // each have their own icon, and every other value gets the generic one.
            if (detail.data.from_type.equals("1")) {
                fromTypeImage.setImageResource(R.mipmap.logo_meituan_big_new);
            } else if (detail.data.from_type.equals("2")) {
                fromTypeImage.setImageResource(R.mipmap.logo_eleme_big_new);
            } else if (detail.data.from_type.equals("0") || detail.data.from_type.equals("3") || detail.data.from_type.equals("4")) {
                fromTypeImage.setImageResource(R.mipmap.timepicker);
            } else if (detail.data.from_type.equals("8")) {
                fromTypeImage.setImageResource(R.mipmap.dy);
            } else {
                fromTypeImage.setImageResource(R.mipmap.logo_others);
            }

            // The restaurant number shows with a leading "#", e.g. "15" becomes "#15"; when empty
            // the view is cleared so an older value does not remain.
            if (!TextUtils.isEmpty(detail.data.restaurant_number)) {
                restaurantNumberView.setText("#" + detail.data.restaurant_number);
            } else {
                restaurantNumberView.setText("");
            }

            // Grab and action buttons are hidden and the content shown before the status-specific
            // rules run.
            grabButton.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            actionContainer.setVisibility(View.GONE);

            // Maps orderstatus to a label and to which info rows show: "3" awaiting assignment,
            // "4" to "6" delivering, "7" delivered, "8" completed, "9" failed, "10" and "11"
            // cancelled, "12" handed over. A status not listed here leaves the label as it was.
            if (detail.data.orderstatus.equals("3")) {  // 待分配
                orderStatusView.setText("待分配");
                jiedanInfoLayout1.setVisibility(View.GONE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
            } else if (detail.data.orderstatus.equals("4")) {   // 配送中
                orderStatusView.setText("配送中");
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
            } else if (detail.data.orderstatus.equals("5")) {   // 配送中
                orderStatusView.setText("配送中");
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
            } else if (detail.data.orderstatus.equals("6")) {   // 配送中
                orderStatusView.setText("配送中");
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            } else if (detail.data.orderstatus.equals("7")) {   // 已送达
                orderStatusView.setText("已送达");
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            } else if (detail.data.orderstatus.equals("8")) {   // 已完成
                orderStatusView.setText("已完成");
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            } else if (detail.data.orderstatus.equals("9")) {   // 失败
                orderStatusView.setText("失败");
                jiedanInfoLayout1.setVisibility(View.GONE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
                // Failed and cancelled orders show the reason row only when the server sent a
                // reason.
                if (TextUtils.isEmpty(detail.data.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonView.setText(detail.data.failed_reason);
                }
            } else if (detail.data.orderstatus.equals("10")) {  //已取消
                orderStatusView.setText("已取消");
                jiedanInfoLayout1.setVisibility(View.GONE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(detail.data.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonView.setText(detail.data.failed_reason);
                }
            } else if (detail.data.orderstatus.equals("11")) {
                orderStatusView.setText("已取消");
                jiedanInfoLayout1.setVisibility(View.GONE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.GONE);
                if (TextUtils.isEmpty(detail.data.failed_reason)) {
                    failedReasonLayout.setVisibility(View.GONE);
                } else {
                    failedReasonLayout.setVisibility(View.VISIBLE);
                    failedReasonView.setText(detail.data.failed_reason);
                }
            } else if (detail.data.orderstatus.equals("12")) {  // 已交付
                orderStatusView.setText("已交付");
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
                jiedanInfoLayout2.setVisibility(View.VISIBLE);
                pickInfoLayout.setVisibility(View.VISIBLE);
            }

            // Delivered and complete rows are hidden first and shown only when their times exist,
            // so a reload never keeps a time from an earlier draw.
            deliveredInfoLayout.setVisibility(View.GONE);
            completeInfoLayout.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(detail.data.delivered_time)) {
                deliveredInfoLayout.setVisibility(View.VISIBLE);
                deliveredTimeView.setText(detail.data.delivered_time);
            }

            if (!TextUtils.isEmpty(detail.data.complete_date)) {
                completeInfoLayout.setVisibility(View.VISIBLE);
                completeTimeView.setText(detail.data.complete_date);
            }
            // The courier row follows the data rather than the status: it shows whenever a courier
            // name or phone exists, overriding what the status branch above set.
            if (TextUtils.isEmpty(detail.data.courier_name) && TextUtils.isEmpty(detail.data.courier_phone)) {
                jiedanInfoLayout1.setVisibility(View.GONE);
            } else {
                jiedanInfoLayout1.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(detail.data.courier_time)) {
                courierInfoLayout.setVisibility(View.GONE);
                courierTimeView.setText("");
            } else {
                courierInfoLayout.setVisibility(View.VISIBLE);
                courierTimeView.setText(detail.data.courier_time);
            }

            submitLayout.setVisibility(View.GONE);
            // Only an order still awaiting assignment gets the pickup, hand-over and card
            // controls. qucan_status "0" or "3" means not picked up and shows the pickup button
            // with label "待取餐" (awaiting pickup); any other value shows the pickup time and then
            // either the hand-over button row or the hand-over time.
            if (detail.data.orderstatus.equals("3")) {
                if (detail.data.qucan_status.equals("0")) {
                    qucanLayout.setVisibility(View.VISIBLE);
                    pickStatusLayout.setVisibility(View.VISIBLE);
                    pickStatusView.setText("未取餐");
                    orderStatusView.setText("待取餐");
                    System.out.println("测试11111：");
                    qucanInfoLayout.setVisibility(View.GONE);
                } else if (detail.data.qucan_status.equals("3")) {
                    qucanLayout.setVisibility(View.VISIBLE);
                    pickStatusLayout.setVisibility(View.VISIBLE);
                    pickStatusView.setText("未取餐");
                    orderStatusView.setText("待取餐");
                    System.out.println("测试11111：");
                    qucanInfoLayout.setVisibility(View.GONE);
                } else {
                    qucanLayout.setVisibility(View.GONE);
                    pickStatusLayout.setVisibility(View.VISIBLE);
                    pickStatusView.setText("已取餐");
                    qucanInfoLayout.setVisibility(View.VISIBLE);
                    qucanTimeView.setText(detail.data.qucan_time);
                    // With no hand-over time yet the submit row with its button is shown; once a
                    // time exists the button row is swapped for the recorded time.
                    if (TextUtils.isEmpty(detail.data.qucan_deliver_time)) {
                        submitOpLayout.setVisibility(View.VISIBLE);
                        submitLayout.setVisibility(View.GONE);
                        System.out.println("测试3333：");
                    } else {
                        System.out.println("测试2222：" + detail.data.qucan_deliver_time);
                        submitOpLayout.setVisibility(View.GONE);
                        submitLayout.setVisibility(View.VISIBLE);
                        submitTimeView.setText(detail.data.qucan_deliver_time);
                    }

                }

                // When card mode is "1" and the card has not been checked, the status becomes
                // "待抢单" (awaiting grab) and the card button replaces the pickup button; any other
                // combination hides the card row.
                if (TextUtils.isEmpty(detail.data.is_open_card)) {
                    cardLayout.setVisibility(View.GONE);
                } else if (detail.data.is_open_card.equalsIgnoreCase("1")) {
                    if (detail.data.is_check_card.equalsIgnoreCase("1")) {
                        cardLayout.setVisibility(View.GONE);
                    } else {
                        orderStatusView.setText("待抢单");
                        cardLayout.setVisibility(View.VISIBLE);
                        qucanLayout.setVisibility(View.GONE);
                    }
                } else {
                    cardLayout.setVisibility(View.GONE);
                }
            }


            // Memo row shows only when the memo is non-empty.
            if (TextUtils.isEmpty(detail.data.memo)) {
                memoLayout.setVisibility(View.GONE);
            } else {
                memoLayout.setVisibility(View.VISIBLE);
                memoView.setText(detail.data.memo);
            }

            // Image rows are cleared before being rebuilt so a reload does not stack duplicate
            // images.
            remarkImagesLayout.setVisibility(View.GONE);
            remarkImagesContainer.removeAllViews();

            if (!TextUtils.isEmpty(detail.data.remarks_images)) {
                String[] imageUrlBuilder = null;
                remarkImagesLayout.setVisibility(View.VISIBLE);
                // The image string is split on ";" if it has one, otherwise on ","; with neither
                // it is a single path. For example "a.jpg;b.jpg" gives two paths, each later
                // prefixed with imageBaseUrl.
                if (!detail.data.remarks_images.contains(";") && !detail.data.remarks_images.contains(",")) {
                    imageUrlBuilder = new String[1];
                    imageUrlBuilder[0] = detail.data.remarks_images;
                } else {
                    if (detail.data.remarks_images.contains(";"))
                        imageUrlBuilder = detail.data.remarks_images.split(";");
                    else if (detail.data.remarks_images.contains(","))
                        imageUrlBuilder = detail.data.remarks_images.split(",");
                }
                final ArrayList<String> imgsList = new ArrayList<>();
                imgsList.clear();
                ArrayList<ImageView> beizhuImgs = new ArrayList<>();
                // 每行最多放四张备注图片
                for (int i = 0; i < imageUrlBuilder.length; i += 4) {
                    View view1 = UIUtils.inflate(R.layout.item_beizhu_line);
                    LinearLayout ll1 = (LinearLayout) view1.findViewById(R.id.ll_beizhu);
                    View child1 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView img1 = (ImageView) child1.findViewById(R.id.iv_img);
                    ll1.addView(child1);
                    beizhuImgs.add(img1);
                    imgsList.add(imageBaseUrl + imageUrlBuilder[i]);
                    if (i + 1 < imageUrlBuilder.length) {
                        View child2 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img2 = (ImageView) child2.findViewById(R.id.iv_img);
                        ll1.addView(child2);
                        beizhuImgs.add(img2);
                        imgsList.add(imageBaseUrl + imageUrlBuilder[i + 1]);
                    }
                    if (i + 2 < imageUrlBuilder.length) {
                        View child3 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img3 = (ImageView) child3.findViewById(R.id.iv_img);
                        ll1.addView(child3);
                        beizhuImgs.add(img3);
                        imgsList.add(imageBaseUrl + imageUrlBuilder[i + 2]);
                    }
                    if (i + 3 < imageUrlBuilder.length) {
                        View child4 = UIUtils.inflate(R.layout.item_beizhu_img);
                        ImageView img4 = (ImageView) child4.findViewById(R.id.iv_img);
                        ll1.addView(child4);
                        beizhuImgs.add(img4);
                        imgsList.add(imageBaseUrl + imageUrlBuilder[i + 3]);
                    }
                    remarkImagesContainer.addView(view1);
                }
                // Each view gets its image and its index as a tag; a tap opens the photo viewer
                // with the full URL list as JSON and the tapped index, so the viewer can start at
                // that image.
                for (int j = 0; j < imageUrlBuilder.length; j++) {
                    Picasso.with(this).load(imageBaseUrl + imageUrlBuilder[j]).into(beizhuImgs.get(j));
                    beizhuImgs.get(j).setTag(j);
                    beizhuImgs.get(j).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                            String imgJson = new Gson().toJson(imgsList);
                            intent.putExtra("imgs", imgJson);
                            intent.putExtra("ID", (int) view.getTag());
                            startActivity(intent);
                        }
                    });
                }
            }

            // The income block shows only when is_open_shopincome is "1"; it is hidden first, so
            // any other value, including empty, keeps it hidden.
            if (TextUtils.isEmpty(detail.data.is_open_shopincome)) {
                shopIncomeLayout.setVisibility(View.GONE);
            } else {
                shopIncomeLayout.setVisibility(View.GONE);
                if (detail.data.is_open_shopincome.equalsIgnoreCase("1")) {
                    shopIncomeLayout.setVisibility(View.VISIBLE);
                    foodPriceView.setText(detail.data.food_price);
                    totalIncomeView.setText(detail.data.shop_revenue_value);
                    expendView.setText(detail.data.shop_expend_value);
                    platformFeeView.setText(detail.data.platform_commission);
                    shopIncomeView.setText(detail.data.shop_pre_income);
                }
            }

            // With no previous exception report the block is hidden and all three report buttons
            // read "上报异常" (report exception); otherwise the report text, account and time are
            // shown and the buttons read "继续上报" (report again).
            if (TextUtils.isEmpty(detail.data.qucan_unusual_info)) {
                exceptionLayout.setVisibility(View.GONE);

                TextView exView = (TextView) findViewById(R.id.tv_exception);
                exView.setText("上报异常");
                TextView exView1 = (TextView) findViewById(R.id.tv_exception1);
                exView1.setText("上报异常");
                TextView exView2 = (TextView) findViewById(R.id.tv_exception2);
                exView2.setText("上报异常");
            } else {
                exceptionLayout.setVisibility(View.VISIBLE);
                exceptionInfoView.setText("上报内容：" + detail.data.qucan_unusual_info);
                exceptionAccountView.setText("上报账号：" + detail.data.unusual_user);
                exceptionTimeView.setText("上报时间：" + detail.data.unusual_date);
                TextView exView = (TextView) findViewById(R.id.tv_exception);
                exView.setText("继续上报");
                TextView exView1 = (TextView) findViewById(R.id.tv_exception1);
                exView1.setText("继续上报");
                TextView exView2 = (TextView) findViewById(R.id.tv_exception2);
                exView2.setText("继续上报");

                exceptionImagesLayout.setVisibility(View.GONE);
                ArrayList<String> qucan_unusual_imgs = detail.data.qucan_unusual_imgs;
                // One image shows the first slot, two show the first two, and three or more fill
                // all three slots with the first three images. Each tap opens the full list in the
                // photo viewer at that slot's index.
                if (qucan_unusual_imgs != null && qucan_unusual_imgs.size() > 0) {
                    exceptionImagesLayout.setVisibility(View.VISIBLE);
                    exceptionImage1.setVisibility(View.GONE);
                    exceptionImage2.setVisibility(View.GONE);
                    exceptionImage3.setVisibility(View.GONE);
                    if (detail.data.qucan_unusual_imgs.size() == 1) {
                        exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(detail.data.qucan_unusual_imgs.get(0)).into(exceptionImage1);
                        exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                                String imgJson = new Gson().toJson(detail.data.qucan_unusual_imgs);
                                intent.putExtra("imgs", imgJson);
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    } else if (detail.data.qucan_unusual_imgs.size() == 2) {
                        exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(detail.data.qucan_unusual_imgs.get(0)).into(exceptionImage1);
                        exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                                String imgJson = new Gson().toJson(detail.data.qucan_unusual_imgs);
                                intent.putExtra("imgs", imgJson);
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(detail.data.qucan_unusual_imgs.get(1)).into(exceptionImage2);
                        exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                                String imgJson = new Gson().toJson(detail.data.qucan_unusual_imgs);
                                intent.putExtra("imgs", imgJson);
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                    } else {
                        exceptionImage1.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(detail.data.qucan_unusual_imgs.get(0)).into(exceptionImage1);
                        exceptionImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                                String imgJson = new Gson().toJson(detail.data.qucan_unusual_imgs);
                                intent.putExtra("imgs", imgJson);
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        exceptionImage2.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(detail.data.qucan_unusual_imgs.get(1)).into(exceptionImage2);
                        exceptionImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                                String imgJson = new Gson().toJson(detail.data.qucan_unusual_imgs);
                                intent.putExtra("imgs", imgJson);
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                        exceptionImage3.setVisibility(View.VISIBLE);
                        Picasso.with(this).load(detail.data.qucan_unusual_imgs.get(2)).into(exceptionImage3);
                        exceptionImage3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(YuncanDetailActivity.this, PhotoActivity3.class);
                                String imgJson = new Gson().toJson(detail.data.qucan_unusual_imgs);
                                intent.putExtra("imgs", imgJson);
                                intent.putExtra("ID", 2);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            // The upstairs-delivery block shows only when an upstairs id exists; inside it, the
            // hand-over time, pickup time and name rows each appear only when their values exist.
            if (!TextUtils.isEmpty(detail.data.delivery_upstairs_id)) {
                upInfoLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(detail.data.delivered_date)) {
                    upSubmitLayout.setVisibility(View.GONE);
                } else {
                    upSubmitLayout.setVisibility(View.VISIBLE);
                    upSubmitTimeView.setText(detail.data.delivered_date + "");
                }

                if (TextUtils.isEmpty(detail.data.delivered_qucan_date)) {
                    bindTimeLayout.setVisibility(View.GONE);
                } else {
                    upBindTimeView.setText(detail.data.delivered_qucan_date + "");
                    bindTimeLayout.setVisibility(View.VISIBLE);
                }

                // Name and phone are joined with a space; when only one of them is set, the other
                // prints as "null" in the text.
                if (TextUtils.isEmpty(detail.data.delivery_upstairs_name) && TextUtils.isEmpty(detail.data.delivery_upstairs_phone)) {
                    upNameLayout.setVisibility(View.GONE);
                } else {
                    upNameLayout.setVisibility(View.VISIBLE);
                    upNameView.setText(detail.data.delivery_upstairs_name + " " + detail.data.delivery_upstairs_phone);
                }
            } else {
                upInfoLayout.setVisibility(View.GONE);
            }

            // Food-runner rows run last in showDetail, so the status label and the card, pickup
            // and hand-over controls they set replace anything decided above.
            yuncanLayout.setVisibility(View.GONE);
            if (detail.data.yuncan_operator != null) {
                if (detail.data.yuncan_operator.size() > 0) {
                    final String employee_id = prefs.getString("employee_id", "");
                    yuncanLayout.removeAllViews();
                    // Each runner adds a name-and-phone row and a pickup-time row; a hand-over
                    // time row is added only when that runner's yuncan_status is "1".
                    for (int i = 0; i < detail.data.yuncan_operator.size(); i++) {
                        View key_value = UIUtils.inflate(R.layout.item_detail);
                        TextView key = (TextView) key_value.findViewById(R.id.tv_name);
                        TextView value = (TextView) key_value.findViewById(R.id.tv_value);
                        key.setText("运餐员：");
                        value.setText(detail.data.yuncan_operator.get(i).account_name + " " + detail.data.yuncan_operator.get(i).account_phone);
                        yuncanLayout.addView(key_value);

                        View key_value1 = UIUtils.inflate(R.layout.item_detail);
                        TextView key1 = (TextView) key_value1.findViewById(R.id.tv_name);
                        TextView value1 = (TextView) key_value1.findViewById(R.id.tv_value);
                        key1.setText("运餐员取餐时间：");
                        value1.setText(detail.data.yuncan_operator.get(i).yuncan_init_date);
                        yuncanLayout.addView(key_value1);
                        if (detail.data.yuncan_operator.get(i).yuncan_status.equals("1")) {
                            View key_value2 = UIUtils.inflate(R.layout.item_detail);
                            TextView key2 = (TextView) key_value2.findViewById(R.id.tv_name);
                            TextView value2 = (TextView) key_value2.findViewById(R.id.tv_value);
                            key2.setText("运餐员交付时间：");
                            value2.setText(detail.data.yuncan_operator.get(i).yuncan_complete_date);
                            yuncanLayout.addView(key_value2);
                        }
                    }
                    // 最后一个运餐员是否为当前登录账号
                    boolean is_cur = false;
                    // Only the last runner in the list matters for the buttons. If it is the
                    // logged-in employee, status "0" shows "待交付" (awaiting hand-over) with the
                    // hand-over row, and any other status shows "已交付" (handed over) with no
                    // action.
                    if (employee_id.equals(detail.data.yuncan_operator.get(detail.data.yuncan_operator.size() - 1).account_id)) {
                        if (detail.data.yuncan_operator.get(detail.data.yuncan_operator.size() - 1).yuncan_status.equals("0")) {
                            orderStatusView.setText("待交付");
                            cardLayout.setVisibility(View.GONE);
                            qucanLayout.setVisibility(View.GONE);
                            submitOpLayout.setVisibility(View.VISIBLE);
                            exception2View.setVisibility(View.GONE);
                        } else {
                            orderStatusView.setText("已交付");
                            cardLayout.setVisibility(View.GONE);
                            qucanLayout.setVisibility(View.GONE);
                            submitOpLayout.setVisibility(View.GONE);
                        }
                        is_cur = true;
                    }

                    yuncanLayout.setVisibility(View.VISIBLE);
                    // When the last runner is someone else, this user can still grab: the card
                    // button appears, the status reads "待抢单" and the exception view is hidden.
                    if (!is_cur) {
                        cardLayout.setVisibility(View.VISIBLE);
                        qucanLayout.setVisibility(View.GONE);
                        submitOpLayout.setVisibility(View.GONE);
                        orderStatusView.setText("待抢单");
                        exceptionView.setVisibility(View.GONE);
                    }
                } else {
                    cardLayout.setVisibility(View.VISIBLE);
                    qucanLayout.setVisibility(View.GONE);
                    orderStatusView.setText("待抢单");
                    exceptionView.setVisibility(View.GONE);
                }
            }
        }

    }


    /**
     * Center dialog asking for a failure reason. A new dialog replaces the reasonDialog and
     * reasonEdit fields each time this opens.
     */
    public void showFailReasonDialog() {
        View status = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, status);
        Button cancel = (Button) status.findViewById(R.id.bt_cancel);
        Button confirm = (Button) status.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) status.findViewById(R.id.et_reason);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                // A blank or whitespace-only reason is refused with a toast; otherwise the request
                // is sent and the dialog closed, and the callback later closes the screen on
                // success.
                if (!TextUtils.isEmpty(reason)) {
                    submitFail(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }

    /**
     * 设置订单失败
     */
    private void submitFail(String reason) {
        // A new loading dialog is created per attempt and stored in failDialog so the callback can
        // close it. Any exception while building or sending is swallowed, which can leave that
        // dialog open.
        try {
            failDialog = new LoadingDialog(this, "正在设置，请稍等…");
            failDialog.show();
            String url = HttpUrl.Tongcheng_fail;
            // The request carries the login, order id, trimmed reason and an empty final value;
            // its response arrives as REQUEST_FAIL_ORDER.
            HashMap normalPackageRequest = SetOrderFailRequest.SetOrderFailRequest2(username, password, url, orderId, reason, "");
            OkhttpUtils.getInstance().excuteOnUiThread(10, normalPackageRequest, url, callback, REQUEST_FAIL_ORDER, this);
        } catch (Exception e) {

        }

    }

    private void submitDeliver(String order_id) {
        // Reuses the same progressDialog field as loading and binding, creating it only when still
        // null.
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(YuncanDetailActivity.this, R.style.transparentDialog2, "正在设置，请稍等…");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        String url = HttpUrl.jiaofu_yuncan;
        // Uses the login fields loaded in onCreate, unlike bindYuncan which reads preferences
        // again; the response arrives as REQUEST_DELIVER.
        HashMap normalPackageRequest = NormalOrderIDRequest.NormalOrderIDSRequest(username, password, url, order_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, normalPackageRequest, url, callback, REQUEST_DELIVER, this);
    }

}
