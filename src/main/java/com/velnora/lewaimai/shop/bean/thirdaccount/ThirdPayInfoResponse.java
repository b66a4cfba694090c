/*
 * Reply holding errcode, errmsg and four strings: an is_open field and a type field for each of
 * the weixin and zhifubao prefixes.
 */
package com.velnora.lewaimai.shop.bean.thirdaccount;

public class ThirdPayInfoResponse {
    public String errcode;
    public String errmsg;
    public ThirdPayInfo data;

    public class ThirdPayInfo {
        public String is_open_weixin;
        public String is_open_zhifubao;
        public String weixinzhifu_type;
        public String zhifubaozhifu_type;
    }
}
