/*
 * Lets the user pick a start time, an end time and an errand category, checks the choice, and
 * opens ErrandOrderStaResultActivity with the range and category. initData reads the saved
 * credentials, works out the default times and starts the category request. initView binds the
 * views, shows those defaults and puts a placeholder "all categories" entry with id "0" in
 * errandList. The network callback refills errandList with that placeholder plus the server rows.
 * The bottom-sheet selector shares errandList, selectedIndex and pendingIndex with onClick, which
 * either commits or drops the pending choice.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.GetErrandListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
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

public class ErrandOrderStaActivity extends BaseActivity {
    private static final int REQUEST_ERRAND_LIST = 1;
    private String username;
    private String password;
    private SharedPreferences prefs;
    private DateFormat dateFormat;
    private String currentDateTime;
    private String todayStart;
    /**
     * True makes both pickers show hour and minute, so the text views keep the "yyyy-MM-dd HH:mm"
     * form that onClick splits and the two range checks parse.
     */
    private Boolean showHourMinute = true;
    /**
     * Slot 0 holds the placeholder entry once initView or requestSuccess has filled the list; the
     * selector, selectedIndex and pendingIndex all index into this one instance.
     */
    private ArrayList<GetErrandListResponse.ErrandInfo> errandList;
    private SelectAdapter errandAdapter;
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
    @BindView(R.id.tv_errand_info)
    TextView tv_errand_info;
    @BindView(R.id.ll_select_errand)
    LinearLayout mLlSelectErrand;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    /**
     * Committed category position; 0 picks the placeholder, whose id "0" is what the result screen
     * gets by default.
     */
    private int selectedIndex = 0;
    /**
     * Position highlighted in the open selector; it stays -1 until the first dialog copies
     * selectedIndex into it, so no row is marked before then.
     */
    private int pendingIndex = -1;
    private Dialog dialog;

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed replies are handed to the shared account-freeze handling rather than shown
            // here.
            ActivityUtils.processingAccountFreeze(ErrandOrderStaActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object str, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen on top; this activity is not finished.
            startActivity(new Intent(ErrandOrderStaActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_ERRAND_LIST:
                    GetErrandListResponse response = new Gson().fromJson(jsonObj.toString(), GetErrandListResponse.class);
                    // Clearing and re-adding the placeholder keeps it at slot 0 and stops rows
                    // from doubling if the request completes more than once.
                    errandList.clear();
                    GetErrandListResponse.ErrandInfo errandInfo =new GetErrandListResponse().new ErrandInfo();
                    errandInfo.id="0";
                    errandInfo.title="全部分类";
                    errandList.add(errandInfo);
                    errandList.addAll(response.data.rows);
                    // The adapter exists only after the selector has been opened once; if it has,
                    // the list it shows is redrawn with the new rows.
                    if (errandAdapter != null) {
                        errandAdapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        errandList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The request goes out before any view is bound, and its result arrives later through the
        // callback.
        loadErrandList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat startFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Defaults run from midnight today to now, to the minute: opened at 14:07, start reads
        // "yyyy-MM-dd 00:00" and end reads "yyyy-MM-dd 14:07" for the same day.
        currentDateTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        todayStart = startFormat.format(new Date(System.currentTimeMillis()))+" 00:00";

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_order_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("跑腿订单");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Uses todayStart, currentDateTime and errandList, so initData must have run before this
        // method.
        tv_order_start_time.setText(todayStart);
        tv_order_end_time.setText(currentDateTime);
        errandList.clear();
        GetErrandListResponse.ErrandInfo errandInfo =new GetErrandListResponse().new ErrandInfo();
        errandInfo.id="0";
        errandInfo.title="全部分类";
        errandList.add(errandInfo);
        tv_errand_info.setText(errandList.get(selectedIndex).title);
    }

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and compares them as calendars; equal times count
     * as valid, so a zero-length range passes.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endCal = Calendar.getInstance();
        Calendar startCal = Calendar.getInstance();
        try {
            endCal.setTime(simpleDateFormat.parse(endTime));
            startCal.setTime(simpleDateFormat.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = endCal.compareTo(startCal);
        return (result >= 0);
    }

    /**
     * Counts whole days by truncating division of the millisecond gap, and the absolute value
     * makes argument order irrelevant. A gap of 30 days 23 hours gives 30 and passes; exactly 31
     * days gives 31 and fails.
     */
    private boolean isWithinMonthRange(String endTime, String startTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date endDate = null, startDate = null;
        try {
            endDate = sdf.parse(endTime);
            startDate = sdf.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long quot = endDate.getTime() - startDate.getTime();
        quot = quot / 1000 / 60 / 60 / 24;
        return (Math.abs(quot) < 31);
    }

    /**
     * 获取跑腿列表
     */
    public void loadErrandList() {
        // The mark REQUEST_ERRAND_LIST comes back in the callback and sends the reply to the
        // matching case in requestSuccess.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getErrandList);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getErrandList, callback, REQUEST_ERRAND_LIST, this);
    }

    /**
     * The four bound ids reach here through the view binding; tv_exit and tv_confirm reach it
     * because showErrandDialog sets this activity as their listener.
     */
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_errand, R.id.bt_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(this);
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);

                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(timepickerview, showHourMinute);
                wheelMain.screenHeight = screenInfo.getHeight();
                // 默认显示当前时间
                int year, month, day, hour, minute;

                // The picker opens on the time already shown. The text is split on the space, then
                // on '-' and ':', and the month is lowered by one because Calendar months start at
                // 0, so "03" becomes 2. Empty text falls back to the current time.
                String timeStr = tv_order_start_time.getText().toString();
                if (TextUtils.isEmpty(timeStr)) {
                    Calendar calendar = Calendar.getInstance();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    year = Integer.parseInt(timeStr.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(timeStr.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(timeStr.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(timeStr.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(timeStr.split(" ")[1].split(":")[1]);
                }

                // 设置显示时间，默认为当前系统时间
                if (showHourMinute) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }
                // The dialog is shown before its window gets the picker layout, so the two buttons
                // are looked up on that window and not on the inflated view.
                final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(timepickerview);
                Button timeCancel = (Button) window.findViewById(R.id.time_cancel);
                Button timeEnsure = (Button) window.findViewById(R.id.time_ensure);

                timeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                    }
                });

                timeEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker's text replaces the shown start time; the statistics checks
                        // later parse it as "yyyy-MM-dd HH:mm".
                        tv_order_start_time.setText(wheelMain.getTime());
                        alertDialog.cancel();

                    }
                });
                break;
            // Same flow as the start picker, but it reads and writes the end-time view.
            case R.id.ll_order_end_time:
                LayoutInflater mInflater = LayoutInflater.from(this);
                final View view = mInflater.inflate(R.layout.timepicker, null);

                ScreenInfo mscreenInfo = new ScreenInfo(this);
                final WheelMain wheelMainend = new WheelMain(view, showHourMinute);
                wheelMainend.screenHeight = mscreenInfo.getHeight();
                // 默认显示当前时间
                int endyear, endmonth, endday, endhour, endminute;

                String endTime = tv_order_end_time.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    Calendar endCalendar = Calendar.getInstance();
                    endyear = endCalendar.get(Calendar.YEAR);
                    endmonth = endCalendar.get(Calendar.MONTH);
                    endday = endCalendar.get(Calendar.DAY_OF_MONTH);
                    endhour = endCalendar.get(Calendar.HOUR_OF_DAY);
                    endminute = endCalendar.get(Calendar.MINUTE);
                } else {
                    endyear = Integer.parseInt(endTime.split(" ")[0].split("-")[0]);
                    endmonth = Integer.parseInt(endTime.split(" ")[0].split("-")[1]) - 1;
                    endday = Integer.parseInt(endTime.split(" ")[0].split("-")[2]);
                    endhour = Integer.parseInt(endTime.split(" ")[1].split(":")[0]);
                    endminute = Integer.parseInt(endTime.split(" ")[1].split(":")[1]);
                }

                // 设置显示时间，默认为当前系统时间
                if (showHourMinute) {
                    wheelMainend.initDateTimePicker(endyear, endmonth, endday, endhour, endminute);
                } else {
                    wheelMainend.initDatePicker(endyear, endmonth, endday);
                }
                final AlertDialog endalertDialog = new AlertDialog.Builder(this).create();
                endalertDialog.show();
                Window endwindow = endalertDialog.getWindow();
                endwindow.setContentView(view);
                Button endtimeCancel = (Button) endwindow.findViewById(R.id.time_cancel);
                Button endtimeEnsure = (Button) endwindow.findViewById(R.id.time_ensure);

                endtimeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endalertDialog.cancel();
                    }
                });

                endtimeEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMainend.getTime());
                        endalertDialog.cancel();
                    }
                });
                break;
            case R.id.ll_select_errand:
                // After initView the list holds at least the placeholder, so the selector opens
                // even before the server reply.
                if (errandList != null && errandList.size() > 0) {
                    showErrandDialog();
                }
                break;
            case R.id.bt_statistics:
                // Empty fields are checked first, then order, then span; the first check that
                // fails shows a toast and returns without starting the result screen.
                if(TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if(TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                if(TextUtils.isEmpty(tv_errand_info.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择跑腿分类");
                    return;
                }
                if(!isEndAfterStart(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                if (!isWithinMonthRange(tv_order_end_time.getText().toString().trim(),tv_order_start_time.getText().toString().trim())){
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(ErrandOrderStaActivity.this, ErrandOrderStaResultActivity.class);
                // Seconds are appended so the range covers the whole end minute: a start of "…
                // 00:00" becomes "… 00:00:00" and an end of "… 18:30" becomes "… 18:30:59".
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");
                // Id and title come from the committed position, so a pending pick that was never
                // confirmed has no effect.
                intent.putExtra("errandId", errandList.get(selectedIndex).id);
                intent.putExtra("errandTitle", errandList.get(selectedIndex).title);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                dialog.cancel();
                break;
            // Confirm copies the pending pick into selectedIndex; exit leaves selectedIndex alone,
            // and the next open resets pendingIndex from it.
            case R.id.tv_confirm:
                dialog.cancel();
                selectedIndex = pendingIndex;
                tv_errand_info.setText(errandList.get(selectedIndex).title);
                break;
            default:
                break;
        }
    }

    /**
     * 选择跑腿
     */
    public void showErrandDialog() {
        // Returns early while a selector is already on screen, so taps cannot stack dialogs.
        if (dialog != null && dialog.isShowing()) return;
        pendingIndex = selectedIndex;
        View view = View.inflate(ErrandOrderStaActivity.this, R.layout.dialog_select_errand, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_shop);

        TextView exit = (TextView) view.findViewById(R.id.tv_exit);
        exit.setOnClickListener(this);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);
        // The adapter wraps the same errandList instance, and storing it in errandAdapter lets a
        // later server reply refresh this open list.
        final SelectAdapter selectAdapter = new SelectAdapter(errandList);
        listView.setAdapter(selectAdapter);
        errandAdapter = selectAdapter;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Visible rows are recoloured at once, then notifyDataSetChanged redraws them
                // through getView, which marks only the row whose position equals pendingIndex.
                pendingIndex = position;
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ShopListHolder holder = (ShopListHolder) listView.getChildAt(i).getTag();
                    if (i == pendingIndex) {
                        holder.stateView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.stateView.setBackgroundResource(R.mipmap.select);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        dialog = DialogUtils.BottonDialog(ErrandOrderStaActivity.this, view);
        dialog.show();
    }

    /**
     * Row adapter for the selector; each row shows an entry's title and a selected or unselected
     * icon chosen by pendingIndex.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetErrandListResponse.ErrandInfo> list;

        public SelectAdapter(ArrayList<GetErrandListResponse.ErrandInfo> datas) {
            super(datas);
            this.list = datas;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetErrandListResponse.ErrandInfo errandInfo = list.get(position);
            ShopListHolder holder;
            View view;
            // A new row is inflated only when there is no recycled view; a recycled view's holder
            // comes back from its tag, so the findViewById lookups run once per row view.
            if (convertView == null) {
                holder = new ShopListHolder();
                view = View.inflate(ErrandOrderStaActivity.this, R.layout.item_select_shop, null);
                holder.titleView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);

                view.setTag(holder);

            } else {
                holder = (ShopListHolder) convertView.getTag();
                view = convertView;
            }

            holder.titleView.setText(errandInfo.title);
            // The icon is set on every call because recycled rows still carry the last state they
            // showed.
            if (position == pendingIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return view;
        }
    }

    /**
     * Caches one row's title and state views; the item click handler also reads it back from each
     * child's tag.
     */
    public class ShopListHolder {
        TextView titleView;
        ImageView stateView;
    }
}
