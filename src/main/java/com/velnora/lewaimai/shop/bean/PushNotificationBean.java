/*
 * Holds one push message as public string fields: display text, push type, order identifiers,
 * category and message id.
 */
package com.velnora.lewaimai.shop.bean;

public class PushNotificationBean {
    public String order_id;
    public String title;
    public String content;
    public String tip;
    public String type;//推送类型
    public String order_no;//订单号
    public String order_type;//订单类型
    public String category_id;
    public String category_type;
    public String msg_id;
}
