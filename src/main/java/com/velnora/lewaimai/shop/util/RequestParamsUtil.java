package com.velnora.lewaimai.shop.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a map of a request's fields plus "username", "password" (the key) and "url" into the
 * signed form: every other field is signed with the url (NewSign.getNewSign) and sent with nonce,
 * username, timestamp and sign; the password and the url are not sent.
 */
public class RequestParamsUtil {
    private RequestParamsUtil() {
    }

    /**
     * The fields map is only read, not changed. A missing url is signed as "url=null".
     */
    public static HashMap<String, String> GetRequestMap(HashMap<String, String> fields) {
        String username = fields.get("username");
        String password = fields.get("password");
        HashMap<String, String> request = new HashMap<String, String>();
        ArrayList<String> signed = new ArrayList<String>();
        signed.add("url=" + fields.get("url"));
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            String key = entry.getKey();
            // The password is only the signing key and is never put in the request. The url is
            // signed but not sent.
            if (!key.equals("username") && !key.equals("password") && !key.equals("url")) {
                signed.add(key + "=" + entry.getValue());
                request.put(key, entry.getValue());
            }
        }
        // The same nonce and timestamp must go both into the request and into the sign, or the
        // server's sign won't match.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = TimeUtil.getTimestamp();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", NewSign.getNewSign(timestamp, nonce, username, password, signed));
        return request;
    }
}
