/*
 * Builds the signed parameter map for a paged overdraft-record query filtered by select_date, with
 * the page size fixed at 20.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 加密方法普通的参数是select_date page的
 */
public class OverdrawRecordsRequst {



	/**
	 * select_date and page are signed and sent; url is only signed.
	 */
	public static HashMap<String, String> OverdrawRecordsRequst(String username, String accesstoken,
			String url, String select_date, String page){
		// 加密需要的字符串
		ArrayList<String> mArraylist = new ArrayList<String>();
		mArraylist.add("url="+url);
		mArraylist.add("select_date="+select_date);
		mArraylist.add("page="+page);
		// The fixed pagesize of 20 is signed here and sent below as a separate copy of the same
		// literal; changing one copy without the other makes sign cover a value other than the one
		// sent.
		mArraylist.add("pagesize="+"20");
		// 加密需要的五个参数
		String nonce =StringRandom.getRandomString(5);
		String timestamp= MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, accesstoken,
				mArraylist); 
		// 请求的参数
		HashMap<String, String> params = new HashMap<String, String>();
		// Seven keys are returned: nonce, username, timestamp, sign, select_date, page and
		// pagesize.
		params.put("nonce", nonce);
		params.put("username", username);
		params.put("timestamp", timestamp);
		params.put("sign", sign);
		params.put("select_date", select_date);
		params.put("page", page);
		params.put("pagesize", "20");
		return params;
	}
}
