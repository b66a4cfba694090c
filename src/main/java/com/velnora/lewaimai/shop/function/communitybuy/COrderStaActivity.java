/*
 * Collects a day range, plus a chosen shop for type 3, then starts COrderStaResultActivity with
 * them as extras; it runs no query itself. The type extra decides the title, whether the shop row
 * is shown and whether a shop is required. Both dates start at today and are changed through a
 * wheel dialog that writes back into the same text views the statistics button later reads. The
 * shop comes back from SelectGroupshopActivity through onActivityResult.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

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
import com.velnora.lewaimai.shop.databinding.ActivityCorderStaBinding;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 社群团购统计 query: a day range (and for "type" 3, the shop owner's, a shop) handed to
 * COrderStaResultActivity. "type": 1 order statistics, 2 financial statistics, 3 order statistics
 * of one shop.
 */
public class COrderStaActivity extends BaseActivity {

    private static final int REQUEST_SHOP = 1;

    private ActivityCorderStaBinding binding;
    private int type;
    private ShopNameIDBean selectedShop;

    @Override
    public void initData() {
        // Without the extra the screen behaves as order statistics, type 1.
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void initView() {
        binding = ActivityCorderStaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only type 2 gets the financial title; types 1 and 3 share the order title.
        binding.toolbar.setTitleText(type == 2 ? "财务统计" : "订单统计");
        binding.toolbar.setMenuText("");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Both ends default to today, so tapping the button straight away queries a single day.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        binding.tvStartTime.setText(today);
        binding.tvEndTime.setText(today);
        binding.llShop.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        binding.llStartTime.setOnClickListener(this);
        binding.llEndTime.setOnClickListener(this);
        binding.llShop.setOnClickListener(this);
        binding.btStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llStartTime) {
            pickDate(binding.tvStartTime);
        } else if (v == binding.llEndTime) {
            pickDate(binding.tvEndTime);
        } else if (v == binding.llShop) {
            Intent intent = new Intent(this, SelectGroupshopActivity.class);
            // Type 6 is the mode passed to the shop picker; the chosen shop comes back under
            // "info".
            intent.putExtra("type", 6);
            startActivityForResult(intent, REQUEST_SHOP);
        } else if (v == binding.btStatistics) {
            String start = binding.tvStartTime.getText().toString();
            String end = binding.tvEndTime.getText().toString();
            // Fixed-width, zero-padded yyyy-MM-dd text sorts in the same order as the days it
            // names, so comparing strings is enough; equal days pass.
            if (start.compareTo(end) > 0) {
                UIUtils.showToastSafe("开始时间不能大于结束时间");
                return;
            }
            // Only type 3 demands a shop; for other types the shop row is hidden, so selectedShop
            // stays null there.
            if (type == 3 && selectedShop == null) {
                UIUtils.showToastSafe("请选择店铺");
                return;
            }
            Intent intent = new Intent(this, COrderStaResultActivity.class);
            intent.putExtra("type", type);
            intent.putExtra("order_start_time", start);
            intent.putExtra("order_stop_time", end);
            // The shop's name is sent under both shop_name and shop_info.
            if (selectedShop != null) {
                intent.putExtra("shop_id", selectedShop.id);
                intent.putExtra("shop_name", selectedShop.name);
                intent.putExtra("shop_info", selectedShop.name);
            }
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result keeps the earlier selection.
        if (requestCode == REQUEST_SHOP && resultCode == RESULT_OK && data != null) {
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            if (selectedShop != null) {
                binding.tvShop.setText(selectedShop.name);
            }
        }
    }

    /** The day picker (timepicker layout, no hours) writing yyyy-MM-dd into target. */
    private void pickDate(final TextView target) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        final WheelMain wheelMain = new WheelMain(dialogView, false);
        wheelMain.screenSize = new ScreenInfo(this).getScreenSize();
        // Starts the wheel at the shown day, with the month made zero-based, e.g. "03" becomes 2;
        // text that does not split into three parts leaves the wheel at its own default.
        String[] day = target.getText().toString().split("-");
        if (day.length == 3 && !TextUtils.isEmpty(day[0])) {
            wheelMain.initDatePicker(Integer.parseInt(day[0]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[2]));
        }
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The content is set on the window after show(), because the AlertDialog fills its window
        // with its own layout when first shown and would replace anything set before.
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
                // Confirming overwrites the text view; cancelling leaves the old day in place.
                target.setText(wheelMain.getTime());
                dialog.cancel();
            }
        });
    }
}
