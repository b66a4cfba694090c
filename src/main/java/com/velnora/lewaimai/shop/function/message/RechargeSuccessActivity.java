/*
 * Shows the recharge result screen and closes it when the back button is tapped. The launching
 * intent's type extra is compared with VALUE_MSG and VALUE_ORDER.
 */
package com.velnora.lewaimai.shop.function.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;

public class RechargeSuccessActivity extends BaseActivity {
    /**
     * Expected values of the type extra.
     */
    public static final String VALUE_MSG = "msg";
    public static final String VALUE_ORDER = "order";
    @BindView(R.id.iv_success)
    TextView ivSuccess;
    @BindView(R.id.tv_back)
    TextView tvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        // Calling equals on the constant means a missing extra, which comes back as null, cannot
        // throw.
        if (VALUE_MSG.equals(type)) {

        } else if ((VALUE_ORDER.equals(type))) {

        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.tv_back)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) {
            finish();
        }
    }
}
