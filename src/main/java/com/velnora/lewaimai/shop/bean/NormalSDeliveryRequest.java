/*
 * Turns an is_delivery value into a signed parameter map. url and is_delivery are formatted as
 * key=value strings and signed together with a fresh nonce, timestamp, username and accesstoken,
 * and the map returns the sign beside the sent values.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是 is_delivery 的
 */
public class NormalSDeliveryRequest {


	/**
	 * Signs url and is_delivery.
	 */
	public static HashMap<String, String> is_deliveryRequest(String username,String accesstoken,
			String url, String is_delivery){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("is_delivery="+is_delivery);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// accesstoken and url only feed the sign and never appear in this map.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("is_delivery", is_delivery);
		return params;
	}
	

}
