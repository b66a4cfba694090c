/*
 * Builds signed parameter maps for statement queries: a date range request and a single-date
 * detail request, each with an overload that adds shop_id. Every method lists its fields as
 * "key=value" strings with url first. It passes that list to NewSign with a per-call nonce,
 * timestamp and the credentials. It then returns the fields plus nonce, timestamp, sign and
 * username.
 */
package com.velnora.lewaimai.shop.bean.duizhang;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class GetAccountDateInfoRequest {
	/**
	 * This is the range form without shop_id, and url joins the sign only. A null start is signed
	 * as the text "start=null", while the map holds a null value under "start".
	 */
	public static HashMap<String, String> GetAccountDateInfoRequest(String username, String password, String url, String start, String end) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("start=" + start);
		list.add("end=" + end);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("start", start);
		maps.put("end", end);
		return maps;
	}

	/**
	 * Single-date form: only url and date enter the sign, and the map carries date beside the four
	 * signing entries.
	 */
	public static HashMap<String, String> GetAccountDateDetialRequest(String username, String password, String url, String date) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("date=" + date);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("date", date);
		return maps;
	}

	/**
	 * Overload that also scopes the range to a shop; shop_id is listed second, after url and
	 * before start, and that order is what NewSign receives.
	 */
	public static HashMap<String, String> GetAccountDateInfoRequest(String username, String password, String url, String start, String end, String shop_id) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("shop_id=" + shop_id);
		list.add("start=" + start);
		list.add("end=" + end);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("start", start);
		maps.put("end", end);
		maps.put("shop_id", shop_id);
		return maps;
	}

	/**
	 * Shop-scoped detail form; here shop_id is listed after date, so the two shop_id overloads do
	 * not place it at the same position in the signed list.
	 */
	public static HashMap<String, String> GetAccountDateDetialRequest(String username, String password, String url, String date, String shop_id) {
		ArrayList<String> list = new ArrayList<String>();
		list.add("url=" + url);
		list.add("date=" + date);
		list.add("shop_id=" + shop_id);

		String nonce = StringRandom.getRandomString(5);
		String timestamp = MyDateUtils.getTimestamp();
		String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);
		HashMap<String, String> maps = new HashMap<String, String>();
		maps.put("nonce", nonce);
		maps.put("username", username);
		maps.put("timestamp", timestamp);
		maps.put("sign", sign);
		maps.put("date", date);
		maps.put("shop_id", shop_id);
		return maps;
	}

}
