/*
 * Shows a print settings menu with two entry rows, cashiering and kitchen, and opens the matching
 * settings screen when one is tapped. initData reads an int "type" from the launching intent into
 * printType, and initView inflates the layout, binds the views and hides the kitchen row when that
 * type is 1. Because initView's check reads printType, it depends on initData having run first.
 */
package com.velnora.lewaimai.shop.function.set;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class PrintSettingActivity2 extends BaseActivity{
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_activity_print_setting_cashiering)
    LinearLayout llCashiering;
    @BindView(R.id.ll_activity_print_setting_kitchen)
    LinearLayout llKitchen;

    /**
     * Defaults to 0 when the intent carries no "type" extra; a value of 1 hides the kitchen row
     * and is passed on to the cashiering screen.
     */
    private int printType = 0;

    @Override
    public void initData() {
        printType = getIntent().getIntExtra("type",0);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_print_setting2);
        // Binding has to follow setContentView, because the binding searches the window's decor
        // view and the rows must already be inflated there.
        ButterKnife.bind(this);
        toolbar.setTitleText("打印设置");
        // The menu text is empty and onMenuClick does nothing, so the toolbar's menu gives no
        // action on this screen.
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
        // type 1 has no kitchen printing
        if(printType == 1){
            llKitchen.setVisibility(View.GONE);
        }
    }

    @Override
    @OnClick({R.id.ll_activity_print_setting_cashiering,R.id.ll_activity_print_setting_kitchen})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_activity_print_setting_cashiering:
                Intent intent = new Intent(this,CashieringPrintSettingActivity.class);
                // Only the cashiering screen receives the type; the kitchen screen is started
                // without extras.
                intent.putExtra("type",printType);
                startActivity(intent);
                break;
            case R.id.ll_activity_print_setting_kitchen:
                Intent intent1 = new Intent(this,KitchenPrintSettingActivity.class);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }
}
