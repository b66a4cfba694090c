/*
 * Wraps errcode, errmsg and a payload that has both a single datas record and a rows list of
 * GroupOrderDetail, with a count kept as text.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.util.ArrayList;

public class GetGroupOrderDetailResponse {

    public String errcode;
    public String errmsg;

    public GroupOrderDetailList data;

    public class GroupOrderDetailList{
        public GroupOrderDetail datas;
        public String count;
        public ArrayList<GroupOrderDetail> rows;
    }

}
