/*
 * Receives group-buy order search hits as COrderData rows; unlike the list response, data has no
 * count_list.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCOrderSearchResponse implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public COrderSearchInfo data;

    public class COrderSearchInfo implements Serializable {

        public ArrayList<COrderData> datas;
    }
}
