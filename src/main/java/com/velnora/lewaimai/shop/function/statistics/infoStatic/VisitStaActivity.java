/*
 * Lets the user pick a start time, an end time and an area for an information-visit statistics
 * report, then opens VisitStaResultActivity with those choices. initData sets the default range
 * and requests the area list. The area callback fills areaInfos with an all-area entry (id "-1")
 * followed by the server's areas. initView shows the default range from today's midnight to the
 * current minute. One onClick handles the time rows, the area row, the statistics button and the
 * two buttons inside the area dialog. The dialog edits pendingIndex, and only confirm copies it
 * into selectedIndex.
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

public class VisitStaActivity extends BaseActivity {

    /**
     * Request mark passed to the HTTP call and checked in areaCallBack, so only area responses are
     * parsed there.
     */
    private static final int REQUEST_AREA_INFO = 1;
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
    @BindView(R.id.tv_shop_info)
    TextView tv_shop_info;
    @BindView(R.id.ll_select_area)
    LinearLayout mLlSelectShop;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private DateFormat dateFormat;
    private Dialog areaDialog;
    private String defaultStartTime;
    private String defaultEndTime;
    /**
     * Only read in this class, so both pickers are built with hour and minute wheels and the times
     * keep their HH:mm part.
     */
    private Boolean showTime = true;
    private GetAreaResponse.AreaInfo selectedArea;
    /**
     * Index into areaInfos of the confirmed area. 0 is the all-area entry the callback puts first,
     * so the default choice needs no extra handling.
     */
    private int selectedIndex = 0;
    /**
     * Row highlighted in the open area dialog. It is reset to selectedIndex each time the dialog
     * opens and copied back only on confirm, so closing the dialog another way leaves the choice
     * unchanged.
     */
    private int pendingIndex = -1;
    /**
     * The same list object is handed to each SelectAdapter, and the callback refills it in place.
     */
    private ArrayList<GetAreaResponse.AreaInfo> areaInfos;
    /**
     * Only the success path changes state. Network and JSON errors leave areaInfos as it was, and
     * an empty list makes the area row do nothing when tapped.
     */
    private BaseCallBack areaCallBack = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject result, int mark) {
            if (mark == REQUEST_AREA_INFO) {
                GetAreaResponse getAreaResponse = new Gson().fromJson(result.toString(), GetAreaResponse.class);
                // Cleared first so that a repeated request does not append a second copy of the
                // areas.
                areaInfos.clear();
                // The all-area entry goes in at index 0 before the server data. This keeps
                // selectedIndex 0 meaning all areas and matches the fallback extras in onClick.
                selectedArea = new GetAreaResponse().new AreaInfo();
                selectedArea.id = "-1";
                selectedArea.area_name = "全部区域";
                areaInfos.add(selectedArea);
                areaInfos.addAll(getAreaResponse.data);
            }
        }


        @Override
        public void requestFailed(JSONObject result, int mark) {
            ActivityUtils.processingAccountFreeze(VisitStaActivity.this, result);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {

        }

        @Override
        public void requstJsonError(Object result, int mark, Exception ex) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen, and this activity stays on the
            // back stack.
            startActivity(new Intent(VisitStaActivity.this, LoginActivity.class));
        }

    };

    /**
     * Returns true when endTime is at or after startTime, so equal times count as valid. Both strings must use
     * "yyyy-MM-dd HH:mm". On a parse failure the calendar that failed keeps the current time, and
     * the comparison runs anyway.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        boolean c = false;
        //格式一样
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        try {
            calendar1.setTime(format.parse(endTime));
            calendar2.setTime(format.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = calendar1.compareTo(calendar2);
        if (result >= 0) {
            c = true;
        } else {
            c = false;
        }
        return c;
    }

    /**
     * Returns true when the absolute gap between the two times, counted in whole days by integer
     * division, is under 31. Example: start at day D 00:00 and end at D+30 23:59 gives 30 days 23
     * h 59 min, which truncates to 30 and passes. End at D+31 00:00 gives 31 and is rejected.
     * Argument order does not matter because the difference is taken in either direction.
     */
    private boolean isRangeWithin31Days(String endTime, String startTime) {
        boolean result = false;

        //格式一样
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = format.parse(endTime);
            date2 = format.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }

        long time1 = date1.getTime();
        long time2 = date2.getTime();
        long diff;
        if (time1 < time2) {
            diff = time2 - time1;
        } else {
            diff = time1 - time2;
        }
        // 1000*60*60*24 = 86,400,000 ms per day, which fits in an int before it is widened for the
        // long division.
        long days = diff / (1000 * 60 * 60 * 24);
        if (days < 31) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Posts the token-based area request. The result arrives on areaCallBack under mark
     * REQUEST_AREA_INFO.
     */
    public void requestAreaInfo() {
        HashMap<String, String> params = NewNormalRequest.NormalRequest(SharedPreferencesUtil.getToken());
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getAreaInfo, areaCallBack, REQUEST_AREA_INFO,
                this);

    }//获取区域信息

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");

        // areaInfos must exist before requestAreaInfo, since the success callback clears and fills
        // it.
        areaInfos = new ArrayList<GetAreaResponse.AreaInfo>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        requestAreaInfo();

        // The default range runs from midnight today to the current minute, both in yyyy-MM-dd
        // HH:mm so that the later parsing and checks accept them. initView copies them into the
        // text views, so it relies on this having run.
        defaultEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_info_income_sta);

        // Binding must follow setContentView because the lookups search the window's decor view.
        ButterKnife.bind(this);
        mToolbar.setTitleText("信息访问量统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                VisitStaActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
        // Matches the name of the all-area entry that selectedIndex 0 refers to before any
        // confirm.
        tv_shop_info.setText("全部区域");

    }


    public void showAreaDialog() {
        // Returns early while the dialog is up, so repeated taps do not stack dialogs.
        if (areaDialog != null && areaDialog.isShowing()) {
            return;
        }

        // Starts the dialog on the confirmed choice so that its highlight matches the area row.
        pendingIndex = selectedIndex;

        View view = View.inflate(this, R.layout.dialog_select_shop, null);
        final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
        dialog_name.setText("选择区域");
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        // Both dialog buttons route to this activity's onClick, where the tv_exit and tv_confirm
        // cases handle them.
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        // A fresh adapter is built each time over the shared list. Its rows read pendingIndex to
        // pick the selected or unselected icon.
        final SelectAdapter adapter = new SelectAdapter(areaInfos);
        listView.setAdapter(adapter);
        /**
         * 设置选中的地址
         */

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the pending choice changes here. The confirmed area stays as it was until
                // tv_confirm.
                pendingIndex = position;
                //通知上次更改了状态
                for (int i = 0; i < listView.getChildCount(); i++) {
                    ShopListHolder holder = (ShopListHolder) listView.getChildAt(i).getTag();
                    if (i == pendingIndex) {
                        holder.stateView.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.stateView.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Keeping the dialog in areaDialog lets the early return and the confirm and exit cases
        // reach it.
        areaDialog = DialogUtils.BottonDialog(this, view);
        areaDialog.show();
    }

    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_area, R.id.bt_statistics})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_start_time:
                // The start and end cases build the same wheel picker and differ only in which
                // text view they read and write.
                View view1 = LayoutInflater.from(this).inflate(
                        R.layout.timepicker, null);

                ScreenInfo screenInfo1 = new ScreenInfo(this);
                final WheelMain wheelMain1 = new WheelMain(view1, showTime);
                wheelMain1.screenHeight = screenInfo1.getHeight();
                String time1 = tv_order_start_time.getText().toString();
                Calendar calendar1 = Calendar.getInstance();
                int year1,
                        month1,
                        day1,
                        hour1 = 0,
                        minute1 = 0;
                // An empty text falls back to the current date and time. Otherwise the text is
                // split on space, '-' and ':' and must hold all five parts, as yyyy-MM-dd HH:mm
                // does.
                if (TextUtils.isEmpty(time1)) {
                    year1 = calendar1.get(Calendar.YEAR);
                    month1 = calendar1.get(Calendar.MONTH);
                    day1 = calendar1.get(Calendar.DATE);
                    hour1 = calendar1.get(Calendar.HOUR_OF_DAY);
                    minute1 = calendar1.get(Calendar.MINUTE);
                } else {
                    year1 = Integer.parseInt(time1.split(" ")[0].split("-")[0]);
                    // Minus one because the picker takes Calendar-style months counted from 0,
                    // like the empty-text branch. A month field of "03" gives 2.
                    month1 = Integer.parseInt(time1.split(" ")[0].split("-")[1]) - 1;
                    day1 = Integer.parseInt(time1.split(" ")[0].split("-")[2]);
                    hour1 = Integer.parseInt(time1.split(" ")[1].split(":")[0]);
                    minute1 = Integer.parseInt(time1.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain1.initDateTimePicker(year1, month1, day1, hour1, minute1);
                } else {
                    wheelMain1.initDatePicker(year1, month1, day1);
                }

                final AlertDialog dialog1 = new AlertDialog.Builder(this).create();
                // The layout is set on the window after show(), so the content the AlertDialog
                // installs when it is first shown does not replace the picker.
                dialog1.show();
                Window window1 = dialog1.getWindow();
                window1.setContentView(view1);
                Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
                Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
                cancel1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog1.cancel();
                    }
                });
                ensure1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // The button checks later parse this text as yyyy-MM-dd HH:mm, so getTime
                        // must return that shape.
                        tv_order_start_time.setText(wheelMain1.getTime());
                        dialog1.cancel();
                    }
                });
                break;
            // Same steps as the start case, reading and writing the end-time text instead.
            case R.id.ll_order_end_time:
                View view2 = LayoutInflater.from(this).inflate(
                        R.layout.timepicker, null);

                ScreenInfo screenInfo2 = new ScreenInfo(this);
                final WheelMain wheelMain2 = new WheelMain(view2, showTime);
                wheelMain2.screenHeight = screenInfo2.getHeight();
                String time2 = tv_order_end_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                int year2,
                        month2,
                        day2,
                        hour2 = 0,
                        minute2 = 0;
                if (TextUtils.isEmpty(time2)) {
                    year2 = calendar2.get(Calendar.YEAR);
                    month2 = calendar2.get(Calendar.MONTH);
                    day2 = calendar2.get(Calendar.DATE);
                    hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                    minute2 = calendar2.get(Calendar.MINUTE);
                } else {
                    year2 = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain2.initDateTimePicker(year2, month2, day2, hour2, minute2);
                } else {
                    wheelMain2.initDatePicker(year2, month2, day2);
                }

                final AlertDialog dialog2 = new AlertDialog.Builder(this).create();
                dialog2.show();
                Window window2 = dialog2.getWindow();
                window2.setContentView(view2);
                Button cancel2 = (Button) window2.findViewById(R.id.time_cancel);
                Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
                cancel2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialog2.cancel();
                    }
                });
                ensure2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        dialog2.cancel();
                    }
                });
                break;
            case R.id.ll_select_area:
                // The dialog opens only after the area list has loaded. Before that, taps on the
                // row do nothing.
                if (areaInfos != null && areaInfos.size() > 0) {
                    showAreaDialog();
                }
                break;
            case R.id.bt_statistics:
                // The checks run in order, and each failure shows a toast and stops. The report
                // opens only with both times, an area name, an end not before the start and a span
                // under 31 days.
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

                // The end time goes first because isEndAfterStart(endTime, startTime) checks that endTime is at or
                // after startTime. Equal start and end times are accepted.
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }

                if (!isRangeWithin31Days(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent1 = new Intent(this, VisitStaResultActivity.class);
                // Seconds are added so the report covers whole minutes. Start gets :00 and end
                // gets :59, turning 08:00 to 09:30 into 08:00:00 to 09:30:59.
                intent1.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                intent1.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":" + "59");
                // With an empty list the all-area values are sent: the same id "-1" and name the
                // callback uses for its first entry.
                if (areaInfos.size() > 0) {
                    intent1.putExtra("areaId", areaInfos.get(selectedIndex).id);
                    intent1.putExtra("areaName", areaInfos.get(selectedIndex).area_name);
                } else {
                    intent1.putExtra("areaId", "-1");
                    intent1.putExtra("areaName", "全部区域");
                }

                startActivity(intent1);
                break;
            case R.id.tv_confirm:
                // Confirm commits the pending row. selectedIndex is updated and the area row shows
                // its name, which the statistics case later sends with its id.
                areaDialog.cancel();
                this.selectedIndex = pendingIndex;
                GetAreaResponse.AreaInfo sInfo = areaInfos.get(pendingIndex);

                tv_shop_info.setText(sInfo.area_name);
                break;
            case R.id.tv_exit:
                // Exit only closes the dialog. pendingIndex is reset from selectedIndex the next
                // time the dialog opens, so the discarded choice has no effect.
                areaDialog.cancel();
                break;
        }
    }

    /**
     * Holds the row views of one area item. It is stored as the row's tag so recycled rows skip
     * the lookups, and onItemClick also reads it from visible rows.
     */
    public class ShopListHolder {
        TextView nameView;
        ImageView stateView;
    }

    public class SelectAdapter extends MyBaseAdapter {

        /**
         * The same list object as areaInfos, so positions here index the areas used on confirm.
         */
        private ArrayList<GetAreaResponse.AreaInfo> areas;

        public SelectAdapter(ArrayList<GetAreaResponse.AreaInfo> data) {
            super(data);
            areas = data;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final GetAreaResponse.AreaInfo sInfo = areas.get(position);
            ShopListHolder holder;
            // A recycled row reuses its holder. Only a new row is inflated and tagged.
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(VisitStaActivity.this, R.layout.item_select_shop, null);

                holder.nameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.stateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }
            holder.nameView.setText(sInfo.area_name);
            // The icon follows pendingIndex, so redrawing after a tap moves the highlight to the
            // tapped row.
            if (position == pendingIndex) {
                holder.stateView.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateView.setBackgroundResource(R.mipmap.select);
            }
            return convertView;
        }
    }
}
