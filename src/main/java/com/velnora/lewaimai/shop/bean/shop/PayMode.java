/*
 * Plain holder for a shop's payment settings, every field a string with no checks, so flag and
 * limit values keep whatever text was set and need parsing before any numeric use.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class PayMode
{
	public String shop_id;
	public String leshuat1zhifu_mchid;
	public String weixinzhifu_mchid;
	public String weixinzhifu_type;
	
	public String zhifubaozhifu_type;
	public String open_zhifubao;
	public String open_self_weixinzhifu;//自己直连微信
	public String open_caifutong;
	public String open_weixinzhifu;
	public String openpayone;
	public String openpaytwo;
	public String openpaythree;
	public String is_open_weixinzhifu;
	public String is_pay_offline_limit;
	public String pay_offline_limit;
	public String tianxiazhifu_mchid;
}
