/*
 * Holds the payment settings reply. Its data block is made of string flags and values that say
 * which online payment channels are open, whether an offline minimum amount applies and in what
 * order payment types are shown.
 */
package com.velnora.lewaimai.shop.http;

public class PayModeResponse {

    public String code;
    public String status;
    public String message;

    public PayModeInfo data;
    public class PayModeInfo {

        public String open_weixinzhifu;//开通微信
        public String open_caifutong;//开通财付通
        public String open_zhifubao;//开通支付宝
        public String is_identify;
        public String pay_offline_limit;  //金额最低限制
        public String open_self_weixinzhifu;   //开通自定义微信
        public String is_pay_offline_limit;  //是否开启最低金额限制 0不开启
        public String openpayone;
        public String openpaytwo;
        public String openpaythree;
        public String paytype_sequence;

    }
}
