/*
 * Builds the signed parameter map for a call carrying one order_id and a configmemo. It signs url,
 * order_id and configmemo in that order with a fresh nonce and timestamp plus username and
 * accesstoken.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是order_id configmemo的
 */
public class OrderConfirmRequest2 {



	/**
	 * Same as OrderConfirmRequest but keyed by order_id instead of ids.
	 */
	public static HashMap<String, String> OrderConfirmRequest2(String username, String accesstoken,
                                                               String url, String order_id, String configmemo){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("order_id="+order_id);
		mArraylist.add("configmemo="+configmemo);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		// The timestamp taken here goes both into the sign and into the map, so the two match.
		String timestamp= MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// Six keys are returned: nonce, username, timestamp, sign, order_id and configmemo; url
		// and accesstoken appear only through sign.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("order_id", order_id);
		params.put("configmemo", configmemo);
		return params;
	}
}
