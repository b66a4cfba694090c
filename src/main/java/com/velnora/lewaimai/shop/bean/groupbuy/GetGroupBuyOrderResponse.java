/*
 * Wraps errcode, errmsg and a data object that holds a count, kept as text, beside a rows list of
 * GroupBuyOrder.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.util.ArrayList;

public class GetGroupBuyOrderResponse {

    public String errcode;
    public String errmsg;

    public GroupBuyOrderList data;

    public class GroupBuyOrderList{
        public String count;
        public ArrayList<GroupBuyOrder> rows;

    }
}
