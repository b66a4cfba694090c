/*
 * Holds the courier-account sales amount reply: an error code and message plus order total,
 * delivery fee, added services, online, collected and member payments and commission, all as
 * strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

/**
 * 骑士账号下销售金额统计响应体
 */

public class TakeOutCourierSaleStatisticsResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public TakeOutCourierSale data;

    public class TakeOutCourierSale implements Serializable{
        public String food_price_count;//总下单金额
        public String delivery_fee_count;//配送费
        public String addservice_count;//附加服务
        public String online_count;//在线支付
        public String offline_count;//代收金额
        public String member_count;//会员支付金额
        public String charge_type_count;//结算佣金
    }
}
