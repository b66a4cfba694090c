/*
 * Plain holder for seven sales totals, the same fields as the first seven of the time-range sales
 * statistics reply, built either empty or with every field at once.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class SalesStatis {

    public String food_price_count;//菜品售卖总价
    public String rechive_count;//会员到账总收费
    public String promotion_count;//活动立减总额
    public String dabao_money_count;//打包费总收费
    public String delivery_fee_count;//配送费总收费
    public String addservice_count;//附加服务总费用
    public String order_field_fee_count;//下单场景服务费总收费

    public SalesStatis() {
    }

    /**
     * Arguments are assigned in field order, so callers pass them as food price, rechive,
     * promotion, dabao, delivery fee, addservice and order field fee.
     */
    public SalesStatis(String food_price_count, String rechive_count, String promotion_count, String dabao_money_count, String delivery_fee_count, String addservice_count, String order_field_fee_count) {
        this.food_price_count = food_price_count;
        this.rechive_count = rechive_count;
        this.promotion_count = promotion_count;
        this.dabao_money_count = dabao_money_count;
        this.delivery_fee_count = delivery_fee_count;
        this.addservice_count = addservice_count;
        this.order_field_fee_count = order_field_fee_count;
    }
}
