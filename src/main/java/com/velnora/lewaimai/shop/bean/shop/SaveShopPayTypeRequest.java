/*
 * Builds the signed parameter map for saving a shop's payment settings. Each field of the PayMode
 * argument is written twice: once as a "key=value" string in a list, and once as a map entry.
 * NewSign turns the list into a signature, using a fresh nonce, a timestamp and the credentials.
 * The password and url only feed that signature and never appear in the returned map.
 */
package com.velnora.lewaimai.shop.bean.shop;

import com.velnora.lewaimai.shop.util.MyDateUtils;
import com.velnora.lewaimai.shop.util.NewSign;
import com.velnora.lewaimai.shop.util.StringRandom;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺信息请求bean
 */
public class SaveShopPayTypeRequest {

    /**
     * @param username 用户名
     * @param password 用户密码
     * @param url      api接口
     */
    public static HashMap<String, String> SaveShopPayTypeRequest(String username, String password, String url,PayMode info) {
        // The url entry comes first and the sixteen fields follow in a fixed order. The same
        // sixteen keys are put into the map below; if the two sets drift apart, the signature
        // describes different data than what is sent.
        ArrayList<String> signList = new ArrayList<String>();
        signList.add("url=" + url);
        // String concatenation turns a null field into the text "shop_id=null" here, while the map
        // below stores null itself under the same key.
        signList.add("shop_id=" + info.shop_id);
        signList.add("openpayone=" + info.openpayone);
        signList.add("openpaytwo=" +  info.openpaytwo);
        signList.add("openpaythree=" + info.openpaythree);
        signList.add("open_zhifubao=" +  info.open_zhifubao);
        signList.add("open_caifutong=" +  info.open_caifutong);
        signList.add("open_weixinzhifu=" + info.open_weixinzhifu);
        signList.add("open_self_weixinzhifu=" + info.open_self_weixinzhifu);
        signList.add("is_pay_offline_limit=" + info.is_pay_offline_limit);
        signList.add("pay_offline_limit=" + info.pay_offline_limit);
        signList.add("is_open_weixinzhifu=" + info.is_open_weixinzhifu);
        signList.add("weixinzhifu_type=" + info.weixinzhifu_type);
        signList.add("weixinzhifu_mchid=" + info.weixinzhifu_mchid);
        signList.add("tianxiazhifu_mchid=" + info.tianxiazhifu_mchid);
        signList.add("leshuat1zhifu_mchid=" + info.leshuat1zhifu_mchid);
        signList.add("zhifubaozhifu_type=" + info.zhifubaozhifu_type);
        // The nonce and timestamp are made once and reused in both the signature and the map, so
        // the receiver gets exactly the values that were signed.
        String nonce = StringRandom.getRandomString(5);//随机字符串
        String timestamp = MyDateUtils.getTimestamp();
        String sign = NewSign.getNewSign(timestamp, nonce, username, password, signList);
        HashMap<String, String> params = new HashMap<>();
        params.put("nonce", nonce);
        params.put("username", username);
        params.put("timestamp", timestamp);
        params.put("sign", sign);
        params.put("shop_id", info.shop_id);
        params.put("openpayone", info.openpayone);
        params.put("openpaytwo", info.openpaytwo);
        params.put("openpaythree", info.openpaythree);
        params.put("open_zhifubao", info.open_zhifubao);
        params.put("open_caifutong", info.open_caifutong);
        params.put("open_weixinzhifu", info.open_weixinzhifu);
        params.put("open_self_weixinzhifu", info.open_self_weixinzhifu);
        params.put("is_pay_offline_limit", info.is_pay_offline_limit);
        params.put("pay_offline_limit", info.pay_offline_limit);
        params.put("is_open_weixinzhifu", info.is_open_weixinzhifu);
        params.put("weixinzhifu_type", info.weixinzhifu_type);
        params.put("weixinzhifu_mchid", info.weixinzhifu_mchid);
        params.put("tianxiazhifu_mchid", info.tianxiazhifu_mchid);
        params.put("leshuat1zhifu_mchid",info.leshuat1zhifu_mchid);
        params.put("zhifubaozhifu_type", info.zhifubaozhifu_type);
        return params;
    }
}
