/*
 * Pairs a status string with a time string; neither is parsed or checked.
 */
package com.velnora.lewaimai.shop.bean.takeout;

public class StatusInfoBean {
    public String status;
    public String time;
}
