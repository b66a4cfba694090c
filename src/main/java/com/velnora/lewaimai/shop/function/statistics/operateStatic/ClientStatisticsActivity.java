/*
 * Collects a start time and an end time and hands them to the result screen, with no network call
 * here. The only state is the two text views. StatisticsTimePicker writes the picked values into
 * them, and the statistics button reads them back, trimmed.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.databinding.ActivityClientStatisticsBinding;
import com.velnora.lewaimai.shop.function.statistics.StatisticsTimePicker;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * 顾客统计: pick a start and an end time, then see the new customers of each day in that range
 * (ClientStatisticsResultActivity).
 */
public class ClientStatisticsActivity extends BaseActivity {

    private ActivityClientStatisticsBinding binding;

    @Override
    public void initView() {
        binding = ActivityClientStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("顾客统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.orderStartTimeLayout.setOnClickListener(this);
        binding.orderStopTimeLayout.setOnClickListener(this);
        binding.statisticsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.orderStartTimeLayout) {
            StatisticsTimePicker.show(this, binding.orderStartTimeText, true);
        } else if (v == binding.orderStopTimeLayout) {
            StatisticsTimePicker.show(this, binding.orderStopTimeText, true);
        } else if (v == binding.statisticsButton) {
            String start = binding.orderStartTimeText.getText().toString().trim();
            String stop = binding.orderStopTimeText.getText().toString().trim();
            // The checks run in this order: empty start, then empty end, then the order of the two
            // times. Only the first failing check shows a toast, and nothing is started.
            if (TextUtils.isEmpty(start)) {
                UIUtils.showToastSafe("请选择开始时间");
            } else if (TextUtils.isEmpty(stop)) {
                UIUtils.showToastSafe("请选择结束时间");
            } else if (StatisticsTimePicker.minutes(stop) < StatisticsTimePicker.minutes(start)) {
                UIUtils.showToastSafe("结束时间需要大于开始时间！");
            } else {
                Intent intent = new Intent(this, ClientStatisticsResultActivity.class);
                // ":00" is appended to each picked text before it is sent under the
                // order_start_time and order_stop_time keys.
                intent.putExtra("order_start_time", start + ":00");
                intent.putExtra("order_stop_time", stop + ":00");
                startActivity(intent);
            }
        }
    }
}
