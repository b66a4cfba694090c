/*
 * Builds the signed parameter maps for binding a bank card and for looking up bank branches. Both
 * methods follow one pattern. Each business field goes into a key=value list together with the
 * url, and a five-character nonce and a timestamp are drawn. The list is signed with the username
 * and password, and the method returns a map with nonce, username, timestamp, sign and the
 * business fields. The url and the password are used only for the signature and are never put in
 * the returned map.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 绑定银行卡请求数据
 *
 */
public class BindBankRequest {
    /**
     * Every entry of the signed list except url is also put into the returned map, with the same
     * value under the same key.
     */
    public static HashMap<String, String> bindBank(String username, String password, String url, String come_api, String headbankname,
                                                   String province, String city, String bankname, String bankname_no, String bankusername,
                                                   String bankcard_no, String phone, String code, String bank_type) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("headbankname=" + headbankname);
        list.add("province=" + province);
        list.add("city=" + city);
        list.add("come_api=" + come_api);
        list.add("bankname_no=" + bankname_no);
        list.add("bankusername=" + bankusername);
        list.add("bankcard_no=" + bankcard_no);
        list.add("phone=" + phone);
        list.add("code=" + code);
        list.add("bank_type=" + bank_type);

        // Nonce and timestamp are drawn fresh on each call, so two calls with the same fields
        // normally give different nonce values.
        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("headbankname", headbankname);
        params.put("province", province);
        params.put("city", city);
        params.put("come_api", come_api);
        params.put("bankname_no", bankname_no);
        params.put("bankusername", bankusername);
        params.put("bankcard_no", bankcard_no);
        params.put("phone", phone);
        params.put("code", code);
        params.put("bank_type", bank_type);
        return params;
    }

    /**
     * Same signing pattern with only headbankname, province and city. The map holds exactly those
     * three plus nonce, username, timestamp and sign.
     */
    public static HashMap<String, String> getBankBranch(String username, String password, String url, String headbankname,
                                                        String province, String city) {
        ArrayList<String> list = new ArrayList<>();
        list.add("url=" + url);
        list.add("headbankname=" + headbankname);
        list.add("province=" + province);
        list.add("city=" + city);

        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, list);

        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("headbankname", headbankname);
        params.put("province", province);
        params.put("city", city);
        return params;
    }
}
