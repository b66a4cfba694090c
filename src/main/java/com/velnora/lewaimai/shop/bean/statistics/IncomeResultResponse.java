package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

/**
 * Income breakdown; total and each income item are numeric strings.
 */
public class IncomeResultResponse {
    public String errcode;
    public String errmsg;
//    "rand": 31017,
//            "data": {
//        "total": "846514",
//                "income": [
//        {
//            "name": "平台服务费",
//            "income": "276360"
//        },
//        {
//            "name": "平台管理费",
//            "income": "8169"
//        },
//        {
//            "name": "广告费",
//            "income": "3103"
//        },
//        {
//            "name": "在线支付服务费",
//            "income": "4332"
//        },
//        {
//            "name": "其它",
//            "income": "554550"
//        }
//		]
//    }
//}

    public IncomeResultData data;

    public class IncomeResultData{
        public String total;
        public ArrayList<IncomeInfo> income;
    }
    public class IncomeInfo{
        public String name;
        public String income;
    }
}
