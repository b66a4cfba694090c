/*
 * Loads today's order count and sales total for the category sent as type "4" and offers two
 * detail rows, each guarded by a stored permission flag. initData copies the saved username and
 * password into fields and immediately calls loadTodayStatistics, whose reply comes back through
 * the handler field under code 1. onSuccess turns that reply into a CasherTodayStaResponse and
 * writes its totals to the two TextViews. onClick relies on prefs, which initData assigns.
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

public class CasherNormalCashStaActivity extends BaseActivity implements NavigationOptionListener{

    /**
     * Remains null until initData runs; onClick reads the order-count and income flags from it.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private TextView todayOrderView;
    private TextView todaySalesView;
    @Override
    public void initView() {
        setContentView(R.layout.activity_casher_normal_cash_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("收银统计");
        navigation.setRightOptionVisible(false);

        todayOrderView = (TextView) findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);

        // Both rows report clicks to this activity's onClick, which switches on the view id.
        findViewById(R.id.ll_normalcash_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_normalcash_sales_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Called last so the request uses the credentials just read; empty strings are sent if
        // none were saved.
        loadTodayStatistics();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initEvent() {
    }
    public void loadTodayStatistics(){
        // Same endpoint and request builder as the other cashier screens; only the type argument,
        // here "4", differs.
        HashMap<String, String> casherTodayStaRequest = CasherTodayStaRequest.casherTodayStaRequest(username,password,HttpUrl.getcashertodaysta,"4");
        // Code 1 tags the reply so onSuccess can match it.
        HttpRequester.sendRequest(casherTodayStaRequest, HttpUrl.getcashertodaysta,handler,1,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_normalcash_order_statistics:
                // A flag blocks navigation only when it equals "false" ignoring case; a missing
                // flag defaults to "" and the detail screen opens.
                if (prefs.getString("is_statistics_machine_shouyin_order_count","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看收银订单统计的权限");
                }else {
                    startActivity(new Intent(this, NormalCashOrderStaActivity.class));
                }
                break;
            case R.id.ll_normalcash_sales_statistics:
                if (prefs.getString("is_statistics_machine_shouyin_order_income","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看收银营业额统计的权限");
                }else {
                    startActivity(new Intent(this, NormalCashSaleStaActivity.class));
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
     * Field initializer, so the handler is ready before initData issues the request.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestFailed(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            // Reporting is wrapped so a failure while collecting the url, message or username
            // cannot raise a second exception.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(CasherNormalCashStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CasherNormalCashStaActivity.this, "url", data.getString("url"));
                // Concatenating with "" records a null obj as the text "null".
                CrashReport.putUserData(CasherNormalCashStaActivity.this, "content", msg.obj+"");
                CrashReport.putUserData(CasherNormalCashStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int what) {
            switch (what) {
                case 1:
                    // Gson maps the JSON text onto CasherTodayStaResponse; data supplies
                    // total_number for the order view and total_price for the sales view.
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
            // After the base class handles the invalid login, LoginActivity is started on top of
            // this screen.
            super.onLoginInvalid(jsonObject, what);
            startActivity(new Intent(CasherNormalCashStaActivity.this, LoginActivity.class));
        }
    };
}
