/*
 * Holds a detailed order count reply for a time range. It gives completed and exception totals, a
 * fee total, and one row per order. Each row has its number, lookup id, day, merchant income, paid
 * amount, and sub-order completion and exception counts, all strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 时间段下订单数量详细统计响应
 */

public class TakeOutOrderStatisticsDetailResponse implements Serializable {
    public String errcode;
    public String errmsg;
    public TakeOutOrderStaDetailData data;

    public class TakeOutOrderStaDetailData implements Serializable {
        public String success_total;//已完成订单；
        public String fail_total;//异常单
        public String total_fee;//配送费，附加服务等费用
        public ArrayList<SingleStaData> rows;
    }

    public class SingleStaData implements Serializable {
        public String id;//订单号
        public String order_id;//订单id（用于查询详细信息
        public String day;//订单创建时间
        public String shop_pre_income;//商户得到的钱
        public String total_price;//用户支付金额
        public String success_num;//小订单完成数
        public String fail_num;//小订单异常数
    }
}
