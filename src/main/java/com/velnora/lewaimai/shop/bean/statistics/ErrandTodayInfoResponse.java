package com.velnora.lewaimai.shop.bean.statistics;

/**
 * Today's errand totals; errcode is "0" on success.
 */
public class ErrandTodayInfoResponse {
    // "errcode": "0",
//        "errmsg": "success",
//        "data": {
//        "delivery_total": "3",                          //配送费
//                "money_total": "3",                     //总金额
//                "order_total": "3"                      //总订单
//    }
    public String errcode;// 0正常 负值异常
    public String errmsg;
    public ErrandTodayData data;

    public class ErrandTodayData {
        public String delivery_total;
        public String money_total;
        public String order_total;
    }
}
