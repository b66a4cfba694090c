/*
 * Holds errcode, errmsg and a statistics payload: a datas list of GroupBuySta rows plus summary
 * totals and counts. Every total is a String, so callers must parse it before doing arithmetic.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.util.ArrayList;

public class GetGroupBuyStaResponse {

    public String errcode;
    public String errmsg;
    public GroupBuyStaList data;

    public class GroupBuyStaList{
        public ArrayList<GroupBuySta> datas;
        public String total_fee;
        public String total_success_num;
        public String total_fail_num;
        public String total_total_fee;
        public String shop_pre_income;
        public String order_num;
        public String write_order_num;
        public String write_total_fee;
        public String total_order_num;
    }
}
