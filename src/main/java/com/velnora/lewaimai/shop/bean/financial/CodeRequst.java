/*
 * Builds the signed parameter maps for verification-code and password-setting calls. CodeRequst
 * signs url, phone and type with the username and password through NewSign.getNewSign.
 * CodeRequstNoPass, VerifyPass and ChangePass sign through NewSign.getNewSignNoPass, using the
 * username without a password. Each call makes its own nonce and timestamp, and url is signed but
 * never placed in the returned map. The doc comments describe the steps as request code, verify
 * code, then submit the new password, though nothing here enforces that order.
 */
package com.velnora.lewaimai.shop.bean.financial;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 财务 获取验证码
 */
public class CodeRequst {
    /**
     * 得到验证码
     */
    public static HashMap<String, String> CodeRequst(String username, String password, String url, String phone, String type) {
        // Only this builder needs the account password, because it signs with getNewSign.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        // url, phone and type are signed in that order; the map then holds nonce, username,
        // timestamp, sign, phone and type.
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url=" + url);
        getparams.add("phone=" + phone);
        getparams.add("type=" + type);
        sign = NewSign.getNewSign(timestamp, nonce, username, password, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);

        request.put("phone", phone);
        request.put("type", type);


        return request;


    }

    /**
     * 设置密码时 通过手机号获取验证码
     */
    public static HashMap<String, String> CodeRequstNoPass(String username, String phone,String url) {
        // Takes url as the last argument, unlike CodeRequst, which takes it third. Because every
        // parameter is a String, swapped arguments still compile.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url="+url);
        getparams.add("phone=" + phone);
        // No password is available here, so the signature is made by getNewSignNoPass from the
        // timestamp, nonce, username and list alone.
        sign = NewSign.getNewSignNoPass(timestamp, nonce, username, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);
        request.put("phone", phone);
        return request;
    }
    /**
     * 设置密码时 校验验证码
     */
    public static HashMap<String, String> VerifyPass(String username, String phone,String code,String url) {
        // phone and code are both signed and sent. The code is passed through unchanged, with no
        // length or digit check.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url="+url);
        getparams.add("phone=" + phone);
        getparams.add("code="+code);
        sign = NewSign.getNewSignNoPass(timestamp, nonce, username, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);
        request.put("phone", phone);
        request.put("code",code);
        return request;
    }
    /**
     * 设置密码时 提交新密码
     */
    public static HashMap<String, String> ChangePass(String username, String pass,String confirm_pass,String url) {
        // pass and confirm_pass are signed and sent as given; nothing here checks that the two
        // match.
        String nonce, timestamp, sign;
        // 随机字符串
        nonce = StringRandom.getRandomString(5);
        // 请求时间戳
        timestamp = MyDateUtils.getTimestamp();
        ArrayList<String> getparams = new ArrayList<String>();
        getparams.add("url="+url);
        getparams.add("pass="+pass);
        getparams.add("confirm_pass="+confirm_pass);

        sign = NewSign.getNewSignNoPass(timestamp, nonce, username, getparams);
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("nonce", nonce);
        request.put("username", username);
        request.put("timestamp", timestamp);
        request.put("sign", sign);
        // The map ends with six entries: nonce, username, timestamp, sign, pass and confirm_pass.
        request.put("pass",pass);
        request.put("confirm_pass",confirm_pass);
        return request;
    }
}
