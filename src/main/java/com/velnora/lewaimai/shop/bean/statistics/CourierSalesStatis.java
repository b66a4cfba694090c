/*
 * Plain holder for three courier sales totals: food price, delivery fee and add-service. Each
 * total is kept as a string.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class CourierSalesStatis {
    public String food_price_count;
    public String delivery_fee_count;
    public String addservice_count;

    /**
     * A no-argument construction leaves every field null.
     */
    public CourierSalesStatis() {
    }

    public CourierSalesStatis(String food_price_count, String delivery_fee_count, String addservice_count) {
        this.food_price_count = food_price_count;
        this.delivery_fee_count = delivery_fee_count;
        this.addservice_count = addservice_count;
    }
}
