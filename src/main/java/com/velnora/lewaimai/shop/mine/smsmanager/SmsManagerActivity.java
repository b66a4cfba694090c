/*
 * Entry screen for SMS management with two tappable rows. initView builds the title bar and makes
 * the activity the click listener of both rows. onClick picks the target screen from the tapped
 * view's id: the charge row opens SmsChargeActivity and the consumption row opens
 * SmsConsumeListActivity. initData loads nothing.
 */
package com.velnora.lewaimai.shop.mine.smsmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

public class SmsManagerActivity extends BaseStoreActivity implements View.OnClickListener{

    private View contentView;
    private Navigation navigation;
    private LinearLayout chargeLayout;
    private LinearLayout consumeLayout;

    /**
     * Each tap starts a new screen instance, and no extras are passed.
     */
    private void openSmsCharge() {
        Intent intent=new Intent(this,SmsChargeActivity.class);
        startActivity(intent);
    }

    private void openConsumeList() {
        Intent intent=new Intent(this,SmsConsumeListActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        contentView = View.inflate(this,R.layout.activity_sms_manager,null);
        setContentView(contentView);

        navigation = (Navigation) contentView.findViewById(R.id.navigation_sms_info);
        navigation.setTitle("短信管理");
        navigation.setMenuVisible(false);
        navigation.setBackVisible(true);
        navigation.setNavigationOptionListener(this);

        chargeLayout = (LinearLayout) contentView.findViewById(R.id.ll_sms_charge);
        consumeLayout = (LinearLayout) contentView.findViewById(R.id.ll_smsconsume_List);
        // Both rows share one listener, so onClick has to tell them apart by view id.
        chargeLayout.setOnClickListener(this);
        consumeLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through the switch and does nothing.
        switch (view.getId()){
            case R.id.ll_sms_charge:
                openSmsCharge();
                break;
            case R.id.ll_smsconsume_List:
                openConsumeList();
                break;
        }
    }
}
