/*
 * Takes an amount from the on-screen keypad, lets the cashier choose Alipay or WeChat, opens a
 * scanner and posts the amount with the scanned code as a pay request. Replies reach
 * payCallbackHandler keyed by request code: 12 for WeChat, 13 for Alipay and 15 for a
 * cancellation. A "password" status stores the trade number in outTradeNo, shows a blocking dialog
 * and starts orderStatusPoller. The poller repeats an order-status request every five seconds and
 * hands a success reply to resultHandler as message 14. username, password and outTradeNo are
 * shared fields, so pay must run before cancelOrder or the poller reads them.
 */
package com.velnora.lewaimai.shop.function.scancashier;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.bean.scancashier.ScanCashierPayResponse;
import com.velnora.lewaimai.shop.bean.scancashier.ScanCashierRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.LogUtil;
import com.velnora.lewaimai.shop.util.SslUtil;
import com.velnora.lewaimai.shop.util.StringUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.widget.CustomNumberInputView;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ScanCashierActivity extends BaseStoreActivity {

    /**
     * The keypad writes the amount here, pay reads its trimmed text as the amount, and onResume
     * clears it.
     */
    private TextView moneyText;
    /**
     * Loaded from preferences inside pay and reused by cancelOrder and the poller; stays null
     * until pay has run.
     */
    private String username;
    private String password;
    private LoadingDialog loadingDialog;
    /**
     * Trade number from the latest "password" reply; each poll and a confirmed cancellation use
     * this order.
     */
    private String outTradeNo;
    private CustomNumberInputView numberInputView;
    /**
     * Kept in a field so the cancel confirmation and the success message 14 can close it from
     * elsewhere.
     */
    private AlertDialog passwordDialog;
    private AlertDialog cancelOrderDialog;

    /**
     * Receives the results of HttpRequester.send, and each callback dismisses the loading dialog
     * first. Request codes 12 and 13 are parsed identically and differ only in which scan started
     * them.
     */
    private Handler payCallbackHandler = new BaseHandler(ScanCashierActivity.this) {

        Gson gson = new Gson();

        @Override
        public void onFinish(Message msg) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Message msg, Exception e) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            try {
                Bundle b = msg.getData();
                // Attaches the request URL, the message object and the stored user name to the
                // crash report before posting the caught exception; the surrounding catch stops a
                // failure while reporting from propagating.
                CrashReport.putUserData(ScanCashierActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashierActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(ScanCashierActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashierActivity.this, "username", BaseApplication.getPreferences().getString("username",""));
                CrashReport.postCatchedException(e);

            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            switch (requestCode) {
                case 12://微信扫码返回结果
                    ScanCashierPayResponse payResponse = gson.fromJson(jsonObject.toString(), ScanCashierPayResponse.class);
                    ScanCashierPayResponse.ScanCashierPayInfo payInfo = payResponse.data;
                    // Three statuses are handled: success opens the success screen with the pay
                    // info, password waits for the payer to enter a password, and fail shows a
                    // message. Any other status shows nothing.
                    if (payInfo.status.equals("success")) {
                        ToastUtil.show("支付成功");
                        Intent intent = new Intent(ScanCashierActivity.this, ScanCashierSuccessActivity.class);
                        intent.putExtra("data", payInfo);
                        startActivity(intent);
                    } else if (payInfo.status.equals("password")) {
                        //弹框需要输密码
                        outTradeNo = payInfo.out_trade_no;
                        showPasswordDialog(outTradeNo);
                        // Posting without delay runs the first status query on the next pass of
                        // the main queue; the poller then reschedules itself.
                        resultHandler.post(orderStatusPoller);
                    } else if (payInfo.status.equals("fail")) {
                        // The server message "系统异常" is replaced by a toast saying the QR code is
                        // wrong; other messages are shown as sent.
                        if (payInfo.message.equals("系统异常")) {
                            ToastUtil.show("二维码有误");
                        } else {
                            ToastUtil.show(payInfo.message);
                        }

                    }
                    break;

                case 13://支付宝扫码返回结果
                    ScanCashierPayResponse payResponse2 = gson.fromJson(jsonObject.toString(), ScanCashierPayResponse.class);
                    ScanCashierPayResponse.ScanCashierPayInfo payInfo2 = payResponse2.data;
                    if (payInfo2.status.equals("success")) {
                        ToastUtil.show("支付成功");
                        Intent intent = new Intent(ScanCashierActivity.this, ScanCashierSuccessActivity.class);
                        intent.putExtra("data", payInfo2);
                        startActivity(intent);
                    } else if (payInfo2.status.equals("password")) {
                        //弹框需要输密码
                        outTradeNo = payInfo2.out_trade_no;
                        showPasswordDialog(outTradeNo);
                        resultHandler.post(orderStatusPoller);
                    } else if (payInfo2.status.equals("fail")) {
                        if (payInfo2.message.equals("系统异常")) {
                            ToastUtil.show("二维码有误");
                        } else {
                            ToastUtil.show(payInfo2.message);
                        }
                    }
                    break;

                case 15://取消订单返回结果
                    ScanCashierPayResponse cancelOrderResponse = gson.fromJson(jsonObject.toString(), ScanCashierPayResponse.class);
                    ScanCashierPayResponse.ScanCashierPayInfo cancelOrderInfo = cancelOrderResponse.data;
                    // Only success and fail get a toast; any other status of the cancel reply is
                    // ignored.
                    if (cancelOrderInfo.status.equals("success")) {
                        ToastUtil.show("取消订单成功");
                    } else if (cancelOrderInfo.status.equals("fail")) {
                        ToastUtil.show("取消订单失败");
                    }
                    break;

            }
        }

        @Override
        public void onError(JSONObject jsonObject, int requestCode) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int requestCode) {
            // Runs the base handling first, then sends the user to the login screen.
            super.onLoginExpired(jsonObject, requestCode);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(ScanCashierActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Shows a loading dialog, reloads credentials and sends the trimmed amount, pay type and
     * scanned code; the reply comes back to payCallbackHandler under requestCode. For example,
     * scanner result 10 leads to pay("2", code, 13) for Alipay, and 11 leads to pay("1", code, 12)
     * for WeChat.
     */
    private void pay(String type, String authCode, int requestCode) {
        loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在支付中...");
        loadingDialog.show();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        String url = HttpUrl.SAO_MA_PAY;
        String amount = moneyText.getText().toString().trim();
        HashMap<String, String> requestBody = ScanCashierRequest.getPayRequest(username, password, url, amount, type, authCode);
        HttpRequester.send(requestBody, url, payCallbackHandler, requestCode, this);
    }

    /**
     * Reuses the credentials that pay stored, shows no loading dialog, and returns its result
     * under code 15.
     */
    private void cancelOrder(String outTradeNo) {
        String url = HttpUrl.SAO_MA_APY_ORDER_CANCEL;
        HashMap<String, String> requestBody = ScanCashierRequest.getCancelOrderRequest(username, password, url, outTradeNo);
        HttpRequester.send(requestBody, url, payCallbackHandler, 15, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.activity_scan_cashier);
        moneyText = (TextView) findViewById(R.id.tv_value);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ScanCashierActivity.this, ScanCashierOrderListActivity.class));
            }
        });
        // Wrapping the hint in a 35dp size span sets the placeholder size independently of the
        // view's own text size.
        SpannableString s = new SpannableString("输入金额");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(35, true);
        s.setSpan(sizeSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString ss = new SpannedString(s);
        moneyText.setHint(ss);

        numberInputView = (CustomNumberInputView) findViewById(R.id.scan_cashier_customNumberInputView);
        // Linking the keypad to moneyText lets its keys edit that view directly; onConfirm then
        // receives the typed string.
        numberInputView.setNumberTextView(moneyText);

        numberInputView.setNumberInputViewListener(new CustomNumberInputView.NumberInputListener() {
            @Override
            public void onConfirm(String money) {
                if (StringUtil.isEmpty(money)) {
                    ToastUtil.show("请输入金额");
                } else if (money.equals("0") || money.equals("0.") || money.equals("0.0") ||money.equals("0.00")) {
                    ToastUtil.show("金额不能为0");
                } else {
                    showPayTypeDialog();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the poller stops further status requests after the screen is gone.
        resultHandler.removeCallbacks(orderStatusPoller);
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Cannot be closed by touch or back. Its only button asks whether to cancel, so the dialog
     * stays up until a confirmed cancellation or a success message 14 dismisses it.
     */
    public void showPasswordDialog(final String outTradeNo) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_input_password, null);
        passwordDialog = new AlertDialog.Builder(this).create();
        passwordDialog.setView(layout);
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.setCancelable(false);
        Button cancel = (Button) layout.findViewById(R.id.bt_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCancelOrderDialog(outTradeNo);
            }
        });
        passwordDialog.show();
    }

    /**
     * Both buttons dismiss the dialog and open the same scanner. Only the request code differs, 10
     * for Alipay and 11 for WeChat, and onActivityResult maps it to a pay type.
     */
    public void showPayTypeDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.dialog_scan_cashier_pay_selected, null);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();

        dialog.setView(layout);
        builder.create();

        layout.findViewById(R.id.img_pay_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //支付宝
                Intent intent = new Intent(ScanCashierActivity.this, CaptureActivity2.class);
                startActivityForResult(intent, 10);
            }
        });
        layout.findViewById(R.id.img_pay_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //微信
                Intent intent = new Intent(ScanCashierActivity.this, CaptureActivity2.class);
                startActivityForResult(intent, 11);
            }
        });
        dialog.show();
    }

    /**
     * Confirm stops polling, sends the cancel request and closes both dialogs. Quit closes only
     * this dialog, leaving the password dialog and the polling in place.
     */
    public void showCancelOrderDialog(final String outTradeNo) {
        View layout = ToastUtil.inflate(R.layout.dialog_tip_cancel_order);
        cancelOrderDialog = new AlertDialog.Builder(this).create();
        cancelOrderDialog.setCanceledOnTouchOutside(false);
        cancelOrderDialog.setCancelable(false);
        cancelOrderDialog.setView(layout);
        layout.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling is removed before the cancel request so no further status query stays
                // scheduled for this order.
                resultHandler.removeCallbacks(orderStatusPoller);
                cancelOrder(outTradeNo);
                if (passwordDialog != null && passwordDialog.isShowing()) {
                    passwordDialog.cancel();
                }
                if (cancelOrderDialog != null && cancelOrderDialog.isShowing()) {
                    cancelOrderDialog.cancel();
                }
            }
        });
        layout.findViewById(R.id.btn_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelOrderDialog != null && cancelOrderDialog.isShowing()) {
                    cancelOrderDialog.cancel();
                }
            }
        });
        cancelOrderDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so pay has already read the amount when a scan
        // returns and this clears it.
        moneyText.setText("");
    }

    /**
     * Created on the main thread without an explicit Looper, so its work runs there. It schedules
     * orderStatusPoller and also receives message 14 from the OkHttp callback thread, moving UI
     * work onto the main thread.
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 14:
                    if (passwordDialog != null) {
                        passwordDialog.dismiss();
                    }
                    Gson gson = new Gson();
                    // msg.obj is the raw response string from the poller, parsed into the same
                    // response type the pay callbacks use.
                    ScanCashierPayResponse payResponse = gson.fromJson((String) msg.obj, ScanCashierPayResponse.class);
                    ScanCashierPayResponse.ScanCashierPayInfo payInfo = payResponse.data;
                    if (payInfo.status.equals("success")) {
                        ToastUtil.show("支付成功");
                        Intent intent = new Intent(ScanCashierActivity.this, ScanCashierSuccessActivity.class);
                        intent.putExtra("data", payInfo);
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    // Polls the order status every 5 seconds until the payment succeeds
    Runnable orderStatusPoller = new Runnable() {
        @Override
        public void run() {
            // Each run builds a new OkHttpClient with a five-second connect timeout and the TLS
            // settings from SslUtil, then enqueues one status request.
            synchronized (resultHandler) {

                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                SslUtil.SslConfig sslConfig = SslUtil.createSslConfig(null, null, null);
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager)
                        .addInterceptor(httpLoggingInterceptor)
                        .build();
                String url = HttpUrl.SAO_MA_APY_ORDER_STATUS;
                Request requestBody = buildRequest(username, password, url, outTradeNo);
                // The call is asynchronous, so run returns without waiting and schedules the next
                // poll while this reply may still be pending.
                client.newCall(requestBody).enqueue(new Callback() {

                    @Override
                    public void onFailure(Call request, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String result = response.body().string();
                            LogUtil.log(1, "SendRequestToServicer", result);
                            JSONObject object = new JSONObject(result);
                            // Only errcode 0 with status "success", in any letter case, ends
                            // polling. Any other reply, a parse error or a network failure leaves
                            // the next poll scheduled.
                            int errcode = object.getInt("errcode");
                            if (errcode == 0) {//成功
                                JSONObject data = object.getJSONObject("data");
                                String status = data.getString("status");
                                if (status.equalsIgnoreCase("success")) {
                                    // This drops the poll already rescheduled by run. The result
                                    // goes through resultHandler because this callback does not
                                    // run on the main thread.
                                    resultHandler.removeCallbacks(orderStatusPoller);
                                    Message message = Message.obtain();
                                    message.obj = result;
                                    message.what = 14;
                                    resultHandler.sendMessage(message);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.log(1, "SendRequestToServicer", e.toString());
                        }
                    }
                });
                // Rescheduling every 5000 ms continues until success, a confirmed cancellation or
                // onDestroy removes the callback.
                resultHandler.postDelayed(orderStatusPoller, 5000);
            }
        }
    };


    /**
     * Encodes the order-status parameters as a form POST body. The brace string built alongside is
     * only logged: parameters a=1 and b=2 give {"a":"1","b":"2"} in map iteration order, after the
     * trailing comma is cut.
     */
    private Request buildRequest(String username, String password, String url, String outTradeNo) {
        RequestBody formBody;
        Request.Builder request = null;
        HashMap<String, String> body = ScanCashierRequest.getCheckOrderStatusRequest(username, password, url, outTradeNo);
        String requstBody = "";
        if (body != null) {
            requstBody += "{";
            FormBody.Builder formEncodingBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : body.entrySet()) {
                Object key = entry.getKey();
                Object val = entry.getValue();
                if (formEncodingBuilder == null) {
                    formEncodingBuilder = new FormBody.Builder();
                }
                formEncodingBuilder.add(key.toString(), val.toString());
                requstBody += "\"" + key.toString() + "\":" + "\"" + val.toString() + "\",";
            }
            if (!TextUtils.isEmpty(requstBody)) {
                requstBody = requstBody.substring(0, requstBody.length() - 1);
            }
            requstBody += "}";
            formBody = formEncodingBuilder.build();
            request = new Request.Builder()
                    .url(url)
                    .post(formBody);
        } else {
            formBody = null;
            request = new Request.Builder()
                    .url(url)
                    .post(formBody);
        }
        Request requestBody = request.build();
        LogUtil.log(1, "SendRequestToServicer", requstBody);
        LogUtil.log(1, "SendRequestToServicer", url);
        return requestBody;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled scan sends nothing; the scanned text comes
        // from the "result" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10:
                    String authCode = data.getExtras().getString("result");
                    pay("2", authCode, 13);
                    break;
                case 11:
                    String authCode2 = data.getExtras().getString("result");
                    pay("1", authCode2, 12);
                    break;
            }
        }
    }
}
