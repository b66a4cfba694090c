/*
 * Collects community-buy order search filters and hands them to the results screen. startSearch
 * reads the four text fields and the two time labels, checks the phone number and the time range,
 * then writes every filter into public static fields of COrderSearchActivity's companion
 * COrderSearchResultActivity before starting it. Those statics are the only channel between the
 * two screens. Each time row opens a dialog built around a WheelMain picker, and its confirm
 * button writes the chosen time back into the matching label. The reset button empties all six
 * inputs.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.JudgeDate;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class COrderSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_search_order_no)
    EditText et_search_order_no;
    @BindView(R.id.et_search_custom_id)
    EditText et_search_custom_id;
    @BindView(R.id.et_search_name)
    EditText et_search_name;
    @BindView(R.id.et_search_phone_num)
    EditText et_search_phone_num;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.select_order_start_time)
    LinearLayout select_order_start_time;
    @BindView(R.id.tv_order_stop_time)
    TextView tv_order_stop_time;
    @BindView(R.id.select_order_stop_time)
    LinearLayout select_order_stop_time;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.btn_search)
    Button mBtnSearch;
    private String username;
    private String password;

    private SharedPreferences prefs;

    /**
     * Recreated each time a time dialog opens. The confirm handlers read this field when tapped,
     * so they use the most recently built picker.
     */
    private WheelMain wheelMain;
    private Boolean timeMode; //true 年月日时分, false 年月日
    private DateFormat dateFormat;
    private String selectedTime;
    /**
     * year through minute are scratch values copied out of a Calendar to seed the picker. month
     * comes from Calendar.MONTH, so it is zero-based.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;

    /**
     * Returns true when the start is at or after the stop, so equal times count as an invalid
     * range. Both strings are parsed as yyyy-MM-dd HH:mm. For example, a start and a stop that
     * both end in 14:30 on the same day compare as 0, so the method returns true. If either string
     * fails to parse, the error is printed and that calendar keeps the current time it got from
     * Calendar.getInstance.
     */
    private boolean isStartAfterOrEqual(String startTime, String stopTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar cl_start = Calendar.getInstance();
        Calendar cl_end = Calendar.getInstance();
        try {
            cl_start.setTime(df.parse(startTime));
            cl_end.setTime(df.parse(stopTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = cl_start.compareTo(cl_end);
        if (result < 0) {
            return false; //小于
        } else {
            return true;
        }
    }

    public void startSearch() {
        // The phone value is stored in the shared field before it is checked, so a rejected number
        // stays there. An empty phone skips the check entirely.
        COrderSearchResultActivity.phoneNum = et_search_phone_num.getText().toString().trim();

        if (!TextUtils.isEmpty(et_search_phone_num.getText().toString().trim())) {
            boolean isPhone = StringUtils.isMobile(COrderSearchResultActivity.phoneNum);
            if (!isPhone) {
                UIUtils.showToastSafe("手机号输入有误！");
                return;
            }
        }
        COrderSearchResultActivity.customerName = et_search_name.getText().toString().trim();
        // The order check runs only when both times are set. A single bound is accepted as it is.
        if (!TextUtils.isEmpty(tv_order_stop_time.getText().toString().trim()) && !TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
            //下单截止时间不能小于下单开始时间
            boolean isAfterBefore = isStartAfterOrEqual(tv_order_start_time.getText().toString().trim(), tv_order_stop_time.getText().toString().trim());
            if (isAfterBefore) {
                UIUtils.showToastSafe("下单截止时间不能小于下单开始时间！");
                return;
            }
        }
        // The labels hold minutes only, so ":00" is appended to add seconds; for example, a label
        // ending in 14:30 becomes 14:30:00. An empty label becomes an empty string rather than
        // null.
        if (!TextUtils.isEmpty(tv_order_stop_time.getText().toString().trim())) {
            COrderSearchResultActivity.stopTime = tv_order_stop_time.getText().toString().trim() + ":00";
        } else {
            COrderSearchResultActivity.stopTime = "";
        }
        if (!TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
            COrderSearchResultActivity.startTime = tv_order_start_time.getText().toString().trim() + ":00";
        } else {
            COrderSearchResultActivity.startTime = "";
        }
        COrderSearchResultActivity.customId = et_search_custom_id.getText().toString().trim();
        COrderSearchResultActivity.orderNo = et_search_order_no.getText().toString().trim();
        // All filters must be written to the statics before this start, because the result screen
        // reads them when it sends its first request.
        Intent intent = new Intent(COrderSearchActivity.this, COrderSearchResultActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_corder_search);
        ButterKnife.bind(this);
        // initView sets timeMode to true and nothing shown changes it, so the pickers take the
        // date-and-time branch.
        timeMode = true;
        // Used only to parse existing label text back into a Calendar when a picker opens.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mToolbar.setTitleText("订单搜索");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
    }

    @Override
    @OnClick({R.id.select_order_start_time, R.id.select_order_stop_time, R.id.btn_reset, R.id.btn_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears all six inputs. The shared static filters are left as they are until the next
            // search.
            case R.id.btn_reset:
                et_search_custom_id.setText("");
                et_search_name.setText("");
                et_search_order_no.setText("");
                et_search_phone_num.setText("");
                tv_order_start_time.setText("");
                tv_order_stop_time.setText("");
                break;
            case R.id.btn_search:
                String custom_id = et_search_custom_id.getText().toString().trim();
                String custom_name = et_search_name.getText().toString().trim();
                String order_no = et_search_order_no.getText().toString().trim();
                String phone_num = et_search_phone_num.getText().toString().trim();
                // At least one of order number, customer id, name or phone must be filled. The two
                // time labels alone do not count.
                if (!TextUtils.isEmpty(custom_id) || !TextUtils.isEmpty(custom_name) || !TextUtils.isEmpty(order_no) || !TextUtils.isEmpty(phone_num)) {
                    startSearch();
                } else {
                    UIUtils.showToastSafe("以下信息至少填写一项，订单编号、顾客ID、姓名、电话");
                }
                break;
            case R.id.select_order_start_time:
                LayoutInflater inflaterDl2 = LayoutInflater.from(this);
                View layout2 = inflaterDl2.inflate(
                        R.layout.timepicker, null);
                ScreenInfo screenInfoDl2 = new ScreenInfo(this);
                // The picker wraps the inflated layout, and screenHeight is set from ScreenInfo
                // before the picker is initialised.
                wheelMain = new WheelMain(layout2, timeMode);
                wheelMain.screenHeight = screenInfoDl2.getHeight();

                selectedTime = tv_order_start_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                // When JudgeDate.isDate accepts the current label, the label is parsed with
                // dateFormat into the calendar. A ParseException is swallowed, so the calendar
                // keeps the current time and the picker opens on now.
                if (JudgeDate.isDate(selectedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar2.setTime(dateFormat.parse(selectedTime));
                    } catch (ParseException e) {
                    }
                }
                year = calendar2.get(Calendar.YEAR);
                month = calendar2.get(Calendar.MONTH);
                day = calendar2.get(Calendar.DATE);
                hour = calendar2.get(Calendar.HOUR_OF_DAY);
                minute = calendar2.get(Calendar.MINUTE);
                if (timeMode) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                // The window content is replaced after show(), so the dialog displays only the
                // picker layout. The buttons must therefore be looked up in that window
                // afterwards.
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setContentView(layout2);
                Button time_cancel = (Button) window2.findViewById(R.id.time_cancel);
                Button time_ensure = (Button) window2.findViewById(R.id.time_ensure);
                time_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog2.cancel();
                    }
                });
                time_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Writes the picker's formatted time into the start label, which
                        // startSearch later reads. Cancel closes the dialog without changing the
                        // label.
                        tv_order_start_time.setText(wheelMain.getTime());
                        dialog2.cancel();
                    }
                });
                break;
            // Mirrors the start-time case, but seeds from the stop label and writes back to it.
            case R.id.select_order_stop_time:

                LayoutInflater.from(this);
                View layout = View.inflate(this, R.layout.timepicker, null);
                ScreenInfo screenInfoDl = new ScreenInfo(this);
                wheelMain = new WheelMain(layout, timeMode);
                wheelMain.screenHeight = screenInfoDl.getHeight();

                selectedTime = tv_order_stop_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                if (JudgeDate.isDate(selectedTime, "yy-MM-dd HH:mm")) {
                    try {
                        calendar.setTime(dateFormat.parse(selectedTime));
                    } catch (ParseException e) {
                    }
                }
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);
                hour = calendar.get(Calendar.HOUR_OF_DAY);
                minute = calendar.get(Calendar.MINUTE);
                if (timeMode) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(layout);
                Button time_cancel2 = (Button) window.findViewById(R.id.time_cancel);
                Button time_ensure2 = (Button) window.findViewById(R.id.time_ensure);
                time_cancel2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                time_ensure2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_order_stop_time.setText(wheelMain.getTime());
                        dialog.cancel();
                    }
                });
                break;
            default:
                break;
        }

    }

}
