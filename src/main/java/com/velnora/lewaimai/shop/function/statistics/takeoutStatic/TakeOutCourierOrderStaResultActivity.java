/*
 * Fetches one courier's order counts and shows them as numbers and a pie. initData reads the
 * credentials from preferences, and the range and courier from the extras order_start_time,
 * order_end_time, courierId and courierName. initView fills the header, prepares the chart and
 * sends one request tagged REQUEST_COURIER_ORDER. callBack parses the answer with Gson, derives
 * the in-delivery count, shows three counts and calls setPieData. The chart keeps its loading text
 * until that answer arrives.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutCourierOrderStatisticsResponse;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutCourierStatisticsRequest;
import com.velnora.lewaimai.shop.databinding.ActivityTakeoutCourierOrderStaResultBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖配送员订单统计结果: a courier's (or all couriers') takeout orders in the chosen time range,
 * finished, in delivery and failed, as numbers and a pie chart.
 */
public class TakeOutCourierOrderStaResultActivity extends BaseActivity {

    /**
     * Passed with the request and compared in requestSuccess, so only this request's answer
     * updates the screen.
     */
    private static final int REQUEST_COURIER_ORDER = 1;
    private ActivityTakeoutCourierOrderStaResultBinding binding;
    private String username, password;
    private String startTime, endTime, courierId, courierName;

    /**
     * Only a success carrying the matching mark changes the screen. Network errors and JSON errors
     * are ignored, leaving the counts empty and the chart on its loading text.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_COURIER_ORDER) {
                TakeOutCourierOrderStatisticsResponse.takeOutCourierOrderData data = new Gson()
                        .fromJson(jsonObj.toString(), TakeOutCourierOrderStatisticsResponse.class).data;
                // The counts come as strings and are parsed to ints for the arithmetic and the
                // pie.
                int success = Integer.parseInt(data.success_count);
                int fail = Integer.parseInt(data.fail_count);
                // The in-delivery count is not sent by the server; it is the total minus the
                // finished and failed orders. For example, order_count 20, success 15 and fail 3
                // give 2.
                int sending = Integer.parseInt(data.order_count) - success - fail;
                // Finished and failed counts are shown as the server's strings. The in-delivery
                // count is shown as the computed int.
                binding.tvSuccess.setText(data.success_count);
                binding.tvFail.setText(data.fail_count);
                binding.tvSending.setText(String.valueOf(sending));
                // The centre shows the server's total order count, not a sum of the slices.
                binding.pieChart.setCenterText("订单总数\n" + data.order_count);
                setPieData(success, sending, fail);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed answers go to ActivityUtils.processingAccountFreeze with the raw JSON, and
            // the views are left untouched.
            ActivityUtils.processingAccountFreeze(TakeOutCourierOrderStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // LoginActivity opens on top, and this screen stays on the back stack.
            startActivity(new Intent(TakeOutCourierOrderStaResultActivity.this, LoginActivity.class));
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
        courierId = getIntent().getStringExtra("courierId");
        courierName = getIntent().getStringExtra("courierName");
    }

    @Override
    public void initView() {
        binding = ActivityTakeoutCourierOrderStaResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("配送员订单统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // The header's shop-name view is reused to show the courier name passed in.
        binding.tvShopName.setText(courierName);
        // The header shows the range exactly as passed, joined with a dash.
        binding.tvStatisTime.setText(startTime + "—" + endTime);
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.setDescription("");
        binding.pieChart.setNoDataText("加载数据中，请稍等...");
        binding.pieChart.getLegend().setEnabled(false);
        // The parameters carry the credentials, the endpoint, the range and the courier id.
        HashMap<String, String> params = TakeOutCourierStatisticsRequest.takeOutCourierStatisticsRequest(username, password,
                HttpUrl.getcourierorder, startTime, endTime, courierId);
        // The same endpoint constant is used as the target URL, and the reply comes back to
        // callBack with REQUEST_COURIER_ORDER.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcourierorder, callBack, REQUEST_COURIER_ORDER, this);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Entries and colours are matched by position: finished first, in delivery second, failed
     * third. With 15, 2 and 3, the percent labels read 75 %, 10 % and 15 %.
     */
    private void setPieData(int success, int sending, int fail) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(success, "已完成"));
        entries.add(new PieEntry(sending, "配送中"));
        entries.add(new PieEntry(fail, "失败"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#FD9600"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);
        binding.pieChart.setData(data);
        binding.pieChart.invalidate();
    }
}
