/*
 * Holds the reply envelope for the order_id call, with status, msg and the echoed order_id kept as
 * Strings inside data.
 */
package com.velnora.lewaimai.shop.bean.interal;

public class InteralHexiaoResponse {
    /**
     * errcode : 0
     * errmsg :
     * data : {"status":1,"msg":"微营销兑换码已核销成功","order_id":"123456"}
     */

    public String errmsg;
    public String errcode;
    /**
     * status : 1
     * msg : 微营销兑换码已核销成功
     * order_id : 123456
     */

    public Hexiao data;

    public class Hexiao {
        public String status;
        public String msg;
        public String order_id;
    }
}
