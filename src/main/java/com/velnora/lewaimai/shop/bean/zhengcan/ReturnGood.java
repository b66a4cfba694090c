/*
 * One dish to send back, given by id with its quantity as a string.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

/**
 * 提交退菜信息
 */

public class ReturnGood {
    public String id;
    public String quantity;
}
