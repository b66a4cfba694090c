/*
 * Holds errcode, errmsg and a data object of plain String fields that describe one shop.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

public class GetGroupBuyShopResponse {

    public String errcode;
    public String errmsg;
    public GroupBuyShopInfo data;

    public class GroupBuyShopInfo {

        public String name;
        public String address;
        public String area_name;
        public String cate_name;
        public String idcard_name;
        public String phone;
    }
}
