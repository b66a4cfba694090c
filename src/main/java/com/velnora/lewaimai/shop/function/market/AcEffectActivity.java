/*
 * Lets the user pick a statistics date range for one activity and shows that activity's spending
 * figures for the range. initData reads the stored credentials, the activity id, and the
 * activity's start and stop dates from the intent. Those dates become the selectable range of two
 * day-only pickers, each created on its first tap. Each picker's listener rejects a choice that
 * puts the stop day before the start day, then writes the day into its text view. The confirm
 * button sends the id and both text-view dates, and the callback fills four result views when the
 * reply carries REQUEST_MARK.
 */
package com.velnora.lewaimai.shop.function.market;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.activity.AcEffectRequest;
import com.velnora.lewaimai.shop.bean.activity.AcEffectResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class AcEffectActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_stop_time)
    TextView tv_stop_time;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total_pay)
    TextView tv_total_pay;
    /**
     * Application shared preferences, read again in requestData so that each request sends the
     * credentials currently stored.
     */
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String activityId;
    /**
     * Mark passed with the request and checked in requestSuccess, so only this request fills the
     * result views.
     */
    private static final int REQUEST_MARK = 1;
    private TimePickerView startPicker;
    private TimePickerView stopPicker;
    /**
     * Activity start and stop days taken from the intent. Each picker receives them as its range
     * only when it is first built.
     */
    private Calendar startCalendar;
    private Calendar stopCalendar;
    /**
     * Only a successful reply changes the screen; every failure method is empty, so after an error
     * the result views keep their previous text.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_MARK) {
                Gson gson = new Gson();
                // Parses the whole reply into AcEffectResponse. The three amounts get a 元 suffix,
                // while the order count is set as returned.
                AcEffectResponse response = gson.fromJson(jsonObj.toString(), AcEffectResponse.class);
                tv_money.setText(response.data.total_price + "元");
                tv_order.setText(response.data.num_order);
                tv_total.setText(response.data.actual_expenditure_total + "元");
                tv_total_pay.setText(response.data.total_activity_expenditure + "元");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };
    /**
     * Day-only pattern shared by the intent dates, the text views and the request, so every
     * comparison works on whole days.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Last date each picker accepted, in yyyy-MM-dd form; empty until a pick succeeds.
     */
    private String selectedStartTime = "";
    private String selectedStopTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        activityId = getIntent().getStringExtra("id");
        String start_time = getIntent().getStringExtra("start_time");
        String stop_time = getIntent().getStringExtra("stop_time");
        // SimpleDateFormat.parse reads from the start of the text, so a value that begins with a
        // yyyy-MM-dd day parses even if more text follows. A missing or unreadable extra throws
        // and the exception is swallowed. If the start fails, startCalendar stays at the current
        // time and stopCalendar stays null; if only the stop fails, stopCalendar is the current
        // time.
        try {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(dateFormat.parse(start_time));
            stopCalendar = Calendar.getInstance();
            stopCalendar.setTime(dateFormat.parse(stop_time));
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // Content is set and bound here, so the view fields are null until this has run.
        setContentView(R.layout.activity_ac_effect);
        ButterKnife.bind(this);
        mToolbar.setTitleText("活动效果");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.tv_start_time, R.id.tv_stop_time, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                // Built once and then reused, so its range and listener are the ones set on the
                // first tap.
                if (startPicker == null) {
                    startPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // reject a start date later than the chosen stop date
                            try {
                                Calendar startCalendar = Calendar.getInstance();
                                // Formatting and then parsing drops the time of day, making the
                                // chosen start midnight of its day. These locals shadow the
                                // fields, so the picker range is left untouched. If the stop text
                                // is empty, the parse throws and the check is skipped, so a start
                                // can always be set first.
                                startCalendar.setTime(dateFormat.parse(dateFormat.format(date)));
                                Calendar stopCalendar = Calendar.getInstance();
                                stopCalendar.setTime(dateFormat.parse(tv_stop_time.getText().toString()));
                                // before is strict, so equal days pass: the same day for start and
                                // stop is accepted. A start one day after the stop shows the toast
                                // and keeps the old text.
                                if (stopCalendar.before(startCalendar)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            selectedStartTime = dateFormat.format(date);

                            tv_start_time.setText(dateFormat.format(date));
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false).setTitleText("开始时间")
                            .setTitleSize(16).setTitleColor(-13421773).setCancelText("取消")
                            .setCancelColor(-10066330).setSubmitText("确定")
                            .setSubCalSize(14)
                            .setSubmitColor(-10066330).setContentTextSize(16)
                            .setTextColorCenter(-13421773)
                            .setLineSpacingMultiplier(1.6f).setDividerColor(-6710887)
                            .setRangDate(startCalendar, stopCalendar)
                            .build();
                }

                // Reopening places the wheel on the day currently shown. If that text fails to
                // parse, selectedDate stays at the current time.
                if (!TextUtils.isEmpty(tv_start_time.getText().toString().trim())) {
                    Calendar selectedDate = Calendar.getInstance();
                    try {
                        selectedDate.setTime(dateFormat.parse(tv_start_time.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    startPicker.setDate(selectedDate);
                }
                startPicker.show();
                break;
            case R.id.tv_stop_time:
                if (stopPicker == null) {
                    stopPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // reject a stop date earlier than the chosen start date
                            try {
                                Calendar startCalendar = Calendar.getInstance();
                                // Mirrors the start check: with no start chosen, the parse throws
                                // and any stop day is accepted.
                                startCalendar.setTime(dateFormat.parse(tv_start_time.getText().toString()));
                                Calendar stopCalendar = Calendar.getInstance();
                                // The start is midnight of its parsed day, so any picked time on
                                // that same day is not before it and is accepted.
                                stopCalendar.setTime(date);
                                if (stopCalendar.before(startCalendar)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            selectedStopTime = dateFormat.format(date);
                            tv_stop_time.setText(dateFormat.format(date));
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false)
                            .setTitleText("结束时间").setTitleSize(16)
                            .setTitleColor(-13421773).setCancelText("取消")
                            .setCancelColor(-10066330).setSubmitText("确定")
                            .setSubCalSize(14)
                            .setSubmitColor(-10066330).setContentTextSize(16)
                            .setTextColorCenter(-13421773)
                            .setLineSpacingMultiplier(1.6f).setDividerColor(-6710887)
                            .setRangDate(startCalendar, stopCalendar)
                            .build();
                }

                // Same as the start picker: the wheel opens on the shown stop day, or on the
                // current time if that text cannot be parsed.
                if (!TextUtils.isEmpty(tv_stop_time.getText().toString().trim())) {
                    Calendar selectedDate = Calendar.getInstance();
                    try {
                        selectedDate.setTime(dateFormat.parse(tv_stop_time.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    stopPicker.setDate(selectedDate);
                }
                stopPicker.show();
                break;
            case R.id.tv_sure:
                // Both text views must hold a date, since the request reads the dates from them
                // and not from the selected fields.
                if (TextUtils.isEmpty(tv_start_time.getText().toString())
                        || TextUtils.isEmpty(tv_stop_time.getText().toString())) {
                    UIUtils.showToastSafe("请选择统计时间！");
                    return;
                }
                requestData();
                break;
        }
    }

    private void requestData() {
        // Credentials are read again here rather than reusing the values loaded in initData.
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        String url = HttpUrl.acEffect;
        // Both dates go out as the text-view strings in yyyy-MM-dd form, together with the
        // activity id from the intent.
        HashMap<String, String> map = AcEffectRequest.AcEffectRequest(username,
                password, url, activityId, tv_start_time.getText().toString(), tv_stop_time.getText().toString());
        // The mark passed here is the value requestSuccess compares before filling the views.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback,
                REQUEST_MARK, this);
    }
}
