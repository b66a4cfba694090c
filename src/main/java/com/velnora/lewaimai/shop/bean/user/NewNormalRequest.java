/*
 * Builds signed parameter maps for requests. Each method URL-encodes the session token into a list
 * of key=value strings, draws a 5-character nonce and a timestamp, and passes these with the app
 * id and secret to NewSign.signWithLog. The returned map carries nonce, app id, timestamp, the raw
 * token and the sign, plus type for push requests. The secret goes into the sign only and is never
 * put in the map.
 */
package com.velnora.lewaimai.shop.bean.user;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.StringRandom;
import com.velnora.lewaimai.shop.widget.NewSign;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

public class NewNormalRequest {

    private NewNormalRequest() {
    }

    public static HashMap<String, String> NormalRequest(String lwm_sess_token) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // Every Java platform must support UTF-8, so the catch is not expected to run; if it
            // did, the token would be left out of the signed list.
            list.add("lwm_sess_token=" + URLEncoder.encode(lwm_sess_token, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        // The sign covers the list, nonce and timestamp, so the map must carry these same nonce
        // and timestamp values; regenerating either after this line would break the match.
        String sign = NewSign.signWithLog("YOUR_LWM_APPID", timestamp, nonce, "YOUR_SIGN_SECRET", list);
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("lwm_appid", "YOUR_LWM_APPID");
        map.put("timestamp", timestamp);
        // Raw token here, while the signed list used the URL-encoded form; for a token a+b the
        // list holds a%2Bb.
        map.put("lwm_sess_token", lwm_sess_token);
        map.put("sign", sign);
        return map;
    }

    public static HashMap<String, String> PushOrderRequest(String lwm_sess_token, String type) {
        ArrayList<String> list = new ArrayList<>();
        try {
            list.add("lwm_sess_token=" + URLEncoder.encode(lwm_sess_token, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        // type is appended without URL-encoding, unlike the token, and after it, so the list order
        // is token then type.
        list.add("type=" + type);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.signWithLog("YOUR_LWM_APPID", timestamp, nonce, "YOUR_SIGN_SECRET", list);
        HashMap<String, String> map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("lwm_appid", "YOUR_LWM_APPID");
        map.put("timestamp", timestamp);
        map.put("lwm_sess_token", lwm_sess_token);
        map.put("type", type);
        map.put("sign", sign);
        return map;
    }
}
