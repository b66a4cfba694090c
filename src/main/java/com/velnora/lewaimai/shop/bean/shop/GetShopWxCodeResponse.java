/*
 * Holds a response whose data carries one String, wxapp_code, with no logic; it is null when
 * unset.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class GetShopWxCodeResponse {
    public String errcode;
    public String errmsg;
    public WxCodeInfo data;

    public class WxCodeInfo {
        public String wxapp_code;
    }
}
