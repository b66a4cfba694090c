/*
 * Lets the user pick a start time, an end time and an area, checks the choice, and opens
 * IncomeStaResultActivity with it. initData sets default times and starts an area request. Its
 * callback fills areaList with a leading entry of id "-1", whose name matches the label initView
 * shows by default. Clicks reach onClick: the time rows open a wheel picker dialog that writes
 * back into the text views, and the area row opens a list dialog whose cancel and confirm buttons
 * also route to onClick. The statistics button validates the texts and passes them on. The dialog
 * and its adapter share pendingAreaIndex; selectedAreaIndex changes only on confirm.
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

/**
 * 信息收入统计
 */
public class InfoIncomeStaActivity extends BaseActivity {
    /**
     * Request mark passed to OkhttpUtils and echoed back to areaCallback, which parses the
     * response only when the mark matches.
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
    private DateFormat dateFormat;
    private String defaultEndTime;
    private String defaultStartTime;

    private SharedPreferences preferences;
    private String username;
    private String password;
    private ArrayList<GetAreaResponse.AreaInfo> areaList;
    private Dialog areaDialog;
    private GetAreaResponse.AreaInfo selectedArea;

    /**
     * Passed to WheelMain and used to choose date-time or date-only setup; the text parsing in
     * onClick assumes the "yyyy-MM-dd HH:mm" form that goes with true.
     */
    private Boolean showHourMinute = true;  //选择时间是否 包含 时分

    private int selectedAreaIndex = 0; // 已选择的区域 索引
    /**
     * pendingAreaIndex is the row highlighted inside the open area dialog and is copied into
     * selectedAreaIndex only on confirm, so cancelling keeps the committed choice. It holds -1
     * until the dialog is first opened, and index 0 is the "-1" entry that areaCallback puts
     * first.
     */
    private int pendingAreaIndex = -1;

