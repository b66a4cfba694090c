/*
 * Reply carrying errcode and errmsg, and in data a camera purchase link and QR-code address.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class BuyCameraResponse {

    public String errcode;
    public String errmsg;
    public BuyCamera data;

    public class BuyCamera{
        public String yinshi_buy_url;//萤石云摄像头购买链接
        public String yinshi_buy_qrcode_url;//萤石云摄像头购买二维码地址
    }
}
