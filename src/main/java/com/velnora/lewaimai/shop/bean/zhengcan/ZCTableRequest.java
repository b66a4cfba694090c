/*
 * Builds the signed parameter map for a table-list request. The url and the four filter values
 * become key=value strings, which are signed together with a fresh nonce, a timestamp and the
 * credentials. The filters, nonce, timestamp, username and signature come back as a map.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import com.velnora.lewaimai.shop.util.NonceUtil;
import com.velnora.lewaimai.shop.util.SignUtil;
import com.velnora.lewaimai.shop.util.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class ZCTableRequest {
    public static HashMap<String, String> tableRequest(String username, String password, String url,
                                                 String only_me, String table_type, String person_limit_id, String table_status) {
        ArrayList<String> list = new ArrayList<String>();
        // The url is part of the signed list but is not put in the returned map.
        list.add("url=" + url);
        list.add("only_me=" + only_me);
        list.add("table_type=" + table_type);
        list.add("person_limit_id=" + person_limit_id);
        list.add("table_status=" + table_status);
        String nonce = NonceUtil.getNonce(5);
        String timestamp = TimeUtil.getTimestamp();
        String sign = SignUtil.getSign(timestamp, nonce, username, password, list);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        // The password only feeds the signature and never enters the map.
        params.put("sign", sign);
        params.put("only_me", only_me);
        params.put("table_type", table_type);
        params.put("person_limit_id", person_limit_id);
        params.put("table_status", table_status);
        return params;
    }
}
