/*
 * Wraps errcode, errmsg and a data object whose rows list holds GroupBuyOrder records.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.util.ArrayList;

public class GetGroupBuyOrderListResponse {
    public String errcode;
    public String errmsg;

    public OrderListInfo data;

    public class OrderListInfo{
        public ArrayList<GroupBuyOrder> rows;
    }


}
