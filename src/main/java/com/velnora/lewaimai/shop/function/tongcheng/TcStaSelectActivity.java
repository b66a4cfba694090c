/*
 * Collects the conditions for same-city statistics and opens TcStaResultActivity with them. Both
 * dates start as today. The area and the shop are picked on SelectGroupshopActivity, and their
 * results come back through onActivityResult. Picking an area clears the shop, so a shop from
 * another area is not sent. Dates are chosen in a wheel dialog that writes yyyy-MM-dd text into
 * the tapped field. The statistics button refuses a start later than the end and passes type,
 * dates, shop and area on.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.databinding.ActivityTcStaSelectBinding;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The same-city statistics' conditions: a date range, an area and a shop ("type" 1 orders, 2
 * sales); "统计" opens TcStaResultActivity with them.
 */
public class TcStaSelectActivity extends BaseActivity {
    private static final int REQUEST_AREA = 1;
    private static final int REQUEST_SHOP = 2;

    private ActivityTcStaSelectBinding binding;
    /**
     * Defaults to 1 when the intent has no "type" extra, and is passed on unchanged to the result
     * screen.
     */
    private int type = 1;
    /**
     * Empty area and shop ids go with the labels 全部分区 and 全部店铺.
     */
    private String areaId = "";
    private String shopId = "";
    private String shopName = "全部店铺";

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    protected void initView() {
        binding = ActivityTcStaSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText(type == 1 ? "同城配送订单统计" : "同城配送营业额统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Both ends start at today in yyyy-MM-dd, which keeps the text comparison and pickDate's
        // split valid.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        binding.tvOrderStartTime.setText(today);
        binding.tvOrderEndTime.setText(today);
        binding.tvAreaInfo.setText("全部分区");
        binding.tvShopInfo.setText(shopName);
        binding.llOrderStartTime.setOnClickListener(this);
        binding.llOrderEndTime.setOnClickListener(this);
        binding.llSelectArea.setOnClickListener(this);
        binding.llSelectShop.setOnClickListener(this);
        binding.btStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llOrderStartTime) {
            pickDate(binding.tvOrderStartTime);
        } else if (v == binding.llOrderEndTime) {
            pickDate(binding.tvOrderEndTime);
        } else if (v == binding.llSelectArea) {
            // The area picker is opened with "type" 5, and its reply comes back under
            // REQUEST_AREA.
            startActivityForResult(new Intent(this, SelectGroupshopActivity.class).putExtra("type", 5), REQUEST_AREA);
        } else if (v == binding.llSelectShop) {
            Intent intent = new Intent(this, SelectGroupshopActivity.class);
            intent.putExtra("type", 4);
            // Passes the current area id, which is empty until an area is picked.
            intent.putExtra("area_id", areaId);
            startActivityForResult(intent, REQUEST_SHOP);
        } else if (v == binding.btStatistics) {
            String start = binding.tvOrderStartTime.getText().toString();
            String end = binding.tvOrderEndTime.getText().toString();
            // yyyy-MM-dd compares as text in date order.
            if (start.compareTo(end) > 0) {
                UIUtils.showToastSafe("开始时间不能晚于结束时间");
                return;
            }
            Intent intent = new Intent(this, TcStaResultActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("order_start_time", start);
            intent.putExtra("order_end_time", end);
            intent.putExtra("shopId", shopId);
            intent.putExtra("shopName", shopName);
            intent.putExtra("area_id", areaId);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Both pickers return a ShopNameIDBean under "info". A reply without one is ignored.
        ShopNameIDBean info = (ShopNameIDBean) data.getSerializableExtra("info");
        if (info == null) {
            return;
        }
        if (requestCode == REQUEST_AREA) {
            areaId = info.id;
            binding.tvAreaInfo.setText(info.name);
            // A shop picked before belongs to the old area.
            shopId = "";
            shopName = "全部店铺";
            binding.tvShopInfo.setText(shopName);
        } else if (requestCode == REQUEST_SHOP) {
            shopId = info.id;
            // Uses name when it has text, otherwise shopname.
            shopName = TextUtils.isEmpty(info.name) ? info.shopname : info.name;
            binding.tvShopInfo.setText(shopName);
        }
    }

    private void pickDate(final TextView target) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        final WheelMain wheelMain = new WheelMain(dialogView, false);
        wheelMain.screenSize = new ScreenInfo(this).getScreenSize();
        Calendar calendar = Calendar.getInstance();
        // Reads back the field's own yyyy-MM-dd text. Calendar months count from 0, so a month
        // part of 03 is set as 2. Text that doesn't split into three parts leaves the calendar at
        // today.
        String[] ymd = target.getText().toString().split("-");
        if (ymd.length == 3) {
            calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
        }
        // The month is passed zero-based, as Calendar holds it.
        wheelMain.initDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The custom view is set after show, so it replaces the layout the dialog puts in its
        // window when first shown.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(dialogView);
        ((Button) window.findViewById(R.id.time_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        ((Button) window.findViewById(R.id.time_ensure)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirming writes the wheel's time into the field. Cancelling keeps the old
                // text.
                target.setText(wheelMain.getTime());
                dialog.cancel();
            }
        });
    }
}
