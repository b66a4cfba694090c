/*
 * Screen where the user picks a time range and an area, then opens FaTieStaResultActivity with
 * them as extras. initData reads preferences and sets the default range, from today's midnight to
 * the current minute. It also starts an asynchronous area request, whose callback rebuilds
 * areaList with an all-areas entry at index 0. onClick serves the four bound views and also the
 * exit and confirm buttons of the area dialog, because showAreaDialog registers the activity as
 * their listener. Two indices track the area: pendingAreaIndex follows taps inside the open
 * dialog, and selectedAreaIndex changes only on confirm and is what the result screen receives.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.shop.GetAreaResponse;
import com.velnora.lewaimai.shop.bean.user.NewNormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class FaTieStaActivity extends BaseActivity {
    /**
     * Mark sent with the area request and checked in requestSuccess, so only a response tagged 1
     * rebuilds areaList.
     */
    private static final int areaRequestMark = 1;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.ll_select_area)
    LinearLayout mLlSelectShop;
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;

    private String nowTime;
    private String todayStart;
    private SharedPreferences prefs;
    private String userName;
    private String password;
    private Dialog areaDialog;
    private ArrayList<GetAreaResponse.AreaInfo> areaList;
    private DateFormat dateFormat;
    /**
     * Chooses between the date-time picker and the date-only picker; it starts true and nothing in
     * this class reassigns it, so both pickers include hours and minutes.
     */
    private Boolean showTime = true;
    /**
     * Committed index into areaList; the starting value 0 points at the all-areas entry once the
     * list is loaded.
     */
    private int selectedAreaIndex = 0;
    /**
     * Area marked in the open dialog but not yet confirmed; -1 means nothing pending, and
     * showAreaDialog resets it to selectedAreaIndex each time it opens.
     */
    private int pendingAreaIndex = -1;
    private GetAreaResponse.AreaInfo allArea;
    /**
     * Handles the area list response: failures go to account-freeze handling or to the login
     * screen, while transport and JSON errors are ignored and leave areaList as it was.
     */
    private BaseCallBack areaCallBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(FaTieStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            FaTieStaActivity.this.startActivity(new Intent(FaTieStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == areaRequestMark) {
                GetAreaResponse areaResponse = new Gson().fromJson(jsonObj.toString(), GetAreaResponse.class);
                // Clearing first lets a repeated response replace the list instead of growing it.
                areaList.clear();
                // The first entry stands for all areas
                allArea = new GetAreaResponse().new AreaInfo();
                // The id -1 matches the fallback areaId sent from onClick when no list has
                // arrived, so both paths send the same extra.
                allArea.id = "-1";
                allArea.area_name = "全部区域";
                areaList.add(allArea);
                areaList.addAll(areaResponse.data);
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
        }

        @Override
        public void requstJsonError(Object jsonObj, int mark, Exception ex) {
        }
    };

    /**
     * Parses both strings as yyyy-MM-dd HH:mm and returns true when the end is equal to or later
     * than the start, so a zero-length range passes. If parsing fails, the message is printed and
     * that calendar keeps the current time from getInstance.
     */
    private boolean isEndNotBefore(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endCalendar = Calendar.getInstance();
        Calendar startCalendar = Calendar.getInstance();
        try {
            endCalendar.setTime(df.parse(endTime));
            startCalendar.setTime(df.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        return endCalendar.compareTo(startCalendar) >= 0;
    }

    /**
     * Counts whole days by integer division of the millisecond difference. A span of 30 days 23
     * hours 59 minutes gives 30 and passes, while exactly 31 days gives 31 and fails; abs makes
     * the argument order irrelevant.
     */
    private boolean isWithinThirtyOneDays(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null;
        Date startDate = null;
        try {
            endDate = df.parse(endTime);
            startDate = df.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = endDate.getTime() - startDate.getTime();
        long day = 24 * 60 * 60 * 1000;
        return Math.abs(diff / day) < 31;
    }

    /**
     * Builds the common request parameters from the stored request token and posts them to the
     * area endpoint; the reply reaches areaCallBack tagged with areaRequestMark.
     */
    public void requestAreaInfo() {
        HashMap<String, String> map = NewNormalRequest.NormalRequest(SharedPreferencesUtil.getRequestToken());
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getAreaInfo, areaCallBack, areaRequestMark, FaTieStaActivity.this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getAppPreferences();
        userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Created before requestAreaInfo, so the callback's clear and add calls have a list to
        // work on.
        areaList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        requestAreaInfo();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // nowTime keeps the current minute, while todayStart is today's date with the time forced
        // to 00:00.
        nowTime = sdf.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        todayStart = sdf1.format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_info_income_sta);
        // Binding must follow setContentView because the binding looks views up in the window's
        // decor view.
        ButterKnife.bind(this);
        mToolbar.setTitleText("发帖量统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                FaTieStaActivity.this.finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // These defaults come from initData, so initData must have run before this method. The
        // area label matches index 0, the all-areas entry.
        tv_order_start_time.setText(todayStart);
        tv_order_end_time.setText(nowTime);
        tv_shop_info.setText("全部区域");
    }


    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_area, R.id.bt_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                // Each time row opens its own picker dialog, seeded from the label text so the
                // wheels start at the value shown.
                View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(timepickerview, showTime);
                wheelMain.screenHeight = screenInfo.getHeight();
                String timeStr = tv_order_start_time.getText().toString();
                Calendar calendar;
                int year, month, day, hour, min;
                // An empty label falls back to the current time from Calendar.
                if (TextUtils.isEmpty(timeStr)) {
                    calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    min = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits the label as yyyy-MM-dd HH:mm. The month is lowered by one because
                    // Calendar months count from 0, so 03 becomes 2.
                    year = Integer.parseInt(timeStr.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(timeStr.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(timeStr.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(timeStr.split(" ")[1].split(":")[0]);
                    min = Integer.parseInt(timeStr.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, min);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                final AlertDialog timedialog = new AlertDialog.Builder(this).create();
                timedialog.show();
                Window window = timedialog.getWindow();
                window.setContentView(timepickerview);
                Button timecancel = (Button) window.findViewById(R.id.time_cancel);
                Button timeensure = (Button) window.findViewById(R.id.time_ensure);
                timecancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timedialog.cancel();
                    }
                });
                timeensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ensure button writes the picker's value back, and cancel leaves
                        // the label unchanged. The text written here is later parsed as yyyy-MM-dd
                        // HH:mm, both by the checks and by the next picker opening.
                        tv_order_start_time.setText(wheelMain.getTime());
                        timedialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                // Same flow as the start-time picker, but it reads and writes the end-time label.
                View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(this);
                final WheelMain wheelMain1 = new WheelMain(timepickerview1, showTime);
                wheelMain1.screenHeight = screenInfo1.getHeight();
                String timeStr1 = tv_order_end_time.getText().toString();
                Calendar calendar1;
                int year1, month1, day1, hour1, min1;
                if (TextUtils.isEmpty(timeStr1)) {
                    calendar1 = Calendar.getInstance();
                    year1 = calendar1.get(Calendar.YEAR);
                    month1 = calendar1.get(Calendar.MONTH);
                    day1 = calendar1.get(Calendar.DAY_OF_MONTH);
                    hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                    min1 = calendar1.get(Calendar.MINUTE);
                } else {
                    year1 = Integer.parseInt(timeStr1.split(" ")[0].split("-")[0]);
                    month1 = Integer.parseInt(timeStr1.split(" ")[0].split("-")[1]) - 1;
                    day1 = Integer.parseInt(timeStr1.split(" ")[0].split("-")[2]);
                    hour1 = Integer.parseInt(timeStr1.split(" ")[1].split(":")[0]);
                    min1 = Integer.parseInt(timeStr1.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain1.initDateTimePicker(year1, month1, day1, hour1, min1);
                } else {
                    wheelMain1.initDatePicker(year1, month1, day1);
                }
                final AlertDialog timedialog1 = new AlertDialog.Builder(this).create();
                timedialog1.show();
                Window window1 = timedialog1.getWindow();
                window1.setContentView(timepickerview1);
                Button timecancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button timeensure1 = (Button) window1.findViewById(R.id.time_ensure);
                timecancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timedialog1.cancel();
                    }
                });
                timeensure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain1.getTime());
                        timedialog1.cancel();
                    }
                });
                break;
            case R.id.ll_select_area:
                // The dialog opens only after the area response has filled areaList; before that,
                // taps do nothing.
                if (areaList != null && areaList.size() > 0) {
                    showAreaDialog();
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order and stop at the first failure with a toast: empty fields
                // first, then an end before the start, then a span of 31 or more whole days.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择区域");
                    return;
                }

                if (!isEndNotBefore(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                if (!isWithinThirtyOneDays(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(this, FaTieStaResultActivity.class);
                // Seconds are appended so the range covers whole minutes: a start of 08:00 becomes
                // 08:00:00 and an end of 17:30 becomes 17:30:59.
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                // Without a loaded list the request falls back to all areas, using the same id -1
                // and label that a loaded list holds at index 0.
                if (areaList.size() > 0) {
                    intent.putExtra("areaId", areaList.get(selectedAreaIndex).id);
                    intent.putExtra("areaName", areaList.get(selectedAreaIndex).area_name);
                } else {
                    intent.putExtra("areaId", "-1");
                    intent.putExtra("areaName", "全部区域");
                }
                startActivity(intent);
                break;
            // The exit and confirm cases are reached through the dialog buttons that
            // showAreaDialog wires to this listener, so areaDialog is set by then.
            case R.id.tv_exit:
                areaDialog.cancel();
                break;
            case R.id.tv_confirm:
                areaDialog.cancel();
                // Confirm commits the pending index to selectedAreaIndex and the label. Exit
                // discards it, and the next opening restarts from the committed index.
                if (pendingAreaIndex != -1) {
                    selectedAreaIndex = pendingAreaIndex;
                    tv_shop_info.setText(areaList.get(pendingAreaIndex).area_name);
                }
                break;
        }
    }

    public void showAreaDialog() {
        // A dialog already on screen is left as it is, so repeated taps do not stack dialogs.
        if (areaDialog != null) {
            if (areaDialog.isShowing()) {
                return;
            }
        }
        // Starting from the committed index makes the row marked in the list match the current
        // label.
        pendingAreaIndex = selectedAreaIndex;
        View dialogView = View.inflate(this, R.layout.dialog_select_shop, null);
        final ListView listView = dialogView.findViewById(R.id.lv_shop);
        TextView tv_dialog_name = dialogView.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("选择区域");
        TextView tv_exit = dialogView.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        final SelectAdapter adapter = new SelectAdapter(areaList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records the tapped row and marks it among the rows currently attached to the
                // ListView. notifyDataSetChanged then lets getView redraw every row against
                // pendingAreaIndex.
                pendingAreaIndex = position;
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ShopListHolder holder = (ShopListHolder) listView.getChildAt(i).getTag();
                    if (i == pendingAreaIndex) {
                        holder.stateView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.stateView.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        areaDialog = DialogUtils.BottonDialog(this, dialogView);
        areaDialog.show();
    }

    /**
     * Adapter over areaList that draws each area name with a selected or unselected icon, chosen
     * by comparing the row position with the activity's pendingAreaIndex.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetAreaResponse.AreaInfo> areas;

        public SelectAdapter(ArrayList<GetAreaResponse.AreaInfo> info) {
            super(info);
            areas = info;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetAreaResponse.AreaInfo info = areas.get(position);
            ShopListHolder holder;
            // Recycled rows reuse the holder stored as the view tag; new rows inflate the item
            // layout and store a fresh holder.
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(FaTieStaActivity.this, R.layout.item_select_shop, null);
                holder.nameView = convertView.findViewById(R.id.tv_shop_name);
                holder.stateView = convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }
            holder.nameView.setText(info.area_name);
            if (position == pendingAreaIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }

    /**
     * Holder kept as each list row's tag, so both getView and the item-click loop can reach the
     * row's name and state views.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
    }
}
