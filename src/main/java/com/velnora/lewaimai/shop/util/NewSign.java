/*
 * Builds request signatures from "key=value" strings. Each method adds its own fixed and
 * caller-supplied pairs to the list, sorts all pairs, joins them with "&" and passes the result
 * through the MD5 helper. The methods differ in which pairs they add and in how the secret is
 * combined: it is appended before a single BIGMD5, or appended to an MD5.MD5 result before BIGMD5,
 * or not used at all. Every method adds to the caller's paramList, so reusing one list adds
 * duplicate pairs and changes later signatures.
 */
package com.velnora.lewaimai.shop.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class NewSign {
    /**
     * Only static methods are offered, so no instance is created.
     */
    private NewSign() {

    }

    public static String getNewSign(String timestamp, String nonce, String username, String ukey, ArrayList<String> paramList) {
        String sign = "";
        // These pairs are added to the caller's list, not to a copy.
        paramList.add("isOem=0");
        paramList.add("admin_id=1");
        paramList.add("nonce=" + nonce);
        paramList.add("timestamp=" + timestamp);
        paramList.add("username=" + username);
        String[] sortedParams = new String[paramList.size()];
        for (int i = 0; i < paramList.size(); i++) {
            sortedParams[i] = paramList.get(i);
        }

        // Whole "key=value" strings are sorted by character code. For example, "a=2" sorts before
        // "a_b=1" because '=' is 0x3D and '_' is 0x5F, and "admin_id=1" sorts before "isOem=0".
        Arrays.sort(sortedParams);
        for (int i = 0; i < sortedParams.length; i++) {
            sign = sign + sortedParams[i] + "&";
        }


        if (!TextUtils.isEmpty(sign)) {
            // Removes the trailing "&" added after the last pair.
            sign = sign.substring(0, (sign.length() - 1));
        }
        // The key is appended straight after the last value, with no separator.
        sign = sign + ukey;
        // Values that became the text "null" are emptied, for example "username=null" becomes
        // "username=". This runs after the key is appended, so the key is included in the
        // replacement.
        sign = sign.replaceAll("=null", "=");
        String biMD5Sign = MD5.BIGMD5(sign);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "newSign= " + biMD5Sign);
        return biMD5Sign;
    }

    /**
     * Uses a two-stage hash: the joined pairs go through MD5.MD5, the secret is appended to that
     * result, and the combination goes through MD5.BIGMD5. No "=null" replacement is done here.
     */
    public static String getNewSignNoLogin(String lwm_appid, String timestamp, String nonce, String lwm_app_secret, ArrayList<String> paramList) {
        String preSign = "";
        paramList.add("isOem=0");
        paramList.add("admin_id=1");
        paramList.add("lwm_appid=" + lwm_appid);
        paramList.add("nonce=" + nonce);
        paramList.add("timestamp=" + timestamp);
        String[] sortedParams = new String[paramList.size()];
        for (int i = 0; i < paramList.size(); i++) {
            sortedParams[i] = paramList.get(i);
        }

        Arrays.sort(sortedParams);
        for (int i = 0; i < sortedParams.length; i++) {
            preSign = preSign + sortedParams[i] + "&";
        }


        if (!TextUtils.isEmpty(preSign)) {
            preSign = preSign.substring(0, (preSign.length() - 1));
        }
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "preSign= " + preSign);
        String sign = MD5.MD5(preSign);

        sign = sign + lwm_app_secret;

        String biMD5Sign = MD5.BIGMD5(sign);
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "sign= " + biMD5Sign);
        return biMD5Sign;
    }
    /**
     * Same as getNewSignNoLogin except that isOem and admin_id are not added and nothing is
     * logged.
     */
    public static String getNewSignNoLogin2(String lwm_appid, String timestamp, String nonce, String lwm_app_secret, ArrayList<String> paramList) {
        String preSign = "";

        paramList.add("lwm_appid=" + lwm_appid);
        paramList.add("nonce=" + nonce);
        paramList.add("timestamp=" + timestamp);
        String[] sortedParams = new String[paramList.size()];
        for (int i = 0; i < paramList.size(); i++) {
            sortedParams[i] = paramList.get(i);
        }

        Arrays.sort(sortedParams);
        for (int i = 0; i < sortedParams.length; i++) {
            preSign = preSign + sortedParams[i] + "&";
        }


        if (!TextUtils.isEmpty(preSign)) {
            preSign = preSign.substring(0, (preSign.length() - 1));
        }
        String sign = MD5.MD5(preSign);

        sign = sign + lwm_app_secret;

        String biMD5Sign = MD5.BIGMD5(sign);
        return biMD5Sign;
    }

    /**
     * Same pairs as getNewSign, but no key is appended before hashing.
     */
    public static String getNewSignNoPass(String timestamp, String nonce, String username, ArrayList<String> paramList) {
        String sign = "";
        paramList.add("isOem=0");
        paramList.add("admin_id=1");
        paramList.add("nonce=" + nonce);
        paramList.add("timestamp=" + timestamp);
        paramList.add("username=" + username);
        String[] sortedParams = new String[paramList.size()];
        for (int i = 0; i < paramList.size(); i++) {
            sortedParams[i] = paramList.get(i);
        }

        Arrays.sort(sortedParams);
        for (int i = 0; i < sortedParams.length; i++) {
            sign = sign + sortedParams[i] + "&";
        }


        if (!TextUtils.isEmpty(sign)) {
            sign = sign.substring(0, (sign.length() - 1));
        }

        sign = sign.replaceAll("=null", "=");
        MyLogUtils.printf(MyLogUtils.DEBUG, "SendRequestToServicer", "newSign= " + sign);
        String biMD5Sign = MD5.BIGMD5(sign);
        return biMD5Sign;
    }
}
