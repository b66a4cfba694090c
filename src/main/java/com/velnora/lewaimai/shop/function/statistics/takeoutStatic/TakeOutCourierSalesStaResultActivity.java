/*
 * Fetches one courier's takings and shows them as a pie and two pages. initData reads the
 * credentials and the range and courier extras. initView sets up the header and the chart and
 * sends one request tagged REQUEST_COURIER_SALES. On success, callBack copies the three parts into
 * salesStatis and the three payment totals into chargeStatis, sets the chart, and only then
 * attaches the pager with its two fragments. Before that answer, the pager has no adapter and both
 * getters return null, so these fields are shared state that anything holding this activity can
 * read only after a success.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.statistics.ChargeStatis;
import com.velnora.lewaimai.shop.bean.statistics.SalesStatis;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutCourierSaleStatisticsResponse;
import com.velnora.lewaimai.shop.bean.statistics.TakeOutCourierStatisticsRequest;
import com.velnora.lewaimai.shop.databinding.ActivityTakeoutCourierStatistcsResultBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖配送员营业额统计结果: the takeout money a courier (or all couriers) delivered in the chosen time
 * range, as a pie of goods, delivery fees and extra services, with two pages: the parts
 * (CourierSalesFragment) and the ways of payment (CourierChargeFragment).
 */
public class TakeOutCourierSalesStaResultActivity extends BaseActivity {

    /**
     * Sent with the request and checked in requestSuccess, so no other answer builds the pages.
     */
    private static final int REQUEST_COURIER_SALES = 1;
    private ActivityTakeoutCourierStatistcsResultBinding binding;
    private String username, password;
    private String startTime, endTime, courierId, courierName;
    /**
     * Both fields stay null until the first successful answer and are replaced on each later one.
     */
    private SalesStatis salesStatis;
    private ChargeStatis chargeStatis;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_COURIER_SALES) {
                TakeOutCourierSaleStatisticsResponse.TakeOutCourierSale data = new Gson()
                        .fromJson(jsonObj.toString(), TakeOutCourierSaleStatisticsResponse.class).data;
                // Goods, delivery fees and extra services are copied as the server's strings.
                salesStatis = new SalesStatis();
                salesStatis.food_price_count = data.food_price_count;
                salesStatis.delivery_fee_count = data.delivery_fee_count;
                salesStatis.addservice_count = data.addservice_count;
                // The constructor takes the online, member and offline totals, in that order.
                chargeStatis = new ChargeStatis(data.online_count, data.member_count, data.offline_count);
                // The centre shows charge_type_count as sent, prefixed with the currency sign, not
                // the sum of the three slices.
                binding.pieChart.setCenterText("营业额总计\n￥" + data.charge_type_count);
                setPieData(data);
                // New fragments and a new adapter are built on every success. Page 0 holds the
                // parts and page 1 holds the payment kinds.
                final ArrayList<Fragment> pages = new ArrayList<>();
                pages.add(new CourierSalesFragment());
                pages.add(new CourierChargeFragment());
                binding.vpSales.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        return pages.get(position);
                    }

                    @Override
                    public int getCount() {
                        return pages.size();
                    }
                });
            }
        }

        // Failed answers go to ActivityUtils.processingAccountFreeze, so no pages are created and
        // the chart stays on its loading text.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(TakeOutCourierSalesStaResultActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // LoginActivity opens on top, and this screen is not finished.
            startActivity(new Intent(TakeOutCourierSalesStaResultActivity.this, LoginActivity.class));
        }

        // Network errors and JSON errors are ignored, leaving the pager without an adapter.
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
        binding = ActivityTakeoutCourierStatistcsResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText("配送员营业额统计");
        // This screen has its own back view, rlBack, handled in onClick, and no CustomToolbar.
        binding.rlBack.setOnClickListener(this);
        // The courier name passed in fills the header's type line.
        binding.tvShowType.setText(courierName);
        binding.tvStatisTime.setText(startTime + "—" + endTime);
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.setDescription("");
        binding.pieChart.setNoDataText("加载数据中，请稍等...");
        binding.pieChart.getLegend().setEnabled(false);
        // The same request builder as the courier order result is used, here with the sales
        // endpoint.
        HashMap<String, String> params = TakeOutCourierStatisticsRequest.takeOutCourierStatisticsRequest(username, password,
                HttpUrl.getcouriersales, startTime, endTime, courierId);
        // The sales endpoint is also the target URL, and the reply returns to callBack with
        // REQUEST_COURIER_SALES.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcouriersales, callBack, REQUEST_COURIER_SALES, this);
    }

    @Override
    public void onClick(View v) {
        // rlBack is the only view registered with this listener, so every other click does
        // nothing.
        if (v == binding.rlBack) {
            finish();
        }
    }

    /**
     * Returns null before the first successful answer, so any caller must allow for that.
     */
    public SalesStatis getSalesStatis() {
        return salesStatis;
    }

    /**
     * Also null until data arrives; it holds the online, member and offline totals.
     */
    public ChargeStatis getChargeStatis() {
        return chargeStatis;
    }

    private void setPieData(TakeOutCourierSaleStatisticsResponse.TakeOutCourierSale sale) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Each part is parsed from its string. Goods 80, delivery fees 15 and extra services 5 are
        // labelled 80 %, 15 % and 5 %.
        entries.add(new PieEntry(Float.parseFloat(sale.food_price_count), "菜品"));
        entries.add(new PieEntry(Float.parseFloat(sale.delivery_fee_count), "配送费"));
        entries.add(new PieEntry(Float.parseFloat(sale.addservice_count), "附加服务"));
        PieDataSet dataSet = new PieDataSet(entries, "");
        // Colours are matched to the three entries by position, so reordering the entries also
        // means reordering the colours.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#44A639"));
        colors.add(Color.parseColor("#07A0E4"));
        colors.add(Color.parseColor("#A15092"));
        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);
        binding.pieChart.setData(data);
        // invalidate redraws the chart with the new slices.
        binding.pieChart.invalidate();
    }
}
