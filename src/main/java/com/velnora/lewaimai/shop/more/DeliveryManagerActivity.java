/*
 * Shows a menu of three rows for the delivery staff area; initView wires each row to onClick,
 * which starts the matching screen by view id. Before opening the location screen it also stores
 * the boolean preference isDeliveryGroupClick as true.
 */
package com.velnora.lewaimai.shop.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.more.delivery_manger.AllDeliveryLocationActivity;
import com.velnora.lewaimai.shop.more.delivery_manger.delivery_group.DeliveryGroupListActivity;
import com.velnora.lewaimai.shop.more.delivery_manger.delivery_list.DeliveryListActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

/**
 * 配送员管理
 */

public class DeliveryManagerActivity extends BaseStoreActivity implements View.OnClickListener {

    private LinearLayout deliveryListLayout;//配送员列表
    private LinearLayout deliveryGroupListLayout;//配送组列表
    private LinearLayout deliveryLocationLayout;//定位


    @Override
    protected void initView() {
        setContentView(R.layout.activity_delivery_manager);
        Navigation navigation = (Navigation) findViewById(R.id.delivery_manager_title);
        navigation.setOptionVisible(false);
        navigation.setTitle("配送员管理");
        navigation.setNavigationOptionListener(this);
        deliveryListLayout = (LinearLayout) findViewById(R.id.ll_delivery_list);
        deliveryGroupListLayout = (LinearLayout) findViewById(R.id.ll_delivery_group_list);
        deliveryLocationLayout = (LinearLayout) findViewById(R.id.ll_delivery_location);
        // All three rows share this activity as their listener, so onClick must tell them apart by
        // view id.
        deliveryListLayout.setOnClickListener(this);
        deliveryGroupListLayout.setOnClickListener(this);
        deliveryLocationLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_delivery_list://骑手管理列表
                startActivity(new Intent(DeliveryManagerActivity.this, DeliveryListActivity.class));
                break;
            case R.id.ll_delivery_group_list://配送组列表
                startActivity(new Intent(DeliveryManagerActivity.this, DeliveryGroupListActivity.class));
                break;
            case R.id.ll_delivery_location://实时定位界面
                //记录isDeliveryGroupClick标志
                preferences.edit().putBoolean("isDeliveryGroupClick", true).commit();
                // The flag was written with commit(), which saves synchronously, so it is already
                // in storage when this screen is started.
                startActivity(new Intent(DeliveryManagerActivity.this, AllDeliveryLocationActivity.class));
                break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }
}
