/*
 * Response wrapper pairing errcode and errmsg with a PayModeInfo payload; every scalar, the error
 * code included, is a string, and the three account lists stay null until set.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class PayModeResponse {


	public String errcode;
	public String errmsg;
	public PayModeInfo data;


	/**
	 * Declared as an inner (non-static) class, so building one directly in code needs an outer
	 * instance, as in response.new PayModeInfo().
	 */
	public class PayModeInfo {
		public String leshuat1zhifu_mchid;//乐刷的mchId
		public String weixinzhifu_mchid;//微信的mchId
		public String is_open_weixinzhifu;
		public String weixinzhifu_type;
		public String zhifubaozhifu_type;
		public String open_zhifubao;
		public String openpayone;
		public String openpaytwo;
		public String openpaythree;
		public String is_pay_offline_limit;
		public String pay_offline_limit;
		public String tianxiazhifu_mchid;//天下支付Mchid
		public String is_identify;//是否实名

		public ArrayList<String> leshuaAccountList;//乐刷实名账户列表
		public ArrayList<String> tianxiaAccountList;//天下实名账户列表
		public ArrayList<String> weixinzhifuMchList;//微信支付商户号列表

	}
}
