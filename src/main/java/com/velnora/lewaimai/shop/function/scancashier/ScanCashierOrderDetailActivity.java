/*
 * Shows one scan-cashier order. The order id comes from the "id" extra, and initData calls
 * loadOrderDetail, which sends a detail request under code 11. responseHandler parses the reply,
 * fills the text views and reveals the detail layout. The parsed detail is kept in orderDetail,
 * which the print button passes to PrinterService.
 */
package com.velnora.lewaimai.shop.function.scancashier;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.bean.scancashier.CashierOrderDetailResponse;
import com.velnora.lewaimai.shop.bean.scancashier.ScanCashierRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.HashMap;

import org.json.JSONObject;

public class ScanCashierOrderDetailActivity extends BaseStoreActivity {

    private CustomToolbar toolbar;
    private TextView moneyText, shopNameText, timeText, payNameText, orderText;
    private ImageView payTypeImage;
    /**
     * Becomes visible only after a reply with non-null data has filled the fields.
     */
    private LinearLayout orderDetailLayout;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;

    /**
     * Receives the result of the detail request; each callback except onSuccess dismisses the
     * loading dialog when one exists.
     */
    private Handler responseHandler = new BaseHandler(ScanCashierOrderDetailActivity.this) {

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
                // Attaches the URL, message object and stored user name to the crash report before
                // posting the exception; the empty catch stops a failure while reporting from
                // propagating.
                CrashReport.putUserData(ScanCashierOrderDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashierOrderDetailActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(ScanCashierOrderDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashierOrderDetailActivity.this, "username", BaseApplication.getPreferences().getString("username",""));
                CrashReport.postCatchedException(e);

            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {

            // Only request code 11, the detail request, is handled; any other code leaves the
            // screen as it is.
            switch (requestCode) {
                case 11:
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    CashierOrderDetailResponse orderDetailResponse = gson.fromJson(jsonObject.toString(), CashierOrderDetailResponse.class);
                    CashierOrderDetailResponse.CashierOrderDetailInfo info = orderDetailResponse.data;
                    // A reply without data leaves the layout hidden and orderDetail unchanged.
                    if (info != null) {
                        orderDetail = info;
                        // The amount is shown with a leading yuan sign, so a value of 12.50
                        // displays as ￥12.50.
                        moneyText.setText("￥" + info.value);
                        orderText.setText(info.out_trade_no);
                        timeText.setText(info.complete_time);
                        payNameText.setText(info.zhifu_type);
                        shopNameText.setText(info.shop_name);
                        // The icon is chosen by matching text in the pay type: WeChat text selects
                        // one icon and Alipay text selects the other. Any other type keeps the
                        // icon the layout already shows.
                        if (info.zhifu_type.contains("微信")) {
                            payTypeImage.setImageResource(R.mipmap.detail_weixin);
                        } else if (info.zhifu_type.contains("支付宝")) {
                            payTypeImage.setImageResource(R.mipmap.order_alipay);
                        }
                        orderDetailLayout.setVisibility(View.VISIBLE);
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
            // Runs the base handling first, then opens the login screen.
            super.onLoginExpired(jsonObject, requestCode);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(ScanCashierOrderDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Set only by a detail reply with data; before that, the print button passes null as the
     * "info" extra.
     */
    private CashierOrderDetailResponse.CashierOrderDetailInfo orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        setContentView(R.layout.activity_scan_cashier_order_detail);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleText("订单详情");
        // The menu action does nothing here; back closes the screen.
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onMenuClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });

        moneyText = (TextView) findViewById(R.id.tv_cashier_money);
        shopNameText = (TextView) findViewById(R.id.tv_cashier_shop_name);
        timeText = (TextView) findViewById(R.id.tv_cashier_time);
        payNameText = (TextView) findViewById(R.id.tv_cashier_pay_name);
        orderText = (TextView) findViewById(R.id.tv_cashier_order);
        payTypeImage = (ImageView) findViewById(R.id.img_pay_type);
        orderDetailLayout = (LinearLayout) findViewById(R.id.ll_order_detail);

        Button printBtn = (Button) findViewById(R.id.btn_cashier_print);
        printBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打印机打印，
                Intent intent = new Intent(ScanCashierOrderDetailActivity.this, PrinterService.class);
                intent.setAction("action_print_scan_cashier_detail");
                intent.putExtra("info", orderDetail);
                startService(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the request once the base data setup has run, after initView has bound the views
        // the reply fills.
        loadOrderDetail();

    }

    /**
     * Reads credentials from preferences and the order id from the launching intent, then sends
     * the detail request under code 11. getStringExtra returns null when the "id" extra is absent,
     * and that null is passed on as the id.
     */
    private void loadOrderDetail() {
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        String id = getIntent().getStringExtra("id");
        String url = HttpUrl.SAO_MA_APY_ORDER_DETAIL;
        HashMap<String, String> requestBody = ScanCashierRequest.getOrderDetailRequest(username, password, url, id);
        HttpRequester.send(requestBody, url, responseHandler, 11, this);
    }
}
