/*
 * Menu screen for courier management, where three rows open the group list, the courier list or
 * the all-courier location screen. initView binds the views and wires the back button. onClick,
 * bound by ButterKnife to the three rows, routes by view id, and the location path first sets a
 * shared preference flag before starting its screen.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class DeliveryManagerActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_delivery_group_list)
    LinearLayout mLlDeliveryGroupList;
    @BindView(R.id.ll_delivery_list)
    LinearLayout mLlDeliveryList;
    @BindView(R.id.ll_delivery_location)
    LinearLayout mLlDeliveryLocation;

    /**
     * Nothing to load, because the screen holds no data of its own.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_delivery_manager);
        ButterKnife.bind(this);

        mToolbar.setTitleText("配送员管理");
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
    @OnClick({R.id.ll_delivery_group_list, R.id.ll_delivery_list, R.id.ll_delivery_location})
    public void onClick(View v) {
        // Any other id falls to default and does nothing.
        switch (v.getId()) {
            case R.id.ll_delivery_group_list:
                startActivity(new Intent(this, DeliveryGroupListActivity.class));
                break;
            case R.id.ll_delivery_list:
                startActivity(new Intent(this, DeliveryListActivity.class));
                break;
            case R.id.ll_delivery_location:
                // Written with apply() before the location screen starts, so the flag is already
                // true in memory when that screen starts.
                BaseApplication.getSharedPrefs().edit().putBoolean("isDeliveryGroupClick", true).apply();
                startActivity(new Intent(this, AllDeliveryLocationActivity.class));
                break;
            default:
                break;
        }
    }
}
