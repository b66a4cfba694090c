/*
 * Holds a response made of errcode and errmsg text plus a data object of bank and address text
 * fields.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

public class GetGroupBuyCollectInfoResponse {

    public String errcode;
    public String errmsg;
    public GroupBuyCollectInfo data;

    public class GroupBuyCollectInfo {
        public String bankname;
        public String bankcard_no;
        public String bankusername;
        public String headbankname;
        public String address;
    }


}
