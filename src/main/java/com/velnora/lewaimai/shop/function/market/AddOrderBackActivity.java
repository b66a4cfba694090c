/*
 * Collects a 下单返券 promotion from the screen and posts it to the server. initData prepares the date
 * range and the seven validity labels. initView builds the toolbar, adds the first coupon card and
 * sends clicks to onClick, which adds cards, opens the start or stop date picker, or submits.
 * submit reads the activity name, the dates and every card in couponLayout, stops at the first
 * empty field with a toast, and otherwise sends all cards as one JSON array. callBack closes the
 * screen once the server accepts the request.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.velnora.lewaimai.shop.bean.activity.AddOrderBackPromotion;
import com.velnora.lewaimai.shop.bean.activity.AddOrderBackRequest;
import com.velnora.lewaimai.shop.databinding.ActivityAddOrderBackBinding;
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
 * 下单返券: an order of at least the "full" amount gives the customer one to three coupons (name,
 * value, threshold, validity in days, stock), like the in-shop coupons of AddShopBackActivity but
 * with each card's order condition shown.
 */
public class AddOrderBackActivity extends BaseActivity {
    /**
     * Request mark passed to excuteOnUiThread and checked in callBack, so only this add request's
     * success closes the screen.
     */
    private static final int ADD_MARK = 1;
    private ActivityAddOrderBackBinding binding;
    private SharedPreferences prefs;
    /**
     * The yyyy-MM-dd pattern zero-pads every field, so date strings compare as text in date order,
     * which pickDate relies on.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Picker range: minDate is the moment initData ran, so earlier days can't be picked; maxDate
     * is the fixed end parsed in initData.
     */
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Holds the validity dialog shown last; its close and confirm buttons dismiss it through this
     * field.
     */
    private Dialog dialog;
    /**
     * Position j is sent as days = j + 1.
     */
    private ArrayList<String> validityOptions = new ArrayList<>();

