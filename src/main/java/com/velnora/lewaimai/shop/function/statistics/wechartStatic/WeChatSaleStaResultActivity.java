/*
 * Shows one shop's WeChat turnover for a chosen time range. initData reads the stored login and
 * the range, shop id and shop name from the intent. initView builds the toolbar, headers and an
 * empty pie chart, then sends one request tagged 1. When that request succeeds, the handler parses
 * the reply, keeps the online, member and offline counts in chargeStatis, writes the total, fills
 * the pie, and only then puts WechatChargeFragment into fl_charge. So the fragment is created only
 * after chargeStatis has a value.
 */
package com.velnora.lewaimai.shop.function.statistics.wechartStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;
import com.velnora.lewaimai.shop.bean.statistics.WeChatSaleStatisticsResponse;
import com.velnora.lewaimai.shop.bean.statistics.WeChatShopOrderStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 微信营业额统计结果: the shop's WeChat (dine-in by scan) turnover in the chosen time range, its parts
 * as a pie chart (goods, tea seats, table opening, extra services) and its ways of payment
 * (WechatChargeFragment).
 */
public class WeChatSaleStaResultActivity extends BaseActivity {

    private String username, password;
    private String startTime, endTime, shopId, shopName;
    private PieChart pieChart;
    private TextView totalView;
    /**
     * Null until the first successful reply. The handler sets it and getChargeStatis hands it out.
     */
    private ChargeStatis chargeStatis;

    private Handler handler = new BaseHandler(this) {
        @Override
        public void onSuccess(JSONObject json, int what) {
            // 1 is the tag that initView passes to HttpRequester.request, so replies with any
            // other tag are ignored here.
            if (what == 1) {
                WeChatSaleStatisticsResponse.WeChatSaleStaData data = new Gson()
                        .fromJson(json.toString(), WeChatSaleStatisticsResponse.class).data;
                // The three counts are kept for the payment fragment. The total text below is
                // shown exactly as the server sends it.
                chargeStatis = new ChargeStatis(data.online_count, data.member_count, data.offline_count);
                totalView.setText(data.charge_type_count);
                setPieData(data);
                // commitAllowingStateLoss lets the swap go through even when the reply lands after
                // the activity state was saved. The cost is that this transaction may not survive
                // a later restore.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_charge, new WechatChargeFragment()).commitAllowingStateLoss();
            }
        }

        @Override
        public void onLoginInvalid(JSONObject json, int what) {
            // The base handling runs first, then the login screen opens on top. This activity is
            // not finished, so it stays in the back stack.
            super.onLoginInvalid(json, what);
            startActivity(new Intent(WeChatSaleStaResultActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initData() {
        // A field holds empty text when nothing is stored under that key. Intent extras that were
        // never put come back null.
        SharedPreferences prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        startTime = getIntent().getStringExtra("order_start_time");
        endTime = getIntent().getStringExtra("order_end_time");
        shopId = getIntent().getStringExtra("shopId");
        shopName = getIntent().getStringExtra("shopName");
    }

    @Override
    public void initView() {
        // Reads shopName, startTime, endTime and the login fields, so it expects initData to have
        // filled them already.
        setContentView(R.layout.activity_wechat_sale_sta_result);
        CustomToolbar toolbar = (CustomToolbar) findViewById(R.id.toolbar);
        toolbar.setTitleText("微信营业额统计");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        ((TextView) findViewById(R.id.tv_shop_name)).setText(shopName);
        ((TextView) findViewById(R.id.tv_statis_time)).setText(startTime + "—" + endTime);
        totalView = (TextView) findViewById(R.id.tv_total);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        // With percent values on, the PercentFormatter set in setPieData prints each slice's share
        // of the four parts, not its amount.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        // This text stays on the chart until the reply arrives, and also if the reply never
        // arrives.
        pieChart.setNoDataText("加载数据中，请稍等...");
        // The legend is off, so each slice shows its own label.
        pieChart.getLegend().setEnabled(false);
        HttpRequester.request(WeChatShopOrderStatisticsRequest.weChatShopOrderStatisticsRequest(username, password,
                HttpUrl.getwechatsalesta, startTime, endTime, shopId), HttpUrl.getwechatsalesta, handler, 1, this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Returns null before the statistics arrive.
     */
    public ChargeStatis getChargeStatis() {
        return chargeStatis;
    }

    /**
     * Builds four slices from the reply's part totals. Each total is text parsed with
     * Float.parseFloat, which throws on null or non-numeric text and stops the chart from being
     * filled.
     */
    private void setPieData(WeChatSaleStatisticsResponse.WeChatSaleStaData sale) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(Float.parseFloat(sale.food_price_count), "菜品"));
        entries.add(new PieEntry(Float.parseFloat(sale.chawei_count), "茶位费"));
        entries.add(new PieEntry(Float.parseFloat(sale.kaitai_count), "开台费"));
        entries.add(new PieEntry(Float.parseFloat(sale.addservice_count), "附加服务"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // Colours are matched to slices by position, so this list must keep the same order and
        // length as the entries above.
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#A15092"));
        colors.add(Color.parseColor("#FD9600"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // invalidate redraws the chart with the new data.
        pieChart.invalidate();
    }
}
