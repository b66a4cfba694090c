/*
 * Holds the shop-info reply: errcode and errmsg give the call result, and data carries the shop's
 * id, name, discount, phone and address as strings.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

/**
 * 描述：获取微信端顶部优惠信息响应参数
 */

public class InfoResponse {
    public String errcode;
    public String errmsg;
    public InfoData data;

    public class InfoData {
        public String shop_id;//商户id
        public String shopname;//商户名称
        public String discount_value;//折扣信息
        public String orderphone;//电话
        public String shopaddress;//地址
    }
}
