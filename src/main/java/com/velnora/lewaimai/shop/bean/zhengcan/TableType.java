/*
 * A shop's table category with its name; is_select starts false.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class TableType {
    public String id;
    public String shop_id;
    public String name;//类型名称
    public boolean is_select=false;
}
