/*
 * Runs the payment step for a table's bill: the launching Intent supplies the order and price
 * fields, a scanned code starts a pay request, and the screen switches to a receipt view once the
 * payment is confirmed. onActivityResult picks the payment route from payType and calls
 * requestPay, or first looks up a member card. Pay replies go to payCallback; if a reply is
 * missing or an error, checkOrderStatus asks the server for the real status, and requestCallback
 * handles that answer. A "password" status opens a blocking dialog and starts pollRunnable, which
 * queries every 5 seconds until resultHandler is told of success or the order is cancelled. The
 * shared fields outTradeNo, payTradeNo, payMethodIndex and resultEnabled carry state between these
 * stages.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.SearchRequest;
import com.velnora.lewaimai.shop.bean.VerifyvipResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.CancelShouyinOrderRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsSelectList;
import com.velnora.lewaimai.shop.bean.zhengcan.OrderNoRequst;
import com.velnora.lewaimai.shop.bean.zhengcan.PayResultResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.QueryZhengCanRequst;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCClearResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCPayRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.SslUtil;
import com.velnora.lewaimai.shop.util.LogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Screen that takes payment for an order, prints the settlement receipt and offers to clear the
 * table. initView reads fields that initData fills, so the labels only show values if initData has
 * already run.
 */
public class PaySuccessActivity extends BaseActivity {
    /**
     * Lets the error paths of payCallback start a status check; requestPay sets it to true and the
     * status-check reply (code 8) sets it to false.
     */
    private boolean resultEnabled = true;
    /**
     * Payment route remembered for the status check: 0 is Alipay, 1 is WeChat Pay, 2 is member
     * balance, the same numbering printReceipt uses. payCallback sets it from request code 4, 5 or
     * 6.
     */
    private int payMethodIndex = 0;
    private String orderId;
    private String shopName;
    private String tableName;
    private String chaweiFee;
    private String kaitaiFee;
    /**
     * Merchant trade number made fresh by each requestPay call; checkOrderStatus queries by this
     * value.
     */
    private String outTradeNo;
    private String tableId;
    private String coupon;
    private String addMoney;
    private String packingFee;
    private String discount;
    /**
     * Display label of the chosen payment method; onActivityResult compares it with exact strings
     * to choose the request, so any other value makes scanning do nothing.
     */
    private String payType;
    /**
     * Amount still to pay, from the "daizhifu" extra; it is shown with a yuan sign and sent twice
     * in the pay request.
     */
    private String amountDue;
    private String totalPrice;
    private String moling;
    private String personNum;
    private Button clearButton;
    private Button noClearButton;
    private String note;
    private String shopId;
    private String orderPhone;
    private String shopAddress;
    private String initTime;
    private String couponId;
    private String memberDelete;
    /**
     * Goods that were ordered; used only for the printed receipt, while the pay request carries
     * empty lists.
     */
    private ArrayList<GoodsSelectList> goodsList;
    private String goodsTotalPrice;
    private String couponValue;
    /**
     * Dialog opened when the payment waits for the customer's password; it cannot be dismissed by
     * touch or back, so only success or a cancel closes it.
     */
    private Dialog passwordDialog;
    /**
     * Confirmation dialog for cancelling a payment that is waiting for a password.
     */
    private Dialog cancelDialog;

