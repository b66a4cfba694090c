/*
 * One group-buy goods item with prices, count and images as strings, reused by campaign detail and
 * order responses.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;

public class CGoodsInfo implements Serializable {
    /**
     * data : [{"id":"146","name":"开心时刻","price":"18.80","discount_price":"11.88","nature":"0","num":"2","img":"","origin_price":"18.80"}]
     */

    public String id;
    public String name;
    public String price;
    public String discount_price;
    public String nature;
    public String num;
    public String img;
    /**
     * In the sample, price and origin_price are both 18.80 and discount_price is 11.88.
     */
    public String origin_price;

    //多图
    public String imgs;

    //商品描述
    public String descr;
}
