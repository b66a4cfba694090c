/*
 * Shows today's errand totals and acts as a menu into four errand statistics screens. initData
 * reads the stored credentials and fetches today's figures, which the success callback writes into
 * three text views found in initView. Each menu tile opens its screen unless a permission flag in
 * preferences reads "false", in which case a toast explains the denial.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.ErrandTodayInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ErrandStaActivity extends BaseActivity {

    private static final int REQUEST_TODAY_STATS = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    /**
     * Found by id in initView rather than bound, so they exist only after initView has run.
     */
    private TextView todaySuccessView, deliveryView, todaySalesView;
    private SharedPreferences preferences;
    private String username;
    private String password;

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(ErrandStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(ErrandStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_TODAY_STATS) {
                Gson gson = new Gson();
                ErrandTodayInfoResponse response = gson.fromJson(jsonObj.toString(), ErrandTodayInfoResponse.class);
                ErrandTodayInfoResponse.ErrandTodayData data = response.data;
                // The day's order total goes into the view found with id tv_today_success.
                todaySuccessView.setText(data.order_total);//跑腿今日订单数
                todaySalesView.setText(data.money_total);//跑腿今日营收额
                deliveryView.setText(data.delivery_total);//配送中订单数
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    public void loadTodayStatistics() {
        // Only credentials and the endpoint are sent; the server decides the day.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getErrandTodaySta);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getErrandTodaySta, callback, REQUEST_TODAY_STATS, this);
    }

    @Override
    public void initData() {
        // Preferences are kept because onClick reads the permission flags from them later.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

        loadTodayStatistics();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_sta);
        todaySuccessView = (TextView) findViewById(R.id.tv_today_success);
        deliveryView = (TextView) findViewById(R.id.tv_send);
        todaySalesView = (TextView) findViewById(R.id.tv_today_sales);
        // Each tile routes its click to this activity's onClick, which branches on the view id.
        findViewById(R.id.ll_errand_order_statistics).setOnClickListener(this);//跑腿订单统计
        findViewById(R.id.ll_errand_sales_statistics).setOnClickListener(this);//跑腿营收统计
        findViewById(R.id.ll_order_statistics).setOnClickListener(this);//跑腿骑士统计
        findViewById(R.id.ll_sales_statistics).setOnClickListener(this);//骑士费用统计

        // Binds only the toolbar field; must follow setContentView.
        ButterKnife.bind(this);
        mToolbar.setTitleText("跑腿统计");

        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_errand_order_statistics:// 跑腿订单统计
                // Access is refused only when the flag reads "false" in any letter case; a missing
                // flag defaults to an empty string and is allowed.
                if (!preferences.getString("is_statistics_errandordercount", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(ErrandStaActivity.this, ErrandOrderStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看跑腿订单统计的权限");
                }
                break;

            case R.id.ll_errand_sales_statistics://跑腿营业额统计
                if (!preferences.getString("is_statistics_errandservice", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(ErrandStaActivity.this, ErrandFeeStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看跑腿营业额统计的权限");
                }
                break;

            case R.id.ll_order_statistics:// 跑腿骑士订单统计
                if (!preferences.getString("is_statistics_errandcourier", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(ErrandStaActivity.this, ErrandDeliveryOrderStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看跑腿配送员统计的权限");
                }
                break;

            case R.id.ll_sales_statistics:// 跑腿骑士费用统计
                // Uses the same flag as the courier order tile, so one setting grants or denies
                // both courier screens.
                if (!preferences.getString("is_statistics_errandcourier", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(ErrandStaActivity.this, ErrandDeliveryFeeStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看跑腿配送员统计的权限");
                }
                break;
        }
    }
}
