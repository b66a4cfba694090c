/*
 * Builds the signed parameter map for a paged withdrawal record query. The url, select_date, page
 * and type are signed as name=value strings with a fresh five-character nonce, a timestamp, the
 * username and the key through NewSign.getNewSign. The returned map holds nonce, username,
 * timestamp, sign and the three query fields.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class TiXianRecordsRequst {
    /**
     * 得到url传参Map
     *
     * @param username    账号
     * @param key         密钥
     * @param url         路径
     * @param select_date 查询日期
     * @param page        当前页码
     * @param type        状态
     * @return map
     */
    public static HashMap<String, String> TiXianRecordsRequst(String username, String key, String url, String select_date, String page, String type) {
        HashMap<String, String> map;

        ArrayList<String> params = new ArrayList<>();
        params.add("url=" + url);
        params.add("select_date=" + select_date);
        params.add("page=" + page);
        params.add("type=" + type);
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, key, params);

        map = new HashMap<>();
        map.put("nonce", nonce);
        map.put("username", username);
        map.put("timestamp", timestamp);
        map.put("sign", sign);
        // page and type are passed on untouched as strings; a null value is signed as text, for
        // example page=null, while the map stores null itself.
        map.put("select_date", select_date);
        map.put("page", page);
        map.put("type", type);

        return map;
    }
}
