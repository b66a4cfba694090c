/*
 * Shows the SMS recharge screen. It inflates activity_smscharge as the whole content view, then
 * sets up the navigation bar with a title, a back button and no menu. No data is loaded.
 */
package com.velnora.lewaimai.shop.mine.smsmanager;

import android.os.Bundle;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.widget.Navigation;

public class SmsChargeActivity extends BaseStoreActivity {

        private View contentView;
        private Navigation navigation;
        @Override
        protected void initData() {
            super.initData();

        }

        @Override
        protected void initView() {
            // The inflated root is kept so that the navigation bar can be looked up inside it.
            contentView = View.inflate(this,R.layout.activity_smscharge,null);
            setContentView(contentView);
            navigation=(Navigation)contentView.findViewById(R.id.navigation_sms_charge);

            navigation.setTitle("短信充值");
            navigation.setMenuVisible(false);
            navigation.setBackVisible(true);

            navigation.setNavigationOptionListener(this);



        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }



}
