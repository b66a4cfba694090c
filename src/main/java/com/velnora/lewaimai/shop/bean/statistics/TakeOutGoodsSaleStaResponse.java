/*
 * Holds a dish sales reply whose data carries two lists, datas and rows, of the same item type
 * giving food name, unit, price and quantity as strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

/**
 * 查询出售菜品信息的响应体
 */

public class TakeOutGoodsSaleStaResponse {
    public String errcode;
    public String errmsg;
    public GoodsSaleData data;
    public class GoodsSaleData{
        public ArrayList<GoodsSaleInfo> datas;
        public ArrayList<GoodsSaleInfo> rows;
    }
    public class GoodsSaleInfo{
        public String food_name;
        public String unit;
        public String price;
        public String num;
    }
}
