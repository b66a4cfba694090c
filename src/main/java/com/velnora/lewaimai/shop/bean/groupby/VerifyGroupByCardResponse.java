/*
 * Holds the result of a card-verify call: errcode and errmsg sit beside one data record with the
 * card's names, prices, shop and customer phones, verify date and QR-code values, all as Strings.
 */
package com.velnora.lewaimai.shop.bean.groupby;

import java.io.Serializable;

public class VerifyGroupByCardResponse implements Serializable {
    public String errmsg;
    public String errcode;
    public VerifyGroupByCard data;

    public class VerifyGroupByCard implements Serializable{
        public String brand_name;
        public String trade_no;
        public String food_name;
        public String formerprice;
        public String tuangouprice;
        public String shop_name;
        public String shop_phone;
        public String customer_phone;
        public String verify_date;
        public String des;
        public String tuangou_qrcode_url;
        public String tuangou_qrcode_open;
        public String tuangou_qrcode_title;
    }
}
