/*
 * Response shape for a courier's order status counts.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ErrandCourierStaResponse {
    // "errcode": "0",
//        "errmsg": "success",
//        "data": {
//        "total_number": 3,                              //总订单
//                "success_number": 0,                    //已完成
//                "fail_number": 0,                       //已取消
//                "delivery_number": 3                  //未完成
//    }
    public String errcode;
    public String errmsg;
    public ErrandCourierStaInfo data;

    /**
     * In the sample response, total_number 3 equals success 0 plus fail 0 plus delivery 3.
     */
    public class ErrandCourierStaInfo {
        public String total_number;
        public String success_number;
        public String fail_number;
        public String delivery_number;
    }
}
