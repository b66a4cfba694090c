/*
 * Loads today's order count and sales total for the category sent as type "2" and lets the user
 * open three detail views. initData reads the saved credentials into fields and sends the request;
 * the reply reaches the handler field as code 1, and onSuccess parses it with Gson into the two
 * TextViews. Two of the rows open the same ScanCashOrderStaActivity and differ only in the
 * select_type extra, 0 or 1. The order and sales rows first check a stored flag in prefs, which
 * initData must have set.
 */
package com.velnora.lewaimai.shop.function.statistics.casherStatic;

import android.content.Intent;
import java.util.HashMap;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.CasherTodayStaRequest;
import com.velnora.lewaimai.shop.bean.statistics.CasherTodayStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class CasherScanCashStaActivity extends BaseActivity implements NavigationOptionListener{

    /**
     * Assigned in initData; onClick reads the two flags from it, so it must be set before a row is
     * tapped.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private TextView todayOrderView;
    private TextView todaySalesView;
    @Override
    public void initView() {
        setContentView(R.layout.activity_casher_scan_cash_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("扫码收银统计");
        navigation.setRightOptionVisible(false);

        todayOrderView = (TextView) findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);
        // These rows send their clicks to onClick below, which tells them apart by view id.
        findViewById(R.id.ll_scancash_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_scancash_sales_statistics).setOnClickListener(this);
        findViewById(R.id.ll_scancash_goods_statistics).setOnClickListener(this);

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Runs after the credential fields are filled because the request map is built from them.
        loadTodayStatistics();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initEvent() {
    }
    public void loadTodayStatistics(){
        // The type argument "2" is the only value that differs from the other screens using this
        // endpoint.
        HashMap<String, String> casherTodayStaRequest = CasherTodayStaRequest.casherTodayStaRequest(username,password,HttpUrl.getcashertodaysta,"2");
        // The 1 here becomes the what code that onSuccess switches on.
        HttpRequester.sendRequest(casherTodayStaRequest, HttpUrl.getcashertodaysta,handler,1,this);
    }

    @Override
    public void onClick(View v) {
        // Shared by the order and goods branches, each of which builds a fresh Intent.
        Intent intent;
        switch (v.getId()){
            case R.id.ll_scancash_order_statistics:
                // Only an explicit "false" in any case blocks; an absent key reads as "" and lets
                // the screen open.
                if (prefs.getString("is_statistics_machine_saoma_order_count","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看扫码收银订单统计的权限");
                }else {
                    intent = new Intent(this, ScanCashOrderStaActivity.class);
                    // select_type 0 opens the shared screen in its order mode; the goods row
                    // passes 1.
                    intent.putExtra("select_type",0);
                    startActivity(intent);
                }
                break;
            case R.id.ll_scancash_sales_statistics:
                if (prefs.getString("is_statistics_machine_saoma_order_income","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看扫码收银营业额统计的权限");
                }else {
                    startActivity(new Intent(this, ScanCashSaleStaActivity.class));
                }
                break;
            // This branch reads no preference flag before opening the screen.
            case R.id.ll_scancash_goods_statistics:{
                intent = new Intent(this, ScanCashOrderStaActivity.class);
                intent.putExtra("select_type",1);
                startActivity(intent);
            }
                break;
            default:
                break;
        }
    }


    @Override
    public void onBackClick() {
        finish();
    }
    /**
     * Built when the activity is constructed, so it is ready before initData sends the request.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestFailed(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            // Adds the url from the message data, the raw message object and the stored username
            // to the crash report before posting the exception; errors while doing this are
            // swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(CasherScanCashStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CasherScanCashStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CasherScanCashStaActivity.this, "content", msg.obj+"");
                CrashReport.putUserData(CasherScanCashStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int what) {
            switch (what) {
                case 1:
                    // Parses the full JSON reply and keeps its data part, whose total_number and
                    // total_price fill the two views.
                    CasherTodayStaResponse.CasherTodayInfo casherTodayInfo = new Gson().fromJson(jsonObject.toString(), CasherTodayStaResponse.class).data;
                    todayOrderView.setText(casherTodayInfo.total_number);
                    todaySalesView.setText(casherTodayInfo.total_price);
                    break;
            }
        }

        @Override
        public void onFail(JSONObject jsonObject, int what) {

        }

        @Override
        public void onLoginInvalid(JSONObject jsonObject, int what) {
            // The base handling runs first; after it, the login screen is started from this
            // activity.
            super.onLoginInvalid(jsonObject, what);
            startActivity(new Intent(CasherScanCashStaActivity.this, LoginActivity.class));
        }
    };
}
