/*
 * Collects a 满赠 promotion and posts it. The promotion has a single rule (minimum amount, gift,
 * gift count and stock), plus a name, a date range, weekdays and whether it combines with product
 * activities. initView shows the weekday summary and sends clicks to onClick, which toggles the
 * combine flag, edits the weekdays in a dialog, opens a date picker or submits. The choices are
 * kept in communion and weeks until submit reads them; callBack closes the screen after the server
 * accepts the request.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.activity.ManZengPromotion;
import com.velnora.lewaimai.shop.bean.activity.ManZengRequest;
import com.velnora.lewaimai.shop.databinding.ActivityManZengBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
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
 * 满赠活动: an order of at least the given amount gets a gift (name, count, stock) on the chosen
 * weekdays between two dates; "与商品活动同享" is the ticked box (manzeng_is_communion).
 */
public class ManZengActivity extends BaseActivity {
    private static final int ADD_MARK = 1;
    /**
     * Index i names weekday i + 1, Monday first; submit sends those numbers and weeksShow shows
     * these names.
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private ActivityManZengBinding binding;
    private SharedPreferences prefs;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Sent as "1" when ticked and "0" otherwise; starts unticked.
     */
    private boolean communion = false;
    /**
     * One flag per WEEK_NAMES entry; all seven days start chosen.
     */
    private boolean[] weeks = {true, true, true, true, true, true, true};

    /**
     * Only a success for ADD_MARK finishes the screen. A failure shows the server's errmsg. All
     * other errors are ignored without any message.
     */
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
            // A parse failure is swallowed, which leaves maxDate at the current time.
            maxDate.setTime(dateFormat.parse("2031-12-31"));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void initView() {
        binding = ActivityManZengBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("满赠活动");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // The summary is filled from weeks before any click, so it first lists all seven names.
        binding.weekText.setText(weeksShow());
        binding.selectLayout.setOnClickListener(this);
        binding.weekText.setOnClickListener(this);
        binding.startText.setOnClickListener(this);
        binding.stopText.setOnClickListener(this);
        binding.addText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.selectLayout) {
            communion = !communion;
            binding.selectImage.setImageResource(communion ? R.mipmap.green_select : R.mipmap.wihite_no_select);
        } else if (v == binding.weekText) {
            // The dialog edits a copy, so 取消 or dismissing the dialog leaves weeks untouched. Only
            // 确定 swaps the copy in and refreshes the summary.
            final boolean[] picked = weeks.clone();
            new AlertDialog.Builder(this).setTitle("活动周期")
                    .setMultiChoiceItems(WEEK_NAMES, picked, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            picked[which] = isChecked;
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            weeks = picked;
                            binding.weekText.setText(weeksShow());
                        }
                    }).show();
        } else if (v == binding.startText) {
            pickDate(true);
        } else if (v == binding.stopText) {
            pickDate(false);
        } else if (v == binding.addText) {
            submit();
        }
    }

    /**
     * Joins the chosen days with 、. For example, Monday, Wednesday and Sunday give "周一、周三、周日";
     * with none chosen the text is empty.
     */
    private String weeksShow() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i]) {
                sb.append(sb.length() > 0 ? "、" : "").append(WEEK_NAMES[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Validates in this order: name, both dates, at least one weekday, then all four rule fields
     * together under one toast. The first failure stops before any request is made.
     */
    private void submit() {
        String name = binding.nameInput.getText().toString();
        String amount = binding.manInput.getText().toString();
        String gift = binding.manNameInput.getText().toString();
        String num = binding.manNumInput.getText().toString();
        String stock = binding.manStockInput.getText().toString();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请输入活动名字！");
            return;
        }
        if (TextUtils.isEmpty(binding.startText.getText().toString()) || TextUtils.isEmpty(binding.stopText.getText().toString())) {
            UIUtils.showToastSafe("请设置活动时间！");
            return;
        }
        // Builds 1-based weekday numbers; Monday, Wednesday and Sunday give "1,3,7".
        StringBuilder weekList = new StringBuilder();
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i]) {
                weekList.append(weekList.length() > 0 ? "," : "").append(i + 1);
            }
        }
        if (weekList.length() == 0) {
            UIUtils.showToastSafe("请选择活动周期！");
            return;
        }
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(gift) || TextUtils.isEmpty(num) || TextUtils.isEmpty(stock)) {
            UIUtils.showToastSafe("请正确设置满赠规则！");
            return;
        }
        ManZengPromotion promotion = new ManZengPromotion();
        promotion.amount = amount;
        // The gift and its count are merged into one name, so "可乐" and "2" become "可乐×2"; the
        // count is not sent separately.
        promotion.name = gift + "×" + num;
        promotion.stock = stock;
        // The single rule still goes as a one-element JSON array.
        ArrayList<ManZengPromotion> promotions = new ArrayList<>();
        promotions.add(promotion);
        HashMap<String, String> params = ManZengRequest.ManZengRequest(prefs.getString("username", ""), prefs.getString("password", ""),
                HttpUrl.addManZeng, name, binding.startText.getText().toString(), binding.stopText.getText().toString(),
                communion ? "1" : "0", weekList.toString(), new Gson().toJson(promotions));
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.addManZeng, callBack, ADD_MARK, this);
    }

    /**
     * Works as in the promotion screens: the picker opens at the field's date, or at today if the
     * field is empty or unreadable, within minDate and maxDate, and shows only year, month and
     * day.
     */
    private void pickDate(final boolean start) {
        final TextView target = start ? binding.startText : binding.stopText;
        Calendar current = Calendar.getInstance();
        try {
            current.setTime(dateFormat.parse(target.getText().toString()));
        } catch (Exception ignored) {
        }
        TimePickerView picker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String other = (start ? binding.stopText : binding.startText).getText().toString();
                String picked = dateFormat.format(date);
                // The zero-padded format makes text order equal to date order. An inverted range
                // is refused with one shared toast and leaves the field unchanged; equal dates are
                // accepted.
                if (!TextUtils.isEmpty(other) && (start ? picked.compareTo(other) > 0 : picked.compareTo(other) < 0)) {
                    UIUtils.showToastSafe("开始时间不能大于结束时间");
                    return;
                }
                target.setText(picked);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                .setTitleText(start ? "开始时间" : "结束时间")
                .setCancelText("取消").setSubmitText("确定")
                .setRangDate(minDate, maxDate).build();
        picker.setDate(current);
        picker.show();
    }
}
