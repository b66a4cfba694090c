package com.velnora.lewaimai.shop.util;

import java.util.ArrayList;

/**
 * Signs a request the same way as NewSign.getNewSign: the given "key=value" entries plus isOem=0,
 * admin_id=1, nonce, timestamp and username are sorted, joined with "&", followed by the key (the
 * account's password hash or an app secret), "=null" is replaced by "=", and the upper-case MD5 of
 * that text is the sign. The request builders call it under several names.
 */
public class SignUtil {
    private SignUtil() {
    }

    /**
     * All four names give the same sign for the same arguments. Changing how requests are signed
     * means changing NewSign.getNewSign.
     */
    public static String getSign(String timestamp, String nonce, String username, String key, ArrayList<String> params) {
        return NewSign.getNewSign(timestamp, nonce, username, key, params);
    }

    /**
     * Only another name for getSign.
     */
    public static String createSign(String timestamp, String nonce, String username, String key, ArrayList<String> params) {
        return getSign(timestamp, nonce, username, key, params);
    }

    /**
     * Only another name for getSign.
     */
    public static String generateSign(String timestamp, String nonce, String username, String key, ArrayList<String> params) {
        return getSign(timestamp, nonce, username, key, params);
    }

    /**
     * Only another name for getSign.
     */
    public static String sign(String timestamp, String nonce, String username, String key, ArrayList<String> params) {
        return getSign(timestamp, nonce, username, key, params);
    }
}
