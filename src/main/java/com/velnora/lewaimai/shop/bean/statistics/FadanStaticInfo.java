/*
 * Element type of the detail list in the detail-info response: date, order count, id and send
 * money, all strings.
 */
package com.velnora.lewaimai.shop.bean.statistics;

public class FadanStaticInfo {
    public String date;
    public String order_count;
    public String id;
    public String send_money;
}
