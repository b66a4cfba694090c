/*
 * Lets a shop create an in-store coupon promotion with a name, a start and end day, one of two
 * types and one to three coupon rows, and posts it to the server. initView and initData prepare
 * the screen, the seven validity choices and the picker date range. onClick routes every button,
 * validates the form and calls submitActivity, which reads each coupon row from ll_coupon,
 * serialises the rows with Gson and sends them through OkhttpUtils. The reply reaches callback
 * tagged with ADD_MARK, and the screen closes on success. Coupon rows are plain inflated views, so
 * the children of ll_coupon are the only record of the coupons.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.activity.AddShopBackPromotion;
import com.velnora.lewaimai.shop.bean.activity.AddShopBackRequest;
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

public class AddShopBackActivity extends BaseActivity {
    /**
     * Prints picked dates into tv_start and tv_stop and parses them back, so the text shown and
     * the text sent share one yyyy-MM-dd form. The start picker also formats and then parses a
     * date with it to drop the time of day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    private String username;
    private String password;
    @BindView(R.id.tv_add)
    TextView tv_add;
    /**
     * Tags the add request so callback can tell its replies apart by mark.
     */
    private static final int ADD_MARK = 0x01;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    private String startTime = "";
    private String stopTime = "";
    /**
     * Bounds for both date pickers, set in initData: from the current moment up to a fixed last
     * day parsed from text.
     */
    private Calendar maxDate;
    private Calendar minDate;
    /**
     * Each picker is built on its first tap and reused afterwards, so its range and listener are
     * fixed from then on.
     */
    private TimePickerView startPicker;
    private TimePickerView stopPicker;
    private SharedPreferences preferences;

    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_add_coupon)
    TextView tv_add_coupon;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    /**
     * True sends type "1" and false sends type "2"; the flag also decides which type button
     * updateTypeButtons highlights.
     */
    private boolean type1Selected = true;
    /**
     * Holds the most recent validity dialog so its close and confirm buttons dismiss that dialog.
     */
    private Dialog dialog;
    /**
     * Seven labels filled in initData. A label's position plus one is the day count sent for a
     * coupon, so position 2 means 3 days.
     */
    private ArrayList<String> validityOptions = new ArrayList<>();

    /**
     * Builds and sends the add request from the current form; onClick calls it only after every
     * field has passed validation. Credentials are read again from preferences here instead of
     * relying on the values loaded in initData.
     */
    private void submitActivity() {
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        String type = "1";
        if (type1Selected) {
            type = "1";
        } else {
            type = "2";
        }
        // One promotion per child of ll_coupon, in on-screen order, with each field copied as the
        // raw typed text.
        ArrayList<AddShopBackPromotion> promotions = new ArrayList<>();
        for (int i = 0; i < ll_coupon.getChildCount(); i++) {
            EditText et_coupon_name = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_name);
            EditText et_coupon_value = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_value);
            EditText et_coupon_need = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_need);
            TextView tv_coupon_time = (TextView) ll_coupon.getChildAt(i).findViewById(R.id.tv_coupon_time);
            EditText et_stock = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_stock);
            AddShopBackPromotion addShopBackPromotion = new AddShopBackPromotion();
            addShopBackPromotion.name = et_coupon_name.getText().toString();
            addShopBackPromotion.basic_price = et_coupon_need.getText().toString();
            addShopBackPromotion.price = et_coupon_value.getText().toString();
            addShopBackPromotion.num = et_stock.getText().toString();
            // The shown label is matched back to its position in validityOptions: for "三天内有效" the
            // loop stops at j = 2 and days becomes "3". Text that matches no option keeps the
            // default of 1.
            int index = 1;
            for (int j = 0; j < validityOptions.size(); j++) {
                if (validityOptions.get(j).equals(tv_coupon_time.getText().toString())) {
                    index = j + 1;
                    break;
                }
            }
            addShopBackPromotion.days = index + "";
            promotions.add(addShopBackPromotion);
        }
        // The coupon list travels as one JSON array string alongside the other form parameters.
        String jsonData = new Gson().toJson(promotions);
        HashMap<String, String> params = AddShopBackRequest.AddShopBackRequest(username, password,
                HttpUrl.addShopJian, et_name.getText().toString(), tv_start.getText().toString(), tv_stop.getText().toString(), type, jsonData);
        // The reply is delivered to callback together with ADD_MARK.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.addShopJian, callback, ADD_MARK, this);
    }

    /**
     * 网络回调
     */
    private BaseCallBack callback = new BaseCallBack() {

        // On success a toast is shown and the screen closes. A failed request leaves the form as
        // it is: OkhttpUtils shows the network, password and errmsg messages, and a failure
        // without errmsg or a malformed reply shows "添加失败！" here.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case ADD_MARK:
                    UIUtils.showToastSafe("添加成功！");
                    finish();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void requstJsonError(Object errorMsg, int mark, Exception e) {
            if (mark == ADD_MARK) {
                UIUtils.showToastSafe("添加失败！");
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // optString returns an empty string when the key is missing, so a reply without an
            // errmsg key is treated the same as one with an empty errmsg.
            if (mark == ADD_MARK && TextUtils.isEmpty(jsonObj.optString("errmsg"))) {
                UIUtils.showToastSafe("添加失败！");
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Gives the selected type the green shape and white text and greys the other, so one button
     * looks active at a time.
     */
    private void updateTypeButtons() {
        if (type1Selected) {
            tv_type1.setBackgroundResource(R.drawable.shape_green_jian_c4);
            tv_type1.setTextColor(0xFFFFFFFF);
            tv_type2.setBackgroundResource(R.drawable.shape_f3_c4);
            tv_type2.setTextColor(0xFF444444);
        } else {
            tv_type2.setBackgroundResource(R.drawable.shape_green_jian_c4);
            tv_type2.setTextColor(0xFFFFFFFF);
            tv_type1.setBackgroundResource(R.drawable.shape_f3_c4);
            tv_type1.setTextColor(0xFF444444);
        }
    }

    /**
     * Shows a bottom dialog with a wheel of validityOptions that starts at the first entry each
     * time, whatever the target's current text. Confirming writes the chosen label into target,
     * which must be a TextView; submitActivity later maps that text back to a day count.
     */
    private void showValidityPicker(final View target) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_times_info, null);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_close = view.findViewById(R.id.tv_close);
        final WheelView wheelView = view.findViewById(R.id.wheel_time);
        wheelView.setAdapter(new ArrayWheelAdapter<>(validityOptions));
        wheelView.setCyclic(false);
        wheelView.setCurrentItem(0);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TextView) target).setText(validityOptions.get(wheelView.getCurrentItem()));
                dialog.dismiss();
            }
        });
        dialog = DialogUtils.BottonDialog(this, view);
        dialog.show();
    }

    /**
     * Hides the soft keyboard before a date picker opens. It asks the input manager to hide it for
     * the name field and for every field of each coupon row, since focus may be in any of them.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        for (int i = 0; i < ll_coupon.getChildCount(); i++) {
            EditText et_condition = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_condition);
            EditText et_coupon_name = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_name);
            EditText et_coupon_value = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_value);
            EditText et_coupon_need = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_need);
            TextView tv_coupon_time = (TextView) ll_coupon.getChildAt(i).findViewById(R.id.tv_coupon_time);
            EditText et_stock = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_stock);
            imm = (InputMethodManager) et_condition.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_condition.getWindowToken(), 0);
            imm = (InputMethodManager) et_coupon_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_coupon_name.getWindowToken(), 0);
            imm = (InputMethodManager) et_coupon_value.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_coupon_value.getWindowToken(), 0);
            imm = (InputMethodManager) et_coupon_need.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_coupon_need.getWindowToken(), 0);
            imm = (InputMethodManager) tv_coupon_time.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tv_coupon_time.getWindowToken(), 0);
            imm = (InputMethodManager) et_stock.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_stock.getWindowToken(), 0);

        }
    }

    @Override
    public void initData() {
        // Credentials are loaded once here; submitActivity reloads them before sending.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // A parse failure is swallowed. maxDate is already set to the current time before the
        // parse, so it then keeps that value.
        try {
            minDate = Calendar.getInstance();
            minDate.setTime(new Date(System.currentTimeMillis()));
            maxDate = Calendar.getInstance();
            maxDate.setTime(dateFormat.parse("2031-12-31"));
        } catch (Exception e) {
        }
        // Order matters: submitActivity sends the position plus one, so the list has to run from
        // one day up to seven.
        validityOptions.add("一天内有效");
        validityOptions.add("二天内有效");
        validityOptions.add("三天内有效");
        validityOptions.add("四天内有效");
        validityOptions.add("五天内有效");
        validityOptions.add("六天内有效");
        validityOptions.add("七天内有效");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_shop_back);
        ButterKnife.bind(this);
        mToolbar.setTitleText("店内领券");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // The first coupon row is added here with its condition section hidden. Its validity field
        // opens the picker, but it gets no number text and no delete listener until tv_add_coupon
        // adds another row and rewires all rows.
        View child = UIUtils.inflate(R.layout.layout_coupon);
        child.findViewById(R.id.ll_condition).setVisibility(View.GONE);
        child.findViewById(R.id.tv_coupon_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showValidityPicker(v);
            }
        });
        ll_coupon.addView(child);
        // The counter shows the rows present out of a maximum of three.
        tv_add_coupon.setText("+ 新增优惠券 1/3");
    }

    @OnClick({R.id.tv_add, R.id.tv_add_coupon, R.id.tv_start, R.id.tv_stop, R.id.tv_type1, R.id.tv_type2})
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_add:
                // Validation stops at the first empty field and shows a single toast. Coupon rows
                // are checked in order, so the first incomplete row is the one reported.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    UIUtils.showToastSafe("请输入活动名字！");
                    return;
                }
                if (TextUtils.isEmpty(tv_start.getText().toString()) || TextUtils.isEmpty(tv_stop.getText().toString())) {
                    UIUtils.showToastSafe("请设置活动时间！");
                    return;
                }
                for (int i = 0; i < ll_coupon.getChildCount(); i++) {
                    EditText et_coupon_name = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_name);
                    EditText et_coupon_value = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_value);
                    EditText et_coupon_need = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_coupon_need);
                    TextView tv_coupon_time = (TextView) ll_coupon.getChildAt(i).findViewById(R.id.tv_coupon_time);
                    EditText et_stock = (EditText) ll_coupon.getChildAt(i).findViewById(R.id.et_stock);
                    if (TextUtils.isEmpty(et_coupon_name.getText().toString())) {
                        UIUtils.showToastSafe("请输入优惠券名称！");
                        return;
                    }
                    if (TextUtils.isEmpty(et_coupon_value.getText().toString())) {
                        UIUtils.showToastSafe("请输入优惠券面额！");
                        return;
                    }
                    if (TextUtils.isEmpty(et_coupon_need.getText().toString())) {
                        UIUtils.showToastSafe("请输入优惠券使用门槛！");
                        return;
                    }
                    if (TextUtils.isEmpty(tv_coupon_time.getText().toString())) {
                        UIUtils.showToastSafe("请选择优惠券有效期！");
                        return;
                    }
                    if (TextUtils.isEmpty(et_stock.getText().toString())) {
                        UIUtils.showToastSafe("请输入优惠券库存数量！");
                        return;
                    }
                }
                submitActivity();
                break;
            case R.id.tv_add_coupon:
                // The new row is numbered before it is added, so with one row present it becomes
                // 优惠券2.
                View child = UIUtils.inflate(R.layout.layout_coupon);
                child.findViewById(R.id.ll_condition).setVisibility(View.GONE);
                TextView tv_num = child.findViewById(R.id.tv_num);
                tv_num.setText("优惠券" + (ll_coupon.getChildCount() + 1));
                ll_coupon.addView(child);
                // Three rows is the cap. The add button is hidden, and the delete handler shows it
                // again.
                if (ll_coupon.getChildCount() == 3) {
                    tv_add_coupon.setVisibility(View.GONE);
                } else {
                    tv_add_coupon.setText("+ 新增优惠券 " + ll_coupon.getChildCount() + "/3");
                }
                // Every row, old and new, gets fresh delete and validity listeners. The first row
                // from initView has no delete listener, and the delete buttons become visible only
                // once a second row exists.
                for (int i = 0; i < ll_coupon.getChildCount(); i++) {
                    final View couponView = ll_coupon.getChildAt(i);
                    couponView.findViewById(R.id.ll_delete).setVisibility(View.VISIBLE);
                    couponView.findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After a removal the rows are renumbered from 1 and the counter is
                            // updated: deleting the middle of three rows leaves 优惠券1 and 优惠券2 with
                            // "2/3". When one row is left its delete button is hidden, so the last
                            // row cannot be removed.
                            ll_coupon.removeView(couponView);
                            for (int j = 0; j < ll_coupon.getChildCount(); j++) {
                                TextView tv_num = ll_coupon.getChildAt(j).findViewById(R.id.tv_num);
                                tv_num.setText("优惠券" + (j + 1));
                            }
                            tv_add_coupon.setVisibility(View.VISIBLE);
                            tv_add_coupon.setText("+ 新增优惠券 " + ll_coupon.getChildCount() + "/3");
                            if (ll_coupon.getChildCount() == 1) {
                                ll_coupon.getChildAt(0).findViewById(R.id.ll_delete).setVisibility(View.GONE);
                            }
                        }
                    });
                    final View timeView = ll_coupon.getChildAt(i).findViewById(R.id.tv_coupon_time);
                    timeView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showValidityPicker(timeView);
                        }
                    });
                }

                break;
            case R.id.tv_start:
                // Closes the keyboard so it does not cover the picker.
                hideKeyboard();
                if (startPicker == null) {
                    startPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The chosen day is cut to midnight and compared with the end day, and
                            // an end before the start is rejected with a toast. If tv_stop is
                            // still empty the parse throws, the catch swallows it and the start is
                            // accepted without a check.
                            try {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(dateFormat.parse(dateFormat.format(date)));
                                Calendar endcalendar = Calendar.getInstance();
                                endcalendar.setTime(dateFormat.parse(tv_stop.getText().toString()));
                                if (endcalendar.before(calendar)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            // Only the day is kept, which matches the picker showing just its
                            // year, month and day wheels.
                            String time = dateFormat.format(date);
                            startTime = time;
                            tv_start.setText(time);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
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
                            .setRangDate(minDate, maxDate)
                            .build();
                }
                // On reopening, the picker is seeded with the day already shown. If that text
                // cannot be parsed, the calendar stays at the current time.
                if (!TextUtils.isEmpty(tv_start.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(dateFormat.parse(tv_start.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    startPicker.setDate(calendar);
                }
                startPicker.show();
                break;
            case R.id.tv_stop:
                hideKeyboard();
                // Built the same way as the start picker, with its own title and the same date
                // range.
                if (stopPicker == null) {

                    stopPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {

                        @Override
                        public void onTimeSelect(Date date, View v) {
                            // The picked end is compared with the start day at midnight; the same
                            // day passes because before returns false. If no start is chosen yet,
                            // the parse throws and the end is accepted without a check.
                            try {
                                Calendar startcalendar = Calendar.getInstance();
                                startcalendar.setTime(dateFormat.parse(tv_start.getText().toString()));
                                Calendar endcalendar = Calendar.getInstance();
                                endcalendar.setTime(date);
                                if (endcalendar.before(startcalendar)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            String time = dateFormat.format(date);
                            stopTime = time;
                            tv_stop.setText(time);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "")
                            .isCenterLabel(false)
                            .setTitleText("结束时间")
                            .setTitleSize(16)
                            .setTitleColor(0xFF333333) //标题文字颜色
                            .setCancelText("取消")
                            .setCancelColor(0xFF666666)
                            .setSubmitText("确定")
                            .setSubmitColor(0xFF666666)
                            .setSubCalSize(14)
                            .setContentTextSize(16)
                            .setTextColorCenter(0xFF333333)
                            .setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xff999999)
                            .setRangDate(minDate, maxDate)
                            .build();
                }
                // Seeds the picker with the end day already shown, or the current time if the text
                // cannot be parsed.
                if (!TextUtils.isEmpty(tv_stop.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    try {
                        calendar.setTime(dateFormat.parse(tv_stop.getText().toString().trim()));
                    } catch (Exception e) {
                    }
                    stopPicker.setDate(calendar);
                }
                stopPicker.show();
                break;
            // The type buttons only set the flag and restyle; submitActivity reads the flag when
            // sending.
            case R.id.tv_type1:
                type1Selected = true;
                updateTypeButtons();
                break;
            case R.id.tv_type2:
                type1Selected = false;
                updateTypeButtons();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
