/*
 * Holds a courier delivery statistics reply: order counts by state (completed, awaiting pickup, in
 * delivery, exception, other) and amounts by payment route and commission, all strings beside an
 * error code and message.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

/**
 * 骑士配送情况统计响应体
 */

public class TakeOutCourierStatisticsResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public TakeOutSaleStaData data;

    public class TakeOutSaleStaData implements Serializable{
        public String success_count;//完成订单
        public String wait_pickup_count;//待取货
        public String pickup_count;//配送中
        public String fail_count;//异常单
        public String other_count;//其他订单
        public String online_count;//在线支付
        public String offline_count;//现金代收
        public String member_count;//会员支付
        public String charge_type_count;//结算佣金
    }
}
