/*
 * Carries the three fields that UpdateWeiXinRequest signs and sends.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class WeiXinField {
    public String shop_id;
    public String order_status;
    public String weixin_closeinfo;
}
