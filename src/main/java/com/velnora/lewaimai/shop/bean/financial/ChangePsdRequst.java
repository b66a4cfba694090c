/*
 * Builds the signed request for changing a password. The username and the current signing password
 * go into NewSign.getNewSign together with url and the three password fields. The returned map
 * carries nonce, username, timestamp, sign, origin_pwd, change_pwd and confirm_pwd.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangePsdRequst {

    /**
     * 修改密码
     */
    public static HashMap<String, String> ChangePsdRequst(String username, String password, String url, String origin_pwd, String change_pwd, String confirm_pwd) {
        // The password argument is used only for signing and is separate from origin_pwd. Nothing
        // here compares origin_pwd with it, or checks that change_pwd equals confirm_pwd, so
        // mismatches pass through unchanged.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        // Entries are signed in the order url, origin_pwd, change_pwd, confirm_pwd.
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url=" + url);
        getparams.add("origin_pwd=" + origin_pwd);
        getparams.add("change_pwd=" + change_pwd);
        getparams.add("confirm_pwd=" + confirm_pwd);
        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        // The three password values are stored exactly as given, with no trimming.
        request.put("origin_pwd", origin_pwd);
        request.put("change_pwd", change_pwd);
        request.put("confirm_pwd", confirm_pwd);

        return request;


    }
}
