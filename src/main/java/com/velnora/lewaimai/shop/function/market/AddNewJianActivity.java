/*
 * Form screen that collects a name, two decimal amounts and a start and stop day, then posts them
 * to HttpUrl.addXinKe. initData loads the stored credentials and the range of days the pickers
 * allow, and initView inflates and binds the layout. onClick either opens a lazily built day
 * picker for one end of the range or, for the add button, validates the form and calls
 * submitAddNewJian. Both pickers write into tv_start and tv_stop, and that text is read back both
 * to check the order of the two days and to fill the request. A reply tagged ADD_MARK reaches
 * requestCallBack, which closes the screen on success.
 */
package com.velnora.lewaimai.shop.function.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.activity.AddNewJianRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DecimalInputTextWatcher;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class AddNewJianActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_budget)
    EditText et_budget;
    @BindView(R.id.et_youhui)
    EditText et_youhui;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    /**
     * One format serves for display, parsing and the request, so any text a picker writes into
     * tv_start or tv_stop parses back to the same day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Built on first use in onClick and reused afterwards, so each picker keeps its own settings
     * between openings.
     */
    private TimePickerView startPicker, stopPicker;
    /**
     * Limits the days either picker offers; minCalendar is the moment initData ran, so past days
     * cannot be picked.
     */
    private Calendar maxCalendar, minCalendar;
    private String userName;
    private String password;
    private SharedPreferences preferences;
    /**
     * Tag passed with the request and checked in each callback branch that reacts to it.
     */
    private final static int ADD_MARK = 1;
    private String startTime = "", stopTime = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Missing keys fall back to empty strings; submitAddNewJian reads both keys again anyway.
        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        try {
            minCalendar = Calendar.getInstance();
            // minCalendar keeps the current time of day, so the earliest day that can be picked is
            // today.
            minCalendar.setTime(new Date(System.currentTimeMillis()));
            maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(dateFormat.parse("2031-12-31"));
        }
        catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which searches the window's decor view
        // for every bound id.
        setContentView(R.layout.activity_add_new_jian);
        ButterKnife.bind(this);
        mToolbar.setTitleText("门店新客立减");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Both amount fields get the same DecimalInputTextWatcher limits.
        et_budget.addTextChangedListener(new DecimalInputTextWatcher(et_budget,15,1));
        et_youhui.addTextChangedListener(new DecimalInputTextWatcher(et_youhui,15,1));
    }

    @Override
    @OnClick({R.id.tv_add, R.id.tv_start, R.id.tv_stop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // Clears the keyboard from all three inputs so it does not stay open over the
                // picker.
                hideKeyboard();
                if (startPicker == null) {
                    startPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            try {
                                Calendar startC = Calendar.getInstance();
                                // Round-tripping through dateFormat drops the time of day, so the
                                // chosen start compares as midnight against the stop text, which
                                // also parses to midnight; equal days pass because before() is
                                // false.
                                startC.setTime(dateFormat.parse(dateFormat.format(date)));
                                Calendar endC = Calendar.getInstance();
                                // If no stop day is set yet, parsing the empty text throws, the
                                // catch swallows it, and the start is accepted without any order
                                // check.
                                endC.setTime(dateFormat.parse(tv_stop.getText().toString()));
                                // For example, a start one day after the current stop puts endC
                                // before startC, so the toast shows and tv_start keeps its old
                                // value.
                                if (endC.before(startC)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                            }

                            String time = dateFormat.format(date);
                            startTime = time;
                            tv_start.setText(time);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false)
                            .setTitleText("开始时间")
                            .setTitleSize(16)
                            .setTitleColor(0xFF333333)
                            .setCancelText("取消")
                            .setCancelColor(0xFF666666)
                            .setSubmitText("确定")
                            .setSubCalSize(14)
                            .setSubmitColor(0xFF666666)
                            .setContentTextSize(16)
                            .setTextColorCenter(0xFF333333)
                            .setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xff999999)
                            .setRangDate(minCalendar, maxCalendar)
                            .build();
                }
                // Pre-selects the current start in the reused picker; if the text fails to parse,
                // c stays at the current moment.
                if (!TextUtils.isEmpty(tv_start.getText().toString().trim())) {
                    Calendar c = Calendar.getInstance();
                    try {
                        c.setTime(dateFormat.parse(tv_start.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    startPicker.setDate(c);
                }
                startPicker.show();
                break;
            case R.id.tv_stop:
                hideKeyboard();
                if (stopPicker == null) {
                    stopPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            try {
                                Calendar startC = Calendar.getInstance();
                                // As with the start picker, an empty start text makes parsing
                                // throw, and the stop is then accepted unchecked.
                                startC.setTime(dateFormat.parse(tv_start.getText().toString()));
                                Calendar endC = Calendar.getInstance();
                                // The stop keeps the picker's time of day while the start text
                                // parses to midnight, so a stop on the same day as the start is
                                // never before it and is accepted.
                                endC.setTime(date);
                                if (endC.before(startC)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            }
                            catch (Exception e) {
                            }
                            String time = dateFormat.format(date);
                            stopTime = time;
                            tv_stop.setText(time);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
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
                            .setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xff999999)
                            .setRangDate(minCalendar, maxCalendar)
                            .build();
                }
                // Same pre-selection as for the start picker, using the current stop text.
                if (!TextUtils.isEmpty(tv_stop.getText().toString().trim())) {
                    Calendar c = Calendar.getInstance();
                    try {
                        c.setTime(dateFormat.parse(tv_stop.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    stopPicker.setDate(c);
                }
                stopPicker.show();
                break;
            case R.id.tv_add:
                // Checks run in the order name, budget, both days, et_youhui; the first empty one
                // shows its own toast and stops the submit. Only emptiness is tested, not the
                // numeric value.
                if (TextUtils.isEmpty(et_name.getText()
                        .toString())) {
                    UIUtils.showToastSafe("请输入活动名字！");
                    return;
                }
                if (TextUtils.isEmpty(et_budget.getText()
                        .toString())) {
                    UIUtils.showToastSafe("请输入活动金额!");
                    return;
                }
                // A missing day on either end blocks the submit, so the unchecked cases in the
                // picker listeners cannot reach the request with one end empty.
                if (TextUtils.isEmpty(tv_start.getText()
                        .toString()) || TextUtils.isEmpty(tv_stop.getText()
                        .toString())) {
                    UIUtils.showToastSafe("请设置活动时间！");
                    return;
                }
                if (TextUtils.isEmpty(et_youhui.getText()
                        .toString())) {
                    UIUtils.showToastSafe("请输入优惠金额!");
                    return;
                }

                submitAddNewJian();
                break;
        }
    }

    private void submitAddNewJian() {
        // Credentials are read again at submit time, so a value stored after initData ran is the
        // one that gets sent.
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        String url = HttpUrl.addXinKe;
        // Both days are sent as the yyyy-MM-dd text shown in tv_start and tv_stop, and the amounts
        // are sent as typed.
        HashMap<String, String> map = AddNewJianRequest.AddNewJianRequest(userName, password, url, et_name.getText().toString(), tv_start.getText().toString(), tv_stop.getText().toString(), et_budget.getText().toString(), et_youhui.getText().toString());
        // ADD_MARK comes back with every callback so requestCallBack can recognise this request.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallBack, ADD_MARK, this);
    }

    private BaseCallBack requestCallBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // On success the screen closes. On failure, password, JSON or network errors the form
            // stays open: OkhttpUtils shows the network, password and errmsg messages, and a
            // failure without errmsg or a malformed reply shows "添加失败！" here.
            if (mark == ADD_MARK) {
                UIUtils.showToastSafe("添加成功！");
                finish();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (mark == ADD_MARK && TextUtils.isEmpty(jsonObj.optString("errmsg"))) {
                UIUtils.showToastSafe("添加失败！");
            }
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (mark == ADD_MARK) {
                UIUtils.showToastSafe("添加失败！");
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    //隐藏键盘
    public void hideKeyboard() {
        // Each call hides the keyboard only for the window token of that field; calling it for all
        // three covers whichever field had focus.
        InputMethodManager imm = (InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        InputMethodManager imm1 = (InputMethodManager) et_budget.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.hideSoftInputFromWindow(et_budget.getWindowToken(), 0);
        InputMethodManager imm2 = (InputMethodManager) et_youhui.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm2.hideSoftInputFromWindow(et_youhui.getWindowToken(), 0);
    }
}
