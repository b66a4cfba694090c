package com.velnora.lewaimai.shop.function.errand;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;

/**
 * 跑腿订单: the errand order lists (ErrandFragment) as a screen of their own; the list's back
 * button closes it.
 */
public class ErrandActivity extends BaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_take_out);
        // The fragment is added, not replaced, so this must run once per screen.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new ErrandFragment()).commit();
    }

    public void goBack() {
        finish();
    }
}
