/*
 * Statistics menu screen. Its toolbar back button finishes the screen, and its two entries both
 * open TcStaSelectActivity with an int "type" extra: 1 for order statistics and 2 for sales
 * statistics.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class TongchengStaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_order_statistics)
    LinearLayout mLlOrderStatistics;
    @BindView(R.id.ll_sales_statistics)
    LinearLayout mLlSalesStatistics;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // ButterKnife binding looks views up in the content view, so setContentView must come
        // first.
        setContentView(R.layout.activity_tongcheng_sta);
        ButterKnife.bind(this);
        mToolbar.setTitleText("同城配送统计");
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

    /**
     * ButterKnife routes clicks on both entries here through the generated binding. Any other id
     * falls to default and does nothing.
     */
    @OnClick({ R.id.ll_order_statistics, R.id.ll_sales_statistics})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_order_statistics:
                Intent intent=new Intent(this,TcStaSelectActivity.class);
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.ll_sales_statistics:
                Intent intent1=new Intent(this,TcStaSelectActivity.class);
                intent1.putExtra("type",2);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * Adds nothing to BaseActivity's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
