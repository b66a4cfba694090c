/*
 * Holds an area list response: errcode, errmsg and data, a list of AreaInfo id and area_name pairs
 * that is null when unset.
 */
package com.velnora.lewaimai.shop.bean.shop;

import java.util.ArrayList;

public class GetAreaResponse {
    public String errcode;
    public String errmsg;
    public ArrayList<AreaInfo> data;

    public class AreaInfo {
        public String id;
        public String area_name;
    }
}
