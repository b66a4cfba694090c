/*
 * Holds errcode, errmsg and a payload of branch entries and code strings. Every type in it,
 * ShopNameIDBean included, implements Serializable, so the whole response can go through Java
 * serialization.
 */
package com.velnora.lewaimai.shop.bean.groupbuy;

import java.io.Serializable;
import java.util.ArrayList;

public class GetGroupScanResponse implements Serializable {

    public String errcode;
    public String errmsg;

    public GroupScanInfo data;

    public class GroupScanInfo implements Serializable{
        public ArrayList<ShopNameIDBean> branchs;
        public ArrayList<String> codes;
    }
}
