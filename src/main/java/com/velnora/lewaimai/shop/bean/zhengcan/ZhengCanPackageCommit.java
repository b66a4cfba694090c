/*
 * Holder for a package line with its child items, where the two is_ flags are ints and quantity is
 * a string.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

import java.util.ArrayList;

public class ZhengCanPackageCommit {
    public String dabao_money;
    public String food_name;
    public String food_price;
    public String foodpackage_id;
    public int is_jiacai;
    public int is_tuicai;
    public String open_dabao;
    public String quantity;
    /**
     * Children use ZhengCanGoodsInfo, which may itself nest further items.
     */
    public ArrayList<ZhengCanGoodsInfo> item;
    public String is_dabao;
    public String isOpenVip;//判断是否开启了vip
    public String vipPrice;//vip价格

}
