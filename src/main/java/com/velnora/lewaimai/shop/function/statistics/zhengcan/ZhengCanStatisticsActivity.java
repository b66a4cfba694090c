/*
 * Shows today's dine-in cashier totals and links to three detailed statistics screens. initData
 * reads the stored username and password, then immediately requests today's figures with tag 11.
 * The response handler parses the reply and writes the order count and sales total into the two
 * text views that initView looks up. Tapping one of the three rows checks a stored permission
 * flag. If allowed, it opens ZhengCanStaActivity with a statistics_type of "0", "1" or "2";
 * otherwise it shows a toast.
 */
package com.velnora.lewaimai.shop.function.statistics.zhengcan;

import android.content.Intent;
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

public class ZhengCanStatisticsActivity extends BaseActivity implements NavigationOptionListener {
    private SharedPreferences prefs;
    private String username;
    private String password;
    private TextView todayOrderText, todaySalesText;
    /**
     * Callbacks for the today-statistics request; only tag 11, the tag passed in
     * loadTodayStatistics, updates the screen, and every other tag is ignored.
     */
    private Handler responseHandler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject object, int tag) {
            switch (tag) {
                case 11:
                    Gson gson = new Gson();
                    // The reply's data object carries total_number and total_price as strings,
                    // which go straight into the order and sales text views.
                    CasherTodayStaResponse response = gson.fromJson(object.toString(), CasherTodayStaResponse.class);
                    CasherTodayStaResponse.CasherTodayInfo ci = response.data;
                    todayOrderText.setText(ci.total_number);
                    todaySalesText.setText(ci.total_price);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFail(JSONObject object, int tag) {

        }

        @Override
        public void onNetError(Message msg) {
        }

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request url, the raw reply and the stored username to the crash report
            // before posting the caught exception; any error while gathering these is swallowed,
            // so reporting cannot throw out of the handler.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ZhengCanStatisticsActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ZhengCanStatisticsActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ZhengCanStatisticsActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ZhengCanStatisticsActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e2) {
            }
        }

        @Override
        public void onLoginExpired(JSONObject object, int tag) {
            // Runs the base login-expiry handling, then opens the login screen; this activity is
            // not finished, so it stays on the back stack.
            super.onLoginExpired(object, tag);
            Intent intent = new Intent(ZhengCanStatisticsActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };


    @Override
    public void initView() {
        setContentView(R.layout.activity_zhengcan_statistics);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("正餐收银统计");
        navigation.setRightVisible(false);
        todayOrderText = (TextView) findViewById(R.id.tv_today_order);
        todaySalesText = (TextView) findViewById(R.id.tv_today_sales);
        findViewById(R.id.ll_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_sales_statistics).setOnClickListener(this);
        findViewById(R.id.ll_goods_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Credentials are read once here and kept in fields, so later changes to the stored login
        // are not seen until the screen is created again.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        loadTodayStatistics();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {

    }

    @Override
    public void onBackClick() {
        finish();

    }

    @Override
    public void onClick(View v) {
        // An empty default means a missing permission key counts as allowed; only the stored text
        // "false", in any letter case, blocks the screen. For example "FALSE" blocks, while "" or
        // "true" opens it.
        String permission = "";
        Intent intent = new Intent(this, ZhengCanStaActivity.class);
        // A click from any other view id falls through, and the prepared intent is never started.
        switch (v.getId()) {
            case R.id.ll_order_statistics:
                permission = prefs.getString("is_statistics_machine_zhengcan_order_count", "");
                if (!permission.equalsIgnoreCase("false")) {
                    intent.putExtra("statistics_type", "0");
                    startActivity(intent);
                } else {
                    ToastUtil.show("您没有查看正餐收银订单统计的权限");
                }
                break;
            case R.id.ll_sales_statistics:
                permission = prefs.getString("is_statistics_machine_zhengcan_order_sum", "");
                if (!permission.equalsIgnoreCase("false")) {
                    intent.putExtra("statistics_type", "1");
                    startActivity(intent);
                } else {
                    ToastUtil.show("您没有查看正餐收银营业额统计的权限");
                }
                break;
            case R.id.ll_goods_statistics:
                permission = prefs.getString("is_statistics_machine_zhengcan_order_item", "");
                if (!permission.equalsIgnoreCase("false")) {
                    intent.putExtra("statistics_type", "2");
                    startActivity(intent);
                } else {
                    ToastUtil.show("您没有查看正餐收银商品销量统计的权限");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载今日统计
     */
    public void loadTodayStatistics() {
        // The url constant is passed both to the request builder and as the send target; tag 11
        // routes the reply to the matching case in onSuccess.
        HttpRequester.sendRequest(CasherTodayStaRequest.casherTodayStaRequest(username, password, HttpUrl.getcashertodaysta, "5"),
                HttpUrl.getcashertodaysta, responseHandler, 11, this);
    }
}
