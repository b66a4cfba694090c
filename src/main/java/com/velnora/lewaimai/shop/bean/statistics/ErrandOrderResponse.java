package com.velnora.lewaimai.shop.bean.statistics;

/**
 * Errand order counts by state; data is meaningful only when errcode is "0".
 */
public class ErrandOrderResponse {
    //    "errcode": "0",
//        "errmsg": "success",
//        "data": {
//        "total_number": 3,                  //总订单
//                "success_number": 0,        //成功
//                "fail_number": 0,           //失败
//                "delivery_number": 3      //配送中
//    }
    public String errcode;// 0正常 负值异常
    public String errmsg;
    public ErrandOrderData data;

    /**
     * The numeric JSON values are kept as strings, so parse before doing arithmetic.
     */
    public class ErrandOrderData {
        public String total_number;
        public String success_number;
        public String fail_number;
        public String delivery_number;
    }
}
