/*
 * Reply to a charge request: errcode and errmsg, plus payment details such as order numbers, the
 * paid amount, a url and the pay type, all kept as strings.
 */
package com.velnora.lewaimai.shop.bean.thirdaccount;

public class ThirdAccountChargeResponse {
    public String errcode;
    public String errmsg;
    public ThirdAccountCharge data;



    public class ThirdAccountCharge {
        public String wxapp_id;
        public String status;
        public  String  paytype;
        public String order_no;
        public String order_id;
        public String pay_money;
        public String url;
        public String order_pay_id;
    }
}
