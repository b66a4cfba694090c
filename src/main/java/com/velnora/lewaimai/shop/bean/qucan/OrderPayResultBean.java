/*
 * Holds a pay reply: data bundles amount, URL, order and trade numbers, status, wxapp_id and
 * paytype, and a second nested type groups appid, partnerid, prepayid, noncestr, timestamp and
 * sign.
 */
package com.velnora.lewaimai.shop.bean.qucan;

import java.io.Serializable;

public class OrderPayResultBean {

    public String errcode;
    public String errmsg;
    public PayResultData data;

    /**
     * Static nested, so it can be built without an enclosing OrderPayResultBean.
     */
    public static class PayResultData {
        public String pay_money;
        public String url;
        public String zhifubaoParameters;
        public String trade_no;
        public String order_no;
        public String order_id;
        public String status;
        public String wxapp_id;
        public String paytype;
    }

        public static class ZhiFuParameters implements Serializable {
            public String appid;
            public String partnerid;
            public String prepayid;
            public String noncestr;
            public String timestamp;
            public String sign;
        }
}