    /**
     * Binds the views and fills both the scan layout and the receipt layout with the same shop,
     * table, operator and amount values.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_paysuccess);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_pay);
        toolbar.setTitleText(tableName);
        toolbar.setCustomToolbarListener(new CustomToolbar.ToolbarListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                // Leaving through the back button also stops the polling loop, so no further
                // status queries are scheduled for this screen.
                finish();
                handler.removeCallbacks(pollRunnable);
            }
        });
        // The clear and no-clear buttons get no listeners here; each success path sets them, so
        // before payment they do nothing.
        clearButton = (Button) findViewById(R.id.btn_clear);
        noClearButton = (Button) findViewById(R.id.btn_not_clear);
        // Only the scan button is routed to this activity's onClick; the other buttons have their
        // own listeners.
        findViewById(R.id.btn_scan).setOnClickListener(this);
        scanPayLayout = (LinearLayout) findViewById(R.id.ll_scan_pay);
        payLayout = (LinearLayout) findViewById(R.id.ll_pay);
        merchantNameView2 = (TextView) findViewById(R.id.merchant_name2);
        tableNameView2 = (TextView) findViewById(R.id.table_name2);
        payNameView = (TextView) findViewById(R.id.pay_name);
        merchantNameView = (TextView) findViewById(R.id.merchant_name);
        tableNameView = (TextView) findViewById(R.id.table_name);
        orderNumView = (TextView) findViewById(R.id.tv_order_num);
        payMoneyView2 = (TextView) findViewById(R.id.zhifumoney2);
        payMoneyView = (TextView) findViewById(R.id.zhifu_money);
        workerView = (TextView) findViewById(R.id.tv_worker);
        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        tradingHoursView = (TextView) findViewById(R.id.tv_rading_hours);
        merchantNameView2.setText(shopName);
        merchantNameView.setText(shopName);
        tableNameView2.setText(tableName);
        tableNameView.setText(tableName);
        payNameView.setText(payType);
        workerView.setText(username);
        payMoneyView2.setText("￥" + amountDue);
        payMoneyView.setText("￥" + amountDue);
        // The trading time is the moment the view was built, not the moment the server confirmed
        // payment.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tradingHoursView.setText(format.format(new Date()));
    }

    private LinearLayout scanPayLayout;
    private LinearLayout payLayout;
    private TextView merchantNameView;
    private TextView merchantNameView2;
    private TextView tableNameView;
    private TextView tableNameView2;
    private TextView payNameView;
    private TextView orderNumView;
    private TextView payMoneyView;
    private TextView payMoneyView2;
    private TextView workerView;
    private TextView payTypeView;
    private TextView tradingHoursView;
    /**
     * Application preferences, which hold the login name and password used for every request.
     */
    private SharedPreferences sharedPrefs;
    private CustomToolbar toolbar;
    private LoadingDialog loadingDialog;
    /**
     * Credentials read from preferences and sent with every request this screen makes.
     */
    private String username;
    private String password;
    /**
     * Text decoded from the scanned code: the payment code for WeChat or Alipay, or the member
     * card value for a balance payment.
     */
    private String scanResult;
    /**
     * Card number and member id from the member lookup (request code 2); they are passed to the
     * member-balance pay request.
     */
    private String cardNo;
    private String memberId;
    /**
     * Server trade number returned with a "password" status; polling and cancelling both use it.
     */
    private String payTradeNo;

    /**
     * Shows a loading dialog and asks the server for the status of the given trade number; the
     * reply reaches requestCallback under code 8.
     */
    public void checkOrderStatus(String orderNo) {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载...");
        loadingDialog.show();

        HttpRequester.send(OrderNoRequst.OrderNoRequst(username, password, HttpUrl.checkZhengcanOrderStatus, orderNo),
                HttpUrl.checkZhengcanOrderStatus, requestCallback, 8, this);
    }

    /**
     * Receives replies to requestPay, whose request codes are 4 for Alipay, 5 for WeChat Pay and 6
     * for member balance.
     */
    private BaseHandler payCallback = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {
            // Dismisses the loading dialog that requestPay opened.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A message without a parsed reply means the outcome is unknown, so the route is
            // remembered and the server is asked for the status of outTradeNo. For example arg1 5
            // sets payMethodIndex to 1, which case 8 later treats as WeChat Pay; a value outside
            // 4–6 leaves the previous index in place.
            if (resultEnabled) {
                // 向服务器查询订单的实际支付状态
                switch (msg.arg1) {
                    case 4:
                        payMethodIndex = 0;
                        break;
                    case 5:
                        payMethodIndex = 1;
                        break;
                    case 6:
                        payMethodIndex = 2;
                        break;
                }
                checkOrderStatus(outTradeNo);
            }
        }

        @Override
        public void onError(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Same fallback as onMessage, but the request code is read from msg.what here.
            if (resultEnabled) {
                // 向服务器查询订单的实际支付状态
                switch (msg.what) {
                    case 4:
                        payMethodIndex = 0;
                        break;
                    case 5:
                        payMethodIndex = 1;
                        break;
                    case 6:
                        payMethodIndex = 2;
                        break;
                }
                checkOrderStatus(outTradeNo);
            }
        }

