/*
 * Collects a delivery-fee reduction activity and posts it to addDeliveryJian in one request. The
 * two type buttons flip byAmount; updateType restyles them and swaps which input block is visible,
 * and submit reads only the values for the active type. Start and stop days come from a day picker
 * that keeps the start no later than the stop, within a range from today to a fixed end date. A
 * failed check stops with a toast; after a successful add the screen closes, and a server failure
 * shows its errmsg.
 */
package com.velnora.lewaimai.shop.function.market;

import android.content.SharedPreferences;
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
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.activity.AddDeliveryJianRequest;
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

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 门店配送费减免: a delivery-fee reduction either by order amount (up to five tiers, type "1") or
 * by a fixed amount on every order (type "2"), with a name, a budget and a date range.
 */
public class AddDeliveryJianActivity extends BaseActivity {
    /**
     * Tags the only request this screen sends, so the callback can tell its reply apart.
     */
    private static final int ADD_MARK = 1;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_guding)
    TextView tv_guding;
    @BindView(R.id.et_budget)
    EditText et_budget;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_stop)
    TextView tv_stop;
    @BindView(R.id.ll_guding)
    LinearLayout ll_guding;
    @BindView(R.id.et_guding_jian)
    EditText et_guding_jian;
    @BindView(R.id.ll_manjian)
    LinearLayout ll_manjian;
    @BindView(R.id.et_man1)
    EditText et_man1;
    @BindView(R.id.et_jian1)
    EditText et_jian1;
    @BindView(R.id.et_man2)
    EditText et_man2;
    @BindView(R.id.et_jian2)
    EditText et_jian2;
    @BindView(R.id.et_man3)
    EditText et_man3;
    @BindView(R.id.et_jian3)
    EditText et_jian3;
    @BindView(R.id.et_man4)
    EditText et_man4;
    @BindView(R.id.et_jian4)
    EditText et_jian4;
    @BindView(R.id.et_man5)
    EditText et_man5;
    @BindView(R.id.et_jian5)
    EditText et_jian5;

    private SharedPreferences prefs;
    /**
     * Both formats and parses the dates. Strings in this pattern sort the same way the dates do,
     * and pickDate relies on that when it compares them as text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set to the moment the screen starts, so no day before today can be picked.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * true: reduce by tiers of order amount ("1"); false: a fixed reduction ("2").
     */
    private boolean byAmount = true;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == ADD_MARK) {
                UIUtils.showToastSafe("添加成功！");
                finish();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            UIUtils.showToastSafe(jsonObj.optString("errmsg"));
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        minDate = Calendar.getInstance();
        maxDate = Calendar.getInstance();
        try {
            // The parsed constant becomes the picker's upper bound, at the start of that day.
            maxDate.setTime(dateFormat.parse("2031-12-31"));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_man_jian);
        ButterKnife.bind(this);
        mToolbar.setTitleText("门店配送费减免");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // All eleven amount fields, tiers and fixed alike, get the same DecimalInputTextWatcher
        // arguments, so both types accept the same number format.
        for (EditText et : new EditText[]{et_man1, et_man2, et_man3, et_man4, et_man5, et_jian1, et_jian2, et_jian3, et_jian4, et_jian5, et_guding_jian}) {
            et.addTextChangedListener(new DecimalInputTextWatcher(et, 15, 1));
        }
        // Applies the by-amount styling and block visibility at start, so the screen matches
        // byAmount's initial true before any click.
        updateType();
    }

    private void updateType() {
        tv_man.setBackgroundResource(byAmount ? R.drawable.shape_green_jian_c4 : R.drawable.shape_f3_c4);
        // The selected button gets white text on the green shape; the other gets dark grey text on
        // the light shape.
        tv_man.setTextColor(byAmount ? 0xFFFFFFFF : 0xFF444444);
        tv_guding.setBackgroundResource(byAmount ? R.drawable.shape_f3_c4 : R.drawable.shape_green_jian_c4);
        tv_guding.setTextColor(byAmount ? 0xFF444444 : 0xFFFFFFFF);
        ll_manjian.setVisibility(byAmount ? View.VISIBLE : View.GONE);
        ll_guding.setVisibility(byAmount ? View.GONE : View.VISIBLE);
    }

    /**
     * ButterKnife routes clicks on these five ids here; the switch has no default, so any other
     * view does nothing.
     */
    @OnClick({R.id.tv_add, R.id.tv_man, R.id.tv_guding, R.id.tv_start, R.id.tv_stop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_man:
                byAmount = true;
                updateType();
                break;
            case R.id.tv_guding:
                byAmount = false;
                updateType();
                break;
            case R.id.tv_start:
                pickDate(true);
                break;
            case R.id.tv_stop:
                pickDate(false);
                break;
            case R.id.tv_add:
                submit();
                break;
        }
    }

    /**
     * Checks the form like the full-reduction screen does (name, budget, dates, then the rules)
     * and sends it; a failed check shows a toast and sends nothing.
     */
    private void submit() {
        // The checks run in order and stop at the first failure, so only one toast shows per tap.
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
        String fixed = "";
        ArrayList<PromotionBean> rules = new ArrayList<>();
        if (byAmount) {
            EditText[] man = {et_man1, et_man2, et_man3, et_man4, et_man5};
            EditText[] jian = {et_jian1, et_jian2, et_jian3, et_jian4, et_jian5};
            ArrayList<Double> amounts = new ArrayList<>();
            for (int i = 0; i < man.length; i++) {
                String m = man[i].getText().toString();
                String j = jian[i].getText().toString();
                // A tier counts only when both its amount and its reduction are filled; one filled
                // without the other rejects the form.
                if (TextUtils.isEmpty(m) != TextUtils.isEmpty(j)) {
                    UIUtils.showToastSafe("请正确设置减免规则！");
                    return;
                }
                // Fully empty rows are skipped, so tiers 1 and 3 may be filled with tier 2 left
                // blank, giving two rules in row order.
                if (!TextUtils.isEmpty(m)) {
                    PromotionBean p = new PromotionBean();
                    p.amount = m;
                    p.discount = j;
                    rules.add(p);
                    // The amounts are kept as doubles for the uniqueness check below.
                    amounts.add(Double.parseDouble(m));
                }
            }
            if (rules.isEmpty()) {
                UIUtils.showToastSafe("请输入减免规则！");
                return;
            }
            // The check comes from the full-reduction screen; a failure gets the same toast as a
            // half-filled tier.
            if (!AddManJianActivity.isAmountsUnique(amounts)) {
                UIUtils.showToastSafe("请正确设置减免规则！");
                return;
            }
        } else {
            // In fixed mode the tier fields are ignored even if filled, and the rules are sent as
            // an empty string.
            fixed = et_guding_jian.getText().toString();
            if (TextUtils.isEmpty(fixed)) {
                UIUtils.showToastSafe("请输入减免金额！");
                return;
            }
        }
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        // The type is "1" or "2" from byAmount. fixed stays empty in tier mode and the rules JSON
        // is empty in fixed mode, so only one of them carries data. For example, tiers 20/3 and
        // 50/5 become a JSON array of two PromotionBean objects with amount and discount.
        HashMap<String, String> params = AddDeliveryJianRequest.AddDeliveryJianRequest(username, password, HttpUrl.addDeliveryJian,
                et_name.getText().toString(), tv_start.getText().toString(), tv_stop.getText().toString(), byAmount ? "1" : "2",
                fixed, et_budget.getText().toString(), byAmount ? new Gson().toJson(rules) : "");
        // The reply reaches callBack under ADD_MARK, where success shows a toast and closes the
        // screen.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.addDeliveryJian, callBack, ADD_MARK, this);
    }

    /**
     * A day picker for the start or the stop date; a start after the stop (or the reverse) is
     * refused with a toast.
     */
    private void pickDate(final boolean start) {
        // The chosen day is held only as this TextView's text, which both submit and the other
        // picker read back.
        final TextView target = start ? tv_start : tv_stop;
        Calendar current = Calendar.getInstance();
        try {
            // An empty or unparsable field leaves current at now, so the picker opens on today.
            current.setTime(dateFormat.parse(target.getText().toString()));
        } catch (Exception ignored) {
        }
        TimePickerView picker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String other = (start ? tv_stop : tv_start).getText().toString();
                String picked = dateFormat.format(date);
                // For a start, a text that sorts after the stop is refused; for a stop, one that
                // sorts before the start is refused. The same day for both passes, and with the
                // other field empty anything in range is accepted.
                if (!TextUtils.isEmpty(other) && (start ? picked.compareTo(other) > 0 : picked.compareTo(other) < 0)) {
                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                    return;
                }
                // The field changes only after the check passes, so a refused pick keeps the old
                // text.
                target.setText(picked);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .setTitleText(start ? "开始时间" : "结束时间")
                .setCancelText("取消").setSubmitText("确定")
                .setRangDate(minDate, maxDate).build();
        // setDate is called on the built picker, so the wheels open on the field's current day or
        // today.
        picker.setDate(current);
        picker.show();
    }
}
