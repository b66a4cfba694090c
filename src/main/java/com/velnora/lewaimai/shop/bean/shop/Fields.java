/*
 * Three public String fields for a shop's id, status and closing notice, with no logic.
 */
package com.velnora.lewaimai.shop.bean.shop;

public class Fields {
    public String shop_id;
    /**
     * shop_status is a String, so test it with equals("0"), not ==.
     */
    public String shop_status;//营业：0   休息：1
    public String close_info;//休息提示
}
