package com.velnora.lewaimai.shop.fragment;

/**
 * 首页“调度平台”页（order_index_type 6）：同城配送的订单列表（待接单、配送中、已送达、已完成、
 * 已取消），按调度平台的列表类型取单。
 */
public class DiaoduFragment extends TongchengFragment {

    /** The list type of the dispatch platform: its lists call the tongchengorderv2 addresses. */
    private static final int LIST_TYPE = 2;

    @Override
    public int getPageNum() {
        return LIST_TYPE;
    }

    public int getPageLimit() {
        return LIST_TYPE;
    }

    public int getListType() {
        return LIST_TYPE;
    }

    /**
     * Reloads the child list in view whenever this tab is chosen, so coming back shows current
     * orders.
     */
    public void onTabSelected() {
        refreshCurrentFragment();
    }
}
