/*
 * Part of the shop backend stand-in (see ShopServer): checks each request's sign by recomputing
 * it the way the app's util/NewSign and widget/NewSign make it, from the fields received, the url
 * that was called and the account's key (the upper-case MD5 of its password, as the app's
 * MD5.BIGMD5 makes it; MD5.MD5 is the lower-case one). A wrong user, password or sign answers
 * errcode 10003, which the app's OkhttpUtils treats as a password error.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Auth {

    static final String WRONG = "用户名或密码错误";

    private Auth() {
    }

    /** Checks req's sign by scheme and returns the account it names (null where none is named). */
    static JsonObject check(ShopServer.Scheme scheme, Req req, Store store) {
        switch (scheme) {
            case USER: {
                JsonObject account = store.account(req.str("username"));
                if (account == null || !userSign(req.fields, req.url(), key(account), req.str("sign"))) {
                    throw new Json.Fail(10003, WRONG);
                }
                return account;
            }
            case NO_PASS:
                if (!userSign(req.fields, req.url(), "", req.str("sign"))) {
                    throw new Json.Fail(10003, "签名错误");
                }
                return store.account(req.str("username"));
            case APP: {
                if (!appSign(req.fields, store.appSecrets(req.str("lwm_appid")), req.str("sign"))) {
                    throw new Json.Fail(10003, "签名错误");
                }
                String token = req.str("lwm_sess_token");
                if (token.isEmpty()) {
                    return null;
                }
                JsonObject account = store.session(token);
                if (account == null) {
                    throw new Json.Fail(10003, "登录已失效，请重新登录");
                }
                return account;
            }
            case LEGACY:
                return legacySign(req, store);
            default:
                return null;
        }
    }

    /** The account's key: BIGMD5 of its password. */
    static String key(JsonObject account) {
        return md5(Json.str(account, "password"), true);
    }

    /**
     * NewSign.getNewSign: every field but sign (the app adds isOem, admin_id, nonce, timestamp and
     * username to the list, and puts the same into the form), plus url=the address called (signed,
     * not sent), sorted, joined by &, the key appended, "=null" read as "=", BIGMD5.
     */
    static boolean userSign(Map<String, String> fields, String url, String key, String sign) {
        List<String> list = pairs(fields);
        if (!fields.containsKey("url")) {
            list.add("url=" + url);
        }
        // NewSign always signs isOem=0 and admin_id=1; a request made without OkhttpUtils or
        // HttpRequester (the scan-pay status poll) doesn't send them.
        if (!fields.containsKey("isOem")) {
            list.add("isOem=0");
        }
        if (!fields.containsKey("admin_id")) {
            list.add("admin_id=1");
        }
        Collections.sort(list);
        String pre = String.join("&", list);
        String mine = md5((pre + key).replaceAll("=null", "="), true);
        if (mine.equalsIgnoreCase(sign)) {
            return true;
        }
        System.err.println("[shopserver] sign mismatch, signed list: " + pre);
        return false;
    }

    /**
     * NewSign.getNewSignNoLogin / widget.NewSign.signWithLog: every field but sign (values encoded
     * in some requests, raw in others), sorted and joined, MD5, the app secret appended, BIGMD5.
     */
    static boolean appSign(Map<String, String> fields, JsonArray secrets, String sign) {
        for (int enc = 0; enc < 3; enc++) {
            for (boolean common : new boolean[]{true, false}) {
                Map<String, String> f = new LinkedHashMap<>(fields);
                if (!common) {
                    // getNewSignNoLogin2 signs no isOem/admin_id, which OkhttpUtils still sends.
                    f.remove("isOem");
                    f.remove("admin_id");
                }
                List<String> list = new ArrayList<>();
                for (Map.Entry<String, String> e : f.entrySet()) {
                    if (!e.getKey().equals("sign")) {
                        list.add(e.getKey() + "=" + encode(e.getValue(), enc));
                    }
                }
                Collections.sort(list);
                String pre = md5(String.join("&", list), false);
                for (JsonElement secret : secrets) {
                    if (md5(pre + secret.getAsString(), true).equalsIgnoreCase(sign)) {
                        return true;
                    }
                }
            }
        }
        System.err.println("[shopserver] app sign mismatch: " + fields);
        return false;
    }

    /**
     * SendRequestToServicer's param JSON: its nested sign object (utils.Sign.getSign(username,
     * password MD5): username, timestamp, nonce, sign) is checked like NewSign.getNewSign with no
     * further fields: isOem=0, admin_id=1 and that object's fields but sign, sorted, joined, the
     * key appended, BIGMD5.
     */
    private static JsonObject legacySign(Req req, Store store) {
        JsonObject sign = req.param == null || !req.param.has("sign") || !req.param.get("sign").isJsonObject()
                ? null : req.param.getAsJsonObject("sign");
        if (sign == null) {
            throw new Json.Fail(10003, "签名错误");
        }
        JsonObject account = store.account(Json.str(sign, "username"));
        if (account != null) {
            Map<String, String> f = new LinkedHashMap<>();
            f.put("isOem", "0");
            f.put("admin_id", "1");
            for (Map.Entry<String, JsonElement> e : sign.entrySet()) {
                f.put(e.getKey(), e.getValue().isJsonNull() ? "null" : e.getValue().getAsString());
            }
            List<String> list = pairs(f);
            Collections.sort(list);
            String mine = md5((String.join("&", list) + key(account)).replaceAll("=null", "="), true);
            if (mine.equalsIgnoreCase(Json.str(sign, "sign"))) {
                return account;
            }
        }
        throw new Json.Fail(10003, WRONG);
    }

    private static List<String> pairs(Map<String, String> fields) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().equals("sign")) {
                list.add(e.getKey() + "=" + e.getValue());
            }
        }
        return list;
    }

    /** 0: as sent; 1: java.net.URLEncoder; 2: android.net.Uri.encode. */
    private static String encode(String v, int how) {
        if (how == 1) {
            return URLEncoder.encode(v, StandardCharsets.UTF_8);
        }
        if (how == 2) {
            StringBuilder b = new StringBuilder();
            for (byte c : v.getBytes(StandardCharsets.UTF_8)) {
                char ch = (char) (c & 0xff);
                if (Character.isLetterOrDigit(ch) && ch < 128 || "_-!.~'()*".indexOf(ch) >= 0) {
                    b.append(ch);
                } else {
                    b.append('%').append(String.format("%02X", c & 0xff));
                }
            }
            return b.toString();
        }
        return v;
    }

    /** Hex MD5 of s's UTF-8 bytes, upper case (the app's BIGMD5) or lower case (its MD5). */
    static String md5(String s, boolean upper) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format(upper ? "%02X" : "%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
