/*
 * One value of a dish attribute, with price and stock kept as strings and is_select marking the
 * current pick.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class NatureValue {
    public String id;
    public String value;//属性值名称
    public String name;//属性名称
    public String type_id;
    public String price;//属性值对应价格
    public String stock;//属性对应库存数量
    public String oldstock;//属性原库存数量
    public String stockvalid;//是否启用库存0是不启用，1是启用
    public boolean is_select;//是否被选中，默认为false
}
