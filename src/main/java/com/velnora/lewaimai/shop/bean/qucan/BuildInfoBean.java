/*
 * One building entry with its id, name, order count and orders, plus select and expand flags that
 * start false.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.util.ArrayList;

public class BuildInfoBean {
    public boolean isSelect = false;
    public boolean isShow=false;//是否展开
    public String id;//楼宇id
    public String building_name;//楼宇名字
    public String order_num;
    public ArrayList<OrderInfo> orders;//楼宇下的排单信息
}
