/*
 * Carries a settings response whose data holds two sort settings, wait_order_sort and
 * delivery_order_sort, both kept as unparsed Strings.
 */
package com.velnora.lewaimai.shop.bean.tongcheng;

import java.io.Serializable;

public class GetTongchengSetResponse implements Serializable {

    public String errcode;
    public String errmsg;
    public TcSetDetail data;

    public class TcSetDetail implements Serializable {

        public String wait_order_sort;
        public String delivery_order_sort;

    }
}
