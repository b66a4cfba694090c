/*
 * Opens the scan-to-order statistics area: it shows today's order count and sales, and links to
 * three detailed statistics screens. initData reads stored credentials from preferences and
 * requests today's totals with tag 1. The handler writes the two returned strings straight into
 * the labels. Each link checks its own permission flag in preferences and opens its screen unless
 * that flag reads "false".
 */
package com.velnora.lewaimai.shop.function.statistics.wechartStatic;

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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.WechatTodayInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

public class WeChatStaActivity extends BaseActivity implements NavigationOptionListener {


    private SharedPreferences prefs;
    private String username;
    private String password;
    private TextView todayOrderView;
    private TextView todaySalesView;


    /**
     * Only tag 1, today's summary request, is handled on success. Errors and failures are ignored
     * here.
     */
    private Handler requestHandler = new BaseHandler(this) {
        @Override
        public void onError(Message msg) {

        }

        @Override
        public void onException(Message msg, Exception e) {
            // Crash reporting is wrapped so that an exception while collecting the request details
            // is swallowed.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(WeChatStaActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(WeChatStaActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(WeChatStaActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(WeChatStaActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception exception) {
            }

        }

        @Override
        public void onSuccess(JSONObject result, int tag) {
            switch (tag) {
                case 1:
                    WechatTodayInfoResponse response = new Gson().fromJson(result.toString(), WechatTodayInfoResponse.class);
                    WechatTodayInfoResponse.WechatTodayData data = response.data;
                    // Both totals are shown exactly as the server formatted them, with no parsing.
                    todayOrderView.setText(data.order_total);
                    todaySalesView.setText(data.money_total);
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject result, int tag) {

        }

        @Override
        public void onLoginExpired(JSONObject result, int tag) {
            // After base handling, the login screen is opened.
            super.onLoginExpired(result, tag);
            startActivity(new Intent(WeChatStaActivity.this,
                    LoginActivity.class));
        }

    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_wechat_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        // The navigation bar reports back, share and phone clicks to this activity; only back does
        // anything.
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("快餐扫码下单统计");
        navigation.setOptionsVisible(false);
        todayOrderView = (TextView) findViewById(R.id.tv_today_order);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);
        findViewById(R.id.ll_wechat_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_wechat_sales_statistics).setOnClickListener(this);
        findViewById(R.id.ll_wechat_goods_statistics).setOnClickListener(this);

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        loadTodayInfo();
    }

    @Override
    public void onShareClick() {

    }

    @Override
    public void onPhoneClick() {

    }

    public void loadTodayInfo() {
        // The credentials come from preferences read in initData, so that method must run before
        // this call.
        HttpRequester.request(NormalRequest.NormalRequest(username, password, HttpUrl.getwechattodayinfo), HttpUrl.getwechattodayinfo, requestHandler, 1, this);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat_order_statistics:
                // Only an explicit "false", in any case, blocks the link. A missing key reads as
                // "" and is allowed, and the same rule applies to the two cases below.
                if (!prefs.getString("is_statistics_tangshiordercount", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(WeChatStaActivity.this, WeChatShopOrderStaActivity.class));
                } else {
                    ToastUtil.show("您没有查看快餐扫码下单订单统计的权限");
                }
                break;
            case R.id.ll_wechat_sales_statistics:
                if (!prefs.getString("is_statistics_tangshiorderincomes", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(WeChatStaActivity.this, WeChatSaleStaActivity.class));
                } else {
                    ToastUtil.show("您没有查看快餐扫码下单营业额统计的权限");
                }
                break;
            case R.id.ll_wechat_goods_statistics:
                if (!prefs.getString("is_statistics_tangshiorderfoodsell", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(WeChatStaActivity.this, WeChatGoodsStaActivity.class));
                } else {
                    ToastUtil.show("您没有查看快餐扫码下单商品销量统计的权限");
                }
                break;
        }
    }
}
