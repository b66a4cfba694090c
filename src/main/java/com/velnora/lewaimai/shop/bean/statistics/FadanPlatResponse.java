/*
 * Response shape for per-platform order counts: a list of detail rows plus one total row.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class FadanPlatResponse {
    public String errcode;
    public String errmsg;
//    "errcode": "0",
//            "errmsg": "success",
//            "data": {
//        "detail": [
//        {
//            "third_type": "1",
//                "order_count": "214",
//                "third_name": "美团外卖",
//                "third_delivery_fee": "307.5",
//                "id": 1
//        },
//        {
//            "third_type": "2",
//                "order_count": "665",
//                "third_name": "饿了么",
//                "third_delivery_fee": "746",
//                "id": 2
//        }
//    ],
//        "total": {
//        "order_count": "1158.0000",
//                "third_delivery_fee": "2313.5000",
//                "third_name": "全部平台"
//    }
//    }

    public FadanPlat data;

    /**
     * The detail list holds one row per third_type, and total holds the combined figures.
     */
    public class FadanPlat {
        public ArrayList<DetailInfo> detail;
        public TotalInfo total;
    }

    public class DetailInfo {
        public String third_type;
        public String order_count;
        public String third_name;
        public String third_delivery_fee;
        public String id;
    }

    /**
     * The sample totals are decimal strings such as "1158.0000", and Integer.parseInt would throw
     * on them. A decimal parse reads that value as 1158.
     */
    public class TotalInfo {
        public String order_count;
        public String third_delivery_fee;
        public String third_name;
    }
}
