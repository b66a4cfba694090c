/*
 * Builds the signed parameter map for replying to a comment. The url, id and content become
 * name=value strings that NewSign.getNewSign signs together with a fresh nonce, a timestamp, the
 * username and the password. The map returns nonce, username, timestamp and sign, plus id and
 * content.
 */
package com.velnora.lewaimai.shop.bean;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

public class ReplyCommentRequest {
    public  static HashMap<String, String> ReplyCommentRequest(String username, String password, String url, String id,
                                                               String content) {

        // The url is signed but not put in the returned map, and the password goes only to the
        // signer.
        ArrayList<String> list = new ArrayList<String>();
        list.add("url=" + url);
        list.add("id=" + id);
        list.add("content=" + content);


        String nonce = StringRandom.getRandomString(5);
        String timestamp = MyDateUtils.getTimestamp();


        // 签名
        String sign = NewSign.getNewSign(timestamp, nonce, username, password,
                list);
        HashMap<String, String> hashMap = new HashMap<>();
        // 参数封装
        hashMap.put("nonce", nonce);
        hashMap.put("username", username);
        hashMap.put("timestamp", timestamp);
        hashMap.put("sign", sign);
        // 其余参数
        hashMap.put("id", id);
        hashMap.put("content", content);
        return hashMap;
    }
}
