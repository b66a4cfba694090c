package com.velnora.lewaimai.shop.function.errand;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.databinding.ActivityOrderRechargeBinding;
import com.velnora.lewaimai.shop.function.message.MsgRechargeActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

/**
 * 充值订单量: the order-number balance (extra num) and its recharge, the SMS recharge's form on
 * its own layout.
 */
public class OrderRechargeActivity extends MsgRechargeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderRechargeBinding binding = ActivityOrderRechargeBinding.inflate(getLayoutInflater());
        // This replaces the content view the parent set in its onCreate.
        setContentView(binding.getRoot());
        // The recharge form's fields and clicks now stand on this layout.
        ButterKnife.bind(this);
        binding.toolbar.setTitleText("充值订单量");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // A missing extra shows "null 单".
        binding.tvFee.setText(String.format("%s 单", getIntent().getStringExtra("num")));
    }
}
