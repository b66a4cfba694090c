/*
 * One diner-count range for a shop, with bounds as strings and is_select starting false.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class PersonLimit {
    public String id;
    public String shop_id;
    public String min_num;//人数下限
    public String max_num;//人数上限
    public boolean is_select=false;
}
