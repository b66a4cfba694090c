/*
 * Builds the signed parameter map for a call carrying ids and a configmemo text. The three
 * key=value strings are signed with a new nonce, timestamp, username and accesstoken, and the map
 * returns those values beside the sign.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是ids configmemo的
 */
public class OrderConfirmRequest {



	/**
	 * Signs and sends ids and configmemo; url is only signed.
	 */
	public static HashMap<String, String> OrderConfirmRequest(String username, String accesstoken,
                                                              String url, String ids, String configmemo){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("ids="+ids);
		// configmemo enters the signature verbatim, so a null memo is signed as the text
		// configmemo=null while the map holds null.
		mArraylist.add("configmemo="+configmemo);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp= MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("ids", ids);
		params.put("configmemo", configmemo);
		return params;
	}
}
