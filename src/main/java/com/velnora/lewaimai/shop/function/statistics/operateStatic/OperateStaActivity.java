/*
 * Menu screen with two rows, each opening a statistics screen only when its permission flag in
 * shared preferences is not "false"; otherwise a toast explains the denial. The flag is read on
 * every tap, so a change in preferences takes effect on the next click. Row clicks reach onClick
 * through OperateStaActivity_ViewBinding, which attaches the listeners.
 */
package com.velnora.lewaimai.shop.function.statistics.operateStatic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class OperateStaActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_order_by_time)
    LinearLayout mLlOrderByTime;
    @BindView(R.id.ll_client)
    LinearLayout mLlClient;

    @Override
    public void initView() {
        // Binding must follow setContentView so that the row and toolbar ids exist.
        setContentView(R.layout.activity_operate_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("运营统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                OperateStaActivity.this.finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.ll_order_by_time, R.id.ll_client})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_by_time:
                // Compared ignoring case, so "false" or "FALSE" denies, while an empty value from
                // a missing key allows.
                String boolean_order_time_sta=BaseApplication.getSharedPrefs().getString("is_statistics_chartorderbytime","");
                if(!boolean_order_time_sta.equalsIgnoreCase("false")){
                    startActivity(new Intent(this, OrderByTimeStaActivity.class));
                }else {
                    UIUtils.showToastSafe("您没有查看订单按时间段统计的权限");
                }
                break;
            case R.id.ll_client:
                String boolean_customer_count=BaseApplication.getSharedPrefs().getString("is_statistics_chartcustomercount","");
                if(!boolean_customer_count.equalsIgnoreCase("false")){
                    // Opens ClientStatisticsActivity rather than the result screen;
                    // ClientStatisticsResultActivity checks the same key again before each
                    // request.
                    startActivity(new Intent(this, ClientStatisticsActivity.class));
                }else {
                    UIUtils.showToastSafe("您没有查看顾客统计的权限");
                }
                break;
        }
    }
}
