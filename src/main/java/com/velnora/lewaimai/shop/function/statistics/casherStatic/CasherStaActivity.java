/*
 * Acts as the entry screen for cashier statistics: it shows combined totals for today and opens
 * one of five category screens. initData reads the stored credentials and requests the totals with
 * type "0"; the handler field receives the reply under code 1 and onSuccess puts total_number and
 * total_price into the two TextViews. No permission flags are checked here, and prefs is used only
 * for the credentials. Navigation is a plain switch on the tapped view id.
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
import com.velnora.lewaimai.shop.function.statistics.zhengcan.ZhengCanStatisticsActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class CasherStaActivity extends BaseActivity implements NavigationOptionListener{

    /**
     * Assigned in initData and read there for the username and password.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private TextView todayOrderView;
    private TextView todaySalesView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_casher_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("收银机统计");
        navigation.setRightOptionVisible(false);

        todayOrderView = (TextView) findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);

        // Each of the five rows reports to onClick, which maps its id to one target screen.
        findViewById(R.id.ll_fastfood_statistics).setOnClickListener(this);
        findViewById(R.id.ll_scancash_statistics).setOnClickListener(this);
        findViewById(R.id.ll_weighcash_statistics).setOnClickListener(this);
        findViewById(R.id.ll_normalcash_statistics).setOnClickListener(this);
        findViewById(R.id.ll_zhengcan_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Depends on the credential fields above, so it has to stay after them.
        loadTodayStatistics();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initEvent() {
    }
    public void loadTodayStatistics(){
        // Type "0" is what sets this request apart from the category screens that call the same
        // endpoint.
        HashMap<String, String> casherTodayStaRequest = CasherTodayStaRequest.casherTodayStaRequest(username,password,HttpUrl.getcashertodaysta,"0");
        // Handler code 1 is the value onSuccess matches to update the totals.
        HttpRequester.sendRequest(casherTodayStaRequest, HttpUrl.getcashertodaysta,handler,1,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fastfood_statistics:
                // Opens without any preference check; the fast-food screen applies its own flags
                // to its detail rows.
                startActivity(new Intent(this,CasherFastFoodStaActivity.class));
                break;
            case R.id.ll_scancash_statistics:
                startActivity(new Intent(this,CasherScanCashStaActivity.class));
                break;
            case R.id.ll_weighcash_statistics:
                startActivity(new Intent(this,CasherWeighCashStaActivity.class));
                break;
            case R.id.ll_normalcash_statistics:
                startActivity(new Intent(this,CasherNormalCashStaActivity.class));
                break;
            case R.id.ll_zhengcan_statistics:
                // The only entry that leads outside this package, into the zhengcan statistics
                // screen.
                startActivity(new Intent(this,ZhengCanStatisticsActivity.class));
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
     * Initialized when the activity object is created, before initData issues the request.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestFailed(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            // Crash context (request url, message text, stored username) is attached before the
            // exception is posted, and any failure in this block is silently caught.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(CasherStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CasherStaActivity.this, "url", data.getString("url"));
                // A null obj is recorded as the text "null" through string concatenation.
                CrashReport.putUserData(CasherStaActivity.this, "content", msg.obj+"");
                CrashReport.putUserData(CasherStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int what) {
            switch (what) {
                case 1:
                    // Gson maps the reply JSON onto CasherTodayStaResponse; only the data part is
                    // kept for the two views.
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
            // Base login handling runs before LoginActivity is started; this method does not call
            // finish.
            super.onLoginInvalid(jsonObject, what);
            startActivity(new Intent(CasherStaActivity.this, LoginActivity.class));
        }
    };
}
