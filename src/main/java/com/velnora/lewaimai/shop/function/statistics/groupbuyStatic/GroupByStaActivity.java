/*
 * Group-buy statistics home screen. It shows today's group-buy order count, sales and verified
 * amount, and links to three detailed statistics screens. initData reads the stored credentials
 * and starts the request. The callback writes the three figures into views that initView binds
 * through ButterKnife. onClick, wired by the generated binding to the three rows, chooses which
 * activity to start.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.GroupByToday;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupByStaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.today_gb_order)
    TextView today_gb_order;
    @BindView(R.id.today_gb_xs)
    TextView today_gb_xs;
    @BindView(R.id.today_gb_hx)
    TextView today_gb_hx;
    @BindView(R.id.ll_gb_xse_statistics)
    LinearLayout mLlGbXseStatistics;
    @BindView(R.id.ll_gb_hx_statistics)
    LinearLayout mLlGbHxStatistics;
    @BindView(R.id.ll_gb_sales_statistics)
    LinearLayout mLlGbSalesStatistics;
    private static final int requestMark = 1;
    private String username;
    private SharedPreferences preferences;
    private String password;

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GroupByStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GroupByStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only responses tagged with requestMark are handled. Failures go to the other
            // callbacks, and JSON or network errors leave the placeholders as they are.
            if (mark == requestMark) {
                GroupByToday groupByToday = new Gson().fromJson(jsonObj.toString(), GroupByToday.class);
                // The three figures are shown as the strings the server returned, without any
                // formatting.
                GroupByToday.GroupByTodayData data = groupByToday.data;
                today_gb_order.setText(data.today_order_number);
                today_gb_xs.setText(data.today_order_sales);
                today_gb_hx.setText(data.today_verify_money);
            }
        }

        @Override
        public void requstJsonError(Object content, int mark, Exception mException) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };


    /**
     * Sends an unsigned-parameter request built by NormalRequest from the stored username and
     * password. The result arrives in callback under requestMark.
     */
    public void loadTodayData() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.groupByToday);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.groupByToday, callback, requestMark, this);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // The request starts as soon as the credentials are loaded. The callback writes to views
        // bound in initView, so those views must exist by the time the response is delivered.
        loadTodayData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_by_sta);

        ButterKnife.bind(this);

        mToolbar.setTitleText("团购统计");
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

    /**
     * All three rows share this handler and are told apart by view id. Other ids fall through to
     * default and are ignored.
     */
    @OnClick({R.id.ll_gb_xse_statistics, R.id.ll_gb_hx_statistics, R.id.ll_gb_sales_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_gb_xse_statistics:
                startActivity(new Intent(this, GBrandSalesActivity.class));
                break;
            case R.id.ll_gb_hx_statistics:
                startActivity(new Intent(this, GBShopVerifiActivity.class));
                break;
            case R.id.ll_gb_sales_statistics:
                startActivity(new Intent(this, GBGoodsSalesActivity.class));
                break;
            default:
                break;
        }
    }
}
