/*
 * Community group-buy order board that reloads its data whenever its home tab is selected.
 */
package com.velnora.lewaimai.shop.fragment;

import com.velnora.lewaimai.shop.function.communitybuy.COrderTabFragment;

/**
 * 首页“C 端销售管理看板”（order_index_type 5）：社区团购订单的看板，选中时重新加载。
 */
public class COrderManagerFragment extends COrderTabFragment {

    public void onTabSelected() {
        refreshData();
    }
}