    /**
     * Parses both texts as "yyyy-MM-dd HH:mm" and returns true when the end is equal to or later
     * than the start, so identical times pass; an end of 09:59 against a start of 10:00 on the
     * same day gives false.
     */
    private boolean isEndTimeNotBefore(String endtime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar endTimeCalendar = Calendar.getInstance();
        Calendar startTimeCalendar = Calendar.getInstance();

        try {
            Date endTimeDate = df.parse(endtime);
            Date startTimeDate = df.parse(startTime);
            endTimeCalendar.setTime(endTimeDate);
            startTimeCalendar.setTime(startTimeDate);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        // compareTo is negative, zero or positive as the end is before, equal to or after the
        // start; only the sign matters here.
        int result = endTimeCalendar.compareTo(startTimeCalendar);
        return result >= 0;
    }

    /**
     * Returns whether the span is under 31 whole days. The millisecond difference is divided by
     * 86,400,000 with integer truncation and then made positive. A span of 30 days 23 hours gives
     * 30 and passes, while exactly 31 days gives 31 and fails. Because of the absolute value,
     * argument order does not change the result.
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
        long days = Math.abs(diff / (1000 * 60 * 60 * 24));
        return days < 31;
    }

    /**
     * Receives the area list response. Failures go to ActivityUtils.processingAccountFreeze, a
     * password error opens LoginActivity, and the two error hooks leave areaList as it was.
     */
    private BaseCallBack areaCallback = new BaseCallBack() {

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(InfoIncomeStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(InfoIncomeStaActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_AREA_INFO) {
                GetAreaResponse areaResponse = new Gson().fromJson(jsonObj.toString(), GetAreaResponse.class);
                // The list is rebuilt on each success: it is cleared, the entry with id "-1" is
                // put first, and the server areas are appended in response order. Server area k
                // therefore sits at index k+1; two server areas give a list of three.
                areaList.clear();
                // AreaInfo is an inner class and needs an enclosing GetAreaResponse instance,
                // hence the throwaway outer object.
                selectedArea = new GetAreaResponse().new AreaInfo();
                selectedArea.id = "-1";
                selectedArea.area_name = "全部区域";
                areaList.add(selectedArea);
                areaList.addAll(areaResponse.data);
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object data, int mark, Exception e) {
        }
    };

    //获取区域
    public void requestAreaList() {
        // The token from SharedPreferencesUtil is turned into request parameters by
        // NewNormalRequest; the result arrives in areaCallback under mark REQUEST_AREA_INFO.
        String areaToken = SharedPreferencesUtil.getToken();
        HashMap<String, String> params = NewNormalRequest.NormalRequest(areaToken);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getAreaInfo,
                areaCallback, REQUEST_AREA_INFO, this);
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // areaList must exist before requestAreaList runs, because the callback clears and fills
        // this same list object.
        areaList = new ArrayList<>();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        requestAreaList();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The defaults cover today so far: the end is the current minute and the start is today's
        // date at 00:00. Both use the "yyyy-MM-dd HH:mm" form that the picker parsing and the
        // checks expect.
        defaultEndTime = df.format(new Date(System.currentTimeMillis()));
        defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis())) + " 00:00" ;
    }

    @Override
    public void initView() {
        // initView reads defaultStartTime and defaultEndTime, which only initData sets, so
        // initData has to run first. ButterKnife.bind must follow setContentView, because it looks
        // views up in the window content.
        setContentView(R.layout.activity_info_income_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("信息收入统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                InfoIncomeStaActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        tv_order_start_time.setText(defaultStartTime);
        tv_order_end_time.setText(defaultEndTime);
        // The label starts on the name of the "-1" entry, matching the default selectedAreaIndex
        // of 0.
        tv_shop_info.setText("全部区域");
    }

    /**
     * Returns at once while the dialog is showing, so repeated taps don't stack dialogs. Otherwise
     * it seeds pendingAreaIndex from the committed index, so the current area opens highlighted.
     */
    public void showAreaDialog() {
        if (areaDialog!=null&&areaDialog.isShowing()){
            return;
        }
        pendingAreaIndex = selectedAreaIndex;
        View v = View.inflate(this, R.layout.dialog_select_shop,null);

        final ListView listView = (ListView) v.findViewById(R.id.lv_shop);
        TextView title = (TextView) v.findViewById(R.id.tv_dialog_name);
        title.setText("选择区域");

        TextView cancel = (TextView) v.findViewById(R.id.tv_exit);
        // Cancel and confirm use the activity as their listener; onClick handles them by the ids
        // tv_exit and tv_confirm, which reach areaDialog as created here.
        cancel.setOnClickListener(this);
        TextView confirm = (TextView) v.findViewById(R.id.tv_confirm);
        confirm.setOnClickListener(this);
        final SelectAdapter adapter = new SelectAdapter(areaList);
        listView.setAdapter( adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id) {
                // The tapped row only becomes pending. The loop updates the icons of the row views
                // currently attached to the ListView, and notifyDataSetChanged makes getView
                // redraw the rows from pendingAreaIndex.
                pendingAreaIndex = position;
                for (int i=0;i<listView.getChildCount();i++){
                    ShopListHolder shopListHolder = (ShopListHolder) listView.getChildAt(i).getTag();
                    if (i==pendingAreaIndex){
                        shopListHolder.stateIcon.setBackgroundResource(R.mipmap.selected);
                    }else{
                        shopListHolder.stateIcon.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // The reference is kept so the showing guard above and the tv_exit and tv_confirm cases
        // can reach the dialog.
        areaDialog = DialogUtils.BottonDialog( this,v);
        areaDialog.show();
    }

    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_area, R.id.bt_statistics})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_order_start_time:
                LayoutInflater timeInflater = LayoutInflater.from(this);
                final View timepickerview = timeInflater.inflate(R.layout.timepicker,null);
                ScreenInfo screenInfo = new ScreenInfo(InfoIncomeStaActivity.this);
                final WheelMain wheelMain = new WheelMain(timepickerview,showHourMinute);
                wheelMain.screenSize = screenInfo.getSize();
                // The current text seeds the picker; when it is empty, the current time is used
                // instead.
                String startTime = tv_order_start_time.getText().toString();
                Calendar cal = Calendar.getInstance();
                int year,month,day,hour,minute;
                if(TextUtils.isEmpty(startTime)){
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DATE);
                    hour = cal.get(Calendar.HOUR_OF_DAY);
                    minute = cal.get(Calendar.MINUTE);
                }else{
                    // The text is split at the space into date and time, then at "-" and ":".
                    // Calendar months count from 0, so a month field of 07 becomes 6.
                    year = Integer.parseInt(startTime
                            .split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(startTime
                            .split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(startTime
                            .split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(startTime
                            .split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(startTime
                            .split(" ")[1].split(":")[1]);
                }

                if (showHourMinute) {  //选择时间部分：是否包含xx时xx分
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }

                final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
                // The custom view is set on the window after show(), because AlertDialog installs
                // its own content when first shown and would replace an earlier setContentView.
                dialog.show();

                Window window = dialog.getWindow();
                window.setContentView(timepickerview);
                //取消按钮
                Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
                //确定按钮
                Button time_ensure = (Button) window.findViewById(R.id.time_ensure);
                time_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                time_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picked time is written straight into the text; order and span are
                        // checked only when the statistics button is pressed.
                        tv_order_start_time.setText(wheelMain.getTime());
                        dialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                LayoutInflater timeInflater2 = LayoutInflater.from(this);
                final View timepickerviews = timeInflater2.inflate(R.layout.timepicker,null);
                ScreenInfo screenInfos = new ScreenInfo(InfoIncomeStaActivity.this);
                final WheelMain wheelMains = new WheelMain(timepickerviews,showHourMinute);
                wheelMains.screenSize = screenInfos.getSize();
                // Same flow as the start-time case, reading from and writing to tv_order_end_time.
                String endTime = tv_order_end_time.getText().toString();
                Calendar cals = Calendar.getInstance();
                int years,months,days,hours,minutes;
                if(TextUtils.isEmpty(endTime)){
                    years = cals.get(Calendar.YEAR);
                    months = cals.get(Calendar.MONTH);
                    days = cals.get(Calendar.DATE);
                    hours = cals.get(Calendar.HOUR_OF_DAY);
                    minutes = cals.get(Calendar.MINUTE);
                }else{
                    years = Integer.parseInt(endTime
                            .split(" ")[0].split("-")[0]);
                    months = Integer.parseInt(endTime
                            .split(" ")[0].split("-")[1]) - 1;
                    days = Integer.parseInt(endTime
                            .split(" ")[0].split("-")[2]);
                    hours = Integer.parseInt(endTime
                            .split(" ")[1].split(":")[0]);
                    minutes = Integer.parseInt(endTime
                            .split(" ")[1].split(":")[1]);
                }

                if (showHourMinute) {  //选择时间部分：是否包含xx时xx分
                    wheelMains.initDateTimePicker(years, months, days, hours, minutes);
                } else {
                    wheelMains.initDatePicker(years, months, days);
                }

                final android.app.AlertDialog dialogs = new android.app.AlertDialog.Builder(this).create();
                dialogs.show();
                Window windows = dialogs.getWindow();
                windows.setContentView(timepickerviews);
                //取消按钮
                Button timeCancel = (Button) windows.findViewById(R.id.time_cancel);
                //确定按钮
                Button timeEnsure = (Button) windows.findViewById(R.id.time_ensure);
                timeCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogs.cancel();
                    }
                });
                timeEnsure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMains.getTime());
                        dialogs.cancel();
                    }
                });
                break;
            case R.id.ll_select_area:
                // The dialog opens only once the area request has filled the list; taps before
                // that are ignored.
                if(areaList!=null&&areaList.size()>0){
                    showAreaDialog();
                }
                break;
            case R.id.bt_statistics:
                //检查输入内容是否有效
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                //区域信息
                if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择区域");
                    return;
                }
                //验证起始时间是否正确
                boolean b = isEndTimeNotBefore(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim());
                if (!b) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                //验证起始时间是否超过31天
                if (!isWithinThirtyOneDays(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }
                Intent intent = new Intent(InfoIncomeStaActivity.this, IncomeStaResultActivity.class);
                // Seconds are appended so the range covers whole minutes: a start of 08:00 is sent
                // as 08:00:00 and an end of 17:30 as 17:30:59.
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim()+":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim()+":59");
                // Sends the committed area's id and name; with an empty list it sends the "-1" id
                // and the default label, the same values the leading entry carries.
                if (areaList.size()>0){
                    intent.putExtra("areaId",areaList.get(selectedAreaIndex).id);
                    intent.putExtra("areaName",areaList.get(selectedAreaIndex).area_name);
                }else{
                    intent.putExtra("areaId","-1");
                    intent.putExtra("areaName","全部区域");
                }
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                // Confirm closes the dialog and commits the pending row as the selected area,
                // showing its name as the label.
                areaDialog.cancel();
                if (pendingAreaIndex != -1) {
                    selectedAreaIndex = pendingAreaIndex;
                    tv_shop_info.setText(areaList.get(pendingAreaIndex).area_name);
                }
                break;
            case R.id.tv_exit:
                // Cancel closes without touching selectedAreaIndex, so the pending highlight is
                // discarded.
                areaDialog.cancel();
                break;
            default:
                break;
        }

    }

    /**
     * 区域的选择Dialog中listView的item中的holder
     */
    public class ShopListHolder {
        /**
         * Row view references are stored as the row view's tag and read back by the adapter when
         * recycling and by the item-click loop.
         */
        TextView shopName;
        ImageView stateIcon;
    }

    /**
     * areas is the same ArrayList object passed in, which showAreaDialog passes as areaList.
     */
    public class SelectAdapter extends MyBaseAdapter {
        private ArrayList<GetAreaResponse.AreaInfo> areas;

        public SelectAdapter(ArrayList<GetAreaResponse.AreaInfo> list) {
            super(list);
            this.areas = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetAreaResponse.AreaInfo areaInfo = areas.get(position);
            ShopListHolder viewholder;
            View v;
            // A row is inflated and tagged with a new holder only when there is no view to
            // recycle; otherwise the holder comes from the tag.
            if (convertView == null) {
                v = View.inflate(InfoIncomeStaActivity.this, R.layout.item_select_shop, null);
                viewholder = new ShopListHolder();
                viewholder.shopName = (TextView) v.findViewById(R.id.tv_shop_name);
                viewholder.stateIcon = (ImageView) v.findViewById(R.id.iv_select_state);
                v.setTag(viewholder);
            } else {
                v = convertView;
                viewholder = (ShopListHolder) v.getTag();
            }
            viewholder.shopName.setText(areaInfo.area_name);
            // The icon follows pendingAreaIndex, not selectedAreaIndex, so rows show the choice
            // made inside the open dialog.
            if (position == pendingAreaIndex){
                viewholder.stateIcon.setBackgroundResource(R.mipmap.selected);
            }else{
                viewholder.stateIcon.setBackgroundResource(R.mipmap.select);
            }
            return v;
        }
    }
}
