/*
 * Shows, for one month, the per-day figures the upstairs statistics endpoint returns, in a
 * pull-to-refresh list. initData reads the saved login and sets month to the current month, and
 * initView wires the list, shows that month and makes the first request. Pulling down, or
 * confirming a month in the wheel picker, calls requestMonth again with the month field. The
 * callback replaces the whole list, appends a closing marker row when there are rows, and shows or
 * hides the empty view.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velnora.lewaimai.fastdistribution.function.mine.adapter.StaticListAdapter;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.upstairs.StaticByMonthResponse;
import com.velnora.lewaimai.shop.bean.upstairs.StaticInfo;
import com.velnora.lewaimai.shop.databinding.ActivityUpStairsStaBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * The upstairs account's statistics: the orders it sent up on each day of a month (yyyy-MM), with
 * a "no more" row at the end.
 */
public class UpStairsStaActivity extends BaseActivity implements StaticListAdapter.Select {
    private static final int MARK_MONTH = 1;

    private ActivityUpStairsStaBinding binding;
    /**
     * Read once in initData and reused for every request this screen makes.
     */
    private String username, password;
    /**
     * The month as yyyy-MM, the only value a request depends on besides the login; pickMonth both
     * parses and rewrites it.
     */
    private String month;
    /**
     * Rows for the adapter: the same list object for the screen's life, cleared and refilled in
     * place.
     */
    private final ArrayList<StaticInfo> days = new ArrayList<>();
    private StaticListAdapter adapter;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // The only place in this screen that stops the pull-down spinner, which covers loads
            // started by pulling, by initView and by the month picker alike.
            binding.refreshLayout.finishRefresh();
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            StaticByMonthResponse response = new Gson().fromJson(jsonObj.toString(), StaticByMonthResponse.class);
            // The reply replaces the month's rows rather than adding to them, so a refresh or a
            // new month never keeps old days; a reply with no data or no rows clears the list.
            days.clear();
            if (response.data != null && response.data.rows != null) {
                days.addAll(response.data.rows);
            }
            // The closing marker is added only after real rows: 5 days give 6 items with the
            // marker last, while 0 days leave the list empty so the empty view shows instead.
            if (!days.isEmpty()) {
                StaticInfo noMore = new StaticInfo();
                noMore.setNoMore(true);
                days.add(noMore);
            }
            binding.emptyView.getRoot().setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(UpStairsStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(UpStairsStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // initView shows and requests this month, so it must already be set when initView runs.
        month = new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    @Override
    protected void initView() {
        binding = ActivityUpStairsStaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("营销统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.emptyView.tvEmptyInfo.setText("暂无统计数据");
        adapter = new StaticListAdapter(this, days, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestMonth();
            }
        });
        binding.dateLayout.setOnClickListener(this);
        binding.dateText.setText(month);
        // The first load, so the list fills without a manual pull.
        requestMonth();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.dateLayout) {
            pickMonth();
        }
    }

    /** A day's row: its figures are all the list shows. */
    @Override
    public void onItemClick(int position) {
    }

    private void requestMonth() {
        // Sends the month field as it stands, so callers change month first and request after.
        HashMap<String, String> params = NormalRequest.NormalDateRequest(username, password, HttpUrl.upStairs_sta, month);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.upStairs_sta, callBack, MARK_MONTH, this);
    }

    private void pickMonth() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        final WheelMain wheelMain = new WheelMain(dialogView, false);
        wheelMain.screenSize = new ScreenInfo(this).getScreenSize();
        // month holds yyyy-MM here, so the split gives year and month; the picker takes a
        // zero-based month, so a stored month of 03 is passed as 2, with day 1.
        String[] ym = month.split("-");
        wheelMain.initDatePicker(Integer.parseInt(ym[0]), Integer.parseInt(ym[1]) - 1, 1);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window gets the custom view, since showing an AlertDialog
        // installs its own layout, which would replace a view set earlier; the buttons can only be
        // found after that.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
        ((Button) window.findViewById(R.id.time_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((Button) window.findViewById(R.id.time_ensure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTime() reads yyyy-MM-dd; the month is its first two parts.
                String[] picked = wheelMain.getTime().split("-");
                // Only year and month are kept; the picked day is dropped.
                month = picked[0] + "-" + picked[1];
                binding.dateText.setText(month);
                dialog.cancel();
                // The request comes after the field update, so it asks for the newly picked month.
                requestMonth();
            }
        });
    }
}
