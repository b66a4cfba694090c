/*
 * Shows a menu of four group-buy statistics entries under a toolbar titled 团购统计, and opens
 * GroupStaActivity for the entry tapped. initView inflates the layout and binds the views through
 * ButterKnife, which must happen before the toolbar field is used. onClick then builds the Intent
 * with a numeric type and a fixed from value.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class GroupStaMasterActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar toolbar;

    @Override
    public void initView() {

        setContentView(R.layout.activity_group_sta_master);
        ButterKnife.bind(this);

        toolbar.setTitleText("团购统计");
        toolbar.setMenuText("");
        // The back button closes this screen; the menu slot gets empty text and does nothing when
        // clicked.
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

    }

    @Override
    @OnClick({R.id.ll_order_sta, R.id.ll_hexiao_sta, R.id.ll_money_sta, R.id.ll_sale_sta})
    public void onClick(View view) {
        // Each entry maps to a type extra: order 1, hexiao 2, money 3, sale 4. For example,
        // tapping ll_money_sta sends type 3 together with from 2. An id outside these four adds no
        // type extra, but the screen is still started.
        Intent intent = new Intent(GroupStaMasterActivity.this, GroupStaActivity.class);
        switch (view.getId()) {
            case R.id.ll_order_sta: {
                intent.putExtra("type", 1);
                break;
            }
            case R.id.ll_hexiao_sta: {
                intent.putExtra("type", 2);
                break;
            }
            case R.id.ll_money_sta: {
                intent.putExtra("type", 3);
                break;
            }
            case R.id.ll_sale_sta: {
                intent.putExtra("type", 4);
                break;
            }
            default: {
                break;
            }
        }
        intent.putExtra("from", 2);
        startActivity(intent);
    }
}
