/*
 * Carries a shop's payment mode settings together with a signature. A caller fills a blank
 * instance made by the no-argument constructor, then passes it to the second constructor, which
 * copies each setting and builds the signature from the app key and openid.
 */
package com.velnora.lewaimai.shop.javabean;

import com.velnora.lewaimai.shop.utils.Sign;

/**
 * 支付方式设置
 */
public class PayModeRequest {
    public Sign sign;
    public String shop_id;
    public String openpayone;
    public String openpaytwo;
    public String openpaythree;
    public String open_zhifubao;
    public String open_caifutong;
    public String open_weixinzhifu;
    public String open_self_weixinzhifu;
    public String is_pay_offline_limit;
    public String pay_offline_limit;
    
    public PayModeRequest() {
		super();
	}
    
    /**
     * 支付方式设置
     * @param app_key
     * @param openid
     * @param payset
     */
    public PayModeRequest(String app_key, String openid,PayModeRequest payset) {
    	this.sign = Sign.getSign(app_key, openid);
    	// A null payset throws NullPointerException here, and the sign field of payset is never
    	// read, so the new object always gets a freshly built signature.
    	this.shop_id = payset.shop_id;
    	this.openpayone = payset.openpayone;
    	this.openpaytwo = payset.openpaytwo;
    	this.openpaythree = payset.openpaythree;
    	this.open_zhifubao = payset.open_zhifubao;
    	this.open_caifutong = payset.open_caifutong;
    	this.open_weixinzhifu = payset.open_weixinzhifu;
    	this.open_self_weixinzhifu = payset.open_self_weixinzhifu;
    	this.is_pay_offline_limit = payset.is_pay_offline_limit;
    	this.pay_offline_limit = payset.pay_offline_limit;
	}
}
