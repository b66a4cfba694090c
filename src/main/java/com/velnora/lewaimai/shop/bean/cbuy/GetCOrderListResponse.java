/*
 * Receives a list of group-buy orders as COrderData rows, with COrderCount state totals beside
 * them in data.
 */
package com.velnora.lewaimai.shop.bean.cbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class GetCOrderListResponse implements Serializable {

    /**
     * errcode : 0
     * errmsg :
     */

    public String errcode;
    public String errmsg;
    public CListInfo data;

    public class CListInfo implements Serializable{
        /**
         * count_list : {"wait":"2","delivery":"1"}
         */

        public ArrayList<COrderData> datas;
        /**
         * The sample shows wait "2" and delivery "1".
         */
        public COrderCount count_list;
    }
}
