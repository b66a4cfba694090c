/*
 * Shows today's cashier order count and sales total, and opens the range-selection screen for
 * order or sales statistics. initData reads credentials from preferences and sends request code 1,
 * whose onSuccess branch writes the two totals into their views. The two rows start
 * ShouyintaiSetDataActivity with statistics_type "0" or "1", unless a stored permission flag
 * blocks them. An invalid login leads to the login screen.
 */
package com.velnora.lewaimai.shop.function.statistics.shouyintaiStatic;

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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.ShouyintaiTodayInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class ShouyintaiStaActivity extends BaseActivity implements NavigationOptionListener {
    private SharedPreferences prefs;
    private String username, password;
    private TextView orderTotalView, salesTotalView;
    /**
     * Failed or rejected requests leave both totals as the layout shows them; only exceptions are
     * reported.
     */
    private Handler responseHandler = new BaseHandler(this) {
        @Override
        public void onRequestFailed(Message msg) {
        }

        @Override
        public void onException(Message msg, Exception e) {
            // Attaches url, raw payload and username to the crash report; errors while reporting
            // are swallowed.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(ShouyintaiStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShouyintaiStaActivity.this, "url", bundle.getString("url"));
                CrashReport.putUserData(ShouyintaiStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShouyintaiStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject jsonObject, int requestCode) {
            // Only request code 1, sent by loadTodayInfo, is handled.
            switch (requestCode) {
                case 1:
                    Gson gson = new Gson();
                    ShouyintaiTodayInfoResponse answer = gson.fromJson(jsonObject.toString(), ShouyintaiTodayInfoResponse.class);
                    ShouyintaiTodayInfoResponse.ShouyintaiTodayData todayInfo = answer.data;
                    // The totals are shown as the strings the response carries, with no
                    // formatting.
                    orderTotalView.setText(todayInfo.order_total);
                    salesTotalView.setText(todayInfo.money_total);
                    break;
            }
        }

        @Override
        public void onFail(JSONObject jsonObject, int requestCode) {
        }

        @Override
        public void onLoginInvalid(JSONObject jsonObject, int requestCode) {
            super.onLoginInvalid(jsonObject, requestCode);
            startActivity(new Intent(ShouyintaiStaActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_shouyintai_sta);
        Navigation navigation = (Navigation) this.findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("二维码收银台统计");
        navigation.setRightButtonVisible(false);
        orderTotalView = (TextView) this.findViewById(R.id.tv_today_order);
        salesTotalView = (TextView) this.findViewById(R.id.tv_today_sales);
        this.findViewById(R.id.ll_order_statistics).setOnClickListener(this);
        this.findViewById(R.id.ll_sales_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        loadTodayInfo();
    }

    public void onStartHook() {

    }

    public void onStopHook() {

    }

    /**
     * Uses request code 1 so the response reaches the onSuccess branch above.
     */
    public void loadTodayInfo() {
        HashMap<String, String> request = NormalRequest.NormalRequest(username, password, HttpUrl.getshouyintaitodayinfo);
        HttpRequester.sendRequest(request, HttpUrl.getshouyintaitodayinfo, responseHandler, 1, this);
    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void onClick(View view) {
        // One intent serves both rows; only the statistics_type extra differs.
        Intent intent = new Intent(this, ShouyintaiSetDataActivity.class);
        switch (view.getId()) {
            case R.id.ll_order_statistics:
                // Only a stored value of "false", in any letter case, blocks; a missing key reads
                // as "" and lets the user through.
                if (prefs.getString("is_statistics_shouyintaiordercount", "").equalsIgnoreCase("false")) {
                    ToastUtil.show("您没有查看收银台订单统计的权限");
                } else {
                    intent.putExtra("statistics_type", "0");
                    startActivity(intent);
                }
                break;
            case R.id.ll_sales_statistics:
                if (prefs.getString("is_statistics_shouyintaiincome", "").equalsIgnoreCase("false")) {
                    ToastUtil.show("您没有查看收银台营业额统计的权限");
                } else {
                    intent.putExtra("statistics_type", "1");
                    startActivity(intent);
                }
                break;
        }
    }
}
