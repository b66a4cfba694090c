/*
 * Presents a menu screen for takeout courier statistics. Tapping one of its two rows opens either
 * the courier order statistics screen or the courier sales statistics screen, and the toolbar back
 * button closes it.
 */
package com.velnora.lewaimai.shop.function.statistics.takeoutStatic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * 外卖配送员统计
 */
public class TakeOutCourierStaActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_order_statistics)
    LinearLayout mLlOrderStatistics;
    @BindView(R.id.ll_sales_statistics)
    LinearLayout mLlSalesStatistics;


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the toolbar and
        // both rows in it. Bind also routes clicks on both rows to onClick.
        setContentView(R.layout.activity_takeout_courier_sta);
        ButterKnife.bind(this);

        mToolbar.setTitleText("外卖配送员统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
    }


    @Override
    @OnClick({R.id.ll_order_statistics, R.id.ll_sales_statistics})
    public void onClick(View v) {
        // Each row id maps to one screen; any other view id falls through and nothing happens.
        switch (v.getId()) {
            case R.id.ll_order_statistics:
                startActivity(new Intent(this, TakeOutCourierOrderStaActivity.class));
                break;
            case R.id.ll_sales_statistics:
                startActivity(new Intent(this, TakeOutCourierSalesStaActivity.class));
                break;
        }
    }
}
