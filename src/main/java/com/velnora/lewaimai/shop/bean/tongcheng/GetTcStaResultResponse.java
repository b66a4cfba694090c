/*
 * Holds a statistics response: errcode and errmsg at the top, then an aggregate TcStaDetailData in
 * data. Inside it, a list of SingleStaData rows, one per day, repeats the same counter and fee
 * fields as the aggregate. Every amount and count is a String, so callers must parse before doing
 * arithmetic, and an absent value stays null.
 */
package com.velnora.lewaimai.shop.bean.tongcheng;

import java.io.Serializable;
import java.util.ArrayList;

public class GetTcStaResultResponse implements Serializable {

    public String errcode;
    public String errmsg;
    public TcStaDetailData data;

    public class TcStaDetailData implements Serializable {

        public String order_num;
        public String total_fee;
        public String balance_total_fee;
        public String online_total_fee;
        public String success_order_num;
        public String fail_order_num;
        public ArrayList<SingleStaData> list;

    }

    public class SingleStaData implements Serializable {

        public String id;
        public String day;
        public String order_num;
        public String total_fee;
        public String balance_total_fee;
        public String online_total_fee;
        public String success_order_num;
        public String fail_order_num;

    }
}
