/*
 * Carries a shop's display settings, including notice texts and linktype, with a signature. A
 * blank instance from the no-argument constructor is filled, then passed to the second
 * constructor, which copies its fields and builds a fresh signature.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

public class ShopShowRequest {
    public Sign sign;
    public String shop_id;
    public String notice;
    public String shop_notice_used;
    public String shop_notice;
    public String linktype;
    
    public ShopShowRequest() {
		super();
	}
    
    /**
     * 店铺展示
     * @param app_key
     * @param openid
     * @param payset
     */
    public ShopShowRequest(String app_key, String openid,ShopShowRequest payset) {
    	this.sign = Sign.getSign(app_key, openid);
    	this.shop_id = payset.shop_id;
    	this.notice = payset.notice;
    	this.shop_notice_used = payset.shop_notice_used;
    	this.shop_notice = payset.shop_notice;
    	this.linktype = payset.linktype;
    }
}