    /**
     * Only a success for ADD_MARK ends the activity. A failure shows the server's errmsg and
     * leaves the form open for another try. Password and network or JSON errors are ignored
     * without any message.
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
        // The labels are built here in this order, so indexOf on a card's chosen text recovers its
        // day count in submit.
        String[] days = {"一", "二", "三", "四", "五", "六", "七"};
        for (String d : days) {
            validityOptions.add(d + "天内有效");
        }
    }

    @Override
    public void initView() {
        binding = ActivityAddOrderBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("下单返券");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // One card is added before any click, so the form never starts empty; renumber then hides
        // that card's delete mark.
        addCoupon();
        binding.tvAdd.setOnClickListener(this);
        binding.tvAddCoupon.setOnClickListener(this);
        binding.tvStart.setOnClickListener(this);
        binding.tvStop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvAddCoupon) {
            addCoupon();
        } else if (v == binding.tvStart) {
            pickDate(true);
        } else if (v == binding.tvStop) {
            pickDate(false);
        } else if (v == binding.tvAdd) {
            submit();
        }
    }

    /**
     * Adds a coupon card (at most three); with more than one card each can be deleted.
     */
    private void addCoupon() {
        // Each card is a fresh layout_coupon view whose listeners capture that card and its own
        // time view, so deleting or choosing validity affects only that card.
        final View child = UIUtils.inflate(R.layout.layout_coupon);
        final TextView time = child.findViewById(R.id.tv_coupon_time);
        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showValidityPicker(time);
            }
        });
        child.findViewById(R.id.ll_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing and then renumbering moves later cards' labels down. For example,
                // deleting 优惠券1 of two cards makes the remaining card 优惠券1 and hides its delete
                // mark.
                binding.couponLayout.removeView(child);
                renumber();
            }
        });
        binding.couponLayout.addView(child);
        renumber();
    }

    /**
     * Runs after every add and delete. It labels the cards 优惠券1 onward and shows delete marks only
     * when there is more than one card, so one card always remains. It hides the add button at
     * three cards; with two cards the button reads "+ 新增优惠券 2/3".
     */
    private void renumber() {
        int count = binding.couponLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View card = binding.couponLayout.getChildAt(i);
            ((TextView) card.findViewById(R.id.tv_num)).setText("优惠券" + (i + 1));
            card.findViewById(R.id.ll_delete).setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        }
        binding.tvAddCoupon.setVisibility(count >= 3 ? View.GONE : View.VISIBLE);
        binding.tvAddCoupon.setText("+ 新增优惠券 " + count + "/3");
    }

    private void showValidityPicker(final TextView target) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_times_info, null);
        final WheelView wheelView = view.findViewById(R.id.wheel_time);
        wheelView.setAdapter(new ArrayWheelAdapter<>(validityOptions));
        wheelView.setCyclic(false);
        // The wheel always opens at the first option, not at the card's current choice.
        wheelView.setCurrentItem(0);
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card keeps the label text itself; submit turns it back into a day count.
                target.setText(validityOptions.get(wheelView.getCurrentItem()));
                dialog.dismiss();
            }
        });
        dialog = DialogUtils.BottonDialog(this, view);
        dialog.show();
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * Checks run in this order: name, both dates, then each card from top to bottom in field
     * order. The first empty field shows its toast and nothing is sent. Coupon values go as typed
     * text, with no numeric check here.
     */
    private void submit() {
        if (TextUtils.isEmpty(binding.name.getText().toString())) {
            UIUtils.showToastSafe("请输入活动名字！");
            return;
        }
        if (TextUtils.isEmpty(binding.tvStart.getText().toString()) || TextUtils.isEmpty(binding.tvStop.getText().toString())) {
            UIUtils.showToastSafe("请设置活动时间！");
            return;
        }
        ArrayList<AddOrderBackPromotion> promotions = new ArrayList<>();
        for (int i = 0; i < binding.couponLayout.getChildCount(); i++) {
            View card = binding.couponLayout.getChildAt(i);
            AddOrderBackPromotion p = new AddOrderBackPromotion();
            p.full = text(card, R.id.et_condition);
            p.name = text(card, R.id.et_coupon_name);
            p.price = text(card, R.id.et_coupon_value);
            p.basic_price = text(card, R.id.et_coupon_need);
            p.num = text(card, R.id.et_stock);
            String time = text(card, R.id.tv_coupon_time);
            if (TextUtils.isEmpty(p.full)) {
                UIUtils.showToastSafe("请输入返券条件！");
                return;
            }
            if (TextUtils.isEmpty(p.name)) {
                UIUtils.showToastSafe("请输入优惠券名称！");
                return;
            }
            if (TextUtils.isEmpty(p.price)) {
                UIUtils.showToastSafe("请输入优惠券面额！");
                return;
            }
            if (TextUtils.isEmpty(p.basic_price)) {
                UIUtils.showToastSafe("请输入优惠券使用门槛！");
                return;
            }
            if (TextUtils.isEmpty(time)) {
                UIUtils.showToastSafe("请选择优惠券有效期！");
                return;
            }
            if (TextUtils.isEmpty(p.num)) {
                UIUtils.showToastSafe("请输入优惠券库存数量！");
                return;
            }
            // Reverses the label. "三天内有效" sits at index 2, so days becomes "3". A text that isn't
            // among the options gives indexOf -1 and days "0".
            p.days = String.valueOf(validityOptions.indexOf(time) + 1);
            promotions.add(p);
        }
        // The login name and password come from shared preferences and are empty if absent. The
        // cards are serialized by Gson into one JSON string.
        HashMap<String, String> params = AddOrderBackRequest.AddOrderBackRequest(prefs.getString("username", ""), prefs.getString("password", ""),
                HttpUrl.addOrderBack, binding.name.getText().toString(), binding.tvStart.getText().toString(),
                binding.tvStop.getText().toString(), new Gson().toJson(promotions));
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.addOrderBack, callBack, ADD_MARK, this);
    }

    /**
     * Serves both the start and stop fields. The picker opens at the field's current date, or at
     * today if the field is empty or unreadable. It is limited to minDate through maxDate and
     * shows only year, month and day.
     */
    private void pickDate(final boolean start) {
        final TextView target = start ? binding.tvStart : binding.tvStop;
        Calendar current = Calendar.getInstance();
        try {
            current.setTime(dateFormat.parse(target.getText().toString()));
        } catch (Exception ignored) {
        }
        TimePickerView picker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String other = (start ? binding.tvStop : binding.tvStart).getText().toString();
                String picked = dateFormat.format(date);
                // Comparing the text works as a date comparison because of the zero-padded format.
                // A start later than the stop, or a stop earlier than the start, is refused with
                // the same toast and the field keeps its old value. Equal dates pass, since
                // compareTo returns 0.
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
