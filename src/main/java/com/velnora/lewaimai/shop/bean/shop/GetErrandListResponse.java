/*
 * Holds a response whose data wraps rows, a list of ErrandInfo id and title pairs. data, rows and
 * each field stay null when unset.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class GetErrandListResponse {
    public String errcode;
     public String errmsg;
     public ErrandData data;

    public class ErrandInfo
    {
        public String id;
        public String title;
    }

    public class ErrandData
    {
        public ArrayList<ErrandInfo> rows;
    }
}
