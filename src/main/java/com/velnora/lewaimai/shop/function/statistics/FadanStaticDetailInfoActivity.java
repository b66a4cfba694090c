/*
 * Requests the day-by-day dispatch statistics for the time range passed in the intent, and shows
 * one list line per day plus the range's order and money totals. initView sets the layout, shows
 * the range and sends the request. The callback fills the list with a fresh adapter each time an
 * answer with its mark arrives. Refused requests go to the account-freeze handling and password
 * errors to the login screen, while network and parse errors leave the list empty.
 */
package com.velnora.lewaimai.shop.function.statistics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.statistics.FaDanStaticRequest;
import com.velnora.lewaimai.shop.bean.statistics.FadanStaticDetailInfoResponse;
import com.velnora.lewaimai.shop.bean.statistics.FadanStaticInfo;
import com.velnora.lewaimai.shop.databinding.ActivityFadanStaticDetailInfoBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 外卖发单统计明细: the orders sent to third-party delivery platforms day by day (orders and the
 * platforms' allowance), with the range's totals.
 */
public class FadanStaticDetailInfoActivity extends BaseActivity {

    /**
     * Request mark. Success results with any other mark are ignored.
     */
    private static final int REQUEST_DAYS = 1;
    private ActivityFadanStaticDetailInfoBinding binding;
    private String username, password, startTime, endTime;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_DAYS) {
                FadanStaticDetailInfoResponse.FadanStaticDetailInfo data = new Gson()
                        .fromJson(jsonObj.toString(), FadanStaticDetailInfoResponse.class).data;
                ArrayList<String> rows = new ArrayList<>();
                for (FadanStaticInfo day : data.detail) {
                    // Each line joins the date, order count and send_money as text. For example, 5
                    // orders and 12.00 give "<date>  5单  补贴￥12.00".
                    rows.add(day.date + "  " + day.order_count + "单  补贴￥" + day.send_money);
                }
                // A new adapter replaces any earlier one, so a repeated answer does not append
                // lines.
                binding.list.setAdapter(new ArrayAdapter<>(FadanStaticDetailInfoActivity.this, android.R.layout.simple_list_item_1, rows));
                // The totals are shown as sent, without reformatting.
                binding.tvTotalNum.setText(data.total.order_count);
                binding.tvTotalPrice.setText(data.total.send_money);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(FadanStaticDetailInfoActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // The login screen opens on top of this one, and this screen stays in the back stack.
            startActivity(new Intent(FadanStaticDetailInfoActivity.this, LoginActivity.class));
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
        // The times are passed through unchanged from the caller and sent as the request's range.
        startTime = getIntent().getStringExtra("order_start_time");
        endTime = getIntent().getStringExtra("order_end_time");
    }

    @Override
    public void initView() {
        binding = ActivityFadanStaticDetailInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("发单明细");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.tvDate.setText(startTime + "—" + endTime);
        OkhttpUtils.getInstance().excuteOnUiThread(10, FaDanStaticRequest.FaDanStaticRequest(username, password,
                HttpUrl.ThirdStaticDetial, startTime, endTime), HttpUrl.ThirdStaticDetial, callBack, REQUEST_DAYS, this);
    }

    @Override
    public void onClick(View v) {
    }
}
