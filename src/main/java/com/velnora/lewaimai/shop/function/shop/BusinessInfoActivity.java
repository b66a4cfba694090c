/*
 * Loads a shop's sales settings from the server, shows them as on/off switches, text fields and a
 * weekly schedule, and saves them back after checking the input. The load callback fills the
 * switch flags and rebuilds the schedule from the business_time JSON. The weekTimes list and the
 * child views of ll_week_info are kept parallel by index, and each group's time list is parallel
 * to its row views, so every add or delete changes both together. The start and end time listeners
 * write picked times back into weekTimes. While the gray overlay vGray is visible, every schedule
 * edit is blocked.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.BusinessInfo;
import com.velnora.lewaimai.shop.bean.shop.GetBusinessInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.SaveSalesInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.SelectWeekInfo;
import com.velnora.lewaimai.shop.bean.shop.TimeInfo;
import com.velnora.lewaimai.shop.bean.shop.WeekTimesInfo;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.TimeSelector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 营业信息设置
 */
public class BusinessInfoActivity extends BaseActivity implements TimeSelector.OnConfirmListener {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.et_wechat_hint)
    EditText et_wechat_hint;//微信点餐到达提示

    @BindView(R.id.et_shop_close_hint)
    EditText et_shop_close_hint;//休息关闭提示

    @BindView(R.id.iv_shop_state)
    ImageView iv_shop_state;//营业中手机端

    @BindView(R.id.iv_wechat_order)
    ImageView iv_wechat_order;//微信点餐有效时间

    @BindView(R.id.iv_merchant_deliver)
    ImageView iv_merchant_deliver;//商家自营配送

    @BindView(R.id.iv_oneself_fetch)
    ImageView iv_oneself_fetch;//自提

    @BindView(R.id.iv_order_limit)
    ImageView iv_order_limit;//订单限制

    @BindView(R.id.iv_whether_cancel_order)
    ImageView iv_whether_cancel_order;//是否开启限制取消接单

    @BindView(R.id.ll_limit)
    LinearLayout ll_limit;

    @BindView(R.id.et_order_limit)
    EditText et_order_limit;//单量限制数量

    @BindView(R.id.et_service_distance)
    EditText et_service_distance;//服务距离
    /**
     * Overlay that locks the schedule; its visibility is the lock flag read by the date rows, the
     * add and delete buttons and the start and end time listeners.
     */
    @BindView(R.id.view_activity_business_info_gray)
    View vGray;
    @BindView(R.id.iv_note_check)
    ImageView iv_note_check;

    @BindView(R.id.tv_business_week)
    TextView tv_business_week;

    @BindView(R.id.rl_business_week)
    LinearLayout rl_business_week;//星期选择

    @BindView(R.id.ll_week_info)
    LinearLayout ll_week_info;//星期动态添加

    @BindView(R.id.tv_add_week)
    TextView tv_add_week;//添加星期

    private SharedPreferences preferences;
    private String username;
    private String password;
    private Gson gson;

    /**
     * Each flag mirrors one switch image: true shows btn_on and is saved as "1", false shows
     * btn_off and is saved as "0".
     */
    private boolean shopOpen = false;
    private boolean wechatOrderValid = false;
    private boolean merchantDeliver = false;
    private boolean selfTake = false;
    private boolean orderLimited = false;
    private boolean cancelOrderLimited = false;
    private boolean noteChecked = false;

    private String shopId;

    /**
     * Request marks passed to OkhttpUtils and handed back to the callback, so one callback can
     * tell the load reply from the save reply.
     */
    private static final int REQUEST_LOAD = 1;
    private static final int REQUEST_SAVE = 2;

    /**
     * Shared by requestShopInfo and saveBusinessInfo; the mark decides whether the reply fills the
     * form or ends the screen.
     */
    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_LOAD:
                    GetBusinessInfoResponse infoResponse = gson.fromJson(jsonObj
                            .toString(), GetBusinessInfoResponse.class);
                    // With delivery_mode "1" and role 1, 8 or 9 the schedule is locked (overlay
                    // and note shown, week controls disabled), except role "1" with
                    // is_business_hours "2"; every other case unlocks it.
                    if ("1".equals(infoResponse.data.delivery_mode)) {
                        if ("1".equals(roleType) || "8".equals(roleType) || "9".equals(roleType)) {
                            if (!TextUtils.isEmpty(infoResponse.data.is_business_hours)) {
                                if ("1".equals(roleType) && infoResponse.data.is_business_hours.equals("2")) {
                                    vGray.setVisibility(View.GONE);
                                    tvDoc.setVisibility(View.GONE);
                                    tv_add_week.setEnabled(true);
                                    rl_business_week.setEnabled(true);
                                } else {
                                    vGray.setVisibility(View.VISIBLE);
                                    tvDoc.setVisibility(View.VISIBLE);
                                    tv_add_week.setEnabled(false);
                                    rl_business_week.setEnabled(false);
                                }
                            } else {
                                vGray.setVisibility(View.VISIBLE);
                                tvDoc.setVisibility(View.VISIBLE);
                                tv_add_week.setEnabled(false);
                                rl_business_week.setEnabled(false);
                            }
                        } else {
                            vGray.setVisibility(View.GONE);
                            tvDoc.setVisibility(View.GONE);
                            tv_add_week.setEnabled(true);
                            rl_business_week.setEnabled(true);
                        }
                    } else {
                        vGray.setVisibility(View.GONE);
                        tvDoc.setVisibility(View.GONE);
                        tv_add_week.setEnabled(true);
                        rl_business_week.setEnabled(true);
                    }
                    // Server "0" maps to the off state because the setters take the current state
                    // and invert it; for example shopstatus "0" calls setShopOpen(true), which
                    // leaves shopOpen false and shows btn_off. These fields are compared with
                    // equals on the field itself, so they must be present in the reply.
                    if (infoResponse.data.shopstatus.equals("0")) {
                        setShopOpen(true);
                    } else {
                        setShopOpen(false);
                    }
                    et_shop_close_hint.setText(infoResponse.data.closeinfo);
                    if (infoResponse.data.ordervalid.equals("0")) {
                        setWechatOrderValid(true);
                    } else {
                        setWechatOrderValid(false);
                    }
                    et_wechat_hint.setText(infoResponse.data.ordervalid_remind);
                    if (infoResponse.data.is_merchant_deliver.equals("0")) {
                        setMerchantDeliver(true);
                    } else {
                        setMerchantDeliver(false);
                    }
                    if (infoResponse.data.open_selftake.equals("0")) {
                        setSelfTake(true);
                    } else {
                        setSelfTake(false);
                    }
                    if (infoResponse.data.open_limitcancelorder.equals("0")) {
                        setCancelOrderLimit(true);
                    } else {
                        setCancelOrderLimit(false);
                    }
                    if (infoResponse.data.auth_type.equals("0")) {
                        setAuthType(true);
                    } else {
                        setAuthType(false);
                    }
                    // An empty is_day_order_limit is treated as no limit and leaves the count
                    // field untouched; "1" turns the limit on and shows ll_limit with the stored
                    // count.
                    if (TextUtils.isEmpty(infoResponse.data.is_day_order_limit)) {
                        setOrderLimit(true);
                    } else {
                        if (infoResponse.data.is_day_order_limit.equals("1")) {
                            setOrderLimit(false);
                            et_order_limit.setText(infoResponse.data.day_order_limit_num);
                        } else {
                            setOrderLimit(true);
                            et_order_limit.setText(infoResponse.data.day_order_limit_num);
                        }
                    }
                    et_service_distance.setText(infoResponse.data.delivery_radius);

                    // The loaded schedule replaces the old one, and refreshWeekViews then rebuilds
                    // one row per entry, so the list and the rows start out parallel.
                    weekTimes.clear();
                    if (!TextUtils.isEmpty(infoResponse.data.business_time)) {
                        weekTimes.addAll((ArrayList<WeekTimesInfo>) new Gson().fromJson(infoResponse.data.business_time, new TypeToken<ArrayList<WeekTimesInfo>>() {
                        }.getType()));
                    }
                    refreshWeekViews();
                    break;
                case REQUEST_SAVE:
                    UIUtils.showToastSafe("设置成功");
                    // Sets a shared-preferences flag that other screens can read to know the shop
                    // info changed, then closes this screen.
                    preferences.edit().putBoolean("isShouldRefeshShopInfo", true).apply();
                    finish();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Server-side failures go to ActivityUtils, which receives the reply JSON.
            ActivityUtils.processingAccountFreeze(BusinessInfoActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen; this screen stays on the back stack.
            Intent intent = new Intent(BusinessInfoActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    private View timeCommitView;
    private CheckBox selectAllBox;
    /**
     * Filled by initTimeDialog in order Monday to Sunday, so index j stands for weekday j + 1.
     */
    private List<CheckBox> weekCheckBoxes = new ArrayList<>();
    /**
     * Weekday numbers 1 to 7 picked in the time dialog, rebuilt on each commit by
     * updateSelectedWeeks.
     */
    private List<Integer> selectedWeeks = new ArrayList<>();
    private Dialog timeDialog,weekDialog;
    private View timeDialogView;
    /**
     * Schedule groups: each entry holds the weekday numbers (1 = Monday) and up to five time
     * slots; entry i belongs to child i of ll_week_info.
     */
    ArrayList<WeekTimesInfo> weekTimes = new ArrayList<WeekTimesInfo>();
    /**
     * Both name arrays are indexed by weekday number minus one.
     */
    private String[] fullWeekNames = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
    private String[] shortWeekNames = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private AlertDialog dateDialog;
    private TimeSelector timeSelector;

    @BindView(R.id.ll_business_set)
    LinearLayout llBusinessSet;
    @BindView(R.id.ll_shop_line)
    LinearLayout llShopOnline;
    @BindView(R.id.tv_business_date1)
    TextView tv_business_date1;

    @BindView(R.id.rl_business_date1)
    LinearLayout rl_business_date1;

    @BindView(R.id.tv_business_date2)
    TextView tv_business_date2;

    @BindView(R.id.rl_business_date2)
    LinearLayout rl_business_date2;

    @BindView(R.id.tv_business_date3)
    TextView tv_business_date3;

    @BindView(R.id.rl_business_date3)
    LinearLayout rl_business_date3;

    @BindView(R.id.tv_activity_business_info_delivery_mode_doc)
    TextView tvDoc;

    /**
     * Role code from preferences; "1", "8" and "9" change which sections are shown, what is saved
     * and whether the schedule can be locked.
     */
    String roleType;

    /**
     * Weekdays offered by the add-week dialog, holding only days not already used by a group.
     */
    private ArrayList<SelectWeekInfo> selectableWeeks = new ArrayList<>();
    private boolean allWeeksSelected=false;


    @Override
    public void initData() {
        // Credentials and role come from shared preferences with "" as the default; initView's
        // role checks read roleType, which is set here.
        preferences = BaseApplication.getSharedPrefs();

        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type","");
        gson = new Gson();
        timeSelector = new TimeSelector();
        // The shop id comes from the "shopid" extra; the load request is sent only when an intent
        // is present.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            requestShopInfo();
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public void initView() {
        setContentView(R.layout.activity_business_info);
        ButterKnife.bind(this);
        mToolbar.setTitleText("营业信息");
        mToolbar.setMenuText("保存");
        // The toolbar's menu button is the save action, and back closes without saving.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                saveBusinessInfo();
            }
        });
        // The time dialog view is built once here, and showTimeDialog reuses it.
        initTimeDialog();
        vGray.setVisibility(View.GONE);
        tvDoc.setVisibility(View.GONE);
        // Roles 1 and 9 hide the online section; saveBusinessInfo matches this by sending empty
        // shopstatus and closeinfo for them.
        if ("1".equals(roleType) || "9".equals(roleType)) {
            llShopOnline.setVisibility(View.GONE);
        }
        // The business-set section is shown only to roles other than 1, 8 and 9.
        llBusinessSet.setVisibility(("1".equals(roleType) || "8".equals(roleType) || "9".equals(roleType)) ? View.GONE : View.VISIBLE);
    }


    @Override
    @OnClick({R.id.rl_business_date1,R.id.rl_business_date2,R.id.rl_business_date3,R.id.rl_business_week, R.id.iv_order_limit, R.id.iv_shop_state, R.id.iv_wechat_order, R.id.iv_oneself_fetch,
            R.id.iv_merchant_deliver,R.id.iv_note_check, R.id.iv_whether_cancel_order, R.id.tv_add_week})
    public void onClick(View v) {
        // Toggle cases pass the current flag to its setter, which inverts it; for example shopOpen
        // false calls setShopOpen(false), which sets it true and shows btn_on.
        switch (v.getId()) {
            //是否开启限制取消接单
            case R.id.iv_whether_cancel_order:
                setCancelOrderLimit(cancelOrderLimited);
                break;
            //添加星期
            case R.id.tv_add_week:
                showAddWeekDialog();
                break;
            //商家自营配送
            case R.id.iv_merchant_deliver:
                setMerchantDeliver(merchantDeliver);
                break;
            case R.id.iv_note_check:
                setAuthType(noteChecked);

                break;
            //星期选择
            case R.id.rl_business_week:
                showTimeDialog();
                break;
            //时间选择提交
            case R.id.tv_commit:
                // The commit button of the time dialog is wired to this listener in
                // initTimeDialog; the dialog closes before the checked days are read.
                timeDialog.dismiss();
                updateSelectedWeeks();
                break;
            case R.id.iv_order_limit:
                setOrderLimit(orderLimited);
                break;
            case R.id.iv_shop_state:
                setShopOpen(shopOpen);
                break;
            case R.id.iv_wechat_order:
                setWechatOrderValid(wechatOrderValid);
                break;
            case R.id.iv_oneself_fetch:
                setSelfTake(selfTake);
                break;
            case R.id.rl_business_date1:
                // Date rows open only while the schedule is unlocked; the type 1, 2 or 3 passed to
                // showDialog comes back in confirm to pick the matching text view.
                if (vGray.getVisibility() != View.VISIBLE) {
                    dateDialog = timeSelector.showDialog(this,
                            1);
                    timeSelector.setOnConfirmListener(this);
                    if(!TextUtils.isEmpty(tv_business_date1.getText().toString().trim())){
                        timeSelector.setCurrentTime(tv_business_date1.getText().toString().trim());
                    }
                }
                break;
            case R.id.rl_business_date2:
                if (vGray.getVisibility() != View.VISIBLE) {
                    dateDialog = timeSelector.showDialog(this,
                            2);
                    timeSelector.setOnConfirmListener(this);
                    if(!TextUtils.isEmpty(tv_business_date2.getText().toString().trim())){
                        timeSelector.setCurrentTime(tv_business_date2.getText().toString().trim());
                    }
                }
                break;
            case R.id.rl_business_date3:
                if (vGray.getVisibility() != View.VISIBLE) {
                    dateDialog = timeSelector.showDialog(this,
                            3);
                    timeSelector.setOnConfirmListener(this);
                    if(!TextUtils.isEmpty(tv_business_date3.getText().toString().trim())){
                        timeSelector.setCurrentTime(tv_business_date3.getText().toString().trim());
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Keeps the first two colon parts, so "08:30:00" becomes "08:30"; input without a colon throws
     * ArrayIndexOutOfBoundsException.
     */
    public String toHourMinute(String time) {
        String hour = time.split(":")[0];
        String minute = time.split(":")[1];
        String newTime = hour + ":" + minute;
        return newTime;
    }

    /**
     * Asks for the shop's "sale" info; the reply arrives in callback with REQUEST_LOAD.
     */
    public void requestShopInfo() {
        HashMap<String, String> map = GetShopInfoRequest.GetShopInfoRequest(username, password,
                HttpUrl.getshopinfoUrl, shopId, "sale");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map,
                HttpUrl.getshopinfoUrl, callback, REQUEST_LOAD, BusinessInfoActivity.this);
    }

    /**
     * 商家自营配送
     */
    @SuppressLint("NewApi")
    public void setMerchantDeliver(boolean check) {
        // The argument is the current state, not the target: true switches it off and false
        // switches it on. The setters below follow the same rule.
        if (check) {
            this.merchantDeliver = false;
            iv_merchant_deliver.setBackgroundResource(R.mipmap.btn_off);
        } else {
            this.merchantDeliver = true;
            iv_merchant_deliver.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    @SuppressLint("NewApi")
    public void setAuthType(boolean check) {
        if (check) {
            this.noteChecked = false;
            iv_note_check.setBackgroundResource(R.mipmap.btn_off);
        } else {
            this.noteChecked = true;
            iv_note_check.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    @SuppressLint("NewApi")
    public void setSelfTake(boolean check) {
        if (check) {
            this.selfTake = false;
            iv_oneself_fetch.setBackgroundResource(R.mipmap.btn_off);
        } else {
            this.selfTake = true;
            iv_oneself_fetch.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    /**
     * 店铺营业中 手机端
     */
    public void setShopOpen(boolean checked) {
        if (checked) {
            this.shopOpen = false;
            iv_shop_state.setBackgroundResource(R.mipmap.btn_off);
        } else {
            this.shopOpen = true;
            iv_shop_state.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    public void setOrderLimit(boolean checked) {
        // Besides the image, this shows or hides the row holding the daily count field.
        if (checked) {
            this.orderLimited = false;
            iv_order_limit.setBackgroundResource(R.mipmap.btn_off);
            ll_limit.setVisibility(View.GONE);
        } else {
            this.orderLimited = true;
            iv_order_limit.setBackgroundResource(R.mipmap.btn_on);
            ll_limit.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NewApi")
    public void setWechatOrderValid(boolean checked) {
        if (checked) {
            this.wechatOrderValid = false;
            iv_wechat_order.setBackgroundResource(R.mipmap.btn_off);
        } else {
            this.wechatOrderValid = true;
            iv_wechat_order.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    @SuppressLint("NewApi")
    public void setCancelOrderLimit(boolean checked) {
        if (checked) {
            this.cancelOrderLimited = false;
            iv_whether_cancel_order.setBackgroundResource(R.mipmap.btn_off);
        } else {
            this.cancelOrderLimited = true;
            iv_whether_cancel_order.setBackgroundResource(R.mipmap.btn_on);
        }
    }

    /**
     * Builds a BusinessInfo from the switch flags and text fields, validates it, and posts it;
     * each early return shows a toast and sends nothing.
     */
    public void saveBusinessInfo() {
        BusinessInfo info = new BusinessInfo();
        // Roles 1 and 9 do not have the online section visible, so their status and close hint are
        // sent empty.
        if ("1".equals(roleType) || "9".equals(roleType)) {
            info.shopstatus = "";
            info.closeinfo = "";
        } else {
            if (this.shopOpen) {
                info.shopstatus = "1";
            } else {
                info.shopstatus = "0";
            }
            info.closeinfo = et_shop_close_hint.getText().toString().trim();
        }
        if (this.wechatOrderValid) {
            info.ordervalid = "1";
        } else {
            info.ordervalid = "0";
        }
        info.ordervalid_remind = et_wechat_hint.getText().toString().trim();
        if (this.merchantDeliver) {
            info.is_merchant_deliver = "1";
        } else {
            info.is_merchant_deliver = "0";
        }

        if (this.selfTake) {
            info.open_selftake = "1";
        } else {
            info.open_selftake = "0";
        }
        if (this.cancelOrderLimited) {
            info.open_limitcancelorder = "1";
        } else {
            info.open_limitcancelorder = "0";
        }
        if (this.noteChecked) {
            info.auth_type = "1";
        } else {
            info.auth_type = "0";
        }

        // With the limit on, an empty count aborts the save; with it off, the count is sent as
        // "0".
        if (this.orderLimited) {
            info.is_day_order_limit = "1";
            if (TextUtils.isEmpty(et_order_limit.getText().toString())) {
                UIUtils.showToastSafe("请设置店铺每天单量限制！");
                return;
            }
            info.day_order_limit_num = et_order_limit.getText().toString();
        } else {
            info.is_day_order_limit = "0";
            info.day_order_limit_num = "0";
        }

        info.delivery_radius = et_service_distance.getText().toString().trim();
        info.area = "";

        info.shop_id = shopId;

        // Validation runs on the rows on screen: there must be at least one group, each group
        // needs a slot, and each slot needs both times. These checks run before
        // checkAllTimesOverlap because Integer.parseInt on an empty time would throw.
        if (ll_week_info.getChildCount() == 0) {
            UIUtils.showToastSafe("请设置营业时间！");
            return;
        } else {
            for (int i = 0; i < ll_week_info.getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) ll_week_info.getChildAt(i).findViewById(R.id.time_info);
                if (linearLayout.getChildCount() == 0) {
                    UIUtils.showToastSafe("请设置营业时间段!");
                    return;
                }
                for (int k = 0; k < linearLayout.getChildCount(); k++) {
                    TextView tv_start_time = (TextView) linearLayout.getChildAt(k).findViewById(R.id.tv_start_time);
                    TextView tv_end_time = (TextView) linearLayout.getChildAt(k).findViewById(R.id.tv_end_time);
                    if (TextUtils.isEmpty(tv_start_time.getText().toString()) || TextUtils.isEmpty(tv_end_time.getText().toString())) {
                        UIUtils.showToastSafe("请设置营业时间段！");
                        return;
                    }
                }
            }

            if (checkAllTimesOverlap()) {
                return;
            }
        }
        // The schedule is sent from weekTimes, not read back from the text views, so it depends on
        // the time listeners having written each picked pair into the list.
        info.business_time = new Gson().toJson(weekTimes);
        System.out.println("测试营业时间：" + info.business_time);


        HashMap<String, String> map = SaveSalesInfoRequest.SaveSalesInfoRequest(username, password,
                HttpUrl.savesalesinfoUrl, info);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map,
                HttpUrl.savesalesinfoUrl, callback, REQUEST_SAVE, BusinessInfoActivity.this);
    }

    TimePickerView startTimePicker;
    TimePickerView endTimePicker;
    /**
     * Shared by the time listeners to format picked times and to parse the text views; all slot
     * times use this HH:mm:ss form.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * True when the slots of group weekP cover a whole day: one slot 00:00:00 to 00:00:00, or
     * slots that start at 00:00:00, chain end to start, and end at 00:00:00. For example
     * 12:00:00-00:00:00 and 00:00:00-12:00:00 sort to 00:00:00-12:00:00 then 12:00:00-00:00:00,
     * which chain and return true.
     */
    private boolean isWholeDayRange(int weekP) {
        ArrayList<TimeInfo> times = weekTimes.get(weekP).time;
        if (times.size() == 0) {
            return false;
        } else if (times.size() == 1) {
            if (times.get(0).s.equals("00:00:00") && times.get(0).e.equals("00:00:00")) {
                return true;
            } else {
                return false;
            }
        } else {
            // Bubble sort by start time, compared as integers with colons removed ("08:30:00"
            // becomes 83000); it reorders the group's list in place.
            for (int i = 0; i < times.size() - 1; i++) {
                for (int j = 0; j < times.size() - 1 - i; j++) {
                    int sTime0 = Integer.parseInt(times.get(j).s.replace(":", ""));
                    int sTime1 = Integer.parseInt(times.get(j + 1).s.replace(":", ""));
                    if (sTime0 > sTime1) {
                        TimeInfo timeInfo = times.get(j + 1);
                        times.set(j + 1, times.get(j));
                        times.set(j, timeInfo);
                    }
                }
            }
            if (times.get(0).s.equals("00:00:00") && times.get(times.size() - 1).e.equals("00:00:00")) {
                for (int i = 0; i < times.size() - 1; i++) {
                    if (!times.get(i).e.equals(times.get(i + 1).s)) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Scans every group for any pair of overlapping slots; it returns true and shows a toast on
     * the first overlap found, and false if there is none.
     */
    private boolean checkAllTimesOverlap() {
        System.out.println("测试时间：" + new Gson().toJson(weekTimes));
        for (int i = 0; i < weekTimes.size(); i++) {

            if (weekTimes.get(i).time.size() > 1) {
                for (int j = 0; j < weekTimes.get(i).time.size() - 1; j++) {
                    int startTimeA = Integer.parseInt(weekTimes.get(i).time.get(j).s.replace(":", ""));
                    int endTimeA = Integer.parseInt(weekTimes.get(i).time.get(j).e.replace(":", ""));
                    // An end of 00:00:00 parses to 0 and is read as midnight at the end of the
                    // day, 240000, so 22:00:00-00:00:00 becomes 220000 to 240000.
                    if (endTimeA == 0) {
                        endTimeA = 240000;
                    }
                    for (int k = j + 1; k < weekTimes.get(i).time.size(); k++) {
                        // A later slot covering the whole day, 00:00:00 to 00:00:00, overlaps
                        // anything else in the group.
                        if (weekTimes.get(i).time.get(k).s.equals("00:00:00") && weekTimes.get(i).time.get(k).e.equals("00:00:00")) {
                            UIUtils.showToastSafe("营业时间段不能重合！");
                            return true;
                        }

                        int startTimeB = Integer.parseInt(weekTimes.get(i).time.get(k).s.replace(":", ""));
                        int endTimeB = Integer.parseInt(weekTimes.get(i).time.get(k).e.replace(":", ""));
                        if (endTimeB == 0) {
                            endTimeB = 240000;
                        }
                        // B starts inside A. For example A 08:00-12:00 is 80000 to 120000 and B
                        // 11:00-14:00 starts at 110000, which is inside. Touching slots pass: B
                        // starting at 12:00 gives 120000 > 120000, which is false.
                        if (startTimeA <= startTimeB && endTimeA > startTimeB) {
                            UIUtils.showToastSafe("营业时间段不能重合！");
                            return true;
                        }
                        System.out.println("测试：" + startTimeB + ":" + startTimeA + ":" + endTimeB + ":" + endTimeA);
                        // A lies entirely inside B.
                        if (startTimeB <= startTimeA && endTimeA <= endTimeB) {
                            UIUtils.showToastSafe("营业时间段不能重合！");
                            return true;
                        }
                        // B ends inside A, such as B 06:00-09:00 against A 08:00-12:00: 80000 <
                        // 90000 and 90000 <= 120000.
                        if (startTimeA < endTimeB && endTimeB <= endTimeA) {
                            UIUtils.showToastSafe("营业时间段不能重合！");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Checks a candidate slot against the other slots of group weekP, skipping index timeP so a
     * slot is not compared with itself; it uses the same integer comparisons and end-of-day rule
     * as checkAllTimesOverlap.
     */
    private boolean checkTimeOverlap(int weekP, String start_time, String end_time, int timeP) {
        int startTimeA = Integer.parseInt(start_time.replace(":", ""));
        int endTimeA = Integer.parseInt(end_time.replace(":", ""));
        if (endTimeA == 0) {
            endTimeA = 240000;
        }
        // An end earlier than the start is rejected, but an end of 00:00:00 has already become
        // 240000, so 22:00:00 to 00:00:00 passes.
        if (endTimeA < startTimeA) {
            UIUtils.showToastSafe("开始营业时间不能大于结束时间！");
            return true;
        }

        System.out.println("测试：" + new Gson().toJson(weekTimes));
        // If the group index is past the end of the list, only the start and end check applies.
        if (weekTimes.size() > weekP) {
            for (int j = 0; j < weekTimes.get(weekP).time.size(); j++) {
                if (j != timeP) {
                    String oTime = weekTimes.get(weekP).time.get(j).s + "-" + weekTimes.get(weekP).time.get(j).e;
                    if (oTime.equals("00:00:00-00:00:00")) {
                        UIUtils.showToastSafe("营业时间段不能重合！4");
                        return true;
                    }
                    String startTime = oTime.split("-")[0];
                    String endTime = oTime.split("-")[1];
                    int startTimeB = Integer.parseInt(startTime.replace(":", ""));
                    int endTimeB = Integer.parseInt(endTime.replace(":", ""));
                    if (endTimeB == 0) {
                        endTimeB = 240000;
                    }
                    if (startTimeA <= startTimeB && endTimeA > startTimeB) {
                        UIUtils.showToastSafe("营业时间段不能重合1！");
                        return true;
                    }
                    System.out.println("测试：" + startTimeB + ":" + startTimeA + ":" + endTimeB + ":" + endTimeA);
                    if (startTimeB <= startTimeA && endTimeA <= endTimeB) {
                        UIUtils.showToastSafe("营业时间段不能重合2！");
                        return true;
                    }
                    if (startTimeA < endTimeB && endTimeB <= endTimeA) {
                        UIUtils.showToastSafe("营业时间段不能重合3！");
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private WeekChooseAdapter weekAdapter;

    /**
     * Checked boxes become weekday numbers 1 to 7, and their full names are joined with no
     * separator, such as "星期一星期三".
     */
    private void updateSelectedWeeks() {
        selectedWeeks.clear();

        StringBuffer sb = new StringBuffer();
        for (int j = 0; j < weekCheckBoxes.size(); j++) {
            if (weekCheckBoxes.get(j).isChecked()) {
                selectedWeeks.add(j + 1);
                sb.append(fullWeekNames[j]);
            }
        }
        tv_business_week.setText(sb.toString().trim());
    }

    /**
     * Builds the bottom time dialog's view once; the activity itself handles the commit click
     * through onClick.
     */
    private void initTimeDialog() {
        timeDialogView = View.inflate(this, R.layout.select_time_dialog, null);
        timeCommitView = timeDialogView.findViewById(R.id.tv_commit);
        timeCommitView.setOnClickListener(this);
        selectAllBox = (CheckBox) timeDialogView.findViewById(R.id.cb_all);
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_mon));
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_tues));
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_wednesday));
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_thursday));
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_friday));
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_saturday));
        weekCheckBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_sunday));

        // The select-all box sets all seven day boxes to its own state.
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < weekCheckBoxes.size(); i++) {
                    weekCheckBoxes.get(i).setChecked(isChecked);
                }
            }
        });
    }

    //时间选择对话框
    private void showTimeDialog() {
        // Creates the dialog on first use and keeps it, so the checked days persist between
        // openings.
        if (timeDialog == null) {
            if (timeDialogView == null) {
                initTimeDialog();
            }
            timeDialog = DialogUtils.BottonDialog(BusinessInfoActivity.this, timeDialogView);
        }
        timeDialog.show();
    }

    //添加星期对话框
    private void showAddWeekDialog() {
        // A fresh dialog view is inflated on each call, and the offered days are recomputed from
        // weekTimes.
        View dialogView = View.inflate(BusinessInfoActivity.this, R.layout.select_time_dialog3, null);
        selectableWeeks.clear();
        // The commit button adds a group only if at least one day is chosen; the new group's time
        // list is null until addWeekView creates it.
        dialogView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WeekTimesInfo weekIfno = new WeekTimesInfo();
                weekIfno.week=new ArrayList<Integer>();
                boolean hasAdd = false;
                for (int i = 0; i < selectableWeeks.size(); i++) {
                    if (selectableWeeks.get(i).isChoose) {
                        hasAdd = true;
                        weekIfno.week.add(selectableWeeks.get(i).week);
                    }
                }
                if (hasAdd) {
                    weekTimes.add(weekIfno);
                    addWeekView();
                }
                if (weekDialog != null && weekDialog.isShowing()) {
                    weekDialog.dismiss();
                }
            }
        });

        ((CheckBox) dialogView.findViewById(R.id.cb_all)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The change is written to every offered day and then redrawn; weekAdapter is set
                // later in this same method, before the dialog is shown.
                allWeeksSelected = isChecked;
                for (int i = 0; i < selectableWeeks.size(); i++) {
                    selectableWeeks.get(i).isChoose = allWeeksSelected;
                }
                weekAdapter.notifyDataSetChanged();
            }
        });
        GridView grideView = (GridView) dialogView.findViewById(R.id.gv);
        // A day is offered only if no existing group contains it; for example, with groups [1,2]
        // and [5], the days offered are 3, 4, 6 and 7.
        if (weekTimes.size() > 0) {
            for (int i = 0; i < 7; i++) {
                boolean hasChoose = false;
                for (int j = 0; j < weekTimes.size(); j++) {
                    for (int k = 0; k < weekTimes.get(j).week.size(); k++) {
                        if (weekTimes.get(j).week.get(k) - 1 == i) {
                            hasChoose = true;
                            break;
                        }
                    }
                }
                if (!hasChoose) {
                    SelectWeekInfo selectWeekInfo = new SelectWeekInfo();
                    selectWeekInfo.week = i + 1;
                    selectableWeeks.add(selectWeekInfo);
                }
            }
        } else {
            for (int i = 0; i < 7; i++) {
                SelectWeekInfo selectWeekInfo = new SelectWeekInfo();
                selectWeekInfo.week = i + 1;
                selectableWeeks.add(selectWeekInfo);
            }
        }

        // When all seven days are taken, no dialog is shown and a toast reports that every weekday
        // has been added.
        if (selectableWeeks.size() > 0) {
            weekAdapter = new WeekChooseAdapter(BusinessInfoActivity.this, selectableWeeks);
            grideView.setAdapter(weekAdapter);
            weekDialog = DialogUtils.BottonDialog(BusinessInfoActivity.this, dialogView);
            weekDialog.show();
        } else {
            UIUtils.showToastSafe("营业星期已添加完毕");
        }
    }


    /**
     * Shows the offered weekdays as check boxes and writes each box's state into that day's
     * isChoose.
     */
    private class WeekChooseAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<SelectWeekInfo> weeks;

        public WeekChooseAdapter(Context context, ArrayList<SelectWeekInfo> week) {
            super();
            this.context = context;
            this.weeks = week;
        }

        @Override
        public int getCount() {
            return weeks != null ? weeks.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself; callers read the data from weeks.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            CheckBox checkBox;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            final SelectWeekInfo info = weeks.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_week_choose, null);
                holder.checkBox = (CheckBox) view.findViewById(R.id.cb);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // The label comes from fullWeekNames using the stored weekday number, where 1 is
            // Monday.
            holder.checkBox.setText(fullWeekNames[info.week - 1]);
            if (info.isChoose) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            // A new listener is set on every bind so that a recycled box writes to the item it now
            // shows.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    info.isChoose = isChecked;
                }
            });

            return view;
        }
    }

    //添加每一个星期的时间段
    private void addWeekView() {
        // The new row's index is the current child count, so weekTimes must already hold an entry
        // at that index. Both callers meet this: the add dialog appends first, and
        // refreshWeekViews clears the rows and adds them in list order.
        int weekP = ll_week_info.getChildCount();
        final View weekView = UIUtils.inflate(R.layout.item_week_info);
        TextView tv_weeks = (TextView) weekView.findViewById(R.id.tv_weeks);
        String weekText = "";
        for (int i = 0; i < weekTimes.get(weekP).week.size(); i++) {
            weekText += shortWeekNames[weekTimes.get(weekP).week.get(i) - 1] + "、";
        }
        // Drops the trailing separator, so days [1,3] show as "周一、周三".
        weekText = weekText.endsWith("、") ? weekText.substring(0, weekText.length() - 1) : weekText;
        tv_weeks.setText(weekText);
        weekView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vGray.getVisibility() != View.VISIBLE) {
                    // The list index is found while the row is still in ll_week_info, and only
                    // then is the row removed, which keeps the two aligned.
                    weekTimes.remove(getWeekIndex(weekView));
                    ll_week_info.removeView(weekView);
                }
            }
        });

        // A new group gets an empty slot list; a loaded group gets one row per stored slot.
        if (weekTimes.get(weekP).time == null) {
            weekTimes.get(weekP).time = new ArrayList<TimeInfo>();
        } else {
            for (int i = 0; i < weekTimes.get(weekP).time.size(); i++) {
                // Loaded times in "HH:mm" form are padded to "HH:mm:ss", such as "08:30" becoming
                // "08:30:00", so they match timeFormat and compare correctly after the colons are
                // removed.
                if (weekTimes.get(weekP).time.get(i).s.contains(":") && weekTimes.get(weekP).time.get(i).s.split(":").length == 2) {
                    weekTimes.get(weekP).time.get(i).s += ":00";
                }
                if (weekTimes.get(weekP).time.get(i).e.contains(":") && weekTimes.get(weekP).time.get(i).e.split(":").length == 2) {
                    weekTimes.get(weekP).time.get(i).e += ":00";
                }
                addTimeView(weekView, weekP);
            }
        }
        weekView.findViewById(R.id.tv_add_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vGray.getVisibility() != View.VISIBLE) {
                    addTimeView(weekView, getWeekIndex(weekView));
                }
            }
        });
        // The row is attached last, after its slots have been added to its own time_info layout.
        ll_week_info.addView(weekView);
    }


    /**
     * Returns the row's position among the children of ll_week_info, which is also its index in
     * weekTimes; a row not found returns 0.
     */
    final int getWeekIndex(View weekView) {//The index in weekTimes
        int weekP = 0;
        //在ll_week_info的子view中找索引
        for (int i = 0; i < (ll_week_info.getChildCount()); i++) {
            View child = ll_week_info.getChildAt(i);
            if (child == weekView) {
                weekP = i;
                break;
            }
        }
        return weekP;

    }

    /**
     * Returns the slot row's position inside its group's time_info layout, which is also its index
     * in that group's time list; a row not found returns 0.
     */
    final int getTimeIndex(View weekView, View timeView) {
        int timeIndex = 0;
        //在timeInfoView的子view中找索引
        for (int i = 0; i < ((LinearLayout) weekView.findViewById(R.id.time_info)).getChildCount(); i++) {
            View child = ((LinearLayout) weekView.findViewById(R.id.time_info)).getChildAt(i);
            if (child == timeView) {
                timeIndex = i;
                break;
            }
        }
        return timeIndex;
    }

    /**
     * Adds one slot row to the group; the current row count is the index of the slot it shows.
     */
    private void addTimeView(final View weekView, int weekP) {
        int times = ((LinearLayout) weekView.findViewById(R.id.time_info)).getChildCount();

        // Stops at five rows per group and adds nothing.
        if (times == 5) {
            UIUtils.showToastSafe("最多添加5个时间段！");
        } else {
            final View timeView = UIUtils.inflate(R.layout.item_times_info);
            TextView tv_start_time = (TextView) timeView.findViewById(R.id.tv_start_time);
            TextView tv_end_time = (TextView) timeView.findViewById(R.id.tv_end_time);
            // When the list already holds a slot at this index, as during loading, its times fill
            // the row; otherwise an empty slot is inserted so the list stays one entry per row.
            if (weekTimes.get(weekP).time.size() > times) {
                tv_start_time.setText(weekTimes.get(weekP).time.get(times).s);
                tv_end_time.setText(weekTimes.get(weekP).time.get(times).e);
                System.out.println("测试添加：" + weekP + ":" + times);
            } else {
                TimeInfo info = new TimeInfo();
                info.s = "";
                info.e = "";
                weekTimes.get(weekP).time.add(times, info);
            }
            tv_start_time.setOnClickListener(new StartTimeClickListener(this, tv_end_time, weekView, timeView, tv_start_time));
            tv_end_time.setOnClickListener(new EndTimeClickListener(this, tv_start_time, weekView, timeView, tv_end_time));

            timeView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (vGray.getVisibility() != View.VISIBLE) {
                        // The slot index is read before its row is removed, and only then is the
                        // row dropped, which keeps the list and the rows aligned.
                        weekTimes.get(getWeekIndex(weekView)).time.remove(getTimeIndex(weekView, timeView));
                        ((LinearLayout) weekView.findViewById(R.id.time_info)).removeView(timeView);
                    }
                }
            });

            ((LinearLayout) weekView.findViewById(R.id.time_info)).addView(timeView);
        }
    }

    //刷新星期页面
    private void refreshWeekViews() {
        // Rebuilds every group row from weekTimes in order; each addWeekView call takes the next
        // index.
        ll_week_info.removeAllViews();
        for (int i = 0; i < weekTimes.size(); i++) {
            addWeekView();
        }
    }


    /**
     * Called by TimeSelector; type is the row number given to showDialog, and the row shows the
     * two times joined by "-".
     */
    @Override
    public void confirm(String time, String time2, int type) {
        if (dateDialog.isShowing()) {
            dateDialog.cancel();
        }
        switch (type){
            case 1:
                tv_business_date1.setText(time + "-"
                        + time2);
                break;
            case 2:
                tv_business_date2.setText(time + "-"
                        + time2);
                break;
            case 3:
                tv_business_date3.setText(time + "-"
                        + time2);
                break;
        }

    }
}
