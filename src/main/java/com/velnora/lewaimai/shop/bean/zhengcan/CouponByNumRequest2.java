/*
 * Builds the signed parameter map for the coupon lookup. url, rand_number, money, shop_id and
 * food_id_array are signed in that order with a new nonce, a timestamp, the username and the key.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 利用抵金券查询可用券
 */
public class CouponByNumRequest2 {
	
	/**
	 * food_id_array arrives as one string, so any list of ids must be turned into a single string
	 * by the caller first. url and key never reach the returned map.
	 */
	public static HashMap<String, String> ouponByNumRequest2(String username,String key,String url,String rand_number,String money,String shop_id,String food_id_array){
		ArrayList<String> strForSign = new ArrayList<String>();
		strForSign.add("url="+url);
		strForSign.add("rand_number="+rand_number);
		strForSign.add("money="+money);
		strForSign.add("shop_id="+shop_id);
		strForSign.add("food_id_array="+food_id_array);
		
		String nonce = NonceUtil.createNonce(5); // 产生一个长度为5的随机数
		String timestamp = TimeUtil.getTimestamp(); // 产生一个时间戳
		// 2.对参数进行签名，才能得到真正要传的参数
		String sign = SignUtil.getSign(timestamp, nonce, username, key, strForSign);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("nonce", nonce);
		map.put("username", username);
		map.put("timestamp", timestamp);
		map.put("sign", sign);
		map.put("rand_number", rand_number);
		map.put("money", money);
		map.put("shop_id", shop_id);
		map.put("food_id_array",food_id_array);
		return map;
	}
}
