/*
 * Requests per-platform dispatch statistics for the time range passed in the intent. It then lists
 * one text row per platform plus a total row, and draws the platforms' order counts as a pie chart
 * with percentage labels. The request is sent last in initView, after the chart is configured. The
 * callback rebuilds the rows from scratch on each success. The detail button forwards the same
 * start and end times to the day-by-day screen.
 */
package com.velnora.lewaimai.shop.function.statistics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.statistics.FaDanStaticRequest;
import com.velnora.lewaimai.shop.bean.statistics.FadanPlatResponse;
import com.velnora.lewaimai.shop.databinding.ActivityFadanStaticDetailBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖发单统计结果: the takeout orders sent to third-party delivery platforms in the chosen time
 * range, per platform (orders and delivery fees) and as a pie chart; the detail button shows them
 * day by day (FadanStaticDetailInfoActivity).
 */
public class FadanStaticDetailActivity extends BaseActivity {

    /**
     * Request mark. Success results with any other mark are ignored.
     */
    private static final int REQUEST_PLATFORMS = 1;
    private ActivityFadanStaticDetailBinding binding;
    private String username, password, startTime, endTime;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_PLATFORMS) {
                FadanPlatResponse.FadanPlat data = new Gson().fromJson(jsonObj.toString(), FadanPlatResponse.class).data;
                // Clearing first keeps a repeated answer from stacking duplicate rows.
                binding.llShow.removeAllViews();
                ArrayList<PieEntry> entries = new ArrayList<>();
                for (FadanPlatResponse.DetailInfo platform : data.detail) {
                    // order_count arrives as text and is parsed into the slice size. The chart
                    // turns sizes into shares, so platforms with 30 and 10 orders show 75% and
                    // 25%.
                    entries.add(new PieEntry(Float.parseFloat(platform.order_count), platform.third_name));
                    addRow(platform.third_name, platform.order_count, platform.third_delivery_fee);
                }
                // The total row comes after the per-platform rows, and its order count also labels
                // the chart's center.
                addRow(data.total.third_name, data.total.order_count, data.total.third_delivery_fee);
                binding.pieChart.setCenterText("发单总数\n" + data.total.order_count);
                PieDataSet dataSet = new PieDataSet(entries, "");
                // Colors go to the slices in turn. With more than four platforms, the colors
                // repeat from the first.
                ArrayList<Integer> colors = new ArrayList<>();
                colors.add(Color.parseColor("#FD9600"));
                colors.add(Color.parseColor("#07A0E4"));
                colors.add(Color.parseColor("#44A639"));
                colors.add(Color.parseColor("#A15092"));
                dataSet.setColors(colors);
                PieData pieData = new PieData(dataSet);
                // PercentFormatter adds a percent sign to values that are already percentages,
                // because setUsePercentValues(true) was set in initView.
                pieData.setValueFormatter(new PercentFormatter());
                pieData.setValueTextColor(Color.WHITE);
                binding.pieChart.setData(pieData);
                // invalidate redraws the chart with the new data.
                binding.pieChart.invalidate();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(FadanStaticDetailActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen and leaves this screen in the back stack.
            startActivity(new Intent(FadanStaticDetailActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        startTime = getIntent().getStringExtra("order_start_time");
        endTime = getIntent().getStringExtra("order_end_time");
    }

    @Override
    public void initView() {
        binding = ActivityFadanStaticDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("外卖发单统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.tvStatisTime.setText(startTime + "—" + endTime);
        binding.pieChart.setUsePercentValues(true);
        // An empty description and a hidden legend leave only the slice labels, and the no-data
        // text shows until an answer is set.
        binding.pieChart.setDescription("");
        binding.pieChart.setNoDataText("加载数据中，请稍等...");
        binding.pieChart.getLegend().setEnabled(false);
        binding.btDetail.setOnClickListener(this);
        OkhttpUtils.getInstance().excuteOnUiThread(10, FaDanStaticRequest.FaDanStaticRequest(username, password,
                HttpUrl.ThirdStaticPlat, startTime, endTime), HttpUrl.ThirdStaticPlat, callBack, REQUEST_PLATFORMS, this);
    }

    @Override
    public void onClick(View v) {
        // Only the detail button is registered with this listener in initView.
        if (v == binding.btDetail) {
            Intent intent = new Intent(this, FadanStaticDetailInfoActivity.class);
            intent.putExtra("order_start_time", startTime);
            intent.putExtra("order_end_time", endTime);
            startActivity(intent);
        }
    }

    /**
     * One platform's line: its name, orders and delivery fees.
     */
    private void addRow(String name, String orders, String fee) {
        TextView row = new TextView(this);
        // For example, a name X with 12 orders and fee 36.5 gives "X  12单  配送费￥36.5". The values
        // are shown as sent.
        row.setText(name + "  " + orders + "单  配送费￥" + fee);
        binding.llShow.addView(row);
    }
}
