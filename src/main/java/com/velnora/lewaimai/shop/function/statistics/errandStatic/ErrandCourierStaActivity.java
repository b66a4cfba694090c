/*
 * Serves as a menu for errand courier statistics. initView registers this activity as the click
 * listener for two entries, and onClick opens either the delivery order statistics screen or the
 * delivery fee statistics screen, depending on which entry was tapped.
 */
package com.velnora.lewaimai.shop.function.statistics.errandStatic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

/**
 * 跑腿：配送员统计
 */
public class ErrandCourierStaActivity extends BaseActivity implements NavigationOptionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_errand_courier_sta);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setNavigationOptionListener(this);
        navigation.setTitle("跑腿：配送员统计");
        navigation.setBackVisible(false);
        // Both entries share one onClick, which tells them apart by view id.
        findViewById(R.id.ll_order_statistics).setOnClickListener(this);
        findViewById(R.id.ll_sales_statistics).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public void initEvents() {

    }

    public void onReady() {

    }


    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Any other id is ignored. Each tap starts a new screen without finishing this one, so it
        // stays underneath until onBackClick calls finish.
        switch (v.getId()) {
            case R.id.ll_order_statistics:
                startActivity(new Intent(ErrandCourierStaActivity.this, ErrandDeliveryOrderStaActivity.class));
                break;
            case R.id.ll_sales_statistics:
                startActivity(new Intent(ErrandCourierStaActivity.this, ErrandDeliveryFeeStaActivity.class));
                break;
        }
    }
}
