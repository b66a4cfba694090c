/*
 * Plain holder for one goods line: id, name, unit and pocket_id, with num and price kept as
 * Strings.
 */
package com.velnora.lewaimai.shop.bean.tongcheng;

public class GoodsData {

    public String id;
    public String num;
    public String price;
    public String pocket_id;
    public String name;
    public String unit;
}
