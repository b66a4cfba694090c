/*
 * Reuses the grid and tap handling of MoreFragment for five order-related entries, on its own
 * fragment_new_order layout, which must still hold the grid and the iv_ad view that the base uses.
 */
package com.velnora.lewaimai.shop.fragment;

import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.function.checkStand.CheckStandManagerActivity;
import com.velnora.lewaimai.shop.function.deliveryManager.DeliveryManagerActivity;
import com.velnora.lewaimai.shop.function.scancashier.ScanCashierOrderListActivity;
import com.velnora.lewaimai.shop.function.takeout.TakeOutActivity;
import com.velnora.lewaimai.shop.more.EatInManagerActivity;

import butterknife.ButterKnife;

/**
 * 首页“订单”页（总账号与区域账号）：外卖、堂食、收银台、扫码收银订单与配送员管理的入口。
 */
public class NewOrderFragment extends MoreFragment {

    @Override
    protected int layoutId() {
        return R.layout.fragment_new_order;
    }

    @Override
    protected void addEntries() {
        addEntry(R.mipmap.icon_song, "外卖订单", TakeOutActivity.class);
        addEntry(R.mipmap.icon_qu, "堂食订单", EatInManagerActivity.class);
        addEntry(R.mipmap.icon_shoukuan, "收银台订单", CheckStandManagerActivity.class);
        addEntry(R.mipmap.icon_shop_code, "扫码收银", ScanCashierOrderListActivity.class);
        addEntry(R.mipmap.icon_xiaoge, "配送员管理", DeliveryManagerActivity.class);
    }

    @Override
    protected void bindViews(View view) {
        // Views are bound by ButterKnife here instead of by the findViewById calls of the base, so
        // gvMoreFragment has to be set by this binding before createFragmentView uses the grid.
        ButterKnife.bind(this, view);
    }
}
