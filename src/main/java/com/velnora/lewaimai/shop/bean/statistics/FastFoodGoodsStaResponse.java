/*
 * Holds a goods statistics reply whose data.rows gives, for each entry, a food name, unit, unit
 * price and sales count, all as strings. The sample shows the same food name in two separate rows,
 * and nothing here merges rows by name.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

public class FastFoodGoodsStaResponse {
    /**
     * errcode : 0
     * errmsg : Succeed
     * data : {"rows":[{"food_name":"纯鲡鱼片","unit":"个数","single_price":"0.11","sales":"1"},{"food_name":"炸猴头大虾","unit":"个数","single_price":"0.21","sales":"2"},{"food_name":"棒棒翅","unit":"个数","single_price":"0.91","sales":"1"},{"food_name":"纯鲡鱼片","unit":"个数","single_price":"0.11","sales":"1"}]}
     */

    public String errcode;
    public String errmsg;
    public FastFoodGoodsStaData data;

    public class FastFoodGoodsStaData {
        public ArrayList<FastFoodGoods> rows;
    }

    public class FastFoodGoods {
        /**
         * food_name : 纯鲡鱼片
         * unit : 个数
         * single_price : 0.11
         * sales : 1
         */

        public String food_name;
        public String unit;
        public String single_price;
        public String sales;
    }
}
