package com.velnora.lewaimai.shop.bean.fastfood;

/**
 * Per-dish entry in a package's item list; quantity is the only numeric field.
 */
public class KuaiCanGoodsInfo {
    /**
     * quantity : 1
     * food_price : 130
     * food_id : 25
     * is_foodpackage : N
     * foodpackage_id :
     * dabao_money : 0.0
     * is_dabao : N
     * type_id : 9
     * isOpenVip : 1
     * vipPrice : 99
     * formerprice : 130.0
     * open_dabao : 0
     */

    public int quantity;
    /**
     * Kept as a string even though the sample above shows a plain number.
     */
    public String food_price;
    public String food_name;
    public String food_id;
    public String is_foodpackage;
    public String foodpackage_id;
    public String dabao_money;
    public String is_dabao;
    public String type_id;
    public String isOpenVip;
    public String vipPrice;
    public String formerprice;
    public String open_dabao;
}
