package com.velnora.lewaimai.shop.bean.fastfood;

import java.util.ArrayList;

/**
 * A package line for checkout; the type_id "taocan" matches the check in GoodsInfo.equals, and
 * item holds the dishes inside the package.
 */
public class KuaiCanPackageCommit {
    /**
     * food_name : 套餐
     * is_dabao : N
     * is_jiacai : N
     * item : [{"dabao_money":"","food_id":"26","food_name":"小吃","food_price":100,"foodpackage_id":"","is_dabao":"","is_foodpackage":"N","quantity":1,"type_id":"8"}]
     * quantity : 1
     * food_price : 2
     * foodpackage_id : 11
     * dabao_money : 0.0
     * is_foodpackage : Y
     * food_id : 11
     * is_tuicai : Y
     * type_id : taocan
     */

    public String food_name;
    public String is_dabao;
    public String is_jiacai;
    /**
     * dabao_money :
     * food_id : 26
     * food_name : 小吃
     * food_price : 100
     * foodpackage_id :
     * is_dabao :
     * is_foodpackage : N
     * quantity : 1
     * type_id : 8
     */

    public ArrayList<KuaiCanGoodsInfo> item;
    /**
     * An int, while food_price stays a string even though the sample shows a number.
     */
    public int quantity;
    public String food_price;
    public String foodpackage_id;
    public String dabao_money;
    public String is_foodpackage;
    public String food_id;
    public String is_tuicai;
    public String type_id;
    public String isOpenVip;
    public String vipPrice;
    public String open_dabao;
}
