/*
 * Plain holder of eight public String fields for a shop's delivery fee settings, with no methods,
 * so every field is null until assigned.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class DeliveryPrice {
    //门店id
    public String shop_id;
    //外送费模式
    public String delivery_fee_mode;
    //固定配送费
    public String delivery_fee;
    //分段配送费价格区间
    public String delivery_fee_valid;
    //起送金额配置方案
    public String reach_delivery_fee_type;
    //起送金额
    public String basicprice;
    //免配送费金额
    public String no_delivery_fee_value;
    //全止免配送费开关
    public String open_full_free_delivery_fee;

}
