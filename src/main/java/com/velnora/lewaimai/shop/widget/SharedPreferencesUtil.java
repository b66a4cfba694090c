package com.velnora.lewaimai.shop.widget;

import android.content.SharedPreferences;

import com.velnora.lewaimai.shop.base.BaseApplication;

public class SharedPreferencesUtil {
	private static final String ADMIN_ID_KEY = "admin_id";//管理员id
	private static final String LOGIN_TOKEN_KEY = "login_token";//token
	/**
	 * 设置管理员id
	 * */
	public static void setAdminId(String id) {
		SharedPreferences.Editor editor = BaseApplication.getAppSharedPrefs().edit();// 获取编辑器
		editor.putString(ADMIN_ID_KEY,id);
		editor.commit();// 提交修改
	}

	/**
	 * 得到管理员id
	 * */
	public static String getAdminId() {
		return BaseApplication.getAppSharedPrefs().getString(ADMIN_ID_KEY, "");
	}
	/**
	 * 设置token
	 * */
	public static void setLoginToken(String token) {
		SharedPreferences.Editor editor = BaseApplication.getAppSharedPrefs().edit();// 获取编辑器
		editor.putString(LOGIN_TOKEN_KEY,token);
		editor.commit();// 提交修改
	}

	/**
	 * 得到登录token
	 * */
	public static String getLoginToken() {
		return BaseApplication.getAppSharedPrefs().getString(LOGIN_TOKEN_KEY, "");
	}
}
