/*
 * Response shape for the add-service fee statistics call: an error code, a message, and a data
 * block of totals.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class ErrandAddServiceResponse {
    //    "errcode": "0",
//        "errmsg": "success",
//        "data": {
//        "gexing_count": 0,
//                "addservice_count": "2.0",          //增值服务费用
//                "member_count": "0",                     //会员
//                "delivery_fee_count": "0",              //配送费
//                "offline_count": "0",                   //线下充值
//                "online_count": "0",                    //在线充值
//                "charge_type_count": "0",               //按配送类别收取的配送费加总
//                "special_count": "0",
//                "shop_price_count": "0",
//                "tip_count": "0"
//    }
    public String errcode;// 0正常 负值异常
    public String errmsg;
    public ErrandServiceInfo data;

    /**
     * Every total is a string. A value such as "2.0" needs Double.parseDouble, because
     * Integer.parseInt would throw NumberFormatException on it.
     */
    public class ErrandServiceInfo {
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
