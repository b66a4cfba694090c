/*
 * Plain public-field holder for one food item: ids, name, prices, several is_ flag strings and a
 * quantity, with no behaviour of its own.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class ZhengCanFood {
    public String dabao_money;
    public String food_id;
    public String food_name;
    public String is_dabao;
    public String is_foodpackage;
    public String is_jiacai;
    public String is_tuicai;
    public String food_price;
    public String foodpackage_id;
    /**
     * Quantity is the only numeric field; every price and flag stays a string.
     */
    public int quantity;
    public String type_id;
    public String open_dabao;
    public String isOpenVip;//判断是否开启了vip
    public String vipPrice;//vip价格
    public String formerprice;//餐品原价

}
