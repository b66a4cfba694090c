/*
 * Serializable holder for one order's money row in a day's statement. It holds order identity and
 * date fields, the same shop-side amounts as the AccountInfo totals, and platform commission and
 * fees, all as strings.
 */
package com.velnora.lewaimai.shop.bean.duizhang;

import java.io.Serializable;

public class OrderDateMoneyInfo implements Serializable{
    public String distance;
    public String order_id;
    public String trade_no;
    public String orer_type;
    public String order_no;
    public String is_direct_sale;
    public String init_date;

    /**
     * Amounts are text; parse them before summing rows to compare against the day's sum.
     */
    public String food_price;
    public String shop_delivery_fee;
    public String shop_dabao_money;
    public String shop_discount_price;
    public String shop_xinke_value;
    public String shop_firstcut_value;
    public String shop_coupon_value;
    public String shop_promotion_fee;
    public String shop_addservice_fee;
    public String shop_expend_value;
    public String shop_revenue_value;
    public String shop_pre_income;
    public String platform_shouxufei_icome;
    public String shop_member_delete;
    public String shop_delivery_discount;
    public String shop_order_field_fee;

    public String platform_commission;
    public String platform_fujia_service;
    public String fujia_service_type;

}
