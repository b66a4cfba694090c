package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

/**
 * Daily dispatch counts and subsidy amounts; in the total row date and id hold a label instead of
 * a date or number.
 */
public class FadanStaticDetailInfoResponse {
    public String errcode;
    public String errmsg;
    public FadanStaticDetailInfo data;

    public class FadanStaticDetailInfo {

        public ArrayList<FadanStaticInfo> detail;
        public TotalInfo total;

    }

    public class TotalInfo {
        public String date;
        public String id;
        public String order_count;
        public String send_money;

    }
//    "errcode": "0",
//            "errmsg": "success",
//            "data": {
//        "detail": [
//        {
//            "date": "2017-04-28",
//                "order_count": "6",
//                "id": 1,
//                "send_money": "5"  // 发单平台补贴金额",
//        },
//        {
//            "date": "2017-04-28",
//                "order_count": "6",
//                "id": 1,
//                "send_money": "5"  // 发单平台补贴金额",
//        },
//        {
//            "date": "2017-04-28",
//                "order_count": "6",
//                "id": 1,
//                "send_money": "5"  // 发单平台补贴金额",
//        },
//        {
//            "date": "2017-04-28",
//                "order_count": "6",
//                "id": 1,
//                "send_money": "5"  // 发单平台补贴金额",
//        }
//		],
//        "total": {
//        "date": "全部平台",
//                "id": "全部平台",
//                "order_count": "1272.0000",
//                "send_money": "1123.4905"
//    }
//    }

}
