/*
 * Lets the user choose a start time, an end time and a shop, then checks the range and opens the
 * member spending result screen with it. The time fields are prefilled with midnight and the
 * current minute, and are edited through StatisticsTimePicker in "yyyy-MM-dd HH:mm" form, which
 * the range check relies on. The shop stays the default entry with id "0" until the shop picker
 * returns a choice through onActivityResult.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.databinding.ActivityMemberCostStaBinding;
import com.velnora.lewaimai.shop.function.groupbuy.SelectGroupshopActivity;
import com.velnora.lewaimai.shop.function.statistics.StatisticsTimePicker;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 会员消费统计 (its layout activity_member_cost_sta, which the recharge screen borrows): pick a time
 * range (today so far by default, at most 31 days) and a shop (all by default), then see the
 * members' spending (MemberCostStaResultPingTaiActivity).
 */
public class MemberCostStaActivity extends BaseActivity {

    /**
     * Request code that marks the shop picker's result in onActivityResult.
     */
    private static final int REQUEST_SELECT_SHOP = 1;
    private ActivityMemberCostStaBinding binding;
    private ShopNameIDBean selectedShop;

    @Override
    public void initView() {
        binding = ActivityMemberCostStaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("会员消费统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        Date now = new Date();
        binding.orderStartTimeText.setText(new SimpleDateFormat("yyyy-MM-dd").format(now) + " 00:00");
        binding.orderEndTimeText.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now));
        // Sent as shopId "0" unless the picker returns another shop.
        selectedShop = new ShopNameIDBean();
        selectedShop.id = "0";
        selectedShop.name = "全部店铺";
        binding.shopInfoText.setText(selectedShop.name);
        binding.orderStartTimeLayout.setOnClickListener(this);
        binding.orderEndTimeLayout.setOnClickListener(this);
        binding.selectShopLayout.setOnClickListener(this);
        binding.statisticsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.orderStartTimeLayout) {
            StatisticsTimePicker.show(this, binding.orderStartTimeText, true);
        } else if (v == binding.orderEndTimeLayout) {
            StatisticsTimePicker.show(this, binding.orderEndTimeText, true);
        } else if (v == binding.selectShopLayout) {
            Intent intent = new Intent(this, SelectGroupshopActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, REQUEST_SELECT_SHOP);
        } else if (v == binding.statisticsButton) {
            String start = binding.orderStartTimeText.getText().toString().trim();
            String end = binding.orderEndTimeText.getText().toString().trim();
            // Both ends are turned into whole minutes, and unreadable text counts as 0. So an
            // unreadable start makes span huge and trips the 31-day check, while an unreadable end
            // makes it negative.
            long span = StatisticsTimePicker.minutes(end) - StatisticsTimePicker.minutes(start);
            if (span < 0) {
                UIUtils.showToastSafe("结束时间需要大于开始时间！");
            } else if (span / (24 * 60) >= 31) {
                UIUtils.showToastSafe("统计周期不能超过31天！");
            } else {
                Intent intent = new Intent(this, MemberCostStaResultPingTaiActivity.class);
                // Seconds are added so the range covers both whole minutes: the start at :00 and
                // the end at :59.
                intent.putExtra("order_start_time", start + ":00");
                intent.putExtra("order_end_time", end + ":59");
                intent.putExtra("shopId", selectedShop.id);
                intent.putExtra("shopName", selectedShop.name);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick keeps the previous shop, because data is read only on RESULT_OK.
        if (requestCode == REQUEST_SELECT_SHOP && resultCode == Activity.RESULT_OK) {
            selectedShop = (ShopNameIDBean) data.getSerializableExtra("info");
            binding.shopInfoText.setText(selectedShop.name);
        }
    }
}
