/*
 * Reply carrying errcode, errmsg and a single third_delivery_account string in data.
 */
package com.velnora.lewaimai.shop.bean.thirdaccount;

public class ThirdAccountResponse {
    public String errcode;
    public String errmsg;
    public ThirdAccount data;


    public class ThirdAccount {
        public String third_delivery_account;
    }

}
