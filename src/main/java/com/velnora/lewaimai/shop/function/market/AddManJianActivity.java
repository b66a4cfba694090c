/*
 * Builds and submits a promotion form with a name, a budget, a start and end date, an on/off flag
 * and up to five tiers, each pairing an amount with a discount. initData loads the stored
 * credentials and the date bounds, and initView binds the views and attaches decimal watchers to
 * the ten tier fields. onClick toggles the flag, opens the lazily built date pickers, or validates
 * the form and then calls submitPromotion. submitPromotion checks the tiers, turns them into JSON
 * and posts them; callBack shows the result and closes the page on success. prefs, minDate and
 * maxDate must be set by initData before a submit or the first picker build reads them.
 */
package com.velnora.lewaimai.shop.function.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.activity.AddManJianRequest;
import com.velnora.lewaimai.shop.bean.activity.PromotionBean;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DecimalInputTextWatcher;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

import okhttp3.Call;

import org.json.JSONObject;

public class AddManJianActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    /**
     * Assigned in initData; submitPromotion reads the credentials from it again at submit time, so
     * it must be set before the first submit.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Passed as the request mark; each callback reacts only when the mark it receives equals this
     * value.
     */
    private static final int SUCCESS_MARK = 1;
    private Calendar minDate;//- 手机当前时间
    private Calendar maxDate;//- 2031/12/31
    /**
     * Each picker is built on its first tap and then reused, so the date bounds are captured only
     * once, at that first build.
     */
    private TimePickerView startPicker;
    private TimePickerView stopPicker;
    /**
     * Used both to show picked dates and to parse the text views back. A format-then-parse round
     * trip drops the time of day, so dates compare by day.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Only mirrors the text shown in tv_start; submitPromotion sends the text view's content, not
     * this field.
     */
    private String startTime = "";
    private String stopTime = "";
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_budget)
    EditText et_budget;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.iv_select)
    ImageView iv_select;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    @BindView(R.id.et_man1)
    EditText et_man1;
    @BindView(R.id.et_man2)
    EditText et_man2;
    @BindView(R.id.et_man3)
    EditText et_man3;
    @BindView(R.id.et_man4)
    EditText et_man4;
    @BindView(R.id.et_man5)
    EditText et_man5;
    @BindView(R.id.et_jian1)
    EditText et_jian1;
    @BindView(R.id.et_jian2)
    EditText et_jian2;
    @BindView(R.id.et_jian3)
    EditText et_jian3;
    @BindView(R.id.et_jian4)
    EditText et_jian4;
    @BindView(R.id.et_jian5)
    EditText et_jian5;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.ll_manjian)
    LinearLayout ll_manjian;
    /**
     * Toggled by taps on ll_select; submitPromotion sends it as type "1" when set and "0"
     * otherwise.
     */
    private boolean selected = false;

    private void submitPromotion() {
        // Reads the credentials again so the request uses the values stored at submit time.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Each threshold stays 0 unless its tier is filled in; the duplicate check below relies on
        // that.
        double threshold1 = 0;
        double threshold2 = 0;
        double threshold3 = 0;
        double threshold4 = 0;
        double threshold5 = 0;
        String type = "";
        if (selected) {
            type = "1";
        } else {
            type = "0";
        }
        ArrayList<PromotionBean> promotionBeens = new ArrayList<>();
        // A tier is used only when both of its fields hold text; onClick has already rejected
        // tiers with only one field filled. The discount must be strictly below the amount: amount
        // 30 with discount 30 is rejected and nothing is sent, while 30 with 29.9 is accepted. The
        // first bad tier stops the whole submit.
        if (!TextUtils.isEmpty(et_man1.getText().toString()) && !TextUtils.isEmpty(et_jian1.getText().toString())) {
            threshold1 = Double.parseDouble(et_man1.getText().toString());
            if (Double.parseDouble(et_jian1.getText().toString()) >= threshold1) {
                UIUtils.showToastSafe("请正确设置满减规则！");
                return;
            }
            PromotionBean p1 = new PromotionBean();
            p1.amount = et_man1.getText().toString();
            p1.discount = et_jian1.getText().toString();
            promotionBeens.add(p1);
        }
        // Same rule as tier one. Tiers are appended in order 1 to 5, so skipped tiers leave no gap
        // in the list.
        if (!TextUtils.isEmpty(et_man2.getText().toString()) && !TextUtils.isEmpty(et_jian2.getText().toString())) {
            threshold2 = Double.parseDouble(et_man2.getText().toString());
            if (Double.parseDouble(et_jian2.getText().toString()) >= threshold2) {
                UIUtils.showToastSafe("请正确设置满减规则！");
                return;
            }
            PromotionBean p2 = new PromotionBean();
            p2.amount = et_man2.getText().toString();
            p2.discount = et_jian2.getText().toString();
            promotionBeens.add(p2);
        }
        if (!TextUtils.isEmpty(et_man3.getText().toString()) && !TextUtils.isEmpty(et_jian3.getText().toString())) {
            threshold3 = Double.parseDouble(et_man3.getText().toString());
            if (Double.parseDouble(et_jian3.getText().toString()) >= threshold3) {
                UIUtils.showToastSafe("请正确设置满减规则！");
                return;
            }
            PromotionBean p3 = new PromotionBean();
            p3.amount = et_man3.getText().toString();
            p3.discount = et_jian3.getText().toString();
            promotionBeens.add(p3);
        }
        if (!TextUtils.isEmpty(et_man4.getText().toString()) && !TextUtils.isEmpty(et_jian4.getText().toString())) {
            threshold4 = Double.parseDouble(et_man4.getText().toString());
            if (Double.parseDouble(et_jian4.getText().toString()) >= threshold4) {
                UIUtils.showToastSafe("请正确设置满减规则！");
                return;
            }
            PromotionBean p4 = new PromotionBean();
            p4.amount = et_man4.getText().toString();
            p4.discount = et_jian4.getText().toString();
            promotionBeens.add(p4);
        }
        if (!TextUtils.isEmpty(et_man5.getText().toString()) && !TextUtils.isEmpty(et_jian5.getText().toString())) {
            threshold5 = Double.parseDouble(et_man5.getText().toString());
            if (Double.parseDouble(et_jian5.getText().toString()) >= threshold5) {
                UIUtils.showToastSafe("请正确设置满减规则！");
                return;
            }
            PromotionBean p5 = new PromotionBean();
            p5.amount = et_man5.getText().toString();
            p5.discount = et_jian5.getText().toString();
            promotionBeens.add(p5);
        }

        // Only non-zero thresholds are checked for duplicates. An unfilled tier leaves its threshold
        // at 0, and so does a tier whose threshold was typed as 0. Two such tiers are therefore
        // never reported as equal.
        ArrayList<Double> times = new ArrayList<>();
        if (threshold1 != 0) {
            times.add(threshold1);
        }
        if (threshold2 != 0) {
            times.add(threshold2);
        }
        if (threshold3 != 0) {
            times.add(threshold3);
        }
        if (threshold4 != 0) {
            times.add(threshold4);
        }
        if (threshold5 != 0) {
            times.add(threshold5);
        }
        // Example: tiers one and three both have amount 50, so times holds 50.0 twice. The set
        // then has one entry for two list items, so the rule toast is shown and nothing is sent.
        if (!isAmountsUnique(times)) {
            UIUtils.showToastSafe("请正确设置满减规则！");
            return;
        }
        // Gson serialises the list as a JSON array with one object per tier, built from the bean's
        // amount and discount fields.
        Gson gson = new Gson();
        String rules = gson.toJson(promotionBeens);
        // The dates are sent exactly as displayed in yyyy-MM-dd form, and the tier JSON goes in as
        // a single string parameter.
        HashMap<String, String> params = AddManJianRequest.AddManJianRequest(username, password, HttpUrl.addManJian, et_name.getText().toString(),
                tv_start.getText().toString(), tv_stop.getText().toString(), type, et_budget.getText().toString(), rules);
        // The response is delivered to callBack with SUCCESS_MARK. A failed request shows a
        // message and leaves the form open.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.addManJian, callBack, SUCCESS_MARK, this);

    }

    /**
     * Adds every amount to a HashSet, which drops repeats. The sizes match only when no value
     * occurs twice; an empty list returns true. Double.equals compares values exactly, so 50 and
     * 50.0 count as equal but 50 and 50.01 do not.
     */
    public static boolean isAmountsUnique(ArrayList<Double> promotionBeens) {
        HashSet<Double> amounts = new HashSet<>();
        for (int i = 0; i < promotionBeens.size(); i++) {
            double amount = promotionBeens.get(i);
            amounts.add(amount);
        }
        return amounts.size() == promotionBeens.size();
    }

    /**
     * On success the page closes. OkhttpUtils shows the password, network and errmsg messages; a
     * server failure without errmsg or a malformed reply shows "添加失败！" here.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == SUCCESS_MARK) {
                UIUtils.showToastSafe("添加成功！");
                finish();
            }
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // optString returns an empty string when errmsg is missing, so this toast appears only
            // in that case.
            if (mark == SUCCESS_MARK && TextUtils.isEmpty(jsonObj.optString("errmsg"))) {
                UIUtils.showToastSafe("添加失败！");
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {

        }

        // A reply that could not be read as the expected JSON ends here; the form stays open.
        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
            if (mark == SUCCESS_MARK) {
                UIUtils.showToastSafe("添加失败！");
            }
        }
    };

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_add_man_jian);
        ButterKnife.bind(this);
        mToolbar.setTitleText("门店满减活动");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Every amount and discount field gets its own watcher, so all ten inputs are filtered
        // while typing.
        et_man1.addTextChangedListener(new DecimalInputTextWatcher(et_man1, 15, 1));
        et_man2.addTextChangedListener(new DecimalInputTextWatcher(et_man2, 15, 1));
        et_man3.addTextChangedListener(new DecimalInputTextWatcher(et_man3, 15, 1));
        et_man4.addTextChangedListener(new DecimalInputTextWatcher(et_man4, 15, 1));
        et_man5.addTextChangedListener(new DecimalInputTextWatcher(et_man5, 15, 1));

        et_jian1.addTextChangedListener(new DecimalInputTextWatcher(et_jian1, 15, 1));
        et_jian2.addTextChangedListener(new DecimalInputTextWatcher(et_jian2, 15, 1));
        et_jian3.addTextChangedListener(new DecimalInputTextWatcher(et_jian3, 15, 1));
        et_jian4.addTextChangedListener(new DecimalInputTextWatcher(et_jian4, 15, 1));
        et_jian5.addTextChangedListener(new DecimalInputTextWatcher(et_jian5, 15, 1));
    }

    /**
     * ButterKnife sends taps on these four views here; no other view ids are handled.
     */
    @OnClick({R.id.ll_select, R.id.tv_start, R.id.tv_stop, R.id.tv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select:
                // The icon follows the flag, so the flag's state is visible to the user.
                selected = !selected;
                if (selected) {
                    iv_select.setImageResource(R.mipmap.green_select);
                } else {
                    iv_select.setImageResource(R.mipmap.wihite_no_select);
                }
                break;
            case R.id.tv_add:
                // Checks run in a fixed order: name, budget, both dates, at least one of the ten
                // tier fields, then each tier must be full or empty. The first failure shows its
                // toast and returns. Example: amount two filled and discount two empty fails at
                // the tier-two check.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    UIUtils.showToastSafe("请输入活动名字！");
                    return;
                }
                if (TextUtils.isEmpty(et_budget.getText().toString())) {
                    UIUtils.showToastSafe("请输入活动金额!");
                    return;
                }
                if (TextUtils.isEmpty(tv_start.getText().toString()) || TextUtils.isEmpty(tv_stop.getText().toString())) {
                    UIUtils.showToastSafe("请设置活动时间！");
                    return;
                }
                // Passes only when all ten tier fields are empty; a single filled field skips this
                // check.
                if (TextUtils.isEmpty(et_man1.getText().toString()) && TextUtils.isEmpty(et_man2.getText().toString())
                        && TextUtils.isEmpty(et_man3.getText().toString()) && TextUtils.isEmpty(et_man4.getText().toString())
                        && TextUtils.isEmpty(et_man5.getText().toString()) && TextUtils.isEmpty(et_jian1.getText().toString())
                        && TextUtils.isEmpty(et_jian2.getText().toString()) && TextUtils.isEmpty(et_jian3.getText().toString())
                        && TextUtils.isEmpty(et_jian4.getText().toString()) && TextUtils.isEmpty(et_jian5.getText().toString())) {
                    UIUtils.showToastSafe("请输入满减规则！");
                    return;
                }
                if ((!TextUtils.isEmpty(et_man1.getText().toString()) && TextUtils.isEmpty(et_jian1.getText().toString())) || (TextUtils.isEmpty(et_man1.getText().toString()) && !TextUtils.isEmpty(et_jian1.getText().toString()))) {
                    UIUtils.showToastSafe("请正确设置满减规则！");
                    return;
                }
                if ((!TextUtils.isEmpty(et_man2.getText().toString()) && TextUtils.isEmpty(et_jian2.getText().toString())) || (TextUtils.isEmpty(et_man2.getText().toString()) && !TextUtils.isEmpty(et_jian2.getText().toString()))) {
                    UIUtils.showToastSafe("请正确设置满减规则！");
                    return;
                }
                if ((!TextUtils.isEmpty(et_man3.getText().toString()) && TextUtils.isEmpty(et_jian3.getText().toString())) || (TextUtils.isEmpty(et_man3.getText().toString()) && !TextUtils.isEmpty(et_jian3.getText().toString()))) {
                    UIUtils.showToastSafe("请正确设置满减规则！");
                    return;
                }
                if ((!TextUtils.isEmpty(et_man4.getText().toString()) && TextUtils.isEmpty(et_jian4.getText().toString())) || (TextUtils.isEmpty(et_man4.getText().toString()) && !TextUtils.isEmpty(et_jian4.getText().toString()))) {
                    UIUtils.showToastSafe("请正确设置满减规则！");
                    return;
                }
                if ((!TextUtils.isEmpty(et_man5.getText().toString()) && TextUtils.isEmpty(et_jian5.getText().toString())) || (TextUtils.isEmpty(et_man5.getText().toString()) && !TextUtils.isEmpty(et_jian5.getText().toString()))) {
                    UIUtils.showToastSafe("请正确设置满减规则！");
                    return;
                }
                // Runs only after every check above passes; submitPromotion then checks the tier
                // values themselves.
                submitPromotion();
                break;
            case R.id.tv_start:
                // Hides the soft keyboard before the picker opens.
                hideKeyboard();
                if (startPicker == null) {
                    // The builder runs only on the first tap; later taps reuse the same picker.
                    startPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            try {
                                Calendar cldate = Calendar.getInstance();
                                // Formatting and parsing again sets the picked date to the start
                                // of its day, so it compares by day with the end date, which is
                                // parsed the same way.
                                cldate.setTime(dateFormat.parse(dateFormat.format(date)));
                                Calendar clstartdate = Calendar.getInstance();
                                // With no end date yet, parsing the empty text throws, the catch
                                // is passed through, and any start date is accepted. A start on
                                // the same day as the end passes, because before() is strict.
                                clstartdate.setTime(dateFormat.parse(tv_stop.getText().toString()));
                                if (clstartdate.before(cldate)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception ex) {
                            }
                            // Reached only when the check above passed or threw. Both the field
                            // and the text view get the new value.
                            String time = dateFormat.format(date);
                            startTime = time;
                            tv_start.setText(startTime);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                            .setTitleText("开始时间").setTitleSize(16).setTitleColor(0xff333333)
                            .setCancelText("取消").setCancelColor(0xff666666).setSubmitText("确定").setSubCalSize(14).setSubmitColor(0xff666666).setContentTextSize(16).setTextColorCenter(0xff333333).setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xff999999).setRangDate(minDate, maxDate)
                            .build();
                }
                // Opens the picker on the date already shown. If parsing fails, the calendar stays
                // at the current time.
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
                if (stopPicker == null) {
                    stopPicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            try {
                                Calendar clstartdate = Calendar.getInstance();
                                // With no start date yet, this parse throws and the catch lets any
                                // end date through.
                                clstartdate.setTime(dateFormat.parse(tv_start.getText().toString()));
                                Calendar cldate = Calendar.getInstance();
                                // The picked date keeps its time of day, while the start date was
                                // parsed to the start of its day. An end on the same day as the
                                // start therefore passes, and only an earlier day is rejected.
                                cldate.setTime(date);
                                if (cldate.before(clstartdate)) {
                                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                                    return;
                                }
                            } catch (Exception ex) {
                            }
                            // Stores the chosen end date in both the field and the text view.
                            String time = dateFormat.format(date);
                            stopTime = time;
                            tv_stop.setText(stopTime);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                            .setTitleText("结束时间").setTitleSize(16).setTitleColor(0xff333333)
                            .setCancelText("取消").setCancelColor(0xff666666).setSubmitText("确定").setSubmitColor(0xff666666).setSubCalSize(14).setContentTextSize(16).setTextColorCenter(0xff333333).setLineSpacingMultiplier(1.6f)
                            .setDividerColor(0xff999999).setRangDate(minDate, maxDate)
                            .build();
                }
                // Same preselection as the start picker, using the end date text.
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
        }
    }

    /**
     * Calls hideSoftInputFromWindow with the window token of each of the twelve edit fields (name,
     * budget and the ten tier fields), so the keyboard is closed whichever of them has focus.
     */
    public void hideKeyboard() {
        InputMethodManager imm1 = (InputMethodManager) et_name.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.hideSoftInputFromWindow(et_name.getWindowToken(), 0);
        InputMethodManager imm2 = (InputMethodManager) et_budget.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm2.hideSoftInputFromWindow(et_budget.getWindowToken(), 0);

        InputMethodManager imm3 = (InputMethodManager) et_man1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm3.hideSoftInputFromWindow(et_man1.getWindowToken(), 0);
        InputMethodManager imm4 = (InputMethodManager) et_jian1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm4.hideSoftInputFromWindow(et_jian1.getWindowToken(), 0);

        InputMethodManager imm5 = (InputMethodManager) et_man2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm5.hideSoftInputFromWindow(et_man2.getWindowToken(), 0);
        InputMethodManager imm6 = (InputMethodManager) et_jian2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm6.hideSoftInputFromWindow(et_jian2.getWindowToken(), 0);

        InputMethodManager imm7 = (InputMethodManager) et_man3.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm7.hideSoftInputFromWindow(et_man3.getWindowToken(), 0);
        InputMethodManager imm8 = (InputMethodManager) et_jian3.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm8.hideSoftInputFromWindow(et_jian3.getWindowToken(), 0);

        InputMethodManager imm9 = (InputMethodManager) et_man4.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm9.hideSoftInputFromWindow(et_man4.getWindowToken(), 0);
        InputMethodManager imm10 = (InputMethodManager) et_jian4.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm10.hideSoftInputFromWindow(et_jian4.getWindowToken(), 0);

        InputMethodManager imm11 = (InputMethodManager) et_man5.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm11.hideSoftInputFromWindow(et_man5.getWindowToken(), 0);
        InputMethodManager imm12 = (InputMethodManager) et_jian5.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm12.hideSoftInputFromWindow(et_jian5.getWindowToken(), 0);
    }

    @Override
    public void initData() {
        // Loads the stored credentials once here; submitPromotion reads them again before sending.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        try {
            // The lower bound is the moment initData runs, so the pickers built later offer
            // nothing earlier than that.
            minDate = Calendar.getInstance();
            minDate.setTime(new Date(System.currentTimeMillis()));
            maxDate = Calendar.getInstance();
            // maxDate is set to the current time before parsing. If parsing throws, the catch
            // leaves it there.
            maxDate.setTime(dateFormat.parse("2031-12-31"));
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only calls the superclass; nothing here calls initView or initData.
        super.onCreate(savedInstanceState);
    }
}
