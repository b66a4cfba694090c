/*
 * Holds a single-record reply: errcode and errmsg sit beside one detail object, which adds usage,
 * refund, shop and QR-code values to the summary fields, all kept as Strings.
 */
package com.velnora.lewaimai.shop.bean.groupby;

import java.io.Serializable;

public class GroupByDetailResponse implements Serializable {
    public String errmsg;
    public String errcode;
    public GroupByDetailInfo data;

    /**
     * Every field is a String, so flags such as is_used or is_refund, and the times, must be
     * compared or parsed as text by callers.
     */
    public class GroupByDetailInfo implements Serializable{
        public String id;
        public String brand_name;
        public String food_name;
        public String price;
        public String formerprice;
        public String pay_time;
        public String phone;
        public String is_used;
        public String use_time;
        public String use_stop_time;
        public String des;
        public String shop_phone;
        public String is_refund;
        public String refund_time;
        public String refund_reson;
        public String type_name;
        public String use_shop_name;
        public String trade_no;
        public String tuangou_qrcode_url;
        public String tuangou_qrcode_open;
        public String tuangou_qrcode_title;
    }
}
