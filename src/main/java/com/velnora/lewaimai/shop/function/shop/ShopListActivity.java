/*
 * Shows a ShopFragment inside the fl_content container of activity_shop_list; the screen has no
 * data loading or click handling of its own.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.view.View;

import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.fragment.ShopFragment;

public class ShopListActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, at the risk of the transaction being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                new ShopFragment()).commitAllowingStateLoss();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }
}
