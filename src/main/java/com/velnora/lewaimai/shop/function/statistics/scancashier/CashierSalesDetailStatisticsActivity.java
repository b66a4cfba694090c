/*
 * Shows the scanned-code takings for one range. initData reads the credentials from preferences,
 * and the range, shop, employee and shop name from intent extras. initView sets up the header and
 * the chart, then sends one request tagged 1 through HttpRequester to handler. On success, handler
 * reads data.weixin and data.zhifubao, shows them as text, puts their sum in the chart centre and
 * draws a two-slice pie. An empty end time is replaced by the start time before anything uses it.
 */
package com.velnora.lewaimai.shop.function.statistics.scancashier;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.StatisticsCashierRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码收款营业额统计: the money taken by scanned code in the chosen shop (and account) and time range,
 * WeChat and Alipay apart, as numbers and a pie chart.
 */
public class CashierSalesDetailStatisticsActivity extends BaseActivity {

    private String username, password;
    private String startTime, endTime, shopId, employeeId, shopName;
    private TextView weChatPayView, zhifubaoPayView;
    private PieChart pieChart;

    /**
     * Results arrive tagged by what. Only tag 1, the one sent in initView, is handled.
     */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject json, int what) {
            if (what == 1) {
                try {
                    // Both amounts are read as strings and shown unchanged. A JSONException comes
                    // from these reads, before any view is set, so a missing key leaves the text
                    // views and the chart as they were, with the chart still showing its loading
                    // text.
                    String weixin = json.getJSONObject("data").getString("weixin");
                    String zhifubao = json.getJSONObject("data").getString("zhifubao");
                    weChatPayView.setText(weixin);
                    zhifubaoPayView.setText(zhifubao);
                    float weixinMoney = Float.parseFloat(weixin);
                    float zhifubaoMoney = Float.parseFloat(zhifubao);
                    // The centre shows the sum to two decimals. For example, weixin "12.5" and
                    // zhifubao "7.25" give 19.75, shown as "19.75" under the title. String.format
                    // uses the default locale.
                    pieChart.setCenterText("扫码收款营业额\n" + String.format("%.2f", weixinMoney + zhifubaoMoney));
                    setPieData(weixinMoney, zhifubaoMoney);
                } catch (JSONException e) {
                }
            }
        }

        @Override
        public void onLoginExpired(JSONObject json, int what) {
            // The base handling runs first, then LoginActivity is opened on top of this screen.
            super.onLoginExpired(json, what);
            startActivity(new Intent(CashierSalesDetailStatisticsActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        startTime = getIntent().getStringExtra("start_time");
        endTime = getIntent().getStringExtra("end_time");
        shopId = getIntent().getStringExtra("shop_id");
        employeeId = getIntent().getStringExtra("employee_id");
        shopName = getIntent().getStringExtra("shop_name");
        // Without an end_time extra, the range is the single start time. The header then reads
        // start—start, and the request uses the same value for both ends.
        if (TextUtils.isEmpty(endTime)) {
            endTime = startTime;
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_cashier_order_detail_statistics);
        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleText("扫码收款营业额统计");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        weChatPayView = (TextView) findViewById(R.id.tv_weChat_pay);
        zhifubaoPayView = (TextView) findViewById(R.id.tv_zhifubao_pay);
        ((TextView) findViewById(R.id.tv_shop_name)).setText(shopName);
        ((TextView) findViewById(R.id.tv_statis_time)).setText(startTime + "—" + endTime);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // Together with PercentFormatter, this labels each slice with its share of the total. For
        // example, 12.5 and 7.5 show as 62.5 % and 37.5 %.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");
        pieChart.getLegend().setEnabled(false);
        // The parameters carry the credentials, the range, the shop and the employee. The same URL
        // constant is the target, and mark 1 matches the check in onSuccess.
        HttpRequester.sendRequest(StatisticsCashierRequest.statisticsDetailRequest(username, password,
                HttpUrl.STATISTICS_SCAN_CASHIER_SALES, startTime, endTime, shopId, employeeId),
                HttpUrl.STATISTICS_SCAN_CASHIER_SALES, handler, 1, this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Colours are matched to entries by position, so the first colour goes to WeChat and the
     * second to Alipay. Reordering one list means reordering the other.
     */
    private void setPieData(float weixin, float zhifubao) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(weixin, "微信"));
        entries.add(new PieEntry(zhifubao, "支付宝"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // invalidate redraws the chart with the new data.
        pieChart.invalidate();
    }
}
