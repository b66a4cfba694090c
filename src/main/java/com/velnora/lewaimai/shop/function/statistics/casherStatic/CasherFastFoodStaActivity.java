/*
 * Shows today's order count and sales total for the cashier category requested with type "1", and
 * routes taps on three rows to detail screens. initData reads the saved credentials and sends one
 * request whose reply reaches the handler field as code 1; onSuccess parses it with Gson and fills
 * the two TextViews. onClick reads the prefs field, which is only set in initData. Each row opens
 * its screen unless a stored flag says "false".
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

public class CasherFastFoodStaActivity extends BaseActivity implements NavigationOptionListener{

    /**
     * Set in initData and read again by onClick for permission flags; null before initData runs.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private TextView todayOrderView;
    private TextView todaySalesView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_casher_fast_food_sta);

        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("快餐收银统计");
        navigation.setRightOptionVisible(false);

        todayOrderView = (TextView) findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);

        // The activity itself is the click listener, and onClick tells the three rows apart by
        // view id.
        findViewById(R.id.ll_fastfood_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_fastfood_sales_statistics).setOnClickListener(this);
        findViewById(R.id.ll_fastfood_goods_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        // A missing credential becomes an empty string, which is still sent with the request.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Must come after the credential fields are filled, because the request is built from
        // them.
        loadTodayStatistics();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initEvent() {
    }
    public void loadTodayStatistics(){
        HashMap<String, String> casherTodayStaRequest = CasherTodayStaRequest.casherTodayStaRequest(username,password,HttpUrl.getcashertodaysta,"1");
        // The 1 passed here returns as the what code in onSuccess, the only code that switch
        // handles.
        HttpRequester.sendRequest(casherTodayStaRequest, HttpUrl.getcashertodaysta,handler,1,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_fastfood_order_statistics:
                // Only an explicit "false", in any letter case, blocks: "FALSE" shows the toast,
                // while "true" or an absent key (read as "") opens FastFoodOrderStaActivity.
                if (prefs.getString("is_statistics_machine_diancan_order_count","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看快餐收银订单统计的权限");
                }else {
                    startActivity(new Intent(this, FastFoodOrderStaActivity.class));
                }
                break;
            case R.id.ll_fastfood_sales_statistics:
                if (prefs.getString("is_statistics_machine_diancan_order_income","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看快餐收银营业额统计的权限");
                }else {
                    startActivity(new Intent(this, FastFoodSaleStaActivity.class));
                }
                break;
            case R.id.ll_fastfood_goods_statistics:
                if (prefs.getString("is_statistics_machine_diancan_order_sales","").equalsIgnoreCase("false")){
                    ToastUtil.showToast("您没有查看快餐收银商品销量统计的权限");
                }else {
                    startActivity(new Intent(this, FastFoodGoodsStaActivity.class));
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
     * Created when the activity is constructed, so it exists before initData sends the request;
     * BaseHandler dispatches replies to the callbacks below.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onRequestFailed(Message msg) {

        }

        @Override
        public void onHandleException(Message msg, Exception e) {
            // Attaches the request url, the raw message and the stored username to the crash
            // report, then posts the exception; any error while reporting is caught and dropped.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(CasherFastFoodStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(CasherFastFoodStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(CasherFastFoodStaActivity.this, "content", msg.obj+"");
                CrashReport.putUserData(CasherFastFoodStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int what) {
            switch (what) {
                case 1:
                    // Keeps only the data part of the parsed reply; its total_number and
                    // total_price become the two view texts.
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
            // Base handling runs first, then the login screen is started; this method itself does
            // not finish the activity.
            super.onLoginInvalid(jsonObject, what);
            startActivity(new Intent(CasherFastFoodStaActivity.this, LoginActivity.class));
        }
    };
}
