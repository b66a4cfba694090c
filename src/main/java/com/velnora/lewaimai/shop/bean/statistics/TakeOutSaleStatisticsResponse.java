/*
 * Holds the sales amount reply for a time range. It gives dish, member, promotion, packing,
 * delivery, added-service and service fee totals. It then gives online, collected-cash and member
 * payments, commission and other fees, all strings beside an error code and message.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.io.Serializable;

/**
 * 时间段下各项金额统计响应体
 */

public class TakeOutSaleStatisticsResponse implements Serializable{
    public String errcode;
    public String errmsg;
    public TakeOutSaleStaData data;

    public class TakeOutSaleStaData implements Serializable{
        public  String food_price_count ;//菜品售卖总价
        public  String rechive_count;//会员到账总收费
        public  String promotion_count;//活动立减总额
        public  String dabao_money_count;//打包费总收费
        public  String delivery_fee_count;//配送费总收费
        public  String addservice_count;//附加服务总费用
        public  String order_field_fee_count;//服务费
        public  String online_count;//在线支付
        public  String offline_count;//代收现金
        public  String member_count;//会员支付
        public  String charge_type_count;//结算佣金
        public  String other_count;//其他费用
    }
}
