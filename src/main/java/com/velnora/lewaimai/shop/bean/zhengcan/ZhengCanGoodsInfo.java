/*
 * Public-field holder with the same food fields as ZhengCanFood plus a nested item list, so one
 * instance can carry child entries.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.util.ArrayList;

public class ZhengCanGoodsInfo {
    public String dabao_money;
    public String food_id;
    public String food_name;
    public String is_dabao;
    public String is_foodpackage;
    public String is_jiacai;
    public String is_tuicai;
    public String food_price;
    public String foodpackage_id;
    public int quantity;
    public String type_id;
    public String open_dabao;
    /**
     * Children are of this same type, so instances can form a tree; the list stays null unless
     * filled.
     */
    public ArrayList<ZhengCanGoodsInfo> item;

    public String isOpenVip;//判断是否开启了vip
    public String vipPrice;//vip价格
    public String formerprice;//餐品原价
}
