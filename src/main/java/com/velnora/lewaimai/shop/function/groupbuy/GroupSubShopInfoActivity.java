/*
 * Form screen for creating a new group-buy branch shop or editing an existing one, chosen by the
 * "type" intent extra (1 creates, 2 edits a GroupSubShop passed as "info"). initData reads the
 * stored login and the mode, then initView binds the views and fills the form from subShop in edit
 * mode, or sets default hours and starts a one-shot location fix in create mode. The week dialog,
 * the three time pickers and the map screen each write both a visible text and a backing field
 * (selectedWeeks, the slot start and end strings, latitude and longitude). The toolbar save checks
 * the form and posts either a create or an edit request. The success callback for that request
 * toasts and closes the screen.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupSubShop;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.MarkShopLocationActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.TimeSelector;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 新建或者修改分店
 */
public class GroupSubShopInfoActivity extends BaseActivity implements TimeSelector.OnConfirmListener, AMapLocationListener {

    /**
     * Request marks passed to OkhttpUtils and handed back to requestCallback so it can tell which
     * request finished; requestSuccess handles MARK_EDIT and MARK_ADD.
     */
    private static final int MARK_DEFAULT = 1;
    private static final int MARK_EDIT = 2;
    private static final int MARK_ADD = 3;

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_lat)
    EditText et_lat;
    @BindView(R.id.tv_get_location)
    TextView tv_get_location;
    @BindView(R.id.et_long)
    EditText et_long;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_pass)
    EditText et_pass;
    @BindView(R.id.ll_week)
    LinearLayout ll_week;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.ll_time1)
    LinearLayout ll_time1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.ll_time2)
    LinearLayout ll_time2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.ll_time3)
    LinearLayout ll_time3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;

    @BindView(R.id.iv_status)
    ImageView iv_status;


    private SharedPreferences preferences;
    /**
     * 1 means create and 2 means edit; set from the intent in initData and read by initView and
     * save, where any value other than 1 takes the edit path.
     */
    private int shopType = 1;
    /**
     * Open or closed status, sent as "1" or "0"; toggled by iv_status and loaded from
     * subShop.status in edit mode.
     */
    private boolean enabled = true;

    private Dialog weekDialog;
    private View dialogView;
    private View commitView;
    private CheckBox allCheckBox;
    /**
     * Filled in Monday-to-Sunday order by initWeekDialog, so index i stands for day number i + 1
     * and matches weekNames[i].
     */
    private List<CheckBox> weekCheckBoxes = new ArrayList<CheckBox>();
    /**
     * Day numbers 1 to 7 sent to the server as JSON, e.g. Monday and Wednesday give [1,3]; rebuilt
     * from the checkboxes by updateWeekText.
     */
    private List<Integer> selectedWeeks = new ArrayList<>();
    private String[] weekNames = new String[]{"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
    private AlertDialog timePickerDialog;
    /**
     * One selector serves all three time slots; the slot number given to showDialog comes back as
     * type in confirm.
     */
    private TimeSelector timeSelector = new TimeSelector();


    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Last known coordinates, from the location fix or the map screen; also the map screen's
     * starting point, and 0 until either arrives.
     */
    private double latitude;
    private double longitude;

    /**
     * Stored login sent with every request; empty string when nothing is saved.
     */
    private String username;
    private String password;

    /**
     * Only set when shopType is 2; editShop sends its id.
     */
    private GroupSubShop subShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client; it stays null in edit mode, where initLocation
        // is not called.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    /**
     * Starts a high-accuracy location request with this activity as listener; onLocationChanged
     * fills the coordinate fields. Any exception during setup is caught and ignored, so no fix
     * arrives and the coordinates must come from the map screen.
     */
    private void initLocation() {
        try {
            //初始化client
            AMapLocationClient store_locationClient = new AMapLocationClient(this.getApplicationContext());
            locationClient = store_locationClient;
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
        }
    }

    /**
     * Checks the required fields in order and stops at the first empty one with a toast. Only time
     * slot 1 is required; slots 2 and 3 may stay empty. Account and password are checked only when
     * creating.
     */
    private void save() {
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            UIUtils.showToastSafe("请输入分店名称！");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString())) {
            UIUtils.showToastSafe("请输入客服电话！");
            return;
        }
        if (TextUtils.isEmpty(et_address.getText().toString())) {
            UIUtils.showToastSafe("请输入店铺地址！");
            return;
        }
        if (TextUtils.isEmpty(et_lat.getText().toString()) || TextUtils.isEmpty(et_long.getText().toString())) {
            UIUtils.showToastSafe("请设置店铺经纬度！");
            return;
        }
        // tv_week is filled only by updateWeekText, so this check needs at least one day ticked
        // and confirmed.
        if (TextUtils.isEmpty(tv_week.getText().toString())) {
            UIUtils.showToastSafe("请设置营业星期！");
            return;
        }
        if (TextUtils.isEmpty(tv_time1.getText().toString())) {
            UIUtils.showToastSafe("请设置营业时间段1");
            return;
        }
        if (shopType == 1) {
            if (TextUtils.isEmpty(et_account.getText().toString())) {
                UIUtils.showToastSafe("请输入登录账号！");
                return;
            }
            if (TextUtils.isEmpty(et_pass.getText().toString())) {
                UIUtils.showToastSafe("请输入登录密码！");
                return;
            }
            createShop();
        } else {
            editShop();
        }

    }

    /**
     * Sends the form with the selected days as JSON and the six slot time strings; slots never
     * picked go as the empty strings initView assigned.
     */
    private void createShop() {
        Gson gson = new Gson();
        HashMap<String, String> map = NormalRequest.CeateGroupSubShopRequest(username, password, HttpUrl.create_group_buy_shop,
                et_name.getText().toString(), et_phone.getText().toString(), et_address.getText().toString(), et_lat.getText().toString(), et_long.getText().toString(),
                gson.toJson(selectedWeeks), time1Start, time1End, time2Start, time2End, time3Start, time3End, enabled ? "1" : "0", et_account.getText().toString(), et_pass.getText().toString());
        // MARK_ADD comes back in requestCallback to pick the success message.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.create_group_buy_shop, requestCallback, MARK_ADD, this);
    }

    private void editShop() {
        Gson gson = new Gson();
        // Same fields as createShop plus the existing shop id, without account and password.
        HashMap<String, String> map = NormalRequest.EditGroupSubShopRequest(username, password, HttpUrl.edit_group_buy_shop,
                subShop.id, et_name.getText().toString(), et_phone.getText().toString(), et_address.getText().toString(), et_lat.getText().toString(), et_long.getText().toString(),
                gson.toJson(selectedWeeks), time1Start, time1End, time2Start, time2End, time3Start, time3End, enabled ? "1" : "0");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.edit_group_buy_shop, requestCallback, MARK_EDIT, this);
    }

    /**
     * Inflates the week dialog and collects its seven day checkboxes. A second call would append
     * another seven to weekCheckBoxes, which showWeekDialog avoids by checking dialogView first.
     */
    private void initWeekDialog() {
        dialogView = View.inflate(this, R.layout.select_time_dialog, null);
        commitView = dialogView.findViewById(R.id.tv_commit);
        // The confirm button reaches onClick's tv_commit case, which closes the dialog and applies
        // the ticked days.
        commitView.setOnClickListener(this);

        allCheckBox = (CheckBox) dialogView.findViewById(R.id.cb_all);
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_mon));
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_tues));
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_wednesday));
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_thursday));
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_friday));
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_saturday));
        weekCheckBoxes.add((CheckBox) dialogView.findViewById(R.id.cb_sunday));

        // The "all" box forces every day box to its own state, so unticking it clears all days as
        // well.
        allCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                for (int i = 0; i < weekCheckBoxes.size(); i++) {
                    weekCheckBoxes.get(i).setChecked(checked);

                }
            }
        });
    }

    /**
     * Rebuilds selectedWeeks and the label from the current checkboxes. E.g. Monday and Wednesday
     * ticked give [1, 3] and "星期一星期三", with no separator between the names.
     */
    private void updateWeekText() {

        selectedWeeks.clear();
        StringBuffer allSelectWeek = new StringBuffer();

        for (int i = 0; i < weekCheckBoxes.size(); i++) {
            if (weekCheckBoxes.get(i).isChecked()) {
                // Day numbers are 1-based: index 0 (Monday) becomes 1.
                selectedWeeks.add(i + 1);
                allSelectWeek.append(weekNames[i]);
            }
        }

        tv_week.setText(allSelectWeek.toString().trim());
    }

    private String time1Start;
    private String time1End;
    private String time2Start;
    private String time2End;
    private String time3Start;
    private String time3End;

    @Override
    @OnClick({R.id.tv_get_location, R.id.ll_week, R.id.ll_time1, R.id.ll_time2, R.id.ll_time3, R.id.iv_status})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_get_location:
                intent = new Intent(this, MarkShopLocationActivity.class);
                intent.putExtra("mLatitude", latitude);
                intent.putExtra("mLongitude", longitude);
                intent.putExtra("isAddShop", true);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_week:
                showWeekDialog();
                break;
            case R.id.ll_time1:
                // Opens the picker for slot 1, preset to the shown range or to 00:00-00:00 when
                // empty; the chosen times arrive in confirm with type 1.
                timePickerDialog = timeSelector.showDialog(this, 1);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_time1.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_time1.getText().toString().trim());
                } else {
                    timeSelector.setCurrentTime("00:00-00:00");
                }
                break;
            case R.id.ll_time2:
                timePickerDialog = timeSelector.showDialog(this, 2);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_time2.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_time2.getText().toString().trim());
                } else {
                    timeSelector.setCurrentTime("00:00-00:00");
                }
                break;
            case R.id.ll_time3:
                timePickerDialog = timeSelector.showDialog(this, 3);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_time3.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_time3.getText().toString().trim());
                } else {
                    timeSelector.setCurrentTime("00:00-00:00");
                }
                break;
            case R.id.iv_status:
                // Flips enabled and swaps the switch image; the value is only sent on save.
                if (enabled) {
                    enabled = false;
                    iv_status.setImageResource(R.mipmap.message_switch_n);
                } else {
                    enabled = true;
                    iv_status.setImageResource(R.mipmap.message_switch_s);
                }
                break;

            case R.id.tv_commit:
                // Only this button copies the ticked boxes into selectedWeeks and tv_week.
                weekDialog.dismiss();
                updateWeekText();
                break;
        }
    }


    /**
     * Builds the bottom dialog on first use and reuses it afterwards, so ticked boxes persist
     * between openings.
     */
    private void showWeekDialog() {
        if (weekDialog == null) {
            if (dialogView == null) {
                initWeekDialog();
            }
            weekDialog = DialogUtils.BottonDialog(this, dialogView);
        }
        weekDialog.show();
    }

    @Override
    public void confirm(String string, String time, int type) {
        if (timePickerDialog.isShowing()) {
            timePickerDialog.cancel();
        }
        switch (type) {
            case 1:
                time1Start = string;
                time1End = time;
                tv_time1.setText(string + "-" + time);
                break;
            case 2:
                time2Start = string;
                time2End = time;
                tv_time2.setText(string + "-" + time);
                break;
            case 3:
                time3Start = string;
                time3End = time;
                tv_time3.setText(string + "-" + time);
                break;
        }

    }

    @Override
    public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        shopType = getIntent().getIntExtra("type", 1);
        if (shopType == 2) {
            subShop = (GroupSubShop) getIntent().getSerializableExtra("info");
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_sub_shop_info);
        ButterKnife.bind(this);
        if (shopType == 1) {
            toolbar.setTitleText("新建分店");
            ll_1.setVisibility(View.VISIBLE);
            initLocation();
        } else {
            toolbar.setTitleText("修改");
            ll_1.setVisibility(View.GONE);
        }
        toolbar.setMenuText("保存");
        toolbar.setMenuTextColorN(0xFF4CAF50);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                save();
            }
        });

        // Called here so the week checkboxes exist before edit mode ticks them below.
        initWeekDialog();

        if (shopType == 2) {
            // coordinate_y is shown as longitude and coordinate_x as latitude.
            et_long.setText(subShop.coordinate_y);
            et_lat.setText(subShop.coordinate_x);
            et_name.setText(subShop.name);
            et_phone.setText(subShop.service_phone);
            et_address.setText(subShop.address);
            tv_time1.setText(subShop.shop_start_time + "-" + subShop.shop_stop_time);
            tv_time2.setText(subShop.shop_start_time_2 + "-" + subShop.shop_stop_time_2);
            tv_time3.setText(subShop.shop_start_time_3 + "-" + subShop.shop_stop_time_3);
            // The backing fields are set too, because save sends these values rather than the
            // label text.
            time1Start = subShop.shop_start_time;
            time2Start = subShop.shop_start_time_2;
            time3Start = subShop.shop_start_time_3;
            time1End = subShop.shop_stop_time;
            time2End = subShop.shop_stop_time_2;
            time3End = subShop.shop_stop_time_3;

            if (subShop.status.equals("1")) {
                enabled = true;
                iv_status.setImageResource(R.mipmap.message_switch_s);
            } else {
                enabled = false;
                iv_status.setImageResource(R.mipmap.message_switch_n);
            }

            // Stored days are a comma list such as "1,3", and each entry is parsed as an int.
            if (TextUtils.isEmpty(subShop.weeks)) {

            } else {
                String[] allWeeks = subShop.weeks.split(",");
                if (allWeeks.length > 0) {
                    selectedWeeks.clear();
                    for (int i = 0; i < allWeeks.length; i++) {
                        selectedWeeks.add(Integer.parseInt(allWeeks[i]));
                    }
                    for (int i = 0; i < selectedWeeks.size(); i++) {
                        // Only days up to 7 tick a box; updateWeekText then rebuilds selectedWeeks
                        // from the boxes, so any other values are dropped.
                        if (selectedWeeks.get(i) <= 7) {
                            weekCheckBoxes.get(selectedWeeks.get(i) - 1).setChecked(true);
                        }
                    }
                    updateWeekText();
                }
            }
        } else {
            // 新建分店时的默认营业时间
            tv_time1.setText("00:00-00:00");
            time1Start = "00:00";
            time1End = "00:00";

            time2Start = "";
            time2End = "";

            time3Start = "";
            time3End = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 1) {
                    latitude = data.getDoubleExtra("latitude", 0);
                    longitude = data.getDoubleExtra("longitude", 0);

                    DecimalFormat decimalFormat = new DecimalFormat("#.000000");
                    et_lat.setText(decimalFormat.format(latitude));
                    et_long.setText(decimalFormat.format(longitude));
                }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                DecimalFormat decimalFormat = new DecimalFormat("#.000000");
                et_lat.setText(decimalFormat.format(latitude));
                et_long.setText(decimalFormat.format(longitude));
                locationClient.stopLocation();

            } else {
                Log.e("AmapError", "定位失败");

            }
        }
    }

    /**
     * Only success is acted on: for either mark it toasts and closes the screen. Errors and
     * failures leave the form open with its input.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object jsonObj, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {

                case MARK_EDIT:
                    UIUtils.showToastSafe("修改成功！");
                    finish();
                    break;
                case MARK_ADD:
                    UIUtils.showToastSafe("添加成功！");
                    finish();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();

        }

        @Override
        public void requestPassWordError(int mark) {

        }
    };

}
