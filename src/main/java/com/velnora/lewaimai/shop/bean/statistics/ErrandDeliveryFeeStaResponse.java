/*
 * Response shape for the delivery fee statistics call: error code, message and a data block of
 * string totals.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ErrandDeliveryFeeStaResponse {
//    "errcode": "0",
//        "errmsg": "success",
//        "data": {
//        "gexing_count": 0,
//                "addservice_count": "0",
//                "member_count": "0",
//                "delivery_fee_count": "1",              //配送费
//                "offline_count": "0",
//                "online_count": "0",
//                "charge_type_count": "0",
//                "special_count": "0",
//                "shop_price_count": "0",
//                "tip_count": "0"
//    }

    public String errcode; //0正常, 负值为异常
    public String errmsg;
    public ErrandDeliveryFeeInfo data;

    /**
     * Values come back as strings, and the sample mixes numeric and quoted zeros. Callers must
     * parse them before doing any arithmetic; a decimal value like "2.0" needs a floating-point
     * parse.
     */
    public class ErrandDeliveryFeeInfo {
        public String gexing_count;
        public String addservice_count;
        public String member_count;
        public String delivery_fee_count;
        public String offline_count;
        public String online_count;
        public String charge_type_count;
        public String special_count;
        public String shop_price_count;
        public String tip_count;
    }
}
