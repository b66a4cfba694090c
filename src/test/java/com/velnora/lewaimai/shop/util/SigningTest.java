/*
 * Checks the request signatures against a separate server-side computation. serverSign() rebuilds
 * the sorted pairs, adds url, isOem=0 and admin_id=1, and hashes them with the key appended. The
 * tests then compare the client's sign with that result, or with a changed key. They cover the
 * signing helpers, the form that leaves password and url out of the sent fields, and the JSON
 * request's Sign object.
 */
package com.velnora.lewaimai.shop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;


import com.velnora.lewaimai.shop.utils.Sign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * The request signature that the server checks: sorted "key=value" pairs (with isOem, admin_id,
 * nonce, timestamp, username and the signed-only url), joined by "&", the key appended,
 * upper-case MD5.
 */
@RunWith(RobolectricTestRunner.class)
public class SigningTest {

    /**
     * Wraps the entries in a fresh ArrayList, the list type the signing methods take.
     */
    private static ArrayList<String> list(String... entries) {
        return new ArrayList<>(Arrays.asList(entries));
    }

    /** What a server computes from the fields it received, the url it was called at and the key. */
    private static String serverSign(Map<String, String> received, String url, String key) {
        TreeSet<String> pairs = new TreeSet<>();
        for (Map.Entry<String, String> e : received.entrySet()) {
            // The sign itself is left out because it cannot cover itself, and a null value is
            // signed as "".
            if (!e.getKey().equals("sign")) {
                pairs.add(e.getKey() + "=" + (e.getValue() == null ? "" : e.getValue()));
            }
        }
        // url, isOem and admin_id are signed but never sent; the TreeSet sorts all pairs, and the
        // key follows the last pair with no separator.
        pairs.add("url=" + url);
        pairs.add("isOem=0");
        pairs.add("admin_id=1");
        return MD5.BIGMD5(String.join("&", pairs) + key);
    }

    @Test
    public void signSortsTheFieldsAndAppendsTheKey() {
        // The arguments are timestamp, nonce, username, key and the extra fields.
        String sign = SignUtil.getSign("1700000000", "abcde", "demo", "KEY",
                list("url=http://127.0.0.1/x", "shop_id=7", "page=2"));
        // MD5 of "admin_id=1&isOem=0&nonce=abcde&page=2&shop_id=7&timestamp=1700000000
        // &url=http://127.0.0.1/x&username=demoKEY"
        assertEquals("1E1A87556FF542C2953A1E57AE604209", sign);
        // Fields given in another order give the same sign, because the pairs are sorted.
        assertEquals(sign, SignUtil.createSign("1700000000", "abcde", "demo", "KEY",
                list("page=2", "shop_id=7", "url=http://127.0.0.1/x")));
        // Changing only the key changes the sign.
        assertNotEquals(sign, SignUtil.getSign("1700000000", "abcde", "demo", "KEY2",
                list("url=http://127.0.0.1/x", "shop_id=7", "page=2")));
    }

    @Test
    public void aNullValueIsSignedAsEmpty() {
        // Java turns the null in "page=" + null into the text "null", so this checks that the
        // value "null" is signed like an empty one.
        assertEquals(SignUtil.sign("1", "n", "u", "k", list("url=x", "page=")),
                SignUtil.sign("1", "n", "u", "k", list("url=x", "page=" + null)));
    }

    @Test
    public void signedFormKeepsPasswordAndUrlOutAndVerifiesOnTheServer() {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("username", "demo");
        fields.put("password", "PW");
        fields.put("url", "http://127.0.0.1:8080/shop/get");
        fields.put("shop_id", "7");
        // GetRequestMap returns the fields to send, with nonce, timestamp and sign added.
        HashMap<String, String> sent = RequestParamsUtil.GetRequestMap(fields);

        // The password is not sent but is still the signing key, and url is signed but not sent.
        assertFalse(sent.containsKey("password"));
        assertFalse(sent.containsKey("url"));
        assertEquals("demo", sent.get("username"));
        assertEquals("7", sent.get("shop_id"));
        assertEquals(5, sent.get("nonce").length());
        // The server, knowing the url and the key PW, gets the same sign; with another key it does
        // not.
        assertEquals(sent.get("sign"), serverSign(sent, "http://127.0.0.1:8080/shop/get", "PW"));
        assertNotEquals(sent.get("sign"), serverSign(sent, "http://127.0.0.1:8080/shop/get", "other"));
    }

    @Test
    public void jsonRequestSignCoversAccountTimestampAndNonce() {
        Sign sign = Sign.getSign("demo", "PW");
        HashMap<String, String> received = new HashMap<>();
        received.put("username", sign.username);
        received.put("timestamp", sign.timestamp);
        received.put("nonce", sign.nonce);
        // Rebuilds the sorted pairs from the three sent values plus isOem=0 and admin_id=1, then
        // appends the key PW.
        TreeSet<String> pairs = new TreeSet<>();
        for (Map.Entry<String, String> e : received.entrySet()) {
            pairs.add(e.getKey() + "=" + e.getValue());
        }
        pairs.add("isOem=0");
        pairs.add("admin_id=1");
        assertEquals(MD5.BIGMD5(String.join("&", pairs) + "PW"), sign.sign);
        // The timestamp has as many digits as the current time in seconds.
        assertEquals(String.valueOf(System.currentTimeMillis() / 1000).length(), sign.timestamp.length());
    }
}