        @Override
        public void onSuccess(JSONObject request, int what) {
            // The whole reply is parsed before the switch; each branch then reads errmsg and data
            // from it.
            PayResultResponse response = new Gson().fromJson(request
                    .toString(), PayResultResponse.class);

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (what) {
                // Alipay reply. "success" shows the receipt view and prints; "password" waits for
                // the customer; "fail" or a non-ok errmsg shows the message and returns to the
                // scan view. Any other status changes nothing.
                case 4:
                    if (response.errmsg.equalsIgnoreCase("ok")) {
                        if (response.data.status
                                .equalsIgnoreCase("success")) {
                            scanPayLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            payTypeView.setText(payType);

                            String show_trade_no = response.data.show_trade_no;
                            // The receipt is printed with the server's show_trade_no before the
                            // broadcasts tell other screens to finish and to refresh their tables.
                            printReceipt(0, show_trade_no);
                            sendFinishBroadcast();
                            sendUpdateTableBroadcast();
                            clearButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Clearing the table from the Alipay success uses code 10,
                                    // handled in requestCallback.
                                    HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                            HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 10, PaySuccessActivity.this);
                                }
                            });
                            noClearButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                                    finish();
                                }
                            });
                            ToastUtil.show("收银成功！");
                        } else if (response.data.status
                                .equalsIgnoreCase("password")) {
                            // The server trade number is kept for the poll and for a possible
                            // cancel before the dialog opens and polling starts.
                            payTradeNo = response.data.trade_no;
                            showPasswordDialog(payTradeNo);
                            handler.post(pollRunnable);
                        } else if (response.data.status
                                .equalsIgnoreCase("fail")) {
                            ToastUtil.show("收银失败！" + response.data.message);
                            scanPayLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show("收银失败！" + response.data.message);
                        scanPayLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }
                    break;
                // WeChat Pay reply; same handling as case 4, except the receipt is printed as type
                // 1 and clearing uses code 9.
                case 5:
                    if (response.errmsg.equalsIgnoreCase("ok")) {
                        if (response.data.status
                                .equalsIgnoreCase("success")) {
                            scanPayLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            payTypeView.setText(payType);
                            String show_trade_no = response.data.show_trade_no;
                            printReceipt(1, show_trade_no);
                            sendFinishBroadcast();
                            sendUpdateTableBroadcast();
                            clearButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                            HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 9, PaySuccessActivity.this);
                                }
                            });
                            noClearButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                                    finish();
                                }
                            });
                            ToastUtil.show("收银成功！");
                        } else if (response.data.status
                                .equalsIgnoreCase("password")) {
                            payTradeNo = response.data.trade_no;
                            showPasswordDialog(payTradeNo);
                            handler.post(pollRunnable);
                        } else if (response.data.status
                                .equalsIgnoreCase("fail")) {
                            ToastUtil.show("收银失败！" + response.data.message);
                            scanPayLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show("收银失败！" + response.data.message);
                        scanPayLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }
                    break;
                // Member-balance reply. There is no password branch: any status other than
                // "success" is shown as a failure and the scan view returns. Clearing uses code
                // 11.
                case 6:
                    if (response.errmsg.equalsIgnoreCase("ok")) {
                        if (response.data.status
                                .equalsIgnoreCase("success")) {
                            scanPayLayout.setVisibility(View.GONE);
                            payLayout.setVisibility(View.VISIBLE);
                            payTypeView.setText(payType);
                            String show_trade_no = response.data.show_trade_no;
                            printReceipt(2, show_trade_no);
                            sendFinishBroadcast();
                            sendUpdateTableBroadcast();
                            clearButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                            HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 11, PaySuccessActivity.this);
                                }
                            });
                            noClearButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                                    finish();
                                }
                            });
                            ToastUtil.show("收银成功！");
                        } else {
                            ToastUtil.show("收银失败！" + response.data.message);
                            scanPayLayout.setVisibility(View.VISIBLE);
                            payLayout.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.show("收银失败！" + response.data.message);
                        scanPayLayout.setVisibility(View.VISIBLE);
                        payLayout.setVisibility(View.GONE);
                    }

                    break;
            }
        }

        @Override
        public void onFailure(JSONObject request, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // A failed reply triggers the same status check as onMessage, with the request code
            // read from what.
            if (resultEnabled) {
                // 向服务器查询订单的实际支付状态
                switch (what) {
                    case 4:
                        payMethodIndex = 0;
                        break;
                    case 5:
                        payMethodIndex = 1;
                        break;
                    case 6:
                        payMethodIndex = 2;
                        break;
                }
                checkOrderStatus(outTradeNo);
            }
        }
        // Opens the login screen after the base handling; this activity stays in the back stack.
        @Override
        public void onLoginExpired(JSONObject request, int what) {
            super.onLoginExpired(request, what);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(PaySuccessActivity.this, LoginActivity.class));
        }
    };


    /**
     * Shared handler for the member lookup (2), cancelling (7), status check (8) and table
     * clearing (9, 10, 11).
     */
    private BaseHandler requestCallback = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        // Network errors are only reported to the crash service with the URL and payload; if
        // building the report throws, that exception is swallowed, so a failed report never
        // reaches the user.
        @Override
        public void onError(Message msg, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(PaySuccessActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(PaySuccessActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(PaySuccessActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(PaySuccessActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.putUserData(PaySuccessActivity.this, "machinecode", BaseApplication.getPrefs().getString("machinecode", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {

            }
        }

        @Override
        public void onSuccess(JSONObject request, int what) {
            switch (what) {
                // The member lookup reply supplies card number and member id, and the balance
                // payment starts at once with charge "4" and code 6. The "0" passed as vip_level
                // is sent unchanged.
                case 2:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    VerifyvipResponse defaultResponse = new Gson().fromJson(request.toString(), VerifyvipResponse.class);
                    cardNo = defaultResponse.data.card_no;
                    memberId = defaultResponse.data.id;
                    requestPay("4", "", cardNo, "", "", "0", memberId, 6);

                    break;
                // Cancel reply. Polling stops before the status is checked, so a failed cancel
                // also stops polling; only "success" closes the password and cancel dialogs.
                case 7:
                    //取消下单
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    try {
                        JSONObject data = request.getJSONObject("data");
                        String tip = data.getString("status");
                        handler.removeCallbacks(pollRunnable);
                        if (tip.equalsIgnoreCase("success")) {
                            if (passwordDialog != null && passwordDialog.isShowing()) {
                                passwordDialog.cancel();
                            }
                            if (cancelDialog != null && cancelDialog.isShowing()) {
                                cancelDialog.cancel();
                            }
                            ToastUtil.show("已取消下单！");
                        } else {
                            ToastUtil.show("取消失败，请重试！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show("服务器返回错误！");
                        CrashReport.putUserData(PaySuccessActivity.this, "location", "正餐收银取消订单SUCESS");
                        CrashReport.putUserData(PaySuccessActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                        CrashReport.putUserData(PaySuccessActivity.this, "data", request.toString());
                        CrashReport.putUserData(PaySuccessActivity.this, "machinecode", BaseApplication.getPrefs().getString("machinecode", ""));
                        CrashReport.postCatchedException(e);
                    }


                    break;

                // Status-check reply. resultEnabled is cleared first, so later errors from
                // payCallback do not start another check until requestPay runs again. "notfound"
                // and "fail" only show a toast and leave the scan view in place.
                case 8:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    resultEnabled = false;
                    PayResultResponse response = new Gson().fromJson(request
                            .toString(), PayResultResponse.class);
                    if (response.data.status.equalsIgnoreCase("notfound")) {
                        // 不存在订单
                        ToastUtil.show("收银失败！");
                    } else if (response.data.status.equalsIgnoreCase("success")) {
                        // The route is taken from payMethodIndex, which the fallback path set,
                        // because this reply has no request code of its own. Every route clears
                        // with code 11.
                        switch (payMethodIndex) {
                            case 0:
                                scanPayLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.VISIBLE);
                                payTypeView.setText(payType);
                                String show_trade_no = response.data.show_trade_no;
                                ToastUtil.show("收银成功！");
                                printReceipt(0, show_trade_no);
                                sendUpdateTableBroadcast();
                                sendFinishBroadcast();
                                clearButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                                HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 11, PaySuccessActivity.this);
                                    }
                                });
                                noClearButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                                        finish();
                                    }
                                });
                                break;
                            case 1:
                                scanPayLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.VISIBLE);
                                payTypeView.setText(payType);
                                String show_trade_no1 = response.data.show_trade_no;
                                ToastUtil.show("收银成功！");
                                printReceipt(1, show_trade_no1);
                                sendUpdateTableBroadcast();
                                sendFinishBroadcast();
                                clearButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                                HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 11, PaySuccessActivity.this);
                                    }
                                });
                                noClearButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                                        finish();
                                    }
                                });
                                break;
                            case 2:
                                scanPayLayout.setVisibility(View.GONE);
                                payLayout.setVisibility(View.VISIBLE);
                                payTypeView.setText(payType);
                                String show_trade_no2 = response.data.show_trade_no;
                                ToastUtil.show("收银成功！");
                                printReceipt(2, show_trade_no2);
                                sendUpdateTableBroadcast();
                                sendFinishBroadcast();
                                clearButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                                HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 11, PaySuccessActivity.this);
                                    }
                                });
                                noClearButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                                        finish();
                                    }
                                });
                                break;
                        }
                    } else if (response.data.status.equalsIgnoreCase("password")) {
                        // 等待输入密码
                        switch (payMethodIndex) {
                            case 1:
                                payTradeNo = response.data.trade_no;
                                showPasswordDialog(payTradeNo);
                                handler.post(pollRunnable);
                                break;
                            case 2:
                                payTradeNo = response.data.trade_no;
                                showPasswordDialog(payTradeNo);
                                handler.post(pollRunnable);
                                break;
                        }
                    } else if (response.data.status.equalsIgnoreCase("fail")) {
                        ToastUtil.show("收银失败！" + (!TextUtils.isEmpty(response.data.message) ? response.data.message : ""));
                    }
                    break;
                // Cases 9, 10 and 11 handle clearing in the same way: on errmsg "ok" the tables
                // refresh and this screen is replaced by ZhengCanActivity; any other errmsg only
                // dismisses the loading dialog.
                case 9:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ZCClearResponse bClearResponse = new Gson().fromJson(request.toString(), ZCClearResponse.class);
                    if (bClearResponse.errmsg.equals("ok")) {
                        ToastUtil.show("清台成功");
                        sendUpdateTableBroadcast();
                        startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                        finish();
                    }
                    break;
                case 10:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ZCClearResponse cClearResponse = new Gson().fromJson(request.toString(), ZCClearResponse.class);
                    if (cClearResponse.errmsg.equals("ok")) {
                        ToastUtil.show("清台成功");
                        sendUpdateTableBroadcast();
                        startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                        finish();
                    }

                    break;
                case 11:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    ZCClearResponse clearResponse = new Gson().fromJson(request.toString(), ZCClearResponse.class);
                    if (clearResponse.errmsg.equals("ok")) {
                        ToastUtil.show("清台成功");
                        sendUpdateTableBroadcast();
                        startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                        finish();
                    }
                    break;
            }
        }

        // A failed reply only dismisses the loading dialog; for these requests nothing is retried.
        @Override
        public void onFailure(JSONObject request, int what) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        @Override
        public void onLoginExpired(JSONObject request, int what) {
            super.onLoginExpired(request, what);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            startActivity(new Intent(PaySuccessActivity.this, LoginActivity.class));
        }
    };

    /**
     * Copies every order value from the launching Intent into fields; a missing extra becomes
     * null, and requestPay later replaces empty or null values with defaults.
     */
    @Override
    public void initData() {
        sharedPrefs = BaseApplication.getPrefs();
        username = sharedPrefs.getString("username", "");
        password = sharedPrefs.getString("password", "");
        orderId = getIntent().getStringExtra("orderId");
        shopName = getIntent().getStringExtra("shopName");
        tableName = getIntent().getStringExtra("tableName");
        chaweiFee = getIntent().getStringExtra("chaweifee");
        kaitaiFee = getIntent().getStringExtra("kaitaifee");
        tableId = getIntent().getStringExtra("tableId");
        coupon = getIntent().getStringExtra("coupon");
        addMoney = getIntent().getStringExtra("add_money");
        packingFee = getIntent().getStringExtra("dabaofee");
        discount = getIntent().getStringExtra("discount");
        payType = getIntent().getStringExtra("paytype");
        personNum = getIntent().getStringExtra("personNum");
        note = getIntent().getStringExtra("note");
        shopId = getIntent().getStringExtra("shopId");
        orderPhone = getIntent().getStringExtra("orderPhone");
        shopAddress = getIntent().getStringExtra("shopAddress");
        initTime = getIntent().getStringExtra("initTime");
        moling = getIntent().getStringExtra("moling");
        amountDue = getIntent().getStringExtra("daizhifu");
        couponId = getIntent().getStringExtra("coupon_id");
        // The extra key is "merber_delete"; the sender has to use exactly this spelling.
        memberDelete = getIntent().getStringExtra("merber_delete");
        couponValue = getIntent().getStringExtra("coupon_value");
        totalPrice = getIntent().getStringExtra("total_price");
        goodsTotalPrice = getIntent().getStringExtra("goodstotalprice");
        // Unchecked cast; the sender must put a serializable ArrayList of GoodsSelectList under
        // "goods", or goodsList is null and the receipt gets no items.
        goodsList = (ArrayList<GoodsSelectList>) getIntent().getSerializableExtra("goods");
    }

    /**
     * Handles the scanner result (request code 1). WeChat Pay sends charge "1" with code 5, Alipay
     * sends charge "2" with code 4, and member balance first looks up the scanned card with type
     * "3" under code 2. Any other payType ignores the scan.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // data is read without a null check; it is taken only when the scanner
                    // returned RESULT_OK.
                    scanResult = data.getExtras().getString("result");

                    if (payType.equals("微信支付")) {
                        requestPay("1", scanResult, "", "", "", "0", "", 5);
                    } else if (payType.equals("支付宝支付")) {
                        requestPay("2", scanResult, "", "", "", "0", "", 4);
                    } else if (payType.equals("会员余额支付")) {
                        loadingDialog = new LoadingDialog(PaySuccessActivity.this, R.style.transparentDialog2, "正在加载中...");
                        loadingDialog.show();
                        HttpRequester.send(SearchRequest.SearchRequest(username, password, HttpUrl.membercheckUrl, scanResult, "3"), HttpUrl.membercheckUrl, requestCallback, 2, this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_scan:
                // Opens the code scanner; its result comes back to onActivityResult with request
                // code 1.
                Intent bcrIntent = new Intent(PaySuccessActivity.this, CaptureActivity2.class);
                startActivityForResult(bcrIntent, 1);
                break;
        }
    }

    /**
     * Sends one pay request and routes its reply to payCallback under what. Empty fields are first
     * replaced with defaults; because the defaults are written into the fields, the receipt later
     * shows them too, for example a missing discount becomes "100" and a missing moling becomes
     * "2".
     */
    private void requestPay(String charge, String authCode, String cardNo, String
            mobile, String truename, String vip_level, String vip_id, int what) {
        if (TextUtils.isEmpty(goodsTotalPrice)) {
            goodsTotalPrice = "0";
        }
        if (TextUtils.isEmpty(totalPrice)) {
            totalPrice = "0";
        }
        if (TextUtils.isEmpty(memberDelete)) {
            memberDelete = "0";
        }
        if (TextUtils.isEmpty(discount)) {
            discount = "100";
        }
        if (TextUtils.isEmpty(packingFee)) {
            packingFee = "0";
        }
        if (TextUtils.isEmpty(tableId)) {
            tableId = "0";
        }
        if (TextUtils.isEmpty(moling)) {
            moling = "2";
        }
        if (TextUtils.isEmpty(note)) {
            // A blank note becomes a single space, not an empty string.
            note = " ";
        }
        if (TextUtils.isEmpty(coupon)) {
            coupon = "0";
        }
        if (TextUtils.isEmpty(couponId)) {
            couponId = "0";
        }
        if (TextUtils.isEmpty(addMoney)) {
            addMoney = "0";
        }
        if (TextUtils.isEmpty(orderId)) {
            orderId = "0";
        }
        if (TextUtils.isEmpty(couponValue)) {
            couponValue = "0";
        }
        if (TextUtils.isEmpty(vip_id)) {
            vip_id = "0";
        }
        if (TextUtils.isEmpty(kaitaiFee)) {
            kaitaiFee = "0";
        }
        if (TextUtils.isEmpty(chaweiFee)) {
            chaweiFee = "0";
        }
        if (TextUtils.isEmpty(packingFee)) {
            packingFee = "0";
        }

        // Re-enables the status-check fallback for this new attempt.
        resultEnabled = true;
        String orderNo = "";
        // The trade number is the current millisecond count followed by 11 random digits; a
        // 13-digit millisecond value gives 24 characters. Each attempt, a retry included, gets a
        // new number, and outTradeNo is overwritten.
        Random random = new Random();
        for (int i = 0; i < 11; i++) {
            orderNo += String.valueOf(random.nextInt(10));
        }
        outTradeNo = new Date().getTime() + orderNo;
        // The new trade number is shown before the server answers.
        orderNumView.setText(outTradeNo);
        // Both lists are empty and are sent as JSON "[]"; the goods themselves go only to the
        // printer.
        ArrayList<GoodsSelectList> orderInfo1 = new ArrayList<GoodsSelectList>();
        ArrayList<GoodsSelectList> goodsList1 = new ArrayList<GoodsSelectList>();
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载...");
        loadingDialog.show();

        // amountDue is passed in two argument positions, and authCode carries the scanned payment
        // code, which is empty for member-balance payments.
        HttpRequester.send(ZCPayRequest.ZCPayRequest(username, password, HttpUrl.zcpayUrl, outTradeNo, orderId, JSON.toJSONString(goodsList1)
                , "", "", chaweiFee, kaitaiFee, "", memberDelete, packingFee, goodsTotalPrice, totalPrice, discount, coupon, addMoney, moling, amountDue
                , amountDue, "", charge, "", "", authCode, note, "", personNum, tableName, cardNo, vip_id, "", "", tableId, mobile, truename, JSON.toJSONString(orderInfo1)
                , shopId, vip_level, couponValue, couponId), HttpUrl.zcpayUrl, payCallback, what, this);
    }


    /**
     * Builds the waiting-for-password dialog. Its only button opens the cancel confirmation,
     * keeping the same trade number so that cancelling targets the payment being waited on.
     */
    private void showPasswordDialog(final String payTradeNo) {
        View viewDialog = ToastUtil.inflate(R.layout.dialog_input_password);
        passwordDialog = DialogUtil.createDialog(this, viewDialog);
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.setCancelable(false);
        Button cancelBtn = (Button) viewDialog.findViewById(R.id.bt_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCancelDialog(payTradeNo);
            }
        });
        passwordDialog.show();
    }

    /**
     * Announces with the "update_table" action that table data changed; any receiver registered
     * for that action refreshes.
     */
    private void sendUpdateTableBroadcast() {
        Intent intent = new Intent();
        intent.setAction("update_table");
        sendBroadcast(intent);
    }

    /**
     * One poll step, run on the main thread through handler. It sends an async status query for
     * payTradeNo and schedules itself again after 5 seconds without waiting for the reply. Polling
     * continues until a success reply, a cancel reply, the back button or onDestroy removes the
     * next run.
     */
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // 轮询订单状态
            okhttp3.logging.HttpLoggingInterceptor httpLoggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
            // Logging level NONE, so the interceptor writes nothing.
            httpLoggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
            SslUtil.SslConfig sslConfig = SslUtil.createSslConfig(null, null, null);

            // A new client with a 5 second connect timeout is built on every run.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(5L, TimeUnit.SECONDS)
                    .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager)
                    .addInterceptor(httpLoggingInterceptor)
                    .build();
            Request request = buildQueryRequest(payTradeNo, HttpUrl.queryZhangCanOrderStatus);

            client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    // 查询返回
                    try {
                        // The callback runs off the main thread; errors in reading or parsing are
                        // swallowed, and the next scheduled run simply tries again.
                        String body = response.body().string();
                        LogUtil.log(1, "SendRequestToServicer", body);
                        JSONObject result = new JSONObject(body);
                        int code = result.getInt("errcode");
                        // Only errcode 0 is parsed; any other code waits for the next poll.
                        if (code == 0) {
                            // 请求成功
                            PayResultResponse payResult = new Gson().fromJson(result.toString(), PayResultResponse.class);
                            String status = payResult.data.status;
                            if (status.equalsIgnoreCase("success")) {
                                // 支付成功
                                handler.removeCallbacks(pollRunnable);
                                String show_trade_no = payResult.data.show_trade_no;
                                // The UI cannot be touched from this thread, so the display number
                                // is passed to resultHandler in a message whose code 0x1a
                                // resultHandler checks.
                                Message message = new Message();
                                message.what = 0x1a;
                                Bundle bundle = new Bundle();
                                bundle.putString("show_trade_no", show_trade_no);
                                message.setData(bundle);
                                resultHandler.sendMessage(message);
                            } else if (status.equalsIgnoreCase("fail")) {
                                // 支付失败
                            }
                        }

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(okhttp3.Call call, IOException e) {

                }
            });
            handler.postDelayed(pollRunnable, 5000);
        }
    };


    /**
     * Main-thread handler that schedules pollRunnable; the back button, the cancel reply, a poll
     * success and onDestroy all remove pending runs from it.
     */
    Handler handler = new Handler();

    /**
     * Builds a form-encoded POST for the status query. The JSON-like text built in parallel is
     * used only for the log. For entries a=1 and b=2 it becomes {"a":"1","b":"2"} once the
     * trailing comma is cut off.
     */
    private Request buildQueryRequest(String payTradeNo, String url) {
        Request request;
        HashMap<String, String> map = QueryZhengCanRequst.QueryZhengCanRequst(username, password, url, payTradeNo, "0");
        RequestBody body = null;
        String requestbody = "";
        if (map != null) {
            requestbody += "{";
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Object key = entry.getKey();
                Object value = entry.getValue();
                builder.add(key.toString(), value.toString());
                requestbody += "\"" + key.toString() + "\":" + "\"" + value.toString() + "\",";
            }
            if (!TextUtils.isEmpty(requestbody)) {
                requestbody = requestbody.substring(0, requestbody.length() - 1);
            }
            requestbody += "}";
            body = builder.build();
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
        }
        LogUtil.log(1, "SendRequestToServicer", requestbody);
        LogUtil.log(1, "SendRequestToServicer", url);

        return request;
    }

    /**
     * Starts PrinterService with the order's values to print the settlement receipt. The local
     * payType label comes from type: 0 is Alipay, 1 is WeChat Pay, 2 is member balance. It shadows
     * the field, so the printed label follows the route that succeeded.
     */
    private void printReceipt(int type, String show_trade_no) {
        String payType = "";
        switch (type) {
            case 0:
                payType = "支付宝支付";
                break;
            case 1:
                payType = "微信支付";
                break;
            case 2:
                payType = "会员余额支付";
                break;
        }
        //打印
        Intent pIntent = new Intent(PaySuccessActivity.this,
                PrinterService.class);
        pIntent.putExtra("zcpersonnum", personNum);
        pIntent.putExtra("zcnote", note);
        pIntent.putExtra("zctablename", tableName);
        pIntent.putExtra("zcinittime", initTime);
        pIntent.putExtra("zcshopname", shopName);
        pIntent.putExtra("zcshopaddress", shopAddress);
        pIntent.putExtra("zcshopphone", orderPhone);
        pIntent.putExtra("zcusername", username);
        pIntent.putExtra("zctotalprice", totalPrice);
        pIntent.putExtra("zcchaweifee", chaweiFee);
        pIntent.putExtra("zckaitaifee", kaitaiFee);
        pIntent.putExtra("zcmerberdelete", memberDelete);
        // The full goods list is sent so the receipt can list items, although the pay request sent
        // none.
        pIntent.putExtra("zcorderInfo", goodsList);
        pIntent.putExtra("zcdiscount", discount);
        pIntent.putExtra("zcadd_money", addMoney);
        pIntent.putExtra("zcmoling", moling);
        pIntent.putExtra("zcyingfu", amountDue);
        pIntent.putExtra("zcshowno", show_trade_no);
        pIntent.putExtra("zctype", payType);
        pIntent.putExtra("zccoupon", coupon);
        pIntent.putExtra("zccoupon_value", couponValue);
        pIntent.setAction("action_print_zhengcan_jiesuanorder");
        startService(pIntent);
    }

    /**
     * Runs the success steps on the main thread after the poll reports success. It closes both
     * dialogs and prints only when payType is exactly the Alipay or WeChat label, so other labels
     * get no receipt. Clearing uses code 11.
     */
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0x1a:
                    Bundle bundle = msg.getData();
                    String show_trade_no = bundle.getString("show_trade_no");
                    if (passwordDialog != null && passwordDialog.isShowing()) {
                        passwordDialog.dismiss();
                    }
                    if (cancelDialog != null && cancelDialog.isShowing()) {
                        cancelDialog.cancel();
                    }
                    if (payType.equals("支付宝支付")) {
                        printReceipt(0, show_trade_no);
                    }
                    if (payType.equals("微信支付")) {
                        printReceipt(1, show_trade_no);
                    }
                    ToastUtil.show("收银成功！");
                    sendUpdateTableBroadcast();
                    sendFinishBroadcast();
                    scanPayLayout.setVisibility(View.GONE);
                    payLayout.setVisibility(View.VISIBLE);
                    payTypeView.setText(payType);
                    clearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HttpRequester.send(NormalOrderIDRequest.NormalOrderIDRequest(username, password,
                                    HttpUrl.cleartableUrl, orderId), HttpUrl.cleartableUrl, requestCallback, 11, PaySuccessActivity.this);
                        }
                    });
                    noClearButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(PaySuccessActivity.this, ZhengCanActivity.class));
                            finish();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Asks whether to cancel the pending payment. Confirming sends the cancel request and closes
     * both dialogs at once, before the server answers; declining closes only this dialog, so the
     * password dialog and polling continue.
     */
    private void showCancelDialog(final String payTradeNo) {
        View viewDialog = ToastUtil.inflate(R.layout.dialog_tip_cancel_order);
        cancelDialog = DialogUtil.createDialog(this, viewDialog);
        // 点击空白区域不可消失
        cancelDialog.setCanceledOnTouchOutside(false);
        cancelDialog.setCancelable(false);
        viewDialog.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(payTradeNo);
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.cancel();
                }
                if (cancelDialog != null && cancelDialog.isShowing()) {
                    cancelDialog.cancel();
                }
            }
        });
        viewDialog.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelDialog != null && cancelDialog.isShowing()) {
                    cancelDialog.cancel();
                }
            }
        });
        cancelDialog.show();
    }

    /**
     * Sends the "finish_zong" broadcast so that screens listening for it close after a successful
     * payment.
     */
    private void sendFinishBroadcast() {
        Intent intent = new Intent();
        intent.setAction("finish_zong");
        sendBroadcast(intent);
    }

    /**
     * Sends the cancel request for the given server trade number; the reply reaches
     * requestCallback under code 7, which also stops polling.
     */
    private void cancelOrder(String payTradeNo) {
        loadingDialog = new LoadingDialog(PaySuccessActivity.this, R.style.transparentDialog2, "正在取消订单，请稍等……");
        loadingDialog.show();

        HttpRequester.send(CancelShouyinOrderRequest.CancelShouyinOrderRequest(username, password,
                HttpUrl.cancelzhengcanorder, payTradeNo), HttpUrl.cancelzhengcanorder, requestCallback, 7, this);
    }

    /**
     * Removes any pending poll run so none is scheduled after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(pollRunnable);
    }

}
