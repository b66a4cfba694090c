package com.velnora.lewaimai.shop.utils;

import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The signature object that the JSON requests (SendRequestToServicer's "param") carry under "sign":
 * the account, a timestamp, a nonce and the sign over them, made like NewSign.getNewSign with no
 * further fields (isOem=0, admin_id=1, nonce, timestamp and username sorted, joined with "&",
 * followed by the key, upper-case MD5).
 */
public class Sign implements Serializable {
    private static final long serialVersionUID = 1L;
    public String username;
    public String timestamp;
    public String nonce;
    public String sign;

    /**
     * @param username the account name
     * @param key      the account's password hash, which signs but is not sent
     */
    public static Sign getSign(String username, String key) {
        Sign s = new Sign();
        s.username = username;
        // Each call gets a fresh timestamp and a 5-character nonce, so two signs for the same
        // account differ.
        s.timestamp = TimeUtil.getTimestamp();
        s.nonce = StringRandom.getRandomString(5);
        // The empty list means no further fields go into the sign.
        s.sign = NewSign.getNewSign(s.timestamp, s.nonce, username, key, new ArrayList<String>());
        return s;
    }
}
