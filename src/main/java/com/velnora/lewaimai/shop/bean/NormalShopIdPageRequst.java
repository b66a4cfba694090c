package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是 shop_id page的
 */
public class NormalShopIdPageRequst {

	/**
	 * Argument order differs from the list order: shop_id comes before page, yet page is
	 * added to the signature list before shop_id.
	 */
	public static HashMap<String, String> NormalShopIdPageRequst(String username,String accesstoken,
			String url, String shop_id,String page){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		// page is signed before shop_id; keep this order unless the signer is known to sort its
		// entries.
		mArraylist.add("page="+page);
		mArraylist.add("shop_id="+shop_id);
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp=MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("page", page);
		params.put("shop_id", shop_id);
		return params;
	}


}
