/*
 * Keeps a chosen day and a chosen shop, then hands both to the result screen. The day text starts
 * as today's date and can be replaced through StatisticsTimePicker. The shop starts as an "all
 * shops" default and can be replaced by the result of SelectGroupshopActivity. selectedShop is the
 * state shared between onActivityResult, which replaces it, and the statistics button, which reads
 * it.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.databinding.ActivityOrderByTimeStaBinding;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.function.statistics.StatisticsTimePicker;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 订单按时间段统计: pick a day and a shop (all shops by default), then see that day's orders hour by
 * hour (OrderByTimeStaResultActivity).
 */
public class OrderByTimeStaActivity extends BaseActivity {

    /**
     * Request code for the shop picker. onActivityResult checks it so that results from other
     * screens are ignored.
     */
    private static final int REQUEST_SELECT_SHOP = 1;
    private ActivityOrderByTimeStaBinding binding;
    /**
     * Never null once initView has run, because a default is built there. It is replaced only by a
     * successful pick.
     */
    private ShopNameIDBean selectedShop;

    @Override
    public void initView() {
        binding = ActivityOrderByTimeStaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("订单按时间段统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.tvTips.setText("统计所选日期每个时段的订单数");
        // SimpleDateFormat uses the device's default time zone, so the preset day is the local
        // date in the yyyy-MM-dd pattern.
        binding.tvOrderStartTime.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        selectedShop = new ShopNameIDBean();
        // Id "0" with the name 全部店铺 is what gets sent when the user never picks a shop.
        selectedShop.id = "0";
        selectedShop.name = "全部店铺";
        binding.tvShopInfo.setText(selectedShop.name);
        binding.llOrderStartTime.setOnClickListener(this);
        binding.llSelectShop.setOnClickListener(this);
        binding.btStatistics.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.llOrderStartTime) {
            StatisticsTimePicker.show(this, binding.tvOrderStartTime, false);
        } else if (v == binding.llSelectShop) {
            Intent intent = new Intent(this, SelectGroupshopActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, REQUEST_SELECT_SHOP);
        } else if (v == binding.btStatistics) {
            Intent intent = new Intent(this, OrderByTimeStaResultActivity.class);
            // The day is read back from the text view, so whatever the picker last wrote there is
            // what is sent.
            intent.putExtra("order_start_time", binding.tvOrderStartTime.getText().toString().trim());
            intent.putExtra("shopId", selectedShop.id);
            intent.putExtra("shopName", selectedShop.name);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous shop in place. An accepted pick replaces it with
        // the "info" extra, cast to ShopNameIDBean.
        if (requestCode == REQUEST_SELECT_SHOP && resultCode == Activity.RESULT_OK) {
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            binding.tvShopInfo.setText(selectedShop.name);
        }
    }
}
