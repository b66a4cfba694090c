/*
 * Static getters and setters over the app-wide SharedPreferences from BaseApplication for the
 * admin id, a login token, a session token and a user id. Setters write with commit, which saves
 * synchronously before returning, and getters return an empty string when a key was never saved.
 */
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

	/**
	 * The session token has its own key, separate from login_token, so setLoginToken and
	 * setSessToken do not overwrite each other.
	 */
	private static final String SESS_TOKEN_KEY = "lwm_sess_token";//登录后的会话token
	private static final String USER_ID_KEY = "user_id";//登录账号id

	/**
	 * 保存登录返回的会话token（每个签名请求都带上）
	 * */
	public static void setSessToken(String token) {
		BaseApplication.getAppSharedPrefs().edit().putString(SESS_TOKEN_KEY, token).commit();
	}

	/**
	 * saveToken and saveSessToken only forward to setSessToken; getRequestToken likewise returns
	 * getToken, which is the session token, not the login token.
	 */
	public static void saveToken(String token) {
		setSessToken(token);
	}

	public static void saveSessToken(String token) {
		setSessToken(token);
	}

	/**
	 * 得到会话token
	 * */
	public static String getToken() {
		return BaseApplication.getAppSharedPrefs().getString(SESS_TOKEN_KEY, "");
	}

	public static String getRequestToken() {
		return getToken();
	}

	/**
	 * 保存登录账号id
	 * */
	public static void setUserId(String id) {
		BaseApplication.getAppSharedPrefs().edit().putString(USER_ID_KEY, id).commit();
	}

	public static void saveUserId(String id) {
		setUserId(id);
	}
}
