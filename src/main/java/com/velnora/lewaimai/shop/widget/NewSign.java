/*
 * Builds request signatures from a list of key=value strings. Each method appends fixed and
 * per-call entries to the caller's list, sorts all entries, joins them with '&', and hashes the
 * result with MD5 helpers. The two methods differ only in the username entry and in how the app
 * secret is mixed in.
 */
package com.velnora.lewaimai.shop.widget;

import android.text.TextUtils;
import android.util.Log;

import com.velnora.lewaimai.shop.util.MD5;

import java.util.ArrayList;
import java.util.Arrays;

public class NewSign {

    /**
     * 带username参数的签名
     *
     * @param lwm_appid appid
     * @param timestamp 时间戳
     * @param nonce     随机数
     * @param username  用户名
     * @return 返回最终sign
     */
    public static String signWithUsername(String lwm_appid, String timestamp, String nonce, String username, String app_secret, ArrayList<String> parmasList) {
        // Appends to the caller's list in place, so the list passed in holds these six extra
        // entries after the call.
        parmasList.add("isOem=0");
        parmasList.add("admin_id=1");
        parmasList.add("lwm_appid=" + lwm_appid);
        parmasList.add("nonce=" + nonce);
        parmasList.add("timestamp=" + timestamp);
        parmasList.add("username=" + username);
        String pre_result = "";
        String result = "";
        String[] str = new String[parmasList.size()];
        for (int i = 0; i < parmasList.size(); i++) {
            str[i] = parmasList.get(i);
        }
        // Sorting compares whole entries as strings, so 'admin_id=1' sorts before 'isOem=0' and
        // the order of the input list does not matter.
        Arrays.sort(str);

        for (int i = 0; i < str.length; i++) {
            pre_result += str[i] + "&";
        }
        if (!TextUtils.isEmpty(pre_result)) {
            // Drops the trailing '&': for entries a=1 and b=2 the loop yields 'a=1&b=2&', which is
            // trimmed to 'a=1&b=2'.
            pre_result = pre_result.substring(0, pre_result.length() - 1);
        }
        result = pre_result + app_secret;
        return MD5.BIGMD5(result);
    }

    /**
     * 不带username参数的签名
     *
     * @param lwm_appid appid
     * @param timestamp 时间戳
     * @param nonce     随机数
     * @return 返回最终sign
     */
    public static String signWithLog(String lwm_appid, String timestamp, String nonce, String app_secret, ArrayList<String> parmasList) {
        parmasList.add("isOem=0");
        parmasList.add("admin_id=1");
        parmasList.add("lwm_appid=" + lwm_appid);
        parmasList.add("nonce=" + nonce);
        parmasList.add("timestamp=" + timestamp);
        String pre_result = "";
        String result = "";
        String[] str = new String[parmasList.size()];
        for (int i = 0; i < parmasList.size(); i++) {
            str[i] = parmasList.get(i);
        }
        Arrays.sort(str);

        for (int i = 0; i < str.length; i++) {
            pre_result += str[i] + "&";
        }
        if (!TextUtils.isEmpty(pre_result)) {
            pre_result = pre_result.substring(0, pre_result.length() - 1);
        }
        Log.i("MainActivity", "preSign == " +pre_result );
        // Here the joined string is hashed first and the secret is appended to that digest before
        // the second hash, unlike signWithUsername, which appends the secret to the raw string.
        result = MD5.MD5(pre_result);
        result += app_secret;
        return MD5.BIGMD5(result);
    }
}
