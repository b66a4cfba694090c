package com.velnora.lewaimai.shop.bean.statistics;

import java.util.ArrayList;

/**
 * Gift card goods sales rows; price excludes option prices.
 */
public class GBGoodsSalesResponse {
    //    errcode	错误码
//    errmsg	错误信息
//    data	返回数据
    public String errcode;
    public String errmsg;
    public GodsData data;

    public class GodsData {
        public ArrayList<GodsSales> rows;
    }

    public class GodsSales {
//        food_name	商品名称
//        price	商品单价（不含配置价格）
//        num	销售数量

        public String food_name;
        public String price;
        public String num;
    }
}
