/*
 * Shows today's weighing-cashier order count and sales total, and links to three detail screens.
 * initView builds the layout and routes the navigation bar and three tappable rows to this
 * activity. initData reads the saved login from shared preferences and sends the statistics
 * request; the reply arrives through the handler field, which fills the two text views. Clicks on
 * the order and sales rows check permission flags in the same preferences before opening their
 * screens, so prefs must already be set by initData when a click arrives.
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

/**
 * 收银统计中 >  称重收银统计 >  今日统计情况
 */
public class CasherWeighCashStaActivity extends BaseActivity implements NavigationOptionListener{


    /**
     * Shared by initData and onClick; it stays null until initData assigns it.
     */
    private SharedPreferences prefs;
    private TextView todayOrderView;
    private TextView todaySalesView;
    /**
     * Copied once from preferences, falling back to an empty string when nothing is saved, and
     * sent with every statistics request.
     */
    private String username;
    private String password;


    @Override
    public void initView() {
        // Must run before the findViewById calls below, which look up views inside this layout.
        setContentView(R.layout.activity_casher_weigh_cash_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("称重收银统计");
        navigation.showRightButton(false);

        todayOrderView = (TextView) findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);
        // All three rows share the onClick method below, which tells them apart by view id.
        findViewById(R.id.ll_weighcash_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_weighcash_sales_statistics).setOnClickListener(this);
        findViewById(R.id.ll_weighcash_goods_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username=prefs.getString("username","");
        password=prefs.getString("password","");
        loadTodayStatistics();

    }

    public void initAdapters() {

    }

    public void releaseResources() {

    }
    public void loadTodayStatistics(){
        // request type "3" selects the weighing cashier statistics
        HashMap<String, String> casherTodayStaRequest = CasherTodayStaRequest.casherTodayStaRequest(username,password,HttpUrl.getcashertodaysta,"3");
        // The 1 passed here is the code that the handler's onSuccess switch matches in its case 1.
        HttpRequester.sendRequest(casherTodayStaRequest,HttpUrl.getcashertodaysta,handler,1,this);

    }
    /**
     * Created when the activity is constructed, so it exists before initData issues the request
     * that replies to it.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject json, int status) {
            switch (status){
                case 1:
                    // The whole JSON reply is parsed. Its data block supplies total_number and
                    // total_price, which are shown as text exactly as received.
                    CasherTodayStaResponse response =  new Gson().fromJson(json.toString(), CasherTodayStaResponse.class);
                    CasherTodayStaResponse.CasherTodayInfo info = response.data;
                    todayOrderView.setText(info.total_number);
                    todaySalesView.setText(info.total_price);
                    break;
            }
        }
        @Override
        public void onFailure(JSONObject json, int status) {

        }

        @Override
        public void onNetworkError(Message message) {

        }
        @Override
        public void onException(Message message, Exception e) {
            try {
                Bundle data = message.getData();
                // These user-data keys are attached before the exception is posted, so the crash
                // report carries the request URL, the raw message object and the logged-in user.
                // The empty catch drops any error raised while reporting, so this callback does
                // not throw.
                CrashReport.putUserData(CasherWeighCashStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CasherWeighCashStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CasherWeighCashStaActivity.this, "content", ""+message.obj);
                CrashReport.putUserData(CasherWeighCashStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            }catch (Exception e1){}
        }

        @Override
        public void onLoginExpired(JSONObject json, int status) {
            // The base handling runs first, and then the login screen is started.
            super.onLoginExpired(json, status);
            startActivity(new Intent(CasherWeighCashStaActivity.this, LoginActivity.class));
        }
    };
    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // A single Intent is reused, and each case sets its own target class.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ll_weighcash_order_statistics:
                String isOrderStatistic = prefs.getString("is_statistics_machine_chengzhong_order_count", "");
                // Access is denied only when the stored text equals "false", ignoring case. A
                // missing key gives "" and is allowed: "FALSE" shows the toast, while "true" or ""
                // opens the screen.
                if (!isOrderStatistic.equalsIgnoreCase("false")) {
                    intent.setClass(this, WeighCashOrderStaActivity.class);
                    // The order row and the goods row both open WeighCashOrderStaActivity. This
                    // extra, 0 here and 1 for goods, is the only difference between the two
                    // launches.
                    intent.putExtra("select_type", 0);
                    startActivity(intent);
                } else {
                    ToastUtil.show("您没有查看称重收银订单统计的权限");
                }
                break;
            case R.id.ll_weighcash_sales_statistics:
                String isIncomeStatistic = prefs.getString("is_statistics_machine_chengzhong_order_income", "");
                if (!isIncomeStatistic.equalsIgnoreCase("false")) {
                    intent.setClass(this, WeighCashSaleStaActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show("您没有查看称重收银营业额统计的权限");
                }
                break;
            case R.id.ll_weighcash_goods_statistics:
                // Unlike the other two rows, this one checks no permission flag before opening.
                intent.setClass(this, WeighCashOrderStaActivity.class);
                intent.putExtra("select_type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
