/*
 * Shows today's scan-payment order count and sales, and opens the shared set-data screen for
 * either statistic. initData reads the stored credentials and requests today's figures; the
 * handler's success branch writes them into the two views. Each entry tile is guarded by a
 * permission flag in preferences, and the chosen statistic travels to the next screen as the
 * statistics_type extra.
 */
package com.velnora.lewaimai.shop.function.statistics.scancashier;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanCashierStatisticsActivity extends BaseActivity implements NavigationOptionListener {

    private SharedPreferences preferences;
    private String username;
    private String password;

    private TextView todayOrderView;
    private TextView todaySalesView;


    @Override
    public void initView() {
        setContentView(R.layout.activity_scan_cashier_statistics);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("扫码收款统计");
        navigation.setOptionVisible(false);

        todayOrderView = (TextView)findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);

        findViewById(R.id.ll_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_sales_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        //加载统计数据
        loadTodayStats();

    }

    public void initListeners() {

    }

    public void onDataReady() {

    }

    /**
     * The reply reaches the handler with id 11, and no loading dialog is shown while it is
     * pending.
     */
    public void loadTodayStats() {
        HashMap<String, String> entity = NormalRequest.NormalRequest(username, password, HttpUrl.STATISTICS_SCAN_CASHIER_TODAY);
        HttpRequester.request(entity, HttpUrl.STATISTICS_SCAN_CASHIER_TODAY, handler, 11, this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()){
            case R.id.ll_order_statistics:
                // Only a stored value of "false", in any case, denies access. A missing key reads
                // as "" and is allowed.
                if (!preferences.getString("is_statistics_saomashoukuanordercount", "").equalsIgnoreCase("false")) {
                    intent = new Intent(ScanCashierStatisticsActivity.this, ScanCashierSetDataActivity.class);
                    // "0" selects the order-count variant of the set-data screen, and "1" below
                    // selects the sales variant.
                    intent.putExtra("statistics_type", "0");
                    startActivity(intent);
                }
                else {
                    ToastUtil.show("您没有查看扫码收款订单统计的权限");
                }
                break;
            case R.id.ll_sales_statistics:
                if (!preferences.getString("is_statistics_saomashoukuanincome", "").equalsIgnoreCase("false")) {
                    intent = new Intent(ScanCashierStatisticsActivity.this, ScanCashierSetDataActivity.class);
                    intent.putExtra("statistics_type", "1");
                    startActivity(intent);
                }
                else {
                    ToastUtil.show("您没有查看扫码收款营业额统计的权限");
                }
                break;
        }

    }


    private Handler handler = new BaseHandler(this) {
        @Override
        public void onError(Message msg, Exception error) {
            // Attaches the request url, raw response and stored username to a Bugly report, then
            // posts the exception. Failures while reporting are swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ScanCashierStatisticsActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ScanCashierStatisticsActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ScanCashierStatisticsActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ScanCashierStatisticsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(error);

            } catch (Exception e) {
            }
        }

        @Override
        public void onComplete(Message msg) {
        }

        @Override
        public void onSuccess(JSONObject responseObj, int id) {
            switch (id) {
                case 11:
                    // 今日订单数和营业额
                    try {
                        // Both values are read as strings and shown as sent. If data or either key
                        // is missing, the JSONException is swallowed and the views keep their
                        // previous text.
                        String count = responseObj.getJSONObject("data").getString("count");
                        String sum = responseObj.getJSONObject("data").getString("sum");
                        todayOrderView.setText(count);
                        todaySalesView.setText(sum);
                    } catch (JSONException e) {

                    }
                    break;

                default:
                    break;
            }
        }

        // Failure replies are ignored, so the two views keep whatever they showed before.
        @Override
        public void onFailure(JSONObject responseObj, int id) {
        }

        @Override
        public void onLoginInvalid(JSONObject responseObj, int id) {
            // After the base handling, the login screen is opened.
            super.onLoginInvalid(responseObj, id);
            Intent intent = new Intent(ScanCashierStatisticsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

}
