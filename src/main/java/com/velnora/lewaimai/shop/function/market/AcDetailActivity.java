/*
 * Shows the details of one marketing activity, chosen by the "id" and "type" intent extras, and
 * lets the user close it or change its end date and budget. initData reads the stored credentials,
 * the extras and the date-picker bounds; initView binds the views, sets the toolbar from the
 * intent type, then calls loadDetail. Each request goes through OkhttpUtils with the single shared
 * callback, which switches on the mark it was sent with. The load response fills detail,
 * startTime, stopTime and balance, which the edit dialog, editActivity and the effect screen read
 * later. A successful close or edit shows a toast and finishes the screen.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.activity.AcDetailResponse;
import com.velnora.lewaimai.shop.bean.activity.EditActivityRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Screen that fills a type-specific layout from one server response and sends close or edit
 * requests for the same activity id.
 */
public class AcDetailActivity extends BaseActivity {
    /**
     * Marks passed to excuteOnUiThread and handed back to the callback as its mark argument; the
     * three values must stay distinct so requestSuccess can tell which request answered.
     */
    private static final int REQUEST_LOAD_DETAIL = 1;
    private static final int REQUEST_CLOSE = 2;
    private static final int REQUEST_EDIT = 3;
    /**
     * ButterKnife fields stay null until ButterKnife.bind runs in initView, and each ll_ row below
     * is shown or hidden per activity type once the detail arrives.
     */
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.ll_budget)
    LinearLayout ll_budget;
    @BindView(R.id.tv_budget)
    TextView tv_budget;
    @BindView(R.id.tv_budget_balance)
    TextView tv_budget_balance;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_stop_time)
    TextView tv_stop_time;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.ll_week)
    LinearLayout ll_week;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.ll_stock)
    LinearLayout ll_stock;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.ll_guize)
    LinearLayout ll_guize;
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.ll_coinfo)
    LinearLayout ll_coinfo;
    @BindView(R.id.ll_coinfo_detail)
    LinearLayout ll_coinfo_detail;
    @BindView(R.id.ll_coupon_type)
    LinearLayout ll_coupon_type;
    @BindView(R.id.tv_coupon_type)
    TextView tv_coupon_type;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.tv_close)
    TextView tv_close;
    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    /**
     * Credentials are read from prefs again before every request rather than only once at start.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * activityId is sent in every request and passed to the effect screen; activityType only picks
     * the toolbar title before loading, while detail.type drives the layout and the edit endpoint
     * afterwards.
     */
    private String activityId;
    private String activityType;
    /**
     * One pattern serves to parse the picker's upper bound, format the picked date and parse the
     * date text back when the picker reopens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Null until the load request succeeds; editActivity dereferences detail.type, so editing
     * depends on the detail having loaded first.
     */
    private AcDetailResponse.AcDetail detail;
    private Dialog closeDialog;
    private Dialog editDialog;
    /**
     * endTimePicker is built lazily the first time the end-date text is tapped, then reused for
     * every later edit dialog.
     */
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;
    /**
     * Holds the most recently picked end date, which is passed back into a rebuilt edit dialog.
     */
    private String pickedDate = "";
    private String defaultTime = "";
    /**
     * Lower and upper bounds for the end-date picker, set in initData to now and to a fixed end
     * date.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Only requestSuccess does anything; the four failure hooks are empty, so a failed request
     * leaves the screen as it was, with no message from this class.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // The mark is the constant the request was sent with, so one callback serves loading,
            // closing and editing.
            switch (mark) {
                case REQUEST_LOAD_DETAIL:
                    // Parses the whole JSON reply with Gson and keeps its data part as the current
                    // detail.
                    AcDetailResponse response = new Gson().fromJson(jsonObj.toString(), AcDetailResponse.class);
                    detail = response.data;
                    // Branches on the type string from "1" to "8"; each branch sets the type
                    // label, shows or hides every optional row and fills the visible ones, while
                    // any other type leaves the rows as the layout declares them but still fills
                    // the shared fields below.
                    if (detail.type.equals("1")) {
                        tv_type.setText("满减活动");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.VISIBLE);
                        // Only the value "1" selects the first wording; any other value selects
                        // the second.
                        if (detail.is_only_promotion.equals("1")) {
                            tv_guize.setText("开启只有在线支付和余额付款才进行满减优惠");
                        } else {
                            tv_guize.setText("关闭只有在线支付和余额付款才进行满减优惠");
                        }
                        ll_coinfo.setVisibility(View.GONE);
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.VISIBLE);
                        // The info shape differs per type, so it is turned back into JSON and
                        // parsed again as a list of strings; any failure is swallowed and
                        // tv_youhui keeps its old text.
                        try {
                            String info = new Gson().toJson(detail.info);
                            ArrayList<String> list = new Gson().fromJson(info, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            // Lines are joined with a newline after each, so ["a","b"] gives
                            // "a\nb\n" before the trailing newline is cut.
                            String youhui = "";
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    youhui += list.get(i) + "\n";
                                }
                            }
                            // The empty check keeps substring from being called with an end of -1
                            // when the list is empty or null.
                            if (!TextUtils.isEmpty(youhui)) {
                                youhui = youhui.substring(0, youhui.length() - 1);
                            }
                            tv_youhui.setText(youhui);

                        } catch (Exception ignored) {

                        }
                        // Budget rows show the total activity amount and the amount still left.
                        ll_budget.setVisibility(View.VISIBLE);
                        tv_budget.setText(detail.activity_amount);
                        tv_budget_balance.setText(detail.surplus_amount);
                        // Only create_type "3" shows the edit row and the effect menu; otherwise
                        // the menu that initView showed for type "1" is hidden again.
                        if (detail.create_type.equals("3")) {
                            ll_edit.setVisibility(View.VISIBLE);
                            // A status containing 废除 hides the edit row again, so no close or edit
                            // controls appear for it.
                            if (detail.status.contains("废除")) {
                                ll_edit.setVisibility(View.GONE);
                            }
                            mToolbar.setMenuVisibility(View.VISIBLE);
                        } else {
                            mToolbar.setMenuVisibility(View.GONE);
                        }
                    } else if (detail.type.equals("2")) {
                        // First-order type shows only the discount text; it hides the budget and
                        // does not touch the edit row or the menu.
                        tv_type.setText("首单立减");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.GONE);
                        ll_coinfo.setVisibility(View.GONE);
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.VISIBLE);

                        try {
                            String info = new Gson().toJson(detail.info);
                            ArrayList<String> list = new Gson().fromJson(info, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            String youhui = "";
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    youhui += list.get(i) + "\n";
                                }
                            }
                            if (!TextUtils.isEmpty(youhui)) {
                                youhui = youhui.substring(0, youhui.length() - 1);
                            }
                            tv_youhui.setText(youhui);

                        } catch (Exception ignored) {

                        }
                        // Unlike types 1, 6 and 7, no budget values are filled here.
                        ll_budget.setVisibility(View.GONE);
                    } else if (detail.type.equals("3")) {
                        // In-store coupon type lists one inflated row per coupon, plus the claim
                        // limit, instead of a discount text.
                        tv_type.setText("店内领券");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.GONE);
                        ll_budget.setVisibility(View.GONE);
                        ll_coinfo.setVisibility(View.VISIBLE);

                        try {
                            // Clearing first keeps a second load from appending duplicate coupon
                            // rows.
                            ll_coinfo_detail.removeAllViews();
                            String info = new Gson().toJson(detail.info);
                            // Info is parsed here as a list of Info objects, and any failure is
                            // swallowed, leaving whatever rows were already added.
                            ArrayList<AcDetailResponse.Info> list = new Gson().fromJson(info, new TypeToken<ArrayList<AcDetailResponse.Info>>() {
                            }.getType());
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    // The local tv_name and tv_stock shadow the bound fields of
                                    // the same names inside this loop, so they refer to the row's
                                    // own views.
                                    View item_view = UIUtils.inflate(R.layout.item_coupon_detail_info);

                                    TextView tv_price = item_view.findViewById(R.id.tv_price);
                                    TextView tv_name = item_view.findViewById(R.id.tv_name);
                                    TextView tv_time = item_view.findViewById(R.id.tv_time);
                                    TextView tv_stock = item_view.findViewById(R.id.tv_stock);
                                    tv_price.setText(UIUtils.getClearZearoNum(list.get(i).price));
                                    tv_name.setText(list.get(i).name);
                                    // Builds the minimum spend and the validity in days from the
                                    // coupon's basic and days values, each passed through
                                    // UIUtils.getClearZearoNum.
                                    tv_time.setText("满" + UIUtils.getClearZearoNum(list.get(i).basic) + "元可用，" +
                                            UIUtils.getClearZearoNum(list.get(i).days) + "天内有效");
                                    // Shows the total number of coupons issued and how many
                                    // remain, from totalnum and num.
                                    tv_stock.setText("数量" + UIUtils.getClearZearoNum(list.get(i).totalnum) +
                                            "张，剩余" + UIUtils.getClearZearoNum(list.get(i).num) + "张");

                                    ll_coinfo_detail.addView(item_view);
                                }
                            }

                        } catch (Exception ignored) {

                        }
                        ll_coupon_type.setVisibility(View.VISIBLE);
                        // get_type "1" and "2" pick the two claim-limit texts; any other value
                        // leaves tv_coupon_type as it was.
                        if (detail.get_type.equals("1")) {
                            tv_coupon_type.setText("每人限领一次");
                        } else if (detail.get_type.equals("2")) {
                            tv_coupon_type.setText("每人每天限领一次");
                        }
                        ll_youhui.setVisibility(View.GONE);
                        // The row stays visible while tv_edit is hidden, leaving only the close
                        // control for coupon types.
                        ll_edit.setVisibility(View.VISIBLE);
                        tv_edit.setVisibility(View.GONE);
                        if (detail.status.contains("废除")) {
                            ll_edit.setVisibility(View.GONE);
                        }
                    } else if (detail.type.equals("4")) {
                        // Return-coupon type uses the same row layout, but the name line is built
                        // from the coupon's full threshold.
                        tv_type.setText("下单返券");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.GONE);
                        ll_budget.setVisibility(View.GONE);
                        ll_coinfo.setVisibility(View.VISIBLE);

                        try {
                            ll_coinfo_detail.removeAllViews();
                            String info = new Gson().toJson(detail.info);
                            // The same Info list parse as type "3", cleared first so reloads do
                            // not stack rows.
                            ArrayList<AcDetailResponse.Info> list = new Gson().fromJson(info, new TypeToken<ArrayList<AcDetailResponse.Info>>() {
                            }.getType());
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    View item_view = UIUtils.inflate(R.layout.item_coupon_detail_info);

                                    TextView tv_price = item_view.findViewById(R.id.tv_price);
                                    TextView tv_name = item_view.findViewById(R.id.tv_name);
                                    TextView tv_time = item_view.findViewById(R.id.tv_time);
                                    TextView tv_stock = item_view.findViewById(R.id.tv_stock);
                                    tv_price.setText(UIUtils.getClearZearoNum(list.get(i).price));
                                    // The row's name line states the spending threshold that earns
                                    // the coupon, taken from the full value.
                                    tv_name.setText("消费满" + UIUtils.getClearZearoNum(list.get(i).full) + "元送");
                                    tv_time.setText("满" + UIUtils.getClearZearoNum(list.get(i).basic) + "元可用，" +
                                            UIUtils.getClearZearoNum(list.get(i).days) + "天内有效");
                                    tv_stock.setText("数量" + UIUtils.getClearZearoNum(list.get(i).totalnum) +
                                            "张，剩余" + UIUtils.getClearZearoNum(list.get(i).num) + "张");

                                    ll_coinfo_detail.addView(item_view);
                                }
                            }

                        } catch (Exception ignored) {

                        }
                        // No claim-limit row for this type, and tv_edit is hidden as for type "3".
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.GONE);
                        ll_edit.setVisibility(View.VISIBLE);
                        tv_edit.setVisibility(View.GONE);
                        if (detail.status.contains("废除")) {
                            ll_edit.setVisibility(View.GONE);
                        }

                    } else if (detail.type.equals("5")) {
                        // Gift type shows the week days from weeks_show, a stock row and the list
                        // of gift item names.
                        tv_type.setText("满赠活动");
                        ll_week.setVisibility(View.VISIBLE);
                        tv_week.setText(detail.weeks_show);
                        ll_guize.setVisibility(View.VISIBLE);
                        // Only manzeng_is_communion "1" selects the shared wording; any other
                        // value selects the other one.
                        if (detail.manzeng_is_communion.equals("1")) {
                            tv_guize.setText("与商品活动，部分商品活动满减同享");
                        } else {
                            tv_guize.setText("不与商品活动，部分商品活动满减同享");
                        }
                        ll_coinfo.setVisibility(View.GONE);
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.VISIBLE);
                        try {
                            // The stock row is made visible before parsing, so it stays visible
                            // with empty text even if parsing fails.
                            ll_stock.setVisibility(View.VISIBLE);

                            String info = new Gson().toJson(detail.info);
                            ArrayList<AcDetailResponse.Info2> list = new Gson().fromJson(info, new TypeToken<ArrayList<AcDetailResponse.Info2>>() {
                            }.getType());
                            String dishes = "";
                            String stock = "";
                            if (list != null) {
                                // Names are joined line by line, but stock is overwritten on each
                                // pass, so with stocks "5" then "3" the row shows "3".
                                for (int i = 0; i < list.size(); i++) {
                                    dishes += list.get(i).name + "\n";
                                    stock = list.get(i).stock;
                                }
                            }
                            if (!TextUtils.isEmpty(dishes)) {
                                dishes = dishes.substring(0, dishes.length() - 1);
                            }
                            // stock stays "" when the list is null or empty, which clears the row.
                            tv_stock.setText(stock);
                            tv_youhui.setText(dishes);

                        } catch (Exception ignored) {

                        }
                        ll_budget.setVisibility(View.GONE);
                        // As for coupon types, tv_edit is hidden and the row stays unless the
                        // status contains 废除.
                        ll_edit.setVisibility(View.VISIBLE);
                        tv_edit.setVisibility(View.GONE);
                        if (detail.status.contains("废除")) {
                            ll_edit.setVisibility(View.GONE);
                        }
                    } else if (detail.type.equals("6")) {
                        // New-customer type matches type "1" for text and budget, but always shows
                        // the edit row and leaves the menu as initView set it.
                        tv_type.setText("门店新客立减");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.GONE);
                        ll_coinfo.setVisibility(View.GONE);
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.VISIBLE);
                        try {
                            String info = new Gson().toJson(detail.info);
                            ArrayList<String> list = new Gson().fromJson(info, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            String youhui = "";
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    youhui += list.get(i) + "\n";
                                }
                            }
                            if (!TextUtils.isEmpty(youhui)) {
                                youhui = youhui.substring(0, youhui.length() - 1);
                            }
                            tv_youhui.setText(youhui);
                        } catch (Exception ignored) {
                        }
                        ll_budget.setVisibility(View.VISIBLE);
                        tv_budget.setText(detail.activity_amount);
                        tv_budget_balance.setText(detail.surplus_amount);

                        ll_edit.setVisibility(View.VISIBLE);
                        if (detail.status.contains("废除")) {
                            ll_edit.setVisibility(View.GONE);
                        }
                    } else if (detail.type.equals("7")) {
                        // Store delivery-fee type fills the same text and budget rows and shows
                        // the edit row unless the status contains 废除.
                        tv_type.setText("门店配送费减免");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.GONE);
                        ll_coinfo.setVisibility(View.GONE);
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.VISIBLE);
                        try {
                            String info = new Gson().toJson(detail.info);
                            ArrayList<String> list = new Gson().fromJson(info, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            String youhui = "";
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    youhui += list.get(i) + "\n";
                                }
                            }
                            // Writes the joined text, and any exception below, to standard output.
                            System.out.println("测试：" + youhui);
                            if (!TextUtils.isEmpty(youhui)) {
                                youhui = youhui.substring(0, youhui.length() - 1);
                            }
                            tv_youhui.setText(youhui);

                        } catch (Exception e) {
                            System.out.println("测试：" + e.toString());
                        }
                        ll_budget.setVisibility(View.VISIBLE);
                        tv_budget.setText(detail.activity_amount);
                        tv_budget_balance.setText(detail.surplus_amount);
                        ll_edit.setVisibility(View.VISIBLE);
                        if (detail.status.contains("废除")) {
                            ll_edit.setVisibility(View.GONE);
                        }
                    } else if (detail.type.equals("8")) {
                        // Platform delivery-fee type fills text and budget but does not change the
                        // edit row, which keeps its layout visibility.
                        tv_type.setText("平台配送费减免");
                        ll_week.setVisibility(View.GONE);
                        ll_stock.setVisibility(View.GONE);
                        ll_guize.setVisibility(View.GONE);
                        ll_coinfo.setVisibility(View.GONE);
                        ll_coupon_type.setVisibility(View.GONE);
                        ll_youhui.setVisibility(View.VISIBLE);
                        try {
                            String info = new Gson().toJson(detail.info);
                            ArrayList<String> list = new Gson().fromJson(info, new TypeToken<ArrayList<String>>() {
                            }.getType());
                            String youhui = "";
                            if (list != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    youhui += list.get(i) + "\n";
                                }
                            }
                            if (!TextUtils.isEmpty(youhui)) {
                                youhui = youhui.substring(0, youhui.length() - 1);
                            }
                            tv_youhui.setText(youhui);

                        } catch (Exception ignored) {

                        }
                        ll_budget.setVisibility(View.VISIBLE);
                        tv_budget.setText(detail.activity_amount);
                        tv_budget_balance.setText(detail.surplus_amount);
                    }
                    // Fields shared by every type, filled after the type branch.
                    tv_name.setText(detail.activity_name);
                    // When start_time holds a space, only the part before it is kept, so "A B"
                    // shows as "A"; stop_time is cut the same way and is assumed to have the same
                    // shape.
                    if (detail.start_time.contains(" ")) {
                        startTime = detail.start_time.split(" ")[0];
                        stopTime = detail.stop_time.split(" ")[0];
                        // balance is the remaining budget, kept for the edit dialog's display and
                        // minimum check.
                        balance = detail.surplus_amount;
                        tv_start_time.setText(startTime);
                        tv_stop_time.setText(stopTime);
                    } else {
                        startTime = detail.start_time;
                        stopTime = detail.stop_time;
                        balance = detail.surplus_amount;
                        tv_start_time.setText(startTime);
                        tv_stop_time.setText(stopTime);
                    }
                    tv_state.setText(detail.status);
                    break;
                // Close and edit share the same success toast and both finish, so the caller sees
                // the screen end either way.
                case REQUEST_CLOSE:
                    UIUtils.showToastSafe("修改成功！");
                    finish();
                    break;
                case REQUEST_EDIT:
                    UIUtils.showToastSafe("修改成功！");
                    finish();
                    break;
            }
        }

        // Failure hooks are left empty, so no failure reaches the user from this screen.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };
    /**
     * Start with "" so the effect screen gets empty dates if the menu is tapped before the load
     * response.
     */
    private String startTime = "";
    private String stopTime = "";
    private String balance = "";
    /**
     * Money typed in the edit dialog, saved when it is dismissed to open the picker and restored
     * in the rebuilt dialog.
     */
    private String editMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the parent's onCreate runs here; the layout is set in initView.
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // initView and loadDetail read prefs and activityType, so this method must have run before
        // them.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        activityId = getIntent().getStringExtra("id");
        activityType = getIntent().getStringExtra("type");
        // If parsing fails, endCalendar keeps the current time and the picker range collapses to
        // now.
        try {
            startCalendar = Calendar.getInstance();
            startCalendar.setTime(new Date(System.currentTimeMillis()));
            endCalendar = Calendar.getInstance();
            endCalendar.setTime(dateFormat.parse("2031-12-31"));
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_ac_detail);
        ButterKnife.bind(this);
        // Menu text and color are set once; only its visibility changes per type.
        mToolbar.setMenuText("活动效果");
        mToolbar.setMenuTextColorN(0xff40a644);
        // Sets the title before the load; the menu starts visible only for types "1", "6" and "7",
        // and the response may hide it again for type "1".
        if (activityType.equals("1")) {
            mToolbar.setTitleText("满减活动");
            mToolbar.setMenuVisibility(View.VISIBLE);
        } else if (activityType.equals("2")) {
            mToolbar.setTitleText("首单立减");
            mToolbar.setMenuVisibility(View.GONE);
        } else if (activityType.equals("3")) {
            mToolbar.setTitleText("店内领券");
            mToolbar.setMenuVisibility(View.GONE);
        } else if (activityType.equals("4")) {
            mToolbar.setTitleText("下单返券");
            mToolbar.setMenuVisibility(View.GONE);
        } else if (activityType.equals("5")) {
            mToolbar.setTitleText("满赠活动");
            mToolbar.setMenuVisibility(View.GONE);
        } else if (activityType.equals("6")) {
            mToolbar.setTitleText("门店新客立减");
            mToolbar.setMenuVisibility(View.VISIBLE);
        } else if (activityType.equals("7")) {
            mToolbar.setTitleText("门店配送费减免");
            mToolbar.setMenuVisibility(View.VISIBLE);
        } else if (activityType.equals("8")) {
            mToolbar.setTitleText("平台配送费减免");
            mToolbar.setMenuVisibility(View.GONE);
        } else {
            mToolbar.setTitleText("活动详情");
            mToolbar.setMenuVisibility(View.GONE);
        }
        // Back finishes; the menu opens the effect screen with the id and the start and stop dates
        // loaded so far.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                Intent intent = new Intent(AcDetailActivity.this, AcEffectActivity.class);
                intent.putExtra("id", activityId);
                intent.putExtra("start_time", startTime);
                intent.putExtra("stop_time", stopTime);
                startActivity(intent);
            }
        });
        // Loading runs last so every view is bound before the callback writes to it.
        loadDetail();
    }

    /**
     * Close asks for confirmation first; edit opens the dialog with empty defaults, so it shows
     * stopTime and an empty amount.
     */
    @Override
    @OnClick({R.id.tv_close, R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                showCloseDialog();
                break;
            case R.id.tv_edit:
                showEditDialog("", "");
                break;
        }
    }

    /**
     * Fresh credentials plus the activity id form the request; the response arrives in callback
     * with REQUEST_LOAD_DETAIL.
     */
    private void loadDetail() {
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        String url = HttpUrl.getAcDetail;
        HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, url, activityId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_LOAD_DETAIL, this);
    }

    /**
     * Builds a new confirmation dialog each time it is shown and keeps it in closeDialog so the
     * buttons can dismiss it.
     */
    private void showCloseDialog() {
        View dialog_view = UIUtils.inflate(R.layout.dialog_close_activity);
        closeDialog = new Dialog(this, R.style.CenterDialogTheme2);

        // 去掉黑线的关键
        final int dividerID = closeDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        final View divider = closeDialog.findViewById(dividerID);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }

        closeDialog.setContentView(dialog_view);
        closeDialog.setCanceledOnTouchOutside(true);

        dialog_view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog.dismiss();
            }
        });
        // Sends the close request and dismisses at once; the result only shows through the
        // callback's REQUEST_CLOSE branch.
        dialog_view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
                closeDialog.dismiss();
            }
        });

        closeDialog.show();
    }

    private void closeActivity() {
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        String url = HttpUrl.closeAc;
        HashMap<String, String> map = NormalIDRequest.NormalIDRequest(username, password, url, activityId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_CLOSE, this);
    }

    /**
     * Rebuilt on every call; def_time and def_money carry the picked date and typed amount across
     * the round trip through the date picker.
     */
    private void showEditDialog(String def_time, final String def_money) {
        View dialog_view = UIUtils.inflate(R.layout.dialog_edit_activity);
        // Shows the current start, stop and remaining budget next to the editable end date and
        // amount.
        editDialog = DialogUtils.BottonDialog(this, dialog_view);

        ((TextView) dialog_view.findViewById(R.id.tv_start)).setText(startTime);
        ((TextView) dialog_view.findViewById(R.id.tv_stop)).setText(stopTime);
        ((TextView) dialog_view.findViewById(R.id.tv_balance)).setText(balance);
        TextView timeText = (TextView) dialog_view.findViewById(R.id.tv_time);
        // With no picked date the end date defaults to the loaded stopTime.
        if (TextUtils.isEmpty(def_time)) {
            timeText.setText(stopTime);
        } else {
            timeText.setText(def_time);
        }
        EditText moneyEdit = (EditText) dialog_view.findViewById(R.id.et_money);
        if (!TextUtils.isEmpty(def_money)) {
            moneyEdit.setText(def_money);
        }

        // Saves the typed amount, closes this dialog and opens the picker; a selection reopens a
        // fresh dialog through showEditDialog.
        dialog_view.findViewById(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMoney = moneyEdit.getText().toString();
                editDialog.dismiss();

                if (endTimePicker == null) {
                    // The picker's listener uses only fields, not this dialog's views, so reusing
                    // one picker across rebuilt dialogs still carries the current amount.
                    endTimePicker = new TimePickerBuilder(AcDetailActivity.this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            String time = dateFormat.format(date);
                            pickedDate = time;
                            showEditDialog(pickedDate, editMoney);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false).setTitleText("结束时间").setTitleSize(16).setTitleColor(0xff333333).setCancelText("取消").setCancelColor(0xff666666).setSubmitText("确定").setSubCalSize(14)
                            .setSubmitColor(0xff666666).setContentTextSize(16).setTextColorCenter(0xff333333).setLineSpacingMultiplier(1.6F).setDividerColor(0xff999999)
                            .setRangDate(startCalendar, endCalendar)
                            .build();
                }
                // Preselects the date already shown; if it cannot be parsed, the calendar stays at
                // the current time.
                if (!TextUtils.isEmpty(timeText.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(dateFormat.parse(timeText.getText().toString().trim()));
                    } catch (Exception e) {

                    }
                    endTimePicker.setDate(calendar);
                }
                endTimePicker.show();
            }
        });
        dialog_view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editDialog.dismiss();
            }
        });
        // A non-empty amount below the remaining budget, such as 30 when balance is 50, is
        // rejected with a toast and the dialog stays open; 80 would be sent.
        dialog_view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(moneyEdit.getText().toString())) {
                    if (Double.parseDouble(moneyEdit.getText().toString()) < Double.parseDouble(balance)) {
                        UIUtils.showToastSafe("修改活动预算金额不可以小于剩余活动预算金额!");
                        return;
                    }
                    editActivity(timeText.getText().toString(), moneyEdit.getText().toString());
                } else {
                    // An empty amount is sent as "", with the shown end date.
                    editActivity(timeText.getText().toString(), "");
                }
                // Dismisses only after a request was sent; the rejected case returned earlier.
                editDialog.dismiss();
            }
        });

        editDialog.show();
    }

    /**
     * Chooses the edit endpoint from the loaded type: "1", "6" and "7" each have one, and any
     * other type sends no request; the reply reaches the callback as REQUEST_EDIT.
     */
    private void editActivity(String endtime, String money) {
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        if (detail.type.equals("1")) {
            String url = HttpUrl.editManJian;
            HashMap<String, String> map = EditActivityRequest.EditActivityRequest(username, password, url, activityId, endtime, money);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_EDIT, this);
        } else if (detail.type.equals("6")) {
            String url = HttpUrl.editXinke;
            HashMap<String, String> map = EditActivityRequest.EditActivityRequest(username, password, url, activityId, endtime, money);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_EDIT, this);
        } else if (detail.type.equals("7")) {
            String url = HttpUrl.editDeliveryJian;
            HashMap<String, String> map = EditActivityRequest.EditActivityRequest(username, password, url, activityId, endtime, money);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, REQUEST_EDIT, this);
        }
    }
}
