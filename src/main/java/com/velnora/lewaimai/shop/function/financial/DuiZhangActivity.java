/*
 * Shows a shop's income reconciliation as one row per day over a chosen date range, with the
 * running total above the list. initData reads the stored credentials, defaults the range to the
 * last seven days and reads an optional shopId extra before it issues the first query, and
 * initView binds the list and the two date labels. Picking a start or stop date in a lazily built
 * picker checks the range and re-runs loadData, which picks the per-shop or the general request.
 * Responses arrive through callBack, which refills the shared dateInfos list, updates the total
 * and dismisses the loading dialog. Tapping a day opens DuiZhangInfoActivity for that date.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.duizhang.AccountDateInfo;
import com.velnora.lewaimai.shop.bean.duizhang.AccountDateInfoResponse;
import com.velnora.lewaimai.shop.bean.duizhang.GetAccountDateInfoRequest;
import com.velnora.lewaimai.shop.function.adapter.DuiZhangAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DuiZhangActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Created on the first load and reused by both loaders; callBack dismisses it when a request
     * completes.
     */
    private LoadingDialog loadingDialog;
    /**
     * Tag passed with every list request; requestSuccess matches it as the literal 1, so the two
     * values must stay equal.
     */
    private static final int REQUEST_LIST = 1;
    private SharedPreferences preferences;
    /**
     * Credentials come from shared preferences in initData and go into every request map; shopId
     * stays null or empty when no shop was passed, and that selects the general query.
     */
    private String username, password,shopId;
    /**
     * Each picker is built on the first tap and then reused, so its range bounds are fixed from
     * the first time it is shown.
     */
    private TimePickerView startPicker, stopPicker;
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            super.onRequestComplete();
        }

        @Override
        public void requestFailed(JSONObject object, int what) {
            // Failure bodies are handed to ActivityUtils.processingAccountFreeze; nothing else is
            // shown here.
            ActivityUtils.processingAccountFreeze(DuiZhangActivity.this, object);
        }

        @Override
        public void onRequestError(Call call, int what, Exception e) {

        }

        @Override
        public void requestPassWordError(int what) {
            // Opens the login screen on top; this activity is not finished.
            Intent intent = new Intent(DuiZhangActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject json, int what) {
            // Only the list request is handled; any other tag is ignored.
            if (what == 1) {
                AccountDateInfoResponse infoResponse = new Gson().fromJson(json.toString(), AccountDateInfoResponse.class);
                // The list is filled in place rather than reassigned, because dateInfos is the
                // instance given to the adapter in initView; the count is shown as cumulative
                // income in yuan.
                dateInfos.clear();
                dateInfos.addAll(infoResponse.data.list);
                adapter.notifyDataSetChanged();
                tv_price.setText("累计收入：" + infoResponse.data.count + "元");
            }
        }

        @Override
        public void requstJsonError(Object response, int what, Exception e) {

        }
    };
    private DuiZhangAdapter adapter;
    /**
     * Backing list for the adapter; only requestSuccess changes its contents.
     */
    private ArrayList<AccountDateInfo> dateInfos = new ArrayList<>();
    /**
     * Picker bounds, set once in initData: from 2000-01-01 up to the moment initData ran.
     */
    private Calendar startCalendar, stopCalendar;
    /**
     * Range in yyyy-MM-dd form, sent as it stands in the request and mirrored in tv_start and
     * tv_stop.
     */
    private String startDate = "", stopDate = "";
    /**
     * Used both to format the range and to parse it back out of the labels, so the labels must
     * keep this exact pattern.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Queries the account's income across startDate to stopDate; the loading dialog stays up until
     * callBack.onRequestComplete runs.
     */
    private void loadAccountData() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(DuiZhangActivity.this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = GetAccountDateInfoRequest.GetAccountDateInfoRequest(username, password, HttpUrl.BusIncom, startDate, stopDate);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.BusIncom, callBack, REQUEST_LIST, DuiZhangActivity.this);

    }

    /**
     * Same as loadAccountData, but the request also carries shopId.
     */
    private void loadAccountDataForShop(String shopId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(DuiZhangActivity.this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HashMap<String, String> map = GetAccountDateInfoRequest.GetAccountDateInfoRequest(username, password, HttpUrl.BusIncom, startDate, stopDate,shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.BusIncom, callBack, REQUEST_LIST, DuiZhangActivity.this);

    }

    private void loadData() {
        // An empty or null shopId means no shop was passed, so the account-wide query is used.
        if(TextUtils.isEmpty(shopId)){
            loadAccountData();
        }else{
            loadAccountDataForShop(shopId);
        }
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Calendar calendar = Calendar.getInstance();
        // For example, opened on the 20th of a month, the range runs from the 13th to the 20th.
        calendar.add(Calendar.DATE, -7);//默认查询最近7天
        // If anything in this block throws, the exception is dropped and no initial query runs.
        try {
            startDate = dateFormat.format(calendar.getTime());
            stopDate = dateFormat.format(new Date(System.currentTimeMillis()));
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(dateFormat.parse("2000-01-01"));
            stopCalendar = Calendar.getInstance();
            stopCalendar.setTime(new Date(System.currentTimeMillis()));
            // Must be read before loadData, which chooses the request by it.
            shopId = getIntent().getStringExtra("shopId");
            System.out.println("测试："+shopId);
            loadData();
        } catch (Exception e) {
        }

    }


    @Override
    public void initView() {
        setContentView(R.layout.activity_dui_zhang);
        ButterKnife.bind(this);
        toolbar.setTitleText("财务对账");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        adapter = new DuiZhangAdapter(DuiZhangActivity.this, dateInfos);
        list.setLayoutManager(new LinearLayoutManager(DuiZhangActivity.this));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new DuiZhangAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(DuiZhangActivity.this, DuiZhangInfoActivity.class);
                // The row's date and the same shopId go to the detail screen, so it queries the
                // same shop.
                intent.putExtra("date", dateInfos.get(postion).date);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
            }
        });


        // Relies on initData having already filled the range; otherwise both labels show empty
        // text.
        tv_start.setText(startDate);
        tv_stop.setText(stopDate);

    }

    /**
     * Both labels share this handler; each one builds its picker once, presets it to the label's
     * current date and shows it.
     */
    @Override
    @OnClick({R.id.tv_start, R.id.tv_stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                if (startPicker == null) {
                    startPicker = new TimePickerBuilder(DuiZhangActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            try {
                                Calendar selectCalendar = Calendar.getInstance();
                                selectCalendar.setTime(date);
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTime(dateFormat.parse(tv_stop.getText().toString()));
                                // The picked date is stored and shown before the checks, so a
                                // rejected date still stays in the label and in startDate; only
                                // the reload is skipped.
                                startDate = dateFormat.format(date);
                                tv_start.setText(startDate);
                                // An end date earlier than the start is rejected with a toast.
                                if(endCalendar.before(selectCalendar)){
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }else{
                                    //两个日期差
                                    long timeLong=endCalendar.getTimeInMillis()-selectCalendar.getTimeInMillis();
                                    //一天毫秒数
                                    long dayLong=1000*60*60*24;
                                    //日期差
                                    long dayTemp=timeLong/dayLong;
                                    // Counts whole days between start and end, truncated by
                                    // integer division: a start 31 days before the end passes, and
                                    // 32 days is rejected.
                                    if(dayTemp>31){
                                        UIUtils.showToastSafe("最大可查询31天数据！");
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                            }
                            // Also reached when parsing the stop label fails, because the catch
                            // above swallows the exception.
                            loadData();
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false)
                            .setTitleText("开始时间")
                            .setTitleSize(16)
                            .setTitleColor(0xFF333333)
                            .setCancelText("取消")
                            .setCancelColor(0xFF666666)
                            .setSubmitText("确定")
                            .setSubmitColor(0xFF666666)
                            .setSubCalSize(14)
                            .setContentTextSize(16)
                            .setTextColorCenter(0xFF333333)
                            .setLineSpacingMultiplier(1.6F)
                            .setDividerColor(0xFF999999)
                            .setRangDate(startCalendar, stopCalendar).build();
                }
                // Presets the picker to the label's date; if parsing fails, the calendar stays at
                // the current time.
                if (!TextUtils.isEmpty((tv_start.getText().toString().trim()))) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(dateFormat.parse(tv_start.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    startPicker.setDate(calendar);

                }
                startPicker.show();
                break;
            case R.id.tv_stop:
                if (stopPicker == null) {
                    stopPicker = new TimePickerBuilder(DuiZhangActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            try {
                                // This local shadows the startCalendar field inside the callback
                                // only; the builder's setRangDate below still uses the fields.
                                Calendar startCalendar = Calendar.getInstance();
                                startCalendar.setTime(dateFormat.parse(tv_start.getText().toString()));
                                Calendar selectCalendar = Calendar.getInstance();
                                selectCalendar.setTime(date);
                                // As with the start picker, the value is kept even when the checks
                                // below reject it.
                                stopDate = dateFormat.format(date);
                                tv_stop.setText(stopDate);
                                if(selectCalendar.before(startCalendar)){
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }else{
                                    //两个日期差
                                    long timeLong=selectCalendar.getTimeInMillis()-startCalendar.getTimeInMillis();
                                    //一天毫秒数
                                    long dayLong=1000*60*60*24;
                                    //日期差
                                    long dayTemp=timeLong/dayLong;
                                    // The same 31-day limit, measured from the start label to the
                                    // chosen end.
                                    if(dayTemp>31){
                                        UIUtils.showToastSafe("最大可查询31天数据！");
                                        return;
                                    }
                                }
                            } catch (Exception e) {
                            }

                            loadData();
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false)
                            .setTitleText("结束时间")
                            .setTitleSize(16)
                            .setTitleColor(0xFF333333)
                            .setCancelText("取消")
                            .setCancelColor(0xFF666666)
                            .setSubmitText("确定")
                            .setSubmitColor(0xFF666666)
                            .setSubCalSize(14)
                            .setContentTextSize(16)
                            .setTextColorCenter(0xFF333333)
                            .setLineSpacingMultiplier(1.6F)
                            .setDividerColor(0xFF999999)
                            .setRangDate(startCalendar, stopCalendar).build();
                }
                // Same presetting as for the start picker.
                if (!TextUtils.isEmpty((tv_stop.getText().toString().trim()))) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(dateFormat.parse(tv_stop.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    stopPicker.setDate(calendar);

                }

                stopPicker.show();
                break;
        }
    }


}
