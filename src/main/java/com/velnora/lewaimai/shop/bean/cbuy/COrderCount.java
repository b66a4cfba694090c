/*
 * Order counts per state for the group-buy order list, each a numeric string such as wait "2".
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;

public class COrderCount implements Serializable {

    /**
     * wait : 2
     * delivery : 1
     */

    public String wait;
    public String delivery;

    //退款
    public String refund;
}
