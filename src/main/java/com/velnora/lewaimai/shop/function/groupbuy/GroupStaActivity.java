/*
 * Lets the user pick a start time, an end time and, when allowed, a shop, then opens
 * GroupStaResultActivity with those choices for one of five statistics kinds chosen by the "type"
 * extra. initData reads the "type" and "from" extras and sets the default range from today's
 * midnight to the current minute. initView then uses those fields to set the title, fill the two
 * time labels and show or hide the shop row. Each time row opens a wheel picker dialog seeded from
 * its label's text. The shop row starts SelectGroupshopActivity with request code 1, and
 * onActivityResult stores the returned shop in selectedShop for the statistics button to read.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class GroupStaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.bt_statistics)
    Button bt_statistics;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;

    /**
     * Default range in yyyy-MM-dd HH:mm form, used only to seed the labels; after that the labels
     * hold the chosen times.
     */
    private String endTime;
    private String startTime;
    /**
     * Passed to WheelMain and chooses initDateTimePicker over initDatePicker; nothing in this
     * class changes it from true.
     */
    private Boolean withTime = true;
    /**
     * Statistics kind 1 to 5 from the "type" extra, default 1; it selects the title and is
     * forwarded to the result screen.
     */
    private int type = 1;
    /**
     * A value of 1 hides the shop row and any other value shows it.
     */
    private int from = 1;
    /**
     * Set only in onActivityResult; read by the statistics button when the shop label is not
     * empty.
     */
    private ShopNameIDBean selectedShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // Missing extras fall back to 1, which gives the first title with the shop row hidden.
        type = getIntent().getIntExtra("type",1);
        from = getIntent().getIntExtra("from",1);
        // endTime is the current minute and startTime is midnight of the same day; for example, at
        // 14:37 the default range runs from 00:00 to 14:37.
        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
        startTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
    }

    @Override
    public void initView() {
        // Views are bound here, so the labels and toolbar exist only from this point; the switch
        // and labels below rely on initData having already set type, from, startTime and endTime.
        setContentView(R.layout.activity_group_sta);
        ButterKnife.bind(this);
        // A type outside 1 to 5 matches no case, so setTitleText is not called.
        switch (type) {
            case 1:
                toolbar.setTitleText("订单统计");
                break;
            case 2:
                toolbar.setTitleText("已核销订单统计");
                break;
            case 3:
                toolbar.setTitleText("营业额统计");
                break;
            case 4:
                toolbar.setTitleText("商品销量统计");
                break;
            case 5:
                toolbar.setTitleText("财务统计");
                break;
        }
        // The menu text is empty and the menu callback does nothing; back closes the screen.
        toolbar.setMenuText("");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_start_time.setText(startTime);
        tv_end_time.setText(endTime);
        if (from == 1) {
            ll_shop.setVisibility(View.GONE);
        } else {
            ll_shop.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the shop picker started from onClick; a cancelled pick leaves the
        // earlier shop and label as they were.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Expects a ShopNameIDBean under "info"; its name becomes the label text, which the
            // statistics button later checks.
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            tv_shop.setText(selectedShop.name);
        }
    }

    @Override
    @OnClick({R.id.bt_statistics, R.id.ll_end_time, R.id.ll_start_time, R.id.ll_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_statistics:
                // The times are read from the labels rather than the fields, so whatever the
                // pickers last confirmed is what gets sent.
                Intent intent = new Intent(this,GroupStaResultActivity.class);
                intent.putExtra("type",type);
                intent.putExtra("startTime",tv_start_time.getText().toString());
                intent.putExtra("endTime",tv_end_time.getText().toString());
                // A blank shop label sends an empty shop_id; otherwise the id of the shop last
                // returned by the picker is sent.
                if (TextUtils.isEmpty(tv_shop.getText().toString())) {
                    intent.putExtra("shop_id","");
                } else {
                    intent.putExtra("shop_id",selectedShop.id);
                }
                startActivity(intent);
                break;
            case R.id.ll_start_time:
                // Each tap inflates a fresh picker view and WheelMain, so no picker state carries
                // over between dialogs.
                LayoutInflater inflaterDl = LayoutInflater.from(this);
                //获取timepicker.xml对应的View
                View dialogview = inflaterDl.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(this);
                final WheelMain wheelMain = new WheelMain(dialogview, withTime);//true:带时分;false:不带时分
                wheelMain.screenSize = screenInfo.getScreenSize();
                String time = tv_start_time.getText().toString();
                Calendar calendar = Calendar.getInstance();
                //取系统日期和时间
                int year = 0;
                int month = 0;
                int day = 0;
                int hour = 0;
                int minute = 0;
                // A blank label falls back to the current system date and time.
                if (TextUtils.isEmpty(time)) {
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);
                } else {
                    // The label text is split on the space, then on '-' and ':', so it must have
                    // the yyyy-MM-dd HH:mm layout. Calendar months are zero-based, so a month
                    // field of 03 becomes 2 before it reaches the picker.
                    year = Integer.parseInt(time.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(time.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(time.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(time.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(time.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    wheelMain.initDateTimePicker(year, month, day, hour, minute);
                } else {
                    wheelMain.initDatePicker(year, month, day);
                }

                // The dialog's window content is replaced after show(), and both buttons are then
                // found in the inflated picker layout through that window.
                final AlertDialog dlg = new AlertDialog.Builder(this).create();
                dlg.show();
                Window window = dlg.getWindow();
                window.setContentView(dialogview);

                Button okBtn = (Button) window.findViewById(R.id.time_ensure);
                Button cancelBtn = (Button) window.findViewById(R.id.time_cancel);
                cancelBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dlg.cancel();
                    }
                });
                okBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Confirm writes the picker's time string into the label, which is what
                        // the next open parses and what the statistics button sends; cancel leaves
                        // the label unchanged.
                        tv_start_time.setText(wheelMain.getTime());

                        dlg.cancel();
                    }
                });
                break;
            // Same flow as the start-time case, but it acts on tv_end_time with its own picker and
            // dialog; nothing here checks that the start comes before the end.
            case R.id.ll_end_time:
                LayoutInflater inflaterDl2 = LayoutInflater.from(this);
                //获取timepicker.xml对应的View
                View dialogview2 = inflaterDl2.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo2 = new ScreenInfo(this);
                final WheelMain wheelMain2 = new WheelMain(dialogview2, withTime);//true:带时分;false:不带时分
                wheelMain2.screenSize = screenInfo2.getScreenSize();
                String time2 = tv_end_time.getText().toString();
                Calendar calendar2 = Calendar.getInstance();
                //取系统日期和时间
                int year2 = 0;
                int month2 = 0;
                int day2 = 0;
                int hour2 = 0;
                int minute2 = 0;
                if (TextUtils.isEmpty(time2)) {
                    year2 = calendar2.get(Calendar.YEAR);
                    month2 = calendar2.get(Calendar.MONTH);
                    day2 = calendar2.get(Calendar.DAY_OF_MONTH);
                    hour2 = calendar2.get(Calendar.HOUR_OF_DAY);
                    minute2 = calendar2.get(Calendar.MINUTE);
                } else {
                    year2 = Integer.parseInt(time2.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(time2.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(time2.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(time2.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(time2.split(" ")[1].split(":")[1]);
                }
                if (withTime) {
                    wheelMain2.initDateTimePicker(year2, month2, day2, hour2, minute2);
                } else {
                    wheelMain2.initDatePicker(year2, month2, day2);
                }

                final AlertDialog dlg2 = new AlertDialog.Builder(this).create();
                dlg2.show();
                Window window2 = dlg2.getWindow();
                window2.setContentView(dialogview2);

                Button okBtn2 = (Button) window2.findViewById(R.id.time_ensure);
                Button cancelBtn2 = (Button) window2.findViewById(R.id.time_cancel);
                cancelBtn2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dlg2.cancel();
                    }
                });
                okBtn2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_end_time.setText(wheelMain2.getTime());

                        dlg2.cancel();
                    }
                });
                break;
            case R.id.ll_shop:
                // The chosen shop comes back through onActivityResult under request code 1.
                Intent intentShop = new Intent(this,SelectGroupshopActivity.class);
                startActivityForResult(intentShop,1);
                break;
        }
    }

}
