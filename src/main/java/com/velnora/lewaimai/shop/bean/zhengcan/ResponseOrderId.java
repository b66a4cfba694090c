/*
 * Holds a reply whose data gives an order id and a table id, both as strings.
 */
package com.velnora.lewaimai.shop.bean.zhengcan;

public class ResponseOrderId {
    public String errcode;
    public String errmsg;
    public KaitaiData data;

    public class KaitaiData{
        public String order_id;
        public String table_id;
    }
}
